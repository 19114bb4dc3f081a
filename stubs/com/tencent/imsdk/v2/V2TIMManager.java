// Stand-in for Tencent IM SDK (imsdk-plus) V2TIMManager: login, groups and the message/conversation managers.
// Everything goes through the IM relay of the local stub server (<SERVER_HOST>/im/, see RelayClient):
// login with the user's id and sig, then a background poll brings new messages, revocations,
// modifications and group data, handed to the listeners on the Android main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final long POLL_INTERVAL_MS = 1000;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    volatile String loginUser;
    volatile String token;
    volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    volatile long pollSeq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /** Address of the IM relay, e.g. "http://127.0.0.1:8787/im/". */
    public static void setRelayUrl(String url) {
        RelayClient.baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /**
     * The sdkAppID and config are ignored here, and onConnecting and onConnectSuccess fire at once
     * with no network contact; the real SDK uses sdkAppID and reports connection events only as
     * its connection to the Tencent servers progresses.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (RelayClient.baseUrl == null) {
            // Without a set address the relay is the app's stub server, named by its SERVER_HOST meta-data.
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Object host = info.metaData == null ? null : info.metaData.get("SERVER_HOST");
                if (host == null) {
                    return false;
                }
                setRelayUrl(host + "/im/");
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        RelayClient.main(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnecting();
            }
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        addIMSDKListener(listener);
        return initSDK(context, sdkAppID, config);
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            RelayClient.main(() -> callback.onError(6017, "userID or userSig is empty"));
            return;
        }
        loginStatus = V2TIM_STATUS_LOGINING;
        RelayClient.async(() -> {
            JSONObject body = new JSONObject();
            body.put("userID", userID);
            body.put("userSig", userSig);
            JSONObject r = RelayClient.check(RelayClient.post("login", body));
            loginUser = userID;
            token = r.getString("token");
            pollSeq = r.getLongValue("seq");
            loginStatus = V2TIM_STATUS_LOGINED;
            startPolling(token);
            return r;
        }, new V2TIMValueCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject r) {
                if (callback != null) {
                    callback.onSuccess();
                }
                CONVERSATION_MANAGER.refreshUnread();
            }

            @Override
            public void onError(int code, String desc) {
                if (!userID.equals(loginUser)) {
                    loginStatus = V2TIM_STATUS_LOGOUT;
                }
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        String tok = token;
        token = null;
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        CONVERSATION_MANAGER.lastUnread = -1;
        RelayClient.async(() -> {
            if (tok != null) {
                JSONObject body = new JSONObject();
                body.put("token", tok);
                RelayClient.post("logout", body);
            }
            return null;
        }, callback);
    }

    /**
     * The message argument is ignored in this stub and never reaches the relay, whereas the real
     * SDK passes it along with the join request.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        RelayClient.async(() -> RelayClient.check(RelayClient.post("group/join", body("groupID", groupID))), callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        RelayClient.async(() -> RelayClient.check(RelayClient.post("group/quit", body("groupID", groupID))), callback);
    }

    /** Nickname and avatar that the relay puts on this user's messages. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        RelayClient.async(() -> {
            JSONObject b = body("nickName", info.nickName);
            b.put("faceUrl", info.faceUrl);
            return RelayClient.check(RelayClient.post("profile", b));
        }, callback);
    }

    /** A request body carrying the session token (throws when not logged in). */
    static JSONObject body(String key, Object value) throws RelayClient.RelayException {
        String tok = INSTANCE.token;
        if (tok == null) {
            throw new RelayClient.RelayException(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
        JSONObject b = new JSONObject();
        b.put("token", tok);
        if (key != null) {
            b.put(key, value);
        }
        return b;
    }

    /** The session token as a query string start (throws when not logged in). */
    static String query() throws RelayClient.RelayException {
        return "token=" + RelayClient.enc(body(null, null).getString("token"));
    }

    private void startPolling(String tok) {
        Thread t = new Thread(() -> {
            while (tok.equals(token)) {
                try {
                    JSONObject r = RelayClient.get("poll?token=" + RelayClient.enc(tok) + "&after=" + pollSeq);
                    if (!tok.equals(token)) {
                        break;
                    }
                    if (r.getIntValue("code") == ERR_SDK_NOT_LOGGED_IN) {
                        // The relay no longer knows this session: the account has to log in again.
                        token = null;
                        loginStatus = V2TIM_STATUS_LOGOUT;
                        RelayClient.main(() -> {
                            for (V2TIMSDKListener l : sdkListeners) {
                                l.onUserSigExpired();
                            }
                        });
                        break;
                    }
                    if (r.getIntValue("code") == 0) {
                        handleEvents(r);
                    }
                } catch (Exception e) {
                    // relay unreachable: try again on the next round
                }
                try {
                    Thread.sleep(POLL_INTERVAL_MS);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }, "im-poll");
        t.setDaemon(true);
        t.start();
    }

    private void handleEvents(JSONObject r) {
        long before = pollSeq;
        JSONArray events = r.getJSONArray("events");
        pollSeq = Math.max(pollSeq, r.getLongValue("seq"));
        if (events == null || events.isEmpty()) {
            return;
        }
        Set<String> peers = new LinkedHashSet<>();
        List<Runnable> calls = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            JSONObject e = events.getJSONObject(i);
            String type = e.getString("type");
            if ("msg".equals(type) || "modify".equals(type)) {
                V2TIMMessage msg = V2TIMMessage.fromJson(e.getJSONObject("msg"));
                if (msg.getUserID() != null) {
                    peers.add(msg.getUserID());
                }
                boolean isNew = "msg".equals(type);
                calls.add(() -> {
                    for (V2TIMAdvancedMsgListener l : MESSAGE_MANAGER.listeners) {
                        if (isNew) {
                            l.onRecvNewMessage(msg);
                        } else {
                            l.onRecvMessageModified(msg);
                        }
                    }
                });
            } else if ("revoke".equals(type)) {
                String msgID = e.getString("msgID");
                peers.add(e.getString("peer"));
                calls.add(() -> {
                    for (V2TIMAdvancedMsgListener l : MESSAGE_MANAGER.listeners) {
                        l.onRecvMessageRevoked(msgID);
                    }
                });
            } else if ("read".equals(type)) {
                // Each read receipt here reaches listeners as a list holding only the peer's user
                // ID string, unlike the real SDK, whose onRecvC2CReadReceipt callback receives
                // V2TIMMessageReceipt objects.
                List<String> readers = new ArrayList<>();
                readers.add(e.getString("peer"));
                peers.add(e.getString("peer"));
                calls.add(() -> {
                    for (V2TIMAdvancedMsgListener l : MESSAGE_MANAGER.listeners) {
                        l.onRecvC2CReadReceipt(readers);
                    }
                });
            } else if ("group".equals(type)) {
                String groupID = e.getString("groupID");
                String data = e.getString("data");
                calls.add(() -> {
                    for (V2TIMGroupListener l : groupListeners) {
                        l.onReceiveRESTCustomData(groupID, data == null ? null : data.getBytes(StandardCharsets.UTF_8));
                    }
                });
            }
        }
        RelayClient.main(() -> {
            for (Runnable c : calls) {
                c.run();
            }
        });
        if (!peers.isEmpty()) {
            CONVERSATION_MANAGER.notifyChanged(peers, before);
        }
    }
}
