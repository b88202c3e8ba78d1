/*
 * Shows one chart full screen. The chart item is read back from SPUtil under the key "chart_item",
 * and its item type decides whether a line-chart or a bar-chart fragment is placed into
 * R.id.fragment. The item is marked as a full-screen chart with setIsChartScreen(1) before it is
 * handed to the fragment.
 */
package com.norverio.analysis.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisChartScreenActivityBinding;
import com.norverio.analysis.fragment.AnalysisBarChartScreenFragment;
import com.norverio.analysis.fragment.AnalysisLineChartScreenFragment;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.analysis.ChartListItem;

/**
 * 图表全屏
 */
public class AnalysisChartScreenActivity extends BaseActivity {
    private AnalysisChartScreenActivityBinding mViewBinding;


    @Override
    protected View getViewBinding() {
        mViewBinding = AnalysisChartScreenActivityBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The item has to be stored under this key before this activity starts; when nothing is
        // stored, the activity closes at once.
        ChartListItem chartListItem = SPUtil.getBean("chart_item", ChartListItem.class);
        if (chartListItem == null) {
            finish();
            return;
        }
        // Types not listed in either group fall through the switch, so no fragment is added and
        // the container stays empty.
        switch (chartListItem.getItemType()) {
            // 折线图
            case ChartListItem.TYPE_CURVE_ANALYSIS:
            case ChartListItem.TYPE_POWER_ANALYSIS:
            case ChartListItem.TYPE_BATTERY_SOC:
            case ChartListItem.TYPE_POWER_ANALYSIS_SEC:
            case ChartListItem.TYPE_COST_SAVING_COMPARE:
            case ChartListItem.TYPE_ELECTRICITY_PRICE:
            case ChartListItem.TYPE_USAGE_HISTORY:
            case ChartListItem.TYPE_AI_OPERATION_PLAN:
            case ChartListItem.TYPE_AI_ACTUAL_SCHEDULING:
            case ChartListItem.TYPE_AI_POWER_COMPARISON:
            case ChartListItem.TYPE_TEMPERATURE_AND_HUMIDITY:
            case ChartListItem.TYPE_FIRE_CONTROL_PARAMETER:
            case ChartListItem.TYPE_ENERGY_METER_PARAMETER:
            case ChartListItem.TYPE_DIESEL_POWER_ANALYSIS:
            case ChartListItem.TYPE_SMART_POWER_ANALYSIS:
            case ChartListItem.TYPE_ENERGY_METER_PARAMETER_2:
            case ChartListItem.TYPE_AI_PEAKING_ANALYSIS:
            case ChartListItem.TYPE_AI_CHARGING_POWER_ANALYSIS:
                // Both branches pass the same item object, and setData is called before replace
                // attaches the fragment.
                AnalysisLineChartScreenFragment lineChartScreenFragment = new AnalysisLineChartScreenFragment();
                chartListItem.setIsChartScreen(1);
                lineChartScreenFragment.setData(chartListItem);
                FragmentUtils.replace(getSupportFragmentManager(), lineChartScreenFragment, R.id.fragment);
                break;
            // 柱状图
            case ChartListItem.TYPE_ELECTRICITY_GENERATION_STATISTICS:
            case ChartListItem.TYPE_ELECTRIC_COMPARATOR:
            case ChartListItem.TYPE_ENERGY_BALANCE:
            case ChartListItem.TYPE_ENERGY_COMPARATOR:
            case ChartListItem.TYPE_CHARGE_STATISTICS:
            case ChartListItem.TYPE_CHARGE_NUMBER_STATISTICS:
            case ChartListItem.TYPE_CHARGE_TIME_STATISTICS:
            case ChartListItem.TYPE_ENERGY_BALANCE_SEC:
            case ChartListItem.TYPE_COST_SAVING_STATISTICS:
            case ChartListItem.TYPE_ENERGY_STATISTICS:
            case ChartListItem.TYPE_DIESEL_ELECTRICITY:
            case ChartListItem.TYPE_SMART_POWER_ENERGY:
            case ChartListItem.TYPE_WATER_HEATER_ENERGY:
                AnalysisBarChartScreenFragment barChartScreenFragment = new AnalysisBarChartScreenFragment();
                chartListItem.setIsChartScreen(1);
                barChartScreenFragment.setData(chartListItem);
                FragmentUtils.replace(getSupportFragmentManager(), barChartScreenFragment, R.id.fragment);
                break;

        }

    }


}
