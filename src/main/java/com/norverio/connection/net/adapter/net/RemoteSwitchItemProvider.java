/*
 * Binds an on/off parameter row and writes each user toggle back into the bean's actual value.
 */
package com.norverio.connection.net.adapter.net;

import android.widget.Switch;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.MenuMetaListBean;

/**
 * An on/off parameter: its actual value is "1" when on, "0" when off. readOnly locks the switch.
 */
public class RemoteSwitchItemProvider extends BaseItemProvider<MenuMetaListBean> {

    private final boolean readOnly;

    public RemoteSwitchItemProvider(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    public int getItemViewType() {
        return RemoteItemAdapter.ITEM_SWITCH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_device_set_item_1_lib;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MenuMetaListBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        Switch switchView = helper.getView(R.id.switch_shout_down);
        // The listener is cleared before setChecked, so restoring a recycled switch does not fire
        // the previous item's listener and overwrite that item's value.
        switchView.setOnCheckedChangeListener(null);
        // Only exactly "1" checks the switch; "0", null or any other value shows it off.
        switchView.setChecked("1".equals(item.getActualVal()));
        switchView.setEnabled(!readOnly && !item.readOnly());
        // Attached last, so only toggles made after binding reach this item.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> item.setActualVal(isChecked ? "1" : "0"));
    }
}
