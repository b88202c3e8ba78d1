/*
 * Draws an INFO_BTN_ITEM InfoItem. Its content is the text and its tip is the button label. Only
 * the button is clickable, unlike ActionItemProvider, which reacts to a tap on the whole row.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemBtnBinding;

/**
 * A text with a button (labelled with the item's tip) that runs the item's action.
 */
public class BntItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_btn;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_BTN_ITEM;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemBtnBinding mBinding = LocalLayoutItemBtnBinding.bind(helper.itemView);
        mBinding.tvContent.setText(item.content);
        mBinding.bntConfirm.setText(item.tip);
        // Debounced so a quick double tap runs the action once; items with no actionCallback leave
        // the button inert.
        ClickUtils.applySingleDebouncing(mBinding.bntConfirm, v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
    }
}
