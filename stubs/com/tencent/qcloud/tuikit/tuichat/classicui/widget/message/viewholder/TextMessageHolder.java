// Stands in for TUIKit TUIChat's TextMessageHolder (not served): a text bubble; other plain kinds show their summary.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

public class TextMessageHolder extends MessageContentHolder {
    protected final TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = new TextView(itemView.getContext());
        msgContentFrame.addView(msgBodyText);
    }

    @Override
    public int getVariableLayout() {
        // There is no layout resource here because the view is built in code, whereas TUIChat's
        // holder returns its own layout.
        return 0;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        msgBodyText.setText(msg instanceof TextMessageBean ? ((TextMessageBean) msg).getText() : msg.getExtra());
    }
}
