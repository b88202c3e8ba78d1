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
        // In button mode the content text and arrow are hidden and the text moves to the action
        // view. Otherwise the text goes to the content view, and the arrow shows only when the
        // action is enabled.
        if (detailItem.isBtn) {
            helper.setText(R.id.tv_tip, detailItem.tip)
                    .setGone(R.id.tv_content, true)
                    .setGone(R.id.iv_go, true)
                    .setGone(R.id.tv_require, !detailItem.require)
                    .setVisible(R.id.tv_action, true)
                    .setText(R.id.tv_action, detailItem.content1);
        } else {
            helper.setText(R.id.tv_tip, detailItem.tip)
                    .setText(R.id.tv_content, detailItem.content1)
                    .setGone(R.id.iv_go, !detailItem.enableAction)
                    .setGone(R.id.tv_require, !detailItem.require);
        }
    }

    /**
     * A click on the whole row runs the action, but only when it is enabled and not null.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, DetailItem data, int position) {
        super.onClick(helper, view, data, position);
        if (data.enableAction && data.action != null) {
            data.action.run();
        }
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_ACTION_TEXT;
    }

}
