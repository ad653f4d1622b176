/*
 * Displays DataModel entries as image-only item_image2 rows, loading getImg into the iv view with
 * ic_empty as the placeholder.
 */
package com.obronix.diary.album.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.DataModel;

import hduawoi.vbwir.bhwoqp.R;

public class ImageAdapter2 extends BaseQuickAdapter<DataModel, BaseViewHolder> {
       /**
        * No list is passed here, so rows appear only after data is supplied through the base
        * adapter's data methods.
        */
       public ImageAdapter2() {
         super(R.layout.item_image2);
    }
    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        RequestBuilder<Drawable> options = Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty);
        options.into((ImageView) helper.findView(R.id.iv));
    }
}
