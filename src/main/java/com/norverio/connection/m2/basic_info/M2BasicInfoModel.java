/*
 * Holds the data behind the basic info page: a device info bean and an optional model name, both
 * filled by M2BasicInfoViewModel, plus five StringValue rows. Each row pairs a label from string
 * resources with an IGsValue getter that reads its source on every call, so rows show the latest
 * bean contents without being rebuilt. Every setValue is empty, which makes the rows read-only.
 * The labels are resolved through ActivityUtils.getTopActivity() while the fields are initialised,
 * so the model must be built while an activity is on top.
 */
package com.norverio.connection.m2.basic_info;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.StringValue;

public class M2BasicInfoModel {
    /**
     * The view model writes into this bean from several replies, and the row getters read from it.
     */
    public BleStoreDeviceInfoBean deviceInfoBean = new BleStoreDeviceInfoBean();
    /**
     * Set only from the model-name reply. While it is null or empty, the deviceModel row falls
     * back to BleDataManager.
     */
    public String modelName;
    public StringValue deviceModel = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_equipment_model))
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // TextUtils.isEmpty treats both null and "" as empty. For example, if the
                    // reply was never received, the row shows BleDataManager's device model
                    // instead.
                    if (!TextUtils.isEmpty(modelName)) {
                        return modelName;
                    }
                    return BleDataManager.getInstance().getBleDeviceInfo().getDeviceModel();
                }

                @Override
                public void setValue(String value) {
                }
            }).build();
    public StringValue moduleSn = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_module_of_sn_code))
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Stays whatever the bean holds until the view model sets it from the
                    // STORE_DEVICEINF03 reply or from setBasicInfo2.
                    return deviceInfoBean.getSN_MOD();
                }

                @Override
                public void setValue(String value) {

                }
            }).build();
    public StringValue moduleSoftware = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_module_software_version))
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return deviceInfoBean.getMOD_Version();
                }

                @Override
                public void setValue(String value) {

                }
            }).build();
    public StringValue masterControlVersion = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_control_version))
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return deviceInfoBean.getMCV();
                }

                @Override
                public void setValue(String value) {

                }
            }).build();
    public StringValue loraVersion = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_lora_module_firmware_version))
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Unlike the other rows, this one reads BleDataManager rather than
                    // deviceInfoBean.
                    return BleDataManager.getInstance().getBleDeviceInfo().getLoraDeviceVer();
                }

                @Override
                public void setValue(String value) {
                }
            }).build();


}
