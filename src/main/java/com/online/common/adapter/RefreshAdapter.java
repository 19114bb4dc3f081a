package com.online.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.interfaces.OnItemClickListener;
import com.online.common.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a CommonRefreshView list: a refresh replaces the rows, a load-more appends them.
 */
public abstract class RefreshAdapter<T> extends RecyclerView.Adapter {

    public Context mContext;
    public List<T> mList;
    public LayoutInflater mInflater;
    public RecyclerView mRecyclerView;
    public OnItemClickListener<T> mOnItemClickListener;

    public RefreshAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    public RefreshAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        if (context != null) {
            mInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (mContext == null) {
            mContext = recyclerView.getContext();
            mInflater = LayoutInflater.from(mContext);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public List<T> getList() {
        return mList;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void refreshData(List<T> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void insertList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Drops repeated taps within 500 ms.
     */
    public boolean canClick() {
        return ClickUtil.canClick();
    }
}
