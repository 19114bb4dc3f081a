/*
 * Holds per-activity rotation settings and a listener for orientation changes, plus one static
 * tilt reading shared by every instance.
 */
package com.online.common.utils;

import android.app.Activity;

/**
 * State of the sensor-driven screen rotation: OrientationSensorListener reports the device angle
 * to the listener while enabled and rotation is allowed.
 */
public class ScreenRotateUtils {

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    /**
     * The last x reading of the accelerometer (device tilt direction).
     */
    public static float orientationDirection;

    public final Activity activity;
    public OrientationChangeListener listener;
    public boolean enabled;
    /**
     * Rotation starts allowed while enabled starts false, so reporting needs enabled to be set
     * first.
     */
    public boolean rotationAllowed = true;

    public ScreenRotateUtils(Activity activity) {
        this.activity = activity;
    }
}
