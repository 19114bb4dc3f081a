/*
 * Shows a row of images whose drawable resource ids are supplied through setList, one ImageView
 * per id inflated from item_user_label_image. The adapter keeps its own copy of the ids, so the
 * caller's list changing later has no effect until setList is called again.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.ArrayList;
import java.util.List;

public class UserLabelImgAdapter extends RecyclerView.Adapter<UserLabelImgAdapter.Vh> {
    private Context mContext;
    /**
     * Null until the first setList; getItemCount treats that as zero items.
     */
    private List<Integer> mList;

    public UserLabelImgAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the contents rather than the list object, copying the given ids; the argument must
     * not be null because addAll reads it.
     */
    public void setList(List<Integer> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        mList.addAll(list);
        // Redraws every row since any part of the content may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Vh holder, int position) {
        holder.setData(mList.get(position));
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the Context given to the constructor rather than the parent's.
        Vh vh = new Vh(LayoutInflater.from(mContext).inflate(R.layout.item_user_label_image, parent, false));
        return vh;
    }

    public class Vh extends RecyclerView.ViewHolder {

        private ImageView mImg;

        public Vh(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.img);

        }

        /**
         * res must be a drawable resource id.
         */
        public void setData(int res) {
            mImg.setImageResource(res);
        }
    }
}
