/*
 * Names Luban output after the input file name, inserting "_c" before ".jpg"; for example,
 * "/x/a.jpg" becomes "a_c.jpg".
 */
package com.online.common.utils;

import top.zibin.luban.OnRenameListener;

public final class ThumbnailRenameListener implements OnRenameListener {
    @Override
    public String rename(String filePath) {
        int index = filePath.lastIndexOf("/");
        String name = filePath.substring(index + 1);
        // Every ".jpg" in the name is replaced, and a name without one stays unchanged.
        return name.replace(".jpg", "_c.jpg");
    }
}
