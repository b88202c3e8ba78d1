/*
 * Binds each task-condition option to a list row, showing its name and a selected or unselected
 * icon from its selected flag. The constructor fixes the row layout, and the adapter keeps no
 * state of its own beyond the items.
 */
package com.norverio.connection.sep.dry_contact.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.sep.dry_contact.data.TaskConditionOperateBean;

public class AddTaskConditionsAdapter extends BaseQuickAdapter<TaskConditionOperateBean, BaseViewHolder> {

    public AddTaskConditionsAdapter() {
        super(R.layout.local_layout_item_add_task_conditions);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskConditionOperateBean item) {
        ImageView ivIcon = helper.findView(R.id.iv_icon);
        helper.setText(R.id.tv_name, item.getName());
        // Both branches set an image, so a recycled row never keeps the icon of the item it showed
        // before.
        if (item.isSelected()) {
            ivIcon.setImageResource(R.drawable.ic_mode_selected);
        } else {
            ivIcon.setImageResource(R.drawable.ic_mode_no_selected);
        }
    }
}
