/*
 * Lists Matter entries as rows with shortened content and a day count whose two parts are tinted
 * in light and full expired or future colours. The colour choice depends on the sign of the value
 * DateUtils.daysUntil returns for the target date. Tapping a row opens MatterDetailActivity with
 * the matter, the full list and its position.
 */
package com.obronix.diary.album.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.activity.MatterDetailActivity;
import com.obronix.diary.album.util.DateUtils;
import com.obronix.diary.album.entity.Matter;

import hduawoi.vbwir.bhwoqp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MatterLinearAdapter extends RecyclerView.Adapter<MatterLinearAdapter.ViewHolder>{

  private List<Matter> matters = new ArrayList<>();
  private int sameDayCount = 1;
  /**
   * Taken from the parent view group each time a holder is created, so it is set before that
   * holder is bound.
   */
  private Context context;

  public MatterLinearAdapter(List<Matter> matters) {
    this.matters = matters;

  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Matter matter = matters.get(position);

    String content = matter.getMatterContent();
    // Text over five characters is cut to its first four plus "...", so "abcdefgh" becomes
    // "abcd...".
    if (content.length()>5){
      content = content.substring(0,4) + "...";
    }
    holder.contentView.setText(content);

    long matterDaysDifference = DateUtils.daysUntil(matter.getTargetDate());
    new SimpleDateFormat("MM月dd日").format(matter.getTargetDate());
    if (position > 0){
      Matter preDateMatter = matters.get(position-1);
      if (preDateMatter != null){
        if (DateUtils.daysUntil(preDateMatter.getTargetDate()) == DateUtils.daysUntil(matter.getTargetDate())){
          sameDayCount += 1;
        }
      }
    }
    sameDayCount = 1;

    String afterText="";
    // A negative difference means the date has passed: the count box gets expired_light, the day
    // label gets expired, and the prefix uses the past wording. Zero and positive values take the
    // future colours and wording.
    if (matterDaysDifference < 0){
      ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.expired_light);
      holder.dayCountView.setBackgroundTintList(colorStateList);
      ColorStateList colorStateList2 = ContextCompat.getColorStateList(context, R.color.expired);
      holder.dayTextView.setBackgroundTintList(colorStateList2);
      afterText = "已经";
    }
    else if (matterDaysDifference > 0 || matterDaysDifference == 0){
      ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.future_light);
      holder.dayCountView.setBackgroundTintList(colorStateList);
      ColorStateList colorStateList2 = ContextCompat.getColorStateList(context, R.color.future);
      holder.dayTextView.setBackgroundTintList(colorStateList2);

      afterText = "还有";
    }
    holder.afterTextView.setText(afterText);
    // Math.abs hides the sign, so -4 and 4 both show 4; only the tint and the label tell them
    // apart.
    String days = Long.toString(Math.abs(matterDaysDifference));
    holder.dayCountView.setText(days);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.matter_list_item_linear, parent, false);
    final ViewHolder holder = new ViewHolder(view,viewType);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is read at click time rather than captured at creation, because the holder
        // is reused for other positions as rows recycle.
        int position = holder.getAdapterPosition();
        Matter matter = matters.get(position);
        MatterDetailActivity.start(context, matter, matters, position);
        Log.i("INFO", "enter detail activity");
      }
    });

    return holder;
  }

  @Override
  public int getItemCount() {
    return matters.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder{
    private TextView contentView;
    private TextView dayCountView,dayTextView;
    private TextView afterTextView;

    public ViewHolder(View view, int viewType) {
      super(view);
      contentView = (TextView) view.findViewById(R.id.matter_content);
      dayCountView = (TextView) view.findViewById(R.id.matter_day_count);
      afterTextView = (TextView) view.findViewById(R.id.matter_after_text);
      dayTextView = (TextView) view.findViewById(R.id.matter_day_text);
    }
  }
}
