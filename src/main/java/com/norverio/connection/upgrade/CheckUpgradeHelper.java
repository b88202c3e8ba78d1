/*
 * Runs a chained check of whether the connected module or an inverter needs an upgrade, and
 * reports the answer to a CheckUpgradeCallback. startCheck stores the callback, the inverter
 * address and the force flag. Then getModuleInfo reads the module serial and firmware,
 * getInverterInfo optionally reads one inverter over Modbus, getChipInfo optionally reads chip
 * codes, and request asks UpgradeUtils for a normal or forced decision. Results build up in a
 * shared UpgradeDeviceInfo, which goDeviceUpgrade and goModuleUpgrade later turn into the launch
 * data for UpgradeActivity. A missed module or inverter reply ends in timeOut; otherwise
 * completion comes through the callbacks passed to UpgradeUtils.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.cmd.ModBusCmd;
import com.norverio.connection.message.cmdfactory.ModBusCmdFactory;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.upgrade.response.CheckForceUpgradeResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查升级
 */
public class CheckUpgradeHelper {
    private CheckUpgradeCallback checkUpgradeCallback;
    /**
     * Set on each module reply that carries module information, and otherwise keeps its value from
     * an earlier check.
     */
    private boolean needGetChipInfo = false;
    /**
     * Builds up across checks until reset. Because addInverterInfo skips serials it already holds,
     * repeated checks of the same inverter keep the first record.
     */
    private UpgradeDeviceInfo upgradeDeviceInfo = new UpgradeDeviceInfo();
    /**
     * A null address means no inverter is read and the chain goes straight from module info to
     * chip info.
     */
    private Integer inverterAddr;
    private boolean checkForce = false;

    /**
     * Only the collected device info is replaced; the callback, address, force flag and
     * needGetChipInfo stay as they were.
     */
    public void reset() {
        upgradeDeviceInfo = new UpgradeDeviceInfo();
    }

    /**
     * 执行逆变器升级
     */
    public void goDeviceUpgrade(Context context, boolean isForceUpgrade) {
        // Only the first recorded inverter is used, so at least one must be present: get(0) on an
        // empty list throws.
        InverterCommonInfo bean = upgradeDeviceInfo.inverterCommonInfoList.get(0);
        UpgradeVersionInfo info = new UpgradeVersionInfo(false, bean.getSn());
        info.setDeviceTypeCode(bean.getDeviceTypeCode());
        info.setDeviceType(bean.getDeviceType());
        info.setSubType(bean.getSubType());
        info.setMcCode(this.upgradeDeviceInfo.mcCode);
        info.setScCode(this.upgradeDeviceInfo.scCode);
        info.setChipCode(this.upgradeDeviceInfo.chipCode);
        info.setbCode(this.upgradeDeviceInfo.bCode);
        info.setMdCode(this.upgradeDeviceInfo.mdCode);
        // In forced mode the inverter's current display and master-control version strings are
        // sent along.
        if (isForceUpgrade) {
            info.setForce(true);
            info.setDisplayVersion(bean.getDvString());
            info.setControlVersion(bean.getMcsString());
        }

        // The module serial is the launch key even for an inverter upgrade.
        UpgradeActivity.launch(context, this.upgradeDeviceInfo.moduleSn, info, 1);
    }

    /**
     * 执行模块升级
     */
    public void goModuleUpgrade(Context context, boolean isForceUpgrade) {
        UpgradeVersionInfo info = new UpgradeVersionInfo(true, upgradeDeviceInfo.moduleSn);
        info.setDeviceType(UpgradeInfoConstants.getModuleType(upgradeDeviceInfo.moduleSn));
        if (isForceUpgrade) {
            info.setForce(true);
            // In forced mode the module's current firmware string is passed as its version.
            info.setVersion(upgradeDeviceInfo.moduleVersion);
        }

        UpgradeActivity.launch(context, upgradeDeviceInfo.moduleSn, info, 1);
    }

