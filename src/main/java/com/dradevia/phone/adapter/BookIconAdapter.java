/*
 * Shows a list of icon file names as images read from the app's assets, with one highlighted entry
 * and taps reported to a listener by position. Callers supply the names through setIcons and the
 * listener through setOnIconClickListener. selectedPosition starts at 0, so the first icon is
 * highlighted until setSelectedPosition is called.
 */
package com.dradevia.phone.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.R;
import com.dradevia.phone.tool.BitmapUtils;

import java.util.List;

public class BookIconAdapter extends RecyclerView.Adapter<BookIconAdapter.IconViewHolder> {

    List<String> icons;
    private Context context;
    private int selectedPosition;
    OnIconClickListener listener;

    public List<String> getIcons() {
        return icons;
    }

    @Override
    public void onBindViewHolder(IconViewHolder holder, final int position) {
        final String icon = icons.get(position);
        // The asset path is the folder prefix plus the stored name; for example, "a.png" becomes
        // "book_icon/a.png".
        String imageName = "book_icon/" + icon;
        Bitmap bitmap = BitmapUtils.loadFromAssets(context.getResources().getAssets(), imageName);
        holder.icon.setImageBitmap(bitmap);
        // Recycled holders keep their old background, so both branches have to set it.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundResource(R.mipmap.ic_icon_selected);
        } else {
            // Resource id 0 clears the background of a holder that was highlighted before.
            holder.itemView.setBackgroundResource(0);
        }
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. The listener has to be set before
                // any icon is tapped, because it is called without a null check.
                listener.onIconClick(position);
            }
        });
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // The context is saved here because onBindViewHolder needs it to reach the assets, so
        // binding always follows creation.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_type_image, viewGroup, false);
        return new IconViewHolder(view);
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setIcons is called.
        if (icons == null) return 0;
        return icons.size();
    }

    /**
     * This only stores the index and does not refresh any rows, so the caller must notify the
     * adapter to move the highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setIcons(List<String> icons) {
        this.icons = icons;
    }

    class IconViewHolder extends RecyclerView.ViewHolder {


        private ImageView icon;

        public IconViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_type);
        }
    }


    public interface OnIconClickListener {
        public void onIconClick(int position);
    }

}
