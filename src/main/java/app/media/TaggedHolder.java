package app.media;

import bridge.JsCallback;

import callback.ResultCallback;

import chunk.TrackOutputLookup;

import common.AlbumPickerAdapter;

import extractor.EmptyTrackOutput;
import extractor.UserAgreementSpan;

import files.FileText;

import manifest.StreamManifest;

import playlist.AgeConfirmClickListener;
import playlist.BannerRequestCallback;
import playlist.Playlist;

import provider.ValueProvider;

import report.Reporter;

import rtsp.DynamicHelper;
import rtsp.Headers;
import rtsp.SaveCallback;
import rtsp.SessionDescription;
import rtsp.SessionHeader;
import rtsp.SimpleConfirmClickListener;
import rtsp.TimerSearchResetClickListener;
import rtsp.TimerSearchSureClickListener;
import rtsp.TitleStringArrayCancelClickListener;
import rtsp.TrackTimingParser;

import source.BannerClickListener;
import source.ErrorTask;
import source.LoadData;
import source.LoadErrorTask;
import source.LoadInfo;
import source.MessageHolder;
import source.PeriodId;
import source.PickItemListener;

import tasks.ChatListAdapter;
import tasks.CompletionListener;
import tasks.PendingTask;

import text.CueItem;
import text.PayMethodCloseClickListener;

import upload.LogUploader;

import upstream.AppUpdateClickListener;
import upstream.ContextDataSource;
import upstream.DataSource2;
import upstream.SourceFactory;
import upstream.SourceInputStream;
import upstream.StreamParser;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.Choreographer;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.compat.d;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.collection.FloatFloatPair;
import androidx.dynamicanimation.animation.FrameCallbackScheduler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.graphics.shapes.PointTransformer;
import androidx.lifecycle.Lifecycle;

