// Stand-in for MagicIndicator 1.7.x (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** CommonNavigator 的指示器（须是 View），画在标题下层，坐标与标题一致 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** 各标题 View，绘制时按它们的左右边界定位 */
    void onPositionDataProvide(List<View> titleViews);
}
