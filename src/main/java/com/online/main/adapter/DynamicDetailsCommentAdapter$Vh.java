/*
 * Finds a comment row's views once, sends row and voice clicks to the adapter, then binds a
 * DynamicCommentBean on each setData call. Layouts without the voice block or the text view leave
 * those fields null, so every use of voice and content is null-checked. A full bind writes the
 * user, time and text. A bind with a payload only refreshes the tags, the voice duration and the
 * play icon, so toggling playback does not reload the avatar.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.UserBean;
import com.online.common.glide.ImgLoader;
import com.online.main.R;
import com.online.main.bean.DynamicCommentBean;

/**
 * A comment row: avatar, name, time and the text, or for a voice comment its play button with the
 * duration. A tap on the row replies to the comment, a tap on the voice plays it.
 */
class DynamicDetailsCommentAdapter$Vh extends RecyclerView.ViewHolder {
    final DynamicDetailsCommentAdapter adapter;
    final ImageView avatar;
    final TextView name;
    final TextView time;
    final TextView content;
    final View voice;
    final TextView voiceDuration;

    DynamicDetailsCommentAdapter$Vh(DynamicDetailsCommentAdapter adapter, View itemView, int type) {
        super(itemView);
        this.adapter = adapter;
        avatar = itemView.findViewById(R.id.iv_avatar);
        name = itemView.findViewById(R.id.tv_name);
        time = itemView.findViewById(R.id.tv_time);
        content = itemView.findViewById(R.id.tv_content);
        voice = itemView.findViewById(R.id.ll_voice);
        voiceDuration = itemView.findViewById(R.id.tv_voice_duration);
        // Each listener holds only the adapter and a number; the comment itself is stored on the
        // clicked view as its tag in setData.
        itemView.setOnClickListener(new DynamicCommentClickListener(adapter, 0));
        if (voice != null) {
            voice.setOnClickListener(new DynamicCommentClickListener(adapter, 5));
        }
    }

    /**
     * Changes only the shown name; the bean's user is left as it was.
     */
    void updateName(String newName) {
        name.setText(newName);
    }

    void setData(DynamicCommentBean bean, Object payload) {
        itemView.setTag(bean);
        if (voice != null) {
            voice.setTag(bean);
            // The duration string gets a trailing double quote as a seconds mark, so "15" shows as
            // 15".
            voiceDuration.setText(bean.getVoiceDuration() + "\"");
            voiceDuration.setCompoundDrawablesWithIntrinsicBounds(bean.isVoicePlaying() ? adapter.pauseIcon : adapter.playIcon, null, null, null);
        }
        // A non-null payload is a partial refresh: the tags and voice state are done, and the rest
        // keeps what the last full bind wrote.
        if (payload != null) {
            return;
        }
        UserBean u = bean.getUserBean();
        if (u != null) {
            ImgLoader.displayAvatar(DynamicDetailsCommentAdapter.getContext(adapter), u.getAvatarThumb(), avatar);
            name.setText(u.getUserNiceName());
        }
        time.setText(bean.getDatetime());
        if (content != null) {
            content.setText(bean.getContent());
            // Empty or null text hides the view, so a voice-only comment takes no space for it.
            content.setVisibility(TextUtils.isEmpty(bean.getContent()) ? View.GONE : View.VISIBLE);
        }
    }
}
