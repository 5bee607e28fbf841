/*
 * Shifts items of a horizontal list along x alone; the top, right and bottom offsets stay 0.
 */
package com.pelvavik.community.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向头像列表：除第一个外每个 item 左侧偏移 space（负值时头像互相重叠）
 */
public class SpaceItemHeadDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemHeadDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no offset, nor does a view being removed, whose position is NO_POSITION
        // (-1).
        if (parent.getChildAdapterPosition(view) > 0) {
            // With space -10, item 1 starts 10 px inside item 0's right edge.
            outRect.left = space;
        }
    }
}
