/*
 * Gives every RecyclerView item the same space on all four sides.
 */
package com.pelvavik.community.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个 item 四周留出相同间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items both add space, so the gap between two items is twice space while the
        // list edges get space once.
        outRect.set(space, space, space, space);
    }
}
