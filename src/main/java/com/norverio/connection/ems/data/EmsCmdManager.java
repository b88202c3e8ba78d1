/*
 * Sends AT-style commands to an energy management device and turns each reply or timeout into a
 * caller callback. Every public method builds an AtStringCmd in one of three forms: a read with no
 * payload, a write carrying a JSON or plain string, or an execute. It queues the command through
 * MessageUtils with a matching rule, the BLU_FI_UPGRADE_EMITTER emitter and per-command timing,
 * and hands replies to an IAtMsgResponse receiver. A null parsed reply or a timeout runs the fail
 * Runnable; otherwise the success callback runs. Some reads first store the result in the
 * EmsDataManager singleton, and the device list also goes to BleDataManager, so other code can
 * read the cached values.
 */
package com.norverio.connection.ems.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.ems.ChargerInfoBean;
import com.norverio.connection.ems.data.ems.EmanagerMeterInfoBean;
import com.norverio.connection.ems.data.ems.EmsAntiRefluxConfigBean;
import com.norverio.connection.ems.data.ems.EmsBusinessConfigBean;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsEnergyBean;
import com.norverio.connection.ems.data.ems.EmsInvTypeBean;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.ems.data.ems.EmsMeterInfoBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.ems.data.response.SepAddDeviceErrorResponse;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;

import java.util.ArrayList;
import java.util.List;

import static com.norverio.connection.message.core.EmitterEnum.BLU_FI_UPGRADE_EMITTER;

/**
 * Holds no instance state, only static constants and static methods. Each call builds its own
 * command and receiver, so separate calls share nothing except the two timing callbacks, the Gson
 * instance and the manager singletons some replies update. Every method returns right after
 * enqueue, and the outcome arrives later through the callbacks. Every success, fail and recError
 * callback is null-checked before use, so callers may pass null for any of them.
 */
public class EmsCmdManager {
    /**
     * Gap passed to nextPacketDelay by readTime, by writeTime, by the custom sendInterval timing
     * and by setSepDevices. Methods that set their timing inline without ex, such as reboot or
     * getTime, do not apply it.
     */
    public static final long CMD_DELAY = 150;
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Timing for most reads. isEManager is evaluated each time the callback is applied, not at
     * class load, so the timing follows the device kind at send time. On an EManager the command
     * gets 0 resends and an overtime of 15000; on any other device it gets 1 resend and 8000.
     * setDevices uses this timing too, even though it writes.
     */
    private static final ICallback<DataPacket.Builder> readTime = builder -> builder.resendTimes(EmsDataManager.getInstance().isEManager() ? 0 : 1).overtimeTime(EmsDataManager.getInstance().isEManager() ? 15000 : 8000).nextPacketDelay(CMD_DELAY);
    /**
     * Default timing for writes: no resend, an overtime of 10000 and the shared CMD_DELAY gap.
     * setParamConfig and setBusinessConfig use it only when their sendInterval is 0.
     */
    private static final ICallback<DataPacket.Builder> writeTime = builder -> builder.resendTimes(0).overtimeTime(10000).nextPacketDelay(CMD_DELAY);

