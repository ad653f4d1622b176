/*
 * Shows each LogModel's content text in item_pour rows and sets the row's delete icon from the
 * deleteVisible flag. The flag starts false, so by default the icon is GONE and takes no space.
 */
package com.obronix.diary.album.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.LogModel;

import hduawoi.vbwir.bhwoqp.R;

public class PourAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    private boolean deleteVisible;
    public PourAdapter() {
        super(R.layout.item_pour);
    }
    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
         helper.setText(R.id.content, item.getContent());
        ImageView delete = helper.getView(R.id.delete);
        delete.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
    }
}
