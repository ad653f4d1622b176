/*
 * Base for adapters that mark a single row; subclasses read selectedPosition in convert to decide
 * how each row is drawn.
 */
package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends
    BaseQuickAdapter<T, VH> {

  protected int selectedPosition;

  public BaseCheckPositionAdapter(int layoutResId,
      List<T> data) {
    super(layoutResId, data);
  }

  /**
   * Returns false for the current index or one past the end; with 5 items, selecting 5 fails,
   * while moving from 0 to 2 rebinds rows 0 and 2.
   */
  public boolean selectPosition(int position){
    if (this.selectedPosition == position){
      return  false;
    }
    if (position > this.getItemCount()-1){
      return  false;
    }
    int lastPosition = this.selectedPosition;
    this.selectedPosition = position;
    notifyItemChanged(lastPosition);
    notifyItemChanged(this.selectedPosition);
    return true;
  }
}
