/*
 * Loads a device's parallel-operation and meter settings from the remote API into one shared
 * ParallelMeterSettingModel, lets the screen edit them through setters, and posts them back in
 * saveData. Every setter changes that same model instance and republishes it through the LiveData,
 * so observers always receive one object that changes in place. Changing the parallel mode, or
 * choosing master id "0", resets the meter manufacturer to the first list entry, which then picks
 * a wiring mode that fits the current parallel mode. The device flags filled in by getData drive
 * the option lists and wiring codes, so edits made before a successful load use default flags.
 * Both requests report loading, content and error through lceState.
 */
package com.norverio.connection.net.parallel_meter;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LceState;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetParallelAndMeterSetViewModel extends BaseConnectionViewModel {

    /**
     * Wiring value that means no meter is fitted, built from 0 through LocalUtils.tenTo16 and
     * upper-cased; saveData rejects it whenever meter settings apply, and it selects the no-meter
     * schematic.
     */
    public static final String WIRE_MODE_NO_METER = LocalUtils.tenTo16(0).toUpperCase();
    public static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER = "3";
    public static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE = "1";
    public static final String WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS = "12";

    public static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL = "40";
    public static final String WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL = "41";

    /**
     * Manufacturer codes that getMeterManufacturerByWireMode returns, and that getManufacturerList
     * and setMeterManufacturer use as option values.
     */
    private static final String METER_MANUFACTURER_YTL = "1";
    private static final String METER_MANUFACTURER_DSTU = "2";

    public LceState lceState = new LceState();
    /**
     * The single model that all getters and setters share; it is changed in place rather than
     * copied, and _parallelMeterSettingModel republishes this same reference.
     */
    private final ParallelMeterSettingModel parallelMeterSettingModel = new ParallelMeterSettingModel();
    private final MutableLiveData<ParallelMeterSettingModel> _parallelMeterSettingModel = new MutableLiveData<>();

    public LiveData<ParallelMeterSettingModel> parallelMeterSettingModelLiveData = _parallelMeterSettingModel;

    public void getData(String deviceSn, String communicateSoftVersion) {
        JsonHttpClient.getInstance().getRemoteApiService().getParallelAndMeterSettings(deviceSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        if (response.getData() != null) {
                            // The device flags must be copied before the manufacturer check on the
                            // next lines, because getMeterManufacturerByWireMode reads
                            // isEkdPorscheDevice to decide whether "3" or "1" is the single-meter
                            // DSTU code.
                            parallelMeterSettingModel.isEkdPorscheDevice = response.getData().isEkd12kDevice();
                            parallelMeterSettingModel.isSupportPvParallel = response.getData().isShowPhotovoltaicModeFlag();
                            // Keeps the stored manufacturer and wiring mode only when they agree;
                            // for example meterCnt "40" maps to "1", so a reported manufacturer of
                            // "2" clears both to "", and saveData then asks the user to choose.
                            if (getMeterManufacturerByWireMode(response.getData().getMeterCnt()).equals(response.getData().getMeterManufacturer())) {
                                parallelMeterSettingModel.meterManufacturer = response.getData().getMeterManufacturer();
                                parallelMeterSettingModel.meterWiringMode = response.getData().getMeterCnt();
                            } else {
                                parallelMeterSettingModel.meterManufacturer = "";
                                parallelMeterSettingModel.meterWiringMode = "";
                            }
                            parallelMeterSettingModel.parallelMode = response.getData().getParallelMode();
                            parallelMeterSettingModel.parallelNumber = response.getData().getParallelCnt();
                            parallelMeterSettingModel.parallelId = response.getData().getParallelMasterId();
                            // Observers are notified only when the code is "0" and data is
                            // present; a "0" response without data changes nothing on screen
                            // beyond showing content.
                            _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
                            return;
                        }
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    // Request failures only switch lceState to error, with no toast and no change
                    // to the model.
                    lceState.showError();
                });
    }

    public void saveData(String deviceSn) {
        // Count and master id are checked only while parallel mode is on and the device offers the
        // count setting; a count of 0 means none has been chosen yet.
        if (parallelMeterSettingModel.isOpenParallel() && parallelMeterSettingModel.withParallelNumSetting()) {
            if (parallelMeterSettingModel.parallelNumber == 0) {
                ToastUtils.showShort(R.string.local_select_device_num_first);
                return;
            }
            if (TextUtils.isEmpty(parallelMeterSettingModel.parallelId)) {
                ToastUtils.showShort(R.string.local_select_device_address_first);
                return;
            }
        }
        // When meter settings apply, an empty wiring mode or the no-meter value blocks the save,
        // so an unmatched pair cleared by getData must be chosen again first.
        if (parallelMeterSettingModel.withMeterSetting() && (TextUtils.isEmpty(parallelMeterSettingModel.meterWiringMode) || WIRE_MODE_NO_METER.equals(parallelMeterSettingModel.meterWiringMode))) {
            ToastUtils.showShort(R.string.local_please_choose);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSn", deviceSn);
        params.put("parallelMode", parallelMeterSettingModel.parallelMode);
        // Devices that hide the count setting always send a count of 1 and master id "0", whatever
        // the model holds.
        if (!parallelMeterSettingModel.withParallelNumSetting()) {
            params.put("parallelCnt", 1);
            params.put("parallelMasterId", "0");
        } else {
            params.put("parallelCnt", parallelMeterSettingModel.parallelNumber);
            params.put("parallelMasterId", parallelMeterSettingModel.parallelId);
        }
        // Manufacturer and wiring mode are sent even when withMeterSetting is false, so a
        // non-master device posts whatever values the model holds.
        params.put("meterManufacturer", parallelMeterSettingModel.meterManufacturer);
        params.put("meterCnt", parallelMeterSettingModel.meterWiringMode);
        JsonHttpClient.getInstance().getRemoteApiService().saveParallelAndMeterSettings(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    lceState.showError();
                });
    }

    public int getParallelNumber() {
        return parallelMeterSettingModel.parallelNumber;
    }

    /**
     * 并机模式
     */
    public int getParallelMode() {
        return parallelMeterSettingModel.parallelMode;
    }

    public String getParallelModeName() {
        // Finds the display name by matching the current mode, as a string, against the values in
        // getParallelModeList.
        return DataCommonBean.getSelectValue(getParallelModeList(), String.valueOf(parallelMeterSettingModel.parallelMode)).getName();
    }

    public String getParallelId() {
        return parallelMeterSettingModel.parallelId;
    }

    public void setParallelMode(String parallelMode) {
        // Integer.parseInt throws NumberFormatException on non-numeric input; values from
        // getParallelModeList are "0", "1", "8" or "9". The mode must be set before
        // setDefaultValue, because the default wiring mode depends on it.
        parallelMeterSettingModel.parallelMode = Integer.parseInt(parallelMode);
        setDefaultValue();
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }

    public void setParallelNumber(String parallelNumber) {
        parallelMeterSettingModel.parallelNumber = Integer.parseInt(parallelNumber);
        // The id is cleared because the valid ids depend on the count; with a count of 3 the ids
        // are 0 to 2, so an earlier "5" would no longer exist.
        parallelMeterSettingModel.parallelId= "";
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }

    public void setParallelId(String parallelId) {
        parallelMeterSettingModel.parallelId = parallelId;
        // Only the master, id "0", receives default meter values, which matches the devices that
        // withMeterSetting lets configure the meter.
        if (parallelMeterSettingModel.isMasterDevice()) {
            setDefaultValue();
        }
        _parallelMeterSettingModel.setValue(parallelMeterSettingModel);
    }

    private void setDefaultValue() {
        List<DataCommonBean> meterManufacturerList = getManufacturerList();
        // With the two-entry list returned by getManufacturerList, the first entry, DSTU, becomes
        // the manufacturer, and setMeterManufacturer picks the matching wiring mode.
        if (meterManufacturerList.isEmpty()) {
            parallelMeterSettingModel.meterWiringMode = "";
            parallelMeterSettingModel.meterManufacturer = "";
        } else {
            setMeterManufacturer(meterManufacturerList.get(0).getValue());
        }
    }

    public List<DataCommonBean> getParallelModeList() {
        List<DataCommonBean> parallelModeList = new ArrayList<>();
        // Devices flagged by isEkdPorscheDevice offer only off and storage parallel; other devices
        // add the PV and storage plus PV modes when isSupportPvParallel is set. Labels come from
        // ActivityUtils.getTopActivity, so an activity must be on screen.
        if (parallelMeterSettingModel.isEkdPorscheDevice) {
            parallelModeList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off), ParallelMeterSettingModel.PARALLEL_MODE_OFF));
            parallelModeList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_store_parallel), ParallelMeterSettingModel.PARALLEL_MODE_STORAGE));
            return parallelModeList;
        }
        parallelModeList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off), ParallelMeterSettingModel.PARALLEL_MODE_OFF));
        parallelModeList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_store_parallel), ParallelMeterSettingModel.PARALLEL_MODE_STORAGE));
        if (parallelMeterSettingModel.isSupportPvParallel) {
            parallelModeList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel), ParallelMeterSettingModel.PARALLEL_MODE_PV));
            parallelModeList.add(new DataCommonBean(String.format("%s + %s", ActivityUtils.getTopActivity().getString(R.string.local_store_parallel), ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel)), ParallelMeterSettingModel.PARALLEL_MODE_STORAGE_PV));
        }
        return parallelModeList;
    }

    public List<DataCommonBean> getParallelNumberList() {
        List<DataCommonBean> list = new ArrayList<>();
        // Offers device counts 1 to 10, with each label equal to its value.
        for (int i = 1; i < 11; i++) {
            list.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return list;
    }

    public List<DataCommonBean> getParallelIdList() {
        List<DataCommonBean> list = new ArrayList<>();
        // Master ids run from 0 to count minus 1, so a count of 0 gives an empty list.
        for (int i = 0; i < getParallelNumber(); i++) {
            list.add(new DataCommonBean(String.valueOf(i), String.valueOf(i)));
        }
        return list;
    }

    private String getWireModeOneThreePhaseFourWireMeterValue() {
        // The single-meter DSTU wiring code depends on the device: "3" when isEkdPorscheDevice is
        // set, "1" otherwise.
        if (parallelMeterSettingModel.isEkdPorscheDevice) {
            return WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER;
        } else {
            return WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE;
        }
    }

    public String getMeterManufacturerByWireMode(String wireMode) {
        // Maps a wiring mode back to its manufacturer; for example "12" gives "2", while "3" gives
        // "2" only on an EKD-flagged device and "" on any other. Unknown or null modes give "".
        if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wireMode) || WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wireMode)) {
            return METER_MANUFACTURER_YTL;
        } else if (getWireModeOneThreePhaseFourWireMeterValue().equals(wireMode) || WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wireMode)) {
            return METER_MANUFACTURER_DSTU;
        } else {
            return "";
        }
    }

    public void setMeterManufacturer(String meterManufacturer) {
        // The value is stored upper-cased but compared as given; the codes are digits, so both
        // forms match. For example, with parallel mode 9 and manufacturer "1" the wiring mode
        // becomes "41". Any other manufacturer leaves the wiring mode unchanged but still
        // republishes the model.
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

    public List<DataCommonBean> getManufacturerList() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_meter_manufacturer_dstu), METER_MANUFACTURER_DSTU));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_meter_manufacturer_ytl), METER_MANUFACTURER_YTL));
        return list;
    }

    public List<DataCommonBean> getMeterWiringModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        // Any manufacturer other than DSTU, including "", gets the YTL options. Labels "1" and "2"
        // give the number of meters. Off and storage modes allow only the single-meter option, and
        // PV modes allow only the two-meter option. A parallel mode outside 0, 1, 8 and 9 gives an
        // empty list.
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

    public List<SystemSchematicModel> getSystemSchematicList(String wireMode) {
        List<SystemSchematicModel> list = new ArrayList<>();
        // Checks run in this order, and an unmatched mode returns an empty list. Because the
        // single-meter DSTU code depends on the device flag, "3" on a non-EKD device or "1" on an
        // EKD device finds no schematic.
        if (WIRE_MODE_NO_METER.equals(wireMode)) {
            list.add(new SystemSchematicModel("", R.drawable.ic_check_device_no_meter));
            return list;
        } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wireMode)) {
            list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_40_ekd));
            return list;
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wireMode)) {
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1_ekd));
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2_ekd));
            return list;
        } else if (getWireModeOneThreePhaseFourWireMeterValue().equals(wireMode)) {
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_one_dtsu_in_ct), R.drawable.local_check_device_three_1_ekd_1));
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_one_dtsu_out_ct), R.drawable.local_check_device_three_1_ekd_2));
            return list;
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wireMode)) {
            list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_41_ekd));
            return list;
        }
        return list;
    }

    public List<SpannableString> getMeterWireDes(String wireMode) {
        List<SpannableString> list = new ArrayList<>();
        if (WIRE_MODE_NO_METER.equals(wireMode)) {
            return list;
        }
        // Two-meter modes get two address hints and every other mode, including "", gets one,
        // while the no-meter value above gets none.
        if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wireMode) || WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wireMode)) {
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is)));
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_address_to_meter_is)));
        } else {
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is)));
        }
        return list;
    }

    /**
     * 系统示意图Model
     */
    static final class SystemSchematicModel {
        /**
         * Caption shown with the image; it is "" for wiring modes whose schematic carries no
         * caption.
         */
        public String tip;
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }

    /**
     * 并机Model
     */
    public static class ParallelMeterSettingModel {
        /**
         * Mode codes are kept as strings and compared with String.valueOf(parallelMode), so mode 9
         * matches "9".
         */
        static final String PARALLEL_MODE_OFF = "0";
        static final String PARALLEL_MODE_STORAGE = "1";
        static final String PARALLEL_MODE_PV = "8";
        static final String PARALLEL_MODE_STORAGE_PV = "9";
        /**
         * Set from the response's isEkd12kDevice flag. It limits the mode list to off and storage,
         * hides the count and id settings, and selects "3" as the single-meter DSTU code.
         */
        public boolean isEkdPorscheDevice;
        public boolean isSupportPvParallel;
        public String meterManufacturer;
        public String meterWiringMode;
        /**
         * "0" marks the master device; setParallelNumber clears it to "".
         */
        public String parallelId;
        public int parallelMode;
        public int parallelNumber;

        public boolean isOpenParallel() {
            return parallelMode != 0;
        }

        public boolean isMasterDevice() {
            return "0".equals(parallelId);
        }

        //非并机或并机主机时才能设置电表接法
        public boolean withMeterSetting() {
            // For example mode 1, id "0" and count 3 give true; the same settings with id "1", or
            // with count 0, give false.
            return !isOpenParallel() || (isOpenParallel() && isMasterDevice() && parallelNumber > 0);
        }

        public boolean withParallelNumSetting() {
            return !isEkdPorscheDevice;
        }

        //储能并机
        public boolean isStorageParallel() {
            return PARALLEL_MODE_STORAGE.equals(String.valueOf(parallelMode));
        }

        //储能+并网并机
        public boolean isStoragePvParallel() {
            return PARALLEL_MODE_STORAGE_PV.equals(String.valueOf(parallelMode));
        }

        //并网并机
        public boolean isPvParallel() {
            return PARALLEL_MODE_PV.equals(String.valueOf(parallelMode));
        }
    }
}
