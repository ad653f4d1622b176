/*
 * Shows Integer items as drawable resource ids, set directly into the iv_item image of item_mine
 * rows; the protected constructor limits creation to subclasses and this package.
 */
package com.obronix.diary.album.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hduawoi.vbwir.bhwoqp.R;

public class MineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
     protected MineAdapter() {
         super(R.layout.item_mine);
    }
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item,item);
    }
}
