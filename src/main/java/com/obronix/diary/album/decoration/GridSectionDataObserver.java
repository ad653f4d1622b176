/*
 * Forwards every adapter data notification, whatever its range, to one Runnable, so a listener can
 * rebuild derived state from a single callback. The positions and counts passed in are ignored.
 */
package com.obronix.diary.album.decoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 段数据变化监听
 */
class GridSectionDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * Run directly inside each callback.
     */
    private final Runnable onDataChanged;

    GridSectionDataObserver(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    @Override
    public void onChanged() {
        onDataChanged.run();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onDataChanged.run();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onDataChanged.run();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onDataChanged.run();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onDataChanged.run();
    }
}
