/*
 * Holder for one bank card row: it shows the card as name plus short account, and hands taps to
 * two listeners shared across the adapter.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;
import com.online.main.bean.BackCard;

class BankCardAdapter$Vh extends RecyclerView.ViewHolder {

    final BankCardAdapter this$0;

    public BankCardAdapter$Vh(BankCardAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this$0 = adapter;
        tvCardInfo = itemView.findViewById(R.id.tv_card_info);
        ivArrowRight = itemView.findViewById(R.id.iv_arrow_right);
        // The listeners are shared by all rows, so each one finds its card from the clicked view's
        // tag, which setData sets.
        itemView.setOnClickListener(adapter.cardClickListener);
        ivArrowRight.setOnClickListener(adapter.helper);
    }

    private TextView tvCardInfo;
    private final View ivArrowRight;

    public void setData(final BackCard data) {
        // Both the row and the arrow carry the card, so either listener can read it back from the
        // view it receives.
        itemView.setTag(data);
        ivArrowRight.setTag(data);
        // E.g. a card named "Savings" with short account "1234" reads "Savings(1234)".
        tvCardInfo.setText(data.getName() + "(" + data.getShortAccount() + ")");
    }
}
