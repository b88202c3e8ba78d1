/*
 * Records write commands sent to devices as log entries in a shared in-memory cache and uploads
 * them in batches of 20 to a remote API. When the network is down or an upload fails, the entries
 * go to a database-backed service found through ARouter. Both addLog overloads build a data string
 * and a device serial; saveLog filters the entry, caches it and restarts one shared runnable on
 * the main handler 5000 ms later, so a burst of commands ends in a single upload attempt. After
 * each successful upload the runnable runs again 2000 ms later, sending cached entries first and
 * then entries returned by the database service. Nothing is recorded unless
 * isEnableBluetoothLogUpload returns true.
 */
package com.norverio.connection.send.log;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.message.cmd.AtByteCmd;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.cmd.BaseCmd;
import com.norverio.connection.message.cmd.ModBusCmd;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * describe : 蓝牙日志的帮助类
 */
public class BluetoothLogHelper {

    public static final String BLUETOOTH_LOG_SERVICE = "/log/BluetoothLogService";
    /**
     * Shared static cache of entries not yet uploaded, oldest at index 0; uploadLog takes from the
     * head and saveLog trims the head.
     */
    private static final List<LogBean> LOG_CAHCE_LIST = new ArrayList<>();
    /**
     * Batch size for uploads and for database reads; UPLOAD_COUNT * 100 also gives the 2000 ms
     * delay after a successful upload.
     */
    private static final int UPLOAD_COUNT = 20;
    /**
     * Cache cap and the maxTotal handed to the database service; refreshLogInDatabase also uses it
     * as a 1000 ms delay.
     */
    private static final int TOTAL_COUNT = 1000;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BluetoothLogHelper instance = null;

    /**
     * saveLog drops any data string that contains one of these patterns.
     */
    private final List<String> filterList = new ArrayList<>();

    /**
     * Every "0" is stripped from each pattern before it is stored.
     */
    private BluetoothLogHelper() {
        filterList.clear();
        filterList.add("0AT+REQUEST_UPDATE=".replace("0", ""));
        filterList.add("0+REQUEST_UPDATE=".replace("0", ""));
        filterList.add("0AT+UPDATE_PACKET=".replace("0", ""));
    }

