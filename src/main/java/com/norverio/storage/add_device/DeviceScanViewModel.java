/*
 * Holds the scan state shared with DeviceScanActivity and forwards device-specific work to an
 * IDeviceScan. That helper is a smart-socket or a storage implementation, chosen once from
 * deviceType and given this view model. Every change mutates the single ScanModel and emits it
 * again through _scanModel. The connecting flag is mirrored into connectingDeviceLiveData, and a
 * successful bind fires addDeviceSuccessEvent.
 */
package com.norverio.storage.add_device;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.smart_socket.add_device.SmartSocketDeviceScanImpl;

import java.util.ArrayList;
import java.util.List;

public class DeviceScanViewModel extends BaseViewModel implements IDeviceScan {
    /**
     * Scan timeout in milliseconds: 30 × 1000 = 30000.
     */
    public static final int SCAN_TIMEOUT = 30 * 1000;
    public String plantUid;
    public String deviceType;
    public String bluetoothUid;

    /**
     * The same instance is emitted on every update, so observers always see its latest list and
     * status.
     */
    private final ScanModel scanModel = new ScanModel();
    private final MutableLiveData<ScanModel> _scanModel = new MutableLiveData<>();
    public LiveData<ScanModel> scanModelLiveData = _scanModel;

    public SingleLiveEvent<Void> addDeviceSuccessEvent = new SingleLiveEvent<>();
    private IDeviceScan deviceScanImpl;
    private boolean isConnectingDevice = false;
    private int connectPos = -1;
    public MutableLiveData<Boolean> connectingDeviceLiveData = new MutableLiveData<>();


    public boolean isConnectingDevice() {
        return isConnectingDevice;
    }

    /**
     * The connecting flag and its LiveData change together. setValue must be called on the main
     * thread.
     */
    public void setConnectingDevice(boolean connectingDevice) {
        isConnectingDevice = connectingDevice;
        this.connectingDeviceLiveData.setValue(connectingDevice);
    }

    public int getConnectPos() {
        return connectPos;
    }

    public void setConnectPos(int connectPos) {
        this.connectPos = connectPos;
    }

    public void reset() {
        scanModel.reset();
        _scanModel.setValue(scanModel);
    }

    public void addScanDevice(BleDevice bleDevice) {
        // The bind check matches the first entry with the same device name and updates its flag. A
        // null result leaves the flag as it was. The interface's default check never calls back,
        // so flags stay false unless the helper overrides it.
        getDeviceScanImpl().checkDeviceHasBind(bleDevice, isBind -> {
            if (isBind == null) {
                return;
            }

            for (BleModel bleModel : scanModel.bleDeviceList) {
                if (bleDevice.getName().equals(bleModel.bleDevice.getName())) {
                    bleModel.isBind = isBind;
                    _scanModel.setValue(scanModel);
                    break;
                }
            }
        });
        // Each call appends a new entry. No duplicate check is made here.
        scanModel.addDevice(bleDevice);
        _scanModel.setValue(scanModel);
    }

    public void setCurStatus(int status) {
        scanModel.setCurStatus(status);
        _scanModel.setValue(scanModel);
    }

    public void addDevice(int position, BindDeviceParam param) {
        // A second bind is ignored while one is connecting. position must be within the current
        // list, or get throws.
        if (isConnectingDevice()) {
            return;
        }
        setConnectPos(position);
        BleDevice bleDevice = scanModel.bleDeviceList.get(position).bleDevice;
        getDeviceScanImpl().addDevice(bleDevice, param, success -> {
            // Only a true result fires the success event. A null or false result does nothing
            // here.
            if (success != null && success) {
                addDeviceSuccessEvent.call();
            }
        });
    }

    @Override
    public String getDeviceSn(BleDevice device) {
        return getDeviceScanImpl().getDeviceSn(device);
    }

    @Override
    public String getModelName(BleDevice device) {
        return getDeviceScanImpl().getModelName(device);
    }

    @Override
    public String getBrandName(BleDevice device) {
        return getDeviceScanImpl().getBrandName(device);
    }

    @Override
    public int getDeviceIcon() {
        return getDeviceScanImpl().getDeviceIcon();
    }

    @Override
    public boolean filterDevice(BleDevice device) {
        return getDeviceScanImpl().filterDevice(device);
    }

    public BleDevice getBleDevice(int position) {
        return this.scanModel.bleDeviceList.get(position).bleDevice;
    }

    public boolean isSmartSocket() {
        // deviceType "2" selects the smart-socket path. Any other value, including null, selects
        // the storage path.
        return "2".equals(deviceType);
    }

    private IDeviceScan getDeviceScanImpl() {
        // Created on first use and kept. Changing deviceType afterwards does not switch
        // implementations.
        if (deviceScanImpl == null) {
            if (isSmartSocket()) {
                deviceScanImpl = new SmartSocketDeviceScanImpl(this);
            } else {
                deviceScanImpl = new StorageDeviceScanImpl(this);
            }
        }

        return deviceScanImpl;
    }

    static final class ScanModel {
        private final List<BleModel> bleDeviceList = new ArrayList<>();
        /**
         * Starts at 3, the finished status. reset() clears the list but keeps the status.
         */
        private int curStatus = 3;

        public void reset() {
            bleDeviceList.clear();
        }

        public void addDevice(BleDevice bleDevice) {
            BleModel bleModel = new BleModel(bleDevice);
            bleDeviceList.add(bleModel);
        }

        public List<BleModel> getBleDeviceList() {
            return bleDeviceList;
        }

        public void setCurStatus(int status) {
            this.curStatus = status;
        }

        public int getCurStatus() {
            return curStatus;
        }
    }

    static final class BleModel {
        public BleDevice bleDevice;
        /**
         * Defaults to false until a bind check reports otherwise.
         */
        public boolean isBind;

        public BleModel(BleDevice bleDevice) {
            this.bleDevice = bleDevice;
        }
    }

    public static final class BindDeviceParam {
        /**
         * Set from the smart-socket name dialog and left null for storage devices.
         */
        public String name;
    }
}
