/*
 * Handles clicks in a withdraw list row. With type 0, it starts binding for the row's payout
 * channel. Any other type selects the row in WithdrawListAdapter. Binding runs only when the
 * adapter has a listener. The "wx" channel starts a WeChat login request, and the "ali" channel
 * opens BindAlipayActivity.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.View;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.bean.PayBean;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.activity.BindAlipayActivity;
import com.online.main.activity.WithdrawActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.callback.AdapterItemCallback;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int type;
    public final WithdrawListViewHolder holder;

    public WithdrawClickListener(WithdrawListViewHolder withdrawListViewHolder, int i) {
        this.type = i;
        this.holder = withdrawListViewHolder;
    }

    @Override
    public final void onClick(View view) {
        WithdrawListViewHolder withdrawListViewHolder = this.holder;
        switch (type) {
            case 0:
                // Without a listener, the bind button does nothing.
                WithdrawCallback withdrawCallback = withdrawListViewHolder.adapter.listener;
                if (withdrawCallback != null) {
                    PayBean bean = WithdrawListViewHolder.getCurrPayBean(withdrawListViewHolder);
                    // getChannelCode must not be null, since equals is called on it directly.
                    if (bean.getChannelCode().equals("wx")) {
                        IWXAPI iwxapi = CommonAppConfig.getInstance().getApi();
                        // Without an API instance or an installed WeChat app, the user only sees a
                        // toast.
                        if (iwxapi != null && iwxapi.isWXAppInstalled()) {
                            SendAuth.Req req = new SendAuth.Req();
                            // The state value comes back with the WeChat auth response and marks
                            // it as a withdraw bind.
                            req.scope = "snsapi_userinfo";
                            req.state = "wx_withdraw";
                            CommonAppConfig.getInstance().getApi().sendReq(req);
                            return;
                        }
                        ToastUtil.show(WordUtil.getString(AppResources.string.no_wx));
                        return;
                    } else if (bean.getChannelCode().equals("ali")) {
                        // The listener is assumed to be an AdapterItemCallback, whose owner
                        // activity supplies the context for starting BindAlipayActivity.
                        Context context = WithdrawActivity.getContext(((AdapterItemCallback) withdrawCallback).owner.activity);
                        int i = BindAlipayActivity.defaultIndex;
                        com.online.common.utils.UiHelper.startActivity(context, BindAlipayActivity.class);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                // The position is read at click time, so it stays correct after the list shifts.
                WithdrawListAdapter.selectItem(withdrawListViewHolder.adapter, withdrawListViewHolder.getBindingAdapterPosition());
                return;
        }
    }
}
