/*
 * Collects request fields with defaults (method 1, empty headers, offset 0, length -1 to read to
 * the end) and turns them into a MediaRequest; only uri has to be set.
 */
package request;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

/** Builds a {@link MediaRequest}; the fields are set directly or through the setters. */
public final class MediaRequestBuilder {
    public Uri uri;
    public int method = 1;
    public Map<String, String> headers = Collections.emptyMap();
    public long offset;
    public long length = -1L;
    private String key;
    private int startPosition;

    public MediaRequestBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public MediaRequestBuilder setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public MediaRequestBuilder setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public MediaRequest build() {
        if (uri == null) {
            throw new IllegalStateException("The uri must be set.");
        }
        // The builder keeps its values, so it can build again, and each call yields a new
        // MediaRequest from the current fields.
        return new MediaRequest(uri, method, headers, offset, length, key, startPosition);
    }
}
