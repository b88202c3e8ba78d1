/*
 * Describes one outgoing command plus the options that govern how it is sent, checked, retried and
 * reported. A constructor or static factory fixes cmdType, and send paths branch on it through the
 * isXxx methods. Plain constructors leave it as a Modbus register command. The EMS factories turn
 * a SettingDeviceBean into JSON with Gson and wrap it in a write AT command under
 * EmsParam.AT_SETTING_DEVICE, and they keep the bean alongside. The remaining fields are per-send
 * flags read by the senders and callers.
 */
package com.norverio.connection.send.sendfun;

import android.text.TextUtils;

import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.setting.DataAddressBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceCreator;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.micro.cmd.MicroCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class SendDataBean {
    // modbus寄存器
    private static final int CMD_TYPE_MOD_BUS = 1;
    // at指令
    private static final int CMD_TYPE_AT = 2;
    // 微逆modbus指令
    private static final int CMD_TYPE_MICRO_MOD_BUS = 3;
    // ems指令
    private static final int CMD_TYPE_EMS = 4;
    // at指令
    private static final int CMD_TYPE_AT_CMD_BEAN = 5;
    // 获取指令类型
    public int cmdType = CMD_TYPE_MOD_BUS;
    // 微逆指令
    public MicroCmd microCmd;
    // at指令
    public AtStringCmd atCmdBean;
    // 原始指令
    public String funKey, funCode;
    // ems指令
    public AtStringCmd emsCmd;
    // ems指令bean
    public SettingDeviceBean settingDeviceBean;
    // 是否马上显示报错
    private boolean showErrorToast = true;
    // 数据验证
    private boolean checkData = true;
    // 特殊组件地址
    private int address = -1;
    // 是否是多SN指令
    private boolean emsMultiSendFun = false;
    // ems当前控的那个一个sn
    private List<String> emsControlSnList;
    // 发送指令的SN
    private String sn;
    // 是否读指令
    private Boolean isReadCmd;
    // 超时时间
    private int atTimeOut;
    // 延时时间
    private long delayTime;
    // 是否忽略错误
    private boolean isIgnoreError = false;
    // 是否忽略超时
    private boolean ignoreTimeOut = false;
    /**
     * Passed to BleManager.writeBleData on the plain Modbus path; it stays null unless the
     * three-argument constructor or setChannel sets it.
     */
    private String channel;
    /**
     * Raised only by addResendTime; isOverResendTime turns true once it reaches 2.
     */
    private int resendTime;
    /**
     * Set by atWithMatchKey or setMatchKey and otherwise only stored and returned here.
     */
    private String matchKey;
    private boolean isResend;
    private String reason;

    /**
     * funCode defaults to funKey, so the key doubles as the command text.
     */
    public SendDataBean(String funKey) {
        this.funKey = funKey;
        this.funCode = funKey;
    }

    public SendDataBean(String funKey, String funCode) {
        this.funKey = funKey;
        this.funCode = funCode;
    }

    public SendDataBean(String channel, String funKey, String funCode) {
        this.funKey = funKey;
        this.funCode = funCode;
        this.channel = channel;
    }

    /**
     * The command text is funCode, which BleSendFun posts unchanged.
     */
    public static SendDataBean at(String funKey, String funCode) {
        SendDataBean sendDataBean = new SendDataBean(funKey, funCode);
        sendDataBean.cmdType = CMD_TYPE_AT;
        return sendDataBean;
    }

    public static SendDataBean atWithMatchKey(String funKey, String funCode, String matchKey) {
        SendDataBean sendDataBean = new SendDataBean(funKey, funCode);
        sendDataBean.cmdType = CMD_TYPE_AT;
        sendDataBean.matchKey = matchKey;
        return sendDataBean;
    }


    /**
     * funCode equals funKey here; the text actually sent is cmd.stringData().
     */
    public static SendDataBean atCmdBean(String funKey, AtStringCmd cmd) {
        SendDataBean sendDataBean = new SendDataBean(funKey);
        sendDataBean.cmdType = CMD_TYPE_AT_CMD_BEAN;
        sendDataBean.atCmdBean = cmd;
        return sendDataBean;
    }

    public static SendDataBean microModBus(String funKey, MicroCmd microCmdBean) {
        SendDataBean sendDataBean = new SendDataBean(funKey);
        sendDataBean.microCmd = microCmdBean;
        sendDataBean.cmdType = CMD_TYPE_MICRO_MOD_BUS;
        return sendDataBean;
    }

    /**
     * The bean is serialized right away, so later edits to settingDeviceBean do not change emsCmd.
     */
    public static SendDataBean emsModbus(String funKey, SettingDeviceBean settingDeviceBean) {
        SendDataBean sendDataBean = new SendDataBean(funKey);
        sendDataBean.emsCmd = AtStringCmd.writeDefault(EmsParam.AT_SETTING_DEVICE, EmsCmdManager.GSON.toJson(settingDeviceBean));
        sendDataBean.settingDeviceBean = settingDeviceBean;
        sendDataBean.cmdType = CMD_TYPE_EMS;
        return sendDataBean;
    }

    public static SendDataBean emsReadModbusAddress(String funKey, DataAddressBean dataAddressBean) {
        SendDataBean sendDataBean = new SendDataBean(funKey);
        sendDataBean.cmdType = CMD_TYPE_EMS;
        // Works like emsModbus, except that it builds the bean from a DataAddressBean with a new
        // random UUID string on each call.
        SettingDeviceBean settingDeviceBean = SettingDeviceCreator.readDataAddress(UUID.randomUUID().toString(), dataAddressBean);
        sendDataBean.emsCmd = AtStringCmd.writeDefault(EmsParam.AT_SETTING_DEVICE, EmsCmdManager.GSON.toJson(settingDeviceBean));
        sendDataBean.settingDeviceBean = settingDeviceBean;
        return sendDataBean;
    }


    public static SendDataBean emsReadDataId(String funKey, DataIdBean dataIdBean) {
        SendDataBean sendDataBean = new SendDataBean(funKey);
        sendDataBean.cmdType = CMD_TYPE_EMS;
        // Same build as emsReadModbusAddress, using SettingDeviceCreator.readDataId on a
        // DataIdBean.
        SettingDeviceBean settingDeviceBean = SettingDeviceCreator.readDataId(UUID.randomUUID().toString(), dataIdBean);
        sendDataBean.emsCmd = AtStringCmd.writeDefault(EmsParam.AT_SETTING_DEVICE, EmsCmdManager.GSON.toJson(settingDeviceBean));
        sendDataBean.settingDeviceBean = settingDeviceBean;
        return sendDataBean;
    }

    public static SendDataBean emsWriteDataId(String funKey, DataIdBean dataIdBean) {
        SendDataBean sendDataBean = new SendDataBean(funKey);
        sendDataBean.cmdType = CMD_TYPE_EMS;
        // Same build again, using writeDataId instead of readDataId.
        SettingDeviceBean settingDeviceBean = SettingDeviceCreator.writeDataId(UUID.randomUUID().toString(), dataIdBean);
        sendDataBean.emsCmd = AtStringCmd.writeDefault(EmsParam.AT_SETTING_DEVICE, EmsCmdManager.GSON.toJson(settingDeviceBean));
        sendDataBean.settingDeviceBean = settingDeviceBean;
        return sendDataBean;
    }

    public boolean isShowErrorToast() {
        return showErrorToast;
    }

    public void setShowErrorToast(boolean showErrorToast) {
        this.showErrorToast = showErrorToast;
    }

    public void setCheckData(boolean checkData) {
        this.checkData = checkData;
    }

    public boolean isModbusCmd() {
        return CMD_TYPE_MOD_BUS == cmdType;
    }

    public boolean isAtCmd() {
        return CMD_TYPE_AT == cmdType;
    }

    public boolean isMicroCmd() {
        return CMD_TYPE_MICRO_MOD_BUS == cmdType;
    }

    public boolean isEmsCmd() {
        return CMD_TYPE_EMS == cmdType;
    }

    public boolean isAtCmdBean() {
        return CMD_TYPE_AT_CMD_BEAN == cmdType;
    }

    public void addResendTime() {
        resendTime++;
    }

    /**
     * Two resends are allowed: after one call to addResendTime this is false, and after the second
     * it is true.
     */
    public boolean isOverResendTime() {
        return resendTime > 1;
    }

    /**
     * Only the Modbus register type and the two AT types honor checkData; micro and EMS commands
     * report false whatever setCheckData was given.
     */
    public boolean isCheckData() {
        if (isModbusCmd() || isAtCmd() || isAtCmdBean()) {
            return checkData;
        } else {
            return false;
        }
    }

    public int getAtTimeOut() {
        return atTimeOut;
    }

    /**
     * A value of 0 or less makes BleSendFun use the AT overloads without a timeout.
     */
    public void setAtTimeOut(int atTimeOut) {
        this.atTimeOut = atTimeOut;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    /**
     * -1 means no address; any other value, 0 included, counts as special.
     */
    public boolean isSpecialAddress() {
        return this.address != -1;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getFunKey() {
        return funKey;
    }

    public void setFunKey(String funKey) {
        this.funKey = funKey;
    }

    public boolean isIgnoreError() {
        return isIgnoreError;
    }

    public void setIgnoreError(boolean ignoreError) {
        isIgnoreError = ignoreError;
    }

    public boolean isIgnoreTimeOut() {
        return ignoreTimeOut;
    }

    public void setIgnoreTimeOut(boolean ignoreTimeOut) {
        this.ignoreTimeOut = ignoreTimeOut;
    }

    /**
     * True only for a non-null, non-empty list.
     */
    public boolean isEmsSpecialControlSn() {
        return emsControlSnList != null && !this.emsControlSnList.isEmpty();
    }

    public List<String> getEmsControlSnList() {
        return emsControlSnList;
    }

    public void setEmsControlSnList(List<String> emsControlSnList) {
        this.emsControlSnList = emsControlSnList;
    }

    /**
     * An empty or null SN is ignored and the current list is kept; otherwise any existing list is
     * replaced by a new one-element list.
     */
    public void setEmsControlSn(String emsControlSn) {
        if (TextUtils.isEmpty(emsControlSn)) {
            return;
        }
        this.emsControlSnList = new ArrayList<>();
        this.emsControlSnList.add(emsControlSn);
    }

    public boolean isEmsMultiSendFun() {
        return emsMultiSendFun;
    }

    public void setEmsMultiSendFun(boolean emsMultiSendFun) {
        this.emsMultiSendFun = emsMultiSendFun;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMatchKey() {
        return matchKey;
    }

    public void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

    public boolean isResend() {
        return isResend;
    }

    public void setResend(boolean resend) {
        isResend = resend;
    }

    /**
     * A value never set counts as a read command.
     */
    public boolean isReadCmd() {
        return Objects.isNull(isReadCmd) ? true : isReadCmd;
    }

    /**
     * Only the first call takes effect, because later calls find the field already set and leave
     * it alone.
     */
    public void setReadCmd(boolean readCmd) {
        if (Objects.isNull(this.isReadCmd)) {
            isReadCmd = readCmd;
        }
    }

    /**
     * Null unless the bean was built by atCmdBean.
     */
    public AtStringCmd getAtCmdBean() {
        return atCmdBean;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
