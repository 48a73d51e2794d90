/*
 * Lists types, each with its name and an icon read from the app's assets at the path the type
 * stores. Taps and long presses are reported to a listener by position. setTypes and
 * setOnTypeListener have to be called by the owner, and the Context needed for asset access is
 * captured in onCreateViewHolder before any bind.
 */
package com.dradevia.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.R;
import com.dradevia.phone.tool.BitmapUtils;
import com.dradevia.phone.entity.TypeBean;

import java.util.List;

public class TypeManagerAdapter extends RecyclerView.Adapter<TypeManagerAdapter.TypeViewHolder> {

    List<TypeBean> types;

    private Context context;
    OnTypeActionListener listener;

    @Override
    public void onBindViewHolder(TypeViewHolder holder, final int position) {
        TypeBean type = types.get(position);
        holder.nameView.setText(type.getName());
        String imageName = type.getImageRes();
        // Unlike the book icon list, no folder prefix is added, so getImageRes must hold the full
        // asset path.
        Bitmap bitmap = BitmapUtils.loadFromAssets(context.getResources().getAssets(), imageName);
        holder.icon.setImageBitmap(bitmap);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The listener must be set before any press, because it is called without a null
                // check. The position is the one captured when the row was bound.
                listener.onTypeLongClick(position);
                // Consumed, so releasing the finger afterwards does not also run the click listener.
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTypeClick(position);
            }
        });
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // The context is saved for onBindViewHolder's asset lookups.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_type_manager, viewGroup, false);
        return new TypeViewHolder(view);
    }

    public void setOnTypeListener(OnTypeActionListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored without any notify call, so the caller must refresh the adapter
     * afterwards.
     */
    public void setTypes(List<TypeBean> list) {
        this.types = list;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows until setTypes is called.
        if (types == null) return 0;
        return types.size();
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView nameView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_type);
            nameView = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }


    public interface OnTypeActionListener {
        public void onTypeClick(int position);

        public void onTypeLongClick(int position);
    }

}
