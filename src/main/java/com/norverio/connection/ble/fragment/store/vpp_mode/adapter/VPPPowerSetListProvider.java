/*
 * Binds one schedule task row: the start-end time, the repeat-days line, and a power line whose
 * label depends on the type set by the adapter. Its icons and text colours follow the bean's edit
 * and enable flags. Edit mode swaps the on/off icon for a delete icon. A disabled plan gets the
 * off icon and the 30 variants of the arrow and colours.
 */
package com.norverio.connection.ble.fragment.store.vpp_mode.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;
import com.norverio.connection.databinding.LocalLayoutItemVppPowerSetBinding;

public class VPPPowerSetListProvider extends BaseItemProvider<VPPScheduleBean> {
    /**
     * Set once per adapter. A value of 1 labels the power as import power, and any other value
     * labels it as selling power.
     */
    public int type;

    public VPPPowerSetListProvider(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return VPPScheduleBean.TYPE_TASK;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_vpp_power_set;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VPPScheduleBean itemBean) {
        LocalLayoutItemVppPowerSetBinding binding = LocalLayoutItemVppPowerSetBinding.bind(baseViewHolder.itemView);

        // Joins the two time strings with a dash, so 08:00 and 10:00 give 08:00-10:00.
        binding.tvTime.setText(String.format("%s-%s", itemBean.getStartTime(), itemBean.getEndTime()));
        // When getDateString returns empty, the line shows only the execute-time label. Otherwise
        // it shows the label, a colon and the day text.
        binding.tvRepeatTime.setText(String.format("%s%s", getContext().getText(R.string.local_execute_time), TextUtils.isEmpty(itemBean.getDateString(getContext())) ? "" : ": " + itemBean.getDateString(getContext())));
        if (type == 1) {
            // The power string is shown as stored with W appended, so 3000 gives "<label>: 3000W".
            baseViewHolder.setText(R.id.tv_power, getContext().getString(R.string.local_import_power) + ": " + itemBean.getPower() + "W");
        } else {
            baseViewHolder.setText(R.id.tv_power, getContext().getString(R.string.local_selling_power) + ": " + itemBean.getPower() + "W");
        }
        if (itemBean.isEdit()) {
            binding.ivDelete.setVisibility(View.VISIBLE);
            binding.ivOpen.setVisibility(View.GONE);
        } else {
            binding.ivDelete.setVisibility(View.GONE);
            binding.ivOpen.setVisibility(View.VISIBLE);
        }
        if (itemBean.isEnable()) {
            binding.ivOpen.setImageResource(R.drawable.local_ic_open);
            binding.ivNext.setImageResource(R.drawable.local_next_gray_100);
            binding.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_181D27));
            binding.tvRepeatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_9099A8));
        } else {
            binding.ivOpen.setImageResource(R.drawable.local_ic_off);
            binding.ivNext.setImageResource(R.drawable.local_next_gray_30);
            binding.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_181D27_30));
            binding.tvRepeatTime.setTextColor(ContextCompat.getColor(getContext(), R.color.local_9099A8_30));
        }
    }
}
