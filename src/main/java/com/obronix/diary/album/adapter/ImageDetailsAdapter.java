/*
 * Backs a sliding pager of images: each page inflates item_image_details, and Glide loads the
 * image at that position into its PhotoView. When the sliding base reports a newly selected page,
 * the adapter stores that image string and passes it to an OnImageSelectListener, if one is set.
 */
package com.obronix.diary.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import io.getstream.photoview.PhotoView;
import com.obronix.diary.album.view.wallpaper.BaseSlidingAdapter;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class ImageDetailsAdapter extends BaseSlidingAdapter<ImageDetailsAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so the item count follows later changes to it,
     * although no notify call is made here.
     */
    private List<String> images;
    private Context context;
    private String selectedImage;
    private OnImageSelectListener listener;

    public ImageDetailsAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(ImageDetailsAdapter.ViewHolder holder, int position) {
        // RESOURCE caching keeps the decoded, transformed image on disk rather than the source
        // data, so revisiting a page reuses the prepared version.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(images.get(position)).apply(options).into(holder.photoView);
    }

    @Override
    public ImageDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ImageDetailsAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PhotoView photoView;

        ViewHolder(View itemView) {
            super(itemView);
            this.photoView = (PhotoView) itemView.findViewById(R.id.photo_view);
        }
    }

    @Override
    public void onPageSelected(int position, View itemView) {
        selectedImage = images.get(position);
        // Without a listener, the selection is still recorded in selectedImage.
        if (listener != null) {
            listener.onImageSelected(selectedImage);
        }
    }

    public interface OnImageSelectListener {
        void onImageSelected(String imageUrl);
    }
}
