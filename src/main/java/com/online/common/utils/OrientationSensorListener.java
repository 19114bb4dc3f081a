/*
 * Converts accelerometer-style readings into a screen angle in degrees and forwards it to
 * ScreenRotateUtils' listener. It does so only while rotation is enabled there, system auto-rotate
 * is on, and rotationAllowed is set. Every event also stores the raw x reading in a static field.
 */
package com.online.common.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.provider.Settings;

public final class OrientationSensorListener implements SensorEventListener {
    public final ScreenRotateUtils utils;

    public OrientationSensorListener(final ScreenRotateUtils utils) {
        this.utils = utils;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = -event.values[0];
        // The double negation stores values[0] unchanged.
        ScreenRotateUtils.orientationDirection = -x;
        float y = -event.values[1];
        float z = -event.values[2];
        float magnitude = x * x + y * y;
        // Don't trust the angle if the magnitude is small compared to the z value
        int orientation;
        // Accepts the angle only when the squared in-plane magnitude is at least a quarter of z
        // squared, meaning the device is tilted far enough from flat; otherwise the result is -1.
        if (magnitude * 4 >= z * z) {
            // This constant is 180/π and converts radians to degrees.
            float oneEightyOverPi = 57.29577957855f;
            float angle = (float) (Math.atan2(-y, x) * oneEightyOverPi);
            // Example: held upright in portrait, values[1] is about 9.8, so y = -9.8 and x = 0.
            // atan2(9.8, 0) is 90°, giving 90 - 90 = 0.
            orientation = 90 - Math.round(angle);
            // normalize to 0 - 359 range
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        } else {
            orientation = -1;
        }

        //只有可以旋转的时候再执行回调
        if (utils.enabled) {
            //判断是否开启自动旋转
            try {
                boolean isAutoRotate = Settings.System.getInt(utils.activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) != 0;
                if (!isAutoRotate) {
                    return;
                }
            } catch (Settings.SettingNotFoundException e) {
                // If the setting cannot be read, the exception is only logged and the auto-rotate
                // check counts as passed.
                e.printStackTrace();
            }
            if (!utils.rotationAllowed) {
                return;
            }
            // -1 is forwarded too when the tilt is too small, so the listener has to handle it.
            utils.listener.orientationChange(orientation);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
