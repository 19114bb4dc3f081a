// Stand-in for Tencent IM's cloud service: the IM relay of the stub server, mounted at "/im/".
// The Tencent IM SDK stand-in (stubs/com/tencent/imsdk/v2) logs in here with the user's id and sig,
// sends messages, polls for what others sent it, and reads its conversations, unread counts and history.
// All state lives in memory for the life of the JVM.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiPredicate;

public class ImRelay implements HttpHandler {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAM = 6017;
    static final int ERR_REVOKE_TIME_LIMIT = 20016;
    static final int ERR_INVALID_SIG = 70003;
    static final long REVOKE_LIMIT_SECONDS = 120;

    private static final Object LOCK = new Object();
    /**
     * Tencent IM checks a UserSig's signature and expiry against the app's secret key. This
     * default accepts any user and sig, so a login is refused only when either one is null or
     * empty, unless setSigChecker has installed a stricter check.
     */
    private static BiPredicate<String, String> sigChecker = (user, sig) -> true;
    private static long seq;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, String[]> profiles = new HashMap<>();
    private static final List<JSONObject> messages = new ArrayList<>();
    private static final Map<String, JSONObject> byId = new HashMap<>();
    private static final List<Object[]> events = new ArrayList<>(); // {Long seq, Set<String> targets, JSONObject event}
    private static final Map<String, Long> readSeq = new HashMap<>();   // "user|peer" -> seq read up to
    private static final Map<String, Long> clearSeq = new HashMap<>();  // "user|peer" -> conversation deleted at
    private static final Map<String, Set<String>> hidden = new HashMap<>();
    private static final Set<String> pinned = new HashSet<>();          // "user|peer"
    private static final Map<String, String[]> drafts = new HashMap<>(); // "user|peer" -> {text, time}
    private static final Map<String, Set<String>> groups = new HashMap<>();
    private static final List<byte[]> files = new ArrayList<>();
    private static final Set<String> held = new HashSet<>();          // users whose events wait

    public ImRelay() {
    }

    /** Decides whether a login's user sig is valid (by default every non-empty sig is). */
    public static void setSigChecker(BiPredicate<String, String> checker) {
        sigChecker = checker;
    }

    /**
     * Sends a custom message from one user to another as the service would (e.g. system notices);
     * gives its id. As the service syncs a message sent on a user's behalf to that user's own
     * sessions, the sender's chat shows it too (the app adds none of these itself).
     */
    public static String sendCustom(String from, String to, String data) {
        JSONObject msg = new JSONObject();
        msg.put("elemType", 2);
        msg.put("data", data);
        synchronized (LOCK) {
            JSONObject m = store(from, to, null, msg);
            deliver(from, m);
            return m.getString("msgID");
        }
    }

    /** Sends a text message from one user to another as that user's app would; gives its id. */
    public static String sendText(String from, String to, String text) {
        JSONObject msg = new JSONObject();
        msg.put("elemType", 1);
        msg.put("text", text);
        synchronized (LOCK) {
            return store(from, to, null, msg).getString("msgID");
        }
    }

    /** Pushes custom data to every member of a group. */
    public static void pushGroupData(String groupID, String data) {
        synchronized (LOCK) {
            JSONObject e = new JSONObject();
            e.put("type", "group");
            e.put("groupID", groupID);
            e.put("data", data);
            event(groups.getOrDefault(groupID, new HashSet<>()), e);
        }
    }

    /** Holds back the events for user's sessions until released, as a slow connection delays them. */
    public static void holdEvents(String user, boolean hold) {
        synchronized (LOCK) {
            if (hold) {
                held.add(user);
            } else {
                held.remove(user);
            }
        }
    }

