/*
 * Holder for a text cell in the avatar list whose single label is filled from the bean's nickname
 * field.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;
import com.online.main.bean.AvatarBean;

class AvatarListAdapter$PersonCntVh extends RecyclerView.ViewHolder {

    final AvatarListAdapter this$0;

    public AvatarListAdapter$PersonCntVh(AvatarListAdapter adapter, View itemView) {
        super(itemView);
        this$0 = adapter;
        mTvCnt = itemView.findViewById(R.id.tv_cnt);
    }

    TextView mTvCnt;

    public void setData(AvatarBean value) {
        // Only the nickname is written here; the text is replaced on every bind, so recycled cells
        // never keep stale text.
        mTvCnt.setText(value.getUserNickname());
    }
}
