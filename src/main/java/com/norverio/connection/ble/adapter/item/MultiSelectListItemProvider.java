/*
 * Renders a row showing the comma-joined names of item.multiSelectValue. A tap opens a bottom
 * multi-select dialog, and the list chosen in it is passed to item.multiSelectCallback.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemMultiSelectListBinding;
import com.norverio.connection.widget.dialog.BottomMultiSelectListDialog;

public class MultiSelectListItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_multi_select_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemMultiSelectListBinding binding = LocalLayoutItemMultiSelectListBinding.bind(helper.itemView);

        binding.tvTip.setText(item.tip);
        binding.tvDivider.setVisibility(item.showUnit ? View.VISIBLE : View.GONE);

        // Commas go only between names, e.g. selections A and B give "A,B"; an empty selection
        // gives an empty label.
        StringBuilder title = new StringBuilder();
        for (BottomMultiSelectListDialog.MultiSelectListItem value : item.multiSelectValue) {
            if (title.length() > 0) {
                title.append(",");
            }
            title.append(value.name);
        }

        binding.tvSelect.setText(title.toString());


        ClickUtils.applySingleDebouncing(binding.rlSelect, view -> {
            // The dialog opens even for a read-only item, with canEdit passed to it. A new dialog
            // is built on each tap from multiSelectList.
            BottomMultiSelectListDialog multiSelectListDialog = new BottomMultiSelectListDialog(getContext())
                    .canEdit(item.canEdit())
                    .setNewData(item.multiSelectList)
                    .setSelectListener(selectList -> item.multiSelectCallback.action(selectList));
            // The current selection is set after setNewData has loaded the options.
            multiSelectListDialog.setSelectValue(item.multiSelectValue);
            multiSelectListDialog.show();
        });

    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_MULTI_SELECT_LIST;
    }
}
