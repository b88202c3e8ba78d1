/*
 * Binds one child row of a version-check group: its title plus a status badge whose background,
 * colour and label depend on status 1 to 4. For status 2, a tips line also lists the reported
 * versions with a not-latest-version note.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisTermBeanListBeanX;
import com.norverio.plant.R;

public class BusinessVersionSubItemAdapter extends BaseQuickAdapter<BaseDiagnosisTermBeanListBeanX, BaseViewHolder> {

    public BusinessVersionSubItemAdapter() {
        super(R.layout.plant_item_business_version_sub_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisTermBeanListBeanX item) {
        TextView tvStatus = holder.findView(R.id.tv_status);
        holder.setText(R.id.tv_title, item.getName());
        // Tips are hidden on every bind because rows are recycled; only status 2 shows them again.
        holder.setGone(R.id.tv_tips, true);
        int status = item.getStatus();

        if (status == 1) {
            // 正常
            tvStatus.setBackgroundResource(R.drawable.common_bg_normal_tab_4);
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00AC6A));
            return;
        } else if (status == 4) {
            // 未检测
            tvStatus.setBackgroundResource(R.drawable.common_bg_no_check_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
        } else if (status == 3) {
            // 异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.common_diagnosis_failed));
        } else if (status == 2) {
            // 异常
            tvStatus.setBackgroundResource(R.drawable.common_bg_error_tab_4);
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setText(getContext().getString(R.string.local_diagnosis_fail));
            // The diagnosis value is a comma-separated version list shown one version per line.
            // For example "1.0,2.1" becomes "1.0\n2.1" followed by a space and the note. An empty
            // or null value leaves just a leading space and the note.
            String diagnosisValue = item.getDiagnosisValue();
            String version = "";
            if (!TextUtils.isEmpty(diagnosisValue)) {
                version = diagnosisValue.replace(",", "\n");
            }
            holder.setVisible(R.id.tv_tips, true).setText(R.id.tv_tips, version + " " + getContext().getString(R.string.common_not_latest_version));
        }
    }
}
