/*
 * Builds charger requests and sends them through MessageUtils, handing each reply to a success or
 * fail callback. Every request method follows the same steps: it creates a command, adds a
 * matching rule that checks incoming data against that same command, sets the emitter, a resend
 * count of zero and a timeout, then attaches an IAtMsgResponse receiver and enqueues. A null
 * parsed result and a timeout both end in the fail Runnable. checkAlarm reads data id "8" for the
 * local EMS serial and turns bits 9, 10 and 11 of the value into a ChargePileAlarm. The methods
 * share no state beyond the static ATBean constants.
 */
package com.norverio.plant.charging_pile;

import android.content.Context;

import com.norverio.common.net.response.ChargerManagerConfigBean;
import com.norverio.common.net.response.ChargingModuleAlarmBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.ems.data.ATBean;
import com.norverio.connection.ems.data.IAtMsgResponse;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电桩下发指令工具
 */
public class ChargePileCmdUtils {

    /**
     * Shared constants for the three AT methods; the config get and set use the same first
     * argument and differ only in the second.
     */
    public static final ATBean AT_GET_CHARGER_CONFIG = new ATBean("CHARGERCONFIG", "JSON=");
    public static final ATBean AT_SET_CHARGER_CONFIG = new ATBean("CHARGERCONFIG", "+CHARGERCONFIG=");
    public static final ATBean AT_GET_CHARGER_INFO = new ATBean("CHARGERINFO", "JSON=");

