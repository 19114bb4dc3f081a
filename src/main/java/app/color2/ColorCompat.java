/*
 * Static wrappers that resolve a color or a color state list resource against an optional theme,
 * using the Resources overloads that take a Theme.
 */
package app.color2;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import androidx.annotation.ColorRes;
import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ColorCompat {

    @DoNotInline
    public static int getColor(Resources resources, int id, @Nullable Resources.Theme theme) {
        return resources.getColor(id, theme);
    }

    @DoNotInline
    @NonNull
    public static ColorStateList getColorStateList(@NonNull Resources resources,
                                                   @ColorRes int id,
                                                   @Nullable Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }

}
