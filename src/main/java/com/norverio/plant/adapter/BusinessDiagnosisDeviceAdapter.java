/*
 * Binds one grid cell per device in the diagnosis list, showing an icon, PV power and a status
 * line. Bluetooth devices get a local icon chosen by model checks; other devices load their
 * picture through GlideUtil. Devices flagged to show a battery display a battery status, SOC and
 * battery power. All other devices display an inverter status, and the SOC and battery views are
 * hidden.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.EmsDeviceItemBean;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;
import com.norverio.plant.utils.BatteryUtils;
import com.norverio.plant.utils.InverterUtils;

/**
 * 诊断清单
 */
public class BusinessDiagnosisDeviceAdapter extends BaseQuickAdapter<EmsDeviceItemBean, BaseViewHolder> {

    public BusinessDiagnosisDeviceAdapter() {
        super(R.layout.plant_item_business_device);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmsDeviceItemBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        TextView tvSoc = helper.getView(R.id.tv_soc);
        TextView tvBat = helper.getView(R.id.tv_bat);
        TextView tvStatus = helper.getView(R.id.tv_status);

        // Debug log of the two model flags checked first below; it has no effect on binding.
        AppLog.d("morgan", "==convert==item.isCh2()==" + item.isCh2() + "==item.isC6()==" + item.isC6());
        // The model checks run in order and the first one that matches sets the icon, so a device
        // that reports several flags gets the earliest icon; a device with none of them gets the
        // default icon.
        if (item.isBluetooth()) {
            if (item.isC6()) {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_c6);
            } else if (item.isCh2()) {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_ch2);
            } else if (item.isR5()) {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_r5);
            } else if (item.isR6()) {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_r6);
            } else if (item.isH2()) {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_h2);
            } else if (item.isHS2()) {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_hs2);
            } else if (item.isHS3()) {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_hs3);
            } else if (item.isAS2()) {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_device_as2);
            } else {
                ivIcon.setImageResource(R.mipmap.common_ic_diagnosis_default);
            }
        } else {
            // Non-Bluetooth devices take their image from the picture value on the item, loaded
            // through GlideUtil.
            GlideUtil.loadImage(getContext(), item.getPic(), ivIcon);
        }
        // Shown for both battery and non-battery devices; the power value is printed as it is,
        // followed by W.
        helper.setText(R.id.tv_power, "PV: " + item.getPvPower() + "W");
        // Battery status codes 1, 2 and 3 each get their own colour, and any other code falls back
        // to the not-monitored colour, while the text always comes from BatteryUtils.
        if (item.isShowBat()) {
            int batteryStatus = item.getBatteryStatus();
            tvStatus.setText(BatteryUtils.getBatteryDetailStatusString(getContext(), batteryStatus));
            if (batteryStatus == 1) {
                // 正在充电
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_charging));
            } else if (batteryStatus == 2) {
                // 正在放电
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_discharge));
            } else if (batteryStatus == 3) {
                // 待机
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_standby));
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_not_monitor));
            }

            // Both views are made visible again here because the other branch hides them and cells
            // are recycled.
            tvSoc.setVisibility(View.VISIBLE);
            tvBat.setVisibility(View.VISIBLE);

            tvSoc.setText(item.getBatSoc() + "%");
            tvBat.setText("Bat: " + item.getBatPower() + "W");
        } else {
            //1:normal
            //2:warning
            //5:未监测
            int deviceStatus = item.getDeviceStatus();
            // Status 1 uses the online colour and 2 uses the alarm colour; 5 and every other code
            // share the not-monitored colour. The text itself comes from InverterUtils.
            tvStatus.setText(InverterUtils.getStatusString(getContext(), deviceStatus));
            if (deviceStatus == 2) {
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_alarm));
            } else if (deviceStatus == 1) {
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_online));
            } else if (deviceStatus == 5) {
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_not_monitor));
            } else {
                tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_status_not_monitor));
            }
            // Hidden so a recycled cell that last showed a battery device does not keep its SOC
            // and battery power.
            tvSoc.setVisibility(View.GONE);
            tvBat.setVisibility(View.GONE);
        }
    }
}
