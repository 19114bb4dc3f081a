/*
 * Shows a sex-verification message as one line of text and, when the message asks for a pop-up,
 * passes it to the screen whose context hosts the view. The hand-off happens inside binding, not
 * on a click.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SexAuthBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.SexAuthListener;

public class SexAuthMessageHolder extends MessageContentHolder implements View.OnClickListener{

    private final TextView tvSexAuth;

    public SexAuthMessageHolder(View itemView) {
        super(itemView);
        tvSexAuth = itemView.findViewById(R.id.tv_sex_auth);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_sex_auth;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Messages of any other type leave the text view unchanged.
        if(!(msg instanceof SexAuthBean)){
            return;
        }
        SexAuthBean sexAuthBean = (SexAuthBean) msg;
        tvSexAuth.setText(sexAuthBean.getName());
        // Fires only when the view's context itself implements SexAuthListener and pop_up equals
        // 1; a wrapped context or any other pop_up value only shows the text. Every bind of such a
        // message calls sexAuth again.
        if(tvSexAuth.getContext() instanceof SexAuthListener && sexAuthBean.getPop_up() == 1) {
            ((SexAuthListener) tvSexAuth.getContext()).sexAuth(sexAuthBean);
        }
    }
}
