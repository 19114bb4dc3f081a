package app.player;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.util.B;

public final class SessionHolder {

  public final SessionWrapper sessionWrapper;

  static {
    if (B.a_3 < 31) {
      new SessionHolder();
    } else {
      int value = SessionWrapper.DEFAULT;
    }
  }

  /**
   * Leaves sessionWrapper null; the check on B.a_3 runs only after the delegating constructor has
   * assigned it.
   */
  public SessionHolder() {
    this((SessionWrapper) null);
    com.google.android.exoplayer2.util.a.n(B.a_3 < 31);
  }

  public SessionHolder(LogSessionId logSessionId) {
    this(new SessionWrapper(logSessionId));
  }

  public SessionHolder(SessionWrapper sessionWrapper) {
    this.sessionWrapper = sessionWrapper;
  }
}
