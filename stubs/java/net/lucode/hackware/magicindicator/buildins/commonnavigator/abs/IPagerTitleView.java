// Stand-in for MagicIndicator 1.7.x (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** CommonNavigator 的标题（须是 View） */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** 离开当前页，leavePercent 0~1；leftToRight 为 true 表示向下一页（右侧）移动 */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** 进入本页，enterPercent 0~1 */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
