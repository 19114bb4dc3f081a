/*
 * Handles a tap on a banner in the all-users list header. It looks up the tapped position in the
 * header holder's banner list and, when that entry has a non-empty link, parses the link as a Uri
 * and opens it with the list adapter's context. The bannerData argument is not used; only the
 * position picks the entry.
 */
package com.online.main.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.online.main.bean.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.link.LinkOpener;

public final class AllUserBannerClickListener implements OnBannerListener {

    public final HomeAllUserListAdapter$AllUserHeaderHolder header;

    public AllUserBannerClickListener(HomeAllUserListAdapter$AllUserHeaderHolder header) {
        this.header = header;
    }

    @Override
    public final void OnBannerClick(Object bannerData, int position) {
      List<BannerBean> list = HomeAllUserListAdapter$AllUserHeaderHolder.bannerListOf(header);
      // A negative or out-of-range position, a null list or a null entry ends the tap with no
      // action, so the list index is never out of bounds.
      if (list != null && position >= 0 && position < HomeAllUserListAdapter$AllUserHeaderHolder.bannerListOf(header).size()) {
         BannerBean bannerBean = (BannerBean) HomeAllUserListAdapter$AllUserHeaderHolder.bannerListOf(header).get(position);
         if (bannerBean != null) {
            String link = bannerBean.getLink();
            if (!TextUtils.isEmpty(link)) {
               Uri u = Uri.parse(link);
               LinkOpener.openLink(AllUserListAdapter.getContext10(header.adapter), u);
            }
         }
      }

   }
}
