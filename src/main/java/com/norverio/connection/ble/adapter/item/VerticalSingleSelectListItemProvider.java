/*
 * Renders one settings row with a label and a single-choice selector. It shows the name of the
 * list entry whose value equals the item's selected value. Tapping the selector opens a popup
 * list, and the picked entry is handed to the item's callback. The row never stores the new choice
 * itself, so the shown name changes only after the item is updated and the row is bound again.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemVerticalSingleSelectListBinding;
import com.norverio.connection.widget.ListItemPopView;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

public class VerticalSingleSelectListItemProvider extends BaseInfoItemProvider {


    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_vertical_single_select_list;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        LocalLayoutItemVerticalSingleSelectListBinding binding = LocalLayoutItemVerticalSingleSelectListBinding.bind(helper.itemView);

        binding.tvTip.setText(item.tip);
        // Cleared first so a recycled view shows no stale name when no entry matches.
        binding.tvSelect.setText("");
        if (item.dataCommonBeanList != null && !item.dataCommonBeanList.isEmpty()) {
            int selectIndex = -1;
            for (int i = 0; i < item.dataCommonBeanList.size(); i++) {
                // The loop does not break, so if several entries share the value, the last one's
                // index and name win; with no match the index stays -1.
                if (item.dataCommonBeanList.get(i).getValue().equals(item.selectValue)) {
                    selectIndex = i;
                    binding.tvSelect.setText(item.dataCommonBeanList.get(i).getName());
                }
            }

            final int i = selectIndex;
            ClickUtils.applySingleDebouncing(binding.rlSelect, v -> {
                ListItemPopView listItemPopView = new ListItemPopView(ActivityUtils.getTopActivity(), item.dataCommonBeanList);
                // Highlights the current entry in the popup, using the index found above.
                listItemPopView.setSelectPosition(i);
                listItemPopView.setOnItemClickListener((position, o) -> {
                    if (item.dataCommonBeanSelectCallback != null) {
                        item.dataCommonBeanSelectCallback.action(o);
                    }
                });
                listItemPopView.show(ActivityUtils.getTopActivity().getWindow().getDecorView());
            });
        }

        // The info icon appears only when a second tip exists; its dialog's confirm button just
        // closes it.
        if (!TextUtils.isEmpty(item.tip2)) {
            binding.ivDes.setVisibility(View.VISIBLE);
            ClickUtils.applySingleDebouncing(binding.ivDes, v -> {
                new EmsConfirmTipDialog(ActivityUtils.getTopActivity()).setContent(item.tip2).setConfirmString(ActivityUtils.getTopActivity().getString(R.string.local_confirm), v1 -> {}).show();
            });
        } else {
            binding.ivDes.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemViewType() {
        // The type constant that routes rows of this kind to this provider.
        return InfoItem.INFO_VERTICAL_SINGLE_SELECT_LIST;
    }
}
