/*
 * Maps a file name's extension to a MIME type through a linear search of a fixed table.
 */
package com.pelvavik.community.util;

import java.io.File;
import java.util.Locale;

/**
 * 按文件扩展名取 MIME 类型，用于以 ACTION_VIEW 打开下载好的文件。
 */
public class OpenFileUtil {
    /**
     * Each row is {suffix, type}; suffixes keep the dot and are lower case to match the
     * lower-cased name.
     */
    private static final String[][] MIME_TYPES = {
            {".apk", "application/vnd.android.package-archive"},
            {".jpg", "image/jpeg"},
            {".jpeg", "image/jpeg"},
            {".png", "image/png"},
            {".gif", "image/gif"},
            {".mp4", "video/mp4"},
            {".mp3", "audio/mpeg"},
            {".txt", "text/plain"},
            {".html", "text/html"},
            {".pdf", "application/pdf"},
            {".zip", "application/zip"},
    };

    // Unknown extensions give "*/*", letting the user pick any app.
    public static String getMIMEType(File file) {
        // Locale.ROOT keeps lower-casing the same in every locale, e.g. "PHOTO.JPG" becomes
        // "photo.jpg" and maps to image/jpeg.
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String[] type : MIME_TYPES) {
            if (name.endsWith(type[0])) {
                return type[1];
            }
        }
        return "*/*";
    }
}
