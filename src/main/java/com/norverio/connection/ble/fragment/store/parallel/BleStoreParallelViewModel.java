/*
 * Holds the parallel settings of the connected storage device and turns them into BLE command
 * lists. A single BleStoreParallelModel instance is changed by the parse and set methods, and each
 * change publishes that same instance again through parallelModelLiveData. Read replies are cut
 * into four-character fields whose offsets depend on whether the device uses the US protocol.
 * getWriteCmdList checks the model and builds write commands that pack the same values. The device
 * type is read once, when the model is built together with the view model.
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

public class BleStoreParallelViewModel extends BaseConnectionViewModel {
    /**
     * Built together with the view model, so its protocol and wiring-mode flags reflect the device
     * connected at that time. Observers receive this same mutable object on every update.
     */
    private final BleStoreParallelModel parallelModel = new BleStoreParallelModel();
    private final MutableLiveData<BleStoreParallelModel> _parallelModel = new MutableLiveData<>();
    public LiveData<BleStoreParallelModel> parallelModelLiveData = _parallelModel;

    /**
     * Each field is four characters of the reply. On a US device the mode is characters 6–9, the
     * ID 18–21 and the count 22–25; on other devices the ID, count and mode sit back to back at 6,
     * 10 and 14. A shorter reply throws StringIndexOutOfBoundsException.
     */
    public void parseData(String data) {
        if (DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            parallelModel.parallelMode = LocalUtils.unit16TO10_int(data.substring(6, 10));
            parallelModel.parallelId = LocalUtils.unit16TO10_int(data.substring(18, 22));
            parallelModel.parallelNumber = Integer.parseInt(LocalUtils.unit16TO10_int(data.substring(22, 26)));
        } else {
            parallelModel.parallelId = LocalUtils.unit16TO10_int(data.substring(6, 10));
            parallelModel.parallelNumber = Integer.parseInt(LocalUtils.unit16TO10_int(data.substring(10, 14)));
            parallelModel.parallelMode = LocalUtils.unit16TO10_int(data.substring(14, 18));
        }
        _parallelModel.setValue(parallelModel);
    }

    public void parseFunFlag(String data) {
        // The word at characters 6–9 is parsed as hexadecimal before the flag check. For example,
        // "00A3" becomes 163.
        parallelModel.isSupportCanBus = StoreFunFlagUtils.isSupportCanBus(Integer.parseInt(data.substring(6, 10), 16));
        _parallelModel.setValue(parallelModel);
    }

    public void parseParallelWiringMode(String data) {
        parallelModel.parallelWiringMode = LocalUtils.unit16TO10_int(data.substring(6, 10));
        _parallelModel.setValue(parallelModel);
    }

    public int getParallelNumber() {
        return parallelModel.parallelNumber;
    }

    public String getParallelWiringMode() {
        return parallelModel.parallelWiringMode;
    }

    public String getParallelMode() {
        return parallelModel.parallelMode;
    }

    public String getParallelId() {
        return parallelModel.parallelId;
    }

    public void setParallelMode(String parallelMode) {
        parallelModel.parallelMode = parallelMode;
        _parallelModel.setValue(parallelModel);
    }

    /**
     * Integer.parseInt throws on a non-numeric value. The ID is cleared because its valid range
     * depends on the count, which forces a new pick before getWriteCmdList will accept the values.
     * For example, when the count drops from 4 to 2, an old ID of 3 would be out of range.
     */
    public void setParallelNumber(String parallelNumber) {
        parallelModel.parallelNumber = Integer.parseInt(parallelNumber);
        parallelModel.parallelId = "";
        _parallelModel.setValue(parallelModel);
    }

    public void setParallelId(String parallelId) {
        parallelModel.parallelId = parallelId;
        _parallelModel.setValue(parallelModel);
    }

    public void setParallelWiringMode(String parallelWiringMode) {
        parallelModel.parallelWiringMode = parallelWiringMode;
        _parallelModel.setValue(parallelModel);
    }

    public List<DataCommonBean> getModeList() {
        List<DataCommonBean> dataCommonBeans = new ArrayList<>();
        // The mode values are "0" to "3"; "2" and "3" are left out when Customer.isEkdHome() is
        // true. The labels are taken from the activity on top at call time.
        dataCommonBeans.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off), "0"));
        dataCommonBeans.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_grid_weaver), "1"));
        if (!Customer.isEkdHome()) {
            dataCommonBeans.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_weaver), "2"));
            dataCommonBeans.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_grid_weaver), "3"));
        }
        return dataCommonBeans;
    }

    public List<DataCommonBean> getWiringModeList() {
        List<DataCommonBean> dataCommonBeans = new ArrayList<>();
        dataCommonBeans.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_485_parallel_mode), "1"));
        // The second option appears only after parseFunFlag has set isSupportCanBus; until that
        // reply arrives, only value "1" is offered.
        if (parallelModel.isSupportCanBus) {
            dataCommonBeans.add(new DataCommonBean(ActivityUtils.getTopActivity().getString(R.string.local_sec_wiring_mode), "2"));
        }
        return dataCommonBeans;
    }

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> dataBeans = new ArrayList<>();
        // Both branches share the first argument "010336610003" while the US branch sends a
        // different second string, so code that matches replies on that key handles both protocols
        // alike.
        if (parallelModel.isUsProtocol) {
            dataBeans.add(new SendDataBean("010336610003", "0103375E0005"));
        } else {
            dataBeans.add(new SendDataBean("010336610003", "010336610003"));
            if (parallelModel.withParallelWiringMode) {
                dataBeans.add(new SendDataBean("01038F0D0010", "01038F0D0010"));
            }
            // In the non-US branch this read is always appended, even when withParallelWiringMode
            // is false; the "01038F0D0010" read before it is added only when wiring mode applies.
            dataBeans.add(new SendDataBean(BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE, BleStoreParam.STORE_H2_GET_PARALLEL_WIRING_MODE));
        }
        return dataBeans;
    }

    public boolean isSupportFunFlag(String data) {
        // The reply must be at least 50 characters long; the word at characters 46–49 is
        // converted, logged, reformatted by set3PointData and compared by VersionUtils.isOver1038.
        String functionStringA = LocalUtils.unit16TO10_int(data.substring(46, 50));
        AppLog.d("DV1=" + functionStringA);
        return VersionUtils.isOver1038(LocalUtils.set3PointData(functionStringA));
    }

    public List<SendDataBean> getFunFlagCmd() {
        List<SendDataBean> dataBeans = new ArrayList<>();
        dataBeans.add(new SendDataBean(BleStoreParam.getFunFlag4(), BleStoreParam.getFunFlag4()));
        return dataBeans;
    }

    public List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> dataBeans = new ArrayList<>();
        // A null mode counts as empty, so nothing is sent until a mode has been read or picked.
        if (TextUtils.isEmpty(parallelModel.parallelMode)) {
            ToastUtils.showShort(R.string.local_please_choose);
            return new ArrayList<>();
        }
        // Mode "0" skips the count and ID checks. Any other mode needs a nonzero count and a
        // non-empty ID. For example, mode "1" fails after a count change has cleared the ID.
        if (!"0".equals(parallelModel.parallelMode) && (parallelModel.parallelNumber == 0 || TextUtils.isEmpty(parallelModel.parallelId))) {
            ToastUtils.showShort(R.string.local_please_choose);
            return new ArrayList<>();
        }
        if (parallelModel.withParallelWiringMode) {
            if (TextUtils.isEmpty(parallelModel.parallelWiringMode)) {
                ToastUtils.showShort(R.string.local_please_choose);
                return new ArrayList<>();
            }
            // When wiring mode applies, its write is placed first in the list, before the mode, ID
            // and count writes.
            dataBeans.add(new SendDataBean(BleStoreParam.STORE_H2_SET_PARALLEL_WIRING_MODE, BleStoreParam.STORE_H2_SET_PARALLEL_WIRING_MODE + LocalUtils.tenTo16Add0AddRatio(parallelModel.parallelWiringMode, 0)));
        }

        // US devices get two writes, the mode alone and then the ID with the count. Other devices
        // get one write of ID, count and mode, in the same order parseData reads them.
        if (parallelModel.isUsProtocol) {
            dataBeans.add(new SendDataBean("0110375E000102", "0110375E000102" + LocalUtils.tenTo16Add0AddRatio(parallelModel.parallelMode, 0)));
            dataBeans.add(new SendDataBean("01103761000204", "01103761000204" + LocalUtils.tenTo16Add0AddRatio(parallelModel.parallelId, 0) + LocalUtils.tenTo16Add0AddRatio(String.valueOf(parallelModel.parallelNumber), 0)));
        } else {
            dataBeans.add(new SendDataBean("01103661000306", "01103661000306" + LocalUtils.tenTo16Add0AddRatio(parallelModel.parallelId, 0) + LocalUtils.tenTo16Add0AddRatio(String.valueOf(parallelModel.parallelNumber), 0) + LocalUtils.tenTo16Add0AddRatio(parallelModel.parallelMode, 0)));
        }
        return dataBeans;
    }

    /**
     * This is a non-static inner class, so each instance holds its view model. The numeric and
     * boolean fields start at 0 and false, and the string fields start null until parsed or set.
     */
    public class BleStoreParallelModel {
        public boolean isSupportCanBus;
        public int parallelNumber;//并机数量
        public String parallelId;//并机编号
        public String parallelMode;//并机模式
        public String parallelWiringMode;//接线模式
        /**
         * Field initializers run before the instance initializer below, so the device type is read
         * once at construction and is not refreshed later.
         */
        public final boolean isUsProtocol = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        public final boolean withParallelWiringMode;

        {
            // Wiring mode applies only when the device type qualifies and Customer.isEkdHome() is
            // false.
            withParallelWiringMode = isWithParallelWiringModeDevice() && isWithParallelWiringModeCustomer();
        }

        public boolean isWithParallelWiringModeDevice() {
            return DeviceTypeUtil.isH2ThreePhaseLogic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        }

        public boolean isWithParallelWiringModeCustomer() {
            return !Customer.isEkdHome();
        }
    }
}
