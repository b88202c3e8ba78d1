/*
 * Holds the parallel-operation settings of the connected storage device in one shared model and
 * turns device replies into that model. Replies to the commands from getReadCmdList and
 * getFunFlagCmd are decoded by parseData, parseFunFlag and parseParallelWiringMode. The setters
 * record the user's choices, and getWriteCmdList turns the model back into write commands. Every
 * change republishes the same model instance through LiveData. The mode and wiring option lists
 * depend on the device type and on the support flags read earlier, so getModeList and
 * getWiringModeList give fuller results once parseFunFlag has run.
 */
package com.norverio.connection.ble.fragment.store.parallel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.VersionUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BleStoreParallelViewModelNew extends BaseConnectionViewModel {
    /**
     * The single model instance that every parser, setter and command builder reads and writes; it
     * is created with the view model, so its device-dependent final field is fixed at that point.
     */
    private final BleStoreParallelModel parallelModel = new BleStoreParallelModel();
    /**
     * Each setValue passes this same mutated object, so observers get a reference to the shared
     * model rather than a snapshot.
     */
    private final MutableLiveData<BleStoreParallelModel> _parallelModel = new MutableLiveData<>();
    public LiveData<BleStoreParallelModel> parallelModelLiveData = _parallelModel;

    //是否提示修改并联模式
    public boolean isChangeParallelTip = DeviceTypeUtil.isChangeParallelTip(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    public void parseData(String str) {
        // Takes the four hex characters after the first six of the reply and converts them to a
        // decimal string for the ID.
        parallelModel.parallelId = LocalUtils.unit16TO10_int(str.substring(6, 10));
        // The next four hex characters are converted the same way, then parsed as an int for the
        // count.
        parallelModel.parallelNumber = Integer.parseInt(LocalUtils.unit16TO10_int(str.substring(10, 14)));
        parallelModel.parallelMode = Integer.parseInt(str.substring(14, 18));

        _parallelModel.setValue(parallelModel);
    }

    public void parseFunFlag(String functionFlag) {
        // Both support flags are tested against the same four-character hex word, parsed with
        // radix 16.
        parallelModel.isSupportCanBus = StoreFunFlagUtils.isSupportCanBus(Integer.parseInt(functionFlag.substring(6, 10), 16));
        parallelModel.isSupportGridParallel = StoreFunFlagUtils.isSupportGridParallel(Integer.parseInt(functionFlag.substring(6, 10), 16));

        _parallelModel.setValue(parallelModel);
    }

    public void parseParallelWiringMode(String str) {
        // Kept as a decimal string, which matches the values "1" and "2" offered by
        // getWiringModeList.
        parallelModel.parallelWiringMode = LocalUtils.unit16TO10_int(str.substring(6, 10));

        _parallelModel.setValue(parallelModel);
    }

    public int getParallelNumber() {
        return parallelModel.parallelNumber;
    }

    public String getParallelWiringMode() {
        return parallelModel.parallelWiringMode;
    }

    public int getParallelMode() {
        return parallelModel.parallelMode;
    }

    public String getParallelModeName() {
        // Rebuilds the current option list and looks up the entry whose value equals the mode as a
        // string, so the name follows the device-specific labels from getModeList.
        return DataCommonBean.getSelectValue(getModeList(), String.valueOf(parallelModel.parallelMode)).getName();
    }

    public String getParallelId() {
        return parallelModel.parallelId;
    }

    public void setParallelMode(String mode) {
        parallelModel.parallelMode = Integer.parseInt(mode);

        _parallelModel.setValue(parallelModel);
    }

    public void setParallelNumber(String number) {
        parallelModel.parallelNumber = Integer.parseInt(number);
        // Clearing the ID makes getWriteCmdList refuse to build commands while parallel is on,
        // until an ID is chosen again for the new count.
        parallelModel.parallelId = "";

        _parallelModel.setValue(parallelModel);
    }

    public void setParallelId(String parallelId) {
        parallelModel.parallelId = parallelId;

        _parallelModel.setValue(parallelModel);
    }

    public void setParallelWiringMode(String type) {
        parallelModel.parallelWiringMode = type;

        _parallelModel.setValue(parallelModel);
    }

    public List<DataCommonBean> getModeList() {
        List<DataCommonBean> modeList = new ArrayList<>();
        // The top activity supplies the localized strings, so this needs a running activity.
        String deviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        String storageParallel = ActivityUtils.getTopActivity().getString(R.string.local_store_parallel);
        String gridParallel = ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel);
        // This device family offers off, storage parallel, and storage-plus-grid when grid
        // parallel is supported, but never grid parallel alone.
        if (DeviceTypeUtil.isCh2Device(deviceTypeCode)) {
            modeList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off), BleStoreParallelModel.PARALLEL_MODE_OFF));
            modeList.add(new DataCommonBean(storageParallel, BleStoreParallelModel.PARALLEL_MODE_STORAGE));
            if (parallelModel.isSupportGridParallel) {
                modeList.add(new DataCommonBean(String.format("%s + %s", storageParallel, gridParallel), BleStoreParallelModel.PARALLEL_MODE_STORAGE_PV));
            }
        } else if (Customer.isAmbrionOem() && DeviceTypeUtil.isHS2SinglePhaseDevice(deviceTypeCode)) {
            // For this customer and device type the storage label is paired with the off value
            // "0", and the grid label with the combined value "9".
            modeList.add(new DataCommonBean(storageParallel, BleStoreParallelModel.PARALLEL_MODE_OFF));
            if (parallelModel.isSupportGridParallel) {
                modeList.add(new DataCommonBean(gridParallel, BleStoreParallelModel.PARALLEL_MODE_STORAGE_PV));
            }
        } else {
            // Default case: off "0", storage "1", and with grid support both grid "8" and combined
            // "9".
            modeList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off), BleStoreParallelModel.PARALLEL_MODE_OFF));
            modeList.add(new DataCommonBean(storageParallel, BleStoreParallelModel.PARALLEL_MODE_STORAGE));
            if (parallelModel.isSupportGridParallel) {
                modeList.add(new DataCommonBean(gridParallel, BleStoreParallelModel.PARALLEL_MODE_PV));
                modeList.add(new DataCommonBean(String.format("%s + %s", storageParallel, gridParallel), BleStoreParallelModel.PARALLEL_MODE_STORAGE_PV));
            }
        }
        // On devices that need the tip, labels are matched by their text: the plain grid label
        // becomes the AC-couple label and the combined label becomes the AC-couple-parallel label,
        // and each entry gets the wiring tip for its value.
        if (DeviceTypeUtil.isChangeParallelTip(deviceTypeCode)) {
            for (DataCommonBean data : modeList) {
                if (gridParallel.equals(data.getName())) {
                    data.setName(ActivityUtils.getTopActivity().getString(R.string.local_ac_couple));
                } else if (String.format("%s + %s", storageParallel, gridParallel).equals(data.getName())) {
                    data.setName(ActivityUtils.getTopActivity().getString(R.string.local_ac_couple_parallel));
                }
                data.setTip(getWiringTip(data.getValue()));
            }
        }
        return modeList;
    }

    public static String getWiringTip(String value) {
        // Off, and any value not listed here, fall through to the empty string, so those entries
        // carry no tip.
        if (BleStoreParallelModel.PARALLEL_MODE_OFF.equals(value)) {
        } else if (BleStoreParallelModel.PARALLEL_MODE_STORAGE.equals(value)) {
            return ActivityUtils.getTopActivity().getString(R.string.local_store_parallel_tip);
        } else if (BleStoreParallelModel.PARALLEL_MODE_PV.equals(value)) {
            return ActivityUtils.getTopActivity().getString(R.string.local_grid_parallel_tip);
        } else if (BleStoreParallelModel.PARALLEL_MODE_STORAGE_PV.equals(value)) {
            return ActivityUtils.getTopActivity().getString(R.string.local_store_grid_parallel_tip);
        }
        return "";
    }

    public List<DataCommonBean> getWiringModeList() {
        List<DataCommonBean> wiringList = new ArrayList<>();
        wiringList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_485_parallel_mode), "1"));
        // Option "1" is always offered; "2" only when the CAN bus flag from parseFunFlag is set.
        if (parallelModel.isSupportCanBus) {
            wiringList.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_sec_wiring_mode), "2"));
        }
        return wiringList;
    }

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        // The same string is passed as both arguments of each request.
        cmdList.add(new SendDataBean("010336610003", "010336610003"));
        cmdList.add(new SendDataBean("01038F0D0010", "01038F0D0010"));
        cmdList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE, BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE));
        return cmdList;
    }

    /**
     * 是否支持下发功能标志
     */
    public boolean isSupportFunFlag(String dv) {
        // Reads four hex characters at offset 46 of the version reply and converts them to
        // decimal; the result is formatted with three decimal places before the version
        // comparison.
        String firFlag = LocalUtils.unit16TO10_int(dv.substring(46, 50));
        AppLog.d("DV1=" + firFlag);
        return VersionUtils.isOver1038(LocalUtils.set3PointData(firFlag));
    }

    /**
     * 获取功能标志指令
     */
    public List<SendDataBean> getFunFlagCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        return sendDataBeans;
    }

    public List<SendDataBean> getWriteCmdList() {
        BleStoreParallelModel data = parallelModel;
        List<SendDataBean> cmdList = new ArrayList<>();
        // Any nonzero mode counts as on, and then both a nonzero count and a non-empty ID are
        // required; otherwise a toast is shown and an empty list is returned, so nothing is
        // written.
        if (data.isOpenParallel()) {
            if (data.parallelNumber == 0 || TextUtils.isEmpty(data.parallelId)) {
                ToastUtils.showShort(R.string.local_please_choose);
                return new ArrayList<>();
            }
        }
        // When the device takes a wiring mode, one must be chosen, and its write command is placed
        // ahead of the parallel write.
        if (parallelModel.withParallelWiringMode) {
            if (TextUtils.isEmpty(data.parallelWiringMode)) {
                ToastUtils.showShort(R.string.local_please_choose);
                return new ArrayList<>();
            }
            cmdList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_PARALLEL_WIRING_MODE, BleStoreParam.STORE_H2_SET_PARALLEL_WIRING_MODE + LocalUtils.tenTo16Add0AddRatio(data.parallelWiringMode, 0)));
        }
        // ID, count and mode are each converted by tenTo16Add0AddRatio with ratio 0 and appended
        // in that order after the fixed prefix.
        cmdList.add(new SendDataBean("01103661000306", "01103661000306"
                + LocalUtils.tenTo16Add0AddRatio(data.parallelId, 0)
                + LocalUtils.tenTo16Add0AddRatio(String.valueOf(data.parallelNumber), 0)
                + LocalUtils.tenTo16Add0AddRatio(String.valueOf(data.parallelMode), 0)));
        return cmdList;
    }

    public boolean isInitSkipCheckDevice() {
        // True only when parallel is on and the ID is not the string "0".
        return parallelModel.isOpenParallel() && !BleStoreParallelModel.PARALLEL_MODE_OFF.equals(parallelModel.parallelId);
    }

    public static class BleStoreParallelModel {
        public String parallelId;//设备ID
        public int parallelNumber;//并机数量
        public int parallelMode;//并机模式
        public String parallelWiringMode;
        public boolean isSupportCanBus;
        public boolean isSupportGridParallel;
        /**
         * Computed once when the model is built, from the device type known at that moment.
         */
        public final boolean withParallelWiringMode = isWithParallelWiringModeDevice() && isWithParallelWiringModeCustomer();

        public static final String PARALLEL_MODE_OFF = "0";
        static final String PARALLEL_MODE_STORAGE = "1";
        static final String PARALLEL_MODE_PV = "8";
        static final String PARALLEL_MODE_STORAGE_PV = "9";
        public static final String PARALLEL_MODE_OFF_GRID = "2";

        /**
         * Only mode 0 counts as closed.
         */
        public boolean isOpenParallel() {
            return parallelMode != 0;
        }

        public boolean isWithParallelWiringModeDevice() {
            // Any one of these four device-type checks on the current device's type code enables
            // the wiring-mode field.
            return DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        }

        public boolean isWithParallelWiringModeCustomer() {
            return true;
        }
    }
}
