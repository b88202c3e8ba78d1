/*
 * Holds the device's function mask as one int, maskFun. It presents bit 0 of that mask as the
 * upload option. uploadEnable's getter and setter read and write maskFun directly, so the toggle
 * and the mask cannot drift apart. Display strings come from the top activity, so an instance can
 * only be built while an activity is on top.
 */
package com.norverio.connection.net.aio3.upload_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class UploadSettingModel {

    //0不可上传数据，1可上传数据
    private static final String UPLOAD_DATA = "1";
    private static final String NOT_UPLOAD_DATA = "0";

    // 功能掩码
    // mfuncmask
    public int maskFun;

    /**
     * getValue returns "0" when Utils.isBitOne reports bit 0 set, and "1" otherwise. setValue
     * calls setBitZero only for exactly "1". Any other input, including "0" or null, goes to
     * setBitOne.
     */
    public SingleSelectValue uploadEnable = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_upload_setting_enable))
            .valueList(getValueList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    //取出bit0值
                    return Utils.isBitOne(maskFun, 0) ? NOT_UPLOAD_DATA : UPLOAD_DATA;
                }

                @Override
                public void setValue(String value) {
                    //设置bit0值
                    if (UPLOAD_DATA.equals(value)) {
                        maskFun = Utils.setBitZero(maskFun, 0);
                    } else {
                        maskFun = Utils.setBitOne(maskFun, 0);
                    }
                }
            })
            .build();

    public StringValue tip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_upload_setting_tip))
            .build();

    /**
     * Runs inside the uploadEnable initializer during construction. The option order is "1"
     * (upload) then "0" (no upload).
     */
    public List<ValueBean> getValueList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(UPLOAD_DATA, ActivityUtils.getTopActivity().getString(R.string.local_upload_data)));
        list.add(new ValueBean(NOT_UPLOAD_DATA, ActivityUtils.getTopActivity().getString(R.string.local_not_upload_data)));
        return list;
    }

}
