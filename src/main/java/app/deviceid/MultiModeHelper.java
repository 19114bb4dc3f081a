package app.deviceid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.google.android.datatransport.Priority;
import com.google.android.exoplayer2.util.B;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.online.common.utils.DebugLog;
import com.online.im.utils.TxImMessageUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import helpers.ScheduleCallback;
import helpers.ScheduleTask;

import heytapid.HeytapIdProxy;
import heytapid.HeytapIdService;

import openid.OpenIdProxy;
import openid.OpenIdService;

import scheduling.EventScheduler;

import subtitle.CueBuilder;
import subtitle.CueSource;
import subtitle.SubtitleCue;

import transport.PayloadEncoding;
import transport.TransportEvent;

import transportruntime.EventBuilder;
import transportruntime.EventRecord;
import transportruntime.EventSink;
import transportruntime.PayloadBytes;
import transportruntime.TransportContextBase;
import transportruntime.TransportContextBuilder;
import transportruntime.TransportContextImpl;
import transportruntime.TransportRuntimeImpl;

import ttml.DisplayRegion;
import ttml.RemovalSpan;
import ttml.TimedNode;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * This class plays four unrelated roles over the same six fields, chosen by mode: 0 and 3 query a
 * bound ID service, 1 logs transport events, 2 serves timed cues, and 4 chains IM message sends.
 * Each method casts the fields as its own mode expects, so calling it in another mode throws
 * ClassCastException.
 */
public final class MultiModeHelper implements CueSource, V2TIMSendCallback {
    public final int mode;
    public Object primary;
    public Serializable name;
    public Object extra;
    public final Object shared;
    public final Object guard;

    /**
     * Only 0 and 3 give a connection whose proxy type matches getOaid. For example, 1 would get an
     * OpenIdProxy, but getOaid's default branch casts to HeytapIdProxy.
     */
    public MultiModeHelper(int i) {
        mode = i;
        switch (i) {
            case 3:
                primary = null;
                name = null;
                extra = null;
                shared = new Object();
                // The mode 9 connection builds a HeytapIdProxy, matching the default branch of
                // getOaid.
                guard = new DeviceIdServiceConnection(9, this);
                return;
            default:
                primary = null;
                name = null;
                extra = null;
                shared = new Object();
                guard = new DeviceIdServiceConnection(0, this);
                return;
        }
    }

    public MultiModeHelper(TransportContextBase transportContext, PayloadEncoding encoding, ScheduleCallback transformer, EventSink eventSink) {
        this.mode = 1;
        this.primary = transportContext;
        // logEvent throws if the name is null, so this fixed name must stay set.
        this.name = "FCM_CLIENT_EVENT_LOGGING";
        this.extra = encoding;
        this.shared = transformer;
        this.guard = eventSink;
    }

    public MultiModeHelper(TimedNode timedNode, HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.mode = 2;
        this.primary = timedNode;
        this.shared = hashMap2;
        this.guard = hashMap3;
        // Only the first map is wrapped read-only. The other two are kept as given, so later
        // changes to them show up in getCues.
        this.extra = Collections.unmodifiableMap(hashMap);
        TreeSet treeSet = new TreeSet();
        int i = 0;
        // The TreeSet sorts and removes duplicates, so the array is ascending. For example, times
        // {5, 2, 5} become [2, 5]. getNextEventTimeIndex depends on this order.
        timedNode.collectEventTimes(treeSet, false);
        long[] jArr = new long[treeSet.size()];
        Iterator it = treeSet.iterator();
        while (it.hasNext()) {
            Long l = (Long) it.next();
            jArr[i] = l.longValue();
            i++;
        }
        this.name = jArr;
    }

    /**
     * name is used only in log lines, primary is the message list, and shared is the completion
     * runnable, which may be null.
     */
    public MultiModeHelper(TxImMessageUtil txImMessageUtil, String str, List list, V2TIMMessage v2TIMMessage, Runnable runnable) {
        this.mode = 4;
        this.guard = txImMessageUtil;
        this.name = str;
        this.primary = list;
        this.extra = v2TIMMessage;
        this.shared = runnable;
    }

