/*
 * Fills item_log rows with a LogModel's title, date, weather and content text, and sets the row's
 * delete icon from the deleteVisible flag.
 */
package com.obronix.diary.album.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.LogModel;

import hduawoi.vbwir.bhwoqp.R;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    /**
     * When the flag is false, its default, convert uses GONE, so the icon takes no space in the
     * row instead of leaving a blank gap.
     */
    private boolean deleteVisible;
    public LogAdapter() {
         super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
         helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.date,item.getDate());
        helper.setText(R.id.weather,item.getWeather());
        helper.setText(R.id.content,item.getContent());
        ImageView delete = helper.getView(R.id.delete);
        delete.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
    }
}
