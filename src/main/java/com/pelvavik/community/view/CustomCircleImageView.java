/*
 * Shows an image scaled to fill the view and clipped to a circle. The outline provider works out
 * the circle from the view's current size each time the outline is requested, and clip-to-outline
 * makes drawing follow that shape.
 */
package com.pelvavik.community.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：图片居中裁剪，并按视图中间最大的正圆裁掉四角。
 */
public class CustomCircleImageView extends AppCompatImageView {

    public CustomCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Only a circle (not an oval) can clip, so the shape is the largest centred circle.
                int size = Math.min(view.getWidth(), view.getHeight());
                // Centres the circle along the longer side: a 200×120 view gives size 120, left 40
                // and top 0.
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        setClipToOutline(true);
    }
}