    /**
     * A connection must already have delivered the service. If primary is null, proxy.getClass()
     * throws NullPointerException. The package name and signature hash are worked out on the first
     * call and cached in name and extra.
     */
    public String getOaid(Context context) throws RemoteException {
        switch (mode) {
            default:
                // An empty name falls back to this app's package, so unless a name was set, the
                // signature hashed below is this app's.
                if (TextUtils.isEmpty((String) name)) {
                    name = context.getPackageName();
                }
                if (TextUtils.isEmpty((String) extra)) {
                    Signature[] signatureArr = null;
                    try {
                        // 64 is PackageManager.GET_SIGNATURES. If the package is missing, the hash
                        // stays null and null is written to the parcel.
                        signatureArr = context.getPackageManager().getPackageInfo((String) name, 64).signatures;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    String str = null;
                    if (signatureArr != null && signatureArr.length > 0) {
                        byte[] byteArray = signatureArr[0].toByteArray();
                        try {
                            // Only the first signature is hashed. A SHA-1 digest of 20 bytes gives
                            // 40 lowercase hex characters.
                            MessageDigest instance = MessageDigest.getInstance("SHA1");
                            if (instance != null) {
                                byte[] digest = instance.digest(byteArray);
                                StringBuilder sb = new StringBuilder();
                                for (byte b : digest) {
                                    // OR-ing with 256 always yields three hex digits, so
                                    // substring(1, 3) keeps two, with any leading zero. For
                                    // example, byte 0x0A becomes 0x10A, then "10a", then "0a".
                                    sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                                }
                                str = sb.toString();
                            }
                        } catch (NoSuchAlgorithmException e2) {
                            e2.printStackTrace();
                        }
                    }
                    extra = str;
                }
                HeytapIdService service = (HeytapIdService) primary;
                String str2 = (String) name;
                String str3 = (String) extra;
                HeytapIdProxy proxy = (HeytapIdProxy) service;
                proxy.getClass();
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The request is the interface token, then package name, hash and the fixed
                    // "OUID" string. Transaction code 1 with flags 0 waits for the reply.
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    obtain.writeString("OUID");
                    proxy.remote.transact(1, obtain, obtain2, 0);
                    // A service-side exception is rethrown here, before the reply string is read.
                    obtain2.readException();
                    String readString = obtain2.readString();
                    // A null or empty reply is returned as "", so callers never get null.
                    if (TextUtils.isEmpty(readString)) {
                        return "";
                    }
                    return readString;
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            // These are the same steps as the default branch, but the service goes through
            // OpenIdProxy, matching the mode 0 connection.
            case 0:
                if (TextUtils.isEmpty((String) name)) {
                    name = context.getPackageName();
                }
                if (TextUtils.isEmpty((String) extra)) {
                    Signature[] signatureArr2 = null;
                    try {
                        signatureArr2 = context.getPackageManager().getPackageInfo((String) name, 64).signatures;
                    } catch (PackageManager.NameNotFoundException e3) {
                        e3.printStackTrace();
                    }
                    String str4 = null;
                    if (signatureArr2 != null && signatureArr2.length > 0) {
                        byte[] byteArray2 = signatureArr2[0].toByteArray();
                        try {
                            MessageDigest instance2 = MessageDigest.getInstance("SHA1");
                            if (instance2 != null) {
                                byte[] digest2 = instance2.digest(byteArray2);
                                StringBuilder sb2 = new StringBuilder();
                                for (byte b2 : digest2) {
                                    sb2.append(Integer.toHexString(b2 & 255 | 256).substring(1, 3));
                                }
                                str4 = sb2.toString();
                            }
                        } catch (NoSuchAlgorithmException e4) {
                            e4.printStackTrace();
                        }
                    }
                    extra = str4;
                }
                OpenIdService service2 = (OpenIdService) primary;
                String str5 = (String) name;
                String str6 = (String) extra;
                OpenIdProxy proxy2 = (OpenIdProxy) service2;
                proxy2.getClass();
                Parcel obtain3 = Parcel.obtain();
                Parcel obtain4 = Parcel.obtain();
                try {
                    obtain3.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain3.writeString(str5);
                    obtain3.writeString(str6);
                    obtain3.writeString("OUID");
                    proxy2.remote.transact(1, obtain3, obtain4, 0);
                    obtain4.readException();
                    String readString2 = obtain4.readString();
                    if (TextUtils.isEmpty(readString2)) {
                        return "";
                    }
                    return readString2;
                } finally {
                    obtain4.recycle();
                    obtain3.recycle();
                }
        }
    }

    /**
     * Mode 1 only. The null checks throw before anything is scheduled. The event is rebuilt with
     * the runtime's clocks and handed to the scheduler's executor, so this method returns before
     * delivery.
     */
    public void logEvent(TransportEvent event) {
        ScheduleCallback callback = new ScheduleCallback(7);
        TransportContextBase transportContext = (TransportContextBase) this.primary;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else if (((String) this.name) == null) {
            throw new NullPointerException("Null transportName");
        } else if (((ScheduleCallback) this.shared) == null) {
            throw new NullPointerException("Null transformer");
        } else if (((PayloadEncoding) this.extra) != null) {
            TransportRuntimeImpl runtime = (TransportRuntimeImpl) ((EventSink) this.guard);
            runtime.getClass();
            // The copied context keeps the backend name and extras, but always uses
            // Priority.DEFAULT.
            Priority priority = Priority.DEFAULT;
            TransportContextBuilder contextBuilder = TransportContextBase.builder();
            TransportContextImpl contextImpl = (TransportContextImpl) transportContext;
            contextBuilder.setBackendName(contextImpl.backendName);
            contextBuilder.setPriority(priority);
            contextBuilder.extras = contextImpl.extras;
            TransportContextImpl prioritizedContext = contextBuilder.build();
            EventBuilder eventBuilder = new EventBuilder();
            eventBuilder.autoMetadata = new HashMap();
            eventBuilder.eventMillis = runtime.eventClock.getTime();
            eventBuilder.uptimeMillis = runtime.uptimeClock.getTime();
            eventBuilder.transportName = (String) this.name;
            // The event payload must be a MessagingClientEventExtension; it is serialized with
            // toByteArray and the configured encoding.
            eventBuilder.setEncodedPayload(new PayloadBytes((PayloadEncoding) this.extra, ((MessagingClientEventExtension) event.payload).toByteArray()));
            eventBuilder.code = null;
            EventRecord eventRecord = eventBuilder.build();
            EventScheduler scheduler = (EventScheduler) runtime.scheduler;
            scheduler.getClass();
            scheduler.executor.execute(new ScheduleTask(1, scheduler, prioritizedContext, callback, eventRecord));
        } else {
            throw new NullPointerException("Null encoding");
        }
    }

    /**
     * Mode 2 only. Image cues come first, then one text cue per region in TreeMap key order. An
     * image whose id has no string in guard is skipped. A region id missing from shared throws
     * NullPointerException at getClass().
     */
    @Override // subtitle.CueSource
    public List getCues(long j) {
        ArrayList arrayList = new ArrayList();
        TimedNode root = (TimedNode) this.primary;
        root.collectImageRegions(j, root.regionId, arrayList);
        TreeMap treeMap = new TreeMap();
        root.collectRegionText(j, false, root.regionId, treeMap);
        Map map = (Map) this.extra;
        Map map2 = (Map) this.shared;
        root.applyRegionStyles(j, map, map2, root.regionId, treeMap);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            String str = (String) ((Map) this.guard).get(pair.second);
            if (str == null) {
                continue;
            } else {
                // Flag 0 is Base64.DEFAULT. Bad Base64 throws IllegalArgumentException, while
                // bytes that decode but are not an image give a null bitmap.
                byte[] decode = Base64.decode(str, 0);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                DisplayRegion region = (DisplayRegion) map2.get(pair.first);
                region.getClass();
                arrayList2.add(new SubtitleCue(null, null, null, decodeByteArray, region.line, 0, region.lineAnchor, region.position, 0, Integer.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, -16777216, region.verticalType, 0.0f));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
            DisplayRegion region2 = (DisplayRegion) map2.get(entry.getKey());
            region2.getClass();
            CueBuilder cueBuilder = (CueBuilder) entry.getValue();
            CharSequence charSequence = cueBuilder.text;
            charSequence.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder) charSequence;
            // Text under RemovalSpan is cut out before the whitespace passes, so the gaps it
            // leaves are cleaned up too.
            for (RemovalSpan span : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), RemovalSpan.class)) {
                spannableStringBuilder.replace(spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), "");
            }
            // The passes below turn "  a  \n  b " into "a\nb". This first pass collapses each run
            // of spaces to the last one, e.g. "a   b" becomes "a b". The loop re-reads length
            // after every delete.
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int i2 = i + 1;
                    int i3 = i2;
                    while (i3 < spannableStringBuilder.length() && spannableStringBuilder.charAt(i3) == ' ') {
                        i3++;
                    }
                    int i4 = i3 - i2;
                    if (i4 > 0) {
                        spannableStringBuilder.delete(i, i4 + i);
                    }
                }
            }
            // Runs are already single, so removing one leading space is enough.
            if (spannableStringBuilder.length() > 0) {
                if (spannableStringBuilder.charAt(0) == ' ') {
                    spannableStringBuilder.delete(0, 1);
                }
            }
            // Drops a space that directly follows a newline.
            for (int i5 = 0; i5 < spannableStringBuilder.length() - 1; i5++) {
                if (spannableStringBuilder.charAt(i5) == '\n') {
                    int i6 = i5 + 1;
                    if (spannableStringBuilder.charAt(i6) == ' ') {
                        spannableStringBuilder.delete(i6, i5 + 2);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Drops a space that directly precedes a newline. This runs after the trailing-space
            // trim, so "a \n" ends up as "a\n".
            for (int i7 = 0; i7 < spannableStringBuilder.length() - 1; i7++) {
                if (spannableStringBuilder.charAt(i7) == ' ') {
                    int i8 = i7 + 1;
                    if (spannableStringBuilder.charAt(i8) == '\n') {
                        spannableStringBuilder.delete(i7, i8);
                    }
                }
            }
            // Only one trailing newline is removed.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Layout always comes from the region and overrides whatever the builder held.
            cueBuilder.line = region2.line;
            cueBuilder.lineType = region2.lineType;
            cueBuilder.lineAnchor = region2.lineAnchor;
            cueBuilder.position = region2.position;
            cueBuilder.size = region2.width;
            cueBuilder.textSize = region2.textSize;
            cueBuilder.textSizeType = region2.textSizeType;
            cueBuilder.verticalType = region2.verticalType;
            arrayList2.add(cueBuilder.build());
        }
        return arrayList2;
    }

    @Override // subtitle.CueSource
    public long getEventTime(int i) {
        return ((long[]) this.name)[i];
    }

    @Override // subtitle.CueSource
    public int getEventTimeCount() {
        return ((long[]) this.name).length;
    }

    /**
     * Returns -1 when the index from B.b lies past the last event time.
     */
    @Override // subtitle.CueSource
    public int getNextEventTimeIndex(long j) {
        long[] jArr = (long[]) this.name;
        int b = B.b(jArr, j, false);
        if (b < jArr.length) {
            return b;
        }
        return -1;
    }

    /**
     * Mode 4. A failed send still advances the index and sends the next message, so one error does
     * not stop the chain. The completion runnable runs once the index reaches the list size.
     */
    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onError(int i, String str) {
        StringBuilder sb = new StringBuilder("sendCustomMessage----结束error----> ");
        Object obj = this.name;
        sb.append((String) obj);
        sb.append("----code---->");
        sb.append(i);
        sb.append("----desc-->");
        sb.append(str);
        DebugLog.e("腾讯IM", sb.toString());
        TxImMessageUtil txImMessageUtil = (TxImMessageUtil) this.guard;
        // The index lives on the util and is shared by the whole chain. Each callback advances it
        // once, whether the send succeeded or failed.
        TxImMessageUtil.setMultiMsgIndex(txImMessageUtil, TxImMessageUtil.getMultiMsgIndex(txImMessageUtil) + 1);
        if (TxImMessageUtil.getMultiMsgIndex(txImMessageUtil) < ((List) this.primary).size()) {
            TxImMessageUtil.sendNextMessage2(txImMessageUtil, (List) this.primary, (V2TIMMessage) this.extra, (Runnable) this.shared);
            return;
        }
        DebugLog.e("腾讯IM", "sendCustomMessage----全部完成----> ");
        Runnable runnable = (Runnable) this.shared;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onProgress(int i) {
    }

    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onSuccess(Object obj) {
        V2TIMMessage v2TIMMessage = (V2TIMMessage) obj;
        DebugLog.e("腾讯IM", "sendNextMessage----结束ok----> " + ((String) this.name));
        TxImMessageUtil txImMessageUtil = (TxImMessageUtil) this.guard;
        TxImMessageUtil.setMultiMsgIndex(txImMessageUtil, TxImMessageUtil.getMultiMsgIndex(txImMessageUtil) + 1);
        if (TxImMessageUtil.getMultiMsgIndex(txImMessageUtil) < ((List) this.primary).size()) {
            TxImMessageUtil.sendNextMessage2(txImMessageUtil, (List) this.primary, (V2TIMMessage) this.extra, (Runnable) this.shared);
            return;
        }
        DebugLog.e("腾讯IM", "sendNextMessage----全部完成----> ");
        Runnable runnable = (Runnable) this.shared;
        if (runnable != null) {
            runnable.run();
        }
    }
}
