/*
 * Provider for INFO_ITEM_TIP_BOTTOM_RIGHT rows. It reuses the plain tip-text layout and changes
 * only alignment and text source.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;

/**
 * A styled hint (spannableString) aligned to the right, under the row it belongs to.
 */
public class TipBottomRightItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_tip_text;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        TextView tvTip = helper.getView(R.id.tv_tip);
        // Gravity is set on each bind. Plain tip rows use the same layout with its own gravity.
        tvTip.setGravity(Gravity.END);
        // The text comes from spannableString, not tip, so styling such as spans survives.
        tvTip.setText(item.spannableString);
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_TIP_BOTTOM_RIGHT;
    }
}
