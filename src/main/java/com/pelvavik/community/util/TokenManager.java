/*
 * Reads the token key from the preferences file through SharedPreferencedUtils.
 */
package com.pelvavik.community.util;

import android.content.Context;

public class TokenManager {

    /**
     * 登录时保存的用户 token，未登录时为 ""（作为请求头 USERTOKEN 发送，不能为 null）
     */
    public static String getRequestToken(Context context) {
        return SharedPreferencedUtils.getString(context, SharedPreferencedUtils.SYS_TOKEN, "");
    }
}
