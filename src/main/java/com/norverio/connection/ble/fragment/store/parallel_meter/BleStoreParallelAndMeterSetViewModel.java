/*
 * Backs a BLE settings screen for a storage device that reads, edits and writes parallel-operation
 * settings (mode, unit count, unit address) and meter settings (manufacturer and wiring mode).
 * Read responses are parsed into one mutable ParallelMeterSettingModel, and every change
 * republishes that same instance through LiveData. The pick lists offered to the UI are built from
 * the model's current state. Setters cascade: changing the mode, or choosing address "0",
 * re-selects the default manufacturer, which then picks the wiring mode that fits the current
 * parallel mode. A function-flag response decides whether PV parallel modes are offered, and
 * getWriteCmdList checks the state before building commands.
 */
package com.norverio.connection.ble.fragment.store.parallel_meter;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.config.EkdConfig;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.VersionUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BleStoreParallelAndMeterSetViewModel extends BaseConnectionViewModel {
    /**
     * Each wiring mode code is built from an integer code and upper-cased, so setMeterWireMode
     * upper-cases its input before comparing against these.
     */
    public static final String WIRE_MODE_NO_METER = LocalUtils.tenTo16(0).toUpperCase();//无电表
    public static final String WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS = LocalUtils.tenTo16(12).toUpperCase();//两个三相四线表 表格式为AS/DTSU666
    public static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL = LocalUtils.tenTo16(40).toUpperCase();//一个三相四线表 表格式为YTL
    public static final String WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL = LocalUtils.tenTo16(41).toUpperCase();//两个三相四线表 表格式为YTL
    public static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE = LocalUtils.tenTo16(1).toUpperCase();//一个三相四线表 表格式为华士三相
    public static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER = LocalUtils.tenTo16(3).toUpperCase();//一个三相四线表，表格式为AS/DTSU666

    /**
     * Manufacturer codes serve both as the values in getManufacturerList and as the keys that
     * setMeterManufacturer switches on.
     */
    private static final String METER_MANUFACTURER_YTL = "1";
    private static final String METER_MANUFACTURER_DSTU = "2";

    /**
     * The one model instance lives as long as the view model. Every setter mutates it in place and
     * passes the same reference to setValue, so observers always receive this object with its
     * latest fields.
     */
    private final ParallelMeterSettingModel parallelMeterSettingModel = new ParallelMeterSettingModel();

    private final MutableLiveData<ParallelMeterSettingModel> _parallelMeterSettingModel = new MutableLiveData<>();
    public LiveData<ParallelMeterSettingModel> parallelMeterSettingModelLiveData = _parallelMeterSettingModel;

    /**
     * Three reads in a fixed order: parallel parameters, meter wiring, and a meter entry whose
     * first argument is a key string rather than a raw command.
     */
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(getParallelParamCmd(), getParallelParamCmd()));
        list.add(new SendDataBean(getMeterWiringModeCmd(), getMeterWiringModeCmd()));
        list.add(new SendDataBean(getMeterParamReadCmd(), "010336300001"));
        return list;
    }

    private String getParallelParamCmd() {
        return "010336610003";
    }

    private String getMeterWiringModeCmd() {
        return "01038F0D0010";
    }

    private String getMeterParamReadCmd() {
        return "STORE_Meter_enable_KEY";
    }


    /**
     * Returns an empty list after a toast when a required choice is missing, so callers must treat
     * an empty list as nothing to send. An early return also discards the parallel write already
     * added.
     */
    public List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // The unit-count and address checks apply only when parallel is on and the device supports
        // setting the unit count.
        if (parallelMeterSettingModel.isOpenParallel() && parallelMeterSettingModel.withParallelNumSetting()) {
            if (parallelMeterSettingModel.parallelNumber == 0) {
                ToastUtils.showShort(R.string.local_select_device_num_first);
                return new ArrayList<>();
            } else if (TextUtils.isEmpty(parallelMeterSettingModel.parallelId)) {
                ToastUtils.showShort(R.string.local_select_device_address_first);
                return new ArrayList<>();
            }
        }

        // The parallel write is always included once validation passes; the meter write is
        // conditional.
        list.add(new SendDataBean("01103661000306", getParallelParamWriteCmd()));

        if (parallelMeterSettingModel.withMeterSetting()) {
            // An empty wiring mode and the no-meter code are both rejected, because a meter write
            // needs a real wiring choice.
            if (TextUtils.isEmpty(parallelMeterSettingModel.meterWiringMode)
                    || WIRE_MODE_NO_METER.equals(parallelMeterSettingModel.meterWiringMode)) {
                ToastUtils.showShort(R.string.local_please_choose);
                return new ArrayList<>();
            }
            list.add(new SendDataBean(getMeterParamWriteCmd(), "01103630000102" + parallelMeterSettingModel.meterWiringMode));
        }
        return list;
    }

    /**
     * Appends address, unit count and mode, each passed through tenTo16Add0AddRatio with ratio 0.
     * parallelId must therefore hold a numeric string here and not the "" left by
     * setParallelNumber.
     */
    private String getParallelParamWriteCmd() {
        return "01103661000306"
                + LocalUtils.tenTo16Add0AddRatio(parallelMeterSettingModel.parallelId, 0)
                + LocalUtils.tenTo16Add0AddRatio(String.valueOf(parallelMeterSettingModel.parallelNumber), 0)
                + LocalUtils.tenTo16Add0AddRatio(String.valueOf(parallelMeterSettingModel.parallelMode), 0);
    }

    private String getMeterParamWriteCmd() {
        return "STORE_WHITE_Meter_enable_KEY";
    }

    /**
     * Takes the four characters at offsets 46 to 50 as DV1, converts them with unit16TO10_int and
     * set3PointData, and checks the result with isOver1038. A response shorter than 50 characters
     * throws StringIndexOutOfBoundsException.
     */
    public boolean isSupportFunFlag(String response) {
        String dv1 = LocalUtils.unit16TO10_int(response.substring(46, 50));//DV1
        AppLog.d("DV1=" + dv1);
        return VersionUtils.isOver1038(LocalUtils.set3PointData(dv1));
    }

    /**
     * A single read of function flag 4, whose response goes to parseFunFlag.
     */
    public List<SendDataBean> getFunFlagCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        return list;
    }

    /**
     * Fields are sliced at fixed character offsets after the first six characters, so the response
     * needs at least 18 characters. When the unit count is settable, the address and count are not
     * taken from the response but forced to "0" and 1.
     */
    public void parseData(String data) {
        if (parallelMeterSettingModel.withParallelNumSetting()) {
            parallelMeterSettingModel.parallelId = "0";
            parallelMeterSettingModel.parallelNumber = 1;
        } else {
            parallelMeterSettingModel.parallelId = LocalUtils.unit16TO10_int(data.substring(6, 10));//并联地址ID
            parallelMeterSettingModel.parallelNumber = Integer.parseInt(LocalUtils.unit16TO10_int(data.substring(10, 14)));//并联整机数目
        }
        // The mode is parsed as a decimal number without conversion. For example "0001" gives 1,
        // while any hex letter in these four characters throws NumberFormatException.
        parallelMeterSettingModel.parallelMode = Integer.parseInt(data.substring(14, 18));//并联方式

        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }

    /**
     * Characters 6 to 10 are parsed as base 16, so "00FF" gives 255. That value is tested by
     * isSupportGridParallel, and the result gates the PV entries in getParallelModeList.
     */
    public void parseFunFlag(String data) {
        parallelMeterSettingModel.isSupportPvParallel = StoreFunFlagUtils.isSupportGridParallel(Integer.parseInt(data.substring(6, 10), 16));
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }


    public int getParallelNumber() {
        return parallelMeterSettingModel.parallelNumber;
    }

    public int getParallelMode() {
        return parallelMeterSettingModel.parallelMode;
    }

    /**
     * Looks the mode up by its decimal string, so mode 9 is matched against
     * PARALLEL_MODE_STORAGE_PV "9". The available entries depend on isSupportPvParallel and the
     * device type.
     */
    public String getParallelModeName() {
        List<DataCommonBean> list = getParallelModeList();
        DataCommonBean dataCommonBean = DataCommonBean.getSelectValue(list, String.valueOf(parallelMeterSettingModel.parallelMode));
        return dataCommonBean.getName();
    }

    public String getParallelId() {
        return parallelMeterSettingModel.parallelId;
    }

    /**
     * The mode must be stored before setDefaultValue runs, because setMeterManufacturer reads it
     * to choose between one-meter and two-meter wiring.
     */
    public void setParallelMode(String parallelMode) {
        parallelMeterSettingModel.parallelMode = Integer.parseInt(parallelMode);
        setDefaultValue();
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }

    public void setParallelNumber(String parallelNumber) {
        parallelMeterSettingModel.parallelNumber = Integer.parseInt(parallelNumber);
        // 整机数目切换时 要重置设备地址，不然会出现地址小于整机数目的情况
        parallelMeterSettingModel.parallelId = "";
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }


    public void setParallelId(String parallelId) {
        parallelMeterSettingModel.parallelId = parallelId;
        // Defaults are re-applied only when the master address "0" is chosen, since that is the
        // only parallel case in which withMeterSetting allows a meter write.
        if (parallelMeterSettingModel.isMasterDevice()) {
            setDefaultValue();
        }
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }

    /**
     * getManufacturerList puts DSTU first, so this selects DSTU and the DSTU wiring mode that fits
     * the current parallel mode.
     */
    private void setDefaultValue() {
        List<DataCommonBean> list = getManufacturerList();
        if (list.isEmpty()) {
            parallelMeterSettingModel.meterWiringMode = "";
            parallelMeterSettingModel.meterManufacturer = "";

        } else {
            setMeterManufacturer(list.get(0).getValue());
        }

    }

    public List<DataCommonBean> getParallelModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        //ekd home only support storage parallel
        if (EkdConfig.isEkdHomeDevice()) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off), ParallelMeterSettingModel.PARALLEL_MODE_OFF));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_store_parallel), ParallelMeterSettingModel.PARALLEL_MODE_STORAGE));
            return list;
        }
        // On other devices, off and storage are always offered. The PV and storage+PV entries,
        // values "8" and "9", appear only after parseFunFlag has set isSupportPvParallel.
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off), ParallelMeterSettingModel.PARALLEL_MODE_OFF));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_store_parallel), ParallelMeterSettingModel.PARALLEL_MODE_STORAGE));
        if (parallelMeterSettingModel.isSupportPvParallel) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel), ParallelMeterSettingModel.PARALLEL_MODE_PV));
            list.add(new DataCommonBean(String.format("%s + %s", ActivityUtils.getTopActivity().getString(R.string.local_store_parallel)
                    , ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel)), ParallelMeterSettingModel.PARALLEL_MODE_STORAGE_PV));
        }
        return list;
    }

    /**
     * Offers unit counts 1 through 10; i < 11 makes 10 the last entry, and each label equals its
     * value.
     */
    public List<DataCommonBean> getParallelNumberList() {
        List<DataCommonBean> list = new ArrayList<>();
        for (int i = 1; i < 11; i++) {
            list.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return list;
    }

    /**
     * Offers addresses 0 up to parallelNumber minus 1. For example, parallelNumber 3 yields "0",
     * "1", "2", and parallelNumber 0 yields an empty list.
     */
    public List<DataCommonBean> getParallelIdList() {
        List<DataCommonBean> list = new ArrayList<>();
        for (int i = 0; i < getParallelNumber(); i++) {
            list.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return list;
    }

    /**
     * The single-meter code depends on the device type, so every comparison against the one-meter
     * DSTU code goes through this method and not a constant.
     */
    private String getWireModeOneThreePhaseFourWireMeterValue() {
        if (EkdConfig.isEkdPorscheDevice()) {
            // 一个表，配置方式3
            return WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER;
        } else {
            // 一个表，表格式为华士三相，配置方式1
            return WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE;
        }
    }

    /**
     * Maps the wiring code back to a manufacturer, then lets setMeterManufacturer recompute the
     * stored wiring mode from the current parallel mode. For example, passing the two-meter YTL
     * code while the mode is 1 (storage) stores the one-meter YTL code. Unrecognised codes clear
     * both fields; this includes the no-meter code, and on a non-Porsche device also
     * WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.
     */
    public void setMeterWireMode(String meterWireMode) {
        meterWireMode = meterWireMode.toUpperCase();
        String meterManufacturer = null;
        if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(meterWireMode)
                || WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(meterWireMode)) {
            meterManufacturer = METER_MANUFACTURER_YTL;
        } else if (getWireModeOneThreePhaseFourWireMeterValue().equals(meterWireMode)
                || WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(meterWireMode)) {
            meterManufacturer = METER_MANUFACTURER_DSTU;
        }
        if (TextUtils.isEmpty(meterManufacturer)) {
            parallelMeterSettingModel.meterManufacturer = "";
            parallelMeterSettingModel.meterWiringMode = "";
        } else {
            setMeterManufacturer(meterManufacturer);
        }
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }

    /**
     * The upper-cased value is stored but the raw argument is compared. Modes 8 and 9 get the
     * two-meter code; every other mode, including off, gets the one-meter code. An unknown
     * manufacturer leaves the wiring mode unchanged.
     */
    public void setMeterManufacturer(String meterManufacturer) {
        parallelMeterSettingModel.meterManufacturer = meterManufacturer.toUpperCase();

        if (METER_MANUFACTURER_DSTU.equals(meterManufacturer)) {
            if (parallelMeterSettingModel.isStoragePvParallel() || parallelMeterSettingModel.isPvParallel()) {
                parallelMeterSettingModel.meterWiringMode = WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS;
            } else {
                parallelMeterSettingModel.meterWiringMode = getWireModeOneThreePhaseFourWireMeterValue();
            }
        } else if (METER_MANUFACTURER_YTL.equals(meterManufacturer)) {
            if (parallelMeterSettingModel.isStoragePvParallel() || parallelMeterSettingModel.isPvParallel()) {
                parallelMeterSettingModel.meterWiringMode = WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL;
            } else {
                parallelMeterSettingModel.meterWiringMode = WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL;
            }
        }
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }

    /**
     * Order matters: setDefaultValue takes the first entry as the default.
     */
    public List<DataCommonBean> getManufacturerList() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_meter_manufacturer_dstu), METER_MANUFACTURER_DSTU));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_meter_manufacturer_ytl), METER_MANUFACTURER_YTL));
        return list;
    }

    /**
     * Any manufacturer other than DSTU, including an empty one, gets the YTL options. For modes 0
     * and 1 only the one-meter entry (label "1") is offered, for modes 8 and 9 only the two-meter
     * entry (label "2"), and any other mode value yields an empty list.
     */
    public List<DataCommonBean> getMeterWiringModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        if (METER_MANUFACTURER_DSTU.equals(parallelMeterSettingModel.meterManufacturer)) {
            if (!parallelMeterSettingModel.isOpenParallel() || parallelMeterSettingModel.isStorageParallel()) {
                list.add(new DataCommonBean("1", getWireModeOneThreePhaseFourWireMeterValue()));
            }
            if (parallelMeterSettingModel.isPvParallel() || parallelMeterSettingModel.isStoragePvParallel()) {
                list.add(new DataCommonBean("2", WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS));
            }
        } else {
            if (!parallelMeterSettingModel.isOpenParallel() || parallelMeterSettingModel.isStorageParallel()) {
                list.add(new DataCommonBean("1", WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL));
            }
            if (parallelMeterSettingModel.isPvParallel() || parallelMeterSettingModel.isStoragePvParallel()) {
                list.add(new DataCommonBean("2", WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL));
            }
        }
        return list;
    }


    /**
     * Returns one or two captioned schematics for the given wiring code, or an empty list for an
     * unrecognised or empty code. The device-dependent one-meter DSTU code is resolved at call
     * time.
     */
    public List<SystemSchematicModel> getSystemSchematicList(String meterWiringMode) {
        List<SystemSchematicModel> list = new ArrayList<>();
        if (WIRE_MODE_NO_METER.equals(meterWiringMode)) {
            list.add(new SystemSchematicModel("", R.drawable.ic_check_device_no_meter));
        } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(meterWiringMode)) {
            list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_40_ekd));
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(meterWiringMode)) {
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1_ekd));
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2_ekd));
        } else if (getWireModeOneThreePhaseFourWireMeterValue().equals(meterWiringMode)) {
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_one_dtsu_in_ct), R.drawable.local_check_device_three_1_ekd_1));
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_one_dtsu_out_ct), R.drawable.local_check_device_three_1_ekd_2));
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(meterWiringMode)) {
            list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_41_ekd));
        }
        return list;
    }

    /**
     * The no-meter code gives no lines, and two-meter codes get both address instructions. Any
     * other value, including empty or unrecognised codes, gets only the grid-address line.
     */
    public List<SpannableString> getMeterWireDes(String meterWireMode) {
        List<SpannableString> list = new ArrayList<>();
        if (WIRE_MODE_NO_METER.equals(meterWireMode)) {
            // no meter, no description
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(meterWireMode)
                || WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(meterWireMode)) {
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is)));
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_address_to_meter_is)));
        } else {
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is)));
        }
        return list;
    }


    /**
     * A plain mutable holder shared by reference with observers. The mode is stored as an int but
     * compared against string constants through String.valueOf.
     */
    public static class ParallelMeterSettingModel {
        static final String PARALLEL_MODE_OFF = "0";
        static final String PARALLEL_MODE_STORAGE = "1";
        static final String PARALLEL_MODE_PV = "8";
        static final String PARALLEL_MODE_STORAGE_PV = "9";

        public int parallelNumber;
        /**
         * "" means no address chosen yet, and "0" marks the master unit.
         */
        public String parallelId;
        public int parallelMode;
        public String meterManufacturer;
        public String meterWiringMode;
        public boolean isSupportPvParallel;


        public boolean isOpenParallel() {
            return this.parallelMode != 0;
        }

        public boolean isMasterDevice() {
            return "0".equals(parallelId);
        }

        /**
         * Depends only on the global device type, not on the instance. When true, parseData
         * ignores the address and count in the response.
         */
        public boolean withParallelNumSetting() {// false for devices that don't support setting the number of units
            return !EkdConfig.isEkdPorscheDevice();
        }

        public boolean withMeterSetting() {// open parallel and is slave device without meter setting
            // True when parallel is off, or when it is on with address "0" and at least one unit.
            // For example, mode 1 with address "1" gives false, so no meter write is built.
            return !isOpenParallel() || (isOpenParallel() && isMasterDevice() && parallelNumber > 0);
        }

        public boolean isStorageParallel() {
            return PARALLEL_MODE_STORAGE.equals(String.valueOf(this.parallelMode));
        }

        public boolean isStoragePvParallel() {
            return PARALLEL_MODE_STORAGE_PV.equals(String.valueOf(this.parallelMode));
        }

        public boolean isPvParallel() {
            return PARALLEL_MODE_PV.equals(String.valueOf(this.parallelMode));
        }
    }


    /**
     * Pairs a caption with a drawable resource; an empty caption is used where the image needs no
     * text.
     */
    static final class SystemSchematicModel {
        public String tip;
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }
}
