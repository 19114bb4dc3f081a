/*
 * Binds one PayBean as a selectable withdrawal channel row with a checkbox, the channel name and
 * the stored account for that channel. Clicks on the row, the name and the checkbox all go to
 * WithdrawClickListener, with codes 0, 1 and 2, and the listener can read the bound bean through
 * getCurrPayBean.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.CommonAppConfig;
import com.online.common.R;
import com.online.common.bean.PayBean;

class WithdrawListViewHolder extends RecyclerView.ViewHolder {
    private CheckBox cbWithDraw;
    private TextView tvWithDraw;
    private TextView tvWithdrawAccount;
    private PayBean mCurrPayBean;
    final WithdrawListAdapter adapter;

    public WithdrawListViewHolder(WithdrawListAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvWithDraw = itemView.findViewById(R.id.tv_WithDraw);
        cbWithDraw = itemView.findViewById(R.id.cb_WithDraw);
        tvWithdrawAccount = itemView.findViewById(R.id.tv_WithdrawAccount);
        itemView.setOnClickListener(new WithdrawClickListener(this, 0));
        tvWithDraw.setOnClickListener(new WithdrawClickListener(this, 1));
    }

    public void setData(PayBean bean, int position) {
        mCurrPayBean = bean;
        // The channel code must be non-null. "wx" and "ali" fill in the matching stored account,
        // and any other code leaves the account text as it was.
        if (bean.getChannelCode().equals("wx")) {
            tvWithdrawAccount.setText(CommonAppConfig.getInstance().getWxAccount());
        } else if (bean.getChannelCode().equals("ali")) {
            tvWithdrawAccount.setText(CommonAppConfig.getInstance().getaLiPlayAccount());
        }
        tvWithDraw.setText(bean.getName());
        cbWithDraw.setChecked(bean.isChecked());
        // The checkbox listener is replaced on every bind, while the row and name listeners are
        // set once in the constructor.
        cbWithDraw.setOnClickListener(new WithdrawClickListener(this, 2));
    }

    public static PayBean getCurrPayBean(WithdrawListViewHolder withdrawListViewHolder) {
        return withdrawListViewHolder.mCurrPayBean;
    }
}
