/*
 * Backs the work-mode settings screen of a US-standard storage device over BLE, keeping the
 * device's settings in one WorkModeModel that a LiveData republishes after each change.
 * getReadCmdList builds the read commands. The responses are decoded from hex strings by
 * parseVppData, parseDateInfo, parsePowerInfo and parseTimeInfo into the model. The UI setters
 * change the model, and getSaveModeCmdList turns it back into write commands for the selected
 * mode. parseDateInfo must run before parsePowerInfo and parseTimeInfo, because those two index
 * into the date groups it creates. parsePowerInfo also needs the power maximum it stores itself
 * before any per-mille value is converted.
 */
package com.norverio.connection.ble.fragment.store.workmode;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VPPScheduleBean;
import com.norverio.connection.ble.fragment.store.vpp_mode.data.VppPowerSettingBean;
import com.norverio.connection.ble.fragment.store.workmode.data.PeakAndValleySettingBean;
import com.norverio.connection.ble.fragment.store.workmode.data.TimeBasedSettingBean;
import com.norverio.connection.ble.fragment.store.workmode.data.TimePeriodSettingBean;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleWorkModeUsBinding;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BleUsWorkModeViewModel extends BaseConnectionViewModel {

    /**
     * Bounds that getSaveModeCmdList passes to Utils.isIllegalParam when it checks the backup SOC,
     * the backup charge power and the peak-shaving power.
     */
    public static final int PERCENT_MAX = 100;
    public static final int PERCENT_MIN = 0;
    public static final int POWER_MIN = 0;
    /**
     * Peak-shaving power must lie in 1..30000 before the save list is built; a value outside this
     * range aborts the whole save.
     */
    public static final int PEAK_SHAVING_MAX = 30000;
    public static final int PEAK_SHAVING_MIN = 1;

    /**
     * Mutable state shared by every method of the view model. The same instance is republished
     * through _workModeModel, so observers receive one object whose fields have changed in place,
     * not a new copy.
     */
    public static final class WorkModeModel {

        /**
         * Mode codes are strings. They are compared with equals in getSaveModeCmdList and
         * getModeDescription, and the device receives them after hex conversion through
         * LocalUtils.tenTo16(curMode).
         */
        public static final String MODE_SELF_CONSUMPTION = "0";
        public static final String MODE_BACK_UP = "2";
        public static final String MODE_TIME_BASED = "7";
        public static final String MODE_PEAK_SHAVING = "6";
        public static final String MODE_VPP = "5";

        // 美标低电压设备

        private final boolean isUsLowVolt = DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

        // 只有美标高电压支持VPP控制

        private final boolean isUsHighVolt = DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

        /**
         * Starts as self-consumption until setMode runs. In self-consumption mode the save list
         * holds only the mode write.
         */
        public String curMode = MODE_SELF_CONSUMPTION;
        public String batteryProtocol;

        /**
         * Filled by parseDateInfo, parsePowerInfo and parseTimeInfo, then encoded again by
         * getTimeBasedSettingCmdList when the time-based mode is saved.
         */
        public TimeBasedSettingBean timeBasedSettingBean = new TimeBasedSettingBean();
        /**
         * Final reference: parseVppData and setVppPowerSetting replace only its buy and sell lists
         * and limits, never the bean itself.
         */
        public final VppPowerSettingBean vppPowerSettingBean = new VppPowerSettingBean();
        /**
         * Kept as typed text. getSaveModeCmdList validates these strings and parses them only when
         * the save list is built.
         */
        public String peakShavingPower;
        public String backupChargePower;
        public String backupVolt;
        public String soc;
        /**
         * Toggled by changeBuyEditStatus and changeSellEditStatus, which copy the new value onto
         * every schedule row.
         */
        public boolean isBuyEditSchedule = false;
        public boolean isSellEditSchedule = false;

        /**
         * VPP is offered, read and parsed only on devices that the device-type check reports as US
         * high-voltage. The flag is fixed when the model is constructed.
         */
        public boolean withVppMode() {
            return isUsHighVolt;
        }

        public boolean isAcid() {
            return ConstantsData.isAcidBattery(batteryProtocol);
        }

        /**
         * withBackupVolt and withBackupSoc are exact opposites over isAcid, so backup mode saves
         * exactly one of backup voltage or backup SOC.
         */
        public boolean withBackupVolt() {
            return isAcid();
        }

        public boolean withBackupSoc() {
            return !isAcid();
        }

        /**
         * 设置-关闭紧急电源
         */
        public int emergencyPowerSupplyEnable; // 0 关， 1 启用

        /**
         * The 0/1 int is kept because the write builders send it as-is through LocalUtils.tenTo16;
         * the boolean accessors only translate it for the UI.
         */
        public boolean isEmergencyPowerSupplyEnable() {
            return emergencyPowerSupplyEnable == 1;
        }

        public void setEmergencyPowerSupplyEnable(boolean emergencyPowerSupplyEnable) {
            this.emergencyPowerSupplyEnable = emergencyPowerSupplyEnable ? 1 : 0;
        }

        /**
         * 设置-离网后定功率放电
         */
        public int fixedPowerSellingEnable; // 0 关， 1 启用

        public boolean isFixedPowerSellingEnable() {
            return fixedPowerSellingEnable == 1;
        }

        public void setFixedPowerSellingEnable(boolean fixedPowerSellingEnable) {
            this.fixedPowerSellingEnable = fixedPowerSellingEnable ? 1 : 0;
        }

        /**
         * 设置-禁止电网充电
         */
        public int gridChargingEnable; // 0 关， 1 启用

        public boolean isGridChargingEnable() {
            return gridChargingEnable == 1;
        }

        public void setGridChargingEnable(boolean gridChargingEnable) {
            this.gridChargingEnable = gridChargingEnable ? 1 : 0;
        }

        /**
         * Joins the localized mode name and its description, taken from the current top activity.
         * An unknown curMode yields an empty string.
         */
        public String getModeDescription() {
            switch (curMode) {
                case MODE_SELF_CONSUMPTION:
                    return ActivityUtils.getTopActivity().getString(R.string.local_des_self_consumption_mode_name) + ActivityUtils.getTopActivity().getString(R.string.local_des_self_consumption_mode);
                case MODE_BACK_UP:
                    return ActivityUtils.getTopActivity().getString(R.string.local_des_back_up_mode_name) + ActivityUtils.getTopActivity().getString(R.string.local_des_back_up_mode);
                case MODE_TIME_BASED:
                    return ActivityUtils.getTopActivity().getString(R.string.local_time_based) + ": " + ActivityUtils.getTopActivity().getString(R.string.local_des_time_of_use_mode);
                case MODE_PEAK_SHAVING:
                    return ActivityUtils.getTopActivity().getString(R.string.local_peak_shaving) + ActivityUtils.getTopActivity().getString(R.string.local_peak_shaving_des);
                case MODE_VPP:
                    return ActivityUtils.getTopActivity().getString(R.string.local_vpp_mode) + ActivityUtils.getTopActivity().getString(R.string.local_set_buy_and_sell_tips);
            }

            return "";
        }
    }

    /**
     * Backup-voltage range for validation: 30 to 70, or 30 to 1000 on high-voltage devices.
     */
    public int getBackupVoltMin() {
        return 30;
    }

    public int getBackupVoltMax() {
        if (workModeModel.isUsHighVolt) {
            return 1000;
        }

        return 70;
    }

    /**
     * Device power ceiling used as the scale for percentages and per-mille values. With multi-send
     * enabled it parses the helper's total power for the device phase; otherwise it parses the
     * device sub-type string. Either string must be numeric, or parsing throws
     * NumberFormatException.
     */
    public static long getPowerMax() {
        if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()) {
            return Long.parseLong(BleFunManager.getInstance().getDeviceControlHelper().getTotalPower(DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())));
        } else {
            return Integer.parseInt(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
        }
    }

    /**
     * Holds the selected customized date-settings mode for observers; setDateSettingsMode only
     * publishes the value.
     */
    public MutableLiveData<Integer> dateSettingsMode = new MutableLiveData<>();

    public void setDateSettingsMode(int mode) {
        dateSettingsMode.setValue(mode);
    }

    /**
     * The single model instance; all setters mutate it and then republish it through
     * _workModeModel.
     */
    private final WorkModeModel workModeModel = new WorkModeModel();
    private final MutableLiveData<WorkModeModel> _workModeModel = new MutableLiveData<>(workModeModel);
    public LiveData<WorkModeModel> workModeModelLiveData = _workModeModel;

    /**
     * The response parsers depend on this order: the date info read comes before the power info
     * read and the two time-period reads, matching the need for parseDateInfo to create the date
     * groups first. Each bean built with two arguments uses the command string as both of its
     * arguments.
     */
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readList = new ArrayList<>();
        readList.add(new SendDataBean("0103371D0001", "0103371D0001"));
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_BACK_UP_VOLT, BleStoreParam.STORE_US_GET_BACK_UP_VOLT));// 读备电电压
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_OFF_GRID_MODE, BleStoreParam.STORE_US_GET_OFF_GRID_MODE));// 获取关闭应急电源状态
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_FIXED_DISCHARGE_POWER, BleStoreParam.STORE_US_GET_FIXED_DISCHARGE_POWER));// 获取当前离网后固定功率放电开关状态
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_GRID_CHARGE, BleStoreParam.STORE_US_GET_GRID_CHARGE));// 禁止电网充电
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_APP_MODE, BleStoreParam.STORE_US_GET_APP_MODE));// 当前工作模式
        readList.add(new SendDataBean("01033C230001", "01033C230001"));// 备电SOC
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_BACKUP_MODE_GRID_CHARGE_POWER, BleStoreParam.STORE_US_GET_BACKUP_MODE_GRID_CHARGE_POWER));// 备电模式电池从电网初始充电功率
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_PEAK_SHAVING_POWER, BleStoreParam.STORE_US_GET_PEAK_SHAVING_POWER));// 削峰最大值

        // The VPP read is added only for high-voltage devices and uses the one-argument
        // constructor, unlike the other reads.
        if (workModeModel.withVppMode()) {
            readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_VPP_INFO));// 拉取VPP的充放电设置
        }

        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_TIME_BASED_EXTRA_INFO, BleStoreParam.STORE_US_GET_TIME_BASED_EXTRA_INFO));// 自定义无充放电模式
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_TIME_BASED_DATE_INFO, BleStoreParam.STORE_US_GET_TIME_BASED_DATE_INFO));// 自定义峰谷电时段日期
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_TIME_BASED_POWER_INFO, BleStoreParam.STORE_US_GET_TIME_BASED_POWER_INFO));// 自定义峰谷电时段电池允许放电功率
        // The two time-period reads feed parseTimeInfo with index 0 and 1, one block per date
        // group.
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_TIME_BASED_TIME_INFO_1, BleStoreParam.STORE_US_GET_TIME_BASED_TIME_INFO_1));// 自定义峰谷电时段1（前12 个时段）
        readList.add(new SendDataBean(BleStoreParam.STORE_US_GET_TIME_BASED_TIME_INFO_2, BleStoreParam.STORE_US_GET_TIME_BASED_TIME_INFO_2));// 自定义峰谷电时段2（后 12 个时段）

        return readList;
    }

    // 设置-离网后定功率放电
    public List<SendDataBean> getWriteFixPowerSellingCmdList() {
        // Appends the 0/1 flag as hex to the set-command prefix; the same pattern is used for grid
        // charging and emergency power.
        List<SendDataBean> writeList = new ArrayList<>();
        writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_FIXED_DISCHARGE_POWER, BleStoreParam.STORE_US_SET_FIXED_DISCHARGE_POWER + LocalUtils.tenTo16(workModeModel.fixedPowerSellingEnable)));// 设置当前离网后固定功率放电开关状态
        return writeList;
    }

    // 自定义峰谷电时段设置
    public List<SendDataBean> getTimeBasedSettingCmdList(TimeBasedSettingBean bean) {
        // Encodes one or two date groups into three kinds of writes: the extra-mode write, one
        // date block and one power block, plus the time-period blocks. Mode 0 writes one real
        // group and zero-fills the second. Mode 1 writes both groups. Any other mode leaves the
        // date and power builders empty, so only the extra-mode write is returned. Any exception,
        // such as a badly formatted date or a missing group, returns an empty list, and
        // getSaveModeCmdList treats that as a failed save.
        try {
            List<SendDataBean> writeList = new ArrayList<>();

            // 设置无充放电模式
            writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_TIME_BASED_EXTRA_INFO, BleStoreParam.STORE_US_SET_TIME_BASED_EXTRA_INFO + LocalUtils.tenTo16(bean.getNotInChargeAndDisChargeTimeMode())));

            // 设置日期和功率
            StringBuilder sbDate = new StringBuilder();
            StringBuilder sbPower = new StringBuilder();
            // Single-group layout: per group, a mask word, a start-date word and an end-date word;
            // the second group's three words are filled with zeros.
            if (bean.getCustomizedDateSettingsMode() == 0) {
                // 这是单组数据
                // 掩码： 0x0021 00000000 00100001
                PeakAndValleySettingBean peakAndValleySettingBean = bean.getPeakAndValleySettings().get(0);
                // 0x0021 sets bit 5, which parseDateInfo reads as "group valid", and bit 0 for the
                // first group.
                sbDate.append(LocalUtils.tenTo16(0x0021)); // 日期掩码
                // Dates are "MM/dd": characters 0-1 are the month and 3-4 the day, packed as month
                // << 8 | day. Example: "03/15" gives 3 << 8 | 15 = 783, sent as 0x030F.
                sbDate.append(LocalUtils.tenTo16((Integer.parseInt(peakAndValleySettingBean.getStartDate().substring(0,2)) << 8) | Integer.parseInt(peakAndValleySettingBean.getStartDate().substring(3,5)))); // 开始日期
                sbDate.append(LocalUtils.tenTo16((Integer.parseInt(peakAndValleySettingBean.getEndDate().substring(0,2)) << 8) | Integer.parseInt(peakAndValleySettingBean.getEndDate().substring(3,5)))); // 结束日期
                // Three zero words fill the unused second group's mask, start and end slots.
                for (int i = 0; i < 3; i++) {
                    sbDate.append(LocalUtils.tenTo16(0));
                }

                // 掩码： 0x0001 00000000 00000001
                sbPower.append(LocalUtils.tenTo16(0x0001)); // 掩码
                // Four pairs of mask word 0x0001 plus power value, in this order: off-peak, super
                // off-peak, on-peak, mid-peak. Mask bit 0 set tells getPower, on read-back, to
                // take the value as watts instead of per-mille.
                sbPower.append(LocalUtils.tenTo16(peakAndValleySettingBean.getOffPeakChargePower()));      // 低谷充电功率
                sbPower.append(LocalUtils.tenTo16(0x0001)); // 掩码
                sbPower.append(LocalUtils.tenTo16(peakAndValleySettingBean.getSuperOffPeakChargePower())); // 超低谷充电功率
                sbPower.append(LocalUtils.tenTo16(0x0001)); // 掩码
                sbPower.append(LocalUtils.tenTo16(peakAndValleySettingBean.getOnPeakDisChargePower()));    // 高峰放电功率
                sbPower.append(LocalUtils.tenTo16(0x0001)); // 掩码
                sbPower.append(LocalUtils.tenTo16(peakAndValleySettingBean.getMidPeakDisChargePower()));   // 平期放电功率
                // 后面的内容补8个0
                for (int i = 0; i < 8; i++) {
                    sbPower.append(LocalUtils.tenTo16(0));
                }

                // 设置峰谷电时段，分两次发送
                List<TimePeriodSettingBean> timePeriodSettings = peakAndValleySettingBean.getTimePeriodSettings();
                // Each time-period block is 24 periods of 4 words, which is 96 words, so the
                // second block starts 96 after the first. In single-group mode the second block is
                // sent entirely empty by passing null.
                writeList.add(new SendDataBean("time", ModbusCmdFactory.writeCmd(LocalUtils.tenTo16(15565), 96) + getTimePeriodCmdString(timePeriodSettings, 1)));
                writeList.add(new SendDataBean("time1", ModbusCmdFactory.writeCmd(LocalUtils.tenTo16(15565 + 96), 96) + getTimePeriodCmdString(null, 2)));
            } else if (1 == bean.getCustomizedDateSettingsMode()) {
                // 这是双组数据

                for (int i = 0; i < 2; i++) {
                    // Two groups; setBitOne(i + 1, 5) gives 0x21 for group 0 and 0x22 for group 1,
                    // each with the valid bit 5 set and the group number in the low bits.
                    PeakAndValleySettingBean peakAndValleySettingBean = bean.getPeakAndValleySettings().get(i);
                    // 掩码：位5置1，低位为组序号
                    int dateMask = Utils.setBitOne(i + 1, 5);
                    sbDate.append(LocalUtils.tenTo16(dateMask)); // 日期掩码
                    sbDate.append(LocalUtils.tenTo16((Integer.parseInt(peakAndValleySettingBean.getStartDate().substring(0,2)) << 8) | Integer.parseInt(peakAndValleySettingBean.getStartDate().substring(3,5)))); // 开始日期
                    sbDate.append(LocalUtils.tenTo16((Integer.parseInt(peakAndValleySettingBean.getEndDate().substring(0,2)) << 8) | Integer.parseInt(peakAndValleySettingBean.getEndDate().substring(3,5)))); // 结束日期

                    sbPower.append(LocalUtils.tenTo16(0x0001)); // 掩码
                    sbPower.append(LocalUtils.tenTo16(peakAndValleySettingBean.getOffPeakChargePower()));      // 低谷充电功率
                    sbPower.append(LocalUtils.tenTo16(0x0001)); // 掩码
                    sbPower.append(LocalUtils.tenTo16(peakAndValleySettingBean.getSuperOffPeakChargePower())); // 超低谷充电功率
                    sbPower.append(LocalUtils.tenTo16(0x0001)); // 掩码
                    sbPower.append(LocalUtils.tenTo16(peakAndValleySettingBean.getOnPeakDisChargePower()));    // 高峰放电功率
                    sbPower.append(LocalUtils.tenTo16(0x0001)); // 掩码
                    sbPower.append(LocalUtils.tenTo16(peakAndValleySettingBean.getMidPeakDisChargePower()));   // 平期放电功率

                    // 设置峰谷电时段，每组单独发送
                    List<TimePeriodSettingBean> timePeriodSettings = peakAndValleySettingBean.getTimePeriodSettings();
                    // Keys are "time0" and "time1" here, but "time" and "time1" in single-group
                    // mode. dateIndex i + 1 selects which half of the power table the periods
                    // refer to.
                    writeList.add(new SendDataBean("time" + i, ModbusCmdFactory.writeCmd(LocalUtils.tenTo16(15565 + i * 96), 96) + getTimePeriodCmdString(timePeriodSettings, i + 1)));
                }
            }

            // Skipped when the mode is neither 0 nor 1, because neither builder received any data.
            if (sbDate.length() > 0) {
                writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_TIME_BASED_DATE_INFO, BleStoreParam.STORE_US_SET_TIME_BASED_DATE_INFO + sbDate));
            }
            if (sbPower.length() > 0) {
                writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_TIME_BASED_POWER_INFO, BleStoreParam.STORE_US_SET_TIME_BASED_POWER_INFO + sbPower));
            }

            return writeList;
        } catch (Exception e) {
            // Logs and returns an empty list, which the caller treats as a failed save.
            AppLog.e(e.toString());
            return new ArrayList<>();
        }
    }

    /**
     * Encodes each period as four words and then zero-fills up to 24 periods. A null list yields
     * 24 empty periods, and more than 24 periods get no padding.
     */
    private String getTimePeriodCmdString(List<TimePeriodSettingBean> periodSettingBeans, int dateIndex) {
        StringBuilder sb = new StringBuilder();
        int timePeriodIndex = 0;
        if (periodSettingBeans != null) {
            timePeriodIndex = periodSettingBeans.size();
            for (TimePeriodSettingBean period : periodSettingBeans) {
                // 有效位置1
                int modeMask = Utils.setBitOne(0, 7);
                // effectiveWeek is a string of '0'/'1' characters; a '1' at index i sets bit i.
                // Together with bit 7, the valid flag, this forms the low byte of word 1.
                for (int i = 0; i < period.getEffectiveWeek().length(); i++) {
                    if (period.getEffectiveWeek().charAt(i) == '1') {
                        modeMask = Utils.setBitOne(modeMask, i);
                    }
                }
                // Modes 0 and 3 map to power slots 0 and 1, the two charge powers, and also set
                // bit 12.
                if (period.getTimePeriodMode() == 0 || 3 == period.getTimePeriodMode()) {
                    modeMask = Utils.setBitOne(modeMask, 12);
                }
                // Group 1 uses power-table slots 0-3 and group 2 uses slots 4-7.
                int peakSetRange = (dateIndex - 1) * 4;
                // Addition binds tighter than &, so the sum is masked to 4 bits and then shifted
                // into bits 8-11. Example: dateIndex 2 with mode 2 gives 4 + 3 = 7, so bits 8-11
                // hold 0x700.
                int modePeak = (peakSetRange + getPeakPowerValue(period.getTimePeriodMode()) & 0x0F) << 8;
                // Word 2 holds the group number in bits 0-3 and the period mode in bits 4-7;
                // parseTimeInfo reads the mode back from bits 4-7.
                int timePeriodIndexMask = dateIndex & 0x0F;
                int timePeriodTypeMask = (period.getTimePeriodMode() & 0x0F) << 4;
                sb.append(LocalUtils.tenTo16(modePeak | modeMask));
                sb.append(LocalUtils.tenTo16(timePeriodIndexMask | timePeriodTypeMask));
                // Times are "HH:mm" packed as hour << 8 | minute. Example: "07:30" gives 7 << 8 |
                // 30 = 0x071E.
                sb.append(LocalUtils.tenTo16((Integer.parseInt(period.getStartTimePoint().split(":")[0]) << 8) | Integer.parseInt(period.getStartTimePoint().split(":")[1])));
                sb.append(LocalUtils.tenTo16((Integer.parseInt(period.getEndTimePoint().split(":")[0]) << 8) | Integer.parseInt(period.getEndTimePoint().split(":")[1])));
            }
        }

        // Each empty period takes four zero words, so a full block always holds 24 periods.
        for (int i = timePeriodIndex; i < 24; i++) {
            sb.append(LocalUtils.tenTo16(0));
            sb.append(LocalUtils.tenTo16(0));
            sb.append(LocalUtils.tenTo16(0));
            sb.append(LocalUtils.tenTo16(0));
        }

        return sb.toString();
    }

    // 设置-禁止电网充电
    public List<SendDataBean> getWriteGridChargingCmdList() {
        List<SendDataBean> writeList = new ArrayList<>();
        // Sends gridChargingEnable as stored (0 or 1). Peak-shaving, backup and time-based saves
        // reuse this list.
        writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_GRID_CHARGE, BleStoreParam.STORE_US_SET_GRID_CHARGE + LocalUtils.tenTo16(workModeModel.gridChargingEnable)));
        return writeList;
    }

    // 设置-关闭紧急电源
    public List<SendDataBean> getWriteEmergencyPowerSupplyCmdList() {
        List<SendDataBean> writeList = new ArrayList<>();
        // Sends emergencyPowerSupplyEnable as its 0/1 value after the set-command prefix.
        writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_OFF_GRID_MODE, BleStoreParam.STORE_US_SET_OFF_GRID_MODE + LocalUtils.tenTo16(workModeModel.emergencyPowerSupplyEnable)));
        return writeList;
    }

    // 保存模式
    public List<SendDataBean> getSaveModeCmdList(Context context, FragmentBleWorkModeUsBinding binding) {
        // Builds the writes for the selected mode, always starting with the mode write. Any failed
        // check returns an empty list instead, which drops the mode write too, so the caller can
        // tell a rejected save from one with nothing to send. Utils.isIllegalParam receives the
        // tip view of the field being checked.
        List<SendDataBean> writeList = new ArrayList<>();
        writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_APP_MODE, BleStoreParam.STORE_US_SET_APP_MODE + LocalUtils.tenTo16(workModeModel.curMode))); // 设置工作模式

        if (WorkModeModel.MODE_PEAK_SHAVING.equals(workModeModel.curMode)) {
            // Peak shaving sends the power limit and the grid-charging flag.
            if (Utils.isIllegalParam(context, workModeModel.peakShavingPower, binding.layoutPeakShavingPower.tvTip, PEAK_SHAVING_MIN, PEAK_SHAVING_MAX)) {
                return new ArrayList<>();
            }
            writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_PEAK_SHAVING_POWER, BleStoreParam.STORE_US_SET_PEAK_SHAVING_POWER + LocalUtils.tenTo16(workModeModel.peakShavingPower))); // 设置系统降功率最大值

            // 设置-禁止电网充电
            writeList.addAll(getWriteGridChargingCmdList());
        } else if (WorkModeModel.MODE_BACK_UP.equals(workModeModel.curMode)) {
            // 值范围：0-设备最大功率
            if (Utils.isIllegalParam(context, workModeModel.backupChargePower, binding.layoutChargingPower.tvTip, POWER_MIN, getPowerMax())) {
                return new ArrayList<>();
            }

            // 根据当前电池协议判断包含的设置
            if (workModeModel.withBackupVolt()) {
                // Only for acid batteries; the range comes from getBackupVoltMin and
                // getBackupVoltMax.
                if (Utils.isIllegalParam(context, workModeModel.backupVolt, binding.layoutBackupVolt.tvTip, getBackupVoltMin(), getBackupVoltMax())) {
                    return new ArrayList<>();
                }
                // Voltage is sent in tenths. Example: "52.5" gives 525; the cast to int drops any
                // further fraction.
                int value = (int) (Float.parseFloat(workModeModel.backupVolt) * 10);
                writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_BACK_UP_VOLT, BleStoreParam.STORE_US_SET_BACK_UP_VOLT + LocalUtils.tenTo16(value)));// 设置备电电压
            }

            if (workModeModel.withBackupSoc()) {
                // Only for non-acid batteries; SOC is checked against 0..100 and sent as typed.
                if (Utils.isIllegalParam(context, workModeModel.soc, binding.layoutBatterySoc.tvTip, PERCENT_MIN, PERCENT_MAX)) {
                    return new ArrayList<>();
                }
                writeList.add(new SendDataBean("01103C23000102","01103C23000102" + LocalUtils.tenTo16(workModeModel.soc)));
            }

            // Converted to per-mille of the device maximum. Example: 3000 W with a maximum of
            // 10000 gives 3000 * 1000 / 10000 = 300. Integer.parseInt requires a whole-number
            // string here.
            int backupChargePower = (int) ((Integer.parseInt(workModeModel.backupChargePower) * 1000.0f) / getPowerMax());
            writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_BACKUP_MODE_GRID_CHARGE_POWER, BleStoreParam.STORE_US_SET_BACKUP_MODE_GRID_CHARGE_POWER + LocalUtils.tenTo16(backupChargePower)));// 备电模式电池从电网初始充电功率
            // 设置-禁止电网充电
            writeList.addAll(getWriteGridChargingCmdList());
        } else if (WorkModeModel.MODE_TIME_BASED.equals(workModeModel.curMode)) {
            // 设置-离网后定功率放电
            writeList.addAll(getWriteFixPowerSellingCmdList());
            // 设置-禁止电网充电
            writeList.addAll(getWriteGridChargingCmdList());

            // Time-based mode sends fixed-power selling, grid charging and then the schedule. An
            // empty schedule list means encoding failed, so a toast is shown and the save aborts.
            List<SendDataBean> list = getTimeBasedSettingCmdList(workModeModel.timeBasedSettingBean);
            if (list.isEmpty()) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + ActivityUtils.getTopActivity().getString(R.string.local_diy_work_mode));
                return new ArrayList<>();
            }
            writeList.addAll(list);// 自定义峰谷电时段设置
        } else if (WorkModeModel.MODE_VPP.equals(workModeModel.curMode)) {
            // A false result from checkTime aborts the save with an empty list.
            if (!workModeModel.vppPowerSettingBean.checkTime()) {
                return new ArrayList<>();
            }

            // 设置-VPP
            StringBuilder buy = new StringBuilder();
            StringBuilder sell = new StringBuilder();

            // Each task becomes six byte values: start hour, start minute, end hour, end minute,
            // weekdays and power percentage. The enable flags collect into one bitmask with bit i
            // for list position i.
            int buyTaskStatus = 0;
            int buyCount = 0;
            if (workModeModel.vppPowerSettingBean.getScheduleBuyList() != null && !workModeModel.vppPowerSettingBean.getScheduleBuyList().isEmpty()) {
                buyCount = workModeModel.vppPowerSettingBean.getScheduleBuyList().size();
                for (int i = 0; i < workModeModel.vppPowerSettingBean.getScheduleBuyList().size(); i++) {
                    VPPScheduleBean bean = workModeModel.vppPowerSettingBean.getScheduleBuyList().get(i);
                    if (bean.isEnable()) {
                        buyTaskStatus = Utils.setBitOne(buyTaskStatus, i);
                    }
                    // A missing time, or one without a colon, is written as 0 hour and 0 minute
                    // rather than failing.
                    if (TextUtils.isEmpty(bean.getStartTime()) || bean.getStartTime().split(":").length < 2) {
                        buy.append(LocalUtils.tenTo16Two("0"));
                        buy.append(LocalUtils.tenTo16Two("0"));

                    } else {
                        buy.append(LocalUtils.tenTo16Two(bean.getStartTime().split(":")[0]));
                        buy.append(LocalUtils.tenTo16Two(bean.getStartTime().split(":")[1]));
                    }

                    if (TextUtils.isEmpty(bean.getEndTime()) || bean.getEndTime().split(":").length < 2) {
                        buy.append(LocalUtils.tenTo16Two("0"));
                        buy.append(LocalUtils.tenTo16Two("0"));
                    } else {
                        buy.append(LocalUtils.tenTo16Two(bean.getEndTime().split(":")[0]));
                        buy.append(LocalUtils.tenTo16Two(bean.getEndTime().split(":")[1]));
                    }
                    // The model stores weekdays in bits 1-7 and the device expects bits 0-6, so
                    // each bit moves down one place; parseVppData shifts them back up.
                    int date = 0;
                    for (int j = 1; j <= 7; j++) {
                        if (Utils.isBitOne(bean.getDate(), j)) {
                            date = Utils.setBitOne(date, j - 1);
                        }
                    }
                    buy.append(LocalUtils.tenTo16Two(String.valueOf(date)));
                    // Power is sent as a truncated percentage of getPowerMax. Example: "2500" with
                    // a maximum of 10000 gives 25.
                    int power = (int) (Float.parseFloat(bean.getPower()) / getPowerMax() * 100f);
                    buy.append(LocalUtils.tenTo16Two(String.valueOf(power)));
                }
            }

            // Same encoding as the buy tasks, applied to the sell list.
            int sellTaskStatus = 0;
            int sellCount = 0;
            if (workModeModel.vppPowerSettingBean.getScheduleSellList() != null && !workModeModel.vppPowerSettingBean.getScheduleSellList().isEmpty()) {
                sellCount = workModeModel.vppPowerSettingBean.getScheduleSellList().size();
                for (int i = 0; i < workModeModel.vppPowerSettingBean.getScheduleSellList().size(); i++) {
                    VPPScheduleBean bean = workModeModel.vppPowerSettingBean.getScheduleSellList().get(i);
                    if (bean.isEnable()) {
                        sellTaskStatus = Utils.setBitOne(sellTaskStatus, i);
                    }
                    if (TextUtils.isEmpty(bean.getStartTime()) || bean.getStartTime().split(":").length < 2) {
                        sell.append(LocalUtils.tenTo16Two("0"));
                        sell.append(LocalUtils.tenTo16Two("0"));

                    } else {
                        sell.append(LocalUtils.tenTo16Two(bean.getStartTime().split(":")[0]));
                        sell.append(LocalUtils.tenTo16Two(bean.getStartTime().split(":")[1]));
                    }

                    if (TextUtils.isEmpty(bean.getEndTime()) || bean.getEndTime().split(":").length < 2) {
                        sell.append(LocalUtils.tenTo16Two("0"));
                        sell.append(LocalUtils.tenTo16Two("0"));
                    } else {
                        sell.append(LocalUtils.tenTo16Two(bean.getEndTime().split(":")[0]));
                        sell.append(LocalUtils.tenTo16Two(bean.getEndTime().split(":")[1]));
                    }
                    int date = 0;
                    for (int j = 1; j <= 7; j++) {
                        if (Utils.isBitOne(bean.getDate(), j)) {
                            date = Utils.setBitOne(date, j - 1);
                        }
                    }
                    sell.append(LocalUtils.tenTo16Two(String.valueOf(date)));
                    int power = (int) (Float.parseFloat(bean.getPower()) / getPowerMax() * 100f);
                    sell.append(LocalUtils.tenTo16Two(String.valueOf(power)));
                }
            }

            // Payload order: buy status word, sell status word, seven buy slots, seven sell slots.
            // This is the layout parseVppData reads back.
            StringBuilder value = new StringBuilder();
            value.append(LocalUtils.tenTo16(buyTaskStatus));
            value.append(LocalUtils.tenTo16(sellTaskStatus));


            value.append(buy.toString());
            // Empty slots are filled with three zero words each until there are seven slots. This
            // keeps the sell block at a fixed position; the padding adds nothing when a list
            // already holds seven or more tasks.
            for (int i = buyCount; i < 7; i++) {
                value.append(LocalUtils.tenTo16(0));//开始时分
                value.append(LocalUtils.tenTo16(0));//结束时分
                value.append(LocalUtils.tenTo16(0));//星期和功率
            }

            value.append(sell);
            for (int i = sellCount; i < 7; i++) {
                value.append(LocalUtils.tenTo16(0));//开始时分
                value.append(LocalUtils.tenTo16(0));//结束时分
                value.append(LocalUtils.tenTo16(0));//星期和功率
            }

            writeList.add(new SendDataBean(BleStoreParam.STORE_US_SET_VPP_INFO, BleStoreParam.STORE_US_SET_VPP_INFO + value.toString()));
        }

        return writeList;
    }

    /**
     * Returns the live model itself; changes made through it reach observers only at the next
     * publish.
     */
    public WorkModeModel getWorkModeModel() {
        return workModeModel;
    }

    /**
     * Decodes a hex response where byte n sits at characters 2n to 2n+2. Bytes 3-4 and 5-6 hold
     * the buy and sell enable masks. Seven buy slots of six bytes start at byte 7, and seven sell
     * slots start at byte 49 (0x31). It replaces both schedule lists and the VPP power limits,
     * then republishes.
     */
    public void parseVppData(String info) {
        int buyTaskStatus = Integer.parseInt(info.substring(0x000003 * 2, 0x000005 * 2), 16);
        int sellTaskStatus = Integer.parseInt(info.substring(0x000005 * 2, 0x000007 * 2), 16);

        // 每条任务6字节：开始时、开始分、结束时、结束分、星期、功率百分比
        List<VPPScheduleBean> buyList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Byte 11 + 6i is the weekday byte; a zero there marks an empty slot, which is
            // skipped, so list positions can be fewer than slot positions.
            int dateAndPower = Integer.parseInt(info.substring((0x00000B + i * 6) * 2, (0x00000B + i * 6 + 0x000001) * 2), 16);
            if (dateAndPower == 0) {
                continue;
            }

            VPPScheduleBean bean = new VPPScheduleBean(VPPScheduleBean.TYPE_TASK);
            // The enabled state comes from bit i of the buy status mask, where i is the slot
            // index.
            bean.setEnable(Utils.isBitOne(buyTaskStatus, i));

            // Slot offsets for buy slot i: start hour at 7 + 6i, start minute at 8 + 6i, end hour
            // at 9 + 6i, end minute at 10 + 6i, power at 12 + 6i.
            int startHour = Integer.parseInt(info.substring((0x000007 + i * 6) * 2, (0x000007 + i * 6 + 0x000001) * 2), 16);
            int startMin = Integer.parseInt(info.substring((0x000008 + i * 6) * 2, (0x000008 + i * 6 + 0x000001) * 2), 16);
            bean.setStartTime(Utils.getNumString(startHour) + ":" + Utils.getNumString(startMin));

            int endHour = Integer.parseInt(info.substring((0x000009 + i * 6) * 2, (0x000009 + i * 6 + 0x000001) * 2), 16);
            int endMin = Integer.parseInt(info.substring((0x00000A + i * 6) * 2, (0x00000A + i * 6 + 0x000001) * 2), 16);
            bean.setEndTime(Utils.getNumString(endHour) + ":" + Utils.getNumString(endMin));

            // Device bits 0-6 move up to model bits 1-7, the reverse of the save encoding.
            int date = 0;
            for (int j = 0; j < 7; j++) {
                if (Utils.isBitOne(dateAndPower, j)) {
                    date = Utils.setBitOne(date, j + 1);
                }
            }
            bean.setDate(date);

            int power = Integer.parseInt(info.substring((0x00000C + i * 6) * 2, (0x00000C + i * 6 + 0x000001) * 2), 16);

            // Percentage back to watts as a float string. Example: 50 with a maximum of 10000
            // gives "5000.0".
            bean.setPower(String.valueOf(power * getPowerMax() / 100f));
            buyList.add(bean);
        }

        List<VPPScheduleBean> sellList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Sell slot i uses the same six-byte layout, starting at byte 49 + 6i.
            int dateAndPower = Integer.parseInt(info.substring((0x000035 + i * 6) * 2, (0x000035 + i * 6 + 0x000001) * 2), 16);
            if (dateAndPower == 0) {
                continue;
            }

            VPPScheduleBean bean = new VPPScheduleBean(VPPScheduleBean.TYPE_TASK);
            bean.setEnable(Utils.isBitOne(sellTaskStatus, i));

            int startHour = Integer.parseInt(info.substring((0x000031 + i * 6) * 2, (0x000031 + i * 6 + 0x000001) * 2), 16);
            int startMin = Integer.parseInt(info.substring((0x000032 + i * 6) * 2, (0x000032 + i * 6 + 0x000001) * 2), 16);
            bean.setStartTime(Utils.getNumString(startHour) + ":" + Utils.getNumString(startMin));

            int endHour = Integer.parseInt(info.substring((0x000033 + i * 6) * 2, (0x000033 + i * 6 + 0x000001) * 2), 16);
            int endMin = Integer.parseInt(info.substring((0x000034 + i * 6) * 2, (0x000034 + i * 6 + 0x000001) * 2), 16);
            bean.setEndTime(Utils.getNumString(endHour) + ":" + Utils.getNumString(endMin));

            int date = 0;
            for (int j = 0; j < 7; j++) {
                if (Utils.isBitOne(dateAndPower, j)) {
                    date = Utils.setBitOne(date, j + 1);
                }
            }
            bean.setDate(date);

            int power = Integer.parseInt(info.substring((0x000036 + i * 6) * 2, (0x000036 + i * 6 + 0x000001) * 2), 16);

            bean.setPower(String.valueOf(power * getPowerMax() / 100f));
            sellList.add(bean);
        }


        // The limits are reset on every parse: minimum 0 and maximum equal to the current device
        // maximum.
        workModeModel.vppPowerSettingBean.setVppPowerMin(0L);
        workModeModel.vppPowerSettingBean.setVppPowerMax(getPowerMax());
        workModeModel.vppPowerSettingBean.setScheduleBuyList(buyList);
        workModeModel.vppPowerSettingBean.setScheduleSellList(sellList);

        Log.i("woaini", GsonUtils.toJson(buyList) + "===1===");
        Log.i("woaini", GsonUtils.toJson(sellList) + "===2===");

        // The update is published once, after both lists are in place.
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Copies only the two schedule lists; the power limits set by parseVppData stay unchanged.
     */
    public void setVppPowerSetting(VppPowerSettingBean vppPowerSettingBean) {
        workModeModel.vppPowerSettingBean.setScheduleBuyList(vppPowerSettingBean.getScheduleBuyList());
        workModeModel.vppPowerSettingBean.setScheduleSellList(vppPowerSettingBean.getScheduleSellList());
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Each toggle setter stores a 0/1 flag in the model and republishes it; the device is written
     * only when the matching command list is sent.
     */
    public void setEmergencyPowerSupplyEnable(boolean isChecked) {
        workModeModel.setEmergencyPowerSupplyEnable(isChecked);
        _workModeModel.setValue(workModeModel);
    }

    public void setFixedPowerSellingEnable(boolean isChecked) {
        workModeModel.setFixedPowerSellingEnable(isChecked);
        _workModeModel.setValue(workModeModel);
    }

    public void setGridChargingEnable(boolean isChecked) {
        workModeModel.setGridChargingEnable(isChecked);
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Changing the mode here only affects which branch getSaveModeCmdList takes and which
     * description is shown.
     */
    public void setMode(String mode) {
        workModeModel.curMode = mode;
        _workModeModel.setValue(workModeModel);
    }

    public void setBatteryProtocol(String batteryProtocol) {
        workModeModel.batteryProtocol = batteryProtocol;
        _workModeModel.setValue(workModeModel);
    }

    /**
     * When isExpert is false the value is stored without notifying observers; it is still used by
     * the next save and appears at the next publish.
     */
    public void setSoc(String soc, boolean isExpert) {
        workModeModel.soc = soc;
        if (isExpert) {
            _workModeModel.setValue(workModeModel);
        }
    }

    public void setPeakShavingPower(String peakShavingPower, boolean isExpert) {
        workModeModel.peakShavingPower = peakShavingPower;
        if (isExpert) {
            _workModeModel.setValue(workModeModel);
        }
    }

    public void setBackupChargePower(String backupChargePower, boolean isExpert) {
        workModeModel.backupChargePower = backupChargePower;
        if (isExpert) {
            _workModeModel.setValue(workModeModel);
        }
    }

    public void setBackupVolt(String backupVolt, boolean isExpert) {
        workModeModel.backupVolt = backupVolt;
        if (isExpert) {
            _workModeModel.setValue(workModeModel);
        }
    }

    /**
     * Stores the mode that getTimeBasedSettingCmdList writes as its first command.
     */
    public void setExtraTimeMode(int extraTimeMode) {
        workModeModel.timeBasedSettingBean.setNotInChargeAndDisChargeTimeMode(extraTimeMode);
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Lists the four base modes, with VPP added only when withVppMode is true; each entry's value
     * is the mode code for setMode.
     */
    public List<DataCommonBean> getModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_self_consumption_mode), WorkModeModel.MODE_SELF_CONSUMPTION));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_back_up_mode), WorkModeModel.MODE_BACK_UP));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_time_based), WorkModeModel.MODE_TIME_BASED));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_peak_shaving), WorkModeModel.MODE_PEAK_SHAVING));
        if (workModeModel.withVppMode()) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_vpp_mode), WorkModeModel.MODE_VPP));
        }

        return list;
    }

    /**
     * Offers two choices, coded "0" and "1", for the time-based extra mode.
     */
    public List<DataCommonBean> getExtraTimeWorkMode() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_standby_mode), "0"));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_self_consumption_mode), "1"));

        return list;
    }

    /**
     * Reads two date groups of six bytes each, starting at byte 3: a mask word, start month, start
     * day, end month and end day. Only groups whose mask has bit 5 set are kept. Mode becomes 1
     * only when both groups are valid; otherwise it is 0, even with no valid group at all.
     */
    public void parseDateInfo(String info) {
        List<PeakAndValleySettingBean> dateSettings = new ArrayList<>();
        int setSize = 0;
        for (int i = 0; i < 2; i++) {
            // 日期掩码，位5为1表示该组有效
            int timeMask = Integer.parseInt(info.substring((0x000003 + i * 6) * 2, (0x000005 + i * 6) * 2), 16);
            if (!Utils.isBitOne(timeMask, 5)) {
                continue;
            }
            setSize++;
            PeakAndValleySettingBean bean = new PeakAndValleySettingBean();
            int peakStartMonth = Integer.parseInt(info.substring((0x000005 + i * 6) * 2, (0x000006 + i * 6) * 2), 16);
            int peakStartDay = Integer.parseInt(info.substring((0x000006 + i * 6) * 2, (0x000007 + i * 6) * 2), 16);
            int peakEndMonth = Integer.parseInt(info.substring((0x000007 + i * 6) * 2, (0x000008 + i * 6) * 2), 16);
            int peakEndDay = Integer.parseInt(info.substring((0x000008 + i * 6) * 2, (0x000009 + i * 6) * 2), 16);

            // Dates are rebuilt as month/day, the form getTimeBasedSettingCmdList splits again
            // with substring.
            bean.setStartDate(Utils.getNumString(peakStartMonth) + "/" + Utils.getNumString(peakStartDay));
            bean.setEndDate(Utils.getNumString(peakEndMonth) + "/" + Utils.getNumString(peakEndDay));
            // Stores the original group index, because when only the second group is valid it ends
            // up at list position 0.
            bean.setDateSettingsIndex(i);

            dateSettings.add(bean);
        }

        // Two valid groups give mode 1 and any other count gives mode 0; parsePowerInfo and
        // parseTimeInfo branch on this value.
        workModeModel.timeBasedSettingBean.setCustomizedDateSettingsMode(setSize == 2 ? 1 : 0);
        workModeModel.timeBasedSettingBean.setPeakAndValleySettings(dateSettings);

        _workModeModel.setValue(workModeModel);
    }

    /**
     * Sets the power range, using the same sources as getPowerMax but as a string, before decoding
     * any value, because getPower needs the maximum for per-mille entries. It writes into groups
     * created by parseDateInfo and does not republish the model.
     */
    public void parsePowerInfo(String info) {
        workModeModel.timeBasedSettingBean.setTimeBasedPowerMin("0");

        if (BleFunManager.getInstance().getDeviceControlHelper().isEnableMultiSend()) {
            workModeModel.timeBasedSettingBean.setTimeBasedPowerMax(BleFunManager.getInstance().getDeviceControlHelper().getTotalPower(DeviceTypeUtil.checkDevicePhase(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())));
        } else {
            workModeModel.timeBasedSettingBean.setTimeBasedPowerMax(BleDataManager.getInstance().getBleDeviceInfo().getSubType());
        }

        workModeModel.timeBasedSettingBean.setTimeBasedPowerUnit("W");

        // 每项为一个掩码字加一个功率字
        if (workModeModel.timeBasedSettingBean.getCustomizedDateSettingsMode() == 0) {
            // 一组数据
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(0).setOffPeakChargePower(getPower(info.substring(6, 10), info.substring(10, 14)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(0).setSuperOffPeakChargePower(getPower(info.substring(14, 18), info.substring(18, 22)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(0).setOnPeakDisChargePower(getPower(info.substring(22, 26), info.substring(26, 30)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(0).setMidPeakDisChargePower(getPower(info.substring(30, 34), info.substring(34, 38)));
        } else if (workModeModel.timeBasedSettingBean.getCustomizedDateSettingsMode() == 1) {
            // 两组数据
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(0).setOffPeakChargePower(getPower(info.substring(6, 10), info.substring(10, 14)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(0).setSuperOffPeakChargePower(getPower(info.substring(14, 18), info.substring(18, 22)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(0).setOnPeakDisChargePower(getPower(info.substring(22, 26), info.substring(26, 30)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(0).setMidPeakDisChargePower(getPower(info.substring(30, 34), info.substring(34, 38)));

            // Second group's four pairs follow directly, at characters 38-70.
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(1).setOffPeakChargePower(getPower(info.substring(38, 42), info.substring(42, 46)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(1).setSuperOffPeakChargePower(getPower(info.substring(46, 50), info.substring(50, 54)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(1).setOnPeakDisChargePower(getPower(info.substring(54, 58), info.substring(58, 62)));
            workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(1).setMidPeakDisChargePower(getPower(info.substring(62, 66), info.substring(66, 70)));
        }
    }

    // 掩码位0为1时直接取值，否则按千分比换算为功率
    private int getPower(String power, String powerMax) {
        // Bit 0 of the mask chooses the unit: when set, the value is watts; otherwise it is
        // per-mille of the power maximum.
        int mask = Integer.parseInt(power, 16) & 0x01;
        if (mask == 1) {
            return Integer.parseInt(powerMax, 16);
        } else {
            // Per-mille example: value 250 with a maximum of 10000 gives 250 * 10000 / 1000 = 2500
            // W; integer division truncates.
            return Integer.parseInt(powerMax, 16) * Integer.parseInt(workModeModel.timeBasedSettingBean.getTimeBasedPowerMax()) / 1000;
        }

    }

    /**
     * Decodes one 24-period block for date group timeIndex and replaces that group's periods. Each
     * period is 8 bytes from byte 3 + 8i: the weekday/valid word, the mode word, start hour and
     * minute, then end hour and minute. The model is not republished here.
     */
    public void parseTimeInfo(String info, int timeIndex) {
        // An index with no matching date group is ignored, leaving the model untouched.
        if (workModeModel.timeBasedSettingBean.getPeakAndValleySettings().size() <= timeIndex) {
            return;
        }

        PeakAndValleySettingBean peakAndValleySettingBean = workModeModel.timeBasedSettingBean.getPeakAndValleySettings().get(timeIndex);

        List<TimePeriodSettingBean> timePeriodSettings = new ArrayList<>();// 存储用户有效峰谷电时段设置
        // Under a date mode other than 0 or 1, or for the second block without mode 1, the group
        // gets an empty period list.
        if (timeIndex == 0 && workModeModel.timeBasedSettingBean.getCustomizedDateSettingsMode() != 0 && workModeModel.timeBasedSettingBean.getCustomizedDateSettingsMode() != 1) {
            peakAndValleySettingBean.setTimePeriodSettings(timePeriodSettings);
            return;
        }

        if (timeIndex == 1 && workModeModel.timeBasedSettingBean.getCustomizedDateSettingsMode() != 1) {
            peakAndValleySettingBean.setTimePeriodSettings(timePeriodSettings);
            return;
        }

        // 共24个时段，每个时段4个字：星期掩码、时段类型、起始时点、结束时点
        for (int i = 0; i < 24; i++) {
            // 星期掩码，位7为1表示此行有效
            int dateMask = Integer.parseInt(info.substring((0x000003 + i * 8) * 2, (0x000005 + i * 8) * 2), 16);
            // Only bits 4-7 of this word are read back (the period mode); the group number and
            // power-slot bits written on save are not decoded.
            int timeMask = Integer.parseInt(info.substring((0x000005 + i * 8) * 2, (0x000007 + i * 8) * 2), 16);
            // Bit 7 marks a used period; unused periods, such as the zero padding, are skipped.
            if (Utils.isBitOne(dateMask, 7)) {
                // 此行有效
                TimePeriodSettingBean bean = new TimePeriodSettingBean();
                timePeriodSettings.add(bean);

                // Bits 0-6 become a seven-character '0'/'1' week string, the same form
                // getTimePeriodCmdString encodes.
                StringBuilder sb = new StringBuilder();
                for (int j = 0; j < 7; j++) {
                    if (Utils.isBitOne(dateMask, j)) {
                        sb.append("1");
                    } else {
                        sb.append("0");
                    }
                }
                bean.setEffectiveWeek(sb.toString());
                bean.setTimePeriodMode((timeMask >> 4) & 0x0F);

                // Hour and minute bytes are rebuilt as "HH:mm", which getTimePeriodCmdString
                // splits on the colon.
                int startHour = Integer.parseInt(info.substring((0x000007 + i * 8) * 2, (0x000008 + i * 8) * 2), 16);
                int startMinute = Integer.parseInt(info.substring((0x000008 + i * 8) * 2, (0x000009 + i * 8) * 2), 16);
                bean.setStartTimePoint(Utils.getNumString(startHour) + ":" + Utils.getNumString(startMinute));

                int endHour = Integer.parseInt(info.substring((0x000009 + i * 8) * 2, (0x00000A + i * 8) * 2), 16);
                int endMinute = Integer.parseInt(info.substring((0x00000A + i * 8) * 2, (0x00000B + i * 8) * 2), 16);
                bean.setEndTimePoint(Utils.getNumString(endHour) + ":" + Utils.getNumString(endMinute));
            }
        }

        peakAndValleySettingBean.setTimePeriodSettings(timePeriodSettings);
    }

    /**
     * Removes the task at position and republishes; a null list or an out-of-range position does
     * nothing.
     */
    public void removeBuySchedule(int position) {
        if (workModeModel.vppPowerSettingBean.getScheduleBuyList() == null || position < 0 || position >= workModeModel.vppPowerSettingBean.getScheduleBuyList().size()) {
            return;
        }
        workModeModel.vppPowerSettingBean.getScheduleBuyList().remove(position);
        _workModeModel.setValue(workModeModel);
    }

    public void removeSellSchedule(int position) {
        if (workModeModel.vppPowerSettingBean.getScheduleSellList() == null || position < 0 || position >= workModeModel.vppPowerSettingBean.getScheduleSellList().size()) {
            return;
        }
        workModeModel.vppPowerSettingBean.getScheduleSellList().remove(position);
        _workModeModel.setValue(workModeModel);
    }

    /**
     * Flips one task's enabled state; the flag reaches the device only through the VPP status mask
     * on save.
     */
    public void changeBuyScheduleEnable(int position) {
        if (workModeModel.vppPowerSettingBean.getScheduleBuyList() == null || position < 0 || position >= workModeModel.vppPowerSettingBean.getScheduleBuyList().size()) {
            return;
        }

        VPPScheduleBean bean = workModeModel.vppPowerSettingBean.getScheduleBuyList().get(position);
        bean.setEnable(!bean.isEnable());

        _workModeModel.setValue(workModeModel);

    }

    public void changeSellScheduleEnable(int position) {
        if (workModeModel.vppPowerSettingBean.getScheduleSellList() == null || position < 0 || position >= workModeModel.vppPowerSettingBean.getScheduleSellList().size()) {
            return;
        }

        VPPScheduleBean bean = workModeModel.vppPowerSettingBean.getScheduleSellList().get(position);
        bean.setEnable(!bean.isEnable());

        _workModeModel.setValue(workModeModel);
    }

    /**
     * Flips the buy edit flag and copies it onto every buy task so each row follows the shared
     * state.
     */
    public void changeBuyEditStatus() {
        workModeModel.isBuyEditSchedule = !workModeModel.isBuyEditSchedule;
        if (workModeModel.vppPowerSettingBean.getScheduleBuyList() != null) {
            for (VPPScheduleBean bean : workModeModel.vppPowerSettingBean.getScheduleBuyList()) {
                bean.setEdit(workModeModel.isBuyEditSchedule);
            }
        }

        _workModeModel.setValue(workModeModel);
    }

    /**
     * Same as changeBuyEditStatus, for the sell list.
     */
    public void changeSellEditStatus() {
        workModeModel.isSellEditSchedule = !workModeModel.isSellEditSchedule;
        if (workModeModel.vppPowerSettingBean.getScheduleSellList() != null) {
            for (VPPScheduleBean bean : workModeModel.vppPowerSettingBean.getScheduleSellList()) {
                bean.setEdit(workModeModel.isSellEditSchedule);
            }
        }

        _workModeModel.setValue(workModeModel);
    }

    /**
     * Maps a period mode to its slot in a group's power table, whose order is off-peak, super
     * off-peak, on-peak, mid-peak: 0 goes to 0, 3 to 1, 1 to 2 and 2 to 3. Unknown modes fall back
     * to slot 0.
     */
    public int getPeakPowerValue(int mode) {
        switch (mode) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 1;
            case 0:
            default:
                return 0;
        }
    }
}
