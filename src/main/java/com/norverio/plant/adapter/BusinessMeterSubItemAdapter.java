/*
 * Binds each sub-term to a row with its name and a status badge whose background, text and color
 * depend on the status. Statuses 2 and 3 share the red error styling but show different failure
 * text.
 */
package com.norverio.plant.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.plant.R;

public class BusinessMeterSubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    public BusinessMeterSubItemAdapter() {
        super(R.layout.plant_item_business_meter_sub_item_result);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseDiagnosisTermBeanListBeanX baseItemNewData) {

        TextView tvStatus = baseViewHolder.findView(R.id.tv_status);

        baseViewHolder.setText(R.id.tv_title,baseItemNewData.getName());

        int status = baseItemNewData.getStatus();

        // 1 is normal (green), 4 is not detected (blue), 3 is diagnosis failed (red) and 2 is
        // local diagnosis failed (red). Any other value leaves the badge as it was, so a recycled
        // row keeps its earlier styling.
        if (status == 1) {// 正常
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
        } else if (status == 4) {//未检测
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
        } else if(status == 3) { // 异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
        } else if (status == 2) { // 异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
        }
    }
}
