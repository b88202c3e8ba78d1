/*
 * Renders rows of type TYPE_ACTION from storage_layout_item_action, showing the item's icon and
 * tip, and runs the item's Runnable when the row is tapped.
 */
package com.norverio.storage.param_setting.adapter;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.storage.R;

/**
 * Menu row with an icon and a name; a tap runs the item's action.
 */
class ActionProvider extends BaseItemProvider<ParamListItem> {
    @Override
    public int getItemViewType() {
        return ParamListItem.TYPE_ACTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_layout_item_action;
    }

    @Override
    public void convert(BaseViewHolder helper, ParamListItem data) {
        helper.setImageResource(R.id.iv_icon, data.iconRes)
                .setText(R.id.tv_tip, data.tip);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, ParamListItem data, int position) {
        super.onClick(helper, view, data, position);
        // An item without an action is still shown, but tapping it does nothing.
        if (null != data.action) {
            data.action.run();
        }
    }
}
