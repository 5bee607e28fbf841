/*
 * Shows a three-step first-use guide over the fragment with NewbieGuide. The steps highlight, in
 * order, the button, a fixed screen rectangle and the layout, each with its own hint layout placed
 * beside the highlight. The label, with alwaysShow(false), lets the library skip the guide once it
 * has been shown.
 */
package com.pelvavik.community.util;

import android.app.Activity;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;
import com.pelvavik.community.R;

public class GuideUtil {

    //显示新手引导
    public static void showQQcoinsGuide(Activity context, Fragment fragment, TextView btnQQcoin, LinearLayout showQQcoin) {
        // The right edge is in raw pixels, not dp; on a 1080-pixel-wide screen it is 1040.
        int screenWidth = DisplayUtil.getScreenWidthPixels(context) - 40;
        // Left 20dp, top 294dp, bottom 385dp are fixed, so this highlight only lines up while the
        // page layout keeps those offsets.
        RectF r = new RectF(DisplayUtil.dp2px(context,20f), DisplayUtil.dp2px(context, 294), screenWidth, DisplayUtil.dp2px(context, 385));
        // The guide is bound to the fragment; the activity is used only for the size conversions
        // above.
        NewbieGuide.with(fragment)
                .setLabel("QQcoinsPage")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                    }

                    @Override
                    public void onRemoved(Controller controller) {

                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {

                    }
                })
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(btnQQcoin,
                                new RelativeGuide(R.layout.view_qqconins_guide_1, Gravity.LEFT, -100))
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(r,
                                new RelativeGuide(R.layout.view_qqconins_guide_2, Gravity.BOTTOM, 5))
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(showQQcoin,
                                new RelativeGuide(R.layout.view_qqconins_guide_3,
                                        Gravity.BOTTOM, 5))
                ).show();
    }

}
