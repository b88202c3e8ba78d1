/*
 * Draws one ChartListItem as a multi-series line chart and wires its controls. convert binds the
 * views, forces the day unit and installs the listeners. It then either asks the view model for
 * data, leaving the loading text, or draws what the item already holds through refreshChartData.
 * Each control writes its choice into the item itself (current time, selected params, range
 * bounds). It then either redraws from held data or refetches through getChartData, which zeroes
 * the range first. The item therefore carries the card's state across rebinds.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.norverio.analysis.R;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.analysis.widget.ChartParamMultiDialog;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.databinding.CommonItemCurveAnalysisBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart card of one day: date stepping, parameter filter and a range bar that crops the
 * x window. Subclasses give the item type, which also picks the request in the view model.
 */
public abstract class LineChartAnalysisProvider extends BaseChartItemProvider {
    private final TabAnalysisViewModel mViewModel;
    /**
     * Re-created on every convert for the card being bound; refreshChartData clears and draws
     * through this field.
     */
    private LineChartHelper lineChartHelper;

    public LineChartAnalysisProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_item_curve_analysis;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem item) {
        // The binding is rebuilt from the recycled item view on each call rather than cached, so
        // every view reference and listener set below belongs to the row now being bound.
        CommonItemCurveAnalysisBinding binding = CommonItemCurveAnalysisBinding.bind(holder.itemView);
        // Any exception while binding is only logged, so a failing card stays partly bound instead
        // of crashing the list.
        try {
            binding.tvChartName.setText(item.charName);
            binding.tvTotalPower.setVisibility(View.GONE);
            binding.layoutDate.rlParam.setVisibility(View.GONE);
            // One day per card, so every bind keeps the day unit.
            item.dateType = 0;
            setTimeView(binding, item);
            // The chart shows the loading text before any data decision; refreshChartData later
            // replaces it with series or the no-data text.
            lineChartHelper = LineChartHelper.init(getContext(), binding.lineChartPower);
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
            // The range bar starts disabled and is enabled only by refreshChartData once there are
            // at least two x labels.
            binding.layoutRange.sbPowerAnalysis.setEnabled(false);
            binding.layoutRange.sbPowerAnalysis.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // Values set from code report isFromUser false and are ignored, so only a drag
                    // stores bounds and redraws; the float values are truncated, e.g. 12.7 becomes
                    // 12.
                    if (isFromUser) {
                        item.rangeLeft = (int) leftValue;
                        item.rangRight = (int) rightValue;
                        refreshChartData(binding, item);
                    }
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                }
            });
            // The full-screen route receives the item object itself.
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, v -> RouteUtil.forwardChartScreenActivity(item));
            // The dialog gets every param plus the current selection; a change is stored in the
            // item and the chart is redrawn from data already held, with no new request.
            ClickUtils.applySingleDebouncing(binding.layoutParam.getRoot(), v -> new ChartParamMultiDialog(getContext())
                    .setNewData(item.getParam(), item.getSelectParamList())
                    .setOnCheckedChangeListener(dataList -> {
                        item.setSelectParamList(dataList);
                        refreshChartData(binding, item);
                    }).show());
            // The picker opens at the current time formatted for the item's unit; a confirmed
            // string is parsed back to a stamp, the date label is refreshed and the day is
            // refetched.
            ClickUtils.applySingleDebouncing(binding.layoutDate.llDate, v -> DialogUtil.showTimePickDialog(getContext(), item.dateType,
                    ChartUtils.getDateTime(item.getCurTime(), item.dateType), true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                        @Override
                        public void onConfirmClick(String time) {
                            item.setCurTime(ChartUtils.dateToStamp(time, item.dateType));
                            setTimeView(binding, item);
                            getChartData(item);
                        }
                    }));
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivLeft, v -> {
                // Stepping back has no check here; each tap moves one unit, updates the label and
                // refetches.
                item.setCurTime(ChartUtils.subtractTime(item.getCurTime(), item.dateType));
                setTimeView(binding, item);
                getChartData(item);
            });
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivRight, v -> {
                // Forward stepping is refused while checkOverTime holds for the current time, so
                // the card cannot move past that limit.
                if (ChartUtils.checkOverTime(item.getCurTime(), item.dateType)) {
                    return;
                }
                item.setCurTime(ChartUtils.plusTime(item.getCurTime(), item.dateType));
                setTimeView(binding, item);
                getChartData(item);
            });
            // With no model yet the card only starts a fetch and keeps the loading text; drawing
            // waits for a later bind that finds the model set.
            if (item.chartMultiDataModel == null) {
                getChartData(item);
                return;
            }
            // Types whose selection starts empty get the defaults once data is there.
            if (item.getSelectParamList().isEmpty()) {
                item.setSelectParamList(item.getDefaultParam());
            }
            refreshChartData(binding, item);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Shows the date for the current time and tints the forward arrow with the disabled colour
     * when either checkOverTime or checkToTime holds, the enabled colour otherwise.
     */
    private void setTimeView(CommonItemCurveAnalysisBinding binding, ChartListItem item) {
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(item.getCurTime(), item.dateType));
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(),
                ChartUtils.checkOverTime(item.getCurTime(), item.dateType) || ChartUtils.checkToTime(item.getCurTime(), item.dateType)
                        ? R.color.common_bt_disable : R.color.common_bt_enable));
    }

    /**
     * Redraws from the item alone, clearing unit texts, the bar state and the chart values first
     * so no series or unit from the previous selection survives.
     */
    private void refreshChartData(CommonItemCurveAnalysisBinding binding, ChartListItem item) {
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        binding.layoutRange.sbPowerAnalysis.setEnabled(false);
        lineChartHelper.clearValues();
        List<ChartDataBean> chartData = item.getChartData();
        // The param chip hides only when the item has no params at all, whether or not any data is
        // present.
        binding.layoutParam.getRoot().setVisibility(item.getParam().isEmpty() ? View.GONE : View.VISIBLE);
        if (chartData.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        // The first series' x labels serve for every series; the other series are read at the same
        // indexes.
        List<String> xTitles = chartData.get(0).getxAxis();
        // The bar spans 0 to the label count, e.g. 96 labels give range 0..96 with step 1, while a
        // single label gets step 0.1.
        int rangeLen = xTitles.size() > 0 ? xTitles.size() : 100;
        binding.layoutRange.sbPowerAnalysis.setRange(0, rangeLen, rangeLen > 1 ? 1 : 0.1f);
        binding.layoutRange.sbPowerAnalysis.setSteps(rangeLen);
        // Stored bounds reset to the full span when both are zero after a fetch or either exceeds
        // the new length; e.g. a kept range 10..96 over a 48-label day becomes 0..48.
        if ((item.rangeLeft == 0 && item.rangRight == 0) || item.rangRight > rangeLen || item.rangeLeft > rangeLen) {
            item.rangeLeft = 0;
            item.rangRight = rangeLen;
        }
        binding.layoutRange.sbPowerAnalysis.setProgress(item.rangeLeft, item.rangRight);
        binding.layoutRange.tvStart.setText(xTitles.get(0));
        binding.layoutRange.tvEnd.setText(xTitles.get(xTitles.size() - 1));
        binding.layoutRange.sbPowerAnalysis.setStepsAutoBonding(true);
        // A single label leaves nothing to crop, so the bar is enabled only with two or more.
        binding.layoutRange.sbPowerAnalysis.setEnabled(xTitles.size() > 1);
        // The right axis starts off on each redraw and is switched on by any series drawn on the
        // right; the last series on each side sets that side's unit text.
        lineChartHelper.enableRightYaxis(false);
        int index = 0;
        for (ChartDataBean bean : chartData) {
            String unit = String.format("%s :%s", getContext().getString(R.string.common_unit), bean.getUnit());
            if (bean.isLeft()) {
                binding.tvLeftUnit.setText(unit);
            } else {
                binding.tvRightUnit.setText(unit);
                lineChartHelper.enableRightYaxis(true);
            }
            List<String> xList = new ArrayList<>();
            List<Float> yList = new ArrayList<>();
            // Copies the half-open window from rangeLeft up to rangRight, clipped to this series'
            // y length; range 0..48 with 40 y values yields 40 points labelled by the first 40
            // titles.
            for (int i = item.rangeLeft; i < item.rangRight && i < bean.getyAxis().size(); i++) {
                xList.add(xTitles.get(i));
                yList.add(bean.getyAxis().get(i));
            }
            // Colour and fade index follow series order; the last flag is false for the first
            // series only.
            lineChartHelper.showMinusChartLine(xList, yList, bean.getLegendName(), bean.getUnit(), ColorsUtil.getChartColorsRes(index), bean.isLeft(), index != 0);
            lineChartHelper.setChartFillDrawable(index, ColorsUtil.getDrawableFadeColorRes(index));
            index++;
        }
        // The marker is set after every series has been added.
        lineChartHelper.setMarkerView();
    }

    /**
     * A zero range means the next draw shows the whole day.
     */
    private void getChartData(ChartListItem item) {
        item.rangeLeft = 0;
        item.rangRight = 0;
        // Only the request is started here; nothing in this method redraws the card.
        mViewModel.getChartData(item);
    }
}
