/*
 * Binds one energy-analysis bar-chart row of a multi-type RecyclerView: it builds the chart, the
 * date arrows, the filter dialog, the legend list and a range slider that trims the x axis. Dates
 * always use date type 0. Actions that change the time or the fetch parameters call
 * getEnergyAnalysisData, which resets the stored range and asks the view model for new data.
 * Actions that only change the view (dragging the slider, picking series) call refreshChartData,
 * which redraws from the data already held on the ChartListItem. The chart helper and legend
 * adapter sit in fields shared by every row this provider binds.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemEnergyAnalysisBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.analysis.widget.EnergyAnalysisFilterDialog;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.LegendNameBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 能源分析
 */
public class EnergyAnalysisProvider extends BaseItemProvider<ChartListItem> {

    /**
     * Receives every fetch request made by this provider, through getEnergyAnalysisData.
     */
    private final TabAnalysisViewModel mViewModel;
    /**
     * Replaced on each convert and again inside refreshChartData, so it holds the helper for
     * whichever row was bound or drawn last; refreshChartData clears and shows the empty state
     * through it before creating a fresh helper for the row it draws.
     */
    private BarChartHelper barChartHelper;
    /**
     * Recreated on each convert; refreshChartData fills it with the legend of the row being drawn.
     */
    private TagNameAdapter tagNameAdapter;

