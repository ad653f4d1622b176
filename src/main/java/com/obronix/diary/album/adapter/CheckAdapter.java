/*
 * Shows strings in item_check rows and marks the title of the selected row, which starts as the
 * first.
 */
package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class CheckAdapter extends BaseCheckPositionAdapter<String,BaseViewHolder> {

    public CheckAdapter(List<String> data) {
        super(R.layout.item_check,data);
        this.selectedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title,item);
        // The item's position is found from its value and compared with selectedPosition to set
        // the selected state.
        helper.getView(R.id.title).setSelected(this.selectedPosition == getItemPosition(item));
    }
}
