/*
 * Shows the user's bank cards. setList replaces the whole list, while updateCard inserts, replaces
 * or removes one card according to its opt action. Two listeners are built once and kept:
 * cardClickListener, a TagClickListener of type 0 that returns the tapped card to
 * SelectBankCardActivity, and helper.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.main.bean.BackCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡列表Adapter
 */
public final class BankCardAdapter extends RefreshAdapter<BackCard> {

    public final ActionClickListener helper;
    public final TagClickListener cardClickListener;

    public BankCardAdapter(Context context) {
        super(context);
        // Starts with a fresh list so that setList and updateCard work on a non-null mList.
        mList = new ArrayList<>();
        helper = new ActionClickListener(1,
                this, context);
        cardClickListener = new TagClickListener(context, 0);
    }

    @Override
    public void setList(List list) {
        if (!mList.isEmpty()) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateCard(BackCard card) {
        // An added card goes to the top with no id check, so a repeated "add" shows the card
        // twice.
        if ("add".equals(card.getOptAction())) {
            getList().add(0, card);
            notifyDataSetChanged();
        } else {
            // Other actions need a positive id. Cards with an id of 0 or less, or with an id not
            // in the list, are ignored.
            if (card.getId() > 0) {
                int i = -1;
                List list = mList;
                if (list != null && !list.isEmpty()) {
                    for (int index = 0; index < mList.size(); ++index) {
                        if (((BackCard) mList.get(index)).getId() == card.getId()) {
                            i = index;
                            break;
                        }
                    }
                }
                if (i != -1) {
                    // An update redraws only row i, while a delete refreshes the whole list.
                    if ("update".equals(card.getOptAction())) {
                        mList.set(i, card);
                        notifyItemChanged(i);
                    } else if ("delete".equals(card.getOptAction())) {
                        mList.remove(i);
                        notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if(vh instanceof BankCardAdapter$Vh) {
            ((BankCardAdapter$Vh) vh).setData(mList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankCardAdapter$Vh(this, mInflater.inflate(R.layout.item_bank_card, parent, false));
    }

}
