/*
 * A single-method contract: dismiss closes the window it stands for.
 */
package app.device;

/** A window shown over an activity, closed when {@link ActivityTracker} sees it pause or end. */
public interface WindowController {
    void dismiss();
}
