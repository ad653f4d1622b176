/*
 * Shows Matter entries as grid cards with shortened content, the target date and a day count
 * tinted by whether the date has passed. The matters list drives both binding and clicks: tapping
 * a card opens MatterDetailActivity with that matter, the whole list and its position. The context
 * used for colours and launching comes from the parent in onCreateViewHolder, which runs before
 * any bind on that holder.
 */
package com.obronix.diary.album.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.activity.MatterDetailActivity;
import com.obronix.diary.album.util.DateUtils;
import com.obronix.diary.album.entity.Matter;

import hduawoi.vbwir.bhwoqp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatterGridAdapter extends RecyclerView.Adapter<MatterGridAdapter.ViewHolder> {

  private List<Matter> matters = new ArrayList<>();
  /**
   * Set from the parent view group each time a holder is created; it stays null until the first
   * holder exists.
   */
  private Context context;

  public MatterGridAdapter(List<Matter> matters) {
    this.matters = matters;
  }

  public List<Matter> getMatters() {
    return matters;
  }

  /**
   * Only swaps the reference and makes no notify call, so the RecyclerView shows the new list once
   * a notify method runs.
   */
  public void setMatters(List<Matter> matters) {
    this.matters = matters;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    Matter matter = matters.get(position);

    String content = matter.getMatterContent();
    // Content longer than five characters keeps its first four plus an ellipsis, so a
    // seven-character text shows as four characters followed by "...".
    if (content.length()>5){
      content = content.substring(0,4) + "...";
    }
    holder.contentView.setText(content);
    // The date label is cleared when no target date exists, so a recycled view shows no other
    // matter's date.
    if (matter.getTargetDate() != null){
      Date date = matter.getTargetDate();
      // Three y letters still print the whole year, because SimpleDateFormat shortens the year
      // only for exactly two letters.
      SimpleDateFormat format = new SimpleDateFormat("yyy年MM月dd日");
      String dateString = format.format(date);
      holder.dateView.setText(dateString);
    } else {
      holder.dateView.setText("");
    }

    long matterDaysDifference = DateUtils.daysUntil(matter.getTargetDate());
    String afterText="",beforeText="";
    // A negative difference means the date has passed: the header gets the expired tint, and only
    // the after label gets text. Zero counts as upcoming.
    if (matterDaysDifference < 0){
      ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.expired);
      holder.headerLayout.setBackgroundTintList(colorStateList);
      afterText = "已经过了";
    }
    else if (matterDaysDifference >= 0){
      ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.future);
      holder.headerLayout.setBackgroundTintList(colorStateList);
      beforeText = "距离";
      afterText = "还有";
    }
    holder.afterTextView.setText(afterText);
    holder.beforeTextView.setText(beforeText);
    // The sign is dropped for display, so -3 and 3 both show 3; the labels and the tint carry the
    // direction.
    String days = Long.toString(Math.abs(matterDaysDifference));
    holder.dayCountView.setText(days);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.matter_list_item_grid, parent, false);
    final ViewHolder holder = new ViewHolder(view);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A holder whose item was removed or not yet laid out reports NO_POSITION, and using that
        // value would index the list at -1.
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        Matter matter = matters.get(position);
        MatterDetailActivity.start(context, matter, matters, position);
      }
    });
    return holder;
  }

  @Override
  public int getItemCount() {
    return matters.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private TextView contentView;
    private TextView dateView;
    private TextView beforeTextView,afterTextView;
    private TextView dayCountView;
    private LinearLayout headerLayout;

    public ViewHolder(View view) {
      super(view);
      contentView = (TextView) view.findViewById(R.id.matter_content);
      dateView = (TextView) view.findViewById(R.id.matter_date);
      dayCountView = (TextView) view.findViewById(R.id.matter_day_count);
      beforeTextView = (TextView) view.findViewById(R.id.matter_before_text);
      afterTextView = (TextView) view.findViewById(R.id.matter_after_text);
      headerLayout = (LinearLayout) view.findViewById(R.id.header_linear);
    }
  }
}
