/*
 * Sends a command over Wi-Fi by handing funKey and funCode to WifiDataController, then logs the
 * bean through BluetoothLogHelper.
 */
package com.norverio.connection.send.sendfun;

import com.norverio.connection.send.log.BluetoothLogHelper;
import com.norverio.connection.wifi.WifiDataController;

public class WifiSendFun implements ISendFun {

    @Override
    public void send(SendDataBean sendDataBean) {
        WifiDataController.getInstance().sendWifiInstructions(sendDataBean.funKey, sendDataBean.funCode);
        BluetoothLogHelper.getInstance().addLog(sendDataBean);
    }

}
