/*
 * Binds the home tab's plant data onto reusable view bindings: the animated weather scene, the
 * energy-flow house diagram, the statistics and income cards, and a Sankey chart list. Subclasses
 * assign mViewModel and call the protected setters with a binding and a model. The flow setters
 * share one pulseViews list through startLineViewAnim and stopLineViewAnim, so every pulse line
 * started that way can be stopped together. Much of the branching reads the selected plant info,
 * device serial and plant uid from Injection.shareData() at call or tap time, not from the model.
 * Night styling is a separate pass of setNight* methods keyed on a weather type where -1 means
 * night, and the smart-device dialog is held in one field that EventBus handlers close on the main
 * thread.
 */
package com.norverio.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.event.GotoUnBindSmartSocketEvent;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.plant.SmartDeviceBean;
import com.norverio.common.data.plant.ToChargerHomePageVO;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.response.PlantTotalIncomeBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.pulseview.IPulseView;
import com.norverio.main.R;
import com.norverio.main.databinding.MainHomeEnvironmentalBenefitsInfoBinding;
import com.norverio.main.databinding.MainHomeIncomeStatisticsInfoBinding;
import com.norverio.main.databinding.MainHomeItemEnergyBinding;
import com.norverio.main.databinding.MainHomeItemHouseBinding;
import com.norverio.main.databinding.MainHomeItemIncomeBinding;
import com.norverio.main.databinding.MainHomeModeBinding;
import com.norverio.main.databinding.MainHomeOutageForecastInfoBinding;
import com.norverio.main.databinding.MainHomePowerDataInfoBinding;
import com.norverio.main.databinding.MainHomePowerInfoBinding;
import com.norverio.main.databinding.MainHomeSankeyBinding;
import com.norverio.main.databinding.MainHomeSmartDevicesInfoBinding;
import com.norverio.main.databinding.MainHomeTotalIncomeBinding;
import com.norverio.main.databinding.MainHomeYesterdaySavingBinding;
import com.norverio.main.viewmodel.TabHomeViewModel;
import com.norverio.main.widget.PVPowerPopWindow;
import com.norverio.main.widget.SmartDevicesListDialog;
import com.norverio.main.widget.SmartLoadPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public abstract class BaseHomeFragment extends BaseFragment {
    /**
     * Home tab view model supplied by subclasses. The inverter, battery, load, grid and PV setters
     * return as soon as they find it null, after applying only the steps placed before that check.
     * The diesel and charger setters check it only around the line animation.
     */
    protected TabHomeViewModel mViewModel;
    /**
     * Asset path of the scene animation last started by startSceneAnimation. It is compared with
     * the new choice so that an identical animation already playing is not reloaded. It is null
     * until the first call, so that first call always loads.
     */
    private String curAnimationName;
    /**
     * Pulse views started through startLineViewAnim and not yet stopped by either stopLineViewAnim
     * overload. The contains check on add keeps each view in the list at most once, so the
     * no-argument stopLineViewAnim can stop all of them in one pass.
     */
    private final List<IPulseView> pulseViews = new ArrayList<>();
    /**
     * Backing list for the chart adapter. showSanKeyView replaces its content with a single Sankey
     * item, the Sankey observer updates that item in place, and refreshChartView walks it to push
     * the night flag. An index found in this list is passed to chartListAdapter.setData, because
     * the adapter's content comes from setList on this same list.
     */
    private final List<ChartListItem> chartListItemList = new ArrayList<>();
    private TabAnalysisViewModel tabAnalysisViewModel;
    private ChartListAdapter chartListAdapter;

    /**
     * Dialog opened by showSmartDevicesListDialog, kept so that hideSmartDevicesListDialog can
     * dismiss it. It is reset to null on hide, so a later hide does nothing.
     */
    private SmartDevicesListDialog smartDevicesListDialog;

    /**
     * Prepares the Sankey chart list: it creates the analysis view model, wires its loading state,
     * attaches the adapter and starts observing Sankey data. It must run before showSanKeyView,
     * which fills the list only when chartListAdapter already exists.
     */
    protected void initChartView(MainHomeSankeyBinding binding) {
        // The provider is scoped to this fragment, so repeated calls within the same fragment get
        // the same TabAnalysisViewModel instance instead of a new one.
        tabAnalysisViewModel = new ViewModelProvider(BaseHomeFragment.this).get(TabAnalysisViewModel.class);
        // Hands the analysis view model's ldState to the base class's loading-dialog handling.
        setLoadingDialogState(tabAnalysisViewModel.ldState);
        chartListAdapter = new ChartListAdapter( tabAnalysisViewModel);
        binding.rvChart.setAdapter(chartListAdapter);
        // The next line turns off change animations on the item animator, so the repeated setData
        // rebinds of the same position do not cross-fade the chart.
        binding.rvChart.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((DefaultItemAnimator) binding.rvChart.getItemAnimator()).setSupportsChangeAnimations(false);

        // Each emission of Sankey data is written into the first list item of type
        // TYPE_SAN_KEY_DIAGRAM, and only that position is rebound. If showSanKeyView has not added
        // such an item yet, the data is dropped. Example: with the list holding only the Sankey
        // item, i is 0 and adapter position 0 is updated.
        tabAnalysisViewModel.getPlantSankeyDiagram.observe(BaseHomeFragment.this, chartMultiDataModel -> {
            try {
                for (int i = 0; i < chartListItemList.size(); i++) {
                    if (chartListItemList.get(i).getItemType() == ChartListItem.TYPE_SAN_KEY_DIAGRAM) {
                        chartListItemList.get(i).chartMultiDataModel = chartMultiDataModel;
                        // Passing the same index keeps the adapter and the list in step. The
                        // return right after stops at the first match, so any later Sankey item is
                        // left untouched.
                        chartListAdapter.setData(i, chartListItemList.get(i));
                        return;
                    }
                }
            } catch (Exception e) {
                // Any exception during the update is only logged, and the observer stays
                // registered for later emissions.
                AppLog.e(e.toString());
            }
        });
    }

    /**
     * Shows the Sankey card only when the selected plant lists deviceSn among its serials that
     * support Sankey; in every other case the card stays hidden. Example: with a supported list of
     * [A, B], deviceSn B shows the card, while an empty or null deviceSn hides it.
     */
    protected void showSanKeyView(MainHomeSankeyBinding binding, String deviceSn) {
        // The card is hidden up front, so every failed condition below, including missing plant
        // info, ends with the card gone.
        binding.getRoot().setVisibility(View.GONE);
        //判断是否有权限,是否显示sankey图
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null && plantBasicInfo.getListSnSupportSankey() != null
                && !TextUtils.isEmpty(deviceSn) && plantBasicInfo.getListSnSupportSankey().contains(deviceSn)) {
            //间接判断是否展示sankey
            binding.getRoot().setVisibility(View.VISIBLE);
            // Without an adapter the card is still made visible, but its item list is left
            // untouched.
            if (chartListAdapter != null) {
                // Clearing first keeps exactly one Sankey item, so repeated calls do not stack
                // items. The item is built from the shared selected device serial, not from the
                // deviceSn argument.
                chartListItemList.clear();
                ChartListItem chartSanKeyItem =
                        ChartListItem.typeSanKey(getString(R.string.common_energy_distribution), Injection.shareData().getSelectDeviceSn().getValue());
                chartListItemList.add(chartSanKeyItem);
                chartListAdapter.setList(chartListItemList);
            }
        }
    }

    /**
     * Sets the night flag on every chart item and rebinds each position so the chart redraws in
     * the matching style. With an empty list nothing is rebound, and any exception is logged
     * instead of thrown.
     */
    protected void refreshChartView(boolean isNight) {
        try {
            for (int i = 0; i < chartListItemList.size(); i++) {
                chartListItemList.get(i).isNight = isNight;
                chartListAdapter.setData(i, chartListItemList.get(i));
            }
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }

    /**
     * Chooses a Lottie animation and its image folder from the weather type and starts it looping,
     * unless that same animation is already running.
     */
    protected void startSceneAnimation(LottieAnimationView animationView, int weatherType) {
        //根据不同类型,开始不同动画效果
        String imgFolder;
        String animationName;
        // Mapping: -1 is night, 1 is sunny and 2 is rain; any other value, for example 0 or 3,
        // falls through to overcast. setNightHouse and setItemBgColor use the same -1 and 1 codes
        // but have no rain case.
        if (weatherType == -1) {
            imgFolder = "night/images/";
            animationName = "night/data.json";
        } else if (weatherType == 1) {
            imgFolder = "sunny/images/";
            animationName = "sunny/data.json";
        } else if (weatherType == 2) {
            imgFolder = "rain/images/";
            animationName = "rain/data.json";
        } else {
            imgFolder = "overcast/images/";
            animationName = "overcast/data.json";
        }
        //相同动画正在播放时不重新加载
        if (animationName.equals(curAnimationName) && animationView.isAnimating()) {
            // When the name matches but the view is not animating, for example after
            // cancelAnimation elsewhere, the check fails and the assets are reloaded.
            return;
        }

        // Recorded before starting, so the next call compares against this choice.
        curAnimationName = animationName;
        startBgAnim(animationView, imgFolder, animationName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls checkPlantShowAiSaving on every resume. mViewModel must already be set by the
        // subclass at this point, because it is dereferenced without a null check.
        mViewModel.checkPlantShowAiSaving();
    }

    /**
     * Restarts the view from scratch: stops the current animation, drops its drawing cache, points
     * image lookup at the folder, loads the JSON and loops.
     */
    private void startBgAnim(LottieAnimationView animationView, String imagesFolder, String animationName) {
        animationView.cancelAnimation();
        animationView.destroyDrawingCache();
        // The image folder is set before setAnimation, so the composition resolves its images from
        // the matching folder.
        animationView.setImageAssetsFolder(imagesFolder);
        animationView.setAnimation(animationName);
        // INFINITE repeat keeps the scene looping until the next startBgAnim cancels it.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.playAnimation();
    }

    //根据模式栏各项的显示状态刷新分隔线
    protected void refreshLine(MainHomeModeBinding binding) {
        // Reads the visibility the callers have already set on the three entries, so it must run
        // after them, as it does at the end of setInverterModeSys and setInverterView.
        boolean isShowInverterMode = binding.layoutInverterMode.getVisibility() == View.VISIBLE;
        boolean isShowSaving = binding.layoutSaving.getVisibility() == View.VISIBLE;
        boolean isShowUserModeEdit = binding.layoutModeEdit.getVisibility() == View.VISIBLE;
        // All separators start hidden and the bar visible, and then at most one case below turns
        // some back on. With no entry shown, the whole bar is hidden. With the inverter mode
        // alone, separators 1 and 2 show. With saving alone, separators 2 and 3 show. Any other
        // mix, such as the edit entry alone or two entries together, leaves all three separators
        // hidden.
        binding.vLineMode1.setVisibility(View.GONE);
        binding.vLineMode2.setVisibility(View.GONE);
        binding.vLineMode3.setVisibility(View.GONE);
        binding.root.setVisibility(View.VISIBLE);
        if (!isShowInverterMode && !isShowSaving && !isShowUserModeEdit) {
            //如果三个都不显示
            binding.root.setVisibility(View.GONE);
        } else if (isShowInverterMode && !isShowSaving && !isShowUserModeEdit) {
            //如果是显示电池模式,不显示AI 节点模式,
            binding.vLineMode1.setVisibility(View.VISIBLE);
            binding.vLineMode2.setVisibility(View.VISIBLE);
        } else if (!isShowInverterMode && isShowSaving && !isShowUserModeEdit) {
            //如果是显示AI 节点模式,不显示电池模，
            binding.vLineMode2.setVisibility(View.VISIBLE);
            binding.vLineMode3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mode-bar version of the inverter-mode logic in setInverterView, without the online check.
     */
    protected void setInverterModeSys(MainHomeModeBinding binding, TabHomeViewModel.PlantFlowDataModel model) {
        // Click targets are rebound on every call, so they follow the current plant's EMS flag.
        setInverterModeClick(binding);
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null && plantBasicInfo.getIsInstallEms() == 1) {
            //智能盒不管user_mode返回什么都显示
            binding.layoutInverterMode.setVisibility(View.VISIBLE);
            binding.tvInverterMode.setText(getString(R.string.common_dispatch_strategy));
        } else {
            //普通电站userModeName 为空不显示
            binding.layoutInverterMode.setVisibility(TextUtils.isEmpty(model.userModeName) ? View.GONE : View.VISIBLE);
            binding.tvInverterMode.setText(model.userModeName);
        }
        // Runs after either branch, so showUserMode false hides the entry even for an EMS plant.
        // Example: isInstallEms 1 with showUserMode false ends hidden.
        if (!model.showUserMode) {
            binding.layoutInverterMode.setVisibility(View.GONE);
        }
        refreshLine(binding);
    }

    /**
     * 收益统计
     */
    protected void setTotalIncomeView(MainHomeTotalIncomeBinding binding, PlantTotalIncomeBean item) {
        // All three cells share item.getIncomeUnit() as the currency. The month, year and total
        // values come straight from the bean as text.
        binding.tvTitle.setText(R.string.common_total_revenue);
        binding.layoutMonth.tvTime.setText(R.string.common_main_month);
        binding.layoutYear.tvTime.setText(R.string.common_main_year);
        binding.layoutTotal.tvTime.setText(R.string.common_total);
        binding.layoutMonth.tvCurrency.setText(item.getIncomeUnit());
        binding.layoutMonth.tvIncome.setText(item.getMonthIncome());
        binding.layoutYear.tvCurrency.setText(item.getIncomeUnit());
        binding.layoutYear.tvIncome.setText(item.getYearIncome());
        binding.layoutTotal.tvCurrency.setText(item.getIncomeUnit());
        binding.layoutTotal.tvIncome.setText(item.getTotalIncome());
    }

    /**
     * 电量统计
     */
    protected void setPowerGenerationView(MainHomePowerInfoBinding binding, TabHomeViewModel.PlantStatisticsDataModel model, boolean ifInstallPv) {
        // Fills the month, year and total cells with PV energy and its units; income rows appear
        // only when ifInstallPv is true. setPowerConsumptionView reuses this binding type, which
        // is why both methods set the title, the forecast text and the divider colour explicitly.
        binding.tvTitle.setText(R.string.common_analysis_electric_statistics);
        binding.tvForward.setText(R.string.common_pv_forecast);
        binding.vPowerDivide.setBackgroundResource(R.color.common_blue_pv_forecast);
        //月
        binding.layoutMonth.tvTime.setText(R.string.common_main_month);
        binding.layoutMonth.tvPvTime.setText(model.monthPvEnergy);
        binding.layoutMonth.tvPvTimeUnit.setText(model.monthPvEnergyUnit);
        //年
        binding.layoutYear.tvTime.setText(R.string.common_main_year);
        binding.layoutYear.tvPvTime.setText(model.yearPvEnergy);
        binding.layoutYear.tvPvTimeUnit.setText(model.yearPvEnergyUnit);
        //总
        binding.layoutTotal.tvTime.setText(R.string.common_total);
        binding.layoutTotal.tvPvTime.setText(model.totalPvEnergy);
        binding.layoutTotal.tvPvTimeUnit.setText(model.totalPvEnergyUnit);
        // With PV installed, every cell shows model.currency with its own income value. Otherwise
        // the income groups are hidden in all three cells, and their text is left as it was.
        if (ifInstallPv) {
            binding.layoutMonth.groupIncome.setVisibility(View.VISIBLE);
            binding.layoutMonth.tvCurrency.setText(model.currency);
            binding.layoutMonth.tvIncome.setText(model.incomeMonth);
            binding.layoutYear.groupIncome.setVisibility(View.VISIBLE);
            binding.layoutYear.tvCurrency.setText(model.currency);
            binding.layoutYear.tvIncome.setText(model.incomeYear);
            binding.layoutTotal.groupIncome.setVisibility(View.VISIBLE);
            binding.layoutTotal.tvCurrency.setText(model.currency);
            binding.layoutTotal.tvIncome.setText(model.incomeTotal);
        } else {
            binding.layoutMonth.groupIncome.setVisibility(View.GONE);
            binding.layoutYear.groupIncome.setVisibility(View.GONE);
            binding.layoutTotal.groupIncome.setVisibility(View.GONE);
        }
    }

    /**
     * 用电量统计
     */
    protected void setPowerConsumptionView(MainHomePowerInfoBinding binding, TabHomeViewModel.PlantStatisticsDataModel model) {
        // Uses the same card layout as generation but fills the PV-named text views with load
        // energy. When load is not enabled the card is hidden and the method returns, so none of
        // its text is updated.
        if (!model.enableLoad) {
            //未启用负载则不显示
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.getRoot().setVisibility(View.VISIBLE);
        binding.tvTitle.setText(R.string.common_main_power_consumption);
        binding.tvForward.setText(R.string.common_load_forecast);
        binding.vPowerDivide.setBackgroundResource(R.color.common_orange_pv_forecast);
        //月
        binding.layoutMonth.tvTime.setText(R.string.common_main_month);
        binding.layoutMonth.tvPvTime.setText(model.monthLoadEnergy);
        binding.layoutMonth.tvPvTimeUnit.setText(model.monthLoadEnergyUnit);
        //年
        binding.layoutYear.tvTime.setText(R.string.common_main_year);
        binding.layoutYear.tvPvTime.setText(model.yearLoadEnergy);
        binding.layoutYear.tvPvTimeUnit.setText(model.yearLoadEnergyUnit);
        //总
        binding.layoutTotal.tvTime.setText(R.string.common_total);
        binding.layoutTotal.tvPvTime.setText(model.totalLoadEnergy);
        binding.layoutTotal.tvPvTimeUnit.setText(model.totalLoadEnergyUnit);
    }

    protected void setHomeIncome(MainHomeIncomeStatisticsInfoBinding binding, TabHomeViewModel.PlantStatisticsDataModel model, int type) {
        // type 1 shows the three income figures with model.currency. Any other value, for example
        // 0, hides the figures and shows a tip with a set button that opens the power-price page.
        if (type == 1) {
            binding.llMainHomeEnergy.setVisibility(View.VISIBLE);

            binding.tvIncomeTips.setVisibility(View.GONE);
            binding.tvSet.setVisibility(View.GONE);

            binding.tvYesterdayIncome.setText(model.todayIncome);
            binding.tvYesterdayUnit.setText(model.currency);
            binding.tvMonthIncome.setText(model.monthIncome);
            binding.tvMonthUnit.setText(model.currency);
            binding.tvTotalIncome.setText(model.totalIncome);
            binding.tvTotalUnit.setText(model.currency);

        } else {
            binding.llMainHomeEnergy.setVisibility(View.GONE);

            binding.tvIncomeTips.setVisibility(View.VISIBLE);
            binding.tvSet.setVisibility(View.VISIBLE);
            // The listener reads the selected plant uid when it is tapped, not when it is bound,
            // so it follows a plant switched in between.
            ClickUtils.applySingleDebouncing(binding.tvSet, v -> RouteUtil.forwardSetPowerPrice(Injection.shareData().getSelectedPlantUid().getValue()));
        }
    }

    protected void setHomePowerDataInfo(MainHomePowerDataInfoBinding binding, TabHomeViewModel.PlantStatisticsDataModel model, int type) {
        // Dereferences the selected plant info directly, so it must be loaded before this is
        // called. With ifInstallPv 1 the first slot shows PV generation; otherwise that slot is
        // replaced by a revenue card.
        boolean isInstallPv = Injection.shareData().getSelectPlantInfo().getValue().getIfInstallPv() == 1;
        if (isInstallPv) {
            binding.layoutDataIncome.layoutBg.setVisibility(View.GONE);
            binding.layoutData1.layoutBg.setVisibility(View.VISIBLE);

            binding.layoutData1.ivIcon.setImageResource(R.mipmap.main_icon_power_generation);
            binding.layoutData1.tvTitle.setText(getString(R.string.common_analysis_power_generation));
            binding.layoutData1.tvTodayIncome.setText(model.todayPvEnergy);
            binding.layoutData1.tvTodayIncomeUnit.setText(model.todayPvEnergyUnit);
            binding.layoutData1.tvTotalIncome.setText(model.totalPvEnergy);
            binding.layoutData1.tvTotalIncomeUnit.setText(model.totalPvEnergyUnit);
        } else {
            binding.layoutDataIncome.layoutBg.setVisibility(View.VISIBLE);
            binding.layoutData1.layoutBg.setVisibility(View.GONE);

            binding.layoutDataIncome.ivIcon.setImageResource(R.mipmap.common_icon_income);
            binding.layoutDataIncome.tvTitle.setText(getString(R.string.common_revenue));
            // Uses the same type rule as setHomeIncome. Value 1 shows yesterday's and total
            // income; any other value shows the tip and the price-setting entry.
            if (type == 1) {
                binding.layoutDataIncome.clIncomeData.setVisibility(View.VISIBLE);
                binding.layoutDataIncome.tvIncomeTips.setVisibility(View.GONE);
                binding.layoutDataIncome.llSet.setVisibility(View.GONE);

                binding.layoutDataIncome.tvYesterdayIncomeUnit.setText(model.currency);
                binding.layoutDataIncome.tvYesterdayIncome.setText(model.yesterdayIncome);
                binding.layoutDataIncome.tvTotalIncomeUnit.setText(model.currency);
                binding.layoutDataIncome.tvTotalIncome.setText(model.totalIncome);

            } else {
                binding.layoutDataIncome.clIncomeData.setVisibility(View.GONE);
                binding.layoutDataIncome.tvIncomeTips.setVisibility(View.VISIBLE);
                binding.layoutDataIncome.llSet.setVisibility(View.VISIBLE);
                ClickUtils.applySingleDebouncing(binding.layoutDataIncome.llSet, v -> RouteUtil.forwardSetPowerPrice(Injection.shareData().getSelectedPlantUid().getValue()));
            }
        }

        // Slots 2 to 4 are filled the same way whatever the PV flag: charge, discharge and load
        // energy, each with today's and total values.
        binding.layoutData2.ivIcon.setImageResource(R.mipmap.main_icon_power_charging);
        binding.layoutData2.tvTitle.setText(getString(R.string.common_message_charging_capacity));
        binding.layoutData2.tvTodayIncome.setText(model.todayChargeEnergy);
        binding.layoutData2.tvTodayIncomeUnit.setText(model.todayChargeEnergyUnit);
        binding.layoutData2.tvTotalIncome.setText(model.totalChargeEnergy);
        binding.layoutData2.tvTotalIncomeUnit.setText(model.totalChargeEnergyUnit);

        binding.layoutData3.ivIcon.setImageResource(R.mipmap.main_icon_power_discharge);
        binding.layoutData3.tvTitle.setText(getString(R.string.common_discharge));
        binding.layoutData3.tvTodayIncome.setText(model.todayDisChargeEnergy);
        binding.layoutData3.tvTodayIncomeUnit.setText(model.todayDisChargeEnergyUnit);
        binding.layoutData3.tvTotalIncome.setText(model.totalDisChargeEnergy);
        binding.layoutData3.tvTotalIncomeUnit.setText(model.totalDisChargeEnergyUnit);

        binding.layoutData4.ivIcon.setImageResource(R.mipmap.main_icon_power_charge_load);
        binding.layoutData4.tvTitle.setText(getString(R.string.common_analysis_electricity_consumption));
        binding.layoutData4.tvTodayIncome.setText(model.todayLoadEnergy);
        binding.layoutData4.tvTodayIncomeUnit.setText(model.todayLoadEnergyUnit);
        binding.layoutData4.tvTotalIncome.setText(model.totalLoadEnergy);
        binding.layoutData4.tvTotalIncomeUnit.setText(model.totalLoadEnergyUnit);
    }

    /**
     * 环保效益
     */
    protected void setEnvironmentalBenefitsView(MainHomeEnvironmentalBenefitsInfoBinding binding, TabHomeViewModel.PlantStatisticsDataModel model) {
        // The tree count and the CO2 amount come from the model as text. The CO2 unit also comes
        // from the model, while the tree unit is a fixed string.
        binding.tvTitle.setText(R.string.common_main_environmental_benefits);
        //树
        binding.layoutTree.ivIcon.setImageResource(R.mipmap.main_ic_home_info_tree);
        binding.layoutTree.tvNum.setText(model.totalPlantTreeNum);
        binding.layoutTree.tvUnit.setText(R.string.common_main_tree);
        binding.layoutTree.tvTip.setText(R.string.common_main_plant_tree);
        //co2
        binding.layoutCo2.ivIcon.setImageResource(R.mipmap.main_ic_home_co2);
        binding.layoutCo2.tvNum.setText(model.totalReduceCo2);
        binding.layoutCo2.tvUnit.setText(model.co2UnitOfWeight);
        binding.layoutCo2.tvTip.setText(R.string.common_main_co2_emissions);
    }

    /**************************场景房子begin****************************/
    //逆变器
    protected void setInverterView(MainHomeItemHouseBinding binding, TabHomeViewModel.PlantFlowDataModel model) {
        // The device picture loads before the view model check, so it updates even when the rest
        // of the method returns early.
        GlideUtil.loadImage(getContext(), model.devicePic, R.mipmap.common_icon_inverter, binding.ivInverter);

        if (mViewModel == null) {
            return;
        }
        setInverterModeClick(binding.layoutHomeMode);
        // When online, the status badge is hidden and the mode entry follows the EMS flag, after
        // which showUserMode false hides it. When offline, the badge shows and the mode entry is
        // always hidden.
        if (mViewModel.isOnline(model.runningState)) {
            binding.ivInverterStatus.setVisibility(View.INVISIBLE);
            PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            if (plantBasicInfo != null && plantBasicInfo.getIsInstallEms() == 1) {
                //智能盒不管user_mode返回什么都显示
                binding.layoutHomeMode.layoutInverterMode.setVisibility(View.VISIBLE);
                binding.layoutHomeMode.tvInverterMode.setText(getString(R.string.common_dispatch_strategy));
            } else {
                //普通电站userModeName 为空不显示
                binding.layoutHomeMode.layoutInverterMode.setVisibility(TextUtils.isEmpty(model.userModeName) ? View.GONE : View.VISIBLE);
                binding.layoutHomeMode.tvInverterMode.setText(model.userModeName);
            }
            if (!model.showUserMode) {
                binding.layoutHomeMode.layoutInverterMode.setVisibility(View.GONE);
            }
        } else {
            binding.ivInverterStatus.setVisibility(View.VISIBLE);
            binding.layoutHomeMode.layoutInverterMode.setVisibility(View.GONE);
        }
        // Recomputes the separators now that the mode entry's visibility has changed.
        refreshLine(binding.layoutHomeMode);
    }

    /**
     * Binds both the mode entry and the edit entry to the battery-mode page. With EMS installed,
     * the device serial goes in the third argument and the second is empty. Without EMS, the
     * serial goes second and the third is empty. Uid and serial are read from shared data at tap
     * time.
     */
    private void setInverterModeClick(MainHomeModeBinding binding) {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null && plantBasicInfo.getIsInstallEms() == 1) {
            //智能盒传sn跳转调度策略
            ClickUtils.applySingleDebouncing(binding.layoutInverterMode, v ->
                    RouteUtil.forwardBatteryMode(Injection.shareData().getSelectedPlantUid().getValue(), "", Injection.shareData().getSelectDeviceSn().getValue()));
            ClickUtils.applySingleDebouncing(binding.layoutModeEdit, v ->
                    RouteUtil.forwardBatteryMode(Injection.shareData().getSelectedPlantUid().getValue(), "", Injection.shareData().getSelectDeviceSn().getValue()));
        } else {
            ClickUtils.applySingleDebouncing(binding.layoutInverterMode, v ->
                    RouteUtil.forwardBatteryMode(Injection.shareData().getSelectedPlantUid().getValue(), Injection.shareData().getSelectDeviceSn().getValue(), ""));
            ClickUtils.applySingleDebouncing(binding.layoutModeEdit, v ->
                    RouteUtil.forwardBatteryMode(Injection.shareData().getSelectedPlantUid().getValue(), Injection.shareData().getSelectDeviceSn().getValue(), ""));
        }
    }

    //电池
    protected void setBatteryView(MainHomeItemHouseBinding binding, TabHomeViewModel.PlantFlowDataModel model) {
        // groupBattery is always made visible. What shows inside it then depends on whether the
        // model reports a battery, on the online state, and on batStatus.
        binding.groupBattery.setVisibility(View.VISIBLE);
        // With no battery, it shows the no-battery label, stops the pulse, greys the line, and
        // hides the power, tip, percent and level bar.
        if (!model.hasBattery) {
            //没有电池
            binding.tvNoBattery.setVisibility(View.VISIBLE);
            stopLineViewAnim(binding.lineViewBattery);
            binding.ivCharging.setVisibility(View.INVISIBLE);
            binding.lineViewBattery.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));

            binding.tvBatteryPower.setVisibility(View.GONE);
            binding.vLineBattery.setVisibility(View.GONE);
            binding.tvBatteryPowerTip.setVisibility(View.GONE);
            binding.tvBatteryPowerUnit.setVisibility(View.GONE);

            binding.tvBatPercent.setVisibility(View.INVISIBLE);
            binding.vBatteryColor.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoBattery.setVisibility(View.GONE);
            // Returns right after hiding the no-battery label, so with a null view model the other
            // battery views keep their previous state.
            if (mViewModel == null) {
                return;
            }
            // An offline device takes the else branch at the end, which greys the line and hides
            // every battery figure.
            if (mViewModel.isOnline(model.runningState)) {
                // Returning here skips the percent, charging-icon and direction steps below,
                // including the pulse start or stop for the battery line.
                if (model.batStatus == 4) {
                    //batStatus 为4时不显示功率，显示离线电池图标
                    binding.tvBatteryPower.setVisibility(View.GONE);
                    binding.tvBatteryPowerTip.setVisibility(View.GONE);
                    binding.tvBatteryPowerUnit.setVisibility(View.GONE);
                    binding.vLineBattery.setVisibility(View.GONE);

                    binding.vBatteryColor.setVisibility(View.INVISIBLE);

                    binding.ivCharging.setImageResource(R.mipmap.main_icon_item_house_battery_offline);
                    binding.ivCharging.setVisibility(View.VISIBLE);
                    return;
                }
                binding.tvBatteryPower.setVisibility(View.VISIBLE);
                binding.tvBatteryPowerUnit.setVisibility(View.VISIBLE);
                binding.tvBatteryPower.setText(model.batPower);
                binding.tvBatteryPowerUnit.setText(model.batPowerUnit);
                //showBatSoc 为0时不展示电量
                if (model.showBatSoc == 0) {
                    binding.tvBatPercent.setVisibility(View.INVISIBLE);
                    binding.vBatteryColor.setVisibility(View.INVISIBLE);
                } else {
                    // A non-numeric percent leaves the percent text, the icon image and the level
                    // bar as they were.
                    if(UnitUtils.isNumeric(model.batEnergyPercent)) {
                        binding.tvBatPercent.setVisibility(View.VISIBLE);
                        // The text shows the truncated integer; for example, 55.7 displays as 55
                        // followed by the percent unit.
                        float batPercent = Float.parseFloat(model.batEnergyPercent);
                        binding.tvBatPercent.setText((int) batPercent + getString(R.string.common_unit_percent));

                        // Colour bands: 80 and above is green, above 30 up to 80 is yellow, above
                        // 0 up to 30 is red, and 0 or below is grey. For example, 30 is red, 30.1
                        // is yellow and 80 is green. The charging icon image changes only in the
                        // first three bands.
                        if (batPercent >= 80) {
                            binding.ivCharging.setImageResource(R.mipmap.main_icon_item_house_battery_charge_green);
                            binding.vBatteryColor.setBackgroundResource(R.drawable.main_home_battery_green_new);
                        } else if (batPercent > 30) {
                            binding.ivCharging.setImageResource(R.mipmap.main_icon_item_house_battery_charge_yellow);
                            binding.vBatteryColor.setBackgroundResource(R.drawable.main_home_battery_yellow);
                        } else if (batPercent > 0) {
                            binding.ivCharging.setImageResource(R.mipmap.main_icon_item_house_battery_charge_red);
                            binding.vBatteryColor.setBackgroundResource(R.drawable.main_home_battery_red);
                        } else {
                            binding.vBatteryColor.setBackgroundResource(R.color.common_battery_gray);
                        }

                        // Bar height scales with the percentage and is clamped to the full height.
                        // Example: with batteryHeight 200 at 55.7 percent, the int cast gives 111;
                        // at 120 percent it would be 240 and is clamped to 200.
                        int batteryHeight = (int) (mViewModel.batteryHeight * batPercent / 100);
                        if (batteryHeight >= mViewModel.batteryHeight) {
                            batteryHeight = mViewModel.batteryHeight;
                        }
                        if (batPercent > 0) {
                            binding.vBatteryColor.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = binding.vBatteryColor.getLayoutParams();
                            // The height is at least 1 dp, so a tiny positive percentage stays
                            // visible. For example, 0.2 percent of 200 gives 0 and becomes 1 dp.
                            layoutParams.height = Math.max(SizeUtils.dp2px(1), batteryHeight);
                        } else {
                            binding.vBatteryColor.setVisibility(View.INVISIBLE);
                        }
                    }
                }

                // Only batStatus 1 shows the charging icon. Any other value hides it, even when an
                // image was chosen above.
                binding.ivCharging.setVisibility(model.batStatus == 1 ? View.VISIBLE : View.INVISIBLE);
                // batteryDirection 1 runs the pulse forward and -1 runs it backward. Any other
                // value stops it and removes it from pulseViews.
                if (model.batteryDirection == 1) {
                    startLineViewAnim(binding.lineViewBattery, true);
                } else if (model.batteryDirection == -1) {
                    startLineViewAnim(binding.lineViewBattery, false);
                } else {
                    stopLineViewAnim(binding.lineViewBattery);
                }
            } else {
                // Offline battery: the same hidden state as the no-battery case, except that the
                // no-battery label stays gone.
                stopLineViewAnim(binding.lineViewBattery);
                binding.ivCharging.setVisibility(View.INVISIBLE);
                binding.lineViewBattery.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));

                binding.tvBatteryPower.setVisibility(View.GONE);
                binding.vLineBattery.setVisibility(View.GONE);
                binding.tvBatteryPowerTip.setVisibility(View.GONE);
                binding.tvBatteryPowerUnit.setVisibility(View.GONE);

                binding.tvBatPercent.setVisibility(View.INVISIBLE);
                binding.vBatteryColor.setVisibility(View.INVISIBLE);
            }
        }
    }

    //负载
    protected void setLoadView(MainHomeItemHouseBinding binding, TabHomeViewModel.PlantFlowDataModel model) {
        // Each call starts from a hidden group and a stopped grey line, so only the online case
        // with showLoad 1 makes anything visible.
        binding.groupLoad.setVisibility(View.GONE);
        if (mViewModel == null) {
            return;
        }
        stopLineViewAnim(binding.lineViewLoad);
        binding.lineViewLoad.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
        if (!mViewModel.isOnline(model.runningState) || model.showLoad != 1) {
            //离线或不显示负载时不展示
            return;
        }

        // The tips icon shows only when showLoadDesc is 1, but its click listener is bound either
        // way.
        binding.ivLoadTips.setVisibility(model.showLoadDesc == 1 ? View.VISIBLE : View.GONE);
        ClickUtils.applySingleDebouncing(binding.ivLoadTips, v -> {
            // The popup text is built from the model captured at bind time: the intelligent-load
            // label plus smartLoadPowerwatt and its unit. It appears 20 dp below the icon.
            SmartLoadPopWindow smartLoadPopWindow = new SmartLoadPopWindow(getContext(), getContext().getString(R.string.common_intelligent_load) + ": "
                    + model.smartLoadPowerwatt + model.smartLoadPowerwattUnit);
            smartLoadPopWindow.showAsDropDown(binding.ivLoadTips, 0, SizeUtils.dp2px(20));
        });

        binding.groupLoad.setVisibility(View.VISIBLE);
        binding.tvLoadPower.setText(model.totalLoadPowerWatt);
        binding.tvLoadPowerUnit.setText(model.totalLoadPowerWattUnit);
        // Only outputDirection 1 animates, and it runs backward. Every other value keeps the grey,
        // stopped line set above.
        if (model.outputDirection == 1) {
            // White is the active-flow color used across the flow setters, against the gray of
            // idle lines.
            binding.lineViewLoad.setBgColor(Color.WHITE);
            startLineViewAnim(binding.lineViewLoad, false);
        }
    }

    //电网
    protected void setGridView(MainHomeItemHouseBinding binding, TabHomeViewModel.PlantFlowDataModel model) {
        // Dereferences the selected plant info directly, so it must be present. Both plant-type
        // branches require the device to be online before anything is shown.
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        binding.groupGrid.setVisibility(View.GONE);
        if (mViewModel == null) {
            return;
        }
        stopLineViewAnim(binding.lineViewGrid);
        binding.lineViewGrid.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));

        // Type 0 shows grid power only when the direction is 1 or -1. A direction of 0 leaves the
        // group hidden, though the error icon is still updated. Example: online with withGrid
        // false and direction 0 shows only the error icon.
        if (basicInfo.getType() == 0) {
            //电站类型为0时,仅在有功率方向时显示电网数据
            if (!mViewModel.isOnline(model.runningState)) {
                return;
            }
            // The error icon is visible exactly when withGrid is false.
            binding.ivGridError.setVisibility(model.withGrid ? View.INVISIBLE : View.VISIBLE);

            if (model.gridDirection == 1) {
                binding.groupGrid.setVisibility(View.VISIBLE);
                binding.tvGridPower.setText(model.sysGridPowerWatt);
                binding.tvGridPowerUnit.setText(model.sysGridPowerWattUnit);
                binding.lineViewGrid.setBgColor(Color.WHITE);
                startLineViewAnim(binding.lineViewGrid, true);
            } else if (model.gridDirection == -1) {
                binding.groupGrid.setVisibility(View.VISIBLE);
                binding.tvGridPower.setText(model.sysGridPowerWatt);
                binding.tvGridPowerUnit.setText(model.sysGridPowerWattUnit);
                binding.lineViewGrid.setBgColor(Color.WHITE);
                startLineViewAnim(binding.lineViewGrid, false);
            }
        } else {
            //其他电站类型在线时始终显示电网数据
            if (!mViewModel.isOnline(model.runningState)) {
                return;
            }
            binding.ivGridError.setVisibility(model.withGrid ? View.INVISIBLE : View.VISIBLE);
            // Other plant types show power whenever the device is online. Direction 1 pulses
            // forward, -1 pulses backward, and anything else leaves the grey, stopped line.
            binding.groupGrid.setVisibility(View.VISIBLE);
            binding.tvGridPower.setText(model.sysGridPowerWatt);
            binding.tvGridPowerUnit.setText(model.sysGridPowerWattUnit);
            if (model.gridDirection == 1) {
                binding.lineViewGrid.setBgColor(Color.WHITE);
                startLineViewAnim(binding.lineViewGrid, true);

            } else if (model.gridDirection == -1) {
                binding.lineViewGrid.setBgColor(Color.WHITE);
                startLineViewAnim(binding.lineViewGrid, false);

            }
        }
    }

    //PV
    protected void setPvView(MainHomeItemHouseBinding binding, TabHomeViewModel.PlantFlowDataModel model) {
        // Everything PV-related is hidden first, so ifShowPv 2 or a null view model ends with no
        // PV shown at all.
        binding.groupPv.setVisibility(View.GONE);
        binding.groupAsPv.setVisibility(View.GONE);
        binding.ivPvStart.setVisibility(View.GONE);
        binding.lineViewPv.setVisibility(View.GONE);
        if (mViewModel == null) {
            return;
        }

        // Both the lineViewPv pulse and the lineViewAsPv pulse used for deviceType 2 are stopped,
        // so switching deviceType between calls does not leave the other pulse running.
        stopLineViewAnim(binding.lineViewPv);
        stopLineViewAnim(binding.lineViewAsPv);

        binding.lineViewPv.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
        // There are three layouts. ifShowPv 2 hides PV. deviceType 2 uses the lineViewAs group and
        // hides lineViewPv. Every other device type uses lineViewPv. In both visible layouts,
        // power values appear only when online, and the lines turn white with a backward pulse
        // only when pvDirection is 1.
        if (model.ifShowPv != 2) {
            //ifShowPv 为2时不展示pv
            if (model.deviceType == 2) {  // 智能控测
                //智能控测不显示pv连线,显示智能控测连线
                binding.ivPvStart.setVisibility(View.VISIBLE);
                binding.groupAsPv.setVisibility(View.VISIBLE);

                binding.lineViewPv.setVisibility(View.GONE);

                //智能控测,在线和离线展示
                if (mViewModel.isOnline(model.runningState)) {
                    binding.groupPv.setVisibility(View.VISIBLE);
                    binding.tvPvPower.setText(model.totalPvPower);
                    binding.tvPvPowerUnit.setText(model.totalPvPowerUnit);

                    if (model.pvDirection == 1) {
                        binding.ivPvStart.setImageResource(R.mipmap.main_icon_item_house_pv_power);
                        binding.lineViewAsPv.setBgColor(Color.WHITE);
                        binding.lineViewAs.setBgColor(Color.WHITE);
                        binding.lineViewAsLeft.setBgColor(Color.WHITE);
                        binding.lineViewAsRight.setBgColor(Color.WHITE);
                        // Only lineViewAsPv pulses; the other three lines of the group just change
                        // colour.
                        startLineViewAnim(binding.lineViewAsPv, false);
                    } else {
                        // Online without PV flow, the power text still shows, but the icon
                        // switches to its offline image and all four lines are grey.
                        binding.ivPvStart.setImageResource(R.mipmap.main_icon_item_house_pv_power_offline);
                        binding.lineViewAsPv.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                        binding.lineViewAs.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                        binding.lineViewAsLeft.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                        binding.lineViewAsRight.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                    }
                } else {
                    binding.ivPvStart.setImageResource(R.mipmap.main_icon_item_house_pv_power_offline);
                    binding.lineViewAsPv.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                    binding.lineViewAs.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                    binding.lineViewAsLeft.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                    binding.lineViewAsRight.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                }
            } else {// 其他设备
                binding.ivPvStart.setVisibility(View.VISIBLE);
                binding.lineViewPv.setVisibility(View.VISIBLE);
                //在线的情况下
                if (mViewModel.isOnline(model.runningState)) {
                    binding.groupPv.setVisibility(View.VISIBLE);
                    binding.tvPvPower.setText(model.totalPvPower);
                    binding.tvPvPowerUnit.setText(model.totalPvPowerUnit);

                    if (model.pvDirection == 1) {
                        binding.ivPvStart.setImageResource(R.mipmap.main_icon_item_house_pv_power);
                        binding.lineViewPv.setBgColor(Color.WHITE);
                        startLineViewAnim(binding.lineViewPv, false);
                    } else {
                        binding.ivPvStart.setImageResource(R.mipmap.main_icon_item_house_pv_power_offline);
                        binding.lineViewPv.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                    }
                } else {
                    binding.ivPvStart.setImageResource(R.mipmap.main_icon_item_house_pv_power_offline);
                    binding.lineViewPv.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
                }
            }
        }
        // Runs after every branch, including ifShowPv 2, and depends on the tip label's visibility
        // at this point. The tips icon then appears only when showMicroPowerDesc is 1.
        if (binding.tvPvPowerTip.getVisibility() == View.VISIBLE) {
            //显示pv功率时,按showMicroPowerDesc显示tips
            binding.ivPvTips.setVisibility(model.showMicroPowerDesc == 1 ? View.VISIBLE : View.GONE);
            ClickUtils.applySingleDebouncing(binding.ivPvTips, v -> {
                // The popup shows the local PV inverter label plus microPowerWatt and its unit
                // from the bound model, 5 dp below the icon.
                PVPowerPopWindow pvPowerPopWindow = new PVPowerPopWindow(getContext(), getString(R.string.local_pv_inverter) + ": "
                        + model.microPowerWatt + model.microPowerWattUnit);
                pvPowerPopWindow.showAsDropDown(binding.ivPvTips, 0, SizeUtils.dp2px(5));
            });
        }
    }

    //diesel Generator
    protected void setDieselView(MainHomeItemHouseBinding binding, TabHomeViewModel.PlantFlowDataModel model) {
        // Dereferences the selected plant info directly. ifShowGen 1 shows the generator; any
        // other value only hides its group and leaves the line animation untouched.
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (basicInfo.getIfShowGen() == 1) {
            // Tapping the generator opens its detail page with the plant uid and model.deviceSn
            // captured at this call.
            ClickUtils.applySingleDebouncing(binding.ivDieselGenerator, v -> {
                //跳转详情
                RouteUtil.forwardDieselGeneratorPage(basicInfo.getPlantUid(), model.deviceSn);
            });
            binding.groupDiesel.setVisibility(View.VISIBLE);
            binding.tvDieselPower.setText(model.genPowerwatt);
            binding.tvDieselUnit.setText(model.genPowerwattUnit);
            // The pulse is stopped before the null check, so a pulse from an earlier call does not
            // keep running once the view model is missing. The power text above is filled
            // regardless.
            stopLineViewAnim(binding.lineViewDieselGenerator);
            if (mViewModel == null) {
                return;
            }
            // genStatus 1 whitens the line, and the line pulses forward only when genDirection is
            // 1; otherwise it stays white and still. Any other status greys it.
            if (model.genStatus == 1) {
                binding.lineViewDieselGenerator.setBgColor(Color.WHITE);
                if (model.genDirection == 1) {
                    startLineViewAnim(binding.lineViewDieselGenerator, true);
                }
            } else {
                stopLineViewAnim(binding.lineViewDieselGenerator);
                binding.lineViewDieselGenerator.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
            }

        } else {
            binding.groupDiesel.setVisibility(View.GONE);
        }
    }

    //charger
    protected void setChargerView(MainHomeItemHouseBinding binding, TabHomeViewModel.PlantFlowDataModel model) {
        // The charger group is hidden only when the model has neither isHasCharger nor
        // isInstallCharger. Either flag on its own shows the power values.
        if (!model.isHasCharger && !model.isInstallCharger) {
            binding.groupCharger.setVisibility(View.GONE);
            return;
        }
        binding.groupCharger.setVisibility(View.VISIBLE);
        binding.tvChargerPower.setText(model.chargePower);
        binding.tvChargerPowerUnit.setText(model.chargePowerUnit);
        // With a null view model, the line keeps its previous colour and animation, but the click
        // handler below is still bound.
        if (mViewModel != null) {
            boolean isOnline = mViewModel.isOnline(model.runningState);
            if (isOnline) {
                binding.lineViewCharger.setBgColor(Color.WHITE);
                // The direction sense here is the opposite of the battery's: chargerDirection -1
                // runs forward, 1 runs backward, and other values stop the pulse.
                if (model.chargerDirection == -1) {
                    startLineViewAnim(binding.lineViewCharger, true);
                } else if (model.chargerDirection == 1) {
                    startLineViewAnim(binding.lineViewCharger, false);
                } else {
                    stopLineViewAnim(binding.lineViewCharger);
                }
            } else {
                stopLineViewAnim(binding.lineViewCharger);
                binding.lineViewCharger.setBgColor(ContextCompat.getColor(requireContext(), R.color.common_text_battery_home_icon));
            }
        }

        // Routing is decided at tap time from the selected plant's charger list. A null or empty
        // list does nothing, more than one charger posts GoInverterPageEvent(false, 3), and
        // exactly one charger opens a page chosen by its type.
        ClickUtils.applySingleDebouncing(binding.ivCar, v -> {
            PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            List<ToChargerHomePageVO> chargerList = basicInfo.getChargerList();
            if (chargerList == null || chargerList.isEmpty()) {
                return;
            }
            //有多个充电桩或充电枪
            if (chargerList.size() > 1) {
                //多充电桩场景直接跳转至充电桩列表页
                EventBusUtil.postEvent(new GoInverterPageEvent(false, 3));
                // 有一个充电桩直接跳转至充电桩主页
            } else if (chargerList.size() == 1) {
                ToChargerHomePageVO chargerHomePageVO = chargerList.get(0);
                int chargerType = chargerHomePageVO.getChargerType();
                // Type 1 opens the piles main page. Type 2 opens the charging pile page with 1002
                // when getUseTheThirdGenUI is 1 and with 1004 otherwise. Type 3 always uses 1002.
                // Any other type does nothing.
                if (chargerType == 1) {
                    RouteUtil.forwardPilesMain(basicInfo.getPlantUid(), chargerHomePageVO.getChargerSn());

                } else if (chargerType == 2) {
                    //按是否使用三代UI跳转不同页面
                    if (chargerHomePageVO.getUseTheThirdGenUI() == 1) {
                        RouteUtil.forwardChargingPilePage(basicInfo.getPlantUid(),chargerHomePageVO.getChargerSn(), 1002);
                    } else {
                        RouteUtil.forwardChargingPilePage(basicInfo.getPlantUid(),chargerHomePageVO.getChargerSn(), 1004);
                    }
                } else if (chargerType == 3) {
                    RouteUtil.forwardChargingPilePage(basicInfo.getPlantUid(),chargerHomePageVO.getChargerSn(), 1002);
                }
            }
        });
    }

    //house
    protected void setNightHouse(MainHomeItemHouseBinding binding, int weatherType) {
        // House image: -1 is night and 1 is sunny; any other type, including rain, uses the cloudy
        // image.
        if (-1 == weatherType) {
            binding.ivHouse.setImageResource(R.mipmap.main_icon_item_house_night);
        } else if (1 == weatherType) {
            binding.ivHouse.setImageResource(R.mipmap.main_icon_item_house);
        } else {
            binding.ivHouse.setImageResource(R.mipmap.main_icon_item_house_cloudy);
        }
        // Only -1 counts as night, and every colour below is a two-way choice on this flag.
        boolean isNight = -1 == weatherType;
        //sn
        binding.tvDeviceSn.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night_sn : R.drawable.main_home_item_bg_light_sn);
        //mode
        binding.layoutHomeMode.layoutInverterMode.setBackgroundResource(isNight ? R.drawable.main_home_bg_mode_night : R.drawable.main_home_bg_mode_light);
        // Primary values use white or dark text. The power tip labels below use
        // setNightTextGrayColor, which gives a grey day colour instead.
        setNightTextColor(binding.tvPvTodayTip, isNight);
        setNightTextColor(binding.tvPvToday, isNight);
        setNightTextColor(binding.tvPvTodayUnit, isNight);
        setNightTextColor(binding.tvTodayIncome, isNight);
        setNightTextColor(binding.tvTodayIncomeUnit, isNight);

        setNightTextColor(binding.tvUpdateTime, isNight);
        setNightTextColor(binding.tvTemperature, isNight);
        setNightTextColor(binding.tvTemperatureUnit, isNight);
        setNightTextColor(binding.tvDeviceSn, isNight);
        // setCompoundDrawables draws a drawable only with bounds set, so the bounds are set from
        // its minimum size first; without them the arrow would not appear.
        Drawable drawableRight = ContextCompat.getDrawable(requireContext(), isNight ? R.mipmap.main_home_item_dropdown_white : R.mipmap.main_home_item_dropdown_black);
        // 设置drawable的大小
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // 将TextView的drawableRight设置为上面创建的Drawable
        binding.tvDeviceSn.setCompoundDrawables(null, null, drawableRight, null);
        //pv
        setNightTextGrayColor(binding.tvPvPowerTip, isNight);
        setNightTextColor(binding.tvPvPower, isNight);
        setNightTextColor(binding.tvPvPowerUnit, isNight);
        setDashLineColor(binding.vLinePv, isNight);
        // The flow setters also set these line backgrounds, so whichever method runs last decides
        // the colour. For example, calling this after setPvView turns an idle grey PV line white
        // by day.
        binding.lineViewPv.setBgColor(isNight ? ContextCompat.getColor(requireContext(), R.color.common_C5D1D9) : Color.WHITE);

        //gird
        setNightTextGrayColor(binding.tvGridPowerTip, isNight);
        setNightTextColor(binding.tvGridPower, isNight);
        setNightTextColor(binding.tvGridPowerUnit, isNight);
        setDashLineColor(binding.vLineGrid, isNight);
        binding.lineViewGrid.setBgColor(isNight ? ContextCompat.getColor(requireContext(), R.color.common_C5D1D9) : Color.WHITE);

        //battery
        setNightTextGrayColor(binding.tvBatteryPowerTip, isNight);
        setNightTextColor(binding.tvBatteryPower, isNight);
        setNightTextColor(binding.tvBatteryPowerUnit, isNight);
        setDashLineColor(binding.vLineBattery, isNight);
        binding.lineViewBattery.setBgColor(isNight ? ContextCompat.getColor(requireContext(), R.color.common_C5D1D9) : Color.WHITE);

        //Load
        setNightTextGrayColor(binding.tvLoadPowerTip, isNight);
        setNightTextColor(binding.tvLoadPower, isNight);
        setNightTextColor(binding.tvLoadPowerUnit, isNight);
        setDashLineColor(binding.vLineLoad, isNight);
        binding.lineViewLoad.setBgColor(isNight ? ContextCompat.getColor(requireContext(), R.color.common_C5D1D9) : Color.WHITE);

        //Charger
        setNightTextGrayColor(binding.tvChargerPowerTip, isNight);
        setNightTextColor(binding.tvChargerPower, isNight);
        setNightTextColor(binding.tvChargerPowerUnit, isNight);
        setDashLineColor(binding.vLineCharger, isNight);
        binding.lineViewCharger.setBgColor(isNight ? ContextCompat.getColor(requireContext(), R.color.common_C5D1D9) : Color.WHITE);

        // diesel generator
        setNightTextGrayColor(binding.tvDieselTip, isNight);
        setNightTextColor(binding.tvDieselPower, isNight);
        setNightTextColor(binding.tvDieselUnit, isNight);
        setDashLineColor(binding.vDieselGenerator, isNight);
        binding.lineViewDieselGenerator.setBgColor(isNight ? ContextCompat.getColor(requireContext(), R.color.common_C5D1D9) : Color.WHITE);
    }


    /**
     * Recolours the environmental benefits card; its values are filled separately by
     * setEnvironmentalBenefitsView.
     */
    protected void setNightEnvironmentBenefitsInfo(MainHomeEnvironmentalBenefitsInfoBinding binding, boolean isNight) {
        //环保效益
        setNightTextColor(binding.tvTitle, isNight);
        //总共种树木
        setNightTextColor(binding.layoutTree.tvNum, isNight);
        setNightTextColor(binding.layoutTree.tvUnit, isNight);
        setNightTextColor(binding.layoutTree.tvTip, isNight);
        binding.layoutTree.layoutBg.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.common_home_item_bg_light);
        //co2排放量
        setNightTextColor(binding.layoutCo2.tvNum, isNight);
        setNightTextColor(binding.layoutCo2.tvUnit, isNight);
        setNightTextColor(binding.layoutCo2.tvTip, isNight);
        binding.layoutCo2.layoutBg.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.common_home_item_bg_light);
    }

    //夜间模式
    protected void setNightPowerInfo(MainHomePowerInfoBinding binding, boolean isNight) {
        // Night styling for the statistics card. setNightTopPowerInfo makes the same calls in a
        // different order, so both give the same result.
        setNightTextColor(binding.tvTitle, isNight);
        setNightHomeItemEnergyView(binding.layoutMonth, isNight);
        setNightHomeItemEnergyView(binding.layoutYear, isNight);
        setNightHomeItemEnergyView(binding.layoutTotal, isNight);
        setNightTextColor(binding.tvForward, isNight);
        binding.clMainHomePowerInfo.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.common_home_item_bg_light);
        binding.llMainHomeEnergy.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.main_home_item_bg_light_top);
        binding.ivForcastPower.setImageResource(isNight?R.mipmap.main_ic_saving_item_next_night:R.mipmap.main_ic_saving_item_next);

    }

    /**
     * Recolours every text in the saving card and swaps its background and arrow images between
     * the night and light variants.
     */
    protected void setNightYesterdaySaving(MainHomeYesterdaySavingBinding binding, boolean isNight) {
        setNightTextColor(binding.tvTitleSaving, isNight);
        setNightTextColor(binding.tvRunDayBefore, isNight);
        setNightTextColor(binding.tvRunDay, isNight);
        setNightTextColor(binding.tvRunDay, isNight);

        setNightTextColor(binding.tvYesterdayUnit, isNight);
        setNightTextColor(binding.tvYesterdaySavingValueMini, isNight);
        setNightTextColor(binding.tvYesterdaySavingValue, isNight);
        setNightTextColor(binding.tvYesterday, isNight);

        setNightTextColor(binding.tvMonthUnit, isNight);
        setNightTextColor(binding.tvMonthSavingValueMini, isNight);
        setNightTextColor(binding.tvMonthSavingValue, isNight);
        setNightTextColor(binding.tvMonth, isNight);

        setNightTextColor(binding.tvTotalUnit, isNight);
        setNightTextColor(binding.tvTotalSavingValue, isNight);
        setNightTextColor(binding.tvTotalsavingValueMini, isNight);
        setNightTextColor(binding.tvTotal, isNight);

        binding.clModeData.setBackgroundResource(isNight ? R.mipmap.main_home_item_bg_night_saving : R.mipmap.main_home_item_bg_light_saving);
        binding.ivArrow.setImageResource(isNight?R.mipmap.main_ic_saving_item_next_night:R.mipmap.main_ic_saving_item_next);

    }

    /**
     * Changes only the two titles and the two backgrounds; the device and scenario items
     * themselves are not touched here.
     */
    protected void setNightSmartDevicesInfo(MainHomeSmartDevicesInfoBinding binding, boolean isNight) {
        //智能设备与智能场景标题
        setNightTextColor(binding.tvDeviceTitle, isNight);
        setNightTextColor(binding.tvScenariosTitle, isNight);
        //背景
        binding.clSmartDevices.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.common_home_item_bg_light);
        binding.clSmartScenarios.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.common_home_item_bg_light);

    }

    protected void setNightTopPowerInfo(MainHomePowerInfoBinding binding, boolean isNight) {
        setNightTextColor(binding.tvTitle, isNight);
        setNightTextColor(binding.tvForward, isNight);
        setNightHomeItemEnergyView(binding.layoutMonth, isNight);
        setNightHomeItemEnergyView(binding.layoutYear, isNight);
        setNightHomeItemEnergyView(binding.layoutTotal, isNight);
        binding.clMainHomePowerInfo.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.common_home_item_bg_light);
        binding.llMainHomeEnergy.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.main_home_item_bg_light_top);
        binding.ivForcastPower.setImageResource(isNight?R.mipmap.main_ic_saving_item_next_night:R.mipmap.main_ic_saving_item_next);
    }


    /**
     * Unlike the power cards, this card has no forecast text or arrow to switch.
     */
    protected void setNightTotalIncome(MainHomeTotalIncomeBinding binding, boolean isNight) {
        setNightTextColor(binding.tvTitle, isNight);
        setNightHomeTotalIncomeView(binding.layoutMonth, isNight);
        setNightHomeTotalIncomeView(binding.layoutYear, isNight);
        setNightHomeTotalIncomeView(binding.layoutTotal, isNight);
        binding.clMainHomePowerInfo.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.common_home_item_bg_light);
        binding.llMainHomeEnergy.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.main_home_item_bg_light_top);
    }

    /**
     * Recolours one month, year or total cell, including its income and currency text even when
     * the income group is hidden.
     */
    private void setNightHomeItemEnergyView(MainHomeItemEnergyBinding binding, boolean isNight) {
        setNightTextColor(binding.tvPvTime, isNight);
        setNightTextColor(binding.tvTime, isNight);
        setNightTextColor(binding.tvPvTimeUnit, isNight);
        setNightTextColor(binding.tvIncome,isNight);
        setNightTextColor(binding.tvCurrency,isNight);
    }

    /**
     * Income cells have only time, amount and currency text to recolour.
     */
    private void setNightHomeTotalIncomeView(MainHomeItemIncomeBinding binding, boolean isNight) {
        setNightTextColor(binding.tvTime, isNight);
        setNightTextColor(binding.tvIncome, isNight);
        setNightTextColor(binding.tvCurrency, isNight);
    }

    /**
     * Besides the texts and background, it swaps the jump arrow to its night or day image.
     */
    protected void setNightOutageForecastInfo(MainHomeOutageForecastInfoBinding binding, boolean isNight) {
        setNightTextColor(binding.tvTitle, isNight);
        setNightTextColor(binding.tvTip, isNight);
        setNightTextColor(binding.tvLatestTip, isNight);
        binding.layoutBg.setBackgroundResource(isNight ? R.drawable.main_home_item_bg_night : R.drawable.common_home_item_bg_light);
        binding.ivOutageForecastJump.setImageResource(isNight ? R.mipmap.main_home_power_info_arrow_night : R.mipmap.main_home_power_info_arrow);
    }


    /**
     * Public so subclasses can reuse it: white at night, the dark text colour by day.
     */
    public void setNightTextColor(TextView textView, boolean isNight) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), isNight ? R.color.common_white : R.color.common_181D27));
    }

    /**
     * For secondary labels: white at night, a grey by day.
     */
    private void setNightTextGrayColor(TextView textView, boolean isNight) {
        textView.setTextColor(ContextCompat.getColor(requireContext(), isNight ? R.color.common_white : R.color.common_616774));
    }

    /**
     * Swaps the dashed-line drawable between its white version and the default one.
     */
    private void setDashLineColor(View view, boolean isNight) {
        view.setBackgroundResource(isNight ? R.drawable.main_shape_dash_line_white : R.drawable.main_shape_dash_line);
    }

    /**************场景条颜色 Start****************/
    protected void setItemBgColor(View view, int weatherType) {
        // Uses the same weather codes as setNightHouse. Rain (2) and any other value that is
        // neither -1 nor 1 fall back to the cloudy background.
        if (-1 == weatherType) {
            view.setBackgroundResource(R.drawable.main_home_bg_night);
        } else if (1 == weatherType) {
            view.setBackgroundResource(R.drawable.main_home_bg_sunny);
        } else {
            view.setBackgroundResource(R.drawable.main_home_bg_cloudy);
        }
    }
    /**************场景条颜色 End****************/

    /**
     * pulse view
     *
     * @param view      连线动画视图
     * @param isForward true  正向动画
     *                  false 负向动画
     */
    public void startLineViewAnim(IPulseView view, boolean isForward) {
        // startAnim is called even when the view is already tracked, so a second call passes the
        // new direction to the view while the list still holds one entry.
        view.startAnim(isForward);
        if (!pulseViews.contains(view)) {
            pulseViews.add(view);
        }
    }

    /**
     * Stops one view and drops it from tracking. Removing a view that was never tracked only stops
     * it.
     */
    public void stopLineViewAnim(IPulseView view) {
        view.stopAnim();
        pulseViews.remove(view);
    }

    /**
     * Stops every tracked pulse and then clears the list, so later starts add views afresh.
     */
    protected void stopLineViewAnim() {
        for (IPulseView pulseView : pulseViews) {
            pulseView.stopAnim();
        }
        pulseViews.clear();
    }

    /**************场景房子end****************/

    /**
     * 智能设备列表弹窗
     */
    public void showSmartDevicesListDialog() {
        // Nothing opens when the list is null or empty. Otherwise a new dialog is created on each
        // call and replaces the stored reference.
        List<SmartDeviceBean> smartDeviceList = mViewModel.smartDeviceList.getValue();
        if (smartDeviceList == null || smartDeviceList.isEmpty()) {
            return;
        }
        smartDevicesListDialog = new SmartDevicesListDialog(getContext(), smartDeviceList);
        smartDevicesListDialog.show();

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog can be dismissed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoUnBindSmartSocketEvent(GotoUnBindSmartSocketEvent event) {
        // Closes the device list when the unbind event arrives; if no dialog is open, the call
        // does nothing.
        hideSmartDevicesListDialog();
    }

    //本地存储变化时刷新智能设备列表并关闭弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMobileStorageChangeEvent(MobileStorageChangeEvent event) {
        AppLog.d("BaseHomeFragment", "onMobileStorageChangeEvent===111");
        // The list is requested again before the dialog closes, and the next
        // showSmartDevicesListDialog reads whatever smartDeviceList holds at that time.
        mViewModel.getSmartDeviceList();
        hideSmartDevicesListDialog();
    }

    /**
     * Dismisses and forgets the dialog. With no dialog stored the call does nothing, so the event
     * handlers can call it at any time.
     */
    public void hideSmartDevicesListDialog() {
        if (smartDevicesListDialog != null) {
            smartDevicesListDialog.dismiss();
            // Cleared so the same dialog is not dismissed a second time.
            smartDevicesListDialog = null;
        }
    }

}
