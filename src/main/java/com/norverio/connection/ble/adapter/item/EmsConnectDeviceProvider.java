/*
 * Binds a device entry row that shows tip as its name along with content and content2. It runs the
 * item's actionCallback with null when the row is tapped.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutEmsConnectDeviceBinding;

import org.jetbrains.annotations.NotNull;

public class EmsConnectDeviceProvider extends BaseInfoItemProvider {


    @Override
    public int getLayoutId() {
        return R.layout.local_layout_ems_connect_device;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {

        LocalLayoutEmsConnectDeviceBinding binding = LocalLayoutEmsConnectDeviceBinding.bind(helper.itemView);

        binding.tvName.setText(data.tip);
        binding.tvContent.setText(data.content);
        binding.tvContent3.setText(data.content2);
        // Only the content line collapses when empty; content2 is shown as set, even when it is
        // empty.
        binding.tvContent.setVisibility(TextUtils.isEmpty(data.content) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, InfoItem data, int position) {
        super.onClick(helper, view, data, position);
        // Without an actionCallback the tap has no effect.
        if (data.actionCallback != null) {
            data.actionCallback.action(null);
        }
    }


    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_CONNECT_DEVICE_ITEM;
    }
}
