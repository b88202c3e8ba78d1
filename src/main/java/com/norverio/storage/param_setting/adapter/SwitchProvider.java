/*
 * Renders TYPE_SWITCH rows as a tip and a switch, and reports user toggles to the item's
 * switchAction.
 */
package com.norverio.storage.param_setting.adapter;

import android.widget.Switch;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.storage.R;

class SwitchProvider extends BaseItemProvider<ParamListItem> {
    @Override
    public int getItemViewType() {
        return ParamListItem.TYPE_SWITCH;
    }

    @Override
    public int getLayoutId() {
        return R.layout.storage_layout_item_content_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, ParamListItem data) {
        helper.setText(R.id.tv_tip, data.tip);

        Switch switchContent = helper.getView(R.id.switch_content);
        switchContent.setChecked(data.switchStatus);
        // isPressed limits callbacks to user touches. setChecked on a recycled view can still fire
        // the listener left by a previous row, but the view is not pressed then, so it is ignored.
        switchContent.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
                if (null != data.switchAction) {
                    data.switchAction.click(isChecked);
                }
            }
        });
    }
}
