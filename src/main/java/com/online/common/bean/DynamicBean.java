/*
 * Holds one feed entry as delivered (text, images, media links, string counters, like and tip
 * flags, author) plus client-side state. The list position and the voice-playing flag are marked
 * on both getter and setter to stay out of JSON serializing and parsing. The video width and
 * height carry no such marks and take part like the delivered fields.
 */
package com.online.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

/**
 * A feed entry ("dynamic"); type 2 is a video entry. Counters arrive as
 * strings.
 */
public class DynamicBean {
    private String id;
    private String uid;
    private String title;
    /**
     * Image URLs; null when the entry carries none.
     */
    private ArrayList<String> thumbs;
    private String href;
    private String video_thumb;
    private String voice;
    private String length;
    /**
     * The kind of entry; it stays 0 when never set.
     */
    private int type;
    /**
     * The likes, comments and tips counters are strings, so incrementing one locally means parsing
     * and re-formatting it.
     */
    private String likes;
    private String comments;
    private String tips;
    /**
     * The like and tip flags of the current viewer, as ints that default to 0.
     */
    private int islike;
    private int istip;
    private String datetime;
    private UserBean userinfo;
    /**
     * The index of the entry in the list, set by the client rather than by the data.
     */
    private int position;
    /**
     * Whether this entry's voice clip is playing, kept here so a rebound row can restore its play
     * state.
     */
    private boolean voicePlaying;
    private float videoWidth;
    private float videoHeight;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public ArrayList<String> getThumbs() { return thumbs; }
    public void setThumbs(ArrayList<String> thumbs) { this.thumbs = thumbs; }
    public String getHref() { return href; }
    public void setHref(String href) { this.href = href; }
    public String getVideo_thumb() { return video_thumb; }
    public void setVideo_thumb(String video_thumb) { this.video_thumb = video_thumb; }
    public String getVoice() { return voice; }
    public void setVoice(String voice) { this.voice = voice; }
    public String getLength() { return length; }
    public void setLength(String length) { this.length = length; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getLikes() { return likes; }
    public void setLikes(String likes) { this.likes = likes; }
    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public int getIslike() { return islike; }
    public void setIslike(int islike) { this.islike = islike; }
    public int getIstip() { return istip; }
    public void setIstip(int istip) { this.istip = istip; }
    public String getDatetime() { return datetime; }
    public void setDatetime(String datetime) { this.datetime = datetime; }
    public UserBean getUserinfo() { return userinfo; }
    public void setUserinfo(UserBean userinfo) { this.userinfo = userinfo; }

    /**
     * The marks on both accessors keep position out of JSON output and input, so a serialized
     * entry never carries its list index.
     */
    @JSONField(serialize = false, deserialize = false)
    public int getPosition() { return position; }
    @JSONField(serialize = false, deserialize = false)
    public void setPosition(int position) { this.position = position; }
    /**
     * Like position, this play state is neither written to nor read from JSON.
     */
    @JSONField(serialize = false, deserialize = false)
    public boolean isVoicePlaying() { return voicePlaying; }
    @JSONField(serialize = false, deserialize = false)
    public void setVoicePlaying(boolean voicePlaying) { this.voicePlaying = voicePlaying; }
    public float getVideoWidth() { return videoWidth; }
    public void setVideoWidth(float videoWidth) { this.videoWidth = videoWidth; }
    public float getVideoHeight() { return videoHeight; }
    public void setVideoHeight(float videoHeight) { this.videoHeight = videoHeight; }
}
