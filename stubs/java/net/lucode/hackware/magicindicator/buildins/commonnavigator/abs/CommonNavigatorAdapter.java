// Stand-in for MagicIndicator 1.7.x (not served): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** 为 CommonNavigator 提供标题与指示器 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** 可返回 null，表示不要指示器 */
    public abstract IPagerIndicator getIndicator(Context context);
}
