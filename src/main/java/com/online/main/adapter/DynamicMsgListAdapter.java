/*
 * Lists post-activity messages in a refreshable RecyclerView; every row is built from one layout
 * and bound by DynamicMsgListAdapter$Vh.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;
import com.online.common.adapter.RefreshAdapter;
import com.online.common.interfaces.OnItemClickListener;
import com.online.main.bean.DynamicMsgBean;

public final class DynamicMsgListAdapter extends RefreshAdapter<DynamicMsgBean> {

    public DynamicMsgListAdapter(Context context) {
        super(context);
    }

    @Override
    public final int getItemViewType(int position) {
        DynamicMsgBean bean = getList().get(position);
        // The message type becomes the view type, and a null entry falls back to the base type.
        // onCreateViewHolder ignores the view type, so every type gets the same holder and layout.
        return bean != null ? bean.getMsgType() : super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other class are left unbound.
        if (holder instanceof DynamicMsgListAdapter$Vh) {
            ((DynamicMsgListAdapter$Vh) holder).setData(getList().get(position), position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicMsgListAdapter$Vh(this, mInflater.inflate(R.layout.item_dynamic_msg, parent, false));
    }

    /**
     * These static accessors expose the inherited listener and context to other classes in the
     * package; getContext and getFallbackContext both return the same mContext.
     */
    public static OnItemClickListener getOnItemClickListener(DynamicMsgListAdapter adapter) {
        return adapter.mOnItemClickListener;
    }

    public static Context getContext(DynamicMsgListAdapter adapter) {
        return adapter.mContext;
    }

    public static Context getFallbackContext(DynamicMsgListAdapter adapter) {
        return adapter.mContext;
    }
}
