/*
 * Renders one timetable cell per ScheduleDetailsModel. A cell with a course shows a block in the
 * course's background colour with its title and optional teacher and classroom lines. A cell
 * without a course shows only the iv_item view. Taps go to a single listener, which is told
 * whether the cell had a course. The protected constructor passes no initial data.
 */
package com.obronix.diary.album.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.database.CourseModel;
import com.obronix.diary.album.entity.database.ScheduleDetailsModel;

import hduawoi.vbwir.bhwoqp.R;

public class ScheduleDetailsAdapter extends BaseQuickAdapter<ScheduleDetailsModel, BaseViewHolder> {

  private ScheduleDetailsClickListener listener;

  protected ScheduleDetailsAdapter() {
    super(R.layout.item_schedule_details);
  }

  public void setListener(ScheduleDetailsClickListener listener) {
    this.listener = listener;
  }

  @Override
  protected void convert(BaseViewHolder holder, ScheduleDetailsModel model) {
    // The position is looked up once per bind and captured by the click lambda, so it reflects the
    // list as it was when this row was bound.
    int position = getItemPosition(model);
    CourseModel courseModel = model.getCourseModel();
    boolean hasCourse = false;
    if (courseModel != null) {
      hasCourse = true;
    }
    // setGone(id, true) hides a view. A course hides iv_item and shows ll_item, and a blank cell
    // does the reverse; both calls run every time because holders are recycled.
    holder.setGone(R.id.iv_item, hasCourse);
    holder.setGone(R.id.ll_item, !hasCourse);
    // The lambda needs an effectively final copy because hasCourse is reassigned above.
    boolean finalHasCourse = hasCourse;
    holder.itemView.setOnClickListener(v -> dispatchClick(finalHasCourse, position, model, v));
    if (hasCourse) {
      holder.setBackgroundColor(R.id.ll_item, courseModel.getBgColor());
      holder.setText(R.id.tv_item1, courseModel.getCourseTitle());
      // An empty teacher or classroom hides its line rather than showing blank text. Both branches
      // set visibility explicitly, since a recycled holder may have hidden it for an earlier cell.
      if (TextUtils.isEmpty(courseModel.getTeacher())) {
        holder.setGone(R.id.tv_item2, true);
      } else {
        holder.setGone(R.id.tv_item2, false);
        holder.setText(R.id.tv_item2, courseModel.getTeacher());
      }
      if (TextUtils.isEmpty(courseModel.getClassroom())) {
        holder.setGone(R.id.tv_item3, true);
      } else {
        holder.setGone(R.id.tv_item3, false);
        holder.setText(R.id.tv_item3, courseModel.getClassroom());
      }
    }
  }

  /**
   * With no listener set, taps are ignored. Otherwise the hasCourse flag captured at bind time
   * picks which callback runs.
   */
  private void dispatchClick(boolean hasCourse, int position, ScheduleDetailsModel model, View v) {
    if (listener != null) {
      if (hasCourse) {
        listener.onCourseClick(position, model);
      } else {
        listener.onBlankClick(position, model);
      }
    }
  }

  public interface ScheduleDetailsClickListener {

    void onCourseClick(int position, ScheduleDetailsModel model);

    void onBlankClick(int position, ScheduleDetailsModel model);
  }

}
