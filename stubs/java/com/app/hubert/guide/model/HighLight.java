// Stand-in for NewbieGuide 2.4.x (not served): only the members this app calls.
package com.app.hubert.guide.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** 引导页上的一个高亮区域：一个 View 的边界，或给定的矩形（anchor 坐标） */
public class HighLight {
    /**
     * The library also has CIRCLE and OVAL shapes.
     */
    public enum Shape { RECTANGLE, ROUND_RECTANGLE }

    private final View view;
    private final RectF rectF;
    private final Shape shape;
    private final int round;
    private final RelativeGuide relativeGuide;

    HighLight(View view, RectF rectF, Shape shape, int round, RelativeGuide relativeGuide) {
        this.view = view;
        this.rectF = rectF;
        this.shape = shape;
        this.round = round;
        this.relativeGuide = relativeGuide;
    }

    /** 高亮区域在 anchor 中的位置 */
    public RectF getRectF(View anchor) {
        if (view == null) {
            return rectF;
        }
        int[] anchorLocation = new int[2];
        int[] viewLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        view.getLocationInWindow(viewLocation);
        float left = viewLocation[0] - anchorLocation[0];
        float top = viewLocation[1] - anchorLocation[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /** 用 paint 画出高亮形状（圆角 round 单位 dp） */
    public void draw(Canvas canvas, View anchor, Paint paint) {
        RectF rect = getRectF(anchor);
        if (shape == Shape.ROUND_RECTANGLE) {
            float radius = round * anchor.getResources().getDisplayMetrics().density;
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }
}
