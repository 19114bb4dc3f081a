/*
 * Routes callbacks from several libraries and screens into app actions, using the object stored in
 * target to decide what to touch. The dynamic-list callbacks control voice playback on an activity
 * resolved from a MyDynamicDataHelper. Face verification runs in two steps: onLoginSuccess starts
 * the verify SDK with a new b_2 of kind 25 wrapping this instance, and onFinish on that wrapper
 * reports a successful result to the App.RealAuth.UpdateStatus endpoint. The remaining callbacks
 * handle the publish image grid, an IM call-cancel event, a media picker result and a finished
 * file, where kind picks the branch.
 */
package com.bumptech.glide.request.transition;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.request.PostRequest;
import com.online.common.CommonAppConfig;
import com.online.common.AppResources;
import com.online.common.activity.AbsActivity;
import com.online.common.activity.AbsDynamicActivity;
import com.online.common.bean.DynamicBean;
import com.online.common.dialog.DynamicLookImgDialogFragment;
import com.online.common.glide.ImgLoader;
import com.online.common.http.BaseHttpUtil;
import com.online.common.http.HttpClient;
import com.online.common.interfaces.ImageResultCallback;
import com.online.common.interfaces.OnItemClickListener;
import com.online.common.interfaces.VideoResultCallback;
import com.online.common.upload.UploadBean;
import com.online.common.utils.DebugLog;
import com.online.common.utils.ToastUtil;
import com.online.common.utils.VideoLocalUtil;
import com.online.im.utils.ImMessageUtil;
import com.online.im.utils.TxImMessageUtil;
import com.online.main.activity.CertificationResultActivity;
import com.online.main.activity.DynamicPublishActivity;
import com.online.main.activity.FaceRecognitionActivity;
import com.online.main.activity.MyCertificationActivity;
import com.online.main.activity.MyDynamicActivity;
import com.online.main.activity.SelfIntroductionActivity;
import com.online.main.adapter.DynamicActionListener;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import app.callback.ConfigCallback;
import app.callback.DynamicMediaCallback;
import app.callback.FaceSignCallback;
import app.callback.MultiCallback;
import app.callback.MyDynamicDataHelper;
import app.media.ThumbnailCompressListener;
import app.service.ServiceHelper;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class b_2 implements ITUINotification, OnResultCallbackListener, OnItemClickListener, WbCloudFaceVerifyResultListener, WbCloudFaceVerifyLoginListener, ImageResultCallback, DynamicActionListener, VideoResultCallback {
    /**
     * Each callback casts this to the type it expects: MyDynamicDataHelper, FaceSignCallback,
     * another b_2, DynamicPublishActivity, TxImMessageUtil, CertificationResultActivity,
     * MyCertificationActivity or SelfIntroductionActivity. A mismatched target raises
     * ClassCastException at that cast.
     */
    public Object target;
    /**
     * Only onSuccess reads this; 27 selects the certification branch and every other value selects
     * the self-introduction video branch.
     */
    public final int kind;

    private final void releaseUnused() {
    }

    private final void resetUnused() {
    }

    public b_2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onCommentClick(DynamicBean dynamicBean, TextView textView) {
        // The voice length and the TextView are handed to the activity before playVoice is called
        // on it, and each call resolves the activity again from the helper.
        MyDynamicDataHelper myDynamicDataHelper = (MyDynamicDataHelper) this.target;
        ((AbsDynamicActivity) MyDynamicActivity.getActivityContext2(myDynamicDataHelper.activity)).setVoiceInfo(dynamicBean.getLength(), textView);
        ((AbsDynamicActivity) MyDynamicActivity.getActivityContext3(myDynamicDataHelper.activity)).playVoice(dynamicBean.getVoice());
    }

    @Override
    public void beforeCamera() {
    }

    @Override
    public void onPublishClick() {
        ((AbsDynamicActivity) MyDynamicActivity.getActivityContext6(((MyDynamicDataHelper) this.target).activity)).stopVoice();
    }

    @Override
    public void onLikeClick(DynamicBean dynamicBean) {
        ((AbsDynamicActivity) MyDynamicActivity.getActivityContext5(((MyDynamicDataHelper) this.target).activity)).resumeVoice(dynamicBean.getVoice());
    }

    @Override
    public void onMoreClick() {
        ((AbsDynamicActivity) MyDynamicActivity.getActivityContext4(((MyDynamicDataHelper) this.target).activity)).pauseVoice();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onFinish(WbFaceVerifyResult wbFaceVerifyResult) {
        if (wbFaceVerifyResult != null) {
            if (wbFaceVerifyResult.isSuccess()) {
                // Here target is the wrapping b_2 that onLoginSuccess built, and its own target is
                // the FaceSignCallback, so two unwraps reach the sign obtained for this
                // verification.
                FaceSignCallback faceSignCallback = (FaceSignCallback) ((b_2) this.target).target;
                String sign = faceSignCallback.activity.faceSignBean.getSign();
                // The response handler is built with kind 6 and gets this instance, so the server
                // reply is handled by code that can reach back to this callback.
                com.online.main.fragment.ResponseHandler requestCallback = new com.online.main.fragment.ResponseHandler(6, this);
                String language = BaseHttpUtil.getLanguage();
                ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.getInstance().post("App.RealAuth.UpdateStatus", "App.RealAuth.UpdateStatus").params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])).params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])).params("language", language, new boolean[0])).params("sign", sign, new boolean[0])).execute(requestCallback);
                // The live rate and similarity are only logged after the status request has been
                // queued; they are not sent to the server.
                Log.e("FaceVerifyDemoActivity", "刷脸成功! liveRate=" + wbFaceVerifyResult.getLiveRate() + "; similarity=" + wbFaceVerifyResult.getSimilarity());
            }
            else {
                // A failed result shows the SDK's error description as a toast, and a missing
                // error object is only logged, so the user sees nothing in that case.
                WbFaceError error = wbFaceVerifyResult.getError();
                if (error != null) {
                    ToastUtil.show(error.getDesc());
                    Log.e("FaceVerifyDemoActivity", "刷脸失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                }
                else {
                    Log.e("FaceVerifyDemoActivity", "sdk返回error为空！");
                }
            }
        }
        else {
            Log.e("FaceVerifyDemoActivity", "sdk返回结果为空！");
        }
        // Release runs on every path, including a null result, so each verification attempt frees
        // the SDK before another can start.
        WbCloudFaceVerifySdk.getInstance().release();
    }

    @Override
    public void onItemClick(Object obj, int i) {
        UploadBean uploadBean = (UploadBean) obj;
        // An entry with neither a video Uri nor an origin file is the empty "add" slot. The picker
        // limit is what remains of 9, for example 3 uploaded gives 6. With nothing uploaded yet,
        // both photos and videos with thumbnails can be picked, and after that only photos.
        if (uploadBean.getVideoUri() == null && uploadBean.getOriginFile() == null) {
            int imgFlag = DynamicPublishActivity.DEFAULT_INT;
            int size = 9 - ((DynamicPublishActivity)this.target).getUploadCount();
            if (((DynamicPublishActivity)this.target).getUploadCount() == 0) {
                VideoLocalUtil.chooseLocalPhotoAndVideoWithThumb((DynamicPublishActivity)this.target, true, size, new MultiCallback(0, (DynamicPublishActivity)this.target));
                return;
            } else {
                VideoLocalUtil.chooseLocalPhoto((DynamicPublishActivity)this.target, size, new DynamicMediaCallback((DynamicPublishActivity)this.target));
                return;
            }
        }
        // The empty slot is removed before item i is deleted. One empty slot is appended again
        // only while both the upload count and the list size are under 9, for example deleting
        // from a full 9-item grid leaves 8 and adds the slot back.
        if (uploadBean.isDelAction()) {
            int imgFlag = DynamicPublishActivity.DEFAULT_INT;
            ((DynamicPublishActivity)this.target).removeEmptySlot();
            ((DynamicPublishActivity)this.target).itemList.remove(i);
            if (((DynamicPublishActivity)this.target).getUploadCount() < 9 && ((DynamicPublishActivity)this.target).itemList.size() < 9) {
                ((DynamicPublishActivity)this.target).itemList.add(new UploadBean((Uri) null, (File) null));
            }
            ((DynamicPublishActivity)this.target).adapter.notifyDataSetChanged();
            return;
        }
        // Any other tap opens a preview: the video URIs of all entries are gathered in list order,
        // and entries without a video Uri are skipped.
        ArrayList<String> videoUrlList = new ArrayList<>();
        Iterator it = ((DynamicPublishActivity)this.target).itemList.iterator();
        while (it.hasNext()) {
            UploadBean uploadItem = (UploadBean) it.next();
            if (uploadItem.getVideoUri() != null) {
                videoUrlList.add(uploadItem.getVideoUri().toString());
            }
        }
        // The preview position is the last index whose URI equals the tapped entry's URI, and it
        // stays 0 when nothing matches.
        int imgFlag = 0;
        for (int index = 0; index < videoUrlList.size(); index++) {
            if (videoUrlList.get(index).equals(((UploadBean) obj).getVideoUri().toString())) {
                imgFlag = index;
            }
        }
        // The dialog receives the URI list, the start position and an empty dynamicUid, and a
        // ConfigCallback of kind 2 is set as its callback.
        ConfigCallback configCallback = new ConfigCallback(2);
        DynamicLookImgDialogFragment dialogFragment = new DynamicLookImgDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_list", videoUrlList);
        bundle.putInt("img_pos", imgFlag);
        bundle.putString("dynamicUid", "");
        dialogFragment.setArguments(bundle);
        dialogFragment.setCommonCallback(configCallback);
        dialogFragment.show(((DynamicPublishActivity)this.target).getSupportFragmentManager(), "LookDynamicImgsDialogFragment");
    }

    @Override
    public void onLoginFailed(WbFaceError wbFaceError) {
        Log.e("FaceVerifyDemoActivity", "onLoginFailed!");
        // A login failure first dismisses the loading dialog that was shown while logging in, then
        // logs the error and releases the SDK like onFinish does.
        FaceSignCallback faceSignCallback = (FaceSignCallback) this.target;
        AbsActivity activity = faceSignCallback.activity;
        int i = FaceRecognitionActivity.initialValue;
        activity.dismissLoadingDialog();
        if (wbFaceError != null) {
            Log.d("FaceVerifyDemoActivity", "登录失败！domain=" + wbFaceError.getDomain() + " ;code= " + wbFaceError.getCode() + " ;desc=" + wbFaceError.getDesc() + ";reason=" + wbFaceError.getReason());
            // The parameter-error domain is kept apart from other login failures only in the log
            // text. Neither branch informs the user.
            if (wbFaceError.getDomain().equals("WBFaceErrorDomainParams")) {
                Log.e("FaceVerifyDemoActivity", "传入参数有误！" + wbFaceError.getDesc());
            }
            else {
                Log.e("FaceVerifyDemoActivity", "登录刷脸sdk失败！" + wbFaceError.getDesc());
            }
        }
        else {
            Log.e("FaceVerifyDemoActivity", "sdk返回error为空！");
        }
        WbCloudFaceVerifySdk.getInstance().release();
    }

    @Override
    public void onLoginSuccess() {
        FaceSignCallback faceSignCallback = (FaceSignCallback) this.target;
        AbsActivity faceRecognitionActivity = faceSignCallback.activity;
        int i = FaceRecognitionActivity.initialValue;
        faceRecognitionActivity.dismissLoadingDialog();
        // Verification starts with the context from FaceRecognitionActivity. The listener is a new
        // kind-25 b_2 wrapping this instance, which is why onFinish unwraps target twice.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(FaceRecognitionActivity.contextForRequest(faceSignCallback.activity), new b_2(25, this));
    }

    @Override
    public void onNotifyEvent(String str, String subKey, Map map) {
        // killAppCloseCall is true when no call join id is stored. It is passed to the cancel
        // handler with caller_id from the event map, and then the shared start flag is cleared.
        boolean killAppCloseCall = ImMessageUtil.getInstance().getCallJoinId() == null;
        String callerId = (String) map.get("caller_id");
        TxImMessageUtil.onCallCancelled2((TxImMessageUtil) this.target, killAppCloseCall, callerId);
        CommonAppConfig.getInstance().setStart(false);
        DebugLog.logError("腾讯IM", "自定义消息--->通话取消---callerId-->" + map.get("caller_id"));
    }

    @Override
    public void onResult(ArrayList arrayList) {
        // Only the first picked item is read, so the list must not be empty.
        String str = ((LocalMedia) arrayList.get(0)).getPath();
        Uri parse = Uri.parse(str);
        // A content-scheme path is also stored as the video Uri. The origin file is set from the
        // raw path string whether or not it is a content URI, and the preview is shown from the
        // parsed Uri.
        boolean isContent = "content".equals(parse.getScheme());
        CertificationResultActivity activity = (CertificationResultActivity) this.target;
        if (isContent) {
            activity.uploadBean.setVideoUri(parse);
        }
        ImgLoader.display(CertificationResultActivity.getHostContext(activity), parse, activity.photoImage);
        activity.uploadBean.setOriginFile(new File(str));
        // Upload info is requested right after the file is attached, so the upload can use the new
        // file.
        CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
    }

    @Override
    public void onSuccess(File file) {
        // On the certification branch a null file is ignored and the upload bean keeps its earlier
        // file.
        if (this.kind == 27) {
            if (file != null) {
                ((MyCertificationActivity) this.target).uploadBean.setOriginFile(file);
                CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
                return;
            }
            return;
        }
        // Every kind other than 27 expects a non-null file, because its path is read at once.
        String filePath = file.getAbsolutePath();
        SelfIntroductionActivity activity = (SelfIntroductionActivity) this.target;
        activity.localVideoPath = filePath;

        UploadBean uploadBean = new UploadBean();
        uploadBean.setOriginFile(file);
        // UploadBean type 2: video
        uploadBean.setType(2);

        // Clear and populate
        activity.videoThumbUrl = "";
        // Earlier entries are cleared, so the upload list holds only this video, marked as type 2.
        if (activity.uploadFiles != null) {
            activity.uploadFiles.clear();
        }
        activity.uploadFiles.add(uploadBean);

        // Extract a thumbnail from the video
        Bitmap src = VideoLocalUtil.getVideoThumbnail(filePath);
        // If no thumbnail can be taken, the method stops after a toast, but the video path and
        // upload entry are already recorded.
        if (src == null) {
            ToastUtil.show(AppResources.string.video_cover_img_failed);
            return;
        }

        // Save thumbnail to disk
        String dirPath = CommonAppConfig.VIDEO_PATH;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String absPath = dir.getAbsolutePath() + File.separator;
        // The millisecond timestamp keeps names of repeated captures apart inside VIDEO_PATH.
        String thumbName = "thumbnails_" + System.currentTimeMillis() + ".jpg";
        File thumbFile = new File(absPath, thumbName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(thumbFile);
            // The frame is written as a JPEG at full quality and only shrunk later by Luban.
            src.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A null thumbFile tells the step below that writing failed, so it shows a toast and
            // skips compression.
            thumbFile = null;
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (IOException ioe) { ioe.printStackTrace(); }
            }
        }
        // The bitmap is recycled after the write, whether it succeeded or not, and must not be
        // used after this line.
        src.recycle();

        // Compress thumbnail if generated
        if (thumbFile == null) {
            ToastUtil.show(AppResources.string.video_cover_img_failed);
        } else {
            String videoDirPath = CommonAppConfig.VIDEO_PATH;
            File videoDir = new File(videoDirPath);
            if (!videoDir.exists()) {
                videoDir.mkdirs();
            }
            // Luban writes its result into the same VIDEO_PATH and drops alpha. It leaves files of
            // 8 KB or less uncompressed, names output through ServiceHelper, and passes the result
            // to ThumbnailCompressListener along with the activity and the uncompressed thumbnail.
            Luban.with(activity)
                    .load(thumbFile)
                    .setFocusAlpha(false)
                    .ignoreBy(8)
                    .setTargetDir(videoDirPath)
                    .setRenameListener(new ServiceHelper())
                    .setCompressListener(new ThumbnailCompressListener(activity, thumbFile))
                    .launch();
        }
    }

}

