package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.database.ScheduleTimeModel;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Lists class periods as number, start and end time in separate columns; layout 0 means the layout
 * must be supplied elsewhere.
 */
public class ScheduleDetailsTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

  protected ScheduleDetailsTimeAdapter() {
    super(0);
  }

  @Override
  protected void convert(BaseViewHolder holder, ScheduleTimeModel model) {
    holder.setText(R.id.tv_item1, model.getItemPosition() + "");
    holder.setText(R.id.tv_item2, model.getStartTime());
    holder.setText(R.id.tv_item3, model.getEndTime());
  }
}
