/*
 * Shows the outcome of the user's real-person check next to their profile avatar and offers a
 * retake. On the first onResume only, it requests App.Auth.GetSexAuthInfo with uid, token and
 * language; CertificationResultCallback handles the reply, and showAuthInfo fills both images and
 * the success or "not yourself" state. Tapping retake opens a camera-only picker built with
 * AvatarPickCallback. An UploadInfoEvent from EventBus then uploads uploadBean through
 * FileUploadManager behind a loading dialog.
 */
package com.online.main.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.player.CallbackWrapper;

import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.event.UploadInfoEvent;
import com.online.common.glide.GlideImgLoader;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.FileUploadManager;
import com.online.common.upload.UploadBean;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.DpUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.bean.SexAuthInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;

import app.callback.AvatarPickCallback;
import app.callback.CertificationResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CertificationResultActivity extends AbsActivity implements View.OnClickListener {
    public static final int PAGE_TYPE = 0;
    public ImageView avatarImage;
    public ImageView photoImage;
    /**
     * Makes onResume fetch the result once per activity instance; later resumes return early.
     */
    public boolean firstLoad = true;
    public static final int defaultIndex = 0;
    public ImageView resultImage;
    public View notYourselfView;
    /**
     * Built on the first retake tap and reused for later taps.
     */
    public Dialog pickImageDialog;
    /**
     * Created once in main() and reused; its contents when UploadInfoEvent arrives are what gets
     * uploaded.
     */
    public UploadBean uploadBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_result;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(AppResources.string.real_person_certify));
        avatarImage = (ImageView) findViewById(R.id.iv_ava);
        photoImage = (ImageView) findViewById(R.id.iv_photo);
        resultImage = (ImageView) findViewById(R.id.iv_result);
        notYourselfView = findViewById(R.id.layout_not_yourself);
        View retakeView = findViewById(R.id.btn_retake);
        retakeView.setOnClickListener(this);
        // Two square images share the width left after 56dp; for example, 1080px at density 3
        // gives (1080 - 168) / 2 = 456px each.
        int imgWidth = (ScreenUtil.getScreenWidth(mContext) - DpUtil.dp2px(56)) / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        avatarImage.setLayoutParams(params);
        // A fresh params object, so the 16dp start margin applies to the photo and not the avatar.
        params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        params.setMarginStart(DpUtil.dp2px(16));
        photoImage.setLayoutParams(params);
        uploadBean = new UploadBean();
    }

    @Override
    public void onClick(View v) {
        if (pickImageDialog == null) {
            // The option array holds only the camera entry, so the picker offers no gallery
            // choice.
            pickImageDialog = DialogUtil.getChoosImageDialog(mContext, new Integer[]{AppResources.string.camera}, new AvatarPickCallback(this));
        }
        pickImageDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
        } else {
            return;
        }
        String language = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("App.Auth.GetSexAuthInfo", "App.Auth.GetSexAuthInfo")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .execute(new CertificationResultCallback(this, 0));
    }

    /**
     * The avatar comes from the stored user bean, and the photo from the auth result through a new
     * GlideImgLoader. The result icon and the retake block depend on isSuccess().
     */
    public static void showAuthInfo(CertificationResultActivity activity, SexAuthInfo sexAuthInfo) {
        ImgLoader.display(activity.mContext, CommonAppConfig.getInstance().getUserBean().getAvatar(), activity.avatarImage);
        new GlideImgLoader().display(activity.mContext, sexAuthInfo.getPhoto(), activity.photoImage);
        activity.notYourselfView.setVisibility(sexAuthInfo.isSuccess() ? View.GONE : View.VISIBLE);
        if (sexAuthInfo.isSuccess()) {
            activity.resultImage.setImageResource(AppResources.mipmap.certification_success);
        } else {
            activity.resultImage.setImageResource(AppResources.mipmap.not_yourself);
        }
        // The result icon is made visible only here, once a result has arrived.
        activity.resultImage.setVisibility(View.VISIBLE);
    }

    public static Context getHostContext(CertificationResultActivity activity) {
        return activity.mContext;
    }

    public static String getLogTag(CertificationResultActivity activity) {
        return activity.mTag;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadInfo(UploadInfoEvent e) {
        UploadBean bean = uploadBean;
        List<UploadBean> list = new ArrayList<>();
        list.add(bean);
        showLoadingDialog();
        FileUploadManager.getInstance().uploadFile(mContext, list, new CallbackWrapper(22,this));
    }
}
