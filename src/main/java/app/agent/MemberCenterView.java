/*
 * Shows a membership purchase card. On each resume it requests the package list, and
 * PackagesRequestCallback fills the avatar, name, expiry line and package row, then preselects the
 * first package. Package taps go through MemberPackageClickListener, which updates selectedPackage
 * and the price, saving and duration labels. Taps on the Alipay or WeChat option restyle both
 * options and set selectedPayChannel from the loaded pay list. The pay button needs a channel, a
 * ticked agreement box and, for WeChat, an installed WeChat app; it then requests an order that
 * PayRequestCallback handles. The public fields are the state these helper classes read and write.
 */
package app.agent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.request.GetRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.bean.PayBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.adapter.MemberPackageAdapter;
import com.online.main.bean.MemberCenterBean;
import com.online.main.bean.MemberCenterPackagesBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.api.AppApi;
import app.callback.ClickableLinkSpan;

public final class MemberCenterView extends BaseCardView implements View.OnClickListener{
   public ConstraintLayout cardLayout;
   public RoundedImageView avatarView;
   public TextView nicknameText;
   public TextView expiryText;
   public ImageView aliIcon;
   public ImageView wxIcon;
   public TextView aliLabel;
   public TextView wxLabel;
   public LinearLayout aliOptionLayout;
   public LinearLayout wxOptionLayout;
   public TextView agreementText;
   public RecyclerView packageList;
   public TextView savedAmountText;
   public TextView durationText;
   public TextView payButton;
   public CheckBox agreeCheckBox;
   /**
    * Filled from the packages response on every resume. onClick reads its pay list, and
    * PayRequestCallback reads it to choose the H5 branch. It is null until the first response
    * arrives, so option taps before then select no channel.
    */
   public MemberCenterBean memberInfo;
   /**
    * Starts as the first package of the response and changes on each package tap. The pay button
    * reads its id, so it must be set before a payment is started.
    */
   public MemberCenterPackagesBean selectedPackage;
   public MemberPackageAdapter packageAdapter;
   /**
    * Only the payment option taps in onClick set this; the packages response never does. The user
    * must therefore pick a channel before the pay button proceeds. If a tap finds no matching
    * channel, the field keeps its last value.
    */
   public PayBean selectedPayChannel;

   public MemberCenterView(Context context, FrameLayout parent) {
      super(context, parent);
   }

   @Override
   public final int getLayoutId() {
      return R.layout.view_video_card;
   }

