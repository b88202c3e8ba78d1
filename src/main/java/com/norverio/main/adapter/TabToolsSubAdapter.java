/*
 * Binds tool grid items with a name, a count badge and a beta label. The icon is loaded from a URL
 * when one is set and from a local resource otherwise.
 */
package com.norverio.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.GlideUtil;
import com.norverio.main.R;
import com.norverio.main.viewmodel.TabToolsViewModel;

public class TabToolsSubAdapter extends BaseQuickAdapter<TabToolsViewModel.ToolsItem, BaseViewHolder> {

    public TabToolsSubAdapter() {
        super(R.layout.main_item_tab_tools);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TabToolsViewModel.ToolsItem item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // Counts above 99 show "99+", and zero or negative counts hide the badge; for example, 150
        // shows "99+" and 0 hides it.
        helper.setText(R.id.tv_name, item.itemName)
                .setText(R.id.tv_num, item.num > 99 ? "99+" : String.valueOf(item.num))
                .setGone(R.id.tv_num, item.num <= 0)
                .setGone(R.id.tv_beta, !item.showBeta);
        // A null or empty URL falls back to the local iconRes.
        if (TextUtils.isEmpty(item.iconUrl)) {
            ivIcon.setImageResource(item.iconRes);
        } else {
            GlideUtil.loadImage(getContext(), item.iconUrl, ivIcon);
        }
    }
}
