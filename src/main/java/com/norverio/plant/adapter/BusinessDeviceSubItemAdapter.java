/*
 * Binds the child terms of a group row as a simple list, with a title and a status badge for each
 * term. The badge follows the same status 1 to 4 mapping as leaf rows in
 * BusinessDeviceItemAdapter, but it never shows an error panel, solution text or action buttons.
 * The device context fields and enterType are stored from the constructor and are not read while
 * binding.
 */
package com.norverio.plant.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.plant.R;

public class BusinessDeviceSubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    public String plantUid;
    public String deviceSn;
    public String moduleSn;
    public String deviceTypeCode;
    public int addr;
    public boolean isBluetooth;

    private int enterType;

    public BusinessDeviceSubItemAdapter(
            int enterType, String plantUid, String deviceSn, String moduleSn,
            String deviceTypeCode, int addr, boolean isBluetooth) {
        super(R.layout.plant_item_business_device_sub_result);
        this.enterType = enterType;
        this.plantUid = plantUid;
        this.deviceSn = deviceSn;
        this.moduleSn = moduleSn;
        this.deviceTypeCode = deviceTypeCode;
        this.addr = addr;
        this.isBluetooth = isBluetooth;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDiagnosisTermBeanListBeanX item) {
        TextView tvStatus = helper.findView(R.id.tv_status);
        helper.setText(R.id.tv_title, item.getName());

        //状态;1正常、2异常、3诊断失败、4未检测
        int status = item.getStatus();
        // Colours and strings match the leaf badges of the parent adapter. Any status outside 1 to
        // 4 matches no branch, so the badge is not set for it on this bind.
        if (status == 1) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
        } else if (status == 4) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
        } else if (status == 3) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
        } else if (status == 2) {
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
        }
    }
}
