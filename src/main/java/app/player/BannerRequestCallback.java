/*
 * A plain mutable holder of a repeat mode and a repeat-one flag.
 */
package app.player;

/** The repeat state that RepeatModeEvent's first form records on its listener. */
public class BannerRequestCallback {
    public int repeatMode;
    public boolean repeatOne;
}
