/*
 * Handles the member-center packages response. It parses the first data string into a
 * MemberCenterBean, stores it on the card and puts its package list into the adapter. It then
 * fills the user header and styles the card for either a member with an expiry date or a
 * non-member. Next it preselects the first package with its labels and reveals the WeChat and
 * Alipay options that the pay list contains. It sets no pay channel, so the pay button still waits
 * for the user to tap an option.
 */
package app.agent;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.bean.PayBean;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.bean.MemberCenterBean;
import com.online.main.bean.MemberCenterPackagesBean;

import java.util.Iterator;

public final class PackagesRequestCallback extends HttpCallback {
   public final MemberCenterView hostView;

   public PackagesRequestCallback(MemberCenterView hostView) {
      this.hostView = hostView;
   }

   @Override
   public final void onSuccess(int code, String msg, String[] data) {
      // A failed response only shows the server message and leaves the card's earlier data
      // untouched.
      if (!BaseHttpUtil.isSuccess(code, data)) {
         ToastUtil.show(msg);
      } else {
         JSONObject json = JSON.parseObject(data[0]);
         MemberCenterBean memberInfo = (MemberCenterBean)json.toJavaObject(MemberCenterBean.class);
         this.hostView.memberInfo = memberInfo;
         // A null parse result skips every UI update.
         if (this.hostView.memberInfo != null) {
            // The adapter holds the same list object as memberInfo, so later package taps index
            // into this list.
            this.hostView.packageAdapter.items = this.hostView.memberInfo.getPackages();
            this.hostView.packageAdapter.notifyDataSetChanged();
            // Header fields come from the logged-in user bean and are skipped when there is none.
            if (CommonAppConfig.getInstance().getUserBean() != null) {
               ImgLoader.displayAvatar(MemberCenterView.getAvatarContext(this.hostView), CommonAppConfig.getInstance().getUserBean().getAvatar(), this.hostView.avatarView);
               this.hostView.nicknameText.setText(CommonAppConfig.getInstance().getUserBean().getUserNiceName());
            }

            // An empty expiry date means no membership: neutral text colours on the plain
            // background. Otherwise the date is shown with the expired suffix, in the highlight
            // colour on the dark background.
            if (this.hostView.memberInfo.getExpiredDate().isEmpty()) {
               this.hostView.expiryText.setText(WordUtil.getString(AppResources.string.no_video_membership));
               this.hostView.cardLayout.setBackgroundResource(AppResources.drawable.member_center_user_bg);
               this.hostView.expiryText.setTextColor(MemberCenterView.getPriceContext(this.hostView).getResources().getColor(AppResources.color.color_66));
               this.hostView.nicknameText.setTextColor(MemberCenterView.getLabelContext(this.hostView).getResources().getColor(AppResources.color.color_33));
            } else {
               this.hostView.expiryText.setText(this.hostView.memberInfo.getExpiredDate() + WordUtil.getString(AppResources.string.expired));
               this.hostView.cardLayout.setBackgroundResource(AppResources.drawable.member_center_user_black_bg);
               this.hostView.expiryText.setTextColor(MemberCenterView.getExpiryContext(this.hostView).getResources().getColor(AppResources.color.color_ff9f59));
               this.hostView.nicknameText.setTextColor(MemberCenterView.getNameContext(this.hostView).getResources().getColor(AppResources.color.color_ff9f59));
            }

            // Package 0 is selected just as a tap would select it, so the pay button has a package
            // from the start. For example, a daily rebate of 5 over 30 days shows 150.
            if (!this.hostView.memberInfo.getPackages().isEmpty() && this.hostView.memberInfo.getPackages().get(0) != null) {
               ((MemberCenterPackagesBean)this.hostView.memberInfo.getPackages().get(0)).setChecked(true);
               TextView savedAmount = this.hostView.savedAmountText;
               String savedFormat = WordUtil.getString(AppResources.string.combo_saved);
               savedAmount.setText(String.format(savedFormat, ((MemberCenterPackagesBean)this.hostView.memberInfo.getPackages().get(0)).getSavedAmount()));
               this.hostView.selectedPackage = (MemberCenterPackagesBean)this.hostView.memberInfo.getPackages().get(0);
               String payText = String.format(WordUtil.getString(AppResources.string.confirm_agreement_payment), ((MemberCenterPackagesBean)this.hostView.memberInfo.getPackages().get(0)).getPrice());
               this.hostView.payButton.setText(payText);
               int dailyRebate = ((MemberCenterPackagesBean)this.hostView.memberInfo.getPackages().get(0)).getDailyRebate();
               int durationTotal = ((MemberCenterPackagesBean)this.hostView.memberInfo.getPackages().get(0)).getDurationDay() * dailyRebate;
               TextView durationText = this.hostView.durationText;
               String durationFormat = WordUtil.getString(AppResources.string.video_card_time_num);
               durationText.setText(String.format(durationFormat, new Object[]{durationTotal}));
            }

            // Only the wx and ali codes reveal an option, and other codes are skipped. Options are
            // never hidden here, so their visibility otherwise comes from the layout.
            if (!this.hostView.memberInfo.getPayList().isEmpty()) {
               Iterator iterator = this.hostView.memberInfo.getPayList().iterator();

               while(iterator.hasNext()) {
                  PayBean payBean = (PayBean)iterator.next();
                  if (payBean.getChannelCode().equals("wx")) {
                     this.hostView.wxOptionLayout.setVisibility(View.VISIBLE);
                  } else if (payBean.getChannelCode().equals("ali")) {
                     this.hostView.aliOptionLayout.setVisibility(View.VISIBLE);
                  }
               }
            }

         }
      }
   }
}
