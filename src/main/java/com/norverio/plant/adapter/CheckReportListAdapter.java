/*
 * Binds device diagnosis report rows: plant name or a placeholder when the plant has none, device
 * serial, operator, creation time and the plant picture. The status chip turns red with the
 * problem count when problems were found, and green with the normal label otherwise.
 */
package com.norverio.plant.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DeviceDiagnosisItemBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class CheckReportListAdapter extends BaseQuickAdapter<DeviceDiagnosisItemBean, BaseViewHolder> {
    public CheckReportListAdapter() {
        super(R.layout.plant_item_check_report_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeviceDiagnosisItemBean item) {
        ImageView ivIcon = holder.findView(R.id.iv_icon);
        TextView tvStatus = holder.findView(R.id.tv_status);

        // A null or empty plant name shows the "power plant not created" text instead.
        String name = !TextUtils.isEmpty(item.getPlantName()) ? item.getPlantName(): getContext().getString(R.string.common_power_plant_not_created);
        holder.setText(R.id.tv_name, name)
                .setText(R.id.tv_sn, item.getDeviceSn())
                .setText(R.id.tv_installer, getContext().getString(R.string.common_operator2) + ": " + item.getCreateBy())
                .setText(R.id.tv_time, item.getCreateDate());

        int problemNum = item.getProblemNum();
        // A count above zero is written into the issues string, e.g. 3 gives the issues text with
        // "3"; zero or less shows the normal status in green.
        if (problemNum > 0) {
            tvStatus.setText(getContext().getString(R.string.common_issues_found, "" + problemNum));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_F53F3F));
            tvStatus.setBackgroundResource(R.drawable.common_bg_tab_red_2);
        } else {
            tvStatus.setText(getContext().getString(R.string.common_battery_normal));
            tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.common_00CC7E));
            tvStatus.setBackgroundResource(R.drawable.common_bg_tab_blue_2);
        }
        // The home plant icon resource is handed to the loader along with the picture address.
        GlideUtil.loadImage(getContext(), item.getPlantPic(), R.mipmap.common_icon_home_plant, ivIcon, 4);
    }
}
