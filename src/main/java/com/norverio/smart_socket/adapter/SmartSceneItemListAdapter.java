/*
 * Shows a list of smart scenes, each with its name and an on/off switch icon. Taps on the switch
 * view are registered as child clicks, so whoever owns the adapter can handle them.
 */
package com.norverio.smart_socket.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.SmartSceneInfoBean;
import com.norverio.storage.R;

public class SmartSceneItemListAdapter extends BaseQuickAdapter<SmartSceneInfoBean, BaseViewHolder> {

    public SmartSceneItemListAdapter() {
        super(R.layout.storage_item_smart_scene);
        // Makes taps on the switch reach the adapter's child-click listener rather than the
        // whole-row listener.
        addChildClickViewIds(R.id.iv_switch);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SmartSceneInfoBean bean) {
        ImageView ivSwitch = baseViewHolder.findView(R.id.iv_switch);
        baseViewHolder.setText(R.id.tv_title, bean.getName());
        // Only a status of exactly 1 shows the open switch; any other value, 0 included, shows the
        // off switch.
        ivSwitch.setImageResource(bean.getStatus() == 1 ? R.mipmap.common_switch_open_blue : R.mipmap.common_switch_off_blue);
    }

}
