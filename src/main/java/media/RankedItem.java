/*
 * Immutable holder for one address, read through its public field.
 */
package media;

/** One base address of a media item. */
public final class RankedItem {
    public final String url;

    public RankedItem(String url) {
        this.url = url;
    }
}
