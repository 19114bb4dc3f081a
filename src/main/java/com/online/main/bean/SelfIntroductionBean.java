/*
 * Holds a completion value, an introduction video and its thumbnail as strings, and a list of
 * ProfileAwardBean entries.
 */
package com.online.main.bean;

import java.util.List;

public class SelfIntroductionBean {
    private int complete;
    private String introduction_video;
    private String introduction_video_thumb;
    /**
     * An absent profile_award leaves null rather than an empty list.
     */
    private List<ProfileAwardBean> profile_award;

    public int getComplete() {
        return complete;
    }

    public String getIntroduction_video() {
        return introduction_video;
    }

    public String getIntroduction_video_thumb() {
        return introduction_video_thumb;
    }

    public List<ProfileAwardBean> getProfile_award() {
        return profile_award;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setIntroduction_video(String introduction_video) {
        this.introduction_video = introduction_video;
    }

    public void setIntroduction_video_thumb(String introduction_video_thumb) {
        this.introduction_video_thumb = introduction_video_thumb;
    }

    public void setProfile_award(List<ProfileAwardBean> profile_award) {
        this.profile_award = profile_award;
    }
}