    public static BluetoothLogHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothLogHelper.class) {
                if (instance == null) {
                    instance = new BluetoothLogHelper();
                }
            }
        }
        return instance;
    }

    private boolean isEnableBluetoothLogUpload() {
        // Both Customer flags must be true; otherwise both addLog overloads return at once.
        return Customer.isESajHome() && Customer.isHomeOem();
    }

    /**
     * Read commands are skipped, and the first matching command kind picks the logged string; any
     * exception is swallowed, so a failed conversion only drops that entry.
     */
    public void addLog(SendDataBean sendDataBean) {
        if (!isEnableBluetoothLogUpload()) {
            return;
        }
        try {
            if (sendDataBean.isReadCmd()) {
                return;
            }
            String deviceSn = sendDataBean.getSn();
            int address = sendDataBean.getAddress();
            String logDataStr;

            if (sendDataBean.isEmsCmd()) {
                logDataStr = sendDataBean.emsCmd.stringData();
            } else if (sendDataBean.isMicroCmd()) {
                // The ModBus sign is put in front so these entries carry the same marker as other
                // ModBus data.
                logDataStr = BlufiConstants.getModBusSign() + sendDataBean.microCmd.cmdString();
            } else if (sendDataBean.isAtCmd()) {
                logDataStr = sendDataBean.funCode;
            } else if (sendDataBean.isAtCmdBean()) {
                logDataStr = sendDataBean.getAtCmdBean().stringData();
            } else if (BleFunManager.getInstance().isBSajBle() || BleFunManager.getInstance().isBluFiBle()) {
                // For BSaj or BluFi links the logged string is rebuilt with CRC, using the special
                // address if set and otherwise the current control address.
                logDataStr = BluFiUtils.exchangeHasCrcModBusData(sendDataBean.getChannel(), sendDataBean.isSpecialAddress() ? sendDataBean.getAddress() : BleFunManager.getInstance().getCurControlAddress(), sendDataBean.funCode);
                // The same address choice replaces the bean's address, so getSn matches it against
                // the current control device.
                address = sendDataBean.isSpecialAddress() ? sendDataBean.getAddress() : BleFunManager.getInstance().getCurControlAddress();
            } else {
                logDataStr = sendDataBean.funCode;
            }

            saveLog(getSn(deviceSn, address), logDataStr, sendDataBean.getReason());
        } catch (Exception ex) {

        }
    }

    /**
     * Fallback order: the given serial, then the current control serial if the address matches,
     * then the EMS local module serial, then the BLE module serial. addLog(BaseCmd) passes -1, so
     * the second branch applies only when the control address is also -1.
     */
    private String getSn(String deviceSn, int address) {
        if (!TextUtils.isEmpty(deviceSn)) {
            return deviceSn;
        } else if (address == BleFunManager.getInstance().getCurControlAddress() && !TextUtils.isEmpty(BleFunManager.getInstance().getCurControlSn())) {
            return BleFunManager.getInstance().getCurControlSn();
        } else if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            return EmsDataManager.getInstance().getLocalModuleSn();
        }
        return BleDataManager.getInstance().getModuleSn();
    }

    public void refreshLogInDatabase() {
        // Starts an upload attempt after TOTAL_COUNT (1000) ms, which also sends database entries
        // once the cache is empty.
        try {
            startUpload(TOTAL_COUNT);
        } catch (Exception ex) {
        }
    }

    /**
     * Logs AtStringCmd only when it is not a read, ModBusCmd only when its function digits are
     * "10", and never AtByteCmd.
     */
    public void addLog(BaseCmd baseCmd) {
        if (!isEnableBluetoothLogUpload()) {
            return;
        }
        try {
            if (baseCmd instanceof AtStringCmd) {
                if (!((AtStringCmd) baseCmd).isRead()) {
                    if (!TextUtils.isEmpty(baseCmd.getDeviceSn())) {
                        saveLog(getSn(baseCmd.getDeviceSn(), -1), baseCmd.stringData(), baseCmd.getReason());
                    } else {
                        saveLog(getSn("", -1), baseCmd.stringData(), baseCmd.getReason());
                    }
                }

            } else if (baseCmd instanceof ModBusCmd) {
                // Takes characters 2 and 3 of the hex string, the function code after the one-byte
                // Modbus address; "0110..." gives "10", write multiple registers. A shorter string
                // throws and is swallowed.
                String code = baseCmd.stringData().substring(2, 4);
                if ("10".equals(code)) {
                    if (!TextUtils.isEmpty(baseCmd.getDeviceSn())) {
                        saveLog(getSn(baseCmd.getDeviceSn(), -1), baseCmd.stringData(), baseCmd.getReason());
                    } else {
                        saveLog(getSn("", -1), baseCmd.stringData(), baseCmd.getReason());
                    }
                }
            } else if (baseCmd instanceof AtByteCmd) {
                // byte commands are not logged
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Empty data is ignored; filtered data returns before the pending upload is cancelled, so it
     * leaves the scheduled run in place.
     */
    private void saveLog(String deviceSn, String data, String reason) {
        if (!TextUtils.isEmpty(data)) {
            for (String str : filterList) {
                if (data.contains(str)) return;
            }
            AppLog.e("bluetoothLog", deviceSn + "===bluetoothLog===" + data);
            ThreadUtils.getMainHandler().removeCallbacks(runnable);
            LogBean logBean = new LogBean();
            logBean.address = data;
            logBean.deviceSn = deviceSn;
            logBean.operationRemark = TextUtils.isEmpty(reason) ? "" : reason;
            logBean.createTime = Utils.getCurrentTime();
            // Keeps the cache at TOTAL_COUNT before adding: with 1003 entries the three oldest go,
            // and the new entry makes 1001.
            if (LOG_CAHCE_LIST.size() > TOTAL_COUNT) {
                while (LOG_CAHCE_LIST.size() - TOTAL_COUNT > 0) {
                    LOG_CAHCE_LIST.remove(0);
                }
            }
            LOG_CAHCE_LIST.add(logBean);

            // Each new entry pushes the upload back to 5 seconds after the latest command.
            startUpload(5000L);
        }
    }

    /**
     * Removing before posting keeps at most one pending run, and each call restarts the delay.
     */
    private void startUpload(long delay) {
        ThreadUtils.getMainHandler().removeCallbacks(runnable);
        ThreadUtils.getMainHandler().postDelayed(runnable, delay);
    }

    private final Runnable runnable = () -> {
        // The network check runs asynchronously; if offline, the whole cache is saved to the
        // database with cap TOTAL_COUNT and cleared.
        NetworkUtils.isAvailableAsync(success -> {
            if (success) {
                uploadLog();
            } else {
                saveToDataBase(LOG_CAHCE_LIST, TOTAL_COUNT);
            }
        });
    };

    /**
     * The list is cleared only after saveLogToDatabase returns normally, so if saving throws the
     * entries stay in the list.
     */
    private void saveToDataBase(List<LogBean> logList, int maxTotal) {
        try {
            if (logList == null || logList.isEmpty()) return;
            IBluetoothLogService iBluetoothLogService = (IBluetoothLogService) ARouter.getInstance().build(BLUETOOTH_LOG_SERVICE).navigation();
            iBluetoothLogService.saveLogToDatabase(logList, maxTotal);
            logList.clear();
        } catch (Exception ex) {
        }
    }

    /**
     * Example: 45 cached entries send 20 and keep 25; after each success the next run sends 20,
     * then 5, then reads up to 20 from the database service.
     */
    private void uploadLog() {
        try {
            if (!LOG_CAHCE_LIST.isEmpty()) {
                AppLog.e("bluetoothLog", LOG_CAHCE_LIST.size() + "===bluetoothLog=1333333==");
                List<LogBean> uploadList = new ArrayList<>();
                int size = Math.min(LOG_CAHCE_LIST.size(), UPLOAD_COUNT);
                for (int i = size; i > 0; i--) {
                    uploadList.add(LOG_CAHCE_LIST.remove(0));
                }
                AppLog.e("bluetoothLog", LOG_CAHCE_LIST.size() + "===bluetoothLog=1333333==" + uploadList.size());
                send(uploadList);
                return;
            }
            IBluetoothLogService iBluetoothLogService = (IBluetoothLogService) ARouter.getInstance().build(BLUETOOTH_LOG_SERVICE).navigation();
            List<LogBean> uploadList = iBluetoothLogService.getBluetoothLogList(UPLOAD_COUNT);
            if (uploadList != null && !uploadList.isEmpty()) {
                send(uploadList);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The batch is sent as one JSON string under "dataList", with the request on the IO scheduler
     * and results on the main thread.
     */
    public void send(List<LogBean> uploadList) {
        Map<String, Object> param = new HashMap<>();
        param.put("dataList", GsonUtils.toJson(uploadList));
        JsonHttpClient.getInstance().getRemoteApiService().saveBluetoothLog(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success schedules the next batch after 2000 ms, which keeps uploading while
                    // the cache or database service returns entries.
                    startUpload(UPLOAD_COUNT * 100);
                }, throwable -> {
                    // A failed batch goes to the database instead, where a later run can read it
                    // back.
                    saveToDataBase(uploadList, TOTAL_COUNT);
                });
    }

    /**
     * Gson serializes these fields into the upload; address holds the logged command string set by
     * saveLog.
     */
    public static final class LogBean {
        public String address;
        public String deviceSn;
        public String createTime;
        public String operationRemark;
        public String value;
    }
}
