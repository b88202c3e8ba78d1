/*
 * Binds a detail row holding a label and a switch: the switch shows the item's switchEnable, and a
 * tap hands the new state to the item's callback.
 */
package com.norverio.connection.net.adapter.detail;

import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.net.bean.DetailItem;

public class ActionSwitchProvider extends BaseDetailItemProvider {

    public ActionSwitchProvider(boolean unifiedBackground) {
        super(unifiedBackground);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_layout_item_action_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, DetailItem detailItem) {
        setBackground(helper, detailItem);
        helper.setText(R.id.tv_tip, detailItem.tip);

        Switch switchEnable = helper.getView(R.id.switch_enable);
        switchEnable.setChecked(detailItem.switchEnable);
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // above never reaches the callback during binding. By the time onClick runs the switch has
        // already toggled, so isChecked gives the state the user chose.
        switchEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailItem.callback != null) {
                    detailItem.callback.act(switchEnable.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        return DetailItem.TYPE_ACTION_SWITCH;
    }

}
