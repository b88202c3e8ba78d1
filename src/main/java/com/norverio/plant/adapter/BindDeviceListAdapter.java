/*
 * Lists ThirdHouseBean entries by house name and address, and switches every row between a
 * selection mode and a plain mode by the isManager flag.
 */
package com.norverio.plant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.ThirdHouseBean;
import com.norverio.plant.R;

public class BindDeviceListAdapter extends BaseQuickAdapter<ThirdHouseBean, BaseViewHolder> {

    /**
     * Read on each bind, so a change only shows on rows bound after it is set.
     */
    public boolean isManager;

    public BindDeviceListAdapter() {
        super(R.layout.plant_item_bind_device_list);
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean manager) {
        isManager = manager;
    }

    @Override
    protected void convert(BaseViewHolder holder, ThirdHouseBean item) {
        TextView tv_bind= holder.findView(R.id.tv_bind);
        ImageView iv_select= holder.findView(R.id.iv_select);

        holder.setText(R.id.tv_name,item.getHouseName());
        holder.setText(R.id.tv_address,item.getAddress());

        // In manager mode the bind label is hidden and a selection icon reflects isSelected.
        // Otherwise the icon is hidden, and isSelected only decides whether the bind label
        // appears.
        if (isManager){
            tv_bind.setVisibility(View.GONE);
            iv_select.setVisibility(View.VISIBLE);
            iv_select.setImageResource(item.isSelected()?R.drawable.common_icon_square_selected:R.mipmap.common_icon_gray_selected);
        }else {
            iv_select.setVisibility(View.GONE);
            tv_bind.setVisibility(item.isSelected()?View.VISIBLE:View.GONE);
        }
    }
}
