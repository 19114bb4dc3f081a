/*
 * Lists user search results under an empty header row at adapter position 0, so data index i is
 * shown at position i + 1. Result rows use BlackAdapter$Vh with the search-user layout. The header
 * is a plain HeadVh that onBindViewHolder leaves unbound. removeUserById deletes the first user
 * with a given numeric id and notifies the rows that shift.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.AppResources;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.utils.WordUtil;
import com.online.common.views.HeadVh;
import com.online.main.R;
import com.online.main.bean.UserBean;

import app.ui.click.TagClickListener;

public final class SearchUserAdapter extends RefreshAdapter<UserBean> {

    public final TypedClickListener clickListener;
    public final TagClickListener scrollHelper;

    public SearchUserAdapter(Context context) {
        super(context);
        clickListener = new TypedClickListener(7, this);
        scrollHelper = new TagClickListener(1);
        WordUtil.getString(AppResources.string.search_id);
    }

    public static Context contextOf(SearchUserAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Counts users only, one less than getItemCount, which includes the header.
     */
    public final int getUserCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type -1 marks the header for onCreateViewHolder.
        if (position == 0) {
            return -1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty result still shows one row.
        return super.getItemCount() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        if (vh instanceof BlackAdapter$Vh) {
            ((BlackAdapter$Vh) vh).setData(mList.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new HeadVh(mInflater.inflate(R.layout.head_empty, parent, false));
        }
        return new BlackAdapter$Vh(this, mInflater.inflate(R.layout.item_rv_search_user, parent, false));
    }

    public void removeUserById(int uid) {
        // An id of 0 is ignored.
        if (uid == 0) {
            return;
        }
        int position = -1;
        for (int i = 0, size = mList.size(); i < size; i++) {
            if (uid == mList.get(i).getId()) {
                position = i;
                break;
            }
        }
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            // the header occupies adapter position 0
            notifyItemRemoved(position + 1);
            // Rows from the removed position onward are rebound, with the new item count as the
            // range length. For example, removing index 2 of 5 notifies removal at position 3,
            // then a range starting at 3 with count 5 (4 users plus the header).
            notifyItemRangeChanged(position + 1, getItemCount());
        }
    }

}