    /**
     * 检查设备是否需要升级
     */
    public void startCheck(Context context, Integer addr, CheckUpgradeCallback callback) {
        // This overload always runs the normal, unforced check.
        startCheck(context, addr, false, callback);
    }

    public void startCheck(Context context, Integer addr, boolean isForceUpgrade, CheckUpgradeCallback callback) {
        checkUpgradeCallback = callback;
        inverterAddr = addr;
        checkForce = isForceUpgrade;
        if (checkUpgradeCallback != null) {
            // onStart fires before any request is queued.
            checkUpgradeCallback.onStart();
        }
        getModuleInfo(context);
    }

    /**
     * 获取模块信息
     */
    private void getModuleInfo(Context context) {
        // Unlike the activity's info query, this one sets a 5000 ms timeout and a resend count.
        MessageUtils.message(context)
                .cmd(AtStringCmd.create("0AT+SINFO?"))
                .matchingRule((msg, packet) -> msg.getData().startsWith("0JSON="))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .overtimeTime(5000)
                .resendTimes(1)
                .receiver(new IReceive.IResult<BluFiMainInfo>() {
                    @Override
                    public BluFiMainInfo map(ResponseMsg msg) {
                        String s = BluFiUtils.parseNormalJsonData("0JSON=", msg.getData());
                        return new Gson().fromJson(s, BluFiMainInfo.class);
                    }

                    @Override
                    public void onReceive(BluFiMainInfo data) {
                        if (data != null && data.getModuleinformation() != null) {
                            upgradeDeviceInfo.moduleVersion = data.getModuleinformation().getFirmwareversion();
                            upgradeDeviceInfo.moduleSn = data.getModuleinformation().getSerialnumber();
                            // For devices whose BLE name isDeviceTypeUtil reports as M2, the chip
                            // query is always skipped. Otherwise the firmware is compared as a
                            // string after stripping "v", e.g. "V1.020" becomes "1.020", which is
                            // at least "1.020", so the chip query runs.
                            if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null && DeviceTypeUtil
                                    .isM2Device(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
                                needGetChipInfo = false;
                            } else {
                                String moduleVersion = data.getModuleinformation().getFirmwareversion().toLowerCase().replace("v", "");
                                needGetChipInfo = moduleVersion.compareTo("1.020") >= 0;
                            }
                        }
                        // Continues even when the reply lacks module information; moduleSn then
                        // keeps whatever value it had before.
                        if (inverterAddr == null) {
                            getChipInfo(context);
                        } else {
                            getInverterInfo(context, inverterAddr);
                        }
                    }

                    @Override
                    public void onOvertime(@NonNull DataPacket packet) {
                        timeOut();
                    }
                }).enqueue();
    }

