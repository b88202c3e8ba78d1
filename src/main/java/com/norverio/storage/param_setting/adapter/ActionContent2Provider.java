/*
 * Renders rows of type TYPE_ACTION_CONTENT_2: a tip, an optional content value and an optional
 * second description line. A click runs the item's action, if it has one.
 */
package com.norverio.storage.param_setting.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.storage.R;

class ActionContent2Provider extends BaseItemProvider<ParamListItem> {
    @Override
    public int getItemViewType() {
        return ParamListItem.TYPE_ACTION_CONTENT_2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_layout_item_action_content_2;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, ParamListItem data, int position) {
        super.onClick(helper, view, data, position);
        // Items without an action are still clickable, but nothing happens.
        if (null != data.action) {
            data.action.run();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, ParamListItem data) {
        helper.setText(R.id.tv_tip, data.tip);
        // Text is reset to "" when hidden because row views are recycled and could still show an
        // earlier item's value. Empty content is made invisible and keeps its space.
        if (TextUtils.isEmpty(data.content)) {
            helper.setText(R.id.tv_content, "")
                    .setVisible(R.id.tv_content, false);
        } else {
            helper.setText(R.id.tv_content, data.content)
                    .setVisible(R.id.tv_content, true);
        }

        // An empty content2 uses setGone instead, so the description line is removed from the
        // layout and the row shrinks.
        if (TextUtils.isEmpty(data.content2)) {
            helper.setText(R.id.tv_des, "")
                    .setGone(R.id.tv_des, true);
        } else {
            helper.setText(R.id.tv_des, data.content2)
                    .setGone(R.id.tv_des, false);
        }
    }
}
