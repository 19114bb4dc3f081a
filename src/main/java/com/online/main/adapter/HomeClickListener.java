/*
 * One click handler class serving several owners, chosen by type: type 0 handles a card or
 * greeting tap in the all-users list, and every other type switches the owner's ViewPager to the
 * stored position. The owner is cast to the class that its type expects, so type and owner must be
 * passed as a matching pair.
 */
package com.online.main.adapter;

import android.view.View;

import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.HomeUserBean;
import com.online.main.fragment.ImMsgFragment;
import com.online.main.fragment.MsgTabAdapter;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.agent.AgentTitleAdapter;
import app.agent.TabNavigatorAdapter;
import app.agent.TabTitleAdapter;
import app.agent.TabTitleAdapter2;
import app.agent.TitleAdapter;
import app.api.AppApi;
import app.callback.MemberCenterTabAdapter;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * The object this listener acts on; its class depends on type.
     */
    public final Object owner;
    public final int position;
    public final int type;

    /**
     * Argument order is position, then type, then owner.
     */
    public HomeClickListener(int i, int i2, Object obj) {
        this.type = i2;
        this.owner = obj;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                // The tag is the HomeUserBean bound to the row; an untagged view is ignored.
                Object tag = view.getTag();
                if (tag != null) {
                    HomeUserBean bean = (HomeUserBean) tag;
                    AllUserListAdapter adapter = (AllUserListAdapter) obj;
                    // Already greeted: log the go-chat event and open the one-to-one chat with the
                    // user's id, nickname, avatar and sex-auth flag.
                    if (bean.isSayHello()) {
                        AnalyticsUtils.trackEvent(AllUserListAdapter.chatTrackContext(adapter), "gochat_click",
                                "gochat_click", "GoChatClickUserList", null, null);
                        TUIC2CChatActivity.startChatActivity(
                                AllUserListAdapter.chatStartContext(adapter),
                                bean.getIdStr(),
                                bean.getUserNickname(),
                                bean.getAvatarThumb(),
                                bean.isSexAuth());
                        return;
                    }
                    AnalyticsUtils.trackEvent(AllUserListAdapter.helloTrackContext(adapter).getApplicationContext(),
                            "sayhello_click", "sayhello_click", "sayHelloClick", null, null);
                    // Not yet greeted: log the event and send the greeting; the type 0 response
                    // marks the bean greeted and refreshes its row, using this listener's position
                    // to choose the row offset.
                    AppApi.sayHello(bean.getId(), new ProfileRequestCallback(0, this, bean));
                    return;
                }
                return;
            // Types 1 to 4 and 6 check that the target ViewPager exists before switching page;
            // type 5 switches directly.
            case 1:
                if (ImMsgFragment.getViewPager(((MsgTabAdapter) obj).fragment) != null) {
                    ImMsgFragment.getViewPager(((MsgTabAdapter) obj).fragment).setCurrentItem(position);
                    return;
                }
                return;
            case 2:
                if (((MemberCenterTabAdapter) obj).activity.viewPager != null) {
                    ((MemberCenterTabAdapter) obj).activity.viewPager.setCurrentItem(position);
                    return;
                }
                return;
            case 3:
                if (((TabTitleAdapter2) obj).tabView.viewPager != null) {
                    ((TabTitleAdapter2) obj).tabView.viewPager.setCurrentItem(position);
                    return;
                }
                return;
            case 4:
                if (((TabTitleAdapter) obj).host.viewPager != null) {
                    ((TabTitleAdapter) obj).host.viewPager.setCurrentItem(position);
                    return;
                }
                return;
            case 5:
                ((TitleAdapter) obj).pagerView.viewPager.setCurrentItem(position);
                return;
            case 6:
                if (((TabNavigatorAdapter) obj).fragment.viewPager != null) {
                    ((TabNavigatorAdapter) obj).fragment.viewPager.setCurrentItem(position);
                    return;
                }
                return;
            // Every type above 6, or a negative one, lands here and treats the owner as an
            // AgentTitleAdapter.
            default:
                if (((AgentTitleAdapter) obj).owner.viewPager != null) {
                    ((AgentTitleAdapter) obj).owner.viewPager.setCurrentItem(position);
                    return;
                }
                return;
        }
    }
}
