/*
 * Binds one device per row in a cloud check list, showing its icon and name. The item's status
 * chooses at most one indicator: the status icon, the error count, or a text label. All four
 * indicator views are hidden before the branch, so each status reveals only what it needs, and an
 * unknown status shows none.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class CloudCheckDeviceItemAdapter extends BaseQuickAdapter<BaseDiagnosisBeanListBean, BaseViewHolder> {

    /**
     * Display mode; it only matters for status 0, where the value 2 shows the status icon and any
     * other value shows nothing.
     */
    private int type;

    public CloudCheckDeviceItemAdapter(int type) {
        super(R.layout.plant_item_cloud_check_device);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisBeanListBean item) {

        GlideUtil.loadImage(getContext(), item.getIcon(), holder.findView(R.id.iv_icon));

        ImageView ivStatus = holder.findView(R.id.iv_status);
        ImageView ivLoading = holder.findView(R.id.iv_loading);
        TextView tvErrorNum = holder.findView(R.id.tv_error_num);
        TextView tvStatus = holder.findView(R.id.tv_status);


        holder.setText(R.id.tv_name, item.getName());

        ivStatus.setVisibility(View.GONE);
        // The loading view is hidden here and again in every branch below, so this adapter never
        // shows it.
        ivLoading.setVisibility(View.GONE);
        tvErrorNum.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);

        if (item.getStatus() == 0) {
            if (type == 2) {
                ivStatus.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
            } else {
                ivStatus.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
            }
        } else if (item.getStatus() == 1) {
            ivStatus.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
        } else if (item.getStatus() == 2 || item.getStatus() == 3) {

            // Statuses 2 and 3 show the error count when it is positive, e.g. 3 errors shows "3";
            // a count of zero or less shows the status icon instead.
            if (item.getErrorNum() > 0) {
                ivStatus.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
                tvErrorNum.setVisibility(View.VISIBLE);
                tvErrorNum.setText(String.valueOf(item.getErrorNum()));
            } else {
                ivStatus.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
            }

        } else if (item.getStatus() == 4) {
            ivStatus.setVisibility(View.GONE);
            ivLoading.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
        } else if (item.getStatus() == 5) {
            ivStatus.setVisibility(View.GONE);
            ivLoading.setVisibility(View.GONE);
            tvErrorNum.setVisibility(View.VISIBLE);
            tvErrorNum.setText(getContext().getString(R.string.common_network_error_exception));
        }
    }

}
