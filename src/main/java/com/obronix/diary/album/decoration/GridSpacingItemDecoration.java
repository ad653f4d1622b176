/*
 * Gives grid items horizontal spacing that keeps cells equal in width, optionally around the outer
 * edges as well. A fixed number of leading header positions is skipped.
 */
package com.obronix.diary.album.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private boolean includeEdge;
    private int headerCount;
    private int verticalSpacing;

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int spacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions below headerCount get zero offsets, and the rest are counted from 0 so the
        // column math ignores the headers.
        int position = parent.getChildAdapterPosition(view) - headerCount;
        if (position < 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            return;
        }


        int column = position % spanCount; // item column

        if (includeEdge) {
            // With 3 columns and spacing 9, the columns get 9/3, 6/6 and 3/9, which puts the full
            // spacing at both outer edges and between cells.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            // Every item gets spacing below it, while only the first row gets verticalSpacing on
            // top.
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
