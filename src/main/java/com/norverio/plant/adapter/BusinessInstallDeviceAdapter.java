/*
 * Binds each diagnosis entry to a row with its name and an icon loaded through GlideUtil.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class BusinessInstallDeviceAdapter extends BaseQuickAdapter<BaseDiagnosisBeanListBean, BaseViewHolder> {

    public BusinessInstallDeviceAdapter() {
        super(R.layout.plant_item_business_install_device);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BaseDiagnosisBeanListBean baseDiagnosisBeanListBean) {
        baseViewHolder.setText(R.id.tv_name, baseDiagnosisBeanListBean.getName());
        ImageView ivIcon = baseViewHolder.findView(R.id.iv_icon);

        // The icon source is whatever getIconIndex returns, and it is loaded into the row's
        // ImageView.
        GlideUtil.loadImage(getContext(), baseDiagnosisBeanListBean.getIconIndex(), ivIcon);
    }
}
