/*
 * Checks four item decorations by laying a list out at 300×900 and reading back each child's
 * offsets through its layout manager. list builds a RecyclerView of blank views with a given
 * count, layout manager and decoration; offsets attaches it, lays it out and collects one Rect per
 * attached child, so the rects reflect the current layout. The last test calls offsets twice on
 * one list around addData, to show that offsets follow the data after a change.
 */
package com.obronix.diary.album.decoration;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GridDecorationsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /** Lays the list out, attached to a window, and gives each child's offsets. */
    private List<Rect> offsets(RecyclerView list) {
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 900);
        List<Rect> rects = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Rect rect = new Rect();
            // Recomputes the offsets of all decorations for this child at its current adapter
            // position.
            list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(i), rect);
            rects.add(rect);
        }
        return rects;
    }

    private RecyclerView list(RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration decoration, int count) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.addItemDecoration(decoration);
        // The rows are empty views; only the item count matters to the decorations.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(activity)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        return list;
    }

    /**
     * Each item gets 12 × 2 / 3 = 8 of horizontal offset. Facing edges add up to 12 (8 + 4 and 4 +
     * 8), the outer edges get 0, and rows after the first get a top of 5.
     */
    @Test
    public void columnsShareTheSpacingWithNoOuterGapAndLaterRowsGetTheRowGap() {
        // left, top, right of the first, middle and last column, first row then second row.
        assertEquals(Arrays.asList(new Rect(0, 0, 8, 0), new Rect(4, 0, 4, 0), new Rect(8, 0, 0, 0), new Rect(0, 5, 8, 0),
                new Rect(4, 5, 4, 0), new Rect(8, 5, 0, 0)), offsets(list(new GridLayoutManager(activity, 3), new GridSpaceItemDecoration(3, 5, 12), 6)));
    }

    @Test
    public void spacingWithEdgesSkipsTheHeaderAndSharesTheGapAcrossColumns() {
        // The trailing 1 gives position 0 no offsets and places positions 1–4 in columns 0, 1, 2,
        // 0. With edges included, left = 12 − column × 4 and right = (column + 1) × 4, giving
        // 12/4, 8/8 and 4/12, so facing edges still add up to 12 and outer edges are 12. The first
        // row gets a top of 5, later rows 0, and every item a bottom of 12.
        List<Rect> rects = offsets(list(new GridLayoutManager(activity, 3), new GridSpacingItemDecoration(3, 5, 12, true, 1), 5));
        assertEquals(Arrays.asList(new Rect(0, 0, 0, 0), new Rect(12, 5, 4, 12), new Rect(8, 5, 8, 12),
                new Rect(4, 5, 12, 12), new Rect(12, 0, 4, 12)), rects);
    }

    @Test
    public void aDividerSpacesEveryItemButTheFirst() {
        // With a vertical list only the divider's height of 3 is used, as the top offset of each
        // item after the first; the width of 2 plays no part.
        GradientDrawable divider = new GradientDrawable();
        divider.setSize(2, 3);
        List<Rect> rects = offsets(list(new LinearLayoutManager(activity), new GridItemDecoration(divider, LinearLayoutManager.VERTICAL), 2));
        assertEquals(Arrays.asList(new Rect(0, 0, 0, 0), new Rect(0, 3, 0, 0)), rects);
    }

    @Test
    public void sectionGridGapsAreEvenAcrossFourColumnsAndFollowAddedItems() {
        // Each lambda implements SectionEntity's single method, returning true for a section head
        // and false for an ordinary item.
        SectionEntity head = () -> true;
        SectionEntity item = () -> false;
        BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter = new BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(
                android.R.layout.simple_list_item_1, android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList(head, item, item, item, item, item))) {
            @Override
            protected void convertHeader(BaseViewHolder holder, SectionEntity entity) {
            }

            @Override
            protected void convert(BaseViewHolder holder, SectionEntity entity) {
            }
        };
        // The header view takes adapter position 0, pushing the section head to 1 and the items to
        // 2 onward; neither the header nor the head gets any offset.
        adapter.addHeaderView(new View(activity));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setAdapter(adapter);
        list.addItemDecoration(new GridSectionAverageGapItemDecoration(8, 6, 0, 10));
        // The first layout runs with five items, four in the first row and one in the second.
        // After addData adds a sixth, the second row holds positions 6 and 7, and both must get
        // the bottom of 10 given to the last row.
        offsets(list);
        adapter.addData(item);
        // header view, section head, first row (gaps of 8: 6+2, 4+4, 2+6), then the last row.
        assertEquals(Arrays.asList(new Rect(0, 0, 0, 0), new Rect(0, 0, 0, 0), new Rect(0, 10, 6, 0), new Rect(2, 10, 4, 0),
                new Rect(4, 10, 2, 0), new Rect(6, 10, 0, 0), new Rect(0, 6, 6, 10), new Rect(2, 6, 4, 10)), offsets(list));
    }
}
