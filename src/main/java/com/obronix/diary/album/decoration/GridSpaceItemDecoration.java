/*
 * Spaces grid items using only the adapter position. Each cell gives up the same horizontal width,
 * and every row except the first is pushed down by verticalSpacing.
 */
package com.obronix.diary.album.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;//列数
    private int verticalSpacing;//行间隔
    private int spacing;//左右间隔


    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int spacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // 设置左右的偏移量
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // 非第一行顶部设置偏移
        if (position >= spanCount){
            outRect.top = verticalSpacing;
        }
    }
}
