/*
 * Provider for INFO_EMS_SINGLE_SELECT_LIST rows. convert shows the current choice from selectList
 * and selectValue. A tap builds an EMS bottom dialog over the same list. The pick is only reported
 * through selectCallback; the row itself does not change.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalLayoutItemSingleSelectListBinding;
import com.norverio.connection.widget.dialog.BottomEmsSingleSelectListDialog;

/**
 * EMS select row: shows the name of the entry whose value is selectValue; a tap opens the EMS
 * bottom list and hands the picked entry to selectCallback.
 */
public class EmsSingleSelectListItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_single_select_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemSingleSelectListBinding binding = LocalLayoutItemSingleSelectListBinding.bind(helper.itemView);
        binding.tvTip.setText(data.tip);
        binding.tvSave.setVisibility(View.GONE);
        // The shown name is whatever ValueBean.getSelectValue returns for this list and value.
        // getName is called on that result directly.
        binding.tvSelect.setText(ValueBean.getSelectValue(data.selectList, data.selectValue).getName());
        // With a null or empty selectList, this bind attaches no tap listener.
        if (data.selectList != null && !data.selectList.isEmpty()) {
            // A fresh dialog is built on each tap, titled with the row's tip and filled with the
            // same selectList the row reads.
            ClickUtils.applySingleDebouncing(binding.rlSelect, v -> new BottomEmsSingleSelectListDialog(getContext())
                    .setTitleString(data.tip)
                    .setNewData(data.selectList)
                    .setSelectListener(valueBean -> {
                        // The callback receives the picked ValueBean. Neither selectValue nor the
                        // row text is updated here, so the shown name changes only when the caller
                        // updates the item and the row is bound again.
                        if (data.selectCallback != null) {
                            data.selectCallback.action(valueBean);
                        }
                    }).show());
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_SINGLE_SELECT_LIST;
    }
}