    /**
     * 读取系统参数数据
     */
    public static void getParamConfig(Context context, ICallback<EmsParamBean> success, Runnable fail) {
        // Read form with no payload; the reply is parsed into the EmsConfigBean type given to the
        // receiver below.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_EMS_GET_PARAM_CONFIG);
        // The matching rule passes only messages whose data matches this cmd, so a reply to
        // another queued command cannot complete this request. enqueue only queues the packet. The
        // callbacks fire later, after this method has returned.
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(readTime)
                .receiver(new IAtMsgResponse<EmsConfigBean>(cmd) {
                    @Override
                    public void onReceive(EmsConfigBean data) {
                        // A reply missing its param block counts as failure, just like a null
                        // reply, so success never receives a null EmsParamBean.
                        if (data == null || data.getParam() == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // The cache is updated before success runs, so code called from
                            // success already sees the new param bean in EmsDataManager.
                            EmsDataManager.getInstance().setParamBean(data.getParam());
                            if (success != null) success.action(data.getParam());
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 读取逆变器列表
     */
    public static void getDeviceConfig(Context context, ICallback<List<EmsDeviceBean>> success, Runnable fail) {
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_EMS_GET_DEVICE_CONFIG);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(readTime)
                .receiver(new IAtMsgResponse<EmsConfigBean>(cmd) {
                    @Override
                    public void onReceive(EmsConfigBean data) {
                        // Only a null reply fails here. A reply without a device list still
                        // succeeds and yields an empty list.
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // Builds a new ArrayList from the reply's list, so the stored and
                            // returned list is a separate list object. The bean elements inside it
                            // are shared with the reply.
                            List<EmsDeviceBean> tempData = new ArrayList<>();
                            if (data.getDevices() != null) {
                                tempData.addAll(data.getDevices());
                            }
                            // Joins the serial numbers with commas. Null beans and empty SNs are
                            // skipped and each SN is trimmed, and a comma is added only when
                            // something is already in the builder. Example: SNs " A1 ", "" and
                            // "B2" give "A1,B2". An empty device list gives "".
                            StringBuilder stringBuilder = new StringBuilder();
                            for (EmsDeviceBean bean : tempData) {
                                if (bean != null && !TextUtils.isEmpty(bean.getSn())) {
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(bean.getSn().trim());
                                }
                            }
                            // Written even when the joined string is empty, so a reply with no
                            // devices replaces any earlier SN list. The order is the BLE info,
                            // then the EMS cache, then success.
                            BleDataManager.getInstance().getBleDeviceInfo().setSnList(stringBuilder.toString());
                            EmsDataManager.getInstance().setDeviceBean(tempData);
                            if (success != null) success.action(tempData);
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 写入系统参数数据
     */
    public static void setParamConfig(Context context, EmsConfigBean config, long sendInterval, Runnable success, Runnable fail) {
        // The whole config bean is serialized with GSON and sent as the write payload.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_PARAM_CONFIG, GSON.toJson(config));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(sendInterval == 0 ? writeTime : builder -> builder.resendTimes(0).overtimeTime(sendInterval).nextPacketDelay(CMD_DELAY))
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        // The reply is read as a plain String. Any non-null reply counts as
                        // success, because its content is not inspected here.
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * Convenience overload that passes 0 for sendInterval, so the write uses the writeTime timing.
     */
    public static void setParamConfig(Context context, EmsConfigBean config, Runnable success, Runnable fail) {
        setParamConfig(context, config, 0,success, fail);
    }

    /**
     * 写入逆变器列表
     */
    public static void setDevices(Context context, EmsConfigBean config, Runnable success, Runnable fail) {
        // Serializes the given config as the device-list write. Unlike the param writes, it is
        // timed by readTime, so its resend count and overtime depend on isEManager.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_DEVICE_CONFIG, GSON.toJson(config));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(readTime)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 读取网络状态
     */
    public static void checkNetwork(Context context, ICallback<String> success, Runnable fail) {
        // Execute form with no payload. It gets 0 resends and an overtime of 30000, which only
        // setSepDevices exceeds in this class.
        AtStringCmd cmd = AtStringCmd.executeDefault(EmsParam.AT_EMS_MPING);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(30000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // The raw reply string is passed to success unparsed.
                            if (success != null) success.action(data);
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 修改安规参数
     */
    public static void setSafetyType(Context context, EmsConfigBean config, Runnable success, Runnable fail) {
        // Sends the same command constant as setParamConfig, but always with writeTime and with no
        // sendInterval option. Which settings change depends only on what the caller put into
        // config. setMeterType is built the same way.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_PARAM_CONFIG, GSON.toJson(config));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(writeTime)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 修改电表类型参数
     */
    public static void setMeterType(Context context, EmsConfigBean config, Runnable success, Runnable fail) {
        // Same command and timing as setSafetyType; only the caller's config content differs.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_PARAM_CONFIG, GSON.toJson(config));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(writeTime)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 重启
     */
    public static void reboot(Context context, Runnable success, Runnable fail) {
        // Timing is set directly on the builder instead of through ex. This chain sets no
        // nextPacketDelay, so the builder's own default applies.
        AtStringCmd cmd = AtStringCmd.executeDefault(EmsParam.AT_EMS_REBOOT);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 恢复出厂
     */
    public static void resetFactory(Context context, Runnable success, Runnable fail) {
        // Same shape and timing as reboot (0 resends, 15000), with a different command constant.
        AtStringCmd cmd = AtStringCmd.executeDefault(EmsParam.AT_EMS_RESET_FACTORY);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 读取充放电模式
     */
    public static void getEnergyConfig(Context context, ICallback<EmsEnergyBean> success, Runnable fail) {
        // Uses an overtime of 20000 with no resend.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_EMS_GET_ENERGY_CONFIG);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(20000)
                .receiver(new IAtMsgResponse<EmsConfigBean>(cmd) {
                    @Override
                    public void onReceive(EmsConfigBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // Only the energyManager part of the cached config is replaced, then
                            // refreshEmsConfigData runs. A reply without that block is not treated
                            // as failure: the value is stored and passed to success as received.
                            EmsDataManager.getInstance().getEmsConfigBean().setEnergyManager(data.getEnergyManager());
                            EmsDataManager.getInstance().refreshEmsConfigData();
                            if (success != null) success.action(data.getEnergyManager());
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }


    /**
     * 设置充放电模式
     */
    public static void setEnergyConfig(Context context, EmsConfigBean config, Runnable success, Runnable fail) {
        // The config is serialized as the payload, with 0 resends and an overtime of 15000.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_ENERGY_CONFIG, GSON.toJson(config));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 读取系统时间
     */
    public static void getTime(Context context, ICallback<String> success, Runnable fail) {
        // Short reads like this one use an overtime of 5000 with 2 resends, trading a short wait
        // for extra attempts.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_EMS_TIME);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(2)
                .overtimeTime(5000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // The device's time string is returned exactly as received; no parsing
                            // or format check happens here.
                            if (success != null) success.action(data);
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 设置系统时间
     */
    public static void setTime(Context context, String timeStr, Runnable success, Runnable fail) {
        // timeStr is sent as the raw payload with no format check. nextPacketDelay(1000) is set
        // before ex(writeTime), and writeTime itself sets nextPacketDelay(CMD_DELAY). Which value
        // takes effect depends on when the builder applies the ex callback.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_TIME, timeStr);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .nextPacketDelay(1000)
                .ex(writeTime)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 设置时区
     */
    public static void setTimezone(Context context, String timeZone, Runnable success, Runnable fail) {
        // The time-zone string is sent raw as the write payload, timed by writeTime.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_TIMEZONE, timeZone);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(writeTime)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 获取Wi-Fi列表
     */
    public static void getWifiList(Context context, ICallback<EmsWifiListBean> success, Runnable fail) {
        // Differs from getEmsWifiList only in the command constant; parsing and timing are the
        // same.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_GET_WIFI_LIST);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(2)
                .overtimeTime(5000)
                .receiver(new IAtMsgResponse<EmsWifiListBean>(cmd) {
                    @Override
                    public void onReceive(EmsWifiListBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.action(data);
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 获取电表数据
     *
     * @param forInput 是否获取输入侧电表数据
     */
    public static void getMeterInfo(Context context, boolean forInput, ICallback<EmanagerMeterInfoBean> success, Runnable fail) {
        // forInput selects the command. For example, true sends AT_GET_METER_INFO_IN and false
        // sends AT_GET_METER_INFO_OUT. Both replies parse into EmanagerMeterInfoBean.
        AtStringCmd cmd = AtStringCmd.readDefault(forInput ? EmsParam.AT_GET_METER_INFO_IN : EmsParam.AT_GET_METER_INFO_OUT);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(2)
                .overtimeTime(5000)
                .receiver(new IAtMsgResponse<EmanagerMeterInfoBean>(cmd) {
                    @Override
                    public void onReceive(EmanagerMeterInfoBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.action(data);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 获取电表数据
     */
    public static void getMeterInfo(Context context, String atCmd, ICallback<EmanagerMeterInfoBean> success, Runnable fail) {
        // The command is built from the caller's atCmd through createGetMeterInfoAtBean, with the
        // same parsing and timing as the boolean overload. Because the second parameters are
        // boolean and String, the two overloads never clash.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.createGetMeterInfoAtBean(atCmd));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(2)
                .overtimeTime(5000)
                .receiver(new IAtMsgResponse<EmanagerMeterInfoBean>(cmd) {
                    @Override
                    public void onReceive(EmanagerMeterInfoBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.action(data);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 多SN绑定配置
     */
    public static void setSepDevices(Context context, EmsConfigBean config, Runnable success,
                                     ICallback<SepAddDeviceErrorResponse> recError, Runnable fail) {
        // The longest overtime here, 60000, with no resend.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_SEP_DEVICE_CONFIG, GSON.toJson(config));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0).overtimeTime(60000).nextPacketDelay(CMD_DELAY)
                .receiver(new IAtMsgWithErrorResponse<String, SepAddDeviceErrorResponse>(cmd) {
                    @Override
                    public void onReceiveSuccessResp(String data) {
                        // A null success body goes to fail; any non-null one goes to success.
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }

                    @Override
                    public void onReceiveErrorResp(SepAddDeviceErrorResponse data) {
                        // A parsed error reply goes to recError, not fail; fail runs only for a
                        // null error body or a timeout. Callers therefore get three distinct
                        // outcomes.
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (recError != null) recError.action(data);
                        }
                    }
                }).enqueue();
    }

    /**
     * 设备绑定后重启
     */
    public static void rebootAfterAddDevice(Context context, Runnable success, Runnable fail) {
        // Same 0-resend, 15000 timing as reboot, but a different execute command constant.
        AtStringCmd cmd = AtStringCmd.executeDefault(EmsParam.AT_EMS_ADD_SEP_DEVICE_REBOOT);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0).overtimeTime(15000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 获取电表数据
     *
     * @param state Data parameter
     */
    public static void getEmsMeterInfo(Context context, String state, ICallback<EmsMeterInfoBean> success, Runnable fail) {
        // The command is built from state through atEmsMeterDataCmd and sent in execute form
        // rather than read form. The reply parses into EmsMeterInfoBean, unlike the getMeterInfo
        // overloads.
        AtStringCmd cmd = AtStringCmd.executeDefault(EmsParam.atEmsMeterDataCmd(state));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(2)
                .overtimeTime(5000)
                .receiver(new IAtMsgResponse<EmsMeterInfoBean>(cmd) {
                    @Override
                    public void onReceive(EmsMeterInfoBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.action(data);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 清除故障信息
     */
    public static void clearFault(Context context, Runnable success, Runnable fail) {
        // Execute form with no payload, but timed by writeTime rather than inline values.
        AtStringCmd cmd = AtStringCmd.executeDefault(EmsParam.AT_EMS_CLEAR_FAULT);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(writeTime)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 获取Wi-Fi列表
     */
    public static void getEmsWifiList(Context context, ICallback<EmsWifiListBean> success, Runnable fail) {
        // Same parsing and timing as getWifiList, but with the EMS-specific command constant.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_EMS_GET_WIFI_LIST);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(2)
                .overtimeTime(5000)
                .receiver(new IAtMsgResponse<EmsWifiListBean>(cmd) {
                    @Override
                    public void onReceive(EmsWifiListBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.action(data);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 读取负载策略
     */
    public static void getLoadConfig(Context context, ICallback<EmsLoadBean> success, Runnable fail) {
        // Follows the pattern of getEnergyConfig: 0 resends and an overtime of 20000.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_GET_EMS_LOAD_CONFIG);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(20000)
                .receiver(new IAtMsgResponse<EmsConfigBean>(cmd) {
                    @Override
                    public void onReceive(EmsConfigBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // Only loadManager in the cached config is replaced before
                            // refreshEmsConfigData. As with the energy read, a missing block is
                            // stored and passed on rather than failing.
                            EmsDataManager.getInstance().getEmsConfigBean().setLoadManager(data.getLoadManager());
                            EmsDataManager.getInstance().refreshEmsConfigData();
                            if (success != null) success.action(data.getLoadManager());
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }


    /**
     * 设置负载策略
     */
    public static void setLoadConfig(Context context, EmsConfigBean config, Runnable success, Runnable fail) {
        // The config is serialized whole, with 0 resends and an overtime of 15000.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_SET_EMS_LOAD_CONFIG, GSON.toJson(config));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 读取逆变器类型配置
     */
    public static void getInvTypeConfig(Context context, ICallback<EmsInvTypeBean> success, Runnable fail) {
        // The reply parses straight into EmsInvTypeBean and is not cached in EmsDataManager.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_GET_INV_TYPE_CONFIG);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(20000)
                .receiver(new IAtMsgResponse<EmsInvTypeBean>(cmd) {
                    @Override
                    public void onReceive(EmsInvTypeBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.action(data);
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }


    /**
     * 设置逆变器类型配置
     */
    public static void setInvTypeConfig(Context context, EmsInvTypeBean config, Runnable success, Runnable fail) {
        // The EmsInvTypeBean is serialized directly, without the EmsConfigBean wrapper used by the
        // business and anti-reflux writes.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_SET_INV_TYPE_CONFIG, GSON.toJson(config));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 修改连接密码
     */
    public static void pswConnect(Context context, String newPsw, Runnable success, Runnable fail) {
        // The new password is sent as the plain write payload, not as JSON.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_PSW_CONNECT, newPsw);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 恢复连接密码
     */
    public static void resetPsw(Context context, String oldPsw, Runnable success, Runnable fail) {
        // Sends the caller's old password string as the payload, with the same timing as
        // pswConnect.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_PSW_RESET, oldPsw);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }

                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * 获取商用配置
     */
    public static void getBusinessConfig(Context context, ICallback<EmsBusinessConfigBean> success, Runnable fail) {
        // Timed by readTime. The receiver declares onOvertime before onReceive; the order of
        // methods in the anonymous class has no effect.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_EMS_GET_BUSINESS_CONFIG);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(readTime)
                .receiver(new IAtMsgResponse<EmsConfigBean>(cmd) {
                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }

                    @Override
                    public void onReceive(EmsConfigBean data) {
                        // A reply without a business block fails, so success never receives a null
                        // EmsBusinessConfigBean.
                        if (data == null || data.getBusiness() == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // Cached before success runs, as in getParamConfig.
                            EmsDataManager.getInstance().setBusinessBean(data.getBusiness());
                            if (success != null) success.action(data.getBusiness());
                        }
                    }
                }).enqueue();

    }

    /**
     * 修改商用配置
     */
    public static void setBusinessConfig(Context context, EmsBusinessConfigBean config,long sendInterval, Runnable success, Runnable fail) {
        // The bean is wrapped in an EmsConfigBean before serializing, so the payload is the
        // wrapper's JSON rather than the bare business bean.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_BUSINESS_CONFIG,
                GSON.toJson(new EmsConfigBean(config)));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(sendInterval == 0 ? writeTime : builder -> builder.resendTimes(0).overtimeTime(sendInterval)
                        .nextPacketDelay(CMD_DELAY))
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }

    /**
     * Convenience overload with sendInterval 0, so writeTime timing applies.
     */
    public static void setBusinessConfig(Context context, EmsBusinessConfigBean config, Runnable success, Runnable fail) {
        setBusinessConfig(context, config, 0, success, fail);
    }

    /**
     * 获取当前充电机端充电数据信息
     */
    public static void getChargerInfo(Context context, ICallback<ChargerInfoBean> success, Runnable fail) {
        // 0 resends and an overtime of 15000. The result is not cached.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_EMANAGER_GET_CHARGER_INFO);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15000)
                .receiver(new IAtMsgResponse<EmsConfigBean>(cmd) {
                    @Override
                    public void onReceive(EmsConfigBean data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // Only a null reply fails here. A reply without charger info passes
                            // that field to success as received.
                            if (success != null) success.action(data.getChargerInfo());
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }


    /**
     * 获取当前防逆流数据信息
     */
    public static void getAntiRefluxConfig(Context context, ICallback<EmsAntiRefluxConfigBean.AntiConfigBean> success, Runnable fail) {
        // Timed by readTime, so an EManager waits longer but never resends.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_EMS_GET_ANTI_REFLUX_CONFIG);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(readTime)
                .receiver(new IAtMsgResponse<EmsConfigBean>(cmd) {
                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }

                    @Override
                    public void onReceive(EmsConfigBean data) {
                        // A missing antiConfig block counts as failure. Otherwise the block is
                        // cached before success runs, matching the business read.
                        if (data == null || data.getAntiConfig() == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            EmsDataManager.getInstance().setAntiConfigBean(data.getAntiConfig());
                            if (success != null) success.action(data.getAntiConfig());
                        }
                    }
                }).enqueue();

    }

    /**
     * 修改防逆流配置
     */
    public static void setAntiConfig(Context context, EmsAntiRefluxConfigBean.AntiConfigBean config, Runnable success, Runnable fail) {
        // Wraps the anti-reflux bean in an EmsConfigBean before serializing and sends it with
        // writeTime timing.
        AtStringCmd cmd = AtStringCmd.writeDefault(EmsParam.AT_EMS_SET_ANTI_REFLUX_CONFIG,
                GSON.toJson(new EmsConfigBean(config)));
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(BLU_FI_UPGRADE_EMITTER)
                .ex(writeTime)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) success.run();
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                }).enqueue();
    }


}
