/*
 * Shows a list of strings, each in a row whose holder lets the user copy that string.
 */
package com.online.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.online.common.R;

import java.util.ArrayList;

public final class FeedbackAdapter extends RecyclerView.Adapter {
    /**
     * context and items are public and must be set before the list is laid out; getItemCount reads
     * items directly and fails if it is null.
     */
    public Context context;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Each item must be a String, because it is cast before binding.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FeedbackUsAdapter$VH) holder).setData((String) this.items.get(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_feedback_us, parent, false);
        return new FeedbackUsAdapter$VH(this, inflate);
    }
}
