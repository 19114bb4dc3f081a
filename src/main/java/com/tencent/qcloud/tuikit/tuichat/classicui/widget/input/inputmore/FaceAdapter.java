/*
 * Binds one page of emoji codes to image cells and turns taps into face or delete events. Each
 * cell's ImageView carries its code as a tag. One click listener, built in the constructor, reads
 * that tag: "<" calls onFaceDeleteClick, any other non-empty code calls onFaceClick. Empty codes
 * are padding cells that show no image.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.util.FaceUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.OnFaceClickListener;

import java.util.List;

public class FaceAdapter extends RecyclerView.Adapter<FaceAdapter.Vh> {
    private LayoutInflater mInflater;
    private List<String> mList;

    private View.OnClickListener mOnClickListener;

    public FaceAdapter(List<String> list, LayoutInflater inflater, OnFaceClickListener onFaceClickListener) {
        mList = list;
        mInflater = inflater;
        // A single listener is shared by every cell, since the cell's tag tells which code was
        // tapped.
        mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Padding cells carry an empty tag, so this check and the isEmpty test below keep
                // them from firing events.
                if (v.getTag() != null && onFaceClickListener != null) {
                    String chartlet = (String) v.getTag();
                    if (!TextUtils.isEmpty(chartlet)) {
                        if ("<".equals(chartlet)) {
                            onFaceClickListener.onFaceDeleteClick();
                        } else {
                            // The view id passed here is the image resource id that setData gave
                            // the cell.
                            onFaceClickListener.onFaceClick(chartlet, v.getId());
                        }
                    }
                }
            }
        };
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Vh(mInflater.inflate(R.layout.im_item_list_face, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int i) {
        holder.setData(mList.get(i));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class Vh extends RecyclerView.ViewHolder {
        ImageView mImageView;

        public Vh(View root) {
            super(root);
            mImageView = (ImageView) root.findViewById(R.id.siv_face);
            mImageView.setOnClickListener(mOnClickListener);
        }

        public void setData(String emoji) {
            // The tag is set before the checks, so even an empty padding cell gets a tag, which
            // the click listener then ignores.
            mImageView.setTag(emoji);
            if (!TextUtils.isEmpty(emoji)) {
                if ("<".equals(emoji)) {
                    mImageView.setImageResource(R.mipmap.icon_face_delete);
                } else {
                    int id = FaceUtil.getFaceImageRes(emoji);
                    // The view id is replaced by the image resource id so the click listener can
                    // pass it on.
                    mImageView.setId(id);
                    mImageView.setImageResource(id);
                }
            } else {
                // A padding cell gets no image and is made unclickable.
                mImageView.setClickable(false);
            }
        }
    }
}
