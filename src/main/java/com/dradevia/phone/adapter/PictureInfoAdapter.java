/*
 * Lists picture details, where each row shows a map's "title" and "des" values as a title and
 * description.
 */
package com.dradevia.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradevia.phone.R;

import java.util.HashMap;
import java.util.List;

public class PictureInfoAdapter extends BaseQuickAdapter<HashMap<String, String>, BaseViewHolder> {
    public PictureInfoAdapter(List<HashMap<String, String>> data) {
        super(R.layout.item_picture_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, String> item) {
        // A missing key gives null from HashMap.get, which is passed on to setText.
        helper.setText(R.id.tv_item_picture_info_title, item.get("title"));
        helper.setText(R.id.tv_item_picture_info_des, item.get("des"));
    }
}
