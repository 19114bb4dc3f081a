/*
 * Process-wide holder of a province list, created lazily by getInstance. getCityListFromAssets
 * hands this instance and the caller's callback to a CityJsonLoader run on a new thread.
 * getCityList returns the shared list itself, so callers see later changes to it.
 */
package com.online.common.utils;

import android.os.Handler;

import cn.qqtheme.framework.entity.Province;

import com.online.common.interfaces.CommonCallback;

import java.util.ArrayList;

/**
 * City工具类
 */
public class CityUtil {
    public static CityUtil instance;
    public ArrayList<Province> cities = new ArrayList<>();
    public final Handler handler = new Handler();

    /**
     * The lock is taken only while no instance exists, and the second check stops two racing
     * threads from both creating one.
     */
    public static CityUtil getInstance(){
        if (instance == null) {
            synchronized (CityUtil.class) {
                if (instance == null) {
                    instance = new CityUtil();
                }
            }
        }
        return instance;
    }

    public ArrayList<Province> getCityList(){
        return cities;
    }

    public  void getCityListFromAssets(CommonCallback<ArrayList<Province>> onLoadFinished) {
        new Thread(new CityJsonLoader(this, onLoadFinished)).start();
    }
}
