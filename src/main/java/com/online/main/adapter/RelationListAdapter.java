/*
 * Lists related users under a header row, so each user sits one position after its mList index.
 * Rows are RelationListAdapter$Vh holders; ActionClickListener2 code 0 forwards clicks to
 * RelationListAdapter$Vh.onBeanClick.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.adapter.RefreshAdapter;
import com.online.main.bean.ChatUserBean;
import com.online.common.views.HeadVh;

public final class RelationListAdapter extends RefreshAdapter<ChatUserBean>
{

    public TagClickListener clickListener;
    public int mode;

    /**
     * Static accessor for the inherited mContext; getContext below returns the same field.
     */
    public static Context contextOf(RelationListAdapter adapter) {
        return adapter.mContext;
    }

    public RelationListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list shows only the header.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (vh instanceof RelationListAdapter$Vh) {
            ((RelationListAdapter$Vh) vh).setData(mList.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new HeadVh(mInflater.inflate(R.layout.item_follow_head, parent, false));
        }
        return new RelationListAdapter$Vh(this, mInflater.inflate(R.layout.item_relation, parent, false));
    }

    public static Context getContext(RelationListAdapter o) {
        return o.mContext;
    }
}
