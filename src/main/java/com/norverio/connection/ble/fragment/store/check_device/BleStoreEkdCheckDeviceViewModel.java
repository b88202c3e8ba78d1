/*
 * Holds the check-device state as one mutable model and republishes that same object through
 * LiveData after every setter. The setters keep wiring mode and manufacturer in step: setting a
 * wiring mode picks the matching manufacturer, and choosing a manufacturer sets its default wiring
 * mode. It also builds the option lists, the schematic images and the description strings for each
 * wiring mode, reading the text from the resources of the top activity at call time.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import android.text.SpannableString;

import androidx.annotation.DrawableRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;

import java.util.ArrayList;
import java.util.List;

public class BleStoreEkdCheckDeviceViewModel extends BaseConnectionViewModel {

    /**
     * The four-character codes are uppercase, and setWireMode uppercases its input so that device
     * replies in lowercase hex still match them.
     */
    public static final String WIRE_MODE_NO_METER = "0000";
    public static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE = "0001";//一个三相四线电表
    public static final String WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS = "000C";//两个三相四线电表
    public static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL = "0028";//一个三相四线电表

    private static final String GRID_TYPE_SINGLE_PHASE = "0000";//0000表示单相
    private static final String GRID_TYPE_THREE_PHASE_THREE_WIRE = "0002";//0002表示三相三线
    private static final String GRID_TYPE_THREE_PHASE_FOUR_WIRE = "0003";//0003表示三相四线

    private static final String METER_MANUFACTURER_DSTU = "2";
    private static final String METER_MANUFACTURER_YTL = "1";

    /**
     * This single instance is mutated in place and republished, so observers always receive the
     * same reference; its fields start null.
     */
    private final CheckDeviceModel checkDeviceModel = new CheckDeviceModel();

    private final MutableLiveData<CheckDeviceModel> _checkDeviceModel = new MutableLiveData<>();

    /**
     * Exposed as a read-only LiveData, so only the setters here can publish a value.
     */
    public LiveData<CheckDeviceModel> checkDeviceModelLiveData = _checkDeviceModel;

    /**
     * Returns false, so the fragment hides the grid-type row and skips the grid-type read, check
     * and write.
     */
    public boolean isWithGridType() {
        return false;
    }

    public void setGridType(String value) {
        // The value must not be null, because toUpperCase is called on it.
        checkDeviceModel.gridType = value.toUpperCase();
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public void setMeterManufacturer(String value) {
        checkDeviceModel.meterManufacturer = value.toUpperCase();
        // The raw value is compared, so "2" sets wiring mode "0001" and "1" sets "0028"; any other
        // value keeps the current wiring mode.
        if (METER_MANUFACTURER_DSTU.equals(value)) checkDeviceModel.wiringMode = WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE;
        else if (METER_MANUFACTURER_YTL.equals(value)) checkDeviceModel.wiringMode = WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL;
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public void setWireMode(String value) {
        // For example "000c" is stored as "000C" and sets the manufacturer to "2"; codes outside
        // the three cases, such as "0000", leave the manufacturer unchanged.
        checkDeviceModel.wiringMode = value.toUpperCase();
        switch (value.toUpperCase()) {
            case WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE:
            case WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS:
                checkDeviceModel.meterManufacturer = METER_MANUFACTURER_DSTU;
                break;
            case WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL:
                checkDeviceModel.meterManufacturer = METER_MANUFACTURER_YTL;
                break;
        }
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public void setPcCode(String value) {
        // Stored as given, without the uppercasing the other setters apply.
        checkDeviceModel.pcCode = value;
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public List<DataCommonBean> getGridTypeList() {
        List<DataCommonBean> list = new ArrayList<>();
        // Labels are resolved from the top activity each time, so they follow that activity's
        // current locale.
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_single_phase), GRID_TYPE_SINGLE_PHASE));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_three_phase_three_wire), GRID_TYPE_THREE_PHASE_THREE_WIRE));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_three_phase_four_wire), GRID_TYPE_THREE_PHASE_FOUR_WIRE));
        return list;
    }

    public List<DataCommonBean> getManufacturerList() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_meter_manufacturer_dstu), METER_MANUFACTURER_DSTU));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_meter_manufacturer_ytl), METER_MANUFACTURER_YTL));
        return list;
    }

    //数量
    public List<DataCommonBean> getWiringModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        // The labels give the meter count: manufacturer "2" offers one or two meters, and any
        // other manufacturer, including none, offers only the single-meter code "0028".
        if (METER_MANUFACTURER_DSTU.equals(checkDeviceModel.meterManufacturer)) {
            list.add(new DataCommonBean("1", WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE));
            list.add(new DataCommonBean("2", WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS));
        } else {
            list.add(new DataCommonBean("1", WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL));
        }
        return list;
    }

    /**
     * Codes that match no branch, including null, give an empty list, so no images are shown.
     */
    public List<SystemSchematicModel> getSystemSchematicList(String wiringMode) {
        List<SystemSchematicModel> list = new ArrayList<>();
        if (WIRE_MODE_NO_METER.equals(wiringMode)) {
            list.add(new SystemSchematicModel("", R.drawable.ic_check_device_no_meter));
        } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wiringMode)) {
            list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_40_ekd));
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wiringMode)) {
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1_ekd));
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2_ekd));
        } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE.equals(wiringMode)) {
            list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1_ekd));
        }
        return list;
    }

    public List<SpannableString> getWireDes(String wiringMode) {
        List<SpannableString> list = new ArrayList<>();
        // Two meters give two instruction lines, "0000" gives none, and every other code,
        // including null or an unknown one, gives one line.
        if (WIRE_MODE_NO_METER.equals(wiringMode)) {
            // 无电表时没有说明
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wiringMode)) {
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is)));
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_address_to_meter_is)));
        } else {
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is)));
        }
        return list;
    }

    /**
     * Any field may be null until its setter or a device reply has set it.
     */
    static final class CheckDeviceModel {

        public String gridType;//电网类型

        public String wiringMode;//接线模式

        public String meterManufacturer;//电表厂家

        public String pcCode;//PC码

    }

    static final class SystemSchematicModel {

        /**
         * An empty tip makes the adapter hide the text and show only the image.
         */
        public String tip;

        @DrawableRes
        public int imageRes;

        public SystemSchematicModel(String tip, @DrawableRes int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }

    }

}
