package com.obronix.diary.album.decoration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpaceItemDecorationTest {

    @Test
    public void columnsShareTheSpacingWithNoOuterGapAndLaterRowsGetTheRowGap() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.addItemDecoration(new GridSpaceItemDecoration(3, 5, 12));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(context)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 600);

        // left, top, right of the first, middle and last column, first row then second row.
        int[][] expected = {{0, 0, 8}, {4, 0, 4}, {8, 0, 0}, {0, 5, 8}, {4, 5, 4}, {8, 5, 0}};
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < 6; i++) {
            Rect rect = new Rect();
            list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(i), rect);
            assertEquals(new Rect(expected[i][0], expected[i][1], expected[i][2], 0), rect);
        }
    }
}
