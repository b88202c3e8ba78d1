/*
 * Makes sure a BLE device is connected before running a success or fail action. checkConnected
 * starts a connection attempt on the main looper if none is running. It then waits on a Blocker
 * shared across instances until the static isConnecting flag is false, and runs success or fail
 * according to isConnected at that moment. An attempt checks permission, enables Bluetooth, and
 * either reconnects the known device or scans 15 s for one accepted by ICondition. Each way an
 * attempt ends calls onConnectFinish, which clears the flag and wakes the waiters.
 */
package com.norverio.device_control;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.BleManager;
import com.norverio.connection.ble.callback.BleScanCallback;
import com.norverio.connection.ble.data.BleDevice;
import com.norverio.device_control.guard.Blocker;
import com.norverio.device_control.guard.ConditionVarBlocker;
import com.norverio.device_control.guard.GuardedAction;
import com.norverio.device_control.guard.Predicate;

import java.util.List;

public class ConnectAgent {
    private BleDevice connectDevice;
    /**
     * Static, so instances share one in-progress attempt with the shared blocker.
     */
    private static volatile boolean isConnecting = false;
    private final Predicate agentConnected = () -> !isConnecting;
    private static final Blocker blocker = new ConditionVarBlocker();
    private final Handler handler;
    private final ICondition iCondition;

    public ConnectAgent(ICondition iCondition) {
        handler = new Handler(Looper.getMainLooper());
        this.iCondition = iCondition;
    }

    /**
     * The attempt is started before waiting so the guard has something to wait for. If the device
     * is already connected and no attempt is in progress, the guard holds at once and success runs
     * on the calling thread.
     */
    public void checkConnected(final Runnable success, final Runnable fail) throws Exception {
        GuardedAction<Void> guardedAction = new GuardedAction<Void>(agentConnected) {
            @Override
            public Void call() {
                if (isConnected()) {
                    if (success != null) {
                        success.run();
                    }
                } else {
                    if (fail != null) {
                        fail.run();
                    }
                }
                return null;
            }
        };
        checkConnect();
        blocker.callWithGuard(guardedAction);
    }

    public void setConnectDevice(BleDevice connectDevice) {
        this.connectDevice = connectDevice;
    }

    private boolean isConnected() {
        return connectDevice != null && DeviceScanManager.getInstance().isConnected(connectDevice);
    }

    /**
     * isConnecting is set on the calling thread before posting, so a second caller arriving
     * meanwhile joins the same attempt instead of starting another.
     */
    private void checkConnect() {
        if (isConnected()) {
            return;
        }
        if (isConnecting) {
            return;
        }
        isConnecting = true;

        handler.post(() -> {
            DeviceScanManager.getInstance().checkPermission(ActivityUtils.getTopActivity(), () -> {
                //打开蓝牙
                DeviceScanManager.getInstance().enableBluetooth(this::connect, this::onConnectFinish);
            }, this::onConnectFinish);
        });
    }

    /**
     * Before connecting, automatic reconnect is turned off, old characteristic callbacks are
     * cleared and every device is disconnected. The connect then waits 500 ms. Failure or
     * disconnection clears connectDevice, so the next attempt scans instead.
     */
    private void connect() {
        if (isConnected()) {
            onConnectFinish();
            return;
        }
        if (connectDevice == null) {
            scanAndConnect();
            return;
        }
        BleManager.getInstance().needReConnect(false);
        BleManager.getInstance().clearCharacterCallback(connectDevice);
        DeviceScanManager.getInstance().disconnectAllDevice();
        handler.postDelayed(() -> {
            DeviceScanManager.getInstance().connectDevice(connectDevice, new DeviceScanManager.IConnectCallback() {
                @Override
                public void onConnectSuccess() {
                    onConnectFinish();
                }

                @Override
                public void onConnectFail() {
                    connectDevice = null;
                    DeviceScanManager.getInstance().disconnectAllDevice();
                    onConnectFinish();
                }

                @Override
                public void onDisConnect() {
                    connectDevice = null;
                    DeviceScanManager.getInstance().disconnectAllDevice();
                    onConnectFinish();
                }
            });
        }, 500);
    }

    /**
     * Scans for up to 15000 ms. A scan start forgets the previous device. The first device that
     * ICondition accepts stops the scan and goes through connect. Finishing without a match, or
     * the scan's own end callback, ends the attempt.
     */
    public void scanAndConnect() {
        DeviceScanManager.getInstance().stopScan();
        //扫描15s
        DeviceScanManager.getInstance().scan(1000 * 15, this::onConnectFinish, new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (connectDevice == null) {
                    onConnectFinish();
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                connectDevice = null;
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                if (iCondition.isCorrectDevice(bleDevice)) {
                    connectDevice = bleDevice;
                    //停止继续扫描
                    DeviceScanManager.getInstance().stopScan();
                    connect();
                }
            }
        });
    }


    /**
     * The guard condition passed is always true. Exceptions from the broadcast are swallowed, so a
     * failed wake-up does not propagate into the BLE callbacks.
     */
    private void onConnectFinish() {
        isConnecting = false;
        try {
            blocker.broadcastAfter(() -> true);
        } catch (Exception ignored) {
        }
    }


    public interface ICondition {
        boolean isCorrectDevice(BleDevice bleDevice);
    }
}
