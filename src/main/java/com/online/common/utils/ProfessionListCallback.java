/*
 * Builds a two-level picker tree from the profession list response. Each profession becomes a
 * Province, each of its titles a City beneath it, and the tree is appended to ProfessionUtil's
 * shared professions list, which then goes to the callback. A failed response shows the server
 * message as a toast.
 */
package com.online.common.utils;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.Province;

import com.alibaba.fastjson.JSON;
import com.online.common.bean.ProfessionBean;
import com.online.common.bean.ProfessionTitleBean;
import com.online.common.http.CommonHttpUtil;
import com.online.common.http.HttpCallback;
import com.online.common.interfaces.CommonCallback;

import java.util.Arrays;
import java.util.List;

public final class ProfessionListCallback extends HttpCallback {

    public final ProfessionUtil util;
    public final CommonCallback callback;

    public ProfessionListCallback(final ProfessionUtil util, final CommonCallback callback) {
        this.util = util;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, String msg, String[] info) {
        if (CommonHttpUtil.isSuccess(code, info)) {
            // Arrays.toString joins the entries as "[a, b]", so the result is parsed as one JSON
            // array with one object per element.
            String arrayToString = Arrays.toString(info);
            List<ProfessionBean> professionList = JSON.parseArray(arrayToString, ProfessionBean.class);
            // A single counter numbers provinces and cities together, so ids never repeat across
            // levels: two professions with two titles each get 1, 2, 3 and 4, 5, 6.
            int id = 1;
            for (ProfessionBean item : professionList) {
                Province province = new Province(String.valueOf(id), item.getType());
                id++;
                if (item.getTitleList() != null) {
                    List<City> cities = province.getCities();
                    for (ProfessionTitleBean bean : item.getTitleList()) {
                        City city = new City(String.valueOf(id), bean.getTitle());
                        id++;
                        cities.add(city);
                    }
                }
                // Appends rather than replaces, so each successful response adds to what earlier
                // ones stored.
                util.professions.add(province);
            }
            if (callback != null) {
                callback.callback(util.professions);
            }
        } else {
            ToastUtil.show(msg);
        }
    }
}
