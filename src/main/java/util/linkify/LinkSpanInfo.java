/*
 * Holds one link's URL, its span and its start and end offsets.
 */
package util.linkify;

import android.text.style.URLSpan;

public final class LinkSpanInfo {

    public String url;
    public URLSpan urlSpan;
    public int start;
    public int end;
}