   @Override
   public final void init() {
      this.cardLayout = (ConstraintLayout)this.findViewById(R.id.video_card_user_view);
      this.avatarView = (RoundedImageView)this.findViewById(R.id.icon_image);
      this.nicknameText = (TextView)this.findViewById(R.id.user_name);
      this.expiryText = (TextView)this.findViewById(R.id.end_tv);
      this.aliIcon = (ImageView)this.findViewById(R.id.icon_ali);
      this.wxIcon = (ImageView)this.findViewById(R.id.icon_wx);
      this.aliLabel = (TextView)this.findViewById(R.id.ali_tv);
      this.wxLabel = (TextView)this.findViewById(R.id.wx_tv);
      this.aliOptionLayout = (LinearLayout)this.findViewById(R.id.ali_layout);
      this.aliOptionLayout.setOnClickListener(this);
      this.wxOptionLayout = (LinearLayout)this.findViewById(R.id.wx_layout);
      this.wxOptionLayout.setOnClickListener(this);
      this.agreementText = (TextView)this.findViewById(R.id.protocol_tv);
      this.packageList = (RecyclerView)this.findViewById(R.id.pay_rv);
      this.savedAmountText = (TextView)this.findViewById(R.id.pay_tag);
      this.payButton = (TextView)this.findViewById(R.id.sure);
      this.agreeCheckBox = (CheckBox)this.findViewById(R.id.cb);
      this.durationText = (TextView)this.findViewById(R.id.pay_tag_duration);
      this.payButton.setOnClickListener(this);
      // Lays out the package cards in a single horizontal, non-reversed row.
      this.packageList.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(this.mContext, 0, false)));
      MemberPackageAdapter adapter = new MemberPackageAdapter();
      adapter.context = this.mContext;
      this.packageAdapter = adapter;
      this.packageList.setAdapter((RecyclerView.Adapter)adapter);
      // Every package tap goes to this listener, which keeps the checked flag and the labels in
      // step with selectedPackage.
      this.packageAdapter.itemClickListener = new MemberPackageClickListener(this);
      // The agreement line is the read-and-agree prefix followed by the agreement title. Both
      // spans start at the prefix length, so only the title becomes a coloured link. For example,
      // a 6-character prefix and a 10-character title give spans over characters 6 to 16.
      String packageName = WordUtil.getString(AppResources.string.read_and_agree);
      int prefixLength = packageName.length();
      String fullText = com.online.common.utils.StringAndListHelper.newBuilder(packageName).append(WordUtil.getString(AppResources.string.value_added_services_agreement)).toString();
      SpannableString contentHTML = new SpannableString(fullText);
      ClickableLinkSpan uiCallback = new ClickableLinkSpan(this,3);
      contentHTML.setSpan(uiCallback, prefixLength, fullText.length(), 33);
      int linkUrlColor = Color.parseColor("#444444");
      contentHTML.setSpan(new ForegroundColorSpan(linkUrlColor), prefixLength, fullText.length(), 33);
      this.agreementText.setText(contentHTML);
      // Without LinkMovementMethod the TextView would not pass taps on to the clickable span.
      this.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
   }

    @Override
    public final void onClick(View v) {
        Dialog loadingDialog;
        MemberCenterView host = this;
        int viewId = v.getId();

        // Alipay tap: highlight the Alipay option, dim the WeChat one, then look up the pay
        // channel whose code is ali.
        if (viewId == R.id.ali_layout) {
            host.aliOptionLayout.setBackgroundResource(AppResources.drawable.video_card_pay_mode_ali);
            host.wxOptionLayout.setBackgroundResource(AppResources.drawable.video_card_pay_mode);
            host.aliIcon.setImageResource(AppResources.mipmap.icon_ali);
            host.wxIcon.setImageResource(AppResources.mipmap.icon_wx_no);
            host.aliLabel.setTextColor(host.mContext.getResources().getColor(AppResources.color.color_ffffff));
            host.wxLabel.setTextColor(host.mContext.getResources().getColor(AppResources.color.color_66));

            // The loop runs over the whole list, so when several entries share a code the last one
            // wins. With no match, the previous selection stays.
            if (host.memberInfo != null && !host.memberInfo.getPayList().isEmpty()) {
                for (Object p : host.memberInfo.getPayList()) {
                    PayBean item = (PayBean)p;
                    String code = item.getChannelCode();
                    if (code.equals("ali")) {
                        host.selectedPayChannel = item;
                    }
                }
            }
        } else if (viewId == R.id.wx_layout) {
            // Mirror of the Alipay branch for the WeChat option and the wx channel code.
            host.wxOptionLayout.setBackgroundResource(AppResources.drawable.video_card_pay_mode_wx);
            host.aliOptionLayout.setBackgroundResource(AppResources.drawable.video_card_pay_mode);
            host.aliIcon.setImageResource(AppResources.mipmap.icon_ali_no);
            host.wxIcon.setImageResource(AppResources.mipmap.icon_wx);
            host.aliLabel.setTextColor(host.mContext.getResources().getColor(AppResources.color.color_66));
            host.wxLabel.setTextColor(host.mContext.getResources().getColor(AppResources.color.color_ffffff));

            if (host.memberInfo != null && !host.memberInfo.getPayList().isEmpty()) {
                for (Object p : host.memberInfo.getPayList()) {
                    PayBean item = (PayBean)p;
                    String code = item.getChannelCode();
                    if (code.equals("wx")) {
                        host.selectedPayChannel = item;
                    }
                }
            }
        } else if (viewId == R.id.sure) {
            // The checks run in this order: a channel is chosen, the agreement box is ticked, and
            // for WeChat the app is installed. An order is requested only when every check passes;
            // otherwise a toast explains the first failed check.
            if (host.selectedPayChannel == null) {
                ToastUtil.show(WordUtil.getString(AppResources.string.select_payment_channel));

            } else if (!host.agreeCheckBox.isChecked()) {
                ToastUtil.show(WordUtil.getString(AppResources.string.please_agree_to_the_value_added_services_agreement_first));

            } else {
                IWXAPI wxapi = CommonAppConfig.getInstance().getApi();
                if (host.selectedPayChannel.getChannelCode().equals("wx") && !wxapi.isWXAppInstalled()) {
                    ToastUtil.show(WordUtil.getString(AppResources.string.no_wx));

                } else {
                    // The loading dialog is handed to PayRequestCallback, which dismisses it when
                    // the order response arrives.
                    loadingDialog = DialogUtil.loadingDialog(host.mContext);
                    loadingDialog.show();
                    int packageId = host.selectedPackage.getId();
                    PayRequestCallback payCallback = new PayRequestCallback(host, loadingDialog, wxapi);
                    // Sends the selected channel code and package id. The response then decides
                    // which payment flow runs.
                    AppApi.getThirdOrder(host.selectedPayChannel.getChannelCode(), packageId, 2, payCallback);
                }
            }
        }
    }

   @Override
   public final void onResume() {
      // Requests the package list every time the card resumes, so the data, the first-package
      // preselection and the option visibility are rebuilt from the newest response. Any earlier
      // package tap is replaced.
      super.onResume();
      PackagesRequestCallback packagesCallback = new PackagesRequestCallback(this);
      String language = BaseHttpUtil.getLanguage();
      GetRequest <?> request =
              HttpClient.getInstance()
                                 .get("App.MemberCenter.GetPackages", "App.MemberCenter.GetPackages")
                                 .params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])
                                 .params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])
                                 .params("language", language, new boolean[0])
                                 .params("app_type", 1, new boolean[0]);
      request.execute(packagesCallback);
   }

   /**
    * These static accessors let the helper callbacks reach the card's context. Each of them
    * returns the same mContext.
    */
   public static Context getPayContext(MemberCenterView host) {
      return host.mContext;
   }

   public static Context getAvatarContext(MemberCenterView host) {
      return host.mContext;
   }

   public static Context getPriceContext(MemberCenterView host) {
      return host.mContext;
   }

   public static Context getLabelContext(MemberCenterView host) {
      return host.mContext;
   }

   public static Context getExpiryContext(MemberCenterView host) {
      return host.mContext;
   }

   public static Context getNameContext(MemberCenterView host) {
      return host.mContext;
   }

   public static Context getDialogContext(MemberCenterView host) {
      return host.mContext;
   }
}
