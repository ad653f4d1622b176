/*
 * Draws a divider drawable between the children of a RecyclerView and reserves room for it.
 * getItemOffsets moves each item after the first down (vertical) or right (horizontal) by the
 * divider's intrinsic size. onDrawOver then paints the divider on top of the children. Both
 * methods do nothing when the divider is null.
 */
package com.obronix.diary.album.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {



    /**
     * May be null, in which case neither override touches the items.
     */
    private Drawable divider;
    //布局方向
    private int orientation;

    public GridItemDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(divider == null){
            return;
        }
        // Position 0 gets no offset, so no gap sits before the first item.
        if(parent.getChildLayoutPosition(view) < 1){
            return;
        }

        // Any orientation value other than these two constants leaves outRect at zero.
        if(orientation == LinearLayoutManager.VERTICAL){
            outRect.top = divider.getIntrinsicHeight();
        }else if(orientation == LinearLayoutManager.HORIZONTAL){
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(divider == null){
            return;
        }
        int childCount = parent.getChildCount();
        // Each horizontal strip runs to the full width of the parent, whatever the child's right
        // edge.
        int rightCount = parent.getWidth();
        for(int i = 0;i<childCount;i++){
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //横线
            int left = parent.getPaddingLeft() + child.getPaddingLeft();
            int leftBottom = child.getTop() - params.topMargin;
            int leftTop = leftBottom - divider.getIntrinsicHeight();

            //竖线
            int top = child.getTop()+params.topMargin;
            int bottom =child.getBottom()+params.bottomMargin;
            int right =child.getLeft()-params.leftMargin;
            int rightT = right - divider.getIntrinsicWidth();

            // The orientation is not checked here, so every visible child gets two strips: a
            // vertical one ending at its left margin and a horizontal one ending at its top
            // margin.
            divider.setBounds(rightT,top ,right,bottom);
            divider.draw(c);

            divider.setBounds(left,leftTop ,rightCount,leftBottom);
            divider.draw(c);

        }

    }

}
