/*
 * Supplies a Parcelable creator that rebuilds ExtendableSavedState objects by handing each read to
 * that class's own CREATOR, with or without a class loader.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ExtendableSavedState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a loader, passes null so the delegate's loader-aware path still runs.
        return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(parcel, null);
    }
}
