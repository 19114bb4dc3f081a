/*
 * Holds counts, durations and an intimacy score and level as fastjson reads them from JSON,
 * together with a table of level rules and a list of users. Every key is set by a field
 * annotation. The nested static classes LevelRule and User hold the elements of level_rules and
 * users. Nothing here derives the level from the score or from the rules.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Count and minute fields are ints, so a missing key reads as 0, while the date and both lists
 * stay null.
 */
public class IntimacyBean {

    /**
     * 聊天开始时间
     */
    @JSONField(name = "mutual_chat_date")
    private String mutualChatDate;

    /**
     * 互动次数
     */
    @JSONField(name = "interaction_cnt")
    private int interactionCnt;

    /**
     * 文字次数
     */
    @JSONField(name = "text_msg_cnt")
    private int textMsgCnt;

    /**
     * 音频时长
     */
    @JSONField(name = "audio_minutes")
    private int audioMinutes;

    /**
     * 视频时长
     */
    @JSONField(name = "video_minutes")
    private int videoMinutes;

    /**
     * 互动天数
     */
    @JSONField(name = "mutual_chat_days")
    private int mutualChatDays;

    /**
     * 亲密值
     */
    @JSONField(name = "score")
    private int score;

    /**
     * 亲密度
     */
    @JSONField(name = "level")
    private int level;

    /**
     * 亲密度规则
     */
    @JSONField(name = "level_rules")
    private List<LevelRule> levelRules;

    /**
     * 互动用户
     */
    @JSONField(name = "users")
    private List<User> users;

    public int getAudioMinutes() {
        return audioMinutes;
    }

    public int getInteractionCnt() {
        return interactionCnt;
    }

    /**
     * Level as received; it is not checked against score or levelRules here.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Returns the list held, which is null when level_rules was absent; check before iterating.
     */
    public List<LevelRule> getLevelRules() {
        return levelRules;
    }

    /**
     * Date kept as the received string; no format is parsed here.
     */
    public String getMutualChatDate() {
        return mutualChatDate;
    }

    public int getMutualChatDays() {
        return mutualChatDays;
    }

    public int getScore() {
        return score;
    }

    public int getTextMsgCnt() {
        return textMsgCnt;
    }

    /**
     * Null when users was absent; entries are the nested User type, not HomeUserBean.
     */
    public List<User> getUsers() {
        return users;
    }

    public int getVideoMinutes() {
        return videoMinutes;
    }

    public void setAudioMinutes(int audioMinutes) {
        this.audioMinutes = audioMinutes;
    }

    public void setInteractionCnt(int interactionCnt) {
        this.interactionCnt = interactionCnt;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelRules(List<LevelRule> levelRules) {
        this.levelRules = levelRules;
    }

    public void setMutualChatDate(String mutualChatDate) {
        this.mutualChatDate = mutualChatDate;
    }

    public void setMutualChatDays(int mutualChatDays) {
        this.mutualChatDays = mutualChatDays;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTextMsgCnt(int textMsgCnt) {
        this.textMsgCnt = textMsgCnt;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public void setVideoMinutes(int videoMinutes) {
        this.videoMinutes = videoMinutes;
    }

    /**
     * One row of the level table; its level is a plain int like IntimacyBean's own level, so a
     * caller can find the row for the current level by comparing the two.
     */
    public static class LevelRule {
        /**
         * 等级
         */
        @JSONField(name = "level")
        private int level;

        /**
         * 规则名称
         */
        @JSONField(name = "name")
        private String name;

        /**
         * 距离升级
         */
        @JSONField(name = "up")
        private int up;

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getUp() {
            return up;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUp(int up) {
            this.up = up;
        }
    }

    /**
     * Minimal user record for the users list; unlike HomeUserBean its id is a String, so comparing
     * with an int id needs a conversion.
     */
    public static class User {
        /**
         * 头像
         */
        @JSONField(name = "avatar")
        private String avatar;

        /**
         * 头像缩略图
         */
        @JSONField(name = "avatar_thumb")
        private String avatarThumb;

        /**
         * 用户ID
         */
        @JSONField(name = "id")
        private String id;

        /**
         * 性别数字
         */
        @JSONField(name = "sex")
        private int sex;

        /**
         * 显示名字
         */
        @JSONField(name = "user_nickname")
        private String userNickname;

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarThumb() {
            return avatarThumb;
        }

        public String getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarThumb(String avatarThumb) {
            this.avatarThumb = avatarThumb;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * No helper reads sex here; callers interpret the raw number.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }
    }
}
