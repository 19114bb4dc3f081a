/*
 * Holds a gift catalogue: a coin name plus a list of GiftBean entries, each with an id, two type
 * codes, display text, a thumbnail and an integer coin amount. All members are plain getters and
 * setters with no checks.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.util.List;

public class GiftListBean {
    private String coin_name;
    private List<GiftBean> list;

    /**
     * Static, so a GiftBean can be created on its own, without an enclosing GiftListBean.
     */
    public static class GiftBean {
        /**
         * gift_type and type are separate integer fields; both stay 0 unless set.
         */
        private int gift_type;
        private int id;
        private String name;
        private int needcoin;
        private String thumb;
        private String title;
        private int type;

        public int getGift_type() {
            return this.gift_type;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public int getNeedcoin() {
            return this.needcoin;
        }

        public String getThumb() {
            return this.thumb;
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        public void setGift_type(int i) {
            this.gift_type = i;
        }

        public void setId(int i) {
            this.id = i;
        }

        public void setName(String str) {
            this.name = str;
        }

        public void setNeedcoin(int i) {
            this.needcoin = i;
        }

        public void setThumb(String str) {
            this.thumb = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setType(int i) {
            this.type = i;
        }
    }

    public String getCoin_name() {
        return this.coin_name;
    }

    public List<GiftBean> getList() {
        return this.list;
    }

    public void setCoin_name(String str) {
        this.coin_name = str;
    }

    /**
     * Stores the caller's list itself rather than a copy, so changes made to it later are visible
     * through getList.
     */
    public void setList(List<GiftBean> list) {
        this.list = list;
    }
}
