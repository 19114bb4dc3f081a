/*
 * Keeps one static list of ViewParams shared by all callers, and returns the entry at an index or
 * null when the index is past the end.
 */
package app.magical.anim;

import com.luck.picture.lib.magical.ViewParams;

import java.util.ArrayList;

public abstract class ViewParamsHolder {

    public static final ArrayList paramsList;

    static {
        paramsList = new ArrayList();
    }

    public static ViewParams getViewParams(int i) {
        ArrayList arrayList = paramsList;
        if (arrayList.size() > i) {
            return (ViewParams) arrayList.get(i);
        }
        return null;
    }
}
