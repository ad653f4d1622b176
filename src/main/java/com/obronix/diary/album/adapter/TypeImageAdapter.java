/*
 * Shows a list of icon file names as bitmaps read from the app's assets under "book_icon/",
 * highlighting one position with a selection background. The owner supplies the names, the
 * selected position and the listener through setters. None of those setters calls a notify method,
 * so a visible change needs the caller to notify the adapter. A tap only reports its position to
 * the listener; the adapter never changes the selection itself.
 */
package com.obronix.diary.album.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.util.BitmapCache;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class TypeImageAdapter extends RecyclerView.Adapter<TypeImageAdapter.ImageViewHolder> {
  ImageClickListener listener;
  List<String> images;
  private Context context;
  /**
   * Starts at 0, so the first image is highlighted until another position is set.
   */
  private int selectedPosition;

  public List<String> getImages() {
    return images;
  }

  @Override
  public void onBindViewHolder(@NonNull ImageViewHolder holder, @SuppressLint("RecyclerView") int position) {
    String imageRes = images.get(position);
    // context is assigned in onCreateViewHolder, which runs before any holder is bound. Each name
    // is prefixed with "book_icon/" to form its asset path.
    holder.imageView.setImageBitmap(BitmapCache.readBitMap(context.getResources().getAssets(), "book_icon/" + imageRes));

    if (selectedPosition == position) {
      holder.itemView.setBackgroundResource(R.mipmap.ic_icon_selected);
    } else {
      // Resource 0 clears the background, so a recycled holder that was once selected loses its
      // highlight.
      holder.itemView.setBackgroundResource(0);
    }

    holder.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is captured at bind time and stays fixed until the row is bound again.
        listener.onImageClick(position);
      }
    });
  }
  @NonNull
  @Override
  public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
    context = parent.getContext();
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_image, parent, false);
    return new ImageViewHolder(view);
  }

  class ImageViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;

    public ImageViewHolder(@NonNull View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.iv_type);
    }
  }

  public void setListener(ImageClickListener listener) {
    this.listener = listener;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public void setImages(List<String> images) {
    this.images = images;
  }

  public interface ImageClickListener {
    void onImageClick(int position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the adapter can be attached before setImages is called.
    return images == null ? 0 : images.size();
  }
}
