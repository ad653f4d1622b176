/*
 * Loads each string item through Glide into the photo_view of an item_img_preview row; unlike the
 * sibling image adapters, it sets no placeholder or cache options.
 */
package com.obronix.diary.album.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hduawoi.vbwir.bhwoqp.R;

/**
 * <pre>
 *     desc   : RecyclerView 图片预览适配器
 * </pre>
 */
public final class ImgPreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public ImgPreviewAdapter() {
    super(R.layout.item_img_preview);

  }

  @Override
  protected void convert(BaseViewHolder holder, String item) {
    Glide.with(getContext())
            .load(item)
            .into((ImageView) holder.getView(R.id.photo_view));
  }
}
