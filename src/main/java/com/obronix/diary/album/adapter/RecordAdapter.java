/*
 * Binds each saved work record to a list row with its date, total pay, a pay breakdown chosen by
 * the record's type, a shift icon and label, and a remark. Each row's delete button opens a
 * confirmation dialog. Confirming deletes the record from the LitePal database and posts a
 * "recordDelete" MessageEvent carrying the model on the default EventBus. The adapter never
 * removes the item from its own list; that is left to whatever receives the event.
 */
package com.obronix.diary.album.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.MessageEvent;
import com.obronix.diary.album.entity.RecordModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class RecordAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
  public RecordAdapter(List<RecordModel> data) {
    super(R.layout.item_record, data);
  }

  /**
   * Only the confirm action deletes; the cancel action just dismisses. The row is deleted by id
   * before the event is posted, so subscribers find it already gone from storage.
   */
  private void confirmDelete(RecordModel model,View view) {
    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
    builder.setMessage( "确定删除此条记录吗？");
    builder.addAction("取消", (dialog, index) ->  dialog.dismiss());
    builder.addAction("确定", (dialog, index) -> {
      dialog.dismiss();
      LitePal.delete(RecordModel.class, model.getId());
      EventBus.getDefault().post(new MessageEvent("recordDelete", model));
    });
    builder.show();
  }

  @Override
  protected void convert(BaseViewHolder holder, RecordModel model) {
    holder.setText(R.id.tv_item_record_date, model.getDate());
    holder.setText(R.id.tv_item_record_salary_total, "￥" + model.getTotalSalary());

    LinearLayout layoutNormal = holder.getView(R.id.ll_item_record_normal);
    // Type 1 shows regular and overtime hours with their pay. Types 2 and 3 hide the regular
    // section and reuse the abnormal text views for weekend or holiday overtime. Any other type
    // hides the section and sets nothing in those views.
    if(model.getType() == 1) {
      layoutNormal.setVisibility(View.VISIBLE);
      layoutNormal.setVisibility(View.VISIBLE);
      holder.setText(R.id.tv_item_record_normal, "正班" + model.getNormalHourly() + "H");
      holder.setText(R.id.tv_item_record_salary_normal, "￥" + model.getNormalSalary());
      holder.setText(R.id.tv_item_record_abnormal, "加班" + model.getOvertimeHourly() + "H");
      holder.setText(R.id.tv_item_record_salary_abnormal, "￥" + model.getOvertimeSalary());
    } else {
      layoutNormal.setVisibility(View.GONE);
      if(model.getType() == 2) {
        holder.setText(R.id.tv_item_record_abnormal, "周末加班" + model.getWeekendHourly() + "H");
        holder.setText(R.id.tv_item_record_salary_abnormal, "￥" + model.getWeekendSalary());
      } else if(model.getType() == 3){
        holder.setText(R.id.tv_item_record_abnormal, "节假加班" + model.getHolidayHourly() + "H");
        holder.setText(R.id.tv_item_record_salary_abnormal, "￥" + model.getHolidaySalary());
      }
    }

    String name = "";
    int resource = R.mipmap.ic_record_class1_check;
    // The default label shares case 1, so an unknown class type, say 7, shows the first icon and
    // label rather than the empty initial name.
    switch (model.getClassType()) {
      case 1:
      default:
        resource = R.mipmap.ic_record_class1_check;
        name = "白班";
        break;
      case 2:
        resource = R.mipmap.ic_record_class2_check;
        name = "夜班";
        break;
      case 3:
        resource = R.mipmap.ic_record_class3_check;
        name = "早班";
        break;
      case 4:
        resource = R.mipmap.ic_record_class4_check;
        name = "中班";
        break;
      case 5:
        resource = R.mipmap.ic_record_class5_check;
        name = "晚班";
        break;
    }
    holder.setImageResource(R.id.iv_item_record_class, resource);
    holder.setText(R.id.tv_item_record_class, name);

    // TextUtils.isEmpty treats both null and "" as empty, so either one shows the fixed
    // placeholder text instead.
    holder.setText(R.id.tc_item_record_remark, TextUtils.isEmpty(model.getRemarks()) ? "无备注！" : model.getRemarks());
    // The listener is rebound on every bind, so a recycled row deletes the record it currently
    // shows, not the one it showed before.
    holder.getView(R.id.tv_item_record_delete).setOnClickListener(v -> confirmDelete(model,v));
  }
}
