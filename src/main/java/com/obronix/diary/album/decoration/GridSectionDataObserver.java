package com.obronix.diary.album.decoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 段数据变化监听
 */
class GridSectionDataObserver extends RecyclerView.AdapterDataObserver {
}
