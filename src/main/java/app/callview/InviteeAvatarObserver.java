/*
 * Forwards each observed value to an InviteeAvatarListView by calling one of the view's static
 * methods, chosen by the type fixed at construction. Type 0 sends a LinkedHashSet to b, and any
 * other type sends a String to a.
 */
package app.callview;

import com.tencent.qcloud.tuikit.tuicallengine.impl.base.Observer;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.userinfo.group.InviteeAvatarListView;

import java.util.LinkedHashSet;

public final class InviteeAvatarObserver implements Observer {
    public final int type;
    public final InviteeAvatarListView view;

    public InviteeAvatarObserver(InviteeAvatarListView view, int i) {
        this.type = i;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        // If obj is not of the class this type expects, the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                LinkedHashSet newSelectUserIdList = (LinkedHashSet) obj;
                InviteeAvatarListView.b(this.view, newSelectUserIdList);
                return;
            default:
                String currentCallId = (String) obj;
                InviteeAvatarListView.a(this.view, currentCallId);
                return;
        }
    }
}
