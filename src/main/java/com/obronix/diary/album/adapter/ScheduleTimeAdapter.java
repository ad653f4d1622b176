package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.database.ScheduleTimeModel;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Lists class periods as one label plus a "start - end" range; the layout is not given here, as
 * with the other schedule adapters.
 */
public class ScheduleTimeAdapter extends BaseQuickAdapter<ScheduleTimeModel, BaseViewHolder> {

  protected ScheduleTimeAdapter() {
    super(0);
  }

  @Override
  protected void convert(BaseViewHolder holder, ScheduleTimeModel model) {
    holder.setText(R.id.tv_item1, "第" + model.getItemPosition() + "节");
    holder.setText(R.id.tv_item2, model.getStartTime() + " - " + model.getEndTime());
  }
}
