/*
 * Lists categories (TypeBean) with a name, an icon read from the assets, and the number of Matter
 * rows whose typeId matches the category's id. That count comes from a LitePal query run on every
 * bind. A click and a long press each forward the bound position to one listener. setTypes and
 * setListener only store values, so the caller must notify the adapter after changing them.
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

import com.obronix.diary.album.entity.Matter;
import com.obronix.diary.album.entity.TypeBean;
import com.obronix.diary.album.util.BitmapCache;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

import org.litepal.LitePal;

public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.TypeListViewHolder> {
    List<TypeBean> types;
    TypeListClickListener listener;
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull TypeListViewHolder holder, @SuppressLint("RecyclerView") int position) {
        TypeBean type = types.get(position);
        holder.nameView.setText(type.getName());
        // getImageRes is used as the full asset path, unlike TypeImageAdapter, which adds a folder
        // prefix.
        holder.imageView.setImageBitmap(BitmapCache.readBitMap(context.getResources().getAssets(), type.getImageRes()));
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click follows on release.
                listener.onTypeLongClick(position);
                return true;
            }
        });
        // A plain click reports the same captured position through the other callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTypeClick(position);
            }
        });

        // The id is turned into a string because where() takes string arguments. find() loads the
        // matching rows synchronously during the bind, and size() gives the count. The count
        // therefore reflects the database only as of the last bind of this row.
        List<Matter> matters = LitePal.where("typeId=?", type.getId() + "").find(Matter.class);
        holder.countView.setText("" + matters.size());
    }
    @NonNull
    @Override
    public TypeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The inflating parent's context is kept for asset access in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_list, parent, false);
        return new TypeListViewHolder(view);
    }

    class TypeListViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView countView;
        public TypeListViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_type);
            nameView = itemView.findViewById(R.id.tv_type);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }

    public void setListener(TypeListClickListener listener) {
        this.listener = listener;
    }

    public void setTypes(List<TypeBean> types) {
        this.types = types;
    }

    public interface TypeListClickListener {
        void onTypeClick(int position);
        void onTypeLongClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setTypes is called.
        return types == null ? 0 : types.size();
    }
}
