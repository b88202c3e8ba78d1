/*
 * Singleton that builds UDP instruction strings for the device, remembers the last instruction
 * name and payload so WifiService can replay them through reSendInstruction, and blocks any send
 * while the phone is not on the device hotspot. Replies come back through
 * sendUMPInstructionsSuccess, which checks them, updates the shared hotspot and route beans, and
 * posts one reused WifiNotifyDataEvent (or a WifiRouterEvent) on EventBus. Link-test replies drive
 * a diagnosis loop that chains further instructions and starts or cancels a countdown timer.
 * Failures post a TIME_OUT event and show toasts on the main thread, unless WifiService is in the
 * middle of a resend.
 */
package com.norverio.connection.wifi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.BleAcDeviceInfoBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreDeviceInfoBean;
import com.norverio.connection.common.listener.CustomCallBack;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.HandlerUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.bean.WifiDeviceInfoBean;
import com.norverio.connection.wifi.bean.WifiGridBean;
import com.norverio.connection.wifi.bean.WifiHotspotBean;
import com.norverio.connection.wifi.bean.WifiRouteBean;
import com.norverio.connection.wifi.event.WifiNotifyDataEvent;
import com.norverio.connection.wifi.event.WifiRouterEvent;
import com.norverio.connection.wifi.udpApi.Imp.BasePresenterImpl;
import com.norverio.connection.wifi.udpApi.Imp.WifiDeviceImp;
import com.norverio.connection.wifi.udpApi.ImpView.ImpWifiDevice;

import org.greenrobot.eventbus.EventBus;

public class WifiDataController extends BasePresenterImpl implements ImpWifiDevice {

    public static String TIME_OUT = "TIME_OUT";
    private int commProVersion;

    /**
     * Field initializers run before this body, so timeLimit is already 30000 when the timer is
     * built. The null checks pass on the single construction, and the callbacks are made before
     * the timer that takes them. The task callback sends the link-test read, and the finish
     * callback cancels the timer, reports a failure and unsubscribes the device presenter.
     */
    private WifiDataController() {
        if (wifiDeviceImp == null) {
            wifiDeviceImp = new WifiDeviceImp(this);
        }
        if (finishCall == null) {
            finishCall = (obj) -> {
                wifiCountDownTimer.cancel();
                sendUMPInstructionsFail(null);
                wifiDeviceImp.unsubscribe();
            };
        }
        if (timerTaskCall == null) {
            timerTaskCall = obj -> {
                sendWifiInstructions("UDP_AC_READ_LINKTEST", "010381E10001");
            };
        }
        if (wifiCountDownTimer == null) {
            wifiCountDownTimer = new WifiCountDownTimer(timeLimit, 2000, finishCall, timerTaskCall);
        }
    }

    private static WifiDataController wifiDataController;

    /**
     * Synchronized so that concurrent first calls cannot build two controllers, each with its own
     * timer and presenter.
     */
    public static synchronized WifiDataController getInstance() {
        if (wifiDataController == null) {
            wifiDataController = new WifiDataController();
        }
        return wifiDataController;
    }

    /**
     * gotoType:来自哪个功能页面
     **/
    private int gotoType;

    public int getGotoType() {
        return gotoType;
    }

    public void setGotoType(int gotoType) {
        this.gotoType = gotoType;

    }

