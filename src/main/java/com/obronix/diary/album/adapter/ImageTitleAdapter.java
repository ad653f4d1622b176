/*
 * Supplies banner pages for DataModel entries, each inflating banner_image_title and loading the
 * entry's getContent value, not getImg, into the img view.
 */
package com.obronix.diary.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obronix.diary.album.entity.DataModel;
import com.youth.banner.adapter.BannerAdapter;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.TitleViewHolder> {

    public ImageTitleAdapter(List<DataModel> mDatas){
        super(mDatas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public TitleViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(TitleViewHolder holder, DataModel data, int position, int size) {
        // Both memory and disk caching are off, so every bind fetches and decodes the image again.
        // Passing holder.itemView ties the request to that view's lifecycle.
        Glide.with(holder.itemView).load(data.getContent())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; it looks up the
     * img view once per inflated page.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
