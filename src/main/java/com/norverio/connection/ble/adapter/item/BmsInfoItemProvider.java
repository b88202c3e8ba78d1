/*
 * Binds one battery's BMS details into a collapsible list row for the INFO_BMS_INFO view type.
 * convert labels each field with the battery number and fills the values from item.bmsInfoItem,
 * showing "N/A" for empty text. It shows or hides the content block according to item.isOpen.
 * Clicking the title flips isOpen on the item itself, so the open state lives in the data and
 * comes back when the row is bound again.
 */
package com.norverio.connection.ble.adapter.item;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.databinding.ViewBleAcBmsInfoLibBinding;

/**
 * 电池信息 BMS
 */
public class BmsInfoItemProvider extends BaseInfoItemProvider {

    @Override
    public int getLayoutId() {
        return R.layout.view_ble_ac_bms_info_lib;
    }

    @Override
    public int getItemViewType() {
        return InfoItem.INFO_BMS_INFO;
    }

    @Override
    public void convert(BaseViewHolder helper, InfoItem item) {
        // A binding is created over the recycled row view on each call, and the provider keeps no
        // state between binds.
        ViewBleAcBmsInfoLibBinding mBinding = ViewBleAcBmsInfoLibBinding.bind(helper.itemView);
        BmsInfoItem mBmsInfoItem = item.bmsInfoItem;

        // Each label appends the battery number to a localized prefix. With num 2, tvBmsSnName
        // reads "BMS 2 SN" and the other labels end in 2.
        mBinding.tvBatteryName.setText(String.format("%s%s", getContext().getString(R.string.local_battery), mBmsInfoItem.num));
        mBinding.tvBmsTypeName.setText(String.format("BMS%s%s", mBmsInfoItem.num, getContext().getString(R.string.local_type)));
        mBinding.tvBmsSnName.setText(String.format("BMS %s SN", mBmsInfoItem.num));
        mBinding.tvBmsSoftVersionName.setText(String.format("%s%s", getContext().getString(R.string.local_bms_soft_version), mBmsInfoItem.num));
        mBinding.tvBmsHardwareName.setText(String.format("%s%s", getContext().getString(R.string.local_bms_hardware_version), mBmsInfoItem.num));
        mBinding.tvBatteryTypeName.setText(String.format("%s%s%s", getContext().getString(R.string.local_battery), mBmsInfoItem.num, getContext().getString(R.string.local_type)));
        mBinding.tvBatterySnName.setText(String.format("%s%sSN", getContext().getString(R.string.local_battery_sn), mBmsInfoItem.num));

        mBinding.tvBmsType.setText(TextUtils.isEmpty(mBmsInfoItem.bmsType) ? "N/A" : mBmsInfoItem.bmsType);
        mBinding.tvBmsSn.setText(TextUtils.isEmpty(mBmsInfoItem.bmsSN) ? "N/A" : mBmsInfoItem.bmsSN);
        // Versions get a "V" prefix only when present, so "1.03" shows as "V1.03" and empty text
        // stays "N/A".
        mBinding.tvBmsSoftVersion.setText(TextUtils.isEmpty(mBmsInfoItem.softwareVersion) ? "N/A" : "V" + mBmsInfoItem.softwareVersion);
        mBinding.tvBmsHardware.setText(TextUtils.isEmpty(mBmsInfoItem.hardwareVersion) ? "N/A" : "V" + mBmsInfoItem.hardwareVersion);
        // Battery type has no "N/A" fallback here; its text comes straight from getBatType().
        mBinding.tvBatteryType.setText(mBmsInfoItem.getBatType());
        mBinding.tvBatterySn.setText(TextUtils.isEmpty(mBmsInfoItem.batSn) ? "N/A" : mBmsInfoItem.batSn);

        // Visibility and arrow are set from isOpen before the listener is attached, so a reused
        // row shows its current item's state rather than the last row toggled.
        mBinding.llBmsContent.setVisibility(item.isOpen ? View.VISIBLE : View.GONE);
        mBinding.ivJump.setImageResource(item.isOpen ? R.drawable.ic_battry_info_up : R.drawable.ic_battry_info_down);
        // The debounced click updates both the item flag and the views directly, so no adapter
        // refresh is needed for the change to show.
        ClickUtils.applySingleDebouncing(mBinding.rlBmsTitle, v -> {
            if (item.isOpen) {
                item.isOpen = false;
                mBinding.ivJump.setImageResource(R.drawable.ic_battry_info_down);
                mBinding.llBmsContent.setVisibility(View.GONE);
            } else {
                item.isOpen = true;
                mBinding.ivJump.setImageResource(R.drawable.ic_battry_info_up);
                mBinding.llBmsContent.setVisibility(View.VISIBLE);
            }
        });

    }
}
