package com.online.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.bean.VideoChooseBean;
import com.online.common.glide.ImgLoader;
import com.online.common.interfaces.OnItemClickListener;

import java.util.List;

/**
 * Grid of the phone's videos: thumbnail and duration; a tap picks the video.
 */
public class VideoChooseAdapter extends RecyclerView.Adapter<VideoChooseAdapter.Vh> {

    private final Context mContext;
    private final List<VideoChooseBean> mList;
    private OnItemClickListener<VideoChooseBean> mOnItemClickListener;

    public VideoChooseAdapter(Context context, List<VideoChooseBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener<VideoChooseBean> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout item = new FrameLayout(mContext);
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new Vh(item);
    }

    @Override
    public void onBindViewHolder(@NonNull Vh vh, int position) {
        VideoChooseBean bean = mList.get(position);
        ImgLoader.displayVideoThumb(mContext, bean.getVideoUri(), vh.cover);
        vh.duration.setText(bean.getDurationString());
        vh.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(bean, vh.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class Vh extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView duration;

        Vh(FrameLayout item) {
            super(item);
            cover = new ImageView(item.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            duration = new TextView(item.getContext());
            duration.setTextColor(Color.WHITE);
            duration.setTextSize(12);
            item.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        }
    }
}
