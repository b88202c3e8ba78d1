/*
 * Loads a device's grid and meter settings from the remote API, keeps them in one mutable model,
 * and sends them back on save. `getData` fills the model. The three setters change it and keep the
 * manufacturer and wiring mode consistent with each other. `saveData` posts whatever the model
 * holds at that moment. After every change the same model instance is pushed through `LiveData`.
 * The list builders supply picker options, schematic images and description lines keyed by the
 * current wiring mode. Network work runs on the io scheduler and results are handled on the main
 * thread, with `lceState` switched between loading, content and error.
 */
package com.norverio.connection.net.check_device;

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
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetEkdCheckDeviceViewModel extends BaseConnectionViewModel {
    public LceState lceState = new LceState();
    /**
     * The single model instance is mutated in place and re-posted after each change, so observers
     * always receive this same object.
     */
    private final CheckDeviceModel checkDeviceModel = new CheckDeviceModel();
    private final MutableLiveData<CheckDeviceModel> _checkDeviceModel = new MutableLiveData<>();
    public LiveData<CheckDeviceModel> checkDeviceModelLiveData = _checkDeviceModel;

    private final static String GRID_TYPE_SINGLE_PHASE = "0";
    private final static String GRID_TYPE_THREE_PHASE_THREE_WIRE = "2";
    private final static String GRID_TYPE_THREE_PHASE_FOUR_WIRE = "3";
    private static final String METER_MANUFACTURER_YTL = "1";
    private static final String METER_MANUFACTURER_DSTU = "2";
    /**
     * `getMeterManufacturerByWireMode` maps this code to "", and the schematic and description
     * builders test for it explicitly.
     */
    public static final String WIRE_MODE_NO_METER = "0000";
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE = "1";
    private static final String WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL = "40";
    private static final String WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS = "12";

    /**
     * 获取数据
     */
    public void getData(String deviceSn, String menuId) {
        JsonHttpClient.getInstance().getRemoteApiService()
                .getMeasureDevice(deviceSn, menuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Content state is set before the error code is checked, so a server-side
                    // error leaves the content shown and only raises a toast.
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        if (response.getData() != null) {
                            checkDeviceModel.isShowGridType = response.getData().isShowGridTypeFlag();
                            // The server's grid type is resolved against the three options built
                            // by `getGridTypeList`, which needs a top activity for the labels.
                            checkDeviceModel.gridType = DataCommonBean.getSelectValue(getGridTypeList(), response.getData().getGridType()).getValue();
                            // The manufacturer and wiring mode are kept only as a consistent pair.
                            // Example: meterCnt "12" with manufacturer "2" is kept, because "12"
                            // maps to "2". Example: meterCnt "40" with manufacturer "2" is
                            // cleared, because "40" maps to "1".
                            if (getMeterManufacturerByWireMode(response.getData().getMeterCnt()).equals(response.getData().getMeterManufacturer())) {
                                checkDeviceModel.meterManufacturer = response.getData().getMeterManufacturer();
                                checkDeviceModel.wiringMode = response.getData().getMeterCnt();
                            } else {
                                checkDeviceModel.meterManufacturer = "";
                                checkDeviceModel.wiringMode = "";
                            }
                        }
                        // Published even when the data is null, so observers then get the model
                        // with whatever values it already held.
                        _checkDeviceModel.setValue(checkDeviceModel);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // Reached on network or parsing failure. No toast is shown here, only the
                    // error state.
                    lceState.showError();
                });
    }

    /**
     * 保存/下发
     */
    public void saveData(String deviceSn, String menuId) {
        // Built from the model at call time, so cleared fields from `getData` are sent as empty
        // strings.
        Map<String, Object> body = new HashMap<>();
        body.put("deviceSn", deviceSn);
        body.put("menuId", menuId);
        body.put("gridType", checkDeviceModel.gridType);
        body.put("meterManufacturer", checkDeviceModel.meterManufacturer);
        // The server field name is meterCnt, but it carries the wiring-mode code.
        body.put("meterCnt", checkDeviceModel.wiringMode);
        JsonHttpClient.getInstance().getRemoteApiService()
                .saveMeasureDevice(body)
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

    public void setGridType(String value) {
        // Upper-casing leaves the digit codes unchanged.
        checkDeviceModel.gridType = value.toUpperCase();
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public void setMeterManufacturer(String value) {
        checkDeviceModel.meterManufacturer = value.toUpperCase();
        // The raw argument is compared here, not the upper-cased copy. Choosing manufacturer "2"
        // forces wiring mode "1", and "1" forces "40". Any other value leaves the wiring mode as
        // it was.
        if (METER_MANUFACTURER_DSTU.equals(value)) {
            checkDeviceModel.wiringMode = WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE;
        } else if (METER_MANUFACTURER_YTL.equals(value)) {
            checkDeviceModel.wiringMode = WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL;
        }
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public void setWireMode(String value) {
        checkDeviceModel.wiringMode = value.toUpperCase();
        // The manufacturer is derived from the mode, so an unrecognised mode such as "0000" sets
        // the manufacturer to "".
        checkDeviceModel.meterManufacturer = getMeterManufacturerByWireMode(value);
        _checkDeviceModel.setValue(checkDeviceModel);
    }

    public String getMeterManufacturerByWireMode(String wireMode) {
        // This is the only mapping between the two settings: modes "1" and "12" belong to
        // manufacturer "2", mode "40" to manufacturer "1", and anything else gives "".
        switch (wireMode) {
            case WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE:
            case WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS:
                return METER_MANUFACTURER_DSTU;
            case WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL:
                return METER_MANUFACTURER_YTL;
            default:
                return "";
        }
    }

    public List<DataCommonBean> getGridTypeList() {
        List<DataCommonBean> list = new ArrayList<>();
        // Labels come from the current top activity, so a foreground activity must exist when this
        // is called.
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

    public List<DataCommonBean> getWiringModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        // Options depend on the manufacturer already chosen. Anything other than "2", including ""
        // or null, gets the single "40" option. The labels "1" and "2" are plain captions, not
        // codes.
        if (METER_MANUFACTURER_DSTU.equals(checkDeviceModel.meterManufacturer)) {
            list.add(new DataCommonBean("1", WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE));
            list.add(new DataCommonBean("2", WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS));
        } else {
            list.add(new DataCommonBean("1", WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL));
        }
        return list;
    }

    public List<SystemSchematicModel> getSystemSchematicList(String wireMode) {
        List<SystemSchematicModel> list = new ArrayList<>();
        // Mode "12" yields two images, each with a caption. Modes "0000", "40" and "1" yield one
        // image with an empty caption. Any other mode yields an empty list.
        if (WIRE_MODE_NO_METER.equals(wireMode)) {
            list.add(new SystemSchematicModel("", R.drawable.ic_check_device_no_meter));
        } else if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_YTL.equals(wireMode)) {
            list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_40_ekd));
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wireMode)) {
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_in_ct), R.drawable.local_check_device_three_12_1_ekd));
            list.add(new SystemSchematicModel(ActivityUtils.getTopActivity().getString(R.string.local_use_two_dtsu_out_250_ct), R.drawable.local_check_device_three_12_2_ekd));
        } else {
            if (WIRE_MODE_ONE_THREE_PHASE_FOUR_WIRE_METER_HS_THREE_PHASE.equals(wireMode)) {
                list.add(new SystemSchematicModel("", R.drawable.local_check_device_three_1_ekd));
            }
        }
        return list;
    }

    public List<SpannableString> getWireDes(String wireMode) {
        List<SpannableString> list = new ArrayList<>();
        // No meter gives no lines. Mode "12" gives two address instructions. Every other value,
        // unknown ones included, gets the single grid-address line.
        if (WIRE_MODE_NO_METER.equals(wireMode)) {
            return list;
        } else if (WIRE_MODE_TWO_THREE_PHASE_FOUR_WIRE_METER_AS.equals(wireMode)) {
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is)));
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_address_to_meter_is)));
        } else {
            list.add(new SpannableString(ActivityUtils.getTopActivity().getString(R.string.local_please_set_the_grid_address_on_the_meter_is)));
        }
        return list;
    }

    /**
     * Fields stay null or false until `getData` succeeds or a setter runs.
     */
    static final class CheckDeviceModel {
        public boolean isShowGridType;
        public String gridType;
        public String meterManufacturer;
        public String wiringMode;
    }

    /**
     * One schematic entry: a drawable plus an optional caption, left empty when the image needs no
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
