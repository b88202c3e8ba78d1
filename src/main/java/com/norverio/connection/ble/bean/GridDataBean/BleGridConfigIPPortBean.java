/*
 * Parses a hex frame that holds a server IP and port for the grid device. It reads the byte at
 * characters 4–6 as the length, converts the 64 characters (32 bytes) at 6–70 to text as the IP,
 * and reads the four characters at 70–74 as the decimal port. A short or malformed frame is
 * printed and leaves the fields not yet reached null.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class BleGridConfigIPPortBean {
    private String lenth;
    private String ip;
    private String port;
    public BleGridConfigIPPortBean(String data) {
        try {
            lenth = LocalUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("lenth=" + lenth);
            ip = LocalUtils.convertHexToString(data.substring(6, 70));
            AppLog.d("ip="+ip);
            port = LocalUtils.unit16TO10_int(data.substring(70, 74));
            AppLog.d("port="+port);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLenth() {
        return lenth;
    }

    public void setLenth(String lenth) {
        this.lenth = lenth;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
