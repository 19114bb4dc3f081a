/*
 * Holds one notification about the user's own dynamic, filled by fastjson from snake-case keys
 * such as dynamicid, msg_type and comment_info. msgType selects the kind of message. The dynamic
 * is represented by its title, thumbs or video thumb.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A message about one of my dynamics: msgType 0 a comment, 1 a like, 2 a tip. It carries the
 * sender, the comment and the dynamic's title, images or video thumb.
 */
public class DynamicMsgBean {
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_LIKE = 1;

    private String dynamicId;
    /**
     * A missing msg_type key leaves 0, which isTextMsgType reads as a comment.
     */
    private int msgType;
    private String datetime;
    private String title;
    private String href;
    private String videoThumb;
    private List<String> thumbs;
    /**
     * The sender reuses AvatarBean, so its uid, nickname and avatar map from the same keys as in
     * like lists.
     */
    private AvatarBean userInfo;
    /**
     * A list even though each entry carries only the comment text; null when the key is absent.
     */
    private List<CommentInfo> commentInfo;

    @JSONField(name = "dynamicid")
    public String getDynamicId() { return dynamicId; }
    @JSONField(name = "dynamicid")
    public void setDynamicId(String dynamicId) { this.dynamicId = dynamicId; }
    @JSONField(name = "msg_type")
    public int getMsgType() { return msgType; }
    @JSONField(name = "msg_type")
    public void setMsgType(int msgType) { this.msgType = msgType; }
    /**
     * Any other value, such as 2, makes both this check and isLikeMsgType false.
     */
    public boolean isTextMsgType() { return msgType == TYPE_COMMENT; }
    public boolean isLikeMsgType() { return msgType == TYPE_LIKE; }
    public String getDatetime() { return datetime; }
    public void setDatetime(String datetime) { this.datetime = datetime; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
    @JSONField(name = "video_thumb")
    public String getVideo_thumb() { return videoThumb; }
    @JSONField(name = "video_thumb")
    public void setVideo_thumb(String videoThumb) { this.videoThumb = videoThumb; }
    public List<String> getThumbs() { return thumbs; }
    public void setThumbs(List<String> thumbs) { this.thumbs = thumbs; }
    @JSONField(name = "user_info")
    public AvatarBean getUserInfo() { return userInfo; }
    @JSONField(name = "user_info")
    public void setUserInfo(AvatarBean userInfo) { this.userInfo = userInfo; }
    @JSONField(name = "comment_info")
    public List<CommentInfo> getCommentInfo() { return commentInfo; }
    @JSONField(name = "comment_info")
    public void setCommentInfo(List<CommentInfo> commentInfo) { this.commentInfo = commentInfo; }

    public static class CommentInfo {
        private String content;

        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
