/*
 * Binds a chart card for charging power together with the EV charger's plan list from the
 * EvChargerScheduleBean. Like the other chart providers, it forces day granularity, shows a
 * loading placeholder, wires the date controls and full-screen button, and either requests data or
 * draws it. When more than three plans at the head of the list have already ended (done, failed or
 * expired), they collapse into one summary row with their combined span. The list then shows only
 * the remaining plans until the header is tapped. The chart helper and plan adapter are recreated
 * per bind, while planList and subPlanList are written in refreshChartData.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemAiChargingPowerBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.net.response.EvChargerScheduleBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

public class AiChargingPowerProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    private LineChartHelper lineChartHelper;
    /**
     * Toggled by the header tap and not reset by convert, so it survives across binds of this
     * provider.
     */
    private boolean isOpen = false;
    /**
     * Full plan list from the latest drawn data; shown when expanded.
     */
    private List<EvChargerScheduleBean.PlanListBean> planList;
    /**
     * Plans after the leading ended ones; assigned only when the collapse applies.
     */
    private List<EvChargerScheduleBean.PlanListBean> subPlanList;
    private AiChargingPlanTimeAdapter aiChargingPlanAdapter;

    public AiChargingPowerProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_AI_CHARGING_POWER_ANALYSIS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_ai_charging_power;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem chartListItem) {
        AnalysisItemAiChargingPowerBinding binding = AnalysisItemAiChargingPowerBinding.bind(helper.itemView);
        binding.tvChartName.setText(chartListItem.charName);
        // 初始化按日期搜索
        chartListItem.dateType = 0;
        setTimeView(binding, chartListItem);
        // 初始化曲线图
        lineChartHelper = LineChartHelper.init(context, binding.lineChartPower);
        lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
        // Fixes the axis at five labels with a non-forced count.
        lineChartHelper.setLabelCount(5, false);
        aiChargingPlanAdapter = new AiChargingPlanTimeAdapter();
        binding.rvContent.setAdapter(aiChargingPlanAdapter);
        binding.rvContent.setNestedScrollingEnabled(false);
        // Collapsed defaults before data arrives: list and summary row hidden, down arrow, and a
        // placeholder span.
        binding.rvContent.setVisibility(View.GONE);
        binding.llOpenData.setVisibility(View.GONE);
        binding.ivOpen.setImageResource(R.mipmap.common_ic_down);
        binding.tvTime.setText("00:00-\n00:00");
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        //展开的recycleview数据
        ClickUtils.applySingleDebouncing(binding.clOpenList, view -> {
            // Expanding shows the full planList; collapsing goes back to subPlanList.
            isOpen = !isOpen;
            if (isOpen) {
                aiChargingPlanAdapter.setList(planList);
                binding.ivOpen.setImageResource(R.mipmap.common_ic_up);
            } else {
                aiChargingPlanAdapter.setList(subPlanList);
                binding.ivOpen.setImageResource(R.mipmap.common_ic_down);
            }
        });

        // 大屏显示
        ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtil.forwardChartScreenActivity(chartListItem);
            }
        });
        ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), view -> showTimePickDialog(chartListItem, binding.getRoot(), binding));
        ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), view -> {
            chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
            // The date label is refreshed immediately so it moves before the new data arrives.
            setTimeView(binding, chartListItem);
            getChartData(chartListItem);
        });
        ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), view -> {
            // Forward stepping here has no upper-bound check, unlike the date label refresh that
            // follows.
            chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
            setTimeView(binding, chartListItem);
            getChartData(chartListItem);
        });
        if (chartListItem.chartMultiDataModel == null) {
            getChartData(chartListItem);
            return;
        }
        // 处理显示参数
        List<ParamBean> defaultParam = chartListItem.getDefaultParam();
        chartListItem.setSelectParamList(defaultParam);
        refreshChartData(binding, chartListItem);


    }

    private void setTimeView(AnalysisItemAiChargingPowerBinding binding, ChartListItem chartListItem) {
        // The whole date bar is hidden when dateType is 5.
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
    }

    private void getChartData(ChartListItem chartListItem) {
        // Zeroing the range makes refreshChartData treat it as unset and span every x label of the
        // next data.
        chartListItem.rangeLeft = 0;
        chartListItem.rangRight = 0;
        mViewModel.getChartData(chartListItem);
    }


    /**
     * 获取列表开头连续的已结束(已完成、执行失败、已过期)计划
     */
    List<EvChargerScheduleBean.PlanListBean> getPastPlanList(List<EvChargerScheduleBean.PlanListBean> planList) {
        // Scans from the head and stops at the first plan that has not ended. For example, DONE,
        // FAILED, EXECUTING, DONE yields the first two. It returns an empty list, never null, for
        // null or empty input.
        List<EvChargerScheduleBean.PlanListBean> passList = new ArrayList<>();
        if (planList == null || planList.isEmpty()) {
            return passList;
        }
        for (EvChargerScheduleBean.PlanListBean planListBean : planList) {
            String scheduleStatus = planListBean.getScheduleStatus();
            if ("DONE".equals(scheduleStatus) || "FAILED".equals(scheduleStatus) || "EXPIRED".equals(scheduleStatus)) {
                passList.add(planListBean);
            } else {
                break;
            }
        }
        return passList;
    }

    private void showTimePickDialog(ChartListItem chartListItem, View view, AnalysisItemAiChargingPowerBinding binding) {
        // The picked string is converted to a timestamp at the current granularity; the label is
        // refreshed before refetching.
        DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType), false, view, new DialogUtil.TimePickerViewCallback() {
            @Override
            public void onConfirmClick(String selectTime) {
                chartListItem.setCurTime(ChartUtils.dateToStamp(selectTime, chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            }
        });
    }

    /**
     * Clears units and chart, rebuilds the plan list and summary row from the schedule bean, then
     * plots the selected x range of each series.
     */
    private void refreshChartData(AnalysisItemAiChargingPowerBinding binding, ChartListItem chartListItem) {
        // 清空单位
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        lineChartHelper.clearValues();
        if (chartListItem == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        if (chartListItem.chartMultiDataModel != null) {
            EvChargerScheduleBean evChargerScheduleBean = chartListItem.chartMultiDataModel.getEvChargerScheduleBean();
            if (evChargerScheduleBean != null) {
                planList = evChargerScheduleBean.getPlanList();
                // Only makes the list visible; it is hidden by convert and not hidden again here.
                if (planList != null && !planList.isEmpty()) {
                    binding.rvContent.setVisibility(View.VISIBLE);
                }
                List<EvChargerScheduleBean.PlanListBean> pastPlanList = getPastPlanList(planList);
                // Collapse needs more than three ended plans. With five ended plans and two more,
                // subPlanList is the view of indices 5 to 6 and the summary runs from plan 0's
                // start to plan 4's end.
                if (pastPlanList != null && pastPlanList.size() > 3) {
                    int size = pastPlanList.size();
                    subPlanList = planList.subList(size, planList.size());
                    binding.llOpenData.setVisibility(View.VISIBLE);
                    aiChargingPlanAdapter.setList(subPlanList);
                    String startTime = pastPlanList.get(0).getStartTime();
                    String endTime = pastPlanList.get(size - 1).getEndTime();
                    binding.tvTime.setText(startTime + "-\n" + endTime);
                } else {
                    binding.llOpenData.setVisibility(View.GONE);
                    aiChargingPlanAdapter.setList(planList);
                }
            }
        }


        List<ChartDataBean> chartDataBeans = chartListItem.getChartData();
        if (chartDataBeans.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        // The first series' x labels are used for every series, so each series' yAxis must hold at
        // least rangRight values.
        List<String> xAxis0 = chartDataBeans.get(0).getxAxis();
        // Falls back to 100 points when the first series has no labels.
        int size = 100;
        if (xAxis0.size() > 0) {
            size = xAxis0.size();
        }

        // An unset (0/0) or out-of-bounds range is widened to the whole axis; with 96 labels it
        // becomes 0 to 96.
        if ((chartListItem.rangeLeft == 0 && chartListItem.rangRight == 0) || (chartListItem.rangRight > size || chartListItem.rangeLeft > size)) {
            chartListItem.rangeLeft = 0;
            chartListItem.rangRight = size;
        }
        lineChartHelper.enableRightYaxis(false);

        int color = 0;
        for (ChartDataBean chartDataBean : chartDataBeans) {
            if (chartDataBean.isLeft()) {
                // 左边显示单位
                binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartDataBean.getUnit()));
            } else {
                // 右边显示单位
                binding.tvRightUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartDataBean.getUnit()));
                lineChartHelper.enableRightYaxis(true);
            }
            List<String> strings = new ArrayList<>();
            List<Float> values = new ArrayList<>();
            // Copies the half-open slice [rangeLeft, rangRight) of labels and values.
            for (int i = chartListItem.rangeLeft; i < chartListItem.rangRight; i++) {
                strings.add(xAxis0.get(i));
                values.add(chartDataBean.getyAxis().get(i));
            }
            // Every series is drawn in the same fixed colour and fade drawable, ignoring any
            // colour carried by the bean.
            lineChartHelper.showMinusChartLine(strings,
                    values,
                    chartDataBean.getLegendName(),
                    chartDataBean.getUnit(),
                    R.color.common_1CDE99,
                    chartDataBean.isLeft(), color != 0);
            lineChartHelper.setChartFillDrawable(color, R.drawable.common_fade_chart_line_color_ai);
            color++;
        }
        lineChartHelper.setMarkerView();
    }


}
