/*
 * Builds LinearLayout params from a view's measured width and an aspect ratio.
 */
package com.pelvavik.community.util;

import android.view.View;
import android.widget.LinearLayout;

public class ViewProportion {

    /**
     * 以 view 当前宽度和宽高比 proportion（宽/高）得到 LinearLayout 里的布局参数
     */
    public static LinearLayout.LayoutParams getLinearParams(View view, double proportion) {
        // getWidth is 0 until the view has been laid out, which gives 0×0 params.
        int width = view.getWidth();
        return new LinearLayout.LayoutParams(width, (int) (width / proportion));
    }
}
