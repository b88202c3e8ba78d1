/*
 * Drives a device-check screen that loads, edits and saves a device's grid type, meter wiring
 * mode, SBU mode and CT ratio. getDataFrom fills one shared CheckDeviceModel from the remote
 * measure-device API, the setters change its fields, and saveDataToNet posts them back. Each
 * change republishes that same instance through checkDeviceModelLiveData. The choice lists,
 * schematic images and meter-address tips are rebuilt on every call from deviceTypeCode plus the
 * model's current grid type and SBU mode, so changing those can leave the selected wiring mode
 * stale, which setGridType and setSbuMode repair. Mode codes are compared as upper-case strings
 * and parsed with radix 16 when saved.
 */
package com.norverio.connection.ble.fragment.store.check_device;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetMeasureDeviceResponse;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Inherits loadingDialogState, which both network calls show on subscribe and hide in each
 * callback. Most list builders read strings through ActivityUtils.getTopActivity(), so they expect
 * an activity to be on screen when they are called.
 */
public class BleStoreH2CheckDeviceViewModel extends BaseConnectionViewModel {
    /**
     * The only model instance. The field is final, so setters and network callbacks change its
     * fields but never replace it.
     */
    private final CheckDeviceModel checkDeviceModel = new CheckDeviceModel();
    /**
     * setValue is passed the same reference after each edit, which still notifies observers. The
     * network callbacks call it only after observeOn(AndroidSchedulers.mainThread()), because
     * LiveData.setValue must run on the main thread.
     */
    private final MutableLiveData<CheckDeviceModel> _checkDeviceModel = new MutableLiveData<>();
    /**
     * Read-only view of the model stream for the UI to observe.
     */
    public LiveData<CheckDeviceModel> checkDeviceModelLiveData = _checkDeviceModel;
    /**
     * Read once, when the ViewModel is built, from the BleDataManager singleton. Device info must
     * already be loaded by then, and later changes in the manager are not seen here. Every
     * device-family branch in this class keys off this value.
     */
    public String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
    /**
     * US grid code for single phase. getSbuModeList also reuses it as the value of its whole-house
     * entry.
     */
    public static final String GRID_TYPE_SINGLE_PHASE = "0000";
    private static final String GRID_TYPE_SPLIT_PHASE = "0001";
    private static final String GRID_TYPE_THREE_PHASE_THREE_WIRE = "0002";
    private static final String GRID_TYPE_THREE_PHASE_FOUR_WIRE = "0003";
    /**
     * Non-US grid codes come from tenTo16 and are upper-cased, as setGridType upper-cases its
     * input, so equals() comparisons line up. GRID_TYPE_L_N is built from the same argument 4 as
     * WIRE_MODE_ONE_SPLIT_PHASE_METER, so the two strings are equal. Each is only meaningful in
     * its own model field.
     */
    private static final String GRID_TYPE_L_N = LocalUtils.tenTo16(4).toUpperCase();
    private static final String GRID_TYPE_L1_L2 = LocalUtils.tenTo16(5).toUpperCase();
    /**
     * Wiring-mode codes. saveDataToNet sends Integer.parseInt(wiringMode, 16) as meterCnt, so
     * whatever tenTo16 yields here has to parse back in radix 16.
     */
    public static final String WIRE_MODE_NO_METER_NO_CT = LocalUtils.tenTo16(0).toUpperCase();
    public static final String WIRE_MODE_ONE_SINGLE_PHASE_METER = LocalUtils.tenTo16(1).toUpperCase();
    private static final String WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER = LocalUtils.tenTo16(2).toUpperCase();
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER = LocalUtils.tenTo16(3).toUpperCase();
    private static final String WIRE_MODE_ONE_SPLIT_PHASE_METER = LocalUtils.tenTo16(4).toUpperCase();
    private static final String WIRE_MODE_NO_METER_HAS_CT = LocalUtils.tenTo16(5).toUpperCase();
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS = LocalUtils.tenTo16(10).toUpperCase();
    private static final String WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER = LocalUtils.tenTo16(11).toUpperCase();
    private static final String WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER = LocalUtils.tenTo16(12).toUpperCase();
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL = LocalUtils.tenTo16(40).toUpperCase();
    /**
     * Built from 1, like WIRE_MODE_ONE_SINGLE_PHASE_METER, so the two are equal strings. The
     * three-phase lists use this name for their one-meter entry, and isSinglePhaseMeter checks the
     * device phase to tell the meanings apart.
     */
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P = LocalUtils.tenTo16(1).toUpperCase();
    /**
     * Equal to WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER, since both come from 3.
     * needChangeWireMode rewrites this value to the HS_3P code for H2 and HS2 three-phase devices.
     */
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P_3 = LocalUtils.tenTo16(3).toUpperCase();
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE = LocalUtils.tenTo16(42).toUpperCase();
    public static final String WIRE_MODE_TWO_SINGLE_PHASE_METER = LocalUtils.tenTo16(13).toUpperCase();
    private static final String WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT = LocalUtils.tenTo16(15).toUpperCase();
    private static final String WIRE_MODE_ONE_CT = LocalUtils.tenTo16(20).toUpperCase();
    private static final String WIRE_MODE_TWO_CT = LocalUtils.tenTo16(21).toUpperCase();
    private static final String WIRE_MODE_CT_YA_FEI_LA = LocalUtils.tenTo16(22).toUpperCase();
    /**
     * The two SBU codes come from 1 and 0, the same arguments as the one-single-phase-meter and
     * no-meter wiring codes. They are only compared against sbuMode.
     */
    private static final String SBU_PARTIAL_BACKUP_MODE = LocalUtils.tenTo16(1).toUpperCase();
    private static final String SBU_WHOLE_HOUSE_BACKUP_MODE = LocalUtils.tenTo16(0).toUpperCase();


