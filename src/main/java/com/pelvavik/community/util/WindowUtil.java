/*
 * Shows a PopupWindow over an activity and dims the activity's own window while it is open. Each
 * of the three methods places the popup differently: at the bottom centre, in the centre, or as a
 * drop-down under an anchor view. Each then sets the window alpha to 0.3 with FLAG_DIM_BEHIND, and
 * installs a dismiss listener that sets alpha back to 1 and clears the flag. Callers should not
 * set their own dismiss listener afterwards, because a PopupWindow holds only one and theirs would
 * replace the restore step.
 */
package com.pelvavik.community.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class WindowUtil {

    public static void windowDeploy(final Activity context, PopupWindow popupWindow, View parentView) {
        // Nothing is shown or dimmed for a finishing activity, so no popup is attached to a window
        // that is going away and no dismiss listener is left waiting to restore it.
        if (context.isFinishing()) {
            return;
        }
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 窗口关闭时恢复背景亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // The 0.3 alpha applies to the whole activity window; the popup is its own window and
        // keeps full opacity.
        lp.alpha = 0.3f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    public static void windowCenterDeploy(final Activity context, PopupWindow popupWindow, View parentView) {
        if (context.isFinishing()) {
            return;
        }
        popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        // 窗口关闭时恢复背景亮度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    public static void windowTopDeploy(final Activity context, PopupWindow popupWindow, View view) {
        if (context.isFinishing()) {
            return;
        }
        // Offsets of 0,0 put the popup directly below the anchor view's bottom-left corner, not
        // against the parent window as the other two methods do.
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 恢复背景亮度
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.3f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }



}
