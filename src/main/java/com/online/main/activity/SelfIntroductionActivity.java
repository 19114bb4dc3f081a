/*
 * Edits the user's self-introduction text and an optional introduction video. main() fills the
 * form from intent extras and shows either the existing cover or the record state. The video
 * button either plays the attached video in a dialog or offers a choice between recording and
 * picking a local file. On submit the text must be 30 to 300 characters long. With no pending
 * files it is posted alone to App.User.UpIntroduction; otherwise upload info is requested, and
 * onUploadInfo uploads uploadFiles. The videoButton tag, "video_play" or "video_tape", is the
 * state shared between these paths that tells whether a video is attached.
 */
package com.online.main.activity;

import app.api.AppApi;

import com.online.common.upload.UploadBean;

import com.lzy.okgo.model.HttpParams;

import android.content.Context;

import text.StringHelper;

import android.app.Dialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.player.CallbackWrapper;

import com.bumptech.glide.request.transition.b_2;
import com.lzy.okgo.request.PostRequest;
import com.online.common.AppResources;
import com.online.common.CommonAppConfig;
import com.online.common.activity.AbsActivity;
import com.online.common.event.DeleteSelfVideoEvent;
import com.online.common.event.UploadInfoEvent;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.upload.FileUploadManager;
import com.online.common.utils.DialogUtil;
import com.online.common.utils.ProcessImageUtil;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.WordUtil;
import com.online.main.R;
import com.online.main.dialog.DynamaicVideoDialogFragment;
import com.online.main.fragment.ResponseHandler;