    /** The one-to-one messages between two users, oldest first, as user sees them. */
    public static List<JSONObject> messagesBetween(String user, String peer) {
        synchronized (LOCK) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : visible(user, peer)) {
                out.add(view(user, m));
            }
            return out;
        }
    }

    /** messagesBetween as JSON text, for tests whose sandbox loads its own fastjson. */
    public static String messagesJson(String user, String peer) {
        return JSON.toJSONString(messagesBetween(user, peer));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        path = path.substring(path.indexOf("/im/") + 4);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        try {
            if (path.equals("file")) {
                if ("POST".equals(ex.getRequestMethod())) {
                    JSONObject r = new JSONObject();
                    synchronized (LOCK) {
                        files.add(raw);
                        r.put("url", "file?id=" + (files.size() - 1));
                    }
                    r.put("code", 0);
                    reply(ex, r);
                } else {
                    byte[] data;
                    synchronized (LOCK) {
                        int id = Integer.parseInt(q.getOrDefault("id", "-1"));
                        data = id >= 0 && id < files.size() ? files.get(id) : null;
                    }
                    send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
                }
                return;
            }
            JSONObject body = raw.length == 0 ? new JSONObject() : JSON.parseObject(new String(raw, StandardCharsets.UTF_8));
            for (Map.Entry<String, String> e : q.entrySet()) {
                body.putIfAbsent(e.getKey(), e.getValue());
            }
            JSONObject r;
            synchronized (LOCK) {
                r = dispatch(path, body);
            }
            if (!r.containsKey("code")) {
                r.put("code", 0);
                r.put("desc", "");
            }
            reply(ex, r);
        } catch (RuntimeException e) {
            JSONObject r = new JSONObject();
            r.put("code", ERR_INVALID_PARAM);
            r.put("desc", String.valueOf(e));
            reply(ex, r);
        }
    }

    private static JSONObject error(int code, String desc) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("desc", desc);
        return r;
    }

    private static JSONObject dispatch(String path, JSONObject b) {
        JSONObject r = new JSONObject();
        if (path.equals("login")) {
            String user = b.getString("userID");
            String sig = b.getString("userSig");
            if (user == null || user.isEmpty() || sig == null || sig.isEmpty() || !sigChecker.test(user, sig)) {
                return error(ERR_INVALID_SIG, "invalid userSig");
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, user);
            r.put("token", token);
            r.put("seq", seq);
            return r;
        }
        String me = sessions.get(b.getString("token"));
        if (me == null) {
            return error(ERR_NOT_LOGGED_IN, "not logged in");
        }
        switch (path) {
            case "logout":
                sessions.remove(b.getString("token"));
                break;
            case "poll": {
                long after = b.getLongValue("after");
                JSONArray list = new JSONArray();
                boolean hold = held.contains(me);
                for (Object[] e : events) {
                    if (!hold && (Long) e[0] > after && ((Set<?>) e[1]).contains(me)) {
                        list.add(e[2]);
                    }
                }
                r.put("events", list);
                r.put("seq", hold ? after : seq);
                break;
            }
            case "send": {
                JSONObject msg = b.getJSONObject("msg");
                String to = msg.getString("receiver");
                String group = msg.getString("groupID");
                if ((to == null || to.isEmpty()) && (group == null || group.isEmpty())) {
                    return error(ERR_INVALID_PARAM, "no receiver");
                }
                r.put("msg", view(me, store(me, to, group, msg)));
                break;
            }
            case "history": {
                List<JSONObject> all = visible(me, b.getString("peer"));
                long before = b.getLongValue("before");
                int count = b.getIntValue("count") <= 0 ? 20 : b.getIntValue("count");
                JSONArray list = new JSONArray();
                for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
                    if (before <= 0 || all.get(i).getLongValue("seq") < before) {
                        list.add(view(me, all.get(i)));
                    }
                }
                r.put("list", list);
                break;
            }
            case "find": {
                JSONArray list = new JSONArray();
                for (String id : b.getString("ids").split(",")) {
                    JSONObject m = byId.get(id);
                    if (m != null && (me.equals(m.getString("sender")) || me.equals(m.getString("receiver")))
                            && !hidden.getOrDefault(me, new HashSet<>()).contains(id)) {
                        list.add(view(me, m));
                    }
                }
                r.put("list", list);
                break;
            }
            case "read": {
                String peer = b.getString("peer");
                for (String p : peer == null || peer.isEmpty() ? peers(me) : java.util.Collections.singleton(peer)) {
                    readSeq.put(me + "|" + p, seq);
                    JSONObject e = new JSONObject();
                    e.put("type", "read");
                    e.put("peer", me);
                    event(java.util.Collections.singleton(p), e);
                }
                break;
            }
            case "revoke": {
                JSONObject m = byId.get(b.getString("msgID"));
                if (m == null || !me.equals(m.getString("sender"))) {
                    return error(ERR_INVALID_PARAM, "not your message");
                }
                if (System.currentTimeMillis() / 1000 - m.getLongValue("timestamp") > REVOKE_LIMIT_SECONDS) {
                    return error(ERR_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
                }
                m.put("status", 6);
                JSONObject e = new JSONObject();
                e.put("type", "revoke");
                e.put("msgID", m.getString("msgID"));
                e.put("peer", me);
                event(others(me, m), e);
                break;
            }
            case "modify": {
                JSONObject in = b.getJSONObject("msg");
                JSONObject m = byId.get(in.getString("msgID"));
                if (m == null || !(me.equals(m.getString("sender")) || me.equals(m.getString("receiver")))) {
                    return error(ERR_INVALID_PARAM, "no such message");
                }
                for (String k : new String[]{"cloudCustomData", "data", "desc", "ext", "text"}) {
                    if (in.containsKey(k)) {
                        m.put(k, in.get(k));
                    }
                }
                for (String user : others(me, m)) {
                    JSONObject e = new JSONObject();
                    e.put("type", "modify");
                    e.put("msg", view(user, m));
                    event(java.util.Collections.singleton(user), e);
                }
                r.put("msg", view(me, m));
                break;
            }
            case "deleteMessages":
                for (Object id : b.getJSONArray("msgIDs")) {
                    hidden.computeIfAbsent(me, k -> new HashSet<>()).add(String.valueOf(id));
                }
                break;
            case "conversations": {
                List<String> peers = new ArrayList<>();
                String ids = b.getString("ids");
                if (ids != null) {
                    for (String id : ids.split(",")) {
                        if (!id.isEmpty()) {
                            peers.add(id.startsWith("c2c_") ? id.substring(4) : id);
                        }
                    }
                } else {
                    peers.addAll(peers(me));
                    peers.sort(Comparator.comparing((String p) -> !pinned.contains(me + "|" + p))
                            .thenComparing(p -> -lastSeq(me, p)));
                }
                int offset = ids == null ? b.getIntValue("offset") : 0;
                int count = ids == null && b.getIntValue("count") > 0 ? b.getIntValue("count") : peers.size();
                JSONArray list = new JSONArray();
                for (int i = offset; i < peers.size() && list.size() < count; i++) {
                    list.add(conversation(me, peers.get(i)));
                }
                r.put("list", list);
                r.put("nextSeq", offset + list.size());
                r.put("finished", offset + list.size() >= peers.size());
                break;
            }
            case "unread": {
                long total = 0;
                for (String p : peers(me)) {
                    total += unread(me, p);
                }
                r.put("total", total);
                break;
            }
            case "deleteConversation": {
                String peer = b.getString("conversationID").replaceFirst("^c2c_", "");
                clearSeq.put(me + "|" + peer, seq);
                readSeq.put(me + "|" + peer, seq);
                pinned.remove(me + "|" + peer);
                drafts.remove(me + "|" + peer);
                break;
            }
            case "pin": {
                String key = me + "|" + b.getString("conversationID").replaceFirst("^c2c_", "");
                if (b.getBooleanValue("pinned")) {
                    pinned.add(key);
                } else {
                    pinned.remove(key);
                }
                break;
            }
            case "draft": {
                String key = me + "|" + b.getString("conversationID").replaceFirst("^c2c_", "");
                String text = b.getString("draftText");
                if (text == null || text.isEmpty()) {
                    drafts.remove(key);
                } else {
                    drafts.put(key, new String[]{text, String.valueOf(System.currentTimeMillis() / 1000)});
                }
                break;
            }
            case "profile":
                profiles.put(me, new String[]{b.getString("nickName"), b.getString("faceUrl")});
                break;
            case "group/join":
                groups.computeIfAbsent(b.getString("groupID"), k -> new HashSet<>()).add(me);
                break;
            case "group/quit":
                groups.getOrDefault(b.getString("groupID"), new HashSet<>()).remove(me);
                break;
            default:
                return error(ERR_INVALID_PARAM, "unknown call " + path);
        }
        return r;
    }

    private static JSONObject store(String from, String to, String group, JSONObject msg) {
        JSONObject m = new JSONObject(new LinkedHashMap<>(msg));
        if (m.getString("msgID") == null || byId.containsKey(m.getString("msgID"))) {
            m.put("msgID", UUID.randomUUID().toString());
        }
        m.put("seq", ++seq);
        m.put("timestamp", System.currentTimeMillis() / 1000);
        m.put("sender", from);
        m.put("receiver", group == null || group.isEmpty() ? to : null);
        m.put("groupID", group == null || group.isEmpty() ? null : group);
        m.put("status", 2);
        String[] profile = profiles.get(from);
        if (profile != null) {
            m.put("nickName", profile[0]);
            m.put("faceUrl", profile[1]);
        }
        messages.add(m);
        byId.put(m.getString("msgID"), m);
        Set<String> targets = new HashSet<>(m.getString("groupID") == null
                ? java.util.Collections.singleton(to) : groups.getOrDefault(group, new HashSet<>()));
        targets.remove(from);
        for (String user : targets) {
            deliver(user, m);
        }
        return m;
    }

    /** Queues message m for user's session, as that user sees it. */
    private static void deliver(String user, JSONObject m) {
        JSONObject e = new JSONObject();
        e.put("type", "msg");
        e.put("msg", view(user, m));
        events.add(new Object[]{m.getLongValue("seq"), java.util.Collections.singleton(user), e});
    }

    private static void event(Set<String> targets, JSONObject e) {
        events.add(new Object[]{++seq, new HashSet<>(targets), e});
    }

    private static Set<String> others(String me, JSONObject m) {
        Set<String> s = new HashSet<>();
        if (m.getString("groupID") != null) {
            s.addAll(groups.getOrDefault(m.getString("groupID"), new HashSet<>()));
        } else {
            s.add(m.getString("sender"));
            s.add(m.getString("receiver"));
        }
        s.remove(me);
        return s;
    }

    /** A message as one user sees it: read flags from that user's side. */
    private static JSONObject view(String user, JSONObject m) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(m));
        if (m.getString("groupID") == null) {
            String sender = m.getString("sender");
            String receiver = m.getString("receiver");
            boolean readByReceiver = m.getLongValue("seq") <= readSeq.getOrDefault(receiver + "|" + sender, 0L);
            v.put("peerRead", user.equals(sender) && readByReceiver);
            v.put("read", user.equals(sender) || readByReceiver);
        }
        return v;
    }

    /** One-to-one messages between user and peer that user has not deleted, oldest first. */
    private static List<JSONObject> visible(String user, String peer) {
        List<JSONObject> out = new ArrayList<>();
        long cleared = clearSeq.getOrDefault(user + "|" + peer, 0L);
        Set<String> gone = hidden.getOrDefault(user, new HashSet<>());
        for (JSONObject m : messages) {
            String s = m.getString("sender");
            String r = m.getString("receiver");
            if (r != null && (user.equals(s) && peer.equals(r) || user.equals(r) && peer.equals(s))
                    && m.getLongValue("seq") > cleared && !gone.contains(m.getString("msgID"))) {
                out.add(m);
            }
        }
        return out;
    }

    private static Set<String> peers(String user) {
        Set<String> peers = new LinkedHashSet<>();
        for (JSONObject m : messages) {
            String s = m.getString("sender");
            String r = m.getString("receiver");
            if (r != null && (user.equals(s) || user.equals(r))) {
                peers.add(user.equals(s) ? r : s);
            }
        }
        peers.removeIf(p -> visible(user, p).isEmpty());
        return peers;
    }

    private static long lastSeq(String user, String peer) {
        List<JSONObject> v = visible(user, peer);
        return v.isEmpty() ? 0 : v.get(v.size() - 1).getLongValue("seq");
    }

    private static int unread(String user, String peer) {
        long read = readSeq.getOrDefault(user + "|" + peer, 0L);
        int n = 0;
        for (JSONObject m : visible(user, peer)) {
            if (peer.equals(m.getString("sender")) && m.getLongValue("seq") > read && !m.getBooleanValue("excluded")) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject conversation(String user, String peer) {
        JSONObject c = new JSONObject();
        List<JSONObject> v = visible(user, peer);
        c.put("conversationID", "c2c_" + peer);
        c.put("type", 1);
        c.put("userID", peer);
        String[] profile = profiles.get(peer);
        c.put("showName", profile == null ? peer : profile[0]);
        c.put("faceUrl", profile == null ? null : profile[1]);
        c.put("unreadCount", unread(user, peer));
        c.put("pinned", pinned.contains(user + "|" + peer));
        c.put("orderKey", lastSeq(user, peer));
        c.put("firstSeq", v.isEmpty() ? 0 : v.get(0).getLongValue("seq"));
        c.put("lastMessage", v.isEmpty() ? null : view(user, v.get(v.size() - 1)));
        String[] draft = drafts.get(user + "|" + peer);
        if (draft != null) {
            c.put("draftText", draft[0]);
            c.put("draftTimestamp", Long.parseLong(draft[1]));
        }
        return c;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            try {
                q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (IOException ignored) {
                // UTF-8 is always there
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static void reply(HttpExchange ex, JSONObject r) throws IOException {
        send(ex, 200, JSON.toJSONString(r, com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
