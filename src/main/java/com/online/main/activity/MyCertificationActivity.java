/*
 * Lists certification items in a CommonRefreshView whose data comes from CertificationDataHelper,
 * and routes a tapped item to its flow: email or phone verification dialogs, photo capture or the
 * result screen for sex auth, or ID-card upload or the authenticated view. Photos go through
 * ProcessImageUtil; an UploadInfoEvent then uploads the shared uploadBean through
 * FileUploadManager while a loading dialog shows. onResume reloads the list and reads intent
 * extras that can open the image chooser or an award dialog, and onNewIntent swaps in the new
 * intent so those extras are read again. handleAuthItemClick reads authInfo for sex and ID items,
 * so authInfo must be set before such an item is tapped.
 */
package com.online.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.player.CallbackWrapper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.transition.b_2;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.custom.CommonRefreshView;
import com.online.common.event.UploadInfoEvent;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.FileUploadManager;
import com.online.common.upload.UploadBean;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ProcessImageUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.UserAuthAdapter;
import com.online.main.bean.AuthInfo;
import com.online.main.bean.AuthItemBean;
import com.online.main.bean.ProfileAwardBean;
import com.online.common.utils.UiHelper;

import app.im.ImHttpCallback;

import app.callback.PhotoSourceDialogCallback;
import app.callback.CertificationDataHelper;
import app.callback.EmailInputCallback;
import app.callback.EmailVerifyCallback;
import app.callback.PhoneConfirmCallback;
import app.callback.MobileAuthConfirmCallback;

import java.util.ArrayList;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的认证
 */
@Route(path = "/main/MyCertificationActivity")
public class MyCertificationActivity extends AbsActivity {
    public static final int PAGE_TYPE = 0;
    public CommonRefreshView refreshView;
    public static final int DEFAULT_CERTIFICATION = 0;

