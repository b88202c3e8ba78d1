/*
 * Renders a battery chart list item as a line chart, with a date navigator and a range slider that
 * crops the visible points. convert binds the views, forces dateType to 0 and wires the date
 * picker and the previous/next arrows; each of these moves the item's current time and calls
 * getChartData, which resets the stored range and asks the shared view model to load data for the
 * item. When the item already holds chartMultiDataModel, refreshChartData draws it at once,
 * cutting every series to the slider range. Range, date type and time are kept on the
 * ChartListItem, so they persist across binds.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemBatterySocBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 电池电量
 */
public class BatterySocProvider extends BaseChartItemProvider {
    /**
     * View model shared with the adapter's other providers; getChartData sends load requests
     * through it.
     */
    private final TabAnalysisViewModel mViewModel;

    public BatterySocProvider(TabAnalysisViewModel viewModel) {
        super();
        mViewModel = viewModel;
    }

    /**
     * Holds the helper created by the most recent convert call; refreshChartData and the slider
     * callback draw through it.
     */
    private LineChartHelper lineChartHelper;

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_battery_soc;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ChartListItem chartListItem) {
        AnalysisItemBatterySocBinding binding = AnalysisItemBatterySocBinding.bind(baseViewHolder.itemView);
        try {
            binding.tvChartName.setText(chartListItem.charName);
            // Reset to 0 on every bind, so the picker, arrows and tint checks always work with
            // type 0, whatever value the item held before.
            chartListItem.dateType = 0;
            setTimeView(binding, chartListItem);
            lineChartHelper = LineChartHelper.init(context, binding.lineChartPower);
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
            // Stays disabled until refreshChartData has data to bound the slider with.
            binding.layoutRange.sbPowerAnalysis.setEnabled(false);
            binding.layoutRange.sbPowerAnalysis.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // Only drags by the user store new bounds and redraw from the data already on
                    // the item; no new request is made.
                    if (isFromUser) {
                        // Float positions are truncated to list indices, so 12.7 becomes 12.
                        chartListItem.rangeLeft = (int) leftValue;
                        chartListItem.rangRight = (int) rightValue;
                        refreshChartData(binding, chartListItem);
                    }
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }
            });

            ClickUtils.applySingleDebouncing(binding.ivBigScreen, view -> RouteUtil.forwardChartScreenActivity(chartListItem));
            // The picker opens at the current time formatted for dateType; on confirm the chosen
            // text is turned back into a timestamp, the label is updated and data is reloaded.
            ClickUtils.applySingleDebouncing(binding.layoutDate.llDate, view -> DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType), true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                @Override
                public void onConfirmClick(String time) {
                    chartListItem.setCurTime(ChartUtils.dateToStamp(time, chartListItem.dateType));
                    setTimeView(binding, chartListItem);
                    getChartData(chartListItem);
                }
            }));
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivLeft, view -> {
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivRight, view -> {
                // checkOverTime stops the forward arrow from moving past its limit; setTimeView
                // uses the same check to tint the arrow as disabled.
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                    return;
                }
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            // With no data model yet, only a load is requested and the chart keeps the loading
            // text set above.
            if (chartListItem.chartMultiDataModel == null) {
                getChartData(chartListItem);
                return;
            }
            refreshChartData(binding, chartListItem);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }

    }

    private void setTimeView(AnalysisItemBatterySocBinding binding, ChartListItem chartListItem) {
        // Label and arrow tint use a fixed type 0, matching the dateType forced in convert; the
        // row visibility still reads dateType and hides the row only for 5.
        final int type = 0;
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), type));
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(), !ChartUtils.checkOverTime(chartListItem.getCurTime(), type) && !ChartUtils.checkToTime(chartListItem.getCurTime(), type) ? R.color.common_bt_enable : R.color.common_bt_disable));
    }

    private void refreshChartData(AnalysisItemBatterySocBinding binding, ChartListItem chartListItem) {
        // Unit text, slider and chart values are cleared first, so each early return leaves an
        // empty chart and a disabled slider.
        binding.tvUnit.setText("");
        binding.layoutRange.sbPowerAnalysis.setEnabled(false);
        lineChartHelper.clearValues();
        if (chartListItem == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> list = chartListItem.getChartData();
        if (list.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }

        List<String> xList = list.get(0).getxAxis();
        // count is the number of x labels in the first series, or 100 when it has none.
        int count = xList.size() > 0 ? (xList.size()) : 100;


        binding.layoutRange.sbPowerAnalysis.setRange(0, count, 1f);
        binding.layoutRange.sbPowerAnalysis.setSteps(count);
        // The stored range becomes the full span when both bounds are 0 (as getChartData leaves
        // them) or either exceeds count. With count 24: 0/0 becomes 0/24, 5/30 becomes 0/24, and
        // 3/10 is kept.
        if (chartListItem.rangeLeft == 0 && chartListItem.rangRight == 0 || chartListItem.rangRight > count || chartListItem.rangeLeft > count) {
            chartListItem.rangeLeft = 0;
            chartListItem.rangRight = count;

        }
        binding.layoutRange.sbPowerAnalysis.setProgress(chartListItem.rangeLeft, chartListItem.rangRight);

        binding.layoutRange.tvStart.setText(xList.get(0));
        binding.layoutRange.tvEnd.setText(xList.get(xList.size() - 1));

        // The slider is re-enabled only after its range, steps and progress match the current
        // data.
        binding.layoutRange.sbPowerAnalysis.setStepsAutoBonding(true);
        binding.layoutRange.sbPowerAnalysis.setEnabled(true);
        lineChartHelper.enableRightYaxis(false);
        int index = 0;
        for (ChartDataBean bean : list) {
            if (bean.isLeft()) {
                // Every left-axis series overwrites the unit text, so the last one wins.
                binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), bean.getUnit()));
            }
            List<String> tempX = new ArrayList<>();
            List<Float> tempY = new ArrayList<>();
            // The range is half-open: 0..24 copies all 24 points, 3..10 copies indices 3 to 9.
            // Each series' y values are read at the same indices as the first series' x labels.
            for (int i = chartListItem.rangeLeft; i < chartListItem.rangRight; i++) {
                tempX.add(xList.get(i));
                tempY.add(bean.getyAxis().get(i));
            }
            // index selects the series colour; every series after the first passes true as the
            // last argument.
            lineChartHelper.showMinusChartLine(tempX, tempY, bean.getLegendName(), bean.getUnit(), ColorsUtil.getChartColorsRes(index), bean.isLeft(), index != 0);
            lineChartHelper.setChartFillDrawable(index, R.drawable.common_fade_chart_line_translucent);
            index++;
        }
        lineChartHelper.setMarkerView();
    }

    private void getChartData(ChartListItem chartListItem) {
        // Zeroing both bounds makes the next refreshChartData widen the slider to the full span of
        // the new data.
        chartListItem.rangeLeft = 0;
        chartListItem.rangRight = 0;
        mViewModel.getChartData(chartListItem);
    }

    /**
     * The adapter sends items of TYPE_BATTERY_SOC to this provider.
     */
    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_BATTERY_SOC;
    }
}
