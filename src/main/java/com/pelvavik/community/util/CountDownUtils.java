/*
 * Formats a countdown given in seconds as clock text.
 */
package com.pelvavik.community.util;

import java.util.Locale;

public class CountDownUtils {

    /**
     * 剩余秒数格式化为 "HH:mm:ss"，小于 0 按 0 处理
     */
    public static String formatLongToTimeStr(long seconds) {
        long s = Math.max(0, seconds);
        // Hours are not capped at 24, e.g. 90061 seconds gives "25:01:01".
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
