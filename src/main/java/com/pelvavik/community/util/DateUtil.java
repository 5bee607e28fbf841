/*
 * Formats a millisecond timestamp as a day string in the device's default time zone, so same-day
 * times give equal strings.
 */
package com.pelvavik.community.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 时间戳（毫秒）转 "yyyy-MM-dd"，用于按天比较
     */
    public static String getDateType(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
