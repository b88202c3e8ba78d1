/*
 * Parses a hex frame of RS485 settings for the grid device. It reads the byte at characters 4–6 as
 * lenth, the byte at 6–8 as adress and the byte at 8–10 as brund, each as decimal text. If the
 * frame is too short, the exception is printed and the fields not yet read stay null.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class BleGridConfigRS485Bean {

    private String lenth;
    private String adress;
    private String brund;

    public BleGridConfigRS485Bean(String data) {
        try {
            AppLog.d("data: "+data);
            lenth = LocalUtils.unit16TO10_int(data.substring(4, 6));
            AppLog.d("lenth: " + lenth);
            adress = LocalUtils.unit16TO10_int(data.substring(6, 8));
            brund = LocalUtils.unit16TO10_int(data.substring(8, 10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getBrund() {
        return brund;
    }

    public void setBrund(String brund) {
        this.brund = brund;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getLenth() {
        return lenth;
    }

    public void setLenth(String lenth) {
        this.lenth = lenth;
    }
}
