/*
 * Collects a name, an ID number, the issuing authority and both sides of an identity card, then
 * uploads them for real-name verification. Tapping any front-side or back-side control shows a
 * loading dialog and calls requestSign with type 0 or 1, which fetches an OCR sign whose response
 * goes to an IdCardSignCallback of the same type. Submit reads the OCR results for the two sides
 * from frontResult and backResult and does nothing unless both are set. It then converts the
 * cropped images to Base64 and posts every field with a ResponseHandler. The OCR SDK instance is
 * released when the activity is destroyed.
 */
package com.online.main.activity;

import android.content.Context;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.ClearIconHelper;
import com.online.main.R;
import com.online.main.bean.RealNameSignBean;
import com.online.main.fragment.ResponseHandler;
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;
import com.tencent.qcloud.tuikit.timcommon.util.AnalyticsUtils;

import app.callback.IdCardSignCallback;

public class UploadIDCardActivity extends AbsActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView submitButton;
    public TextInputLayout nameLayout;
    public TextInputEditText nameInput;
    public TextInputLayout idCardLayout;
    public TextInputEditText idCardInput;
    public ConstraintLayout frontUploadLayout;
    public ConstraintLayout backUploadLayout;
    public ImageView backPhotoIcon;
    public TextView authorityText;
    public ImageView backPhoto;
    public ConstraintLayout frontUploadButton;
    public ConstraintLayout backUploadButton;
    public WbCloudOcrSDK.WBOCRTYPEMODE ocrMode;
    public ConstraintLayout frontCardLayout;
    public ConstraintLayout backCardLayout;
    public ImageView frontCardImage;
    public ImageView frontCardHint;
    public ImageView clearFrontIcon;
    public ImageView clearBackIcon;
    public TextView frontHintText;
    public TextView backHintText;
    /**
     * The front result supplies the sex and the cropped front image path at submit.
     */
    public EXIDCardResult frontResult;
    /**
     * The back result supplies validDate and the cropped back image path at submit.
     */
    public EXIDCardResult backResult;
    public RealNameSignBean signBean;

    /**
     * Taken from the "source" intent extra; it stays 0 when the extra or the intent is missing.
     */
    public int source;

    @Override
    public final int getLayoutId() {
        return R.layout.upload_id_card_activity;
    }

    // Requests the OCR sign for one card side: 0 for the front, 1 for the back
    public final void requestSign(int type) {
        // The type goes to the callback so the sign response is matched to the side that asked for
        // it.
        IdCardSignCallback idCardSignCallback = new IdCardSignCallback(this, type);
        String language = BaseHttpUtil.getLanguage();
        // Only uid, token and language are sent; no card data travels with the sign request.
        HttpClient.getInstance()
                .get("App.RealAuth.GetSign", "App.RealAuth.GetSign")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language", language)
                .execute(idCardSignCallback);
    }

    @Override
    public final void main() {
        super.main();
        AnalyticsUtils.trackEvent(mContext,"IdCard_Autho", "IdCard_Autho", "IdCardAutho", null, null);
        if (getIntent() != null) {
            // getIntExtra falls back to 0 when the key is absent.
            source = getIntent().getIntExtra("source", 0);
        }
        backButton = findViewById(R.id.back_btn);
        submitButton = findViewById(R.id.btn_submit);
        frontCardLayout = findViewById(R.id.front_card);
        backCardLayout = findViewById(R.id.back_card);
        frontCardImage = findViewById(R.id.front_card_photo);
        frontCardHint = findViewById(R.id.front_photo_icon);
        frontUploadLayout = findViewById(R.id.content);
        nameLayout = findViewById(R.id.name);
        nameInput = findViewById(R.id.name_input);
        idCardLayout = findViewById(R.id.id_card);
        idCardInput = findViewById(R.id.id_card_input);
        frontHintText = findViewById(R.id.front_photo_text);
        clearFrontIcon = findViewById(R.id.clear_front);
        clearBackIcon = findViewById(R.id.clear_back);
        backPhotoIcon = findViewById(R.id.back_photo_icon);
        backUploadLayout = findViewById(R.id.content2);
        authorityText = findViewById(R.id.authority);
        backHintText = findViewById(R.id.back_photo_text);
        backPhoto = findViewById(R.id.back_card_photo);
        frontUploadButton = findViewById(R.id.front_upload);
        backUploadButton = findViewById(R.id.back_upload);

        frontUploadButton.setOnClickListener(this);
        backUploadButton.setOnClickListener(this);
        frontCardImage.setOnClickListener(this);
        frontCardHint.setOnClickListener(this);
        clearBackIcon.setOnClickListener(this);
        backPhotoIcon.setOnClickListener(this);
        backCardLayout.setOnClickListener(this);
        frontCardLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Both text inputs keep their clear icon visible at all times.
        ClearIconHelper.alwaysShow(nameLayout, nameInput, R.drawable.ic_clear);
        ClearIconHelper.alwaysShow(idCardLayout, idCardInput, R.drawable.ic_clear);

        // Dims the button to 0.3 alpha while either side is missing. This runs only once, in main;
        // the submit branch in onClick blocks the request on its own.
        if (frontResult == null || backResult == null) {
            submitButton.setAlpha(0.3f);
        } else {
            submitButton.setAlpha(1f);
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_submit) {
            // With either side missing the click returns silently, with no message to the user.
            if (frontResult == null) {
                return;
            }
            if (backResult == null) {
                return;
            }
            String idCard = idCardInput.getText().toString();
            String name = nameInput.getText().toString();
            // The authority comes from the on-screen text, not from an OCR result field.
            String authority = authorityText.getText().toString();
            String validDate = backResult.validDate;
            // A sex equal to the fixed literal maps to "1", and any other value maps to "2";
            // because equals is called on sex, a null value throws here.
            String sex = frontResult.sex.equals("男") ? "1" : "2";
            // The cropped image files are turned into Base64 strings so they can be sent as
            // ordinary request parameters with the other fields.
            String frontBase64 = WbCloudOcrSDK.getInstance().imagePathToBase64(frontResult.frontCropSrc);
            String backBase64 = WbCloudOcrSDK.getInstance().imagePathToBase64(backResult.backCropSrc);
            // The upload response goes to a ResponseHandler given the code 19 and this activity.
            ResponseHandler handler = new ResponseHandler(19, this);
            String language = BaseHttpUtil.getLanguage();
            HttpClient.getInstance()
                    .post("App.RealAuth.UploadIdCard", "App.RealAuth.UploadIdCard")
                    .params("uid", CommonAppConfig.getInstance().getUid())
                    .params("token", CommonAppConfig.getInstance().getToken())
                    .params("language", language)
                    .params("id_card", idCard)
                    .params("name", name)
                    .params("authority", authority)
                    .params("valid_date", validDate)
                    .params("sex", sex)
                    .params("front_crop", frontBase64)
                    .params("back_crop", backBase64)
                    .execute(handler);
        } else if (viewId == R.id.back_btn) {
            finish();
        } else if (viewId == R.id.front_card_photo || viewId == R.id.front_photo_icon || viewId == R.id.front_upload) {
            // The loading dialog is shown before the sign request so the user sees progress while
            // waiting for the server.
            showLoadingDialog();
            requestSign(0);
        } else if (viewId == R.id.clear_back || viewId == R.id.back_photo_icon || viewId == R.id.back_upload) {
            showLoadingDialog();
            requestSign(1);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The OCR SDK is released after the base class teardown, once this screen no longer needs
        // it.
        WbCloudOcrSDK.getInstance().release();
    }

    /**
     * Each of these five static accessors returns the same mContext; only their names differ.
     */
    public static Context backImageContext(UploadIDCardActivity o) {
        return o.mContext;
    }

    public static Context frontImageContext(UploadIDCardActivity o) {
        return o.mContext;
    }

    public static Context getActivityContext(UploadIDCardActivity o) {
        return o.mContext;
    }

    public static Context ocrInitContext(UploadIDCardActivity o) {
        return o.mContext;
    }

    public static Context ocrScanContext(UploadIDCardActivity o) {
        return o.mContext;
    }
}
