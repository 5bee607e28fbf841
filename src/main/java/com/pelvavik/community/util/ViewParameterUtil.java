/*
 * Sizes views from the screen width and an aspect ratio.
 */
package com.pelvavik.community.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewParameterUtil {

    /**
     * 屏幕宽度减去左右边距总和
     */
    public static int getBannerWidth(Context context, int padding) {
        // padding is both sides together, e.g. a 1080 px screen with 30 px per side takes padding
        // 60 and gives 1020.
        return DisplayUtil.getScreenWidthPixels(context) - padding;
    }

    /**
     * 按宽高比 proportion（宽/高）设置 view 的宽和高
     */
    public static void setSingPicWH(View view, int width, double proportion) {
        // The view must already have layout params, e.g. from inflation into a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        // Height is truncated, e.g. width 1020 at ratio 2.0 gives 510.
        params.height = (int) (width / proportion);
        view.setLayoutParams(params);
    }
}
