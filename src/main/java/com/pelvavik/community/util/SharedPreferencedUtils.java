/*
 * Wraps one private SharedPreferences file with typed getters and setters and names the keys the
 * app stores there; every call reopens the file by name.
 */
package com.pelvavik.community.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencedUtils {

    private static final String FILE_NAME = "community_config";

    /** 登录后保存的用户 token */
    public static final String SYS_TOKEN = "sys_token";
    /** 首次进入（同意协议前为 true） */
    public static final String FIRST_ENTER = "first_enter";
    /**
     * Keys are plain strings, so changing a constant's value leaves data saved under the old value
     * unreachable.
     */
    public static final String FIRST_CARVE_UP = "first_carve_up";
    public static final String FIRST_CLICK_SHOW_ORDER_DOT = "first_click_show_order_dot";
    public static final String FIRST_EXIT_STYLE_ONE = "first_exit_style_one";
    public static final String FIRST_EXIT_STYLE_THREE = "first_exit_style_three";
    /** 每天第一次退出的日期 */
    public static final String FIRST_EXSIT_EVERY_DAY = "first_exsit_every_day";
    public static final String FIRST_GET_DEBRIS = "first_get_debris";
    public static final String FIRST_GET_NUMBER = "first_get_number";
    public static final String FIRST_GROUP = "first_group";
    public static final String FIRST_JION_DEBRIS = "first_jion_debris";
    public static final String FIRST_JOIN_DEBRIS_SHOPPING = "first_join_debris_shopping";
    public static final String FIRST_SHOW_SPEED = "first_show_speed";
    public static final String NEW_WELFARE_FINISH_DIALOG = "new_welfare_finish_dialog";
    public static final String NEW_WELRARE_NUMBER = "new_welrare_number";
    /** 奖励页插屏广告展示的日期 */
    public static final String REWARD_PAGE_TIME = "reward_page_time";
    public static final String TEN_LOTTERY_NUMBER = "ten_lottery_number";

    /**
     * The platform keeps one SharedPreferences instance per file name in a process, so looking it
     * up on each call is cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Reading a key that was saved as another type throws ClassCastException, so each key must
        // keep one type: boolean, int or String.
        return sp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value but a crash can lose it.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setInteger(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // A null value removes the key, so later reads return the caller's defValue.
        sp(context).edit().putString(key, value).apply();
    }
}
