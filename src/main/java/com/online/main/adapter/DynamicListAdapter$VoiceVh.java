/*
 * Adds the voice clip control to a feed row. For post types in the adapter's listTypes set, it
 * shows the clip length and drives the play animation; for other types, it hides the control. It
 * sits between the base row holder and the image and video holders.
 */
package com.online.main.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.online.common.R;
import com.online.common.bean.DynamicBean;

class DynamicListAdapter$VoiceVh extends DynamicListAdapter$Vh {

    private View mVoiceView;
    private ImageView mIvPlay;
    private TextView mTvTime;
    private AnimationDrawable mAnimationDrawable;
    final DynamicListAdapter adapter;

    public DynamicListAdapter$VoiceVh(DynamicListAdapter adapter, View itemView, int i) {
        this(adapter, itemView);
    }

    private DynamicListAdapter$VoiceVh(DynamicListAdapter adapter, View itemView) {
        super(adapter, itemView, 0);
        this.adapter = adapter;
        mVoiceView = itemView.findViewById(R.id.voice_view);
        mIvPlay = itemView.findViewById(R.id.iv_play);
        mTvTime = itemView.findViewById(R.id.voice_time);
        // The play icon's drawable must be an AnimationDrawable, or this cast throws.
        mAnimationDrawable = (AnimationDrawable) mIvPlay.getDrawable();
        mVoiceView.setOnClickListener(adapter.shareListener);
    }

    @Override
    public void setData(DynamicBean bean, int position, Object payload) {
        super.setData(bean, position, payload);

        // listTypes is static, so the same set of voice types applies to every adapter instance.
        if (DynamicListAdapter.listTypes.contains(bean.getType())) {
            mVoiceView.setVisibility(View.VISIBLE);
            mVoiceView.setTag(bean);
            bean.setPosition(position);
            if (payload == null) {
                Log.d("DynamicListAdapter", "setData: " + bean.getLength() + "”");
                mTvTime.setText(bean.getLength() + "”");
            }

            if (bean.isVoicePlaying()) {
                if (mAnimationDrawable != null) {
                    mAnimationDrawable.start();
                }
            } else {
                if (mAnimationDrawable != null) {
                    // Jumping to frame 0 before stopping makes a stopped clip show the first frame
                    // rather than wherever the animation paused.
                    mAnimationDrawable.selectDrawable(0);
                    mAnimationDrawable.stop();
                }
            }
        } else {
            mVoiceView.setVisibility(View.GONE);
        }
    }
}
