/*
 * Mutable pair of ints, a target user id and a black flag, set by the constructor and changeable
 * through setters.
 */
package com.online.common.event;

public class BlackEvent {
    public int isBlack;
    public  int toUid;
    /**
     * Arguments come target id first, then flag, the reverse of the field declarations.
     */
    public BlackEvent(int toUid,int isBlack){
        this.toUid = toUid;
        this.isBlack = isBlack;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public int getToUid() {
        return toUid;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }
}
