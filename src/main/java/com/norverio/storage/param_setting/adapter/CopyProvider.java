/*
 * Renders TYPE_COPY rows of the settings adapter from storage_layout_item_copy. Tapping the row's
 * copy icon passes the shown value to CommonUtils.copyText.
 */
package com.norverio.storage.param_setting.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.utils.CommonUtils;
import com.norverio.storage.R;

/**
 * Row with an icon, a tip and a value that a tap on the copy icon copies.
 */
class CopyProvider extends BaseItemProvider<ParamListItem> {

    CopyProvider() {
        // Registers iv_copy for child clicks; without this, onChildClick is not called for that
        // icon.
        addChildClickViewIds(R.id.iv_copy);
    }

    @Override
    public int getItemViewType() {
        return ParamListItem.TYPE_COPY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_layout_item_copy;
    }

    @Override
    public void convert(BaseViewHolder helper, ParamListItem data) {
        helper.setImageResource(R.id.iv_icon, data.iconRes)
                .setText(R.id.tv_tip, data.tip)
                .setText(R.id.tv_content, data.name);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, ParamListItem data, int position) {
        super.onChildClick(helper, view, data, position);
        // Checked by id so that other child views registered later don't trigger a copy. The
        // copied text is the same name shown in tv_content.
        if (view.getId() == R.id.iv_copy) {
            CommonUtils.copyText(data.name);
        }
    }
}
