/*
 * Holds one process-wide mode-0 MultiModeHelper, created once when the class is loaded.
 */
package app.deviceid;

public abstract class DeviceIdHolder {
    public static final MultiModeHelper defaultHelper;

    static {
        defaultHelper = new MultiModeHelper(0);
    }
}
