/*
 * Callback pair reporting whether a permission request was denied or granted.
 */
package app.service;

public interface PermissionCallback2 {
    void onDenied();
    void onGranted();
}
