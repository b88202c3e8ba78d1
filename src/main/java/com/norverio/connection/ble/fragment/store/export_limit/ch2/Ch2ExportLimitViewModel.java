/*
 * Loads and saves a device's export (anti-reflux) limit settings along two routes that share one
 * dataModel: an HTTP API through getDataFromNet and saveDataToNet, and BLE register commands
 * through getReadCmd, getExReadCmd, parseReadData and getWriteCmd. On the BLE route the
 * feature-flag read comes first; its reply, handled in getExReadCmd, sets
 * isSupportTimeOfUseExportLimit and queues the extra reads for the time-of-use table.
 * parseReadData decodes each reply by its function key into the model and calls refreshData.
 * getWriteCmd encodes the same fields back, including a fixed table of TIME_COUNT_TOTAL slots
 * split across two commands. exCheckData validates the time-of-use entries before deferring to the
 * base check.
 */
package com.norverio.connection.ble.fragment.store.export_limit.ch2;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.fragment.store.export_limit.time_of_use.TimeOfUseModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.net.response.GetDeviceAntiControlResponse;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.StringUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Ch2ExportLimitViewModel extends BaseSendViewModel<Ch2ExportLimitModel> {

    /**
     * Sends the serial number with needDayAntiReflux set to 1. The request runs on the io
     * scheduler, the loading state is shown on subscribe, and the reply is handled on the main
     * thread.
     */
    public void getDataFromNet(String sn) {
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("needDayAntiReflux", 1);
        JsonHttpClient.getInstance().getRemoteApiService().getDeviceAntiControl(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // A reply counts as success only when the error code is "0" and data is
                    // present; otherwise the server message is shown if it has one, and nothing is
                    // shown if it does not.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // Both the enable switch and the mode come from dayAntiRefluxMode, so a
                        // mode of 0 also drives the enabled state through setSelfUseAntiEnable.
                        dataModel.setSelfUseAntiEnable(String.valueOf(response.getData().getDayAntiRefluxMode()));
                        dataModel.selfUseAntiMode.setValue(String.valueOf(response.getData().getDayAntiRefluxMode()));
                        dataModel.selfUseAntiPowerLimit.setValue(response.getData().getDayAntiRefluxValue());
                        dataModel.selfUseUnbalanceEnable.setEnable(response.getData().getOnGridBalance() == 1);
                        // The rated power becomes the upper bound both for the self-use limit and
                        // for the time-of-use entries.
                        dataModel.powerMax = response.getData().getRatePower();

                        dataModel.isSupportTimeOfUseExportLimit = response.getData().getSupportTimeAntiReflux() == 1;
                        dataModel.selfUseAntiTimeShavingEnable.setEnable(response.getData().getAntiEnable() == 1);
                        dataModel.timeShavingExportLimitValue.powerMax = response.getData().getRatePower();
                        // The list is cleared before it is refilled so that repeated loads do not
                        // duplicate entries.
                        dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.clear();

                        for (GetDeviceAntiControlResponse.ListDeviceControlBean listDeviceControlBean : response.getData().getListDeviceControl()) {
                            // Only entries whose control mode equals MODE_POWER_W become beans;
                            // entries with any other mode are dropped.
                            if (listDeviceControlBean.getCrtlMode() == TimeOfUseModel.ExportLimitTimeBean.MODE_POWER_W) {
                                TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitValue.createExportLimitTimeBean();
                                exportLimitTimeBean.setPriority(listDeviceControlBean.getPriority());
                                exportLimitTimeBean.parseStartTime(listDeviceControlBean.getStartTime());
                                exportLimitTimeBean.parseEndTime(listDeviceControlBean.getEndTime());
                                // The integer is turned into hex so ctrlValue gets the same hex
                                // form as the BLE path, e.g. 1000 becomes "3e8".
                                exportLimitTimeBean.ctrlValue.setHexValue(Integer.toHexString(listDeviceControlBean.getCrtValue()));
                                dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.add(exportLimitTimeBean);
                            }
                        }
                        refreshData();
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    lceState.showError();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Builds request parameters from the current model, mirroring the fields that getDataFromNet
     * reads.
     */
    public void saveDataToNet(String sn) {
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        // When disabled, the mode is sent as "0" and no power value goes with it. When enabled,
        // the value is sent only in power mode.
        if (dataModel.selfUseAntiEnable.isEnable()) {
            params.put("dayAntiRefluxMode", dataModel.selfUseAntiMode.getValue());
            if (dataModel.isSelfUseAntiPowerMode()) {
                params.put("dayAntiRefluxValue", dataModel.selfUseAntiPowerLimit.getValue());
            }
        } else {
            params.put("dayAntiRefluxMode", "0");
        }
        params.put("onGridBalance", dataModel.selfUseUnbalanceEnable.isEnable() ? 1 :0 );

        // The time-of-use fields are sent only when the support flag was set, either by
        // getDataFromNet or by getExReadCmd on the BLE route.
        if (dataModel.isSupportTimeOfUseExportLimit) {
            params.put("antiEnable", dataModel.selfUseAntiTimeShavingEnable.isEnable() ? 1 :0 );

            // The entry list is serialized to JSON only while time-of-use limiting is enabled;
            // when disabled, only antiEnable=0 is sent.
            if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                List<GetDeviceAntiControlResponse.ListDeviceControlBean> list = new ArrayList<>();
                for (int i = 0; i < dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.size(); i++) {
                    TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.get(i);
                    GetDeviceAntiControlResponse.ListDeviceControlBean listDeviceControlBean = new GetDeviceAntiControlResponse.ListDeviceControlBean();
                    listDeviceControlBean.setCrtlMode(exportLimitTimeBean.getCtrlMode());
                    listDeviceControlBean.setPriority(exportLimitTimeBean.getPriority());
                    // Times are held as long seconds and narrowed to int for the request bean.
                    listDeviceControlBean.setStartTime((int) exportLimitTimeBean.getStartTimeSec());
                    listDeviceControlBean.setEndTime((int) exportLimitTimeBean.getEndTimeSec());
                    // Reverses the hex conversion in getDataFromNet: a send value of "3E8" parses
                    // in base 16 to 1000.
                    listDeviceControlBean.setCrtValue(Integer.parseInt(exportLimitTimeBean.ctrlValue.getSendValue(), 16));
                    list.add(listDeviceControlBean);
                }
                params.put("listDeviceControlStr", GsonUtils.toJson(list));
            }
        }

        JsonHttpClient.getInstance().getRemoteApiService().setDeviceAntiControl(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    lceState.showError();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> readList = new ArrayList<>();
        readList.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        readList.add(new SendDataBean(BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO, BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO));
        readList.add(new SendDataBean("0103365A0001", "0103365A0001"));
        readList.add(new SendDataBean("0103365C0001", "0103365C0001"));
        return readList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(Ch2ExportLimitModel model) {
        List<SendDataBean> writeList = new ArrayList<>();
        writeList.add(new SendDataBean(BleStoreParam.STORE_SET_GRID_UNBALANCE_INFO, BleStoreParam.STORE_SET_GRID_UNBALANCE_INFO + dataModel.selfUseUnbalanceValue.getSendValue()));
        if (dataModel.selfUseAntiEnable.isEnable()) {
            writeList.add(new SendDataBean("0110365C000102", "0110365C000102" + dataModel.selfUseAntiModeValue.getSendValue()));
            if (dataModel.isSelfUseAntiPowerMode()) {
                writeList.add(new SendDataBean("0110365A000102", "0110365A000102" + dataModel.selfUseAntiPowerLimit.getSendPercent()));
            }
        } else {
            writeList.add(new SendDataBean("0110365C000102", "0110365C000102" + LocalUtils.tenTo16("0")));
        }

        if (dataModel.isSupportTimeOfUseExportLimit) {
            // The function key is the literal "STORE_SET_EX_FEATURE_PARAM", while the command body
            // comes from the BleStoreParam constant plus the extended-feature control value.
            writeList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + dataModel.selfUseAntiTimeShavingControlValue.getSendValue()));

            if (dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
                StringBuilder builder = new StringBuilder();
                // Each entry is encoded in the slot layout that parseReadData reads back: 8 hex
                // chars for start, 8 for end, then priority, control mode and the control value.
                for (int i = 0; i < dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.size(); i++) {
                    TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.get(i);
                    // Seconds are left-padded to 8 hex chars, e.g. 3600 gives "e10", which becomes
                    // "00000e10".
                    String startTime = StringUtils.prefixLength(Long.toHexString(exportLimitTimeBean.getStartTimeSec()), 8, "0");
                    String endTime = StringUtils.prefixLength(Long.toHexString(exportLimitTimeBean.getEndTimeSec()), 8, "0");
                    builder.append(startTime.substring(0, 4));
                    builder.append(startTime.substring(4));
                    builder.append(endTime.substring(0, 4));
                    builder.append(endTime.substring(4));
                    builder.append(LocalUtils.tenTo16(exportLimitTimeBean.getPriority()));
                    builder.append(LocalUtils.tenTo16(exportLimitTimeBean.getCtrlMode()));
                    builder.append(exportLimitTimeBean.ctrlValue.getSendValue());
                }
                // Pad the remaining of the 24 slots with zero registers
                for (int i = dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.size(); i < TimeOfUseModel.TIME_COUNT_TOTAL; i++) {
                    for (int j = 0; j < 8; j++) {
                        builder.append(LocalUtils.tenTo16(0));
                    }
                }
                // The hex string is cut at its midpoint into two commands. With 24 equal-width
                // slots, each command carries 12 slots, which matches the 12 slots parseReadData
                // reads from each reply.
                writeList.add(new SendDataBean(BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1, BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1 + builder.toString().substring(0, builder.length() / 2)));
                writeList.add(new SendDataBean(BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2, BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2 + builder.toString().substring(builder.length() / 2)));
            }
        }

        return writeList;
    }

    @Override
    protected boolean exCheckData() {
        if (dataModel.isSupportTimeOfUseExportLimit && dataModel.selfUseAntiTimeShavingEnable.isEnable()) {
            if (dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.isEmpty()) {
                ToastUtils.showShort(R.string.local_add_setting);
                return false;
            }
            for (int i = 0; i < dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.size(); i++) {
                TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.get(i);
                int position = i + 1;
                // The repeat type must map to a named entry in the repeat-type list, and the date
                // string must not be empty.
                if (TextUtils.isEmpty(ValueBean.getSelectValue(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(), exportLimitTimeBean.getRepeatType()).getName())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_repeat, position));
                    return false;
                }
                if (TextUtils.isEmpty(exportLimitTimeBean.getDateString())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_date, position));
                    return false;
                }
                // Start must be strictly before end: hours are compared first, then minutes when
                // the hours match. So 08:30–08:30 is rejected and 08:30–08:45 passes.
                if (exportLimitTimeBean.getStartHour() > exportLimitTimeBean.getEndHour()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }
                if (exportLimitTimeBean.getStartHour() == exportLimitTimeBean.getEndHour() && exportLimitTimeBean.getStartMin() >= exportLimitTimeBean.getEndMin()) {
                    ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                    return false;
                }

                // A one-time entry is rejected if the current time is already later than its start
                // or its end.
                if (exportLimitTimeBean.isOnlyOnce()) {
                    if (exportLimitTimeBean.getCurTimeSec() > exportLimitTimeBean.getStartTimeSec() || exportLimitTimeBean.getCurTimeSec() > exportLimitTimeBean.getEndTimeSec()) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_time_later_than_today, position));
                        return false;
                    }
                }

                // The power value must be present and lie within [min, max] inclusive, compared as
                // doubles. For example, 5000 with a min of 0 and a max of 6000 passes.
                if (TextUtils.isEmpty(exportLimitTimeBean.ctrlValue.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_set_power, position));
                    return false;
                }
                if (Double.parseDouble(exportLimitTimeBean.ctrlValue.getValue()) > Double.parseDouble(exportLimitTimeBean.ctrlValue.getMax()) || Double.parseDouble(exportLimitTimeBean.ctrlValue.getValue()) < Double.parseDouble(exportLimitTimeBean.ctrlValue.getMin())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_power_limit, position));
                    return false;
                }

            }
        }

        // Defers to the base check once every entry passes.
        return super.exCheckData();
    }

    @Override
    protected void parseReadData(ReceiveDataBean data) {
        if ("0103365C0001".equals(data.getFunKey())) {
            parasStringData(data.getData().substring(6), dataModel.selfUseAntiModeValue);
            dataModel.setSelfUseAntiEnable(String.valueOf(dataModel.selfUseAntiModeValue.getValue()));
            refreshData();
        } else if (BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO.equals(data.getFunKey())) {
            parasStringData(data.getData().substring(6), dataModel.selfUseUnbalanceValue);
            refreshData();
        } else if ("0103365A0001".equals(data.getFunKey())) {
            parasStringData(data.getData().substring(6), dataModel.selfUseAntiPowerLimit);
            refreshData();
        }

        // A separate chain from the one above. Its key for the extended feature is the literal
        // that getExReadCmd assigns.
        if ("STORE_GET_EX_FEATURE_PARAM".equals(data.getFunKey())) {
            parasStringData(data.getData().substring(6), dataModel.selfUseAntiTimeShavingControlValue);
            refreshData();
        } else if (BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1.equals(data.getFunKey()) || BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2.equals(data.getFunKey())) {
            if (BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1.equals(data.getFunKey())) {
                // Only the first half clears the list and the second half appends to it, so the
                // first-half reply must be handled before the second; getExReadCmd queues them in
                // that order.
                dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.clear();
            }
            // Each response carries 12 slots of 32 hex chars; a slot is in use when its control mode is 1
            for (int i = 0; i < 12; i++) {
                // Slot i occupies characters i*32+6 to i*32+38. The control mode is at offset
                // +26..+30, so for i=1 it is characters 58..62.
                int ctrlMode = Integer.parseInt(data.getData().substring(i * 32 + 26, i * 32 + 30), 16);
                if (ctrlMode == TimeOfUseModel.ExportLimitTimeBean.MODE_POWER_W) {
                    TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.timeShavingExportLimitValue.createExportLimitTimeBean();
                    // Within a slot, the priority is at +22..+26, the start at +6..+14, the end at
                    // +14..+22 and the control value at +30..+38; for i=0 the start is characters
                    // 6..14.
                    exportLimitTimeBean.setPriority(Integer.parseInt(data.getData().substring(i * 32 + 22, i * 32 + 26), 16));
                    exportLimitTimeBean.parseStartTime(Long.parseLong(data.getData().substring(i * 32 + 6, i * 32 + 14), 16));
                    exportLimitTimeBean.parseEndTime(Long.parseLong(data.getData().substring(i * 32 + 14, i * 32 + 22), 16));
                    exportLimitTimeBean.ctrlValue.setHexValue(data.getData().substring(i * 32 + 30, i * 32 + 38));
                    dataModel.timeShavingExportLimitValue.exportLimitTimeBeanList.add(exportLimitTimeBean);
                }
            }
            refreshData();
        }
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean data) {
        if (data.getFunKey().equals(BleStoreParam.getFunFlag4())) {
            dataModel.isSupportTimeOfUseExportLimit = StoreFunFlagUtils.isSupportTimeOfUseExportLimit(Integer.parseInt(data.getData().substring(6, 10), 16));

            // When supported, the extended-feature read and both halves of the time-of-use table
            // are queued, in that order. Otherwise, or for any other reply, the result comes from
            // the base class.
            if (dataModel.isSupportTimeOfUseExportLimit) {
                List<SendDataBean> readList = new ArrayList<>();
                readList.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
                readList.add(new SendDataBean(BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1));
                readList.add(new SendDataBean(BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2));
                return readList;
            }
        }
        return super.getExReadCmd(data);
    }
}
