/*
 * Loads, checks and writes time-of-use export limit settings, either through a remote HTTP API or
 * as device commands handled by BaseSendViewModel. The flag set by initData picks the command
 * path: isFromModule uses AT commands sent on channel "31", address 1, and otherwise isStoreH2 and
 * isR6Store pick the feature-parameter register. Every loader keeps only power-mode entries and
 * inserts each at index 0, so exportLimitTimeBeanList holds them in reverse of the received order.
 * Both writers walk the list backwards to send entries in the original order again. Loaders and
 * list edits end with refreshData.
 */
package com.norverio.connection.ble.fragment.store.export_limit.time_of_use;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.common.param.BleGridParam;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.net.response.GetDeviceAntiControlResponse;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StringUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TimeOfUseViewModel extends BaseSendViewModel<TimeOfUseModel> {

    public void initNetData(boolean isNetSetting) {
        dataModel.isFromNet = isNetSetting;
    }

    /**
     * isFromModule decides the command sets of getReadCmd and getWriteCmd, so it must be set
     * before any read or write is issued.
     */
    public void initData(boolean isOnlyModuleUpdate) {
        dataModel.isFromModule = isOnlyModuleUpdate;
    }

    /**
     * Only a response with error code "0" and non-null data changes the model, replacing the
     * enable flag (antiEnable 1 means on), powerMax and the whole entry list. Any other response
     * leaves the model as it was and only toasts a non-empty error message.
     */
    public void getDataFromNet(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        JsonHttpClient.getInstance().getRemoteApiService().getDeviceAntiControl(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(h2netDataResponse -> {
                    lceState.showContent();
                    if ("0".equals(h2netDataResponse.getError_code()) && (h2netDataResponse.getData() != null)) {
                        dataModel.timeOfUseExportLimitEnable.setEnable(h2netDataResponse.getData().getAntiEnable() == 1);
                        dataModel.powerMax = h2netDataResponse.getData().getRatePower();
                        dataModel.exportLimitTimeBeanList.clear();
                        for (GetDeviceAntiControlResponse.ListDeviceControlBean defineSection : h2netDataResponse.getData().getListDeviceControl()) {
                            // Entries in other control modes are dropped here, so a later save
                            // sends back only the power-limit entries.
                            if (defineSection.getCrtlMode() == TimeOfUseModel.ExportLimitTimeBean.MODE_POWER_W) {
                                TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.createExportLimitTimeBean();
                                exportLimitTimeBean.setPriority(defineSection.getPriority());
                                exportLimitTimeBean.parseStartTime(defineSection.getStartTime());
                                exportLimitTimeBean.parseEndTime(defineSection.getEndTime());
                                // The server value is decimal but ctrlValue holds hex, so it is
                                // converted here and parsed back with radix 16 on save; for
                                // example 500 becomes "1f4".
                                exportLimitTimeBean.ctrlValue.setHexValue(Integer.toHexString(defineSection.getCrtValue()));
                                // Prepending reverses the server order, so the last section
                                // received ends up at index 0.
                                dataModel.exportLimitTimeBeanList.add(0, exportLimitTimeBean);
                            }
                        }
                        refreshData();
                    } else {
                        if (!TextUtils.isEmpty(h2netDataResponse.getError_msg())) {
                            ToastUtils.showShort(h2netDataResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * The enable flag is always sent, but the entry list goes in listDeviceControlStr as a JSON
     * string only while the feature is enabled.
     */
    public void saveDataToNet(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("antiEnable", dataModel.timeOfUseExportLimitEnable.isEnable() ? 1 : 0);
        if (dataModel.timeOfUseExportLimitEnable.isEnable()) {
            List<GetDeviceAntiControlResponse.ListDeviceControlBean> list = new ArrayList<>();
            // Walking from the last index to 0 undoes the prepending done on load, so entries
            // reach the server in the order they were received.
            for (int i = dataModel.exportLimitTimeBeanList.size() - 1; i >= 0; i--) {
                TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.exportLimitTimeBeanList.get(i);
                GetDeviceAntiControlResponse.ListDeviceControlBean deviceControlBean = new GetDeviceAntiControlResponse.ListDeviceControlBean();
                deviceControlBean.setCrtlMode(exportLimitTimeBean.getCtrlMode());
                deviceControlBean.setPriority(exportLimitTimeBean.getPriority());
                deviceControlBean.setStartTime((int) exportLimitTimeBean.getStartTimeSec());
                deviceControlBean.setEndTime((int) exportLimitTimeBean.getEndTimeSec());
                // sendValue is a hex string, so "1f4" is sent as 500.
                deviceControlBean.setCrtValue(Integer.parseInt(exportLimitTimeBean.ctrlValue.getSendValue(), 16));
                list.add(deviceControlBean);
            }
            map.put("listDeviceControlStr", GsonUtils.toJson(list));
        }
        JsonHttpClient.getInstance().getRemoteApiService().setDeviceAntiControl(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(h2netDataResponse -> {
                    lceState.showContent();
                    if ("0".equals(h2netDataResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(h2netDataResponse.getError_msg())) {
                            ToastUtils.showShort(h2netDataResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    @Override
    protected boolean exCheckData() {
        // Entries are checked only while the feature is enabled; when it is disabled only the base
        // class checks run.
        if (dataModel.timeOfUseExportLimitEnable.isEnable()) {
            if (dataModel.exportLimitTimeBeanList.isEmpty()) {
                ToastUtils.showShort(R.string.local_add_setting);
                return false;
            } else {
                for (int i = 0; i < dataModel.exportLimitTimeBeanList.size(); i++) {
                    TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.exportLimitTimeBeanList.get(i);
                    // step is the 1-based entry number shown in the messages, counted from the end
                    // of the list: with 3 entries index 0 gives 3 and index 2 gives 1, matching
                    // the order in which entries are sent.
                    int step = dataModel.exportLimitTimeBeanList.size() - i;
                    if (TextUtils.isEmpty(ValueBean.getSelectValue(TimeOfUseModel.ExportLimitTimeBean.getRepeatTypeList(), exportLimitTimeBean.getRepeatType()).getName())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_repeat, step));
                        return false;
                    }
                    if (TextUtils.isEmpty(exportLimitTimeBean.getDateString())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_select_date, step));
                        return false;
                    }

                    // Start must come before end, comparing hours first and then minutes. A start
                    // of 10:30 with an end of 10:30 fails, and 10:30 to 10:31 passes.
                    if (exportLimitTimeBean.getStartHour() > exportLimitTimeBean.getEndHour()) {
                        ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                        return false;
                    }
                    if (exportLimitTimeBean.getStartHour() == exportLimitTimeBean.getEndHour()
                            && exportLimitTimeBean.getStartMin() >= exportLimitTimeBean.getEndMin()) {
                        ToastUtils.show(R.string.local_start_time_must_earlier_end_time);
                        return false;
                    }
                    // A one-time entry fails if the current time from getCurTimeSec is already
                    // past its start or its end.
                    if (exportLimitTimeBean.isOnlyOnce() && (exportLimitTimeBean.getCurTimeSec() > exportLimitTimeBean.getStartTimeSec()
                            || exportLimitTimeBean.getCurTimeSec() > exportLimitTimeBean.getEndTimeSec())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_time_later_than_today, step));
                        return false;
                    }
                    if (TextUtils.isEmpty(exportLimitTimeBean.ctrlValue.getValue())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_please_set_power, step));
                        return false;
                    }
                    // Both bounds are inclusive and parsed as doubles, so a value, min or max that
                    // is not numeric throws NumberFormatException instead of showing a message.
                    if (Double.parseDouble(exportLimitTimeBean.ctrlValue.getValue()) > Double.parseDouble(exportLimitTimeBean.ctrlValue.getMax())
                            || Double.parseDouble(exportLimitTimeBean.ctrlValue.getValue()) < Double.parseDouble(exportLimitTimeBean.ctrlValue.getMin())) {
                        ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_power_limit, step));
                        return false;
                    }
                }
            }
        }
        // The base class checks run only after every entry has passed.
        return super.exCheckData();
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // The funKeys "get_plant_limit" and GET_MODULE_RATED_POWER route these replies to their
        // branches in parseReadData.
        if (dataModel.isFromModule) {
            sendDataBeans.add(SendDataBean.atCmdBean("get_plant_limit", AtStringCmd.readDefault(BlufiConstants.AT_PLANT_LIMIT)));
            sendDataBeans.add(new SendDataBean(BleStoreParam.GET_MODULE_RATED_POWER, BleStoreParam.GET_MODULE_RATED_POWER));
        } else {
            // All three register variants share the funKey "STORE_GET_EX_FEATURE_PARAM", so one
            // branch of parseReadData decodes each of them.
            if (dataModel.isStoreH2) {
                if (dataModel.isR6Store) {
                    sendDataBeans.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.GET_H2_FUN_MASK_EX));
                } else {
                    sendDataBeans.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
                }
            } else {
                sendDataBeans.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleGridParam.read_FunMaskB));
            }
        }
        // PARAM_1 is queued before PARAM_2 because parseReadData clears the list only on PARAM_1
        // and then lets PARAM_2 add to it.
        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1));
        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2));

        // On the module path every command, the time-of-use reads included, goes to channel "31"
        // at address 1.
        if (dataModel.isFromModule) {
            for (SendDataBean sendDataBean : sendDataBeans) {
                sendDataBean.setChannel("31");
                sendDataBean.setAddress(1);
            }
        }
        return sendDataBeans;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(TimeOfUseModel sendModel) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();

        // controlValue is written through the same branch that read it. The AT command takes
        // getValue as decimal text, while register commands append the hex getSendValue to their
        // prefix.
        if (dataModel.isFromModule) {
            sendDataBeanList.add(SendDataBean.atCmdBean("SET_PLAN_LIMIT", AtStringCmd.writeDefault(BlufiConstants.AT_PLANT_LIMIT, String.valueOf(dataModel.controlValue.getValue()))));
        } else {
            if (dataModel.isStoreH2) {
                if (dataModel.isR6Store) {
                    sendDataBeanList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.SET_H2_FUN_MASK_EX + dataModel.controlValue.getSendValue()));
                } else {
                    sendDataBeanList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + dataModel.controlValue.getSendValue()));
                }
            } else {
                sendDataBeanList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", "01101016000102" + dataModel.controlValue.getSendValue()));
            }
        }
        // The schedule is written only while the feature is enabled, so disabling sends just the
        // control value and leaves the entries stored on the device alone.
        if (dataModel.timeOfUseExportLimitEnable.isEnable()) {

            StringBuilder str = new StringBuilder();
            // Each entry is start seconds and end seconds as 8 zero-padded hex digits each, then
            // priority, mode and value, the same layout parseReadData reads. The backward walk
            // restores the order the device sent.
            for (int i = dataModel.exportLimitTimeBeanList.size() - 1; i >= 0; i--) {
                TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.exportLimitTimeBeanList.get(i);
                String start = StringUtils.prefixLength(Long.toHexString(exportLimitTimeBean.getStartTimeSec()), 8, "0");
                String end = StringUtils.prefixLength(Long.toHexString(exportLimitTimeBean.getEndTimeSec()), 8, "0");
                str.append(start.substring(0, 4));
                str.append(start.substring(4));
                str.append(end.substring(0, 4));
                str.append(end.substring(4));
                str.append(LocalUtils.tenTo16(exportLimitTimeBean.getPriority()));
                str.append(LocalUtils.tenTo16(exportLimitTimeBean.getCtrlMode()));
                str.append(exportLimitTimeBean.ctrlValue.getSendValue());
            }
            // Pad the unused slots up to 24 entries with zeros
            for (int i = dataModel.exportLimitTimeBeanList.size(); i < TimeOfUseModel.TIME_COUNT_TOTAL; i++) {
                for (int j = 0; j < 8; j++) {
                    str.append(LocalUtils.tenTo16(0));
                }
            }
            // The table is split at its midpoint into two halves. The first half goes to PARAM_1
            // and the second to PARAM_2, matching the two read packets of 12 entries each.
            sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1, BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1 + str.toString().substring(0, str.length() / 2)));
            sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2, BleStoreParam.SET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2 + str.toString().substring(str.length() / 2)));
        }

        if (dataModel.isFromModule) {
            // The save command is added after all writes so it runs last, and the loop below also
            // gives it channel "31" and address 1.
            sendDataBeanList.add(SendDataBean.at("0AT+MSAVE", "0AT+MSAVE"));
            for (SendDataBean sendDataBean : sendDataBeanList) {
                sendDataBean.setChannel("31");
                sendDataBean.setAddress(1);
            }
        }
        return sendDataBeanList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Each branch matches a funKey set in getReadCmd.
        if ("get_plant_limit".equals(receiveDataBean.getFunKey())) {
            // The AT reply is decimal text, and a reply that is not an integer throws
            // NumberFormatException.
            dataModel.controlValue.setValue(Integer.parseInt(receiveDataBean.getData()));
            refreshData();
        } else if (BleStoreParam.GET_MODULE_RATED_POWER.equals(receiveDataBean.getFunKey())) {
            // The 8 characters after the 6-character header, index 6 to 13, hold the rated power
            // decoded by Utils.parseStringValueWithMpLong.
            dataModel.powerMax = Utils.parseStringValueWithMpLong(receiveDataBean.getData().substring(6, 14), 0.0F);
            refreshData();
        } else if ("STORE_GET_EX_FEATURE_PARAM".equals(receiveDataBean.getFunKey())) {
            // The 6-character reply header is stripped before parasStringData decodes the rest
            // into controlValue.
            String data = receiveDataBean.getData().substring(6);
            parasStringData(data, dataModel.controlValue);
            refreshData();
        } else if (BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1.equals(receiveDataBean.getFunKey())
                || BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_2.equals(receiveDataBean.getFunKey())) {
            // Only the first packet clears the list, so the second packet's entries are added on
            // top of the first packet's entries.
            if (BleStoreParam.GET_TIME_OF_USE_EXPORT_LIMIT_PARAM_1.equals(receiveDataBean.getFunKey())) {
                dataModel.exportLimitTimeBeanList.clear();
            }
            // Each packet carries 12 entries of 32 hex chars each
            for (int k = 0; k < 12; k++) {
                // Entry k starts at 32k+6, after the header. Start is at +0..+7, end at +8..+15,
                // priority at +16..+19, mode at +20..+23 and value at +24..+31, so for k=1 the
                // mode is in characters 58 to 61.
                int ctrlMode = Integer.parseInt(receiveDataBean.getData().substring(32 * k + 26, 32 * k + 30), 16);
                // Slots whose mode is not MODE_POWER_W are skipped, so entries in other modes
                // never reach the list.
                if (ctrlMode == TimeOfUseModel.ExportLimitTimeBean.MODE_POWER_W) {
                    TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.createExportLimitTimeBean();
                    exportLimitTimeBean.setPriority(Integer.parseInt(receiveDataBean.getData().substring(32 * k + 22, 32 * k + 26), 16));
                    exportLimitTimeBean.parseStartTime(Long.parseLong(receiveDataBean.getData().substring(32 * k + 6, 32 * k + 14), 16));
                    exportLimitTimeBean.parseEndTime(Long.parseLong(receiveDataBean.getData().substring(32 * k + 14, 32 * k + 22), 16));
                    exportLimitTimeBean.ctrlValue.setHexValue(receiveDataBean.getData().substring(32 * k + 30, 32 * k + 38));
                    // Prepending puts the last parsed entry at index 0, and getWriteCmd walks
                    // backwards to restore the device order.
                    dataModel.exportLimitTimeBeanList.add(0, exportLimitTimeBean);
                }
            }
            refreshData();
        }
    }

    public void addTime() {
        // The cap here is TIME_COUNT_MAX, a separate constant from TIME_COUNT_TOTAL, which sets
        // the number of slots padded on write.
        if (dataModel.exportLimitTimeBeanList.size() >= TimeOfUseModel.TIME_COUNT_MAX) {
            ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_max_count_tip, TimeOfUseModel.TIME_COUNT_MAX));
            return;
        }
        TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = dataModel.createExportLimitTimeBean();
        // A new entry defaults to a one-time repeat and goes to index 0, so exCheckData numbers it
        // with the highest step and it is sent last.
        exportLimitTimeBean.setRepeatType("only_once");
        dataModel.exportLimitTimeBeanList.add(0, exportLimitTimeBean);
        refreshData();
    }

    public void removeTime(int position) {
        // position indexes the list as stored, where index 0 is the entry added or parsed most
        // recently.
        dataModel.exportLimitTimeBeanList.remove(position);
        refreshData();
    }
}
