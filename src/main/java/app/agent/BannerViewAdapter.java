/*
 * Feeds the banner widget: for each BannerBean it loads the bean's image URL into the holder's
 * ImageView through ImgLoader, using the host context that FemaleInfoPanel exposes for the owning
 * panel.
 */
package app.agent;

import android.widget.ImageView;

import com.online.common.glide.ImgLoader;
import com.online.main.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public final class BannerViewAdapter extends BannerImageAdapter<BannerBean> {

        public final FemaleInfoPanel page;

        public BannerViewAdapter(FemaleInfoPanel panel, List<BannerBean> banners) {
            super(banners);
            this.page = panel;
        }

        @Override
        public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
            ImgLoader.display(FemaleInfoPanel.getHostContext(page), data.getImageUrl(), holder.imageView);
            // FIT_XY stretches the image to the view's bounds and ignores its aspect ratio.
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }
