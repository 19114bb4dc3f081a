/*
 * Binds a call-interrupted message into the shared launch-call layout. The text is a localized
 * prefix followed by the bean's content. An icon sits on the right for the current user's messages
 * and on the left for others, and its drawable is chosen from the bean's type field in
 * setImageBack. Beans of any other class leave the views untouched.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CallInterruptedBean;

public class CallInterruptedMessageHolder extends MessageContentHolder {

    private TextView msgBodyText;

    private ImageView mLeftView;
    private ImageView mRightView;

    public CallInterruptedMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = (TextView) itemView.findViewById(R.id.msg_body_tv);
        mLeftView = (ImageView) itemView.findViewById(R.id.left_icon);
        mRightView = (ImageView) itemView.findViewById(R.id.right_icon);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_launch_call;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (!(msg instanceof CallInterruptedBean)) {
            return;
        }

        CallInterruptedBean callInterruptedBean = (CallInterruptedBean) msg;
        // The bean's content is appended directly after the localized prefix, with no separator
        // added.
        String content = TUIChatService.getAppContext().getString(R.string.stop_call_interruption) + callInterruptedBean.getContent();
        msgBodyText.setText(content);
        // Only one side's icon is visible; the other is set to GONE so it takes no space.
        if (msg.isSelf()) {
            mLeftView.setVisibility(View.GONE);
            mRightView.setVisibility(View.VISIBLE);
            // setImageBack runs before the drawable is read, so getDrawable below returns the
            // image chosen for this type.
            setImageBack(callInterruptedBean.type);
            // Auto-mirroring flips the icon in right-to-left layouts.
            mRightView.getDrawable().setAutoMirrored(true);
            // The base holder's unread indicator is hidden only for the user's own messages.
            unreadAudioText.setVisibility(View.GONE);
        } else {
            mRightView.setVisibility(View.GONE);
            mLeftView.setVisibility(View.VISIBLE);
            setImageBack(callInterruptedBean.type);
            mLeftView.getDrawable().setAutoMirrored(true);
        }
    }

    /**
     * Sets both icons at once so whichever side is visible is ready: type 1 gives the self and
     * other video-call icons, type 2 puts the audio icon on both sides, and any other value leaves
     * both icons as they were.
     */
    public void setImageBack(int businessID) {
        if (businessID == 1) {
            mRightView.setImageResource(R.drawable.ic_self_video_call);
            mLeftView.setImageResource(R.drawable.ic_other_video_call);
        } else if (businessID == 2) {
            mRightView.setImageResource(R.drawable.chat_audio);
            mLeftView.setImageResource(R.drawable.chat_audio);
        }
    }
}
