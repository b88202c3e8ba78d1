/*
 * Shows plants as plain rows of names, with no selection state and no click handling of its own.
 * On each bind it looks up the item's index in the data and hides the divider line only for the
 * first row.
 */
package com.norverio.main.my.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.main.R;

public class PlantSingleAuthAdapter extends BaseQuickAdapter<PlantAuthListBean, BaseViewHolder> {

    public PlantSingleAuthAdapter() {
        super(R.layout.main_item_plant_single_auth);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantAuthListBean item) {
        holder.setText(R.id.tv_title, item.getPlantName());
        if (getItemPosition(item) == 0) {
            holder.setVisible(R.id.view_line, false);
        } else {
            holder.setVisible(R.id.view_line, true);
        }
    }
}
