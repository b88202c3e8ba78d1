/*
 * Backs a battery-heating settings screen: it keeps a heating mode and a list of timed heating
 * periods in the data model, loads and saves them, and checks them before saving. When isFromNet()
 * is true the cloud API is used, with days sent as comma lists of day numbers. Otherwise getData
 * and saveInfo go through EmsCmdManager's parameter config, while getReadCmdList, getWriteCmdList
 * and parseReadData turn the same data into and out of hex command strings. Inside the model, days
 * of the week are a bitmask in cycle, bit 0 standing for day 1, and loads and edits end with
 * refreshData().
 */
package com.norverio.connection.ems.battery_heat;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.upgrade.response.GetCommercialBatteryHeatingResponse;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsBatteryHeatViewModel extends BaseEmsViewModel<EmsBatteryHeatModel> {
    /**
     * Public flags set by the caller to pick the data route; when isFromEms is set, isFromNet()
     * ignores the isFromNet field.
     */
    public boolean isFromEms;
    public boolean isFromNet;

    /**
     * With isFromEms set, the cloud route is chosen whenever EmsDataManager holds a non-empty
     * cloud EMS serial; otherwise the isFromNet field decides.
     */
    public boolean isFromNet() {
        if (this.isFromEms) {
            return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
        }
        return this.isFromNet;
    }

    public boolean isSelect(int type) {
        return dataModel.energyEfficiencyMode.getValue() == type;
    }

    /**
     * Stores the chosen mode and redraws; isSelect compares against this same stored value.
     */
    public void setSelect(int type) {
        dataModel.energyEfficiencyMode.setValue(type);
        refreshData();
    }

    /**
     * Appends a period with the bean's default fields for the user to fill in; exCheckData rejects
     * it while its cycle has no day set.
     */
    public void addTime() {
        EmsParamBean.TempControlBean.TempControlTimeBean bean = new EmsParamBean.TempControlBean.TempControlTimeBean();
        dataModel.timeBeanList.add(bean);
        refreshData();
    }

    /**
     * Indexes outside the list are ignored and no refresh happens.
     */
    public void deleteTime(int index) {
        if (index < dataModel.timeBeanList.size() && index >= 0) {
            dataModel.timeBeanList.remove(index);
            refreshData();
        }
    }

    /**
     * Fetches mode and periods from the cloud by device serial; the loading dialog is shown on
     * subscribe and hidden in both the success and the error callback.
     */
    public void getDataFromNet(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", sn);
        JsonHttpClient.getInstance().getRemoteApiService()
                .getCommercialBatteryHeating(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Error code "0" means success, and only then are the mode and the list
                    // replaced.
                    if ("0".equals(response.getError_code())) {
                        dataModel.energyEfficiencyMode.setValue(response.getData().getMode());

                        // Cleared first so cloud periods replace, rather than add to, those
                        // already shown.
                        dataModel.timeBeanList.clear();
                        for (GetCommercialBatteryHeatingResponse.TimeListBean timeListBean : response.getData().getTimeList()) {
                            EmsParamBean.TempControlBean.TempControlTimeBean tempTimeBean = new EmsParamBean.TempControlBean.TempControlTimeBean();
                            tempTimeBean.setStartTime(timeListBean.getStartTime());
                            tempTimeBean.setEndTime(timeListBean.getEndTime());
                            tempTimeBean.setStartTemp(timeListBean.getStartTemp());
                            // The cloud field endTemp maps to the local stopTemp.
                            tempTimeBean.setStopTemp(timeListBean.getEndTemp());
                            // Turns the comma list of day numbers into the cycle bitmask, day n
                            // setting bit n-1, so "1,3,5" gives 0b10101 = 21; non-numeric entries
                            // are skipped, and an empty string leaves cycle at the bean's default.
                            if (!TextUtils.isEmpty(timeListBean.getDayOfWeeks())) {
                                String[] weekList = timeListBean.getDayOfWeeks().split(",");
                                int cycleTemp = 0;
                                for (String str : weekList) {
                                    if (Utils.isNumeric(str)) {
                                        int week = Integer.parseInt(str);
                                        cycleTemp = Utils.setBitOne(cycleTemp, week - 1);
                                    }

                                }
                                tempTimeBean.setCycle(cycleTemp);
                            }
                            dataModel.timeBeanList.add(tempTimeBean);
                        }
                        refreshData();
                    } else {
                        // On a failure code the local state stays as it was, and the message is
                        // shown only when it is non-empty.
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // Network or parsing failures end here with a generic error toast.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Reads from the cloud when isFromNet() holds, else from the device parameter config.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            getDataFromNet(EmsDataManager.getInstance().getCloudEmsSn());
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, paramBean -> {
                loadingDialogState.hideLoadingDialog();
                // A missing tempControl keeps the current mode and periods, and a missing time
                // list keeps the current periods, but the screen is still refreshed.
                if (paramBean.getTempControl() != null) {
                    dataModel.energyEfficiencyMode.setValue(paramBean.getTempControl().getMode());
                    if (paramBean.getTempControl().getTime() != null) {
                        dataModel.timeBeanList.clear();
                        dataModel.timeBeanList.addAll(paramBean.getTempControl().getTime());
                    }
                }
                refreshData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * Sends the mode plus a JSON array of periods, under the key timeListJson, for the given
     * serial.
     */
    public void saveDataToNet(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", sn);
        map.put("mode", dataModel.energyEfficiencyMode.getValue());

        List<GetCommercialBatteryHeatingResponse.TimeListBean> timeList = new ArrayList<>();
        StringBuilder oneDayWeek = new StringBuilder();
        // Periods are sent only in time-shaving mode; in any other mode timeList stays empty and
        // Gson writes it as "[]".
        if (dataModel.isTimeShavingMode()) {
            for (EmsParamBean.TempControlBean.TempControlTimeBean tempTimeBean : dataModel.timeBeanList) {
                GetCommercialBatteryHeatingResponse.TimeListBean timeListBean = new GetCommercialBatteryHeatingResponse.TimeListBean();
                timeListBean.setStartTime(tempTimeBean.getStartTime());
                timeListBean.setEndTime(tempTimeBean.getEndTime());
                timeListBean.setStartTemp(tempTimeBean.getStartTemp());
                timeListBean.setEndTemp(tempTimeBean.getStopTemp());

                // The builder is reused for each period, so it is emptied first; bits 0 to 6 of
                // cycle become day numbers 1 to 7, so cycle 21 gives "1,3,5", the reverse of the
                // parsing in getDataFromNet.
                oneDayWeek.setLength(0);
                for (int i = 0; i < 7; i++) {
                    if (Utils.isBitOne(tempTimeBean.getCycle(), i)) {
                        if (oneDayWeek.length() > 0) {
                            oneDayWeek.append(",");
                        }
                        oneDayWeek.append(i + 1);
                    }
                }
                timeListBean.setDayOfWeeks(oneDayWeek.toString());
                timeList.add(timeListBean);
            }
        }
        map.put("timeListJson", GsonUtils.toJson(timeList));

        JsonHttpClient.getInstance().getRemoteApiService()
                .saveCommercialBatteryHeating(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only error code "0" counts as saved; any other code shows the server message
                    // if there is one.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * Runs the base save step first, then writes by the same route getData reads from.
     */
    @Override
    public void saveInfo(Context context) {
        super.saveInfo(context);
        if (isFromNet()) {
            saveDataToNet(EmsDataManager.getInstance().getCloudEmsSn());
        } else {
            EmsParamBean paramBean = new EmsParamBean();
            EmsParamBean.TempControlBean tempControlBean = new EmsParamBean.TempControlBean();
            paramBean.setTempControl(tempControlBean);
            tempControlBean.setMode(dataModel.energyEfficiencyMode.getValue());
            // Periods are attached only in time-shaving mode; otherwise only the mode is written.
            if (dataModel.isTimeShavingMode()) {
                tempControlBean.setTime(dataModel.timeBeanList);
            }

            loadingDialogState.showLoadingDialog();
            // The dialog is hidden in both the success and the failure callback.
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(paramBean), () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    /**
     * Adds time-shaving checks before the base check: at least one period, at least one day in
     * each, and no two periods that share a day and overlap in time; the first failure shows a
     * toast and returns false.
     */
    @Override
    public boolean exCheckData() {
        if (dataModel.isTimeShavingMode()) {
            if (dataModel.timeBeanList.isEmpty()) {
                ToastUtils.showShort(R.string.local_add_period);
                return false;
            }
            for (int i = 0; i < dataModel.timeBeanList.size(); i++) {
                // A cycle of 0 means no day is chosen, the same value parseReadData treats as a
                // disabled slot.
                if (dataModel.timeBeanList.get(i).getCycle() == 0) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + ActivityUtils.getTopActivity().getString(R.string.local_energy_work_day));
                    return false;
                }
            }

            //重叠判断：时间 && 星期
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            // Each ordered pair i≠j is tested, so every pair is checked twice; times are parsed as
            // "HH:mm" with a zero offset, so only clock times are compared. Only days set in both
            // cycles count, e.g. cycles 3 (days 1,2) and 6 (days 2,3) share day 2 and are
            // compared, while 1 and 2 never are.
            for (int i = 0; i < dataModel.timeBeanList.size(); i++) {
                for (int j = 0; j < dataModel.timeBeanList.size(); j++) {
                    if (i == j) continue;

                    EmsParamBean.TempControlBean.TempControlTimeBean mainTime = dataModel.timeBeanList.get(i);
                    EmsParamBean.TempControlBean.TempControlTimeBean nextTime = dataModel.timeBeanList.get(j);

                    for (int k = 0; k < 7; k++) {
                        if (Utils.isBitOne(mainTime.getCycle(), k) && Utils.isBitOne(nextTime.getCycle(), k)) {
                            if (Utils.isOverlapping(
                                    TimeUtils.getDate(mainTime.getStartTime(), simpleDateFormat, 0, 60 * 1000),
                                    TimeUtils.getDate(mainTime.getEndTime(), simpleDateFormat, 0, 60 * 1000),
                                    TimeUtils.getDate(nextTime.getStartTime(), simpleDateFormat, 0, 60 * 1000),
                                    TimeUtils.getDate(nextTime.getEndTime(), simpleDateFormat, 0, 60 * 1000)
                            )) {
                                ToastUtils.showShort(R.string.local_same_time);
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // The base check runs only after the time-shaving checks pass, or directly in other modes.
        return super.exCheckData();
    }

    /**
     * Mode is requested before periods; parseReadData handles each response by its function key.
     */
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_HEAT_MODE));
        list.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_HEAT_TIME));
        return list;
    }

    public List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Clears bits 2-3 of modeLocal and puts the mode there, e.g. modeLocal 13 (0b1101) with
        // mode 2: 13 & ~0b1100 = 1, then 1 | (2 << 2) = 9. The other bits come from the value
        // parseReadData last read, so a read before the write keeps them.
        list.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_HEAT_MODE,
                BleStoreParam.STORE_SET_BATTERY_HEAT_MODE + LocalUtils.tenTo16((dataModel.modeLocal & (~(0b11 << 2))) | (dataModel.energyEfficiencyMode.getValue() << 2))));
        // The period command is only added in time-shaving mode.
        if (dataModel.isTimeShavingMode()) {
            StringBuilder timeBuilderRes = new StringBuilder();
            // Each period becomes six fields in this order: start hour, start minute, end hour,
            // end minute, day bitmask and the low three bits of mode, the same order parseReadData
            // reads in its 12-character slots; the times must be "HH:mm" for the split.
            for (int i = 0; i < dataModel.timeBeanList.size(); i++) {
                EmsParamBean.TempControlBean.TempControlTimeBean tempControlTimeBean = dataModel.timeBeanList.get(i);

                String[] temp = tempControlTimeBean.getStartTime().split(":");
                timeBuilderRes.append(LocalUtils.tenTo16Two(temp[0]));
                timeBuilderRes.append(LocalUtils.tenTo16Two(temp[1]));

                temp = tempControlTimeBean.getEndTime().split(":");
                timeBuilderRes.append(LocalUtils.tenTo16Two(temp[0]));
                timeBuilderRes.append(LocalUtils.tenTo16Two(temp[1]));
                timeBuilderRes.append(LocalUtils.tenTo16Two(String.valueOf(tempControlTimeBean.getCycle())));
                timeBuilderRes.append(LocalUtils.tenTo16Two(String.valueOf(tempControlTimeBean.getMode() & 0b111)));
            }
            // Fills unused slots up to seven with zero fields; a list of seven or more gets no
            // padding.
            for (int i = dataModel.timeBeanList.size(); i < 7; i++) {
                timeBuilderRes.append(LocalUtils.tenTo16(0));
                timeBuilderRes.append(LocalUtils.tenTo16(0));
                timeBuilderRes.append(LocalUtils.tenTo16(0));
            }
            list.add(new SendDataBean(BleStoreParam.STORE_SET_BATTERY_HEAT_TIME,
                    BleStoreParam.STORE_SET_BATTERY_HEAT_TIME + timeBuilderRes.toString()));
        }
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_GET_BATTERY_HEAT_MODE.equals(receiveDataBean.getFunKey())) {
            // Characters 6 to 9 are read as one hex number and kept whole in modeLocal so
            // getWriteCmdList can keep its other bits; the mode is bits 2-3, e.g. "000D" = 13
            // gives (13 & 0b1100) >> 2 = 3.
            dataModel.modeLocal = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
            dataModel.energyEfficiencyMode.setValue((dataModel.modeLocal & 0b1100) >> 2);
            refreshData();
        } else if (BleStoreParam.STORE_GET_BATTERY_HEAT_TIME.equals(receiveDataBean.getFunKey())) {
            dataModel.timeBeanList.clear();

            // Seven fixed slots of 12 hex characters start at index 6; for slot i, the
            // two-character fields are start hour at 6+12i, start minute 8+12i, end hour 10+12i,
            // end minute 12+12i, day bitmask 14+12i and mode 16+12i, so slot 1 has its bitmask at
            // 26-27.
            for (int i = 0; i < 7; i++) {
                int cycle = Integer.parseInt(receiveDataBean.getData().substring(14 + 12 * i, 16 + 12 * i), 16);
                if (cycle == 0) { // 星期全选0 => 该时间段关闭
                    // Skipped slots leave no entry, so the shown list holds only active slots and
                    // can be shorter than seven.
                    continue;
                }
                EmsParamBean.TempControlBean.TempControlTimeBean tempTimeBean = new EmsParamBean.TempControlBean.TempControlTimeBean();
                tempTimeBean.setStartTime(Utils.getTimeString(Integer.parseInt(receiveDataBean.getData().substring(6 + 12 * i, 8 + 12 * i), 16), Integer.parseInt(receiveDataBean.getData().substring(8 + 12 * i, 10 + 12 * i), 16), true));
                tempTimeBean.setEndTime(Utils.getTimeString(Integer.parseInt(receiveDataBean.getData().substring(10 + 12 * i, 12 + 12 * i), 16), Integer.parseInt(receiveDataBean.getData().substring(12 + 12 * i, 14 + 12 * i), 16), true));
                tempTimeBean.setCycle(cycle);
                // Only the low three bits are kept, the same mask getWriteCmdList uses when
                // writing.
                tempTimeBean.setMode(Integer.parseInt(receiveDataBean.getData().substring(16 + 12 * i, 18 + 12 * i), 16) & 0b111);
                dataModel.timeBeanList.add(tempTimeBean);
            }
            refreshData();
        }
    }

}