import app.callback.IntroMediaPickCallback;
import app.callback.InputLimitWatcher;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfIntroductionActivity extends AbsActivity implements View.OnClickListener {
    public static final int PAGE_TYPE = 0;
    public static final int zeroValue = 0;

    public TextView submitButton;
    public EditText introInput;
    public TextView hintView;
    public ImageView videoThumb;
    public ImageView videoButton;
    public Dialog selectDialog;
    public String localVideoPath;
    /**
     * Holds UploadBean entries; onUploadSuccess reads type 2 as the video and type 1 as the cover.
     * Whether this list is empty decides which submit path is taken.
     */
    public ArrayList uploadFiles;
    /**
     * The URL handed to the play dialog; it comes from the intent or from localVideoPath.
     */
    public String videoUrl;
    public String videoThumbUrl;

    public static void onVideoSelected(SelfIntroductionActivity activity, File file) {
        if (file.exists()) {
            String localVideoPath = activity.localVideoPath;
            // content URIs are used as they are, plain paths become file URIs
            activity.videoUrl = localVideoPath == null ? activity.videoUrl
                    : localVideoPath.startsWith("content://") ? activity.localVideoPath
                    : StringHelper.concat("file://", activity.localVideoPath);
            activity.videoThumb.setVisibility(View.VISIBLE);
            ImgLoader.display(activity.mContext, file, activity.videoThumb);
            activity.videoButton.setImageResource(AppResources.mipmap.video_play);
            // The play tag makes the next tap on the video button open the player instead of the
            // picker.
            activity.videoButton.setTag("video_play");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_self_introduction;
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final void main() {
        setTitle(WordUtil.getString(AppResources.string.self_introduction));
        uploadFiles = new ArrayList();
        CheckBox checkBox = findViewById(R.id.check_box);
        submitButton = findViewById(AppResources.id.tv_sure);
        introInput = findViewById(R.id.et_input);
        hintView = findViewById(R.id.hint_view);
        videoThumb = findViewById(R.id.iv_thumb);
        videoButton = findViewById(R.id.iv_video);
        videoButton.setTag("video_tape");
        introInput.requestFocus();
        submitButton.setOnClickListener(this);
        findViewById(AppResources.id.btn_back).setOnClickListener(this);
        videoButton.setOnClickListener(this);
        submitButton.setText(WordUtil.getString(AppResources.string.finish));
        // Caps input at 300 characters; with the 30-character check in onClick, accepted text is
        // 30 to 300 characters long.
        introInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        introInput.addTextChangedListener(new InputLimitWatcher(this, 3));
        introInput.setText(getIntentStringExtra("introduction"));
        videoThumbUrl = getIntentStringExtra("introduction_video_thumb");
        videoUrl = getIntentStringExtra("introduction_video");
        // An empty or missing cover URL puts the button into the record state.
        showVideoThumb(videoThumbUrl);
        new ProcessImageUtil(this).setVideosultCallback(new b_2(29, this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.id.btn_back) {
            finish();
            return;
        }
        if (id == AppResources.id.tv_sure) {
            String introduction = introInput.getText().toString();
            // Empty text is checked first so it gets its own message rather than the
            // minimum-length one.
            if (TextUtils.isEmpty(introduction)) {
                ToastUtil.show(AppResources.string.please_input_self_introduction);
                return;
            }
            // length() counts UTF-16 chars, so 29 chars is rejected and 30 is accepted.
            if (introduction.length() < 30) {
                ToastUtil.show(AppResources.string.self_introduction_least);
                return;
            }
            // An empty list means no new video was picked, so only the text is sent.
            if (uploadFiles.isEmpty()) {
                submitIntroduction();
            } else {
                // A new video and its cover are uploaded first (onUploadInfo); onUploadSuccess
                // then saves them with the text.
                CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
            }
        }
        // The tv_sure branch has no return, but the ids differ, so this check does not fire for
        // it.
        if (id == R.id.iv_video) {
            // the tag tells whether a video is already attached
            if (videoButton.getTag() == "video_play") {
                DynamaicVideoDialogFragment dialog = DynamaicVideoDialogFragment.newInstance(videoUrl, videoThumbUrl, true);
                dialog.setContext(mContext);
                dialog.show(getSupportFragmentManager(), "VideoDialog");
            } else {
                // The picker dialog is built once and reused on later taps; its first item is
                // recording, the second is a local file.
                if (selectDialog == null) {
                    Integer[] items = new Integer[]{Integer.valueOf(AppResources.string.video_record), Integer.valueOf(AppResources.string.video_local)};
                    selectDialog = DialogUtil.getStringArrayDialog(mContext, items, true, new IntroMediaPickCallback(this));
                }
                selectDialog.show();
            }
        }
    }

    /**
     * Empty or null shows the record state and hides the thumbnail; otherwise the URL is loaded
     * into the thumbnail and the play state is set.
     */
    public final void showVideoThumb(String thumbUrl) {
        if (!TextUtils.isEmpty(thumbUrl)) {
            videoThumb.setVisibility(View.VISIBLE);
            ImgLoader.displayAvatar(mContext, thumbUrl, videoThumb);
            videoButton.setImageResource(AppResources.mipmap.video_play);
            videoButton.setTag("video_play");
        } else {
            videoThumb.setVisibility(View.GONE);
            videoButton.setImageResource(AppResources.mipmap.video_tape);
            videoButton.setTag("video_tape");
        }
    }

    public final void submitIntroduction() {
        // The text is read again at send time, so edits made after validation are what gets sent.
        String introduction = introInput.getText().toString();
        ResponseHandler handler = new ResponseHandler(15, this);
        String language = BaseHttpUtil.getLanguage();
        ((PostRequest)((PostRequest)((PostRequest)((PostRequest)HttpClient.getInstance()
                .post("App.User.UpIntroduction",
                "App.User.UpIntroduction")
                .params("uid",CommonAppConfig.getInstance().getUid()))
                .params("token", CommonAppConfig.getInstance().getToken()))
                .params("language", language))
                .params("introduction", introduction))
                .execute(handler);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadInfo(UploadInfoEvent event) {
        // The loading dialog is shown before the upload starts; it is not dismissed in this
        // method.
        showLoadingDialog();
        FileUploadManager.getInstance().uploadFile(mContext, uploadFiles, new CallbackWrapper(26, this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteSelfVideoEvent(DeleteSelfVideoEvent e) {
        // Only events flagged as foreground clear both URLs and reset to the record state;
        // uploadFiles is not touched.
        if (e.isFrontGround()) {
            videoUrl = "";
            videoThumbUrl = "";
            showVideoThumb("");
        }
    }

    @Override
    public final void onDestroy() {
        // Drops any outstanding App.User.UpIntroduction request when the screen goes away; the
        // upUserInfo request is not cancelled here.
        HttpClient.getInstance().cancel("App.User.UpIntroduction");
        super.onDestroy();
    }

    public static Context getIntroContext(SelfIntroductionActivity o) {
        return o.mContext;
    }

    /**
     * Returns the same mContext as getIntroContext.
     */
    public static Context getIntroContextAlt(SelfIntroductionActivity o) {
        return o.mContext;
    }

    /**
     * The recorded video and its cover were uploaded: their remote names are saved as the
     * introduction video of the profile; the reply closes the screen (ResponseHandler 15).
     */
    public final void onUploadSuccess() {
        HttpParams params = new HttpParams();
        for (Object o : uploadFiles) {
            UploadBean bean = (UploadBean) o;
            // Beans of any other type add no parameter.
            if (bean.getType() == 2) {
                params.put("introduction_video", bean.getRemoteFileName());
            } else if (bean.getType() == 1) {
                params.put("introduction_video_thumb", bean.getRemoteFileName());
            }
        }
        // The text goes in the same request, so text and video are saved together.
        params.put("introduction", introInput.getText().toString());
        AppApi.upUserInfo(params, new ResponseHandler(15, this));
    }
}