    /**
     * Set by the screen through setSupportGridType. getSystemSchematicList passes it to
     * isSingleMeterWithGridType, so it decides whether grid-type-specific schematics are chosen.
     */
    private boolean isSupportGridType;

    /**
     * Republishes the unchanged model so observers rebuild anything that depends on this flag,
     * such as the schematics.
     */
    public void setSupportGridType(boolean supportGridType) {
        isSupportGridType = supportGridType;
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public boolean isSupportGridType() {
        return isSupportGridType;
    }

    /**
     * Returns false as written, so the SBU branches in getUsWiringModeList and
     * getSystemSchematicList are not entered while this holds.
     */
    public boolean isWithSbu() {
        return false;
    }

    /**
     * Loads the stored settings for deviceSn, with pn as the second query argument; saveDataToNet
     * sends pn as menuId. The request runs on the io scheduler and results are handled on the main
     * thread. The model is only republished on success, so on failure observers keep their
     * previous state.
     */
    public void getDataFrom(String deviceSn, String pn) {
        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .getMeasureDevice(deviceSn, pn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeanBaseResponse -> {
                    // Hidden before any branching so the dialog closes whether or not the response
                    // code is good.
                    loadingDialogState.hideLoadingDialog();
                    // Success needs both error_code "0" and a non-null data object. Any other
                    // combination falls through to the error toast.
                    if ("0".equals(dataBeanBaseResponse.getError_code()) && dataBeanBaseResponse.getData() != null) {
                        // The server sends grid type as a number. tenTo16 turns it into the same
                        // code form that the grid-type constants and lists use.
                        checkDeviceModel.gridType = LocalUtils.tenTo16(dataBeanBaseResponse.getData().getGridType());
                        // Takes the first wiring mode flagged as selected and stops. If none is
                        // flagged, wiringMode keeps whatever value it held before this call.
                        for (GetMeasureDeviceResponse.DataBean.WiringMode wiringMode : dataBeanBaseResponse.getData().getWiringModes()) {
                            if (wiringMode.isSelected()) {
                                checkDeviceModel.wiringMode = LocalUtils.tenTo16(wiringMode.getRawValue());
                                break;
                            }
                        }
                        // ctRatioMode is derived from the ratio. For example, "2000" is one of the
                        // presets, so ctRatioMode becomes "2000" and the preset picker shows it.
                        // "1500" is not a preset, so ctRatioMode becomes CT_RATIO_CUSTOM. A null
                        // ratio also becomes custom, because contains(null) is false for the
                        // preset list.
                        checkDeviceModel.ctRatio = dataBeanBaseResponse.getData().getCtRatio();
                        if (!isCtRationDefaultValue(checkDeviceModel.ctRatio)) {
                            checkDeviceModel.ctRatioMode = CheckDeviceModel.CT_RATIO_CUSTOM;
                        } else {
                            checkDeviceModel.ctRatioMode = checkDeviceModel.ctRatio;
                        }
                        // Published once, after all fields are written, so observers never see a
                        // half-filled model.
                        _checkDeviceModel.setValue(checkDeviceModel);
                    } else {
                        // A server error with an empty message produces no toast at all.
                        if (!TextUtils.isEmpty(dataBeanBaseResponse.getError_msg())) {
                            ToastUtils.showShort(dataBeanBaseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    // Any transport or parsing error gets a generic localized toast, and the model
                    // is left as it was.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Builds the save request from the model's current fields. Keys are deviceSn and menuId,
     * gridType only when isWithGridType, meterCnt always, and ctRatio only when the selected
     * wiring mode shows a CT ratio.
     */
    public void saveDataToNet(String deviceSn, String pn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", pn);

        // Only US low-voltage devices send gridType. The hex code is parsed in radix 16, so "0001"
        // goes out as 1.
        if (isWithGridType()) {
            map.put("gridType", Integer.parseInt(checkDeviceModel.gridType, 16));
        }
        // The wiring code is sent as an integer. "C" becomes 12 and "1" becomes 1. An empty or
        // null wiringMode makes Integer.parseInt throw NumberFormatException here, before any
        // request is made; setGridType can leave it as "". A mode must therefore be selected
        // before saving.
        map.put("meterCnt", Integer.parseInt(checkDeviceModel.wiringMode, 16));
        // The CT ratio is sent as the stored string, unparsed, and only for modes where
        // isShowCtRatio says the ratio field applies.
        if (isShowCtRatio(checkDeviceModel.wiringMode)) {
            map.put("ctRatio", checkDeviceModel.ctRatio);
        }

        JsonHttpClient.getInstance()
                .getRemoteApiService()
                .saveMeasureDevice(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBeanBaseResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    // Only error_code "0" counts as success. Otherwise the server message is shown
                    // if present, and nothing is shown if it is empty.
                    if ("0".equals(dataBeanBaseResponse.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(dataBeanBaseResponse.getError_msg())) {
                            ToastUtils.showShort(dataBeanBaseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * Grid type is part of the save request only for US low-voltage devices.
     */
    public boolean isWithGridType() {
        return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode);
    }

    /**
     * All three must hold: the device family offers grid-type settings, the wiring mode counts as
     * a single-phase meter for this device, and the screen flagged grid-type support. An empty
     * wiring mode makes isSinglePhaseMeter, and so this method, return false.
     */
    public static boolean isSingleMeterWithGridType(String deviceTypeCode, String wiringMode, boolean isSupportGridType) {
        return isDeviceWithGridTypeSettings(deviceTypeCode) && isSinglePhaseMeter(deviceTypeCode, wiringMode) && isSupportGridType;
    }

    public static boolean isDeviceWithGridTypeSettings(String deviceTypeCode) {
        return DeviceTypeUtil.isDeviceWithGridTypeSettings(deviceTypeCode);
    }


    public boolean isUsProtocol() {
        return DeviceTypeUtil.isUsProtocol(deviceTypeCode);
    }


    /**
     * Upper-cases the code so it matches the constants. The US wiring list depends on gridType, so
     * the current wiring mode is looked up again in the filtered list. The code treats an empty
     * name from that lookup as the mode no longer being offered and clears it, which forces a new
     * choice before saving.
     */
    public void setGridType(String gridType) {
        checkDeviceModel.gridType = gridType.toUpperCase();
        if (TextUtils.isEmpty(DataCommonBean.getSelectValue(getFilterWiringModeList(), checkDeviceModel.wiringMode).getName())) {
            checkDeviceModel.wiringMode = "";
        }
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    /**
     * Normalizes to upper case, then applies the per-device remap from needChangeWireMode before
     * storing and publishing.
     */
    public void setWireMode(String wiringMode) {
        checkDeviceModel.wiringMode = needChangeWireMode(deviceTypeCode, wiringMode.toUpperCase());
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    /**
     * Skips HS3 three-phase, AS3 three-phase and Asia-Africa 14-20K devices. For H2 three-phase or
     * HS2 three-phase devices it turns the code from 3 into the code from 1, which their lists use
     * for one three-phase four-wire meter. Any other code is returned as given.
     */
    public static String needChangeWireMode(String deviceTypeCode, String wiringModeNew) {
        if (!DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode) && !DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode) &&
                !DeviceTypeUtil.isAsiaAfricaH2_14_20K(deviceTypeCode)) {
            if ((DeviceTypeUtil.isH2ThreePhaseLogic(deviceTypeCode) || DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode)) && WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P_3.equals(wiringModeNew)) {
                wiringModeNew = WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P;
            }
        }

        return wiringModeNew;
    }

    /**
     * Stores the SBU mode, then selects the first wiring mode the new filtered list offers, since
     * the US list depends on sbuMode. If the list is empty, wiringMode is left unchanged.
     */
    public void setSbuMode(String sbuMode) {
        checkDeviceModel.sbuMode = sbuMode.toUpperCase();
        List<DataCommonBean> list = getFilterWiringModeList();
        if (!list.isEmpty()) {
            checkDeviceModel.wiringMode = list.get(0).getValue();
        }
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    /**
     * pcCode is only read by CheckDeviceModel.isEkdDevice.
     */
    public void setPcCode(String pcCode) {
        checkDeviceModel.pcCode = pcCode;
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    /**
     * Tells whether the device family has a CT ratio setting at all. isShowCtRatio then decides
     * per wiring mode whether that setting applies.
     */
    public boolean isWithCtRatio() {
        return DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode) || DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode);
    }

    /**
     * US low-voltage devices show the ratio only for the no-meter-with-CT mode (code from 5).
     * Asia-Africa devices show it only for the one-single-phase-meter mode (code from 1). Other
     * families never show it.
     */
    public boolean isShowCtRatio(String selectWiringModeValue) {
        if (DeviceTypeUtil.isUsLowVoltDevice(deviceTypeCode)) {
            return isNoMeterCtMode(selectWiringModeValue);
        } else if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)) {
            return WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(selectWiringModeValue);
        }
        return false;
    }

    private boolean isNoMeterCtMode(String wireMode) {
        return WIRE_MODE_NO_METER_HAS_CT.equals(wireMode);
    }

    /**
     * Always stores the ratio. Only when isUpdate is true does it re-derive ctRatioMode and
     * publish. With false, observers are not notified and ctRatioMode keeps its previous value.
     */
    public void setCtRatio(String ctRatio, boolean isUpdate) {
        checkDeviceModel.ctRatio = ctRatio;
        if (isUpdate) {
            if (isCtRationDefaultValue(ctRatio)) {
                checkDeviceModel.ctRatioMode = ctRatio;
            } else {
                checkDeviceModel.ctRatioMode = CheckDeviceModel.CT_RATIO_CUSTOM;
            }
            _checkDeviceModel.setValue(checkDeviceModel);
        }
    }

    /**
     * Choosing a preset copies it into ctRatio. Choosing custom leaves the previous ctRatio in
     * place for the user to edit.
     */
    public void setCtRatioMode(String dataMode) {
        checkDeviceModel.ctRatioMode = dataMode;
        if (!CheckDeviceModel.isCtRatioCustom(dataMode)) {
            checkDeviceModel.ctRatio = dataMode;
        }
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    /**
     * A new list on each call, so callers may change it without affecting later calls. The same
     * three values feed both the preset check and the picker entries.
     */
    public static List<String> getCtRatioDefaultValueList() {
        List<String> list = new ArrayList<>();
        list.add("1000");
        list.add("2000");
        list.add("3000");
        return list;
    }

    /**
     * Exact string match. "2000" is a preset, while "02000" and null are not.
     */
    public static boolean isCtRationDefaultValue(String ctRatio) {
        return getCtRatioDefaultValueList().contains(ctRatio);
    }

    /**
     * Each preset is an entry whose label and value are the same string. It is followed by one
     * localized custom entry whose value is the CT_RATIO_CUSTOM sentinel, which setCtRatioMode
     * tests for.
     */
    public static List<DataCommonBean> getCtRatioModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        List<String> defaultValueList = getCtRatioDefaultValueList();
        for (String s : defaultValueList) {
            DataCommonBean dataBean = new DataCommonBean(s, s);
            list.add(dataBean);
        }
        // Needs a top activity to resolve the localized label.
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_custom), CheckDeviceModel.CT_RATIO_CUSTOM));
        return list;
    }

    /**
     * Whole-house maps to "0000" and partial maps to "0001". setSbuMode upper-cases whichever
     * value the picker returns.
     */
    public List<DataCommonBean> getSbuModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_whole_house_backup_mode), GRID_TYPE_SINGLE_PHASE));
        list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_partial_backup_mode), GRID_TYPE_SPLIT_PHASE));
        return list;
    }

    /**
     * US-protocol devices choose between single and split phase ("0000" and "0001"). All others
     * choose between L/N and L1/L2 (codes from 4 and 5). The labels "L/N" and "L1/L2" are literal
     * text, not resources.
     */
    public List<DataCommonBean> getGridTypeList() {
        List<DataCommonBean> list = new ArrayList<>();
        if (isUsProtocol()) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_single_phase), GRID_TYPE_SINGLE_PHASE));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_split_phase), GRID_TYPE_SPLIT_PHASE));
        } else {
            list.add(new DataCommonBean("L/N", GRID_TYPE_L_N));
            list.add(new DataCommonBean("L1/L2", GRID_TYPE_L1_L2));
        }
        return list;
    }

    /**
     * Splits on protocol. The US list depends on the model's grid type and SBU mode, while the
     * non-US list depends only on the device type.
     */
    private List<DataCommonBean> getWiringModeList() {
        if (isUsProtocol()) {
            return getUsWiringModeList();
        } else {
            return getWiringModeList(deviceTypeCode);
        }
    }

    /**
     * For a low-voltage device without SBU and gridType "0000", the list is no meter, one
     * single-phase meter, CT. With "0001" it is no meter, one split-phase meter, CT. With any
     * other grid type it is just no meter and CT. High-voltage devices get only the no-meter-no-CT
     * entry.
     */
    private List<DataCommonBean> getUsWiringModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        if (isWithSbu()) {//带SBU
            if (SBU_WHOLE_HOUSE_BACKUP_MODE.equals(checkDeviceModel.sbuMode)) {
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter_no_ct), WIRE_MODE_NO_METER_NO_CT));
            } else if (SBU_PARTIAL_BACKUP_MODE.equals(checkDeviceModel.sbuMode)) {
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter_has_ct), WIRE_MODE_NO_METER_HAS_CT));
            }
        } else {//不带SBU
            if (DeviceTypeUtil.isUsHighVoltDevice(deviceTypeCode)) {
                //高压
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter_no_ct), WIRE_MODE_NO_METER_NO_CT));
            } else {
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
                // At most one of these two checks matches, because the grid type holds a single
                // code.
                if (GRID_TYPE_SINGLE_PHASE.equals(checkDeviceModel.gridType)) {
                    list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
                }
                if (GRID_TYPE_SPLIT_PHASE.equals(checkDeviceModel.gridType)) {
                    list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_split_phase_meter), WIRE_MODE_ONE_SPLIT_PHASE_METER));
                }
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_ct), WIRE_MODE_NO_METER_HAS_CT));
            }
        }
        return list;
    }


    /**
     * Static, so other screens can ask for a device's choices without a ViewModel. The family
     * checks are tested in order and the first match wins. A device type no branch recognizes gets
     * an empty list, and setSbuMode then leaves the wiring mode unchanged.
     */
    public static List<DataCommonBean> getWiringModeList(String deviceTypeCode) {
        List<DataCommonBean> list = new ArrayList<>();

        if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)) {
            // Within Asia-Africa devices, the 14-20K models offer a three-phase four-wire meter
            // and use the WIRE_MODE_CT_YA_FEI_LA code for CT. Other Asia-Africa models offer a
            // single-phase meter and use the no-meter-has-CT code.
            if (DeviceTypeUtil.isAsiaAfricaH2_14_20K(deviceTypeCode)) {
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_ct), WIRE_MODE_CT_YA_FEI_LA));
            } else {
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
                list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_ct), WIRE_MODE_NO_METER_HAS_CT));
            }
        } else if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
        } else if (DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isAS3SinglePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_three_wire_meter), WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_single_phase_meter), WIRE_MODE_TWO_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_three_wire_meter), WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter_two_ct), WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_wiring_mode_one_ct), WIRE_MODE_ONE_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_wiring_mode_two_ct), WIRE_MODE_TWO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_hs3_ac), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS));
        } else if (DeviceTypeUtil.isH2SinglePhaseLogic(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_three_wire_meter), WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_single_phase_meter), WIRE_MODE_TWO_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_three_wire_meter), WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter_two_ct), WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT));

        } else if (DeviceTypeUtil.isH2ThreePhaseLogic(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter), WIRE_MODE_ONE_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_three_wire_meter), WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_single_phase_meter), WIRE_MODE_TWO_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_three_wire_meter), WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter_two_ct), WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_hs3_ac), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS));
        } else if (DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        } else if (DeviceTypeUtil.isAS2SinglePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_hs3_ac), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_single_phase_meter), WIRE_MODE_TWO_SINGLE_PHASE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_three_wire_meter), WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_single_phase_meter_two_ct), WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT));
        } else if (DeviceTypeUtil.isAS2ThreePhaseDevice(deviceTypeCode)) {
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_no_meter), WIRE_MODE_NO_METER_NO_CT));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter), WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER));
            list.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter_double), WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE));
        }
        return list;
    }

    /**
     * Null or empty gives false. Otherwise the comparison ignores case, so "0" and its upper-case
     * form both match if tenTo16(0) yields that.
     */
    public static boolean isNoMeter(String wireMode) {
        if (TextUtils.isEmpty(wireMode)) {
            return false;
        }
        return WIRE_MODE_NO_METER_NO_CT.equals(wireMode.toUpperCase());
    }

    /**
     * Counts as single-phase: one single-phase meter, two single-phase meters, or one single-phase
     * meter with two CTs. Empty input gives false.
     */
    public static boolean isSinglePhaseMeter(String deviceTypeCode, String wireMode) {
        if (TextUtils.isEmpty(wireMode)) {
            return false;
        }
        // On three-phase devices the code from 1 means one three-phase four-wire meter (HS_3P), so
        // it returns false there. On single-phase devices the same string still counts as one
        // single-phase meter.
        if (DeviceTypeUtil.checkDevicePhase(deviceTypeCode) == LocalConstants.THREE_PHASE_DEVICE) {
            if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P.equals(wireMode.toUpperCase())) {
                return false;
            }
        }
        return WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wireMode.toUpperCase()) ||
                WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode.toUpperCase()) ||
                WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT.equals(wireMode.toUpperCase());
    }

    /**
     * For the build where Customer.isAmbrionOem() is true, drops both three-phase three-wire
     * options and relabels the two three-phase four-wire entries with alternative strings.
     * getWiringModeList builds a new list on each call, so these edits never carry over to the
     * next call.
     */
    public List<DataCommonBean> getFilterWiringModeList() {
        List<DataCommonBean> list = getWiringModeList();
        if (Customer.isAmbrionOem()) {
            // After a removal the next element shifts into index i, so i is decremented to look at
            // it next.
            for (int i = 0; i < list.size(); i++) {
                DataCommonBean dataBean = list.get(i);
                if (WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER.equals(dataBean.getValue()) || WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(dataBean.getValue())) {
                    list.remove(i);
                    i--;
                } else if (ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_four_wire_meter).equals(dataBean.getName())) {
                    dataBean.setName(ActivityUtils.getTopActivity().getString(R.string.local_one_three_phase_meter_aus));
                } else if (ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_four_wire_meter).equals(dataBean.getName())) {
                    dataBean.setName(ActivityUtils.getTopActivity().getString(R.string.local_two_three_phase_meter_aus));
                }
            }
        }
        return list;
    }

    /**
     * Picks the wiring images and optional tip lines to show for a wiring mode. The mode string
     * must be upper case, as setWireMode stores it, because matching uses equals(). A combination
     * no branch handles returns an empty list.
     */
    public List<SystemSchematicModel> getSystemSchematicList(String wireMode, String sbuMode, String gridType) {
        List<SystemSchematicModel> systemSchematicModels = new ArrayList<>();
        // A local copy of the field, so the static helpers and the branches below all read one
        // value.
        String deviceTypeCode = this.deviceTypeCode;

        // Single-phase-meter setups with grid-type support are decided by grid type alone, before
        // any device-family checks. A grid type other than L/N or L1/L2 yields no images.
        if (isSingleMeterWithGridType(deviceTypeCode, wireMode, isSupportGridType)) {
            if (GRID_TYPE_L_N.equals(gridType)) {
                if (WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT.equals(wireMode)) {
                    // An empty tip means the image is shown without a caption.
                    systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_15));
                } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode)) {
                    // For L/N, two variants are offered, captioned with the 80 and 100 tip strings
                    // and ordered 80 then 100.
                    systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_ln_tip_80), R.drawable.local_check_device_single_13_80));
                    systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_ln_tip_100), R.drawable.local_check_device_single_13_100));
                } else {
                    systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_ln_tip_80), R.drawable.local_check_device_single_1_80));
                    systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_ln_tip_100), R.drawable.local_check_device_single_1));
                }
            } else if (GRID_TYPE_L1_L2.equals(gridType)) {
                if (WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT.equals(wireMode)) {
                    systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_15_grid_45));
                } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode)) {
                    systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_13_grid_45));
                } else {
                    systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_1_grid_45));
                }
            }
        } else {
            // The US branch reads gridType from the model, not from the parameter, when it picks
            // the single-phase or split image.
            if(isUsProtocol()){
                //2.美标协议的使用了sbu和没使用sbu的情况
                if (isWithSbu()) {
                    if (SBU_PARTIAL_BACKUP_MODE.equals(sbuMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_sbu_1));
                    } else if (SBU_WHOLE_HOUSE_BACKUP_MODE.equals(sbuMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_sbu_0));
                    }
                } else {
                    // High-voltage devices get the same image whatever the wiring mode.
                    if (DeviceTypeUtil.isUsHighVoltDevice(deviceTypeCode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_sbu_0));
                    } else if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        if (GRID_TYPE_SINGLE_PHASE.equals(checkDeviceModel.gridType)) {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_0));
                        } else {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_spilt_0));
                        }
                    } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_1));
                    } else if (WIRE_MODE_ONE_SPLIT_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_4));
                    } else if (WIRE_MODE_NO_METER_HAS_CT.equals(wireMode)) {
                        if (GRID_TYPE_SINGLE_PHASE.equals(checkDeviceModel.gridType)) {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_5));
                        } else {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_us_low_spilt_5));
                        }
                    }
                }
            }else{


                // The family checks run in the same order as in getWiringModeList, so a device
                // gets images for the same set of modes it was offered.
                if (DeviceTypeUtil.isAsiaAfricaDevice(deviceTypeCode)) {
                    if (DeviceTypeUtil.isAsiaAfricaH2_14_20K(deviceTypeCode)) {
                        //14-20K
                        if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_0));
                        } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_1));
                        } else if (WIRE_MODE_CT_YA_FEI_LA.equals(wireMode)) {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_5));
                        }
                    } else {
                        if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_0));
                        } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wireMode)) {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_1));
                        } else if (WIRE_MODE_NO_METER_HAS_CT.equals(wireMode)) {
                            systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_asia_5));
                        }
                    }
                } else if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {

                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        // Two-meter layouts get two captioned images: the in-CT variant first,
                        // then the out-250-CT one.
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
                    }
                } else if (DeviceTypeUtil.isHS3ThreePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isAS3ThreePhaseDevice(deviceTypeCode)) {
                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1));
                        // The one-meter three-phase case adds a second captioned image for the
                        // inner 80A CT variant.
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_inner_ct_80a), R.drawable.local_check_device_three_inner_ct_80a));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_42));
                    }
                } else if (DeviceTypeUtil.isHS3SinglePhaseDevice(deviceTypeCode) || DeviceTypeUtil.isAS3SinglePhaseDevice(deviceTypeCode)) {
                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_0));
                    } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_1));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_3));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_11));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_single_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_single_12_2));
                    } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_13));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
                    } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_15));
                    } else if (WIRE_MODE_ONE_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_20));
                    } else if (WIRE_MODE_TWO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_21));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_hs3_10));
                    }
                } else if (DeviceTypeUtil.isH2SinglePhaseLogic(deviceTypeCode)) {
                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_0));
                    } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_1));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_3));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_11));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_single_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_single_12_2));
                    } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_13));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
                    } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_15));
                    }
                } else if (DeviceTypeUtil.isH2ThreePhaseLogic(deviceTypeCode)) {
                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_inner_ct_80a), R.drawable.local_check_device_three_inner_ct_80a));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_42));
                    }
                } else if (DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode)) {
                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_0));
                    } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_1));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_THREE_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_3));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_11));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_single_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_single_12_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
                    } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_13));
                    } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_15));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_hs3_10));
                    }
                } else if (DeviceTypeUtil.isHS2ThreePhaseDevice(deviceTypeCode)) {
                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_40));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_3P.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_inner_ct_80a), R.drawable.local_check_device_three_inner_ct_80a));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_42));
                    }
                } else if (DeviceTypeUtil.isAS2SinglePhaseDevice(deviceTypeCode)) {
                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_0));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_hs3_10));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_11));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_single_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_single_12_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_42));
                    } else if (WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_13));
                    } else if (WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_single_15));
                    }
                } else if (DeviceTypeUtil.isAS2ThreePhaseDevice(deviceTypeCode)) {
                    if (WIRE_MODE_NO_METER_NO_CT.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_0));
                    } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1));
                        systemSchematicModels.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2));
                    } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_DOUBLE.equals(wireMode)) {
                        systemSchematicModels.add(new SystemSchematicModel("", R.drawable.local_check_device_three_42));
                    }
                }
            }

        }
        return systemSchematicModels;
    }


    /**
     * One schematic entry: an optional caption (empty for none) and a drawable resource id.
     */
    static final class SystemSchematicModel {
        public String tip;
        public int imageRes;

        public SystemSchematicModel(String tip, int imageRes) {
            this.tip = tip;
            this.imageRes = imageRes;
        }
    }

    /**
     * Returns the highlighted address tips for meter wiring. No-meter and CT-only modes get
     * nothing. Two-meter modes get one tip with its "2" highlighted. Other modes get a tip ending
     * in a highlighted quoted "1", but only on US-protocol devices; elsewhere they get an empty
     * list.
     */
    public List<SpannableString> getWireDes(String wireMode) {
        List<SpannableString> list = new ArrayList<>();
        if(!WIRE_MODE_NO_METER_NO_CT.equals(wireMode) &&
                !WIRE_MODE_NO_METER_HAS_CT.equals(wireMode) &&
                !WIRE_MODE_ONE_CT.equals(wireMode) &&
                !WIRE_MODE_TWO_CT.equals(wireMode) &&
                !WIRE_MODE_ONE_SINGLE_PHASE_METER_TWO_CT.equals(wireMode)){
            // The same three codes as isTwoMeter.
            if (WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wireMode) ||
                    WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode) ||
                    WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode)) {
                // Highlights the first "2" found in the localized text, so the resource must
                // contain that character.
                list.add(createSpannableTipStringByKey(ActivityUtils.getTopActivity().getString(R.string.local_please_set_pv_address_2), "2"));
            } else if (isUsProtocol()) {
                // The quoted "1" is appended after the localized text and coloured, rather than
                // searched for.
                list.add(createSpannableTipString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is), "\"1\""));
            }
        }

        return list;
    }

    /**
     * True only for the two-meter three-phase three-wire, three-phase four-wire and single-phase
     * codes. Null gives false.
     */
    public static boolean isTwoMeter(String wireMode) {
        return WIRE_MODE_TWO_THREE_PHASE_THREE_WIRE_METER.equals(wireMode) ||
                WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER.equals(wireMode) ||
                WIRE_MODE_TWO_SINGLE_PHASE_METER.equals(wireMode);

    }

    /**
     * Appends highlightedString and colours only the appended part. For example, "Address is " (11
     * characters) plus "\"1\"" (3 characters) colours characters 11 to 14.
     */
    private static SpannableString createSpannableTipString(String normalString, String highlightedString) {
        SpannableString spannableString = new SpannableString(normalString + highlightedString);
        spannableString.setSpan(new ForegroundColorSpan(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_banner_orange)), normalString.length(), (normalString + highlightedString).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colours the first occurrence of keyword in normalString. When the keyword is absent, indexOf
     * returns -1, which would give a negative span start.
     */
    private static SpannableString createSpannableTipStringByKey(String normalString, String keyword) {
        SpannableString spannableString = new SpannableString(normalString);
        int startIndex = normalString.indexOf(keyword);
        spannableString.setSpan(new ForegroundColorSpan(ActivityUtils.getTopActivity().getResources().getColor(R.color.color_banner_orange)), startIndex, startIndex + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Mutable holder for the settings being edited. All fields are public strings and start as
     * null until loaded or set.
     */
    public static final class CheckDeviceModel {
        /**
         * Bounds for a custom CT ratio. This class does not check them.
         */
        public static final String CT_RATIO_MIN = "0";
        public static final String CT_RATIO_MAX = "65535";
        /**
         * Sentinel ctRatioMode value meaning the ratio is typed in rather than picked from the
         * presets. It is not a numeric ratio.
         */
        public static final String CT_RATIO_CUSTOM = "CT_RATIO_CUSTOM";
        /**
         * Grid type code, upper case when set through setGridType.
         */
        public String gridType;
        /**
         * Selected wiring mode code. It may be "" after setGridType finds it no longer offered.
         */
        public String wiringMode;
        public String sbuMode;
        /**
         * The ratio actually sent when saving. ctRatioMode is either the same preset string or
         * CT_RATIO_CUSTOM.
         */
        public String ctRatio;
        public String ctRatioMode;
        public String pcCode;

        /**
         * Null-tolerant check, since it calls equals on the constant.
         */
        public static boolean isCtRatioCustom(String ctRatioMode) {
            return CT_RATIO_CUSTOM.equals(ctRatioMode);
        }

        /**
         * True whenever the Customer flag checked first is set. Otherwise pcCode must be longer
         * than two characters and end in "54". For example, "AB54" gives substring(2) = "54", so
         * the result is true. "54" alone is too short and gives false, and null or empty also
         * gives false.
         */
        public boolean isEkdDevice() {
            if (Customer.isEkdHome()) {
                return true;
            } else {
                if (TextUtils.isEmpty(pcCode) || !(pcCode.length() > 2)) {
                    return false;
                } else {
                    return "54".equals(pcCode.substring(pcCode.length() - 2));
                }
            }
        }
    }
}