import cn.qqtheme.framework.widget.WheelView;
import cn.qqtheme.framework.widget.e_2;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.manager.f_2;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.exoplayer2.A0_2;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.h0_2;
import com.google.android.exoplayer2.i0;
import com.google.android.exoplayer2.k0_2;
import com.google.android.exoplayer2.m0;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$RtspPlaybackException;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$RtspUdpUnsupportedTransportException;
import com.google.android.exoplayer2.util.y_2;
import com.google.common.collect.ImmutableList;
import com.mai.oaid.helper.OAIDError;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose holder: {@link #type} selects which role the instance plays and
 * how {@link #first} and {@link #second} are interpreted.
 */
public final class TaggedHolder implements StreamParser, ValueProvider, AgeConfirmClickListener, PayMethodCloseClickListener, ResultCallback, SourceFactory, FutureCallback, FrameCallbackScheduler, PointTransformer, e_2, RequestManagerTreeNode, BannerClickListener, TrackOutputLookup, CompletionListener {

    public static TaggedHolder instance;
    public static DataReportResult reportResult;
    /**
     * Role selector. readOrientation, getEventTimeCount, getCues, getEventTime and
     * getNextEventTimeIndex branch on it: 13 means times in a List, and other values mean a
     * long[]; for orientation, 2 means a ByteBuffer and 3 means an InputStream, and any other
     * value means a file-descriptor rewinder.
     */
    public final int type;
    public Object first;
    /**
     * Besides role data, getUnmodifiableMap and getBackend use this slot as a lazily built cache
     * and treat null as not built.
     */
    public Object second;

    public TaggedHolder(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Stores the arguments in reverse order; the flag only selects this overload.
    public TaggedHolder(int type, Object second, Object first, boolean reversed) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Leaves both slots null so a caller can assign them later through the public fields.
     */
    public TaggedHolder(int type, boolean empty) {
        this.type = type;
    }

    public TaggedHolder(int type) {
        this.type = type;
        // Type 21 captures the calling thread's Choreographer and Looper, so it must be built on a
        // thread that has a looper; postFrameCallback and isCurrentThread use them. Any other type
        // starts an empty mutable map in first, which getUnmodifiableMap later snapshots.
        switch (type) {
            case 21:
                this.first = Choreographer.getInstance();
                this.second = Looper.myLooper();
                return;
            default:
                this.first = new HashMap();
                return;
        }
    }

    public TaggedHolder(TimerSearchSureClickListener timerSearchSureClickListener) {
        // Type 8 is the RTSP response handler: second is the client whose state, session id,
        // pending requests and listeners the response methods read and change.
        this.type = 8;
        this.second = timerSearchSureClickListener;
        this.first = com.google.android.exoplayer2.util.B.n(null);
    }

    public TaggedHolder(FrameLayout frameLayout) {
        this.type = 11;
        this.second = frameLayout;
        // The cast requires the frame's layout params to be MarginLayoutParams; setHeight and
        // setWidth edit this same object and reapply it, so it is not fetched again.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        this.first = marginLayoutParams;
        // Inside a LinearLayout parent, the child's gravity is forced to Gravity.START (8388611).
        if (marginLayoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) marginLayoutParams).gravity = 8388611;
        }
    }

    public TaggedHolder(Context context, int i) {
        this.type = i;
        switch (i) {
            // Type 16 is the device-identifier probe: getOaid and isOaidSupported call hidden
            // methods on this KeyguardManager by reflection, and both treat a null manager as
            // unsupported.
            case 16:
                this.first = context;
                this.second = (KeyguardManager) context.getSystemService("keyguard");
                return;
            // Type 17 keeps the application context rather than the given one, paired with a newly
            // made listener in second.
            case 17:
                AppUpdateClickListener appUpdateClickListener = new AppUpdateClickListener(0);
                this.first = context.getApplicationContext();
                this.second = appUpdateClickListener;
                return;
            // Other types keep the given context and a null second, which getBackend reads as a
            // backend map that has not been built yet.
            default:
                this.second = null;
                this.first = context;
                return;
        }
    }

    public TaggedHolder(IBinder iBinder, Bundle bundle) {
        // Type 19 wraps the binder in a Messenger so sendMessage can post Messages to the remote
        // side; the bundle is stored but sendMessage does not read it.
        this.type = 19;
        this.first = new Messenger(iBinder);
        this.second = bundle;
    }

    public TaggedHolder(Context context, String str) {
        this.type = 0;
        this.first = null;
        this.second = null;
        // The same configuration object, built with str, is passed to both service lookups, so
        // both services share it; first and second end up holding the two service interfaces.
        ab abVar = new ab();
        abVar.a(str);
        com.alipay.android.phone.mrpc.core.h_2 rpcFactory = new com.alipay.android.phone.mrpc.core.h_2(context);
        this.first = (BugTrackMessageService) rpcFactory.a(BugTrackMessageService.class, abVar);
        this.second = (DataReportService) rpcFactory.a(DataReportService.class, abVar);
    }

    public TaggedHolder(DynamicHelper dynamicHelper, List list) {
        // Type 10 carries play timing: first is the parsed range and second an immutable copy of
        // the per-track timings, so later edits to the caller's list do not reach onPlayResponse.
        this.type = 10;
        this.first = dynamicHelper;
        this.second = ImmutableList.copyOf(list);
    }

    /** Handles one received RTSP message: either a response to a pending request or a request from the server. */
    public static void handleRtspResponse(TaggedHolder taggedHolder, List list) {
        TimerSearchSureClickListener timerSearchSureClickListener = (TimerSearchSureClickListener) taggedHolder.second;
        TimerSearchSureClickListener.dumpMessage(timerSearchSureClickListener, list);
        Pattern requestPattern = TitleStringArrayCancelClickListener.requestPattern;
        // A first line that does not match the status-line pattern is treated as a request sent by
        // the server, not as a response.
        if (!TitleStringArrayCancelClickListener.statusPattern.matcher((CharSequence) list.get(0)).matches()) {
            // Requests from the server are answered with 405 Method Not Allowed.
            Matcher matcher = TitleStringArrayCancelClickListener.requestPattern.matcher((CharSequence) list.get(0));
            com.google.android.exoplayer2.util.a.g(matcher.matches());
            String methodValue = matcher.group(1);
            TitleStringArrayCancelClickListener.parseMethod(methodValue);
            String uriValue = matcher.group(2);
            Uri.parse(uriValue);
            // Headers run from the line after the request line up to the first empty line;
            // whatever follows that line is the body.
            int indexOf = list.indexOf("");
            com.google.android.exoplayer2.util.a.g(indexOf > 0);
            List headerLines = list.subList(1, indexOf);
            AlbumPickerAdapter headersBuilder = new AlbumPickerAdapter(7);
            headersBuilder.addAll(headerLines);
            Headers requestHeaders = headersBuilder.build();
            new com.google.common.base.j_2(TitleStringArrayCancelClickListener.lineSeparator).b(list.subList(indexOf + 1, list.size()));
            String cSeqValue = requestHeaders.get("CSeq");
            // Integer.parseInt throws NumberFormatException if CSeq is missing or not numeric;
            // this branch is outside the try below, so that exception reaches the caller.
            int cSeq = Integer.parseInt(cSeqValue);
            MessageHolder sender = timerSearchSureClickListener.sender;
            TimerSearchSureClickListener client = (TimerSearchSureClickListener) sender.second;
            // The 405 reply echoes the server's CSeq and carries the client's user agent and
            // session id, with an empty body, and goes straight onto the client's channel.
            ImmutableList responseLines = TitleStringArrayCancelClickListener.serializeResponse(new MessageHolder(405, new AlbumPickerAdapter(client.userAgent, client.sessionId, cSeq).build(), ""));
            TimerSearchSureClickListener.dumpMessage(client, responseLines);
            client.channel.send(responseLines);
            // The outgoing sequence counter is moved past the server's CSeq so later requests do
            // not reuse it: with counter 3 and server CSeq 7 the counter becomes 8, and with
            // server CSeq 1 it stays 3.
            sender.number = Math.max(sender.number, cSeq + 1);
            return;
        }
        MessageHolder response = TitleStringArrayCancelClickListener.parseResponse(list);
        Headers headers = (Headers) response.first;
        String cSeqValue = headers.get("CSeq");
        com.google.android.exoplayer2.util.a.l(cSeqValue);
        int right = Integer.parseInt(cSeqValue);
        // Responses are paired with requests by CSeq; a response with no pending request, such as
        // a duplicate or an unknown number, is ignored.
        SimpleConfirmClickListener request = (SimpleConfirmClickListener) TimerSearchSureClickListener.pendingRequests(timerSearchSureClickListener).get(right);
        if (request == null) {
            return;
        }
        // The request is removed before it is handled, so a repeated response with the same CSeq
        // finds nothing and is dropped.
        TimerSearchSureClickListener.pendingRequests(timerSearchSureClickListener).remove(right);
        int i2 = response.number;
        int i3 = request.method;
        try {
            // The status code picks the branch; for 200, the method code of the matched request
            // then picks the follow-up step.
            switch (i2) {
                case 200:
                    switch (i3) {
                        // These request methods need no follow-up on success.
                        case 1:
                        case 3:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                            return;
                        // A successful reply to method 10 must carry both Session and Transport;
                        // without either, the ParserException below turns into a playback error.
                        case 10:
                            String session = headers.get("Session");
                            String transport = headers.get("Transport");
                            if (session == null || transport == null) {
                                throw ParserException.b(null, "Missing mandatory session or transport header");
                            }
                            SessionHeader sessionHeader = TitleStringArrayCancelClickListener.parseSessionHeader(session);
                            taggedHolder.onSetupResponse(new AlbumPickerAdapter(12, sessionHeader));
                            return;
                        case 2:
                            // The body is parsed as a session description and wrapped in a type-9
                            // holder, with the headers in first and the description in second, as
                            // onDescribeResponse expects.
                            taggedHolder.onDescribeResponse(new TaggedHolder(9, headers, SaveCallback.parse((String) response.second)));
                            return;
                        case 4:
                            // The Public header lists the methods the server supports;
                            // sendDescribeRequest checks that list before going on.
                            taggedHolder.sendDescribeRequest(new AlbumPickerAdapter(TitleStringArrayCancelClickListener.parsePublicHeader(headers.get("Public"))));
                            return;
                        case 5:
                            taggedHolder.resumePlayback();
                            return;
                        case 6:
                            // A missing Range header falls back to the default timing, and an
                            // RTP-Info header that fails to parse falls back to an empty
                            // track-timing list, so neither stops playback from starting.
                            String range = headers.get("Range");
                            DynamicHelper timing = range == null ? DynamicHelper.defaultTiming : DynamicHelper.parse(range);
                            ImmutableList trackTimings;
                            try {
                                String rtpInfo = headers.get("RTP-Info");
                                trackTimings = rtpInfo == null ? ImmutableList.of() : TrackTimingParser.parse(TimerSearchSureClickListener.getUri(timerSearchSureClickListener), rtpInfo);
                            } catch (ParserException e3) {
                                trackTimings = ImmutableList.of();
                            }
                            taggedHolder.onPlayResponse(new TaggedHolder(timing, trackTimings));
                            return;
                        default:
                            // This IllegalStateException is not one of the exceptions caught
                            // below, so it reaches the caller.
                            throw new IllegalStateException();
                    }
                case 301:
                case 302:
                    // A redirect resets the client state unless that state is already -1; a
                    // missing Location header ends the session with an error.
                    if (TimerSearchSureClickListener.getState(timerSearchSureClickListener) != -1) {
                        TimerSearchSureClickListener.resetState(timerSearchSureClickListener);
                    }
                    String location = headers.get("Location");
                    if (location == null) {
                        TimerSearchSureClickListener.getSessionListener(timerSearchSureClickListener).onSessionError("Redirection without new location.", null);
                        return;
                    }
                    Uri redirectUri = Uri.parse(location);
                    // User info in the new URI is removed from the stored URI and kept as
                    // credentials, then a request is sent to the new address with the current
                    // session id.
                    TimerSearchSureClickListener.setUri(timerSearchSureClickListener, TitleStringArrayCancelClickListener.removeUserInfo(redirectUri));
                    TimerSearchSureClickListener.setCredentials(timerSearchSureClickListener, TitleStringArrayCancelClickListener.parseUserInfo(redirectUri));
                    TimerSearchSureClickListener.getSender(timerSearchSureClickListener).sendRequest(TimerSearchSureClickListener.getUri(timerSearchSureClickListener), TimerSearchSureClickListener.getSessionId(timerSearchSureClickListener));
                    return;
                case 401:
                    // Without credentials, or after one authentication attempt, a 401 becomes an
                    // error named by method and status. Otherwise each WWW-Authenticate challenge
                    // is parsed in turn; a challenge with mechanism 2 is kept, and if there is
                    // none the last one parsed is kept.
                    if (TimerSearchSureClickListener.getCredentials(timerSearchSureClickListener) == null || TimerSearchSureClickListener.isAuthRequested(timerSearchSureClickListener)) {
                        TimerSearchSureClickListener.dispatchError(timerSearchSureClickListener, new RtspMediaSource$RtspPlaybackException(TitleStringArrayCancelClickListener.methodName(i3) + " " + i2));
                        return;
                    }
                    ImmutableList authenticateValues = headers.values("WWW-Authenticate");
                    if (authenticateValues.isEmpty()) {
                        throw ParserException.b(null, "Missing WWW-Authenticate header in a 401 response.");
                    }
                    for (int i5 = 0; i5 < authenticateValues.size(); i5++) {
                        TimerSearchSureClickListener.setAuthInfo(timerSearchSureClickListener, TitleStringArrayCancelClickListener.parseAuthenticate((String) authenticateValues.get(i5)));
                        if (TimerSearchSureClickListener.getAuthInfo(timerSearchSureClickListener).mechanism == 2) {
                            break;
                        }
                    }
                    TimerSearchSureClickListener.getSender(timerSearchSureClickListener).retryLastRequest();
                    // The last request is resent and the attempt is recorded, so a second 401
                    // fails instead of retrying without end.
                    TimerSearchSureClickListener.markAuthRequested(timerSearchSureClickListener);
                    return;
                case 461:
                    String str = TitleStringArrayCancelClickListener.methodName(i3) + " " + i2;
                    String requestTransport = request.headers.get("Transport");
                    com.google.android.exoplayer2.util.a.l(requestTransport);
                    // Status 461 is Unsupported Transport; when method 10 asked for a non-TCP
                    // transport, the error gets its own exception type so it can be told apart
                    // from other playback failures.
                    TimerSearchSureClickListener.dispatchError(timerSearchSureClickListener, i3 == 10 && !requestTransport.contains("TCP") ? new RtspMediaSource$RtspUdpUnsupportedTransportException(str) : new RtspMediaSource$RtspPlaybackException(str));
                    return;
                default:
                    // Any other status becomes a playback error whose message is the method name
                    // followed by the code, for example the name then 404.
                    TimerSearchSureClickListener.dispatchError(timerSearchSureClickListener, new RtspMediaSource$RtspPlaybackException(TitleStringArrayCancelClickListener.methodName(i3) + " " + i2));
                    return;
            }
        } catch (ParserException e) {
            TimerSearchSureClickListener.dispatchError(timerSearchSureClickListener, new RtspMediaSource$RtspPlaybackException(e));
        } catch (IllegalArgumentException e2) {
            TimerSearchSureClickListener.dispatchError(timerSearchSureClickListener, new RtspMediaSource$RtspPlaybackException(e2));
        }
    }

    /**
     * Sends the newest log file that is not today's, then deletes the older logs
     * (and the sent one if the upload succeeded).
     */
    public static void reportPendingLogs(TaggedHolder taggedHolder) {
        // This uses the same lock as the synchronized getUnmodifiableMap, so both run one at a
        // time on a given holder.
        synchronized (taggedHolder) {
            File logDir = (File) taggedHolder.first;
            if (logDir != null) {
                if (logDir.exists() && logDir.isDirectory() && logDir.list().length != 0) {
                    ArrayList names = new ArrayList();
                    String[] fileNames = logDir.list();
                    for (String fileName : fileNames) {
                        names.add(fileName);
                    }
                    // Names sort as strings; for files named yyyyMMdd.log that gives date order,
                    // so the last entry is the newest log.
                    Collections.sort(names);
                    String name = (String) names.get(names.size() - 1);
                    int size = names.size();
                    Date time = Calendar.getInstance().getTime();
                    // Today's file may still be written, so it is skipped in favour of the one
                    // before it; if it is the only file, nothing is sent or deleted.
                    if (name.equals(new SimpleDateFormat("yyyyMMdd").format(time) + ".log")) {
                        if (names.size() < 2) {
                            return;
                        }
                        name = (String) names.get(names.size() - 2);
                        // Trace: with names A < B < today, the file sent is B and size drops from
                        // 3 to 2, so the loop below deletes A and B but never today's file.
                        size--;
                    }
                    String content = FileText.read(logDir.getAbsolutePath(), name);
                    JSONObject jSONObject = new JSONObject();
                    // If building the JSON throws, the payload stays empty and is still passed to
                    // the uploader.
                    String payload = "";
                    try {
                        jSONObject.put("type", "id");
                        jSONObject.put("error", content);
                        payload = jSONObject.toString();
                    } catch (Exception e) {
                    }
                    // A failed upload shrinks the delete range by one, so the file just sent is
                    // kept for a later attempt: in the trace above only A is deleted.
                    if (!((LogUploader) (Reporter) taggedHolder.second).upload(payload)) {
                        size--;
                    }
                    // Names are deleted from the oldest up to size, so every kept file is newer
                    // than the deleted ones.
                    for (int i = 0; i < size; i++) {
                        String fileName = (String) names.get(i);
                        new File(logDir, fileName).delete();
                    }
                }
            }
        }
    }

    /**
     * Copies the mutable map in first once and caches a read-only view of the copy in second;
     * later changes to first are not seen by callers, and the lock makes sure the copy is built
     * only once.
     */
    public final synchronized Map getUnmodifiableMap() {
        if (this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap((HashMap) this.first));
        }
        return (Map) this.second;
    }

    /**
     * Expects a type-9 holder whose second is the parsed session description; its range attribute
     * sets the timeline, with the default timing when it is absent.
     */
    public final void onDescribeResponse(TaggedHolder taggedHolder) {
        DynamicHelper dynamicHelper;
        DynamicHelper dynamicHelper2 = DynamicHelper.defaultTiming;
        String str = (String) ((SessionDescription) taggedHolder.second).attributes.get("range");
        TimerSearchSureClickListener timerSearchSureClickListener = (TimerSearchSureClickListener) this.second;
        if (str == null) {
            dynamicHelper = dynamicHelper2;
        } else {
            try {
                dynamicHelper = DynamicHelper.parse(str);
            } catch (ParserException e) {
                // A range that fails to parse ends the session with an error, before any tracks
                // are built.
                timerSearchSureClickListener.sessionListener.onSessionError("SDP format error.", e);
                return;
            }
        }
        // Tracks are built from the description and resolved against the client's current URI; an
        // empty result ends the session rather than starting with nothing to play.
        ImmutableList tracks = TimerSearchSureClickListener.buildTracks(taggedHolder, timerSearchSureClickListener.uri);
        if (tracks.isEmpty()) {
            timerSearchSureClickListener.sessionListener.onSessionError("No playable track.", null);
            return;
        }
        timerSearchSureClickListener.sessionListener.onSessionStarted(dynamicHelper, tracks);
        // This flag is set only after onSessionStarted has returned.
        timerSearchSureClickListener.hasUpdatedTimeline = true;
    }

    public final void sendDescribeRequest(AlbumPickerAdapter albumPickerAdapter) {
        TimerSearchSureClickListener timerSearchSureClickListener = (TimerSearchSureClickListener) this.second;
        // Once the keep-alive monitor exists, which onPlayResponse creates on the first play
        // reply, this reply triggers no further request.
        if (timerSearchSureClickListener.keepAliveMonitor != null) {
            return;
        }
        List methods = (ImmutableList) albumPickerAdapter.value;
        // An empty method list is taken as no information and the code goes ahead; a non-empty
        // list that lacks code 2 ends the session with the DESCRIBE error.
        if (!methods.isEmpty() && !methods.contains(2)) {
            timerSearchSureClickListener.sessionListener.onSessionError("DESCRIBE not supported.", null);
        } else {
            Uri uri = timerSearchSureClickListener.uri;
            String sessionId = timerSearchSureClickListener.sessionId;
            timerSearchSureClickListener.sender.sendRequest(uri, sessionId);
        }
    }

    public final void resumePlayback() {
        TimerSearchSureClickListener timerSearchSureClickListener = (TimerSearchSureClickListener) this.second;
        // Valid only in state 2, which onPlayResponse sets; the client moves back to state 1 and
        // the pending-pause flag is cleared.
        com.google.android.exoplayer2.util.a.n(timerSearchSureClickListener.state == 2);
        timerSearchSureClickListener.state = 1;
        timerSearchSureClickListener.pendingPause = false;
        long j = timerSearchSureClickListener.pendingSeekUs;
        // The sentinel means no seek is waiting; a seek stored while the request was in flight is
        // carried out now.
        if (j != -9223372036854775807L) {
            timerSearchSureClickListener.seekTo(com.google.android.exoplayer2.util.B.a0(j));
        }
    }

    public final void onPlayResponse(TaggedHolder taggedHolder) {
        TimerSearchSureClickListener timerSearchSureClickListener = (TimerSearchSureClickListener) this.second;
        int i = timerSearchSureClickListener.state;
        // Accepts states 1 and 2, so a repeated play reply does not fail this check; both end in
        // state 2.
        com.google.android.exoplayer2.util.a.n(i == 1 || i == 2);
        timerSearchSureClickListener.state = 2;
        // The keep-alive monitor is made only once per client, and its started flag keeps it from
        // being posted twice; its first run is 30 seconds after the first play reply.
        if (timerSearchSureClickListener.keepAliveMonitor == null) {
            TimerSearchResetClickListener timerSearchResetClickListener = new TimerSearchResetClickListener(timerSearchSureClickListener);
            timerSearchSureClickListener.keepAliveMonitor = timerSearchResetClickListener;
            if (!timerSearchResetClickListener.started) {
                timerSearchResetClickListener.started = true;
                timerSearchResetClickListener.handler.postDelayed(timerSearchResetClickListener, 30000L);
            }
        }
        // The pending seek is cleared to the unset sentinel because this play reply has handled
        // it.
        timerSearchSureClickListener.pendingSeekUs = -9223372036854775807L;
        long startUs = com.google.android.exoplayer2.util.B.N(((DynamicHelper) taggedHolder.first).start);
        ImmutableList immutableList = (ImmutableList) taggedHolder.second;
        // The listener gets the start derived from the range in first and the per-track timings in
        // second of the type-10 holder.
        timerSearchSureClickListener.playbackListener.onPlaybackStarted(startUs, immutableList);
    }

    public final void onSetupResponse(AlbumPickerAdapter albumPickerAdapter) {
        TimerSearchSureClickListener timerSearchSureClickListener = (TimerSearchSureClickListener) this.second;
        // Any state except -1 is accepted; the session id from the parsed Session header is stored
        // before continueSetup runs, so the next request can use it.
        com.google.android.exoplayer2.util.a.n(timerSearchSureClickListener.state != -1);
        timerSearchSureClickListener.state = 1;
        timerSearchSureClickListener.sessionId = ((SessionHeader) albumPickerAdapter.value).sessionId;
        timerSearchSureClickListener.continueSetup();
    }

    /**
     * Builds a Message with the given what code, arg1 set to 1, the bundle as data and the reply
     * messenger, and sends it through the Messenger in first; RemoteException is passed to the
     * caller when the remote side is gone.
     */
    public final void sendMessage(int i, Bundle bundle, Messenger messenger) throws RemoteException {
        Message obtain = Message.obtain();
        obtain.what = i;
        obtain.arg1 = 1;
        obtain.setData(bundle);
        obtain.replyTo = messenger;
        ((Messenger) this.first).send(obtain);
    }

    /**
     * Rounds to whole pixels (10.5 becomes 11) and reapplies the shared params object;
     * setLayoutParams is what makes the view lay out again with the new height.
     */
    public final void setHeight(float f) {
        int m = Math.round(f);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.first;
        marginLayoutParams.height = m;
        ((View) this.second).setLayoutParams(marginLayoutParams);
    }

    /**
     * Same as setHeight but for width: 99.4 becomes 99, and the params are reapplied so the change
     * takes effect.
     */
    public final void setWidth(float f) {
        int m = Math.round(f);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.first;
        marginLayoutParams.width = m;
        ((View) this.second).setLayoutParams(marginLayoutParams);
    }

    /**
     * first and second are parallel arrays of track types and outputs; the first matching type
     * wins. With types {2, 1} and a request for 1, the output at index 1 is returned.
     */
    public final UserAgreementSpan getTrackForType(int i) {
        int i3 = 0;
        while (true) {
            int[] trackTypes = (int[]) this.first;
            if (i3 >= trackTypes.length) {
                break;
            }
            if (i == trackTypes[i3]) {
                return ((PickItemListener[]) this.second)[i3];
            }
            i3++;
        }
        // An unmatched type is logged and gets a new EmptyTrackOutput, so the caller always
        // receives an output.
        com.google.android.exoplayer2.util.a.u("BaseMediaChunkOutput", "Unmatched track of type: " + i);
        return new EmptyTrackOutput();
    }

    @Override
    public final int readOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        // After each read the source is put back at its start (buffer rewound, stream reset,
        // descriptor rewound), so another parser can read it again. The stream case needs mark to
        // have been set before this call.
        switch (this.type) {
            case 2:
                try {
                    return imageHeaderParser.getOrientation((ByteBuffer) this.first, (ArrayPool) this.second);
                } finally {
                    ByteBufferUtil.rewind((ByteBuffer) this.first);
                }
            case 3:
                InputStream inputStream = (InputStream) this.first;
                try {
                    return imageHeaderParser.getOrientation(inputStream, (ArrayPool) this.second);
                } finally {
                    inputStream.reset();
                }
            default:
                RecyclableBufferedInputStream recyclableBufferedInputStream = null;
                try {
                    // The descriptor is wrapped in a buffered stream that draws from the pool in
                    // second; the finally block releases that stream only if it was created.
                    recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(((ParcelFileDescriptorRewinder) this.first).rewindAndGet().getFileDescriptor()), (ArrayPool) this.second);
                    return imageHeaderParser.getOrientation(recyclableBufferedInputStream, (ArrayPool) this.second);
                } finally {
                    if (recyclableBufferedInputStream != null) {
                        recyclableBufferedInputStream.release();
                    }
                    ((ParcelFileDescriptorRewinder) this.first).rewindAndGet();
                }
        }
    }

    @Override
    public final void dispatchDownstreamFormatChanged(int i, PeriodId periodId, LoadData loadData) {
        // A null pair means the period is not known to the holder in first, and the event is
        // dropped.
        Pair resolveMediaPeriodId = resolveMediaPeriodId(i, periodId);
        if (resolveMediaPeriodId != null) {
            ((y_2) ((m0) this.second).i).c(new i0(this, resolveMediaPeriodId, loadData, 0));
        }
    }

    @Override
    public final int getEventTimeCount() {
        // Type 13 keeps event times in a List; other types use a long[].
        switch (this.type) {
            case 13:
                return ((List) this.second).size();
            default:
                return ((long[]) this.second).length;
        }
    }

    /**
     * Goes depth first, visiting a fragment's children before that fragment's own lifecycle, and
     * collects the request manager found for each lifecycle. The set removes duplicates, and the
     * utility call requires the main thread.
     */
    public final void collectDescendants(FragmentManager fragmentManager, HashSet set) {
        List<Fragment> fragments = fragmentManager.getFragments();
        int size = fragments.size();
        for (int i2 = 0; i2 < size; i2++) {
            Fragment fragment = fragments.get(i2);
            collectDescendants(fragment.getChildFragmentManager(), set);
            Lifecycle lifecycle = fragment.getLifecycle();
            f_2 retriever = (f_2) this.second;
            Util.assertMainThread();
            RequestManager requestManager = (RequestManager) retriever.a.get(lifecycle);
            if (requestManager != null) {
                set.add(requestManager);
            }
        }
    }

    @Override
    public final void dispatchLoadStarted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        // As with every dispatch method, nothing is posted when the period cannot be resolved.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new com.google.android.exoplayer2.g0_2(this, pair, loadInfo, loadData, 2));
        }
    }

    @Override
    public final StreamParser copy() {
        // The parser in first is copied, but the list in second is passed on as the same
        // reference, so the copy shares it.
        return new TaggedHolder(1, ((AgeConfirmClickListener) this.first).copy(), (List) this.second);
    }

    @Override
    public final Pair getOaid() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Needs the type-16 layout; reflection failures are not caught here and reach the caller
        // through the declared exceptions.
        KeyguardManager keyguardManager = (KeyguardManager) this.second;
        if (keyguardManager == null) {
            Log.e("CooseaDeviceIDHelper", "KeyguardManager not found");
            return new Pair<>(null, OAIDError.NOT_SUPPORT);
        }
        // Calls a hidden no-argument method on the KeyguardManager; a null result is reported as a
        // service error, and anything else is returned as its string with a null error.
        Object oaid = keyguardManager.getClass().getDeclaredMethod("obtainOaid", new Class[0]).invoke(keyguardManager, new Object[0]);
        if (oaid == null) {
            Log.e("CooseaDeviceIDHelper", "OAID obtain failed");
            return new Pair<>(null, OAIDError.SERVICE_ERROR);
        }
        return new Pair<>(oaid.toString(), null);
    }

    @Override
    public final DataSource2 createDataSource() {
        // The factory in second makes the inner source, which is wrapped together with the context
        // from first; this makes a new source on each call.
        DataSource2 dataSourceCreateDataSource = ((SourceFactory) this.second).createDataSource();
        Context context = (Context) this.first;
        return new ContextDataSource(context, dataSourceCreateDataSource);
    }

    @Override
    public final List getCues(long j) {
        // For type 13 the lookup index selects a cue list in first; for other types the index
        // selects one cue in a parallel array, and the EMPTY placeholder or a miss gives an empty
        // list.
        switch (this.type) {
            case 13:
                int index = com.google.android.exoplayer2.util.B.d((List) this.second, Long.valueOf(j), false);
                return index == -1 ? Collections.emptyList() : (List) ((List) this.first).get(index);
            default:
                int cueIndex = com.google.android.exoplayer2.util.B.f((long[]) this.second, j, false);
                if (cueIndex != -1) {
                    CueItem[] cues = (CueItem[]) this.first;
                    if (cues[cueIndex] != CueItem.EMPTY) {
                        return Collections.singletonList(cues[cueIndex]);
                    }
                }
                return Collections.emptyList();
        }
    }

    @Override
    public final StreamParser copyWith(BannerRequestCallback bannerRequestCallback, Playlist playlist) {
        // Same sharing rule as copy: only the parser in first is rebuilt, with the given callback
        // and playlist.
        return new TaggedHolder(1, ((AgeConfirmClickListener) this.first).copyWith(bannerRequestCallback, playlist), (List) this.second);
    }

    @Override
    public final Set<RequestManager> getDescendants() {
        // Starts from the fragment manager in first; the result is a new set on each call.
        HashSet hashSet = new HashSet();
        collectDescendants((FragmentManager) this.first, hashSet);
        return hashSet;
    }

    @Override
    public final long getEventTime(int i2) {
        // Both layouts accept indices from 0 up to, but not including, the count that
        // getEventTimeCount returns.
        switch (this.type) {
            case 13:
                com.google.android.exoplayer2.util.a.g(i2 >= 0);
                List list = (List) this.second;
                com.google.android.exoplayer2.util.a.g(i2 < list.size());
                return ((Long) list.get(i2)).longValue();
            default:
                com.google.android.exoplayer2.util.a.g(i2 >= 0);
                long[] jArr = (long[]) this.second;
                com.google.android.exoplayer2.util.a.g(i2 < jArr.length);
                return jArr[i2];
        }
    }

    @Override
    public final int getNextEventTimeIndex(long j) {
        switch (this.type) {
            case 13:
                int i = com.google.android.exoplayer2.util.B.a_3;
                List list = (List) this.second;
                // Needs the list sorted in ascending order. A hit is moved one step past the
                // match, and a miss gives the insertion point, because ~r is -r-1.
                int iBinarySearch = Collections.binarySearch(list, Long.valueOf(j));
                int size = iBinarySearch >= 0 ? iBinarySearch + 1 : iBinarySearch ^ (-1);
                // Skips entries equal to the time, so the result is the first strictly later
                // event. With [10,20,20,30] and 20 the result is 3; with 25 it is also 3; with 30
                // it is -1.
                while (size < list.size() && ((Comparable) list.get(size)).compareTo(Long.valueOf(j)) == 0) {
                    size++;
                }
                if (size < list.size()) {
                    return size;
                }
                return -1;
            default:
                // For the array layout, an index equal to the array length means no later event,
                // which is reported as -1.
                int nextIndex = com.google.android.exoplayer2.util.B.b((long[]) this.second, j, false);
                if (nextIndex < ((long[]) this.second).length) {
                    return nextIndex;
                }
                return -1;
        }
    }

    @Override
    public final void dispatchMediaPeriodCreated(int i, PeriodId periodId) {
        // This dispatch method posts only the resolved pair.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new h0_2(this, pair, 1));
        }
    }

    @Override
    public final boolean isCurrentThread() {
        // True only on the thread whose looper was captured when the type-21 instance was built.
        return Thread.currentThread() == ((Looper) this.second).getThread();
    }

    @Override
    public final Object resolveMediaSource(Uri uri, SourceInputStream sourceInputStream) throws IOException {
        // The parser in first does the parsing; a non-empty list in second replaces the result
        // with the manifest's copy made from that list, while a null or empty list returns the
        // manifest as parsed.
        StreamManifest manifest = (StreamManifest) ((StreamParser) this.first).resolveMediaSource(uri, sourceInputStream);
        List list = (List) this.second;
        return (list == null || list.isEmpty()) ? manifest : (StreamManifest) manifest.copy(list);
    }

    @Override
    public final void dispatchDrmSessionError(int i, PeriodId periodId, Exception exc) {
        // The exception is forwarded unchanged with the resolved pair.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new ErrorTask(this, pair, exc, 21));
        }
    }

    @Override
    public final void dispatchDrmSessionAcquired(int i, PeriodId periodId, int i2) {
        // The integer argument is passed through with the pair.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new d(this, pair, i2, 7));
        }
    }

    @Override
    public final void dispatchDrmSessionReleased(int i, PeriodId periodId) {
        // Posts a task carrying only the pair; dispatchMediaPeriodCreated, dispatchDrmKeysLoaded
        // and dispatchMediaPeriodReleased differ from it only in the final code of the task.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new h0_2(this, pair, 0));
        }
    }

    @Override
    public final void n(int i2) {
        // Stores the selected index, resets the dependent index to 0, and refills the wheel in
        // first from the item list for the two indices: it selects item 0 when there are items and
        // clears the wheel and the chosen item when there are none.
        cn.qqtheme.framework.picker.b_2 picker = (cn.qqtheme.framework.picker.b_2) this.second;
        picker.O = i2;
        picker.L = picker.f();
        picker.P = 0;
        List items = picker.Q.k(picker.N, picker.O);
        if (items.size() > 0) {
            picker.M = items.get(picker.P);
            ((WheelView) this.first).e(picker.P, items);
        } else {
            picker.M = null;
            ((WheelView) this.first).setItems(new ArrayList());
        }
    }

    @Override
    public final void dispatchUpstreamDiscarded(int i, PeriodId periodId, LoadData loadData) {
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new i0(this, pair, loadData, 1));
        }
    }

    @Override
    public final void onComplete(PendingTask pendingTask) {
        ((Map) ((com.google.android.gms.common.api.internal.j_2) this.second).d_3).remove((ChatListAdapter) this.first);
    }

    @Override
    public final void onFailure(Throwable th) {
        throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is ignored; completion only means the Surface and then its SurfaceTexture can
        // be released.
        Void result = (Void) obj;
        ((Surface) this.first).release();
        ((SurfaceTexture) this.second).release();
    }

    @Override
    public final void postFrameCallback(Runnable runnable) {
        // The runnable is wrapped as a frame callback and runs on the next frame of the
        // Choreographer captured at construction, on that Choreographer's thread.
        androidx.dynamicanimation.animation.c_2 frameCallback = new androidx.dynamicanimation.animation.c_2(runnable);
        ((Choreographer) this.first).postFrameCallback(frameCallback);
    }

    public final void sendResult(JSONObject jSONObject, String str, boolean z) {
        // Sends success, the token stored in second, the code object and the status to the
        // callback in first; if building the JSON throws, the callback is not called at all.
        try {
            ((JsCallback) this.first).invoke(new JSONObject().put("success", z).put("random", (String) this.second).put("code", jSONObject).put("status", str));
        } catch (JSONException e) {
        }
    }

    @Override
    public final void dispatchLoadCompleted(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        // Same path as dispatchLoadStarted, but with a different final code for the task.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new com.google.android.exoplayer2.g0_2(this, pair, loadInfo, loadData, 0));
        }
    }

    public final void clear() {
        // Drops both references; any method called afterwards fails at its cast or read of the
        // null slots.
        this.first = null;
        this.second = null;
    }

    @Override
    public final void dispatchLoadError(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z) {
        // The error and the cancel flag are passed along with the load data.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new LoadErrorTask(this, pair, loadInfo, loadData, iOException, z, 2));
        }
    }

    @Override
    public final long transform_XgqJiTY(float f, float f2) {
        ((float[]) this.first)[0] = f;
        ((float[]) this.first)[1] = f2;
        ((Matrix) this.second).mapPoints((float[]) this.first);
        // The two-element array in first is reused as scratch: the point is mapped in place by the
        // matrix in second and then packed into one long. With a scale of 2, (1, 3) becomes (2,
        // 6).
        return FloatFloatPair.constructor_impl_2(((float[]) this.first)[0], ((float[]) this.first)[1]);
    }

    @Override
    public final void dispatchLoadCanceled(int i, PeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
        // This dispatch method posts the load info and load data with a third task code.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new com.google.android.exoplayer2.g0_2(this, pair, loadInfo, loadData, 1));
        }
    }

    @Override
    public final boolean isOaidSupported() {
        // Both the context and the KeyguardManager must be present. Any reflection failure, or a
        // null result turned into a NullPointerException by requireNonNull, is logged and reported
        // as unsupported.
        if (((Context) this.first) == null) {
            return false;
        }
        KeyguardManager keyguardManager = (KeyguardManager) this.second;
        if (keyguardManager == null) {
            return false;
        }
        try {
            return ((Boolean) Objects.requireNonNull(keyguardManager.getClass().getDeclaredMethod("isSupported", new Class[0]).invoke(keyguardManager, new Object[0]))).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void dispatchDrmKeysLoaded(int i, PeriodId periodId) {
        // Like dispatchDrmSessionReleased but with its own task code.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new h0_2(this, pair, 2));
        }
    }

    @Override
    public final void dispatchMediaPeriodReleased(int i, PeriodId periodId) {
        // The last of the dispatch methods; it also posts only the pair.
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            ((y_2) ((m0) this.second).i).c(new h0_2(this, pair, 3));
        }
    }

    public final CctBackendFactory getBackend(String str) {
        String str2;
        // The name-to-class map is built once from the service metadata read with GET_META_DATA
        // (128) and cached in second; an empty map is cached too, so a failed lookup is not
        // retried.
        if (((Map) this.second) == null) {
            Context context = (Context) this.first;
            Bundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class<?>) TransportBackendDiscovery.class), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        bundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map mapEmptyMap = Collections.emptyMap();
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            } else {
                HashMap map = new HashMap();
                for (String str3 : bundle.keySet()) {
                    Object obj = bundle.get(str3);
                    // Each metadata key that starts with "backend:" and has a string value names a
                    // class after its eight-character prefix. Trace: key "backend:p.Impl" with
                    // value "a, ,b" maps a and b to p.Impl, and the blank piece is skipped.
                    if ((obj instanceof String) && str3.startsWith("backend:")) {
                        // The limit of -1 keeps trailing empty pieces, and the isEmpty check then
                        // drops them.
                        for (String str4 : ((String) obj).split(",", -1)) {
                            String strTrim = str4.trim();
                            if (!strTrim.isEmpty()) {
                                map.put(strTrim, str3.substring(8));
                            }
                        }
                    }
                }
                mapEmptyMap = map;
            }
            this.second = mapEmptyMap;
        }
        String str5 = (String) ((Map) this.second).get(str);
        if (str5 == null) {
            return null;
        }
        try {
            // Loads the class by name and creates it with its no-argument constructor. The listed
            // reflection failures are logged and return null, but a class that is not a
            // CctBackendFactory makes asSubclass throw ClassCastException, which is not caught
            // here.
            return (CctBackendFactory) Class.forName(str5).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e2) {
            str2 = "Class " + str5 + " is not found.";
            Log.w("BackendRegistry", str2, e2);
            return null;
        } catch (IllegalAccessException e3) {
            str2 = "Could not instantiate " + str5 + ".";
            Log.w("BackendRegistry", str2, e3);
            return null;
        } catch (InstantiationException e4) {
            str2 = "Could not instantiate " + str5 + ".";
            Log.w("BackendRegistry", str2, e4);
            return null;
        } catch (NoSuchMethodException e5) {
            str2 = "Could not instantiate ".concat(str5);
            Log.w("BackendRegistry", str2, e5);
            return null;
        } catch (InvocationTargetException e6) {
            str2 = "Could not instantiate ".concat(str5);
            Log.w("BackendRegistry", str2, e6);
            return null;
        }
    }

    public final Pair resolveMediaPeriodId(int i, PeriodId periodId) {
        // A non-null period id is accepted only if some entry in the list c has the same sequence;
        // its uid is then replaced by a pair of b and the original uid, and with no match the
        // whole result is null.
        k0_2 holder = (k0_2) this.first;
        PeriodId resolved;
        if (periodId != null) {
            int i2 = 0;
            while (true) {
                List list = holder.c;
                if (i2 >= list.size()) {
                    resolved = null;
                    break;
                }
                if (((PeriodId) holder.c.get(i2)).sequence == periodId.sequence) {
                    Object obj = holder.b;
                    int i3 = A0_2.l;
                    resolved = periodId.withUid(Pair.create(obj, periodId.uid));
                    break;
                }
                i2++;
            }
            if (resolved == null) {
                return null;
            }
        } else {
            // A null period id stands for a window-level event and passes through as a null
            // period.
            resolved = null;
        }
        // The window index is shifted by the offset d: with index 2 and d equal to 3 the pair
        // holds 5.
        return Pair.create(Integer.valueOf(i + holder.d), resolved);
    }
}
