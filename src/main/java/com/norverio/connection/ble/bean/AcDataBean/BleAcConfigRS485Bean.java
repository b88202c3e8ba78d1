/*
 * Decodes one configuration frame string into length, address and brund values. The constructor
 * slices each at a fixed character offset and passes it through LocalUtils.unit16TO10_int, and the
 * getters and setters then only hold the results.
 */
package com.norverio.connection.ble.bean.AcDataBean;

import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

public class BleAcConfigRS485Bean {

    private  String adress;
    private  String lenth;
    private  String brund;
    /**
     * Length comes from characters 4-6, adress from 6-10 and brund from 10-14; a shorter or null
     * string throws inside the try, so any field not yet reached stays null.
     */
    public BleAcConfigRS485Bean(String data) {
        try{
            AppLog.d("data: " + data);
            String lenth_16 = data.substring(4, 6);
            lenth = LocalUtils.unit16TO10_int(lenth_16);
            AppLog.d("lenth: " + lenth);
            String adress_16 = data.substring(6, 10);
            adress = LocalUtils.unit16TO10_int(adress_16);
            AppLog.d("adress: " + adress);
            String brund_16 = data.substring(10, 14);
            brund = LocalUtils.unit16TO10_int(brund_16);
            AppLog.d("brund: " + brund);

        }catch (Exception e){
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
