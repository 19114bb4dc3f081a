package app.player;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class SessionHolder {

  public final SessionWrapper sessionWrapper;

  static {
    if (Util.SDK_INT < 31) {
      new SessionHolder();
    } else {
      int value = SessionWrapper.DEFAULT;
    }
  }

  /**
   * Leaves sessionWrapper null; the check on Util.SDK_INT runs only after the delegating constructor has
   * assigned it.
   */
  public SessionHolder() {
    this((SessionWrapper) null);
    Assertions.checkState(Util.SDK_INT < 31);
  }

  public SessionHolder(LogSessionId logSessionId) {
    this(new SessionWrapper(logSessionId));
  }

  public SessionHolder(SessionWrapper sessionWrapper) {
    this.sessionWrapper = sessionWrapper;
  }
}
