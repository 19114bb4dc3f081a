/*
 * Pairs an optional cache key with a raw list of base addresses; the list is stored as given, not
 * copied.
 */
package media;

import java.util.List;

/** A media item: its cache key (may be null) and its base addresses ({@link RankedItem}). */
public final class MediaInfo {
    private final String key;
    public final List baseUrls;

    public MediaInfo(String key, List baseUrls) {
        this.key = key;
        this.baseUrls = baseUrls;
    }

    public String getKey() {
        return key;
    }
}
