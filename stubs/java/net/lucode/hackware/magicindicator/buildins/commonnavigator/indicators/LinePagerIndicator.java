// Stand-in for MagicIndicator 1.7.x (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/**
 * 标题下方的圆角横线，翻页时在两个标题之间插值移动。
 * 默认与标题同宽；MODE_EXACTLY 时宽为 lineWidth，居中于标题。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private int mode;
    private float lineWidth;
    private float yOffset;
    private Integer[] colors;
    private List<View> titleViews;
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // Fixed at 3 dp here; the library lets the line height be set.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** 各页颜色，按页循环使用 */
    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }

    /** 横线底边离本 View 底边的距离 */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        this.titleViews = titleViews;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleViews == null || titleViews.isEmpty()) {
            return;
        }
        int last = titleViews.size() - 1;
        View from = titleViews.get(Math.min(position, last));
        View to = titleViews.get(Math.min(position + 1, last));
        float left = from.getLeft() + (to.getLeft() - from.getLeft()) * positionOffset;
        float right = from.getRight() + (to.getRight() - from.getRight()) * positionOffset;
        if (mode == MODE_EXACTLY) {
            float center = (left + right) / 2;
            left = center - lineWidth / 2;
            right = center + lineWidth / 2;
        }
        if (colors != null && colors.length > 0) {
            // Uses the current page's color as is; the library blends it toward the next page's
            // color by the page offset.
            paint.setColor(colors[position % colors.length]);
        }
        float top = getHeight() - lineHeight - yOffset;
        canvas.drawRoundRect(left, top, right, top + lineHeight, lineHeight / 2, lineHeight / 2, paint);
    }
}
