/*
 * Shows short toasts on the application context, so a toast is not tied to the screen that raised
 * it.
 */
package com.pelvavik.community.util;

import android.content.Context;
import android.widget.Toast;

import com.pelvavik.community.application.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        // Uses the app singleton, letting callers with no Context show a toast.
        showToast(MyApplication.getInstance(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
