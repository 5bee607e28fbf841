// Stand-in for MagicIndicator 1.7.x (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用导航器：可横向滚动的一排标题（由 adapter 提供），指示器（可为 null）画在标题下层。
 * 同一事件可能被转发多次，选中/取消选中只在选中页真正变化时回调。
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean enablePivotScroll;
    private HorizontalScrollView scrollView;
    private final List<View> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    private int selectedIndex = -1;     // 已回调 onSelected 的标题
    private int currentPosition;        // ViewPager 当前页
    private int scrollPosition;         // 最近一次 onPageScrolled 的位置，供居中滚动
    private float scrollOffset;
    private float lastScroll;           // 上一次的 position + offset，判断方向

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true：翻页时滚动标题栏，让当前标题保持在中央 */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    /**
     * Only stored, so titles built at attach ignore later adapter changes; the library's
     * setAdapter registers an observer and rebuilds when already attached.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleViews.clear();
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout strip = new FrameLayout(context);
        LinearLayout titleContainer = new LinearLayout(context);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.getTitleView(context, i);
            titleContainer.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titleViews.add(title);
        }
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            strip.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Hands over the title views themselves; the library gives the indicator PositionData
            // objects measured from the titles after layout.
            indicator.onPositionDataProvide(titleViews);
        }
        strip.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < count; i++) {
            title(i).onDeselected(i, count);
        }
        selectedIndex = -1;
        onPageSelected(currentPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleViews.size();
        if (count == 0) {
            return;
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float current = position + positionOffset;
        boolean leftToRight = current >= lastScroll;
        lastScroll = current;
        if (position < count) {
            title(position).onLeave(position, count, positionOffset, leftToRight);
        }
        if (position + 1 < count) {
            title(position + 1).onEnter(position + 1, count, positionOffset, leftToRight);
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        pivotScroll();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        int count = titleViews.size();
        if (position == selectedIndex || position >= count) {
            return;
        }
        if (selectedIndex >= 0) {
            title(selectedIndex).onDeselected(selectedIndex, count);
        }
        title(position).onSelected(position, count);
        selectedIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 选中跟随 onPageSelected，位置跟随 onPageScrolled，这里无事可做
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 标题有了宽度后再按当前位置居中一次
        pivotScroll();
    }

    // 让当前（翻页中则在两标题间插值）标题的中心停在可见区域中央
    private void pivotScroll() {
        if (!enablePivotScroll || scrollView == null || scrollPosition >= titleViews.size()) {
            return;
        }
        View from = titleViews.get(scrollPosition);
        View to = titleViews.get(Math.min(scrollPosition + 1, titleViews.size() - 1));
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float toCenter = (to.getLeft() + to.getRight()) / 2f;
        float center = fromCenter + (toCenter - fromCenter) * scrollOffset;
        // Jumps with scrollTo around a fixed centre; the library can scroll smoothly and sets the
        // pivot by a configurable ratio.
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titleViews.get(index);
    }
}
