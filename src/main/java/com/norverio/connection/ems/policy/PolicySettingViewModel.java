/*
 * Backs the EMS energy-policy settings screen: it loads the active operating mode and its
 * parameters into dataModel, lets the screen assign templates to days, months or custom periods,
 * checks the edits and writes them back. getData, changeCurPolicy and saveData each branch on
 * isFromNet; with a cloud EMS serial number they use chained EmsNetUtils Rx requests, otherwise
 * they read and write the device configuration through EmsCmdManager callbacks. Loading runs
 * getData → setData → changeCurPolicy → resetData/setPolicy → refreshData, and saving runs
 * saveData → isCheckData → upload. resetData must run before any slot write, because
 * policyItemList is rebuilt for each time factor and the later writes use fixed indexes. Segmented
 * off-grid progress reaches the screen through two SingleLiveEvents, and the loading dialog is
 * opened and closed around each asynchronous step.
 */
package com.norverio.connection.ems.policy;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.InfoItem;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.Policy;
import com.norverio.connection.ems.data.PolicyItem;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.data.TimeBasePeriod;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsStrategySettingResponse;
import com.norverio.connection.m2.data.CustomPolicyValue;
import com.norverio.connection.m2.data.union.TimeShavingDemandControlValue.DemandControlBean;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitEmsValue.ExportLimitTimeBean;
import com.norverio.connection.net.response.GetEmsStrategyTypeListResponse;
import com.norverio.connection.sep.anti_control.time_of_use.EManagerTimeOfUseModel;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All editable state lives in dataModel, inherited through BaseEmsViewModel together with
 * loadingDialogState and refreshData. The public position fields below are plain indexes that the
 * screen sets before it calls the single-item setters; no method here assigns them except
 * progressKey.
 */
public class PolicySettingViewModel extends BaseEmsViewModel<PolicyInfoModel> {
    /** 网络获取的分段关网任务id */
    public String progressKey;
    /**
     * Any value other than 1, 2 or 3 makes setPolicySingle and setPolicySimilar write nothing,
     * although both still call refreshData.
     */
    public int policyPos; // 1、2、3 分别对应 policy1、policy2、policy3
    /**
     * Index into dataModel.policyItemList read by setPolicySingle. It must stay below the size of
     * the current layout, 7 for dayMode and 12 for the month modes, and resetData does not adjust
     * it when the layout changes.
     */
    public int policyItemPos;
    /**
     * Index into dataModel.customTimePolicy.customPolicyList read by setCustomPolicy; it is never
     * changed here, so callers must set it to an existing entry before that call.
     */
    public int customTimePos;

    /** 设置策略成功 */
    public SingleLiveEvent<Void> setPolicySuccess = new SingleLiveEvent<>();
    /** 分段关网完成 */
    public SingleLiveEvent<Void> setSepOffGridFinishEvent = new SingleLiveEvent<>();
    /** 分段关网异常数据 */
    public SingleLiveEvent<Integer> setSepOffGridResultEvent = new SingleLiveEvent<>();