    /**
     * 获取逆变器信息
     */
    private void getInverterInfo(Context context, int addr) {
        MessageUtils.message(context)
                .cmd(ModBusCmdFactory.readVersionInfo(addr))
                .matchingRule((msg, packet) -> ModBusCmd.matchReadRule(msg.getData(), packet.getCmd().stringData()))
                .overtimeTime(5000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg data) {
                        InverterCommonInfo inverterCommonInfo = InverterCommonInfo.parse(data.getData());
                        // The record is dropped if its serial is already stored, yet the callback
                        // still receives the freshly parsed object.
                        upgradeDeviceInfo.addInverterInfo(inverterCommonInfo);
                        if (checkUpgradeCallback != null) {
                            checkUpgradeCallback.onGetInverterCommonInfo(inverterCommonInfo);
                        }
                        getChipInfo(context);
                    }

                    @Override
                    public void onOvertime(@NonNull DataPacket packet) {
                        timeOut();
                    }
                }).enqueue();
    }

    /**
     * 发送读取芯片信息指令
     */
    private void getChipInfo(Context context) {
        if (!needGetChipInfo) {
            request();
        } else {
            AppLog.d("发送指令:0AT+MCHIP?");
            MessageUtils.message(context)
                    .cmd(AtStringCmd.create("0AT+MCHIP?"))
                    .matchingRule((msg, packet) -> msg.getData().startsWith("0+MCHIP=") || msg.getData().contains("ERROR"))
                    .overtimeTime(5000)
                    .emitter(EmitterEnum.BLU_FI_EMITTER)
                    .receiver(new IReceive.IResult<String>() {
                        @Override
                        public String map(ResponseMsg msg) {
                            return BluFiUtils.parseNormalJsonData("0+MCHIP=", msg.getData());
                        }

                        @Override
                        public void onReceive(String s) {
                            try {
                                /*
                                    0+MCHIP=MC CODE,SC CODE,CHIP CODE,BL CODE,MD CODE
                                */
                                AppLog.d("收到结果:" + s);

                                // If the mapped string is null or has fewer than five comma
                                // fields, the exception is caught and all codes are blanked, e.g.
                                // "A,B" sets mc and sc, then split[2] throws and the catch resets
                                // both to "".
                                String[] split = s.split(",");
                                upgradeDeviceInfo.mcCode = split[0];
                                upgradeDeviceInfo.scCode = split[1];
                                upgradeDeviceInfo.chipCode = split[2];
                                upgradeDeviceInfo.bCode = split[3];
                                upgradeDeviceInfo.mdCode = split[4];
                            } catch (Exception e) {
                                upgradeDeviceInfo.mcCode = "";
                                upgradeDeviceInfo.scCode = "";
                                upgradeDeviceInfo.chipCode = "";
                                upgradeDeviceInfo.bCode = "";
                                upgradeDeviceInfo.mdCode = "";
                                AppLog.d("解析错误:" + e.getMessage());
                            }
                            request();
                        }

                        @Override
                        public void onOvertime(@NonNull DataPacket packet) {
                            // A timeout blanks the codes just like a parse failure and still
                            // continues to the upgrade decision, so a missing chip reply never
                            // ends the check early.
                            upgradeDeviceInfo.mcCode = "";
                            upgradeDeviceInfo.scCode = "";
                            upgradeDeviceInfo.chipCode = "";
                            upgradeDeviceInfo.bCode = "";
                            upgradeDeviceInfo.mdCode = "";
                            request();
                            AppLog.d("超时:0AT+MCHIP?");
                        }
                    }).enqueue();
        }
    }

    private void request() {
        if (checkForce) {
            // 检查是否需要强制升级
            requestForceUpgrade();
        } else {
            // 否则检查一下是否要升级
            requestUpgrade(checkForce);
        }
    }

    /**
     * 判断是否需要强制升级
     */
    public void requestForceUpgrade() {
        // With no inverter read, as in a module-only check, an empty InverterCommonInfo is used.
        // Each version string is sent only when its raw value is non-empty, and "" is sent
        // otherwise.
        InverterCommonInfo inverterCommonInfo;
        if (!upgradeDeviceInfo.inverterCommonInfoList.isEmpty()) {
            inverterCommonInfo = upgradeDeviceInfo.inverterCommonInfoList.get(0);
        } else {
            inverterCommonInfo = new InverterCommonInfo();
        }
        UpgradeUtils.checkForceUpgrade(upgradeDeviceInfo,
                TextUtils.isEmpty(inverterCommonInfo.getDisplaySoftwareVersion()) ? "" : inverterCommonInfo.getDvString(),
                TextUtils.isEmpty(inverterCommonInfo.getMasterCtrlSoftwareVersion()) ? "" : inverterCommonInfo.getMcsString(),
                bean -> {
                    if (checkUpgradeCallback != null) {
                        checkUpgradeCallback.onForceUpgrade(bean);
                    }
                    complete();
                });
    }

    /**
     * 判断是否需要升级
     *
     * @param isForceUpgrade 是否强制升级
     */
    public void requestUpgrade(boolean isForceUpgrade) {
        InverterCommonInfo inverterCommonInfo;
        if (!upgradeDeviceInfo.inverterCommonInfoList.isEmpty()) {
            inverterCommonInfo = upgradeDeviceInfo.inverterCommonInfoList.get(0);
        } else {
            inverterCommonInfo = new InverterCommonInfo();
        }
        // The first callback reports that an upgrade is needed and the second that none is; both
        // then call complete.
        UpgradeUtils.checkUpgrade(upgradeDeviceInfo, isForceUpgrade,
                TextUtils.isEmpty(inverterCommonInfo.getDisplaySoftwareVersion()) ? "" : inverterCommonInfo.getDvString(),
                TextUtils.isEmpty(inverterCommonInfo.getMasterCtrlSoftwareVersion()) ? "" : inverterCommonInfo.getMcsString(),
                () -> {
                    if (checkUpgradeCallback != null) {
                        checkUpgradeCallback.needUpgrade(true);
                    }
                    complete();
                }, () -> {
                    if (checkUpgradeCallback != null) {
                        checkUpgradeCallback.needUpgrade(false);
                    }
                    complete();
                });
    }

    /**
     * Reports the timeout first, so onCompleted always comes after timeOut on this path.
     */
    private void timeOut() {
        if (checkUpgradeCallback != null) {
            checkUpgradeCallback.timeOut();
        }
        complete();
    }

    public void complete() {
        if (checkUpgradeCallback != null) {
            checkUpgradeCallback.onCompleted();
        }
    }

    /**
     * needUpgrade is the only method without a default; every other hook is an empty default that
     * callers may override.
     */
    public interface CheckUpgradeCallback {
        default void onStart() {
        }

        default void onGetInverterCommonInfo(InverterCommonInfo info) {
        }

        default void timeOut() {
        }

        void needUpgrade(boolean b);

        default void onForceUpgrade(CheckForceUpgradeResponse.ForceUpgradeDataBean bean) {
        }

        default void onCompleted() {
        }
    }


    public static class UpgradeDeviceInfo {
        /**
         * Final, so reset swaps in a new UpgradeDeviceInfo rather than clearing this list.
         */
        public final List<InverterCommonInfo> inverterCommonInfoList = new ArrayList<>();
        public String moduleVersion;
        public String moduleSn;

        public String mcCode;
        public String scCode;
        public String chipCode;
        public String bCode;
        public String mdCode;

        /**
         * Builds a JSON array with one entry per inverter. Each entry copies the same five chip
         * codes and snType "0", with type from the device type and power from the sub type.
         * Returns an empty string when no inverter is recorded.
         */
        public String getDeviceString() {
            if (!inverterCommonInfoList.isEmpty()) {
                List<DeviceItem> list = new ArrayList<>();
                for (InverterCommonInfo info : inverterCommonInfoList) {
                    DeviceItem item = new DeviceItem();
                    item.sn = info.getSn();
                    item.type = info.getDeviceType();
                    item.power = info.getSubType();
                    item.snType = "0";
                    item.chipCode = chipCode;
                    item.bCode = bCode;
                    item.mcCode = mcCode;
                    item.mdCode = mdCode;
                    item.scCode = scCode;
                    list.add(item);
                }
                return new Gson().toJson(list);
            }
            return "";
        }

        public void addInverterInfo(InverterCommonInfo inverterCommonInfo) {
            for (InverterCommonInfo info : inverterCommonInfoList) {
                // An existing entry with a null serial never matches, so a new record with a null
                // serial is always appended.
                if (info.getSn() != null && info.getSn().equals(inverterCommonInfo.getSn())) {
                    return;
                }
            }
            inverterCommonInfoList.add(inverterCommonInfo);
        }


        /**
         * Gson uses these field names as the JSON keys in getDeviceString.
         */
        public static final class DeviceItem {
            public String sn;
            public String type;
            public String power;
            public String snType;

            public String chipCode;
            public String bCode;
            public String mcCode;
            public String mdCode;
            public String scCode;
        }
    }

}
