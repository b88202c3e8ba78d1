/*
 * Holds one meter's identity and a fixed set of readout descriptors, each a DataIdBean.IdBean
 * built with a numeric id string, a localized label and a unit. The view model fills in the values
 * of these descriptors from either the cloud response or the local command reply, and the view
 * reads them back for display. Every label is resolved with getString on the activity that is on
 * top when an instance is created, so labels are fixed at creation time. The three phases reuse
 * the same power, voltage and current label strings and differ only in their ids.
 */
package com.norverio.connection.sep.meter;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.setting.DataIdBean;

/**
 * Plain holder with public mutable fields and no constructor logic; the descriptor objects are
 * created once per instance, and callers change only their values, not the objects themselves.
 */
public class EManagerMeterInfoModel  {
    /**
     * Serial of the meter; the view model passes it as the key of the cloud meter-data request.
     */
    public String sn;
    public String address;
    public String meterName;
    /**
     * Passed to the local meter-info command to pick which meter the reply describes; the cloud
     * path does not use it.
     */
    public boolean isInnerMeter;

    // 总有功功率
    public DataIdBean.IdBean totalActivePower = DataIdBean.IdBean.Builder
            .aIdBean("10")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_total_grid_active_power))
            .unit("W")
            .build();
    // 总无功功率
    public DataIdBean.IdBean totalReactivePower = DataIdBean.IdBean.Builder
            .aIdBean("14")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_total_reactive_power))
            .unit("Var")
            .build();
    // 频率 Hz
    public DataIdBean.IdBean gridFreq = DataIdBean.IdBean.Builder
            .aIdBean("26")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_freq))
            .unit("Hz")
            .build();
    // 1相 功率
    public DataIdBean.IdBean powerL1 = DataIdBean.IdBean.Builder
            .aIdBean("11")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power))
            .unit("W")
            .build();
    // 1相 电压
    public DataIdBean.IdBean voltL1 = DataIdBean.IdBean.Builder
            .aIdBean("4")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_voltage))
            .unit("V")
            .build();
    // 1相 电流
    public DataIdBean.IdBean currL1 = DataIdBean.IdBean.Builder
            .aIdBean("7")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_current))
            .unit("A")
            .build();
    // 2相 功率
    public DataIdBean.IdBean powerL2 = DataIdBean.IdBean.Builder
            .aIdBean("12")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power))
            .unit("W")
            .build();
    // 2相 电压
    public DataIdBean.IdBean voltL2 = DataIdBean.IdBean.Builder
            .aIdBean("5")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_voltage))
            .unit("V")
            .build();
    // 2相 电流
    public DataIdBean.IdBean currL2 = DataIdBean.IdBean.Builder
            .aIdBean("8")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_current))
            .unit("A")
            .build();
    // 3相 功率
    public DataIdBean.IdBean powerL3 = DataIdBean.IdBean.Builder
            .aIdBean("13")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power))
            .unit("W")
            .build();
    // 3相 电压
    public DataIdBean.IdBean voltL3 = DataIdBean.IdBean.Builder
            .aIdBean("6")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_voltage))
            .unit("V")
            .build();
    // 3相 电流
    public DataIdBean.IdBean currL3 = DataIdBean.IdBean.Builder
            .aIdBean("9")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_current))
            .unit("A")
            .build();

    // 累计反送电量
    public DataIdBean.IdBean totalSaleEnergy = DataIdBean.IdBean.Builder
            .aIdBean("79")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_total_reverse_energy))
            .unit("kWh")
            .build();
    // 累计正送电量
    public DataIdBean.IdBean totalBuyEnergy = DataIdBean.IdBean.Builder
            .aIdBean("75")
            .name(ActivityUtils.getTopActivity().getString(R.string.local_total_positive_energy))
            .unit("kWh")
            .build();

}
