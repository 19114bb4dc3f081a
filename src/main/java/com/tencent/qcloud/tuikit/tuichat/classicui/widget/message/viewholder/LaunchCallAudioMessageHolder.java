/*
 * Binds a started audio call message into the shared launch-call layout. The body text comes from
 * the bean. The audio icon sits on the right for the current user's messages and on the left for
 * others, with the other side hidden. Beans of any other class leave the views as they were.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LaunchCallAudioMessageBean;

public class LaunchCallAudioMessageHolder extends MessageContentHolder {

    private TextView mText;

    private ImageView mLeftView;
    private ImageView mRightView;

    public LaunchCallAudioMessageHolder(View itemView) {
        super(itemView);
        mText = (TextView) itemView.findViewById(R.id.msg_body_tv);
        mLeftView = (ImageView) itemView.findViewById(R.id.left_icon);
        mRightView = (ImageView) itemView.findViewById(R.id.right_icon);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_launch_call;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof LaunchCallAudioMessageBean)) {
            return;
        }

        LaunchCallAudioMessageBean callAudioMessageBean = (LaunchCallAudioMessageBean) msg;
        mText.setText(callAudioMessageBean.getMsgBodyText());
        // GONE rather than INVISIBLE, so the hidden icon takes no space and the text sits next to
        // the visible one.
        if (msg.isSelf()) {
            mLeftView.setVisibility(View.GONE);
            mRightView.setVisibility(View.VISIBLE);
            // The image is set before getDrawable is called, so the drawable read below is the
            // audio icon.
            mRightView.setImageResource(R.drawable.chat_audio);
            // Auto-mirroring flips the icon in right-to-left layouts.
            mRightView.getDrawable().setAutoMirrored(true);
            // The base holder's unread indicator is hidden only for the user's own messages.
            unreadAudioText.setVisibility(View.GONE);
        } else {
            mRightView.setVisibility(View.GONE);
            mLeftView.setVisibility(View.VISIBLE);
            mLeftView.setImageResource(R.drawable.chat_audio);
            mLeftView.getDrawable().setAutoMirrored(true);
        }
    }
}
