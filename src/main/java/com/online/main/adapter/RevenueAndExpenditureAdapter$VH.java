/*
 * Binds one row of a transaction history. The adapter's count field picks between two layouts: in
 * count 1 a row shows an amount and a coin balance, and in count 2 it shows a colored status
 * label. In both layouts some rows act as date headers: an empty coin value (count 1) or an empty
 * description (count 2) means only the date is shown. Every branch sets the visibility of each
 * view it uses, because a recycled holder can move between header rows and entry rows. For counts
 * other than 1 or 2 nothing is bound.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.utils.WordUtil;
import com.online.main.bean.RevenueAndExpenditureBean;

class RevenueAndExpenditureAdapter$VH extends RecyclerView.ViewHolder {
    final RevenueAndExpenditureAdapter adapter;
    private final LinearLayout llAddDate;
    private final TextView tvAddDate;
    private final TextView tvAddTime;
    private final TextView tvVideoCardType;
    private final TextView tvAmount;
    private final TextView tvCoin;
    private final TextView tvDesc;

    public RevenueAndExpenditureAdapter$VH(RevenueAndExpenditureAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        tvAddDate = view.findViewById(R.id.tv_add_date);
         tvAddTime = view.findViewById(R.id.tv_add_time);
        tvDesc = view.findViewById(R.id.tv_desc);
         tvAmount = view.findViewById(R.id.tv_amount);
         tvCoin = view.findViewById(R.id.tv_coin);
         llAddDate = view.findViewById(R.id.ll_add_date);

        tvVideoCardType = view.findViewById(R.id.tv_video_card_type);
    }

    public void setData(RevenueAndExpenditureBean bean) {
        // count chooses the layout. Values other than 1 and 2 fall through with no binding.
        int count = this.adapter.count;
        if (count == 1) {
            tvVideoCardType.setVisibility(View.GONE);
            tvAmount.setVisibility(View.VISIBLE);
            tvCoin.setVisibility(View.VISIBLE);
            // An empty coin value marks a date header: only the date container and date text stay
            // visible, and the return skips the entry fields.
            if (bean.getCoin().isEmpty()) {
                llAddDate.setVisibility(View.VISIBLE);
                tvAddDate.setVisibility(View.VISIBLE);
                tvAddTime.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                tvAmount.setVisibility(View.GONE);
                tvCoin.setVisibility(View.GONE);
                tvAddDate.setText(bean.getAddDate());
                return;
            }
            // These lines undo the header state in case this holder last showed a date header.
            llAddDate.setVisibility(View.GONE);
            tvAddDate.setVisibility(View.GONE);
            tvAddTime.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.VISIBLE);
            tvCoin.setVisibility(View.VISIBLE);
            tvAddTime.setText(bean.getAddTime());
            tvDesc.setText(bean.getDesc());
            // With no user bean the amount and balance texts are not set.
            if (CommonAppConfig.getInstance().getUserBean() != null) {
                // The unit depends on gender: female users see the configured currency name, and
                // others see the coin name. For example, an amount of 10 gives the
                // coin_list_amount text for 10 followed by that unit.
                tvAmount.setText(CommonAppConfig.getInstance().getUserBean().isFemale() ?
                        String.format(WordUtil.getString(AppResources.string.coin_list_amount), bean.getAmount()) +  CommonAppConfig.getInstance().getConfig().getNameCurrency() :
                        String.format(WordUtil.getString(AppResources.string.coin_list_amount), bean.getAmount()) + CommonAppConfig.getInstance().getConfig().getCoinName());
                // The balance follows the same gender rule, formatted through balance_coin.
                tvCoin.setText(
                        CommonAppConfig.getInstance().getUserBean().isFemale() ?
                                String.format(WordUtil.getString(AppResources.string.balance_coin), bean.getCoin())+  CommonAppConfig.getInstance().getConfig().getNameCurrency() :
                        String.format(WordUtil.getString(AppResources.string.balance_coin), bean.getCoin()) + CommonAppConfig.getInstance().getConfig().getCoinName());
            }
        } else if (count == 2) {
            // Mode 2 swaps the amount and balance for the status label.
            tvVideoCardType.setVisibility(View.VISIBLE);
            tvAmount.setVisibility(View.GONE);
            tvCoin.setVisibility(View.GONE);
            tvVideoCardType.setText(bean.getStatusName());
            // An empty description marks a date header in this mode, which also hides the status
            // label.
            if (bean.getDesc().isEmpty()) {
                llAddDate.setVisibility(View.VISIBLE);
                tvAddDate.setVisibility(View.VISIBLE);
                tvAddTime.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
                tvVideoCardType.setVisibility(View.GONE);
                tvAddDate.setText(bean.getAddDate());
                return;
            }
            llAddDate.setVisibility(View.GONE);
            tvAddDate.setVisibility(View.GONE);
            tvAddTime.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            tvVideoCardType.setVisibility(View.VISIBLE);
            tvAddTime.setText(bean.getAddTime());
            tvDesc.setText(bean.getDesc());
            // Status 0, 1 and 2 each get their own color, taken from a context that a different
            // static getter returns. Other statuses leave the color unchanged.
            if (bean.getStatus() == 0) {
                tvVideoCardType.setTextColor(RevenueAndExpenditureAdapter.getRevenueContext(this.adapter).getResources().getColor(AppResources.color.color_FF7000));
            } else if (bean.getStatus() == 1) {
                tvVideoCardType.setTextColor(RevenueAndExpenditureAdapter.getExpenditureContext(this.adapter).getResources().getColor(AppResources.color.color_00cb4e));
            } else if (bean.getStatus() == 2) {
                tvVideoCardType.setTextColor(RevenueAndExpenditureAdapter.getListContext(this.adapter).getResources().getColor(AppResources.color.color_99));
            }
            tvVideoCardType.setText(bean.getStatusName());
        }
    }
}
