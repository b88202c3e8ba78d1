/*
 * Binds an expandable card for one battery control box. It reads the nested BmsBoxInfoItem, builds
 * labels that embed the box number, fills version values with a "V" prefix or a placeholder, and
 * toggles the optional DCDC and heating sections from the item's flags. The header tap flips
 * item.isOpen and updates the arrow and content directly, so the state survives rebinding without
 * an adapter refresh. When the box has batteries, a fresh nested list adapter renders one row per
 * battery on each bind.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.LocalLayoutBmsBoxBinding;
import com.norverio.connection.databinding.ViewH2HighBatInfoLibBinding;

public class BmsBoxInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_bms_box;
    }

    @Override
    public void convert(BaseViewHolder holder, InfoItem item) {
        LocalLayoutBmsBoxBinding binding = LocalLayoutBmsBoxBinding.bind(holder.itemView);
        BmsBoxInfoItem bmsBoxInfoItem = item.bmsBoxInfoItem;
        // The prefix is item.tip when it is non-empty, otherwise the default control-box string,
        // with num appended directly. With num "2", this gives the prefix followed by "2" and no
        // space.
        binding.tvBatteryName.setText(String.format("%s%s", !TextUtils.isEmpty(item.tip) ? item.tip : getContext().getString(R.string.local_battery_control_box), bmsBoxInfoItem.num));
        // This label has a space after "BMS", so num "2" gives "BMS 2 SN". The version labels
        // below have no space and give "BMS2 ...".
        binding.tvBmsSnName.setText(String.format("BMS %s SN", bmsBoxInfoItem.num));
        binding.tvBmsSoftVersionName.setText(String.format("BMS%s %s", bmsBoxInfoItem.num, getContext().getString(R.string.local_soft_version)));
        binding.tvBmsHardwareName.setText(String.format("BMS%s %s", bmsBoxInfoItem.num, getContext().getString(R.string.local_hardware_version)));
        binding.tvBmsSn.setText(!TextUtils.isEmpty(bmsBoxInfoItem.sn1) ? bmsBoxInfoItem.sn1 : "N/A");
        // A softwareVer of "1.0.3" is shown as "V1.0.3". Null or empty gives "N/A".
        binding.tvBmsSoftVersion.setText(!TextUtils.isEmpty(bmsBoxInfoItem.softwareVer) ? "V" + bmsBoxInfoItem.softwareVer : "N/A");
        binding.tvBmsHardware.setText(!TextUtils.isEmpty(bmsBoxInfoItem.hardwareVer) ? "V" + bmsBoxInfoItem.hardwareVer : "N/A");
        binding.tvDcdcSoftwareName.setText(String.format("DCDC%s %s", bmsBoxInfoItem.num, getContext().getString(R.string.local_soft_version)));
        // DCDC values fall back to "--" rather than the "N/A" used for the BMS fields.
        binding.tvDcdcSoftware.setText(!TextUtils.isEmpty(bmsBoxInfoItem.dcdcSoftwareVer) ? "V" + bmsBoxInfoItem.dcdcSoftwareVer : "--");
        // The DCDC text is filled even when showDcdcVer is false. Only the row visibility depends
        // on the flag.
        binding.layoutDcdcSoftware.setVisibility(bmsBoxInfoItem.showDcdcVer ? View.VISIBLE : View.GONE);
        binding.tvDcdcHardwareName.setText(String.format("DCDC%s %s", bmsBoxInfoItem.num, getContext().getString(R.string.local_hardware_version)));
        binding.tvDcdcHardware.setText(!TextUtils.isEmpty(bmsBoxInfoItem.dcdcHardwareVer) ? "V" + bmsBoxInfoItem.dcdcHardwareVer : "--");
        binding.layoutDcdcHardware.setVisibility(bmsBoxInfoItem.showDcdcVer ? View.VISIBLE : View.GONE);
        binding.tvBatteryHeatName.setText(getContext().getString(R.string.local_heat_status));
        binding.tvBatteryHeatStatus.setText(!TextUtils.isEmpty(bmsBoxInfoItem.batteryHeatStatus) ? bmsBoxInfoItem.batteryHeatStatus : "--");
        // batteryHeatIcon is a nullable Integer. It is passed to setImageResource only when
        // present, because unboxing null would throw.
        if (bmsBoxInfoItem.batteryHeatIcon != null) {
            binding.ivHeatIcon.setImageResource(bmsBoxInfoItem.batteryHeatIcon);
        }
        binding.ivHeatIcon.setVisibility(bmsBoxInfoItem.batteryHeatIcon != null ? View.VISIBLE : View.GONE);
        binding.layoutBatteryHeatInfo.setVisibility(bmsBoxInfoItem.showBatteryHeatInfo ? View.VISIBLE : View.GONE);
        // The open state lives on the InfoItem, so a rebound view restores whichever state the
        // user last chose.
        binding.llBmsContent.setVisibility(item.isOpen ? View.VISIBLE : View.GONE);
        binding.ivJump.setImageResource(item.isOpen ? R.drawable.ic_battry_info_up : R.drawable.ic_battry_info_down);
        // The toggle updates the views bound in this call directly, without notifying the adapter,
        // so nothing is re-laid out.
        ClickUtils.applySingleDebouncing(binding.rlBmsTitle, view -> {
            if (item.isOpen) {
                item.isOpen = false;
                binding.ivJump.setImageResource(R.drawable.ic_battry_info_down);
                binding.llBmsContent.setVisibility(View.GONE);
            } else {
                item.isOpen = true;
                binding.ivJump.setImageResource(R.drawable.ic_battry_info_up);
                binding.llBmsContent.setVisibility(View.VISIBLE);
            }
        });
        // The battery list is shown only for a non-null, non-empty list. Otherwise it is hidden,
        // so a recycled view cannot keep an old box's rows.
        if (bmsBoxInfoItem.bmsInfoItemList != null && !bmsBoxInfoItem.bmsInfoItemList.isEmpty()) {
            binding.rvBatInfo.setVisibility(View.VISIBLE);
            // Inside this anonymous adapter, holder, item and binding shadow the outer names and
            // refer to one battery row. getContext() here is the provider's, reached as an
            // enclosing-instance call.
            BaseQuickAdapter<BmsInfoItem, BaseViewHolder> adapter = new BaseQuickAdapter<BmsInfoItem, BaseViewHolder>(R.layout.local_layout_bat_info) {
                @Override
                protected void convert(BaseViewHolder holder, BmsInfoItem item) {
                    ViewH2HighBatInfoLibBinding binding = ViewH2HighBatInfoLibBinding.bind(holder.itemView);
                    // Each battery row uses the same scheme as the box. With num "1", the labels
                    // read "BAT1 SN", "BAT1 <soft version>" and "BAT1 <hardware version>", and
                    // missing values show "N/A".
                    binding.tvName1.setText(String.format("BAT%s SN", item.num));
                    binding.tvValue1.setText(!TextUtils.isEmpty(item.bmsSN) ? item.bmsSN : "N/A");
                    binding.tvName2.setText(String.format("BAT%s %s", item.num, getContext().getString(R.string.local_soft_version)));
                    binding.tvValue2.setText(!TextUtils.isEmpty(item.softwareVersion) ? "V" + item.softwareVersion : "N/A");
                    binding.tvName3.setText(String.format("BAT%s %s", item.num, getContext().getString(R.string.local_hardware_version)));
                    binding.tvValue3.setText(!TextUtils.isEmpty(item.hardwareVersion) ? "V" + item.hardwareVersion : "N/A");
                }

            };
            binding.rvBatInfo.setAdapter(adapter);
            binding.rvBatInfo.setLayoutManager(new LinearLayoutManager(getContext()));
            // setList is called after the adapter and layout manager are attached, so the rows are
            // drawn with the list's contents.
            adapter.setList(bmsBoxInfoItem.bmsInfoItemList);
        } else {
            binding.rvBatInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_BMS_BOX_INFO;
    }

}
