/*
 * Binds one energy-balance stacked-bar row. Tabs choose a date type, and arrows and a picker move
 * the date. Each of these updates the item and then calls getChartData to fetch through the view
 * model. The parameter dialog only changes which series are selected, so it redraws from the data
 * already held. The binding, chart helper and legend adapter are fields shared across the rows
 * this provider binds. Tab listeners read the binding field, so they act on the binding stored by
 * the latest convert.
 */
package com.norverio.analysis.adapter;

import android.view.View;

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

/**
 * 能量平衡
 */
public class EnergyBalanceProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;
    /**
     * Reassigned on each convert; refreshChartData draws through it directly.
     */
    private BarChartHelper barChartHelper;
    /**
     * Stored as a field because the tab listener in initTab calls setTimeView with it.
     */
    private AnalysisEnergyBalanceBinding binding;
    private TagNameAdapter tagNameAdapter;

    public EnergyBalanceProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_energy_balance;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem item) {
        // Must be assigned before initTab, whose listener uses this field.
        binding = AnalysisEnergyBalanceBinding.bind(helper.itemView);
        try {
            binding.tvChartName.setText(item.charName);
            // Runs before setTimeView because it may replace an unset dateType of -1 with the
            // first tab's value.
            initTab(item, binding.tabLayout);
            setTimeView(binding, item);

            barChartHelper = BarChartHelper.init(getContext(), binding.chartEnergyBalance);
            barChartHelper.chartNoData(getContext().getString(R.string.common_loading));
            // Choosing series only redraws from the held data; no fetch is made.
            ClickUtils.applySingleDebouncing(binding.layoutParam.getRoot(), v -> {
                ChartParamMultiDialog dialog = new ChartParamMultiDialog(getContext());
                dialog.setNewData(item.getParam(), item.getSelectParamList())
                        .setOnCheckedChangeListener(dataList -> {
                            item.setSelectParamList(dataList);
                            refreshChartData(binding, item);
                        }).show();
            });
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, v -> {
                RouteUtil.forwardChartScreenActivity(item);
            });

            ClickUtils.applySingleDebouncing(binding.layoutDate.llDate, v -> {
                // The picker shows the current time formatted for the active date type, and the
                // chosen string is parsed back with the same type.
                DialogUtil.showTimePickDialog(getContext(), item.dateType,
                        ChartUtils.getDateTime(item.getCurTime(), item.dateType),
                        true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                            @Override
                            public void onConfirmClick(String time) {
                                item.setCurTime(ChartUtils.dateToStamp(time, item.dateType));
                                setTimeView(binding, item);
                                getChartData(item);
                            }
                        });
            });
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivLeft, v -> {
                item.setCurTime(ChartUtils.subtractTime(item.getCurTime(), item.dateType));
                setTimeView(binding, item);
                getChartData(item);
            });
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivRight, v -> {
                // Unlike the analysis row, this checks the current time, not the next step, before
                // moving forward.
                if (ChartUtils.checkOverTime(item.getCurTime(), item.dateType))
                    return;
                item.setCurTime(ChartUtils.plusTime(item.getCurTime(), item.dateType));
                setTimeView(binding, item);
                getChartData(item);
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
            // Chinese text uses a three-column grid; other languages use a flexbox that wraps
            // legend names.
            binding.layoutTag.recyclerViewTag.setLayoutManager(
                    EnvironmentUtils.isChineseLanguage() ?
                            new GridLayoutManager(context, 3) :
                            new FlexboxLayoutManager(context)
            );
            binding.layoutTag.recyclerViewTag.setAdapter(tagNameAdapter);

            // Data already on the item is drawn directly; otherwise a fetch is requested.
            if (item.chartMultiDataModel == null) {
                getChartData(item);
            } else {
                refreshChartData(binding, item);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void setTimeView(AnalysisEnergyBalanceBinding binding, ChartListItem bean) {
        // Date type 5 is the value of the total tab, which has no date to step through, so the
        // date row is hidden.
        binding.layoutDate.llDateRoot.setVisibility(5 == bean.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(bean.getCurTime(), bean.dateType));
        // The right arrow is tinted disabled when the current time is over the limit or matches
        // checkToTime.
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(),
                ContextCompat.getColor(getContext(), ChartUtils.checkOverTime(bean.getCurTime(), bean.dateType)
                || ChartUtils.checkToTime(bean.getCurTime(), bean.dateType) ?
                        R.color.common_bt_disable : R.color.common_bt_enable
                ));
    }

    /**
     * Draws every x point as one stacked bar built from all selected series, and highlights the
     * filter when non-default parameters are chosen.
     */
    private void refreshChartData(AnalysisEnergyBalanceBinding binding, ChartListItem bean) {
        binding.tvUnit.setText("");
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

        // The filter icon and text turn to the highlight colour whenever the selection differs
        // from the default.
        DrawableCompat.setTint(binding.layoutParam.ivFilter.getDrawable(), ContextCompat.getColor(getContext(),
                bean.isDefaultParam() ? R.color.common_black : R.color.common_screen_select));


        binding.layoutParam.tvParam.setTextColor(ContextCompat.getColor(getContext(),
                bean.isDefaultParam() ? R.color.common_black : R.color.common_screen_select));

        List<String> xValue = chartDataBeans.get(0).getxAxis();
        List<List<Float>> yValues = new ArrayList<>();
        List<LegendNameBean> legendNameBeans = new ArrayList<>();
        // Regroups the data from per-series to per-point. For example, series A=[a0,a1] and
        // B=[b0,b1] become [[a0,b0],[a1,b1]]. Each series needs at least as many y values as the
        // first series has x labels.
        for (int i = 0; i < xValue.size(); i++) {
            List<Float> values = new ArrayList<>();
            for (int j = 0; j < chartDataBeans.size(); j++) {
                values.add(chartDataBeans.get(j).getyAxis().get(i));
            }
            yValues.add(values);
        }
        // Colour index follows the series order, so legend entry i matches stack segment i.
        for (int index = 0; index < chartDataBeans.size(); index++) {
            LegendNameBean legendNameBean = new LegendNameBean(ColorsUtil.getChartColorsRes(index), chartDataBeans.get(index).getLegendName());
            legendNameBeans.add(legendNameBean);

        }

        if (tagNameAdapter != null) {
            tagNameAdapter.setList(legendNameBeans);
        }
        barChartHelper.showStackedBar(xValue, yValues,
                legendNameBeans, chartDataBeans.get(0).getUnit(), 1, 1);

        binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), chartDataBeans.get(0).getUnit()));

    }

    /**
     * Tab position and date type differ. For example, position 1 (week) maps to type 4 and
     * position 4 (total) to type 5, so lookups must go through this list.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> tabBeans = new ArrayList<>();
        tabBeans.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        tabBeans.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        tabBeans.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        tabBeans.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        tabBeans.add(new ChartTabBean(getContext().getString(R.string.common_total), 5));

        return tabBeans;

    }

    private void initTab(ChartListItem item, TabLayout tabLayout) {
        final List<ChartTabBean> list = getTabList();
        // A recycled TabLayout keeps its tabs, so they are only created when it is empty.
        if (tabLayout.getTabCount() == 0) {

            for (ChartTabBean bean : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, bean.getTabName(), false);
            }
        }
        // Removes the listener left by the previous item, so tab changes only update the item now
        // bound.
        tabLayout.clearOnTabSelectedListeners();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Records the tab's date type on the item, refreshes the date row, then fetches
                // data for the new type.
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
                item.dateType = list.get(tab.getPosition()).getValue();
                setTimeView(binding, item);
                getChartData(item);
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

        // An item with no date type yet defaults to the first tab. If that tab is already
        // selected, TabLayout reports a reselect, which only restyles the tab.
        if (item.dateType == -1) {
            item.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            // Selects the tab whose value matches the item; an unknown type leaves the current
            // selection unchanged.
            for (int index = 0; index < list.size(); index++) {
                if (list.get(index).getValue() == item.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(index));
                    break;
                }
            }
        }
    }


    /**
     * Passes the item to the view model unchanged; any time or date type must already be set on
     * the item.
     */
    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_ENERGY_BALANCE;
    }

}
