/*
 * Shows DataModel entries as item_book rows, each with an image that Glide loads from getImg,
 * using ic_empty as the placeholder, and the entry's title next to it.
 */
package com.obronix.diary.album.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.DataModel;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class BookAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
     public BookAdapter(List<DataModel> data) {
         super(R.layout.item_book,data);
     }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DataModel item) {
         // The placeholder fills the view while the image loads, so a recycled row does not keep
         // showing the previous entry's picture meanwhile.
         RequestBuilder<Drawable> options = Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty);
         options.into((ImageView) helper.findView(R.id.img));
         helper.setText(R.id.title, item.getTitle());
    }
}
