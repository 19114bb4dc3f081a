/*
 * Shows avatar entries under one header row, using the list and inflater kept by RefreshAdapter.
 * getItemViewType marks position 0 as -1, and onCreateViewHolder turns that into a header holder.
 * Every other position gets a LikeTipListAdapter$Vh bound to the item one place earlier in mList.
 */
package com.online.main.adapter;

import com.online.main.bean.AvatarBean;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.common.views.HeadVh;

public final class LikeTipAdapter extends RefreshAdapter<AvatarBean> {
    public String tag;

    /**
     * Static accessor that lets callers reach the inherited context of a given adapter.
     */
    public static Context getContext(LikeTipAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public final int getItemCount() {
        // One row more than the base count, to make room for the header at position 0.
        return super.getItemCount() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int i = position;
        if (viewHolder instanceof LikeTipListAdapter$Vh) {
            LikeTipListAdapter$Vh holder = (LikeTipListAdapter$Vh) viewHolder;
            // The header takes position 0, so position 1 binds mList[0].
            holder.setData(this.mList.get(i - 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        // -1 is the header type that getItemViewType returns for position 0.
        if (pos == -1) {
            return new HeadVh(this.mInflater.inflate(R.layout.big_item_friend_list_header, viewGroup, false));
        }
        return new LikeTipListAdapter$Vh(this, this.mInflater.inflate(R.layout.big_item_like_tip_list, viewGroup, false));
    }

    @Override
    public final int getItemViewType(int position) {
        int i = position;
        if (i == 0) {
            return -1;
        } else {
            return 0;
        }
    }

    public LikeTipAdapter(Context context) {
        super(context);
    }
}
