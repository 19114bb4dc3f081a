/*
 * Feedback screen that posts the typed text to App.User.SetFeedback. On every resume it fetches
 * contact-us data from App.Home.GetContactUs through FeedbackConfigCallback. The confirm button is
 * the only click target registered, so onClick needs no view id check. A long press on the QR
 * image saves the group QR picture once contactUs is set. Both requests carry uid, token and the
 * current language, and the feedback request is cancelled by its name when the screen is
 * destroyed.
 */
package com.online.main.activity;

import android.content.Context;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.bean.ConfigBean;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.utils.FileUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.adapter.FeedbackAdapter;
import com.online.main.fragment.ResponseHandler;

import app.callback.FeedbackConfigCallback;

import java.util.ArrayList;

public class FeedbackActivity extends AbsActivity implements View.OnClickListener {
    public EditText feedbackInput;
    public RecyclerView recyclerView;
    public FeedbackAdapter adapter;
    public ConfigBean.ContactUsBean contactUs;
    public ConstraintLayout rootLayout;
    public ImageView qrImage;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.feedback));
        feedbackInput = findViewById(R.id.input);
        recyclerView = findViewById(R.id.recyclerView);
        rootLayout = findViewById(R.id.root_layout);
        qrImage = findViewById(R.id.praise_qr);
        feedbackInput.requestFocus();
        // The adapter starts with an empty list and has its context set directly, before the
        // RecyclerView is attached.
        adapter = new FeedbackAdapter();
        adapter.context = mContext;
        adapter.items = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        findViewById(AppResources.id.tv_sure).setOnClickListener(this);
        qrImage.setOnLongClickListener(v -> {
            // contactUs stays null until the contact-us data has been loaded, and until then
            // a long press does nothing.
            if (contactUs == null) {
                return true;
            }
            FileUtil.saveImage(mContext, contactUs.getGroupQrUrl());
            return true;
        });
    }


    @Override
    public void onClick(View v) {
        // Only an empty field is rejected: TextUtils.isEmpty checks for null or zero length, so
        // text made only of spaces is still sent.
        if (TextUtils.isEmpty(feedbackInput.getText().toString())) {
            ToastUtil.show(WordUtil.getString(AppResources.string.please_input_feedback_info));
            return;
        }
        String content = feedbackInput.getText().toString();
        // The response is handled by ResponseHandler, built with code 7 and this activity.
        ResponseHandler requestCallback = new ResponseHandler(7,this);
        String lang = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().post("App.User.SetFeedback", "App.User.SetFeedback")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language",lang)
                .params("content", content)
                .execute(requestCallback);
    }
    
    @Override
    public final void onDestroy() {
        // A pending feedback request is cancelled before the base class tears down.
        HttpClient.getInstance().cancel("App.User.SetFeedback");
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FeedbackConfigCallback callback = new FeedbackConfigCallback(this);
        String lang = BaseHttpUtil.getLanguage();
        HttpClient.getInstance().get("App.Home.GetContactUs", "App.Home.GetContactUs")
                .params("uid", CommonAppConfig.getInstance().getUid())
                .params("token", CommonAppConfig.getInstance().getToken())
                .params("language",lang)
                .execute(callback);
    }

    /**
     * Exposes this activity's mContext to code that holds only the activity.
     */
    public static Context getActivityContext(FeedbackActivity o) {
        return o.mContext;
    }
}