    /**
     * 设备型号，用于获取支持的功能
     **/
    private String deviceTypeCode;

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }


    /**
     * 用于获取设备所属类型
     **/
    private int deviceType;

    private String SSID;

    public void setWifiSSID(String ssid) {
        this.SSID = ssid;
    }

    public String getWifiSSID() {
        return SSID;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 界面静默时间30s
     **/
    private int timeLimit = 1000 * 30;

    /**
     * A single instance is mutated and reposted for every reply and failure, so an EventBus
     * subscriber that keeps the reference will see later data and types.
     */
    private WifiNotifyDataEvent wifiNotifyDataEvent;

    private WifiDeviceInfoBean deviceInfoBean;

    public WifiDeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public void setDeviceInfoBean(WifiDeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }


    private BleAcDeviceInfoBean acDeviceInfoBean;

    public BleAcDeviceInfoBean getAcDeviceInfoBean() {
        return acDeviceInfoBean;
    }

    public void setAcDeviceInfoBean(BleAcDeviceInfoBean acDeviceInfoBean) {
        this.acDeviceInfoBean = acDeviceInfoBean;
    }

    private BleStoreDeviceInfoBean storeDeviceInfoBean;

    public BleStoreDeviceInfoBean getStoreDeviceInfoBean() {
        return storeDeviceInfoBean;
    }

    public void setStoreDeviceInfoBean(BleStoreDeviceInfoBean storeDeviceInfoBean) {
        this.storeDeviceInfoBean = storeDeviceInfoBean;
    }

    public int getCommProVersion() {
        return commProVersion;
    }

    public void setCommProVersion(int childProVersion) {
        this.commProVersion = childProVersion;
    }

    private WifiDeviceImp wifiDeviceImp;
    private WifiCountDownTimer wifiCountDownTimer;
    private CustomCallBack finishCall;
    private CustomCallBack timerTaskCall;
    /**
     * currInstruct and currMsg hold the last instruction name and hex payload. Every send method
     * sets both before the hotspot check, so a resend always replays a matching pair.
     */
    private String currInstruct;
    private String currMsg;

    /**
     * Appends the optional parts after header; a null varargs array adds nothing. The name and the
     * payload are both stored before the hotspot check, as in writeWifiInfo, so reSendInstruction
     * never pairs this name with an earlier payload. If the phone is not on the device hotspot,
     * failure "0" is reported and nothing is sent.
     */
    public void sendWifiInstructions(String instruction, String header, String... msg) {
        currInstruct = instruction;
        StringBuilder stringBuilder = new StringBuilder();
        if (msg != null) {
            for (String s : msg) {
                stringBuilder.append(s);
            }
        }
        currMsg = header + stringBuilder;
        if (checkWifi()) {
            return;
        }
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * The fixed header is prefixed to msg, and the reply is matched by the name
     * "UDP_AC_WRITE_WIFI".
     */
    public void writeWifiInfo(String msg) {
        currInstruct = "UDP_AC_WRITE_WIFI";
        currMsg = "01108178001B36" + msg;
        if (checkWifi()) {
            return;
        }
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * isWriteUser selects the shorter write that carries msg only. Otherwise a longer header is
     * followed by msg and then msg2, so the caller must supply both in that order.
     */
    public void writeRouteParam(String msg, String msg2, boolean isWriteUser) {
        if (isWriteUser) {
            currInstruct = "UDP_AC_WRITE_ROUTECONNECT_NODHCP";
            currMsg = "01108197001C38" + msg;
        } else {
            currInstruct = "UDP_AC_WRITE_ROUTECONNECT_ALL";
            currMsg = "01108197002952" + msg + msg2;
        }
        if (checkWifi()) {
            return;
        }
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * Returns true when it has blocked the send. The failure code "0" makes
     * sendUMPInstructionsFail show the "wifi not available" toast.
     */
    private boolean checkWifi() {
        if (!WiFiManager.isMyWifiMode()) {
            sendUMPInstructionsFail("0");
            return true;
        }
        return false;
    }

    /**
     * Called from WifiService.reSendUdp. Before the first send, both fields are empty, so nothing
     * is replayed.
     */
    public void reSendInstruction() {
        if (TextUtils.isEmpty(currInstruct) || TextUtils.isEmpty(currMsg)) {
            return;
        }
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    /**
     * Held until the device acknowledges the grid type, then sent in the delayed time write.
     */
    private String safetyTime = "";

    /**
     * 设置电网型号
     *
     * @param type
     */
    public void setGridSafetyType(String type, String time) {
        // The time is stored now and written only after the safety reply arrives, in the
        // UDP_SET_GRID_SAFETY case.
        safetyTime = time;
        currInstruct = "UDP_SET_GRID_SAFETY";
        currMsg = "01101008000102" + type;
        if (checkWifi()) {
            return;
        }
        wifiDeviceImp.sendUDPInstructions(currInstruct, currMsg);
    }

    @Override
    public void UdpSendStart() {

    }

    @Override
    public void sendUMPInstructionsSuccess(String dataType, String data) {
        AppLog.d("校验通过的数据：" + "dataType=" + dataType + ",data=" + data);
        // The two hex characters at positions 4–5 pass through unit16TO10_int and are parsed as
        // the length that isCorrectData checks. A reply shorter than six characters makes
        // substring throw.
        int length = Integer.parseInt(LocalUtils.unit16TO10_int(data.substring(4, 6)));
        boolean isCplus = LocalUtils.isCorrectData(data, length);
        // The reply is accepted if any one of three conditions holds: the last sent instruction is
        // a diagnosis one (this checks currInstruct, not dataType), the length check passes, or
        // the reply is a mode-set write. Otherwise, a failure with a null message is reported.
        if (!isDiagnosis() && !isCplus && !isAcModeSet(dataType)) {
            sendUMPInstructionsFail(null);
            return;
        }
        if (wifiNotifyDataEvent == null) {
            wifiNotifyDataEvent = new WifiNotifyDataEvent(data, dataType);
        } else {
            wifiNotifyDataEvent.setData(data);
            wifiNotifyDataEvent.setDataType(dataType);
        }

        //数据解析
        switch (dataType) {
            case "UDP_AC_GET_WIFI"://获取热点名称
                WifiHotspotBean.getInstance().setHotspotParam(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_GRID_ROUTE":
            case "UDP_GRID_ROUTE_INIT":
                EventBus.getDefault().post(new WifiRouterEvent(data));
                break;
            case "UDP_AC_ROUTEINFO1":
                WifiRouteBean.getInstance().setWifiRouteBean1(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_ROUTEINFO2":
                WifiRouteBean.getInstance().setWifiRouteBean2(data);
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_CLEARDATA"://AC清除历史发电量
            case "UDP_AC_INVERTER_RESTART"://AC重启
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // Each link-test reply records which stage is running (1 gateway, 2 server, 3 login)
            // and starts the timer, whose task repeatedly sends UDP_AC_READ_LINKTEST until the
            // stage ends.
            case "UDP_AC_LINKTEST_SERVER":
                diagnosisStatus = 2;
                wifiCountDownTimer.start();
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_LINKTEST_LOGIN":
                diagnosisStatus = 3;
                wifiCountDownTimer.start();
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            case "UDP_AC_LINKTEST_GATEWAY":
                diagnosisStatus = 1;
                wifiCountDownTimer.start();
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
            // The result reads form a chain: the gateway reply asks for the server result, the
            // server reply asks for the login result, and the login reply falls to default.
            case "UDP_AC_READ_LINKTEST_SERVER":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_READ_LINKTEST_LOGIN", "010381E50001");
                break;
            case "UDP_AC_READ_LINKTEST_GATEWAY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                sendWifiInstructions("UDP_AC_READ_LINKTEST_SERVER", "010381E40001");
                break;
            // result stays "" when the length check fails, so it counts as a non-"0" read. A "0",
            // or a non-"0" read when diagnosisCount is already above 10, resets the count, cancels
            // the timer and moves on. Stage 1 goes to the server test, stage 2 to the login test,
            // and any other status to the result-read chain. Example: the count climbs 0→11 over
            // eleven non-"0" reads, and the twelfth such read advances.
            case "UDP_AC_READ_LINKTEST":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                String result = "";
                if (LocalUtils.isCorrectData(data, length)) {
                    result = LocalUtils.unit16TO10_int(data.substring(6, 10));
                    AppLog.d("READ_LINKTEST=>>", "Status:" + diagnosisStatus + ";Count:" + diagnosisCount + ";result:" + result);
                }
                if (diagnosisStatus == 1) {
                    if (result.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_LINKTEST_SERVER", "011081E10001020002");
                    } else {
                        if (diagnosisCount > 10) {
                            diagnosisCount = 0;
                            wifiCountDownTimer.cancel();
                            sendWifiInstructions("UDP_AC_LINKTEST_SERVER", "011081E10001020002");
                        } else {
                            diagnosisCount += 1;
                        }
                    }
                } else if (diagnosisStatus == 2) {
                    if (result.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_LINKTEST_LOGIN", "011081E10001020003");
                    } else {
                        if (diagnosisCount > 10) {
                            diagnosisCount = 0;
                            wifiCountDownTimer.cancel();
                            sendWifiInstructions("UDP_AC_LINKTEST_LOGIN", "011081E10001020003");
                        } else {
                            diagnosisCount += 1;
                        }
                    }
                } else {
                    if (result.equals("0")) {
                        diagnosisCount = 0;
                        wifiCountDownTimer.cancel();
                        sendWifiInstructions("UDP_AC_READ_LINKTEST_GATEWAY", "010381E30001");
                    } else {
                        if (diagnosisCount > 10) {
                            diagnosisCount = 0;
                            wifiCountDownTimer.cancel();
                            sendWifiInstructions("UDP_AC_READ_LINKTEST_GATEWAY", "010381E30001");
                        } else {
                            diagnosisCount += 1;
                        }
                    }
                }
                break;
            case "UDP_SET_GRID_SAFETY":
                EventBus.getDefault().post(wifiNotifyDataEvent);
                // After a 1000 ms delay on the shared handler, the stored safetyTime is written.
                // sendWifiInstructions stores the name and payload again and applies the hotspot
                // check.
                HandlerUtil.getHandler().postDelayed(() -> {
                    currInstruct = "UDP_SET_GRID_TIME";
                    currMsg = "01108020000408" + safetyTime;
                    WifiDataController.getInstance().sendWifiInstructions("UDP_SET_GRID_TIME", currMsg);
                }, 1000);
                break;
            default:
                // Unlisted reply types are logged and posted unchanged, so subscribers tell them
                // apart by dataType.
                AppLog.d("指令：" + wifiNotifyDataEvent.getDataType() + "，内容：" + wifiNotifyDataEvent.getData());
                EventBus.getDefault().post(wifiNotifyDataEvent);
                break;
        }
    }

    /**
     * The decision uses the name of the instruction last sent, not the reply type. A reply counts
     * as diagnosis whenever any of the seven link-test names was the latest send.
     */
    private boolean isDiagnosis() {
        String currInstruct = this.currInstruct;

        switch (currInstruct) {
            case "UDP_AC_LINKTEST_GATEWAY"://诊断网关
            case "UDP_AC_LINKTEST_SERVER"://诊断服务器
            case "UDP_AC_LINKTEST_LOGIN"://诊断平台
            case "UDP_AC_READ_LINKTEST"://诊断结果
            case "UDP_AC_READ_LINKTEST_GATEWAY"://诊断网关结果
            case "UDP_AC_READ_LINKTEST_SERVER"://诊断服务器结果
            case "UDP_AC_READ_LINKTEST_LOGIN"://诊断平台结果
                return true;
        }
        return false;
    }

    @Override
    public void sendUMPInstructionsFail(String msg) {
        AppLog.d("==>>wifidatacontroller  onErro:" + (msg != null ? msg : "null"));
        // While WifiService is retrying, intermediate failures return here silently. Only the
        // final failure, or a blocked send, reaches subscribers.
        if (WifiService.getInstance().isReSend) return;
        if (wifiNotifyDataEvent == null) {
            // A new event carries "0" as its data, while a reused one carries "". Subscribers see
            // the TIME_OUT type in both cases.
            wifiNotifyDataEvent = new WifiNotifyDataEvent("0", TIME_OUT);
        } else {
            wifiNotifyDataEvent.setData("");
            wifiNotifyDataEvent.setDataType(TIME_OUT);
        }
        EventBus.getDefault().post(wifiNotifyDataEvent);
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Toasts must run on the main looper, because failures can be reported from the socket
        // thread. Both toasts can show for one failure.
        mainHandler.post(() -> {
            if ("0".equals(msg)) {
                ToastUtils.showShort(R.string.local_the_current_wifi_is_not_available);
            }
            if (!WiFiManager.isMyWifiMode()) {
                ToastUtils.showShort(R.string.local_wifi_disconnect);
            }
        });

    }

    /**
     * Drops the hotspot and route data cached from earlier replies, together with the device info.
     */
    public void clear() {
        WifiHotspotBean.getInstance().clear();
        WifiRouteBean.getInstance().clear();
        deviceInfoBean = null;
    }

    private Handler mainHandler;

    public void clearGrid() {
        WifiGridBean.getInstance().clear();
        deviceInfoBean = null;
    }

    // 状态:1-诊断网关；2-诊断服务器；3-诊断平台
    private int diagnosisStatus;
    /**
     * Counts consecutive non-"0" link-test reads in the current stage. It is reset to 0 whenever a
     * stage advances.
     */
    private int diagnosisCount;


    /**
     * Lists the seven mode-set writes whose replies are accepted even when the length check fails.
     */
    public boolean isAcModeSet(String instruction) {
        switch (instruction) {
            case "UDP_AC_WRITE_MODESET1":
            case "UDP_AC_WRITE_MODESET2":
            case "UDP_AC_WRITE_MODESET3":
            case "UDP_AC_WRITE_MODESET4":
            case "UDP_AC_WRITE_MODESET5":
            case "UDP_AC_WRITE_MODESET6":
            case "UDP_AC_WRITE_MODESET7":
                return true;
        }
        return false;
    }
}
