/*
 * Shows a grid of media to pick, with a cap of maxCount selections. Items with flag 1 show an
 * audio icon and their duration, and other items load their path through Glide. The adapter
 * registers itself as its own item click listener. Each tap toggles the item in selectedMedia and
 * rebinds the affected rows, and convert reads that list to tick each checkbox.
 */
package com.dradevia.phone.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradevia.phone.R;
import com.dradevia.phone.entity.MediaModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * This list is final and owned by the adapter. getSelectedMedia returns the live list rather
     * than a copy.
     */
    private final ArrayList<MediaModel> selectedMedia = new ArrayList<>();
    private final int maxCount;
    private OnMediaSelectListener selectListener;

    public MediaPickerAdapter(List<MediaModel> mediaList, int maxCount) {
        super(R.layout.item_picker_media, mediaList);
        // Self-registration sends every item tap to onItemClick below.
        this.setOnItemClickListener(this);
        this.maxCount = maxCount;
    }

    public MediaPickerAdapter(List<MediaModel> mediaList, int maxCount, ArrayList<MediaModel> selectedMedia) {
        super(R.layout.item_picker_media, mediaList);
        this.setOnItemClickListener(this);
        this.maxCount = maxCount;
        // The incoming selection is copied, so later changes to the caller's list do not affect
        // this adapter.
        this.selectedMedia.clear();
        this.selectedMedia.addAll(selectedMedia);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        // set image
        QMUIRadiusImageView2 img = (QMUIRadiusImageView2) helper.getView(R.id.qiv2_item);

        // Flag 1 gets the audio icon and every other flag loads an image, while the duration view
        // below is hidden only for flag 0. A flag of 2, for example, would load an image and also
        // show a duration.
        if (item.getFlag() == 1) {
            img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            img.setImageResource(R.drawable.icon_audio);
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

            Glide.with(getContext()).load(item.getPath()).into(img);
        }

        // set check box
        CheckBox cb = (CheckBox) helper.getView(R.id.cb_item);
        cb.clearFocus();
        // The checked state is worked out from the selection on every bind, using MediaModel
        // equality, because recycled holders carry stale checks.
        cb.setChecked(selectedMedia.contains(item));

        // set textview show duration
        TextView tvDuration = (TextView) helper.getView(R.id.tv_item);
        if (item.getFlag() == 0) {
            // image
            tvDuration.setVisibility(View.GONE);
        } else {
            // audio
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(item.getDuration());
        }
    }

    public ArrayList<MediaModel> getSelectedMedia() {
        return selectedMedia;
    }

    public void setOnMediaSelectListener(OnMediaSelectListener listener) {
        selectListener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MediaModel item = getItem(position);
        // Tapping an already selected item deselects it and never hits the cap.
        if (selectedMedia.contains(item)) {
            // if selected already
            selectedMedia.remove(item);
        } else {
            // In single-select mode a new tap replaces the old choice. For example, with A
            // selected, tapping B clears A, refreshes A's row, then adds B and refreshes B.
            if (maxCount == 1 && selectedMedia.size() == maxCount) {
                // single select, if select max num, remove previous item
                int previous = getItemPosition(selectedMedia.get(0));
                selectedMedia.clear();
                notifyItemChanged(previous);
            } else if (selectedMedia.size() == maxCount) {
                if (selectListener != null) {
                    selectListener.onMaxSelected();
                }
                return;
            }
            // add selected item, and after add, change to 'selected'
            selectedMedia.add(item);
        }
        notifyItemChanged(position);
    }

    public interface OnMediaSelectListener {
        void onMaxSelected();
    }
}
