/*
 * Holds a charge pile's work-mode settings in one mutable model and moves them between the cloud
 * API, a Bluetooth command protocol of hex strings, and the UI through LiveData. When an inverter
 * serial is set, isFromNet is true and getDataFromNet and saveDataToNet talk to the cloud.
 * Otherwise getReadCmd, parseWorkModeData and getWriteCmd handle the device. UI setters change the
 * shared model, and checkData validates it before it is encoded. The work mode decides which
 * fields count: normal mode uses a single charge power, while time-based mode uses up to seven
 * plans, each with start and end time, mode, weekday bitmask and power.
 */
package com.norverio.connection.chargepile;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.chargepile.data.ChargePileCloudParam;
import com.norverio.connection.chargepile.utils.ChargeNetUtils;
import com.norverio.connection.chargepile.utils.ChargePileConstants;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StringUtils;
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

public class ChargePileWorkModeViewModel extends BaseConnectionViewModel {
    /**
     * The one model instance that every parse, setter and encoder changes in place; observers only
     * hear of a change when refreshData or a setter calls setValue.
     */
    private final ChargePileWorkModeModel chargePileWorkModeModel = new ChargePileWorkModeModel();

    private final MutableLiveData<ChargePileWorkModeModel> _chargePileWorkModeModel = new MutableLiveData<>();
    /**
     * Read-only view of the backing MutableLiveData, exposed to observers.
     */
    public LiveData<ChargePileWorkModeModel> chargePileWorkModeModelLiveData = _chargePileWorkModeModel;
    public String chargePileSn;

    /**
     * A non-empty value routes loading and saving through the cloud API instead of Bluetooth
     * commands.
     */
    public String inverterSn;
    public int chargePilePos;

    public ChargePileWorkModeModel getChargePileWorkModeModel() {
        return chargePileWorkModeModel;
    }

