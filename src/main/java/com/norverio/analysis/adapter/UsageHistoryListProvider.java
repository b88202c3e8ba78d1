/*
 * Binds a usage-history row: a line chart over a start/end date range, with a three-column grid of
 * parameters that toggles which curves are drawn. When chartMultiDataModel is null, convert sets a
 * default range and asks the shared view model for data. Otherwise it builds the parameter grid
 * and draws the item's chart data through refreshChartData. Date picks write straight into the
 * ChartListItem and request data only when TimeUtil.compareTime rejects nothing. refreshChartData
 * draws with the lineChartHelper field, which convert sets, so convert must run first.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemUsageHistoryBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.GroupParamBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

public class UsageHistoryListProvider extends BaseChartItemProvider {
    /**
     * Shared by every row this provider binds; it is the only path by which new chart data is
     * requested.
     */
    private final TabAnalysisViewModel mViewModel;
    /**
     * Reassigned on every convert call, so refreshChartData, including calls from a grid click,
     * draws into whichever chart was bound last.
     */
    private LineChartHelper lineChartHelper;

    public UsageHistoryListProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_USAGE_HISTORY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_usage_history;
    }

    @Override
    public void convert(BaseViewHolder helper, final ChartListItem chartListItem) {
        AnalysisItemUsageHistoryBinding binding = AnalysisItemUsageHistoryBinding.bind(helper.itemView);
        binding.tvChartName.setText(chartListItem.charName);
        // dateType is forced to 0 on every bind, and this is the mode that both time pickers below
        // receive.
        chartListItem.dateType = 0;
        lineChartHelper = LineChartHelper.init(context, binding.lineChartPower);
        // Shows a loading placeholder until refreshChartData draws data or replaces it with the
        // no-data text.
        lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
        ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full-screen chart for this same ChartListItem.
                RouteUtil.forwardChartScreenActivity(chartListItem);
            }
        });
        ClickUtils.applySingleDebouncing(binding.ivTip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });

        // The chosen start time is stored and shown even when the range check fails; in that case
        // only a toast appears and no data is requested, so the label and the chart can disagree
        // until a valid range is picked.
        ClickUtils.applySingleDebouncing(binding.tvStartTime, v -> {
            DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, chartListItem.startDate, true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                @Override
                public void onConfirmClick(String time) {
                    chartListItem.startDate = time;
                    binding.tvStartTime.setText(time);
                    if (TimeUtil.compareTime(chartListItem.startDate, chartListItem.endDate)) {
                        ToastUtils.showShort(R.string.common_over_time_tips);
                        return;
                    }
                    getChartData(chartListItem);
                }
            });
        });

        // Mirrors the start picker, with the same start-then-end argument order passed to
        // compareTime, so both pickers reject the same ranges.
        ClickUtils.applySingleDebouncing(binding.tvEndTime, v -> {
            DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, chartListItem.endDate, true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                @Override
                public void onConfirmClick(String time) {
                    chartListItem.endDate = time;
                    binding.tvEndTime.setText(time);
                    if (TimeUtil.compareTime(chartListItem.startDate, chartListItem.endDate)) {
                        ToastUtils.showShort(R.string.common_over_time_tips);
                        return;
                    }
                    getChartData(chartListItem);
                }
            });
        });

        // A null chartMultiDataModel means nothing has been loaded yet: the range defaults to
        // TimeUtil.getBeforeDayTime(6) through the current day, and data is requested instead of
        // drawn.
        if (null == chartListItem.chartMultiDataModel) {
            chartListItem.startDate = TimeUtil.getBeforeDayTime(6);
            chartListItem.endDate = TimeUtil.getDayTime(System.currentTimeMillis());
            binding.tvStartTime.setText(chartListItem.startDate);
            binding.tvEndTime.setText(chartListItem.endDate);
            getChartData(chartListItem);
        } else {
            // Every bind with data resets the selection to the default parameters, so toggles made
            // in the grid do not survive a rebind.
            chartListItem.setSelectParamList(chartListItem.getDefaultParam());
            refreshChartData(binding, chartListItem);
            // Groups are flattened in order into one list; a null or empty group list leaves the
            // grid empty.
            List<GroupParamBean> param = chartListItem.getParam();
            List<ParamBean> list = new ArrayList<>();
            if (null != param && !param.isEmpty()) {
                for (GroupParamBean groupParamBean : param) {
                    list.addAll(groupParamBean.getParamList());
                }
            }
            // Colours follow the flattened index, not the group: the third parameter overall gets
            // ColorsUtil.getChartColorsRes(2), whichever group it came from.
            for (int i = 0; i < list.size(); i++) {
                ParamBean param1 = list.get(i);
                param1.setColorRes(ColorsUtil.getChartColorsRes(i));
            }
            // The listener below captures this list and toggles entries in it, then hands it back
            // to both the adapter and the item before redrawing.
            List<ParamBean> selectParamList = chartListItem.getSelectParamList();
            CurveAnalysisTabAdapter historyTimeAdapter = new CurveAnalysisTabAdapter();
            historyTimeAdapter.setSelectParamList(selectParamList);
            binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.rvInfo.setAdapter(historyTimeAdapter);
            historyTimeAdapter.setList(list);
            historyTimeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ParamBean data = historyTimeAdapter.getData().get(position);
                    // Toggle: an absent parameter is added and a present one removed; both
                    // contains and remove rely on ParamBean equality.
                    if (!selectParamList.contains(data)) {
                        selectParamList.add(data);
                    } else {
                        selectParamList.remove(data);
                    }
                    historyTimeAdapter.setSelectParamList(selectParamList);
                    chartListItem.setSelectParamList(selectParamList);
                    refreshChartData(binding, chartListItem);
                    // The chart is still redrawn before the toast, so an empty selection shows
                    // whatever getChartData yields for it.
                    if (selectParamList.isEmpty()) {
                        ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
                    }
                }
            });
        }
    }

    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }

    private void refreshChartData(AnalysisItemUsageHistoryBinding binding, ChartListItem chartListItem) {
        // Units and values are cleared first, so stale labels never remain after a redraw or an
        // early return.
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        lineChartHelper.clearValues();
        if (null == chartListItem) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartData = chartListItem.getChartData();
        if (chartData.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        // The right axis starts off and is enabled once any series is not on the left; each unit
        // label ends up with the unit of the last series on its side.
        lineChartHelper.enableRightYaxis(false);
        for (int i = 0; i < chartData.size(); i++) {
            ChartDataBean dataBean = chartData.get(i);
            if (dataBean.isLeft()) {
                binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), dataBean.getUnit()));
            } else {
                binding.tvRightUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), dataBean.getUnit()));
                lineChartHelper.enableRightYaxis(true);
            }
            // A series colour of 0 falls back to the palette by series index, and the final
            // argument is false only for the first series.
            lineChartHelper.showMinusChartLine(
                    dataBean.getxAxis(),
                    dataBean.getyAxis(),
                    dataBean.getLegendName(),
                    dataBean.getUnit(),
                    dataBean.getChartColor() != 0 ? dataBean.getChartColor() : ColorsUtil.getChartColorsRes(i),
                    dataBean.isLeft(), i != 0);
            // Same 0-means-default rule as the line colour, using the fade palette at index i.
            lineChartHelper.setChartFillDrawable(i, dataBean.getDrawableFadeColor() != 0 ? dataBean.getDrawableFadeColor() : ColorsUtil.getDrawableFadeColorRes(i));
        }
        lineChartHelper.setMarkerView();

    }
    private void showTipDialog() {
        // Two strings are joined with a newline; the confirm button has a null listener.
        TipDialog tipDialog = new TipDialog(getContext());
        tipDialog.setContent(getContext().getString(R.string.common_data_as_average_power)+"\n"+getContext().getString(R.string.common_data_as_average_power_tips))
                .setConfirmString(getContext().getString(R.string.common_i_known),null)
                .show();

    }
}
