/*
 * Binds a line-chart card for electricity prices, with day, week, month, year and total tabs, a
 * date row with arrows and a date picker, and a collapsible legend list. Tab changes, arrow taps
 * and picker results update dateType or curTime on the ChartListItem and ask the view model for
 * data through getPlantPriceList; these paths do not call setTimeView, which runs only during
 * convert. When the item already holds data, refreshChartData draws every series as its own line,
 * coloured by its index through ColorsUtil, and feeds the same name and colour pairs to the legend
 * adapter. Any exception during binding is logged and swallowed.
 */
package com.norverio.analysis.adapter;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemElectricityPriceBinding;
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
import com.norverio.common.widget.mpchart.LineChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 电价
 */
public class ElectricityPriceProvider extends BaseChartItemProvider {
    /**
     * Replaced on every convert and again in refreshChartData, so it refers to the chart drawn
     * last.
     */
    private LineChartHelper lineChartHelper;
    /**
     * Built anew on each convert before any data is drawn; refreshChartData fills it with one
     * legend entry per series.
     */
    private TagNameAdapter tagNameAdapter;
    private final TabAnalysisViewModel mViewModel;


    public ElectricityPriceProvider(TabAnalysisViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_electricity_price;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ChartListItem chartListItem) {
        AnalysisItemElectricityPriceBinding binding = AnalysisItemElectricityPriceBinding.bind(baseViewHolder.itemView);
        try {
            binding.tvChartName.setText(chartListItem.charName);
            // Hides the rlParam part of the included date layout for this card.
            binding.layoutDate.rlParam.setVisibility(View.GONE);
            initTab(chartListItem, binding.tabLayout);

            // Shows a loading placeholder until refreshChartData replaces it with lines or the
            // no-data text.
            lineChartHelper = LineChartHelper.init(getContext(), binding.chartStatistics);
            lineChartHelper.lineChartNoData(getContext().getString(R.string.brvah_loading));
            setTimeView(binding, chartListItem);
            ClickUtils.applySingleDebouncing(binding.ivBigScreen, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.forwardChartScreenActivity(chartListItem);
                }
            });

            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.ll_date), view -> {
                // The picker hands back a timestamp that is stored directly as curTime before data
                // is requested; the date text is not redrawn here.
                DialogUtil.showDatePickerDialog(getContext(), chartListItem.getCurTime(), time -> {
                    chartListItem.setCurTime(time);
                    getPlantPriceList(chartListItem);
                });
            });

            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.iv_left), view -> {
                //  左
                long timeStamp = ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType);
                chartListItem.setCurTime(timeStamp);
                getPlantPriceList(chartListItem);
            });

            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.iv_right), view -> {
                //  右
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), 0)) {
                    return;
                }
                long timeStamp = ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType);
                chartListItem.setCurTime(timeStamp);
                getPlantPriceList(chartListItem);
            });
            ClickUtils.applySingleDebouncing(binding.layoutTag.llTagName, view -> {
                // Toggles the legend list between shown and hidden and swaps the arrow icon to
                // match the new state.
                boolean visible = binding.layoutTag.recyclerViewTag.getVisibility() == View.VISIBLE;
                binding.layoutTag.recyclerViewTag.setVisibility(visible ? View.GONE : View.VISIBLE);
                binding.layoutTag.ivTag.setImageResource(visible ? R.mipmap.common_ic_unfold : R.mipmap.common_ic_fold);
            });

            tagNameAdapter = new TagNameAdapter();
            binding.layoutTag.recyclerViewTag.setHasFixedSize(true);
            // A two-column grid is used when the app language is Chinese; otherwise a flexbox
            // layout is used.
            binding.layoutTag.recyclerViewTag.setLayoutManager(EnvironmentUtils.isChineseLanguage() ? new GridLayoutManager(context, 2) : new FlexboxLayoutManager(context));
            binding.layoutTag.recyclerViewTag.setAdapter(tagNameAdapter);

            // A null chartMultiDataModel triggers a request; existing data is drawn without a new
            // request.
            if (null == chartListItem.chartMultiDataModel) {
                getPlantPriceList(chartListItem);
            } else {
                refreshChartData(binding, chartListItem);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> tabList = getTabList();
        //默认选中日
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean bean : tabList) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, bean.getTabName(), false);
            }
        }
        // Removing old listeners first stops a reused TabLayout from calling a listener bound to a
        // previous item.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabView(tab, tabList.get(tab.getPosition()).getTabName(), true);
                // 选择
                chartListItem.dateType = tabList.get(tab.getPosition()).getValue();
                getPlantPriceList(chartListItem);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabView(tab, tabList.get(tab.getPosition()).getTabName(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabView(tab, tabList.get(tab.getPosition()).getTabName(), true);
            }
        });

        // A dateType of -1 means none has been chosen yet, so the item defaults to the first tab,
        // day (0).
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = tabList.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    break;
                }
            }
        }
    }

    private void setTimeView(AnalysisItemElectricityPriceBinding binding, ChartListItem chartListItem) {
        // date type 5 is the total tab, which has no date to pick
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        // Both arrow checks use type 0, whatever tab is selected, to pick the disabled or enabled
        // tint.
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(),
                ContextCompat.getColor(getContext(), ChartUtils.checkOverTime(chartListItem.getCurTime()
                        , 0) || ChartUtils.checkToTime(chartListItem.getCurTime(),
                        0) ? R.color.common_bt_disable : R.color.common_bt_enable));
    }

    /*电价tab*/
    private List<ChartTabBean> getTabList() {
        // List order fixes tab positions: 0 is day (0), 1 week (4), 2 month (1), 3 year (3), 4
        // total (5); the listener maps a position back to its dateType through this order.
        List<ChartTabBean> curPowerStationMeters = new ArrayList<>();
        // 日
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        // 月
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        // 年
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        // 总计
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_total), 5));
        return curPowerStationMeters;
    }

    private void getPlantPriceList(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }

    private void refreshChartData(AnalysisItemElectricityPriceBinding binding, ChartListItem chartListItem) {
        // The chart is cleared and its helper rebuilt before the checks, so the no-data text
        // appears on a fresh chart.
        binding.tvUnit.setText("");
        lineChartHelper.clearValues();
        lineChartHelper = LineChartHelper.init(getContext(), binding.chartStatistics);
        if (chartListItem == null) {
            lineChartHelper.lineChartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> lists = chartListItem.getChartData();
        if (lists.isEmpty()) {
            lineChartHelper.lineChartNoData(context.getString(R.string.common_no_data));
            return;
        }
        List<LegendNameBean> legendNameBeans = new ArrayList<>();
        Log.i("lineChartHelper", "" + lists.size());
        // For three series, i runs 0 to 2 and each series gets colour getChartColorsRes(i); the
        // legend entry is appended first, so legendNameBeans.get(i) is the one just added and
        // supplies the line's name and colour, and the series' isLeft flag is passed along.
        for (int i = 0; i < lists.size(); i++) {
            legendNameBeans.add(new LegendNameBean(ColorsUtil.getChartColorsRes(i), lists.get(i).getLegendName()));
            lineChartHelper.showMinusChartLine(lists.get(i).getxAxis(), lists.get(i).getyAxis(),
                    legendNameBeans.get(i).getName(), lists.get(i).getUnit(), legendNameBeans.get(i).getColorRes(), lists.get(i).isLeft(), true);
        }
        // The legend receives the same name and colour pairs used for the lines, in series order.
        if (tagNameAdapter != null) {
            tagNameAdapter.setList(legendNameBeans);
        }
        // The marker is set after all lines have been added.
        lineChartHelper.setMarkerView();
        // The unit label shows only the first series' unit, even when several series are drawn.
        binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), lists.get(0).getUnit()));
    }

    @Override
    public int getItemViewType() {
        // Type id that matches this provider to electricity-price items.
        return ChartListItem.TYPE_ELECTRICITY_PRICE;
    }
}
