/*
 * Lists categories (TypeBean) with a name and an icon read from the assets, in the
 * item_type_manager layout. A click and a long press each forward the bound position to one
 * listener, which decides what to do. setTypes and setListener only store values and never notify,
 * so the caller must refresh the adapter after a change.
 */
package com.obronix.diary.album.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.entity.TypeBean;
import com.obronix.diary.album.util.BitmapCache;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class TypeManagerAdapter extends RecyclerView.Adapter<TypeManagerAdapter.TypeManagerViewHolder> {
    List<TypeBean> types;
    TypeManagerClickListener listener;
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull TypeManagerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TypeBean type = types.get(position);
        holder.nameView.setText(type.getName());
        // getImageRes is passed as the full asset path. context was set when the holder was
        // created, which always happens before its first bind.
        holder.imageView.setImageBitmap(BitmapCache.readBitMap(context.getResources().getAssets(), type.getImageRes()));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press; a listener must be set before any
                // press.
                listener.onTypeLongClick(position);
                return true;
            }
        });
        // A plain click reports the same position that was captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypeClick(position);
            }
        });
    }
    @NonNull
    @Override
    public TypeManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The inflating parent's context is kept for reading assets later in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_manager, parent, false);
        return new TypeManagerViewHolder(view);
    }

    class TypeManagerViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;
        public TypeManagerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_type);
            nameView = itemView.findViewById(R.id.tv_type);
        }
    }

    public void setListener(TypeManagerClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored by reference, so changes the caller makes to it show up only after it
     * notifies the adapter.
     */
    public void setTypes(List<TypeBean> types) {
        this.types = types;
    }

    public interface TypeManagerClickListener {
        void onTypeClick(int position);
        void onTypeLongClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setTypes is called.
        return types == null ? 0 : types.size();
    }
}
