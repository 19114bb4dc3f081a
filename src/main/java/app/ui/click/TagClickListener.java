/*
 * A click listener whose branches at most read the view's tag and cast it to UserBean, with
 * nothing done with it afterwards. Type 0 does nothing, and a null tag returns early. A non-null
 * tag of another type throws ClassCastException.
 */
package app.ui.click;

import android.view.View;

import com.online.main.bean.UserBean;

public final class TagClickListener implements View.OnClickListener {

    public final int type;

    public TagClickListener(int type) {
        this.type = type;
    }

    private final void onEmptyClick(View view) {}

    @Override
    public final void onClick(android.view.View view) {
        switch (this.type) {
            case 0: {
                break;
            }
            case 1: {
                Object tag = view.getTag();
                if (tag == null) {
                    return;
                }
                UserBean userBean = (UserBean) tag;
                break;
            }
            default: {
                Object tag2 = view.getTag();
                if (tag2 != null) {
                    UserBean userBean2 = (UserBean) tag2;
                    break;
                }
                break;
            }
        }
    }
}
