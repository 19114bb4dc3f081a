/*
 * Built one of two ways: with a count string, which leaves needRefresh false, or with a flag,
 * which leaves unreadCnt null; readers get only what the chosen constructor filled.
 */
package com.online.common.event;

public class UpdateUnreadCntEvent {

    public boolean needRefresh;

    public UpdateUnreadCntEvent(String cnt) {
        unreadCnt = cnt;

    }

//    是否需要单独更新绿色小点
    public UpdateUnreadCntEvent(boolean b) {
        needRefresh =b;
    }

    public String unreadCnt;

    public String getUnreadCnt() {
        return unreadCnt;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setUnreadCnt(String unreadCnt) {
        this.unreadCnt = unreadCnt;
    }
}
