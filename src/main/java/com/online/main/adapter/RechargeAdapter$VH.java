/*
 * Binds one recharge package, with its coin count, bonus, price and a checked style. setData saves
 * the item and also writes the row position back into it, and the click listener set in the
 * constructor reads that item through getCurrItem. Colors and drawables come from the adapter's
 * context.
 */
package com.online.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.utils.WordUtil;
import com.online.main.bean.RechargeItem;

class RechargeAdapter$VH extends RecyclerView.ViewHolder {
    private RechargeItem mCurrItem;
    final RechargeAdapter adapter;
    private TextView tvCoin;
    private TextView tvGive;
    private TextView tvMoney;
    private View flCctDiscount;
    private View llContainer;

    public RechargeAdapter$VH(RechargeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        tvCoin = view.findViewById(R.id.tv_coin);
        tvGive = view.findViewById(R.id.tv_give);
        tvMoney = view.findViewById(R.id.tv_money);
        flCctDiscount = view.findViewById(R.id.fl_cct_discount);
        llContainer = view.findViewById(R.id.ll_container);
        // Click type 4 with this holder, which lets the listener reach the current item through
        // getCurrItem.
        view.setOnClickListener(new TypedClickListener(4, this));
    }

    public static RechargeItem getCurrItem(RechargeAdapter$VH vh) {
        return vh.mCurrItem;
    }

    public void setData(RechargeItem bean, int position) {
        this.mCurrItem = bean;
        // Stores the row position on the item itself, so code that holds only the item can find
        // its row.
        bean.setPosition(position);
        tvCoin.setText("" + this.mCurrItem.getCoin());
        tvGive.setText(WordUtil.getString(AppResources.string.give) + this.mCurrItem.getGive());
        // The price text is set only when money is non-empty, and it is prefixed with the
        // configured currency symbol.
        if (!TextUtils.isEmpty(this.mCurrItem.getMoney())) {
            tvMoney.setText(CommonAppConfig.getInstance().getConfig().getSymbolCurrency()+this.mCurrItem.getMoney());
        }
        // The discount badge and the bonus text both follow isGive. The bonus uses INVISIBLE
        // rather than GONE, so its space stays in the layout.
        if (this.mCurrItem.isGive()) {
            flCctDiscount.setVisibility(View.VISIBLE);
        } else {
            flCctDiscount.setVisibility(View.GONE);
        }
        tvGive.setVisibility(this.mCurrItem.isGive() ? View.VISIBLE : View.INVISIBLE);
        // Each branch sets both the text color and the background, so a recycled holder loses the
        // style of the row it showed before. The return skips the unchecked style.
        if (this.mCurrItem.isChecked()) {
            tvCoin.setTextColor(this.adapter.context.getColor(AppResources.color.color_ff9f59));
            llContainer.setBackground(this.adapter.context.getDrawable(AppResources.drawable.bg_recharge_item_checked));
            return;
        }
        tvCoin.setTextColor(this.adapter.context.getColor(AppResources.color.color_44));
        llContainer.setBackground(this.adapter.context.getDrawable(AppResources.drawable.bg_recharge_item));
    }
}
