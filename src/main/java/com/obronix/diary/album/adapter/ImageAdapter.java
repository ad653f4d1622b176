/*
 * Binds string items into the img view of item_image rows through Glide, showing ic_empty until
 * each image loads.
 */
package com.obronix.diary.album.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Grid of image strings loaded with Glide.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

   @Override
    protected  void convert(BaseViewHolder helper, String item) {
        RequestBuilder<Drawable> options = Glide.with(getContext()).load(item).placeholder(R.mipmap.ic_empty);
        options.into((ImageView) helper.findView(R.id.img));
    }

    /**
     * Because the constructor is protected, only subclasses or classes in this package can create
     * the adapter. The constructor fixes the row layout to item_image.
     */
    protected ImageAdapter() {
        super(R.layout.item_image);
    }
}
