// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * 刷新布局，传给监听器和默认 Header/Footer 创建器。
 */
public interface RefreshLayout {
    /** 主题色资源：第一个为 Header/Footer 背景色，第二个为文字色 */
    void setPrimaryColorsId(int... colorResIds);
}
