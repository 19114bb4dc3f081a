package com.bumptech.glide.request.transition;

import E1.IndexListener;

import F1.SortSource;
import F1.SortSourceHolder;

import F3.ImagePickCallback;

import J3.ServiceHelper;

import X1.LoadDataSpec;
import X1.LoadErrorActions;
import X1.LoadErrorInfo;
import X1.LoadEventListener;

import Y1.AudioSinkDispatcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.caverock.androidsvg.i_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.q;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.Q;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.animation.TransformationCallback;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.reflect.n;
import com.luck.picture.lib.entity.LocalMedia;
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

import util.hex.HexUtils;

import f2.ConnectionCallback;

import app.binding.BindingListener;

import app.callback.ConfigCallback;
import app.callback.DynamicMediaCallback;
import app.callback.FaceSignCallback;
import app.callback.MultiCallback;
import app.callback.MyDynamicDataHelper;

import m1.FramePredicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Each instance plays one role chosen by kind. target holds the object that role works on and is
 * cast to the type each method expects. Calling a method meant for another kind fails with
 * ClassCastException.
 */
public final class b_2 implements c_2, Q, LoadEventListener, OnApplyWindowInsetsListener, TransformationCallback, d3.DataCallback, ITUINotification, BindingListener, ImagePickCallback, OnItemClickListener, WbCloudFaceVerifyResultListener, WbCloudFaceVerifyLoginListener, ImageResultCallback, DynamicActionListener, VideoResultCallback {
    public Object target;
    public final int kind;

    private final void releaseUnused() {
    }

    private final void resetUnused() {
    }

