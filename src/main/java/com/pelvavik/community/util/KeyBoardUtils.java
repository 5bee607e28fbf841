/*
 * Hides or shows the soft keyboard through InputMethodManager; openKeyboard makes an EditText
 * focusable, focuses it, and asks for the keyboard 300 ms later.
 */
package com.pelvavik.community.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token hides the keyboard whichever view in the window has focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the system may ignore, e.g. when the view does not hold input
        // focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 页面打开时弹出键盘：窗口还没拿到焦点，所以延迟一点再弹
     */
    public static void openKeyboard(final EditText editText, final Context context) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The delayed call runs on the EditText's UI thread after requestFocus, giving the window
        // time to gain focus.
        editText.postDelayed(() -> showSoftInput(context, editText), 300);
    }
}
