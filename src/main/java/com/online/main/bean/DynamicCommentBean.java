/*
 * Builds the comment tree from JSON. setChildList, fed from the replys key, gives each reply a
 * back link to its top-level comment, and getParentNodeBean then returns that comment, or the
 * comment itself for a top-level one. Voice link and duration come from the voice and length keys,
 * the user from userinfo. childPage, position and voicePlaying are view state excluded from JSON.
 * The parent link is excluded too, which keeps serialization from walking from child to parent and
 * back.
 */
package com.online.main.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.online.common.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A comment of a dynamic. A top-level comment carries its replies in childList; a reply points back
 * to its top-level comment through parentNodeBean. A voice comment has a voice link and duration.
 */
public class DynamicCommentBean {
    private String id;
    private String uid;
    private String content;
    private String voice;
    private String voiceDuration;
    private String datetime;
    private UserBean userBean;
    private List<DynamicCommentBean> childList;
    private DynamicCommentBean parentNodeBean;
    /**
     * Starts at 1 and changes only through setChildPage.
     */
    private int childPage = 1;
    private int position;
    private boolean voicePlaying;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    @JSONField(name = "voice")
    public String getVoiceLink() { return voice; }
    @JSONField(name = "voice")
    public void setVoiceLink(String voice) { this.voice = voice; }
    @JSONField(name = "length")
    public String getVoiceDuration() { return voiceDuration; }
    @JSONField(name = "length")
    public void setVoiceDuration(String voiceDuration) { this.voiceDuration = voiceDuration; }
    public String getDatetime() { return datetime; }
    public void setDatetime(String datetime) { this.datetime = datetime; }
    @JSONField(name = "userinfo")
    public UserBean getUserBean() { return userBean; }
    @JSONField(name = "userinfo")
    public void setUserBean(UserBean userBean) { this.userBean = userBean; }

    /** Replies; each one gets this comment as its parent node. */
    @JSONField(name = "replys")
    public List<DynamicCommentBean> getChildList() { return childList; }
    @JSONField(name = "replys")
    public void setChildList(List<DynamicCommentBean> childList) {
        this.childList = childList;
        if (childList != null) {
            for (DynamicCommentBean child : childList) {
                child.parentNodeBean = this;
            }
        }
    }

    /** The top-level comment of a reply, or this comment itself when it is top-level. */
    @JSONField(serialize = false, deserialize = false)
    public DynamicCommentBean getParentNodeBean() { return parentNodeBean != null ? parentNodeBean : this; }
    /**
     * True when no parent link was set, which holds for every comment not passed in through a
     * setChildList call.
     */
    public boolean isParentNode() { return parentNodeBean == null; }
    /**
     * A null or empty voice link means a text comment.
     */
    public boolean isVoice() { return voice != null && !voice.isEmpty(); }

    /** Collapses the replies back to the first one. */
    public void removeChild() {
        // Null, empty and one-reply lists are left as they are. With five replies, a new list
        // holding only the first is kept; copying the subList leaves no view on the old list, and
        // the kept reply still points to this comment.
        if (childList != null && childList.size() > 1) {
            childList = new ArrayList<>(childList.subList(0, 1));
        }
    }

    @JSONField(serialize = false, deserialize = false)
    public int getChildPage() { return childPage; }
    @JSONField(serialize = false, deserialize = false)
    public void setChildPage(int childPage) { this.childPage = childPage; }
    @JSONField(serialize = false, deserialize = false)
    public int getPosition() { return position; }
    @JSONField(serialize = false, deserialize = false)
    public void setPosition(int position) { this.position = position; }
    @JSONField(serialize = false, deserialize = false)
    public boolean isVoicePlaying() { return voicePlaying; }
    @JSONField(serialize = false, deserialize = false)
    public void setVoicePlaying(boolean voicePlaying) { this.voicePlaying = voicePlaying; }
}
