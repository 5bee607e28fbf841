/*
 * Divides two ints as a double, giving 0 instead of Infinity or NaN when b is 0.
 */
package com.pelvavik.community.util;

public class NumberUtils {

    /**
     * a / b 的小数结果，除数为 0 时返回 0
     */
    public static double divisionOfDaouble(int a, int b) {
        return b == 0 ? 0 : (double) a / b;
    }
}
