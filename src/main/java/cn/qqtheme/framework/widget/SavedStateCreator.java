/*
 * Rebuilds a ColorPanelView.SavedState from a Parcel by passing the parcel to its constructor,
 * then reading color and then an int that makes checked true only when it equals 1.
 */
package cn.qqtheme.framework.widget;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ColorPanelView.SavedState savedState = new ColorPanelView.SavedState(parcel);
        savedState.color = parcel.readInt();
        savedState.checked = parcel.readInt() == 1;
        return savedState;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ColorPanelView.SavedState[i];
    }
}
