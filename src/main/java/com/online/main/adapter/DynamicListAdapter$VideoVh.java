/*
 * Binds a feed row with a video cover, on top of the header and voice bindings of its parents. It
 * keeps the bound bean and position so that the container's click listener, and other package
 * classes through the static getters, can reach the current post and its views.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.online.common.R;
import com.online.common.bean.DynamicBean;
import com.online.common.glide.ImgLoader;

class DynamicListAdapter$VideoVh extends DynamicListAdapter$VoiceVh {

    private FrameLayout mContainer;
    private View mIconPause;
    private ImageView mIvCover;
    private DynamicBean mBean;
    private int mPos;
    final DynamicListAdapter adapter;

    public DynamicListAdapter$VideoVh(DynamicListAdapter adapter, View itemView, int i) {
        this(adapter, itemView);
    }

    private DynamicListAdapter$VideoVh(DynamicListAdapter adapter, View itemView) {
        super(adapter, itemView, 0);
        this.adapter = adapter;
        mContainer = itemView.findViewById(R.id.container);
        mIvCover = itemView.findViewById(R.id.iv_cover);
        mIconPause = itemView.findViewById(R.id.icon_pause);
        // The listener is given this holder, so it sees whichever bean setData stored last.
        mContainer.setOnClickListener(new TypedClickListener(1, this));
    }

    public static DynamicBean getBean(DynamicListAdapter$VideoVh vh) {
        return vh.mBean;
    }

    public static FrameLayout getContainer(DynamicListAdapter$VideoVh vh) {
        return vh.mContainer;
    }

    public static ImageView getIvCover(DynamicListAdapter$VideoVh vh) {
        return vh.mIvCover;
    }

    @Override
    public void setData(DynamicBean bean, int position, Object payload) {
        super.setData(bean, position, payload);
        mBean = bean;
        mPos = position;
        if (payload == null) {
            if (mIvCover != null) {
                // Only INVISIBLE is turned back to VISIBLE; a view set to GONE stays gone.
                if (mIvCover.getVisibility() == View.INVISIBLE) {
                    mIvCover.setVisibility(View.VISIBLE);
                }
                // Clearing the cover stops a reused row from showing the previous video's frame
                // before the new image arrives.
                mIvCover.setImageDrawable(null);
            }
            if (mIconPause != null) {
                if (mIconPause.getVisibility() == View.INVISIBLE) {
                    mIconPause.setVisibility(View.VISIBLE);
                }
            }
            // Asks for a 200 by 200 WebP version of the thumbnail through a URL query, and hands
            // the result to a callback bound to this holder.
            ImgLoader.displayDrawable(DynamicListAdapter.getInflateContext(adapter), bean.getVideo_thumb() + "?imageMogr2/format/webp/w/200/h/200", new DynamicVideoSizeCallback(this));

        }
    }


}
