// Stands in for TUIKit TUIChat's ImageMessageHolder (not served): a picture bubble.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;

public class ImageMessageHolder extends MessageContentHolder {
    protected final ImageView contentImage;

    public ImageMessageHolder(View itemView) {
        super(itemView);
        contentImage = new ImageView(itemView.getContext());
        contentImage.setAdjustViewBounds(true);
        // The bubble is a fixed 160 dp square here, whereas TUIChat sizes it from the image's own
        // width and height.
        int size = Math.round(160 * itemView.getResources().getDisplayMetrics().density);
        msgContentFrame.addView(contentImage, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    public int getVariableLayout() {
        return 0;
    }

    @Override
    public boolean isNeedMessageBubble() {
        return false;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        if (msg instanceof ImageMessageBean) {
            Glide.with(contentImage.getContext().getApplicationContext()).load(((ImageMessageBean) msg).getPath()).into(contentImage);
        }
    }
}
