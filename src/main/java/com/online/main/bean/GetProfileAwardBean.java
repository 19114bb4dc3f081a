/*
 * Carries six integer values, one per profile section such as audio, back wall, MBTI and
 * signature, with no logic of its own.
 */
package com.online.main.bean;

public class GetProfileAwardBean {
    private int audio;
    /**
     * With no annotations, property names come from the accessors, so setBack_wall and
     * setBase_info line up with keys spelled back_wall and base_info.
     */
    private int back_wall;
    private int base_info;
    private int introduction;
    private int mbti;
    private int signature;

    public int getAudio() {
        return audio;
    }

    public int getBack_wall() {
        return back_wall;
    }

    public int getBase_info() {
        return base_info;
    }

    public int getIntroduction() {
        return introduction;
    }

    public int getMbti() {
        return mbti;
    }

    public int getSignature() {
        return signature;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public void setBack_wall(int back_wall) {
        this.back_wall = back_wall;
    }

    public void setBase_info(int base_info) {
        this.base_info = base_info;
    }

    public void setIntroduction(int introduction) {
        this.introduction = introduction;
    }

    public void setMbti(int mbti) {
        this.mbti = mbti;
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }
}
