/*
 * Binds one chart card that draws a line per data series and lets the user toggle which parameters
 * are plotted. Each bind forces day granularity (dateType 0) and shows a loading placeholder. It
 * then wires the date arrows, the date picker and the full-screen button. If the item has no
 * chartMultiDataModel it only asks TabAnalysisViewModel to fetch, so drawing happens only in a
 * bind where that model is already set. Date changes just move the item's current time and request
 * data again. The selected-parameter list is one shared object that the item, the tab adapter and
 * the click handler all mutate and redraw from.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemActualSchedulingBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.GroupParamBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

public class AiActualSchedulingProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    /**
     * Reassigned on every convert, so it always points at the chart of the most recently bound
     * item of this type; refreshChartData draws through this field rather than through the
     * binding.
     */
    private LineChartHelper lineChartHelper;

    public AiActualSchedulingProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_AI_ACTUAL_SCHEDULING;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_actual_scheduling;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem chartListItem) {
        AnalysisItemActualSchedulingBinding binding = AnalysisItemActualSchedulingBinding.bind(helper.itemView);
        binding.tvChartName.setText(chartListItem.charName);
        // 初始化按日期搜索
        chartListItem.dateType = 0;
        // Must follow the dateType reset because the date label and right-arrow icon are computed
        // from dateType.
        setTimeView(binding, chartListItem);
        // 初始化曲线图
        lineChartHelper = LineChartHelper.init(context, binding.lineChartPower);
        // Stays visible until refreshChartData replaces it with series or a no-data message.
        lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
        // 大屏显示
        ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtil.forwardChartScreenActivity(chartListItem);
            }
        });
        ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), view -> showTimePickDialog(chartListItem, binding.getRoot()));
        ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), view -> {
            // Moves the current time back one period of the current dateType and refetches; the
            // date label is not refreshed here.
            chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
            getChartData(chartListItem);
        });
        ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), view -> {
            // Forward stepping is refused when ChartUtils.checkOverTime is true for the current
            // time, so the arrow cannot advance past that bound.
            if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType))
                return;
            chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
            getChartData(chartListItem);
        });
        // No data yet: request it and stop, leaving the tab grid empty and the chart in its
        // loading state.
        if (chartListItem.chartMultiDataModel == null) {
            getChartData(chartListItem);
            return;
        }
        // 处理显示参数
        List<ParamBean> defaultParam = chartListItem.getDefaultParam();
        // Replaced with the defaults on every bind that has data, so the selection is rebuilt from
        // getDefaultParam each time.
        chartListItem.setSelectParamList(defaultParam);
        refreshChartData(binding, chartListItem);

        // 显示和选中参数
        List<GroupParamBean> paramBeans = chartListItem.getParam();
        // Flattens all groups into one tab list, keeping group order.
        List<ParamBean> tabParamList = new ArrayList<>();
        if (paramBeans != null && !paramBeans.isEmpty()) {
            for (GroupParamBean groupParamBean : paramBeans) {
                tabParamList.addAll(groupParamBean.getParamList());
            }
        }
        // tab页参数遍历颜色
        if (!tabParamList.isEmpty()) {
            // Colour index is the position in the flattened list, so the third parameter overall
            // gets getChartColorsRes(2) whichever group it came from; this writes into the
            // ParamBean objects themselves.
            for (int i = 0; i < tabParamList.size(); i++) {
                tabParamList.get(i).setColorRes(ColorsUtil.getChartColorsRes(i));
            }
        }
        // This same list instance is handed to the adapter and captured by the click handler, so
        // toggles edit it in place.
        List<ParamBean> selectParamList = chartListItem.getSelectParamList();
        CurveAnalysisTabAdapter curveTabAdapter = new CurveAnalysisTabAdapter();
        curveTabAdapter.setSelectParamList(selectParamList);
        binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvInfo.setAdapter(curveTabAdapter);
        curveTabAdapter.setList(tabParamList);
        curveTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ParamBean paramBean = curveTabAdapter.getData().get(position);
                // Membership and removal depend on ParamBean equality; a tap adds an unselected
                // parameter or removes a selected one.
                if (!selectParamList.contains(paramBean)) {
                    selectParamList.add(paramBean);
                } else {
                    selectParamList.remove(paramBean);
                }
                curveTabAdapter.setSelectParamList(selectParamList);
                chartListItem.setSelectParamList(selectParamList);
                refreshChartData(binding, chartListItem);
                // The chart is redrawn even with nothing selected, and the toast is shown
                // afterwards.
                if (selectParamList.isEmpty()) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
                }
            }
        });
    }

    private void setTimeView(AnalysisItemActualSchedulingBinding binding, ChartListItem listItem) {
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(listItem.getCurTime(), listItem.dateType));
        // The arrow is greyed when either checkOverTime or checkToTime holds; the click handler
        // itself checks only checkOverTime.
        if (ChartUtils.checkOverTime(listItem.getCurTime(), listItem.dateType)
                || ChartUtils.checkToTime(listItem.getCurTime(), listItem.dateType)) {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
    }

    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }

    private void showTimePickDialog(ChartListItem chartListItem, View view) {
        DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType), true, view, new DialogUtil.TimePickerViewCallback() {
            @Override
            public void onConfirmClick(String selectTime) {
                // The picked string is converted to a timestamp at the current granularity and
                // data is refetched; the date label is not updated here.
                chartListItem.setCurTime(ChartUtils.dateToStamp(selectTime, chartListItem.dateType));
                getChartData(chartListItem);
            }
        });
    }

    /**
     * Clears both unit labels and the chart, then shows a no-data message for a null item or an
     * empty series list; otherwise it adds one line per series.
     */
    private void refreshChartData(AnalysisItemActualSchedulingBinding binding, ChartListItem chartListItem) {
        // 清空单位
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");

        lineChartHelper.clearValues();
        if (chartListItem == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartDataBeans = chartListItem.getChartData();
        if (chartDataBeans.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        // Off by default and switched on only when some series is plotted on the right axis.
        lineChartHelper.enableRightYaxis(false);
        // Counts series in order: it picks the default line and fill colours when a series has
        // none (0), and the last showMinusChartLine argument is false only for the first series,
        // so three series use indices 0, 1 and 2.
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
            lineChartHelper.showMinusChartLine(chartDataBean.getxAxis(),
                    chartDataBean.getyAxis(),
                    chartDataBean.getLegendName(),
                    chartDataBean.getUnit(),
                    chartDataBean.getChartColor() == 0 ? ColorsUtil.getChartColorsRes(color) : chartDataBean.getChartColor(),
                    chartDataBean.isLeft(), color != 0);
            lineChartHelper.setChartFillDrawable(color,
                    chartDataBean.getDrawableFadeColor() == 0 ? ColorsUtil.getDrawableFadeColorRes(color) : chartDataBean.getDrawableFadeColor());
            color++;
        }
        lineChartHelper.setMarkerView();
    }
}
