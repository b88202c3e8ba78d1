/*
 * Binds each device entry of a cloud diagnosis list: it loads the icon, shows the name, and picks
 * a status indicator from the entry's status code. All four indicator views are hidden first, and
 * then at most one is made visible. The loading view is never shown. The type passed to the
 * constructor matters only for entries with status 0.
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

public class BusinessCloudDeviceItemAdapter extends BaseQuickAdapter<BaseDiagnosisBeanListBean, BaseViewHolder> {

    /**
     * Compared only with 2, for status 0 entries. With any other value those rows show no
     * indicator.
     */
    private int type;
    public BusinessCloudDeviceItemAdapter(int type) {
        super(R.layout.plant_item_business_cloud_check_device);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisBeanListBean deviceBean) {

        GlideUtil.loadImage(getContext(),deviceBean.getIcon(),holder.findView(R.id.iv_icon));

        ImageView ivStatus = holder.findView(R.id.iv_status);
        ImageView ivLoading = holder.findView(R.id.iv_loading);
        TextView tvErrorNum = holder.findView(R.id.tv_error_num);
        TextView tvStatus = holder.findView(R.id.tv_status);


        holder.setText(R.id.tv_name,deviceBean.getName());
        ivStatus.setVisibility(View.GONE);
        ivLoading.setVisibility(View.GONE);
        tvErrorNum.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);

        /**
         * 0-未诊断
         * 1-正常
         * 2-非正常
         * 3-诊断失败
         * 4-状态未知
         * 5-网络异常
         */

        if(deviceBean.getStatus() == 0){
            if(type == 2){
                ivStatus.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
            }else{
                ivStatus.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
            }
        }else if(deviceBean.getStatus() == 1){
            ivStatus.setVisibility(View.VISIBLE);
            ivLoading.setVisibility(View.GONE);
        }else if(deviceBean.getStatus() == 2 || deviceBean.getStatus() == 3){
            // Abnormal or failed entries show their error count when it is positive; 3 errors
            // shows "3". With zero errors the plain status icon is shown instead.
            if(deviceBean.getErrorNum() > 0){
                ivStatus.setVisibility(View.GONE);
                ivLoading.setVisibility(View.GONE);
                tvErrorNum.setVisibility(View.VISIBLE);
                tvErrorNum.setText(String.valueOf(deviceBean.getErrorNum()));
            }else{
                ivStatus.setVisibility(View.VISIBLE);
                ivLoading.setVisibility(View.GONE);
            }
        }else if(deviceBean.getStatus() == 4){

            ivStatus.setVisibility(View.GONE);
            ivLoading.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(getContext().getString(R.string.common_not_detected));
        }else if(deviceBean.getStatus() == 5){

            // A network error reuses the error-count view to show a text message instead of a
            // number. Status codes outside 0 to 5 leave every indicator hidden.
            ivStatus.setVisibility(View.GONE);
            ivLoading.setVisibility(View.GONE);
            tvErrorNum.setVisibility(View.VISIBLE);
            tvErrorNum.setText(getContext().getString(R.string.common_network_error_exception));
        }
    }
}
