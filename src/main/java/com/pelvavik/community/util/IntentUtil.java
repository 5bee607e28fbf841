package com.pelvavik.community.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvavik.community.activity.CommentWebViewActivity;

/**
 * 站内跳转路由（推送、深链、Banner、搜索结果 Banner、网页 jump 都经过这里）。地址格式：
 * <ul>
 * <li>http:// 或 https:// 开头：用 CommentWebViewActivity 打开，地址作为 "url" 参数；</li>
 * <li>community://&lt;类名&gt;?k=v：打开 com.pelvavik.community 包下该相对类名的 Activity，
 * 例如 community://search.SearchActivity，查询参数都作为 String 类型的 extra 传入；</li>
 * <li>其他（空、未知类、非 Activity）：什么也不做。</li>
 * </ul>
 */
public class IntentUtil {

    private static final String SCHEME = "community://";
    private static final String PACKAGE = "com.pelvavik.community.";

    public static void intent(Context context, String url) {
        if (url == null) {
            return;
        }
        Intent intent;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            intent = new Intent(context, CommentWebViewActivity.class);
            intent.putExtra("url", url);
        } else if (url.startsWith(SCHEME)) {
            Uri uri = Uri.parse(url);
            Class<?> cls;
            try {
                cls = Class.forName(PACKAGE + uri.getHost());
            } catch (ClassNotFoundException e) {
                return;
            }
            // Checked before building the Intent, so a non-Activity class found in the package is
            // never started.
            if (!Activity.class.isAssignableFrom(cls)) {
                return;
            }
            intent = new Intent(context, cls);
            for (String name : uri.getQueryParameterNames()) {
                // Values are Strings, so a target reading getIntExtra gets its default value. It
                // must parse the String itself.
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        } else {
            return;
        }
        // A non-Activity context (adapter or application context) needs a new task to start from.
        if (!(context instanceof Activity)) {
            // Without this flag, startActivity from a non-Activity context throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // An Activity class that the manifest does not declare.
        }
    }

    /**
     * 任务列表（RewardsFragment 的活动任务）的跳转，规则与 intent 相同。
     */
    public static void intentTask(Context context, String url) {
        intent(context, url);
    }
}
