/*
 * Caches live data for the parallel-system diagnosis view. It holds per-device inverter info keyed
 * by string, the latest inverter and meter lists, the grid meter info, and a set of power/SOC data
 * points described by ID and unit. The setters replace the list contents, and the query methods
 * then read those lists. "Online" here means the serial number appears in the most recently set
 * inverter list.
 */
package com.norverio.connection.diagnosis_new.data;

import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.blufi.model.MeterlistBean;
import com.norverio.connection.ems.data.setting.DataIdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sec_cRealDataCache {

    /**
     * Public and mutable, so callers fill and read this map directly. This class never touches it.
     */
    public Map<String, EmsRealDataCache.InverterInfo> inverterInfoMap = new HashMap<>();

    /**
     * Both lists are final and change only through their setters. The setters copy the contents,
     * so later changes to the caller's list do not reach this cache.
     */
    private final List<InverterlistBean> inverterlistBeanList = new ArrayList<>();
    private final List<MeterlistBean> meterlistBeanList = new ArrayList<>();
    public EmsRealDataCache.MeterInfo gridMeterInfo = new EmsRealDataCache.MeterInfo();

    /**
     * Each data point is built from an ID string and a unit. Callers read or fill these shared
     * instances.
     */
    public DataIdBean.IdBean parallelInvPower = DataIdBean.IdBean.Builder.aIdBean("92").unit("W").build();
    public DataIdBean.IdBean parallelLoadPower = DataIdBean.IdBean.Builder.aIdBean("45").unit("W").build();
    public DataIdBean.IdBean parallelPvPower = DataIdBean.IdBean.Builder.aIdBean("39").unit("W").build();
    public DataIdBean.IdBean parallelGridPower = DataIdBean.IdBean.Builder.aIdBean("44").unit("W").build();

    public DataIdBean.IdBean totalGenPower = DataIdBean.IdBean.Builder.aIdBean("93").unit("W").build();

    public DataIdBean.IdBean parallelBatPower = DataIdBean.IdBean.Builder.aIdBean("40").unit("W").build();
    public DataIdBean.IdBean parallelBatSoc = DataIdBean.IdBean.Builder.aIdBean("41").unit("W").build();

    public boolean isShowGridMeterInfo;

    public void setInverterlistBeanList(List<InverterlistBean> inverterlistBeanList) {
        // A null argument leaves the previous contents in place instead of clearing them.
        if (inverterlistBeanList != null) {
            this.inverterlistBeanList.clear();
            this.inverterlistBeanList.addAll(inverterlistBeanList);
        }
    }

    public void setMeterlistBeanList(List<MeterlistBean> meterlistBeanList) {
        if (meterlistBeanList != null) {
            this.meterlistBeanList.clear();
            this.meterlistBeanList.addAll(meterlistBeanList);
        }
    }

    /**
     * Needs both the flag and at least one meter from the last setMeterlistBeanList call. An empty
     * meter list hides the grid meter info even when the flag is true.
     */
    public boolean showGridMeterInfo() {
        return !meterlistBeanList.isEmpty() && isShowGridMeterInfo;
    }

    /**
     * Compares the given serial number against every cached inverter's serial number and returns
     * true on the first match.
     */
    public boolean isDeviceOnline(String sn) {
        for (InverterlistBean inverterlistBean : inverterlistBeanList) {
            if (inverterlistBean.getSn().equals(sn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The output follows the order of snList. Each serial number adds at most the first matching
     * inverter, unmatched numbers are skipped, and a serial number repeated in snList adds its
     * inverter again.
     */
    public List<InverterlistBean> getOnlineInverter(List<String> snList) {
        List<InverterlistBean> onlineInverters = new ArrayList<>();
        for (String sn : snList) {
            for (InverterlistBean bean : inverterlistBeanList) {
                if (bean.getSn().equals(sn)) {
                    onlineInverters.add(bean);
                    break;
                }
            }
        }
        return onlineInverters;
    }
}
