/*
 * Turns the shared inverter detail model into rows for two detail lists, and into per-meter
 * reading tables, on a device-detail screen. initView takes both view models from the hosting
 * activity, so this fragment and other fragments of that activity see the same detail and analysis
 * state. Each emission of the detail model rebuilds the status and info rows, but only for the
 * adapters a subclass has assigned. Subclasses call initAcPvMeterInfoView and setMeterAView with
 * their own bindings to fill the meter tables. The info rows' actions open the alias editor, go to
 * the owning plant's home or start a firmware upgrade check.
 */
package com.norverio.plant.inverter;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppPermissionUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.UnitUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantLayoutItemPvMeterInfoListBinding;
import com.norverio.plant.databinding.PlantLayoutItemRstNameInfoListBinding;
import com.norverio.plant.listener.BindSepChooseListener;
import com.norverio.plant.utils.DiagnosisUtils;
import com.norverio.plant.utils.InverterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 电站-设备详情
 */
public abstract class BaseInverterDetailFragment extends BaseFragment {

    /**
     * Scoped to the activity and shared with its other fragments; supplies plantUid, inverterSn
     * and the detail LiveData read here.
     */
    protected InverterDetailViewModel mViewModel;
    /**
     * Also activity-scoped; its loading state drives this fragment's loading dialog, and it
     * receives the plant uid copied from mViewModel.
     */
    protected TabAnalysisViewModel analysisViewModel;

    /**
     * True when the login permissions contain "app:autoUpgrade". It is read only when the info
     * rows are built, so it reflects the last login data seen before that detail emission.
     */
    private boolean autoUpgrade;

