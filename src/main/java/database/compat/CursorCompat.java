/*
 * Exposes a static wrapper that passes a forward-only window-filling flag straight to the given
 * SQLiteCursor.
 */
package database.compat;

import android.database.sqlite.SQLiteCursor;

import androidx.annotation.DoNotInline;

/** Utility methods for accessing {@link SQLiteCursor} APIs. */
public abstract class CursorCompat {

  @DoNotInline
  public static void setFillWindowForwardOnly(
      SQLiteCursor SQLiteCursor, boolean gameTypeId) {
    SQLiteCursor.setFillWindowForwardOnly(gameTypeId);
  }
}
