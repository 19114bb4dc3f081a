/*
 * Callback contract through which a chat room's input panel reports taps on its extra actions, and
 * changes to its popup window, back to the screen that owns it.
 */
package com.online.im.interfaces;

import android.view.ViewGroup;

public interface ChatRoomActionListener {

    ViewGroup getImageParentView();

    void onChooseImageClick(); //选择图片

    void onLocationClick();// 位置

    void onCameraClick();//打开相机

    void onGiftClick();// 赠送礼物

    void onVideoChatClick();//视频聊天

    void onVoiceChatClick();//语音聊天

    void onVoiceClick();//发送语音

    void onVoiceInputClick();//使用语音输入

    void onCloseClick();//关闭弹窗

    void onPopupWindowChanged(int type);
}
