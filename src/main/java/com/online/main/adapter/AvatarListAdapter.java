/*
 * Shows a short strip of avatars. A caller passes a list to showAvatars, which makes sure the
 * backing list exists; setItems then copies at most seven entries into it. Entries whose avatar
 * thumbnail is empty get view type -1 and use a person-count layout instead of the avatar layout.
 */
package com.online.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.main.bean.AvatarBean;

import java.util.List;

public final class AvatarListAdapter extends RecyclerView.Adapter {

    public List items;
    public Context context;
    public LayoutInflater inflater;

    public void setItems(List<AvatarBean> items) {
        // Without a backing list, setItems does nothing, which is why showAvatars creates one
        // first.
        if (this.items != null) {
            if (this.items.size() > 0) {
                this.items.clear();
            }

            // At most six avatars are shown, followed by one extra entry taken from the list
            if (items.size() > 6) {
                for (int i = 0; i < 6; ++i) {
                    this.items.add(items.get(i));
                }

                // For 9 avatars, entries 0 to 5 are copied, then the one that
                // StringAndListHelper.getFromEnd returns for argument 1, giving 7 rows.
                this.items.add((AvatarBean) com.online.common.utils.StringAndListHelper.getFromEnd(1, items));
            } else {
                // Six or fewer avatars are copied as they are.
                this.items.addAll(items);
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // An empty or null thumbnail marks the person-count entry; every other entry falls back to
        // the default type 0.
        if (TextUtils.isEmpty(((AvatarBean) items.get(i)).getAvatarThumb())) {
            return -1;
        }
        return super.getItemViewType(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        if (vh instanceof AvatarListAdapter$Vh) {
            ((AvatarListAdapter$Vh) vh).setData((AvatarBean) items.get(i));
        }
        if (vh instanceof AvatarListAdapter$PersonCntVh) {
            ((AvatarListAdapter$PersonCntVh) vh).setData((AvatarBean) items.get(i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (-1 == i) {
            // inflater must be assigned by the caller before rows are created.
            return new AvatarListAdapter$PersonCntVh(this, this.inflater.inflate(R.layout.item_avatar_person_cnt, parent, false));
        }
        return new AvatarListAdapter$Vh(this, this.inflater.inflate(R.layout.item_avatar, parent, false));
    }


    /** Shows these avatars (the first six and the count entry). */
    public void showAvatars(List<AvatarBean> avatars) {
        if (this.items == null) {
            this.items = new java.util.ArrayList();
        }
        setItems(avatars);
    }
}
