// Stand-in for NewbieGuide 2.4.x (not served): only the members this app calls.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * 显示一组引导页：在 Activity 的 android.R.id.content 上逐页盖一层半透明遮罩，
 * 高亮区域挖空，引导布局摆在高亮区域旁；点击任意处进入下一页。
 */
public class Controller {
    private static final String SP_NAME = "NewbieGuide";
    private static final int SHOW_LIMIT = 1;

    private final Builder builder;
    private FrameLayout anchor;
    private View currentLayout;

    Controller(Builder builder) {
        this.builder = builder;
    }

    /** 未设 alwaysShow 时，同一 label 显示次数达到上限就不再显示 */
    void show() {
        Activity activity = builder.fragment.requireActivity();
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int count = sp.getInt(builder.label, 0);
        if (!builder.alwaysShow && count >= SHOW_LIMIT) {
            return;
        }
        sp.edit().putInt(builder.label, count + 1).apply();
        // The library also removes the guide when the fragment is destroyed; this stub never does.
        anchor = activity.findViewById(android.R.id.content);
        // 等内容区完成布局，高亮 View 才有位置
        anchor.post(() -> showPage(0));
    }

    private void showPage(int index) {
        if (currentLayout != null) {
            anchor.removeView(currentLayout);
            currentLayout = null;
        }
        if (index >= builder.guidePages.size()) {
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onRemoved(this);
            }
            return;
        }
        currentLayout = new GuideLayout(anchor, builder.guidePages.get(index));
        currentLayout.setOnClickListener(v -> showPage(index + 1));
        anchor.addView(currentLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (index == 0 && builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(index);
        }
    }

    /** 一页引导：遮罩 + 挖空的高亮区域 + 各高亮的引导布局 */
    private static class GuideLayout extends FrameLayout {
        private static final int BACKGROUND_COLOR = 0xb2000000;

        private final View anchor;
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(View anchor, GuidePage page) {
            super(anchor.getContext());
            this.anchor = anchor;
            this.page = page;
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            for (HighLight highLight : page.getHighLights()) {
                if (highLight.getRelativeGuide() != null) {
                    highLight.getRelativeGuide().addTo(this, highLight.getRectF(anchor), anchor);
                }
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(BACKGROUND_COLOR);
            for (HighLight highLight : page.getHighLights()) {
                highLight.draw(canvas, anchor, clearPaint);
            }
            canvas.restoreToCount(layer);
        }
    }
}
