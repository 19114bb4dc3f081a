/*
 * Tracks one press so that later moves and the release can be judged as a click. actionDown
 * records the press position and time, and both checks compare against those values, so actionDown
 * has to run first; before it the fields are zero.
 */
package com.online.common.event;

public class MotionClickEvent {
    public float downX;
    public float downY;
    public long downTime;

    /**
     * 把点下去的当前位置传入判断
     */
    public void actionDown(float downX, float downY) {
        this.downX = downX;
        this.downY = downY;
        downTime = System.currentTimeMillis();

    }


    /**
     * 判断时移动位置在指定范围内，是的话return true；
     */
    public boolean isAClickActionMove(float moveX, float moveY) {
        // A move still counts as a click while each axis stays within 200 of the press; press at
        // (100,100), move to (350,120) gives dx 250 and returns false.
        if (Math.abs(moveX - downX) > 200 || Math.abs(moveY - downY) > 200) {
            return false;
        }
        return true;
    }

    /**
     * 判断时移动位置在指定范围内且时间在指定范围内，是的话return true；
     */
    public boolean isAClickActionUp(float upX, float upY) {
        // The release counts only within 200 ms of actionDown and within 200 on each axis; exactly
        // 200 ms or exactly 200 units still passes.
        if (System.currentTimeMillis() > downTime + 200) {
            return false;
        }
        if (!(Math.abs(upX - downX) <= 200) || !(Math.abs(upY - downY) <= 200)) {
            return false;
        }
        return true;
    }

}
