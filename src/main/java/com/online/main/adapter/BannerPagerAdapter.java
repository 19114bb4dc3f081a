/*
 * Feeds the header banner: for each BannerBean, ImgLoader loads the image URL into the banner
 * library's holder using the list adapter's context.
 */
package com.online.main.adapter;

import android.widget.ImageView;

import com.online.common.glide.ImgLoader;
import com.online.main.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public final class BannerPagerAdapter extends BannerImageAdapter<BannerBean> {

    public final HomeAllUserListAdapter$AllUserHeaderHolder header;

    public BannerPagerAdapter(HomeAllUserListAdapter$AllUserHeaderHolder header, List datas) {
        super(datas);
        this.header = header;
    }

    @Override
    public final void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
      ImgLoader.display(AllUserListAdapter.getContext11(header.adapter), data.getImageUrl(), holder.imageView);
      // FIT_XY stretches the image to fill the view on both axes and does not keep its aspect
      // ratio.
      holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
   }
}
