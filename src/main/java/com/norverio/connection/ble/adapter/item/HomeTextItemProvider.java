/*
 * Provider for INFO_ITEM_TEXT_HOME rows. It writes the item's tip into the tip-text layout.
 */
package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A line of explanatory text (tip) in a home list.
 */
public class HomeTextItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_tip_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // Plain tip text only; styled hints in the same layout go through
        // TipBottomRightItemProvider.
        helper.setText(R.id.tv_tip, item.tip);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_TEXT_HOME;
    }
}
