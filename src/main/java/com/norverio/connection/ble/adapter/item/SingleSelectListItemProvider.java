/*
 * Binds a row that shows a labelled value chosen from the item's selectList, plus an optional save
 * button. The name shown is found by matching data.selectValue against the list values. When the
 * item is editable, tapping the row opens a picker preset to that match, and the chosen ValueBean
 * goes to selectCallback without changing the item. When a save callback is present, the save
 * button shows in place of the divider.
 */
package com.norverio.connection.ble.adapter.item;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemSingleSelectListBinding;
import com.norverio.connection.widget.ViewUtils;

public class SingleSelectListItemProvider extends BaseInfoItemProvider {
    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_single_select_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {
        LocalLayoutItemSingleSelectListBinding binding = LocalLayoutItemSingleSelectListBinding.bind(helper.itemView);
        binding.tvTip.setText(data.tip);
        // The text is cleared first so a recycled row shows nothing when no list entry matches
        // selectValue.
        binding.tvSelect.setText("");
        binding.ivSelect.setVisibility(data.canEdit() ? View.VISIBLE : View.GONE);
        if (data.selectList != null && !data.selectList.isEmpty()) {
            int pos = -1;
            for (int i = 0; i < data.selectList.size(); i++) {
                // The loop does not stop on a match, so with duplicate values the last one sets
                // both the text and pos. pos stays -1 when nothing matches.
                if (data.selectList.get(i).getValue().equals(data.selectValue)) {
                    binding.tvSelect.setText(data.selectList.get(i).getName());
                    pos = i;
                }
            }

            if (data.canEdit()) {
                // pos is copied into an effectively final local because a lambda can only capture
                // such variables.
                int finalPos = pos;
                ClickUtils.applySingleDebouncing(binding.rlSelect, v -> ViewUtils.showCompensationModePicker(ActivityUtils.getTopActivity(), data.selectList, finalPos, (position, valueBean) -> {
                    if (data.selectCallback != null) {
                        data.selectCallback.action(valueBean);
                    }
                }).show());
            }
        }

        if (data.saveCallback != null) {
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.tvDivider.setVisibility(View.GONE);
            ClickUtils.applySingleDebouncing(binding.tvSave, v -> data.saveCallback.run());
        } else {
            binding.tvSave.setVisibility(View.GONE);
            // With no save button, the divider shows only when showUnit is set.
            binding.tvDivider.setVisibility(!data.showUnit ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_SINGLE_SELECT_LIST;
    }
}
