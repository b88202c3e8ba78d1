/*
 * Renders report-type tabs as "name(count)", with bold text and a visible underline view for the
 * selected tab and normal text with no underline for the others. Which tab is selected comes from
 * each item's own flag; the adapter only reads it.
 */
package com.norverio.plant.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.net.response.PlantReportType;
import com.norverio.plant.R;

public class CheckReportTypeAdapter extends BaseQuickAdapter<PlantReportType, BaseViewHolder> {
    public CheckReportTypeAdapter() {
        super(R.layout.plant_item_report_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlantReportType item) {
        TextView tvType = holder.findView(R.id.tv_type);
        View viewTab = holder.findView(R.id.view_tab);
        // A type named "Fault" with count 2 shows as "Fault(2)".
        tvType.setText(item.getName() + "(" + item.getCount() + ")");
        // Both branches set typeface and underline, so a recycled tab never keeps the selected
        // look of another item.
        if (item.isSelected()) {
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewTab.setVisibility(View.VISIBLE);
        } else {
            tvType.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            viewTab.setVisibility(View.GONE);
        }
    }
}
