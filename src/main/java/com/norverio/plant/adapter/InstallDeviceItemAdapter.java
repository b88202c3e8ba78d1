/*
 * Shows each BaseDiagnosisBeanListBean as a row with its name and an icon. GlideUtil loads the
 * icon from the bean's icon index, using the adapter's context.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.BaseDiagnosisBeanListBean;
import com.norverio.common.utils.GlideUtil;
import com.norverio.plant.R;

public class InstallDeviceItemAdapter extends BaseQuickAdapter<BaseDiagnosisBeanListBean, BaseViewHolder> {

    public InstallDeviceItemAdapter() {
        super(R.layout.plant_item_install_device);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDiagnosisBeanListBean item) {

        holder.setText(R.id.tv_name, item.getName());
        // The icon index is handed to GlideUtil unchanged as the image source.
        GlideUtil.loadImage(getContext(), item.getIconIndex(), (ImageView) holder.findView(R.id.iv_icon));
    }


}
