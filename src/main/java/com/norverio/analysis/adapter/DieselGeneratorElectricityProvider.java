/*
 * Renders one chart row of an analysis list, showing electricity figures as a line chart for the
 * day view or as a grouped bar chart for the month and year views. convert wires the period tabs,
 * date navigation, full-screen button, range slider and parameter grid. It then either asks the
 * view model for data, while the charts show a loading message, or draws the data the item already
 * holds. The item is the shared state: its dateType, current time, range window and selected
 * parameters are read and written by every handler, and each change leads to setTimeView,
 * getChartData or refreshChartData.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisDieselGeneratorElectricityBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.GroupParamBean;
import com.norverio.common.data.analysis.LegendNameBean;
import com.norverio.common.data.analysis.ParamBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.BarChartHelper;
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 柴发电量分析
 */
public class DieselGeneratorElectricityProvider extends BaseChartItemProvider {
    /**
     * Source of chart data; getChartData hands the whole item to it.
     */
    private final TabAnalysisViewModel mViewModel;
    /**
     * Reassigned on every convert call, so it and the chart helpers hold the views of the row
     * bound most recently; the listeners and refresh methods read these fields when they run.
     */
    private AnalysisDieselGeneratorElectricityBinding binding;
    private BarChartHelper barChartHelper;
    private LineChartHelper lineChartHelper;
    private TagNameAdapter tagNameAdapter;

    public DieselGeneratorElectricityProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_diesel_generator_electricity;
    }

    @Override
    public void convert(BaseViewHolder helper, final ChartListItem chartListItem) {
        // Binding is rebuilt from the recycled item view on each bind, then the helpers below are
        // created fresh for it.
        binding = AnalysisDieselGeneratorElectricityBinding.bind(helper.itemView);
        try {
            binding.tvChartName.setText(chartListItem.charName);
            // Tabs come first because selecting a tab can change dateType and request data before
            // the rest of the row is set up.
            initTab(chartListItem, binding.tabLayout);
            setTimeView(binding, chartListItem);
            lineChartHelper = LineChartHelper.init(context, binding.lineChart);
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_loading));
            lineChartHelper.setLabelCount(5, false);
            barChartHelper = BarChartHelper.init(getContext(), binding.barChart);
            barChartHelper.chartNoData(getContext().getString(R.string.common_loading));
            // The slider stays off until refreshLintChartData knows how many x points exist.
            binding.layoutRange.sbPowerAnalysis.setEnabled(false);
            binding.layoutRange.sbPowerAnalysis.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // Progress set by code is ignored here, so setProgress during a refresh does
                    // not trigger another refresh.
                    if (isFromUser) {
                        // Slider values are truncated to x indices for the half-open window
                        // [rangeLeft, rangRight); for example, 2.0 and 5.0 show points 2, 3 and 4.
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
            //横屏展示
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, v -> {
                // Opens the landscape screen with this same item.
                RouteUtil.forwardChartScreenActivity(chartListItem);
            });
            //查询时间
            ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), v -> {
                // The picker opens on the item's current time; on confirm the chosen date is
                // stored as a stamp, the label is updated and data is fetched again.
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType), true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                    @Override
                    public void onConfirmClick(String date) {
                        chartListItem.setCurTime(ChartUtils.dateToStamp(date, chartListItem.dateType));
                        setTimeView(binding, chartListItem);
                        getChartData(chartListItem);
                    }
                });
            });
            //左移动
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), v -> {
                // Stepping back one period has no lower limit here.
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            //右移动
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), v -> {
                // Moving forward is refused once ChartUtils.checkOverTime reports the current time
                // at or past its limit.
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                    return;
                }
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });

            // With no loaded model, only a fetch is started and both charts keep the loading
            // placeholder.
            if (chartListItem.chartMultiDataModel == null) {
                getChartData(chartListItem);
            } else {
                // The selection is reset to the defaults on every bind, so toggles made before the
                // row was rebound are dropped.
                chartListItem.setSelectParamList(chartListItem.getDefaultParam());
                refreshChartData(binding, chartListItem);
                //获取所有的参数
                List<GroupParamBean> param = chartListItem.getParam();
                List<ParamBean> allParamBean = new ArrayList<>();
                if (param != null && !param.isEmpty()) {
                    for (GroupParamBean groupParamBean : param) {
                        allParamBean.addAll(groupParamBean.getParamList());
                    }
                }
                if (!allParamBean.isEmpty()) {
                    for (int i = 0; i < allParamBean.size(); i++) {
                        // Colours follow the index in the flattened list, so the third parameter
                        // overall gets colour 2 whatever its group.
                        allParamBean.get(i).setColorRes(ColorsUtil.getChartColorsRes(i));
                    }
                }
                // This single list object is shared by the adapter, the item and the click handler
                // below, which changes it in place.
                List<ParamBean> selectParamList = chartListItem.getSelectParamList();
                CurveAnalysisTabAdapter curveTabAdapter = new CurveAnalysisTabAdapter();
                curveTabAdapter.setSelectParamList(selectParamList);
                // The parameter chips are laid out three per row.
                binding.rvInfo.setLayoutManager(new GridLayoutManager(getContext(), 3));
                binding.rvInfo.setAdapter(curveTabAdapter);
                curveTabAdapter.setList(allParamBean);
                curveTabAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        ParamBean click = curveTabAdapter.getData().get(position);
                        // Clicking toggles membership: a parameter is added if absent and removed
                        // if present, using ParamBean equality.
                        if (!selectParamList.contains(click)) {
                            selectParamList.add(click);
                        } else {
                            selectParamList.remove(click);
                        }
                        curveTabAdapter.setSelectParamList(selectParamList);
                        chartListItem.setSelectParamList(selectParamList);
                        // Redraws from the item's stored chart data; no new request is made.
                        refreshChartData(binding, chartListItem);
                        // An empty selection is kept, and the user is only prompted to pick a
                        // parameter.
                        if (selectParamList.isEmpty()) {
                            ToastUtils.showShort(getContext().getString(R.string.common_please_select_param));
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while binding is logged and the row is left as far as it got.
            AppLog.e(e.toString());
        }
    }

    /**
     * Date bar is hidden for dateType 5; the right arrow shows its disabled icon when either
     * checkOverTime or checkToTime holds for the current time.
     */
    private void setTimeView(AnalysisDieselGeneratorElectricityBinding binding, ChartListItem chartListItem) {
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) || ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType)) {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_unable_right);
        } else {
            binding.layoutDate.ivRight.setImageResource(R.mipmap.common_icon_date_right);
        }
    }

    /**
     * Turns series-major data into x-major groups: two series with three y values each give three
     * groups of two bars. Every series needs at least as many y values as the first series has x
     * labels.
     */
    private void refreshBarChartData(AnalysisDieselGeneratorElectricityBinding binding, ChartListItem chartListItem) {
        // Units are cleared first so an empty or null item does not keep the previous units.
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
        barChartHelper.clearValues();
        if (chartListItem == null) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartData = chartListItem.getChartData();
        if (chartData.isEmpty()) {
            barChartHelper.chartNoData(context.getString(R.string.common_no_data));
            return;
        }
        List<String> xList = chartData.get(0).getxAxis();
        List<List<Float>> barValue = new ArrayList<>();
        List<LegendNameBean> legends = new ArrayList<>();
        for (int i = 0; i < xList.size(); i++) {
            List<Float> value = new ArrayList<>();
            for (int j = 0; j < chartData.size(); j++) {
                value.add(chartData.get(j).getyAxis().get(i));
            }
            barValue.add(value);
        }
        for (int i = 0; i < chartData.size(); i++) {
            legends.add(new LegendNameBean(ColorsUtil.getChartColorsRes(i), chartData.get(i).getLegendName()));
        }
        // The first series' unit is used for the whole bar chart and its label.
        barChartHelper.showMultiBar(xList, barValue, legends, chartData.get(0).getUnit());
        binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartData.get(0).getUnit()));
    }

    /**
     * Draws only the points inside the item's range window and syncs the slider to it.
     */
    private void refreshLintChartData(AnalysisDieselGeneratorElectricityBinding binding, ChartListItem chartListItem) {
        binding.tvLeftUnit.setText("");
        binding.tvRightUnit.setText("");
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
        List<String> xList = chartData.get(0).getxAxis();
        // maxX is the number of x labels, with 100 used only when there are none.
        int maxX = 100;
        if (xList.size() > 0) {
            maxX = xList.size();
        }
        // Whole steps are used when there are two or more points.
        binding.layoutRange.sbPowerAnalysis.setRange(0, maxX, maxX > 1 ? 1 : 0.1f);
        binding.layoutRange.sbPowerAnalysis.setSteps(maxX);
        // A window that is unset (both 0) or reaches past the data is reset to all points; with 24
        // points a stored 0 to 30 becomes 0 to 24.
        if ((chartListItem.rangeLeft == 0 && chartListItem.rangRight == 0) || chartListItem.rangRight > maxX || chartListItem.rangeLeft > maxX) {
            chartListItem.rangeLeft = 0;
            chartListItem.rangRight = maxX;
        }
        binding.layoutRange.sbPowerAnalysis.setProgress(chartListItem.rangeLeft, chartListItem.rangRight);
        binding.layoutRange.tvStart.setText(xList.get(0));
        binding.layoutRange.tvEnd.setText(xList.get(xList.size() - 1));
        binding.layoutRange.sbPowerAnalysis.setStepsAutoBonding(true);
        // Dragging is only possible with at least two points.
        binding.layoutRange.sbPowerAnalysis.setEnabled(xList.size() > 1);

        // The right axis stays off unless a series below is not on the left axis; that series'
        // unit then fills the right label.
        lineChartHelper.enableRightYaxis(false);
        int i = 0;
        for (ChartDataBean chartDatum : chartData) {
            if (chartDatum.isLeft()) {
                binding.tvLeftUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartDatum.getUnit()));
            } else {
                binding.tvRightUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartDatum.getUnit()));
                lineChartHelper.enableRightYaxis(true);
            }
            List<String> chartKeyValue = new ArrayList<>();
            List<Float> chartValue = new ArrayList<>();
            // Points run from rangeLeft up to but not including rangRight, so rangRight equal to
            // maxX ends at the last index.
            for (int x = chartListItem.rangeLeft; x < chartListItem.rangRight; x++) {
                chartKeyValue.add(xList.get(x));
                Float y = chartDatum.getyAxis().get(x);
                chartValue.add(y);
            }
            // Series index i picks both the line colour here and the fill drawable below, and the
            // last flag is false only for the first series.
            lineChartHelper.showMinusChartLine(chartKeyValue, chartValue, chartDatum.getLegendName(), chartDatum.getUnit(), ColorsUtil.getChartColorsRes(i), chartDatum.isLeft(), i != 0);
            lineChartHelper.setChartFillDrawable(i, ColorsUtil.getDrawableFadeColorRes(i));
            i++;
        }
        lineChartHelper.setMarkerView();
    }

    //刷新chart图表数据
    private void refreshChartData(AnalysisDieselGeneratorElectricityBinding binding, ChartListItem chartListItem) {
        // dateType 0, the day tab, uses the line chart and range slider; every other type uses the
        // bar chart.
        if (chartListItem.dateType == 0) {
            binding.layoutRange.getRoot().setVisibility(View.VISIBLE);
            binding.lineChart.setVisibility(View.VISIBLE);
            binding.barChart.setVisibility(View.GONE);
            refreshLintChartData(binding, chartListItem);
        } else {
            binding.layoutRange.getRoot().setVisibility(View.GONE);
            binding.lineChart.setVisibility(View.GONE);
            binding.barChart.setVisibility(View.VISIBLE);
            refreshBarChartData(binding, chartListItem);
        }
    }

    //类型
    private List<ChartTabBean> getTabList() {
        // Tab values are 0, 1 and 3; value 2 is not offered.
        List<ChartTabBean> tabBeans = new ArrayList<>();
        tabBeans.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        tabBeans.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        tabBeans.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        return tabBeans;
    }

    //初始化tab
    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList();
        // Tabs are built only when the layout has none, so a recycled row keeps its existing tabs.
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean bean : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, bean.getTabName(), false);
            }
        }


        // Old listeners are removed so rebinding does not stack handlers from earlier items.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
                // Tab position indexes the same list the tabs were built from, so positions 0, 1
                // and 2 map to values 0, 1 and 3.
                chartListItem.dateType = list.get(tab.getPosition()).getValue();
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
            }
        });
        // -1 means no period chosen yet, so the first tab (day) is used.
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            // If dateType matches no tab, such as 5, no tab is selected here.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    return;
                }
            }
        }
    }

    private void getChartData(ChartListItem chartListItem) {
        // All loading goes through the view model with the item itself.
        mViewModel.getChartData(chartListItem);
    }


    @Override
    public int getItemViewType() {
        // Ties this provider to the list's diesel electricity row type.
        return ChartListItem.TYPE_DIESEL_ELECTRICITY;
    }
}
