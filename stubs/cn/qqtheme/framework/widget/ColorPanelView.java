// Stands in for AndroidPicker's ColorPanelView (cn.qqtheme.framework, not served): only its saved
// state, the colour and the checked flag, which SavedStateCreator reads back in write order.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ColorPanelView extends View {

    public ColorPanelView(Context context) {
        super(context);
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        public int color;
        public boolean checked;

        public SavedState(Parcel source) {
            super(source);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(color);
            out.writeInt(checked ? 1 : 0);
        }
    }
}
