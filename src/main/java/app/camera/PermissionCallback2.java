/*
 * Two callbacks, one for a granted outcome and one for a denied one.
 */
package app.camera;

public interface PermissionCallback2 {
   void onGranted();

   void onDenied();
}
