/*
 * Sends one SendDataBean over Bluetooth, choosing the path by its command type. EMS commands go
 * out as bytes, micro commands get the Modbus sign prefixed to their command string, and both AT
 * kinds are posted as strings with or without a timeout. Anything else is written as raw data
 * through BleManager. Every bean is logged at the end, whichever branch ran.
 */
package com.norverio.connection.send.sendfun;

import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.send.log.BluetoothLogHelper;
import com.norverio.connection.utils.LocalUtils;

public class BleSendFun implements ISendFun {

    @Override
    public void send(SendDataBean sendDataBean) {
        if (sendDataBean.isEmsCmd()) {
            // The post runs on the main thread after 100 ms, so send returns and addLog runs
            // before the EMS bytes actually go out.
            ThreadUtils.runOnUiThreadDelayed(() -> BleFunManager.getInstance().postUpgradeData(sendDataBean.emsCmd.byteData()), 100);
        } else if (sendDataBean.isMicroCmd()) {
            BleFunManager.getInstance().postModBusCustomData(BlufiConstants.getModBusSign() + sendDataBean.microCmd.cmdString());
        } else if (sendDataBean.isAtCmd()) {
            // A timeout of 0 or less counts as unset, and the overload without a timeout is used.
            if (sendDataBean.getAtTimeOut() > 0) {
                BleFunManager.getInstance().postATData(sendDataBean.funCode, sendDataBean.getAtTimeOut());
            } else {
                BleFunManager.getInstance().postATData(sendDataBean.funCode);
            }
        } else if (sendDataBean.isAtCmdBean()) {
            if (sendDataBean.getAtTimeOut() > 0) {
                BleFunManager.getInstance().postATData(sendDataBean.getAtCmdBean().stringData(), sendDataBean.getAtTimeOut());
            } else {
                BleFunManager.getInstance().postATData(sendDataBean.getAtCmdBean().stringData());
            }
        } else {
            // Stays null unless setAddress was called, because -1 is the unset marker in
            // SendDataBean.
            Integer address = null;
            if (sendDataBean.isSpecialAddress()) {
                address = sendDataBean.getAddress();
            }
            BleManager.getInstance().writeBleData(LocalUtils.sendData(sendDataBean.funCode), address, sendDataBean.getChannel());
        }
        BluetoothLogHelper.getInstance().addLog(sendDataBean);
    }

}
