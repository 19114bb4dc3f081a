/*
 * Entry screen for real-name face verification. The confirm button acts only once the agreement
 * box is ticked: it then logs an analytics event, shows a loading dialog and requests a face sign
 * from App.RealAuth.GetFaceSign with uid, token and language, and FaceSignCallback receives the
 * response. The static accessors expose this activity's context to code that holds only the
 * activity. The verification SDK instance is released when the screen is destroyed.
 */
package com.online.main.activity;

import android.content.Context;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.ToastUtil;
import com.online.main.R;
import com.online.main.bean.FaceSignBean;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.callback.FaceSignCallback;

/**
 * 实名认证
 */
public class FaceRecognitionActivity extends AbsActivity implements View.OnClickListener {
    public static final int initialValue = 0;

    public ImageView backButton;
    public FaceSignBean faceSignBean;
    public CheckBox agreeCheckBox;
    /**
     * Read from the "source" intent extra, defaulting to 0 when the extra is absent or the intent
     * is null.
     */
    public int source;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_face_recognition;
    }

    @Override
    public final void main() {
        super.main();
        if (getIntent() != null) {
            source = getIntent().getIntExtra("source",0);
        }
        backButton = findViewById(R.id.btn_back);
        agreeCheckBox = findViewById(R.id.agree);
        findViewById(R.id.sure).setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
        // A separate if rather than else-if; the two ids differ, so one click runs at most one
        // branch.
        if (view.getId() == R.id.sure) {
            // Without the agreement ticked, only a toast is shown: no analytics event and no
            // request are sent.
            if (!agreeCheckBox.isChecked()) {
                ToastUtil.show(AppResources.string.face_agree);
                return;
            }
            AnalyticsUtils.trackEvent(mContext,"Face_autho", "Face_autho", "FaceAutho", null, null);
            showLoadingDialog();
            FaceSignCallback callback = new FaceSignCallback(this);
            String lang = BaseHttpUtil.getLanguage();
            HttpClient.getInstance().get("App.RealAuth.GetFaceSign", "App.RealAuth.GetFaceSign")
                    .params("uid", CommonAppConfig.getInstance().getUid())
                    .params("token", CommonAppConfig.getInstance().getToken())
                    .params("language",lang)
                    .execute(callback);

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Released on every destroy, whether or not verification was ever started.
        WbCloudFaceVerifySdk.getInstance().release();
    }

    /**
     * Each of these four accessors returns the same mContext; they differ only in name.
     */
    public static Context contextForDialog(FaceRecognitionActivity o) {
        return o.mContext;
    }

    public static Context contextForPermission(FaceRecognitionActivity o) {
        return o.mContext;
    }

    public static Context contextForRequest(FaceRecognitionActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext(FaceRecognitionActivity o) {
        return o.mContext;
    }
}
