/*
 * Provides the list row for items whose type is VPPScheduleBean.TYPE_ADD, using
 * local_layout_item_add_vpp. convert binds nothing, so the row shows only the layout's fixed
 * content.
 */
package com.norverio.connection.ble.fragment.store.vpp_mode.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;

public class AddVPPPlantProvider extends BaseItemProvider<VPPScheduleBean> {
    @Override
    public int getItemViewType() {
        return VPPScheduleBean.TYPE_ADD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.local_layout_item_add_vpp;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VPPScheduleBean vppScheduleBean) {

    }
}
