/*
 * Routes row taps from several lists to other screens, choosing the behaviour by the type given at
 * construction and reading the row's data from the view's tag. For every type, a null tag means
 * nothing happens. Type 0 returns a bank card to the calling screen, types 1 to 3 open a user's
 * home page, and any other type opens a one-to-one chat.
 */
package com.online.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.online.common.CommonAppConfig;
import com.online.common.bean.DynamicBean;
import com.online.main.activity.AllUserHomeActivity;
import com.online.main.activity.SelectBankCardActivity;
import com.online.main.activity.TUIC2CChatActivity;
import com.online.main.bean.BackCard;
import com.online.main.bean.ChatUserBean;
import com.online.main.bean.DynamicCommentBean;
import com.online.main.bean.HomeUserBean;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

public final class TagClickListener implements View.OnClickListener {

    /**
     * For type 0 this must be the SelectBankCardActivity itself, since it is cast to that class to
     * set the result.
     */
    public final Context context;
    public final int type;

    public TagClickListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                Object tag = v.getTag();
                if (tag != null) {
                    BackCard item = (BackCard) tag;
                    SelectBankCardActivity activity = (SelectBankCardActivity) this.context;
                    Intent intent = new Intent();
                    // The card is sent back under the "bank_card" extra with RESULT_OK, and the
                    // picker screen then closes.
                    intent.putExtra("bank_card", item);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                return;
            case 1:
                DynamicCommentBean dynamicCommentBean =
                        (DynamicCommentBean) v.getTag();
                if (dynamicCommentBean != null) {
                    String uid = dynamicCommentBean.getUid();
                    // Opens the comment author's home page unless the author is the signed-in
                    // user. An empty uid passes this check and is handed to start as it is.
                    if (TextUtils.isEmpty(uid) || !uid.equals(
                            CommonAppConfig.getInstance().getUid())) {
                        AllUserHomeActivity.start(context, uid);
                    }
                }
                return;
            case 2:
                Object tag1 = v.getTag();
                if (tag1 != null) {
                    DynamicBean dynamicBean = (DynamicBean) tag1;
                    // Applies the same check against the signed-in user to a post's author, with
                    // no separate empty-uid case.
                    if (!dynamicBean.getUid().equals(
                            CommonAppConfig.getInstance().getUid()))
                        AllUserHomeActivity.start(context, dynamicBean.getUid());
                }
                return;
            case 3:
                Object tag2 = v.getTag();
                if (tag2 != null) {
                    HomeUserBean homeUserBean = (HomeUserBean) tag2;
                    // Users from the home list are opened with no check against the signed-in
                    // user.
                    AllUserHomeActivity.start(context, homeUserBean.getIdStr());
                }
                return;
            default:
                Object tag3 = v.getTag();
                if (tag3 != null) {
                    ChatUserBean chatUserBean = (ChatUserBean) tag3;
                    // The tap is recorded as an analytics event before the chat starts.
                    AnalyticsUtils.trackEvent(context, "gochat_click", "gochat_click", "GoChatClickRelationList", null, null);
                    final String fid = chatUserBean.getIdStr();
                    final String nickname = chatUserBean.getUserNickname();
                    final String customerAvatar = chatUserBean.getAvatarThumb();
                    // The user's isSexAuth value is what gets passed as the isNewRegister flag.
                    final boolean isNewRegister = chatUserBean.isSexAuth();
                    TUIC2CChatActivity.startChatActivity(context, fid, nickname, customerAvatar, isNewRegister);
                }
        }
    }

}
