/*
 * Provider for INFO_ITEM_SELECT_ACTION_HOME rows. It shows the selected name the same way the list
 * select rows do, but a tap only runs actionCallback; it does not change the selection itself.
 */
package com.norverio.connection.ble.adapter.item;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.databinding.LocalLayoutItemSingleSelectListHomeBinding;

import android.view.View;

/**
 * Home select row whose choice is made elsewhere: shows the name of the selected entry, and a tap
 * runs actionCallback instead of opening a list.
 */
public class HomeSelectActionItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_single_select_list_home;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemSingleSelectListHomeBinding binding = LocalLayoutItemSingleSelectListHomeBinding.bind(helper.itemView);
        binding.tvTip.setText(item.tip);
        // The name comes from ValueBean.getSelectValue over selectList and selectValue. The text
        // changes only when those fields change and the row is bound again.
        binding.tvSelect.setText(ValueBean.getSelectValue(item.selectList, item.selectValue).getName());
        // The home layout also holds a second value and a description icon. This row type hides
        // both on every bind.
        binding.tvSelect2.setVisibility(View.GONE);
        binding.ivDes.setVisibility(View.GONE);
        // The listener is replaced on each bind, so a recycled view runs the current item's
        // callback. The callback receives null.
        ClickUtils.applySingleDebouncing(binding.layoutSelect, v -> {
            if (item.actionCallback != null) {
                item.actionCallback.action(null);
            }
        });
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_ITEM_SELECT_ACTION_HOME;
    }
}
