/*
 * Lists targets in the item_target layout with the title and a two-line date text: the target date
 * first, then the start date.
 */
package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.TargetModel;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class TargetAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {
  public TargetAdapter(List<TargetModel> data) {
    super(R.layout.item_target, data);
  }

  @Override
  protected void convert(BaseViewHolder holder, TargetModel target) {
    holder.setText(R.id.tv_item_target, target.getTitle());
    // String concatenation prints "null" for a missing date rather than failing.
    holder.setText(R.id.tv_item_target_date, "目标时间：" + target.getDate() +"\n开始时间：" + target.getStartDate());
  }
}
