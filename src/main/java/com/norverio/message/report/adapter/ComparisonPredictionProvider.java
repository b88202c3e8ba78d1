/*
 * Renders one report detail row, view type 3, that compares this month's energy with last month's
 * and shows next month's prediction. It fills a tip sentence and a three-bar chart from the item's
 * comparisonPredicationBean, whose amounts arrive as numeric strings and are parsed to floats. The
 * pvEnergy flag decides whether the text and series label speak of generation or of consumption.
 */
package com.norverio.message.report.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.widget.mpchart.BarChartHelper;
import com.norverio.common.widget.mpchart.ChartDataModel;
import com.norverio.message.R;

import java.util.ArrayList;
import java.util.List;

public class ComparisonPredictionProvider extends BaseReportDetailProvider {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_layout_comparison_prediction;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ReportDetailItem item) {
        // The change is current minus last month, so 120 against 100 gives 20, and a drop gives a
        // negative number in the tip.
        float changeValue = Float.parseFloat(item.comparisonPredicationBean.curMonth) - Float.parseFloat(item.comparisonPredicationBean.lastMonth);
        float nextMonthValue = Float.parseFloat(item.comparisonPredicationBean.oneMonthsLater);
        if (item.comparisonPredicationBean.pvEnergy) {
            baseViewHolder.setText(R.id.tv_content, context.getString(R.string.common_message_energy_month_prediction_tip, changeValue, nextMonthValue));
        } else {
            baseViewHolder.setText(R.id.tv_content, context.getString(R.string.common_message_load_month_prediction_tip, changeValue, nextMonthValue));
        }
        // Characters 4 to 6 of time are taken as the month; for "202401" the current month is 1,
        // so the previous month wraps to 12 and the next month is 2.
        int curMonth = Integer.parseInt(item.comparisonPredicationBean.time.substring(4, 6));
        int lastMonth = (curMonth - 1 == 0) ? 12 : curMonth - 1;
        int nextMonth = (curMonth + 1 > 12) ? 1 : curMonth + 1;
        // Categories and values are parallel lists in the same order: previous month, current
        // month, predicted next month.
        List<String> categorys = new ArrayList<>();
        categorys.add(String.valueOf(lastMonth));
        categorys.add(String.valueOf(curMonth));
        categorys.add(String.valueOf(nextMonth));
        List<Float> values = new ArrayList<>();
        values.add(Float.parseFloat(item.comparisonPredicationBean.lastMonth));
        values.add(Float.parseFloat(item.comparisonPredicationBean.curMonth));
        values.add(Float.parseFloat(item.comparisonPredicationBean.oneMonthsLater));
        // One yellow series in kWh, labelled as generation or consumption to match the tip text.
        BarChartHelper.init(getContext(), baseViewHolder.getView(R.id.barchart))
                .setData(new ChartDataModel(item.comparisonPredicationBean.pvEnergy ? context.getString(R.string.common_analysis_power_generation) : context.getString(R.string.common_analysis_electricity_consumption),
                        categorys, values, ContextCompat.getColor(context, R.color.common_yellow_FF8607), context.getString(R.string.common_unit_kwh)));
        baseViewHolder.setText(R.id.tv_chart_unit, context.getString(R.string.common_unit) + ": " + context.getString(R.string.common_unit_kwh));
    }
}
