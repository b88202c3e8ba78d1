/*
 * Top-level Gson model for a device status JSON document, keyed by space-separated names such as
 * "module information" and "inverter list". Each section becomes its own bean or list. Any section
 * absent from the JSON stays null, so callers must null-check what the getters return.
 * isInitCompleted combines the parallel section with its flag, so callers need not null-check that
 * section first.
 */
package com.norverio.connection.blufi.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BluFiMainInfo {
    /**
     * module information
     */
    @SerializedName("module information")
    private ModuleinformationBean moduleinformation;
    /**
     * server information
     */
    @SerializedName("server information")
    private ServerinformationBean serverinformation;
    @SerializedName("updater information")
    private UpdaterInformation updaterInformation;
    /**
     * inverter list
     */
    @SerializedName("inverter list")
    private List<InverterlistBean> inverterlist;
    /**
     * Lists stay null, not empty, when their key is absent.
     */
    @SerializedName("meter list")
    private List<MeterlistBean> meterlist;
    @SerializedName("charger list")
    private List<ChargeDeviceListBean> chargerList;
    /**
     * The key is spelled "parall information" to match the JSON; changing it to the full English
     * spelling would leave this field null after parsing.
     */
    @SerializedName("parall information")
    private ParallelInformation parallelInformation;
    /**
     * Maps the top-level "ble" object to BleBean, which is distinct from the "ble" object inside
     * module information that maps to BleInfo.
     */
    @SerializedName("ble")
    private BleBean bleBean;
    @SerializedName("updateRes")
    private UpdateRes updateRes;

    public ModuleinformationBean getModuleinformation() {
        return moduleinformation;
    }

    public void setModuleinformation(ModuleinformationBean moduleinformation) {
        this.moduleinformation = moduleinformation;
    }

    public ServerinformationBean getServerinformation() {
        return serverinformation;
    }

    public void setServerinformation(ServerinformationBean serverinformation) {
        this.serverinformation = serverinformation;
    }

    public List<InverterlistBean> getInverterlist() {
        return inverterlist;
    }

    public void setInverterlist(List<InverterlistBean> inverterlist) {
        this.inverterlist = inverterlist;
    }

    public List<MeterlistBean> getMeterlist() {
        return meterlist;
    }

    public void setMeterlist(List<MeterlistBean> meterlist) {
        this.meterlist = meterlist;
    }

    public UpdaterInformation getUpdaterInformation() {
        return updaterInformation;
    }

    public void setUpdaterInformation(UpdaterInformation updaterInformation) {
        this.updaterInformation = updaterInformation;
    }

    public List<ChargeDeviceListBean> getChargerList() {
        return chargerList;
    }

    public void setChargerList(List<ChargeDeviceListBean> chargerList) {
        this.chargerList = chargerList;
    }

    public UpdateRes getUpdateRes() {
        return updateRes;
    }

    public void setUpdateRes(UpdateRes updateRes) {
        this.updateRes = updateRes;
    }

    public ParallelInformation getParallelInformation() {
        return parallelInformation;
    }

    public void setParallelInformation(ParallelInformation parallelInformation) {
        this.parallelInformation = parallelInformation;
    }

    /**
     * Returns false both when the parallel section is missing and when its flag is not 1; for
     * example, init_complete_flag 0 gives false and 1 gives true.
     */
    public boolean isInitCompleted(){
        return parallelInformation != null && parallelInformation.isInitComplete();
    }

    public BleBean getBleBean() {
        return bleBean;
    }

    public void setBleBean(BleBean bleBean) {
        this.bleBean = bleBean;
    }
}
