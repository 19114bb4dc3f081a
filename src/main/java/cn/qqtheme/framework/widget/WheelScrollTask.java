/*
 * Eases a WheelView toward a target offset on a Timer. Each run moves scrollOffset by a tenth of
 * the remaining distance, by at least 1, and posts 1000. Once no more than 1 remains, or a
 * non-looping wheel reaches an edge, it stops and posts 3000.
 */
package cn.qqtheme.framework.widget;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
    public final int startDistance;
    public final WheelView wheel;

    public WheelScrollTask(WheelView wheel, int startDistance) {
        this.wheel = wheel;
        this.startDistance = startDistance;
    }

    public int remainingDistance = Integer.MAX_VALUE;

    public int step = 0;

    @Override
    public void run() {
        // Integer.MAX_VALUE marks the first run, which loads startDistance.
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = startDistance;
        }
        // Truncation example: a remaining distance of 100 gives 10, 95 gives 9 and 5 gives 0,
        // which is forced to ±1 so the scroll keeps moving.
        step = (int) (remainingDistance * 0.1F);
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if (Math.abs(remainingDistance) <= 1) {
            wheel.stopScrolling();
            wheel.handler.sendEmptyMessage(3000);
        } else {
            wheel.scrollOffset += step;
            if (!wheel.loopEnabled) {
                float itemHeight = wheel.itemHeight;
                float top = (float) (-wheel.initialPosition) * itemHeight;
                float bottom = (float) (wheel.getItemCount() - 1 - wheel.initialPosition) * itemHeight;
                float offset = wheel.scrollOffset;
                // Past an edge: undo this step and stop.
                if (offset <= top || offset >= bottom) {
                    wheel.scrollOffset = offset - step;
                    wheel.stopScrolling();
                    wheel.handler.sendEmptyMessage(3000);
                    return;
                }
            }
            wheel.handler.sendEmptyMessage(1000);
            remainingDistance -= step;
        }
    }

}
