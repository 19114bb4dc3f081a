/*
 * Binds a started video call message into the same launch-call layout used for audio and
 * interrupted calls. The text comes from the bean. Own messages show the self video icon on the
 * right, and others show the other-party video icon on the left. Beans of any other class are
 * ignored.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LaunchCallVideoMessageBean;

public class LaunchCallVideoMessageHolder extends MessageContentHolder {

    private TextView mText;

    private ImageView mLeftView;
    private ImageView mRightView;

    public LaunchCallVideoMessageHolder(View itemView) {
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
        if (!(msg instanceof LaunchCallVideoMessageBean)) {
            return;
        }

        LaunchCallVideoMessageBean callVideoMessageBean = (LaunchCallVideoMessageBean) msg;
        mText.setText(callVideoMessageBean.getMsgBodyText());
        // Each branch sets both visibilities, so a recycled holder bound earlier for the other
        // side still shows only the correct icon.
        if (msg.isSelf()) {
            mLeftView.setVisibility(View.GONE);
            mRightView.setVisibility(View.VISIBLE);
            // Each side uses its own video icon, unlike the audio holder, which uses one icon for
            // both sides.
            mRightView.setImageResource(R.drawable.ic_self_video_call);
            // setImageResource comes first so getDrawable returns the icon to mirror in
            // right-to-left layouts.
            mRightView.getDrawable().setAutoMirrored(true);
            // Only the user's own messages hide the unread indicator.
            unreadAudioText.setVisibility(View.GONE);
        } else {
            mRightView.setVisibility(View.GONE);
            mLeftView.setVisibility(View.VISIBLE);
            mLeftView.setImageResource(R.drawable.ic_other_video_call);
            mLeftView.getDrawable().setAutoMirrored(true);
        }
    }
}
