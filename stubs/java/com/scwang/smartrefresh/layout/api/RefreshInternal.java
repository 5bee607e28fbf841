// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * Header 与 Footer 共有的部分：SmartRefreshLayout 通过它改颜色、切换状态。实现类须是 View。
 */
public interface RefreshInternal {
    /**
     * The library passes RefreshState values instead.
     */
    int STATE_PULL = 0;     // 拉动中，未到释放距离
    int STATE_RELEASE = 1;  // 已到释放距离
    int STATE_ACTIVE = 2;   // 正在刷新/加载

    /** 颜色值（非资源 id）：背景色、文字色 */
    void setPrimaryColors(int... colors);

    void onStateChanged(int state);
}
