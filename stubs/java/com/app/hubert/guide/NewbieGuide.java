// Stand-in for NewbieGuide 2.4.x (not served): only the members this app calls.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Builder;

/** 新手引导入口 */
public class NewbieGuide {
    /** 引导层加在 fragment 所在 Activity 的内容区上 */
    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }
}
