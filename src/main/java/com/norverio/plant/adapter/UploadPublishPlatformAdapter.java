/*
 * Shows selectable publish platforms, each with an image resource and a name; the row background
 * marks whether the bean's isChoose flag is set.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PublishPlatformBean;
import com.norverio.plant.R;

public class UploadPublishPlatformAdapter extends BaseQuickAdapter<PublishPlatformBean, BaseViewHolder> {


    public UploadPublishPlatformAdapter() {
        super(R.layout.plant_item_upload_publish_platform);
    }

    @Override
    protected void convert(BaseViewHolder holder, PublishPlatformBean item) {
        ImageView imageView = holder.findView(R.id.iv_image);
        imageView.setImageResource(item.getImageRes());
        holder.setText(R.id.tv_name, item.getName());
        // Both branches set the background, so a recycled row never keeps another item's selected
        // look; a change to isChoose shows only after a rebind.
        if (item.isChoose()){
            holder.findView(R.id.cl_root).setBackground(getContext().getDrawable(R.drawable.common_bg_main_color_10_8));
        }else {
            holder.findView(R.id.cl_root).setBackground(getContext().getDrawable(R.drawable.common_bg_white_stroke_8));
        }

    }
}
