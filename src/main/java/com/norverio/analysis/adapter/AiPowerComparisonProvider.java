/*
 * Binds a chart row that compares predicted power over a start–end date range chosen by prediction
 * type. convert forces the day granularity and wires the type dialog and the start and end date
 * pickers. If the item has no data model yet, it takes the first legend as the prediction type,
 * sets a default range and fetches through TabAnalysisViewModel; otherwise it draws the series and
 * builds the parameter grid. Choosing a type in showTypeDialog sets predictFreqType and, unless
 * the dates were picked by hand, recomputes the range from that type's queryFutureDays. isEditTime
 * and needResetDefaultParam are provider-level flags shared by all binds.
 */
package com.norverio.analysis.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemAiPowerComparisonBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.GroupParamBean;
import com.norverio.common.data.analysis.LegendBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.TimeUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

public class AiPowerComparisonProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    /**
     * Recreated on every convert; refreshChartData uses the one from the last bind.
     */
    private LineChartHelper lineChartHelper;

    //是否是手动修改的时间，否则会跟随预测类型走
    private boolean isEditTime = false;

    /**
     * Set when a fetch starts on first load or a type change, and cleared once the next bind with
     * data has applied the default selection.
     */
    private boolean needResetDefaultParam = false;

    public AiPowerComparisonProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_AI_POWER_COMPARISON;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_ai_power_comparison;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem chartListItem) {
        AnalysisItemAiPowerComparisonBinding binding = AnalysisItemAiPowerComparisonBinding.bind(holder.itemView);
        binding.tvChartName.setText(chartListItem.charName);
        // Fixed to 0 on every bind, so the pickers work in days whatever dateType the item held.
        chartListItem.dateType = 0;
        lineChartHelper = LineChartHelper.init(context, binding.lineChartPower);
        lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
        lineChartHelper.setLabelCount(2, false);
        ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RouteUtil.forwardChartScreenActivity(chartListItem);
            }
        });
        ClickUtils.applySingleDebouncing(binding.tvType, view -> {
            showTypeDialog(binding, chartListItem);
        });
        // The picked start date is stored and shown and marks the range as hand-edited. If
        // compareTime flags the pair, a toast appears and no fetch is made, but the new date stays
        // stored.
        ClickUtils.applySingleDebouncing(binding.tvStartTime, view ->
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, chartListItem.startDate,
                        false, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                            @Override
                            public void onConfirmClick(String dateStr) {
                                chartListItem.startDate = dateStr;
                                setTimeView(binding, chartListItem);
                                isEditTime = true;
                                if (TimeUtil.compareTime(chartListItem.startDate, chartListItem.endDate)) {
                                    ToastUtils.showShort(R.string.common_over_time_tips);
                                    return;
                                }
                                getChartData(chartListItem);
                            }
                        }));
        // Same flow for the end date, checked against the current start date.
        ClickUtils.applySingleDebouncing(binding.tvEndTime, view ->
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, chartListItem.endDate,
                        false, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                            @Override
                            public void onConfirmClick(String dateStr) {
                                chartListItem.endDate = dateStr;
                                setTimeView(binding, chartListItem);
                                isEditTime = true;
                                if (TimeUtil.compareTime(chartListItem.startDate, chartListItem.endDate)) {
                                    ToastUtils.showShort(R.string.common_over_time_tips);
                                    return;
                                }
                                getChartData(chartListItem);
                            }
                        }));

        if (chartListItem.chartMultiDataModel == null) {
            // A fresh load drops the hand-edited flag first, so resetDateTime below recomputes the
            // range from the first type.
            isEditTime = false;
            needResetDefaultParam = true;
            // With no legends, no type or dates are set and the fetch goes ahead with whatever the
            // item already holds.
            if (chartListItem.legendBeanList != null && !chartListItem.legendBeanList.isEmpty()) {
                chartListItem.predictFreqType = chartListItem.legendBeanList.get(0).legendType;
                binding.tvType.setText(chartListItem.legendBeanList.get(0).legendName);
                resetDateTime(chartListItem, chartListItem.legendBeanList.get(0).queryFutureDays);
                setTimeView(binding, chartListItem);
            }
            getChartData(chartListItem);
            return;
        }

        // The default selection replaces the current one only once per flagged fetch.
        if (needResetDefaultParam) {
            chartListItem.setSelectParamList(chartListItem.getDefaultParam());
            needResetDefaultParam = false;
        }

        refreshChartData(binding, chartListItem);

        // Groups are flattened in order; the position i in the flat list picks the fallback
        // palette colour.
        List<GroupParamBean> param = chartListItem.getParam();
        List<ParamBean> allParamList = new ArrayList<>();
        if (param != null && !param.isEmpty()) {
            for (GroupParamBean bean : param) {
                allParamList.addAll(bean.getParamList());
            }
        }
        if (!allParamList.isEmpty()) {
            for (int i = 0; i < allParamList.size(); i++) {
                if (!TextUtils.isEmpty(allParamList.get(i).getLegendKey())) {
                    allParamList.get(i).setColorRes(ColorsUtil.getPeakPowerColorRes(allParamList.get(i).getLegendKey(), i));
                } else {
                    allParamList.get(i).setColorRes(ColorsUtil.getChartColorsRes(i));
                }
            }
        }
        List<ParamBean> selectParamList = chartListItem.getSelectParamList();
        CurveAnalysisTabAdapter adapter = new CurveAnalysisTabAdapter();
        adapter.setSelectParamList(selectParamList);
        binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvInfo.setAdapter(adapter);
        adapter.setList(allParamList);
        // Toggles the tapped parameter in the item's selection and redraws from the loaded data
        // without a new fetch; an empty selection shows a toast.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            ParamBean item = adapter.getData().get(position);
            if (!selectParamList.contains(item)) {
                selectParamList.add(item);
            } else {
                selectParamList.remove(item);
            }
            adapter.setSelectParamList(selectParamList);
            chartListItem.setSelectParamList(selectParamList);
            refreshChartData(binding, chartListItem);
            if (selectParamList.isEmpty()) {
                ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
            }
        });
    }

    /**
     * Leaves hand-picked dates alone. Otherwise the start is today, and the end comes from
     * getAfterDayTime(queryFutureDays - 1), e.g. 3 gives getAfterDayTime(2); zero or less gives
     * getAfterDayTime(1), the same end as 2.
     */
    private void resetDateTime(ChartListItem chartListItem, int queryFutureDays) {
        if (isEditTime) {
            return;
        }
        if (queryFutureDays > 0) {
            //根据时间动态计算时间
            chartListItem.startDate = TimeUtil.getDayTime(System.currentTimeMillis());
            chartListItem.endDate = TimeUtil.getAfterDayTime(queryFutureDays - 1);
        } else {
            //未来一天时间
            chartListItem.startDate = TimeUtil.getDayTime(System.currentTimeMillis());
            chartListItem.endDate = TimeUtil.getAfterDayTime(1);
        }
    }

    private void setTimeView(AnalysisItemAiPowerComparisonBinding binding, ChartListItem chartListItem) {
        binding.tvStartTime.setText(chartListItem.startDate);
        binding.tvEndTime.setText(chartListItem.endDate);
    }

    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }

    /**
     * Unlike the peak-time chart, this redraw shows no tip text and no peak overlay.
     */
    private void refreshChartData(AnalysisItemAiPowerComparisonBinding binding, ChartListItem chartListItem) {
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        lineChartHelper.clearValues();
        if (chartListItem == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartDataList = chartListItem.getChartData();
        if (chartDataList.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
        } else {
            lineChartHelper.enableRightYaxis(false);
            // The right axis is enabled only when some series is not on the left axis; colours of
            // 0 fall back to the palette by index.
            for (int i = 0; i < chartDataList.size(); i++) {
                ChartDataBean chartData = chartDataList.get(i);
                if (chartData.isLeft()) {
                    binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartData.getUnit()));
                } else {
                    binding.tvRightUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartData.getUnit()));
                    lineChartHelper.enableRightYaxis(true);
                }
                lineChartHelper.showMinusChartLine(chartData.getxAxis(), chartData.getyAxis(),
                        chartData.getLegendName(), chartData.getUnit(),
                        chartData.getChartColor() != 0 ? chartData.getChartColor() : ColorsUtil.getChartColorsRes(i),
                        chartData.isLeft(), i != 0);
                lineChartHelper.setChartFillDrawable(i,
                        chartData.getDrawableFadeColor() != 0 ? chartData.getDrawableFadeColor() : ColorsUtil.getDrawableFadeColorRes(i));
            }
            lineChartHelper.setMarkerView();
        }
    }

    /**
     * Lists one entry per legend, with the LegendBean kept as the tag. A tap sets the prediction
     * type, resets the range unless hand-edited, flags the defaults and refetches.
     */
    protected void showTypeDialog(AnalysisItemAiPowerComparisonBinding binding, ChartListItem chartListItem) {
        List<BottomListDialog.ItemList> typeList = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> clickListener = data -> {
            needResetDefaultParam = true;
            chartListItem.predictFreqType = ((LegendBean) data.getTag()).legendType;
            resetDateTime(chartListItem, ((LegendBean) data.getTag()).queryFutureDays);
            setTimeView(binding, chartListItem);
            binding.tvType.setText(data.getItemName());
            getChartData(chartListItem);
            return true;
        };
        if (chartListItem.legendBeanList != null) {
            for (LegendBean legendBean : chartListItem.legendBeanList) {
                typeList.add(new BottomListDialog.ItemList(legendBean.legendName, legendBean, clickListener));
            }
        }
        // Stays -1 when no legend matches the current type; if several match, the last index wins.
        int selectPosition = -1;
        for (int i = 0; i < typeList.size(); i++) {
            if (chartListItem.predictFreqType == ((LegendBean) typeList.get(i).getTag()).legendType) {
                selectPosition = i;
            }
        }
        BottomListDialog bottomListDialog = new BottomListDialog(getContext());
        bottomListDialog.setTitle(getContext().getString(R.string.common_login_please_select))
                .setCancelString(getContext().getString(R.string.common_cancel), () -> bottomListDialog.dismiss())
                .setNewData(typeList)
                .setSelectPosition(selectPosition)
                .show();
    }

}
