/*
 * Sends AT commands to a LoRa module over the BluFi emitter and turns each reply into a callback.
 * Every method builds an AtStringCmd, queues it through MessageUtils with a matching rule that
 * lets the command recognise its own reply, and attaches an IAtMsgResponse receiver. A null reply
 * or an overtime ends in fail; otherwise the reply is parsed or checked and success is called.
 * Reads are resent once with an overtime of 8 * 1000, while writes and executes are not resent and
 * use 10 * 1000 with a next-packet delay of 150. Either callback may be null, and
 * getBindMinvCmdList only builds beans and sends nothing.
 */
package com.norverio.connection.loar.data;

import android.content.Context;

import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.IAtMsgResponse;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class LoraCmdManager {
    public static void getSInfo(Context context, ICallback<BluFiMainInfo> success, Runnable fail) {
        // The receiver is typed to BluFiMainInfo, so onReceive gets that object directly, or null
        // when there is none.
        AtStringCmd cmd = AtStringCmd.readDefault(EmsParam.AT_SINFO);
        // The matching rule ignores the request message and accepts any result whose data
        // cmd.matchRule recognises, so a reply is tied to this call only through that check.
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(1).overtimeTime(8 * 1000)
                .receiver(new IAtMsgResponse<BluFiMainInfo>(cmd) {
                    @Override
                    public void onReceive(BluFiMainInfo response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // The reply is stored in the LoraDataManager singleton before success
                            // runs, so getLocalLoraSn and the LiveData observers see it even when
                            // success is null.
                            LoraDataManager.getInstance().setBluFiMainInfo(response);

                            if (success != null) {
                                success.action(response);
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    public static void getMeterSensor(Context context, ICallback<LoraSensorBean> success, Runnable fail) {
        // Reads the meter sensor setting as raw text and parses it here rather than in the
        // receiver type.
        AtStringCmd cmd = AtStringCmd.readDefault(BlufiConstants.AT_METER_SENSER);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(1).overtimeTime(8 * 1000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            try {
                                LoraSensorBean sensorBean = new LoraSensorBean();
                                // The reply is split on commas and only the first two fields are
                                // used: "1,0" gives en 1 and dir 0, and any further fields are
                                // ignored.
                                String[] split = response.split(",");

                                sensorBean.setEn(Integer.parseInt(split[0]));
                                sensorBean.setDir(Integer.parseInt(split[1]));

                                if (success != null) {
                                    success.action(sensorBean);
                                }
                            } catch (Exception e) {
                                if (fail != null) {
                                    fail.run();
                                }
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    public static void setMeterSensor(Context context, String value, Runnable success, Runnable fail) {
        // value is passed to the command unchecked, and any non-null reply counts as success
        // without its content being inspected.
        AtStringCmd cmd = AtStringCmd.writeDefault(BlufiConstants.AT_METER_SENSER, value);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(0).overtimeTime(10 * 1000).nextPacketDelay(150)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) {
                                success.run();
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    public static void setModuleReset(Context context, Runnable success, Runnable fail) {
        // Execute command with no payload; as with the writes, any non-null reply is taken as
        // success.
        AtStringCmd cmd = AtStringCmd.executeDefault(BlufiConstants.AT_M_RESET);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(0).overtimeTime(10 * 1000).nextPacketDelay(150)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) {
                                success.run();
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    public static void resetFactory(Context context, Runnable success, Runnable fail) {
        // Same flow as setModuleReset, differing only in the command constant.
        AtStringCmd cmd = AtStringCmd.executeDefault(BlufiConstants.AT_M_FACTORY);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(0).overtimeTime(10 * 1000).nextPacketDelay(150)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) {
                                success.run();
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    public static void getModuleExport(Context context, ICallback<LoraModuleExport> success, Runnable fail) {
        // Reads the export setting as three comma-separated text fields.
        AtStringCmd cmd = AtStringCmd.readDefault(BlufiConstants.AT_M_EXPORT);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(1).overtimeTime(8 * 1000)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            try {
                                LoraModuleExport exportBean = new LoraModuleExport();
                                // Fields stay strings: a reply "a,b,c" sets mode a, value b and
                                // enable c; fewer than three fields throws
                                // ArrayIndexOutOfBoundsException and ends in fail, and extra
                                // fields are ignored.
                                String[] split = response.split(",");

                                exportBean.setMode(split[0]);
                                exportBean.setValue(split[1]);
                                exportBean.setEnable(split[2]);

                                if (success != null) {
                                    success.action(exportBean);
                                }
                            } catch (Exception e) {
                                if (fail != null) {
                                    fail.run();
                                }
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    public static void setModuleExport(Context context, String value, Runnable success, Runnable fail) {
        // value goes out as given; the reply content is not checked beyond being non-null.
        AtStringCmd cmd = AtStringCmd.writeDefault(BlufiConstants.AT_M_EXPORT, value);
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(0).overtimeTime(10 * 1000).nextPacketDelay(150)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) {
                                success.run();
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    public static void bindMinv(Context context, String loraSn, List<String> minvSns, Runnable success, Runnable fail) {
        StringBuilder sb = new StringBuilder();

        // The payload is the count, then the LoRa serial, then each inverter serial: loraSn "L1"
        // with ["A", "B"] gives "2,L1,A,B"; an empty list gives "0,L1", and a null list throws
        // before anything is queued.
        sb.append(minvSns.size()).append(",").append(loraSn);

        for (String minvSn : minvSns) {
            sb.append(",").append(minvSn);
        }

        // Any non-null reply counts as success here, unlike unbindMinv, which checks for "1".
        AtStringCmd cmd = AtStringCmd.writeDefault(BlufiConstants.AT_BIND_MINV, sb.toString());
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(0).overtimeTime(10 * 1000).nextPacketDelay(150)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            if (success != null) {
                                success.run();
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    public static void unbindMinv(Context context, String loraSn, List<String> minvSns, Runnable success, Runnable fail) {
        StringBuilder sb = new StringBuilder();

        // The payload is built exactly as in bindMinv; only the command constant differs.
        sb.append(minvSns.size()).append(",").append(loraSn);

        for (String minvSn : minvSns) {
            sb.append(",").append(minvSn);
        }

        AtStringCmd cmd = AtStringCmd.writeDefault(BlufiConstants.AT_UNBIND_MINV, sb.toString());
        MessageUtils.message(context).cmd(cmd)
                .matchingRule((resultData, reqMessage) -> cmd.matchRule(resultData.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER).resendTimes(0).overtimeTime(10 * 1000).nextPacketDelay(150)
                .receiver(new IAtMsgResponse<String>(cmd) {
                    @Override
                    public void onReceive(String response) {
                        if (response == null) {
                            if (fail != null) {
                                fail.run();
                            }
                        } else {
                            // Only a reply equal to "1" counts as success; any other text runs
                            // fail.
                            if ("1".equals(response)) {
                                if (success != null) {
                                    success.run();
                                }
                            } else {
                                if (fail != null) {
                                    fail.run();
                                }
                            }

                        }
                    }

                    @Override
                    public void onOvertime(DataPacket requestData) {
                        if (fail != null) {
                            fail.run();
                        }
                    }
                })
                .enqueue();
    }

    /**
     * 为每个逆变器生成一条绑定命令，忽略错误和超时
     *
     * @param loraSn  lora设备序列号
     * @param minvSns 需要绑定的逆变器列表
     */
    public static List<SendDataBean> getBindMinvCmdList(String loraSn, List<String> minvSns) {
        // Each inverter gets its own bean with a count of 1, instead of the single list payload
        // that bindMinv sends.
        List<SendDataBean> list = new ArrayList<>();

        StringBuilder sb = new StringBuilder();
        SendDataBean sendDataBean;

        for (String minvSn : minvSns) {
            // Clearing the shared builder keeps earlier serials out of this entry: loraSn "L1" and
            // inverter "A" give "0AT+MINVBINDING=1,L1,A".
            sb.setLength(0);
            sb.append(1).append(",").append(loraSn).append(",").append(minvSn);

            // The first argument carries only the inverter serial, the second the full payload.
            sendDataBean = SendDataBean.at("0AT+MINVBINDING=" + minvSn, "0AT+MINVBINDING=" + sb.toString());

            list.add(sendDataBean);
        }

        // Flags are set in a second pass over the finished list, and every bean gets the same
        // match key; an empty input list returns an empty list.
        for (SendDataBean dataBean : list) {
            dataBean.setIgnoreError(true);
            dataBean.setShowErrorToast(false);
            dataBean.setIgnoreTimeOut(true);
            dataBean.setMatchKey("0+MINVBINDING=");
        }

        return list;
    }
}
