package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * Charge pile header row: an icon (none when iconRes is 0), a title and a value beside it.
 */
public class ChargePileColumnTitleInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_column_title;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        helper.setText(R.id.tv_1, item.tip)
                .setText(R.id.tv_2, item.content)
                .setGone(R.id.iv_icon, item.iconRes == 0);
        if (item.iconRes != 0) {
            helper.setImageResource(R.id.iv_icon, item.iconRes);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_CHARGE_PILE_COLUMN_TITLE;
    }
}
