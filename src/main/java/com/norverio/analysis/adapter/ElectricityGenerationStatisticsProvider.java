/*
 * Binds a card that shows generated energy as a bar chart, with week, month, year and total tabs
 * plus a date row that has previous and next arrows and a date picker. Each user action (tab
 * change, arrow tap, picker confirm) writes the new dateType or curTime onto the ChartListItem,
 * redraws the date row through setTimeView, then asks the shared view model for fresh data. When
 * convert finds data already held in chartMultiDataModel, refreshChartData draws the first series
 * and a total-energy label; otherwise it only requests data. The binding and chart helper fields
 * are overwritten on every convert, so they refer to the row bound most recently. Any exception
 * during binding is logged and swallowed.
 */
package com.norverio.analysis.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisChartElectricGenerationBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartDataBean;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.mpchart.BarChartHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 发电量统计
 */
public class ElectricityGenerationStatisticsProvider extends BaseChartItemProvider {
    /**
     * Replaced on every convert and again inside refreshChartData, so one helper instance is
     * shared by whichever row was drawn last.
     */
    private BarChartHelper barChartHelper;
    /**
     * Reassigned on each convert; the tab listener's setTimeView call reads this field, not a
     * per-row binding.
     */
    private AnalysisChartElectricGenerationBinding binding;
    /**
     * View model that performs the data requests; this provider only triggers them through
     * getChartData.
     */
    private final TabAnalysisViewModel mViewModel;

    public ElectricityGenerationStatisticsProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_chart_electric_generation;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ChartListItem chartListItem) {
        // Item views are recycled, so everything below reconfigures the bound view for this
        // particular item.
        binding = AnalysisChartElectricGenerationBinding.bind(baseViewHolder.itemView);
        try {
            binding.tvChartName.setText(chartListItem.charName);
            initTab(chartListItem, binding.tabLayout);
            setTimeView(binding, chartListItem);
            // A fresh helper shows a loading placeholder until refreshChartData draws data or the
            // no-data text.
            barChartHelper = BarChartHelper.init(getContext(), binding.chartElectricStatistics);
            barChartHelper.chartNoData(getContext().getString(R.string.common_loading));

            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.iv_big_screen), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.forwardChartScreenActivity(chartListItem);
                }
            });

            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.ll_date), view -> {
                // The picker starts at curTime formatted for the current dateType; the confirmed
                // string is parsed back to a timestamp with the same dateType before the date row
                // is redrawn and data is requested.
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType), true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                    @Override
                    public void onConfirmClick(String date) {
                        chartListItem.setCurTime(ChartUtils.dateToStamp(date, chartListItem.dateType));
                        setTimeView(binding, chartListItem);
                        getChartData(chartListItem);
                    }
                });
            });

            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.iv_left), view -> {
                //  左
                long timeStamp = ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType);
                chartListItem.setCurTime(timeStamp);
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });

            // Steps forward by one dateType unit, but returns without changing anything while
            // ChartUtils.checkOverTime is true for the current time and type.
            ClickUtils.applySingleDebouncing(baseViewHolder.getView(R.id.iv_right), view -> {
                //  右
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                    return;
                }
                long timeStamp = ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType);
                chartListItem.setCurTime(timeStamp);
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });

            // A null chartMultiDataModel triggers a request, while a non-null one is drawn
            // directly, so rebinding an item that already holds data issues no new request.
            if (null == chartListItem.chartMultiDataModel) {
                getChartData(chartListItem);
            } else {
                refreshChartData(binding, chartListItem);
            }
        } catch (Exception e) {
            // Binding stops at the first failing step; the card keeps whatever was set before it.
            AppLog.e(e.toString());
        }
    }

    /**
     * Hides the date row for the total tab, shows curTime formatted for dateType, and tints the
     * right arrow with the disabled colour when checkOverTime or checkToTime is true, otherwise
     * the enabled colour.
     */
    private void setTimeView(AnalysisChartElectricGenerationBinding binding, ChartListItem chartListItem) {
        // date type 5 is the total tab, which has no date to pick
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(),
                ContextCompat.getColor(getContext(), ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) || ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType) ? R.color.common_bt_disable : R.color.common_bt_enable));
    }

    private void refreshChartData(AnalysisChartElectricGenerationBinding binding, ChartListItem chartListItem) {
        // Unit text, chart values and the total label are reset first so a recycled view shows no
        // stale values when the item has no data.
        binding.tvUnit.setText("");
        barChartHelper.clearValues();
        binding.tvTotalPower.setVisibility(View.INVISIBLE);
        if (chartListItem == null) {
            barChartHelper.chartNoData(getContext().getString(R.string.common_no_data));
            return;
        }
        List<ChartDataBean> lists = chartListItem.getChartData();
        // An item with an empty chart data list shows the no-data message instead of a chart.
        if (lists.isEmpty()) {
            barChartHelper.chartNoData(context.getString(R.string.common_no_data));
            return;
        }

        binding.tvTotalPower.setVisibility(View.VISIBLE);
        // The total comes from chartMultiDataModel.getTotalEnergy and is formatted with the kWh
        // unit by UnitUtils.
        binding.tvTotalPower.setText(getContext().getString(R.string.common_storage_total_generation) + ": " + UnitUtils.concatUnitKwh(chartListItem.chartMultiDataModel.getTotalEnergy()));
        barChartHelper = BarChartHelper.init(getContext(), binding.chartElectricStatistics);
        // Only the first series in the list is drawn, in green, with its own tag name and unit.
        barChartHelper.showSingleBar(lists.get(0).getxAxis(), lists.get(0).getyAxis(), ContextCompat.getColor(context, R.color.common_green_6BCA07), lists.get(0).getTagName(), lists.get(0).getUnit());
        binding.tvUnit.setText(String.format("%s :%s", context.getString(R.string.common_unit), lists.get(0).getUnit()));
    }

    /**
     * List order fixes tab positions: 0 is week (4), 1 month (1), 2 year (3), 3 total (5); the
     * listener maps a tab position back to its dateType through this order.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> curPowerStationMeters = new ArrayList<>();
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        // 月
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        // 年
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        // 总计
        curPowerStationMeters.add(new ChartTabBean(getContext().getString(R.string.common_total), 5));
        return curPowerStationMeters;
    }

    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> tabList = getTabList();
        // Tabs are built only when the layout has none, so a recycled TabLayout keeps its existing
        // tabs.
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean bean : tabList) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, bean.getTabName(), false);
            }
        }
        // Removing old listeners first stops a reused TabLayout from also calling a listener that
        // holds a previous item and would change that item's dateType.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabView(tab, tabList.get(tab.getPosition()).getTabName(), true);
                // 选择
                chartListItem.dateType = tabList.get(tab.getPosition()).getValue();
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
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
        // week (4).
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = tabList.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            // If no tab value matches dateType, no tab is selected here.
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    break;
                }
            }
        }
    }

    /**
     * Every refresh path funnels through here into the view model's getChartData.
     */
    private void getChartData(ChartListItem chartListItem) {
        mViewModel.getChartData(chartListItem);
    }

    @Override
    public int getItemViewType() {
        // Type id that matches this provider to generation-statistics items.
        return ChartListItem.TYPE_ELECTRICITY_GENERATION_STATISTICS;
    }
}
