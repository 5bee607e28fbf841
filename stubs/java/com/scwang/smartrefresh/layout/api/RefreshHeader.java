// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** 下拉刷新 Header（须是 View） */
public interface RefreshHeader extends RefreshInternal {
}
