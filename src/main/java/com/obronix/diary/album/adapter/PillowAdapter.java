/*
 * Fills each item_pillow row with only a LogModel's content text; unlike LogAdapter and
 * PourAdapter, it never changes the delete icon's visibility, leaving it as the layout defines.
 */
package com.obronix.diary.album.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.LogModel;

import hduawoi.vbwir.bhwoqp.R;

public class PillowAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
     public PillowAdapter() {
         super(R.layout.item_pillow);
    }
    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
         helper.setText(R.id.content, item.getContent());
        ImageView delete = helper.getView(R.id.delete);
    }
}
