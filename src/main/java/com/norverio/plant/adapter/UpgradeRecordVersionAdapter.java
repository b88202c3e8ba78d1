/*
 * Fills one row of the nested upgrade-record list with a firmware name, its old version and its
 * new version. The new version stays unset when the old list had more entries than the new one.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.UpgradeInfoListBean;
import com.norverio.plant.R;

public class UpgradeRecordVersionAdapter extends BaseQuickAdapter<UpgradeInfoListBean, BaseViewHolder> {

    public UpgradeRecordVersionAdapter() {
        super(R.layout.plant_item_upgrade_record_version);
    }

    @Override
    protected void convert(BaseViewHolder holder, UpgradeInfoListBean item) {
        holder.setText(R.id.tv_title, item.getFirmwareName())
                .setText(R.id.tv_now_version, item.getOldVersionNo())
                .setText(R.id.tv_new_version, item.getNewVersionNo());
    }
}
