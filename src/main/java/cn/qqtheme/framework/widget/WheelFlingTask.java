/*
 * Drives one fling of a WheelView from a Timer. Each run turns the velocity into a step, subtracts
 * it from scrollOffset, posts 1000 to the wheel's handler and moves the velocity 20 closer to
 * zero. At a speed of 20 or less it calls stopScrolling and posts 2000 instead.
 */
package cn.qqtheme.framework.widget;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {

    /**
     * Sentinel meaning the task has not started; the first run replaces it with initialVelocity
     * clamped to ±2000, so 3500 becomes 2000.
     */
    public float currentVelocity = 2.1474836E9F;
    public final WheelView wheelView;
    public final float initialVelocity;

    public WheelFlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
    }

    public final void run() {
        if (currentVelocity == 2.1474836E9F) {
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.stopScrolling();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Scales the velocity by 10/1000, so 2000 gives a step of 20, while any speed under 100
        // truncates to 0 and leaves the offset unchanged during the final runs.
        int step = (int) ((currentVelocity * 10F) / 1000F);
        wheelView.scrollOffset -= step;
        if (!wheelView.loopEnabled) {
            float itemHeight = wheelView.itemHeight;
            float top = (float) (-wheelView.initialPosition) * itemHeight;
            float bottom = (float) (wheelView.getItemCount() - 1 - wheelView.initialPosition) * itemHeight;
            float offset = wheelView.scrollOffset;
            double margin = itemHeight * 0.25D;
            // Near an edge, the bound becomes the offset before this step.
            if ((double) offset - margin < top) {
                top = offset + step;
            } else if ((double) offset + margin > bottom) {
                bottom = offset + step;
            }
            // A bounce clamps the offset and sets the velocity to 40 or -40, which the decay below
            // turns into ±20, so the next run stops.
            if (offset <= top) {
                currentVelocity = 40F;
                wheelView.scrollOffset = (int) top;
            } else if (offset >= bottom) {
                wheelView.scrollOffset = (int) bottom;
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}
