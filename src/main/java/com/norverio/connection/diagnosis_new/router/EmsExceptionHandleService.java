/*
 * Routes diagnosis exception actions to the settings screens and device commands that resolve
 * them, branching on whether the serial belongs to a Sec_C module, an EManagerR, or another EMS,
 * and on whether the session is local (Bluetooth) or remote. Remote paths first overwrite the
 * shared login singletons (user uid, token, project name, base URL) and reset the HTTP client,
 * then open a settings activity with a function flag. Device-side actions send commands through
 * MessageUtils with five-second timeouts and report through ICallback<Boolean>. Meter calibration
 * writes and then reads back the values, and battery setup reads the device type and then the
 * safety type before launching its screen. init must run first because every command uses the
 * stored context.
 */
package com.norverio.connection.diagnosis_new.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.battery.BleBatteryFunActivity;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.ui.activity.BluFiSetDetailActivity;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.diagnosis_new.data.SecMeterCacheData;
import com.norverio.connection.ems.BleEmsSetActivity;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.IAtMsgResponse;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.ems.data.setting.SettingDeviceCreator;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.sec_c.safety.Sec_cSafetyFragment;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsExceptionHandleService implements IEmsExceptionHandleService {

    /**
     * Set only by init. Every MessageUtils request built here passes this context, so commands
     * sent before init receive null.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void goNetworkSetting(String deviceSn) {
        // Sec_C modules open the BluFi detail screen with flag "5010". Other EMS devices open
        // BleEmsSetActivity, with the flag chosen by the EManagerR check. Each launch targets the
        // current top activity, not a caller-supplied one.
        if (DeviceTypeUtil.isSec_CModule(deviceSn)) {
            BluFiSetDetailActivity.launch(ActivityUtils.getTopActivity(), "5010");
        } else {
            if (EmsConstants.isEManagerR(deviceSn)) {
                BleEmsSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_NLM_NETWORK_SETTINGS");
            } else {
                BleEmsSetActivity.launch(ActivityUtils.getTopActivity(), "2");
            }
        }
    }

    @Override
    public void goDieselGenerator(Activity activity, String cloudEmsSn, String userUid, String token, String url, String appProjectName, boolean isLocal) {
        // A local session opens the diesel settings directly over Bluetooth. A remote session
        // first installs the caller's credentials through goRemoteControl.
        if (isLocal) {
            BleEmsSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_NLM_DIESEL_SETTINGS");
        } else {
            goRemoteControl(activity, cloudEmsSn, userUid, token, url, appProjectName, "REMOTE_NLM_DIESEL_SETTINGS");
        }
    }

    @Override
    public void goElectricMeterWiring(Activity activity, String cloudEmsSn, String userUid, String token, String url, String appProjectName, boolean isLocal) {
        if (DeviceTypeUtil.isSec_CModule(cloudEmsSn)) {

        } else {
            // EManagerR devices use the named meter-settings flag and other EMS devices use flag
            // "6". In both cases, local versus remote only decides whether credentials are
            // installed before the launch.
            if (EmsConstants.isEManagerR(cloudEmsSn)) {
                if (isLocal) {
                    BleEmsSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_NLM_METER_SETTINGS");
                } else {
                    goRemoteControl(activity, cloudEmsSn, userUid, token, url, appProjectName, "REMOTE_NLM_METER_SETTINGS");
                }
            } else {
                if (isLocal) {
                    BleEmsSetActivity.launch(ActivityUtils.getTopActivity(), "6");
                } else {
                    goRemoteControl(activity, cloudEmsSn, userUid, token, url, appProjectName, "6");
                }

            }
        }
    }

    @Override
    public void goTimingDelivery(String deviceSn, String time, ICallback<Boolean> resultBack) {
        // For Sec_C modules the time parameter is not used. The command carries the phone's
        // current time from Utils.getCurrentTime with ":00" appended as seconds.
        if (DeviceTypeUtil.isSec_CModule(deviceSn)) {
            String cmd = Utils.getCurrentTime() + ":00";//get current time
            AtStringCmd atStringCmd = AtStringCmd.writeDefault(BlufiConstants.AT_CURRENT_TIME, cmd);
            // The reply content is not inspected. Any packet that the command's matchRule accepts
            // within 5000 ms counts as success, and a timeout reports false. The null checks let
            // callers pass no callback.
            MessageUtils.message(mContext).cmd(atStringCmd)
                    .matchingRule((data, dataPacket) -> atStringCmd.matchRule(data.getData()))
                    .overtimeTime(5 * 1000L)
                    .emitter(EmitterEnum.BLU_FI_EMITTER)
                    .receiver(new IReceive.ResponseMsgResult() {
                        @Override
                        public void onReceive(ResponseMsg data) {
                            if (resultBack != null) {
                                resultBack.action(true);
                            }
                        }

                        @Override
                        public void onOvertime(DataPacket dataPacket) {
                            if (resultBack != null) {
                                resultBack.action(false);
                            }
                        }
                    })
                    .enqueue();
        } else {
            // Other EMS devices receive the caller's time with seconds appended, so "14:30" is
            // sent as "14:30:00". EmsCmdManager reports through separate success and failure
            // runnables, which are mapped to true and false.
            EmsCmdManager.setTime(ActivityUtils.getTopActivity(), time + ":00", () -> {
                if (resultBack != null) {
                    resultBack.action(true);
                }
            }, () -> {
                if (resultBack != null) {
                    resultBack.action(false);
                }
            });
        }
    }

    @Override
    public void goSafetySetting(Activity activity, String cloudEmsSn, String userUid, String token, String url, String appProjectName, boolean isLocal) {
        // The check is inverted compared with the sibling methods: non-Sec_C devices take the EMS
        // settings path, and the else branch handles Sec_C modules.
        if (!DeviceTypeUtil.isSec_CModule(cloudEmsSn)) {
            if (isLocal) {
                BleEmsSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_NLM_SAFETY_SETTINGS");
            } else {
                goRemoteControl(activity, cloudEmsSn, userUid, token, url, appProjectName, "REMOTE_NLM_SAFETY_SETTINGS");
            }

        } else {
            // Only remote sessions overwrite the shared user and URL. A local Sec_C session keeps
            // whatever login state is already installed.
            if (!isLocal) {
                JsonHttpClient.getInstance().cleanService();//init request now
                LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
                LocalAuthManager.getInstance().getLocalUser().setToken(token);
                LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
                LocalApiConstants.getInstance().setUrl(url, appProjectName);
            }
            Intent intent2 = BluFiSetDetailActivity.createIntent(activity, "TYPE_SAFETY_SETTING");
            // IS_FROM_NET is the inverse of isLocal, and MODULE_SN carries the serial. Unlike the
            // other launches, this one starts from the caller's activity.
            intent2.putExtra(Sec_cSafetyFragment.IS_FROM_NET, !isLocal);
            intent2.putExtra(Sec_cSafetyFragment.MODULE_SN, cloudEmsSn);
            activity.startActivity(intent2);
        }
    }

    @Override
    public void goBatterySetup(String deviceSn) {
        // Records the serial as the control device before the Modbus reads start. The battery
        // screen opens only after initDevice has read both the device type and the safety type.
        EmsDataManager.getInstance().setControlDeviceSn(deviceSn);
        initDevice(deviceSn, () -> {
            BleBatteryFunActivity.launch(ActivityUtils.getTopActivity(), "fun_battery_brand_store");
        });
    }

    @Override
    public void goParallelSetting(Activity activity, String cloudEmsSn, String userUid, String token, String url, String appProjectName, boolean isLocal) {
        if (isLocal) {
            BleEmsSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_LM_PARALLEL_SETTING");
        } else {
            goRemoteControl(activity, cloudEmsSn, userUid, token, url, appProjectName, "REMOTE_LM_PARALLEL_SETTING");
        }
    }

    @Override
    public void goCreatePlantForDevice(String deviceSn) {
        // The serial travels as the "module_sn" extra on the plant-creation menu intent.
        Intent intent = BleEmsSetActivity.createIntent(ActivityUtils.getTopActivity(), "MENU_PLANT");
        intent.putExtra("module_sn", deviceSn);
        ActivityUtils.getTopActivity().startActivity(intent);
    }

    @Override
    public void goChargePileSetting(String cloudEmsSn, String userUid, String token, String url, String appProjectName, boolean isLocal) {
        // Unlike goSafetySetting, the credentials and URL are overwritten even when isLocal is
        // true, so a local charger lookup still replaces the stored login.
        JsonHttpClient.getInstance().cleanService();//init request now
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalApiConstants.getInstance().setUrl(url, appProjectName);

        EmsDataManager.getInstance().setCloudEmsSn(cloudEmsSn);

        // If no charge pile is found (null), the generic charger settings screen opens. Otherwise
        // ARouter opens the pile page with its serial, port and uuid. CHARGE_FROM_TYPE is chosen
        // from isLocal, and plant_uid is read from the current local user.
        goChargerDetail(ActivityUtils.getTopActivity(), cloudEmsSn, isLocal, bean -> {
            if (bean == null) {
                BleEmsSetActivity.launch(ActivityUtils.getTopActivity(), "REMOTE_NLM_CHARGER");
                return;
            }
            ARouter.getInstance().build("/plant/ChargingPilePageActivity")
                    .withString("CHARGER_SN", bean.getSn())
                    .withInt("CHARGE_FROM_TYPE", isLocal ? EmsConstants.CHARGER_FROM_BLUETOOTH_EMS : EmsConstants.CHARGER_FROM_REMOTE_CONNECTION_EMS)
                    .withString("device_port", bean.getPort())
                    .withString("device_uuid", bean.getUuid())
                    .withString("plant_uid", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                    .navigation();
        });
    }

    @Override
    public void calibratePhaseSec_c(String moduleSn, int phase, ICallback<Boolean> resultBack) {
        // Key 6 goes into the same write-then-verify path that calibrateCtSec_c uses with key 7.
        writeCalibrateMeter(moduleSn, 6, phase, resultBack);
    }

    @Override
    public void calibrateCtSec_c(String moduleSn, int ctValue, ICallback<Boolean> resultBack) {
        writeCalibrateMeter(moduleSn, 7, ctValue, resultBack);
    }


    /**
     * Writes a one-pair list [[key, value]] and, once the device answers, reads the stored list
     * back to confirm the value took effect. moduleSn is only forwarded; the BluFi command itself
     * does not carry it. resultBack is called without a null check, so callers must supply one.
     */
    private void writeCalibrateMeter(String moduleSn, int key, int value, ICallback<Boolean> resultBack) {
        SecMeterCacheData.MeterResultBean readResultBean = new SecMeterCacheData.MeterResultBean();
        List<List<Integer>> setList = new ArrayList<>();
        List<Integer> value1 = new ArrayList<>();
        value1.add(key);
        value1.add(value);
        setList.add(value1);
        readResultBean.setResult(setList);
        // Gson serialises the nested list as JSON, so key 7 with value 100 is written as
        // "[[7,100]]".
        AtStringCmd atStringCmd = AtStringCmd.writeDefault(BlufiConstants.AT_BEAN_METER_CORRECT, GsonUtils.toJson(setList));
        MessageUtils.message(mContext).cmd(atStringCmd)
                .matchingRule((data, dataPacket) -> atStringCmd.matchRule(data.getData()))
                .overtimeTime(5 * 1000L)
                .nextPacketDelay(5 * 1000L)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg data) {
                        // A reply to the write only starts the verification read; success is
                        // decided by readCalibrateMeterResult.
                        readCalibrateMeterResult(moduleSn, key, value, resultBack);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        resultBack.action(false);
                    }
                })
                .enqueue();
    }

    /**
     * Reads the meter-correction list back and reports true only if some entry's first two numbers
     * equal both the written key and the written value. For example, with key 7 and value 100, a
     * reply of [[6,2],[7,100]] gives true, while [[7,90]] gives false.
     */
    private void readCalibrateMeterResult(String moduleSn, int key, int value, ICallback<Boolean> resultBack) {
        AtStringCmd atStringCmd = AtStringCmd.readDefault(BlufiConstants.AT_BEAN_METER_CORRECT);
        MessageUtils.message(mContext).cmd(atStringCmd)
                .matchingRule((data, dataPacket) -> atStringCmd.matchRule(data.getData()))
                .overtimeTime(5 * 1000L)
                .nextPacketDelay(5 * 1000L)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IAtMsgResponse<SecMeterCacheData.MeterResultBean>(atStringCmd) {
                    @Override
                    public void onReceive(SecMeterCacheData.MeterResultBean meterResultBean) {
                        if (meterResultBean != null && meterResultBean.getResult() != null) {
                            for (int i = 0; i < meterResultBean.getResult().size(); i++) {
                                List<Integer> temp = meterResultBean.getResult().get(i);
                                // temp.get(0) is an Integer compared against an int, so it is
                                // unboxed and the comparison is numeric, not by reference. The
                                // size check skips entries shorter than two.
                                if (temp != null && temp.size() >= 2 && temp.get(0) == key && temp.get(1) == value) {
                                    resultBack.action(true);
                                    return;
                                }
                            }
                        }
                        // Reached when the bean or its result is null, the list is empty, or no
                        // entry matches; each of these reports failure.
                        resultBack.action(false);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        resultBack.action(false);
                    }
                })
                .enqueue();
    }


    /**
     * Shared by every remote path. It overwrites the process-wide login singletons and the base
     * URL, records the target EMS serial in EmsDataManager, then opens BleEmsSetActivity from the
     * given activity with fun_flag.
     */
    public void goRemoteControl(Activity activity, String cloudEmsSn, String userUid, String token, String url, String appProjectName, String fun_flag) {
        // The HTTP client is reset before the new user, token and URL are stored.
        JsonHttpClient.getInstance().cleanService();//init request now
        LocalAuthManager.getInstance().getLocalUser().setUserUid(userUid);
        LocalAuthManager.getInstance().getLocalUser().setToken(token);
        LocalAuthManager.getInstance().getLocalUser().setAppProjectName(appProjectName);
        LocalApiConstants.getInstance().setUrl(url, appProjectName);

        EmsDataManager.getInstance().setCloudEmsSn(cloudEmsSn);

        BleEmsSetActivity.launch(activity, fun_flag);
    }

    private void initDevice(String deviceSn, Runnable successRun) {
        // Adapts the Boolean result: only Boolean.TRUE runs successRun. false or null shows the
        // local timeout toast, even when the failure was an error code and not a timeout.
        initDevice(deviceSn, (resultData) -> {
            if (resultData != null && resultData) {
                successRun.run();
            } else {
                ToastUtils.show(R.string.local_timeout);
            }
        });
    }

    /**
     * First step of battery setup: reads the device-type registers by Modbus over the
     * BLU_FI_UPGRADE_EMITTER, parses them, then chains into getSafeType. resultBack therefore gets
     * true only after both reads succeed, and false at the first failure or timeout.
     */
    private void initDevice(String deviceSn, ICallback<Boolean> resultBack) {
        List<String> deviceAddress = new ArrayList<>();
        deviceAddress.add(deviceSn);
        SendDataBean readTypeCmd = InverterInfoUtils.getReadDeviceTypeInfoCmd("handle_service_device_typ_code");
        // A fresh random UUID marks each request. The device address list holds just the given
        // serial.
        SettingDeviceBean settingDeviceBean = SettingDeviceCreator.readModbus(UUID.randomUUID().toString(), deviceAddress, readTypeCmd.funCode);
        SendDataBean sendDataBean = SendDataBean.emsModbus(readTypeCmd.funKey, settingDeviceBean);
        MessageUtils.message(mContext).cmd(sendDataBean.emsCmd)
                .matchingRule((data, dataPacket) -> {
                    try {
                        if (sendDataBean.emsCmd.matchRule(data.getData())) {
                            SettingDeviceBean bean2 = sendDataBean.emsCmd.changeBean(data.getData(), SettingDeviceBean.class);
                            if (bean2.isModbusRsp() && bean2.getContext().getTransModbus().size() == 1 &&
                                    bean2.getContext().getTransModbus().get(0).getRegAddr().length == 1) {
                                SettingDeviceBean.ContextBean.TransModbusBean testBean = bean2.getContext().getTransModbus().get(0);
                                return testBean.getRegAddr()[0].equals("0x" + readTypeCmd.funCode.substring(4, 8));
                            }
                        }
                    } catch (Exception e) {
                    }
                    return false;
                })
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .receiver(new IAtMsgResponse<SettingDeviceBean>(sendDataBean.emsCmd) {
                    @Override
                    public void onReceive(SettingDeviceBean bean) {
                        if (bean == null) {
                            resultBack.action(false);
                            return;
                        }
                        // The matching rule has already ensured one transModbus entry, so get(0)
                        // is the register block that was read.
                        if (bean.isModbusRsp()) {
                            SettingDeviceBean.ContextBean.TransModbusBean modbusBean = bean.getContext().getTransModbus().get(0);
                            // A first error code other than "0" means the device rejected the
                            // read, and the chain stops with false.
                            if (!"0".equals(modbusBean.getErrCode()[0])) {
                                resultBack.action(false);
                                return;
                            }
                            String tempResult = SendManager.changeModbusBeanTosString(modbusBean);
                            // The device name of the current BLE connection is passed to the type
                            // parser together with the register text.
                            String deviceName = BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName();
                            InverterInfoUtils.parseDeviceTypeInfo(tempResult, deviceName);
                            // Success is not reported here; the callback is handed to the
                            // safety-type read, which gives the final result.
                            getSafeType(deviceSn, resultBack);
                        } else {
                            resultBack.action(false);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        resultBack.action(false);
                    }
                })
                .enqueue();
    }

    // reads and parses the safety type of the device
    private void getSafeType(String deviceSn, ICallback<Boolean> resultBack) {
        // A null command means there is nothing to read, so failure is reported at once and no
        // request is queued.
        SendDataBean safeTypeCmd = InverterInfoUtils.getReadSafeTypeCheckCmd();
        if (safeTypeCmd == null) {
            resultBack.action(false);
            return;
        }
        List<String> deviceAddress = new ArrayList<>();
        deviceAddress.add(deviceSn);
        SettingDeviceBean settingDeviceBean = SettingDeviceCreator.readModbus(UUID.randomUUID().toString(), deviceAddress, safeTypeCmd.funCode);
        SendDataBean sendDataBean = SendDataBean.emsModbus(safeTypeCmd.funKey, settingDeviceBean);
        MessageUtils.message(mContext).cmd(sendDataBean.emsCmd)
                .matchingRule((data, dataPacket) -> {
                    try {
                        if (sendDataBean.emsCmd.matchRule(data.getData())) {
                            SettingDeviceBean bean2 = sendDataBean.emsCmd.changeBean(data.getData(), SettingDeviceBean.class);
                            if (bean2.isModbusRsp() && bean2.getContext().getTransModbus().size() == 1 &&
                                    bean2.getContext().getTransModbus().get(0).getRegAddr().length == 1) {
                                SettingDeviceBean.ContextBean.TransModbusBean testBean = bean2.getContext().getTransModbus().get(0);
                                // Uses the same single-entry, single-register address check as the
                                // device-type read, built from this command's funCode.
                                return testBean.getRegAddr()[0].equals("0x" + safeTypeCmd.funCode.substring(4, 8));
                            }
                        }
                    } catch (Exception e) {
                    }
                    return false;
                })
                .overtimeTime(5 * 1000)
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .receiver(new IAtMsgResponse<SettingDeviceBean>(sendDataBean.emsCmd) {
                    @Override
                    public void onReceive(SettingDeviceBean bean) {
                        if (bean == null) {
                            resultBack.action(false);
                            return;
                        }
                        if (bean.isModbusRsp()) {
                            SettingDeviceBean.ContextBean.TransModbusBean modbusBean = bean.getContext().getTransModbus().get(0);
                            if (!"0".equals(modbusBean.getErrCode()[0])) {
                                resultBack.action(false);
                                return;
                            }
                            String tempResult = SendManager.changeModbusBeanTosString(modbusBean);
                            // The parse result is kept inside InverterInfoUtils. The callback
                            // receives only true, which ends the initDevice chain with success.
                            InverterInfoUtils.parseSafeTypeCheck(tempResult);
                            resultBack.action(true);
                        } else {
                            resultBack.action(false);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        resultBack.action(false);
                    }
                })
                .enqueue();
    }

    /**
     * Finds the first added charge pile for the EMS and passes it to resultBack, or passes null if
     * there is none. Remote mode asks the cloud device list. Local mode asks the EMS charger info
     * over Bluetooth and, for an EMS-managed charger, the EMS device configuration.
     */
    public void goChargerDetail(Context context, String cloudEmsSn, boolean isLocal, ICallback<EmsDeviceBean> resultBack) {
        if (!isLocal) {
            EmsNetUtils.getListDeviceByEmsSn(cloudEmsSn)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getListDeviceResponseBaseResponse -> {
                        // Only error code "0" with non-null data is searched. Otherwise the server
                        // message is toasted if it is non-empty, and resultBack is never called.
                        if ("0".equals(getListDeviceResponseBaseResponse.getError_code())
                                && getListDeviceResponseBaseResponse.getData() != null) {
                            for (GetListDeviceResponse bean : getListDeviceResponseBaseResponse.getData()) {
                                if (bean.isAdd()) {
                                    // The cloud result fills only sn, label, slave and device
                                    // type, so the port and uuid read later by goChargePileSetting
                                    // are left unset.
                                    EmsDeviceBean resultBean = new EmsDeviceBean("");
                                    resultBean.setSn(bean.getDeviceSn());
                                    resultBean.setLabel(bean.getLabel());
                                    resultBean.setSlave(bean.getSlave());
                                    resultBean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(bean.getDeviceType()));
                                    // The type is first mapped to the local device type, and the
                                    // first added device that is a charge pile wins. If the loop
                                    // ends without a match, null is reported.
                                    if (resultBean.isChargePile()) {
                                        resultBack.action(resultBean);
                                        return;
                                    }
                                }
                            }
                            resultBack.action(null);
                        } else {
                            if (!TextUtils.isEmpty(getListDeviceResponseBaseResponse.getError_msg())) {
                                ToastUtils.showShort(getListDeviceResponseBaseResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        // A network or parsing error shows a toast and never calls resultBack, so
                        // the caller waits without a result.
                        ToastUtils.show(R.string.local_data_error);
                    });
        } else {
            EmsCmdManager.getChargerInfo(context, bean -> {
                if (bean == null) {
                    resultBack.action(null);
                    return;
                }
                // An EMS-managed charger needs a second read of the EMS device list to find the
                // added charge pile, and a failed read reports null.
                if (bean.isEmsCharger()) {
                    EmsCmdManager.getDeviceConfig(context, deviceBeans -> {
                        for (EmsDeviceBean bean1 : deviceBeans) {
                            if (bean1.isAdd()) {
                                if (bean1.isChargePile()) {
                                    resultBack.action(bean1);
                                    return;
                                }
                            }
                        }
                        resultBack.action(null);
                    }, () -> {
                        resultBack.action(null);
                    });
                } else if (bean.isHs3Charger()) {
                    // An HS3 charger is reported from the charger info itself, with its serial and
                    // an empty port.
                    EmsDeviceBean resultBean = new EmsDeviceBean("");
                    resultBean.setSn(bean.getSn());
                    resultBean.setPort("");
                    resultBack.action(resultBean);
                } else {
                    resultBack.action(null);
                }
            }, () -> {
                // If the charger info read fails, only a toast is shown and resultBack is not
                // called.
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

}
