// Stand-in for NewbieGuide 2.4.x (not served): only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/** 摆在高亮区域旁的引导布局：gravity 为相对高亮区域的方向，padding（px，可为负）为间距 */
public class RelativeGuide {
    private final int layout;
    private final int gravity;
    private final int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** 把布局填充进 guideLayout（与 anchor 同大小、同位置），按 rect 定位 */
    public void addTo(FrameLayout guideLayout, RectF rect, View anchor) {
        View view = LayoutInflater.from(guideLayout.getContext()).inflate(layout, guideLayout, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        switch (gravity) {
            case Gravity.LEFT:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.rightMargin = (int) (anchor.getWidth() - rect.left + padding);
                params.topMargin = (int) rect.top;
                break;
            case Gravity.RIGHT:
                params.leftMargin = (int) (rect.right + padding);
                params.topMargin = (int) rect.top;
                break;
            case Gravity.TOP:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.bottomMargin = (int) (anchor.getHeight() - rect.top + padding);
                params.leftMargin = (int) rect.left;
                break;
            case Gravity.BOTTOM:
                params.topMargin = (int) (rect.bottom + padding);
                params.leftMargin = (int) rect.left;
                break;
        }
        guideLayout.addView(view, params);
    }
}
