/*
 * Fills three text views of the item_schedule_time layout from a period's index and its raw start
 * and end times.
 */
package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.database.ScheduleTimeModel;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Lists class periods as number, start and end time in separate columns.
 */
public class ScheduleDetailsTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

  protected ScheduleDetailsTimeAdapter() {
    super(R.layout.item_schedule_time);
  }

  @Override
  protected void convert(BaseViewHolder holder, ScheduleTimeModel model) {
    // Appending "" turns the int into text. Passing the int alone would select the overload that
    // treats it as a string resource id.
    holder.setText(R.id.tv_item1, model.getItemPosition() + "");
    holder.setText(R.id.tv_item2, model.getStartTime());
    holder.setText(R.id.tv_item3, model.getEndTime());
  }
}
