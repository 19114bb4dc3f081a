/*
 * Shows searched users in rows built from one layout, each a SearchUserAdapter$ViewHolder bound to
 * a HomeUserBean. There is no constructor, so items and context must be assigned before the list
 * is shown. getItemCount dereferences items, and onCreateViewHolder inflates with context.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.main.R;
import com.online.main.bean.HomeUserBean;

import java.util.List;

public final class SearchUserAdapter2 extends RecyclerView.Adapter {
    public List items;
    public Context context;
    public View.OnClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each element of items must be a HomeUserBean, or the cast throws.
        SearchUserAdapter$ViewHolder searchUserHolder = (SearchUserAdapter$ViewHolder) holder;
        searchUserHolder.setData((HomeUserBean) this.items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_liked_me_user_search_item, parent, false);
        return new SearchUserAdapter$ViewHolder(this, view);
    }
}