    public b_2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Merges obj into json under key str. A nested JSONObject is merged key by key into json's
     * existing object at str. Any other value overwrites. A null argument makes this a no-op. If
     * json has no object under str, getJSONObject throws JSONException.
     */
    public static void putJsonRecursive(String str, Object obj, JSONObject json) throws JSONException {
        if (str != null && obj != null && json != null) {
            if (obj instanceof JSONObject) {
                JSONObject nested = (JSONObject) obj;
                Iterator<String> keys = nested.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    putJsonRecursive(next, nested.get(next), json.getJSONObject(str));
                }
                return;
            }
            json.put(str, obj);
        }
    }

    @Override
    public void onConnectionResult(ConnectionResult connectionResult) {
        boolean isSuccess = connectionResult.c == 0;
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.target;
        if (isSuccess) {
            client.a(null, client.x);
            return;
        }
        b_2 callbackHolder = client.p;
        if (callbackHolder != null) {
            ((ConnectionCallback) callbackHolder.target).onConnectionResult(connectionResult);
        }
    }

    @Override
    public void onCommentClick(DynamicBean dynamicBean, TextView textView) {
        MyDynamicDataHelper myDynamicDataHelper = (MyDynamicDataHelper) this.target;
        ((AbsDynamicActivity) MyDynamicActivity.getActivityContext2(myDynamicDataHelper.activity)).setVoiceInfo(dynamicBean.getLength(), textView);
        ((AbsDynamicActivity) MyDynamicActivity.getActivityContext3(myDynamicDataHelper.activity)).playVoice(dynamicBean.getVoice());
    }

    @Override
    public void beforeCamera() {
    }

    @Override
    public void onLoadCanceled(LoadDataSpec loadDataSpec, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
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
    public Animation g(Context context) {
        return (Animation) this.target;
    }

    /**
     * Reads a slash-separated path from the config. The first segment is always skipped, so
     * "/client/app_id" splits to ["", "client", "app_id"] and returns app_id inside client. A
     * trailing slash, a path with one segment, or a missing key returns defaultValue.
     */
    @Override
    public String getString(String str, String defaultValue) {
        if (str.endsWith("/")) {
            return defaultValue;
        }
        String[] split = str.split("/");
        try {
            JSONObject node = (JSONObject) this.target;
            for (int i = 1; i < split.length; i++) {
                if (i == split.length - 1) {
                    return node.get(split[i]).toString();
                }
                node = node.getJSONObject(split[i]);
            }
        }
        catch (JSONException unused) {
            Log.w("InputStreamReader", "JSONException when reading 'path': ".concat(str));
        }
        return defaultValue;
    }

    /**
     * Keeps the list in ascending order of entry.a.b. The list is created on first use. An entry
     * goes before the first strictly greater one, so equal keys keep their insertion order.
     */
    public void insertSorted(i_2 entry) {
        if (((ArrayList)this.target) == null) {
            this.target = new ArrayList();
        }
        for (int i = 0; i < ((ArrayList)this.target).size(); i++) {
            if (((i_2) ((ArrayList)this.target).get(i)).a.b > entry.a.b) {
                ((ArrayList)this.target).add(i, entry);
                return;
            }
        }
        ((ArrayList)this.target).add(entry);
    }

    /**
     * A source with no list is a no-op. A new list is sized from the source only when this one
     * does not exist yet.
     */
    public void addAllSorted(b_2 h) {
        if (((ArrayList)h.target) == null) {
            return;
        }
        if (((ArrayList)this.target) == null) {
            this.target = new ArrayList(((ArrayList)h.target).size());
        }
        for (i_2 entry : (ArrayList<i_2>) h.target) {
            insertSorted(entry);
        }
    }

    /**
     * On failure nothing is reported; getClass only throws if target is null.
     */
    public void notifyResult(int index, boolean success) {
        IndexListener indexListener = (IndexListener) this.target;
        if (success) {
            indexListener.onIndex(index);
        }
        else {
            indexListener.getClass();
        }
    }

    @Override
    public LoadErrorInfo onLoadError(LoadDataSpec loadDataSpec, long elapsedRealtimeMs, long loadDurationMs, IOException iOException, int errorCount) {
        SortSourceHolder sortSourceHolder = (SortSourceHolder) this.target;
        if (sortSourceHolder != null) {
            SortSource sortSource = sortSourceHolder.source;
            sortSource.getClass();
            com.google.android.exoplayer2.util.a.v("DashMediaSource", "Failed to resolve time offset.", iOException);
            sortSource.setFatal(true);
        }
        // Always DONT_RETRY, even when no holder is set.
        return LoadErrorActions.DONT_RETRY;
    }

    public String buildTrackName(Format trackFormat) {
        String str;
        String languageName = trackFormat.d;
        boolean isEmpty = TextUtils.isEmpty(languageName);
        String emptyLabel = "";
        // "und" is the undetermined language code, treated the same as no language.
        if (isEmpty || "und".equals(languageName)) {
            str = emptyLabel;
        } else {
            int sdkInt = Util.a_3;
            // forLanguageTag is used only from API 21, and the display locale category only from
            // API 24.
            Locale languageLocale = sdkInt >= 21 ? Locale.forLanguageTag(languageName) : new Locale(languageName);
            Locale defaultLocale = sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            str = languageLocale.getDisplayName(defaultLocale);
            if (!TextUtils.isEmpty(str)) {
                try {
                    // Uppercases the first code point, not the first char, so a surrogate pair
                    // stays intact.
                    int offsetByCodePoints = str.offsetByCodePoints(0, 1);
                    str = str.substring(0, offsetByCodePoints).toUpperCase(defaultLocale) + str.substring(offsetByCodePoints);
                }
                catch (IndexOutOfBoundsException unused) {
                }
            }
            else {
                str = emptyLabel;
            }
        }
        String roleFlagsLabel = buildRoleFlagsLabel(trackFormat);
        String joinNonEmpty = joinNonEmpty(str, roleFlagsLabel);
        // Falls back to the format's label only when both the language name and the role labels
        // are empty.
        if (!TextUtils.isEmpty(joinNonEmpty)) {
            return joinNonEmpty;
        }
        String label = trackFormat.c;
        if (!TextUtils.isEmpty(label)) {
            return label;
        }
        return emptyLabel;
    }

    public String buildRoleFlagsLabel(Format trackFormat) {
        Resources resources = (Resources) this.target;
        String str = "";
        // Each role bit that is set appends its label in a fixed order.
        if ((trackFormat.f & 2) != 0) {
            str = resources.getString(2131952482);
        }
        int roleFlags = trackFormat.f;
        if ((roleFlags & 4) != 0) {
            str = joinNonEmpty(str, resources.getString(2131952485));
        }
        if ((roleFlags & 8) != 0) {
            str = joinNonEmpty(str, resources.getString(2131952484));
        }
        // 1088 is 64 | 1024; either bit adds the last label.
        return (roleFlags & 1088) != 0 ? joinNonEmpty(str, resources.getString(2131952483)) : str;
    }

    @Override
    public void onLoadCompleted(LoadDataSpec loadDataSpec, long elapsedRealtimeMs, long loadDurationMs) {
        SortSourceHolder sortSourceHolder = (SortSourceHolder) this.target;
        if (sortSourceHolder == null) {
            return;
        }
        boolean initialized;
        // The flag is read under the same lock that guards it. If it is not yet set, the load is
        // handled like a failed load.
        synchronized (com.google.android.exoplayer2.util.a.i) {
            initialized = com.google.android.exoplayer2.util.a.j;
        }
        if (!initialized) {
            IOException iOException = new IOException(new ConcurrentModificationException());
            SortSource sortSource = sortSourceHolder.source;
            sortSource.getClass();
            com.google.android.exoplayer2.util.a.v("DashMediaSource", "Failed to resolve time offset.", iOException);
            sortSource.setFatal(true);
            return;
        }
        sortSourceHolder.resolve();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 11 targets an AppBarLayout; every other kind is treated as a
        // CollapsingToolbarLayout.
        switch (this.kind) {
            case 11:
                return ((AppBarLayout) this.target).onWindowInsetChanged(windowInsetsCompat);
            default:
                return ((CollapsingToolbarLayout) this.target).onWindowInsetChanged(windowInsetsCompat);
        }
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
                // This listener is created in onLoginSuccess with the login listener as its
                // target, so the callback is reached one level deeper.
                FaceSignCallback faceSignCallback = (FaceSignCallback) ((b_2) this.target).target;
                String sign = faceSignCallback.activity.faceSignBean.getSign();
                com.online.main.fragment.ResponseHandler requestCallback = new com.online.main.fragment.ResponseHandler(6, this);
                String language = BaseHttpUtil.getLanguage();
                ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.getInstance().post("App.RealAuth.UpdateStatus", "App.RealAuth.UpdateStatus").params("uid", CommonAppConfig.getInstance().getUid(), new boolean[0])).params("token", CommonAppConfig.getInstance().getToken(), new boolean[0])).params("language", language, new boolean[0])).params("sign", sign, new boolean[0])).execute(requestCallback);
                Log.e("FaceVerifyDemoActivity", "刷脸成功! liveRate=" + wbFaceVerifyResult.getLiveRate() + "; similarity=" + wbFaceVerifyResult.getSimilarity());
            }
            else {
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
        // The SDK is released on every path, whether the result was success, failure or null.
        WbCloudFaceVerifySdk.getInstance().release();
    }

    @Override
    public void onItemClick(Object obj, int i) {
        UploadBean uploadBean = (UploadBean) obj;
        // An item with neither video nor file is the add placeholder. At most 9 items are allowed.
        // The first pick may include video; once anything is added, only photos can be chosen.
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
        if (uploadBean.isDelAction()) {
            int imgFlag = DynamicPublishActivity.DEFAULT_INT;
            ((DynamicPublishActivity)this.target).removeEmptySlot();
            ((DynamicPublishActivity)this.target).itemList.remove(i);
            // The placeholder is restored only while fewer than 9 items remain.
            if (((DynamicPublishActivity)this.target).getUploadCount() < 9 && ((DynamicPublishActivity)this.target).itemList.size() < 9) {
                ((DynamicPublishActivity)this.target).itemList.add(new UploadBean((Uri) null, (File) null));
            }
            ((DynamicPublishActivity)this.target).adapter.notifyDataSetChanged();
            return;
        }
        ArrayList<String> videoUrlList = new ArrayList<>();
        Iterator it = ((DynamicPublishActivity)this.target).itemList.iterator();
        while (it.hasNext()) {
            UploadBean uploadItem = (UploadBean) it.next();
            if (uploadItem.getVideoUri() != null) {
                videoUrlList.add(uploadItem.getVideoUri().toString());
            }
        }
        int imgFlag = 0;
        // The preview opens at the last list entry whose URI matches the clicked item, or at 0 if
        // none does.
        for (int index = 0; index < videoUrlList.size(); index++) {
            if (videoUrlList.get(index).equals(((UploadBean) obj).getVideoUri().toString())) {
                imgFlag = index;
            }
        }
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
        FaceSignCallback faceSignCallback = (FaceSignCallback) this.target;
        AbsActivity activity = faceSignCallback.activity;
        int i = FaceRecognitionActivity.initialValue;
        activity.dismissLoadingDialog();
        if (wbFaceError != null) {
            Log.d("FaceVerifyDemoActivity", "登录失败！domain=" + wbFaceError.getDomain() + " ;code= " + wbFaceError.getCode() + " ;desc=" + wbFaceError.getDesc() + ";reason=" + wbFaceError.getReason());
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
        // Released even on failure, as in onFinish.
        WbCloudFaceVerifySdk.getInstance().release();
    }

    @Override
    public void onLoginSuccess() {
        FaceSignCallback faceSignCallback = (FaceSignCallback) this.target;
        AbsActivity faceRecognitionActivity = faceSignCallback.activity;
        int i = FaceRecognitionActivity.initialValue;
        faceRecognitionActivity.dismissLoadingDialog();
        // This instance becomes the target of the result listener so that onFinish can reach the
        // same FaceSignCallback.
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(FaceRecognitionActivity.contextForRequest(faceSignCallback.activity), new b_2(25, this));
    }

    @Override
    public void onNotifyEvent(String str, String subKey, Map map) {
        // True when there is no current call join id.
        boolean killAppCloseCall = ImMessageUtil.getInstance().getCallJoinId() == null;
        String callerId = (String) map.get("caller_id");
        TxImMessageUtil.onCallCancelled2((TxImMessageUtil) this.target, killAppCloseCall, callerId);
        CommonAppConfig.getInstance().setStart(false);
        DebugLog.logError("腾讯IM", "自定义消息--->通话取消---callerId-->" + map.get("caller_id"));
    }

    @Override
    public void onResult(ArrayList arrayList) {
        // Only the first picked item is used, so an empty list throws IndexOutOfBoundsException.
        // The origin file is always set from the raw path; the video URI is set only for content
        // URIs.
        String str = ((LocalMedia) arrayList.get(0)).d();
        Uri parse = Uri.parse(str);
        boolean isContent = "content".equals(parse.getScheme());
        CertificationResultActivity activity = (CertificationResultActivity) this.target;
        if (isContent) {
            activity.uploadBean.setVideoUri(parse);
        }
        ImgLoader.display(CertificationResultActivity.getHostContext(activity), parse, activity.photoImage);
        activity.uploadBean.setOriginFile(new File(str));
        CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
    }

    @Override
    public void onScaleChanged(View view) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) view;
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        float interpolation;
        // Visibility 0 is View.VISIBLE. The interpolation follows the FAB's vertical scale only in
        // anchor mode 1; otherwise it is 0.
        if (floatingActionButton.getVisibility() == 0 && bottomAppBar.fabAnchorMode == 1) {
            interpolation = floatingActionButton.getScaleY();
        }
        else {
            interpolation = 0.0f;
        }
        bottomAppBar.materialShapeDrawable.setInterpolation(interpolation);
    }

    @Override
    public void onSuccess(File file) {
        // Kind 27 stores the file for certification and ignores a null file. Every other kind
        // expects a non-null video file.
        if (this.kind == 27) {
            if (file != null) {
                ((MyCertificationActivity) this.target).uploadBean.setOriginFile(file);
                CommonAppConfig.getInstance().getUploadInfoBeanWithCallback(true);
                return;
            }
            return;
        }
        String filePath = file.getAbsolutePath();
        SelfIntroductionActivity activity = (SelfIntroductionActivity) this.target;
        activity.localVideoPath = filePath;

        UploadBean uploadBean = new UploadBean();
        uploadBean.setOriginFile(file);
        // UploadBean type 2: video
        uploadBean.setType(2);

        // Clear and populate
        activity.videoThumbUrl = "";
        if (activity.uploadFiles != null) {
            activity.uploadFiles.clear();
        }
        activity.uploadFiles.add(uploadBean);

        // Extract a thumbnail from the video
        Bitmap src = VideoLocalUtil.getVideoThumbnail(filePath);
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
        String thumbName = "thumbnails_" + System.currentTimeMillis() + ".jpg";
        File thumbFile = new File(absPath, thumbName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(thumbFile);
            // JPEG quality 100. Any failure while writing nulls thumbFile, which leads to the
            // failure toast below.
            src.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            thumbFile = null;
        } finally {
            if (fos != null) {
                // Covers exceptions thrown before the first close. Closing an already closed
                // stream again has no effect.
                try { fos.close(); } catch (IOException ioe) { ioe.printStackTrace(); }
            }
        }
        // Recycled after writing on both paths. The bitmap must not be used past this point.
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
            // Luban leaves files below the ignoreBy size, in KB, uncompressed.
            Luban.with(activity)
                    .load(thumbFile)
                    .setFocusAlpha(false)
                    .ignoreBy(8)
                    .setTargetDir(videoDirPath)
                    .setRenameListener(new ServiceHelper())
                    .setCompressListener(new n(activity, thumbFile, videoDir, 15))
                    .launch();
        }
    }

    @Override
    public void onTranslationChanged(View view) {
        FloatingActionButton floatingActionButton = (FloatingActionButton) view;
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        if (bottomAppBar.fabAnchorMode != 1) {
            return;
        }
        float translationX = floatingActionButton.getTranslationX();
        // Invalidates only when the offset actually changes, to avoid needless redraws.
        if (bottomAppBar.getTopEdgeTreatment().getHorizontalOffset() != translationX) {
            bottomAppBar.getTopEdgeTreatment().setHorizontalOffset(translationX);
            bottomAppBar.materialShapeDrawable.invalidateSelf();
        }
        // The cradle offset is the FAB's upward translation, clamped at 0. A translationY of -12
        // gives 12; +5 gives 0.
        float max = Math.max(0.0f, -floatingActionButton.getTranslationY());
        if (bottomAppBar.getTopEdgeTreatment().getCradleVerticalOffset() != max) {
            bottomAppBar.getTopEdgeTreatment().setCradleVerticalOffset(max);
            bottomAppBar.materialShapeDrawable.invalidateSelf();
        }
        float scaleY;
        if (floatingActionButton.getVisibility() == 0) {
            scaleY = floatingActionButton.getScaleY();
        } else {
            scaleY = 0.0f;
        }
        bottomAppBar.materialShapeDrawable.setInterpolation(scaleY);
    }

    public String buildTrackDescription(Format trackFormat) {
        int trackType;
        int contentType = MimeTypes.i(trackFormat.m);
        int channelCount = trackFormat.z;
        int height = trackFormat.s;
        int width = trackFormat.r;
        // When the MIME type gives no track type (-1), the type is inferred in order: video codec,
        // audio codec, any dimension, then channel count or A. With none of these it stays -1.
        if (contentType == -1) {
            String codecs = trackFormat.j;
            if (MimeTypes.j(codecs) != null) {
                trackType = 2;
            }
            else if (MimeTypes.b(codecs) != null) {
                trackType = 1;
            }
            else if (width != -1 || height != -1) {
                trackType = 2;
            }
            else if (channelCount != -1 || trackFormat.A != -1) {
                trackType = 1;
            }
            else {
                trackType = -1;
            }
        }
        else {
            trackType = contentType;
        }
        Resources resources = (Resources) this.target;
        int bitrate = trackFormat.i;
        String description;
        if (trackType == 2) {
            String roleFlagsLabel = buildRoleFlagsLabel(trackFormat);
            String resolution = "";
            if (width != -1 && height != -1) {
                resolution = resources.getString(2131952481, width, height);
            }
            String bitrateLabel = "";
            if (bitrate != -1) {
                // The bitrate is passed in millions. For example, 2,500,000 becomes 2.5.
                bitrateLabel = resources.getString(2131952479, bitrate / 1000000.0f);
            }
            description = joinNonEmpty(roleFlagsLabel, resolution, bitrateLabel);
        }
        else if (trackType == 1) {
            String trackName = buildTrackName(trackFormat);
            String channels = "";
            // Channel label choice: 1, 2, 6 or 7, and 8 each have their own string. Any other
            // count from 3 up uses the generic one.
            if (channelCount != -1 && channelCount >= 1) {
                if (channelCount == 1) {
                    channels = resources.getString(2131952480);
                }
                else if (channelCount == 2) {
                    channels = resources.getString(2131952491);
                }
                else if (channelCount == 6 || channelCount == 7) {
                    channels = resources.getString(2131952493);
                }
                else if (channelCount != 8) {
                    channels = resources.getString(2131952492);
                }
                else {
                    channels = resources.getString(2131952494);
                }
            }
            String bitrateLabel = "";
            if (bitrate != -1) {
                bitrateLabel = resources.getString(2131952479, bitrate / 1000000.0f);
            }
            description = joinNonEmpty(trackName, channels, bitrateLabel);
        }
        else {
            description = buildTrackName(trackFormat);
        }
        // An empty result falls back to a fixed resource string, so the return value is never
        // empty.
        return description.length() == 0 ? resources.getString(2131952495) : description;
    }

    /**
     * Skips empty parts and joins the rest pairwise through a two-argument format string. ("",
     * "A", "B") gives format("A", "B"). A null part throws NullPointerException.
     */
    public String joinNonEmpty(String... strArr) {
        String string = "";
        for (String str : strArr) {
            if (str.length() > 0) {
                if (TextUtils.isEmpty(string)) {
                    string = str;
                }
                else {
                    string = ((Resources) this.target).getString(2131952478, string, str);
                }
            }
        }
        return string;
    }

    public void onAudioSinkError(Exception exc) {
        com.google.android.exoplayer2.util.a.v("MediaCodecAudioRenderer", "Audio sink error", exc);
        // The error is always logged, but forwarded only when the dispatcher has a handler.
        AudioSinkDispatcher audioSinkDispatcher = ((com.google.android.exoplayer2.audio.J_2) this.target).H0;
        Handler handler = audioSinkDispatcher.handler;
        if (handler != null) {
            handler.post(new q(audioSinkDispatcher, exc, 1));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1: {
                // Kind 1 prints each entry followed by a newline, or "" when no list exists yet.
                if (((ArrayList) this.target) == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (i_2 entry : (ArrayList<i_2>) this.target) {
                    builder.append(entry.toString());
                    builder.append('\n');
                }
                return builder.toString();
            }
            case 15:
                // Shows only a hash of the config text, not its contents.
                return "InputStreamReader{config=" + ((JSONObject) this.target).toString().hashCode() + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Reads back-to-back ID3 tags at the current position and leaves the input just past all of
     * them. Only the first tag is decoded; later tags are skipped but still counted. The scratch
     * buffer in target must hold at least 10 bytes, which the kind 17 constructor gives.
     */
    public Metadata readId3Metadata(f1.ExtractorInput input, FramePredicate framePredicate) throws IOException {
        ParsableByteArray scratch = (ParsableByteArray) this.target;
        Metadata metadata = null;
        int totalLength = 0;
        while (true) {
            try {
                // A short read while peeking a 10-byte header means no further tag, so the loop
                // ends quietly instead of failing.
                input.peekFully(scratch.a_3, 0, 10, false);
            }
            catch (EOFException unused) {
                break;
            }
            scratch.G(0);
            // "ID3" tag header
            if (scratch.x() != 4801587) {
                break;
            }
            // Skips 3 bytes so the next read starts at the size field.
            scratch.H(3);
            int tagBodyLength = scratch.u();
            // The total tag length counts the 10-byte header too. For example, a body of 100 gives
            // a tag of 110.
            int tagLength = tagBodyLength + 10;
            if (metadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(scratch.a_3, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, tagBodyLength, false);
                metadata = new x1.Id3Decoder(framePredicate).decode(tagLength, tagData);
            }
            else {
                input.skipFully(tagBodyLength, false);
            }
            totalLength += tagLength;
        }
        // Peeking does not advance the input, so the peek position is reset and the summed length
        // is skipped for real. For example, tags with bodies 100 and 50 skip 110 + 60 = 170 bytes.
        input.peekPosition = 0;
        input.skipFully(totalLength, false);
        return metadata;
    }

    /**
     * Sets only kind and leaves target null.
     */
    public b_2(int i, boolean z) {
        this.kind = i;
    }

    public b_2(Context context, String str) {
        this.kind = 16;
        String decoded;
        String resolve = p3.KeyStringResolver.resolve(context, str, "agc_plugin_", "crypto");
        if (resolve != null) {
            try {
                decoded = new String(HexUtils.hexToBytes(resolve), "utf-8");
            }
            catch (UnsupportedEncodingException | IllegalArgumentException e) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.getMessage());
                decoded = null;
            }
        }
        else {
            decoded = null;
        }
        // The helper is chosen by whether the resolved hex decodes to a non-empty string and the
        // API is 26 or higher. A decode failure falls through to n.
        if (!TextUtils.isEmpty(decoded) && Build.VERSION.SDK_INT >= 26) {
            this.target = new C0.CryptoHelper(context, str);
        }
        else {
            this.target = new n(context, str);
        }
    }

    /**
     * Builds a config from a JSON stream. A null, unreadable or invalid stream leaves an empty
     * object, so every later getString returns its default.
     */
    public b_2(InputStream inputStream, String str) {
        this.kind = 15;
        JSONObject readStream = null;
        if (inputStream != null) {
            // The JSONException message is the default because only the IOException path replaces
            // it.
            String message = "JSONException when reading the 'Config' from InputStream.";
            try {
                readStream = new JSONObject(b0.StatLogger.readFully(inputStream));
            }
            catch (IOException unused) {
                message = "IOException when reading the 'Config' from InputStream.";
            }
            catch (JSONException unused) {
            }
            if (readStream == null) {
                Log.e("InputStreamReader", message);
            }
        }
        if (readStream == null) {
            readStream = new JSONObject();
        }
        JSONObject config = readStream;
        this.target = config;

        JSONObject appInfo;
        try {
            // Picks the appInfos entry whose package_name equals str. With no match the config is
            // kept as read. A missing appInfos array is only logged.
            JSONArray appInfosArray = config.getJSONArray("appInfos");
            int index = 0;
            while (true) {
                if (index >= appInfosArray.length()) {
                    appInfo = null;
                    break;
                }
                appInfo = appInfosArray.getJSONObject(index);
                if (appInfo.getString("package_name").equals(str)) {
                    break;
                }
                index++;
            }
            if (appInfo == null) {
                return;
            }
            // An unparsable or missing version counts as 0.0, which matches neither branch below,
            // so nothing is merged.
            String configVersion = getString("/configuration_version", "");
            BigDecimal bigDecimal = new BigDecimal("0.0");
            try {
                bigDecimal = BigDecimal.valueOf(Double.parseDouble(configVersion));
            }
            catch (NumberFormatException unused) {
                Log.d("InputStreamReader", "configuration_version to double error");
            }
            // compareTo ignores scale, so "2", "2.0" and "2.00" all take this branch. Only exactly
            // 2.0 copies app_id into client.
            if (bigDecimal.compareTo(new BigDecimal("2.0")) == 0) {
                config.getJSONObject("client").put("app_id", appInfo.getString("app_id"));
                return;
            }
            // From 3.0 up, every key of the chosen entry except package_name is merged into the
            // root. Nested objects are merged into existing objects rather than replacing them.
            if (bigDecimal.compareTo(new BigDecimal("3.0")) >= 0) {
                Iterator<String> keys = appInfo.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    if (!"package_name".equals(next)) {
                        putJsonRecursive(next, appInfo.get(next), config);
                    }
                }
                return;
            }
            return;
        }
        catch (JSONException unused2) {
            Log.d("InputStreamReader", "JSONException when reading the 'appInfos' from InputStream.");
        }
    }

    public b_2(Resources resources) {
        this.kind = 7;
        // getClass throws NullPointerException on null resources before they are stored.
        resources.getClass();
        this.target = resources;
    }

    public b_2(com.google.android.exoplayer2.audio.e_2 audioAttributesConfig) {
        this.kind = 4;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(audioAttributesConfig.b).setFlags(audioAttributesConfig.c).setUsage(audioAttributesConfig.d);
        int sdkInt = Util.a_3;
        // The extra attribute from field e is set only from API 29, and the one from f only from
        // API 32.
        if (sdkInt >= 29) {
            com.google.android.exoplayer2.audio.c_2.a(builder, audioAttributesConfig.e);
        }
        if (sdkInt >= 32) {
            com.google.android.exoplayer2.audio.d.a(builder, audioAttributesConfig.f);
        }
        this.target = builder.build();
    }

    public b_2(int i) {
        this.kind = i;
        // Kind 17 gets the 10-byte scratch buffer that readId3Metadata needs. Kinds without a case
        // start with a null target; for kind 1, insertSorted creates the list later.
        switch (i) {
            case 3:
                this.target = new IndexListener();
                return;
            case 17:
                this.target = new ParsableByteArray(10);
                return;
            default:
                this.target = null;
                return;
        }
    }
}