    //获取充电桩配置
    public static void getChargerConfig(Context context, ICallback<ChargerManagerConfigBean> success, Runnable fail) {
        // The same command instance is captured by the matching rule and the receiver, so a reply
        // is only accepted if it matches this exact request.
        AtStringCmd atStringCmd = AtStringCmd.readDefault(AT_GET_CHARGER_CONFIG);
        // Uses the same emitter as every other method here, sends once with no resend, and falls
        // back to onOvertime after 15 000 ms.
        MessageUtils.message(context)
                .cmd(atStringCmd)
                .matchingRule((cmd, dataPacket) -> atStringCmd.matchRule(cmd.getData()))
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15 * 1000)
                .receiver(new IAtMsgResponse<ChargerManagerConfigBean>(atStringCmd) {
                    @Override
                    public void onReceive(ChargerManagerConfigBean result) {
                        // A null result is routed to the same fail path as a timeout, so callers
                        // only handle one failure case.
                        if (result == null) {
                            if (fail != null) {
                                fail.run();
                            }
                            return;
                        }
                        // Both callbacks are optional; a null callback is simply skipped.
                        if (success != null) {
                            success.action(result);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    //设置充电桩配置
    public static void setChargerConfig(Context context, String jsonStr, Runnable success, Runnable fail) {
        // writeDefault carries jsonStr as the payload, and this write waits 10 000 ms, shorter
        // than the 15 000 ms used by the reads.
        AtStringCmd atStringCmd = AtStringCmd.writeDefault(AT_SET_CHARGER_CONFIG, jsonStr);
        MessageUtils.message(context)
                .cmd(atStringCmd)
                .matchingRule((cmd, dataPacket) -> atStringCmd.matchRule(cmd.getData()))
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(10 * 1000)
                .receiver(new IAtMsgResponse<String>(atStringCmd) {
                    @Override
                    public void onReceive(String result) {
                        // The reply text itself is dropped; any non-null string counts as success.
                        if (result == null) {
                            if (fail != null) {
                                fail.run();
                            }
                            return;
                        }
                        if (success != null) {
                            success.run();
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }


    //获取充电桩信息
    public static void getChargerInfo(Context context, ICallback<ChargerManagerConfigBean> success, Runnable fail) {
        // Same flow as getChargerConfig apart from the AT constant; the reply is parsed into the
        // same ChargerManagerConfigBean type.
        AtStringCmd atStringCmd = AtStringCmd.readDefault(AT_GET_CHARGER_INFO);
        MessageUtils.message(context)
                .cmd(atStringCmd)
                .matchingRule((cmd, dataPacket) -> atStringCmd.matchRule(cmd.getData()))
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15 * 1000)
                .receiver(new IAtMsgResponse<ChargerManagerConfigBean>(atStringCmd) {
                    @Override
                    public void onReceive(ChargerManagerConfigBean result) {
                        if (result == null) {
                            if (fail != null) {
                                fail.run();
                            }
                            return;
                        }
                        if (success != null) {
                            success.action(result);
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    //检测告警
    public static void checkAlarm(Context context, ICallback<ChargePileAlarm> success, Runnable fail) {
        // Data id address "8" is the one value read; its address is also used below to look up the
        // error code and value in the reply.
        DataIdBean.IdBean idBean = DataIdBean.IdBean.Builder.aIdBean("8").build();
        // Targets the serial number held by EmsDataManager for the local EMS.
        SendDataBean sendDataBean = SendDataBean.emsReadDataId("ems_alarm_info", DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(), idBean));
        MessageUtils.message(context)
                .cmd(sendDataBean.emsCmd)
                .matchingRule((cmd, dataPacket) -> sendDataBean.emsCmd.matchRule(cmd.getData()))
                .emitter(EmitterEnum.BLU_FI_UPGRADE_EMITTER)
                .resendTimes(0)
                .overtimeTime(15 * 1000)
                .receiver(new IAtMsgResponse<SettingDeviceBean>(sendDataBean.emsCmd) {
                    @Override
                    public void onReceive(SettingDeviceBean result) {
                        // Only a null result fails; a reply with an error code or a non-numeric
                        // value still reaches success, carrying an empty alarm.
                        if (result == null) {
                            if (fail != null) {
                                fail.run();
                            }
                            return;
                        }
                        ChargePileAlarm chargePileAlarm = new ChargePileAlarm();
                        // Reads only the first reading device, and only when its error code for
                        // this address is "0"; any other code leaves isChargePileLost false and
                        // the list empty.
                        if ("0".equals(result.getContext().getReadingDevice().get(0).getErrorCodeById(idBean.idAddress))) {
                            idBean.setValue(result.getContext().getReadingDevice().get(0).getValueById(idBean.idAddress));
                            if (Utils.isNumeric(idBean.getValue())) {
                                // Bit 9 of the value sets the lost flag alone; it adds no entry to
                                // the list.
                                chargePileAlarm.isChargePileLost = Utils.isBitOne(Integer.parseInt(idBean.getValue()), 9);
                                List<DataBean> alarmList = LocalUtils.getEmanagerEventDataList();
                                // Bits 10 and 11 index directly into the event data list, so that
                                // list must hold at least 12 entries for get(11) to succeed.
                                if (Utils.isBitOne(Integer.parseInt(idBean.getValue()), 10)) {
                                    ChargingModuleAlarmBean alarmBean = new ChargingModuleAlarmBean();
                                    alarmBean.setAlarmName(alarmList.get(10).getName());
                                    chargePileAlarm.displayAlarmList.add(alarmBean);
                                }
                                if (Utils.isBitOne(Integer.parseInt(idBean.getValue()), 11)) {
                                    ChargingModuleAlarmBean alarmBean = new ChargingModuleAlarmBean();
                                    alarmBean.setAlarmName(alarmList.get(11).getName());
                                    chargePileAlarm.displayAlarmList.add(alarmBean);
                                }
                            }
                        }
                        // Unlike every other callback in this class, success is called here
                        // without a null check.
                        success.action(chargePileAlarm);
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    /**
     * Result type for checkAlarm; the list is final and starts empty, and entries are only added
     * while a reply is being parsed.
     */
    public static final class ChargePileAlarm {
        public boolean isChargePileLost;//充电器通信丢失
        public final List<ChargingModuleAlarmBean> displayAlarmList = new ArrayList<>();//基础告警信息列表
    }
}
