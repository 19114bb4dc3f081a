/*
 * Immutable event carrying one dynamic's id, its isLike flag and its like count as text, so
 * listeners can update their own copy after a like changes.
 */
package com.online.common.event;

public class DynamicLikeEvent {
    public final String dynamicId;
    public final int isLike;
    public final String likes;

    public DynamicLikeEvent(String dynamicId, int isLike, String likes) {
        this.dynamicId = dynamicId;
        this.isLike = isLike;
        this.likes = likes;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getLikes() {
        return likes;
    }
}
