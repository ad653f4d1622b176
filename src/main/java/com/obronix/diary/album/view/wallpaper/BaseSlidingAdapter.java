package com.obronix.diary.album.view.wallpaper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a paging list that is told which page is shown.
 */
public abstract class BaseSlidingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Receives the position of the page now shown and that page's item view.
     */
    public abstract void onPageSelected(int position, View itemView);
}
