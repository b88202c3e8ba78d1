/*
 * Turns the module information from a BluFi main-info reply into connection flags, support flags
 * and raw signal readings. getModuleSignal later maps those readings to one signal level.
 * parseSignalData has to run first: it resets every flag and signal, then sets them from the
 * reply. Separately, getErrorInverterList checks a list of serials against the module's inverter
 * list.
 */
package com.norverio.connection.diagnosis_new.data;

import android.text.TextUtils;

import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.ModuleinformationBean;

import java.util.ArrayList;
import java.util.List;

public class ModuleCacheData {
    public int server;

    public boolean isEth;
    public int signalEth;

    public boolean is4G;
    public int signal4G;
    public boolean isWifi;
    public int signalWifi;
    public boolean isSupportEth;
    public boolean isSupportWifi;
    public boolean isSupport4G;
    public final List<InverterlistBean> inverterlistBeanList = new ArrayList<>();
    public int router;

    public boolean isWithMeter;//是否支持电表 Y N

    /**
     * Maps a dBm reading to level 1 (best) through 4 (weakest), and maps -1000, which
     * parseSignalData stores when there is no usable reading, to 0. For example, -65 gives 2 and
     * -80 gives 4.
     */
    private int getWifiSignal(){
        if (signalWifi == -1000) {
            return 0;
        }
        if (signalWifi > -60) {//> -60 正常
            return 1;
        } else if (signalWifi > -70) {//(-70,-60] 良好
            return 2;
        } else if (signalWifi > -80) {//(-80,-70] 一般
            return 3;
        } else {//<= -80 弱
            return 4;
        }
    }

    /**
     * Ethernet has no strength reading, so a linked port gives the fixed level 6 and anything else
     * gives 0.
     */
    private int getEthSignal(){
        if (signalEth == 1) {
            return 6;
        }
        return 0;
    }

    /**
     * Unlike Wi-Fi, higher 4G readings are better here: 25 falls in [23, 27) and gives 2, and
     * -1000 gives 0.
     */
    private int get4gSignal(){
        if (signal4G == -1000) {
            return 0;
        }
        if (signal4G >= 27) {//>= 27 正常
            return 1;
        } else if (signal4G >= 23) {//[23,27) 良好
            return 2;
        } else if (signal4G >= 18) {//[18,23) 一般
            return 3;
        } else {//< 18 弱
            return 4;
        }
    }

    /**
     * Picks one interface by fixed priority, Ethernet, then Wi-Fi, then 4G, even when several
     * flags are set; with none set it returns 0.
     */
    public int getModuleSignal(){
        if (isEth){
            return getEthSignal();
        }else if (isWifi){
            return getWifiSignal();
        }else if (is4G){
            return get4gSignal();
        }
        return 0;
    }

    public void parseSignalData(BluFiMainInfo bluFiMainInfo, boolean isPreviousVersion) {
        // Every field is reset first, so an early return leaves nothing behind from an earlier
        // reply.
        isEth = false;
        is4G = false;
        isWifi = false;
        signalEth = 0;
        signal4G = -1000;
        signalWifi = -1000;
        isSupportEth = false;
        isSupportWifi = false;
        isSupport4G = false;
        if (bluFiMainInfo == null || bluFiMainInfo.getModuleinformation() == null) {
            return;
        }
        ModuleinformationBean moduleInformation = bluFiMainInfo.getModuleinformation();
        // When isPreviousVersion is set, a link status other than 1 ends parsing with all
        // connection and support flags false.
        if (isPreviousVersion && moduleInformation.getLinkstatus() != 1) {//此时要为1才证明是联网的
            return;
        }
        if (moduleInformation.getEth() != null) {
            // An interface counts as in use if its link is up or the work mode text names it.
            // signalEth, however, comes from the link alone, so a work-mode match without a link
            // still yields level 0.
            isEth = isValidNet(moduleInformation.getEth().getLink()) || (!TextUtils.isEmpty(moduleInformation.getWorkmode()) && moduleInformation.getWorkmode().toLowerCase().contains("eth"));
            signalEth = isValidNet(moduleInformation.getEth().getLink()) ? 1 : 0;//不能加workmode判断
        }
        if (moduleInformation.getModem() != null) {
            is4G = isValidNet(moduleInformation.getModem().getLink()) || (!TextUtils.isEmpty(moduleInformation.getWorkmode()) && moduleInformation.getWorkmode().toLowerCase().contains("modem"));
            if (!isValidNet(moduleInformation.getModem().getLink())) {
                signal4G = -1000;
            } else {
                if (!TextUtils.isEmpty(moduleInformation.getModem().getSignal())) {
                    // The signal text is lower-cased and stripped of "dbm", so "27dBm" becomes 27;
                    // text that is still not a whole number makes Integer.parseInt throw.
                    signal4G = Integer.parseInt(moduleInformation.getModem().getSignal().toLowerCase().replaceAll("dbm", ""));
                } else {
                    signal4G = -1000;
                }
            }
        }
        if (moduleInformation.getWifi() != null) {
            isWifi = isValidNet(moduleInformation.getWifi().getLink()) || (!TextUtils.isEmpty(moduleInformation.getWorkmode()) && moduleInformation.getWorkmode().toLowerCase().contains("wifi"));
            if (!isValidNet(moduleInformation.getWifi().getLink())) {
                signalWifi = -1000;
            } else {
                if (!TextUtils.isEmpty(moduleInformation.getWifi().getRoutersignal())) {
                    signalWifi = Integer.parseInt(moduleInformation.getWifi().getRoutersignal().toLowerCase().replaceAll("dbm", ""));
                } else {
                    signalWifi = -1000;
                }
            }
        }
        // The support flags come from substrings of the support mode text, so text containing both
        // "eth" and "wifi" sets both flags.
        if (bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("eth")){
            isSupportEth = true;
        }
        if (bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("wifi")){
            isSupportWifi = true;
        }
        if (bluFiMainInfo.getModuleinformation().getSupportmode().toLowerCase().contains("modem")){
            isSupport4G = true;
        }

        // If no interface was detected, one is chosen anyway: Wi-Fi if supported, else 4G if
        // supported, else Ethernet even when it is unsupported. The chosen interface keeps its
        // -1000 or 0 signal, so getModuleSignal still returns 0.
        if (!isEth && !isWifi && !is4G) {
            if (isSupportWifi) {
                isWifi = true;
            } else if (isSupport4G) {
                is4G = true;
            } else {
                isEth = true;
            }
        }
    }

    /**
     * Only the text "up", in any letter case, counts as a live link; null or empty text gives
     * false.
     */
    private boolean isValidNet(String status) {
        if (TextUtils.isEmpty(status)) {
            return false;
        }
        return "up".equalsIgnoreCase(status);
    }

    /**
     * Returns each serial in inverterCns that no entry of inverterlistBeanList matches exactly,
     * keeping input order and duplicates. With an empty inverter list, every serial is returned.
     */
    public List<String> getErrorInverterList(List<String> inverterCns) {
        List<String> errorCnList = new ArrayList<>();
        for (String cn : inverterCns) {
            boolean isErrorInverter = true;
            for (InverterlistBean item : inverterlistBeanList) {
                if (item.getSn().equals(cn)) {
                    isErrorInverter = false;
                    break;
                }
            }
            if (isErrorInverter) {
                errorCnList.add(cn);
            }
        }
        return errorCnList;
    }
}
