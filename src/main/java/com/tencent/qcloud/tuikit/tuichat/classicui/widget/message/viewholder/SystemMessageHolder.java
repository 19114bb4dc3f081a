/*
 * Binds a system message into the system layout by setting its notice text and tagging the row
 * with the bean. It extends MessageBaseHolder and overrides layoutViews itself, so none of the
 * content-holder bubble or avatar handling is involved.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemMessageBean;

public class SystemMessageHolder extends MessageBaseHolder {
    protected TextView tvSysMsg;

    public SystemMessageHolder(View itemView) {
        super(itemView);
        tvSysMsg = itemView.findViewById(R.id.tv_sys_msg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_sys_message;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // Other message types return without touching the view.
        if(!(msg instanceof SystemMessageBean)) {
            return;
        }
        SystemMessageBean systemMessageBean = (SystemMessageBean) msg;
        // If the bean carries no system message, the earlier text stays.
        if(systemMessageBean.getSystemMessage() != null) {
            tvSysMsg.setText(systemMessageBean.getSystemMessage().content);
        }
        // Keeps the bean on the row so code holding the view can read it back.
        itemView.setTag(systemMessageBean);
    }
}
