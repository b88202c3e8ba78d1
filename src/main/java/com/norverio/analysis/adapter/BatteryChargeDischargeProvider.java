/*
 * Binds the battery charge/discharge card: a tab row that picks the date type, a date bar with a
 * picker and previous/next arrows, and two groups of bars for charge and discharge energy. convert
 * sets up the tabs and the date bar, then either asks the view model for data, when the item has
 * none cached, or fills the bars from item.batteryChargeEnergyData. Every user action (tab change,
 * picked date, arrow tap) first changes the ChartListItem's dateType or curTime and then calls
 * getChartData. The item therefore carries the chart's state across rebinds of recycled views. Any
 * exception during binding is caught and logged.
 */
package com.norverio.analysis.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemBatteryChargeDischargeBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.net.response.BatteryChargeEnergyData;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BatteryChargeDischargeProvider extends BaseChartItemProvider {

    private final TabAnalysisViewModel mViewModel;

    public BatteryChargeDischargeProvider(TabAnalysisViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_battery_charge_discharge;
    }

    @Override
    public int getItemViewType() {
        return ChartListItem.TYPE_BATTERY_CHARGE_DISCHARGE;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem item) {
        // Binding is attached to the existing row view on every convert, so no view is inflated
        // here.
        AnalysisItemBatteryChargeDischargeBinding binding = AnalysisItemBatteryChargeDischargeBinding.bind(helper.itemView);
        // If any step throws, the remaining steps, including the data request, are skipped and
        // only a log line is written.
        try {
            binding.layoutDate.llDateRoot.setBackgroundResource(R.drawable.common_shape_bg_gray_corner_10);
            initTab(item, binding.tabLayout);
            setTimeView(binding, item);

            // The picked date replaces curTime before the refetch, so the request uses the new
            // date.
            ClickUtils.applySingleDebouncing(helper.getView(R.id.ll_date), v -> DialogUtil.showDatePickerDialog(getContext(), item.getCurTime(),(date)->{
                item.setCurTime(date);
                getBatteryChargeEnergyData(item);
            }));

            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_left), v -> {
                // Steps back one period of the current dateType (day, week, month or year); no
                // lower bound is checked.
                item.setCurTime(ChartUtils.subtractTime(item.getCurTime(), item.dateType));
                getBatteryChargeEnergyData(item);
            });

            ClickUtils.applySingleDebouncing(helper.getView(R.id.iv_right), v -> {
                // Forward stepping is refused while checkOverTime reports true for the current
                // time and date type.
                if (ChartUtils.checkOverTime(item.getCurTime(),item.dateType)){
                    return;
                }
                item.setCurTime(ChartUtils.plusTime(item.getCurTime(), item.dateType));
                getBatteryChargeEnergyData(item);
            });

            // A null data field means nothing has been fetched for this item yet; otherwise the
            // cached response is drawn without a new request.
            if (item.batteryChargeEnergyData == null) {
                getBatteryChargeEnergyData(item);
            } else {
                refreshData(binding, item);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    private void setTimeView(AnalysisItemBatteryChargeDischargeBinding binding, ChartListItem item) {
        // Date type 5 is the Total tab in getTabList, which has no period to step through, so the
        // whole date bar is hidden.
        binding.layoutDate.llDateRoot.setVisibility(5 == item.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(item.getCurTime(), item.dateType));
        // Only the tint is set here: the right arrow looks disabled when either checkOverTime or
        // checkToTime is true, while the click guard above checks checkOverTime alone.
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(), ChartUtils.checkOverTime(item.getCurTime(),item.dateType) || ChartUtils.checkToTime(item.getCurTime(),item.dateType) ? R.color.common_bt_disable : R.color.common_bt_enable));
    }

    private void refreshData(AnalysisItemBatteryChargeDischargeBinding binding, ChartListItem item) {
        // With no item or no data, every label shows "0" with the kWh unit string and both pairs
        // of bars are reset to empty.
        if (item == null || item.batteryChargeEnergyData == null) {
            String unit = getContext().getString(R.string.common_unit_kwh);
            setTipViewBig(binding.layoutBar1.tvTip1, getContext().getString(R.string.common_analysis_toatl_charge), "0", unit, Color.parseColor("#28C15B"), 14);
            setTipView(binding.layoutBar1.tvTip2, getContext().getString(R.string.common_analysis_battery_charged_from_pv), "0", unit, Color.parseColor("#53C976"));
            // Formatting "0" with "%s%%" yields "0%".
            binding.layoutBar1.tvBarPercent1.setText(String.format(Locale.US, "%s%%", "0"));
            binding.layoutBar1.bar1.setProgressWithoutAnimation(0);
            setTipView(binding.layoutBar1.tvTip3, getContext().getString(R.string.common_analysis_from_the_grid), "0", unit, Color.parseColor("#28C15B"));
            binding.layoutBar1.tvBarPercent2.setText(String.format(Locale.US, "%s%%", "0"));
            binding.layoutBar1.bar2.setProgressWithoutAnimation(0);
            setTipViewBig(binding.layoutBar2.tvTip1, getContext().getString(R.string.common_analysis_total_discharge), "0", unit, Color.parseColor("#28C15B"), 14);
            setTipView(binding.layoutBar2.tvTip2, getContext().getString(R.string.common_analysis_battery_discharges_its_load), "0", unit, Color.parseColor("#53C976"));
            binding.layoutBar2.tvBarPercent1.setText(String.format(Locale.US, "%s%%", "0"));
            binding.layoutBar2.bar1.setProgressWithoutAnimation(0);
            setTipView(binding.layoutBar2.tvTip3, getContext().getString(R.string.common_analysis_to_the_grid), "0", unit, Color.parseColor("#28C15B"));
            binding.layoutBar2.tvBarPercent2.setText(String.format(Locale.US, "%s%%", "0"));
            binding.layoutBar2.bar2.setProgressWithoutAnimation(0);
            return;
        }

        BatteryChargeEnergyData energyData = item.batteryChargeEnergyData;
        // The unit from the response applies to all six energy values, unlike the empty state,
        // which uses the kWh resource.
        String energyUnit = energyData.getEnergyUnit();
        //1
        setTipViewBig(binding.layoutBar1.tvTip1, getContext().getString(R.string.common_analysis_toatl_charge), UnitUtils.getDefaultString(energyData.getTotalChargeEnergy()), energyUnit, Color.parseColor("#53C976"), 14);
        setTipView(binding.layoutBar1.tvTip2, getContext().getString(R.string.common_analysis_battery_charged_from_pv), UnitUtils.getDefaultString(energyData.getPvChargeEnergy()), energyUnit, Color.parseColor("#28C15B"));
        // Rates are fractions scaled to percent; for example, 0.456 gives "45.6%" and a bar
        // progress of 45.6. Locale.US keeps the decimal point a dot in every locale.
        binding.layoutBar1.tvBarPercent1.setText(String.format(Locale.US, "%.1f%%", energyData.getPvChargeRate() * 100));
        binding.layoutBar1.bar1.setProgressWithoutAnimation(energyData.getPvChargeRate() * 100);
        binding.layoutBar1.bar1.setBarColor(Color.parseColor("#68BBC4"));
        setTipView(binding.layoutBar1.tvTip3, getContext().getString(R.string.common_analysis_from_the_grid), UnitUtils.getDefaultString(energyData.getGridChargeEnergy()), energyUnit, Color.parseColor("#28C15B"));
        binding.layoutBar1.tvBarPercent2.setText(String.format(Locale.US, "%.1f%%", energyData.getGridChargeRate() * 100));
        binding.layoutBar1.bar2.setProgressWithoutAnimation(energyData.getGridChargeRate() * 100);
        binding.layoutBar1.bar2.setBarColor(Color.parseColor("#80B5FF"));
        //2
        setTipViewBig(binding.layoutBar2.tvTip1, getContext().getString(R.string.common_analysis_total_discharge), UnitUtils.getDefaultString(energyData.getTotalDischargeEnergy()), energyUnit, Color.parseColor("#53C976"), 14);
        setTipView(binding.layoutBar2.tvTip2, getContext().getString(R.string.common_analysis_battery_discharges_its_load), UnitUtils.getDefaultString(energyData.getDisChargeToLoadEnergy()), energyUnit, Color.parseColor("#28C15B"));
        binding.layoutBar2.tvBarPercent1.setText(String.format(Locale.US, "%.1f%%", energyData.getDisChargeToLoadRate() * 100));
        binding.layoutBar2.bar1.setProgressWithoutAnimation(energyData.getDisChargeToLoadRate() * 100);
        binding.layoutBar2.bar1.setBarColor(Color.parseColor("#F7D693"));
        setTipView(binding.layoutBar2.tvTip3, getContext().getString(R.string.common_analysis_to_the_grid), UnitUtils.getDefaultString(energyData.getDischargeToGridEnergy()), energyUnit, Color.parseColor("#FF3838"));
        binding.layoutBar2.tvBarPercent2.setText(String.format(Locale.US, "%.1f%%", energyData.getDischargeToGridRate() * 100));
        binding.layoutBar2.bar2.setProgressWithoutAnimation(energyData.getDischargeToGridRate() * 100);
        binding.layoutBar2.bar2.setBarColor(Color.parseColor("#58DA83"));
    }

    /**
     * Tab order and date-type values differ (Day 0, Week 4, Month 1, Year 3, Total 5), so
     * positions must always be mapped through this list and never used as values directly.
     */
    private List<ChartTabBean> getTabList() {
        List<ChartTabBean> chartTabList = new ArrayList<>();
        chartTabList.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        chartTabList.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        chartTabList.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        chartTabList.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        chartTabList.add(new ChartTabBean(getContext().getString(R.string.common_total), 5));
        return chartTabList;
    }

    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> tabList = getTabList();
        // Tabs are created only for an empty TabLayout, so a recycled row keeps its existing tabs
        // instead of gaining duplicates.
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean tabBean : tabList) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabBean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, tabBean.getTabName(), false);
            }
        }
        // Clearing first also drops a listener left by an earlier bind, which would otherwise keep
        // writing to the previous ChartListItem.
        tabLayout.clearOnTabSelectedListeners();
        //防止重复监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab updates the item's dateType and refetches, so a tab change is
                // the path by which the date type changes.
                setTabView(tab, tabList.get(tab.getPosition()).getTabName(), true);
                chartListItem.dateType = tabList.get(tab.getPosition()).getValue();
                getBatteryChargeEnergyData(chartListItem);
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
        // -1 marks an item with no date type yet; it defaults to the first tab's value (Day, 0)
        // and selects that tab.
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = tabList.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            // Finds the tab whose value matches the stored dateType; when none matches, the
            // current tab selection is left unchanged.
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    break;
                }
            }
        }
    }

    /**
     * Every refresh in this provider goes through the view model with the item itself, which holds
     * dateType and curTime for the request.
     */
    private void getBatteryChargeEnergyData(ChartListItem item) {
        mViewModel.getChartData(item);
    }
}
