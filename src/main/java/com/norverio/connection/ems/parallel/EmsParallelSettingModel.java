/*
 * Holds the view state for the off-grid parallel screen: the enable switch, two text items and the
 * type codes of added inverters. The view model fills deviceTypeCodeList from the device config
 * and writes parallelEnable. isSupportOffGridParallelSetting reads that list to decide whether
 * enabling is allowed on an E-Manager. All labels are read from the top activity when the object
 * is created, so an activity must exist at that moment.
 */
package com.norverio.connection.ems.parallel;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.IFun;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class EmsParallelSettingModel {

    public SwitchValue parallelEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_weaver))
            .build();


    public StringValue parallelTip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ems_parallel_tip))
            .build();

    /**
     * Joins five strings into three paragraphs: des_1 alone, then des_2 and des_3, then des_4 and
     * des_5, with a blank line between paragraphs.
     */
    public StringValue emanagerParallelSettingDes = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_parallel_setting_des_1) + "\n\n"
            + ActivityUtils.getTopActivity().getString(R.string.local_off_grid_parallel_setting_des_2) + "\n" +
                    ActivityUtils.getTopActivity().getString(R.string.local_off_grid_parallel_setting_des_3) + "\n\n" +
                    ActivityUtils.getTopActivity().getString(R.string.local_off_grid_parallel_setting_des_4) + "\n" +
                    ActivityUtils.getTopActivity().getString(R.string.local_off_grid_parallel_setting_des_5))
            .build();

    /**
     * Type codes of inverters that are both inverters and added, rebuilt on each local load.
     */
    public List<String> deviceTypeCodeList = new ArrayList<>();

    /**
     * 离网并机仅在 HS3 或 AS3 系列（三相、单相）中恰好有一个系列
     * 存在至少两台设备时支持。
     */
    public boolean isSupportOffGridParallelSetting(){
        int tmp = 0;
        if (checkDeviceCode(deviceTypeCodeList,
                item -> DeviceTypeUtil.isHS3ThreePhaseDevice(item) ||
                        DeviceTypeUtil.isHS3SinglePhaseDevice(item))){
            tmp++;
        }
        if (checkDeviceCode(deviceTypeCodeList,
                item -> DeviceTypeUtil.isAS3ThreePhaseDevice(item) ||
                        DeviceTypeUtil.isAS3SinglePhaseDevice(item))){
            tmp++;
        }
        // Three HS3 single-phase devices and one AS3 give a count of 1, so the result is true. Two
        // HS3 and two AS3 give 2, so it is false. An empty list gives 0, also false.
        return tmp == 1;
    }

    /**
     * Counts the entries the predicate accepts and needs at least two, so an empty list or a
     * single match returns false.
     */
    public boolean checkDeviceCode(List<String> deviceTypeCodeList, IFun<String, Boolean> iFun){
        int tmp = 0;
        for (String item : deviceTypeCodeList) {
            if (iFun.actFun(item)){
                tmp++;
            }
        }
        return tmp >= 2;
    }

}
