/*
 * Loads the measuring-device settings of one device from the cloud and keeps the last good answer
 * in LiveData. It turns that answer's grid types, meter manufacturers and wiring modes into
 * DataCommonBean option lists. deviceSn and menuId must be set before getData or any save, because
 * the load and base() send them. Each save posts deviceSn, menuId and one or more raw values
 * picked in checkDevice. On an error_code "0" reply it shows success and calls getData again, so
 * the stored answer and the option lists refresh. Loading, content and error states go through
 * lceState for the screen to observe.
 */
package com.norverio.connection.net.check_device;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LceState;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.GetMeasureDeviceResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The measuring device of a device through the cloud (CheckDeviceActivity): the choices come with
 * the device's current values in the cloud's answer; each save sends one setting and reloads.
 */
public class CheckDeviceViewModel extends BaseConnectionViewModel {

    /**
     * Sent with every load and every save; a null here goes out as null.
     */
    public String deviceSn;
    public String menuId;
    public String menuName;
    /**
     * Set to loading on subscribe and to content on any reply, even an error reply. It is set to
     * error only when the request itself fails.
     */
    public LceState lceState = new LceState();
    /**
     * The reference is final but the fields can change. Save methods read the user's picks from
     * it, and getData writes only its CT ratio fields.
     */
    public final CheckDevice checkDevice = new CheckDevice();

    /**
     * Kept private and mutable, with a read-only LiveData view for observers; the list getters and
     * data() read its current value.
     */
    private final MutableLiveData<GetMeasureDeviceResponse> _getMeasureDeviceResponse = new MutableLiveData<>();
    public LiveData<GetMeasureDeviceResponse> getMeasureDeviceResponseLiveData = _getMeasureDeviceResponse;

    /**
     * The CT ratio fields are written before the response is published, so an observer reacting to
     * it already sees them. A non-zero code with an empty message keeps the previous answer and
     * shows nothing.
     */
    public void getData() {
        JsonHttpClient.getInstance().getRemoteApiService().getMeasureDevice(deviceSn, menuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        // The CT ratio counts as present only when the cloud sends a non-empty
                        // one; saveMeterCnt sends ctRatio only in that case.
                        checkDevice.withCtRatio = !TextUtils.isEmpty(response.getData().getCtRatio());
                        checkDevice.ctRatio = response.getData().getCtRatio();
                        checkDevice.ctRatioMode = response.getData().getCtRatio();
                        _getMeasureDeviceResponse.setValue(response);
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> lceState.showError());
    }

    /**
     * Each entry shows the type's name and carries its raw value as text, so a type with raw value
     * 2 becomes a bean with value "2". The list is empty before the first good load or when the
     * answer has no grid types.
     */
    public List<DataCommonBean> getGridTypeList() {
        List<DataCommonBean> list = new ArrayList<>();
        GetMeasureDeviceResponse.DataBean data = data();
        if (data != null && data.getGridTypes() != null) {
            for (GetMeasureDeviceResponse.DataBean.GridType type : data.getGridTypes()) {
                list.add(new DataCommonBean(type.getName(), String.valueOf(type.getRawValue())));
            }
        }
        return list;
    }

    /**
     * Same mapping and empty-list rule as getGridTypeList, applied to the meter manufacturers.
     */
    public List<DataCommonBean> getMeterManufacturersList() {
        List<DataCommonBean> list = new ArrayList<>();
        GetMeasureDeviceResponse.DataBean data = data();
        if (data != null && data.getMeterManufacturers() != null) {
            for (GetMeasureDeviceResponse.DataBean.MeterManufacturer manufacturer : data.getMeterManufacturers()) {
                list.add(new DataCommonBean(manufacturer.getName(), String.valueOf(manufacturer.getRawValue())));
            }
        }
        return list;
    }

    /**
     * Same mapping and empty-list rule as getGridTypeList, applied to the wiring modes.
     */
    public List<DataCommonBean> getWiringModeList() {
        List<DataCommonBean> list = new ArrayList<>();
        GetMeasureDeviceResponse.DataBean data = data();
        if (data != null && data.getWiringModes() != null) {
            for (GetMeasureDeviceResponse.DataBean.WiringMode mode : data.getWiringModes()) {
                list.add(new DataCommonBean(mode.getName(), String.valueOf(mode.getRawValue())));
            }
        }
        return list;
    }

    /**
     * Sends the grid type alone. The int field defaults to 0 if it was never set.
     */
    public void saveGridType() {
        Map<String, Object> map = base();
        map.put("gridType", checkDevice.gridTypeValue);
        save(map);
    }

    public void saveMeterManufacturer() {
        Map<String, Object> map = base();
        map.put("meterManufacturer", checkDevice.meterManufacturerValue);
        save(map);
    }

    /**
     * The wiring mode, with the grid type where the mode has one and the CT ratio where it applies.
     */
    public void saveMeterCnt() {
        // Example: wiring mode 0 with a non-empty CT ratio gives deviceSn, menuId, meterCnt 0 and
        // ctRatio. gridType is added as well when isSupportGridType is true.
        Map<String, Object> map = base();
        map.put("meterCnt", checkDevice.wiringModeValue);
        if (checkDevice.isSupportGridType) {
            map.put("gridType", checkDevice.gridTypeValue);
        }
        if (checkDevice.withCtRatio && checkDevice.isNoMeterCtMode()) {
            map.put("ctRatio", checkDevice.ctRatio);
        }
        save(map);
    }

    /**
     * Returns null until a response with data has been published; the callers treat null as no
     * options.
     */
    private GetMeasureDeviceResponse.DataBean data() {
        GetMeasureDeviceResponse response = _getMeasureDeviceResponse.getValue();
        return response == null ? null : response.getData();
    }

    /**
     * A new map for each save, so keys from one save never carry into the next.
     */
    private Map<String, Object> base() {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("menuId", menuId);
        return map;
    }

    /**
     * After a successful save, getData runs and passes through the loading state again. For a
     * failed reply the server's message wins, and an empty message falls back to the generic
     * failure text. A transport failure also sets lceState to error.
     */
    private void save(Map<String, Object> map) {
        JsonHttpClient.getInstance().getRemoteApiService().saveMeasureDevice(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                        getData();
                    } else if (TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(R.string.local_set_failed);
                    } else {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    lceState.showError();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * The chosen values of the screen; value fields hold the options' raw values.
     */
    public static final class CheckDevice {
        /**
         * Each display-text field pairs with an int field holding the raw value that the save
         * calls send.
         */
        public String gridType;
        public int gridTypeValue;
        public String meterManufacturer;
        public int meterManufacturerValue;
        public String wiringMode;
        public int wiringModeValue;
        public boolean isSupportGridType;
        /**
         * Written only by getData from the cloud's ctRatio; it gates the ctRatio key in
         * saveMeterCnt.
         */
        public boolean withCtRatio;
        public String ctRatioMode;
        public String ctRatio;

        /**
         * Wiring mode 0: no meter, the CT measures directly, so its ratio applies.
         */
        public boolean isNoMeterCtMode() {
            return wiringModeValue == 0;
        }
    }

    /**
     * The measuring device picture of a wiring mode, with its description.
     */
    public static final class WiringImgItem {
        public final String tip;
        public final String imageUrl;

        public WiringImgItem(String tip, String imageUrl) {
            this.tip = tip;
            this.imageUrl = imageUrl;
        }
    }
}
