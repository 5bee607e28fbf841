/*
 * Puts plain text on the system clipboard under the label "text", replacing the current primary
 * clip.
 */
package com.pelvavik.community.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyButtonLibrary {

    /**
     * 复制文本到剪贴板
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
