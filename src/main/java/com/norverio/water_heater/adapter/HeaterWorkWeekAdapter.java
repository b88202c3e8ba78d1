/*
 * Binds each day-of-week bean to one label that shows the day name and its selected state. Both
 * the read-only plan rows and the editable day picker use it.
 */
package com.norverio.water_heater.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.CommonWeekBean;
import com.norverio.storage.R;

public class HeaterWorkWeekAdapter extends BaseQuickAdapter<CommonWeekBean,BaseViewHolder> {
    public HeaterWorkWeekAdapter() {
        super(R.layout.storage_item_heater_work_week);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommonWeekBean item) {
        TextView tvWeek = holder.findView(R.id.tv_week);
        tvWeek.setText(item.getWeekName());
        // Selection is copied from the bean on every bind, so toggling the bean and notifying the
        // adapter is enough to restyle the label.
        tvWeek.setSelected(item.isSelected());
    }
}
