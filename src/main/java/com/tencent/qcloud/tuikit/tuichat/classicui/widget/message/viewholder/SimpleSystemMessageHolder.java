/*
 * Displays a locally built system notice inside the content-holder framework. The bubble, avatar
 * and normal content frame are switched off, and the text goes into the system layout instead.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.FakeSystemMessageBean;

public class SimpleSystemMessageHolder  extends MessageContentHolder {
    private TextView tvSysMsg;

    public SimpleSystemMessageHolder(@NonNull View itemView) {
        super(itemView);
        tvSysMsg = itemView.findViewById(R.id.tv_sys_msg);
    }

    @Override
    public int getVariableLayout() {
        // Returning 0 leaves the normal content slot empty; the text view lives in the layout
        // returned by getSysVariableLayout.
        return 0;
    }

    @Override
    public int getSysVariableLayout() {
        return R.layout.message_adapter_sys_message;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if(!(msg instanceof FakeSystemMessageBean)) {
            return;
        }
        // These four base-holder calls put the row into system mode before any text is set.
        setMessageBubbleBackground(null);
        setUserIconVis();
        setSystemMessageLayout();
        setSysMsgContentFrameVis();
        FakeSystemMessageBean systemMessageBean = (FakeSystemMessageBean) msg;
        // A null system message leaves the text view showing whatever it held before.
        if(systemMessageBean.getSystemMessage() != null) {
            tvSysMsg.setText(systemMessageBean.getSystemMessage().content);
        }
        // The tag lets code that has only the row view get back the bound bean.
        itemView.setTag(systemMessageBean);
    }
}