    /**
     * A certification value of 1 makes onResume open the image chooser once.
     */
    public static void launchWithCertification(int certification, Context context) {
        Intent intent = new Intent(context, MyCertificationActivity.class);
        intent.putExtra("certification", certification);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.common_refresh_view;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.my_certification));
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(AppResources.layout.view_empty);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new CertificationDataHelper(this));
        // uploadBean is created once and reused by every upload event; imageProcessor reports
        // picked images to its result callback.
        uploadBean = new UploadBean();
        imageProcessor = new ProcessImageUtil(this);
        imageProcessor.setImageResultCallback(new b_2(27, this));
    }

    public UserAuthAdapter authAdapter;
    public Dialog chooseImageDialog;

    public UploadBean uploadBean;

    /**
     * Built on first use and then reused; it offers only the camera option.
     */
    public final void showChooseImageDialog() {
        if (chooseImageDialog == null) {
            chooseImageDialog = DialogUtil.getChoosImageDialog(mContext, new Integer[]{AppResources.string.camera}, new PhotoSourceDialogCallback(this));
        }
        chooseImageDialog.show();
    }

    public ProcessImageUtil imageProcessor;

    /**
     * 获取认证验证码
     */
    public static void requestVerificationCode(String number) {
        ImHttpCallback callback = new ImHttpCallback(8);

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("input", number);
        map.put("type", "auth");
        String lang = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().post("App.Verification.GetCode", "App.Verification.GetCode")
                .params("language", lang)
                .params("input", number)
                .params("type", "auth")
                .params("sign", BaseHttpUtil.getSign(map))
                .execute(callback);
    }


    /**
     * Unauthenticated email or phone items open their verification dialog and return. All other
     * items fall through to the sex and ID checks, which run independently of each other.
     */
    public final void handleAuthItemClick(AuthItemBean bean) {
        if (!bean.isAuthed()) {
            if (bean.isEmailAuthType()) {
                EmailInputCallback emailInputCallback = new EmailInputCallback(this);

                EmailVerifyCallback emailVerifyCallback = new EmailVerifyCallback(this);

                DialogUtil.showPhoneEmailAuthDialog(
                        mContext,
                        AppResources.layout.dialog_email_certify,
                        emailInputCallback,
                        emailVerifyCallback
                );
                return;
            } else if (bean.isMobileAuthType()) {

                PhoneConfirmCallback emailInputCallback = new PhoneConfirmCallback(this);

                MobileAuthConfirmCallback mobileAuthConfirmCallback = new MobileAuthConfirmCallback(this);

                DialogUtil.showPhoneEmailAuthDialog(
                        mContext,
                        AppResources.layout.dialog_phone_certify,
                        emailInputCallback,
                        mobileAuthConfirmCallback
                );
                return;
            }
        }

        if (bean.isSexAuthType()) {
            // Sex auth that was granted or rejected opens the result screen; otherwise the user
            // picks a photo.
            if (authInfo.isSexAuth() || authInfo.isSexAuthReject()) {
                Intent intent = new Intent(mContext, CertificationResultActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
                return;
            } else {
                showChooseImageDialog();
            }
        }
        if (bean.isIsAuthType()) {
            // An isauth value of 1 opens the authenticated view; any other value opens ID upload
            // with source 2.
            if (authInfo.getIsauth() == 1) {
                //跳转至身份显示页面
                UiHelper.startActivity(this.mContext, AuthenticatedActivity.class);
            } else {
                Intent intent = new Intent(mContext, UploadIDCardActivity.class);
                intent.putExtra("source", 2);
                mContext.startActivity(intent);
            }
        }
    }

    public AuthInfo authInfo;

    @Override
    public final void onDestroy() {
        // Cancels pending requests by the same tags they were posted with, before the activity
        // goes away.
        HttpClient.getInstance().cancel("App.Auth.FemaleAuth");
        HttpClient.getInstance().cancel("App.Verification.GetCode");
        HttpClient.getInstance().cancel("App.Auth.EmailAuth");
        HttpClient.getInstance().cancel("App.Auth.MobileAuth");
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads the list on every resume so status changes from other screens show up.
        refreshView.initData();
        if (getIntent() != null) {
            // Extras are re-read on every resume. The certification extra is removed once read,
            // but the info extra is not, so the award dialog reappears on each resume of the
            // same intent.
            int res = getIntent().getIntExtra("certification", DEFAULT_CERTIFICATION);
            getIntent().removeExtra("certification");
            if (res == 1) {
                showChooseImageDialog();
            }
            String info = getIntent().getStringExtra("info");
            if (!TextUtils.isEmpty(info)) {
                // The info extra is JSON mapped to ProfileAwardBean, and its amount is shown as a
                // string.
                JSONObject object = JSON.parseObject(info);
                ProfileAwardBean bean = object.toJavaObject(ProfileAwardBean.class);
                DialogUtil.showRedDialog(mContext, bean.getName(), String.valueOf(bean.getAmount()));
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent is what lets the following onResume read the new extras.
        setIntent(intent);
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onUploadInfo(UploadInfoEvent e) {
        // Wraps the single shared uploadBean in a one-element list, the form uploadFile takes.
        UploadBean bean = uploadBean;
        ArrayList<UploadBean> uploadBeanList = new ArrayList<>();
        uploadBeanList.add(bean);
        showLoadingDialog();
        FileUploadManager.getInstance().uploadFile(mContext, uploadBeanList, new CallbackWrapper(25, this));
    }

    /**
     * All three Context accessors return the same mContext; getActivityTag returns mTag.
     */
    public static Context fetchContext(MyCertificationActivity o) {
        return o.mContext;
    }

    public static Context lookupContext(MyCertificationActivity o) {
        return o.mContext;
    }

    public static Context resolveContext(MyCertificationActivity o) {
        return o.mContext;
    }

    public static String getActivityTag(MyCertificationActivity o) {
        return o.mTag;
    }
}
