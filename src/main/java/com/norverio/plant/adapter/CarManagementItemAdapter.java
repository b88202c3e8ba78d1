/*
 * Binds rows of a saved-car list showing model, plate, battery capacity and rated charge power,
 * and marks both the default car and the currently chosen one.
 */
package com.norverio.plant.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.MyEVCarInfoBean;
import com.norverio.plant.R;
import com.norverio.plant.charging_pile.LicenseNumberViewModel;

public class CarManagementItemAdapter extends BaseQuickAdapter<MyEVCarInfoBean, BaseViewHolder> {

    public CarManagementItemAdapter() {
        super(R.layout.plant_item_car_management);
        // Taps on the edit and delete icons go to the adapter's child click listener rather than
        // the row click.
        addChildClickViewIds(R.id.iv_edit,R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyEVCarInfoBean item) {
        // The default tag is visible only when isSelected equals
        // LicenseNumberViewModel.IS_SELECTED; otherwise it is removed from the layout. Rows whose
        // isChoose() is true get the blue-stroked background.
        if(item.getIsSelected() == LicenseNumberViewModel.IS_SELECTED){
            holder.setVisible(R.id.tv_default,true);
        }else {
            holder.setGone(R.id.tv_default,true);
        }
        View viewById = holder.findView(R.id.layout_bg);
        viewById.setBackgroundResource(item.isChoose()?R.drawable.common_bg_white_stroke_blue_8:R.drawable.common_bg_white_8);
        holder.setText(R.id.tv_title, item.getCarModel())
                .setText(R.id.tv_car_no,item.getLicensePlate())
                .setText(R.id.tv_battery_capacity, item.getCarBatCapacity())
                .setText(R.id.tv_charge_power, item.getCarRatedChargePower());
    }
}
