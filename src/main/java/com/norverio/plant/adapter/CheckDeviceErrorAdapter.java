/*
 * Binds one row per diagnosis term in an error list, showing the term's item name as title, its
 * name as description, and its icon.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.DiagnosisTermListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class CheckDeviceErrorAdapter extends BaseQuickAdapter<DiagnosisTermListBean, BaseViewHolder> {

    public CheckDeviceErrorAdapter() {
        super(R.layout.plant_item_check_device_error);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DiagnosisTermListBean bean) {
        ImageView iv_icon = holder.findView(R.id.iv_icon);
        holder.setText(R.id.tv_title, bean.getItemName())
                .setText(R.id.tv_des, bean.getName());
        // The icon URL is loaded through GlideUtil together with a local mipmap resource as the
        // extra image argument.
        GlideUtil.loadImage(getContext(), bean.getIcon(), R.mipmap.common_ic_result_pv, iv_icon);
    }
}
