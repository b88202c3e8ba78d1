/*
 * Reads and writes a storage battery's heating mode and up to seven weekly heating time slots,
 * over BLE commands or through a remote plan service. Device replies, server replies and user
 * edits all land in the shared `dataModel.timeSettingList`, and each change ends in
 * `refreshData()`. The list holds the newest entry at index 0, because every reader inserts at the
 * front and every writer walks the list backwards. That way the slot order survives a
 * read-then-write round trip. Before writing, `exCheckData()` blocks empty or overlapping
 * schedules while heating is enabled.
 */
package com.norverio.connection.ble.fragment.store.battery.heat;

import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetBatteryHeatInfoResponse;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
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

public class BatteryHeatViewModel extends BaseSendViewModel<BatteryHeatModel> {

    /**
     * Only records where the page's data comes from; nothing here branches on the flag.
     */
    public void initNetData(boolean isFromNet) {
        dataModel.isFromNet = isFromNet;
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> readCmdList = new ArrayList<>();
        readCmdList.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_HEAT_MODE));
        readCmdList.add(new SendDataBean(BleStoreParam.STORE_GET_BATTERY_HEAT_TIME));
        return readCmdList;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BatteryHeatModel pageData) {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(
                new SendDataBean(
                        BleStoreParam.STORE_SET_BATTERY_HEAT_MODE,
                        BleStoreParam.STORE_SET_BATTERY_HEAT_MODE + dataModel.batteryHeatValue.getSendValue()
                )
        );
        if (dataModel.batteryHeatEnable.isEnable()) {
            StringBuilder timeData = new StringBuilder();
            // Walks from the last index to the first to undo the front insertion used when
            // parsing, so slot 0 on the device stays slot 0.
            for (int i = dataModel.timeSettingList.size() - 1; i >= 0; i--) {
                BatteryHeatModel.BatteryHeatTimeSetting timeSetting = dataModel.timeSettingList.get(i);
                // Each slot is six fields (start hour, start minute, end hour, end minute, week
                // bitmask, mode), each sent as two hex characters, which gives the same
                // 12-character layout that the parser reads back.
                timeData.append(LocalUtils.tenTo16Two(String.valueOf(timeSetting.startHour)));
                timeData.append(LocalUtils.tenTo16Two(String.valueOf(timeSetting.startMin)));
                timeData.append(LocalUtils.tenTo16Two(String.valueOf(timeSetting.endHour)));
                timeData.append(LocalUtils.tenTo16Two(String.valueOf(timeSetting.endMin)));
                //week
                timeData.append(LocalUtils.tenTo16Two(String.valueOf(timeSetting.week)));
                //mode
                timeData.append(LocalUtils.tenTo16Two(String.valueOf(timeSetting.mode & 0x07)));
            }
            // Fills the unused slots so the table always describes seven slots; with 3 settings, 4
            // filler slots follow.
            for (int i = dataModel.timeSettingList.size(); i < 7; i++) {
                timeData.append(LocalUtils.tenTo16(0));
                timeData.append(LocalUtils.tenTo16(0));
                timeData.append(LocalUtils.tenTo16(0));
            }
            sendDataBeans.add(
                    new SendDataBean(
                            BleStoreParam.STORE_SET_BATTERY_HEAT_TIME,
                            BleStoreParam.STORE_SET_BATTERY_HEAT_TIME + timeData.toString()
                    )
            );
        }
        return sendDataBeans;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_GET_BATTERY_HEAT_MODE.equals(receiveDataBean.getFunKey())) {
            // Skips the first six characters of the reply before the value and decodes the
            // remainder into the heat mode field.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.batteryHeatValue);
            refreshData();
        } else if (BleStoreParam.STORE_GET_BATTERY_HEAT_TIME.equals(receiveDataBean.getFunKey())) {
            // The list is rebuilt from scratch, so a reply replaces any local edits that were not
            // saved.
            dataModel.timeSettingList.clear();
            for (int i = 0; i < 7; i++) {
                // Slot i starts at character 6 + 12*i, and its week byte sits 8 characters in; for
                // i = 1 that is characters 26 to 28. A week of 0 marks an empty slot, which is
                // skipped.
                int week = Integer.parseInt(receiveDataBean.getData().substring(14 + (i * 12), 16 + (i * 12)), 16);
                if (week != 0) {
                    BatteryHeatModel.BatteryHeatTimeSetting timeSetting = new BatteryHeatModel.BatteryHeatTimeSetting();
                    timeSetting.startHour = Integer.parseInt(receiveDataBean.getData().substring(6 + (i * 12), 8 + (i * 12)), 16);
                    timeSetting.startMin = Integer.parseInt(receiveDataBean.getData().substring(8 + (i * 12), 10 + (i * 12)), 16);
                    timeSetting.endHour = Integer.parseInt(receiveDataBean.getData().substring(10 + (i * 12), 12 + (i * 12)), 16);
                    timeSetting.endMin = Integer.parseInt(receiveDataBean.getData().substring(12 + (i * 12), 14 + (i * 12)), 16);
                    timeSetting.week = week;
                    // Only the low three bits carry the mode, the same mask used when writing.
                    timeSetting.mode = Integer.parseInt(receiveDataBean.getData().substring(16 + (i * 12), 18 + (i * 12)), 16) & 0x07;
                    // Front insertion reverses the device order, so device slot 0 ends up last in
                    // the list.
                    dataModel.timeSettingList.add(0, timeSetting);
                }
            }
            refreshData();
        }
    }

    @Override
    protected boolean exCheckData() {
        // Validation applies only while heating is enabled; otherwise any list, even an empty one,
        // passes through to the base check.
        if (dataModel.batteryHeatEnable.isEnable()) {
            if (dataModel.timeSettingList.isEmpty()) {
                ToastUtils.showShort(R.string.local_add_setting);
                return false;
            }
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            // Every ordered pair (i, j) with i != j is compared, so each unordered pair is checked
            // twice; that is harmless but doubles the work.
            for (int i = 0; i < dataModel.timeSettingList.size(); i++) {
                for (int j = 0; j < dataModel.timeSettingList.size(); j++) {
                    if (i == j) continue;
                    BatteryHeatModel.BatteryHeatTimeSetting setting1 = dataModel.timeSettingList.get(i);
                    BatteryHeatModel.BatteryHeatTimeSetting setting2 = dataModel.timeSettingList.get(j);
                    // A conflict needs both slots active on the same weekday bit (0 to 6) and
                    // overlapping clock ranges. For example, two slots of 08:00–10:00 and
                    // 09:00–11:00 that share bit 2 are rejected.
                    for (int k = 0; k < 7; k++) {
                        if (Utils.isBitOne(setting1.week, k) && Utils.isBitOne(setting2.week, k)) {
                            // Each time is formatted through `getTimeString` and parsed back with
                            // the `HH:mm` format, giving comparable dates on a common base day.
                            if (Utils.isOverlapping(
                                    TimeUtils.getDate(Utils.getTimeString(setting1.startHour, setting1.startMin, true), format, 0, TimeConstants.MIN),
                                    TimeUtils.getDate(Utils.getTimeString(setting1.endHour, setting1.endMin, true), format, 0, TimeConstants.MIN),
                                    TimeUtils.getDate(Utils.getTimeString(setting2.startHour, setting2.startMin, true), format, 0, TimeConstants.MIN),
                                    TimeUtils.getDate(Utils.getTimeString(setting2.endHour, setting2.endMin, true), format, 0, TimeConstants.MIN)
                            )) {
                                ToastUtils.showShort(R.string.local_same_time);
                                return false;
                            }
                        }
                    }
                }
            }
        }
        // Returns false on the first conflict found, so the user sees one toast at a time.
        return super.exCheckData();
    }

    public void addTime(BatteryHeatModel.BatteryHeatTimeSetting timeSetting) {
        // New slots go to the front, matching the order the parsers produce.
        dataModel.timeSettingList.add(0, timeSetting);
        refreshData();
    }

    public void editTime(int position, BatteryHeatModel.BatteryHeatTimeSetting timeSetting) {
        // The position must be a valid index into the current list or the list throws; the same
        // holds for `deleteTime`.
        dataModel.timeSettingList.set(position, timeSetting);
        refreshData();
    }

    public void deleteTime(int position) {
        dataModel.timeSettingList.remove(position);
        refreshData();
    }

    public void getDataFromNet(String sn) {
        // Fetches the plan for the device serial number; loading, content and error states are
        // driven through `lceState`, and the result is handled on the main thread.
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .listBatHeatPlan(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Success is the string "0" with a non-null data body; any other code only
                    // shows the server message, if there is one.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // The enable flag comes only from the server here, unlike the BLE path,
                        // which reads the mode.
                        dataModel.batteryHeatEnable.setEnable(response.getData().getEnable() == 1);
                        dataModel.timeSettingList.clear();
                        for (GetBatteryHeatInfoResponse.PlanListBean bean : response.getData().getPlanList()) {
                            BatteryHeatModel.BatteryHeatTimeSetting timeSetting = new BatteryHeatModel.BatteryHeatTimeSetting();
                            // Times are expected as "H:mm"-style text; a missing or colon-less
                            // value leaves the fields at their defaults, while a non-numeric part
                            // throws inside the subscriber.
                            if (!TextUtils.isEmpty(bean.getStartTime()) && bean.getStartTime().contains(":")) {
                                timeSetting.startHour = Integer.parseInt(bean.getStartTime().split(":")[0]);
                                timeSetting.startMin = Integer.parseInt(bean.getStartTime().split(":")[1]);
                            }
                            if (!TextUtils.isEmpty(bean.getEndTime()) && bean.getEndTime().contains(":")) {
                                timeSetting.endHour = Integer.parseInt(bean.getEndTime().split(":")[0]);
                                timeSetting.endMin = Integer.parseInt(bean.getEndTime().split(":")[1]);
                            }
                            // `dayOfWeek` is a list of "1"/"0" strings where index i sets week bit
                            // i; lists shorter than seven entries leave the week mask at its
                            // default.
                            if (bean.getDayOfWeek() != null && bean.getDayOfWeek().size() >= 7) {
                                for (int i = 0; i < 7; i++) {
                                    if ("1".equals(bean.getDayOfWeek().get(i))) {
                                        timeSetting.week = Utils.setBitOne(timeSetting.week, i);
                                    }
                                }
                            }
                            // Unlike the device path, the mode from the server is stored without
                            // the 0x07 mask.
                            timeSetting.mode = bean.getMode();
                            // Front insertion reverses the server order; `saveDataToNet` walks
                            // backwards to restore it.
                            dataModel.timeSettingList.add(0, timeSetting);
                        }
                        refreshData();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // Network failures only switch to the error state; the model keeps its
                    // previous list.
                    lceState.showError();
                });
    }

    public void saveDataToNet(String sn) {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        // The server takes the enable state as 1 or 0, mirroring how `getDataFromNet` reads it.
        map.put("enable", dataModel.batteryHeatEnable.isEnable() ? 1 : 0);
        List<GetBatteryHeatInfoResponse.PlanListBean> planListBeanList = new ArrayList<>();
        // Reverse iteration sends the slots in the order they were received, the same reason as in
        // `getWriteCmd`.
        for (int i = dataModel.timeSettingList.size() - 1; i >= 0; i--) {
            BatteryHeatModel.BatteryHeatTimeSetting timeSetting = dataModel.timeSettingList.get(i);
            GetBatteryHeatInfoResponse.PlanListBean planListBean = new GetBatteryHeatInfoResponse.PlanListBean();
            planListBean.setStartTime(Utils.getTimeString(timeSetting.startHour, timeSetting.startMin, true));
            planListBean.setEndTime(Utils.getTimeString(timeSetting.endHour, timeSetting.endMin, true));
            planListBean.setMode(timeSetting.mode);
            List<String> dayOfWeek = new ArrayList<>();
            // The week bitmask is expanded into seven "1"/"0" strings, bit 0 first, which is the
            // inverse of the loop in `getDataFromNet`.
            for (int j = 0; j < 7; j++) {
                if (Utils.isBitOne(timeSetting.week, j)) {
                    dayOfWeek.add("1");
                } else {
                    dayOfWeek.add("0");
                }
            }
            planListBean.setDayOfWeek(dayOfWeek);
            planListBeanList.add(planListBean);
        }
        // The plan list is sent as one JSON string field rather than as nested form values.
        map.put("planListStr", EmsCmdManager.GSON.toJson(planListBeanList));
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .saveBatHeatPlan(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Only the string code "0" counts as saved; other codes show the server
                    // message when it is non-empty.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }
}
