/*
 * Runs the diagnosis screen's fix-up actions for a connected device. Some actions open a settings
 * or upgrade screen on the top activity. Others read and write device registers with Modbus
 * commands sent through the BluFi emitter. Most device-setting navigations first run a two-step
 * handshake through the private init overloads: a device-type read, then a safety-type read, then
 * the device is registered. Every command is built on mContext, so init(Context) must run before
 * any device call. The meter-calibration methods form a chain: status read, optional start write,
 * then result polling. That polling shares the result and result2 fields.
 */
package com.norverio.connection.diagnosis_new.router;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.activity.BleStoreDeviceSetActivity;
import com.norverio.connection.ble.fragment.store.battery.BleBatteryFunActivity;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceViewModel;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.ui.activity.BluFiConfigActivity;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.blufi.ui.activity.BluFiSettingActivity;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.diagnosis_new.data.CalibrateMeterResultBean;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.ModBusCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.net.adapter.NetListAdapter;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.upgrade.CheckUpgradeHelper;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

public class ExceptionHandleService implements IExceptionHandleService {
    /**
     * Set only by init(Context). Every MessageUtils.message call in this class, including the
     * handshake and the calibration chain, is built on it.
     */
    private Context mContext;
    /**
     * Word taken from hex characters 26–30 of the calibration read, which is the sixth of the
     * seven registers read from 8316, so 831B. Bits 0–1, 2–3 and 4–5 hold the R, S and T status.
     * It is reset to 0 before each polling round and read again by onCompletion.
     */
    private int result;
    /**
     * Word taken from hex characters 30–34, which is the seventh register, 831C. Bits 0–2 hold the
     * meter CT flags, and bits 6–14 hold the inverter phase and CT fields.
     */
    private int result2;
    private boolean hasResult;

    @Override
    public void init(Context context) {
        // Stores the context that later message builders use. It is not read anywhere else in this
        // class.
        mContext = context;
    }

    @Override
    public void goBatterySetup(String deviceSn, int deviceAddr) {
        // The no-argument lambda binds to the Runnable overload of init. A failed handshake
        // therefore shows the local_timeout toast, and the battery screen opens only after both
        // handshake reads succeed.
        init(deviceSn, deviceAddr, () -> BleBatteryFunActivity.launch(ActivityUtils.getTopActivity(), "fun_battery_brand_store"));
    }

