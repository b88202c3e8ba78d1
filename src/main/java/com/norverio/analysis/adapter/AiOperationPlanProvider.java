/*
 * Binds a chart row that draws one or more line series on a shared chart. A date bar lets the user
 * step or pick the period, and a three-column grid of parameter tabs toggles which series are
 * selected. Each date change updates the item's current time and asks the view model for new data.
 * If the item has no chartMultiDataModel, binding only sends that request. If it has one, the
 * default selection is restored, the chart is drawn and the tab grid is rebuilt. All drawing goes
 * through the lineChartHelper field, which every convert call replaces.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemOperationPlanBinding;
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

public class AiOperationPlanProvider extends BaseChartItemProvider {

    /**
     * Shared view model: it supplies plantUid for the usage screen and makes every data request
     * from this row.
     */
    private final TabAnalysisViewModel mViewModel;
    /**
     * Replaced on each convert call, so refreshChartData always draws on the chart of the most
     * recently bound row, even when a tab click on an earlier bound row triggers it.
     */
    private LineChartHelper lineChartHelper;

    public AiOperationPlanProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_AI_OPERATION_PLAN;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_operation_plan;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem chartListItem) {
        AnalysisItemOperationPlanBinding binding = AnalysisItemOperationPlanBinding.bind(holder.itemView);
        binding.tvChartName.setText(chartListItem.charName);
        // Sets the item's date type to 0 on every bind, before the date label, picker and arrow
        // steps read it, so any other stored value is overwritten.
        chartListItem.dateType = 0;
        setTimeView(binding, chartListItem);
        // The chart starts in its no-data state with a loading message, and keeps it if the early
        // return below is taken.
        lineChartHelper = LineChartHelper.init(context, binding.lineChartPower);
        lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
        ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtil.forwardChartScreenActivity(chartListItem);
            }
        });
        // Opens the usage list for this plant, using the view model's plantUid, and for the item's
        // deviceSn.
        ClickUtils.applySingleDebouncing(holder.getView(R.id.tv_usage), v -> {
            RouteUtil.forwardUsageElectricityList(mViewModel.plantUid, chartListItem.deviceSn);
        });

        ClickUtils.applySingleDebouncing(holder.getView(R.id.ll_date), v -> {
            DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType)
                    , true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                @Override
                public void onConfirmClick(String timestamp) {
                    // The picker returns a formatted string; dateToStamp turns it back into a time
                    // using the same date type before the fetch.
                    chartListItem.setCurTime(ChartUtils.dateToStamp(timestamp, chartListItem.dateType));
                    getChartData(chartListItem);
                }
            });
        });

        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_left), v -> {
            chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
            getChartData(chartListItem);
        });

        ClickUtils.applySingleDebouncing(holder.getView(R.id.iv_right), v -> {
            // A forward step is refused only when checkOverTime holds; setTimeView also greys the
            // arrow when checkToTime holds, but a tap in that state still advances.
            if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                return;
            }
            chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
            getChartData(chartListItem);
        });


        // Without loaded data the row only requests it and returns, leaving the loading message
        // and no tab grid.
        if (chartListItem.chartMultiDataModel == null) {
            getChartData(chartListItem);
            return;
        }

        // Every bind resets the selection to the item's defaults, so toggles made before the row
        // was rebound are dropped.
        chartListItem.setSelectParamList(chartListItem.getDefaultParam());
        refreshChartData(binding, chartListItem);

        // Parameters from all groups are flattened into one list and coloured by flat position;
        // with groups of 2 and 3 params, the first param of the second group gets colour index 2.
        List<GroupParamBean> groupParamList = chartListItem.getParam();
        List<ParamBean> paramList = new ArrayList<>();
        if (groupParamList != null && !groupParamList.isEmpty()) {
            for (GroupParamBean groupParamBean : groupParamList) {
                paramList.addAll(groupParamBean.getParamList());
            }
        }

        if (!paramList.isEmpty()) {
            for (int i = 0; i < paramList.size(); i++) {
                paramList.get(i).setColorRes(ColorsUtil.getChartColorsRes(i));
            }
        }

        List<ParamBean> selectParamList = chartListItem.getSelectParamList();
        CurveAnalysisTabAdapter curveTabAdapter = new CurveAnalysisTabAdapter();
        curveTabAdapter.setSelectParamList(selectParamList);
        binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvInfo.setAdapter(curveTabAdapter);
        curveTabAdapter.setList(paramList);
        // A tap toggles that param in the selection list, which is changed in place and then given
        // back to both the adapter and the item before redrawing; an empty selection still redraws
        // and also shows a prompt toast.
        curveTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                ParamBean paramBean = curveTabAdapter.getData().get(i);
                if (!selectParamList.contains(paramBean)) {
                    selectParamList.add(paramBean);
                } else {
                    selectParamList.remove(paramBean);
                }
                curveTabAdapter.setSelectParamList(selectParamList);
                chartListItem.setSelectParamList(selectParamList);
                refreshChartData(binding, chartListItem);
                if (selectParamList.isEmpty()) {
                    ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
                }
            }
        });

    }

    /**
     * Writes the period label and greys the right arrow when checkOverTime or checkToTime is true
     * for the current time.
     */
    private void setTimeView(AnalysisItemOperationPlanBinding binding, ChartListItem chartListItem) {
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) || ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType)) {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
    }

    /**
     * Only asks the view model to load data for this item; nothing is redrawn here.
     */
    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }


    /**
     * Units and old series are cleared first, so a null item or an empty data list leaves just the
     * no-data message.
     */
    private void refreshChartData(AnalysisItemOperationPlanBinding binding, ChartListItem listItem) {
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        lineChartHelper.clearValues();
        if (listItem == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }

        List<ChartDataBean> list = listItem.getChartData();

        if (list.isEmpty()) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }

        // The right axis starts disabled and is turned on by any series not on the left; with
        // series left, right, left it is enabled, and the left unit label ends up showing the
        // third series' unit because each left series overwrites it.
        lineChartHelper.enableRightYaxis(false);

        for (int i = 0; i < list.size(); i++) {

            ChartDataBean dataBean = list.get(i);
            if (dataBean.isLeft()) {
                binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), dataBean.getUnit()));
            } else {
                binding.tvRightUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), dataBean.getUnit()));
                lineChartHelper.enableRightYaxis(true);
            }
            // A non-zero colour on the bean takes priority over the palette colour for index i;
            // the last argument is false only for the first series.
            lineChartHelper.showMinusChartLine(dataBean.getxAxis(),
                    dataBean.getyAxis(),
                    dataBean.getLegendName(),
                    dataBean.getUnit(),
                    dataBean.getChartColor() != 0 ? dataBean.getChartColor() : ColorsUtil.getChartColorsRes(i),
                    dataBean.isLeft(), i != 0);

            // The fill follows the same rule: the bean's fade colour if non-zero, otherwise the
            // palette entry for the same index.
            lineChartHelper.setChartFillDrawable(i, dataBean.getDrawableFadeColor() != 0 ? dataBean.getDrawableFadeColor() :
                    ColorsUtil.getDrawableFadeColorRes(i));
        }

        // The marker view is set once, after all series are added.
        lineChartHelper.setMarkerView();
    }

}
