/*
 * Describes a byte span of a referenced media, and resolves the reference against a base address
 * through ExoPlayer's UriUtil.
 */
package media;

import android.net.Uri;

import com.google.android.exoplayer2.util.UriUtil;

/** A byte range [start, start + length) of the media that {@link #reference} names. */
public final class AgeSearchResetClickListener {
    public final String reference;
    public final long start;
    /** -1 when the range runs to the end. */
    public final long length;

    public AgeSearchResetClickListener(String reference, long start, long length) {
        // A null reference is stored as an empty string, so reference is never null.
        this.reference = reference == null ? "" : reference;
        this.start = start;
        this.length = length;
    }

    /** The reference resolved against baseUri. */
    public Uri resolve(String baseUri) {
        return UriUtil.resolveToUri(baseUri, reference);
    }
}
