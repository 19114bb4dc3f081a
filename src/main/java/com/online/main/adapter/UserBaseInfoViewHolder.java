/*
 * Shows one string in a row of a flexbox-managed list; the constructor adds spacing taken from the
 * adapter's columns value.
 */
package com.online.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.online.common.R;

class UserBaseInfoViewHolder extends RecyclerView.ViewHolder {
    private TextView mTvText;
    final UserBaseInfoAdapter adapter;

    public UserBaseInfoViewHolder(UserBaseInfoAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        mTvText = (TextView) itemView.findViewById(R.id.tv_text);
        ViewGroup.LayoutParams lps = mTvText.getLayoutParams();
        // Margins are set only when the params belong to FlexboxLayoutManager. setMargins(0, 0, c,
        // c) adds space on the right and bottom, so a columns value of 8 gives an 8-pixel gap on
        // each of those sides.
        if (lps instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) lps;
            lp.setMargins(0, 0, adapter.columns, adapter.columns);
            mTvText.setLayoutParams(lp);
        }
    }

    public void setData(String text) {
        mTvText.setText(text);
    }
}
