// Stand-in for NewbieGuide 2.4.x (not served): only the members this app calls.
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    /** 第 page 页（从 0 起）显示时 */
    void onPageChanged(int page);
}
