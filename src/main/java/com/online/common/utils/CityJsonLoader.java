/*
 * Runnable meant for a background thread. It reads the bundled city.json asset as UTF-8, parses it
 * into Province objects appended to CityUtil's shared cities list, and posts the outcome to
 * CityUtil's handler. Success posts CityListPostRunnable and an IOException posts
 * CityLoadFailPostRunnable; both read this loader's callback.
 */
package com.online.common.utils;

import android.text.TextUtils;

import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.online.common.CommonAppContext;
import com.online.common.interfaces.CommonCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public final class CityJsonLoader implements Runnable {

    public final CityUtil cityUtil;
    public final CommonCallback callback;

    public CityJsonLoader(final CityUtil cityUtil, final CommonCallback callback) {
        this.cityUtil = cityUtil;
        this.callback = callback;
    }

    @Override
    public void run() {
        BufferedReader br = null;
        try {
            InputStream inputStream = CommonAppContext.sInstance.getAssets().open("city.json");
            br = new BufferedReader(new InputStreamReader(inputStream,
                "utf-8"));
            StringBuilder sb = new StringBuilder();

            String line;
            while ((line = br.readLine()) != null) {
                // readLine strips line breaks, so the lines are joined without them; this does not
                // change how the JSON parses.
                sb.append(line);
            }
            String json = sb.toString();

            // An empty asset posts neither runnable, so the callback is never called.
            if (!TextUtils.isEmpty(json)) {
                if (cityUtil.cities == null) {
                    cityUtil.cities = new ArrayList<>();
                }
                // Entries are appended, not replaced, so running the loader twice against one
                // CityUtil duplicates every province.
                cityUtil.cities.addAll(JSON.parseArray(json, Province.class));
                cityUtil.handler.post(new CityListPostRunnable(this));
            }
        } catch (IOException e) {
            e.printStackTrace();

            cityUtil.handler.post(new CityLoadFailPostRunnable(this));
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
