/*
 * Reports whether the com.google.android.gms package is being installed or is installed and
 * enabled. It checks pending installer sessions first and then the package's application info.
 */
package app.playservices;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlayServicesChecker {
  public static final int DEFAULT_CODE = 0;
  public static final AtomicBoolean checkStarted = new AtomicBoolean();
  public static final AtomicBoolean checkFinished = new AtomicBoolean();

  /**
   * Checks whether <code>com.google.android.gms</code> has a pending install session
   * or is installed and enabled.
   */
  public static boolean isGmsInstalledOrPending(Context context) {
    List<PackageInstaller.SessionInfo> sessions;
    try {
      // If reading sessions throws, the method returns false at once and the installed-package
      // check is skipped.
      sessions = context.getPackageManager().getPackageInstaller().getAllSessions();
    } catch (Exception ignored) {
      return false;
    }
    for (PackageInstaller.SessionInfo session : sessions) {
      // A session for the package counts even before it finishes installing.
      if ("com.google.android.gms".equals(session.getAppPackageName())) return true;
    }

    final PackageManager packageManager = context.getPackageManager();
    try {
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 8192);
      // An installed but disabled package gives false, as does a missing package through the
      // caught NameNotFoundException.
      boolean gmsAvailable = applicationInfo.enabled == true;
      if (gmsAvailable) return true;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return false;
  }
}
