/*
 * Models a JSON message with a to_uid, a message type string and a nested data object. fastjson
 * binds each field through its annotated key, including msg_Type with its capital T as written,
 * and fills DataBean from the data key. DataBean holds from_uid, user_nickname, avatar_thumb, sex
 * and age, the content and msg text, reply and send counts, an id and a status. All of these are
 * plain stored fields with no derived values.
 */
package com.online.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class SummoningSheetBean {
    @JSONField(name = "data")
    private DataBean data;
    @JSONField(name = "to_uid")
    private int toUid;
    @JSONField(name = "msg_Type")
    private String msgType;

    public DataBean getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getToUid() {
        return toUid;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    /**
     * Declared static so fastjson can create it without an enclosing SummoningSheetBean instance.
     */
    public static class DataBean {
        /**
         * Counters such as replied_cnt and send_cnt are ints, so they stay 0 when the key is
         * absent from the JSON.
         */
        @JSONField(name = "replied_cnt")
        private int repliedCnt;
        @JSONField(name = "sex")
        private int sex;
        @JSONField(name = "from_uid")
        private int fromUid;
        @JSONField(name = "user_nickname")
        private String userNickname;
        @JSONField(name = "content")
        private String content;
        @JSONField(name = "age")
        private int age;
        @JSONField(name = "msg")
        private String msg;
        @JSONField(name = "send_cnt")
        private int sendCnt;
        @JSONField(name = "avatar_thumb")
        private String avatarThumb;
        /**
         * Integer id of this data entry, separate from from_uid and from the outer to_uid.
         */
        @JSONField(name = "id")
        private int id;
        /**
         * Kept as the raw int from the status key; nothing in this class maps it to named states.
         */
        @JSONField(name = "status")
        private int status;

        public int getAge() {
            return age;
        }

        public String getAvatarThumb() {
            return avatarThumb;
        }

        public String getContent() {
            return content;
        }

        public int getFromUid() {
            return fromUid;
        }

        public int getId() {
            return id;
        }

        public String getMsg() {
            return msg;
        }

        public int getRepliedCnt() {
            return repliedCnt;
        }

        public int getSendCnt() {
            return sendCnt;
        }

        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAvatarThumb(String avatarThumb) {
            this.avatarThumb = avatarThumb;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFromUid(int fromUid) {
            this.fromUid = fromUid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRepliedCnt(int repliedCnt) {
            this.repliedCnt = repliedCnt;
        }

        public void setSendCnt(int sendCnt) {
            this.sendCnt = sendCnt;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }
    }
}
