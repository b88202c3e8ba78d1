/*
 * Draws the self-consumption card in the analysis chart list. The card has period tabs, a date
 * bar, and two groups of progress bars: PV generation split into self-consumed and sold energy,
 * and load energy split into self-used and bought energy. convert binds the view, builds the tabs,
 * wires date navigation, and then either asks the view model for data or draws the model already
 * cached on the item. The ChartListItem holds the shared state (dateType, current timestamp,
 * fetched model). Each handler changes that state, redraws the date bar with setTimeView, and only
 * then calls getChartData.
 */
package com.norverio.analysis.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.norverio.analysis.R;
import com.norverio.analysis.databinding.AnalysisItemSelfConsumptionBinding;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.analysis.ChartTabBean;
import com.norverio.common.data.analysis.ChartUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.response.SelfUseEnergyModel;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DialogUtil;
import com.norverio.common.utils.UnitUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 自发自用
 */
public class SelfConsumptionProvider extends BaseChartItemProvider {

    /**
     * Every data request from this card goes through this view model; the provider itself only
     * reads the model already stored on the item.
     */
    private final TabAnalysisViewModel mViewModel;
    /**
     * Reassigned on each convert. The tab listener reads this field rather than a captured local,
     * so it always updates the view bound most recently.
     */
    private AnalysisItemSelfConsumptionBinding binding;

