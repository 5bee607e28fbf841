/*
 * Sets up the status bar per activity: with makes a builder, setColor stores a color, and init
 * applies it and lets content draw under the bar. The text-color methods change only the
 * light-status-bar bit and the content view's top padding. They must run after init, because init
 * replaces the whole system UI visibility and would clear the light bit.
 */
package com.pelvavik.community.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：with(activity).setColor(..).init() 后再设置文字颜色
 */
public class StatusBarUtils {

    private final Activity activity;
    /**
     * Transparent unless setColor is called before init.
     */
    private int color = Color.TRANSPARENT;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * 内容延伸到状态栏下方，状态栏用 setColor 的颜色（默认透明）
     */
    public StatusBarUtils init() {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with translucent status cleared and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend beneath the status bar; LAYOUT_STABLE keeps the
        // insets the same when bars hide or show.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);
        return this;
    }

    /**
     * 透明状态栏盖在页面顶部：white 为 true 时状态栏文字为白色，内容不留顶部间距
     */
    public void setStatusTextColorWhite(boolean white, Activity activity) {
        // White text means the light-status-bar flag is off, hence the negation.
        setLightStatusBar(activity, !white);
        setContentPaddingTop(activity, 0);
    }

    /**
     * 有底色的状态栏：dark 为 true 时状态栏文字为深色，内容下移一个状态栏高度
     */
    public void setStatusTextColorAndPaddingTop(boolean dark, Activity activity) {
        // Acts on the activity passed here, not the one given to with.
        setLightStatusBar(activity, dark);
        setContentPaddingTop(activity, getStatusBarHeight(activity));
    }

    private static void setLightStatusBar(Activity activity, boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light bit, keeping the layout flags from
        // init.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static void setContentPaddingTop(Activity activity, int top) {
        // android.R.id.content is the frame holding the activity's layout; only its top padding
        // changes.
        View content = activity.findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(), top, content.getPaddingRight(), content.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform dimen by name; if it is absent, 0 leaves no top padding.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
