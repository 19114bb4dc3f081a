/*
 * Applies a chat-mode change to FemaleInfoPanel after the server accepts it: the stored FemaleInfo
 * takes the new status and the icon and label switch to match. It reaches the panel through the
 * owning ChatModelClickListener and needs page.femaleInfo to be set already, as FemaleInfoCallback
 * does.
 */
package app.agent;

import android.view.View;

import com.online.common.AppResources;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatStatusCallback extends HttpCallback {

    public final ChatModelClickListener owner;

    public final int chatStatus;

    public ChatStatusCallback(ChatModelClickListener listener, int status){
        this.owner = listener;
        this.chatStatus = status;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (BaseHttpUtil.isSuccess(code, info)) {
            owner.page.femaleInfo.setCurrentStatus(chatStatus);
            // The extra layout is shown first so that statuses 1 to 3 appear even if an earlier
            // status had hidden it; any other status hides it again below.
            owner.page.extraLayout.setVisibility(View.VISIBLE);
            if (chatStatus == 1) {
                owner.page.chatModelIcon.setImageResource(R.drawable.video);
                owner.page.chatModelText.setText(WordUtil.getString(AppResources.string.can_video));
            } else if (chatStatus == 2) {
                owner.page.chatModelIcon.setImageResource(R.drawable.mobile);
                owner.page.chatModelText.setText(WordUtil.getString(AppResources.string.can_voice));
            } else if (chatStatus == 3) {
                owner.page.chatModelIcon.setImageResource(AppResources.mipmap.icon_comment);
                owner.page.chatModelText.setText(WordUtil.getString(AppResources.string.can_chat));
            } else {
                owner.page.extraLayout.setVisibility(View.GONE);
            }
        } else {
            // On a rejected request nothing on the panel changes; only the server message is
            // shown.
            ToastUtil.show(msg);
        }
    }
}