    @Override
    public void goElectricMeterWiring(String deviceSn, int deviceAddr) {
        // Same handshake-then-navigate pattern as the battery setup. Only the key passed to
        // BleStoreDeviceSetActivity differs.
        init(deviceSn, deviceAddr, () -> BleStoreDeviceSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_NLM_MEASUREING_DEVICE"));
    }

    @Override
    public void goUninterruptedPower(String deviceSn, int deviceAddr) {
        // Handshake first, then the device-set screen with a working-modes key. On timeout the
        // user sees a toast instead.
        init(deviceSn, deviceAddr, () -> BleStoreDeviceSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_NLM_WORKING_MODES"));
    }

    @Override
    public void goParallelSetting(String deviceSn, int deviceAddr) {
        // Handshake first, then the device-set screen with the parallel-setting key.
        init(deviceSn, deviceAddr, () -> BleStoreDeviceSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_LM_PARALLEL_SETTING"));
    }

    @Override
    public void goTimingDelivery(String deviceSn, int deviceAddr, String data, ICallback<Boolean> callback) {
        // The one-argument lambda selects the ICallback overload of init, so a failed handshake
        // reaches the caller as false rather than as a toast. A null or false handshake result
        // stops here. Otherwise the clock write runs on mContext.
        init(deviceSn, deviceAddr, b -> {
            if (b == null || !b) {
                callback.action(false);
            } else {
                autoTiming(mContext, deviceAddr, data, callback);
            }
        });
    }

    @Override
    public void goSafetySetting(String deviceSn, int deviceAddr) {
        // Handshake first, then the device-set screen with the initial-setting key.
        init(deviceSn, deviceAddr, () -> BleStoreDeviceSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_NLM_INITIAL_SETTING"));
    }

    @Override
    public void changeWifi() {
        // Opens the BluFi config screen directly with 2 as its argument, without the device
        // handshake.
        BluFiConfigActivity.launch(ActivityUtils.getTopActivity(), 2);
    }

    @Override
    public void calibrateMeter(String deviceSn, int deviceAddr, String deviceType, String singlePhase, ICallback<CalibrateMeterResultBean> callback) {
        // Converts both strings with LocalUtils.tenTo16 and upper-cases the second before the
        // single-phase check. The resulting flag is copied into every CalibrateMeterResultBean
        // this chain returns.
        boolean isSinglePhaseMeter = BleStoreH2CheckDeviceViewModel.isSinglePhaseMeter(LocalUtils.tenTo16(deviceType), LocalUtils.tenTo16(singlePhase).toUpperCase());
        calibrateMeter(deviceAddr, isSinglePhaseMeter, callback);
    }

    @Override
    public void calibratePhase(String deviceSn, int deviceAddr, int r, int s, int t, ICallback<Boolean> callback) {
        // Delegates to the private read-modify-write of register 36E4. deviceSn is not passed on.
        calibratePhase(deviceAddr, r, s, t, callback);
    }

    @Override
    public void calibrateCt(String deviceSn, int deviceAddr, boolean isPv, String phase, ICallback<Boolean> callback) {
        // A null or empty phase reports false at once and sends no command. Otherwise the phase is
        // upper-cased, so lowercase letters such as "rs" still match the contains checks in the
        // private calibrateCt.
        if (TextUtils.isEmpty(phase)) {
            callback.action(false);
            return;
        }
        calibrateCt(deviceAddr, isPv, phase.toUpperCase(), callback);
    }

    @Override
    public void goUpgrade(int moduleCode, IDialog dialog) {
        // A new helper is created for each call and reset before checking. The dialog's progress
        // is shown on onStart and hidden on timeOut or needUpgrade. When an upgrade is needed, the
        // device-upgrade flow starts on the current top activity.
        CheckUpgradeHelper checkUpgradeHelper = new CheckUpgradeHelper();
        checkUpgradeHelper.reset();
        checkUpgradeHelper.startCheck(ActivityUtils.getTopActivity(), moduleCode, new CheckUpgradeHelper.CheckUpgradeCallback() {
            @Override
            public void onStart() {
                dialog.showProgress();
            }

            @Override
            public void timeOut() {
                dialog.hideProgress();
            }

            @Override
            public void needUpgrade(boolean isCloudUpgrade) {
                dialog.hideProgress();
                checkUpgradeHelper.goDeviceUpgrade(ActivityUtils.getTopActivity(), false);
            }
        });
    }

    @Override
    public void goNetworkSetting() {
        // Opens the BluFi detail screen with the "5010" argument, and no handshake is run first.
        BluFiSetDetailActivity.launch(ActivityUtils.getTopActivity(), "5010");
    }

    @Override
    public void goNetRemoteControl(String userUid, String token, String url, String appProjectName, String deviceSn, String deviceType, NetListBean netListBean, boolean isDtu) {
        //清除AuthData
        JsonHttpClient.getInstance().cleanService();
        //重新进行初始化
        LocalAuthManager.getInstance().getLocalUser().setDeviceType(deviceType);
        // The user fields are written in sequence on the shared LocalAuthManager user after the
        // HTTP service has been cleared, so the next screen starts from these values.
        LocalAuthManager.getInstance().getLocalUser().setDeviceSn(deviceSn);
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalAuthManager.getInstance().getLocalUser().setPlantUid("");
        // The base URL is set after the user fields and before navigation. The remote-control
        // screen opened next therefore finds both the credentials and the URL in place.
        LocalApiConstants.getInstance().setUrl(url, appProjectName);
        // Navigation is the last step. It passes an empty string and the isDtu flag along with the
        // chosen net list entry.
        NetListAdapter.gotoNext(ActivityUtils.getTopActivity(), netListBean, "", isDtu);
    }

    @Override
    public void goModuleSetting() {
        // Opens the BluFi settings screen with false as its argument, and no handshake is run
        // first.
        BluFiSettingActivity.launch(ActivityUtils.getTopActivity(), false);
    }

    @Override
    public void goDieselGenerator(String deviceSn, int deviceAddr) {
        // Handshake first, then the device-set screen with the diesel-generator key.
        init(deviceSn, deviceAddr, () -> BleStoreDeviceSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_DIESEL_GENERATOR"));
    }

    /**
     * Wraps the ICallback handshake for navigation-only callers. Both null and false show the
     * local_timeout toast. Only true runs the Runnable, so the screen never opens on a failed
     * handshake.
     */
    private void init(String deviceSn, int deviceAddr, Runnable callback) {
        init(deviceSn, deviceAddr, b -> {
            if (b == null || !b) {
                ToastUtils.show(R.string.local_timeout);
            } else {
                callback.run();
            }
        });
    }

    /**
     * First handshake step. It reads the device-type info command for deviceAddr, matches the
     * reply with the read rule, and waits up to 5 s on the BluFi emitter. A reply starts
     * getSafeType, so the two reads are strictly sequential. A timeout ends the chain with false,
     * and the second read is never sent.
     */
    private void init(String deviceSn, int deviceAddr, ICallback<Boolean> callback) {
        SendDataBean cmd = InverterInfoUtils.getReadDeviceTypeInfoCmd();
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, cmd.funCode))
                .matchingRule((response, request) -> ModBusCmd.matchReadRule(response.getData(), request.getCmd().stringData()))
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        // The reply is parsed together with the connected BLE device's name from
                        // BleDataManager.
                        InverterInfoUtils.parseDeviceTypeInfo(responseMsg.getData(),
                                BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName());
                        getSafeType(deviceSn, deviceAddr, callback);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        callback.action(false);
                    }
                })
                .enqueue();
    }

