/*
 * Keeps one lazily created instance holding the profession list as Province entries. While the
 * list is empty, each request goes to the server with a ProfessionListCallback that receives this
 * object and the caller's callback; once the list has items, requests are answered from memory.
 */
package com.online.common.utils;

import cn.qqtheme.framework.entity.Province;

import com.online.common.http.CommonHttpUtil;
import com.online.common.interfaces.CommonCallback;

import java.util.ArrayList;

/**
 * 职业
 */

public class ProfessionUtil {
    public static ProfessionUtil instance;
    public final ArrayList<Province> professions;

    public ProfessionUtil() {
        this.professions = new ArrayList<>();
    }

    public static ProfessionUtil getInstance() {
        if (instance == null) {
            synchronized (ProfessionUtil.class) {
                if (instance == null) {
                    instance = new ProfessionUtil();
                }
            }
        }
        return instance;
    }

    public void getProfessionList(CommonCallback<ArrayList<Province>> callback) {
        // An empty list counts as not loaded, so every call reaches the server request until the
        // list gains items.
        if (!this.professions.isEmpty()) {
            if (callback != null) {
                callback.callback(this.professions);
            }
            return;
        }

        CommonHttpUtil.getProfessionList(new ProfessionListCallback(this, callback));
    }
}
