/*
 * Lists targets in the same item_target layout as TargetAdapter. It adds a third line to the date
 * text for the completion date.
 */
package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.TargetModel;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class TargetCompleteAdapter extends BaseQuickAdapter<TargetModel, BaseViewHolder> {

  public TargetCompleteAdapter(List<TargetModel> data) {
    super(R.layout.item_target, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, TargetModel target) {
    helper.setText(R.id.tv_item_target, target.getTitle());
    // The three labelled lines are joined with "\n". A null date shows as the text "null".
    helper.setText(R.id.tv_item_target_date, "目标时间：" + target.getDate() + "\n开始时间：" + target.getStartDate() + "\n完成时间：" + target.getCompleteDate());
  }
}
