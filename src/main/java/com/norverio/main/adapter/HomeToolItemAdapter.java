/*
 * Binds each tool entry to one grid cell, setting its title text and loading its icon from a URL
 * into the cell's image view through the shared image loader.
 */
package com.norverio.main.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ToolBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.main.R;

public class HomeToolItemAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {

    public HomeToolItemAdapter() {
        super(R.layout.main_item_home_tools);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ToolBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_name, item.getTitle());
        GlideUtil.loadImage(getContext(), item.getIconUrl(), ivIcon);
    }
}
