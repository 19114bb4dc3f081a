/*
 * Makes a span of text clickable and opens a web page chosen by type; type also decides which
 * class listener is cast to. Types 0, 1 and 2 open the login service URL from a
 * RechargeActActivity, RechargeActivity or WithdrawActivity context, and any other type opens the
 * value-added service URL from a MemberCenterView. Every type is drawn with the parent's link
 * style but without an underline.
 */
package app.callback;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.agent.MemberCenterView;

import com.online.common.CommonAppConfig;
import com.online.common.activity.WebViewActivity;
import com.online.main.activity.RechargeActActivity;
import com.online.main.activity.RechargeActivity;
import com.online.main.activity.WithdrawActivity;

public final class ClickableLinkSpan extends ClickableSpan {

    public final int type;

    public final View.OnClickListener listener;

    /**
     * Each case applies the parent's link styling and then removes the underline, so the drawn
     * result does not depend on type.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (this.type) {
            case 0:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            case 1:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            case 2:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
        }
    }

    /**
     * listener must be the host class that onClick expects for i2, for example a WithdrawActivity
     * when i2 is 2; otherwise the cast there throws ClassCastException.
     */
    public ClickableLinkSpan(View.OnClickListener onClickListener, int i2) {
        this.type = i2;
        switch (i2) {
            case 0:
                this.listener = onClickListener;
                break;
            case 1:
                this.listener = onClickListener;
                break;
            case 2:
                this.listener = onClickListener;
                break;
            default:
                this.listener = onClickListener;
                break;
        }
    }

    @Override
    public final void onClick(View widget) {
        switch (this.type) {
            case 0:
                WebViewActivity.forward(RechargeActActivity.getActivityContext3((RechargeActActivity) this.listener), CommonAppConfig.getInstance().getLoginServiceUrl(), false);
                break;
            case 1:
                WebViewActivity.forward(RechargeActivity.getActivityContext((RechargeActivity) this.listener), CommonAppConfig.getInstance().getLoginServiceUrl(), false);
                break;
            case 2:
                WebViewActivity.forward(WithdrawActivity.getActivityContext((WithdrawActivity) this.listener), CommonAppConfig.getInstance().getLoginServiceUrl(), false);
                break;
            default:
                WebViewActivity.forward(MemberCenterView.getPayContext((MemberCenterView) this.listener), CommonAppConfig.getInstance().getValueAddedServiceUrl(), false);
                break;
        }
    }
}
