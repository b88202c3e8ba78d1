/*
 * Holds addressing state for sending commands over a bus: the master node's serial and address, an
 * optional slave list with its lowest-address entry tracked, a LoRa device list with an
 * error-dialog flag, and per-serial send results without duplicates. Setting a master address
 * clears the lists and flags first. A non-empty slave list turns multi-send on, but
 * isEnableMultiSend also requires the connected device to report multi-setting support. SendResult
 * and BusAddressInfo are the value types stored in these lists.
 */
package com.norverio.connection.bsaj;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.ConstantsData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceControlHelper {

    //蓝牙连接的主节点的地址，主节点填自己的sn和地址
    public String masterSn;
    public int masterAddress;

    private final List<BusAddressInfo> addressList = new ArrayList<>();
    private final List<SendResult> sendResultList = new ArrayList<>();
    private final List<BusAddressInfo> loraDeviceAddressList = new ArrayList<>();

    private boolean showErrorListDialog = false; //showLoraSettingErrorListDialog
    private boolean enableMultiSend; //蓝牙是否支持多机设置
    /**
     * Only stored and read here; reset leaves it unchanged.
     */
    private boolean disableParallelWhenSupport = false;
    private BusAddressInfo minBusAddress; //主机流程的第一个从机

    /**
     * Leaves sendResultList and disableParallelWhenSupport unchanged, so send results survive an
     * address change.
     */
    public void reset() {
        masterSn = "";
        masterAddress = 0;
        addressList.clear();
        enableMultiSend = false;
        minBusAddress = null;
        loraDeviceAddressList.clear();
        showErrorListDialog = false;
    }

    public void setDeviceAddress(String masterSn,int masterAddress) {
        this.masterAddress = masterAddress;
        this.masterSn = masterSn;
        // Delegates with a null list, which resets everything and leaves multi-send off.
        setDeviceAddress(masterSn,masterAddress,null);
    }

    public void setDeviceAddress(String masterSn,int masterAddress, List<BusAddressInfo> list) {
        reset();
        this.masterAddress = masterAddress;
        this.masterSn = masterSn;
        // A null or empty list returns after the reset, leaving the slave list empty and
        // multi-send off.
        if (null == list || list.isEmpty()) {
            return;
        }
        enableMultiSend = true;
        initAddressList(list);
    }

    /**
     * The comparison is strict, so on a tie the earlier entry is kept: for addresses 3, 1, 1 the
     * first entry with address 1 becomes minBusAddress.
     */
    private void initAddressList(List<BusAddressInfo> list) {
        addressList.clear();
        addressList.addAll(list);
        minBusAddress = null;
        for (BusAddressInfo info : list) {
            if (null == minBusAddress) {
                minBusAddress = info;
            } else {
                if (minBusAddress.address > info.address) {
                    minBusAddress = info;
                }
            }
        }
    }

    public int getMasterAddress() {
        return masterAddress;
    }

    public String getMasterSn() {
        return masterSn;
    }

    public void enableMultiSend(boolean enable) {
        enableMultiSend = enable;
    }

    public boolean isEnableMultiSend() {
        // Returns true only when the flag is set and BleDataManager reports multi-setting support.
        if (enableMultiSend) {
            return BleDataManager.getInstance().isSupportMultiSetting();
        } else {
            return false;
        }
    }

    public void addSendResult(SendResult result) {
        // contains relies on equals, which compares only the serial, so a second result for the
        // same serial is dropped even when its outcome differs.
        if (sendResultList.contains(result)) {
            return;
        }
        sendResultList.add(result);
    }

    public List<SendResult> getSendResultList() {
        // Returns the live list, so callers see and can change the stored results.
        return sendResultList;
    }

    public void resetSendResultList() {
        sendResultList.clear();
    }

    public List<BusAddressInfo> getAddressList() {
        return addressList;
    }

    /**
     * Returns a new list with zero or one entry; it is empty until a non-empty slave list has been
     * set.
     */
    public List<BusAddressInfo> getMinAddressInfo() {
        List<BusAddressInfo> result = new ArrayList<>();
        if (minBusAddress != null) {
            result.add(minBusAddress);
        }
        return result;
    }

    public List<BusAddressInfo> getMasterAddressInfo() {
        List<BusAddressInfo> result = new ArrayList<>();
        // Built fresh on each call from the current master serial and address.
        result.add(new BusAddressInfo(masterSn,masterAddress));
        return result;
    }

    /**
     * Unlike setDeviceAddress, this keeps the master fields; a null or empty list is ignored and
     * the previous list and flag stay.
     */
    public void setAddressList(List<BusAddressInfo> list) {
        if (null == list || list.isEmpty()) {
            return;
        }
        enableMultiSend = true;
        initAddressList(list);
    }

    public void setLoraDeviceAddressList(List<BusAddressInfo> addressList,boolean showError) {
        // Replaces the LoRa list wholesale and sets the error-dialog flag in the same step.
        loraDeviceAddressList.clear();
        loraDeviceAddressList.addAll(addressList);
        showErrorListDialog = showError;
    }

    public boolean isShowErrorListDialog() {
        return showErrorListDialog;
    }

    public List<BusAddressInfo> getLoraDeviceAddressList() {
        return loraDeviceAddressList;
    }

    public boolean isDisableParallelWhenSupport() {
        return disableParallelWhenSupport;
    }

    public void setDisableParallelWhenSupport(boolean disableParallelWhenSupport) {
        this.disableParallelWhenSupport = disableParallelWhenSupport;
    }

    public String getTotalPower(int run_mode) {
        long power = 0;
        try {
            // run_mode 2 sums three-phase power and any other value sums single-phase power. The
            // sum covers only the slave list, so an empty list gives "0". Any exception while
            // deriving power also returns "0".
            if (2 == run_mode) {
                for (BusAddressInfo info : addressList) {
                    power += ConstantsData.getThreePhasePowerFromSn(info.sn);
                }
            } else {
                for (BusAddressInfo info : addressList) {
                    power += ConstantsData.getSinglePhasePowerFromSn(info.sn);
                }
            }
            return String.valueOf(power);
        } catch (Exception e) {
            return "0";
        }
    }

    public static final class SendResult {

        public static final int RESULT_SUCCESS = 1;
        public static final int RESULT_FAIL = 2;
        public static final int RESULT_OFFLINE = 3;

        private String sn;
        private int result;

        /**
         * Private, so instances come only from the success, fail and offline factories.
         */
        private SendResult(String sn, int result) {
            this.sn = sn;
            this.result = result;
        }

        public static SendResult success(String sn) {
            return new SendResult(sn, RESULT_SUCCESS);
        }

        public static SendResult fail(String sn) {
            return new SendResult(sn, RESULT_FAIL);
        }

        public static SendResult offline(String sn) {
            return new SendResult(sn, RESULT_OFFLINE);
        }

        public void setSuccess() {
            result = RESULT_SUCCESS;
        }

        public void setFail() {
            result = RESULT_FAIL;
        }

        public String getSn() {
            return sn;
        }

        public String getResultString(Context context) {
            // Any result that is neither success nor offline is shown with the failed text.
            if (isSuccess()) {
                return context.getString(R.string.local_success);
            } else if (isOffline()) {
                return context.getString(R.string.local_lora_device_offline);
            } else {
                return context.getString(R.string.local_failed);
            }
        }

        public boolean isSuccess() {
            return RESULT_SUCCESS == result;
        }

        public boolean isOffline() {
            return RESULT_OFFLINE == result;
        }

        public boolean isFail() {
            return RESULT_FAIL == result;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hashCode use only the serial, which is what keeps sendResultList to one
            // entry per serial.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SendResult result = (SendResult) o;
            return Objects.equals(sn, result.sn);
        }

        @Override
        public int hashCode() {
            return Objects.hash(sn);
        }
    }

    /**
     * Serial and address pair with no equals override, so list lookups compare by identity.
     */
    public static final class BusAddressInfo {
        private String sn;
        private int address;

        public BusAddressInfo(String sn, int address) {
            this.sn = sn;
            this.address = address;
        }

        public String getSn() {
            return sn;
        }

        public int getAddress() {
            return address;
        }
    }

    //默认地址是1
    public static BusAddressInfo getDefaultBusAddress() {
        // Returns a new instance each call with an empty serial and address 1.
        return new BusAddressInfo("",1);
    }
}
