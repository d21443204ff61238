/*
 * Spaces a RecyclerView grid by sharing horizontalSpacing across spanCount columns so all columns
 * end up equally wide. Left and right are swapped for right-to-left layouts. With includeEdge the
 * outer edges and the top row get spacing too; without it only the gaps between items do.
 */
package com.valrenor.freefit.module.zwsvibe.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from adapter position alone, so every item is taken to fill exactly one
        // span.
        int column = position % spanCount;
        boolean isRtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL;

        if (includeEdge) {
            int spacing = horizontalSpacing;
            // Example: spacing 30 over 3 columns gives left/right 30/10, 20/20, 10/30, so each
            // inner gap and each outer edge is 30.
            int leftSpacing = spacing - (column * spacing) / spanCount;
            int rightSpacing = ((column + 1) * spacing) / spanCount;

            if (isRtl) {
                outRect.right = leftSpacing;
                outRect.left = rightSpacing;
            } else {
                outRect.left = leftSpacing;
                outRect.right = rightSpacing;
            }

            // Only the first row gets top spacing, because every row's bottom spacing already
            // separates it from the next.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }

            outRect.bottom = verticalSpacing;
        } else {
            int spacing = horizontalSpacing;
            // Same example without edges: 0/20, 10/10, 20/0, so outer edges stay bare while inner
            // gaps still total 30.
            int leftSpacing = (column * spacing) / spanCount;
            int rightSpacing = spacing - ((column + 1) * spacing) / spanCount;

            if (isRtl) {
                outRect.right = leftSpacing;
                outRect.left = rightSpacing;
            } else {
                outRect.left = leftSpacing;
                outRect.right = rightSpacing;
            }

            // Every row except the first gets top spacing and no bottom is set, so the last row
            // sits flush.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
