/*
 * Binds a row for a newly found device with tip text, optional model and port lines, and an action
 * icon. Only taps on iv_action, registered as a child click view in the constructor, run the
 * item's actionCallback with a null argument.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEmsConnectNewDeviceBinding;

import org.jetbrains.annotations.NotNull;

public class EmsConnectDeviceNewDeviceProvider extends BaseInfoItemProvider {

    public EmsConnectDeviceNewDeviceProvider(){
        addChildClickViewIds(R.id.iv_action);
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_ems_connect_new_device;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {

        LocalLayoutItemEmsConnectNewDeviceBinding binding = LocalLayoutItemEmsConnectNewDeviceBinding.bind(helper.itemView);

        binding.tvSn.setText(data.tip);
        binding.ivAction.setImageResource(data.iconRes);

        // Empty lines are hidden rather than left blank, which also keeps a recycled row from
        // showing an earlier device's line.
        if(!TextUtils.isEmpty(data.content)){
            binding.tvModel.setText(data.content);
            binding.tvModel.setVisibility(View.VISIBLE);
        } else {
            binding.tvModel.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.content3)){
            binding.tvPort.setText(data.content3);
            binding.tvPort.setVisibility(View.VISIBLE);
        } else {
            binding.tvPort.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, InfoItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (data.actionCallback != null) {
            data.actionCallback.action(null);
        }
    }


    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_CONNECT_DEVICE_NEW_DEVICE;
    }
}
