/*
 * Gives every item of a RecyclerView the same bottom offset, converting spaceDp to pixels with the
 * display density.
 */
package com.mireza.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves spaceDp of room below each item of a list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;

    public SpaceItemDecoration(int listType, int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, cast to 8.
        outRect.bottom = (int) (spaceDp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
