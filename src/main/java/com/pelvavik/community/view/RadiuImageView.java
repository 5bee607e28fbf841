/*
 * Clips an image view to a rounded rectangle whose corner radius is fixed when the view is
 * constructed and whose bounds follow the view's current size.
 */
package com.pelvavik.community.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按视图轮廓裁剪成 6dp 圆角矩形，图片本身照常由 Glide/setImageResource 设置。
 */
public class RadiuImageView extends AppCompatImageView {

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 6 dp to pixels; at density 3.0 the corner radius is 18 px.
        final float radius = 6 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
