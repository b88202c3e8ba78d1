/*
 * Lists automatic upgrade time windows, one row per AutoUpgradeTimeBean, with start and end joined
 * by a hyphen; a start of 02:00 and an end of 04:00 reads "02:00-04:00".
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.AutoUpgradeTimeBean;
import com.norverio.plant.R;

/**
 * @Description 定时升级时间段
 */
public class PeriodicUpgradeTimeAdapter extends BaseQuickAdapter<AutoUpgradeTimeBean, BaseViewHolder> {

    public PeriodicUpgradeTimeAdapter() {
        super(R.layout.plant_item_periodic_upgrade_time);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoUpgradeTimeBean item) {
        helper.setText(R.id.tv_time, item.getStartTime() + "-" + item.getEndTime());
    }

}
