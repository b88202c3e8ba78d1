/*
 * Each bind rebuilds the chart helper, the tabs' listener and the click handlers for the given
 * item. If the item has no chartMultiDataModel yet, the bind asks the view model for data and
 * leaves the loading text up. Otherwise it draws bars from item.getChartData. A tab change stores
 * a new dateType and requests again. A parameter change only redraws from the data already held.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisCommonChartBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.analysis.widget.ChartParamMultiDialog;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.LegendNameBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.ColorsUtil;
import com.norverio.common.widget.mpchart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 当期对比: grouped bars of the chosen parameters, per month (dateType 1), year (2) or in total
 * (3). The request covers the current period, so there is no date to step.
 */
public class ElectricComparatorProvider extends BaseChartItemProvider {
    /**
     * Shared by every row this provider binds; getChartData(item) is the only way a row asks for
     * data.
     */
    private final TabAnalysisViewModel mViewModel;
    /**
     * Reassigned on every bind and again on every redraw, so it holds the helper of the chart
     * drawn most recently.
     */
    private BarChartHelper barChartHelper;

    public ElectricComparatorProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_ELECTRIC_COMPARATOR;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_common_chart;
    }

    @Override
    public void convert(BaseViewHolder holder, ChartListItem item) {
        AnalysisCommonChartBinding binding = AnalysisCommonChartBinding.bind(holder.itemView);
        // Any exception during binding is logged, and the row is left as far as it got.
        try {
            binding.tvChartName.setText(item.charName);
            binding.layoutDate.llDateRoot.setVisibility(View.GONE);
            barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
            barChartHelper.chartNoData(getContext().getString(R.string.common_loading));
            // On a new view, adding the first tab already selects it. The listener is attached
            // after that, so selecting tab 0 fires only onTabReselected, which restyles the tab,
            // and the data request comes from the check below.
            initTab(item, binding.tabLayout);
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, v -> RouteUtil.forwardChartScreenActivity(item));
            // The dialog edits item.getParam against the current selection. On a change, the
            // selection is stored on the item and the chart is redrawn locally with no new
            // request.
            ClickUtils.applySingleDebouncing(binding.layoutParam.getRoot(), v -> new ChartParamMultiDialog(getContext())
                    .setNewData(item.getParam(), item.getSelectParamList())
                    .setOnCheckedChangeListener(dataList -> {
                        item.setSelectParamList(dataList);
                        refreshChartData(binding, item);
                    }).show());
            // No data model means nothing is loaded yet, so the bind requests data and returns
            // with the loading text still showing.
            if (item.chartMultiDataModel == null) {
                mViewModel.getChartData(item);
                return;
            }
            refreshChartData(binding, item);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void refreshChartData(AnalysisCommonChartBinding binding, ChartListItem item) {
        binding.tvUnit.setText("");
        // Old bars and the old unit are cleared first, so an empty result shows no stale values.
        barChartHelper.clearValues();
        List<ChartDataBean> list = item.getChartData();
        // On empty data the filter tint is left as it was.
        if (list.isEmpty()) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        // The filter icon is black while the default parameters are in use, and the theme colour
        // once the user has customised them.
        DrawableCompat.setTint(binding.layoutParam.ivFilter.getDrawable(), ContextCompat.getColor(getContext(),
                item.isDefaultParam() ? R.color.common_black : R.color.common_screen_select));
        // The x labels come from the first series only, and every other series is read against
        // them.
        List<String> xList = list.get(0).getxAxis();
        List<List<Float>> yValues = new ArrayList<>();
        // Transposes the series so that yValues[i] holds one value per series at label i. For
        // example, with three labels and series [1,2,3] and [4,5], the result is
        // [[1,4],[2,5],[3,0]].
        for (int i = 0; i < xList.size(); i++) {
            List<Float> values = new ArrayList<>();
            for (ChartDataBean bean : list) {
                // A series shorter than the labels is padded with 0f, and values past the last
                // label are dropped.
                values.add(i < bean.getyAxis().size() ? bean.getyAxis().get(i) : 0f);
            }
            yValues.add(values);
        }
        List<LegendNameBean> names = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Legend colour i is taken by series index, so it matches the order of the values in
            // each bar group.
            names.add(new LegendNameBean(ColorsUtil.getChartColorsRes(i), list.get(i).getLegendName()));
        }
        barChartHelper = BarChartHelper.init(getContext(), binding.chartStatistics);
        barChartHelper.showMultiBar(xList, yValues, names, list.get(0).getUnit());
        // The unit is shown as the common_unit text, a space and a colon, then the first series'
        // unit.
        binding.tvUnit.setText(String.format("%s :%s", getContext().getString(R.string.common_unit), list.get(0).getUnit()));
    }

    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> list = new ArrayList<>();
        // The values 1, 2 and 3 are what gets written into item.dateType.
        list.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        list.add(new ChartTabBean(getContext().getString(R.string.common_year), 2));
        list.add(new ChartTabBean(getContext().getString(R.string.common_total), 3));
        return list;
    }

    private void initTab(ChartListItem item, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList();
        // Tabs are built only once per view; a recycled view keeps its tabs, and only the listener
        // below is replaced.
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean bean : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, bean.getTabName(), false);
            }
        }
        // Without clearing, a recycled view would keep the previous row's listener, which would
        // write dateType into that row's item and request its data.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions match list indices because the tabs were built from this same list
                // in the same order.
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
                // dateType is set before the request, so getChartData uses the newly chosen
                // period.
                item.dateType = list.get(tab.getPosition()).getValue();
                mViewModel.getChartData(item);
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
        // -1 means no period has been chosen yet; the row defaults to the first entry, the month
        // (1).
        if (item.dateType == -1) {
            item.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
            return;
        }
        // When a recycled view shows a different tab, selecting this one fires onTabSelected and
        // so a fresh request. A dateType matching no entry selects nothing.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue() == item.dateType) {
                tabLayout.selectTab(tabLayout.getTabAt(i));
                break;
            }
        }
    }
}
