/*
 * Copies plain text to the system clipboard and reports the outcome to the user with a toast.
 */
package com.online.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.online.common.AppResources;

/**
 * 剪切板工具类
 */
public class ClipboardUtils {

    /**
     * 复制文本到剪切板
     *
     * @param context 上下文
     * @param text    要复制的文本
     */
    public static void copyText(Context context, String text) {
        // Null and empty text are refused before the clipboard service is touched.
        if (text == null || text.isEmpty()) {
            Toast.makeText(context, "内容为空，无法复制", Toast.LENGTH_SHORT).show();
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; then nothing is copied and an unavailability toast is
        // shown instead.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);
            // Success goes through ToastUtil with a localized string, while both failure messages
            // are fixed text.
            ToastUtil.show(context.getResources().getString(AppResources.string.copy_success));
        } else {
            Toast.makeText(context, "剪贴板不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
