/*
 * Mutable holder for one string, stored in mBean by the constructor and replaceable through the
 * setter.
 */
package com.online.common.event;

/**
 * 免费召集弹出层
 */
public class SummoningSheetEvent {
    public String mBean;
    public SummoningSheetEvent(String buy) {
        mBean = buy;
    }

    public String getmBean() {
        return mBean;
    }

    public void setmBean(String mBean) {
        this.mBean = mBean;
    }
}
