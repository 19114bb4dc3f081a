/*
 * Confirm-button handler for a pay-method dialog. It reads the adapter's selected channel and
 * passes the channel code, together with the stored index, to the callback.
 */
package com.online.common.utils;

import android.app.Dialog;
import android.view.View;

import com.online.common.R;
import com.online.common.adapter.PayMethodAdapter;
import com.online.common.bean.PayBean;

public final class ChatListAdapter implements View.OnClickListener {
    public final PayMethodAdapter adapter;
    public final DialogUtil.CoinSimpleCallback callback;
    public final Dialog dialog;
    public final int index;

    public ChatListAdapter(final PayMethodAdapter adapter, final DialogUtil.CoinSimpleCallback callback, final Dialog dialog, final int index) {
        this.adapter = adapter;
        this.callback = callback;
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        PayBean selectedBean = adapter.getSelected();
        // With nothing selected, a toast asks for a channel and the dialog stays open.
        if (selectedBean == null) {
            ToastUtil.show(WordUtil.getString(R.string.select_payment_channel));
            return;
        }
        // A null callback makes the click do nothing, so the dialog stays open in that case too.
        if (callback != null) {
            callback.onConfirmClick(dialog, selectedBean.getChannelCode(), index);
            dialog.dismiss();
        }
    }
}
