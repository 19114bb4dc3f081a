package com.online.common.utils;

import android.content.Context;
import android.content.res.Resources;

import com.online.common.CommonAppContext;

import java.util.Objects;

import strings.StringHelper;

public class WordUtil {
    /**
     * Read when the class loads, so CommonAppContext.sInstance must be set before WordUtil is
     * first used.
     */
    public static final Resources resources = CommonAppContext.sInstance.getResources();

    /**
     * Return a string based on a given resource id, or an empty string if no string was found.
     *
     * @param resource The resource id.
     * @return The string associated with the given resource id,
     * or an empty string if it was not found.
     */
    public static String getString(int resource) {
        // The LocaleHelper context takes precedence. A missing id on this path is not caught and
        // throws.
        if (Objects.nonNull(LocaleHelper.getContext())) {
            Context context = LocaleHelper.getContext();
            return Objects.requireNonNull(context).getResources().getString(resource);
        } else if (resources == null) {
            return "";
        }
        try {
            return resources.getString(resource);
        } catch (Resources.NotFoundException e) {
            DebugLog.e(StringHelper.builderOf(resource, "ResourceUtil Resource not found: ", " ").append(e.getMessage()).toString());
            return "";
        }

    }
}