    @Override
    protected void initView() {
        // Scoping to requireActivity() rather than to the fragment is what makes the state shared
        // across the activity's fragments.
        mViewModel = new ViewModelProvider(requireActivity()).get(InverterDetailViewModel.class);
        analysisViewModel = new ViewModelProvider(requireActivity()).get(TabAnalysisViewModel.class);
        setLoadingDialogState(analysisViewModel.ldState);
        // Copied once here; a later change of mViewModel.plantUid is not carried over to the
        // analysis model.
        analysisViewModel.plantUid = mViewModel.plantUid;
        // Observed with the fragment itself as owner. A null login bean leaves autoUpgrade at its
        // previous value, which is false on first use.
        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                autoUpgrade = AppPermissionUtil.hasPermission(loginInfoBean.getPermissions(), "app:autoUpgrade");
            }
        });
        // A null emission is ignored, so both lists keep their previous rows.
        mViewModel.detailModelLiveData.observe(getViewLifecycleOwner(), detailModel -> {
            if (detailModel == null) {
                return;
            }
            // Null until a subclass assigns it. Without it the status rows are skipped, but the
            // info rows below are still built.
            if (statusAdapter != null) {
                List<DetailItem> shrinkArrayList = new ArrayList<>();
                // The running state picks both the status text and its icon, so the two always
                // match.
                shrinkArrayList.add(DetailItem.realTimeStatus(getString(R.string.common_battery_real_time_status),
                        InverterUtils.getStatusString(requireContext(), detailModel.statusModel.runningState),
                        InverterUtils.getStatusIcon(detailModel.statusModel.runningState)));
                // A CMP device shows apparent power; otherwise only types 0 and 1 show current
                // power, and any other type gets the status row alone.
                if (detailModel.ifCMPDevice) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.local_total_grid_append_power), detailModel.statusModel.apparentPower));
                } else if (detailModel.type == 0 || 1 == detailModel.type) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_plant_cur_power), detailModel.statusModel.curPower));
                }
                // Replaces the whole list on each emission rather than patching single rows.
                statusAdapter.setList(shrinkArrayList);
            }
            if (infoAdapter != null) {
                List<DetailItem> shrinkArrayList = new ArrayList<>();

                // Row order below is the on-screen order. Model, rated power, alias, plant, SN,
                // module software version and owner always appear; the other rows depend on flags
                // in the detail model.
                shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_battery_model), detailModel.infoModel.model));

                shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_plant_rated_power), detailModel.infoModel.ratePower));
                // Only the value 1 shows the temperature row; any other value hides it.
                if (detailModel.showInvTemp == 1) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_inverter_temperature), UnitUtils.getDefaultString(detailModel.invTemp)));
                }
                if (detailModel.enableAcFun) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.local_ac_couple_fun), detailModel.infoModel.acFun));
                }
                // The alias row is clickable only when enableEdit is true. Its action opens the
                // edit screen with the plant uid, the inverter SN, the current alias and the solar
                // power as extras.
                shrinkArrayList.add(DetailItem.actionText(
                        getString(R.string.common_plant_alias),
                        detailModel.infoModel.aliases,
                        detailModel.enableEdit,
                        () -> {
                            ARouter.getInstance().build("/plant/inverter/EditInverterActivity")
                                    .withString("plant_uid", mViewModel.plantUid)
                                    .withString("inverter_device_sn", mViewModel.inverterSn)
                                    .withString("inverter_alias", detailModel.infoModel.aliases)
                                    .withString("inverter_power", detailModel.solarPower).navigation();
                        }));

                // Enabled only when the owning plant has a non-empty uid. Its action stores that
                // plant as the selection, opens the main screen, posts GoPlantHomeEvent and
                // finishes this activity, in that order.
                shrinkArrayList.add(DetailItem.actionText(
                        getString(R.string.common_battery_belong_plant),
                        detailModel.infoModel.plantName,
                        !TextUtils.isEmpty(detailModel.infoModel.plantUid),
                        () -> {
                            Injection.shareData().setSelectPlantUid(detailModel.infoModel.plantUid);
                            RouteUtil.forwardMainC();
                            EventBusUtil.postEvent(new GoPlantHomeEvent());
                            requireActivity().finish();
                        }));

                shrinkArrayList.add(DetailItem.textCopy(getString(R.string.common_plant_inverter_sn), detailModel.infoModel.inverterSn));
                if (detailModel.enableModuleSn) {
                    shrinkArrayList.add(DetailItem.textCopy(getString(R.string.common_plant_module_sn), detailModel.infoModel.moduleSn));
                }
                // The Bluetooth password uses the password row type rather than a plain text row.
                if (detailModel.enableBluetoothPsw) {
                    shrinkArrayList.add(DetailItem.textPassword(getString(R.string.common_module_psw), detailModel.infoModel.bluetoothPsw));
                }
                // Needs both the user's auto-upgrade permission and the device's flag. If login
                // data arrives after this emission, the row appears only on the next one.
                if (autoUpgrade && detailModel.enableShowUpgradeBtn) {
                    shrinkArrayList.add(DetailItem.actionTextBtn(getString(R.string.common_firmware_version), getString(R.string.local_upgrade), true, true,
                            () -> {
                                // Clears any earlier upgrade progress key before a new check
                                // starts.
                                mViewModel.progressKeyUpgrade = null;
                                // Whichever choice the diagnosis permission step reports, the same
                                // remote upgrade check runs for this inverter SN with a null
                                // second argument.
                                DiagnosisUtils.getDiagnosisPermission(detailModel.infoModel.inverterSn, new BindSepChooseListener() {
                                    @Override
                                    public void onNoUse() {
                                        mViewModel.checkDeviceIfNeedUpgradeRemote2(detailModel.infoModel.inverterSn, null);
                                    }

                                    @Override
                                    public void onUse() {
                                        mViewModel.checkDeviceIfNeedUpgradeRemote2(detailModel.infoModel.inverterSn, null);
                                    }
                                });
                            }));
                }
                shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_plant_module_software_version), detailModel.infoModel.moduleFw));
                if (detailModel.enableDisplayFw) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_plant_display_panel_version), detailModel.infoModel.displayFw));
                }
                if (detailModel.enableMasterMCUFw) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_plant_control_panel_version), detailModel.infoModel.masterMCUFw));
                }
                // Adds one row per AFCI entry, labelled with its index. For example, index 2 gives
                // the AFCI version label followed by " 2".
                for (InverterDetailViewModel.AfciInfoModel afciInfoModel : detailModel.afciInfoModelList) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.local_afci_version) + " " + afciInfoModel.index, afciInfoModel.version));
                }
                // LCD software and hardware rows appear only when their strings are non-empty, so
                // both null and "" hide them.
                if (!TextUtils.isEmpty(detailModel.lcdSwVersion)) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_lcd_firmware_version), detailModel.lcdSwVersion));
                }
                if (!TextUtils.isEmpty(detailModel.lcdHwVersion)) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_lcd_hardware_version), detailModel.lcdHwVersion));
                }
                shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_plant_device_owner), detailModel.infoModel.userName));
                // Signal is shown only when the flag is exactly 1, with "dBm" appended to the raw
                // value, so -65 becomes "-65dBm".
                if (detailModel.infoModel.isShowModuleSignal == 1) {
                    shrinkArrayList.add(DetailItem.textDisplay(getString(R.string.common_module_signal), detailModel.infoModel.moduleSignal + "dBm"));
                }

                infoAdapter.setList(shrinkArrayList);
            }
        });
    }

    /**
     * Both adapters are assigned by subclasses; the observer in initView checks each one for null
     * before filling it.
     */
    protected DetailInfoAdapter infoAdapter;
    protected DetailInfoAdapter statusAdapter;

    /**
     * Builds a fresh adapter and layout manager for the binding's list on each call, so a second
     * call replaces the earlier table. With split-phase flag 1, the L1/L2 headers show and the
     * rows take meter values 2 and 3; any other flag value shows the AC header and uses values 1.
     */
    public void initAcPvMeterInfoView(PlantLayoutItemPvMeterInfoListBinding b, InverterDetailViewModel.AcCoupleBean acCoupleBean) {
        int splitPhaseGridFlag = acCoupleBean.splitPhaseGridFlag;
        b.tvTitle.setText(getString(R.string.common_pv_meter));
        DetailInfoAdapter adapter = new DetailInfoAdapter(true);
        b.rvContent.setAdapter(adapter);
        b.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        b.rvContent.setHasFixedSize(true);
        List<DetailItem> list = new ArrayList<>();
        if (splitPhaseGridFlag == 1) {// 分相 为 两相 L2 L3
            b.tvAc.setVisibility(View.GONE);
            b.tvL1.setVisibility(View.VISIBLE);
            b.tvL2.setVisibility(View.VISIBLE);
            list.add(DetailItem.twoContent(getString(R.string.common_voltage_v), acCoupleBean.meterBVolt2, acCoupleBean.meterBVolt3));
            list.add(DetailItem.twoContent(getString(R.string.common_current_a), acCoupleBean.meterBCurr2, acCoupleBean.meterBCurr3));
            list.add(DetailItem.twoContent(getString(R.string.common_power_w), acCoupleBean.meterBPowerWatt2, acCoupleBean.meterBPowerWatt3));
        } else {
            b.tvAc.setVisibility(View.VISIBLE);
            b.tvL1.setVisibility(View.GONE);
            b.tvL2.setVisibility(View.GONE);
            list.add(DetailItem.oneContent(getString(R.string.common_voltage_v), acCoupleBean.meterBVolt1));
            list.add(DetailItem.oneContent(getString(R.string.common_current_a), acCoupleBean.meterBCurr1));
            list.add(DetailItem.oneContent(getString(R.string.common_power_w), acCoupleBean.meterBPowerWatt1));

        }
        adapter.setList(list);
    }



    /**
     * Fills a meter table from meter A (type 1) or meter B (type 2) and wires its curve-analysis
     * button. The number of phase entries picks the columns: three or more entries fill three
     * columns from the first three, two fill two, and one fills one. Any other type, or a null or
     * empty list, leaves the rows empty and hides the whole card.
     */
    protected void setMeterAView(PlantLayoutItemRstNameInfoListBinding b, DetailInfoAdapter adapter, InverterDetailViewModel.DetailModel detailModel, int type) {
        List<DetailItem> list = new ArrayList<>();
        List<InverterDetailViewModel.MeterAListModel> listModel = new ArrayList<>();
        // Type 1 maps to curve type 5 and type 2 to 6. Other types keep 0, which is still passed
        // to the curve screen if its button is tapped.
        int curveType = 0;
        if (type == 1) {
            listModel = detailModel.meterAModelList;
            curveType = 5;
        } else if (type == 2) {
            listModel = detailModel.meterBModelList;
            curveType = 6;
        }
        // Checks run from three entries down, so a list of four entries takes this branch and
        // shows only the first three.
        if (listModel != null && listModel.size() >= 3) {
            b.tvL2.setVisibility(View.VISIBLE);
            b.tvL2.setVisibility(View.VISIBLE);
            b.tvL3.setVisibility(View.VISIBLE);
            list.add(DetailItem.threeContent(getString(R.string.common_voltage_v), listModel.get(0).volt, listModel.get(1).volt, listModel.get(2).volt));
            list.add(DetailItem.threeContent(getString(R.string.common_current_a), listModel.get(0).curr, listModel.get(1).curr, listModel.get(2).curr));
            list.add(DetailItem.threeContent(getString(R.string.common_frequency_hz), listModel.get(0).freq, listModel.get(1).freq, listModel.get(2).freq));
            list.add(DetailItem.threeContent(getString(R.string.common_power_w), listModel.get(0).powerWatt, listModel.get(1).powerWatt, listModel.get(2).powerWatt));
            list.add(DetailItem.threeContent(getString(R.string.local_power_factor_value), listModel.get(0).powerFactor, listModel.get(1).powerFactor, listModel.get(2).powerFactor));
        } else if (listModel != null && listModel.size() >= 2) {
            b.tvL1.setVisibility(View.VISIBLE);
            b.tvL2.setVisibility(View.VISIBLE);
            b.tvL3.setVisibility(View.GONE);
            list.add(DetailItem.twoContent(getString(R.string.common_voltage_v), listModel.get(0).volt, listModel.get(1).volt));
            list.add(DetailItem.twoContent(getString(R.string.common_current_a), listModel.get(0).curr, listModel.get(1).curr));
            list.add(DetailItem.twoContent(getString(R.string.common_frequency_hz), listModel.get(0).freq, listModel.get(1).freq));
            list.add(DetailItem.twoContent(getString(R.string.common_power_w), listModel.get(0).powerWatt, listModel.get(1).powerWatt));
            list.add(DetailItem.twoContent(getString(R.string.local_power_factor_value), listModel.get(0).powerFactor, listModel.get(1).powerFactor));
        } else if (listModel != null && listModel.size() >= 1) {
            b.tvL1.setVisibility(View.VISIBLE);
            b.tvL2.setVisibility(View.GONE);
            b.tvL3.setVisibility(View.GONE);
            list.add(DetailItem.oneContent(getString(R.string.common_voltage_v), listModel.get(0).volt));
            list.add(DetailItem.oneContent(getString(R.string.common_current_a), listModel.get(0).curr));
            list.add(DetailItem.oneContent(getString(R.string.common_frequency_hz), listModel.get(0).freq));
            list.add(DetailItem.oneContent(getString(R.string.common_power_w), listModel.get(0).powerWatt));
            list.add(DetailItem.oneContent(getString(R.string.local_power_factor_value), listModel.get(0).powerFactor));
        }
        // With no rows the card is hidden, and the tips and the adapter update are skipped, so the
        // adapter keeps its previous rows.
        if (list.isEmpty()) {
            b.layoutBg.setVisibility(View.GONE);
        } else {
            // The tip depends on the matching meter's show flag and status: -1 shows the lost tip,
            // 0 the no-meter tip and 1 hides it. Any other status leaves the tip as it was.
            if (type == 1) {
                if (detailModel.ifShowMeterA == 1) {
                    if (detailModel.aMeterStatus == -1) {
                        b.tvMeterTips.setText(getString(R.string.local_meter_lost_tip));
                        b.tvMeterTips.setVisibility(View.VISIBLE);
                    } else if (detailModel.aMeterStatus == 0) {
                        b.tvMeterTips.setText(getString(R.string.local_no_meter_tip));
                        b.tvMeterTips.setVisibility(View.VISIBLE);
                    } else if (detailModel.aMeterStatus == 1) {
                        b.tvMeterTips.setVisibility(View.GONE);
                    }
                } else {
                    b.tvMeterTips.setVisibility(View.GONE);
                }
            } else if (type == 2) {
                if (detailModel.ifShowMeterB == 1) {
                    if (detailModel.bMeterStatus == -1) {
                        b.tvMeterTips.setText(getString(R.string.local_meter_lost_tip));
                        b.tvMeterTips.setVisibility(View.VISIBLE);
                    } else if (detailModel.bMeterStatus == 0) {
                        b.tvMeterTips.setText(getString(R.string.local_no_meter_tip));
                        b.tvMeterTips.setVisibility(View.VISIBLE);
                    } else if (detailModel.bMeterStatus == 1) {
                        b.tvMeterTips.setVisibility(View.GONE);
                    }
                } else {
                    b.tvMeterTips.setVisibility(View.GONE);
                }
            }

            b.layoutBg.setVisibility(View.VISIBLE);
            // The first entry whose seq is 999 adds one total-power row, with the value in the
            // third column and the first two columns blank; later matches are ignored. This row is
            // added in every column layout, including one-column.
            if (listModel != null) {
                for (InverterDetailViewModel.MeterAListModel meterAListModel : listModel) {
                    if (meterAListModel.seq == 999) {
                        list.add(DetailItem.threeContent(getString(R.string.common_plant_battery_total_power) + "(W)", "", "", meterAListModel.totalPowerWatt));
                        break;
                    }
                }
            }

            adapter.setList(list);
        }
        // Copied into an effectively final local so the lambda below can capture it.
        int curveTypeFinal = curveType;
        // Reattached on each call. It passes the shared plant uid, this detail's inverter and
        // module SNs and the curve type chosen above, and it is attached even when the card is
        // hidden.
        ClickUtils.applySingleDebouncing(b.llCurveAnalysis, v -> {
            RouteUtil.forwardMeterCurvesAnalysis(mViewModel.plantUid, detailModel.infoModel.inverterSn, detailModel.infoModel.moduleSn, curveTypeFinal, 0, 0);
        });
    }
}