    public boolean isFromNet() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one means Bluetooth mode.
        return !TextUtils.isEmpty(inverterSn);
    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread; the
     * loading dialog opens on subscribe and is hidden on both the success path and the error path.
     */
    public void getDataFromNet() {
        ChargeNetUtils.getChargerCloudParam(inverterSn, chargePileSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only error code "0" with non-null data updates the model; any other response
                    // shows the server message and leaves the model as it was.
                    if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                        ChargePileCloudParam data = baseResponse.getData();
                        chargePileWorkModeModel.curWorkMode = data.getWorkMode();
                        chargePileWorkModeModel.maxChargePower = data.getChargePower();
                        // These limits are static, so the cloud values replace the power range for
                        // every model and for later checkData and getRang calls.
                        ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MAX = data.getMaxChargePower();
                        ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MIN = data.getMinChargePower();
                        // The list is cleared before refilling, so plans from an earlier load or
                        // edit do not pile up.
                        chargePileWorkModeModel.chargePlanBeans.clear();
                        for (ChargePileCloudParam.ChargerV2PlanVoListBean chargerV2PlanVoListBean : data.getChargerV2PlanVoList()) {
                            ChargePlanBean chargePlanBean = new ChargePlanBean();
                            chargePlanBean.mode = chargerV2PlanVoListBean.getChargeMode();
                            chargePlanBean.chargePower = chargerV2PlanVoListBean.getChargePower();
                            chargePlanBean.startTime = chargerV2PlanVoListBean.getStartTime();
                            chargePlanBean.endTime = chargerV2PlanVoListBean.getEndTime();
                            chargePlanBean.week = chargerV2PlanVoListBean.getDayOfWeeksValue();
                            chargePileWorkModeModel.chargePlanBeans.add(chargePlanBean);
                        }
                        // The model is published only after all fields and plans are copied, so
                        // observers never see a half-filled state.
                        refreshData();
                    } else {
                        ToastUtils.showShort(baseResponse.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Always sends workMode. Normal mode adds chargePower, and time-based mode adds the plans as
     * JSON plus the newChargerPlan flag 1. Any other mode sends workMode alone. This method does
     * not call checkData itself.
     */
    public void saveDataToNet() {
        Map<String, Object> map = new HashMap<>(4);
        map.put("workMode", chargePileWorkModeModel.curWorkMode);
        if (chargePileWorkModeModel.isNormalMode()) {
            map.put("chargePower", chargePileWorkModeModel.maxChargePower);
        } else if (chargePileWorkModeModel.isTimeBasedMode()) {
            List<ChargePileCloudParam.ChargerV2PlanVoListBean> chargerV2PlanVoListBeans = new ArrayList<>();
            for (ChargePlanBean chargePlanBean : chargePileWorkModeModel.chargePlanBeans) {
                ChargePileCloudParam.ChargerV2PlanVoListBean chargerV2PlanVoListBean = new ChargePileCloudParam.ChargerV2PlanVoListBean();
                chargerV2PlanVoListBean.setChargeMode(chargePlanBean.mode);
                chargerV2PlanVoListBean.setStartTime(chargePlanBean.startTime);
                chargerV2PlanVoListBean.setEndTime(chargePlanBean.endTime);
                chargerV2PlanVoListBean.setChargePower(chargePlanBean.chargePower);
                chargerV2PlanVoListBean.setDayOfWeeks(chargePlanBean.week);
                chargerV2PlanVoListBeans.add(chargerV2PlanVoListBean);
            }
            map.put("chargerV2PlanVoJson", GsonUtils.toJson(chargerV2PlanVoListBeans));

            map.put("newChargerPlan", 1);
        }
        ChargeNetUtils.setChangerCloudParam(inverterSn, chargePileSn, map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    // Success is judged by error code "0" alone; the response data is not read.
                    if ("0".equals(baseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        ToastUtils.showShort(baseResponse.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();

        sendDataBeans.add(new SendDataBean(BleStoreParam.GET_CHARGE_PILE_WORK_MODE_INFO));
        return sendDataBeans;
    }

    /**
     * Stops at the first failed rule, shows a toast and returns false. Modes other than normal and
     * time-based pass with no checks. A parse exception, such as a non-numeric power, is caught
     * and returns false with no toast.
     */
    public boolean checkData(Context context) {
        try {
            if (chargePileWorkModeModel.isNormalMode()) {
                if (TextUtils.isEmpty(chargePileWorkModeModel.maxChargePower)) {
                    ToastUtils.showShort(R.string.local_please_input_charge_power);
                    return false;
                }
                // Both bounds are inclusive: with the default range "0" to "7000", a power of 7000
                // passes and 7001 fails.
                if (Double.parseDouble(chargePileWorkModeModel.maxChargePower) < Double.parseDouble(ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MIN) || Double.parseDouble(chargePileWorkModeModel.maxChargePower) > Double.parseDouble(ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MAX)) {
                    ToastUtils.showShort(context.getString(R.string.local_charge_power) + " " + context.getString(R.string.local_out_of_range));
                    return false;
                }
            } else if (chargePileWorkModeModel.isTimeBasedMode()) {
                for (ChargePlanBean chargePlanBean : chargePileWorkModeModel.chargePlanBeans) {
                    if (TextUtils.isEmpty(chargePlanBean.startTime) || TextUtils.isEmpty(chargePlanBean.endTime)) {
                        ToastUtils.showShort(R.string.local_please_input_time);
                        return false;
                    }
                    if (TextUtils.isEmpty(chargePlanBean.chargePower)) {
                        ToastUtils.showShort(R.string.local_please_input_charge_power);
                        return false;
                    }
                    if (Double.parseDouble(chargePlanBean.chargePower) < Double.parseDouble(ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MIN) || Double.parseDouble(chargePlanBean.chargePower) > Double.parseDouble(ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MAX)) {
                        ToastUtils.showShort(context.getString(R.string.local_charge_power) + " " + context.getString(R.string.local_out_of_range));
                        return false;
                    }
                    // getModeString returns text only for MODE_NORMAL, so a plan with any other
                    // mode, such as MODE_PV, fails here.
                    if (TextUtils.isEmpty(chargePlanBean.getModeString(context))) {
                        ToastUtils.showShort(R.string.local_please_select_charge_mode);
                        return false;
                    }
                    // week is a bitmask that uses bits 0 to 6, one bit per day; 0 means no day was
                    // chosen.
                    if (chargePlanBean.week == 0) {
                        ToastUtils.showShort(R.string.local_please_select_week);
                        return false;
                    }
                    // 判断是否有时间重叠
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
                    // Every ordered pair of distinct plans is compared, so each pair is checked in
                    // both orders.
                    for (int i = 0; i < chargePileWorkModeModel.chargePlanBeans.size(); i++) {
                        for (int j = 0; j < chargePileWorkModeModel.chargePlanBeans.size(); j++) {
                            if (i != j) {
                                ChargePlanBean firstTask = chargePileWorkModeModel.chargePlanBeans.get(i);
                                ChargePlanBean secondTask = chargePileWorkModeModel.chargePlanBeans.get(j);
                                for (int dayTest = 0; dayTest < 7; dayTest++) {
                                    // Times are compared only when the two plans share a day bit.
                                    // For example, weeks 0b0000011 and 0b0000010 share bit 1,
                                    // while 0b0000001 and 0b0000010 share no day and can never
                                    // conflict.
                                    if ((firstTask.week & (1 << dayTest)) == (1 << dayTest) &&
                                            (secondTask.week & (1 << dayTest)) == (1 << dayTest)) {
                                        // 判断两个计划中是否存在同一天
                                        Date firstStart = TimeUtils.getDate(firstTask.startTime, sdf, 0, TimeConstants.MIN);
                                        Date firstEnd = TimeUtils.getDate(firstTask.endTime, sdf, 0, TimeConstants.MIN);
                                        Date secondStart = TimeUtils.getDate(secondTask.startTime, sdf, 0, TimeConstants.MIN);
                                        Date secondEnd = TimeUtils.getDate(secondTask.endTime, sdf, 0, TimeConstants.MIN);
                                        // For example, 08:00–10:00 and 09:30–11:00 overlap, but
                                        // 08:00–10:00 and 10:00–12:00 do not, because ranges that
                                        // only touch at an endpoint pass.
                                        if (isOverlapping(firstStart, firstEnd, secondStart, secondEnd)) {
                                            ToastUtils.showShort(R.string.local_same_time);
                                            return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure, for example a malformed time or power, rejects the data silently.
            return false;
        }
        return true;
    }

    @Override
    public List<SendDataBean> getWriteCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        // The first command always carries the work mode, and each payload begins with its own
        // parameter constant. Powers go through Long.parseLong, so they must be integer strings:
        // "3.5" throws NumberFormatException.
        sendDataBeans.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_1
                , BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_1 + LocalUtils.tenTo16(chargePileWorkModeModel.curWorkMode)));
        if (chargePileWorkModeModel.isNormalMode()) {
            sendDataBeans.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_2
                    , BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_2 + LocalUtils.tenTo16Long(Long.parseLong(chargePileWorkModeModel.maxChargePower))));
        } else if (chargePileWorkModeModel.isTimeBasedMode()) {
            StringBuilder sendChargeTips = new StringBuilder();
            for (ChargePlanBean chargePlanBean : chargePileWorkModeModel.chargePlanBeans) {
                // Hour and minute are encoded separately, so "08:30" gives 8 and 30, each passed
                // to tenTo16Two.
                String[] sTimeStrings = chargePlanBean.startTime.split(":");
                sendChargeTips.append(LocalUtils.tenTo16Two(sTimeStrings[0]));
                sendChargeTips.append(LocalUtils.tenTo16Two(sTimeStrings[1]));
                String[] eTimeStrings = chargePlanBean.endTime.split(":");
                sendChargeTips.append(LocalUtils.tenTo16Two(eTimeStrings[0]));
                sendChargeTips.append(LocalUtils.tenTo16Two(eTimeStrings[1]));

                // The mode goes in the low 3 bits and the week in bits 8 to 14. For example, mode
                // 1 with week 0b0000101 (5) gives 1 | (5 << 8) = 0x0501; parseWorkModeData
                // reverses this with & 0x7 and >> 8 & 0x7F.
                int modeWeek = (chargePlanBean.mode & 0x7) | ((chargePlanBean.week & 0x7F) << 8);
                sendChargeTips.append(LocalUtils.tenTo16(modeWeek));
                // The power is written as hex padded to 8 characters, so 7000 becomes "1b58"
                // before padding.
                sendChargeTips.append(StringUtils.prefixLength(Long.toHexString(Long.parseLong(chargePlanBean.chargePower)), 8, "0"));
            }
            // Unused slots up to seven are filled with zero fields; a zero mode-week field is what
            // parseWorkModeData skips as an empty slot.
            for (int i = chargePileWorkModeModel.chargePlanBeans.size(); i < 7; i++) {
                sendChargeTips.append(LocalUtils.tenTo16(0));
                sendChargeTips.append(LocalUtils.tenTo16(0));
                sendChargeTips.append(LocalUtils.tenTo16(0));
                sendChargeTips.append(LocalUtils.tenTo16(0));
                sendChargeTips.append(LocalUtils.tenTo16(0));
            }
            sendDataBeans.add(new SendDataBean(BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_3
                    , BleStoreParam.SET_CHARGE_PILE_WORK_MODE_PARAM_3 + sendChargeTips));
        }
        return sendDataBeans;
    }

    public boolean isOverlapping(Date start1, Date end1, Date start2, Date end2) {
        // 使用 Date 对象的 before 方法进行比较
        return start1.before(end2) && start2.before(end1);
    }

    public List<DataCommonBean> getWorkMode() {
        return ChargePileConstants.getWorkMode();
    }

    /**
     * At the seven-plan cap the add is ignored, but observers are still notified.
     */
    public void addChargeBean() {
        chargePileWorkModeModel.addChargeBean();
        refreshData();
    }

    /**
     * A position outside the list is ignored, and observers are still notified.
     */
    public void removeChargeBean(int position) {
        chargePileWorkModeModel.removeChargeBean(position);
        refreshData();
    }

    /**
     * dataStr is read by hex-character offsets. The work mode is at 6–10 and the normal-mode power
     * at 14–22. Time-based mode reads seven 20-character slots from offset 62: start hour, start
     * minute, end hour and end minute take 2 characters each, then come 4 characters of mode-week
     * and 8 of power. For example, slot 1 has its mode-week at 90–94. A string shorter than 202
     * characters throws StringIndexOutOfBoundsException in time-based mode.
     */
    public void parseWorkModeData(String dataStr) {
        chargePileWorkModeModel.curWorkMode = Integer.parseInt(dataStr.substring(6, 10), 16);
        // Plans are cleared for every mode, so a non-time-based reply leaves the list empty.
        chargePileWorkModeModel.chargePlanBeans.clear();
        if (chargePileWorkModeModel.isNormalMode()) {
            chargePileWorkModeModel.maxChargePower = Utils.parseStringValueWithMpLong(dataStr.substring(14, 22), 0);
        } else if (chargePileWorkModeModel.isTimeBasedMode()) {
            for (int i = 0; i < 7; i++) {
                int timeMode = Integer.parseInt(dataStr.substring(70 + i * 20, 74 + i * 20), 16);
                // An empty slot is skipped without stopping the loop, so plans in later slots are
                // still read.
                if (timeMode == 0) {
                    continue;
                }
                ChargePlanBean chargePlanBean = new ChargePlanBean();
                chargePlanBean.startTime = getTimeString(Integer.parseInt(dataStr.substring(62 + 20 * i, 64 + 20 * i), 16))
                        + ":" + getTimeString(Integer.parseInt(dataStr.substring(64 + 20 * i, 66 + 20 * i), 16));
                chargePlanBean.endTime = getTimeString(Integer.parseInt(dataStr.substring(66 + 20 * i, 68 + 20 * i), 16))
                        + ":" + getTimeString(Integer.parseInt(dataStr.substring(68 + 20 * i, 70 + 20 * i), 16));
                chargePlanBean.chargePower = Utils.parseStringValueWithMpLong(dataStr.substring(74 + 20 * i, 82 + 20 * i), 0);
                chargePlanBean.mode = timeMode & 0x7;
                // Unpacks the same layout that getWriteCmd packs: mode in bits 0–2 and week in
                // bits 8–14.
                chargePlanBean.week = (timeMode >> 8) & 0x7F;
                chargePileWorkModeModel.chargePlanBeans.add(chargePlanBean);
            }
        }
        refreshData();
    }

    public static String getTimeString(int data) {
        // Pads to two digits, so 5 becomes "05" and 12 stays "12".
        return data < 10 ? "0" + data : data + "";
    }

    public void refreshData() {
        // Sets the same object again; MutableLiveData notifies observers on every setValue even
        // when the reference is unchanged, and setValue must be called on the main thread.
        _chargePileWorkModeModel.setValue(chargePileWorkModeModel);
    }

    /**
     * Any other mode, including WORK_MODE_PV, returns an empty string.
     */
    public String getWorkModeDes(Context context, int mode) {
        switch (mode) {
            case ChargePileWorkModeModel.WORK_MODE_DISABLE:
                return context.getString(R.string.local_charge_work_mode_tip_0);
            case ChargePileWorkModeModel.WORK_MODE_NORMAL:
                return context.getString(R.string.local_charge_work_mode_tip_1);
            case ChargePileWorkModeModel.WORK_MODE_TIME_BASED:
                return context.getString(R.string.local_charge_work_mode_tip_2);
        }
        return "";
    }

    public void setWorkMode(int value) {
        chargePileWorkModeModel.curWorkMode = value;
        _chargePileWorkModeModel.setValue(chargePileWorkModeModel);
    }

    /**
     * Passing false updates the model without notifying observers.
     */
    public void setMaxChargePower(String maxChargePower, boolean isRefresh) {
        chargePileWorkModeModel.maxChargePower = maxChargePower;
        if (isRefresh) {
            _chargePileWorkModeModel.setValue(chargePileWorkModeModel);
        }
    }

    /**
     * A plain mutable holder for the mode and its settings; only the normal and time-based modes
     * drive validation and encoding.
     */
    public static class ChargePileWorkModeModel {
        public static final int WORK_MODE_DISABLE = 0;
        public static final int WORK_MODE_NORMAL = 1;
        public static final int WORK_MODE_TIME_BASED = 2;

        /**
         * No validation, save or encode branch in this class handles this mode, so only workMode
         * is written for it.
         */
        public static final int WORK_MODE_PV = 3;
        //7个
        public static final int CHARGE_BEAN_MAX = 7;
        //最大充电功率
        public String maxChargePower;
        //最大光伏功率
        public String maxPvChargePower;
        //当前充电工作模式
        public int curWorkMode;
        //普通模式充电功率（W）
        public static String NORMAL_CHARGE_POWER_MIN = "0";
        //普通模式充电功率（W）
        public static String NORMAL_CHARGE_POWER_MAX = "7000";


        /**
         * Final, so the list is never replaced; every load clears it and refills it in place.
         */
        public final List<ChargePlanBean> chargePlanBeans = new ArrayList<>();

        public boolean isNormalMode() {
            return WORK_MODE_NORMAL == curWorkMode;
        }

        public boolean isTimeBasedMode() {
            return WORK_MODE_TIME_BASED == curWorkMode;
        }

        public boolean isPvMode() {
            return WORK_MODE_PV == curWorkMode;
        }

        public boolean isMinPowerMode;

        public void addChargeBean() {
            if (isOverMaxCount()) {
                return;
            }
            chargePlanBeans.add(new ChargePlanBean());
        }

        public boolean isOverMaxCount() {
            // Uses >=, so a list that already holds seven plans blocks any further adds.
            return chargePlanBeans.size() >= CHARGE_BEAN_MAX;
        }

        public void removeChargeBean(int position) {
            if (position >= chargePlanBeans.size() || position < 0) {
                return;
            }
            chargePlanBeans.remove(position);
        }
    }

    /**
     * One charge plan slot. mode defaults to MODE_NORMAL, the times and power stay null until set,
     * and week stays 0 (no day), which checkData rejects.
     */
    public static class ChargePlanBean {
        public boolean isMinPowerMode;
        public static final int MODE_NORMAL = 1;
        public static final int MODE_PV = 2;
        public int mode = MODE_NORMAL;
        //充电功率（W）
        public String chargePower;
        //开始时间
        public String startTime;
        //结束时间
        public String endTime;
        public int week;

        /**
         * Formats the current static limits, for example "[0-7000]" with the defaults.
         */
        public String getRang() {
            return String.format("[%s-%s]", ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MIN, ChargePileWorkModeModel.NORMAL_CHARGE_POWER_MAX);
        }

        public String getUnit() {
            return "W";
        }

        public String getModeString(Context context) {
            if (MODE_NORMAL == mode) {
                return context.getString(R.string.local_normal_mode);
            }
            return "";
        }


        /**
         * Offers only normal mode, with its value stored as the string "1".
         */
        public List<DataCommonBean> getModeList(Context context) {
            List<DataCommonBean> chargeModeList = new ArrayList<>();
            chargeModeList.add(new DataCommonBean(context.getString(R.string.local_normal_mode), String.valueOf(MODE_NORMAL)));
            return chargeModeList;
        }
    }
}
