/*
 * Binds each string item, used as a Glide load source, into the qiv2_item image of an item_album
 * row; the no-argument constructor fixes that row layout.
 */
package com.obronix.diary.album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hduawoi.vbwir.bhwoqp.R;

public final class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public AlbumAdapter() {
    super(R.layout.item_album);

  }

  @Override
  protected void convert(BaseViewHolder holder, String item) {
    Glide.with(getContext())
        .load(item)
        .into((ImageView) holder.getView(R.id.qiv2_item));
  }
}
