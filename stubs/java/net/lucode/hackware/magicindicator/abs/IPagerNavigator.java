// Stand-in for MagicIndicator 1.7.x (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** MagicIndicator 里的导航器（须是 View），接收 ViewPager 的翻页事件 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** 被 MagicIndicator.setNavigator 加入后调用，在此创建子 View */
    void onAttachToMagicIndicator();
}
