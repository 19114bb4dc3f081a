/*
 * Static wrappers that forward to `Linkify.addLinks`, one for a `TextView` and one for a
 * `Spannable`, marked `DoNotInline`.
 */
package util.linkify;

import android.text.Spannable;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.DoNotInline;

import java.util.regex.Pattern;

public abstract class LinkifyCompat2 {

    @DoNotInline
    public static void addLinksToTextView(
            TextView into,
            Pattern pattern,
            String scheme,
            String[] schemes,
            Linkify.MatchFilter matchFilter,
            Linkify.TransformFilter transformFilter) {
        // Adds the links straight into the `TextView`; returns nothing.
        Linkify.addLinks(into, pattern, scheme, schemes, matchFilter, transformFilter);
    }

    @DoNotInline
    public static boolean addLinksToSpannable(
            Spannable spannable,
            Pattern pattern,
            String scheme,
            String[] schemes,
            Linkify.MatchFilter matchFilter,
            Linkify.TransformFilter transformFilter) {
        // Returns `Linkify`'s result, which is true when at least one link was added to the
        // spannable.
        return Linkify.addLinks(spannable, pattern, scheme, schemes, matchFilter, transformFilter);
    }
}
