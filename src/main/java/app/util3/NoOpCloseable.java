/*
 * A single shared instance whose close() has no effect and never throws.
 */
package app.util3;

import java.io.Closeable;

/**
 * A no-op {@link Closeable}.
 */
public final class NoOpCloseable implements Closeable {
  public static final NoOpCloseable INSTANCE = new NoOpCloseable();

  @Override
  public final void close() {}
}
