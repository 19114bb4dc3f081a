// Stand-in for TUICore's TUICore: the in-process event bus (registerEvent / notifyEvent) and
// service registry (registerService / callService) that the TUIKit parts and the app talk through.
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final Map<String, List<ITUINotification>> EVENTS = new ConcurrentHashMap<>();
    private static final Map<String, ITUIService> SERVICES = new ConcurrentHashMap<>();
    private static final Map<ITUINotification, Object> OWNERS = new ConcurrentHashMap<>();

    private TUICore() {
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) {
            return;
        }
        List<ITUINotification> list = EVENTS.computeIfAbsent(key + "\n" + subKey, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(notification)) {
            list.add(notification);
        }
    }

    /** An event whose param names a "context" reaches, of the listeners registered with an owner, only that screen's. */
    public static void registerEvent(String key, String subKey, ITUINotification notification, Object owner) {
        registerEvent(key, subKey, notification);
        if (notification != null && owner != null) {
            OWNERS.put(notification, owner);
        }
    }

    public static void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = EVENTS.get(key + "\n" + subKey);
        if (list != null) {
            list.remove(notification);
        }
        if (notification != null) {
            OWNERS.remove(notification);
        }
    }

    public static void unRegisterEvent(ITUINotification notification) {
        for (List<ITUINotification> list : EVENTS.values()) {
            list.remove(notification);
        }
        if (notification != null) {
            OWNERS.remove(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = EVENTS.get(key + "\n" + subKey);
        if (list == null) {
            return;
        }
        Map<String, Object> p = param == null ? new HashMap<>() : param;
        for (ITUINotification n : new ArrayList<>(list)) {
            Object owner = OWNERS.get(n);
            // A listener registered with an owner skips any event whose param carries a different
            // context object. TUICore itself has no such filter and hands each event to every
            // listener registered for that key and subkey.
            if (owner != null && p.get("context") != null && owner != p.get("context")) {
                continue;
            }
            n.onNotifyEvent(key, subKey, p);
        }
    }

    public static void registerService(String serviceName, ITUIService service) {
        if (serviceName != null && service != null) {
            SERVICES.put(serviceName, service);
        }
    }

    public static void unregisterService(String serviceName) {
        SERVICES.remove(serviceName);
    }

    public static ITUIService getService(String serviceName) {
        return SERVICES.get(serviceName);
    }

    /** Returns the service's answer, or null when no service has that name. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = SERVICES.get(serviceName);
        return service == null ? null : service.onCall(method, param == null ? new HashMap<>() : param);
    }
}
