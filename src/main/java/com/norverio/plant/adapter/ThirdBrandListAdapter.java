/*
 * Shows one third-party brand per row: its logo loaded by GlideUtil, its name, and the tv_bind
 * label, visible only while isBound() is true.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class ThirdBrandListAdapter extends BaseQuickAdapter<ThirdBrandBean, BaseViewHolder> {

    public ThirdBrandListAdapter() {
        super(R.layout.plant_item_third_brand_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThirdBrandBean item) {
        ImageView ivIcon = holder.findView(R.id.iv_icon);
        GlideUtil.loadImage(getContext(), item.getBrandLogo(), ivIcon);
        holder.setText(R.id.tv_brand, item.getBrandName());
        // Set on every bind, so recycled rows reflect the current bound state.
        holder.setVisible(R.id.tv_bind, item.isBound());
    }
}