    public EnergyAnalysisProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_energy_analysis;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem chartListItem) {
        // The item view is recycled, so the binding and every listener below are rebuilt on each
        // bind to point at the current item.
        AnalysisItemEnergyAnalysisBinding binding = AnalysisItemEnergyAnalysisBinding.bind(helper.itemView);
        try {
            binding.tvChartName.setText(chartListItem.charName);
            barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
            barChartHelper.chartNoData(getContext().getString(R.string.brvah_loading));
            // Stays disabled until refreshChartData knows how many x points exist.
            binding.layoutRange.sbPowerAnalysis.setEnabled(false);
            binding.layoutRange.sbPowerAnalysis.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // setProgress in refreshChartData also fires this callback; ignoring non-user
                    // changes stops that from causing another redraw.
                    if (isFromUser) {
                        // Float slider values are truncated, e.g. 5.7 becomes 5; rangRight is
                        // exclusive in refreshChartData.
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

            setTimeView(binding, chartListItem);
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteUtil.forwardChartScreenActivity(chartListItem);
                }
            });
            // A picked date replaces the item time and triggers a new fetch, which also resets the
            // range.
            ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), v -> {
                DialogUtil.showDatePickerDialog(getContext(), chartListItem.getCurTime(), time -> {
                    chartListItem.setCurTime(time);
                    getEnergyAnalysisData(chartListItem);
                });
            });

            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), v -> {
                // Steps the time back by ChartUtils.subtractTime for date type 0; no lower bound
                // is checked.
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), 0));
                getEnergyAnalysisData(chartListItem);
            });
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), v -> {
                // Tests the time one step ahead, so the click is dropped when that step would pass
                // the limit checkOverTime enforces.
                if (ChartUtils.checkOverTime(ChartUtils.plusTime(chartListItem.getCurTime(), 0), 0))
                    return;
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), 0));
                getEnergyAnalysisData(chartListItem);
            });
            // The dialog starts from the item's current parameters, time step and hour window.
            ClickUtils.applySingleDebouncing(binding.layoutDate.rlParam, v -> {
                new EnergyAnalysisFilterDialog(getContext())
                        .setParamsData(chartListItem.getParam(), chartListItem.getSelectParamList())
                        .setTimeStepData(chartListItem.getTimeStepData())
                        .setHourBegin(chartListItem.getHourBeginStr())
                        .setHourEnd(chartListItem.getHourEndStr())
                        .setOnCheckedChangeListener(new EnergyAnalysisFilterDialog.OnCheckedChangeListener() {
                            // Only the selected series change, so the held data is redrawn without
                            // a fetch.
                            @Override
                            public void onSelect(List<ParamBean> dataList) {
                                chartListItem.setSelectParamList(dataList);
                                refreshChartData(binding, chartListItem);
                            }

                            // The time step and hour window change the query itself, so the item
                            // is updated and fresh data is requested.
                            @Override
                            public void onRefresh(String timeStepIndex, String hourBegin, String hourEnd, List<ParamBean> dataList) {
                                chartListItem.setSelectParamList(dataList);
                                chartListItem.timeStep = timeStepIndex;
                                chartListItem.hourBegin = hourBegin;
                                chartListItem.hourEnd = hourEnd;
                                getEnergyAnalysisData(chartListItem);
                            }
                        }).show();
            });

            // Toggles the legend list; the icon shows unfold when the list is collapsed and fold
            // when it is expanded.
            ClickUtils.applySingleDebouncing(binding.layoutTag.llTagName, v -> {
                boolean isExpand = binding.layoutTag.recyclerViewTag.getVisibility() == View.VISIBLE;
                binding.layoutTag.recyclerViewTag.setVisibility(isExpand ? View.GONE : View.VISIBLE);
                binding.layoutTag.ivTag.setImageResource(isExpand ? R.mipmap.common_ic_unfold : R.mipmap.common_ic_fold);
            });
            tagNameAdapter = new TagNameAdapter();
            binding.layoutTag.recyclerViewTag.setHasFixedSize(true);
            // Chinese text uses a fixed three-column grid; other languages use a flexbox that
            // wraps legend names of varying width.
            binding.layoutTag.recyclerViewTag.setLayoutManager(
                    EnvironmentUtils.isChineseLanguage() ?
                            new GridLayoutManager(context, 3) :
                            new FlexboxLayoutManager(context)
            );
            binding.layoutTag.recyclerViewTag.setAdapter(tagNameAdapter);
            // A row with no data model yet triggers a fetch; a rebound row that already has data
            // is drawn straight away.
            if (chartListItem.chartMultiDataModel == null) {
                getEnergyAnalysisData(chartListItem);
            } else {
                refreshChartData(binding, chartListItem);
            }
        } catch (Exception e) {
            // Any failure is only logged, and the row keeps whatever it already shows.
            AppLog.e(e.toString());
        }

    }

    /**
     * Shows the date row for date type 0 and picks the right-arrow icon based on the next time
     * step.
     */
    private void setTimeView(AnalysisItemEnergyAnalysisBinding binding, ChartListItem bean) {
        binding.layoutDate.llDateRoot.setVisibility(View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(bean.getCurTime(), 0));
        // The plain arrow icon is used when one step ahead is over the limit or matches
        // checkToTime; otherwise the deep icon is used.
        binding.layoutDate.ivRight.setImageResource(ChartUtils.checkOverTime(ChartUtils.plusTime(bean.getCurTime(), 0), 0)
                || ChartUtils.checkToTime(ChartUtils.plusTime(bean.getCurTime(), 0), 0) ?
                R.drawable.common_icon_page_right : R.drawable.common_icon_page_right_deep
        );
    }

    /**
     * Zeroing both ends tells refreshChartData to show the full x range of the new data.
     */
    private void getEnergyAnalysisData(ChartListItem chartListItem) {
        chartListItem.rangeLeft = 0;
        chartListItem.rangRight = 0;
        mViewModel.getChartData(chartListItem);
    }

    /**
     * Redraws the row from the item's held series: it sizes the slider, clamps the stored range,
     * fills the legend, then draws either one bar series or grouped bars for several.
     */
    private void refreshChartData(AnalysisItemEnergyAnalysisBinding binding, ChartListItem bean) {
        binding.tvUnit.setText("");
        binding.layoutRange.sbPowerAnalysis.setEnabled(false);
        // Clears through the shared field before this row's own helper is created below.
        barChartHelper.clearValues();
        if (bean == null) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartDataBeans = bean.getChartData();
        if (chartDataBeans.isEmpty()) {
            barChartHelper.chartNoData(context.getString(R.string.common_no_data));
            return;
        }
        List<String> xValue = chartDataBeans.get(0).getxAxis();
        // With no x labels the slider still gets a range of 100.
        int pointCount = xValue.size() > 0 ? xValue.size() : 100;
        binding.layoutRange.sbPowerAnalysis.setRange(
                0, pointCount, pointCount > 1 ? 1 : 0.1f);
        binding.layoutRange.sbPowerAnalysis.setSteps(pointCount);
        // An unset range (0,0) or one past the data is widened to everything. For example, with 24
        // points, (0,0) becomes (0,24); (6,30) also becomes (0,24).
        if (bean.rangeLeft == 0 && bean.rangRight == 0 || bean.rangRight > pointCount || bean.rangeLeft > pointCount) {
            bean.rangeLeft = 0;
            bean.rangRight = pointCount;
        }
        binding.layoutRange.sbPowerAnalysis.setProgress(bean.rangeLeft, bean.rangRight);
        binding.layoutRange.tvStart.setText(xValue.get(0));
        binding.layoutRange.tvEnd.setText(xValue.get(xValue.size() - 1));

        binding.layoutRange.sbPowerAnalysis.setStepsAutoBonding(true);
        // A single point leaves nothing to trim, so the slider stays disabled.
        binding.layoutRange.sbPowerAnalysis.setEnabled(xValue.size() > 1);

        List<LegendNameBean> legendNameBeans = new ArrayList<>();
        for (int index = 0; index < chartDataBeans.size(); index++) {
            // Series index selects the colour, so legend entry i matches bar colour i.
            LegendNameBean legendNameBean = new LegendNameBean(ColorsUtil.getChartColorsRes(index), chartDataBeans.get(index).getLegendName());
            legendNameBeans.add(legendNameBean);

        }
        if (tagNameAdapter != null) {
            tagNameAdapter.setList(legendNameBeans);
        }
        // One series draws plain bars with that series' tag name; several series draw grouped bars
        // with a legend.
        if (chartDataBeans.size() == 1) {
            List<String> xAxis = new ArrayList<>();
            List<Float> yAxis = new ArrayList<>();
            // The right end is exclusive. For example, a range of (6,18) draws points 6 to 17,
            // which is 12 bars.
            for (int i = bean.rangeLeft; i < bean.rangRight; i++) {
                xAxis.add(chartDataBeans.get(0).getxAxis().get(i));
                yAxis.add(chartDataBeans.get(0).getyAxis().get(i));
            }
            // A fresh helper is bound to this row's chart view before drawing.
            barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
            barChartHelper.showSingleBar(xAxis, yAxis, ContextCompat.getColor(context, ColorsUtil.getChartColorsRes(0)),
                    chartDataBeans.get(0).getTagName(), chartDataBeans.get(0).getUnit());

        } else {
            List<String> xAxis = new ArrayList<>();
            List<List<Float>> yAxis = new ArrayList<>();
            // Every series' y list must reach index rangRight-1, because x labels come only from
            // the first series.
            for (int i = bean.rangeLeft; i < bean.rangRight; i++) {
                xAxis.add(chartDataBeans.get(0).getxAxis().get(i));
                List<Float> value = new ArrayList<>();
                for (int j = 0; j < chartDataBeans.size(); j++) {
                    value.add(chartDataBeans.get(j).getyAxis().get(i));
                }
                yAxis.add(value);
            }
            barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
            barChartHelper.showMultiBar(xAxis, yAxis, legendNameBeans,
                    chartDataBeans.get(0).getUnit(), "",false);
        }

        // The label takes its unit from the first series only.
        binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartDataBeans.get(0).getUnit()));
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_ENERGY_STATISTICS;
    }
}
