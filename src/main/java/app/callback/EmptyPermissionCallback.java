/*
 * Permission callback whose grant and denial handlers both do nothing.
 */
package app.callback;

import com.online.common.utils.PermissionHelper;

public final class EmptyPermissionCallback implements PermissionHelper.PermissionCallback {

  @Override
  public void onGranted() {
  }

  @Override
  public void onDenied() {
  }
}
