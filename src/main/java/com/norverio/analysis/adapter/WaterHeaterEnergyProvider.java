/*
 * Binds the water-heater energy row: a stacked bar chart with day, week and month tabs, a date bar
 * with a picker and previous/next arrows, a parameter filter dialog and a foldable legend list.
 * Each control updates dateType or curTime on the ChartListItem, refreshes the date bar through
 * setTimeView and asks the shared view model for data. When chartMultiDataModel is already set,
 * refreshChartData turns the per-series values into per-position stacks and draws them. binding,
 * barChartHelper and tagNameAdapter are fields reassigned on each convert, so the tab listener and
 * every refresh act on the row bound most recently.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisEnergyBalanceBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.analysis.widget.ChartParamMultiDialog;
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

public class WaterHeaterEnergyProvider extends BaseChartItemProvider {
    private final TabAnalysisViewModel mViewModel;
    private BarChartHelper barChartHelper;

    public WaterHeaterEnergyProvider(TabAnalysisViewModel viewModel){
        mViewModel = viewModel;
    }
    /**
     * Read by the tab listener in initTab, which receives no binding of its own, so it must be set
     * before initTab runs.
     */
    private AnalysisEnergyBalanceBinding binding;

    /**
     * Stays null until the first convert, which is why refreshChartData checks it before filling
     * the legend.
     */
    private TagNameAdapter tagNameAdapter;

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_WATER_HEATER_ENERGY;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_water_heater_energy;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChartListItem chartListItem) {
        binding = AnalysisEnergyBalanceBinding.bind(helper.itemView);
        // Any exception during binding is only logged, leaving the row partly set up, for example
        // without the click handlers that come after the failing step.
        try {
            binding.tvChartName.setText(chartListItem.charName);
            // initTab runs before setTimeView, so an unset dateType of -1 becomes the day value
            // before the date text is formatted.
            initTab(chartListItem, binding.tabLayout);
            setTimeView(binding, chartListItem);
            // Chart
            barChartHelper = BarChartHelper.init(getContext(), binding.chartEnergyBalance);
            // The loading text stays until refreshChartData draws data or shows the no-data text.
            barChartHelper.chartNoData(getContext().getString(R.string.common_loading));

            // A new selection is applied to the item and redrawn from the data already loaded; no
            // new request is made here.
            ClickUtils.applySingleDebouncing(binding.layoutParam.getRoot(), v -> {
                new ChartParamMultiDialog(getContext())
                        .setNewData(chartListItem.getParam(), chartListItem.getSelectParamList())
                        .setOnCheckedChangeListener(selectParamList -> {
                            chartListItem.setSelectParamList(selectParamList);
                            refreshChartData(binding, chartListItem);
                        }).show();
            });

            // 大屏
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, v -> {
                RouteUtil.forwardChartScreenActivity(chartListItem);
            });
            // 日期
            ClickUtils.applySingleDebouncing(binding.layoutDate.llDate, v -> {
                // The picker is seeded with curTime formatted for the current dateType, and the
                // confirmed string is converted back to a timestamp with the same dateType.
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType),
                        true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                            @Override
                            public void onConfirmClick(String dateTime) {
                                chartListItem.setCurTime(ChartUtils.dateToStamp(dateTime, chartListItem.dateType));
                                setTimeView(binding, chartListItem);
                                getChartData(chartListItem);
                            }
                        });
            });
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivLeft, v -> {
                // Moving back has no lower bound; each tap steps curTime back one period and
                // reloads.
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivRight, v -> {
                // Moving forward stops when checkOverTime is true, although the arrow tint in
                // setTimeView also depends on checkToTime.
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                    return;
                }
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });

            ClickUtils.applySingleDebouncing(binding.layoutTag.llTagName, v -> {
                // fold is true when the list is visible, so a tap hides a visible list and shows a
                // hidden one, swapping the icon to match.
                boolean fold = binding.layoutTag.recyclerViewTag.getVisibility() == View.VISIBLE;
                binding.layoutTag.recyclerViewTag.setVisibility(fold ? View.GONE : View.VISIBLE);
                binding.layoutTag.ivTag.setImageResource(fold ? R.mipmap.common_ic_unfold : R.mipmap.common_ic_fold);
            });

            tagNameAdapter = new TagNameAdapter();
            binding.layoutTag.recyclerViewTag.setHasFixedSize(true);
            // Chinese locales get a fixed three-column grid; other locales get a flexbox that
            // wraps items by their width.
            binding.layoutTag.recyclerViewTag.setLayoutManager(EnvironmentUtils.isChineseLanguage() ?
                    new GridLayoutManager(context, 3) : new FlexboxLayoutManager(context));
            binding.layoutTag.recyclerViewTag.setAdapter(tagNameAdapter);

            // Without a loaded model, data is requested; otherwise the existing model is drawn
            // immediately.
            if (null == chartListItem.chartMultiDataModel) {
                getChartData(chartListItem);
            } else {
                refreshChartData(binding, chartListItem);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void setTimeView(AnalysisEnergyBalanceBinding binding, ChartListItem chartListItem) {
        // A dateType of 5 hides the whole date bar; none of the three tabs here produce that
        // value.
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        // The right arrow is tinted as enabled only when both checkOverTime and checkToTime are
        // false.
        boolean enable = !ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) &&
                !ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType);
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(), enable ?
                R.color.common_bt_enable : R.color.common_bt_disable));
    }

    private void refreshChartData(AnalysisEnergyBalanceBinding binding, ChartListItem chartListItem) {
        binding.tvUnit.setText("");
        barChartHelper.clearValues();
        if (null == chartListItem) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> chartData = chartListItem.getChartData();
        if (chartData.isEmpty()) {
            barChartHelper.chartNoData(context.getString(R.string.common_no_data));
            return;
        }
        // The filter icon and label turn black for the default parameter set and take the
        // highlight colour for any custom selection.
        DrawableCompat.setTint(binding.layoutParam.ivFilter.getDrawable(), ContextCompat.getColor(getContext(),
                chartListItem.isDefaultParam() ? R.color.common_black : R.color.common_screen_select));
        binding.layoutParam.tvParam.setTextColor(ContextCompat.getColor(getContext(),
                chartListItem.isDefaultParam() ? R.color.common_black : R.color.common_screen_select));
        // The first series supplies the x labels, and every series needs a y value at each of
        // those indexes, or get(i) throws.
        List<String> xAxisList = chartData.get(0).getxAxis();
        List<List<Float>> yAxisList = new ArrayList<>();
        List<LegendNameBean> legendNameBeanList = new ArrayList<>();
        // Transposes the series into stacks, one per x position: series [1,2,3] and [4,5,6] become
        // stacks [1,4], [2,5] and [3,6].
        for (int i = 0; i < xAxisList.size(); i++) {
            List<Float> yList = new ArrayList<>();
            for (int j = 0; j < chartData.size(); j++) {
                yList.add(chartData.get(j).getyAxis().get(i));
            }
            yAxisList.add(yList);
        }
        // Legend colours follow the series index, so each legend entry lines up with its stack
        // segment.
        for (int i = 0; i < chartData.size(); i++) {
            legendNameBeanList.add(new LegendNameBean(
                    ColorsUtil.getChartColorsRes(i), chartData.get(i).getLegendName()));
        }
        if (null != tagNameAdapter) {
            tagNameAdapter.setList(legendNameBeanList);
        }
        barChartHelper.showStackedBar(xAxisList, yAxisList, legendNameBeanList,
                chartData.get(0).getUnit(), 1, 1);
        // For dateType 1 with more than 12 labels, the label count is halved with integer
        // division: 31 labels give 15.
        if (1 == chartListItem.dateType && xAxisList.size() > 12) {
            barChartHelper.setLabelCount(xAxisList.size() / 2, false);
        }
        // The unit label uses only the first series' unit, the same unit passed to showStackedBar.
        binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartData.get(0).getUnit()));
    }

    /**
     * Each tab carries the dateType it selects: day 0, week 4, month 1.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> list = new ArrayList<>();
        list.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        list.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        list.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        return list;
    }

    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList();
        // Tabs are created only when the TabLayout is empty, so a recycled view keeps its tabs.
        if (0 == tabLayout.getTabCount()) {
            for (ChartTabBean chartTabBean : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(chartTabBean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, chartTabBean.getTabName(), false);
            }
        }
        // Old listeners are removed so that only this bind's listener, holding the current
        // ChartListItem, reacts to tab changes.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
                chartListItem.dateType = list.get(tab.getPosition()).getValue();
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), false);
            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
            }
        });
        // -1 marks an unset date type: it defaults to the first tab's value and selects that tab.
        if (-1 == chartListItem.dateType) {
            chartListItem.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            // Otherwise the tab whose value matches dateType is selected; if none matches, no tab
            // is selected here and dateType is left as it is.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    break;
                }
            }
        }
    }

    /**
     * Thin pass-through; the view model decides how and when the item's chart data is loaded.
     */
    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }
}
