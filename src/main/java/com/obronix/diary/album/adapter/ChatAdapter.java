/*
 * Renders ArticleModel entries as item_chat rows: a Glide image from the img field with the
 * ic_empty placeholder, the title, and title2 shown as a read count.
 */
package com.obronix.diary.album.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obronix.diary.album.entity.ArticleModel;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

     public ChatAdapter(List<ArticleModel> data) {
         super(R.layout.item_chat,data);
     }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
         RequestBuilder<Drawable> options = Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty);
         options.into((ImageView) helper.findView(R.id.img));
         helper.setText(R.id.title, item.title);
         // title2 is joined to the 次阅读 suffix by string concatenation, so a title2 of 120 renders
         // as 120次阅读.
         helper.setText(R.id.title2, item.title2+"次阅读");
    }

}
