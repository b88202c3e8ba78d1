/*
 * Renders TYPE_ACTION_CONTENT rows as a tip plus an optional content value, and runs the item's
 * action on click when one is set.
 */
package com.norverio.storage.param_setting.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.storage.R;

class ActionContentProvider extends BaseItemProvider<ParamListItem> {
    @Override
    public int getItemViewType() {
        return ParamListItem.TYPE_ACTION_CONTENT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_layout_item_action_content;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, ParamListItem data, int position) {
        super.onClick(helper, view, data, position);
        // A null action is skipped, so a tap on such a row does nothing.
        if (null != data.action) {
            data.action.run();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ParamListItem data) {
        helper.setText(R.id.tv_tip, data.tip);
        // Clearing the text before hiding stops a recycled view from showing an old value.
        // setVisible false keeps the view's space, so the layout stays the same whether content is
        // present or not.
        if (TextUtils.isEmpty(data.content)) {
            helper.setText(R.id.tv_content, "")
                    .setVisible(R.id.tv_content, false);
        } else {
            helper.setText(R.id.tv_content, data.content)
                    .setVisible(R.id.tv_content, true);
        }
    }
}
