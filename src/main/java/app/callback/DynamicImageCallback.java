/*
 * Sizes the image holder in DynamicDetailsActivity once the image loader delivers a drawable. On
 * success it records the drawable's intrinsic size in the activity's dynamicBean. It then fits the
 * container to a 200dp-tall box that keeps the image's aspect ratio, shows the container and puts
 * the drawable into the cover view. The bean, container and cover are each skipped when null, and
 * a failed load changes nothing.
 */
package app.callback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.online.common.bean.DynamicBean;
import com.online.common.glide.ImgLoader;
import com.online.common.utils.DpUtil;
import com.online.main.activity.DynamicDetailsActivity;

/**
 * 加载动态图片时更新视图和 dynamicBean 尺寸
 */
public final class DynamicImageCallback implements ImgLoader.DrawableCallback {

    public final DynamicDetailsActivity activity;
    public final FrameLayout container;
    public final ImageView cover;

    public DynamicImageCallback(
            final DynamicDetailsActivity activity,
            final FrameLayout container,
            final ImageView cover) {
        this.activity = activity;
        this.container = container;
        this.cover = cover;
    }

    @Override
    public final void onLoadSuccess(final Drawable drawable) {
        var imageWidth = (float) drawable.getIntrinsicWidth();
        var imageHeight = (float) drawable.getIntrinsicHeight();
        // The decoded pixel size goes into the bean's video width and height fields.
        if (activity.dynamicBean != null) {
            activity.dynamicBean.setVideoWidth(imageWidth);
            activity.dynamicBean.setVideoHeight(imageHeight);
        }
        if (container != null) {
            var _height = DpUtil.dp2px(200);
            // The width is scaled so that the height is 200dp. Example with 200dp = 400px: a
            // 500x1000 image gives 200x400. A landscape 1000x500 image first gives 800x400, and
            // both sides then shrink to 60%, giving 480x240.
            var _width1 = (int) (imageWidth * _height / imageHeight);
            var _height1 = _height;
            if (imageWidth > imageHeight) {
                _width1 = (int) (_width1 * 0.6f);
                _height1 = (int) (_height * 0.6f);
            }
            final var layoutParams = container.getLayoutParams();
            layoutParams.width = _width1;
            layoutParams.height = _height1;
            // requestLayout is needed because the new width and height are written straight into
            // the existing LayoutParams object.
            container.requestLayout();
            container.setVisibility(View.VISIBLE);
        }
        if (cover != null) {
            cover.setImageDrawable(drawable);
        }
    }

    @Override
    public final void onLoadFailed() {
    }
}
