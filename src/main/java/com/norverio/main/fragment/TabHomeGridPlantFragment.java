/*
 * Drives one plant's home page. It fills a house-system panel, the power generation, consumption
 * and environmental-benefit cards, a smart-device card and energy-saving entries from LiveData in
 * the activity-scoped TabHomeViewModel and the shared selection store. initViewBinding must run
 * before initView, because every observer and click handler reads the binding. Most observers skip
 * their work unless Injection.shareData().isGridHomeView() is true. Picking a serial number in the
 * bottom dialog writes it to the shared store, and the device-serial observer then refreshes
 * device data and the Sankey chart. Interval refresh runs between onStart and onStop.
 */
package com.norverio.main.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.main.R;
import com.norverio.main.databinding.MainHomeGridPlantFragmentBinding;
import com.norverio.main.viewmodel.TabHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

// 并网
public class TabHomeGridPlantFragment extends BaseHomeFragment {

    /**
     * Assigned in initViewBinding and read by every other method here, so none of them may run
     * before it is set.
     */
    private MainHomeGridPlantFragmentBinding mViewBinding;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // Inflated without a parent, so the layout's own root is returned to the base class as the
        // fragment view.
        mViewBinding = MainHomeGridPlantFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        AppLog.e("我是并网首页");
        // Scoped to the activity rather than the fragment, so other fragments of the same activity
        // get this same instance. It is assigned to the inherited mViewModel field.
        mViewModel = new ViewModelProvider(requireActivity()).get(TabHomeViewModel.class);
        initChartView(mViewBinding.layoutSankey);
        // Posted so the height is read after the first layout pass; read directly here it would
        // still be 0.
        mViewBinding.mainHomeHouseSys.rlHomeSys.post(() -> {
            mViewModel.topHeight = mViewBinding.mainHomeHouseSys.rlHomeSys.getHeight();
        });
        // Keeps the animated background at least 58% of the screen height, taken from the second
        // entry of the returned size. For example, on a 2000 px tall screen the threshold is 1160,
        // so a smaller height is raised to 1160. vItemBg's top margin is set to the same 1160 so
        // the cards start just below the animation. A MATCH_PARENT (-1) or WRAP_CONTENT (-2)
        // height also compares as smaller and is replaced by the fixed value.
        int[] screenSize = ScreenUtils.getScreenSize(requireActivity());
        if ((mViewBinding.mainHomeHouseSys.layoutBgAnim.getLayoutParams().height < (int) (screenSize[1]*0.58f))) {
            mViewBinding.mainHomeHouseSys.layoutBgAnim.getLayoutParams().height = (int) (screenSize[1]*0.58f);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.vItemBg.getLayoutParams();
            layoutParams.topMargin = mViewBinding.mainHomeHouseSys.layoutBgAnim.getLayoutParams().height;
            mViewBinding.vItemBg.setLayoutParams(layoutParams);
        }

        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.tvDeviceSn, v -> showModuleSnDialog());
        // Only posts a GoInverterPageEvent with false; whoever subscribes to the event handles the
        // navigation.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.ivInverter, v -> EventBusUtil.postEvent(new GoInverterPageEvent(false)));
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.layoutWeather, v -> mViewModel.goWeather());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.ivLoad, v -> {
            showSmartDevicesListDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeSmartDevicesInfo.clSmartDevices, v -> showSmartDevicesListDialog());
        // A plant must already be selected when this is tapped, because getPlantUid is called
        // directly on the current value.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeSmartDevicesInfo.clSmartScenarios, v -> {
            RouteUtil.forwardSmartSceneList(Injection.shareData().getSelectPlantInfo().getValue().getPlantUid());
        });

        // Each new serial number triggers refreshDeviceData(false) and redraws the Sankey chart,
        // but only while isGridHomeView() holds and the view model exists.
        Injection.shareData().getSelectDeviceSn().observe(getViewLifecycleOwner(), deviceSn -> {
            if (Injection.shareData().isGridHomeView() && mViewModel != null) {
                mViewModel.refreshDeviceData(false);
                showSanKeyView(mViewBinding.layoutSankey, deviceSn);
            }
        });
        Injection.shareData().getSelectPlantInfo().observe(getViewLifecycleOwner(), plantBasicInfo -> {
            if (!Injection.shareData().isGridHomeView()) {
                return;
            }
            // The serial label and consumption card are reset first, so with a null plant both
            // stay hidden and no stale serial remains.
            mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(View.INVISIBLE);
            mViewBinding.mainHomePowerConsumptionInfo.getRoot().setVisibility(View.GONE);
            if (plantBasicInfo != null) {
                mViewModel.setDefaultWeather(plantBasicInfo);
                if (plantBasicInfo.isEmsSnDevice()) {
                    List<String> show = plantBasicInfo.getShowEmsSnList();
                    // The label becomes tappable only when there is more than one serial to pick
                    // from; INVISIBLE keeps its space in the layout. With three serials it shows
                    // the first; with one, the text is set but stays invisible.
                    mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(show.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (show.size() > 0) {
                        mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(show.get(0));
                    }
                } else {
                    // Counts only devices flagged for the home page. The label text then comes
                    // from getShowDeviceSnList(), which must be non-empty whenever the count is
                    // above zero.
                    int count = 0;
                    for (int i = 0; i < plantBasicInfo.getDevices().size(); i++) {
                        if (plantBasicInfo.getDevices().get(i).getShowInPlantHomePage()) {
                            count++;
                        }
                    }
                    mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (count > 0) {
                        mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(plantBasicInfo.getShowDeviceSnList().get(0));
                    }
                }
                mViewBinding.mainHomePowerConsumptionInfo.getRoot().setVisibility(View.VISIBLE);
            }
        });
        // Statistics feed the three cards plus today's PV figure. The income row shows only when
        // enableShowIncome is exactly 1; any other value hides it.
        mViewModel.plantStatisticsDataLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model == null || !Injection.shareData().isGridHomeView()) {
                return;
            }
            setPowerGenerationView(mViewBinding.mainHomePowerGenerationInfo, model, true);
            setPowerConsumptionView(mViewBinding.mainHomePowerConsumptionInfo, model);
            setEnvironmentalBenefitsView(mViewBinding.mainHomeEnvironmentalBenefitsInfo, model);
            mViewBinding.mainHomeHouseSys.tvPvToday.setText(model.todayPvEnergy);
            mViewBinding.mainHomeHouseSys.tvPvTodayUnit.setText(model.todayPvEnergyUnit);
            if (model.enableShowIncome == 1) {
                mViewBinding.mainHomeHouseSys.llTodayIncome.setVisibility(View.VISIBLE);
                mViewBinding.mainHomeHouseSys.tvTodayIncome.setText(model.incomeToday);
                mViewBinding.mainHomeHouseSys.tvTodayIncomeUnit.setText(model.currency);
            } else {
                mViewBinding.mainHomeHouseSys.llTodayIncome.setVisibility(View.GONE);
            }
        });
        // Flow data sets the update-time text and then redraws the house panel through
        // setHouseView.
        mViewModel.plantFlowDataModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model == null || !Injection.shareData().isGridHomeView()) {
                return;
            }
            mViewBinding.mainHomeHouseSys.tvUpdateTime.setText(model.getTimeInterval(requireContext()));
            setHouseView(model);
        });
        // Unlike the other observers, this one is not gated by isGridHomeView. A null or empty
        // list hides the whole smart-device card.
        mViewModel.smartDeviceList.observe(getViewLifecycleOwner(), data -> {
            if (data == null || data.isEmpty()) {
                mViewBinding.mainHomeSmartDevicesInfo.getRoot().setVisibility(View.GONE);
            } else {
                mViewBinding.mainHomeSmartDevicesInfo.getRoot().setVisibility(View.VISIBLE);
            }
        });
        // A null value leaves the scenario entry as it is; only 1 shows it.
        mViewModel.countSmartSceneBean.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            int code = data.getIsShow();
            //智联场景 1显示，其他不显示
            mViewBinding.mainHomeSmartDevicesInfo.clSmartScenarios.setVisibility(
                    1 == code ? View.VISIBLE : View.GONE);
        });
        // Weather sets the temperature and icon, then hands sceneType to setSceneView, which
        // restyles every card.
        mViewModel.weatherModelLiveData.observe(getViewLifecycleOwner(), model -> {
            if (model == null || !Injection.shareData().isGridHomeView()) {
                return;
            }
            mViewBinding.mainHomeHouseSys.tvTemperature.setText(model.temperature);
            mViewBinding.mainHomeHouseSys.tvTemperatureUnit.setText(model.temperatureUnit);
            GlideUtil.loadImage(requireContext(), model.weatherIcon, mViewBinding.mainHomeHouseSys.ivWeather);

            setSceneView(model.sceneType);
        });
        // When visible, the latest flow data is re-applied and the background animation resumes.
        // setHouseView ignores null, so this is harmless before any flow data arrives. When
        // hidden, the line animations stop and the background animation pauses.
        mViewModel.visibleEvent.observe(getViewLifecycleOwner(), visible -> {
            if (visible) {
                setHouseView(mViewModel.plantFlowDataModelLiveData.getValue());
                mViewBinding.mainHomeHouseSys.layoutBgAnim.playAnimation();
            } else {
                stopLineViewAnim();
                mViewBinding.mainHomeHouseSys.layoutBgAnim.pauseAnimation();
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.mainHomePowerConsumptionInfo.clForward, v -> mViewModel.gotoLoadForecast());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomePowerGenerationInfo.clForward, v -> mViewModel.gotoPvForecast());

        // Passes the currently selected serial and the jump page cached at the mPlantShowAiSaving
        // assignment by the observer below.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving, v -> {
            mViewModel.gotoEnergyStrategy(Injection.shareData().getSelectDeviceSn().getValue(),
                    mViewModel.mPlantShowAiSaving.getJumpPage());
        });
        mViewModel.plantShowAiSaving.observe(getViewLifecycleOwner(), mPlantShowAiSaving -> {
            if (mPlantShowAiSaving == null) {
                return;
            }
            // Cached on the view model so the saving click handler above can read the latest jump
            // page.
            mViewModel.mPlantShowAiSaving = mPlantShowAiSaving;
            // The edit layout is shown only when the support check passes. It is hidden again in
            // the else branch when the saving button is off, so it needs both conditions.
            mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutModeEdit.setVisibility(
                    mPlantShowAiSaving.isSupportAiModeAndEnableAiSaving() ? View.VISIBLE : View.GONE);

            // A null or empty button name becomes an empty string rather than leaving the previous
            // text.
            mViewBinding.mainHomeHouseSys.layoutHomeMode.tvSaving.setText(TextUtils.isEmpty(mPlantShowAiSaving.getSavingBtnName()) ? "" : mPlantShowAiSaving.getSavingBtnName());
            if (1 == mPlantShowAiSaving.getEnableShowAiSavingBtn()) {//是否展示智能节能按钮：0不展示、1展示
                mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving.setVisibility(View.VISIBLE);
                mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta.setVisibility(1 == mPlantShowAiSaving.getAiSavingBetaShow() ? View.VISIBLE : View.GONE);// 是否展示封测标识：1展示，其他不展示
                GlideUtil.loadImage(getContext(), mPlantShowAiSaving.getAiSavingBetaUrl(),
                        mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta);

                // Both forecast entries and their dividers are considered only when the saving
                // button is shown; otherwise the else branch hides all of them.
                if (1 == mPlantShowAiSaving.getEnableShowPvForecast()) {//是否展示光伏预测入口：0不展示、1展示
                    mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.GONE);
                    mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.GONE);
                }
                if (1 == mPlantShowAiSaving.getEnableShowLoadForecast()) {//是否展示负荷预测入口：0不展示、1展示
                    mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.GONE);
                    mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.GONE);
                }
            } else {
                mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutModeEdit.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta.setVisibility(View.GONE);
                mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.GONE);
                mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.GONE);
                mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.GONE);
                mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.GONE);
            }
            // Runs after every visibility change above, so refreshLine sees the final state of the
            // mode layout.
            refreshLine(mViewBinding.mainHomeHouseSys.layoutHomeMode);
        });
    }

    /**
     * Shows the calculation tip only when it is non-empty, then applies the same flow model to the
     * grid, PV, inverter, load and charger parts of the house panel, in that order.
     */
    private void setHouseView(TabHomeViewModel.PlantFlowDataModel model) {
        if (model == null) {
            return;
        }
        if (!TextUtils.isEmpty(model.calculateTips)) {
            mViewBinding.mainHomeHouseSys.tvDataTips.setText(model.calculateTips);
            mViewBinding.mainHomeHouseSys.tvDataTips.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.mainHomeHouseSys.tvDataTips.setVisibility(View.GONE);
        }
        PlantBasicInfo planBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        setGridView(mViewBinding.mainHomeHouseSys, model);
        setPvView(mViewBinding.mainHomeHouseSys, model);
        setInverterView(mViewBinding.mainHomeHouseSys, model);
        setLoadView(mViewBinding.mainHomeHouseSys, model);
        setChargerView(mViewBinding.mainHomeHouseSys, model);
    }

    /**
     * The card helpers get a boolean that is true only when the type is -1. The house panel, item
     * background and scene animation get the raw type. The old animation is cleared before the new
     * scene animation starts, and the chart is refreshed last with the same boolean.
     */
    public void setSceneView(int weatherIconType) {

        setNightSmartDevicesInfo(mViewBinding.mainHomeSmartDevicesInfo, -1 == weatherIconType);
        setNightTopPowerInfo(mViewBinding.mainHomePowerGenerationInfo, -1 == weatherIconType);
        setNightPowerInfo(mViewBinding.mainHomePowerConsumptionInfo, -1 == weatherIconType);
        setNightEnvironmentBenefitsInfo(mViewBinding.mainHomeEnvironmentalBenefitsInfo, -1 == weatherIconType);
        setNightHouse(mViewBinding.mainHomeHouseSys, weatherIconType);
        setItemBgColor(mViewBinding.vItemBg, weatherIconType);
        mViewBinding.mainHomeHouseSys.layoutBgAnim.clearAnimation();
        startSceneAnimation(mViewBinding.mainHomeHouseSys.layoutBgAnim, weatherIconType);
        refreshChartView(-1 == weatherIconType);
    }

    /**
     * mViewModel is null until initView has run, hence the check. Refresh is paired with onStop,
     * so it runs only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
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

    /**
     * Stops the line animations and the background animation before the view goes away. Interval
     * refresh is stopped here as well as in onStop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopLineViewAnim();
        mViewBinding.mainHomeHouseSys.layoutBgAnim.clearAnimation();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
        }
    }

    /**
     * Does nothing without a selected plant. selectPosition stays -1 when the current serial is
     * not in the list.
     */
    private void showModuleSnDialog() {
        PlantBasicInfo planBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (planBasicInfo == null) {
            return;
        }
        List<BottomListDialog.ItemList> selectData = new ArrayList<>();
        // Updates the label at once and writes the serial to the shared store, which fires the
        // device-serial observer in initView.
        ClickListener<BottomListDialog.ItemList> clickListener = data -> {
            mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(data.getItemName());
            Injection.shareData().setSelectDeviceSn(data.getItemName());
            return true;
        };
        int selectPosition = -1;
        // Every EMS serial is added, so the loop index equals the list position.
        if (planBasicInfo.isEmsSnDevice()) {
            for (int i = 0; i < planBasicInfo.getShowEmsSnList().size(); i++) {
                selectData.add(new BottomListDialog.ItemList(planBasicInfo.getShowEmsSnList().get(i), clickListener));
                if (planBasicInfo.getShowEmsSnList().get(i).equals(Injection.shareData().getSelectDeviceSn().getValue())) {
                    selectPosition = i;
                }
            }
        } else {
            // Only flagged devices are listed. For example, with A hidden and B and C shown,
            // selecting C gives position 1, not 2.
            for (int i = 0; i < planBasicInfo.getDevices().size(); i++) {
                if (planBasicInfo.getDevices().get(i).getShowInPlantHomePage()) {
                    selectData.add(new BottomListDialog.ItemList(planBasicInfo.getDevices().get(i).getDeviceSn(), clickListener));
                    // position within the shown items, not within all devices
                    if (planBasicInfo.getDevices().get(i).getDeviceSn().equals(Injection.shareData().getSelectDeviceSn().getValue())) {
                        selectPosition = selectData.size() - 1;
                    }
                }
            }
        }
        BottomListDialog bottomListDialog = new BottomListDialog(requireContext());
        // Cancel only dismisses; the current selection stays unchanged.
        bottomListDialog.setCancelString(getString(R.string.common_cancel), bottomListDialog::dismiss)
                .setNewData(selectData)
                .setSelectPosition(selectPosition)
                .show();
    }
}
