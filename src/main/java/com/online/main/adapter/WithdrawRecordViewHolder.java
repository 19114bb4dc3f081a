/*
 * Shows one WithdrawRecord as a row with its add time, card number, amount and status name, and
 * colors the status by its code.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.utils.WordUtil;
import com.online.main.bean.WithdrawRecord;

class WithdrawRecordViewHolder extends RecyclerView.ViewHolder {
    private TextView tvAddTime;
    private TextView tvCardNo;
    private TextView tvStatusName;
    private TextView tvAmount;
    final WithdrawRecordAdapter adapter;

    public WithdrawRecordViewHolder(WithdrawRecordAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        tvAddTime = itemView.findViewById(R.id.add_time);
        tvCardNo = itemView.findViewById(R.id.tv_card_no);
        tvStatusName = itemView.findViewById(R.id.tv_status_name);
        tvAmount = itemView.findViewById(R.id.tv_amount);
    }

    public void setData(WithdrawRecord bean) {
        tvAddTime.setText(bean.getAddtime());
        // The card number is the card_no string followed directly by the short account, with no
        // separator added here.
        tvCardNo.setText(WordUtil.getString(R.string.card_no) + bean.getShortAccount());
        tvStatusName.setText(bean.getStatusName());
        tvAmount.setText(bean.getMoney());
        // Status 1 gets the green color, and every other status, including unknown ones, gets
        // color_44. Both branches set a color, so a recycled row never keeps the previous one.
        if (bean.getStatus() == 1) {
            tvStatusName.setTextColor(WithdrawRecordAdapter.contextOf(adapter).getColor(R.color.green));
        } else {
            tvStatusName.setTextColor(WithdrawRecordAdapter.adapterContext(adapter).getColor(R.color.color_44));
        }
    }
}
