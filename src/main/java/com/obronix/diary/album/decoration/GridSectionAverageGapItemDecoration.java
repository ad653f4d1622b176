/*
 * Spaces the items of a sectioned grid so that cells in a row end up equal in width, with edge
 * padding on both sides and extra space above the first row and below the last row of each
 * section. It acts only when the RecyclerView has a GridLayoutManager and a
 * BaseSectionQuickAdapter. The first offset request binds the adapter, registers the observer and
 * splits the data into header-separated sections, and every data change rebuilds that split. Pixel
 * sizes are derived once, from the dp values and the span count at that time.
 */
package com.obronix.diary.album.decoration;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 表格布局平均间距的分段线间距装饰类，适合表格数据分段，每段数目不一样的情况，同一分段列数保持一致
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    // 水平间距（dp）
    private float horizontalSpacingDp;
    // 垂直间距（dp）
    private float verticalSpacingDp;
    // 表格布局边缘间距（dp）
    private float edgeSpacingDp;
    // 水平间距（px）
    private int horizontalSpacingPx = -1;
    // 垂直间距（px）
    private int verticalSpacingPx = -1;
    // 表格布局边缘间距（px）
    private int edgeSpacingPx;
    // 表格布局实际水平间隙（px）
    private int averageGapPx;
    // 分段上下额外边距（dp）
    private float sectionSpacingDp;
    // 分段上下额外边距（px）
    private int sectionSpacingPx;

    /**
     * Inclusive data-index ranges of the item runs between headers, kept in data order.
     */
    private List<Section> sections = new ArrayList<>();
    // Rebuilds the sections whenever the section adapter's data changes.
    private RecyclerView.AdapterDataObserver sectionDataObserver = new GridSectionDataObserver(this::buildSections);
    // 分段适配器
    private BaseSectionQuickAdapter sectionAdapter;

    public GridSectionAverageGapItemDecoration(float horizontalSpacingDp, float verticalSpacingDp, float edgeSpacingDp, float sectionSpacingDp) {
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
        this.edgeSpacingDp = edgeSpacingDp;
        this.sectionSpacingDp = sectionSpacingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (layoutManager instanceof GridLayoutManager && adapter instanceof BaseSectionQuickAdapter) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            BaseSectionQuickAdapter sqAdapter = (BaseSectionQuickAdapter) adapter;
            // Rebinding here also rebuilds the sections before findSection relies on them.
            if (sectionAdapter != sqAdapter) {
                setSectionAdapter(sqAdapter);
            }
            int spanCount = gridLayoutManager.getSpanCount();
            // Subtracting the header views turns the adapter position into a data index, which is
            // the index space the sections use.
            int viewPosition = parent.getChildAdapterPosition(view) - sectionAdapter.getHeaderLayoutCount(); // 头部数目
            SectionEntity sectionEntity = (SectionEntity) sqAdapter.getItemOrNull(viewPosition);
            // Section headers, and positions with no data item, take no space.
            if (sectionEntity == null || sectionEntity.isHeader()) {      // 不是分段项目
                outRect.set(0, 0, 0, 0);
                return;
            }
            Section section = findSection(viewPosition);

            // 根据当前屏幕尺寸和网格参数计算上下左右边距
            if (horizontalSpacingPx < 0 || verticalSpacingPx < 0)
                computeSpacing(parent, spanCount);

            outRect.top = verticalSpacingPx;
            outRect.bottom = 0;

            // For a section spanning data 4 to 9, index 4 is nth 1 and index 6 is nth 3.
            int nthInSection = (viewPosition + 1) - section.startPos;   // 项目在分段中的序位（从1开始）

            // 根据项目在分段中的序位计算间距
            switch (nthInSection % spanCount) {
                // averageGapPx is the width every cell gives up. With 3 columns, edge 10 and gap 8
                // it is (20 + 16) / 3 = 12, so column 1 gets 10 on the left and 2 on the right.
                case 1: // 第一列
                    outRect.left = edgeSpacingPx;
                    outRect.right = averageGapPx - edgeSpacingPx;
                    break;
                // nth % spanCount is 0 for each last column, and for every item when spanCount is
                // 1. In that case the item gets edgeSpacingPx on both sides, because the average
                // is then twice the edge.
                case 0: // 最后一列
                    outRect.left = averageGapPx - edgeSpacingPx;
                    outRect.right = edgeSpacingPx;
                    break;
                // Continuing the example, column 2 gets 10 + (8 - 12) = 6 on the left and 12 - 6 =
                // 6 on the right. Neighbouring cells therefore meet at 2 + 6 and 6 + 2, the full 8
                // px gap.
                default:
                    outRect.left = edgeSpacingPx + (nthInSection % spanCount - 1) * (horizontalSpacingPx - averageGapPx);
                    outRect.right = averageGapPx - outRect.left;
                    break;
            }

            // 首行增加上面距离
            if (nthInSection - spanCount <= 0) {
                // Rows 1 to spanCount of a section take the section spacing in place of the
                // vertical spacing.
                outRect.top = sectionSpacingPx;
            }
            // 末行增加下面距离
            if (isInLastRow(nthInSection, spanCount, section.getCount())) {
                outRect.bottom = sectionSpacingPx;
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

    /**
     * 根据项目在列表中的位置，查找其所在的段
     * @param position 项目位置
     * @return 所在的段
     */
    @Nullable
    private Section findSection(final int position) {
        for (Section s: sections) {
            if (s.contains(position))
                return s;
        }
        return null;
    }

    /**
     * The last row holds count % spanCount items, or a full row when that remainder is 0. So 7
     * items in 3 columns mark only nth 7, and 6 items mark nth 4 to 6.
     */
    private boolean isInLastRow(final int nthInSection, final int spanCount, final int sectionCount) {
        final int remainder = sectionCount % spanCount;
        final int lastRowCount = remainder == 0 ? spanCount : remainder;
        return nthInSection > (sectionCount - lastRowCount);
    }

    /**
     * A header at index i closes the running section at i - 1 and opens a new one at i + 1. Data H
     * a b H c gives sections 1..2 and 4..4, and data that starts with an item opens a section at
     * 0.
     */
    private void buildSections() {
        BaseQuickAdapter adapter = sectionAdapter;
        if (adapter != null) {
            sections.clear();
            Section s = new Section();
            // Only the data is walked; header, footer and load-more views hold no section item.
            for (int i = 0, count = adapter.getData().size(); i < count; i++) {
                SectionEntity se = (SectionEntity) adapter.getItem(i);
                if (se != null && se.isHeader()) {
                    if (i != 0) {
                        s.endPos = i - 1;
                        sections.add(s);
                    }
                    s = new Section();
                    s.startPos = i + 1;
                } else {
                    s.endPos = i;
                }
            }
            // Appends the section still open after the loop. Section keeps Object.equals, so this
            // check compares identity.
            if (!sections.contains(s)) {
                sections.add(s);
            }
        }
    }

    /**
     * The observer moves with the adapter, so only the current adapter triggers rebuilds.
     */
    private void setSectionAdapter(final BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (sectionAdapter != null) {
            sectionAdapter.unregisterAdapterDataObserver(sectionDataObserver);
        }
        sectionAdapter = adapter;
        sectionAdapter.registerAdapterDataObserver(sectionDataObserver);
        buildSections();
    }

    /**
     * 计算水平和垂直间距的像素值
     * @param rv 列表视图
     * @param spanCount 网格列数
     */
    private void computeSpacing(RecyclerView rv, int spanCount) {
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rv.getDisplay().getMetrics(metrics);
        }
        horizontalSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacingDp, metrics);
        verticalSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacingDp, metrics);
        edgeSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeSpacingDp, metrics);
        sectionSpacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionSpacingDp, metrics);

        // A row's total horizontal space, two edges plus spanCount - 1 gaps, is shared equally
        // among its cells; integer division drops any remainder.
        averageGapPx = (2 * edgeSpacingPx + (spanCount - 1) * horizontalSpacingPx) / spanCount;
    }

    /**
     * 段
     */
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(final int position) {
            return (position >= this.startPos) && (position <= this.endPos);
        }

        /**
         * The range is inclusive, so 4..9 counts 6.
         */
        public int getCount() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }
}