    /** 判断是否是网络数据 */
    public boolean isFromNet() {
        // A null or empty cloud serial number selects the local device path; TextUtils.isEmpty
        // treats both the same way, so any non-empty serial sends every load and save to the
        // cloud.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Loads the screen from the cloud in three chained requests or from the device configuration.
     * The loading dialog is opened here and closed by whichever callback ends the chain.
     */
    public void getData(Context context) {
        // Exceptions thrown directly inside this block are swallowed without a message, leaving
        // dataModel as it was.
        try {
            if (isFromNet()) {
                // 获取ems设备
                EmsNetUtils.getEmsInfo(EmsDataManager.getInstance().getCloudEmsSn())
                        .flatMap(emsInfoResponse -> {
                            // FunctionOne is cached only when the info call reports error code "0"
                            // with data. The strategy-type request is issued whatever this
                            // response said, so a failed info call does not stop the load.
                            if ("0".equals(emsInfoResponse.getError_code()) && emsInfoResponse.getData() != null) {
                                // 缓存FunctionOne接口数据
                                EmsDataManager.getInstance().setFunctionOne(emsInfoResponse.getData().getFunctionOne());
                            }
                            // 请求策略类型列表
                            return EmsNetUtils.getEmsStrategyTypeList(EmsDataManager.getInstance().getCloudEmsSn());
                        })
                        // 处理策略类型列表
                        .flatMap(getEmsStrategyTypeListResponse -> {
                            // On the cloud path the four capability flags come straight from the
                            // strategy-type response, whereas the local path derives the same
                            // flags from the device list in getDevice.
                            dataModel.isOnlyC6 = getEmsStrategyTypeListResponse.getData().isOnlyC6();
                            ///  支持CH2的策略类型
                            dataModel.isWithCh2 = getEmsStrategyTypeListResponse.getData().isWithCh2();
                            /// 有CM2的策略类型
                            dataModel.isWithCm2 = getEmsStrategyTypeListResponse.getData().isWithCm2();
                            /// 都是CM2的策略类型
                            dataModel.isOnlyCm2 = getEmsStrategyTypeListResponse.getData().isOnlyCm2();
                            // Recharge-power permission is stored on the EmsDataManager singleton
                            // rather than in dataModel, so any other code reading EmsDataManager
                            // sees the same value.
                            EmsDataManager.getInstance().setWithRechargePowerPermission(getEmsStrategyTypeListResponse.getData().withReChargeStrategy());
                            // For eManager hosts the selectable modes are rebuilt from the cloud
                            // type list: each numeric type is turned into a policy key and kept
                            // only if PolicyInfoModel has a display name for it, so unknown types
                            // are dropped without notice.
                            if (EmsDataManager.getInstance().isEManager()) {
                                dataModel.policyModeList.clear();
                                for (GetEmsStrategyTypeListResponse.StrategyTypeBeanListBean strategyTypeBeanListBean : getEmsStrategyTypeListResponse.getData().getStrategyTypeBeanList()) {
                                    String policy = GetEmsStrategySettingResponse.getPolicy(strategyTypeBeanListBean.getType());
                                    if (!TextUtils.isEmpty(PolicyInfoModel.getEmanagerPolicyName(policy))) {
                                        dataModel.policyModeList.add(new ValueBean(policy, PolicyInfoModel.getEmanagerPolicyName(policy)));
                                    }
                                }
                            }
                            // 策略设置查询（net）
                            return EmsNetUtils.getEmsStrategySetting(EmsDataManager.getInstance().getCloudEmsSn());
                        }).subscribeOn(Schedulers.io())
                        .doOnSubscribe(loadingDialogState::showLoadingDialog)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Hiding the dialog first means it closes even when the response
                            // carries an error code and no parsing happens.
                            loadingDialogState.hideLoadingDialog();
                            if ("0".equals(response.getError_code()) && response.getData() != null) {
                                // 解析数据
                                dataModel.curPolicy.setValue(GetEmsStrategySettingResponse.getPolicy(response.getData().getStrategyType()));

                                if (TemplateModel.isSupportTimeOfUseExportLimit()) {
                                    // Every integer flag in the response follows the same rule:
                                    // exactly 1 means enabled and any other value means disabled.
                                    dataModel.selfUseAntiTimeShavingEnable.setEnable(response.getData().getAntiTimeEnable() == 1);
                                    if (response.getData().getAntiTimeList() != null) {
                                        // The list is cleared only when the server actually sent
                                        // one; a null list keeps whatever entries the model
                                        // already held.
                                        dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.clear();
                                        for (EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean timeBean : response.getData().getAntiTimeList()) {
                                            ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitEmsValue.createExportLimitTimeBean();
                                            exportLimitTimeBean.date = timeBean.getDate();
                                            // The stored anti value is divided by 1000 for
                                            // display, e.g. 5000 is shown as 5, and saveData
                                            // multiplies the entered value by 1000 again on the
                                            // way back.
                                            exportLimitTimeBean.ctrlValue.setValue(String.valueOf(timeBean.getAntiVal() / 1000));
                                            if (!TextUtils.isEmpty(timeBean.getDateTime())) {
                                                // The server sends a one-time date as yyyyMMdd while
                                                // the editor works with yyyy-MM-dd; saveData
                                                // converts it back the other way before upload.
                                                Date date = TimeUtils.string2Date(timeBean.getDateTime(), "yyyyMMdd");
                                                exportLimitTimeBean.dateTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                                            }
                                            exportLimitTimeBean.startTime.setValue(timeBean.getStartTime());
                                            exportLimitTimeBean.endTime.setValue(timeBean.getEndTime());
                                            dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.add(exportLimitTimeBean);
                                        }
                                    }
                                }
                                // Demand-control periods are gated separately from export-limit
                                // periods, so either list can be present without the other.
                                if (TemplateModel.isSupportTimeShavingDemandControl()) {
                                    dataModel.selfUseTimeShavingDemandControlEnable.setEnable(response.getData().getDemandTimeEnable() == 1);
                                    if (response.getData().getDemandTimeList() != null) {
                                        dataModel.timeShavingDemandControlValue.demandControlBeanList.clear();
                                        for (EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean timeBean : response.getData().getDemandTimeList()) {
                                            DemandControlBean demandControlBean = dataModel.timeShavingDemandControlValue.addTime();
                                            demandControlBean.startTime.setValue(timeBean.getStartTime());
                                            demandControlBean.endTime.setValue(timeBean.getEndTime());
                                            demandControlBean.demandControlMode.setValue(String.valueOf(timeBean.getMode()));
                                            // The month and week cycles are handed over exactly as
                                            // sent; saveData writes them back through
                                            // getMonthCycle and getWeekCycle.
                                            demandControlBean.parseRepeatType(timeBean.getmCycle(), timeBean.getwCycle());
                                            // Current-mode values are shown as sent. Power-mode
                                            // values are divided by 1000 only for EMS-mode beans,
                                            // e.g. 20000 is shown as 20 when isEmsMode is true and
                                            // as 20000 otherwise; saveData applies the matching
                                            // ×1000 only in the EMS case.
                                            if (demandControlBean.isDemandControlCurrentMode()) {
                                                demandControlBean.demandControlCurrent.setValue(String.valueOf(timeBean.getValue()));
                                            } else if (demandControlBean.isDemandControlPowerMode()) {
                                                if (demandControlBean.isEmsMode) {
                                                    demandControlBean.demandControlLimit.setValue(String.valueOf(timeBean.getValue() / 1000));
                                                } else {
                                                    demandControlBean.demandControlLimit.setValue(String.valueOf(timeBean.getValue()));
                                                }
                                            }
                                            demandControlBean.demandSoc.setValue(String.valueOf(timeBean.getSoc()));
                                        }
                                    }
                                }
                                // Self-use fields are filled only when the active policy is
                                // modeUserSelf; fields that belong to other policies keep their
                                // previous values.
                                if ("modeUserSelf".equals(dataModel.curPolicy.getValue())) {
                                    dataModel.selfUseAntiEnable.setEnable(response.getData().getAntiEnable() == 1);
                                    // Utils.isNumeric guards the float parse, so a non-numeric
                                    // anti value leaves the power limit unchanged. Example: "3500"
                                    // becomes 3500 / 1000f = 3.5 and is shown as "3.5".
                                    if (Utils.isNumeric(response.getData().getAnti())) {
                                        dataModel.selfUseAntiPowerLimit.setValue(String.valueOf(
                                                Float.parseFloat(response.getData().getAnti()) / 1000f));
                                    }
                                    dataModel.selfUseAntiMode.setValue(response.getData().getMode());
                                    dataModel.selfUseUnbalanceEnable.setEnable(response.getData().getBalance() == 1);
                                    dataModel.selfUseDemandControlEnable.setEnable(response.getData().getDemandControl() == 1);

                                    // The demand mode is stored before the demand value because
                                    // isSelfUseDemandControlCurrentMode reads it to pick the
                                    // target field: current is kept unscaled, e.g. "16" becomes
                                    // "16.0", while power is divided by 1000, e.g. "8000" becomes
                                    // "8.0".
                                    dataModel.selfUseDemandControlMode.setValue(String.valueOf(response.getData().getDemandControlMode()));
                                    if (Utils.isNumeric(response.getData().getDemand())) {
                                        if (dataModel.isSelfUseDemandControlCurrentMode()) {
                                            dataModel.selfUseDemandControlCurrent.setValue(String.valueOf(Float.parseFloat(response.getData().getDemand())));
                                        } else {
                                            dataModel.selfUseDemandControlLimit.setValue(String.valueOf(
                                                    Float.parseFloat(response.getData().getDemand()) / 1000f));
                                        }
                                    }
                                    // SOC, backup and recharge values are copied as raw strings
                                    // with no scaling.
                                    dataModel.selfUseDemandSoc.setValue(response.getData().getDemandSoc());
                                    dataModel.selfUseBackupModeEnable.setEnable(response.getData().getBackMode() == 1);
                                    dataModel.selfUseBackupSoc.setValue(response.getData().getBackupSoc());
                                    dataModel.selfUseSocSettingEnable.setEnable(response.getData().getSocEnable() == 1);
                                    dataModel.selfUseChargeLimit.setValue(response.getData().getMaxSoc());
                                    dataModel.selfUseDischargeLimit.setValue(response.getData().getMinSoc());
                                    dataModel.selfUseSocRechargePower.setValue(response.getData().getReChargePower());
                                } else if ("modeUserAnti".equals(dataModel.curPolicy.getValue())) {
                                    // Anti-only mode uses the same divide-by-1000 scaling as
                                    // self-use but writes into its own antiEnable, antiPowerLimit
                                    // and antiMode fields.
                                    dataModel.antiEnable.setEnable(response.getData().getAntiEnable() == 1);
                                    if (Utils.isNumeric(response.getData().getAnti())) {
                                        dataModel.antiPowerLimit.setValue(String.valueOf(
                                                Float.parseFloat(response.getData().getAnti()) / 1000f));
                                    }
                                    dataModel.antiMode.setValue(response.getData().getMode());

                                } else if ("modeUserVPP".equals(dataModel.curPolicy.getValue())) {
                                    // VPP and off-grid read the same socEnable, maxSoc and minSoc
                                    // response fields, each into a separate set of model fields.
                                    dataModel.vppSocProtectEnable.setEnable(response.getData().getSocEnable() == 1);
                                    dataModel.vppChargeLimit.setValue(response.getData().getMaxSoc());
                                    dataModel.vppDischargeLimit.setValue(response.getData().getMinSoc());
                                    dataModel.vppEnable.setEnable(response.getData().getVppMode() == 1);
                                    dataModel.vppStatus.setValue(response.getData().getVppModeOption());
                                } else if ("modeOffGrid".equals(dataModel.curPolicy.getValue())) {
                                    dataModel.socProtectEnable.setEnable(response.getData().getSocEnable() == 1);
                                    dataModel.chargeLimit.setValue(response.getData().getMaxSoc());
                                    dataModel.dischargeLimit.setValue(response.getData().getMinSoc());
                                }

                                // In time mode the server's factor decides the slot layout, and
                                // resetData rebuilds policyItemList to match before any slot below
                                // is written.
                                if ("modeTime".equals(dataModel.curPolicy.getValue())) {
                                    dataModel.policyTimeFactor = response.getData().getPolicyTimeFactor();
                                    resetData(dataModel.policyTimeFactor);
                                    // everydayMode carries the full self-use parameter set plus a
                                    // time-share period list, parsed with the same scaling rules
                                    // as modeUserSelf above.
                                    if ("everydayMode".equals(dataModel.policyTimeFactor)) {
                                        dataModel.selfUseAntiEnable.setEnable(response.getData().getAntiEnable() == 1);
                                        if (Utils.isNumeric(response.getData().getAnti())) {
                                            dataModel.selfUseAntiPowerLimit.setValue(String.valueOf(
                                                    Float.parseFloat(response.getData().getAnti()) / 1000f));
                                        }
                                        dataModel.selfUseAntiMode.setValue(response.getData().getMode());
                                        dataModel.selfUseUnbalanceEnable.setEnable(response.getData().getBalance() == 1);
                                        dataModel.selfUseDemandControlEnable.setEnable(response.getData().getDemandControl() == 1);
                                        dataModel.selfUseDemandControlMode.setValue(String.valueOf(response.getData().getDemandControlMode()));
                                        if (Utils.isNumeric(response.getData().getDemand())) {
                                            if (dataModel.isSelfUseDemandControlCurrentMode()) {
                                                dataModel.selfUseDemandControlCurrent.setValue(String.valueOf(Float.parseFloat(response.getData().getDemand())));
                                            } else {
                                                dataModel.selfUseDemandControlLimit.setValue(String.valueOf(
                                                        Float.parseFloat(response.getData().getDemand()) / 1000f));
                                            }
                                        }
                                        dataModel.selfUseDemandSoc.setValue(response.getData().getDemandSoc());
                                        dataModel.selfUseBackupModeEnable.setEnable(response.getData().getBackMode() == 1);
                                        dataModel.selfUseBackupSoc.setValue(response.getData().getBackupSoc());
                                        dataModel.selfUseSocSettingEnable.setEnable(response.getData().getSocEnable() == 1);
                                        dataModel.selfUseChargeLimit.setValue(response.getData().getMaxSoc());
                                        dataModel.selfUseDischargeLimit.setValue(response.getData().getMinSoc());
                                        dataModel.selfUseSocRechargePower.setValue(response.getData().getReChargePower());
                                        dataModel.timeOfUseSelfUseEnable.setEnable(response.getData().getSelfMode() == 1);
                                        // timeShareSocEnable is kept on the template model shared
                                        // with the time-period editor, not on dataModel itself.
                                        dataModel.timeOfUseTimePeriod.addPolicyTemplateModel.templateModel.timeShareSocEnable = response.getData().getTimeShareSocEnable() == 1;
                                        if (response.getData().getStrategyTemplateTimeShareList() != null) {
                                            List<TimeBasePeriod> list = new ArrayList<>();
                                            for (EmsEnergyBean.TemplatesBean.TimeBean bean : response.getData().getStrategyTemplateTimeShareList()) {
                                                TimeBasePeriod timeBasePeriod = TimeBasePeriod.changeTimePeriod(bean, true);
                                                // Server period modes are numeric strings: "0", "1"
                                                // and "-1" become the keys "standby", "dischg" and
                                                // "chg", and any other value becomes an empty
                                                // policy. saveData performs the reverse mapping
                                                // before upload.
                                                if ("0".equals(timeBasePeriod.policy)) {
                                                    timeBasePeriod.policy = "standby";
                                                } else if ("1".equals(timeBasePeriod.policy)) {
                                                    timeBasePeriod.policy = "dischg";
                                                } else if ("-1".equals(timeBasePeriod.policy)) {
                                                    timeBasePeriod.policy = "chg";
                                                } else {
                                                    timeBasePeriod.policy = "";
                                                }
                                                list.add(timeBasePeriod);
                                            }
                                            dataModel.timeOfUseTimePeriod.setTimePeriodList(list);
                                        }
                                    } else {
                                        // 获取自定义策略
                                        if (response.getData().getEmsStrategyCustomList() != null) {
                                            dataModel.customTimePolicy.customPolicyList.clear();
                                            for (GetEmsStrategySettingResponse.EmsStrategyCustomListBean bean : response.getData().getEmsStrategyCustomList()) {
                                                CustomPolicyValue.CustomPolicy customPolicy = new CustomPolicyValue.CustomPolicy();
                                                customPolicy.startDate = bean.getStartTime();
                                                customPolicy.endDate = bean.getEndTime();
                                                customPolicy.policy = new Policy(bean.getTemplateName(), bean.getTemplateId());
                                                dataModel.customTimePolicy.customPolicyList.add(customPolicy);
                                            }
                                        }
                                        // Week entries carry a one-based index, so index 1 lands
                                        // in policyItemList.get(0); resetData built exactly seven
                                        // items for dayMode, so only indexes 1 to 7 have a slot.
                                        if ("dayMode".equals(dataModel.policyTimeFactor)) {
                                            for (GetEmsStrategySettingResponse.EmsTimeStrategyWeekListDTO emsTimeStrategyWeekListDTO : response.getData().getEmsTimeStrategyWeekList()) {
                                                dataModel.policyItemList.get(emsTimeStrategyWeekListDTO.getIndex() - 1).policy1 =
                                                        new Policy(emsTimeStrategyWeekListDTO.getTemplateName(), emsTimeStrategyWeekListDTO.getTemplateId());
                                            }
                                        } else if ("monthMode1".equals(dataModel.policyTimeFactor)
                                                || "monthMode3".equals(dataModel.policyTimeFactor)
                                                || "monthMode2".equals(dataModel.policyTimeFactor)) {
                                            // A month entry can hold several details: monthType 0
                                            // or 1 fills policy1, 2 or 3 fills policy2, 4 fills
                                            // policy3, and any other type is ignored. Months are
                                            // one-based, e.g. month 12 writes
                                            // policyItemList.get(11).
                                            for (GetEmsStrategySettingResponse.EmsTimeStrategyMonthListDTO dto : response.getData().getEmsTimeStrategyMonthList()) {
                                                for (GetEmsStrategySettingResponse.EmsTimeStrategyMonthListDTO.EmsTimeStrategyMonthDetailListDTO detailDTO : dto.getEmsTimeStrategyMonthDetailList()) {
                                                    if (0 == detailDTO.getMonthType() || 1 == detailDTO.getMonthType()) {
                                                        dataModel.policyItemList.get(dto.getMonth() - 1).policy1 = new Policy(detailDTO.getTemplateName(), detailDTO.getTemplateId());
                                                    } else if (3 == detailDTO.getMonthType() || 2 == detailDTO.getMonthType()) {
                                                        dataModel.policyItemList.get(dto.getMonth() - 1).policy2 = new Policy(detailDTO.getTemplateName(), detailDTO.getTemplateId());
                                                    } else if (4 == detailDTO.getMonthType()) {
                                                        dataModel.policyItemList.get(dto.getMonth() - 1).policy3 = new Policy(detailDTO.getTemplateName(), detailDTO.getTemplateId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Non-time policies still get a dayMode layout, so
                                    // policyItemList holds seven empty day items until another
                                    // factor is chosen.
                                    dataModel.policyTimeFactor = "dayMode";
                                    resetData(dataModel.policyTimeFactor);
                                }
                                // refreshData runs only on a successful response; an error
                                // response leaves the model unchanged and shows the server message
                                // when one is given.
                                refreshData();
                            } else {
                                if (!TextUtils.isEmpty(response.getError_msg())) {
                                    ToastUtils.showShort(response.getError_msg());
                                }
                            }
                        }, throwable -> {
                            // Any error in the chain ends here with the same generic message,
                            // whichever of the three requests failed.
                            loadingDialogState.hideLoadingDialog();
                            ToastUtils.showShort(R.string.local_data_error);
                        });
            } else {
                // On the local path the dialog stays open across both device reads when the host
                // is an EMS, and getDevice closes it.
                loadingDialogState.showLoadingDialog();
                EmsCmdManager.getEnergyConfig(context, energyBean -> {
                    // setData reads the configuration from EmsDataManager rather than from the
                    // energyBean passed to this callback.
                    setData();
                    if (EmsDataManager.getInstance().isEms()) {
                        getDevice(context);
                    } else {
                        loadingDialogState.hideLoadingDialog();
                    }
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Derives the inverter capability flags from the device list. The two only-flags start true
     * and are ANDed, the two with-flags start false and are ORed, and only devices that are both
     * inverters and added take part.
     */
    private void getDevice(Context context) {
        EmsCmdManager.getDeviceConfig(context, emsDeviceBeans -> {
            loadingDialogState.hideLoadingDialog();
            boolean hasB = false;
            ///  是否只有C6  EMS  主机
            dataModel.isOnlyC6 = true;
            ///  是否有 CH2 EMS 主机
            dataModel.isWithCh2 = false;
            ///  是否有 CM2
            dataModel.isWithCm2 = false;
            /// 是否只有 CM2
            dataModel.isOnlyCm2 = true;
            // Example: two added inverters, one C6 and one CM2, give isOnlyC6 false, isWithCh2
            // false, isWithCm2 true and isOnlyCm2 false.
            for (EmsDeviceBean emsDeviceBean : emsDeviceBeans) {
                if (emsDeviceBean.isInverter() && emsDeviceBean.isAdd()) {
                    hasB = true;
                    dataModel.isOnlyC6 &= EmsDeviceBean.isC6(emsDeviceBean.getSn());
                    dataModel.isWithCh2 |= EmsDeviceBean.isCh2(emsDeviceBean.getSn());
                    dataModel.isWithCm2 |= EmsDeviceBean.isCM2(emsDeviceBean.getSn());
                    dataModel.isOnlyCm2 &= EmsDeviceBean.isCM2(emsDeviceBean.getSn());
                }
            }
            // Without this reset the only-flags would stay true when no added inverter exists,
            // since an AND over no items never clears its starting value.
            if (!hasB) {
                /// 没有逆变器的情况下，以下都为 false
                dataModel.isOnlyC6 = false;
                dataModel.isWithCh2 = false;
                dataModel.isWithCm2 = false;
                dataModel.isOnlyCm2 = false;
            }
            // The dialog was already hidden at the start of this callback, so the refresh happens
            // after it closes.
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_data_error);
        });
    }

    /** 解析数据 */
    private void setData() {
        // Any exception while parsing is swallowed; fields already set keep their new values and
        // the final refreshData is skipped.
        try {
            EmsEnergyBean emsEnergyBean = EmsDataManager.getInstance().getEmsConfigBean().getEnergyManager();
            // A missing energy-manager block leaves the model untouched and skips the refresh.
            if (emsEnergyBean == null) {
                return;
            }
            // Same filtering as the cloud path: mode keys without an eManager display name are
            // dropped from the selectable list.
            if (EmsDataManager.getInstance().isEManager() && emsEnergyBean.getModeGroup() != null) {
                dataModel.policyModeList.clear();
                for (String s : emsEnergyBean.getModeGroup()) {
                    String policyName = PolicyInfoModel.getEmanagerPolicyName(s);
                    if (!TextUtils.isEmpty(policyName)) {
                        dataModel.policyModeList.add(new ValueBean(s, policyName));
                    }
                }
            }
            // fromManualChange is true here, so changeCurPolicy keeps the device's selected time
            // factor instead of forcing everydayMode.
            changeCurPolicy(emsEnergyBean.getCurrentMode(), emsEnergyBean, true);

            // Export-limit periods are read from the fixed template whatever the active policy is,
            // and getTimeEnable is passed straight to setEnable.
            if (emsEnergyBean.getFixedTemplate() != null && emsEnergyBean.getFixedTemplate().getAntiControl() != null) {
                dataModel.selfUseAntiTimeShavingEnable.setEnable(emsEnergyBean.getFixedTemplate().getAntiControl().getTimeEnable());
                if (emsEnergyBean.getFixedTemplate().getAntiControl().getTime() != null) {
                    dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.clear();
                    for (EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean timeBean : emsEnergyBean.getFixedTemplate().getAntiControl().getTime()) {
                        ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitEmsValue.createExportLimitTimeBean();
                        exportLimitTimeBean.date = timeBean.getDate();
                        // Same divide-by-1000 display scaling and yyyyMMdd to yyyy-MM-dd
                        // conversion as the cloud path, so both sources fill the editor
                        // identically.
                        exportLimitTimeBean.ctrlValue.setValue(String.valueOf(timeBean.getAntiVal() / 1000));
                        if (!TextUtils.isEmpty(timeBean.getDateTime())) {
                            Date date = TimeUtils.string2Date(timeBean.getDateTime(), "yyyyMMdd");
                            exportLimitTimeBean.dateTime = TimeUtils.date2String(date, "yyyy-MM-dd");
                        }
                        exportLimitTimeBean.startTime.setValue(timeBean.getStartTime());
                        exportLimitTimeBean.endTime.setValue(timeBean.getEndTime());
                        dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.add(exportLimitTimeBean);
                    }
                }
            }
            // Demand-control periods are parsed the same way as on the cloud path, including the
            // power scaling that applies only to EMS-mode beans.
            if (emsEnergyBean.getFixedTemplate() != null && emsEnergyBean.getFixedTemplate().getDemandControl() != null) {
                dataModel.selfUseTimeShavingDemandControlEnable.setEnable(emsEnergyBean.getFixedTemplate().getDemandControl().getTimeEnable());
                if (emsEnergyBean.getFixedTemplate().getDemandControl().getTime() != null) {
                    dataModel.timeShavingDemandControlValue.demandControlBeanList.clear();
                    for (EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean timeBean : emsEnergyBean.getFixedTemplate().getDemandControl().getTime()) {
                        DemandControlBean demandControlBean = dataModel.timeShavingDemandControlValue.addTime();
                        demandControlBean.startTime.setValue(timeBean.getStartTime());
                        demandControlBean.endTime.setValue(timeBean.getEndTime());
                        demandControlBean.demandControlMode.setValue(String.valueOf(timeBean.getMode()));
                        demandControlBean.parseRepeatType(timeBean.getmCycle(), timeBean.getwCycle());
                        if (demandControlBean.isDemandControlCurrentMode()) {
                            demandControlBean.demandControlCurrent.setValue(String.valueOf(timeBean.getValue()));
                        } else if (demandControlBean.isDemandControlPowerMode()) {
                            if (demandControlBean.isEmsMode) {
                                demandControlBean.demandControlLimit.setValue(String.valueOf(timeBean.getValue() / 1000));
                            } else {
                                demandControlBean.demandControlLimit.setValue(String.valueOf(timeBean.getValue()));
                            }
                        }
                        demandControlBean.demandSoc.setValue(String.valueOf(timeBean.getSoc()));
                    }
                }
            }

            refreshData();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the device configuration again to learn the segmented off-grid outcome: result 0 fires
     * the finish event, any other result fires the result event with that code, and a missing
     * off-grid block fires it with null.
     */
    public void checkOffGridResult(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getEnergyConfig(context, energyBean -> {
            if (energyBean.getModeOffgrid() != null) {
                // The early return skips hideLoadingDialog, so on success the dialog stays open.
                if (energyBean.getModeOffgrid().getResult() == 0) {
                    setSepOffGridFinishEvent.call();
                    return;
                } else {
                    setSepOffGridResultEvent.setValue(energyBean.getModeOffgrid().getResult());
                }
            } else {
                // null tells observers that no off-grid block was present, which is distinct from
                // every numeric result.
                setSepOffGridResultEvent.setValue(null);
            }
            loadingDialogState.hideLoadingDialog();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * Switches the shown policy. On the cloud path only curPolicy and possibly the factor change,
     * with no fields reloaded; on the local path the fields are refilled from the cached device
     * configuration.
     */
    public void changeCurPolicy(String policy, boolean fromManualChange) {
        if (isFromNet()) {
            // An automatic switch to modeTime on an EMS host forces the everydayMode factor, while
            // a manual switch keeps the current factor. resetData is not called in this branch, so
            // policyItemList keeps its previous layout.
            if (!fromManualChange && EmsDataManager.getInstance().isEms() && "modeTime".equals(policy)) {
                dataModel.policyTimeFactor = "everydayMode";
            }
            dataModel.curPolicy.setValue(policy);
        } else {
            // When the cached configuration has no energy-manager block, the overload below only
            // sets curPolicy.
            changeCurPolicy(policy, EmsDataManager.getInstance().getEmsConfigBean().getEnergyManager(), fromManualChange);
        }
        // Refreshes after both branches; the three-argument overload never refreshes on its own.
        refreshData();
    }

    /** 修改当前策略 */
    public void changeCurPolicy(String policy, EmsEnergyBean energyBean, boolean fromManualChange) {
        dataModel.curPolicy.setValue(policy);
        if (energyBean == null) {
            return;
        }
        if ("modeUserSelf".equals(policy) && energyBean.getFixedTemplate() != null) {
            EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = energyBean.getFixedTemplate().getAntiControl();
            if (antiControlBean != null) {
                dataModel.selfUseAntiEnable.setEnable(antiControlBean.isEnable());
                // The stored anti value is divided by 1000f for display, e.g. 4200 becomes "4.2".
                dataModel.selfUseAntiPowerLimit.setValue(String.valueOf(antiControlBean.getAnti() / 1000f));
                dataModel.selfUseAntiMode.setValue(String.valueOf(antiControlBean.getMode()));
                dataModel.selfUseUnbalanceEnable.setEnable(antiControlBean.isBalanceEnable());
            }
            EmsEnergyBean.TemplatesBean.DemandControlBean demandControlBean = energyBean.getFixedTemplate().getDemandControl();
            if (demandControlBean != null) {
                dataModel.selfUseDemandControlEnable.setEnable(demandControlBean.isEnable());
                // The mode is written first because isSelfUseDemandControlCurrentMode reads it;
                // current is shown unscaled and power divided by 1000f, e.g. a demand of 15000 in
                // power mode shows as "15.0".
                dataModel.selfUseDemandControlMode.setValue(String.valueOf(demandControlBean.getMode()));
                if (dataModel.isSelfUseDemandControlCurrentMode()) {
                    dataModel.selfUseDemandControlCurrent.setValue(String.valueOf(demandControlBean.getDemand()));
                } else {
                    dataModel.selfUseDemandControlLimit.setValue(String.valueOf(demandControlBean.getDemand() / 1000f));
                }
                dataModel.selfUseDemandSoc.setValue(String.valueOf(demandControlBean.getDemandSoc()));
            }
            EmsEnergyBean.TemplatesBean.BackModeBean backModeBean = energyBean.getFixedTemplate().getBackMode();
            if (backModeBean != null) {
                dataModel.selfUseBackupModeEnable.setEnable(backModeBean.isEnable());
                dataModel.selfUseBackupSoc.setValue(String.valueOf(backModeBean.getBackupSoc()));
            }
            EmsEnergyBean.TemplatesBean.SocControlBean socControlBean = energyBean.getFixedTemplate().getSocControl();
            if (socControlBean != null) {
                dataModel.selfUseSocSettingEnable.setEnable(socControlBean.isEnable());
                dataModel.selfUseChargeLimit.setValue(String.valueOf(socControlBean.getMax()));
                dataModel.selfUseDischargeLimit.setValue(String.valueOf(socControlBean.getMin()));
                dataModel.selfUseSocRechargePower.setValue(String.valueOf(socControlBean.getReChargePower()));
            }
        } else if ("modeUserAnti".equals(policy) && energyBean.getFixedTemplate() != null) {
            EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = energyBean.getFixedTemplate().getAntiControl();
            if (antiControlBean != null) {
                dataModel.antiEnable.setEnable(antiControlBean.isEnable());
                dataModel.antiPowerLimit.setValue(String.valueOf(antiControlBean.getAnti() / 1000f));
                dataModel.antiMode.setValue(String.valueOf(antiControlBean.getMode()));
            }
        } else if ("modeUserVPP".equals(policy) && energyBean.getFixedTemplate() != null) {
            EmsEnergyBean.TemplatesBean.SocControlBean socControlBean = energyBean.getFixedTemplate().getSocControl();
            if (socControlBean != null) {
                dataModel.vppSocProtectEnable.setEnable(socControlBean.isEnable());
                dataModel.vppChargeLimit.setValue(String.valueOf(socControlBean.getMax()));
                dataModel.vppDischargeLimit.setValue(String.valueOf(socControlBean.getMin()));
            }
            EmsEnergyBean.TemplatesBean.VppModeBean vppModeBean = energyBean.getFixedTemplate().getVpp();
            if (vppModeBean != null) {
                dataModel.vppEnable.setEnable(vppModeBean.isEnable());
                dataModel.vppStatus.setValue(String.valueOf(vppModeBean.getMode()));
            }
        } else if ("modeOffGrid".equals(policy) && energyBean.getModeOffGrid() != null) {
            EmsEnergyBean.ModeOffGridBean modeOffGridBean = energyBean.getModeOffGrid();
            dataModel.socProtectEnable.setEnable(modeOffGridBean.isSocEnable());
            dataModel.chargeLimit.setValue(String.valueOf(modeOffGridBean.getSocMax()));
            dataModel.dischargeLimit.setValue(String.valueOf(modeOffGridBean.getSocMin()));
        } else if ("modeTime".equals(policy) && energyBean.getModeTime() != null) {
            EmsEnergyBean.ModeTimeBean modeTimeBean = energyBean.getModeTime();
            // Same forcing rule as the cloud path: only an automatic switch on an EMS host
            // overrides the device's selected factor.
            if (!fromManualChange && EmsDataManager.getInstance().isEms()) {
                dataModel.policyTimeFactor = "everydayMode";
            } else {
                dataModel.policyTimeFactor = modeTimeBean.getSelectedMode();
            }
            // resetData must precede the slot writes below, which address policyItemList by fixed
            // indexes from 0 to 11.
            resetData(dataModel.policyTimeFactor);
            // An exception anywhere in the time-mode parse ends it without a message; slots and
            // fields already filled keep their values.
            try {
                if ("everydayMode".equals(dataModel.policyTimeFactor)) {
                    // 分时策略
                    if (energyBean.getFixedTemplate() != null) {
                        EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = energyBean.getFixedTemplate().getAntiControl();
                        if (antiControlBean != null) {
                            dataModel.selfUseAntiEnable.setEnable(antiControlBean.isEnable());
                            dataModel.selfUseAntiPowerLimit.setValue(String.valueOf(antiControlBean.getAnti() / 1000f));
                            dataModel.selfUseAntiMode.setValue(String.valueOf(antiControlBean.getMode()));
                            dataModel.selfUseUnbalanceEnable.setEnable(antiControlBean.isBalanceEnable());
                        }
                        EmsEnergyBean.TemplatesBean.DemandControlBean demandControlBean = energyBean.getFixedTemplate().getDemandControl();
                        if (demandControlBean != null) {
                            dataModel.selfUseDemandControlEnable.setEnable(demandControlBean.isEnable());
                            dataModel.selfUseDemandControlMode.setValue(String.valueOf(demandControlBean.getMode()));
                            if (dataModel.isSelfUseDemandControlCurrentMode()) {
                                dataModel.selfUseDemandControlCurrent.setValue(String.valueOf(demandControlBean.getDemand()));
                            } else {
                                dataModel.selfUseDemandControlLimit.setValue(String.valueOf(demandControlBean.getDemand() / 1000f));
                            }
                            dataModel.selfUseDemandSoc.setValue(String.valueOf(demandControlBean.getDemandSoc()));
                        }
                        EmsEnergyBean.TemplatesBean.BackModeBean backModeBean = energyBean.getFixedTemplate().getBackMode();
                        if (backModeBean != null) {
                            dataModel.selfUseBackupModeEnable.setEnable(backModeBean.isEnable());
                            dataModel.selfUseBackupSoc.setValue(String.valueOf(backModeBean.getBackupSoc()));
                        }
                        EmsEnergyBean.TemplatesBean.SocControlBean socControlBean = energyBean.getFixedTemplate().getSocControl();
                        if (socControlBean != null) {
                            dataModel.selfUseSocSettingEnable.setEnable(socControlBean.isEnable());
                            dataModel.selfUseChargeLimit.setValue(String.valueOf(socControlBean.getMax()));
                            dataModel.selfUseDischargeLimit.setValue(String.valueOf(socControlBean.getMin()));
                            dataModel.selfUseSocRechargePower.setValue(String.valueOf(socControlBean.getReChargePower()));
                        }
                        EmsEnergyBean.TemplatesBean.SelfModeBean selfModeBean = energyBean.getFixedTemplate().getSelfMode();
                        if (selfModeBean != null) {
                            dataModel.timeOfUseSelfUseEnable.setEnable(selfModeBean.isEnable());
                        }

                        // A null time list ends the parse through the surrounding catch, leaving
                        // the period list as it was.
                        List<EmsEnergyBean.TemplatesBean.TimeBean> list = energyBean.getFixedTemplate().getTime();
                        List<TimeBasePeriod> timeBasePeriodList = new ArrayList<>();
                        for (EmsEnergyBean.TemplatesBean.TimeBean bean : list) {
                            TimeBasePeriod timeBasePeriod = TimeBasePeriod.changeTimePeriod(bean, true);
                            timeBasePeriodList.add(timeBasePeriod);
                        }
                        dataModel.timeOfUseTimePeriod.setTimePeriodList(timeBasePeriodList);
                        // Per-period SOC counts as enabled when at least one period carries a
                        // non-empty soc; the flag is cleared first so a stale true from an earlier
                        // load cannot survive.
                        dataModel.timeOfUseTimePeriod.addPolicyTemplateModel.templateModel.timeShareSocEnable = false;
                        for (TimeBasePeriod timeBasePeriod : timeBasePeriodList) {
                            if (!TextUtils.isEmpty(timeBasePeriod.soc)) {
                                dataModel.timeOfUseTimePeriod.addPolicyTemplateModel.templateModel.timeShareSocEnable = true;
                            }
                        }
                    }
                } else {
                    // 非分时策略
                    dataModel.customTimePolicy.customPolicyList.clear();
                    // The custom list was cleared just above even when no custom-time block
                    // exists, so an absent block shows no custom periods at all.
                    if (energyBean.getCustomTime() != null) {
                        for (EmsEnergyBean.CustomTimeBean.CustomTime customTime : energyBean.getCustomTime().getTime()) {
                            CustomPolicyValue.CustomPolicy customPolicy = new CustomPolicyValue.CustomPolicy();
                            customPolicy.startDate = customTime.getStartTime();
                            customPolicy.endDate = customTime.getEndTime();
                            // Each custom period references a single template id; wrapping it in a
                            // one-element list lets createPolicy resolve it at index 0 against the
                            // device's template map, giving an empty Policy when the id is
                            // unknown.
                            customPolicy.policy = createPolicy(Collections.singletonList(customTime.getTemplate()), 0, energyBean.getTemplates());
                            dataModel.customTimePolicy.customPolicyList.add(customPolicy);
                        }
                    }
                    if ("dayMode".equals(dataModel.policyTimeFactor)) {
                        // Seven day slots get one template each (sumCount 1): Z1 fills item 0
                        // through to Z7 filling item 6.
                        setPolicy(dataModel.policyItemList.get(0), modeTimeBean.getDayMode().getZ1(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(1), modeTimeBean.getDayMode().getZ2(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(2), modeTimeBean.getDayMode().getZ3(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(3), modeTimeBean.getDayMode().getZ4(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(4), modeTimeBean.getDayMode().getZ5(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(5), modeTimeBean.getDayMode().getZ6(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(6), modeTimeBean.getDayMode().getZ7(), 1, energyBean.getTemplates());
                    } else if ("monthMode1".equals(dataModel.policyTimeFactor)) {
                        // monthMode1 resolves one template per month, M1 into item 0 through M12
                        // into item 11.
                        setPolicy(dataModel.policyItemList.get(0), modeTimeBean.getMonthMode1().getM1(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(1), modeTimeBean.getMonthMode1().getM2(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(2), modeTimeBean.getMonthMode1().getM3(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(3), modeTimeBean.getMonthMode1().getM4(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(4), modeTimeBean.getMonthMode1().getM5(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(5), modeTimeBean.getMonthMode1().getM6(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(6), modeTimeBean.getMonthMode1().getM7(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(7), modeTimeBean.getMonthMode1().getM8(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(8), modeTimeBean.getMonthMode1().getM9(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(9), modeTimeBean.getMonthMode1().getM10(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(10), modeTimeBean.getMonthMode1().getM11(), 1, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(11), modeTimeBean.getMonthMode1().getM12(), 1, energyBean.getTemplates());
                    } else if ("monthMode2".equals(dataModel.policyTimeFactor)) {
                        // monthMode2 resolves two templates per month into policy1 and policy2.
                        setPolicy(dataModel.policyItemList.get(0), modeTimeBean.getMonthMode2().getM1(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(1), modeTimeBean.getMonthMode2().getM2(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(2), modeTimeBean.getMonthMode2().getM3(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(3), modeTimeBean.getMonthMode2().getM4(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(4), modeTimeBean.getMonthMode2().getM5(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(5), modeTimeBean.getMonthMode2().getM6(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(6), modeTimeBean.getMonthMode2().getM7(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(7), modeTimeBean.getMonthMode2().getM8(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(8), modeTimeBean.getMonthMode2().getM9(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(9), modeTimeBean.getMonthMode2().getM10(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(10), modeTimeBean.getMonthMode2().getM11(), 2, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(11), modeTimeBean.getMonthMode2().getM12(), 2, energyBean.getTemplates());
                    } else if ("monthMode3".equals(dataModel.policyTimeFactor)) {
                        // monthMode3 resolves three templates per month into all three slots.
                        setPolicy(dataModel.policyItemList.get(0), modeTimeBean.getMonthMode3().getM1(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(1), modeTimeBean.getMonthMode3().getM2(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(2), modeTimeBean.getMonthMode3().getM3(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(3), modeTimeBean.getMonthMode3().getM4(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(4), modeTimeBean.getMonthMode3().getM5(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(5), modeTimeBean.getMonthMode3().getM6(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(6), modeTimeBean.getMonthMode3().getM7(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(7), modeTimeBean.getMonthMode3().getM8(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(8), modeTimeBean.getMonthMode3().getM9(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(9), modeTimeBean.getMonthMode3().getM10(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(10), modeTimeBean.getMonthMode3().getM11(), 3, energyBean.getTemplates());
                        setPolicy(dataModel.policyItemList.get(11), modeTimeBean.getMonthMode3().getM12(), 3, energyBean.getTemplates());
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Choosing the factor already in use does nothing and keeps the current assignments; any other
     * factor discards them through resetData.
     */
    public void setFactor(String factor) {
        if (factor.equals(dataModel.policyTimeFactor)) {
            return;
        }
        dataModel.policyTimeFactor = factor;
        resetData(dataModel.policyTimeFactor);
        refreshData();
    }

    /**
     * Rebuilds policyItemList from scratch: 7 day items for dayMode, 12 month items for each month
     * mode, and an empty list for any other factor such as everydayMode. Every existing slot
     * assignment is lost.
     */
    private void resetData(String factor) {
        dataModel.policyItemList.clear();
        if ("dayMode".equals(factor)) {
            for (int i = 0; i < 7; i++) {
                // i starts at 0, matching the zero-based indexes used when filling and saving the
                // slots.
                PolicyItem setting = PolicyItem.itemDay(i);
                dataModel.policyItemList.add(setting);
            }
        } else if ("monthMode1".equals(factor)) {
            for (int i = 0; i < 12; i++) {
                PolicyItem setting = PolicyItem.itemMonthNone(i);
                dataModel.policyItemList.add(setting);
            }
        } else if ("monthMode2".equals(factor)) {
            for (int i = 0; i < 12; i++) {
                // Each month layout uses its own PolicyItem factory; setPolicyAll and isCheckData
                // treat monthMode1, monthMode2 and monthMode3 as using one, two and three slots
                // respectively.
                PolicyItem setting = PolicyItem.itemMonthWeekDayEnd(i);
                dataModel.policyItemList.add(setting);
            }
        } else if ("monthMode3".equals(factor)) {
            for (int i = 0; i < 12; i++) {
                PolicyItem setting = PolicyItem.itemMonthWeekSatSun(i);
                dataModel.policyItemList.add(setting);
            }
        }
    }

    /** 单个设置策略 */
    public void setPolicySingle(Policy policy) {
        // policyItemPos outside the current list makes get throw, e.g. 7 after resetData built
        // seven day items.
        PolicyItem item = dataModel.policyItemList.get(policyItemPos);
        // policyPos picks the slot; values other than 1 to 3 write nothing but refreshData still
        // runs.
        switch (policyPos) {
            case 1:
                item.policy1 = policy;
                break;
            case 2:
                item.policy2 = policy;
                break;
            case 3:
                item.policy3 = policy;
                break;
            default:
                break;
        }
        refreshData();
    }

    /** 相似策略的设置 */
    public void setPolicySimilar(Policy policy) {
        // Writes the chosen slot on every item of the current layout, e.g. policyPos 2 under
        // monthMode2 sets policy2 for all twelve months and leaves each policy1 untouched.
        for (PolicyItem item : dataModel.policyItemList) {
            switch (policyPos) {
                case 1:
                    item.policy1 = policy;
                    break;
                case 2:
                    item.policy2 = policy;
                    break;
                case 3:
                    item.policy3 = policy;
                    break;
                default:
                    break;
            }
        }
        refreshData();
    }

    /** 所有策略的设置 */
    public void setPolicyAll(Policy policy) {
        // Fills every slot the current factor uses on every item: one for dayMode and monthMode1,
        // two for monthMode2, three for monthMode3. Any other factor, including everydayMode,
        // changes nothing, though refreshData still runs.
        if ("dayMode".equals(dataModel.policyTimeFactor)
                || "monthMode1".equals(dataModel.policyTimeFactor)) {
            for (PolicyItem item : dataModel.policyItemList) {
                item.policy1 = policy;
            }
        } else if ("monthMode2".equals(dataModel.policyTimeFactor)) {
            for (PolicyItem item : dataModel.policyItemList) {
                item.policy1 = policy;
                item.policy2 = policy;
            }
        } else if ("monthMode3".equals(dataModel.policyTimeFactor)) {
            for (PolicyItem item : dataModel.policyItemList) {
                item.policy1 = policy;
                item.policy2 = policy;
                item.policy3 = policy;
            }
        }
        refreshData();
    }

    /**
     * Every custom period ends up referencing the same Policy instance; an empty list makes this
     * only a refresh.
     */
    public void setCustomPolicyAll(Policy policy) {
        for (CustomPolicyValue.CustomPolicy customPolicy : dataModel.customTimePolicy.customPolicyList) {
            customPolicy.policy = policy;
        }
        refreshData();
    }

    public void setCustomPolicy(Policy policy) {
        // customTimePos must index an existing custom period, or get throws before anything
        // changes.
        CustomPolicyValue.CustomPolicy customPolicy = dataModel.customTimePolicy.customPolicyList.get(customTimePos);
        customPolicy.policy = policy;
        refreshData();
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure: the screen's input items,
     * then the modeUserSelf time-shaving lists, then the eManager SOC ordering, then the time-mode
     * rules. Failures report their own message, so callers only need the boolean.
     */
    private boolean isCheckData(List<InfoItem> infoItemList) {
        for (InfoItem item : infoItemList) {
            // Each InfoItem validates itself; the first invalid item ends the whole check.
            if (!item.checkData()) {
                return false;
            }
        }
        // 反送电设置合法性判断
        if ("modeUserSelf".equals(dataModel.curPolicy.getValue())) {
            // 反送电分时限制
            if (!checkTimeShavingData()) {
                return false;
            }
            if (!checkTimeShavingDemandControlData()) {
                return false;
            }
        }

        if (EmsDataManager.getInstance().isEManager()) {
            if ("modeUserVPP".equals(dataModel.curPolicy.getValue())) {
                // For VPP on an eManager the charge limit may not be below the discharge limit,
                // but only when local scheduling and VPP are both on; e.g. 20 against 30 fails
                // while 30 against 30 passes.
                if (dataModel.isLocalScheduling() && dataModel.vppEnable.isEnable()
                        && Float.parseFloat(dataModel.vppChargeLimit.getValue()) < Float.parseFloat(dataModel.vppDischargeLimit.getValue())) {
                    ToastUtils.showShort(R.string.local_emanager_policy_soc_error_tip);
                    return false;
                }
            }

            // Self-use and everydayMode time policy share the selfUse fields, so both get the same
            // SOC ordering rule; Float.parseFloat requires both limits to hold numbers once the
            // SOC setting is on.
            if (("modeTime".equals(dataModel.curPolicy.getValue()) && "everydayMode".equals(dataModel.policyTimeFactor))
                    || "modeUserSelf".equals(dataModel.curPolicy.getValue())) {
                /// 充电上限不能小于放电下限
                if (dataModel.selfUseSocSettingEnable.isEnable()) {
                    float chargeLimit = Float.parseFloat(dataModel.selfUseChargeLimit.getValue());
                    float dischargeLimit = Float.parseFloat(dataModel.selfUseDischargeLimit.getValue());
                    if (chargeLimit < dischargeLimit) {
                        ToastUtils.showShort(R.string.local_emanager_policy_soc_error_tip);
                        return false;
                    }
                }
            }
        }

        // everydayMode is validated like self-use time shaving; the other factors instead need a
        // template in every slot the factor uses.
        if ("modeTime".equals(dataModel.curPolicy.getValue())) {
            if ("everydayMode".equals(dataModel.policyTimeFactor)) {
                // 分时放电下反送电设置合法性判断
                // 反送电分时限制
                if (!checkTimeShavingData()) {
                    return false;
                }
                if (!checkTimeShavingDemandControlData()) {
                    return false;
                }
            } else {
                // A slot with a null policy or an empty value blocks saving and names the day or
                // month through getTimeString. These checks are what let saveData read each needed
                // policyN.value without further checks.
                for (PolicyItem item : dataModel.policyItemList) {
                    if (item.policy1 == null || TextUtils.isEmpty(item.policy1.value)) {
                        ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.local_no_policy_select, item.getTimeString()));
                        return false;
                    }
                    if ("monthMode2".equals(dataModel.policyTimeFactor) || "monthMode3".equals(dataModel.policyTimeFactor)) {
                        if (item.policy2 == null || TextUtils.isEmpty(item.policy2.value)) {
                            ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.local_no_policy_select, item.getTimeString()));
                            return false;
                        }
                    }
                    if ("monthMode3".equals(dataModel.policyTimeFactor)) {
                        if (item.policy3 == null || TextUtils.isEmpty(item.policy3.value)) {
                            ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.local_no_policy_select, item.getTimeString()));
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Validates export-limit periods only when the template supports them and the switch is on;
     * otherwise it passes. Messages carry the one-based row number, e.g. the third row is reported
     * as 3.
     */
    private boolean checkTimeShavingData() {
        if (TemplateModel.isSupportTimeOfUseExportLimit() && dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
            if (dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.isEmpty()) {
                ToastUtils.showShort(R.string.local_add_setting);
                return false;
            }
            for (int i = 0; i < dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.size(); i++) {
                ExportLimitTimeBean timeBean = dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.get(i);
                // A row whose repeat type resolves to an empty name in the repeat-type list fails
                // before any time is checked.
                if (TextUtils.isEmpty(ValueBean.getSelectValue(EManagerTimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(),
                        timeBean.getRepeatType()).getName())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity()
                            .getString(R.string.local_export_limit_please_select_repeat, i + 1));
                    return false;
                }
                if (TextUtils.isEmpty(timeBean.getDateString())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity()
                            .getString(R.string.local_export_limit_please_select_date, i + 1));
                    return false;
                }
                // 结束时间不能小于或等于开始时间
                if (timeBean.getStartHour() > timeBean.getEndHour()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
                // Together with the hour test above, start must be strictly earlier than end
                // within one day, so periods may not cross midnight or be empty: 22:00–02:00 and
                // 10:30–10:30 both fail, 10:30–10:31 passes.
                if (timeBean.getStartHour() == timeBean.getEndHour()) {
                    if (timeBean.getStartMin() >= timeBean.getEndMin()) {
                        ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                        return false;
                    }
                }
                // A one-time period must lie wholly in the future: it fails if the current time is
                // already past its start or past its end.
                if (timeBean.isOnlyOnce()) {
                    if (timeBean.getCurTimeSec() > timeBean.getStartTimeSec() ||
                            timeBean.getCurTimeSec() > timeBean.getEndTimeSec()) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity()
                                .getString(R.string.local_export_limit_time_later_than_today, i + 1));
                        return false;
                    }
                }
                // An empty power value fails here, so the range check below only sees non-empty
                // text.
                if (TextUtils.isEmpty(timeBean.ctrlValue.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity()
                            .getString(R.string.local_export_limit_please_set_power, i + 1));
                    return false;
                }
                // The range is inclusive at both ends and compared as doubles against the field's
                // own min and max strings, e.g. with min 0 and max 10 both 0 and 10 pass while
                // 10.5 fails.
                if (Double.parseDouble(timeBean.ctrlValue.getValue()) > Double.parseDouble(timeBean.ctrlValue.getMax())
                        || Double.parseDouble(timeBean.ctrlValue.getValue()) < Double.parseDouble(timeBean.ctrlValue.getMin())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity()
                            .getString(R.string.local_export_limit_power_limit, i + 1));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Same gating and per-row checks as the export-limit validator, followed by a pairwise overlap
     * test across all rows.
     */
    private boolean checkTimeShavingDemandControlData() {
        if (TemplateModel.isSupportTimeShavingDemandControl() && dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
            if (dataModel.timeShavingDemandControlValue.demandControlBeanList.isEmpty()) {
                ToastUtils.showShort(R.string.local_add_setting);
                return false;
            }
            for (int i = 0; i < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                DemandControlBean demandControlBean = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(i);
                // A true result from Utils.isIllegalParam ends validation; no toast is raised in
                // this method for those checks.
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), demandControlBean.getDateString(),
                        ActivityUtils.getTopActivity().getString(R.string.local_policy_week))) {
                    return false;
                }

                // 结束时间不能小于或等于开始时间
                if (demandControlBean.getStartHour() > demandControlBean.getEndHour()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
                // Same strict start-before-end rule as the export-limit rows, e.g. 08:15–08:15
                // fails.
                if (demandControlBean.getStartHour() == demandControlBean.getEndHour()) {
                    if (demandControlBean.getStartMin() >= demandControlBean.getEndMin()) {
                        ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                        return false;
                    }
                }
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(),
                        ValueBean.getSelectValue(demandControlBean.demandControlMode.getValueList(), demandControlBean.demandControlMode.getValue()).getName(),
                        demandControlBean.demandControlMode.name)) {
                    return false;
                }
                // Only the value for the active mode is range-checked; the field of the other mode
                // is ignored.
                if (demandControlBean.isDemandControlPowerMode()) {
                    if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), demandControlBean.demandControlLimit.getValue(),
                            demandControlBean.demandControlLimit.name,
                            Double.parseDouble(demandControlBean.demandControlLimit.getMin()), Double.parseDouble(demandControlBean.demandControlLimit.getMax()))) {
                        return false;
                    }
                } else if (demandControlBean.isDemandControlCurrentMode()) {
                    if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), demandControlBean.demandControlCurrent.getValue(), demandControlBean.demandControlCurrent.name,
                            Double.parseDouble(demandControlBean.demandControlCurrent.getMin()), Double.parseDouble(demandControlBean.demandControlCurrent.getMax()))) {
                        return false;
                    }
                }
                if (Utils.isIllegalParam(ActivityUtils.getTopActivity(), demandControlBean.demandSoc.getValue(), demandControlBean.demandSoc.name,
                        Double.parseDouble(demandControlBean.demandSoc.getMin()), Double.parseDouble(demandControlBean.demandSoc.getMax()))) {
                    return false;
                }
            }
            // Times are parsed with a fixed "HH:mm" pattern and Locale.US, so parsing does not
            // depend on the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
            // Every ordered pair of distinct rows is compared, so each pair is tested twice; two
            // rows conflict only when they share a week-cycle bit and their time ranges overlap.
            for (int i = 0; i < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                for (int j = 0; j < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); j++) {
                    if (i != j) {
                        // 判断是否有重叠的时间段，时间段和时间段相互比较
                        DemandControlBean model = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(i);
                        DemandControlBean model1 = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(j);
                        // The overlap test inside does not use k, so the loop in effect asks
                        // whether the two rows share any weekday; the first shared day decides the
                        // result.
                        for (int k = 0; k < 7; k++) {
                            if (!Utils.isBitOne(model.getWeekCycle(), k)) {
                                continue;
                            }
                            if (!Utils.isBitOne(model1.getWeekCycle(), k)) {
                                continue;
                            }
                            // 时间段和时间段比较，判断是否有重叠的时间段
                            if (Utils.isOverlapping(TimeUtils.getDate(model.getSetStartTime(), sdf, 0, 60000),
                                    TimeUtils.getDate(model.getSetEndTime(), sdf, 0, 60000),
                                    TimeUtils.getDate(model1.getSetStartTime(), sdf, 0, 60000),
                                    TimeUtils.getDate(model1.getSetEndTime(), sdf, 0, 60000))) {
                                ToastUtils.showShort(R.string.local_same_time);
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Validates, then either sends a strategy object to the cloud or writes a full energy
     * configuration to the device. A failed check returns before any request or dialog.
     */
    public void saveData(Context context, List<InfoItem> infoItemList) {
        if (!isCheckData(infoItemList)) {
            return;
        }
        if (isFromNet()) {
            // 网络设置
            loadingDialogState.showLoadingDialog();
            // GetEmsStrategySettingResponse doubles as the upload body; only the fields for the
            // active policy and the supported time-shaving features are filled.
            GetEmsStrategySettingResponse response = new GetEmsStrategySettingResponse();
            response.setCurPolicy(dataModel.curPolicy.getValue());
            if (TemplateModel.isSupportTimeOfUseExportLimit()) {
                // Switches go out as 1 or 0. The period list is attached only when the switch is
                // on, so a disabled switch sends the flag with no list.
                response.setAntiTimeEnable(dataModel.selfUseAntiTimeShavingEnable.isEnable() ? 1 : 0);
                if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                    List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> list = new ArrayList<>();
                    response.setAntiTimeList(list);
                    for (int i = 0; i < dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.size(); i++) {
                        ExportLimitTimeBean timeBean = dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.get(i);
                        EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean timeBean1 = new EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean();
                        timeBean1.setStartTime(timeBean.getSetStartTime());
                        timeBean1.setEndTime(timeBean.getSetEndTime());
                        timeBean1.setDate(timeBean.setDayOfWeek(timeBean.date, timeBean.dateTime));
                        // One-time rows send their picked date converted back to yyyyMMdd.
                        // Repeating rows send today's date, because getStringByNow with a span of
                        // 0 does not move the time, whatever its one-day unit of 24 × 60 × 60 ×
                        // 1000 = 86,400,000 ms.
                        if (timeBean.isOnlyOnce()) {
                            timeBean1.setDateTime(TimeUtils.date2String(TimeUtils.string2Date(timeBean.dateTime, "yyyy-MM-dd"), "yyyyMMdd"));
                        } else {
                            timeBean1.setDateTime(TimeUtils.getStringByNow(0, TimeUtils.getSafeDateFormat("yyyyMMdd"), 24 * 60 * 60 * 1000));
                        }
                        // The entered power is scaled by 1000 and truncated to int, e.g. "2.5"
                        // becomes 2500.
                        timeBean1.setAntiVal((int) (Float.parseFloat(timeBean.ctrlValue.getValue()) * 1000));
                        list.add(timeBean1);
                    }
                }
            }
            if (TemplateModel.isSupportTimeShavingDemandControl()) {
                response.setDemandTimeEnable(dataModel.selfUseTimeShavingDemandControlEnable.isEnable() ? 1 : 0);
                if (dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                    List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> list = new ArrayList<>();
                    response.setDemandTimeList(list);
                    for (int i = 0; i < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                        DemandControlBean demandControlBean = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(i);
                        EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean timeBean1 = new EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean();
                        timeBean1.setStartTime(demandControlBean.getSetStartTime());
                        timeBean1.setEndTime(demandControlBean.getSetEndTime());
                        // Mode and both cycles are sent as integers; Integer.parseInt needs the
                        // mode text to be a whole number.
                        timeBean1.setMode(Integer.parseInt(demandControlBean.demandControlMode.getValue()));
                        timeBean1.setwCycle(demandControlBean.getWeekCycle());
                        timeBean1.setmCycle(demandControlBean.getMonthCycle());
                        if (demandControlBean.isDemandControlPowerMode()) {
                            if (demandControlBean.isEmsMode) {
                                timeBean1.setValue((int) (Float.parseFloat(demandControlBean.demandControlLimit.getValue()) * 1000));
                            } else {
                                timeBean1.setValue((int) Float.parseFloat(demandControlBean.demandControlLimit.getValue()));
                            }
                        } else if (demandControlBean.isDemandControlCurrentMode()) {
                            // Current and SOC go out through Integer.parseInt, so both texts must
                            // be whole numbers; power is multiplied by 1000 only for EMS-mode
                            // beans, e.g. "20" becomes 20000.
                            timeBean1.setValue(Integer.parseInt(demandControlBean.demandControlCurrent.getValue()));
                        }
                        timeBean1.setSoc(Integer.parseInt(demandControlBean.demandSoc.getValue()));
                        list.add(timeBean1);
                    }
                }
            }
            if ("modeUserSelf".equals(dataModel.curPolicy.getValue())) {
                response.setAntiEnable(dataModel.selfUseAntiEnable.isEnable() ? 1 : 0);
                // The 1000 passed to getValidInt is the same factor the loaders divide the anti
                // value by.
                response.setAnti(String.valueOf(Utils.getValidInt(dataModel.selfUseAntiPowerLimit.getValue(), 1000)));
                response.setMode(dataModel.selfUseAntiMode.getValue());
                response.setBalance(dataModel.selfUseUnbalanceEnable.isEnable() ? 1 : 0);
                response.setDemandControl(dataModel.selfUseDemandControlEnable.isEnable() ? 1 : 0);
                // With demand-control modes supported the demand is sent in the active mode's
                // form, current without a factor and power with a factor of 1000; without mode
                // support the power limit is always sent.
                if (TemplateModel.withDemandControlMode()) {
                    response.setDemandControlMode(Utils.getValidInt(dataModel.selfUseDemandControlMode.getValue(), 1));
                    if (dataModel.isSelfUseDemandControlCurrentMode()) {
                        response.setDemand(String.valueOf((Utils.getValidLong(dataModel.selfUseDemandControlCurrent.getValue()))));
                    } else if (dataModel.isSelfUseDemandControlPowerMode()) {
                        response.setDemand(String.valueOf((Utils.getValidLong(dataModel.selfUseDemandControlLimit.getValue(), 1000))));
                    }
                } else {
                    response.setDemand(String.valueOf((Utils.getValidLong(dataModel.selfUseDemandControlLimit.getValue(), 1000))));
                }
                response.setDemandSoc(dataModel.selfUseDemandSoc.getValue());
                response.setBackMode(dataModel.selfUseBackupModeEnable.isEnable() ? 1 : 0);
                response.setBackupSoc(dataModel.selfUseBackupSoc.getValue());
                response.setSocEnable(dataModel.selfUseSocSettingEnable.isEnable() ? 1 : 0);
                response.setMaxSoc(dataModel.selfUseChargeLimit.getValue());
                response.setMinSoc(dataModel.selfUseDischargeLimit.getValue());
                // Recharge power is sent only when dataModel reports support for it; otherwise the
                // field is left unset.
                if (dataModel.isSupportRechargePower()) {
                    response.setReChargePower(dataModel.selfUseSocRechargePower.getValue());
                }
            } else if ("modeUserAnti".equals(dataModel.curPolicy.getValue())) {
                response.setAntiEnable(dataModel.antiEnable.isEnable() ? 1 : 0);
                response.setAnti(String.valueOf(Utils.getValidInt(dataModel.antiPowerLimit.getValue(), 1000)));
                response.setMode(dataModel.antiMode.getValue());

            } else if ("modeUserVPP".equals(dataModel.curPolicy.getValue())) {
                response.setSocEnable(dataModel.vppSocProtectEnable.isEnable() ? 1 : 0);
                response.setMaxSoc(dataModel.vppChargeLimit.getValue());
                response.setMinSoc(dataModel.vppDischargeLimit.getValue());
                response.setVppMode(dataModel.vppEnable.isEnable() ? 1 : 0);
                response.setVppModeOption(dataModel.vppStatus.getInsideValue());
            } else if ("modeOffGrid".equals(dataModel.curPolicy.getValue())) {
                response.setSocEnable(dataModel.socProtectEnable.isEnable() ? 1 : 0);
                response.setMaxSoc(dataModel.chargeLimit.getValue());
                response.setMinSoc(dataModel.dischargeLimit.getValue());
            } else if ("modeTime".equals(dataModel.curPolicy.getValue())) {
                // The factor is always sent in time mode and decides below whether the time-share
                // list or the template assignments are filled.
                response.setPolicyTimeFactor(dataModel.policyTimeFactor);
                if ("everydayMode".equals(dataModel.policyTimeFactor)) {
                    response.setAntiEnable(dataModel.selfUseAntiEnable.isEnable() ? 1 : 0);
                    response.setAnti(String.valueOf(Utils.getValidInt(dataModel.selfUseAntiPowerLimit.getValue(), 1000)));
                    response.setMode(dataModel.selfUseAntiMode.getValue());
                    response.setBalance(dataModel.selfUseUnbalanceEnable.isEnable() ? 1 : 0);
                    response.setDemandControl(dataModel.selfUseDemandControlEnable.isEnable() ? 1 : 0);
                    if (TemplateModel.withDemandControlMode()) {
                        response.setDemandControlMode(Utils.getValidInt(dataModel.selfUseDemandControlMode.getValue(), 1));
                        if (dataModel.isSelfUseDemandControlCurrentMode()) {
                            response.setDemand(String.valueOf((Utils.getValidLong(dataModel.selfUseDemandControlCurrent.getValue()))));
                        } else if (dataModel.isSelfUseDemandControlPowerMode()) {
                            response.setDemand(String.valueOf((Utils.getValidLong(dataModel.selfUseDemandControlLimit.getValue(), 1000))));
                        }
                    } else {
                        response.setDemand(String.valueOf((Utils.getValidLong(dataModel.selfUseDemandControlLimit.getValue(), 1000))));
                    }
                    response.setDemandSoc(dataModel.selfUseDemandSoc.getValue());
                    response.setBackMode(dataModel.selfUseBackupModeEnable.isEnable() ? 1 : 0);
                    response.setBackupSoc(dataModel.selfUseBackupSoc.getValue());
                    response.setSocEnable(dataModel.selfUseSocSettingEnable.isEnable() ? 1 : 0);
                    response.setMaxSoc(dataModel.selfUseChargeLimit.getValue());
                    response.setMinSoc(dataModel.selfUseDischargeLimit.getValue());
                    if (dataModel.isSupportRechargePower()) {
                        response.setReChargePower(dataModel.selfUseSocRechargePower.getValue());
                    }
                    response.setSelfMode(dataModel.timeOfUseSelfUseEnable.isEnable() ? 1 : 0);
                    // Periods are converted with timeShareSocEnable so per-period SOC is included
                    // only when it is on. Their text modes are then mapped back to "0", "1" and
                    // "-1", the reverse of getData; any other mode is sent unchanged.
                    response.setTimeShareSocEnable(dataModel.timeOfUseTimePeriod.addPolicyTemplateModel.templateModel.timeShareSocEnable ? 1 : 0);
                    List<EmsEnergyBean.TemplatesBean.TimeBean> timeBeanList = new ArrayList<>();
                    for (TimeBasePeriod timeBasePeriod : dataModel.timeOfUseTimePeriod.addPolicyTemplateModel.templateModel.timeBasePeriodList) {
                        EmsEnergyBean.TemplatesBean.TimeBean timeBean = timeBasePeriod.changeTimeBean(true, true, dataModel.timeOfUseTimePeriod.addPolicyTemplateModel.templateModel.timeShareSocEnable);
                        if ("standby".equals(timeBean.getMode())) {
                            timeBean.setMode("0");
                        } else if ("dischg".equals(timeBean.getMode())) {
                            timeBean.setMode("1");
                        } else if ("chg".equals(timeBean.getMode())) {
                            timeBean.setMode("-1");
                        }
                        timeBeanList.add(timeBean);
                    }
                    response.setStrategyTemplateTimeShareList(timeBeanList);
                } else {
                    // 自定义策略
                    List<GetEmsStrategySettingResponse.EmsStrategyCustomListBean> customListBeans = new ArrayList<>();
                    // Each custom period sends its Policy value as both templateId and template.
                    for (CustomPolicyValue.CustomPolicy customPolicy : dataModel.customTimePolicy.customPolicyList) {
                        GetEmsStrategySettingResponse.EmsStrategyCustomListBean bean = new GetEmsStrategySettingResponse.EmsStrategyCustomListBean();
                        bean.setStartTime(customPolicy.startDate);
                        bean.setEndTime(customPolicy.endDate);
                        bean.setTemplateId(customPolicy.policy.value);
                        bean.setTemplate(customPolicy.policy.value);
                        customListBeans.add(bean);
                    }
                    // setPolicyList serializes policyItemList according to the factor, and the
                    // custom list travels alongside it.
                    response.setEmsStrategyCustomList(customListBeans);
                    // 非分时策略
                    response.setPolicyList(dataModel.policyItemList, dataModel.policyTimeFactor);
                }
            }
            if ("modeOffgrid".equals(dataModel.curPolicy.getValue())) {
                /// 发送分段离网设置(策略)
                progressKey = "";
                sendSepOffGridStrategySetting(progressKey);
            } else {
                // The cloud save reports its outcome only by toast; it neither fires
                // setPolicySuccess nor reloads the screen.
                EmsNetUtils.sendEmsStrategySetting(EmsDataManager.getInstance().getCloudEmsSn(), response)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(loadingDialogState::showLoadingDialog)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(sendPcsResponse -> {
                            loadingDialogState.hideLoadingDialog();
                            // Error code "0" means success; any other code shows the server's
                            // message when one is given.
                            if ("0".equals(sendPcsResponse.getError_code())) {
                                ToastUtils.showShort(R.string.local_set_success);
                            } else {
                                if (!TextUtils.isEmpty(sendPcsResponse.getError_msg())) {
                                    ToastUtils.showShort(sendPcsResponse.getError_msg());
                                }
                            }
                        }, throwable -> {
                            loadingDialogState.hideLoadingDialog();
                            ToastUtils.showShort(R.string.local_set_failed);
                        });
            }
        } else {
            // 本地设置
            EmsEnergyBean emsEnergyBean = new EmsEnergyBean();
            // A fresh EmsEnergyBean holds only the active mode and the blocks that mode needs; it
            // is wrapped in EmsConfigBean and written with setEnergyConfig.
            emsEnergyBean.setCurrentMode(dataModel.curPolicy.getValue());
            if ("modeUserSelf".equals(dataModel.curPolicy.getValue())) {
                EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = new EmsEnergyBean.TemplatesBean.AntiControlBean();
                antiControlBean.setEnable(dataModel.selfUseAntiEnable.isEnable());
                antiControlBean.setAnti(Utils.getValidInt(dataModel.selfUseAntiPowerLimit.getValue(), 1000));
                antiControlBean.setBalanceEnable(dataModel.selfUseUnbalanceEnable.isEnable());
                antiControlBean.setMode(Utils.getValidInt(dataModel.selfUseAntiMode.getValue()));
                EmsEnergyBean.TemplatesBean.DemandControlBean demandControlBean = new EmsEnergyBean.TemplatesBean.DemandControlBean();
                demandControlBean.setEnable(dataModel.selfUseDemandControlEnable.isEnable());
                demandControlBean.setDemandSoc(Utils.getValidInt(dataModel.selfUseDemandSoc.getValue()));
                // Here demand-mode support is tested with TemplateModel.withDemandSoc; without it
                // only the power limit is written, scaled with a factor of 1000.
                if (TemplateModel.withDemandSoc()) {
                    demandControlBean.setMode(Utils.getValidInt(dataModel.selfUseDemandControlMode.getValue()));
                    if (dataModel.isSelfUseDemandControlCurrentMode()) {
                        // Current uses a factor of 1 and power a factor of 1000, matching the
                        // loader, which divides only the power value by 1000.
                        demandControlBean.setDemand(Utils.getValidLong(dataModel.selfUseDemandControlCurrent.getValue(), 1));
                    } else {
                        demandControlBean.setDemand(Utils.getValidLong(dataModel.selfUseDemandControlLimit.getValue(), 1000));
                    }
                } else {
                    demandControlBean.setDemand(Utils.getValidLong(dataModel.selfUseDemandControlLimit.getValue(), 1000));
                }
                EmsEnergyBean.TemplatesBean.BackModeBean backModeBean = new EmsEnergyBean.TemplatesBean.BackModeBean();
                backModeBean.setEnable(dataModel.selfUseBackupModeEnable.isEnable());
                backModeBean.setBackupSoc(Utils.getValidInt(dataModel.selfUseBackupSoc.getValue()));
                EmsEnergyBean.TemplatesBean.SocControlBean socControlBean = new EmsEnergyBean.TemplatesBean.SocControlBean();
                socControlBean.setEnable(dataModel.selfUseSocSettingEnable.isEnable());
                socControlBean.setMin(Utils.getValidInt(dataModel.selfUseDischargeLimit.getValue()));
                socControlBean.setMax(Utils.getValidInt(dataModel.selfUseChargeLimit.getValue()));
                if (dataModel.isSupportRechargePower()) {
                    socControlBean.setReChargePower(Utils.getValidInt(dataModel.selfUseSocRechargePower.getValue()));
                }
                EmsEnergyBean.FixedTemplateBean fixedTemplateBean = new EmsEnergyBean.FixedTemplateBean();
                // The anti-control block is attached only when the template supports it; without
                // it the export-limit periods further down are not written either, since that step
                // needs an anti-control block.
                if (TemplateModel.withAntiControl()) {
                    fixedTemplateBean.setAntiControl(antiControlBean);
                }
                fixedTemplateBean.setDemandControl(demandControlBean);
                fixedTemplateBean.setBackMode(backModeBean);
                fixedTemplateBean.setSocControl(socControlBean);
                emsEnergyBean.setFixedTemplate(fixedTemplateBean);
            } else if ("modeUserAnti".equals(dataModel.curPolicy.getValue())) {
                EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = new EmsEnergyBean.TemplatesBean.AntiControlBean();
                antiControlBean.setEnable(dataModel.antiEnable.isEnable());
                antiControlBean.setAnti(Utils.getValidInt(dataModel.antiPowerLimit.getValue(), 1000));
                antiControlBean.setMode(Utils.getValidInt(dataModel.antiMode.getValue()));
                EmsEnergyBean.FixedTemplateBean fixedTemplateBean = new EmsEnergyBean.FixedTemplateBean();
                fixedTemplateBean.setAntiControl(antiControlBean);
                emsEnergyBean.setFixedTemplate(fixedTemplateBean);
            } else if ("modeUserVPP".equals(dataModel.curPolicy.getValue())) {
                // Outside local scheduling no fixed template is built for VPP, so only the current
                // mode is written.
                if (dataModel.isLocalScheduling()) {
                    EmsEnergyBean.TemplatesBean.SocControlBean socControlBean = new EmsEnergyBean.TemplatesBean.SocControlBean();
                    socControlBean.setEnable(dataModel.vppSocProtectEnable.isEnable());
                    socControlBean.setMin(Utils.getValidInt(dataModel.vppDischargeLimit.getValue()));
                    socControlBean.setMax(Utils.getValidInt(dataModel.vppChargeLimit.getValue()));
                    EmsEnergyBean.TemplatesBean.VppModeBean vppModeBean = new EmsEnergyBean.TemplatesBean.VppModeBean();
                    vppModeBean.setEnable(dataModel.vppEnable.isEnable());
                    vppModeBean.setMode(Utils.getValidInt(dataModel.vppStatus.getInsideValue()));
                    EmsEnergyBean.FixedTemplateBean fixedTemplateBean = new EmsEnergyBean.FixedTemplateBean();
                    fixedTemplateBean.setSocControl(socControlBean);
                    fixedTemplateBean.setVpp(vppModeBean);
                    emsEnergyBean.setFixedTemplate(fixedTemplateBean);
                }
            } else if ("modeOffGrid".equals(dataModel.curPolicy.getValue())) {
                // The off-grid block is attached before its fields are set; it is the same object,
                // filled in place.
                EmsEnergyBean.ModeOffGridBean modeOffGridBean = new EmsEnergyBean.ModeOffGridBean();
                emsEnergyBean.setModeOffGrid(modeOffGridBean);
                modeOffGridBean.setSocEnable(dataModel.socProtectEnable.isEnable());
                modeOffGridBean.setSocMin(Utils.getValidInt(dataModel.dischargeLimit.getValue()));
                modeOffGridBean.setSocMax(Utils.getValidInt(dataModel.chargeLimit.getValue()));
            } else if ("modeTime".equals(dataModel.curPolicy.getValue())) {
                EmsEnergyBean.ModeTimeBean modeTimeBean = new EmsEnergyBean.ModeTimeBean();
                modeTimeBean.setSelectedMode(dataModel.policyTimeFactor);
                emsEnergyBean.setModeTime(modeTimeBean);

                // everydayMode writes an explicit disabled custom-time block alongside its fixed
                // template.
                if ("everydayMode".equals(dataModel.policyTimeFactor)) {
                    EmsEnergyBean.CustomTimeBean customTimeBean = new EmsEnergyBean.CustomTimeBean();
                    customTimeBean.setEnable(false);
                    emsEnergyBean.setCustomTime(customTimeBean);

                    List<EmsEnergyBean.TemplatesBean.TimeBean> timeBeanList = new ArrayList<>();
                    for (TimeBasePeriod timeBasePeriod : dataModel.timeOfUseTimePeriod.addPolicyTemplateModel.templateModel.timeBasePeriodList) {
                        // This local conversion passes false as the second changeTimeBean flag
                        // where the cloud save passes true, and keeps the text period modes
                        // without mapping them to numbers.
                        timeBeanList.add(timeBasePeriod.changeTimeBean(true, false, dataModel.timeOfUseTimePeriod.addPolicyTemplateModel.templateModel.timeShareSocEnable));
                    }

                    EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = new EmsEnergyBean.TemplatesBean.AntiControlBean();
                    antiControlBean.setEnable(dataModel.selfUseAntiEnable.isEnable());
                    antiControlBean.setAnti(Utils.getValidInt(dataModel.selfUseAntiPowerLimit.getValue(), 1000));
                    antiControlBean.setBalanceEnable(dataModel.selfUseUnbalanceEnable.isEnable());
                    antiControlBean.setMode(Utils.getValidInt(dataModel.selfUseAntiMode.getValue()));
                    EmsEnergyBean.TemplatesBean.DemandControlBean demandControlBean = new EmsEnergyBean.TemplatesBean.DemandControlBean();
                    demandControlBean.setEnable(dataModel.selfUseDemandControlEnable.isEnable());
                    demandControlBean.setDemandSoc(Utils.getValidInt(dataModel.selfUseDemandSoc.getValue()));
                    if (TemplateModel.withDemandSoc()) {
                        demandControlBean.setMode(Utils.getValidInt(dataModel.selfUseDemandControlMode.getValue()));
                        if (dataModel.isSelfUseDemandControlCurrentMode()) {
                            demandControlBean.setDemand(Utils.getValidLong(dataModel.selfUseDemandControlCurrent.getValue(), 1));
                        } else {
                            demandControlBean.setDemand(Utils.getValidLong(dataModel.selfUseDemandControlLimit.getValue(), 1000));
                        }
                    } else {
                        demandControlBean.setDemand(Utils.getValidLong(dataModel.selfUseDemandControlLimit.getValue(), 1000));
                    }
                    EmsEnergyBean.TemplatesBean.BackModeBean backModeBean = new EmsEnergyBean.TemplatesBean.BackModeBean();
                    backModeBean.setEnable(dataModel.selfUseBackupModeEnable.isEnable());
                    backModeBean.setBackupSoc(Utils.getValidInt(dataModel.selfUseBackupSoc.getValue()));
                    EmsEnergyBean.TemplatesBean.SocControlBean socControlBean = new EmsEnergyBean.TemplatesBean.SocControlBean();
                    socControlBean.setEnable(dataModel.selfUseSocSettingEnable.isEnable());
                    socControlBean.setMin(Utils.getValidInt(dataModel.selfUseDischargeLimit.getValue()));
                    socControlBean.setMax(Utils.getValidInt(dataModel.selfUseChargeLimit.getValue()));
                    if (dataModel.isSupportRechargePower()) {
                        socControlBean.setReChargePower(Utils.getValidInt(dataModel.selfUseSocRechargePower.getValue()));
                    }
                    EmsEnergyBean.TemplatesBean.SelfModeBean selfModeBean = new EmsEnergyBean.TemplatesBean.SelfModeBean();
                    selfModeBean.setEnable(dataModel.timeOfUseSelfUseEnable.isEnable());
                    EmsEnergyBean.FixedTemplateBean fixedTemplateBean = new EmsEnergyBean.FixedTemplateBean();
                    if (TemplateModel.withAntiControl()) {
                        fixedTemplateBean.setAntiControl(antiControlBean);
                    }
                    fixedTemplateBean.setDemandControl(demandControlBean);
                    fixedTemplateBean.setBackMode(backModeBean);
                    fixedTemplateBean.setSocControl(socControlBean);
                    fixedTemplateBean.setSelfMode(selfModeBean);
                    fixedTemplateBean.setTime(timeBeanList);
                    emsEnergyBean.setFixedTemplate(fixedTemplateBean);
                } else {
                    // Custom periods are written only when the device supports the new policy
                    // setting, and custom time is enabled exactly when at least one period exists.
                    if (EmsDataManager.getInstance().isSupportNewPolicySetting()) {
                        // 自定义策略
                        EmsEnergyBean.CustomTimeBean customTimeBean = new EmsEnergyBean.CustomTimeBean();
                        customTimeBean.setEnable(!dataModel.customTimePolicy.customPolicyList.isEmpty());
                        List<EmsEnergyBean.CustomTimeBean.CustomTime> customTimeList = new ArrayList<>();
                        customTimeBean.setTime(customTimeList);
                        for (CustomPolicyValue.CustomPolicy customPolicy : dataModel.customTimePolicy.customPolicyList) {
                            EmsEnergyBean.CustomTimeBean.CustomTime customTime = new EmsEnergyBean.CustomTimeBean.CustomTime();
                            customTime.setStartTime(customPolicy.startDate);
                            customTime.setEndTime(customPolicy.endDate);
                            customTime.setTemplate(customPolicy.policy.value);
                            customTimeList.add(customTime);
                        }
                        emsEnergyBean.setCustomTime(customTimeBean);
                    }

                    // 非分时策略
                    if ("dayMode".equals(dataModel.policyTimeFactor)) {
                        // Each day becomes a one-element list holding policy1's value; isCheckData
                        // has already rejected empty or missing policy1 entries.
                        modeTimeBean.setDayMode(new EmsEnergyBean.ModeTimeBean.DayBean());
                        modeTimeBean.getDayMode().setZ1(Collections.singletonList(dataModel.policyItemList.get(0).policy1.value));
                        modeTimeBean.getDayMode().setZ2(Collections.singletonList(dataModel.policyItemList.get(1).policy1.value));
                        modeTimeBean.getDayMode().setZ3(Collections.singletonList(dataModel.policyItemList.get(2).policy1.value));
                        modeTimeBean.getDayMode().setZ4(Collections.singletonList(dataModel.policyItemList.get(3).policy1.value));
                        modeTimeBean.getDayMode().setZ5(Collections.singletonList(dataModel.policyItemList.get(4).policy1.value));
                        modeTimeBean.getDayMode().setZ6(Collections.singletonList(dataModel.policyItemList.get(5).policy1.value));
                        modeTimeBean.getDayMode().setZ7(Collections.singletonList(dataModel.policyItemList.get(6).policy1.value));
                    } else if ("monthMode1".equals(dataModel.policyTimeFactor)) {
                        modeTimeBean.setMonthMode1(new EmsEnergyBean.ModeTimeBean.MonthMode1Bean());
                        modeTimeBean.getMonthMode1().setM1(Collections.singletonList(dataModel.policyItemList.get(0).policy1.value));
                        modeTimeBean.getMonthMode1().setM2(Collections.singletonList(dataModel.policyItemList.get(1).policy1.value));
                        modeTimeBean.getMonthMode1().setM3(Collections.singletonList(dataModel.policyItemList.get(2).policy1.value));
                        modeTimeBean.getMonthMode1().setM4(Collections.singletonList(dataModel.policyItemList.get(3).policy1.value));
                        modeTimeBean.getMonthMode1().setM5(Collections.singletonList(dataModel.policyItemList.get(4).policy1.value));
                        modeTimeBean.getMonthMode1().setM6(Collections.singletonList(dataModel.policyItemList.get(5).policy1.value));
                        modeTimeBean.getMonthMode1().setM7(Collections.singletonList(dataModel.policyItemList.get(6).policy1.value));
                        modeTimeBean.getMonthMode1().setM8(Collections.singletonList(dataModel.policyItemList.get(7).policy1.value));
                        modeTimeBean.getMonthMode1().setM9(Collections.singletonList(dataModel.policyItemList.get(8).policy1.value));
                        modeTimeBean.getMonthMode1().setM10(Collections.singletonList(dataModel.policyItemList.get(9).policy1.value));
                        modeTimeBean.getMonthMode1().setM11(Collections.singletonList(dataModel.policyItemList.get(10).policy1.value));
                        modeTimeBean.getMonthMode1().setM12(Collections.singletonList(dataModel.policyItemList.get(11).policy1.value));
                    } else if ("monthMode2".equals(dataModel.policyTimeFactor)) {
                        // monthMode2 sends two template values per month in slot order, and
                        // monthMode3 below sends three; isCheckData guarantees every slot used
                        // here is filled.
                        modeTimeBean.setMonthMode2(new EmsEnergyBean.ModeTimeBean.MonthMode2Bean());
                        modeTimeBean.getMonthMode2().setM1(Arrays.asList(dataModel.policyItemList.get(0).policy1.value, dataModel.policyItemList.get(0).policy2.value));
                        modeTimeBean.getMonthMode2().setM2(Arrays.asList(dataModel.policyItemList.get(1).policy1.value, dataModel.policyItemList.get(1).policy2.value));
                        modeTimeBean.getMonthMode2().setM3(Arrays.asList(dataModel.policyItemList.get(2).policy1.value, dataModel.policyItemList.get(2).policy2.value));
                        modeTimeBean.getMonthMode2().setM4(Arrays.asList(dataModel.policyItemList.get(3).policy1.value, dataModel.policyItemList.get(3).policy2.value));
                        modeTimeBean.getMonthMode2().setM5(Arrays.asList(dataModel.policyItemList.get(4).policy1.value, dataModel.policyItemList.get(4).policy2.value));
                        modeTimeBean.getMonthMode2().setM6(Arrays.asList(dataModel.policyItemList.get(5).policy1.value, dataModel.policyItemList.get(5).policy2.value));
                        modeTimeBean.getMonthMode2().setM7(Arrays.asList(dataModel.policyItemList.get(6).policy1.value, dataModel.policyItemList.get(6).policy2.value));
                        modeTimeBean.getMonthMode2().setM8(Arrays.asList(dataModel.policyItemList.get(7).policy1.value, dataModel.policyItemList.get(7).policy2.value));
                        modeTimeBean.getMonthMode2().setM9(Arrays.asList(dataModel.policyItemList.get(8).policy1.value, dataModel.policyItemList.get(8).policy2.value));
                        modeTimeBean.getMonthMode2().setM10(Arrays.asList(dataModel.policyItemList.get(9).policy1.value, dataModel.policyItemList.get(9).policy2.value));
                        modeTimeBean.getMonthMode2().setM11(Arrays.asList(dataModel.policyItemList.get(10).policy1.value, dataModel.policyItemList.get(10).policy2.value));
                        modeTimeBean.getMonthMode2().setM12(Arrays.asList(dataModel.policyItemList.get(11).policy1.value, dataModel.policyItemList.get(11).policy2.value));
                    } else if ("monthMode3".equals(dataModel.policyTimeFactor)) {
                        modeTimeBean.setMonthMode3(new EmsEnergyBean.ModeTimeBean.MonthMode3Bean());
                        modeTimeBean.getMonthMode3().setM1(Arrays.asList(dataModel.policyItemList.get(0).policy1.value, dataModel.policyItemList.get(0).policy2.value, dataModel.policyItemList.get(0).policy3.value));
                        modeTimeBean.getMonthMode3().setM2(Arrays.asList(dataModel.policyItemList.get(1).policy1.value, dataModel.policyItemList.get(1).policy2.value, dataModel.policyItemList.get(1).policy3.value));
                        modeTimeBean.getMonthMode3().setM3(Arrays.asList(dataModel.policyItemList.get(2).policy1.value, dataModel.policyItemList.get(2).policy2.value, dataModel.policyItemList.get(2).policy3.value));
                        modeTimeBean.getMonthMode3().setM4(Arrays.asList(dataModel.policyItemList.get(3).policy1.value, dataModel.policyItemList.get(3).policy2.value, dataModel.policyItemList.get(3).policy3.value));
                        modeTimeBean.getMonthMode3().setM5(Arrays.asList(dataModel.policyItemList.get(4).policy1.value, dataModel.policyItemList.get(4).policy2.value, dataModel.policyItemList.get(4).policy3.value));
                        modeTimeBean.getMonthMode3().setM6(Arrays.asList(dataModel.policyItemList.get(5).policy1.value, dataModel.policyItemList.get(5).policy2.value, dataModel.policyItemList.get(5).policy3.value));
                        modeTimeBean.getMonthMode3().setM7(Arrays.asList(dataModel.policyItemList.get(6).policy1.value, dataModel.policyItemList.get(6).policy2.value, dataModel.policyItemList.get(6).policy3.value));
                        modeTimeBean.getMonthMode3().setM8(Arrays.asList(dataModel.policyItemList.get(7).policy1.value, dataModel.policyItemList.get(7).policy2.value, dataModel.policyItemList.get(7).policy3.value));
                        modeTimeBean.getMonthMode3().setM9(Arrays.asList(dataModel.policyItemList.get(8).policy1.value, dataModel.policyItemList.get(8).policy2.value, dataModel.policyItemList.get(8).policy3.value));
                        modeTimeBean.getMonthMode3().setM10(Arrays.asList(dataModel.policyItemList.get(9).policy1.value, dataModel.policyItemList.get(9).policy2.value, dataModel.policyItemList.get(9).policy3.value));
                        modeTimeBean.getMonthMode3().setM11(Arrays.asList(dataModel.policyItemList.get(10).policy1.value, dataModel.policyItemList.get(10).policy2.value, dataModel.policyItemList.get(10).policy3.value));
                        modeTimeBean.getMonthMode3().setM12(Arrays.asList(dataModel.policyItemList.get(11).policy1.value, dataModel.policyItemList.get(11).policy2.value, dataModel.policyItemList.get(11).policy3.value));
                    }
                }
            }

            // Time-shaving lists are attached afterwards to whatever fixed template the mode
            // built, so they reach the device only for modes that created the needed block: export
            // limits for self-use, anti mode and everydayMode, demand periods for self-use and
            // everydayMode.
            if (TemplateModel.isSupportTimeOfUseExportLimit()) {
                if (emsEnergyBean.getFixedTemplate() != null && emsEnergyBean.getFixedTemplate().getAntiControl() != null) {
                    EmsEnergyBean.TemplatesBean.AntiControlBean antiControlBean = emsEnergyBean.getFixedTemplate().getAntiControl();
                    antiControlBean.setTimeEnable(dataModel.selfUseAntiTimeShavingEnable.isEnable());
                    if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                        List<EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean> list = new ArrayList<>();
                        for (int i = 0; i < dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.size(); i++) {
                            ExportLimitTimeBean timeBean = dataModel.timeShavingExportLimitEmsValue.exportLimitTimeBeanList.get(i);
                            EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean timeBean1 = new EmsEnergyBean.TemplatesBean.AntiControlBean.TimeBean();
                            timeBean1.setStartTime(timeBean.getSetStartTime());
                            timeBean1.setEndTime(timeBean.getSetEndTime());
                            timeBean1.setDate(timeBean.setDayOfWeek(timeBean.date, timeBean.dateTime));
                            if (timeBean.isOnlyOnce()) {
                                timeBean1.setDateTime(TimeUtils.date2String(TimeUtils.string2Date(timeBean.dateTime, "yyyy-MM-dd"), "yyyyMMdd"));
                            } else {
                                timeBean1.setDateTime(TimeUtils.getStringByNow(0, TimeUtils.getSafeDateFormat("yyyyMMdd"), 24 * 60 * 60 * 1000));
                            }
                            timeBean1.setAntiVal((int) (Float.parseFloat(timeBean.ctrlValue.getValue()) * 1000));
                            list.add(timeBean1);
                        }
                        antiControlBean.setTime(list);
                    }
                }
            }
            // Demand periods use the same conversions as the cloud save, including the EMS-mode
            // ×1000 for power and whole-number parsing for current and SOC.
            if (TemplateModel.isSupportTimeShavingDemandControl()) {
                if (emsEnergyBean.getFixedTemplate() != null && emsEnergyBean.getFixedTemplate().getDemandControl() != null) {
                    EmsEnergyBean.TemplatesBean.DemandControlBean demandControlBean = emsEnergyBean.getFixedTemplate().getDemandControl();
                    demandControlBean.setTimeEnable(dataModel.selfUseTimeShavingDemandControlEnable.isEnable());
                    if (dataModel.selfUseTimeShavingDemandControlEnable.isEnable()) {
                        List<EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean> list = new ArrayList<>();
                        for (int i = 0; i < dataModel.timeShavingDemandControlValue.demandControlBeanList.size(); i++) {
                            DemandControlBean timeBean = dataModel.timeShavingDemandControlValue.demandControlBeanList.get(i);
                            EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean timeBean1 = new EmsEnergyBean.TemplatesBean.DemandControlBean.TimeBean();
                            timeBean1.setStartTime(timeBean.getSetStartTime());
                            timeBean1.setEndTime(timeBean.getSetEndTime());
                            timeBean1.setMode(Integer.parseInt(timeBean.demandControlMode.getValue()));
                            timeBean1.setmCycle(timeBean.getMonthCycle());
                            timeBean1.setwCycle(timeBean.getWeekCycle());
                            if (timeBean.isDemandControlPowerMode()) {
                                if (timeBean.isEmsMode) {
                                    timeBean1.setValue((int) (Float.parseFloat(timeBean.demandControlLimit.getValue()) * 1000));
                                } else {
                                    timeBean1.setValue((int) Float.parseFloat(timeBean.demandControlLimit.getValue()));
                                }
                            } else if (timeBean.isDemandControlCurrentMode()) {
                                timeBean1.setValue(Integer.parseInt(timeBean.demandControlCurrent.getValue()));
                            }
                            timeBean1.setSoc(Integer.parseInt(timeBean.demandSoc.getValue()));
                            list.add(timeBean1);
                        }
                        demandControlBean.setTime(list);
                    }
                }
            }
            // The dialog is shown just before the device write and closed in the failure callback
            // and on the setPolicySuccess path.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setEnergyConfig(context, new EmsConfigBean(emsEnergyBean), () -> {
                if ("modeOffgrid".equals(dataModel.curPolicy.getValue())) {
                    setSepOffGridFinishEvent.call();
                } else {
                    loadingDialogState.hideLoadingDialog();
                    setPolicySuccess.call();
                }
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    /**
     * Sends the segmented off-grid request with the given progress key. Status 1 fires the finish
     * event and leaves the dialog open, status 2 and 3 show success or failure toasts, and the
     * returned key is stored for the next call.
     */
    public void sendSepOffGridStrategySetting(String progressKey) {
        EmsNetUtils.sendSepOffGridStrategySetting(EmsDataManager.getInstance().getCloudEmsSn(), progressKey)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(loadingDialogState::showLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sepOffGridProgressResponse -> {
                    if ("0".equals(sepOffGridProgressResponse.getError_code()) && sepOffGridProgressResponse.getData() != null) {
                        // this.progressKey is needed because the parameter of the same name
                        // shadows the field.
                        this.progressKey = sepOffGridProgressResponse.getData().getProgressKey();
                        if (sepOffGridProgressResponse.getData().getStatus() == 1) {
                            // 分段关网完成
                            setSepOffGridFinishEvent.call();
                            return;
                        } else if (sepOffGridProgressResponse.getData().getStatus() == 2) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (sepOffGridProgressResponse.getData().getStatus() == 3) {
                            ToastUtils.showShort(R.string.local_set_failed);
                        }
                    } else {
                        if (!TextUtils.isEmpty(sepOffGridProgressResponse.getError_msg())) {
                            ToastUtils.showShort(sepOffGridProgressResponse.getError_msg());
                        }
                    }
                    loadingDialogState.hideLoadingDialog();
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * sumCount sets how many slots are filled from timeIds: 1 fills policy1, 2 adds policy2, 3
     * adds policy3. Slots beyond it keep what resetData gave them.
     */
    public void setPolicy(PolicyItem policyItem, List<String> timeIds, int sumCount, Map<String, EmsEnergyBean.TemplatesBean> templateMap) {
        if (sumCount > 0) {
            policyItem.policy1 = createPolicy(timeIds, 0, templateMap);
        }
        if (sumCount > 1) {
            policyItem.policy2 = createPolicy(timeIds, 1, templateMap);
        }
        if (sumCount > 2) {
            policyItem.policy3 = createPolicy(timeIds, 2, templateMap);
        }
    }

    /**
     * Resolves the id at the given index to a Policy named after its template. A null list, a
     * missing index or an id without a template name all yield Policy("", ""), e.g. index 1 of a
     * one-element list.
     */
    public Policy createPolicy(List<String> timeIds, int index, Map<String, EmsEnergyBean.TemplatesBean> templateMap) {
        try {
            String tempId = timeIds.get(index);
            // The name is looked up twice, once to test and once to build; an id whose template
            // has an empty name is treated as unknown.
            if (TextUtils.isEmpty(getTemplateName(tempId, templateMap))) {
                return new Policy("", "");
            }
            return new Policy(getTemplateName(tempId, templateMap), tempId);
        } catch (Exception ignored) {
        }
        return new Policy("", "");
    }

    /**
     * Returns an empty string for a null map or an unknown id; otherwise returns the template's
     * name as stored.
     */
    public String getTemplateName(String templateId, Map<String, EmsEnergyBean.TemplatesBean> templateMap) {
        if (templateMap != null) {
            EmsEnergyBean.TemplatesBean templatesBean = templateMap.get(templateId);
            if (templatesBean != null) {
                return templatesBean.getName();
            }
        }
        return "";
    }
}
