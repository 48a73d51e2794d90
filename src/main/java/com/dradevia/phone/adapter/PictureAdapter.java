/*
 * Shows pictures from local file paths, with each image's height set to a third of the screen
 * width minus the spacing, plus 6 dp. Glide fills each view with a placeholder first, then the
 * centre-cropped picture with rounded corners.
 */
package com.dradevia.phone.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dradevia.phone.R;
import com.dradevia.phone.util.ScreenUtils;
import com.dradevia.phone.entity.Picture;

import java.io.File;
import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<Picture, BaseViewHolder> {
    private final float spacing;

    public PictureAdapter(List<Picture> data, float spacing) {
        super(R.layout.item_picture, data);
        this.spacing = spacing;
    }

    @Override
    protected void convert(BaseViewHolder helper, Picture item) {
        // set image height
        ImageView ivPicture = (ImageView) helper.getView(R.id.iv_item_picture);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivPicture.getLayoutParams();
        // Width minus padding is worked out in pixels. For example, if dp2px turns spacing 10 + 6
        // dp into 48 px on a 1080 px screen, the height is (1080 - 48) / 3 = 344, with integer
        // division dropping any remainder.
        int w = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), spacing+6);
        linearParams.height = w / 3;
        // The params are written back so that the view relayouts with the new height.
        ivPicture.setLayoutParams(linearParams);

        // set image
        Glide.with(getContext()).load(new File(item.getPath()))
                .placeholder(R.mipmap.ic_default)
                .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(20)))
                .into(ivPicture);
    }

}
