/*
 * Shows a grid or list where each Integer item is a drawable resource id set directly on one image
 * view.
 */
package com.dradevia.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradevia.phone.R;

import java.util.List;

public class TabIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public TabIconAdapter(List<Integer> data) {
        super(R.layout.item_tab2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The item must be a valid drawable id, since it is used as a resource reference and not
        // as a number to display.
        helper.setImageResource(R.id.iv, item);
    }
}
