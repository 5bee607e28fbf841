/*
 * Debounces taps with one static timestamp shared by every caller, so any tap within 1000 ms of
 * the last accepted one is rejected.
 */
package com.pelvavik.community.util;

public class ClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 防止快速重复点击：距上次有效点击超过 1 秒才返回 true
     */
    public static boolean onClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
