/*
 * Binds a row for an added device showing tip, content, optional content2 and content3 lines, and
 * an action icon. Registering iv_action as a child click view in the constructor splits taps in
 * two: the icon runs actionCallback and the rest of the row runs actionCallback2, each with a null
 * argument. Locked items get the disabled background colour instead of white.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutItemEmsConnectAddedDeviceBinding;

import org.jetbrains.annotations.NotNull;

public class EmsConnectDeviceAddedDeviceProvider extends BaseInfoItemProvider {

    public EmsConnectDeviceAddedDeviceProvider(){
        addChildClickViewIds(R.id.iv_action);
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_ems_connect_added_device;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem data) {

        LocalLayoutItemEmsConnectAddedDeviceBinding binding = LocalLayoutItemEmsConnectAddedDeviceBinding.bind(helper.itemView);

        binding.tvSn.setText(data.tip);
        binding.tvModel.setText(data.content);
        binding.ivAction.setImageResource(data.iconRes);

        // Empty name or port lines are hidden, so a recycled row shows neither line left over from
        // an earlier device.
        if(!TextUtils.isEmpty(data.content2)){
            binding.tvName.setText(data.content2);
            binding.tvName.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(data.content3)){
            binding.tvPort.setText(data.content3);
            binding.tvPort.setVisibility(View.VISIBLE);
        } else {
            binding.tvPort.setVisibility(View.GONE);
        }

        binding.layoutBg.setLayoutBackground(ContextCompat.getColor(getContext(), data.lock ? R.color.local_bg_disable : R.color.white));
        // INVISIBLE rather than GONE keeps the icons' space whether or not a callback is set.
        binding.ivAction.setVisibility(data.actionCallback != null ? View.VISIBLE : View.INVISIBLE);
        binding.ivAction2.setVisibility(data.actionCallback2 != null ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onChildClick(@NotNull BaseViewHolder helper, @NotNull View view, InfoItem data, int position) {
        super.onChildClick(helper, view, data, position);
        if (data.actionCallback != null) {
            data.actionCallback.action(null);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, InfoItem data, int position) {
        super.onClick(helper, view, data, position);
        if (data.actionCallback2 != null) {
            data.actionCallback2.action(null);
        }
    }


    @Override
    public int getItemViewType() {
        return InfoItem.INFO_EMS_CONNECT_DEVICE_ADDED_DEVICE;
    }
}
