/*
 * Binds each authorised developer row with the developer name and a labelled connection time. The
 * delete icon is registered as a child click view, so deletion is left to whatever child click
 * listener is set on this adapter.
 */
package com.norverio.plant.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.InstallerDeveloperBean;
import com.norverio.plant.R;

public class DeveloperListAuthAdapter extends BaseQuickAdapter<InstallerDeveloperBean, BaseViewHolder> {

    public DeveloperListAuthAdapter() {
        super(R.layout.plant_item_developer_list_auth);
        addChildClickViewIds(R.id.iv_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, InstallerDeveloperBean item) {

        holder.setText(R.id.tv_developer, item.getDeveloperName())
                .setText(R.id.tv_time, getContext().getString(R.string.common_Connection_Time) + ": " + item.getUpdateDate());

    }

}
