/*
 * Shows one analysis list item as a cost savings bar chart with month/year tabs, a date navigator,
 * a collapsible legend and a full-screen button. convert binds the row, selects a tab, puts the
 * chart in a loading state and wires handlers. Those handlers store a new time or dateType on the
 * ChartListItem and ask the view model for data. When the item already holds chartMultiDataModel,
 * refreshChartData draws it instead. One series is drawn as a single bar set; several series are
 * regrouped per x position and drawn as grouped bars.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemCostSavingBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.analysis.LegendNameBean;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.widget.mpchart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

public class CostSavingProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    private TagNameAdapter tagNameAdapter;
    private BarChartHelper barChartHelper;
    /**
     * Belongs to the provider, not to an item, so only the first convert that gets past the setup
     * calls on this instance shifts its item's time.
     */
    private boolean isFirst;

    public CostSavingProvider(TabAnalysisViewModel viewModel) {
        this.mViewModel = viewModel;
        this.isFirst = true;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_COST_SAVING_STATISTICS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_cost_saving;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem chartListItem) {
        AnalysisItemCostSavingBinding binding = AnalysisItemCostSavingBinding.bind(helper.itemView);
        try {
            //标题
            binding.tvChartName.setText(chartListItem.charName);
            binding.layoutDate.rlParam.setVisibility(View.GONE);
            //tab
            initTab(chartListItem, binding.tabLayout);

            barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
            barChartHelper.chartNoData(getContext().getString(R.string.brvah_loading));
            if (isFirst) {
                //第一次进入时调整起始时间
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), 0));
            }
            // Cleared after the first bind; if an earlier line threw, the flag stays true and the
            // next bind shifts instead.
            isFirst = false;
            // The date row is only redrawn here. The handlers below change the time and request
            // data without calling it, so the label and arrow update on the next convert.
            setTimeView(binding, chartListItem);
            //大屏
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.forwardChartScreenActivity(chartListItem);
                }
            });
            //点击时间
            ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), v -> {
                // The picker returns epoch milliseconds, which are stored unchanged.
                DialogUtil.showDatePickerDialog(getContext(), chartListItem.getCurTime(), timeMillis -> {
                    chartListItem.setCurTime(timeMillis);
                    getCostStatisticsData(chartListItem);
                });
            });
            //往前退
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), v -> {
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
                getCostStatisticsData(chartListItem);
            });
            //往后进
            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), v -> {
                // The limit is checked on the time shifted by plusTime with type 0, not on the
                // current time; setTimeView uses the same shifted time to pick the arrow icon.
                if (ChartUtils.checkOverTime(ChartUtils.plusTime(chartListItem.getCurTime(), 0), chartListItem.dateType)) {
                    return;
                }
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
                getCostStatisticsData(chartListItem);
            });
            //tag切换
            ClickUtils.applySingleDebouncing(binding.layoutTag.llTagName, view -> {
                // A visible list means expanded, so one tap collapses it and swaps the icon; the
                // next tap reverses both.
                boolean isExpanded = binding.layoutTag.recyclerViewTag.getVisibility() == View.VISIBLE;
                binding.layoutTag.recyclerViewTag.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
                binding.layoutTag.ivTag.setImageResource(isExpanded ? R.mipmap.common_ic_unfold : R.mipmap.common_ic_fold);
            });
            tagNameAdapter = new TagNameAdapter();
            binding.layoutTag.recyclerViewTag.setHasFixedSize(true);
            binding.layoutTag.recyclerViewTag.setLayoutManager(EnvironmentUtils.isChineseLanguage() ? new GridLayoutManager(context, 2) : new FlexboxLayoutManager(context));
            binding.layoutTag.recyclerViewTag.setAdapter(tagNameAdapter);
            // A null model means nothing has been loaded yet, so data is requested; otherwise the
            // cached data is drawn.
            if (chartListItem.chartMultiDataModel == null) {
                getCostStatisticsData(chartListItem);
            } else {
                refreshChartData(binding, chartListItem);
            }

        } catch (Exception e) {
            AppLog.e(e.toString());
        }

    }

    /**
     * Tabs are built only on an empty layout, and the listener is replaced on each bind so it
     * captures the current item. Selecting a tab stores its value as dateType and requests data.
     */
    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList();

        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean tagName : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tagName.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab,tagName.getTabName(), false);
            }
        }
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabView(tab,list.get(tab.getPosition()).getTabName(),true);
                chartListItem.dateType = list.get(tab.getPosition()).getValue();
                getCostStatisticsData(chartListItem);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabView(tab,list.get(tab.getPosition()).getTabName(),false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabView(tab,list.get(tab.getPosition()).getTabName(),true);
            }
        });

        // Unset dateType (-1) defaults to the first tab, month with value 1. A dateType matching
        // no tab leaves the selection unchanged.
        if (chartListItem.dateType == -1) {
            //设置默认选择月
            chartListItem.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() == chartListItem.dateType) {
               tabLayout.selectTab(tabLayout.getTabAt(i));
               return;
            }
        }

    }

    private void setTimeView(AnalysisItemCostSavingBinding binding, ChartListItem item) {
        // A dateType of 5 hides the date row.
        binding.layoutDate.llDateRoot.setVisibility(5 == item.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(item.getCurTime(), item.dateType));
        // The icon is common_icon_page_right when either check is true for the shifted time, and
        // the deep variant otherwise.
        binding.layoutDate.ivRight.setImageResource(ChartUtils.checkOverTime(ChartUtils.plusTime(item.getCurTime(), 0), item.dateType) || ChartUtils.checkToTime(ChartUtils.plusTime(item.getCurTime(), 0), item.dateType) ? R.drawable.common_icon_page_right : R.drawable.common_icon_page_right_deep);
    }

    /**
     * Always two tabs, so the tab bar is never hidden here: month with value 1 and year with value
     * 3.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> tabDataBeans = new ArrayList<>();
        tabDataBeans.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        tabDataBeans.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        return tabDataBeans;
    }

    private void getCostStatisticsData(ChartListItem item) {
        mViewModel.getChartData(item);
    }

    /**
     * 显示柱状图数据
     */
    private void refreshChartData(AnalysisItemCostSavingBinding binding, ChartListItem item) {
        binding.tvUnit.setText("");
        // The old bars are cleared first. In the no-data branches the existing helper is reused;
        // only the drawing branches create a new one.
        barChartHelper.clearValues();

        if (null == item) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartDatas = item.getChartData();
        if (chartDatas.isEmpty()) {
            barChartHelper.chartNoData(context.getString(R.string.common_no_data));
        } else {
            List<LegendNameBean> nameList = new ArrayList<>();
            for (int i = 0; i < chartDatas.size(); i++) {
                // Legend entries take palette colour i per series, matching the colours passed to
                // showMultiBar.
                nameList.add(new LegendNameBean(ColorsUtil.getChartColorsRes(i), chartDatas.get(i).getLegendName()));
            }
            if (tagNameAdapter != null) {
                tagNameAdapter.setList(nameList);
            }

            // A single series is drawn in a fixed blue and labelled with its tagName, not with the
            // legend palette colour.
            if (chartDatas.size() == 1) {
                barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
                barChartHelper.showSingleBar(chartDatas.get(0).getxAxis(), chartDatas.get(0).getyAxis(), ContextCompat.getColor(context, R.color.common_blue_5087ec), chartDatas.get(0).getTagName(), chartDatas.get(0).getUnit());
            } else {
                // X labels come from the first series. The values are regrouped so entry i holds
                // every series' value at position i: x [Jan, Feb] with A=[1,2] and B=[3,4] gives
                // [[1,3],[2,4]]. A series shorter than the first throws IndexOutOfBoundsException,
                // which convert's catch logs.
                List<String> xAxisList = chartDatas.get(0).getxAxis();
                List<List<Float>> multiYAxisList = new ArrayList<>();
                for (int i = 0; i < xAxisList.size(); i++) {
                    List<Float> yValues = new ArrayList<>();
                    for (int j = 0; j < chartDatas.size(); j++) {
                        yValues.add(chartDatas.get(j).getyAxis().get(i));
                    }
                    multiYAxisList.add(yValues);
                }
                barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
                barChartHelper.showMultiBar(xAxisList, multiYAxisList, nameList, chartDatas.get(0).getUnit());
            }


            // The label shows only the first series' unit.
            binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartDatas.get(0).getUnit()));
        }
    }
}
