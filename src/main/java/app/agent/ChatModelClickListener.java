/*
 * Handles a pick in the chat-mode dialog by sending the chosen status to the server as
 * current_status; the panel changes only later, in ChatStatusCallback, once that request succeeds.
 */
package app.agent;

import com.lzy.okgo.model.HttpParams;
import com.online.common.utils.DialogUtil;

import app.api.AppApi;

/**
 * 语音 视频 聊天
 */
public final class ChatModelClickListener implements DialogUtil.ChatModelDialogCallback {

    public final FemaleInfoPanel page;

    public ChatModelClickListener(FemaleInfoPanel panel){
        this.page = panel;
    }

    @Override
    public void onItemClick(int status) {
        HttpParams params = new HttpParams();
        params.put("current_status", status);
        AppApi.upUserInfo(params, new ChatStatusCallback(this, status));
    }
}
