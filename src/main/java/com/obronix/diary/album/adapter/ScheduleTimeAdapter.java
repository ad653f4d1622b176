/*
 * Uses the same item_schedule_time layout as the detail time adapter but fills only two text
 * views. One is a period label wrapped around the index, for example index 3 gives "第3节". The
 * other joins the start and end times with " - ".
 */
package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.database.ScheduleTimeModel;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Lists class periods as one label plus a "start - end" range.
 */
public class ScheduleTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

  protected ScheduleTimeAdapter() {
    super(R.layout.item_schedule_time);
  }

  @Override
  protected void convert(BaseViewHolder holder, ScheduleTimeModel model) {
    holder.setText(R.id.tv_item1, "第" + model.getItemPosition() + "节");
    holder.setText(R.id.tv_item2, model.getStartTime() + " - " + model.getEndTime());
  }
}
