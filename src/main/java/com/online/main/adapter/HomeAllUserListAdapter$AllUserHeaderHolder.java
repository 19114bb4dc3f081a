/*
 * Builds the banner header row of the user list: on construction it requests the slideshow, then
 * sets up a rounded carousel with a circle indicator and a click listener. The slide list is
 * written and read from outside through the static accessors, and showBannerOf later fills the
 * carousel and a separate static image from that list.
 */
package com.online.main.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.glide.ImgLoader;
import com.online.common.utils.DpUtil;
import com.online.main.bean.BannerBean;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.List;

import app.api.AppApi;

class HomeAllUserListAdapter$AllUserHeaderHolder extends RecyclerView.ViewHolder {
    final AllUserListAdapter adapter;

    private final ImageView imageBanner;

    private final ConstraintLayout constraintLayout;

    private final Banner mBanner;

    /**
     * Set once showBanner has filled the carousel, so later calls return early and the banner is
     * not restarted.
     */
    private boolean mBannerShowed;

    private List<BannerBean> mBannerList;

    public HomeAllUserListAdapter$AllUserHeaderHolder(AllUserListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        mBanner = itemView.findViewById(R.id.banner);
        constraintLayout = itemView.findViewById(R.id.constraint_layout);
        imageBanner = itemView.findViewById(R.id.image_banner);
        // Called from the constructor, so each new header holder sends its own slideshow request.
        getBanner();
    }

    public static List<BannerBean> bannerListOf(HomeAllUserListAdapter$AllUserHeaderHolder holder) {
        return holder.mBannerList;
    }

    public static void setBannerListOf(HomeAllUserListAdapter$AllUserHeaderHolder holder, List<BannerBean> mBannerList) {
        holder.mBannerList = mBannerList;
    }

    public static void showBannerOf(HomeAllUserListAdapter$AllUserHeaderHolder holder) {
        holder.showBanner();
    }

    private void getBanner() {
        AppApi.getSlideshow(1,
                new MultiActionHttpCallback(1, this));

        mBanner.setIndicator(
                new CircleIndicator(
                        AllUserListAdapter.indicatorContext(adapter)));
        // Corner radius of 8 dp, converted to pixels for the current screen density.
        mBanner.setBannerRound(
                DpUtil.dp2px(8));
        mBanner.setAdapter(
                new BannerPagerAdapter(this, mBannerList))
                .setOnBannerListener(
                        new AllUserBannerClickListener(this));
    }

    private void showBanner() {
        // Does nothing until a non-empty slide list has been stored, so calling it early has no
        // effect and it can be called again after setBannerListOf.
        if (mBannerList == null || mBannerList.size() == 0) {
            return;
        }
        if (mBanner == null) {
            return;
        }
        if (mBannerShowed) {
            return;
        }
        mBannerShowed = true;
        // The first slide's image is also shown in the separate imageBanner view.
        ImgLoader.display(AllUserListAdapter.bannerImageContext(adapter),
                mBannerList.get(0).getImageUrl(),
                imageBanner);
        mBanner.setDatas(mBannerList);
        mBanner.start();
    }
}
