// Stand-in for NewbieGuide 2.4.x (not served): only the members this app calls.
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    /** 第一页显示时 */
    void onShowed(Controller controller);

    /** 最后一页关闭后 */
    void onRemoved(Controller controller);
}
