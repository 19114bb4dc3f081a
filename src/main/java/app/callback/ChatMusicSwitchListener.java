/*
 * Saves the chat-sound switch and applies it to the IM message layer, storing the inverse of the
 * switch, so checked means chatMusicClose is false.
 */
package app.callback;

import android.widget.CompoundButton;

import com.online.common.utils.SpUtil;
import com.online.im.utils.ImMessageUtil;

public final class ChatMusicSwitchListener implements CompoundButton.OnCheckedChangeListener {

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    boolean chatMusicClose = !isChecked;
    SpUtil.getInstance().setBooleanValue("chatMusicClose", chatMusicClose);
    ImMessageUtil.getInstance().setCloseChatMusic(chatMusicClose);
  }
}