    /**
     * Second handshake step, sent only after the device-type read has answered. All three side
     * effects happen only on a reply, in this order: parsing the safety type, storing the
     * serial-to-address pair in BleFunManager, and marking the BluFi device type as inverter. Only
     * then does the callback get true. A timeout reports false without any of them.
     */
    private void getSafeType(String deviceSn, int deviceAddr, ICallback<Boolean> callback) {
        SendDataBean cmd = InverterInfoUtils.getReadSafeTypeCheckCmd();
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, cmd.funCode))
                .matchingRule((response, request) -> ModBusCmd.matchReadRule(response.getData(), request.getCmd().stringData()))
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        InverterInfoUtils.parseSafeTypeCheck(responseMsg.getData());
                        BleFunManager.getInstance().setDeviceAddress(deviceSn, deviceAddr);
                        BlufiConstants.setDeviceType(BlufiConstants.DEVICE_TYPE_INVERTER);
                        callback.action(true);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        callback.action(false);
                    }
                })
                .enqueue();

    }

    /**
     * Static, so it can run without an instance; goTimingDelivery calls it with mContext. The time
     * text has '-' and ' ' turned into ':' and is then split. For example, text shaped as
     * year-month-day hour:minute yields five fields. A null time throws inside the try and ends as
     * false.
     */
    public static void autoTiming(Context context, int addr, String time, ICallback<Boolean> callback) {
        try {
            String[] ss = time.replaceAll("-", ":")
                    .replaceAll(" ", ":")
                    .split(":");
            // Fewer than five fields skips the write and falls through to the false callback.
            // Fields after the fifth are ignored, and the seconds field is always written as 0.
            if (ss.length >= 5) {
                SendDataBean sendDataBean = new SendDataBean("STORE_STORE_SET_DEVICETIME", "0110" + "8020" + "0004" + "08"
                        + LocalUtils.tenTo16(ss[0]) //年
                        + LocalUtils.tenTo16Two(ss[1]) //月
                        + LocalUtils.tenTo16Two(ss[2]) //日
                        + LocalUtils.tenTo16Two(ss[3]) //时
                        + LocalUtils.tenTo16Two(ss[4]) //分
                        + LocalUtils.tenTo16Two("0") //秒
                        + LocalUtils.tenTo16Two("0"));
                // The write is matched with the write rule and has a 5 s timeout. An
                // acknowledgement reports true and a timeout reports false. Both paths null-check
                // the callback.
                MessageUtils.message(context)
                        .cmd(ModBusCmd.create(addr, sendDataBean.funCode))
                        .matchingRule((response, request) -> ModBusCmd.matchWriteRule(response.getData(), request.getCmd().stringData()))
                        .overtimeTime(5 * 1000)
                        .emitter(EmitterEnum.BLU_FI_EMITTER)
                        .receiver(new IReceive.ResponseMsgResult() {
                            @Override
                            public void onReceive(ResponseMsg responseMsg) {
                                if (callback != null) {
                                    callback.action(true);
                                }
                            }

                            @Override
                            public void onOvertime(DataPacket dataPacket) {
                                if (callback != null) {
                                    callback.action(false);
                                }
                            }
                        })
                        .enqueue();
                // Returning here keeps the fall-through false callback from firing after the write
                // has been queued.
                return;
            }
        } catch (Exception ignored) {

        }

        // Reached only when splitting or frame building threw, or when the text had too few
        // fields.
        if (callback != null) {
            callback.action(false);
        }
    }

    private void calibrateMeter(int deviceAddr, boolean isSinglePhaseMeter, ICallback<CalibrateMeterResultBean> callback) {
        // 电表校准位为0则写1开始校准,为1则读取校准结果
        MessageUtils.clearMsg();
        // Reads one register at 8315 with resendTimes(0), so a missing reply goes straight to
        // onOvertime.
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, ModbusCmdFactory.readCmd("8315", 1)))
                .matchingRule((response, request) -> ModBusCmd.matchReadRule(response.getData(), request.getCmd().stringData()))
                .resendTimes(0)
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        // Hex characters 6–10 are the first register after the three-byte header
                        // of a Modbus read reply.
                        String bData = responseMsg.getData().substring(6, 10);
                        int num = Integer.parseInt(bData, 16);
                        // For example, a value of 0x0002 has bit 1 set and goes straight to
                        // reading results, while 0x0000 starts a new calibration first.
                        if (Utils.isBitOne(num, 1)) {
                            readCalibrateMeterResult(deviceAddr, isSinglePhaseMeter, callback);
                        } else {
                            startCalibrateMeter(deviceAddr, isSinglePhaseMeter, callback);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        // A timed-out status read still returns a finished bean with all three
                        // phase statuses set to 2, so the caller's wait ends.
                        CalibrateMeterResultBean resultBean = new CalibrateMeterResultBean();
                        resultBean.setSinglePhaseMeter(isSinglePhaseMeter);
                        resultBean.setStatusR(2);
                        resultBean.setStatusS(2);
                        resultBean.setStatusT(2);
                        resultBean.setFinish(true);
                        callback.action(resultBean);
                    }
                })
                .enqueue();
    }

    /**
     * Writes one register at 8315 with the value from setBitOne(0, 1), the same bit the status
     * read tests. Unlike the status read, this write keeps the default resend count and adds a 5 s
     * nextPacketDelay. An acknowledgement moves on to polling the results, and a timeout returns
     * the same finished status-2 bean as the status read.
     */
    private void startCalibrateMeter(int deviceAddr, boolean isSinglePhaseMeter, ICallback<CalibrateMeterResultBean> callback) {
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, ModbusCmdFactory.writeCmd("8315", 1)
                        + LocalUtils.tenTo16(Utils.setBitOne(0, 1))))
                .matchingRule((response, request) -> ModBusCmd.matchWriteRule(response.getData(), request.getCmd().stringData()))
                .overtimeTime(5 * 1000)
                .nextPacketDelay(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        readCalibrateMeterResult(deviceAddr, isSinglePhaseMeter, callback);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        CalibrateMeterResultBean resultBean = new CalibrateMeterResultBean();
                        resultBean.setSinglePhaseMeter(isSinglePhaseMeter);
                        resultBean.setStatusR(2);
                        resultBean.setStatusS(2);
                        resultBean.setStatusT(2);
                        resultBean.setFinish(true);
                        callback.action(resultBean);
                    }
                })
                .enqueue();
    }

    /**
     * Polls seven registers from 8316 with actTimes(10), a 5 s nextPacketDelay and no resends.
     * result and result2 are zeroed first, so a round with no reply decodes as all zeros in
     * onCompletion.
     */
    private void readCalibrateMeterResult(int deviceAddr, boolean isSinglePhaseMeter, ICallback<CalibrateMeterResultBean> callback) {
        MessageUtils.clearMsg();
        result = 0;
        result2 = 0;
        hasResult = false;
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, ModbusCmdFactory.readCmd("8316", 7)))
                .matchingRule((response, request) -> ModBusCmd.matchReadRule(response.getData(), request.getCmd().stringData()))
                .resendTimes(0)
                .nextPacketDelay(5 * 1000)
                .overtimeTime(5 * 1000)
                .actTimes(10)
                .onCompletion(() -> {
                    // Builds the final bean from the last stored result and result2, using the
                    // same bit layout as onReceive, and always marks it finished.
                    CalibrateMeterResultBean resultBean = new CalibrateMeterResultBean();
                    resultBean.setSinglePhaseMeter(isSinglePhaseMeter);
                    // Status R uses bits 0–1, S uses bits 2–3 shifted down by 2, and T uses bits
                    // 4–5 shifted down by 4. For example, result 0x19 (binary 011001) gives R 1, S
                    // 2 and T 1.
                    resultBean.setStatusR(result & (Utils.setBitOne(0, 0) | Utils.setBitOne(0x00, 1)));
                    resultBean.setStatusS((result & (Utils.setBitOne(0, 2) | Utils.setBitOne(0, 3))) >> 2);
                    resultBean.setStatusT((result & (Utils.setBitOne(0, 4) | Utils.setBitOne(0, 5))) >> 4);
                    // Meter CT flags are single bits 0, 1 and 2 of result2. Inverter phase fields
                    // are two-bit pairs at bits 6–7, 9–10 and 12–13, and inverter CT flags are
                    // bits 8, 11 and 14.
                    resultBean.setMeterCtR(result2 & Utils.setBitOne(0, 0));
                    resultBean.setMeterCtS((result2 & Utils.setBitOne(0, 1)) >> 1);
                    resultBean.setMeterCtT((result2 & Utils.setBitOne(0, 2)) >> 2);
                    resultBean.setInverterR((result2 & (Utils.setBitOne(0, 6) | Utils.setBitOne(0, 7))) >> 6);
                    resultBean.setInverterCtR((result2 & Utils.setBitOne(0, 8)) >> 8);
                    resultBean.setInverterS((result2 & (Utils.setBitOne(0, 9) | Utils.setBitOne(0, 10))) >> 9);
                    resultBean.setInverterCtS((result2 & Utils.setBitOne(0, 11)) >> 11);
                    resultBean.setInverterT((result2 & (Utils.setBitOne(0, 12) | Utils.setBitOne(0, 13))) >> 12);
                    resultBean.setInverterCtT((result2 & Utils.setBitOne(0, 14)) >> 14);
                    resultBean.setFinish(true);
                    callback.action(resultBean);
                })
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        // num is the first of the seven registers, at 8316. It is tested against
                        // 0x000A below.
                        String aData = responseMsg.getData().substring(6, 10);
                        int num = Integer.parseInt(aData, 16);

                        // Each reply overwrites both shared fields, so onCompletion always sees
                        // the newest reply.
                        result = Integer.parseInt(responseMsg.getData().substring(26, 30), 16);
                        result2 = Integer.parseInt(responseMsg.getData().substring(30, 34), 16);

                        CalibrateMeterResultBean resultBean = new CalibrateMeterResultBean();
                        resultBean.setSinglePhaseMeter(isSinglePhaseMeter);
                        resultBean.setStatusR(result & (Utils.setBitOne(0x00, 0) | Utils.setBitOne(0x00, 1)));
                        resultBean.setStatusS((result & (Utils.setBitOne(0, 2) | Utils.setBitOne(0, 3))) >> 2);
                        resultBean.setStatusT((result & (Utils.setBitOne(0, 4) | Utils.setBitOne(0, 5))) >> 4);
                        // For example, result2 0x0141 sets bits 0, 6 and 8, giving meter CT R 1,
                        // inverter R 1 and inverter CT R 1. Every other field is 0.
                        resultBean.setMeterCtR(result2 & Utils.setBitOne(0, 0));
                        resultBean.setMeterCtS((result2 & Utils.setBitOne(0, 1)) >> 1);
                        resultBean.setMeterCtT((result2 & Utils.setBitOne(0, 2)) >> 2);
                        resultBean.setInverterR((result2 & (Utils.setBitOne(0, 6) | Utils.setBitOne(0, 7))) >> 6);
                        resultBean.setInverterCtR((result2 & Utils.setBitOne(0, 8)) >> 8);
                        resultBean.setInverterS((result2 & (Utils.setBitOne(0, 9) | Utils.setBitOne(0, 10))) >> 9);
                        resultBean.setInverterCtS((result2 & Utils.setBitOne(0, 11)) >> 11);
                        resultBean.setInverterT((result2 & (Utils.setBitOne(0, 12) | Utils.setBitOne(0, 13))) >> 12);
                        resultBean.setInverterCtT((result2 & Utils.setBitOne(0, 14)) >> 14);

                        // If the first register reads 0x000A, the remaining messages are cleared
                        // and a finished bean flagged as error is reported right away. The finish
                        // check below is then skipped.
                        if (num == 0x000A) {
                            MessageUtils.clearMsg();
                            resultBean.setFinish(true);
                            resultBean.setError(true);
                            callback.action(resultBean);
                            return;
                        }

                        // isFinish is not set on this bean before the check, so its value comes
                        // from CalibrateMeterResultBean's own logic. If it is false, this reply
                        // only updates result and result2 for onCompletion.
                        if (resultBean.isFinish()) {
                            MessageUtils.clearMsg();
                            callback.action(resultBean);
                        }
                    }

                    // A single read timing out reports nothing. The outcome comes from onReceive
                    // or onCompletion.
                    @Override
                    public void onOvertime(DataPacket dataPacket) {

                    }
                })
                .enqueue();
    }

    /**
     * Read-modify-write of register 36E4. Only bits 0 and 1 of each of r, s and t are used; they
     * are copied into bits 3–4, 5–6 and 7–8, and all other register bits are kept. For example,
     * with register 0x0001 and r 1, s 2, t 3, the value written is 0x01C9.
     */
    private void calibratePhase(int deviceAddr, int r, int s, int t, ICallback<Boolean> callback) {
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, ModbusCmdFactory.readCmd("36E4", 1)))
                .matchingRule((response, request) -> ModBusCmd.matchReadRule(response.getData(), request.getCmd().stringData()))
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        // Takes the current register value from the first register after the reply
                        // header.
                        String aData = responseMsg.getData().substring(6, 10);
                        int num = Integer.parseInt(aData, 16);

                        if (Utils.isBitOne(r, 0)) {
                            num = Utils.setBitOne(num, 3);
                        } else {
                            num = Utils.setBitZero(num, 3);
                        }

                        if (Utils.isBitOne(r, 1)) {
                            num = Utils.setBitOne(num, 4);
                        } else {
                            num = Utils.setBitZero(num, 4);
                        }

                        if (Utils.isBitOne(s, 0)) {
                            num = Utils.setBitOne(num, 5);
                        } else {
                            num = Utils.setBitZero(num, 5);
                        }

                        if (Utils.isBitOne(s, 1)) {
                            num = Utils.setBitOne(num, 6);
                        } else {
                            num = Utils.setBitZero(num, 6);
                        }

                        if (Utils.isBitOne(t, 0)) {
                            num = Utils.setBitOne(num, 7);
                        } else {
                            num = Utils.setBitZero(num, 7);
                        }

                        if (Utils.isBitOne(t, 1)) {
                            num = Utils.setBitOne(num, 8);
                        } else {
                            num = Utils.setBitZero(num, 8);
                        }

                        // Success is reported only when setPhase's write is acknowledged. A
                        // timed-out read reports false and writes nothing.
                        setPhase(deviceAddr, num, callback);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        callback.action(false);
                    }
                })
                .enqueue();
    }

    /**
     * Writes back the whole merged word to register 36E4 with the write rule and a 5 s timeout. An
     * acknowledgement gives true and a timeout gives false.
     */
    private void setPhase(int deviceAddr, int num, ICallback<Boolean> callback) {
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, ModbusCmdFactory.writeCmd("36E4", 1)
                        + LocalUtils.tenTo16(num)))
                .matchingRule((response, request) -> ModBusCmd.matchWriteRule(response.getData(), request.getCmd().stringData()))
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        callback.action(true);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        callback.action(false);
                    }
                })
                .enqueue();
    }

    /**
     * Read-modify-write that flips bits. isPv selects register 36E5, otherwise 36E4; setCt must
     * pick the same register for the write-back. Each of R, S and T found in phase inverts bit 0,
     * 1 or 2, and every other bit is kept. That includes bits 3–8 of 36E4, which calibratePhase
     * sets.
     */
    private void calibrateCt(int deviceAddr, boolean isPv, String phase, ICallback<Boolean> callback) {
        String cmd;
        if (isPv) {
            cmd = ModbusCmdFactory.readCmd("36E5", 1);
        } else {
            cmd = ModbusCmdFactory.readCmd("36E4", 1);
        }
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, cmd))
                .matchingRule((response, request) -> ModBusCmd.matchReadRule(response.getData(), request.getCmd().stringData()))
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        String aData = responseMsg.getData().substring(6, 10);
                        int num = Integer.parseInt(aData, 16);

                        // contains is used, so "RR" flips bit 0 only once. For example, phase "RT"
                        // on a value of 0x0005 clears bits 0 and 2 and writes 0x0000. A phase with
                        // none of the three letters writes the value back unchanged.
                        if (phase.contains("R")) {
                            if (Utils.isBitOne(num, 0)) {
                                num = Utils.setBitZero(num, 0);
                            } else {
                                num = Utils.setBitOne(num, 0);
                            }
                        }

                        if (phase.contains("S")) {
                            if (Utils.isBitOne(num, 1)) {
                                num = Utils.setBitZero(num, 1);
                            } else {
                                num = Utils.setBitOne(num, 1);
                            }
                        }

                        if (phase.contains("T")) {
                            if (Utils.isBitOne(num, 2)) {
                                num = Utils.setBitZero(num, 2);
                            } else {
                                num = Utils.setBitOne(num, 2);
                            }
                        }
                        // The write-back decides the result. A timed-out read reports false
                        // without writing.
                        setCt(deviceAddr, isPv, num, callback);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        callback.action(false);
                    }
                })
                .enqueue();
    }

    /**
     * Writes the flipped word back to the register chosen by the same isPv test as the read. An
     * acknowledgement gives true and a timeout gives false.
     */
    private void setCt(int deviceAddr, boolean isPv, int num, ICallback<Boolean> callback) {
        String cmd;
        if (isPv) {
            cmd = "36E5";
        } else {
            cmd = "36E4";
        }
        MessageUtils.message(mContext)
                .cmd(ModBusCmd.create(deviceAddr, ModbusCmdFactory.writeCmd(cmd, 1)
                        + LocalUtils.tenTo16(num)))
                .matchingRule((response, request) -> ModBusCmd.matchWriteRule(response.getData(), request.getCmd().stringData()))
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg responseMsg) {
                        callback.action(true);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        callback.action(false);
                    }
                })
                .enqueue();
    }

}
