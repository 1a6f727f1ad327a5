package com.norlerel.customer.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space around the rows of a list: a gap below each row, optional side margins and an optional
 * gap above the first row (sizes in pixels).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int sideSpacing;
    private final int rowSpacing;
    private final boolean includeEdge;
    private final boolean includeTop;

    public GridSpacingItemDecoration(int spacing) {
        // Same size sideways and below, but both flags are false: no side margins and no gap above
        // the first row.
        this(spacing, spacing, false, false);
    }

    public GridSpacingItemDecoration(int sideSpacing, int rowSpacing, boolean includeEdge, boolean includeTop) {
        this.sideSpacing = sideSpacing;
        this.rowSpacing = rowSpacing;
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (includeEdge) {
            outRect.left = sideSpacing;
            outRect.right = sideSpacing;
        }
        // getChildAdapterPosition gives -1 (NO_POSITION) for a view being removed, which then gets
        // no top gap.
        if (includeTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = rowSpacing;
        }
        // Set for every row, the last included.
        outRect.bottom = rowSpacing;
    }
}
