/*
 * Renders the smart-socket power card as a line chart fixed to dateType 0, with a date stepper, a
 * grid of selectable parameters and a range seek bar that limits which x positions are drawn.
 * convert wires the seek bar, picker and arrow handlers, then either draws the item's existing
 * data or asks the shared TabAnalysisViewModel to fetch it. The visible window lives on the item
 * as rangeLeft and rangRight: user drags store it and redraw, every fetch through getChartData
 * zeroes it, and refreshChartData widens a zero or out-of-bounds window to the full data length.
 * Series flagged left or right are plotted against separate Y axes.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemSmartSocketPowerBinding;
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

public class SmartSocketPowerProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    /**
     * Recreated on each convert; refreshChartData draws through whichever helper was created last.
     */
    private LineChartHelper lineChartHelper;

    public SmartSocketPowerProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_smart_socket_power;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ChartListItem chartListItem) {
        final AnalysisItemSmartSocketPowerBinding binding = AnalysisItemSmartSocketPowerBinding.bind(holder.itemView);
        binding.tvChartName.setText(chartListItem.charName);
        // dateType is forced to 0 on every bind, so this card has no period tabs and the picker
        // and arrows always work in that granularity.
        chartListItem.dateType = 0;
        setTimeView(binding, chartListItem);
        lineChartHelper = LineChartHelper.init(context, binding.lineChartPower);
        lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
        // Requests 5 x axis labels without forcing that exact count.
        lineChartHelper.setLabelCount(5, false);
        //range开始
        binding.layoutRange.sbPowerAnalysis.setEnabled(false);
        // The seek bar starts disabled and refreshChartData enables it once there are at least two
        // points; only user drags are acted on, so changes made from code, such as setProgress in
        // refreshChartData, are ignored.
        binding.layoutRange.sbPowerAnalysis.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                if (isFromUser) {
                    // Thumb positions are truncated to ints, e.g. 7.9 becomes 7, and later used
                    // directly as list indices.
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
        ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtil.forwardChartScreenActivity(chartListItem);
            }
        });
        ClickUtils.applySingleDebouncing(holder.getView(R.id.ll_date), view -> {
            // Picking a date converts the chosen string back to a timestamp, redraws the date row
            // and fetches again, which also resets the range window.
            DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType), true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                @Override
                public void onConfirmClick(String dateString) {
                    chartListItem.setCurTime(ChartUtils.dateToStamp(dateString, chartListItem.dateType));
                    setTimeView(binding, chartListItem);
                    getChartData(chartListItem);
                }
            });
        });
        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_left), view -> {
            chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
            setTimeView(binding, chartListItem);
            getChartData(chartListItem);
        });
        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_right), view -> {
            // Only checkOverTime blocks a forward step; setTimeView can show the disabled arrow
            // for checkToTime while taps still go through.
            if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                return;
            }
            chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
            setTimeView(binding, chartListItem);
            getChartData(chartListItem);
        });
        // With chartMultiDataModel present the item's data is drawn and the parameter grid built;
        // otherwise only a request is issued and the loading text stays.
        if (chartListItem.chartMultiDataModel != null) {
            // The selection is replaced by getDefaultParam on every bind, so earlier toggles are
            // not kept across binds.
            chartListItem.setSelectParamList(chartListItem.getDefaultParam());
            refreshChartData(binding, chartListItem);
            List<GroupParamBean> param = chartListItem.getParam();
            List<ParamBean> tabInfoList = new ArrayList<>();
            if (param != null && !param.isEmpty()) {
                for (GroupParamBean item : param) {
                    tabInfoList.addAll(item.getParamList());
                }
            }
            if (!tabInfoList.isEmpty()) {
                for (int i = 0; i < tabInfoList.size(); i++) {
                    // Colours follow the flattened position, e.g. the second parameter gets
                    // getChartColorsRes(1).
                    tabInfoList.get(i).setColorRes(ColorsUtil.getChartColorsRes(i));
                }
            }
            List<ParamBean> selectParamList = chartListItem.getSelectParamList();
            //TAB
            CurveAnalysisTabAdapter curveTabAdapter = new CurveAnalysisTabAdapter();

            curveTabAdapter.setSelectParamList(selectParamList);
            binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.rvInfo.setAdapter(curveTabAdapter);
            curveTabAdapter.setList(tabInfoList);
            curveTabAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    ParamBean paramBean = curveTabAdapter.getData().get(position);
                    // Toggles membership using ParamBean equality, then pushes the mutated list
                    // back to both the adapter and the item before redrawing from held data.
                    if (!selectParamList.contains(paramBean)) {
                        selectParamList.add(paramBean);
                    } else {
                        selectParamList.remove(paramBean);
                    }
                    curveTabAdapter.setSelectParamList(selectParamList);
                    chartListItem.setSelectParamList(selectParamList);
                    refreshChartData(binding, chartListItem);
                    // The empty selection is still drawn; the toast only asks for at least one
                    // parameter.
                    if (selectParamList.isEmpty()) {
                        ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
                    }
                }
            });
        } else {
            getChartData(chartListItem);
        }
    }

    private void setTimeView(AnalysisItemSmartSocketPowerBinding binding, ChartListItem chartListItem) {
        // Hides the date row when dateType is 5 and shows the disabled right arrow image when
        // checkOverTime or checkToTime is true.
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) || ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType)) {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
    }

    private void getChartData(ChartListItem chartListItem) {
        // Zeroing the window before each request makes the next refreshChartData treat it as unset
        // and show the full range of the new data.
        chartListItem.rangeLeft = 0;
        chartListItem.rangRight = 0;
        mViewModel.getChartData(chartListItem);
    }

    private void refreshChartData(AnalysisItemSmartSocketPowerBinding binding, ChartListItem chartListItem) {
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        // The seek bar is disabled and old lines cleared before any early return, so a null item
        // or empty series list leaves only the no-data text.
        binding.layoutRange.sbPowerAnalysis.setEnabled(false);
        lineChartHelper.clearValues();
        if (chartListItem == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartData = chartListItem.getChartData();
        if (chartData.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<String> xTitles = chartData.get(0).getxAxis();
        // The seek bar spans one step per x label of the first series, with 100 used only when
        // there are no labels; 24 labels give a range of 0 to 24 with step 1, and a single label
        // gives 0 to 1 with step 0.1.
        int rangeLen = 100;
        if (xTitles.size() > 0) {
            rangeLen = xTitles.size();
        }
        //设置范围的开始坐标值、最大坐标值和每段的步长值，默认0-100，步长值为1
        binding.layoutRange.sbPowerAnalysis.setRange(0, rangeLen, rangeLen > 1 ? 1 : (float) 0.1);
        //最多到多少个刻度
        binding.layoutRange.sbPowerAnalysis.setSteps(rangeLen);
        //范围未设置或超出数据长度时 重置为全部范围
        if ((chartListItem.rangeLeft == 0 && chartListItem.rangRight == 0) || (chartListItem.rangRight > rangeLen || chartListItem.rangeLeft > rangeLen)) {
            // Example: a stored window of 10 to 30 exceeds 24 labels, so it is reset to 0 to 24.
            chartListItem.rangeLeft = 0;
            chartListItem.rangRight = rangeLen;
        }
        binding.layoutRange.sbPowerAnalysis.setProgress(chartListItem.rangeLeft, chartListItem.rangRight);
        // The end labels show the first and last x titles of the whole series, not of the selected
        // window.
        binding.layoutRange.tvStart.setText(xTitles.get(0));
        binding.layoutRange.tvEnd.setText(xTitles.get(xTitles.size() - 1));
        binding.layoutRange.sbPowerAnalysis.setStepsAutoBonding(true);
        // A single point has no range to narrow, so the bar stays disabled.
        binding.layoutRange.sbPowerAnalysis.setEnabled(xTitles.size() > 1);
        //右侧Y轴
        lineChartHelper.enableRightYaxis(false);
        // The right Y axis starts off and is turned on by any series not flagged left; each unit
        // label ends up with the unit of the last series on its side.
        int colorIndex = 0;
        for (ChartDataBean dataBean : chartData) {
            if (dataBean.isLeft()) {
                binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), dataBean.getUnit()));
            } else {
                binding.tvRightUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), dataBean.getUnit()));
                lineChartHelper.enableRightYaxis(true);
            }
            List<String> xTitleList = new ArrayList<>();
            List<Float> floatList = new ArrayList<>();
            // Half-open slice from rangeLeft up to rangRight: a window of 0 to 24 takes indices 0
            // to 23, so every series needs at least rangRight y values.
            for (int start = chartListItem.rangeLeft; start < chartListItem.rangRight; start++) {
                xTitleList.add(xTitles.get(start));
                //Y轴有左右之分
                floatList.add(dataBean.getyAxis().get(start));
            }
            // colorIndex gives each series its own palette colour and fade fill in series order,
            // and the last argument is false only for the first series.
            lineChartHelper.showMinusChartLine(xTitleList, floatList, dataBean.getLegendName(), dataBean.getUnit(), ColorsUtil.getChartColorsRes(colorIndex), dataBean.isLeft(), colorIndex != 0);
            lineChartHelper.setChartFillDrawable(colorIndex, ColorsUtil.getDrawableFadeColorRes(colorIndex));
            colorIndex++;
        }
        // The marker is set once, after all lines have been added.
        lineChartHelper.setMarkerView();
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_SMART_POWER_ANALYSIS;
    }
}
