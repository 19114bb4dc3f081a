// Stand-in for OkGo 3.x (com.lzy.okgo, not served): cache modes. Requests here are never cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    /**
     * Only NO_CACHE; OkGo has further cache modes.
     */
    NO_CACHE
}
