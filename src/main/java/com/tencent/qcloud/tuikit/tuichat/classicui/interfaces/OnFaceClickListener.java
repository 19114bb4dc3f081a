/*
 * In ChatView a face is inserted at the cursor, and delete removes the one character before it.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.interfaces;

/** Face panel clicks: a face's text with its image resource, or the delete key. */
public interface OnFaceClickListener {
    void onFaceClick(String face, int resId);

    void onFaceDeleteClick();
}
