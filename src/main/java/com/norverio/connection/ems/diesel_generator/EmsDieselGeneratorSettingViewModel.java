/*
 * Backs the diesel generator settings screen by loading settings into the shared dataModel,
 * checking the user's edits, and writing them back over one of two channels. When a cloud EMS
 * serial number is present, getInfo and saveInfo use the remote HTTP API through RxJava chains.
 * Otherwise they use EmsCmdManager commands with an EmsConfigBean. Both load paths turn a four-bit
 * mask into a list of up to four timed work periods, and both save paths rebuild that mask from
 * the list's current length and order. exCheckData and checkTimeCorrect validate SOC gaps and
 * period times, and separate calls clear errors or faults.
 */
package com.norverio.connection.ems.diesel_generator;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetEmsWiringModeResponse;
import com.norverio.connection.m2.data.union.DieselSocTimeValue;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetDieselGeneratorResponse;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no fields of its own: every value it reads or writes lives in the inherited dataModel,
 * and every request shows and hides the inherited loadingDialogState.
 */
public class EmsDieselGeneratorSettingViewModel extends BaseEmsViewModel<EmsDieselGeneratorSettingModel> {

    /**
     * Chooses the channel for getInfo and saveInfo: any non-empty cloud serial selects the HTTP
     * path, and a null or empty one selects the local command path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    @Override
    public void getInfo(Context context) {
        if (isFromNet()) {
            // Built before the chain starts and captured by the flatMap lambda, so the diesel
            // generator read is sent with the same cloud serial the wiring mode request used.
            Map<String, Object> stringMap = new HashMap<>();
            stringMap.put("emsSn", EmsDataManager.getInstance().getCloudEmsSn());

            // The two requests run in sequence: the wiring mode response is stored first, then
            // flatMap switches to the diesel generator read. A failure in either request,
            // including a wiring mode response whose data is null, reaches the single error
            // handler below.
            EmsNetUtils.getEmsWiringMode(EmsDataManager.getInstance().getCloudEmsSn())
                    .flatMap(baseResponse -> {
                        // Stored as a plain int rather than through setValue; the local saveInfo
                        // branch later sets bit 20 on this value when port 2 is selected.
                        dataModel.wiringMode = baseResponse.getData().getType();
                        return JsonHttpClient.getInstance()
                                .getRemoteApiService().readDieselGenerator(stringMap);
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Fields are filled only when the error code is "0" and data is present.
                        // If the server returns neither success nor a message, the dialog is
                        // hidden and nothing is shown.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // An empty port string becomes 0. The same empty-to-0 rule is applied
                            // to batChargeEnable, handSwitch and the period mask below.
                            dataModel.portValue.setValue(TextUtils.isEmpty(response.getData().getPortConnect()) ? 0 : Integer.parseInt(response.getData().getPortConnect()));
                            dataModel.workMode.setValue(response.getData().getWorkMode());
                            dataModel.ratedPower.setValue(response.getData().getPowerRated());
                            dataModel.startTime.setValue(response.getData().getPreheatTime());
                            dataModel.closeTime.setValue(response.getData().getCoolingTime());
                            dataModel.startSoc.setValue(response.getData().getStartBatSOC());
                            dataModel.exitSoc.setValue(response.getData().getExitBatSOC());

                            dataModel.maintenance.setValue(response.getData().getMaintainEnable());
                            dataModel.maintenanceStartTime.setValue(response.getData().getMaintainStartTime());
                            dataModel.maintenanceEndTime.setValue(response.getData().getMaintainEndTime());
                            dataModel.maintenanceFreq.setValue(response.getData().getMaintainPeriod());
                            // Kept as a plain field and not written back by saveInfo.
                            dataModel.nextPeriod = response.getData().getNextPeriod();
                            dataModel.chargeBatteryEnableValue.setValue(TextUtils.isEmpty(response.getData().getBatChargeEnable()) ? 0 : Integer.parseInt(response.getData().getBatChargeEnable()));
                            dataModel.chargeBatteryPower.setValue(response.getData().getBatChargePower());
                            dataModel.startWaitingTime.setValue(response.getData().getStartWaitTime());
                            dataModel.manualModeEnableValue.setValue(TextUtils.isEmpty(response.getData().getHandSwitch()) ? 0 : Integer.parseInt(response.getData().getHandSwitch()));
                            // Bits 0 to 3 of this mask mark which of the four fixed server slots
                            // hold a period. The list is cleared first so a reload replaces
                            // entries instead of appending them. For example, a mask of "5"
                            // (binary 101) adds slot 1 and then slot 3, and they land at list
                            // positions 0 and 1.
                            int workTime = TextUtils.isEmpty(response.getData().getTimedWorkSegmentEnable()) ? 0 : Integer.parseInt(response.getData().getTimedWorkSegmentEnable());
                            dataModel.dieselSocTimeValueList.clear();
                            // Because only set bits add an entry, gaps close up: slot 3 from a
                            // mask of 5 becomes the second list entry. saveInfo numbers keys by
                            // list position, so it would send that period back as slot 2.
                            if (Utils.isBitOne(workTime, 0)) {
                                DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                                dieselSocTimeValue.startTime.setValue(response.getData().getWorkPeriodStartTime1());
                                dieselSocTimeValue.endTime.setValue(response.getData().getWorkPeriodEndTime1());
                                dieselSocTimeValue.startSoc.setValue(response.getData().getWorkTime1StartSoc());
                                dieselSocTimeValue.endSoc.setValue(response.getData().getWorkTime1ExitSoc());
                            }
                            if (Utils.isBitOne(workTime, 1)) {
                                DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                                dieselSocTimeValue.startTime.setValue(response.getData().getWorkPeriodStartTime2());
                                dieselSocTimeValue.endTime.setValue(response.getData().getWorkPeriodEndTime2());
                                dieselSocTimeValue.startSoc.setValue(response.getData().getWorkTime2StartSoc());
                                dieselSocTimeValue.endSoc.setValue(response.getData().getWorkTime2ExitSoc());
                            }
                            if (Utils.isBitOne(workTime, 2)) {
                                DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                                dieselSocTimeValue.startTime.setValue(response.getData().getWorkPeriodStartTime3());
                                dieselSocTimeValue.endTime.setValue(response.getData().getWorkPeriodEndTime3());
                                dieselSocTimeValue.startSoc.setValue(response.getData().getWorkTime3StartSoc());
                                dieselSocTimeValue.endSoc.setValue(response.getData().getWorkTime3ExitSoc());
                            }
                            if (Utils.isBitOne(workTime, 3)) {
                                DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                                dieselSocTimeValue.startTime.setValue(response.getData().getWorkPeriodStartTime4());
                                dieselSocTimeValue.endTime.setValue(response.getData().getWorkPeriodEndTime4());
                                dieselSocTimeValue.startSoc.setValue(response.getData().getWorkTime4StartSoc());
                                dieselSocTimeValue.endSoc.setValue(response.getData().getWorkTime4ExitSoc());
                            }
                            dataModel.startSignal.setValue(response.getData().getGenStartSignal());
                            dataModel.pulseTime.setValue(response.getData().getGenPulseTime());
                            // Called once, after every field and the rebuilt period list are set.
                            refreshData();

                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        // Reached for network errors and for exceptions in either request,
                        // including the wiring mode step.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });

            return;
        } else {
            loadingDialogState.showLoadingDialog();
            // The success callback ignores its argument; setData reads the configuration from
            // EmsDataManager's stored EmsConfigBean instead.
            EmsCmdManager.getParamConfig(context, byte33 -> {
                loadingDialogState.hideLoadingDialog();
                setData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }

    }

    /**
     * Maps the locally read configuration onto dataModel and converts it to the same string and
     * int forms the cloud path produces. The meter and genControl blocks are checked
     * independently. With no genControl, only wiringMode may change, and refreshData still runs.
     */
    private void setData() {
        EmsConfigBean settingBean = EmsDataManager.getInstance().getEmsConfigBean();

        if (settingBean != null && settingBean.getParam() != null && settingBean.getParam().getMeter() != null) {
            // The meter type arrives as a string and is parsed to an int so saveInfo can set a bit
            // on it. Text that is not an integer would throw here.
            dataModel.wiringMode = Integer.parseInt(settingBean.getParam().getMeter().getType());
        }
        if (settingBean != null && settingBean.getParam() != null && settingBean.getParam().getGenControl() != null) {
            dataModel.portValue.setValue(settingBean.getParam().getGenControl().getType());
            dataModel.ratedPower.setValue(String.valueOf(settingBean.getParam().getGenControl().getPowerRated()));
            dataModel.startTime.setValue(String.valueOf(settingBean.getParam().getGenControl().getPreheatTime()));
            dataModel.closeTime.setValue(String.valueOf(settingBean.getParam().getGenControl().getCoolingTime()));
            dataModel.startSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getStartBatSOC()));
            dataModel.exitSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getExitBatSOC()));
            dataModel.startSignal.setValue(String.valueOf(settingBean.getParam().getGenControl().getStartSignal()));
            // The local boolean becomes 1 or 0 to match the integer form the cloud response gives.
            dataModel.chargeBatteryEnableValue.setValue(settingBean.getParam().getGenControl().isBatChargeEnable() ? 1 : 0);
            dataModel.chargeBatteryPower.setValue(String.valueOf(settingBean.getParam().getGenControl().getBatChargePower()));
            // Same slot-to-list rule as the cloud path: the list is cleared, and each set bit from
            // 0 to 3 appends that slot's times and SOCs in slot order.
            int workTime = settingBean.getParam().getGenControl().getWorkTimeMask();
            dataModel.dieselSocTimeValueList.clear();

            if (Utils.isBitOne(workTime, 0)) {
                DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                dieselSocTimeValue.startTime.setValue(settingBean.getParam().getGenControl().getWorkTimeStart1());
                dieselSocTimeValue.endTime.setValue(settingBean.getParam().getGenControl().getWorkTimeEnd1());
                dieselSocTimeValue.startSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getWorkTime1StartSoc()));
                dieselSocTimeValue.endSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getWorkTime1ExitSoc()));
            }
            if (Utils.isBitOne(workTime, 1)) {
                DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                dieselSocTimeValue.startTime.setValue(settingBean.getParam().getGenControl().getWorkTimeStart2());
                dieselSocTimeValue.endTime.setValue(settingBean.getParam().getGenControl().getWorkTimeEnd2());
                dieselSocTimeValue.startSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getWorkTime2StartSoc()));
                dieselSocTimeValue.endSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getWorkTime2ExitSoc()));
            }
            if (Utils.isBitOne(workTime, 2)) {
                DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                dieselSocTimeValue.startTime.setValue(settingBean.getParam().getGenControl().getWorkTimeStart3());
                dieselSocTimeValue.endTime.setValue(settingBean.getParam().getGenControl().getWorkTimeEnd3());
                dieselSocTimeValue.startSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getWorkTime3StartSoc()));
                dieselSocTimeValue.endSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getWorkTime3ExitSoc()));
            }
            if (Utils.isBitOne(workTime, 3)) {
                DieselSocTimeValue dieselSocTimeValue = dataModel.addDieselSocTimeValue();
                dieselSocTimeValue.startTime.setValue(settingBean.getParam().getGenControl().getWorkTimeStart4());
                dieselSocTimeValue.endTime.setValue(settingBean.getParam().getGenControl().getWorkTimeEnd4());
                dieselSocTimeValue.startSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getWorkTime4StartSoc()));
                dieselSocTimeValue.endSoc.setValue(String.valueOf(settingBean.getParam().getGenControl().getWorkTime4ExitSoc()));
            }

            dataModel.maintenanceStartTime.setValue(settingBean.getParam().getGenControl().getMaintainStartTime());
            dataModel.maintenanceEndTime.setValue(settingBean.getParam().getGenControl().getMaintainEndTime());
            // The maintenance flag is stored as "1" or "0", the same string form the cloud path
            // reads.
            dataModel.maintenance.setValue(settingBean.getParam().getGenControl().isMaintainEnable() ? "1" : "0");
            dataModel.maintenanceFreq.setValue(String.valueOf(settingBean.getParam().getGenControl().getMaintainPeriod()));
            dataModel.startWaitingTime.setValue(String.valueOf(settingBean.getParam().getGenControl().getStartWaitTime()));

            // The pulse time is shown as hex text; for example, 26 becomes "1a". saveInfo reverses
            // this by parsing pulseTime.getSendValue() with radix 16.
            dataModel.pulseTime.setHexValue(Integer.toHexString(settingBean.getParam().getGenControl().getPulseTime()));
            // Mode 2 alone turns manual enable on. Modes 1 and 2 both give workMode "1", and any
            // other mode gives "0". So mode 0 gives "0" with manual off, mode 1 gives "1" with
            // manual off, and mode 2 gives "1" with manual on.
            dataModel.manualModeEnableValue.setValue(2 == settingBean.getParam().getGenControl().getMode() ? 1 : 0);
            if (1 == settingBean.getParam().getGenControl().getMode() || 2 == settingBean.getParam().getGenControl().getMode()) {
                dataModel.workMode.setValue("1");
            } else {
                dataModel.workMode.setValue("0");
            }
        }
        refreshData();

    }

    /**
     * Sends genCleanErr = "1" over the HTTP API using the cloud serial, without checking
     * isFromNet. On failure it hides the dialog and shows no message.
     */
    public void clearError() {

        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("emsSn", EmsDataManager.getInstance().getCloudEmsSn());
        stringMap.put("genCleanErr", "1");
        JsonHttpClient.getInstance()
                .getRemoteApiService().writeDieselGenerator(stringMap)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                });
    }

    /**
     * The local counterpart of clearError. It sets the clearError field to "1" before wrapping it,
     * so the single SendDataBean carries that value with the local EMS serial, and it returns the
     * list for the caller to send.
     */
    public List<SendDataBean> getClearError() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        dataModel.clearError.setValue("1");
        SendDataBean sendDataBean = SendDataBean.emsWriteDataId("clear_error",
                DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(),
                        dataModel.clearError));
        sendDataBeanList.add(sendDataBean);
        return sendDataBeanList;
    }


    /**
     * Runs the local clear-fault command. Both callbacks hide the dialog, so it never stays open
     * after a reply.
     */
    public void clearFault(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.clearFault(context, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_success);
        }, () -> {
            ToastUtils.showShort(R.string.local_set_failed);
            loadingDialogState.hideLoadingDialog();
        });
    }

    /**
     * Checks run only when the generator is enabled and in auto mode. Each period, and also the
     * global pair, must have exit SOC minus start SOC of at least 5. For example, 20 and 24 is
     * rejected because the gap is 4, while 20 and 25 passes. checkTimeCorrect then runs last.
     */
    @Override
    public boolean exCheckData() {
        // An exception in any step, such as SOC text that does not parse as a number, is caught
        // and ignored. The remaining checks are skipped, and the result comes from
        // super.exCheckData alone.
        try {
            if (dataModel.isEnable() && dataModel.isAutoMode()) {
                for (DieselSocTimeValue dieselSocTimeValue : dataModel.dieselSocTimeValueList) {
                    if (Double.parseDouble(dieselSocTimeValue.endSoc.getValue()) - Double.parseDouble(dieselSocTimeValue.startSoc.getValue()) < 5) {
                        // The message is built from the two fields' display names, for example
                        // "<end name> - <start name> >=5".
                        ToastUtils.showShort(dieselSocTimeValue.endSoc.name + " - " + dieselSocTimeValue.startSoc.name + " >=5");
                        return false;
                    }
                }

                if (Double.parseDouble(dataModel.exitSoc.getValue()) - Double.parseDouble(dataModel.startSoc.getValue()) < 5) {
                    ToastUtils.showShort(dataModel.exitSoc.name + " - " + dataModel.startSoc.name + " >=5");
                    return false;
                }
                if (!checkTimeCorrect()) return false;
            }
        } catch (Exception e) {
            //donothing
        }

        return super.exCheckData();
    }


    /**
     * Runs two passes over the period list. First, each period's start must be strictly earlier
     * than its end, comparing the hour and then the minute, so 08:30-08:30 and 22:00-02:00 are
     * both rejected and no period may cross midnight. Second, no two periods may overlap. The
     * method returns true only when both passes find nothing.
     */
    public boolean checkTimeCorrect() {
        for (DieselSocTimeValue weekStatusValue : dataModel.dieselSocTimeValueList) {
            if (weekStatusValue.startTime.getHour() > weekStatusValue.endTime.getHour()) {
                ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                return false;
            } else if (weekStatusValue.startTime.getHour() == weekStatusValue.endTime.getHour()) {
                if (weekStatusValue.startTime.getMin() >= weekStatusValue.endTime.getMin()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
            }

        }

        // Locale.US keeps "HH:mm" parsing the same whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);

        // 验证各时间段之间不重叠
        for (int i = 0; i < dataModel.dieselSocTimeValueList.size(); i++) {
            // Visits every ordered pair, so each pair of periods is checked twice (i,j and j,i).
            // That matters only if Utils.isOverlapping is not symmetric.
            for (int j = 0; j < dataModel.dieselSocTimeValueList.size(); j++) {
                if (i != j) {  // 不与自己比较
                    DieselSocTimeValue a = dataModel.dieselSocTimeValueList.get(i);
                    DieselSocTimeValue b = dataModel.dieselSocTimeValueList.get(j);

                    // All four times go through the same getDate call with the same offset
                    // arguments, so any shift applies equally and does not change how the periods
                    // compare.
                    Date startA = TimeUtils.getDate(a.startTime.getValue(), sdf, 1, 60000);
                    Date endA = TimeUtils.getDate(a.endTime.getValue(), sdf, 1, 60000);
                    Date startB = TimeUtils.getDate(b.startTime.getValue(), sdf, 1, 60000);
                    Date endB = TimeUtils.getDate(b.endTime.getValue(), sdf, 1, 60000);

                    if (Utils.isOverlapping(startA, endA, startB, endB)) {
                        ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);  // "时间段重叠"提示
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Writes the edited settings over the channel isFromNet selects. The cloud path sends a flat
     * key/value map, and the local path builds a partial EmsParamBean holding genControl and, for
     * port 2, a meter entry.
     */
    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            Map<String, Object> stringMap = new HashMap<>();
            stringMap.put("emsSn", EmsDataManager.getInstance().getCloudEmsSn());
            // Values go into the map as dataModel holds them, with no parsing on this path.
            stringMap.put("portConnect", dataModel.portValue.getValue());
            stringMap.put("genStartSignal", dataModel.startSignal.getValue());
            stringMap.put("genPulseTime", dataModel.pulseTime.getValue());
            stringMap.put("startWaitTime", dataModel.startWaitingTime.getValue());
            stringMap.put("powerRated", dataModel.ratedPower.getValue());
            stringMap.put("startBatSOC", dataModel.startSoc.getValue());
            stringMap.put("exitBatSOC", dataModel.exitSoc.getValue());
            stringMap.put("workMode", dataModel.workMode.getValue());
            stringMap.put("preheatTime", dataModel.startTime.getValue());
            stringMap.put("coolingTime", dataModel.closeTime.getValue());
            stringMap.put("batChargeEnable", dataModel.chargeBatteryEnableValue.getValue());
            stringMap.put("batChargePower", dataModel.chargeBatteryPower.getValue());
            // Period keys are added only in auto mode. Outside it, neither the mask nor any slot
            // key is sent.
            if (dataModel.isAutoMode()) {
                int workTime = 0;
                // The mask is rebuilt from the list length by setting bit i for each position i,
                // so three entries give binary 111, which is 7. The mask read by getInfo is not
                // reused here.
                for (int i = 0; i < dataModel.dieselSocTimeValueList.size(); i++) {
                    workTime = Utils.setBitOne(workTime, i);
                }
                stringMap.put("timedWorkSegmentEnable", String.valueOf(workTime));
                for (int i = 0; i < dataModel.dieselSocTimeValueList.size(); i++) {
                    DieselSocTimeValue dieselSocTimeValue = dataModel.dieselSocTimeValueList.get(i);
                    // Keys are numbered by list position plus one, so after a delete the remaining
                    // periods move into lower slot numbers. Slots above the list length get no
                    // keys at all.
                    stringMap.put("workPeriodStartTime" + (i + 1), dieselSocTimeValue.startTime.getValue());
                    stringMap.put("workPeriodEndTime" + (i + 1), dieselSocTimeValue.endTime.getValue());
                    stringMap.put("workTime" + (i + 1) + "StartSoc", dieselSocTimeValue.startSoc.getValue());
                    stringMap.put("workTime" + (i + 1) + "ExitSoc", dieselSocTimeValue.endSoc.getValue());

                }
            }

            stringMap.put("maintainEnable", dataModel.maintenance.getValue());
            stringMap.put("maintainStartTime", dataModel.maintenanceStartTime.getValue());
            stringMap.put("maintainEndTime", dataModel.maintenanceEndTime.getValue());
            stringMap.put("maintainPeriod", dataModel.maintenanceFreq.getValue());

            // handSwitch carries the manual enable value as its integer; the local path turns it
            // into mode 2 or 1 instead.
            stringMap.put("handSwitch", dataModel.manualModeEnableValue.getValue());
            JsonHttpClient.getInstance()
                    .getRemoteApiService()
                    .writeDieselGenerator(stringMap)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // A new, nearly empty EmsParamBean is sent, holding genControl and, only for port 2, a
            // meter entry.
            EmsParamBean emsParamBean = new EmsParamBean();
            EmsParamBean.GenControlBean genControlBean = new EmsParamBean.GenControlBean();
            emsParamBean.setGenControl(genControlBean);

            // From here each numeric field is parsed with Integer.parseInt, so ratedPower, the
            // SOCs, times, maintenance period, start signal and start wait must hold integer text,
            // and pulse time must hold hex text.
            genControlBean.setType(dataModel.portValue.getValue());
            // This mode is set from workMode first. The manual-mode block below overwrites it with
            // 2 or 1 when isManualMode is true.
            genControlBean.setMode(Integer.parseInt(dataModel.workMode.getValue()));
            genControlBean.setPowerRated(Integer.parseInt(dataModel.ratedPower.getValue()));
            genControlBean.setStartBatSOC(Integer.parseInt(dataModel.startSoc.getValue()));
            genControlBean.setExitBatSOC(Integer.parseInt(dataModel.exitSoc.getValue()));
            genControlBean.setCoolingTime(Integer.parseInt(dataModel.closeTime.getValue()));
            genControlBean.setPreheatTime(Integer.parseInt(dataModel.startTime.getValue()));
            genControlBean.setBatChargeEnable(dataModel.chargeBatteryEnable.isEnable());
            genControlBean.setBatChargePower(Integer.parseInt(dataModel.chargeBatteryPower.getValue()));

            if (dataModel.isAutoMode()) {
                int workTime = 0;
                // Each list position i sets bit i and fills slot i+1. Only positions 0 to 3 have
                // slot fields, matching the four slots getInfo can read.
                for (int i = 0; i < dataModel.dieselSocTimeValueList.size(); i++) {
                    workTime = Utils.setBitOne(workTime, i);
                    if (i == 0) {
                        genControlBean.setWorkTime1StartSoc(Integer.parseInt(dataModel.dieselSocTimeValueList.get(i).startSoc.getValue()));
                        genControlBean.setWorkTime1ExitSoc(Integer.parseInt(dataModel.dieselSocTimeValueList.get(i).endSoc.getValue()));
                        genControlBean.setWorkTimeStart1(dataModel.dieselSocTimeValueList.get(i).startTime.getValue());
                        genControlBean.setWorkTimeEnd1(dataModel.dieselSocTimeValueList.get(i).endTime.getValue());
                    } else if (i == 1) {
                        genControlBean.setWorkTime2StartSoc(Integer.parseInt(dataModel.dieselSocTimeValueList.get(i).startSoc.getValue()));
                        genControlBean.setWorkTime2ExitSoc(Integer.parseInt(dataModel.dieselSocTimeValueList.get(i).endSoc.getValue()));
                        genControlBean.setWorkTimeStart2(dataModel.dieselSocTimeValueList.get(i).startTime.getValue());
                        genControlBean.setWorkTimeEnd2(dataModel.dieselSocTimeValueList.get(i).endTime.getValue());
                    } else if (i == 2) {
                        genControlBean.setWorkTime3StartSoc(Integer.parseInt(dataModel.dieselSocTimeValueList.get(i).startSoc.getValue()));
                        genControlBean.setWorkTime3ExitSoc(Integer.parseInt(dataModel.dieselSocTimeValueList.get(i).endSoc.getValue()));
                        genControlBean.setWorkTimeStart3(dataModel.dieselSocTimeValueList.get(i).startTime.getValue());
                        genControlBean.setWorkTimeEnd3(dataModel.dieselSocTimeValueList.get(i).endTime.getValue());
                    } else if (i == 3) {
                        genControlBean.setWorkTime4StartSoc(Integer.parseInt(dataModel.dieselSocTimeValueList.get(i).startSoc.getValue()));
                        genControlBean.setWorkTime4ExitSoc(Integer.parseInt(dataModel.dieselSocTimeValueList.get(i).endSoc.getValue()));
                        genControlBean.setWorkTimeStart4(dataModel.dieselSocTimeValueList.get(i).startTime.getValue());
                        genControlBean.setWorkTimeEnd4(dataModel.dieselSocTimeValueList.get(i).endTime.getValue());
                    }
                }
                genControlBean.setWorkTimeMask(workTime);
            }

            genControlBean.setMaintainEnable(dataModel.isMaintenanceEnable());
            genControlBean.setMaintainStartTime(dataModel.maintenanceStartTime.getValue());
            genControlBean.setMaintainEndTime(dataModel.maintenanceEndTime.getValue());
            genControlBean.setMaintainPeriod(Integer.parseInt(dataModel.maintenanceFreq.getValue()));

            genControlBean.setStartSignal(Integer.parseInt(dataModel.startSignal.getValue()));
            // Reverses setData's hex conversion, so "1a" is sent as 26.
            genControlBean.setPulseTime(Integer.parseInt(dataModel.pulseTime.getSendValue(), 16));
            // Manual mode is encoded in mode itself: 2 when manual is enabled and 1 when it is
            // not, which matches setData's reading.
            if (dataModel.isManualMode()) {
                if (dataModel.manualModeEnable.isEnable()) {
                    genControlBean.setMode(2);
                } else {
                    genControlBean.setMode(1);
                }
            }

            genControlBean.setStartWaitTime(Integer.parseInt(dataModel.startWaitingTime.getValue()));


            // Port 2 also writes the meter type: the stored wiringMode with bit 20 set. For
            // example, 3 becomes 3 + 1048576 = 1048579. The value depends on wiringMode having
            // been loaded by getInfo first.
            if (dataModel.isAcPort2()) {
                int wiringMode = Utils.setBitOne(dataModel.wiringMode, 20);
                EmsParamBean.MeterBean meterBean = new EmsParamBean.MeterBean();
                meterBean.setType(String.valueOf(wiringMode));
                emsParamBean.setMeter(meterBean);
            }

            loadingDialogState.showLoadingDialog();
            // Sends the partial config. Both callbacks hide the dialog before showing the success
            // or failure message.
            EmsCmdManager.setSafetyType(context, new EmsConfigBean(emsParamBean), () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });

        }
    }

    /**
     * Appends one empty period through the model and redraws. This method does not limit the list
     * to the four slots that saveInfo can fill.
     */
    public void addDieselSocTime() {
        dataModel.addDieselSocTimeValue();
        refreshData();
    }

    /**
     * Removes by list position, so later periods shift down and take lower slot numbers at the
     * next save. An index outside the list makes remove throw IndexOutOfBoundsException.
     */
    public void deleteDieselSocTime(int index) {
        dataModel.dieselSocTimeValueList.remove(index);
        refreshData();
    }
}
