/*
 * Immutable description of one media read, produced by MediaRequestBuilder.build; every field is
 * assigned straight from the constructor, and headers keeps the caller's map.
 */
package request;

import android.net.Uri;

import java.util.Map;

/** A request for [offset, offset + length) of the media at uri; length -1 reads to the end. */
public final class MediaRequest {
    public final Uri uri;
    public final int method;
    public final Map<String, String> headers;
    /**
     * For example, offset 0 and length 1024 cover bytes 0 through 1023.
     */
    public final long offset;
    public final long length;
    public final String key;
    public final int startPosition;

    public MediaRequest(Uri uri, int method, Map<String, String> headers, long offset, long length, String key, int startPosition) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.offset = offset;
        this.length = length;
        this.key = key;
        this.startPosition = startPosition;
    }
}
