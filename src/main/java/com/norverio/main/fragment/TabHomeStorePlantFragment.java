/*
 * Fragment for the storage-plant home screen. It binds its layout, reads the selected plant and
 * device from the shared data in Injection.shareData(), and observes an activity-scoped
 * TabHomeViewModel whose LiveData fill the energy-flow house, statistics cards, weather, smart
 * devices, AI-saving controls and total income. Most observers only write to the views while
 * isStoreHomeView() is true. Periodic refresh runs from onStart until onStop or onDestroyView.
 * Picking a serial number in the device dialog writes it back to the shared data, and that change
 * reaches the device observer in initView, which refreshes the data and the sankey chart.
 */
package com.norverio.main.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoBatteryPageEvent;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.event.RefreshOutageForecastEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainHomeStorePlantFragmentBinding;
import com.norverio.main.viewmodel.TabHomeViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabHomeStorePlantFragment extends BaseHomeFragment {
    /**
     * Created in initViewBinding; every view access below goes through it, so initView depends on
     * the binding having been inflated first.
     */
    private MainHomeStorePlantFragmentBinding mViewBinding;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // Inflated without a parent; the root is handed back as the fragment's content view.
        mViewBinding = MainHomeStorePlantFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        AppLog.e("我是储能首页");
        // Scoped to the activity, so the same TabHomeViewModel instance is shared with other
        // fragments of that activity and outlives this fragment's view.
        mViewModel = new ViewModelProvider(requireActivity()).get(TabHomeViewModel.class);
        initChartView(mViewBinding.layoutSankey);
        // post() defers the read until after layout, when getHeight() returns the measured size
        // instead of 0; both heights are stored on the view model rather than used here.
        mViewBinding.mainHomeHouseSys.rlHomeSys.post(() -> {
            mViewModel.topHeight = mViewBinding.mainHomeHouseSys.rlHomeSys.getHeight();
        });
        mViewBinding.mainHomeHouseSys.vBatteryColorBg.post(() -> {
            mViewModel.batteryHeight = mViewBinding.mainHomeHouseSys.vBatteryColorBg.getHeight();
        });
        // Enforces a minimum height of 58% of the screen height for the background animation. For
        // example, on a 2000 px tall screen the floor is 1160; a declared height of 900 is raised
        // to 1160, and vItemBg gets a top margin of 1160 so the cards start below the animation.
        int[] screenSize = ScreenUtils.getScreenSize(requireActivity());
        if (mViewBinding.mainHomeHouseSys.layoutBgAnim.getLayoutParams().height < (int) (screenSize[1] * 0.58f)) {
            mViewBinding.mainHomeHouseSys.layoutBgAnim.getLayoutParams().height = (int) (screenSize[1] * 0.58f);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.vItemBg.getLayoutParams();
            layoutParams.topMargin = mViewBinding.mainHomeHouseSys.layoutBgAnim.getLayoutParams().height;
            mViewBinding.vItemBg.setLayoutParams(layoutParams);
        }

        // Each click handler is debounced so a rapid double tap fires once; the handlers either
        // post EventBus events, navigate through the view model or RouteUtil, or open dialogs.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.tvDeviceSn, view -> showDeviceSnDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeTotalIncome.ivTip, view -> showTotalIncomeDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.ivInverter, v -> {
            EventBusUtil.postEvent(new GoInverterPageEvent(false));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.layoutWeather, v -> {
            mViewModel.goWeather();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.ivBattery, v -> {
            EventBusUtil.postEvent(new GoBatteryPageEvent());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.ivLoad, v -> {
            showSmartDevicesListDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeSmartDevicesInfo.clSmartDevices, view -> showSmartDevicesListDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeSmartDevicesInfo.clSmartScenarios, view -> {
            // Reads the UID from the currently selected plant at click time, not at setup time.
            RouteUtil.forwardSmartSceneList(Injection.shareData().getSelectPlantInfo().getValue().getPlantUid());
        });
        // Runs on every serial-number change, including one made in showDeviceSnDialog. It reloads
        // device data and redraws the sankey chart for that serial, but only while the store home
        // view is the active one.
        Injection.shareData().getSelectDeviceSn().observe(getViewLifecycleOwner(), deviceSn -> {
            if (Injection.shareData().isStoreHomeView()) {
                if (mViewModel != null) {
                    mViewModel.refreshDeviceData(false);
                    showSanKeyView(mViewBinding.layoutSankey, deviceSn);
                }
            }
        });
        // For a null plant the serial label is GONE. Otherwise it is only VISIBLE when there is
        // more than one serial to choose from. With exactly one, it is INVISIBLE: it keeps its
        // space and still gets the text.
        Injection.shareData().getSelectPlantInfo().observe(getViewLifecycleOwner(), plantBasicInfo -> {
            if (plantBasicInfo != null) {
                mViewModel.setDefaultWeather(plantBasicInfo);
                if (plantBasicInfo.isEmsSnDevice()) {
                    List<String> showEmsSnList = plantBasicInfo.getShowEmsSnList();
                    mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(showEmsSnList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (showEmsSnList.size() > 0) {
                        mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(showEmsSnList.get(0));
                    }
                } else {
                    // Counts devices flagged for the home page, the same filter showDeviceSnDialog
                    // applies. For example, with 3 devices of which 2 are flagged, showCount is 2:
                    // the label is shown, with the first entry of getShowDeviceSnList().
                    int showCount = 0;
                    for (int i = 0; i < plantBasicInfo.getDevices().size(); i++) {
                        if (plantBasicInfo.getDevices().get(i).getShowInPlantHomePage()) {
                            showCount += 1;
                        }
                    }
                    mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(showCount > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (showCount > 0) {
                        mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(plantBasicInfo.getShowDeviceSnList().get(0));
                    }
                }
                // Only the exact value 1 shows the total-income card; any other value hides it.
                if (plantBasicInfo.getEnableShowIncome() == 1) {
                    mViewBinding.mainHomeTotalIncome.getRoot().setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.mainHomeTotalIncome.getRoot().setVisibility(View.GONE);
                }
            } else {
                mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(View.GONE);
            }
        });
        // Fills generation, consumption, environmental-benefit cards and today's PV figure from
        // the statistics model; a null model leaves the views untouched.
        mViewModel.plantStatisticsDataLiveData.observe(getViewLifecycleOwner(), plantStatisticsInfoModel -> {
            if (plantStatisticsInfoModel != null) {
                if (Injection.shareData().isStoreHomeView()) {
                    setPowerGenerationView(mViewBinding.mainHomePowerGenerationInfo, plantStatisticsInfoModel, false);
                    setPowerConsumptionView(mViewBinding.mainHomePowerConsumptionInfo, plantStatisticsInfoModel);
                    setEnvironmentalBenefitsView(mViewBinding.mainHomeEnvironmentalBenefitsInfo, plantStatisticsInfoModel);
                    mViewBinding.mainHomeHouseSys.tvPvToday.setText(plantStatisticsInfoModel.todayPvEnergy);
                    mViewBinding.mainHomeHouseSys.tvPvTodayUnit.setText(plantStatisticsInfoModel.todayPvEnergyUnit);
                    // The today-income row uses the same enable flag convention (1 shows it), with
                    // the currency as its unit.
                    if (plantStatisticsInfoModel.enableShowIncome == 1) {
                        mViewBinding.mainHomeHouseSys.llTodayIncome.setVisibility(View.VISIBLE);
                        mViewBinding.mainHomeHouseSys.tvTodayIncome.setText(plantStatisticsInfoModel.incomeToday);
                        mViewBinding.mainHomeHouseSys.tvTodayIncomeUnit.setText(plantStatisticsInfoModel.currency);
                    } else {
                        mViewBinding.mainHomeHouseSys.llTodayIncome.setVisibility(View.GONE);
                    }
                }


            }
        });
        // The update-time text is computed by the model from the context; setHouseView then
        // redraws every node of the energy-flow house.
        mViewModel.plantFlowDataModelLiveData.observe(getViewLifecycleOwner(), plantFlowDataModel -> {
            if (plantFlowDataModel != null) {
                if (Injection.shareData().isStoreHomeView()) {
                    mViewBinding.mainHomeHouseSys.tvUpdateTime.setText(plantFlowDataModel.getTimeInterval(requireContext()));
                    setHouseView(plantFlowDataModel);
                }
            }
        });
        // The smart-device card appears only for a non-null, non-empty list.
        mViewModel.smartDeviceList.observe(getViewLifecycleOwner(), list -> {
            if (list != null && !list.isEmpty()) {
                //有智能设备时展示智能设备信息
                mViewBinding.mainHomeSmartDevicesInfo.getRoot().setVisibility(View.VISIBLE);
            } else {
                mViewBinding.mainHomeSmartDevicesInfo.getRoot().setVisibility(View.GONE);
            }
        });
        // Scenario entry shown only when isShow is 1; a null bean leaves its current visibility
        // unchanged.
        mViewModel.countSmartSceneBean.observe(getViewLifecycleOwner(), countSmartSceneBean -> {
            if (countSmartSceneBean != null) {
                int isShow = countSmartSceneBean.getIsShow();
                mViewBinding.mainHomeSmartDevicesInfo.clSmartScenarios.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
            }
        });
        // When visibility turns true, the last known flow data is reapplied and the background
        // animation resumes. When it turns false, line and background animations are halted to
        // stop drawing off screen.
        mViewModel.visibleEvent.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                setHouseView(mViewModel.plantFlowDataModelLiveData.getValue());
                mViewBinding.mainHomeHouseSys.layoutBgAnim.playAnimation();
            } else {
                stopLineViewAnim();
                mViewBinding.mainHomeHouseSys.layoutBgAnim.pauseAnimation();
            }
        });
        // Weather only updates the views on the store home view; its sceneType drives the day or
        // night styling in setSceneView.
        mViewModel.weatherModelLiveData.observe(getViewLifecycleOwner(), weatherModel -> {
            if (weatherModel != null && Injection.shareData().isStoreHomeView()) {
                mViewBinding.mainHomeHouseSys.tvTemperature.setText(weatherModel.temperature);
                mViewBinding.mainHomeHouseSys.tvTemperatureUnit.setText(weatherModel.temperatureUnit);
                GlideUtil.loadImage(requireContext(), weatherModel.weatherIcon, mViewBinding.mainHomeHouseSys.ivWeather);
                setSceneView(weatherModel.sceneType);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.mainHomePowerConsumptionInfo.clForward, view -> {
            mViewModel.gotoLoadForecast();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomePowerGenerationInfo.clForward, view -> {
            mViewModel.gotoPvForecast();
        });
        // Uses mViewModel.mPlantShowAiSaving, cached by the plantShowAiSaving observer below,
        // which is also the only code here that makes layoutSaving visible.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving, view -> {
            mViewModel.gotoEnergyStrategy(Injection.shareData().getSelectDeviceSn().getValue(), mViewModel.mPlantShowAiSaving.getJumpPage());
        });
        // Caches the latest non-null AI-saving config on the view model for the saving click
        // handler, then sets mode, saving and forecast controls. The PV and load forecast buttons
        // can only appear when enableShowAiSavingBtn is 1 and their own flag is also 1; otherwise
        // every one of them is hidden.
        mViewModel.plantShowAiSaving.observe(getViewLifecycleOwner(), mPlantShowAiSaving -> {
            if (mPlantShowAiSaving != null) {
                mViewModel.mPlantShowAiSaving = mPlantShowAiSaving;
                mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutModeEdit.setVisibility(mPlantShowAiSaving.isSupportAiModeAndEnableAiSaving() ? View.VISIBLE : View.GONE);
                // A null or empty button name is shown as an empty string.
                mViewBinding.mainHomeHouseSys.layoutHomeMode.tvSaving.setText(TextUtils.isEmpty(mPlantShowAiSaving.getSavingBtnName()) ? "" : mPlantShowAiSaving.getSavingBtnName());
                if (1 == mPlantShowAiSaving.getEnableShowAiSavingBtn()) {
                    mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta.setVisibility(mPlantShowAiSaving.getAiSavingBetaShow() == 1 ? View.VISIBLE : View.GONE);
                    GlideUtil.loadImage(getContext(), mPlantShowAiSaving.getAiSavingBetaUrl(), mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta);
                    //发电预测
                    if (1 == mPlantShowAiSaving.getEnableShowPvForecast()) {
                        mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.VISIBLE);
                        mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.VISIBLE);
                    } else {
                        //发电预测
                        mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.GONE);
                        mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.GONE);
                    }
                    //用电预测
                    if (1 == mPlantShowAiSaving.getEnableShowLoadForecast()) {
                        mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.VISIBLE);
                        mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.GONE);
                        mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.GONE);
                    }
                } else {
                    //不显示 能源策略
                    mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutModeEdit.setVisibility(View.GONE);
                    mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving.setVisibility(View.GONE);
                    mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta.setVisibility(View.GONE);
                    //隐藏预测按钮
                    //发电预测
                    mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.GONE);
                    mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.GONE);
                    //用电预测
                    mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.GONE);
                    mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.GONE);
                }
                // Called after all visibility changes so the line layout reflects which mode
                // controls are now showing.
                refreshLine(mViewBinding.mainHomeHouseSys.layoutHomeMode);
            }
        });
        // Uses the fragment itself as lifecycle owner, unlike the other observers, so this one
        // stays registered across view recreation until the fragment is destroyed.
        mViewModel.plantTotalIncome.observe(this, totalIncome -> {
            if (totalIncome != null) {
                setTotalIncomeView(mViewBinding.mainHomeTotalIncome, totalIncome);
            }
        });
    }

    /**
     * Info dialog with a single confirm button and no confirm callback.
     */
    private void showTotalIncomeDialog() {
        TipDialog chargingTipDialog = new TipDialog(getContext());
        chargingTipDialog.setContent(getString(R.string.common_home_total_income_tip))
                .setConfirmString(getString(R.string.common_i_known), null).show();
    }

    /**
     * BigDecimal(double) takes the exact binary value of num, then rounds half-up to one decimal.
     * For example, 2.25 is exact in binary and becomes "2.3"; concatenation with "" yields the
     * plain decimal string.
     */
    private String formatDouble1(double num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP) + "";
    }

    /**
     * Returns the part after the first dot, prefixed with a dot: "12.34" gives ".34". Without a
     * dot, indexOf is -1, so substring(0) returns the whole string and "1234" gives ".1234".
     */
    private String getDecimal(String value) {
        String substring = value.substring(value.indexOf(".") + 1);
        return "." + substring;
    }

    /**
     * 更新电站数据
     */
    private void setHouseView(TabHomeViewModel.PlantFlowDataModel flowDataModel) {
        // Needed because visibleEvent passes plantFlowDataModelLiveData.getValue(), which is null
        // before the first flow data arrives.
        if (flowDataModel == null) {
            return;
        }
        // The tips line appears only when the model carries non-empty calculation tips.
        if (!TextUtils.isEmpty(flowDataModel.calculateTips)) {
            mViewBinding.mainHomeHouseSys.tvDataTips.setText(flowDataModel.calculateTips);
            mViewBinding.mainHomeHouseSys.tvDataTips.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.mainHomeHouseSys.tvDataTips.setVisibility(View.GONE);
        }
        // Each setter updates one node of the house diagram (inverter, battery, load, grid,
        // charger, PV, diesel) from the same model.
        setInverterView(mViewBinding.mainHomeHouseSys, flowDataModel);
        setBatteryView(mViewBinding.mainHomeHouseSys, flowDataModel);
        setLoadView(mViewBinding.mainHomeHouseSys, flowDataModel);
        setGridView(mViewBinding.mainHomeHouseSys, flowDataModel);
        setChargerView(mViewBinding.mainHomeHouseSys, flowDataModel);
        setPvView(mViewBinding.mainHomeHouseSys, flowDataModel);
        setDieselView(mViewBinding.mainHomeHouseSys, flowDataModel);
    }

    /**
     * 场景布局变化
     */
    public void setSceneView(int sceneType) {
        // A sceneType of -1 selects night styling for the cards and chart; the house, item
        // background and scene animation receive the raw sceneType. The old animation is cleared
        // before the new scene animation starts.
        setNightSmartDevicesInfo(mViewBinding.mainHomeSmartDevicesInfo, (-1 == sceneType));
        setNightTopPowerInfo(mViewBinding.mainHomePowerGenerationInfo, (-1 == sceneType));
        setNightTotalIncome(mViewBinding.mainHomeTotalIncome, (-1 == sceneType));
        setNightPowerInfo(mViewBinding.mainHomePowerConsumptionInfo, (-1 == sceneType));
        setNightEnvironmentBenefitsInfo(mViewBinding.mainHomeEnvironmentalBenefitsInfo, (-1 == sceneType));
        setNightHouse(mViewBinding.mainHomeHouseSys, sceneType);
        setItemBgColor(mViewBinding.vItemBg, sceneType);
        mViewBinding.mainHomeHouseSys.layoutBgAnim.clearAnimation();
        startSceneAnimation(mViewBinding.mainHomeHouseSys.layoutBgAnim, sceneType);
        refreshChartView(-1 == sceneType);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Periodic data refresh runs only between onStart and onStop, i.e. while the fragment is
        // started.
        if (mViewModel != null) {
            mViewModel.startIntervalRefresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops line animations, the background animation and the refresh before the binding's
        // views go away. stopIntervalRefresh may already have run in onStop.
        stopLineViewAnim();
        mViewBinding.mainHomeHouseSys.layoutBgAnim.clearAnimation();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
        }
    }


    /**
     * Lists the selectable serial numbers in a bottom sheet. Choosing one updates the label and
     * the shared selected serial, and that update triggers the device observer in initView.
     * selectPosition stays -1 when the current serial is not in the list.
     */
    private void showDeviceSnDialog() {
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null) {
            List<BottomListDialog.ItemList> itemLists = new ArrayList<>();
            ClickListener<BottomListDialog.ItemList> clickListener = new ClickListener<BottomListDialog.ItemList>() {
                @Override
                public boolean click(BottomListDialog.ItemList itemList) {
                    mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(itemList.getItemName());
                    Injection.shareData().setSelectDeviceSn(itemList.getItemName());
                    return true;
                }
            };
            int selectPosition = -1;
            // In the EMS branch every serial is added, so the loop index is also the list
            // position.
            if (plantBasicInfo.isEmsSnDevice()) {
                int size = plantBasicInfo.getShowEmsSnList().size();
                for (int i = 0; i < size; i++) {
                    itemLists.add(new BottomListDialog.ItemList(plantBasicInfo.getShowEmsSnList().get(i), clickListener));
                    if (plantBasicInfo.getShowEmsSnList().get(i).equals(Injection.shareData().getSelectDeviceSn().getValue())) {
                        selectPosition = i;
                    }
                }
            } else {
                // Example for this branch: with devices [A hidden, B, C] and C selected, the list
                // is [B, C] and selectPosition is 1, not 2.
                int size = plantBasicInfo.getDevices().size();//devices
                for (int i = 0; i < size; i++) {
                    if (plantBasicInfo.getDevices().get(i).getShowInPlantHomePage()) {
                        itemLists.add(new BottomListDialog.ItemList(plantBasicInfo.getDevices().get(i).getDeviceSn(), clickListener));
                        // position in the dialog list, which skips hidden devices
                        if (plantBasicInfo.getDevices().get(i).getDeviceSn().equals(Injection.shareData().getSelectDeviceSn().getValue())) {
                            selectPosition = itemLists.size() - 1;
                        }
                    }
                }
            }
            // No dialog opens when no serial is selectable.
            if (itemLists.size() > 0) {
                BottomListDialog bottomListDialog = new BottomListDialog(requireContext());
                bottomListDialog.setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                        .setNewData(itemLists)
                        .setSelectPosition(selectPosition)
                        .show();
            }
        }
    }

    /**
     * Handled on the main thread; each RefreshOutageForecastEvent reloads the inverter backup
     * statistics through the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOutageForecastEvent(RefreshOutageForecastEvent event) {
        mViewModel.getStoreInverterBackupStatistics();
    }
}
