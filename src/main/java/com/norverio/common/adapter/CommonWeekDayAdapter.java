/*
 * Binds each week-day bean to a one-text row that shows the bean's name and marks the text view
 * selected when the bean is flagged, so the layout's selector can style the chosen days.
 */
package com.norverio.common.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.R;
import com.norverio.common.net.response.CommonWeekDayBean;

public class CommonWeekDayAdapter extends BaseQuickAdapter<CommonWeekDayBean, BaseViewHolder> {

    public CommonWeekDayAdapter() {
        super(R.layout.common_item_week_day);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonWeekDayBean item) {
        TextView textView = helper.findView(R.id.tv_week);
        textView.setSelected(item.isSelecte());
        textView.setText(item.getName());
    }
}
