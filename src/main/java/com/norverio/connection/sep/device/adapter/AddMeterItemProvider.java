/*
 * Binds the meter row of the add-device list. It shows the name of the currently selected option
 * and opens a bottom selection dialog on tap, then passes the chosen option to the item's
 * callback.
 */
package com.norverio.connection.sep.device.adapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEmanagerAddMeterBinding;
import com.norverio.connection.widget.ViewUtils;

public class AddMeterItemProvider extends BaseAddDeviceItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_emanager_add_meter;
    }

    @Override
    public void convert(BaseViewHolder helper, EmanagerAddDeviceItem item) {
        // Binds to the existing item view on each convert instead of inflating a new one.
        LocalLayoutItemEmanagerAddMeterBinding binding = LocalLayoutItemEmanagerAddMeterBinding.bind(helper.itemView);
        binding.tvTip.setText(R.string.local_out_meter);
        // With a null or empty option list, no selection text is set and no click handler is
        // attached.
        if (item.selectList != null && !item.selectList.isEmpty()) {
            for (int i = 0; i < item.selectList.size(); i++) {
                // Shows the name of the option whose value equals selectValue. If several match,
                // the last one wins. If none match, tvSelect is left as it is.
                if (item.selectList.get(i).getValue().equals(item.selectValue)) {
                    binding.tvSelect.setText(item.selectList.get(i).getName());
                }
            }
            // Debouncing drops rapid repeat taps so only one dialog opens per burst.
            ClickUtils.applySingleDebouncing(binding.layoutSelect, view -> {
                ViewUtils.showBottomSelectDialog(ActivityUtils.getTopActivity(), item.selectList, value -> {
                    // The selection is forwarded only when a callback was supplied.
                    if (item.selectCallback != null) {
                        item.selectCallback.action(value);
                    }
                });
            });
        }
    }

    @Override
    public int getItemViewType() {
        return EmanagerAddDeviceItem.TYPE_ADD_METER;
    }
}