    public SelfConsumptionProvider(TabAnalysisViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getItemViewType() {
        // Matches this provider to list items of the self-consumption type in the multi-type
        // adapter.
        return ChartListItem.TYPE_SELF_CONSUMPTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.analysis_item_self_consumption;
    }

    @Override
    public void convert(BaseViewHolder helper, ChartListItem chartListItem) {
        // Binding again on every call is required because a reused holder may now show a different
        // ChartListItem.
        binding = AnalysisItemSelfConsumptionBinding.bind(helper.itemView);
        // Any exception while binding is logged and swallowed, so a failure part-way leaves the
        // card only partly set up.
        try {
            binding.layoutDate.llDateRoot.setBackgroundResource(R.drawable.common_shape_bg_gray_corner_10);
            // Runs before the date bar is drawn because it replaces an unset dateType of -1 with
            // the first tab's code, which setTimeView then uses.
            initTab(chartListItem, binding.tabLayout);
            //设置日期
            setTimeView(binding, chartListItem);
            //选择日期
            ClickUtils.applySingleDebouncing(binding.layoutDate.llDate, v -> {
                // The picker opens on the current timestamp formatted for the active period type.
                // On confirm, the chosen string is parsed back into a timestamp for that same
                // type, the date bar is redrawn, and a new fetch starts.
                DialogUtil.showTimePickDialog(getContext(), chartListItem.dateType, ChartUtils.getDateTime(chartListItem.getCurTime(), chartListItem.dateType), true, binding.getRoot(), new DialogUtil.TimePickerViewCallback() {
                    @Override
                    public void onConfirmClick(String date) {
                        chartListItem.setCurTime(ChartUtils.dateToStamp(date, chartListItem.dateType));
                        setTimeView(binding, chartListItem);
                        getChartData(chartListItem);
                    }
                });
            });
            //上一个
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivLeft, v -> {
                // Steps back one period of the active type. This handler applies no lower limit.
                chartListItem.setCurTime(ChartUtils.subtractTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            //下一个
            ClickUtils.applySingleDebouncing(binding.layoutDate.ivRight, v -> {
                // A forward step is refused when checkOverTime reports that the current period has
                // reached the limit. The same check greys the arrow in setTimeView.
                if (ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType)) {
                    return;
                }
                chartListItem.setCurTime(ChartUtils.plusTime(chartListItem.getCurTime(), chartListItem.dateType));
                setTimeView(binding, chartListItem);
                getChartData(chartListItem);
            });
            // A model already cached on the item is drawn directly, so rebinding during scrolling
            // does not fetch again. Only a missing model triggers a request.
            if (chartListItem.selfUseEnergyInfo == null) {
                getChartData(chartListItem);
            } else {
                refreshData(binding, chartListItem);
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * 选项卡
     */
    private List<ChartTabBean> getTabList() {
        // The second value is the dateType code stored on the item, and list order is tab order.
        // The codes are not sequential: day 0, week 4, month 1, year 3, total 5. So tab position 1
        // (week) maps to code 4.
        List<ChartTabBean> list = new ArrayList<>();
        list.add(new ChartTabBean(getContext().getString(R.string.common_day), 0));
        list.add(new ChartTabBean(getContext().getString(R.string.common_week), 4));
        list.add(new ChartTabBean(getContext().getString(R.string.common_month), 1));
        list.add(new ChartTabBean(getContext().getString(R.string.common_year), 3));
        list.add(new ChartTabBean(getContext().getString(R.string.common_total), 5));
        return list;
    }

    //初始化tab
    private void initTab(ChartListItem chartListItem, TabLayout tabLayout) {
        List<ChartTabBean> list = getTabList();
        //初始化tab
        if (tabLayout.getTabCount() == 0) {
            for (ChartTabBean bean : list) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(bean.getTabName());
                tabLayout.addTab(tab);
                setTabView(tab, bean.getTabName(), false);
            }
        }
        // Removing the old listener keeps a handler bound to the previously shown item from
        // changing that item or fetching for it.
        tabLayout.clearOnTabSelectedListeners();//清除原本监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab.getPosition() indexes the list, which relies on the tabs having been created
                // in the same order as getTabList.
                setTabView(tab, list.get(tab.getPosition()).getTabName(), true);
                //设置日期类型
                chartListItem.dateType = list.get(tab.getPosition()).getValue();
                setTimeView(binding, chartListItem);
                //获取数据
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
        //默认选择
        if (chartListItem.dateType == -1) {
            chartListItem.dateType = list.get(0).getValue();
            tabLayout.selectTab(tabLayout.getTabAt(0));
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getValue() == chartListItem.dateType) {
                    tabLayout.selectTab(tabLayout.getTabAt(i));
                    break;
                }
            }
        }
    }

    //设置日期
    private void setTimeView(AnalysisItemSelfConsumptionBinding binding, ChartListItem chartListItem) {
        // Code 5 is the total tab. It has no period to step through, so the whole date bar is
        // hidden.
        binding.layoutDate.llDateRoot.setVisibility(5 == chartListItem.dateType ? View.GONE : View.VISIBLE);
        binding.layoutDate.tvDate.setText(ChartUtils.getDateString(chartListItem.getCurTime(), chartListItem.dateType));

        // The right arrow is tinted disabled when either checkOverTime or checkToTime is true,
        // while only checkOverTime actually blocks the click.
        DrawableCompat.setTint(binding.layoutDate.ivRight.getDrawable(), ContextCompat.getColor(getContext(),
                ChartUtils.checkOverTime(chartListItem.getCurTime(), chartListItem.dateType) || ChartUtils.checkToTime(chartListItem.getCurTime(), chartListItem.dateType) ? R.color.common_bt_disable : R.color.common_bt_enable));
    }

    //刷新数据
    private void refreshData(AnalysisItemSelfConsumptionBinding binding, ChartListItem chartListItem) {
        setTimeView(binding, chartListItem);
        if (chartListItem.selfUseEnergyInfo != null) {
            SelfUseEnergyModel selfUseEnergyInfo = chartListItem.selfUseEnergyInfo;
            // An empty unit from the response falls back to the kWh string resource.
            String energyUnit = TextUtils.isEmpty(selfUseEnergyInfo.getEnergyUnit()) ? context.getString(R.string.common_unit_kwh) : selfUseEnergyInfo.getEnergyUnit();
            //光伏发电量
            setTipViewBig(binding.layoutBar1.tvTip1, getContext().getString(R.string.common_analysis_power_generation), UnitUtils.getRoundString(selfUseEnergyInfo.getPvEnergy()), energyUnit, Color.parseColor("#53C976"), 14);
            //自耗电量
            setTipView(binding.layoutBar1.tvTip2, getContext().getString(R.string.common_analysis_self_consumption), UnitUtils.getRoundString(selfUseEnergyInfo.getPvSelfConsumedEnergy()), energyUnit, Color.parseColor("#28C15B"));
            //自耗电比例
            binding.layoutBar1.tvBarPercent1.setText(String.format(Locale.US, "%.1f%%", selfUseEnergyInfo.getPvSelfConsumedRate() * 100));
            // Rates arrive as fractions. For example, 0.4567 becomes the text "45.7%" (Locale.US
            // keeps a dot as the decimal separator) and a progress value of 45.67.
            binding.layoutBar1.bar1.setProgressWithoutAnimation(selfUseEnergyInfo.getPvSelfConsumedRate() * 100);
            binding.layoutBar1.bar1.setBarColor(Color.parseColor("#68BBC4"));
            //售电电量
            setTipView(binding.layoutBar1.tvTip3, getContext().getString(R.string.common_analysis_selling_power), UnitUtils.getRoundString(selfUseEnergyInfo.getSellEnergy()), energyUnit, Color.parseColor("#28C15B"));
            //售电比例
            binding.layoutBar1.tvBarPercent2.setText(String.format(Locale.US, "%.1f%%", selfUseEnergyInfo.getPvSellRate() * 100));
            // The sell rate is scaled the same way as the self-consumed rate above. The two bars
            // are set independently, so their values are not forced to add up to 100.
            binding.layoutBar1.bar2.setProgressWithoutAnimation(selfUseEnergyInfo.getPvSellRate() * 100);
            binding.layoutBar1.bar2.setBarColor(Color.parseColor("#80B5FF"));
            //用电量
            setTipViewBig(binding.layoutBar2.tvTip1, getContext().getString(R.string.common_analysis_electricity_consumption), UnitUtils.getRoundString(selfUseEnergyInfo.getLoadEnergy()), energyUnit, Color.parseColor("#53C976"), 14);
            //自用
            setTipView(binding.layoutBar2.tvTip2, getContext().getString(R.string.common_analysis_self_use), UnitUtils.getRoundString(selfUseEnergyInfo.getLoadSelfConsumedEnergy()), energyUnit, Color.parseColor("#28C15B"));
            //自用比例
            binding.layoutBar2.tvBarPercent1.setText(String.format(Locale.US, "%.1f%%", selfUseEnergyInfo.getLoadSelfConsumedRate() * 100));
            // The second group repeats the pattern for load: total consumption on top, then the
            // self-used and bought shares with their own rates.
            binding.layoutBar2.bar1.setProgressWithoutAnimation(selfUseEnergyInfo.getLoadSelfConsumedRate() * 100);
            binding.layoutBar2.bar1.setBarColor(Color.parseColor("#F7D693"));
            //购电电量
            setTipView(binding.layoutBar2.tvTip3, getContext().getString(R.string.common_analysis_buy_electricity), UnitUtils.getRoundString(selfUseEnergyInfo.getBuyEnergy()), energyUnit, Color.parseColor("#FF3838"));
            //购电比例
            binding.layoutBar2.tvBarPercent2.setText(String.format(Locale.US, "%.1f%%", selfUseEnergyInfo.getLoadBuyRate() * 100));
            binding.layoutBar2.bar2.setProgressWithoutAnimation(selfUseEnergyInfo.getLoadBuyRate() * 100);
            binding.layoutBar2.bar2.setBarColor(Color.parseColor("#58DA83"));

        } else {
            String energyUnit = context.getString(R.string.common_unit_kwh);
            //自耗电量
            setTipViewBig(binding.layoutBar1.tvTip1, getContext().getString(R.string.common_analysis_self_consumption), UnitUtils.getRoundString("0"), energyUnit, Color.parseColor("#53C976"), 14);
            //光伏发电量
            setTipView(binding.layoutBar1.tvTip2, getContext().getString(R.string.common_analysis_power_generation), UnitUtils.getRoundString("0"), energyUnit, Color.parseColor("#28C15B"));
            //自耗电比例
            binding.layoutBar1.tvBarPercent1.setText(String.format("%s%%", UnitUtils.getRoundString("0")));
            binding.layoutBar1.bar1.setProgressWithoutAnimation(0);
            //售电电量
            setTipView(binding.layoutBar1.tvTip3, getContext().getString(R.string.common_analysis_selling_power), UnitUtils.getRoundString("0"), energyUnit, Color.parseColor("#28C15B"));
            //售电比例
            binding.layoutBar1.tvBarPercent2.setText(String.format("%s%%", UnitUtils.getRoundString("0")));
            binding.layoutBar1.bar2.setProgressWithoutAnimation(0);
            //自用
            setTipViewBig(binding.layoutBar2.tvTip1, getContext().getString(R.string.common_analysis_self_use), UnitUtils.getRoundString("0"), energyUnit, Color.parseColor("#53C976"), 14);
            //用电量
            setTipView(binding.layoutBar2.tvTip2, getContext().getString(R.string.common_analysis_electricity_consumption), UnitUtils.getRoundString("0"), energyUnit, Color.parseColor("#28C15B"));
            //自用比例
            binding.layoutBar2.tvBarPercent1.setText(String.format("%s%%", UnitUtils.getRoundString("0")));
            binding.layoutBar2.bar1.setProgressWithoutAnimation(0);
            //购电电量
            setTipView(binding.layoutBar2.tvTip3, getContext().getString(R.string.common_analysis_buy_electricity), UnitUtils.getRoundString("0"), energyUnit, Color.parseColor("#FF3838"));
            //购电比例
            binding.layoutBar2.tvBarPercent2.setText(String.format("%s%%", UnitUtils.getRoundString("0")));
            binding.layoutBar2.bar2.setProgressWithoutAnimation(0);
        }

        //EKD终端用户不展示发电卡片
        if (HomeCustomer.isEkd() && UserRepository.getInstance().isEndUser()) {
            // For an EKD end user the whole generation group (layoutBar1) is hidden. Nothing in
            // this method makes it visible again.
            binding.layoutBar1.getRoot().setVisibility(View.GONE);
        }
    }

    //获取图表数据
    private void getChartData(ChartListItem chartListItem) {
        // Only forwards the item to the view model, with the item's dateType and timestamp as they
        // are at this moment.
        mViewModel.getChartData(chartListItem);
    }


}
