/*
 * Renders TYPE_TIP rows by showing the item's tip text.
 */
package com.norverio.storage.param_setting.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.storage.R;

class TipProvider extends BaseItemProvider<ParamListItem> {
    @Override
    public int getItemViewType() {
        return ParamListItem.TYPE_TIP;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_layout_item_tip;
    }

    /**
     * Only tip is read; other fields are ignored for this type.
     */
    @Override
    public void convert(BaseViewHolder helper, ParamListItem data) {
        helper.setText(R.id.tv_tip, data.tip);
    }
}
