package app.service;

import listener.SimpleConfirmClickListener;

import openid.AgentIntroductionAdapter;
import openid.BankCardAdapter;
import openid.OpenIdResult;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.camera.core.impl.CamcorderProfileProvider;
import androidx.camera.core.impl.CamcorderProfileProxy;
import androidx.camera.core.impl.utils.futures.g_2;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.media.TaggedHolder;
import app.util2.CommonUtil;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.load.resource.bitmap.s_2;
import com.bumptech.glide.load.resource.bitmap.t_2;
import com.google.common.reflect.n;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.online.common.utils.DebugLog;
import com.online.im.event.ImMessagePromptEvent;
import com.online.im.utils.ImMessageUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;

import extractor.DummyTrackOutput;
import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import identity.IdProvider;

import loader.Loadable;

import mediacodec.CodecAdapter;
import mediacodec.CodecAdapterFactory;
import mediacodec.CodecConfiguration;

import payload.DeviceReportResult;
import payload.EventPayload;

import reflection.ActivityThreadHelper;

import ui.ActivityUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.OnRenameListener;

/**
 * One object implements many unrelated callbacks, so getInstance shares a single instance across
 * all of them.
 */
public final class ServiceHelper implements Loadable, IdProvider, CamcorderProfileProvider, t_2, SimpleConfirmClickListener, ExtractorOutput, ITUINotification, V2TIMValueCallback,
        OnRenameListener, CodecAdapterFactory {
    public static TaggedHolder dataReporter;
    public static ServiceHelper instance;
    public static ServiceHelper secondaryInstance;

    /**
     * A null or empty array counts as granted. Checks run against the application context, so any
     * context can be passed.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
        String str = configuration.codecInfo.name;
        String str2 = "createCodec:" + str;
        // Each c call is paired with a w call after the step it wraps.
        com.google.android.exoplayer2.util.a.c(str2);
        MediaCodec mediaCodec = MediaCodec.createByCodecName(str);
        com.google.android.exoplayer2.util.a.w();
        return mediaCodec;
    }

    public static ServiceHelper getInstance() {
        if (instance == null) {
            synchronized (ServiceHelper.class) {
                if (instance == null) {
                    instance = new ServiceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * From API 33 media access is split by type: 1 is images, 2 is video, 3 is audio, and anything
     * else needs both images and video. Below API 33 the type is ignored.
     */
    public static boolean hasMediaPermission(int i, Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            return i == 1 ? hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"}) : i == 2 ? hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"}) : i == 3 ? hasPermissions(context, new String[]{"android.permission.READ_MEDIA_AUDIO"}) : hasPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"}) && hasPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
        }
        return hasPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
    }

    public static void requestMediaPermission(Fragment fragment, String[] strArr, PermissionCallback2 permissionCallback2) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(strArr);
        // A destroyed activity or a fragment that isn't a PictureCommonFragment returns without
        // calling the callback at all.
        if (ActivityUtils.isDestroyed(fragment.getActivity()) || !(fragment instanceof PictureCommonFragment)) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            for (String str : (String[]) it.next()) {
                // 0 is PackageManager.PERMISSION_GRANTED, so only missing permissions are
                // collected.
                if (ContextCompat.checkSelfPermission(activity, str) != 0) {
                    arrayList2.add(str);
                }
            }
        }
        if (arrayList2.size() > 0) {
            ((PictureCommonFragment) fragment).setPermissionsResultAction(permissionCallback2);
            String[] strArr2 = new String[arrayList2.size()];
            arrayList2.toArray(strArr2);
            fragment.requestPermissions(strArr2, 10086);
            ActivityCompat.requestPermissions(activity, strArr2, 10086);
            return;
        }
        // Everything is already granted, so the callback runs synchronously on the caller's
        // thread.
        permissionCallback2.onGranted();
    }

    @Override
    public void a(Object obj, MediaMetadataRetriever mediaMetadataRetriever) {
        mediaMetadataRetriever.setDataSource(new s_2((ByteBuffer) obj));
    }

    @Override
    public void d(MediaExtractor mediaExtractor, Object obj) throws IOException {
        mediaExtractor.setDataSource(new s_2((ByteBuffer) obj));
    }

    @Override
    public CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(configuration);
            String str = "configureCodec";
            com.google.android.exoplayer2.util.a.c(str);
            // A flags value of 0 configures the codec as a decoder.
            mediaCodec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
            com.google.android.exoplayer2.util.a.w();
            com.google.android.exoplayer2.util.a.c("startCodec");
            mediaCodec.start();
            com.google.android.exoplayer2.util.a.w();
            return new n(mediaCodec);
        } catch (IOException | RuntimeException e) {
            // Releases a codec that was created but failed to configure or start, then rethrows
            // the original exception.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    @Override
    public void endTracks() {
    }

    /**
     * No camcorder profiles are offered; get returns null to match hasProfile.
     */
    @Override
    public CamcorderProfileProxy get(int i) {
        return null;
    }

    @Override
    public boolean hasProfile(int i) {
        return false;
    }

    public boolean collectLogSuccess(String logs) {
        try {
            TaggedHolder reporter = dataReporter;
            boolean success = false;
            if (!CommonUtil.isBlank(logs)) {
                // Any exception from logCollect is swallowed and leaves the result false. Blank
                // logs are never sent.
                BugTrackMessageService bugTrackService = (BugTrackMessageService) reporter.first;
                if (bugTrackService != null) {
                    String decryptBase64 = null;
                    try {
                        decryptBase64 = bugTrackService.logCollect(CommonUtil.encode(logs));
                    } catch (Throwable throwable) {
                    }
                    if (!CommonUtil.isBlank(decryptBase64)) {
                        // The reply must carry a Boolean "success"; a JSONException escapes
                        // unchecked through sneakyThrow.
                        success = (Boolean) new JSONObject(decryptBase64).get("success");
                    }
                }
            }
            return success;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void load() throws IOException {
        // The outer lock lets only one thread compute the value. The inner lock guards reads and
        // writes of j and k.
        synchronized (com.google.android.exoplayer2.util.a.h) {
            Object lock = com.google.android.exoplayer2.util.a.i;
            synchronized (lock) {
                if (com.google.android.exoplayer2.util.a.j) {
                    return;
                }
            }
            // This runs outside the inner lock, so j becomes true only after k holds the computed
            // value.
            long proxy1 = com.google.android.exoplayer2.util.a.a();
            synchronized (lock) {
                com.google.android.exoplayer2.util.a.k = proxy1;
                com.google.android.exoplayer2.util.a.j = true;
            }
        }
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onNotifyEvent(String key, String subKey, Map param) {
        DebugLog.e("腾讯IM", "自定义消息--->用户加入---userId-->" + param.get("user_id"));
        ImMessageUtil.getInstance().setCallJoinId((String) param.get("user_id"));
    }

    @Override
    public void onSuccess(Object name) {
        // Only the first message in the list is announced; a null or empty list posts nothing.
        List<V2TIMMessage> list = (List) name;
        if (list != null && !list.isEmpty()) {
            V2TIMMessage message = list.get(0);
            String sender = message.getSender();
            String msgID = message.getMsgID();
            EventBus.getDefault().post(new ImMessagePromptEvent(sender, msgID, message.isSelf()));
        }
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }

    @Override
    public String rename(String name) {
        // Keeps the part after the last slash and replaces every ".jpg", e.g. "/a/b/img.jpg"
        // becomes "img_c.jpg". A name without a slash is kept whole.
        return name.substring(name.lastIndexOf("/") + 1).replace(".jpg", "_c.jpg");
    }

    @Override
    public TrackOutput track(int i, int i10) {
        // A new DummyTrackOutput on each call discards all sample data.
        return new DummyTrackOutput();
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public String getOaid(Context context) {
        Context context2;
        try {
            // The reflected Method is cached in a static field so the lookup happens once.
            if (ActivityThreadHelper.currentApplicationMethod == null) {
                ActivityThreadHelper.currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                ActivityThreadHelper.currentApplicationMethod.setAccessible(true);
            }
            context2 = (Context) ActivityThreadHelper.currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
            context2 = null;
        }
        // The support check uses the process application from ActivityThread. The caller's context
        // is used only for the query. If reflection fails, the result is null.
        if (context2 == null || !BankCardAdapter.getInstance().isSupported(context2, false)) {
            return null;
        }
        BankCardAdapter helper = BankCardAdapter.getInstance();
        Context applicationContext = context.getApplicationContext();
        AgentIntroductionAdapter cache = helper.cache;
        String oaid = null;
        // With no cache object the result is always null. An expired entry is refetched only when
        // a forced support check passes.
        if (cache != null) {
            if (cache.expiresAt > System.currentTimeMillis()) {
                // cached value is still valid
                oaid = cache.oaid;
            } else if (helper.isSupported(applicationContext, true)) {
                Uri parse = Uri.parse("content://com.meizu.flyme.openidsdk/");
                Cursor cursor = null;
                try {
                    cursor = applicationContext.getContentResolver().query(parse, null, null, new String[]{cache.packageName}, null);
                    if (cursor != null) {
                        OpenIdResult result = BankCardAdapter.parseCursor(cursor);
                        String value = result.value;
                        oaid = value;
                        cache.oaid = value;
                        cache.expiresAt = result.expiresAt;
                        // Any code other than 1000 still stores the returned value and expiry,
                        // then calls invalidate.
                        if (result.code != 1000) {
                            helper.invalidate(applicationContext);
                            if (!helper.isSupported(applicationContext, false)) {
                                boolean forceSupported = helper.isSupported(applicationContext, true);
                                String str4 = "not support, forceQuery isSupported: " + forceSupported;
                            }
                        }
                    } else if (helper.isSupported(applicationContext, false)) {
                        boolean forceSupported = helper.isSupported(applicationContext, true);
                        String str5 = "forceQuery isSupported : " + forceSupported;
                    }
                } catch (Exception e2) {
                    // Errors are swallowed; oaid keeps whatever was assigned before the failure.
                    e2.getMessage();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return oaid;
    }

    public DeviceReportResult reportData(EventPayload eventPayload) throws InterruptedException {
        DataReportResult dataReportResult;
        DeviceReportResult reportResult = null;
        DeviceReportResult response = new DeviceReportResult();
        response.success = false;
        response.resultCode = "";
        response.apseDegrade = "";
        DataReportRequest dataReportRequest = new DataReportRequest();
        // A null payload yields a null request, and reportData then returns null.
        if (eventPayload == null) {
            dataReportRequest = null;
        } else {
            dataReportRequest.os = eventPayload.sdkVersion;
            String str = eventPayload.locale;
            dataReportRequest.rpcVersion = str;
            dataReportRequest.bizType = "1";
            dataReportRequest.bizData = new HashMap();
            dataReportRequest.bizData.put("apdid", eventPayload.appVersion);
            dataReportRequest.bizData.put("apdidToken", eventPayload.model);
            dataReportRequest.bizData.put("umidToken", eventPayload.hardware);
            dataReportRequest.bizData.put("dynamicKey", eventPayload.osVersion);
            dataReportRequest.deviceData = eventPayload.extras;
        }
        TaggedHolder reporter = dataReporter;
        if (dataReportRequest == null) {
            dataReportResult = null;
        } else {
            if (reporter.dataReportService != null) {
                TaggedHolder.lastResult = null;
                // The worker thread is expected to set TaggedHolder.lastResult. It is cleared
                // first so a stale result isn't read.
                new Thread(new g_2(1, reporter, dataReportRequest, false)).start();
                // wait up to 300 seconds for the background request to store its result
                for (int i = 300000; TaggedHolder.lastResult == null && i >= 0; i -= 50) {
                    Thread.sleep(50L);
                }
            }
            // A missing service or a timeout leaves this null, so the method returns null rather
            // than the default response.
            dataReportResult = TaggedHolder.lastResult;
        }
        if (dataReportResult != null) {
            response.success = dataReportResult.success;
            response.resultCode = dataReportResult.resultCode;
            Map map = dataReportResult.resultData;
            if (map != null) {
                response.apdid = (String) map.get("apdid");
                response.apdidToken = (String) map.get("apdidToken");
                response.dynamicKey = (String) map.get("dynamicKey");
                response.timeInterval = (String) map.get("timeInterval");
                response.webrtcUrl = (String) map.get("webrtcUrl");
                response.reserved = "";
                String str2 = (String) map.get("drmSwitch");
                if (CommonUtil.isNotBlank(str2)) {
                    // Character 0 and character 2 are taken, e.g. "1,0" gives primary "1" and
                    // secondary "0". Character 1 is skipped.
                    if (str2.length() >= 1) {
                        response.primarySwitch = str2.charAt(0) + "";
                    }
                    if (str2.length() >= 3) {
                        response.secondarySwitch = str2.charAt(2) + "";
                    }
                }
                // The empty default is replaced only when the key exists, even if its value is
                // null.
                if (map.containsKey("apse_degrade")) {
                    response.apseDegrade = (String) map.get("apse_degrade");
                }
            }
            reportResult = response;
        }
        return reportResult;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased, so nothing is checked at runtime. The RuntimeException return type
        // lets callers write throw.
        throw (T) throwable;
    }
}
