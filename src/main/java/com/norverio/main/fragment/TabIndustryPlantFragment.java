/*
 * Renders the industrial-plant home tab. One inflated layout holds four alternative house-flow
 * panels: a general panel, a CMP panel without PV, a C6 panel, and a C6-combined panel that CMP
 * plants with PV also use. The device flags of the selected plant decide which panel is shown.
 * Observers on the shared selection LiveData and on TabHomeViewModel LiveData repaint the cards,
 * and each observer repeats the same four-way device branch so its data reaches the panel that is
 * currently visible. Each panel setter first resets its flow lines to grey and stopped and hides
 * its value labels, then turns them on only for an online system and a set direction flag. The
 * view model's interval refresh runs between onStart and onStop, and picking a serial number in
 * the dialog writes the shared selection, which re-triggers the device observer.
 */
package com.norverio.main.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoBatteryPageEvent;
import com.norverio.common.data.event.GoInverterPageEvent;
import com.norverio.common.data.event.RefreshOutageForecastEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainHomeIndustryItemHouseBinding;
import com.norverio.main.databinding.MainHomeIndustryItemHouseC6Binding;
import com.norverio.main.databinding.MainHomeIndustryItemHouseC6Chs2Binding;
import com.norverio.main.databinding.MainHomeIndustryItemHouseCm1PvBinding;
import com.norverio.main.databinding.MainIndustryPlantFragmentBinding;
import com.norverio.main.utils.HomeUtils;
import com.norverio.main.viewmodel.TabHomeViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabIndustryPlantFragment extends BaseHomeFragment {

    /**
     * Assigned in initViewBinding before initView runs. Every panel, card and observer below
     * reaches its views through this binding.
     */
    private MainIndustryPlantFragmentBinding mViewBinding;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        // Inflated without a parent, so the base class gets a detached root to return as the
        // fragment's view.
        mViewBinding = MainIndustryPlantFragmentBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Obtained with requireActivity() as the store owner, so every component of the same
        // activity that asks for TabHomeViewModel gets this instance and its LiveData.
        mViewModel = new ViewModelProvider(requireActivity()).get(TabHomeViewModel.class);
        // Prepares the sankey layout once. showSanKeyView later fills it each time the selected
        // device serial changes.
        initChartView(mViewBinding.layoutSankey);

        // Posted so it runs after the first layout pass, when getHeight() returns the measured
        // height instead of 0. Only the general panel's container is measured for topHeight.
        mViewBinding.mainHomeHouseSys.rlHomeSys.post(() -> mViewModel.topHeight = mViewBinding.mainHomeHouseSys.rlHomeSys.getHeight());

        // All four serial-number labels open the same picker. The plant observer shows a label
        // only when there is more than one serial to choose from.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.tvDeviceSn, view -> showDeviceSnDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSysCm1.tvDeviceSn, view -> showDeviceSnDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseC6Chs2.tvDeviceSn, view -> showDeviceSnDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseC6.tvDeviceSn, view -> showDeviceSnDialog());
        // Only the general panel's inverter icon opens the inverter page. The false argument is
        // passed unchanged to the event.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.ivInverter, view -> {
            EventBusUtil.postEvent(new GoInverterPageEvent(false));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.layoutWeather, view -> mViewModel.goWeather());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSysCm1.layoutWeather, view -> mViewModel.goWeather());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseC6Chs2.layoutWeather, view -> mViewModel.goWeather());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseC6.layoutWeather, view -> mViewModel.goWeather());
        // The battery-page shortcut exists on the general, CMP and C6-combined panels. The C6
        // panel binding used here has no battery icon.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.ivBattery, view -> {
            EventBusUtil.postEvent(new GoBatteryPageEvent());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSysCm1.ivBattery, view -> {
            EventBusUtil.postEvent(new GoBatteryPageEvent());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseC6Chs2.ivBattery, view -> {
            EventBusUtil.postEvent(new GoBatteryPageEvent());
        });

        // The forward arrows on the separate generation and consumption cards are shown or hidden
        // by the plantShowAiSaving observer, according to the forecast flags.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomePowerConsumptionInfo.clForward, view -> {
            mViewModel.gotoLoadForecast();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomePowerGenerationInfo.clForward, view -> {
            mViewModel.gotoPvForecast();
        });

        // The whole data tile stays clickable, but it navigates only while its ivNext arrow is
        // visible. The plantShowAiSaving observer toggles that arrow with enableShowLoadForecast,
        // so hiding the arrow disables the shortcut without removing the listener.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomePowerDataInfo.layoutData4.getRoot(), view -> {
            if (mViewBinding.mainHomePowerDataInfo.layoutData4.ivNext.getVisibility() == View.VISIBLE) {
                mViewModel.gotoLoadForecast();
            }
        });
        // The same gating as the load tile, using the arrow toggled by enableShowPvForecast.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomePowerDataInfo.layoutData1.getRoot(), view -> {
            if (mViewBinding.mainHomePowerDataInfo.layoutData1.ivNext.getVisibility() == View.VISIBLE) {
                mViewModel.gotoPvForecast();
            }
        });

        // Passes the serial currently held in shared data and the jump page from
        // mViewModel.mPlantShowAiSaving. The plantShowAiSaving observer stores that field before
        // it makes layoutSaving visible.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving, view -> {
            mViewModel.gotoEnergyStrategy(Injection.shareData().getSelectDeviceSn().getValue(), mViewModel.mPlantShowAiSaving.getJumpPage());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.layoutSaving, view -> {
            mViewModel.gotoEnergyStrategy(Injection.shareData().getSelectDeviceSn().getValue(), mViewModel.mPlantShowAiSaving.getJumpPage());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.layoutSaving, view -> {
            mViewModel.gotoEnergyStrategy(Injection.shareData().getSelectDeviceSn().getValue(), mViewModel.mPlantShowAiSaving.getJumpPage());
        });

        // The smart-device card itself opens the device list. Its visibility follows the
        // smartDeviceList observer further down.
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeSmartDevicesInfo.clSmartDevices, view -> showSmartDevicesListDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeSmartDevicesInfo.clSmartScenarios, view -> {
            // Reads the plant uid from the current plant selection at click time rather than
            // caching it, so the scene list follows plant switches.
            PlantBasicInfo plantInfo = Injection.shareData().getSelectPlantInfo().getValue();
            RouteUtil.forwardSmartSceneList(plantInfo.getPlantUid());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeHouseC6.layoutHomeMode.layoutSaving, view -> {
            mViewModel.gotoEnergyStrategy(Injection.shareData().getSelectDeviceSn().getValue(), mViewModel.mPlantShowAiSaving.getJumpPage());
        });
        ClickUtils.applySingleDebouncing(mViewBinding.mainHomeIncomeInfo.ivTip, view -> {
            // Informational dialog only. Its confirm button gets no callback, so dismissing it has
            // no further effect.
            new TipDialog(getContext())
                    .setContent(getString(R.string.common_pv_generation_income_tips))
                    .setConfirmString(getString(R.string.common_i_known), null)
                    .show();
        });

        // Fires whenever the selected serial changes, including changes made from
        // showDeviceSnDialog. Outside the industry view it does nothing. Otherwise it reloads
        // device data without the true flag and redraws the sankey chart for the new serial.
        Injection.shareData().getSelectDeviceSn().observe(getViewLifecycleOwner(), s -> {
            if (!Injection.shareData().isIndustryView() || mViewModel == null) {
                return;
            }
            mViewModel.refreshDeviceData(false);
            showSanKeyView(mViewBinding.layoutSankey, s);
        });

        // Chooses and labels the panel for the selected plant. A null plant only hides the four
        // serial labels and leaves the panel visibility as it was.
        Injection.shareData().getSelectPlantInfo().observe(getViewLifecycleOwner(), selectPlantInfo -> {
            if (!Injection.shareData().isIndustryView()) {
                return;
            }
            if (selectPlantInfo == null) {
                mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(View.INVISIBLE);
                mViewBinding.mainHomeHouseSysCm1.tvDeviceSn.setVisibility(View.INVISIBLE);
                mViewBinding.mainHomeHouseC6Chs2.tvDeviceSn.setVisibility(View.INVISIBLE);
                mViewBinding.mainHomeHouseC6.tvDeviceSn.setVisibility(View.INVISIBLE);
                return;
            }
            // The current value of the same LiveData that delivered selectPlantInfo. The
            // PV-installed check in the CMP branch below reads it.
            PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            mViewModel.setDefaultWeather(selectPlantInfo);

            // All four panels are hidden first so that a plant switch leaves at most one of them
            // visible.
            mViewBinding.mainHomeHouseSys.rlHomeSys.setVisibility(View.GONE);
            mViewBinding.mainHomeHouseSysCm1.rlHomeSysCm1.setVisibility(View.GONE);
            mViewBinding.mainHomeHouseC6.rlHomeSys.setVisibility(View.GONE);
            mViewBinding.mainHomeHouseC6Chs2.rlHomeSys.setVisibility(View.GONE);
            // Panel rule: C6 together with CMP, CMP V2 or CH selects the C6-combined panel.
            // Otherwise CMP or CMP V2 selects the combined panel when PV is installed and the CMP
            // panel when it is not. Otherwise C6 alone selects the C6 panel, and anything else
            // selects the general panel. For example, ifC6Device 0, ifCMPDevice 1 and ifInstallPv
            // 0 gives the CMP panel.
            if (1 == selectPlantInfo.getIfC6Device() && (1 == selectPlantInfo.getIfCMPDevice() || 1 == selectPlantInfo.getIfCMPDeviceV2() || 1 == selectPlantInfo.getIfCHDevice())) {
                mViewBinding.mainHomeHouseC6Chs2.rlHomeSys.setVisibility(View.VISIBLE);
                List<String> emsSnList = selectPlantInfo.getShowEmsSnList();
                // With a single serial there is nothing to switch, so the label is INVISIBLE,
                // which keeps its layout space. It still receives the first serial as text.
                mViewBinding.mainHomeHouseC6Chs2.tvDeviceSn.setVisibility(emsSnList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                if (emsSnList.size() > 0) {
                    mViewBinding.mainHomeHouseC6Chs2.tvDeviceSn.setText(emsSnList.get(0));
                    return;
                }
            } else if (1 == selectPlantInfo.getIfCMPDevice() || 1 == selectPlantInfo.getIfCMPDeviceV2()) {
                if (1 == plantBasicInfo.getIfInstallPv()) {
                    mViewBinding.mainHomeHouseC6Chs2.rlHomeSys.setVisibility(View.VISIBLE);
                    List<String> emsSnList = selectPlantInfo.getShowEmsSnList();
                    mViewBinding.mainHomeHouseC6Chs2.tvDeviceSn.setVisibility(emsSnList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (emsSnList.size() > 0) {
                        mViewBinding.mainHomeHouseC6Chs2.tvDeviceSn.setText(emsSnList.get(0));
                        return;
                    }
                } else {
                    mViewBinding.mainHomeHouseSysCm1.rlHomeSysCm1.setVisibility(View.VISIBLE);
                    List<String> emsSnList = selectPlantInfo.getShowEmsSnList();
                    mViewBinding.mainHomeHouseSysCm1.tvDeviceSn.setVisibility(emsSnList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (emsSnList.size() > 0) {
                        mViewBinding.mainHomeHouseSysCm1.tvDeviceSn.setText(emsSnList.get(0));
                        return;
                    }
                }
            } else if (1 == selectPlantInfo.getIfC6Device()) {
                mViewBinding.mainHomeHouseC6.rlHomeSys.setVisibility(View.VISIBLE);
                List<String> emsSnList = selectPlantInfo.getShowEmsSnList();
                mViewBinding.mainHomeHouseC6.tvDeviceSn.setVisibility(emsSnList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                if (emsSnList.size() > 0) {
                    mViewBinding.mainHomeHouseC6.tvDeviceSn.setText(emsSnList.get(0));
                    return;
                }
            } else {

                mViewBinding.mainHomeHouseSys.rlHomeSys.setVisibility(View.VISIBLE);
                // A grid plant has no battery branch on the general panel, so the battery group
                // and the main load group are hidden and the alternate load group is shown
                // instead.
                if (mViewModel.isGridPlant()) {
                    mViewBinding.mainHomeHouseSys.groupBattery.setVisibility(View.INVISIBLE);
                    mViewBinding.mainHomeHouseSys.groupLoad.setVisibility(View.INVISIBLE);
                    mViewBinding.mainHomeHouseSys.groupLoad2.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.mainHomeHouseSys.groupBattery.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomeHouseSys.groupLoad.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomeHouseSys.groupLoad2.setVisibility(View.INVISIBLE);
                }
                // EMS-serial plants list serials from getShowEmsSnList. Other plants count only
                // the devices flagged for the plant home page.
                if (selectPlantInfo.isEmsSnDevice()) {
                    List<String> emsSnList = selectPlantInfo.getShowEmsSnList();
                    mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(emsSnList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (emsSnList.size() > 0) {
                        mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(emsSnList.get(0));
                        return;
                    }
                } else {
                    // Example: three devices flagged shown, hidden, shown give visibleCount 2. The
                    // label becomes visible and shows the first entry of getShowDeviceSnList. A
                    // count of 1 keeps the label invisible but still sets its text, and a count of
                    // 0 leaves the text unchanged.
                    int deviceCount = selectPlantInfo.getDevices().size();
                    int visibleCount = 0;
                    for (int i = 0; i < deviceCount; i++) {
                        PlantBasicInfo.DeviceSnAndShow deviceSnAndShow = selectPlantInfo.getDevices().get(i);
                        if (deviceSnAndShow.getShowInPlantHomePage()) {
                            visibleCount++;
                        }
                    }
                    mViewBinding.mainHomeHouseSys.tvDeviceSn.setVisibility(visibleCount > 1 ? View.VISIBLE : View.INVISIBLE);
                    if (visibleCount > 0) {
                        mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(selectPlantInfo.getShowDeviceSnList().get(0));
                        return;
                    }
                }
            }


        });

        // Fills the statistic cards and today's PV and income figures on the visible panel. Null
        // data and the non-industry view are ignored.
        mViewModel.plantStatisticsDataLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            PlantBasicInfo infoBean = Injection.shareData().getSelectPlantInfo().getValue();
            if (!Injection.shareData().isIndustryView()) {
                return;
            }
            // newStatisticsStyle 1 selects the merged power-data card, plus the income card when
            // PV is installed. Any other value selects the separate generation and consumption
            // cards and hides the merged and income cards.
            int pv_style=1;
            if(pv_style==infoBean.getNewStatisticsStyle()){
                mViewBinding.mainHomePowerGenerationInfo.rootView.setVisibility(View.GONE);
                mViewBinding.mainHomePowerConsumptionInfo.rootView.setVisibility(View.GONE);

                if (1 == infoBean.getIfInstallPv()) {
                    mViewBinding.mainHomeHouseSysCm1.tvPvTodayTip.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomeHouseSysCm1.llPvToday.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomeIncomeInfo.rootView.setVisibility(View.VISIBLE);
                    setHomeIncome(mViewBinding.mainHomeIncomeInfo, data, infoBean.getHasPlantPrice());
                } else {
                    mViewBinding.mainHomeHouseSysCm1.tvPvTodayTip.setVisibility(View.GONE);
                    mViewBinding.mainHomeHouseSysCm1.llPvToday.setVisibility(View.GONE);
                    // Without PV, the CMP panel also drops its income row here. The branch below
                    // may show that row again when enableShowIncome is 1.
                    mViewBinding.mainHomeHouseSysCm1.llIncomeToday.setVisibility(View.GONE);
                    mViewBinding.mainHomeIncomeInfo.rootView.setVisibility(View.GONE);
                }

                mViewBinding.mainHomePowerDataInfo.rootView.setVisibility(View.VISIBLE);
                setHomePowerDataInfo(mViewBinding.mainHomePowerDataInfo, data, infoBean.getHasPlantPrice());
            }else{
                mViewBinding.mainHomePowerGenerationInfo.rootView.setVisibility(View.VISIBLE);
                mViewBinding.mainHomePowerConsumptionInfo.rootView.setVisibility(View.VISIBLE);

                mViewBinding.mainHomeIncomeInfo.rootView.setVisibility(View.GONE);
                mViewBinding.mainHomePowerDataInfo.rootView.setVisibility(View.GONE);

                // The generation card is told whether the plant is grid-type, so it can adapt to
                // that layout.
                setPowerGenerationView(mViewBinding.mainHomePowerGenerationInfo, data, mViewModel.isGridPlant());
                setPowerConsumptionView(mViewBinding.mainHomePowerConsumptionInfo, data);
            }
            // The same panel rule as the plant observer, so today's PV energy and income land on
            // the panel that is shown. The income row is shown only when enableShowIncome equals
            // 1, with the currency string as its unit.
            if (1 == infoBean.getIfC6Device() && (1 == infoBean.getIfCMPDevice() || 1 == infoBean.getIfCMPDeviceV2() || 1 == infoBean.getIfCHDevice())) {
                mViewBinding.mainHomeHouseC6Chs2.tvPvToday.setText(data.todayPvEnergy);
                mViewBinding.mainHomeHouseC6Chs2.tvPvTodayUnit.setText(data.todayPvEnergyUnit);
                if (data.enableShowIncome == 1) {
                    mViewBinding.mainHomeHouseC6Chs2.llIncomeToday.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomeHouseC6Chs2.tvIncomeToday.setText(data.incomeToday);
                    mViewBinding.mainHomeHouseC6Chs2.tvIncomeTodayUnit.setText(data.currency);
                } else {
                    mViewBinding.mainHomeHouseC6Chs2.llIncomeToday.setVisibility(View.GONE);
                }
            } else if (1 == infoBean.getIfCMPDevice() || 1 == infoBean.getIfCMPDeviceV2()) {

                if (1 == infoBean.getIfInstallPv()) {
                    mViewBinding.mainHomeHouseC6Chs2.tvPvToday.setText(data.todayPvEnergy);
                    mViewBinding.mainHomeHouseC6Chs2.tvPvTodayUnit.setText(data.todayPvEnergyUnit);
                    if (data.enableShowIncome == 1) {
                        mViewBinding.mainHomeHouseC6Chs2.llIncomeToday.setVisibility(View.VISIBLE);
                        mViewBinding.mainHomeHouseC6Chs2.tvIncomeToday.setText(data.incomeToday);
                        mViewBinding.mainHomeHouseC6Chs2.tvIncomeTodayUnit.setText(data.currency);
                    } else {
                        mViewBinding.mainHomeHouseC6Chs2.llIncomeToday.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.mainHomeHouseSysCm1.tvPvToday.setText(data.todayPvEnergy);
                    mViewBinding.mainHomeHouseSysCm1.tvPvTodayUnit.setText(data.todayPvEnergyUnit);
                    if (data.enableShowIncome == 1) {
                        mViewBinding.mainHomeHouseSysCm1.llIncomeToday.setVisibility(View.VISIBLE);
                        mViewBinding.mainHomeHouseSysCm1.tvIncomeToday.setText(data.incomeToday);
                        mViewBinding.mainHomeHouseSysCm1.tvIncomeTodayUnit.setText(data.currency);
                    } else {
                        mViewBinding.mainHomeHouseSysCm1.llIncomeToday.setVisibility(View.GONE);
                    }
                }
            } else if (1 == infoBean.getIfC6Device()) {
                mViewBinding.mainHomeHouseC6.tvPvToday.setText(data.todayPvEnergy);
                mViewBinding.mainHomeHouseC6.tvPvTodayUnit.setText(data.todayPvEnergyUnit);
                if (data.enableShowIncome == 1) {
                    mViewBinding.mainHomeHouseC6.llIncomeToday.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomeHouseC6.tvIncomeToday.setText(data.incomeToday);
                    mViewBinding.mainHomeHouseC6.tvIncomeTodayUnit.setText(data.currency);
                } else {
                    mViewBinding.mainHomeHouseC6.llIncomeToday.setVisibility(View.GONE);
                }
            } else {
                mViewBinding.mainHomeHouseSys.tvPvToday.setText(data.todayPvEnergy);
                mViewBinding.mainHomeHouseSys.tvPvTodayUnit.setText(data.todayPvEnergyUnit);
                if (data.enableShowIncome == 1) {
                    mViewBinding.mainHomeHouseSys.llIncomeToday.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomeHouseSys.tvIncomeToday.setText(data.incomeToday);
                    mViewBinding.mainHomeHouseSys.tvIncomeTodayUnit.setText(data.currency);
                } else {
                    mViewBinding.mainHomeHouseSys.llIncomeToday.setVisibility(View.GONE);
                }
            }

            // Environmental benefits are derived from PV output, so the card exists only for
            // plants with PV installed.
            if (1 == infoBean.getIfInstallPv()) {
                mViewBinding.mainHomeEnvironmentalBenefitsInfo.getRoot().setVisibility(View.VISIBLE);
                setEnvironmentalBenefitsView(mViewBinding.mainHomeEnvironmentalBenefitsInfo, data);
            } else {
                mViewBinding.mainHomeEnvironmentalBenefitsInfo.getRoot().setVisibility(View.GONE);
            }
        });

        // An empty list is treated like null: the whole smart-device card is removed.
        mViewModel.smartDeviceList.observe(getViewLifecycleOwner(), list -> {
            if (list == null || list.isEmpty()) {
                mViewBinding.mainHomeSmartDevicesInfo.getRoot().setVisibility(View.GONE);
            } else {
                mViewBinding.mainHomeSmartDevicesInfo.getRoot().setVisibility(View.VISIBLE);
            }
        });

        // A null bean leaves the scenario entry as it was. Otherwise isShow 1 shows the entry and
        // any other value removes it.
        mViewModel.countSmartSceneBean.observe(getViewLifecycleOwner(), bean -> {
            if (bean != null) {
                int isShow = bean.getIsShow();
                mViewBinding.mainHomeSmartDevicesInfo.clSmartScenarios.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Writes the update-time text and redraws the flow diagram, using the same panel rule as
        // the plant observer, so the setter matches the visible layout.
        mViewModel.plantFlowDataModelLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            PlantBasicInfo infoBean = Injection.shareData().getSelectPlantInfo().getValue();
            if (!Injection.shareData().isIndustryView()) {
                return;
            }
            if (1 == infoBean.getIfC6Device() && (1 == infoBean.getIfCMPDevice() || 1 == infoBean.getIfCMPDeviceV2() || 1 == infoBean.getIfCHDevice())) {
                mViewBinding.mainHomeHouseC6Chs2.tvUpdateTime.setText(data.getTimeInterval(requireContext()));
                setHouseViewC6CH(data);
            } else if (1 == infoBean.getIfCMPDevice() || 1 == infoBean.getIfCMPDeviceV2()) {
                if (1 == infoBean.getIfInstallPv()) {
                    mViewBinding.mainHomeHouseC6Chs2.tvUpdateTime.setText(data.getTimeInterval(requireContext()));
                    setHouseViewC6CH(data);
                } else {
                    mViewBinding.mainHomeHouseSysCm1.tvUpdateTime.setText(data.getTimeInterval(requireContext()));
                    setHouseViewCM1(data);
                }
            } else if (1 == infoBean.getIfC6Device()) {
                mViewBinding.mainHomeHouseC6.tvUpdateTime.setText(data.getTimeInterval(requireContext()));
                setHouseViewC6(data);
            } else {
                mViewBinding.mainHomeHouseSys.tvUpdateTime.setText(data.getTimeInterval(requireContext()));
                setHouseView(data);
            }
        });

        // True redraws the latest flow data on the visible panel, which restarts its line
        // animations. False stops every line animation. The missing-plant check applies only to
        // the true case, because stopping needs no plant.
        mViewModel.visibleEvent.observe(getViewLifecycleOwner(), isVisible -> {
            PlantBasicInfo infoBean = Injection.shareData().getSelectPlantInfo().getValue();
            if (isVisible) {
                if (infoBean == null) {
                    return;
                }
                if (1 == infoBean.getIfC6Device() && (1 == infoBean.getIfCMPDevice() || 1 == infoBean.getIfCMPDeviceV2() || 1 == infoBean.getIfCHDevice())) {
                    setHouseViewC6CH(mViewModel.plantFlowDataModelLiveData.getValue());
                } else if (1 == infoBean.getIfCMPDevice() || 1 == infoBean.getIfCMPDeviceV2()) {
                    if (1 == infoBean.getIfInstallPv()) {
                        setHouseViewC6CH(mViewModel.plantFlowDataModelLiveData.getValue());
                    } else {
                        setHouseViewCM1(mViewModel.plantFlowDataModelLiveData.getValue());
                    }
                } else if (1 == infoBean.getIfC6Device()) {
                    setHouseViewC6(mViewModel.plantFlowDataModelLiveData.getValue());
                } else {
                    setHouseView(mViewModel.plantFlowDataModelLiveData.getValue());
                }
            } else {
                stopLineViewAnim();
            }
        });

        // Weather goes to the panel chosen by the same rule. The icon is loaded through GlideUtil
        // into that panel's weather image.
        mViewModel.weatherModelLiveData.observe(getViewLifecycleOwner(), data -> {
            if (data == null) {
                return;
            }
            PlantBasicInfo infoBean = Injection.shareData().getSelectPlantInfo().getValue();
            if (!Injection.shareData().isIndustryView()) {
                return;
            }
            if (1 == infoBean.getIfC6Device() && (1 == infoBean.getIfCMPDevice() || 1 == infoBean.getIfCMPDeviceV2() || 1 == infoBean.getIfCHDevice())) {

                mViewBinding.mainHomeHouseC6Chs2.tvTemperature.setText(data.temperature);
                mViewBinding.mainHomeHouseC6Chs2.tvTemperatureUnit.setText(data.temperatureUnit);
                GlideUtil.loadImage(requireContext(), data.weatherIcon, mViewBinding.mainHomeHouseC6Chs2.ivWeather);
            } else if (1 == infoBean.getIfCMPDevice() || 1 == infoBean.getIfCMPDeviceV2()) {
                if (1 == infoBean.getIfInstallPv()) {

                    mViewBinding.mainHomeHouseC6Chs2.tvTemperature.setText(data.temperature);
                    mViewBinding.mainHomeHouseC6Chs2.tvTemperatureUnit.setText(data.temperatureUnit);
                    GlideUtil.loadImage(requireContext(), data.weatherIcon, mViewBinding.mainHomeHouseC6Chs2.ivWeather);
                } else {

                    mViewBinding.mainHomeHouseSysCm1.tvTemperature.setText(data.temperature);
                    mViewBinding.mainHomeHouseSysCm1.tvTemperatureUnit.setText(data.temperatureUnit);
                    GlideUtil.loadImage(requireContext(), data.weatherIcon, mViewBinding.mainHomeHouseSysCm1.ivWeather);
                }
            } else if (1 == infoBean.getIfC6Device()) {

                mViewBinding.mainHomeHouseC6.tvTemperature.setText(data.temperature);
                mViewBinding.mainHomeHouseC6.tvTemperatureUnit.setText(data.temperatureUnit);
                GlideUtil.loadImage(requireContext(), data.weatherIcon, mViewBinding.mainHomeHouseC6.ivWeather);
            } else {

                mViewBinding.mainHomeHouseSys.tvTemperature.setText(data.temperature);
                mViewBinding.mainHomeHouseSys.tvTemperatureUnit.setText(data.temperatureUnit);
                GlideUtil.loadImage(requireContext(), data.weatherIcon, mViewBinding.mainHomeHouseSys.ivWeather);
            }
        });

        // Every non-null backup record makes the view model run withBattery.
        mViewModel.backUpRecordModelLiveData.observe(this, response -> {
            if (response == null) {
                return;
            }
            mViewModel.withBattery();
        });

        // Stores the AI-saving configuration in mPlantShowAiSaving for the saving-button click
        // handlers, then applies it identically to all four panels. Hidden panels therefore are
        // already correct if a plant switch reveals them.
        mViewModel.plantShowAiSaving.observe(getViewLifecycleOwner(), mPlantShowAiSaving -> {
            if (mPlantShowAiSaving == null) {
                return;
            }
            mViewModel.mPlantShowAiSaving = mPlantShowAiSaving;
            mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutModeEdit.setVisibility(mPlantShowAiSaving.isSupportAiModeAndEnableAiSaving() ? View.VISIBLE : View.GONE);
            mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.layoutModeEdit.setVisibility(mPlantShowAiSaving.isSupportAiModeAndEnableAiSaving() ? View.VISIBLE : View.GONE);
            mViewBinding.mainHomeHouseC6.layoutHomeMode.layoutModeEdit.setVisibility(mPlantShowAiSaving.isSupportAiModeAndEnableAiSaving() ? View.VISIBLE : View.GONE);
            mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.layoutModeEdit.setVisibility(mPlantShowAiSaving.isSupportAiModeAndEnableAiSaving() ? View.VISIBLE : View.GONE);
            // An empty or missing button name becomes an empty string, so a name from an earlier
            // configuration does not stay on screen.
            mViewBinding.mainHomeHouseSys.layoutHomeMode.tvSaving.setText(TextUtils.isEmpty(mPlantShowAiSaving.getSavingBtnName()) ? "" : mPlantShowAiSaving.getSavingBtnName());
            mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.tvSaving.setText(TextUtils.isEmpty(mPlantShowAiSaving.getSavingBtnName()) ? "" : mPlantShowAiSaving.getSavingBtnName());
            mViewBinding.mainHomeHouseC6.layoutHomeMode.tvSaving.setText(TextUtils.isEmpty(mPlantShowAiSaving.getSavingBtnName()) ? "" : mPlantShowAiSaving.getSavingBtnName());
            mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.tvSaving.setText(!TextUtils.isEmpty(mPlantShowAiSaving.getSavingBtnName()) ? mPlantShowAiSaving.getSavingBtnName() : "");

            // The forecast entries are checked only inside this branch. When the saving button is
            // disabled, the else branch hides both forecast arrows and both tile arrows, whatever
            // the forecast flags say.
            if (1 == mPlantShowAiSaving.getEnableShowAiSavingBtn()) {
                mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving.setVisibility(View.VISIBLE);
                // The beta badge is shown only when getAiSavingBetaShow is 1, but its image URL is
                // loaded into all four badges in either case.
                mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta.setVisibility(mPlantShowAiSaving.getAiSavingBetaShow() == 1 ? View.VISIBLE : View.GONE);
                mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.layoutSaving.setVisibility(View.VISIBLE);
                mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.ivBeta.setVisibility(mPlantShowAiSaving.getAiSavingBetaShow() == 1 ? View.VISIBLE : View.GONE);
                mViewBinding.mainHomeHouseC6.layoutHomeMode.layoutSaving.setVisibility(View.VISIBLE);
                mViewBinding.mainHomeHouseC6.layoutHomeMode.ivBeta.setVisibility(mPlantShowAiSaving.getAiSavingBetaShow() == 1 ? View.VISIBLE : View.GONE);
                mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.layoutSaving.setVisibility(View.VISIBLE);
                mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.ivBeta.setVisibility(mPlantShowAiSaving.getAiSavingBetaShow() == 1 ? View.VISIBLE : View.GONE);
                GlideUtil.loadImage(getContext(), mPlantShowAiSaving.getAiSavingBetaUrl(), mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta);
                GlideUtil.loadImage(getContext(), mPlantShowAiSaving.getAiSavingBetaUrl(), mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.ivBeta);
                GlideUtil.loadImage(getContext(), mPlantShowAiSaving.getAiSavingBetaUrl(), mViewBinding.mainHomeHouseC6.layoutHomeMode.ivBeta);
                GlideUtil.loadImage(getContext(), mPlantShowAiSaving.getAiSavingBetaUrl(), mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.ivBeta);
                // PV and load forecast entries
                if (1 == mPlantShowAiSaving.getEnableShowPvForecast()) {
                    mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomePowerDataInfo.layoutData1.ivNext.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.GONE);
                    mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.GONE);
                    mViewBinding.mainHomePowerDataInfo.layoutData1.ivNext.setVisibility(View.GONE);
                }
                if (1 == mPlantShowAiSaving.getEnableShowLoadForecast()) {
                    mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.VISIBLE);
                    mViewBinding.mainHomePowerDataInfo.layoutData4.ivNext.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.GONE);
                    mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.GONE);
                    mViewBinding.mainHomePowerDataInfo.layoutData4.ivNext.setVisibility(View.GONE);
                }
            } else {
                mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutModeEdit.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.layoutModeEdit.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseC6.layoutHomeMode.layoutModeEdit.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.layoutModeEdit.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseSys.layoutHomeMode.layoutSaving.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseSys.layoutHomeMode.ivBeta.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.layoutSaving.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseSysCm1.layoutHomeMode.ivBeta.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseC6.layoutHomeMode.layoutSaving.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseC6.layoutHomeMode.ivBeta.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.layoutSaving.setVisibility(View.GONE);
                mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode.ivBeta.setVisibility(View.GONE);
                // PV and load forecast entries
                mViewBinding.mainHomePowerGenerationInfo.clForward.setVisibility(View.GONE);
                mViewBinding.mainHomePowerGenerationInfo.vPowerDivide.setVisibility(View.GONE);
                mViewBinding.mainHomePowerConsumptionInfo.clForward.setVisibility(View.GONE);
                mViewBinding.mainHomePowerConsumptionInfo.vPowerDivide.setVisibility(View.GONE);

                mViewBinding.mainHomePowerDataInfo.layoutData1.ivNext.setVisibility(View.GONE);
                mViewBinding.mainHomePowerDataInfo.layoutData4.ivNext.setVisibility(View.GONE);
            }
            // Runs after all visibility changes, so each panel's mode row can re-evaluate its
            // layout against the final set of visible items.
            refreshLine(mViewBinding.mainHomeHouseSys.layoutHomeMode);
            refreshLine(mViewBinding.mainHomeHouseSysCm1.layoutHomeMode);
            refreshLine(mViewBinding.mainHomeHouseC6.layoutHomeMode);
            refreshLine(mViewBinding.mainHomeHouseC6Chs2.layoutHomeMode);
        });
    }

    /**
     * The general panel is drawn in this order: inverter, battery, generator, load, grid, PV. Null
     * flow data leaves the panel untouched.
     */
    private void setHouseView(TabHomeViewModel.PlantFlowDataModel data) {
        if (data == null) {
            return;
        }
        setInverterView(mViewBinding.mainHomeHouseSys, data);
        setBatteryView(mViewBinding.mainHomeHouseSys, data);
        setDieselView(mViewBinding.mainHomeHouseSys, data);
        setLoadView(mViewBinding.mainHomeHouseSys, data);
        setGridView(mViewBinding.mainHomeHouseSys, data);
        setPvView(mViewBinding.mainHomeHouseSys, data);
    }

    /**
     * Flow view for CMP V1/V2 plants.
     */
    private void setHouseViewCM1(TabHomeViewModel.PlantFlowDataModel data) {
        // The PV flag is read from the current plant selection, not from the flow data.
        PlantBasicInfo info = Injection.shareData().getSelectPlantInfo().getValue();
        if (data == null) {
            return;
        }
        // Battery is drawn before grid on purpose. setBatteryViewCM1 resets the battery-grid line
        // to grey, and setGridViewCM1 may then relight that same line for grid-to-battery flow.
        setBatteryViewCM1(mViewBinding.mainHomeHouseSysCm1, data);
        setLoadViewCM1(mViewBinding.mainHomeHouseSysCm1, data);
        setGridViewCM1(mViewBinding.mainHomeHouseSysCm1, data);
        //pv
        if (1 == info.getIfInstallPv()) {
            mViewBinding.mainHomeHouseSysCm1.groupPv.setVisibility(View.VISIBLE);
            setPvViewCM1(mViewBinding.mainHomeHouseSysCm1, data);

            // All three offline markers are reset before emsStatus 0 shows one again, so an
            // offline state does not outlive the next online refresh. The PV layout uses
            // ivAllOffline and the PV-less layout uses ivAllOffline2.
            mViewBinding.mainHomeHouseSysCm1.ivAllOffline.setVisibility(View.INVISIBLE);
            mViewBinding.mainHomeHouseSysCm1.ivAllOffline2.setVisibility(View.INVISIBLE);
            mViewBinding.mainHomeHouseSysCm1.tvAllOffline.setVisibility(View.INVISIBLE);
            if (0 == data.emsStatus) {
                mViewBinding.mainHomeHouseSysCm1.ivAllOffline.setVisibility(View.VISIBLE);
                mViewBinding.mainHomeHouseSysCm1.tvAllOffline.setVisibility(View.VISIBLE);
            }
        } else {

            mViewBinding.mainHomeHouseSysCm1.ivAllOffline.setVisibility(View.INVISIBLE);
            mViewBinding.mainHomeHouseSysCm1.ivAllOffline2.setVisibility(View.INVISIBLE);
            mViewBinding.mainHomeHouseSysCm1.tvAllOffline.setVisibility(View.INVISIBLE);
            if (0 == data.emsStatus) {
                mViewBinding.mainHomeHouseSysCm1.ivAllOffline2.setVisibility(View.VISIBLE);
                mViewBinding.mainHomeHouseSysCm1.tvAllOffline.setVisibility(View.VISIBLE);
            }

            mViewBinding.mainHomeHouseSysCm1.groupPv.setVisibility(View.GONE);
        }
        setInverterModeSys(mViewBinding.mainHomeHouseSysCm1.layoutHomeMode, data);
    }

    /**
     * The C6 panel has no battery or generator setter. It draws inverter, load, grid and PV only.
     */
    private void setHouseViewC6(TabHomeViewModel.PlantFlowDataModel data) {
        if (data == null) {
            return;
        }
        setInverterViewC6(mViewBinding.mainHomeHouseC6, data);
        setLoadViewC6(mViewBinding.mainHomeHouseC6, data);
        setGridViewC6(mViewBinding.mainHomeHouseC6, data);
        setPvViewC6(mViewBinding.mainHomeHouseC6, data);
    }

    /**
     * The inverter state runs first, so the centre line colour and offline marker are set before
     * the battery, load, grid and PV setters.
     */
    private void setHouseViewC6CH(TabHomeViewModel.PlantFlowDataModel data) {
        if (data == null) {
            return;
        }
        setInverterModeC6CH(mViewBinding.mainHomeHouseC6Chs2, data);
        setBatteryViewC6CH(mViewBinding.mainHomeHouseC6Chs2, data);
        setLoadViewC6CH(mViewBinding.mainHomeHouseC6Chs2, data);
        setGridViewC6CH(mViewBinding.mainHomeHouseC6Chs2, data);
        setPvViewC6CH(mViewBinding.mainHomeHouseC6Chs2, data);
    }

    /**
     * Loads the device picture with the built-in industry device icon passed alongside it. The
     * status icon is shown when isOnline rejects runningState and hidden otherwise. The mode row
     * is refreshed from the same data.
     */
    protected void setInverterView(MainHomeIndustryItemHouseBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        GlideUtil.loadImage(getContext(), data.devicePic, R.mipmap.main_icon_industry_device, receiver.ivInverter);
        if (mViewModel == null) {
            return;
        }
        if (mViewModel.isOnline(data.runningState)) {
            receiver.ivInverterStatus.setVisibility(View.INVISIBLE);
        } else {
            receiver.ivInverterStatus.setVisibility(View.VISIBLE);
        }
        setInverterModeSys(receiver.layoutHomeMode, data);
    }

    /**
     * The same as setInverterView, with the C6 device icon passed as the built-in image.
     */
    protected void setInverterViewC6(MainHomeIndustryItemHouseC6Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        GlideUtil.loadImage(getContext(), data.devicePic, R.mipmap.main_icon_device_c6, receiver.ivInverter);
        if (mViewModel == null) {
            return;
        }
        if (mViewModel.isOnline(data.runningState)) {
            receiver.ivInverterStatus.setVisibility(View.INVISIBLE);
        } else {
            receiver.ivInverterStatus.setVisibility(View.VISIBLE);
        }
        setInverterModeSys(receiver.layoutHomeMode, data);
    }

    /**
     * This panel has no per-inverter status icon. Online state is shown through the centre line
     * colour, light blue when online and grey when offline, and through the panel-wide offline
     * marker.
     */
    protected void setInverterModeC6CH(MainHomeIndustryItemHouseC6Chs2Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {

        if (mViewModel == null) {
            return;
        }
        if (mViewModel.isOnline(data.runningState)) {
            receiver.lineViewCenter.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
            receiver.ivAllOffline.setVisibility(View.INVISIBLE);
        } else {
            receiver.lineViewCenter.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
            receiver.ivAllOffline.setVisibility(View.VISIBLE);
        }
        setInverterModeSys(receiver.layoutHomeMode, data);
    }

    /**
     * The image is always loaded, but grid plants return right after it, because the plant
     * observer has hidden their battery group.
     */
    protected void setBatteryView(MainHomeIndustryItemHouseBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        GlideUtil.loadImage(getContext(), data.batteryPic, R.mipmap.main_icon_industry_battery, receiver.ivBattery);
        if (mViewModel.isGridPlant()) {
            return;
        }
        // Without a battery, the line is grey and stopped, every value label and tip is hidden,
        // and the label reads the no-battery string in the secondary colour.
        if (!data.hasBattery) {
            receiver.lineViewBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
            stopLineViewAnim(receiver.lineViewBattery);

            receiver.tvBatterySoc.setVisibility(View.INVISIBLE);
            receiver.llBatteryPower.setVisibility(View.INVISIBLE);
            receiver.llBatteryTips.setVisibility(View.GONE);
            receiver.tvBattery.setTextColor(getResources().getColor(R.color.common_9099A8));
            receiver.tvBattery.setText(R.string.local_no_battery);
        } else {
            if (mViewModel == null) {
                return;
            }
            // The battery state is reset before it is evaluated, so offline data or batStatus 4
            // leaves a grey stopped line with hidden SOC and power.
            receiver.lineViewBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
            stopLineViewAnim(receiver.lineViewBattery);
            receiver.tvBattery.setTextColor(getResources().getColor(R.color.common_CDD2DA));
            receiver.tvBattery.setText(R.string.common_main_battery);

            receiver.tvBatterySoc.setVisibility(View.INVISIBLE);
            receiver.llBatteryPower.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(data.batteryCabinetDoorTip)) {
                receiver.llBatteryTips.setVisibility(View.VISIBLE);
                receiver.tvBatteryTips.setText(data.batteryCabinetDoorTip);
            } else {
                receiver.llBatteryTips.setVisibility(View.GONE);
            }
            if (mViewModel.isOnline(data.runningState)) {
                // batStatus 4 returns early, leaving the reset state in place: grey line, hidden
                // SOC and power, and the dimmer label colour. The cabinet-door tip set above
                // remains.
                if (4 == data.batStatus) {
                    return;
                }
                receiver.tvBattery.setTextColor(getResources().getColor(R.color.common_9099A8));

                receiver.tvBatterySoc.setVisibility(View.VISIBLE);
                receiver.llBatteryPower.setVisibility(View.VISIBLE);
                receiver.tvBatteryPower.setText(data.batPower);
                receiver.tvBatteryPowerUnit.setText(data.batPowerUnit);
                // On this panel, batteryDirection 1 starts the animation with false and -1 starts
                // it with true. Any other value keeps the line stopped, although the light-blue
                // colour is only set in the two moving cases.
                if (1 == data.batteryDirection) {
                    receiver.lineViewBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    startLineViewAnim(receiver.lineViewBattery, false);
                } else if (-1 == data.batteryDirection) {
                    receiver.lineViewBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    startLineViewAnim(receiver.lineViewBattery, true);
                } else {
                    stopLineViewAnim(receiver.lineViewBattery);
                }
                if (data.isAcidBattery) {
                    receiver.tvBatterySoc.setVisibility(View.INVISIBLE);
                } else {
                    // SOC appears only for non-acid batteries whose percentage passes
                    // UnitUtils.isNumeric. For example, "85" is shown as SOC:85 followed by the
                    // percent-unit string, while a non-numeric value leaves the SOC label
                    // invisible.
                    if (UnitUtils.isNumeric(data.batEnergyPercent)) {
                        receiver.tvBatterySoc.setVisibility(View.VISIBLE);
                        receiver.tvBatterySoc.setText(String.format("SOC:%s%s", data.batEnergyPercent, getString(R.string.common_unit_percent)));
                    }
                }
            }
        }
    }

    /**
     * Loads the CMP V2 battery icon when getIfCMPDeviceV2 is 1 and the CMP icon otherwise, both
     * using devicePic. Online state here comes from emsStatus, not runningState.
     */
    protected void setBatteryViewCM1(MainHomeIndustryItemHouseCm1PvBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        PlantBasicInfo info = Injection.shareData().getSelectPlantInfo().getValue();
        if (1 == info.getIfCMPDeviceV2()) {
            GlideUtil.loadImage(getContext(), data.devicePic, R.mipmap.main_icon_industry_battery_cm2, receiver.ivBattery);
        } else {
            GlideUtil.loadImage(getContext(), data.devicePic, R.mipmap.main_icon_industry_battery_cm1, receiver.ivBattery);
        }
        if (mViewModel == null) {
            return;
        }
        {
            // Both battery lines are reset before evaluation. The load line and the grid line are
            // lit independently, so both can animate at once.
            stopLineViewAnim(receiver.lineViewBatteryLoad);
            receiver.lineViewBatteryLoad.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));

            stopLineViewAnim(receiver.lineViewBatteryGrid);
            receiver.lineViewBatteryGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));

            receiver.llSocPower.setVisibility(View.INVISIBLE);
            receiver.llBatteryPower.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(data.batteryCabinetDoorTip)) {
                receiver.llBatteryTips.setVisibility(View.VISIBLE);
                receiver.tvBatteryTips.setText(data.batteryCabinetDoorTip);
            } else {
                receiver.llBatteryTips.setVisibility(View.GONE);
            }
            // Power and SOC require emsStatus 1 and batStatus other than 4. The cabinet-door tip
            // above does not depend on either.
            if (1 == data.emsStatus && 4 != data.batStatus) {
                receiver.llSocPower.setVisibility(View.VISIBLE);
                receiver.llBatteryPower.setVisibility(View.VISIBLE);
                receiver.tvBatteryPower.setText(data.batPower);
                receiver.tvBatteryPowerUnit.setText(data.batPowerUnit);
                if (1 == data.batteryToLoadDirection) {
                    startLineViewAnim(receiver.lineViewBatteryLoad, false);
                    receiver.lineViewBatteryLoad.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                }
                if (1 == data.batteryToGridDirection) {
                    startLineViewAnim(receiver.lineViewBatteryGrid, false);
                    receiver.lineViewBatteryGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                }
                if (data.isAcidBattery) {
                    receiver.llSocPower.setVisibility(View.INVISIBLE);
                } else {
                    if (UnitUtils.isNumeric(data.batEnergyPercent)) {
                        receiver.llSocPower.setVisibility(View.VISIBLE);
                        receiver.tvBatterySoc.setText(data.batEnergyPercent + getString(R.string.common_unit_percent));
                    }
                }
            }
        }
    }

    /**
     * Picks the battery icon by device type: CMP V2, then CMP, both from devicePic. A plain C6
     * with CH uses batteryPic with the CH icon.
     */
    protected void setBatteryViewC6CH(MainHomeIndustryItemHouseC6Chs2Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (1 == basicInfo.getIfCMPDeviceV2()) {
            GlideUtil.loadImage(getContext(), data.devicePic, R.mipmap.main_icon_industry_battery_cm2, receiver.ivBattery);
        } else if (1 == basicInfo.getIfCMPDevice()) {
            GlideUtil.loadImage(getContext(), data.devicePic, R.mipmap.main_icon_industry_battery_cm1, receiver.ivBattery);
        } else {
            GlideUtil.loadImage(getContext(), data.batteryPic, R.mipmap.main_icon_industry_chs2, receiver.ivBattery);
        }
        if (mViewModel == null) {
            return;
        }
        {
            stopLineViewAnim(receiver.lineViewBattery);
            receiver.lineViewBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
            receiver.llSocPower.setVisibility(View.INVISIBLE);
            receiver.llBatteryPower.setVisibility(View.INVISIBLE);
            receiver.llBatteryStatus.setVisibility(View.INVISIBLE);
            // While online, the status row is shown for every batStatus, with the icon and text
            // from HomeUtils. Power and SOC are skipped only when batStatus is 4.
            if (mViewModel.isOnline(data.runningState)) {
                if (4 != data.batStatus) {
                    receiver.llSocPower.setVisibility(View.VISIBLE);
                    receiver.llBatteryPower.setVisibility(View.VISIBLE);
                    receiver.tvBatteryPower.setText(data.batPower);
                    receiver.tvBatteryPowerUnit.setText(data.batPowerUnit);
                    // On this panel, batteryDirection 1 animates with true and -1 with false, the
                    // reverse of the mapping in setBatteryView.
                    if (data.batteryDirection == 1) {
                        startLineViewAnim(receiver.lineViewBattery, true);
                        receiver.lineViewBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    } else if (data.batteryDirection == -1) {
                        startLineViewAnim(receiver.lineViewBattery, false);
                        receiver.lineViewBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    }
                    if (data.isAcidBattery) {
                        receiver.llSocPower.setVisibility(View.INVISIBLE);
                    } else {
                        if (UnitUtils.isNumeric(data.batEnergyPercent)) {
                            receiver.llSocPower.setVisibility(View.VISIBLE);
                            receiver.tvBatterySoc.setText(data.batEnergyPercent + getString(R.string.common_unit_percent));
                        }
                    }
                }
                receiver.llBatteryStatus.setVisibility(View.VISIBLE);
                receiver.ivBatteryStatus.setImageDrawable(HomeUtils.getBatteryStatusIcon(getContext(), data.batStatus));
                receiver.tvBatteryStatus.setText(HomeUtils.getBatteryStatusString(getContext(), data.batStatus));
            }
        }
    }

    /**
     * A grid plant without a generator uses the alternate load group, with its top divider. Every
     * other plant uses the main load group. In both cases load power shows only while online with
     * showLoad 1 and outputDirection 1.
     */
    protected void setLoadView(MainHomeIndustryItemHouseBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        PlantBasicInfo info = Injection.shareData().getSelectPlantInfo().getValue();
        if (mViewModel.isGridPlant() && 1 != info.getIfShowGen()) {
            if (mViewModel == null) {
                return;
            }
            receiver.groupLoad.setVisibility(View.INVISIBLE);
            receiver.groupLoad2.setVisibility(View.VISIBLE);
            receiver.vDeviceLoad2Top.setVisibility(View.VISIBLE);
            receiver.lineViewLoad2.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
            stopLineViewAnim(receiver.lineViewLoad2);
            receiver.tvLoad2.setTextColor(getResources().getColor(R.color.common_CDD2DA));

            receiver.llLoadPower2.setVisibility(View.INVISIBLE);

            if (mViewModel.isOnline(data.runningState) && 1 == data.showLoad) {
                if (1 == data.outputDirection) {
                    receiver.llLoadPower2.setVisibility(View.VISIBLE);
                    receiver.tvLoad2.setTextColor(getResources().getColor(R.color.common_9099A8));
                    receiver.tvLoadPower2.setText(data.totalLoadPowerWatt);
                    receiver.tvLoadPowerUnit2.setText(data.totalLoadPowerWattUnit);
                    receiver.lineViewLoad2.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    startLineViewAnim(receiver.lineViewLoad2, true);
                }
            }
        } else {

            if (mViewModel == null) {
                return;
            }
            receiver.lineViewLoad.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
            stopLineViewAnim(receiver.lineViewLoad);
            receiver.tvLoad.setTextColor(getResources().getColor(R.color.common_CDD2DA));

            receiver.llLoadPower.setVisibility(View.INVISIBLE);
            receiver.groupLoad.setVisibility(View.VISIBLE);
            receiver.groupLoad2.setVisibility(View.INVISIBLE);
            receiver.vDeviceLoad2Top.setVisibility(View.GONE);
            if (mViewModel.isOnline(data.runningState) && 1 == data.showLoad) {
                if (1 == data.outputDirection) {
                    receiver.llLoadPower.setVisibility(View.VISIBLE);
                    receiver.tvLoad.setTextColor(getResources().getColor(R.color.common_9099A8));
                    receiver.tvLoadPower.setText(data.totalLoadPowerWatt);
                    receiver.tvLoadPowerUnit.setText(data.totalLoadPowerWattUnit);
                    receiver.lineViewLoad.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    startLineViewAnim(receiver.lineViewLoad, true);
                }
            }
        }
    }

    /**
     * The CMP load has a power label but no flow line in this setter. The value is shown whenever
     * emsStatus is 1, whatever the direction.
     */
    protected void setLoadViewCM1(MainHomeIndustryItemHouseCm1PvBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {

        {
            if (mViewModel == null) {
                return;
            }
            receiver.llLoadPower.setVisibility(View.INVISIBLE);
            if (1 == data.emsStatus) {
                receiver.llLoadPower.setVisibility(View.VISIBLE);
                receiver.tvLoadPower.setText(data.totalLoadPowerWatt);
                receiver.tvLoadPowerUnit.setText(data.totalLoadPowerWattUnit);
            }
        }
    }

    /**
     * The load power label shows for any online state. Only the line animation waits for
     * outputDirection 1.
     */
    protected void setLoadViewC6(MainHomeIndustryItemHouseC6Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        stopLineViewAnim(receiver.lineViewLoad);

        receiver.llLoadPower.setVisibility(View.INVISIBLE);

        if (mViewModel.isOnline(data.runningState)) {
            receiver.llLoadPower.setVisibility(View.VISIBLE);
            receiver.tvLoadPower.setText(data.totalLoadPowerWatt);
            receiver.tvLoadPowerUnit.setText(data.totalLoadPowerWattUnit);
            if (data.outputDirection == 1) {
                startLineViewAnim(receiver.lineViewLoad, false);
                receiver.lineViewLoad.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
            }
        }
    }

    protected void setLoadViewC6CH(MainHomeIndustryItemHouseC6Chs2Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        // The same rule as the C6 load: the label shows while online, and the line moves only for
        // outputDirection 1.
        stopLineViewAnim(receiver.lineViewLoad);
        receiver.llLoadPower.setVisibility(View.INVISIBLE);
        if (mViewModel.isOnline(data.runningState)) {
            receiver.llLoadPower.setVisibility(View.VISIBLE);
            receiver.tvLoadPower.setText(data.totalLoadPowerWatt);
            receiver.tvLoadPowerUnit.setText(data.totalLoadPowerWattUnit);
            if (data.outputDirection == 1) {
                startLineViewAnim(receiver.lineViewLoad, false);
                receiver.lineViewLoad.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
            }
        }
    }

    /**
     * The grid error icon shows only while online and not connected to the grid. Power and the
     * light-blue line require a nonzero gridDirection: 1 animates with true, and -1 animates with
     * false.
     */
    protected void setGridView(MainHomeIndustryItemHouseBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
        stopLineViewAnim(receiver.lineViewGrid);
        receiver.tvGrid.setTextColor(getResources().getColor(R.color.common_CDD2DA));

        receiver.llGridPower.setVisibility(View.INVISIBLE);
        receiver.ivGridError.setVisibility(View.INVISIBLE);
        if (mViewModel.isOnline(data.runningState)) {
            receiver.ivGridError.setVisibility(data.withGrid ? View.INVISIBLE : View.VISIBLE);
            if (data.withGrid) {
                if (data.gridDirection == 1) {
                    receiver.llGridPower.setVisibility(View.VISIBLE);
                    receiver.tvGrid.setTextColor(getResources().getColor(R.color.common_9099A8));
                    receiver.tvGridPower.setText(data.sysGridPowerWatt);
                    receiver.tvGridPowerUnit.setText(data.sysGridPowerWattUnit);
                    receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    startLineViewAnim(receiver.lineViewGrid, true);
                } else if (data.gridDirection == -1) {
                    receiver.llGridPower.setVisibility(View.VISIBLE);
                    receiver.tvGrid.setTextColor(getResources().getColor(R.color.common_9099A8));
                    receiver.tvGridPower.setText(data.sysGridPowerWatt);
                    receiver.tvGridPowerUnit.setText(data.sysGridPowerWattUnit);
                    receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    startLineViewAnim(receiver.lineViewGrid, false);
                }
            }
        }
    }

    /**
     * Uses emsStatus instead of runningState. The grid-offline icon follows withGrid. The
     * grid-to-load and grid-to-battery lines are each lit by their own flag.
     */
    protected void setGridViewCM1(MainHomeIndustryItemHouseCm1PvBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {

        {
            if (mViewModel == null) {
                return;
            }
            stopLineViewAnim(receiver.lineViewGridLoad);
            receiver.lineViewGridLoad.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));

            receiver.llGridPower.setVisibility(View.INVISIBLE);
            receiver.ivGridOffline.setVisibility(View.INVISIBLE);
            if (1 == data.emsStatus) {
                receiver.ivGridOffline.setVisibility(data.withGrid ? View.INVISIBLE : View.VISIBLE);
                if (data.withGrid) {
                    receiver.llGridPower.setVisibility(View.VISIBLE);

                    receiver.tvGridPower.setText(data.sysGridPowerWatt);
                    receiver.tvGridPowerUnit.setText(data.sysGridPowerWattUnit);
                    if (1 == data.gridToLoadDirection) {
                        startLineViewAnim(receiver.lineViewGridLoad, false);
                        receiver.lineViewGridLoad.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    }
                    if (1 == data.gridToBatteryDirection) {
                        // The battery-grid line belongs to the battery setter, which has already
                        // reset it in this refresh. It is stopped again here before restarting in
                        // the grid-to-battery direction, which is true.
                        stopLineViewAnim(receiver.lineViewBatteryGrid);
                        startLineViewAnim(receiver.lineViewBatteryGrid, true);
                        receiver.lineViewBatteryGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    }
                }
            }
        }
    }

    /**
     * On the C6 panel, power shows whenever the grid is connected and online. gridDirection 1
     * animates with false and -1 with true, the reverse of the general panel.
     */
    protected void setGridViewC6(MainHomeIndustryItemHouseC6Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        stopLineViewAnim(receiver.lineViewGrid);
        receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));

        receiver.llGridPower.setVisibility(View.INVISIBLE);
        receiver.ivGridOffline.setVisibility(View.INVISIBLE);
        if (mViewModel.isOnline(data.runningState)) {
            receiver.ivGridOffline.setVisibility(data.withGrid ? View.INVISIBLE : View.VISIBLE);
            if (data.withGrid) {
                receiver.llGridPower.setVisibility(View.VISIBLE);
                receiver.tvGridPower.setText(data.sysGridPowerWatt);
                receiver.tvGridPowerUnit.setText(data.sysGridPowerWattUnit);
                if (data.gridDirection == 1) {
                    startLineViewAnim(receiver.lineViewGrid, false);
                    receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                } else if (data.gridDirection == -1) {
                    startLineViewAnim(receiver.lineViewGrid, true);
                    receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                }
            }
        }
    }

    /**
     * The same rule as setGridViewC6, applied to the combined panel's grid line and labels.
     */
    protected void setGridViewC6CH(MainHomeIndustryItemHouseC6Chs2Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        stopLineViewAnim(receiver.lineViewGrid);
        receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
        receiver.llGridPower.setVisibility(View.INVISIBLE);
        receiver.ivGridOffline.setVisibility(View.INVISIBLE);
        if (mViewModel.isOnline(data.runningState)) {
            receiver.ivGridOffline.setVisibility(data.withGrid ? View.INVISIBLE : View.VISIBLE);
            if (data.withGrid) {
                receiver.llGridPower.setVisibility(View.VISIBLE);
                receiver.tvGridPower.setText(data.sysGridPowerWatt);
                receiver.tvGridPowerUnit.setText(data.sysGridPowerWattUnit);
                if (data.gridDirection == 1) {
                    startLineViewAnim(receiver.lineViewGrid, false);
                    receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                } else if (data.gridDirection == -1) {
                    startLineViewAnim(receiver.lineViewGrid, true);
                    receiver.lineViewGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                }
            }
        }
    }

    /**
     * Power and installed capacity appear together only while online with pvDirection 1. The
     * capacity unit is derived from the solarPower value by UnitUtils.getCapacityDataUnit.
     */
    protected void setPvView(MainHomeIndustryItemHouseBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        receiver.lineViewPv.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
        stopLineViewAnim(receiver.lineViewPv);
        receiver.tvPv.setTextColor(getResources().getColor(R.color.common_CDD2DA));

        receiver.llPvPower.setVisibility(View.INVISIBLE);

        receiver.llPvCapacity.setVisibility(View.INVISIBLE);
        if (mViewModel.isOnline(data.runningState) && 1 == data.pvDirection) {
            receiver.tvPv.setTextColor(getResources().getColor(R.color.common_9099A8));

            receiver.llPvPower.setVisibility(View.VISIBLE);
            receiver.llPvCapacity.setVisibility(View.VISIBLE);
            receiver.tvPvCapacity.setText(data.solarPower);
            receiver.tvPvCapacityUnit.setText(UnitUtils.getCapacityDataUnit(data.solarPower));

            receiver.tvPvPower.setText(data.totalPvPower);
            receiver.tvPvPowerUnit.setText(data.totalPvPowerUnit);
            receiver.lineViewPv.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
            startLineViewAnim(receiver.lineViewPv, false);
        }
    }

    /**
     * The generator group exists only when the plant's ifShowGen is 1. Otherwise both the group
     * and its top divider are removed.
     */
    protected void setDieselView(MainHomeIndustryItemHouseBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        PlantBasicInfo basicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (1 == basicInfo.getIfShowGen()) {

            // Opens the device page for the generator
            ClickUtils.applySingleDebouncing(receiver.ivDieselGenerator, view -> {
                EventBusUtil.postEvent(new GoInverterPageEvent(false, 10));
            });

            receiver.groupDiesel.setVisibility(View.VISIBLE);
            receiver.vDeviceDieselTop.setVisibility(View.VISIBLE);

            receiver.tvDiesel.setTextColor(getResources().getColor(R.color.common_CDD2DA));

            receiver.llDieselPower.setVisibility(View.INVISIBLE);
            receiver.lineViewDieselGenerator.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
            stopLineViewAnim(receiver.lineViewDieselGenerator);
            // Generator power shows whenever the system is online. The line moves only when
            // genStatus and genDirection are both 1.
            if (mViewModel.isOnline(data.runningState)) {
                receiver.tvDiesel.setTextColor(getResources().getColor(R.color.common_9099A8));
                receiver.llDieselPower.setVisibility(View.VISIBLE);
                receiver.tvDieselPower.setText(data.genPowerwatt);
                receiver.tvDieselUnit.setText(data.genPowerwattUnit);
                if (1 == data.genStatus && 1 == data.genDirection) {
                    receiver.lineViewDieselGenerator.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                    startLineViewAnim(receiver.lineViewDieselGenerator, false);
                } else {
                    stopLineViewAnim(receiver.lineViewDieselGenerator);
                }
            }
        } else {
            receiver.groupDiesel.setVisibility(View.GONE);
            receiver.vDeviceDieselTop.setVisibility(View.GONE);
        }
    }

    /**
     * All three PV lines are reset, and each is then lit by its own direction flag. PV can
     * therefore animate toward load, grid and battery at the same time when emsStatus is 1.
     */
    protected void setPvViewCM1(MainHomeIndustryItemHouseCm1PvBinding receiver, TabHomeViewModel.PlantFlowDataModel data) {

        {
            if (mViewModel == null) {
                return;
            }
            stopLineViewAnim(receiver.lineViewPv);
            receiver.lineViewPv.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));

            stopLineViewAnim(receiver.lineViewPvGrid);
            receiver.lineViewPvGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));

            stopLineViewAnim(receiver.lineViewPvBattery);
            receiver.lineViewPvBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));

            receiver.llPvPower.setVisibility(View.INVISIBLE);

            receiver.llPvCapacity.setVisibility(View.INVISIBLE);
            if (1 == data.emsStatus) {
                receiver.llPvPower.setVisibility(View.VISIBLE);
                receiver.llPvCapacity.setVisibility(View.VISIBLE);
                receiver.tvPvCapacity.setText(data.solarPower);
                receiver.tvPvCapacityUnit.setText(UnitUtils.getCapacityDataUnit(data.solarPower));

                receiver.tvPvPower.setText(data.totalPvPower);
                receiver.tvPvPowerUnit.setText(data.totalPvPowerUnit);
                if (1 == data.pvToLoadDirection) {
                    startLineViewAnim(receiver.lineViewPv, false);
                    receiver.lineViewPv.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                }
                if (1 == data.pvToGridDirection) {
                    startLineViewAnim(receiver.lineViewPvGrid, false);
                    receiver.lineViewPvGrid.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                }
                if (1 == data.pvToBatteryDirection) {
                    startLineViewAnim(receiver.lineViewPvBattery, false);
                    receiver.lineViewPvBattery.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
                }
            }
        }
    }

    /**
     * Power and capacity show whenever the system is online. Only the line animation depends on
     * pvDirection 1.
     */
    protected void setPvViewC6(MainHomeIndustryItemHouseC6Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        stopLineViewAnim(receiver.lineViewPv);
        receiver.lineViewPv.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
        receiver.llPvPower.setVisibility(View.INVISIBLE);
        receiver.llPvCapacity.setVisibility(View.INVISIBLE);
        if (mViewModel.isOnline(data.runningState)) {
            receiver.llPvPower.setVisibility(View.VISIBLE);
            receiver.llPvCapacity.setVisibility(View.VISIBLE);

            receiver.tvPvCapacity.setText(data.solarPower);
            receiver.tvPvCapacityUnit.setText(UnitUtils.getCapacityDataUnit(data.solarPower));

            receiver.tvPvPower.setText(data.totalPvPower);
            receiver.tvPvPowerUnit.setText(data.totalPvPowerUnit);
            if (data.pvDirection == 1) {
                startLineViewAnim(receiver.lineViewPv, false);
                receiver.lineViewPv.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
            }
        }
    }

    /**
     * Mirrors setPvViewC6 on the combined panel: the labels follow online state, and the line
     * follows pvDirection 1.
     */
    protected void setPvViewC6CH(MainHomeIndustryItemHouseC6Chs2Binding receiver, TabHomeViewModel.PlantFlowDataModel data) {
        if (mViewModel == null) {
            return;
        }
        stopLineViewAnim(receiver.lineViewPv);
        receiver.lineViewPv.setBgColor(ContextCompat.getColor(getContext(), R.color.common_DFE2E9));
        receiver.llPvPower.setVisibility(View.INVISIBLE);
        receiver.llPvCapacity.setVisibility(View.INVISIBLE);
        if (mViewModel.isOnline(data.runningState)) {
            receiver.llPvPower.setVisibility(View.VISIBLE);
            receiver.llPvCapacity.setVisibility(View.VISIBLE);
            receiver.tvPvCapacity.setText(data.solarPower);
            receiver.tvPvCapacityUnit.setText(UnitUtils.getCapacityDataUnit(data.solarPower));
            receiver.tvPvPower.setText(data.totalPvPower);
            receiver.tvPvPowerUnit.setText(data.totalPvPowerUnit);
            if (data.pvDirection == 1) {
                startLineViewAnim(receiver.lineViewPv, false);
                receiver.lineViewPv.setBgColor(ContextCompat.getColor(getContext(), R.color.common_C9DFFC));
            }
        }
    }


    /**
     * Periodic refresh runs only while the fragment is started, and onStop pairs with this call.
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
     * Animations are stopped and polling halted when the view goes away, so nothing keeps drawing
     * into a destroyed binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopLineViewAnim();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
        }
    }


    /**
     * Lists the switchable serials and marks the currently selected one. It returns at once when
     * no plant is selected.
     */
    private void showDeviceSnDialog() {
        PlantBasicInfo info = Injection.shareData().getSelectPlantInfo().getValue();
        if (info == null) {
            return;
        }
        List<BottomListDialog.ItemList> deviceSnList = new ArrayList<>();
        // Picking an entry puts the name on the visible panel's label, using the same panel rule
        // as elsewhere, and writes it as the selected serial. That write triggers the serial
        // observer in initView, which reloads the data. Returning true accompanies the selection.
        ClickListener<BottomListDialog.ItemList> listener = itemList -> {
            if (1 == info.getIfC6Device() && (1 == info.getIfCMPDevice() || 1 == info.getIfCMPDeviceV2() || 1 == info.getIfCHDevice())) {
                mViewBinding.mainHomeHouseC6Chs2.tvDeviceSn.setText(itemList.getItemName());
            } else if (1 == info.getIfCMPDevice() || 1 == info.getIfCMPDeviceV2()) {
                if (1 == info.getIfInstallPv()) {
                    mViewBinding.mainHomeHouseC6Chs2.tvDeviceSn.setText(itemList.getItemName());
                } else {
                    mViewBinding.mainHomeHouseSysCm1.tvDeviceSn.setText(itemList.getItemName());
                }
            } else if (1 == info.getIfC6Device()) {
                mViewBinding.mainHomeHouseC6.tvDeviceSn.setText(itemList.getItemName());
            } else {
                mViewBinding.mainHomeHouseSys.tvDeviceSn.setText(itemList.getItemName());
            }
            Injection.shareData().setSelectDeviceSn(itemList.getItemName());
            return true;
        };
        // Stays -1 when the current serial is not in the list, which is passed to the dialog as
        // the selected position.
        int selectPosition = -1;
        if (info.isEmsSnDevice()) {
            for (int i = 0; i < info.getShowEmsSnList().size(); i++) {
                deviceSnList.add(new BottomListDialog.ItemList(info.getShowEmsSnList().get(i), listener));
                if (info.getShowEmsSnList().get(i).equals(Injection.shareData().getSelectDeviceSn().getValue())) {
                    selectPosition = i;
                }
            }
        } else {
            for (int i = 0; i < info.getDevices().size(); i++) {
                if (info.getDevices().get(i).getShowInPlantHomePage()) {
                    deviceSnList.add(new BottomListDialog.ItemList(info.getDevices().get(i).getDeviceSn(), listener));
                    if (info.getDevices().get(i).getDeviceSn().equals(Injection.shareData().getSelectDeviceSn().getValue())) {
                        // The index is taken from the filtered list, not from the loop counter.
                        // For devices A shown, B hidden and C shown, with C selected, i is 2 but
                        // the position is 1.
                        selectPosition = deviceSnList.size() - 1;
                    }
                }
            }
        }


        // The dialog opens only if at least one entry was collected.
        if (deviceSnList.size() > 0) {
            BottomListDialog dialog = new BottomListDialog(requireContext());
            dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                    .setNewData(deviceSnList)
                    .setSelectPosition(selectPosition)
                    .show();
        }
    }

    /**
     * Runs on the main thread. Each outage-forecast refresh event asks the view model to reload
     * the inverter backup statistics.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOutageForecastEvent(RefreshOutageForecastEvent event) {
        mViewModel.getStoreInverterBackupStatistics();
    }
}
