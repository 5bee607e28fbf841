// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** 上拉加载 Footer（须是 View） */
public interface RefreshFooter extends RefreshInternal {
}
