/*
 * Binds a detail row with a label, a content text, a go arrow and a required mark, and runs the
 * item's action when the row is tapped while its action is enabled.
 */
package com.norverio.connection.net.adapter.detail;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

public class ActionTextProvider extends BaseDetailItemProvider {

    public ActionTextProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_action_text;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem detailItem) {
        setBackground(helper, detailItem);
        // Connection rows have no button mode: the arrow shows only when the action is enabled.
        helper.setText(R.id.tv_tip, detailItem.tip)
                .setText(R.id.tv_content, detailItem.content1)
                .setGone(R.id.iv_go, !detailItem.enableAction)
                .setGone(R.id.tv_require, !detailItem.require);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, DetailItem data, int position) {
        super.onClick(helper, view, data, position);
        // Both checks matter: a row whose arrow is hidden because enableAction is false does
        // nothing on tap, and a row with no action set is skipped rather than failing.
        if (data.enableAction && data.action != null) {
            data.action.run();
        }
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_ACTION_TEXT;
    }

}
