/*
 * Emptiness checks for text.
 */
package com.pelvavik.community.util;

public class StringUtil {

    /**
     * null 或长度为 0 时为空
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * 去掉首尾空白后为空，或内容为 "null" 时也视为空
     */
    public static boolean isEmptyString(String s) {
        // trim strips leading and trailing whitespace, so " NULL " also counts as empty.
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }
}
