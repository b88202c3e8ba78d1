/*
 * Lists device SNs with a checkbox image and collects the checked SNs into one string.
 */
package com.norverio.plant.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantSiteSearchSNBean;
import com.norverio.plant.R;

import java.util.List;

public class PlantSearchPopAdapter extends BaseQuickAdapter<PlantSiteSearchSNBean, BaseViewHolder> {

    public PlantSearchPopAdapter() {
        super(R.layout.plant_item_plant_search_pop);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantSiteSearchSNBean item) {
        ImageView ivCheck = holder.findView(R.id.iv_check);
        holder.setText(R.id.tv_sn, item.getDeviceSn());
        // The check image only mirrors the bean's checked flag, so toggling is done by changing
        // that flag and rebinding.
        if (item.isChecked()) {
            ivCheck.setBackgroundResource(R.mipmap.common_rectangle_selected);
        } else {
            ivCheck.setBackgroundResource(R.mipmap.common_rectangle_un_selected);
        }
    }

    /**
     * Joins the SNs of checked items in list order, putting a comma only between entries. For
     * example, A checked, B unchecked and C checked gives "A,C". Returns an empty string when the
     * list is empty or nothing is checked.
     */
    public String getAllSelectSn() {
        StringBuilder snString = new StringBuilder();
        List<PlantSiteSearchSNBean> dataList = getData();
        if (dataList != null && !dataList.isEmpty()) {
            for (PlantSiteSearchSNBean bean : dataList) {
                if (bean.isChecked()) {
                    if (snString.length() > 0) {
                        snString.append(",");
                    }
                    snString.append(bean.getDeviceSn());
                }
            }
        }
        return snString.toString();
    }
}
