/*
 * Talks to a connected module by sending AT commands through the BluFi emitter: it reads module
 * info, writes the mode, reads the APN, and checks or resets the BLE password. The reply to
 * getSInfo is cached in bluFiMainInfo and in the supportMode, workMode and moduleSn strings. The
 * mode predicates, getEthString, getModuleSn, checkBlePswAuthority and the server updates in
 * resetBlePsw all read that cached state, so getSInfo has to succeed first or they report false,
 * "eth" or empty values. Password and config calls branch on EmsDataManager.isEmsModuleLogic().
 * When it is set they go through EmsCmdManager; otherwise they send AT commands directly.
 */
package com.norverio.connection.ble.activity;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.Customer;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.data.IAtMsgResponse;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.net.RemoteUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BleScanViewModel extends BaseConnectionViewModel {

    /**
     * Empty until a getSInfo reply carries module information, so until then isSupportEth and
     * isSupport4g both return false.
     */
    private String supportMode = "";
    /**
     * Set only from a getSInfo reply; while empty, every is...Mode predicate returns false.
     */
    private String workMode = "";

    /**
     * Stored by checkBlePsw before the device answers, so it also keeps passwords that were
     * rejected.
     */
    private String pswCache = "";

    /**
     * Latest non-null getSInfo reply, null before the first one; checkBlePswAuthority and
     * resetBlePsw read serial numbers and BLE flags from it.
     */
    public BluFiMainInfo bluFiMainInfo;

    /**
     * 获取sn
     */
    private String moduleSn = "";

    /**
     * Matches a substring regardless of case, so a support mode of "WiFi,Ethernet" contains "eth"
     * and returns true.
     */
    public boolean isSupportEth() {
        if (TextUtils.isEmpty(supportMode)) {
            return false;
        } else {
            return supportMode.toLowerCase().contains("eth");
        }
    }

    public boolean isSupport4g() {
        if (TextUtils.isEmpty(supportMode)) {
            return false;
        } else {
            return supportMode.toLowerCase().contains("modem");
        }
    }

    /**
     * Unlike the support checks, the work-mode predicates need the whole string to match, ignoring
     * case.
     */
    public boolean isWiFiMode() {
        if (TextUtils.isEmpty(workMode)) {
            return false;
        } else {
            return workMode.equalsIgnoreCase("wifi");
        }
    }

    public boolean isAutoMode() {
        if (TextUtils.isEmpty(workMode)) {
            return false;
        } else {
            return workMode.equalsIgnoreCase("auto");
        }
    }

    public boolean is4GMode() {
        if (TextUtils.isEmpty(workMode)) {
            return false;
        } else {
            return workMode.equalsIgnoreCase("modem");
        }
    }

    /**
     * Gives "Ethernet" only when supportMode contains "ethernet" in any case; an empty value, or
     * one such as "wifi,eth", gives "eth".
     */
    public String getEthString() {
        if (TextUtils.isEmpty(supportMode) || !supportMode.toLowerCase().contains("ethernet")) {
            return "eth";
        } else {
            return "Ethernet";
        }
    }

    /**
     * TextUtils.isEmpty also catches a null serial copied from module information, so callers
     * never get null.
     */
    public String getModuleSn() {
        if (TextUtils.isEmpty(moduleSn)) {
            return "";
        } else {
            return moduleSn;
        }
    }

    /**
     * Sends one read with one resend and an 8 second timeout. A non-null reply goes to callback
     * and refreshes the cached state; a null reply or a timeout runs runnable instead.
     */
    public void getSInfo(Context context, ICallback<BluFiMainInfo> callback, Runnable runnable) {
        AtStringCmd readEmsCmd = AtStringCmd.readDefault(EmsParam.AT_SINFO);
        MessageUtils.message(context)
                .cmd(readEmsCmd)
                .matchingRule((parseCmd, dataPacket) -> readEmsCmd.matchRule(parseCmd.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .resendTimes(1)
                .overtimeTime(8 * 1000L)
                .receiver(new IAtMsgResponse<BluFiMainInfo>(readEmsCmd) {

                    @Override
                    public void onReceive(BluFiMainInfo data) {
                        if (data == null) {
                            if (runnable != null) {
                                runnable.run();
                            }
                        } else {
                            // The reply is kept even without module information; in that case the
                            // mode strings and serial keep their earlier values.
                            bluFiMainInfo = data;
                            if (bluFiMainInfo.getModuleinformation() != null) {
                                supportMode = bluFiMainInfo.getModuleinformation().getSupportmode();
                                workMode = bluFiMainInfo.getModuleinformation().getWorkmode();
                                moduleSn = bluFiMainInfo.getModuleinformation().getSerialnumber();
                            }
                            if (callback != null) {
                                callback.action(bluFiMainInfo);
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .enqueue();
    }

    /**
     * Writes mode with two resends and a 5 second timeout. Any non-null reply counts as success,
     * because its content is not checked; a null reply or a timeout runs runnable.
     */
    public void setMMODE(
            Context context,
            String mode,
            Runnable success,
            Runnable runnable) {
        AtStringCmd atStringCmd = AtStringCmd.writeDefault(EmsParam.AT_MMODE, mode);
        MessageUtils.message(context)
                .cmd(atStringCmd)
                .matchingRule((parseCmd, dataPacket) -> atStringCmd.matchRule(parseCmd.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .resendTimes(2)
                .overtimeTime(5 * 1000L)
                .receiver(new IAtMsgResponse<String>(atStringCmd) {

                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (runnable != null) {
                                runnable.run();
                            }
                        } else {
                            if (success != null) {
                                success.run();
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .enqueue();
    }

    /**
     * Reads the APN with two resends and a 5 second timeout, and passes the raw reply string to
     * callback.
     */
    public void getApn(
            Context context,
            ICallback<String> callback,
            Runnable runnable) {
        AtStringCmd atStringCmd = AtStringCmd.readDefault(BlufiConstants.AT_MAPN);
        MessageUtils.message(context)
                .cmd(atStringCmd)
                .matchingRule((parseCmd, dataPacket) -> atStringCmd.matchRule(parseCmd.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .resendTimes(2)
                .overtimeTime(5 * 1000L)
                .receiver(new IAtMsgResponse<String>(atStringCmd) {

                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (runnable != null) {
                                runnable.run();
                            }
                        } else {
                            if (callback != null) {
                                callback.action(data);
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .enqueue();
    }

    /**
     * Passes the parsed parameter bean to callback and leaves failure handling to EmsCmdManager
     * through runnable.
     */
    public void getParamConfig(Context context, ICallback<EmsParamBean> callback, Runnable runnable) {
        EmsCmdManager.getParamConfig(context, data -> {
            if (callback != null) {
                callback.action(data);
            }
        }, runnable);
    }

    /**
     * The config data is dropped here; success only signals that the read finished.
     */
    public void getDeviceConfig(Context context, Runnable success, Runnable runnable) {
        EmsCmdManager.getDeviceConfig(context, data -> {
            if (success != null) {
                success.run();
            }
        }, runnable);
    }

    /**
     * Answers false unless gotoType is 1 and the customer check passes. callback is invoked
     * directly, so it must not be null. The EMS branch needs the BLE bean's password flag and asks
     * the server using getSn. The other branch needs the BLE info reset flag and asks using
     * getSerialnumber.
     */
    public void checkBlePswAuthority(ICallback<Boolean> callback) {
        //判断需要以下条件：
        //1、gotoType为1
        //2、在SAJ HOME中进行
        if (BleDataManager.getInstance().getGotoType() == 1 && Customer.isESajHome()) {
            // Each branch reads a different part of bluFiMainInfo, so both require a successful
            // getSInfo first.
            if (EmsDataManager.getInstance().isEmsModuleLogic()) {
                if (bluFiMainInfo == null
                        || bluFiMainInfo.getModuleinformation() == null
                        || bluFiMainInfo.getBleBean() == null
                        || !bluFiMainInfo.getBleBean().isPswOn()) {
                    callback.action(false);
                    return;
                }

                //SAJ HOME从服务端获取
                RemoteUtils.hasBluePasswordResetAuthority(
                        bluFiMainInfo.getModuleinformation().getSn(),
                        b -> callback.action(b)
                );
            } else {
                if (bluFiMainInfo == null
                        || bluFiMainInfo.getModuleinformation() == null
                        || bluFiMainInfo.getModuleinformation().getBleInfo() == null
                        || !bluFiMainInfo.getModuleinformation().getBleInfo().isBlePswResetEnable()) {
                    callback.action(false);
                    return;
                }

                //SAJ HOME从服务端获取
                RemoteUtils.hasBluePasswordResetAuthority(
                        bluFiMainInfo.getModuleinformation().getSerialnumber(),
                        b -> callback.action(b)
                );
            }
        } else {
            callback.action(false);
        }
    }

    /**
     * The cache is written first, so getPswCache returns this value even while the check is still
     * pending or after it fails.
     */
    public void checkBlePsw(Context context, String psw, Runnable success, Runnable runnable) {
        pswCache = psw;
        if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            checkEmsBlePsw(context, psw, success, runnable);
        } else {
            checkAIO3BlePsw(context, psw, success, runnable);
        }
    }

    public String getPswCache() {
        return TextUtils.isEmpty(pswCache) ? "" : pswCache;
    }

    /**
     * After the device accepts the new password, this logs the reset and pushes the password to
     * the server. Both server calls are fire-and-forget with their results and errors ignored.
     * success runs whether or not bluFiMainInfo is present, and it is invoked without a null
     * check, so it must not be null.
     */
    public void resetBlePsw(Context context, String psw, Runnable success, Runnable fail) {
        if (EmsDataManager.getInstance().isEmsModuleLogic()) {
            resetEmsBlePsw(context, psw, () -> {
                if (bluFiMainInfo != null
                        && bluFiMainInfo.getModuleinformation() != null) {
                    RemoteUtils.saveBluePasswordResetLog(bluFiMainInfo.getModuleinformation().getSn());
                    RemoteUtils.updateModuleBluePassword(
                            bluFiMainInfo.getModuleinformation().getSn(),
                            "",
                            psw
                    ).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                            }, e -> {
                            });
                }
                // Runs straight after subscribing, without waiting for the server update to
                // finish.
                success.run();
            }, fail);
        } else {
            resetAIO3BlePsw(context, psw, () -> {
                if (bluFiMainInfo != null
                        && bluFiMainInfo.getModuleinformation() != null) {
                    RemoteUtils.saveBluePasswordResetLog(bluFiMainInfo.getModuleinformation().getSerialnumber());
                    // The server update is skipped when there is no inverter list, but the reset
                    // log is still saved.
                    if (bluFiMainInfo.getInverterlist() != null) {
                        StringBuilder snBuild = new StringBuilder();
                        for (InverterlistBean inverterlistBean : bluFiMainInfo.getInverterlist()) {
                            // A comma goes before every serial except the first, so inverters "A"
                            // and "B" give "A,B".
                            if (snBuild.length() > 0) snBuild.append(",");
                            snBuild.append(inverterlistBean.getSn());
                        }
                        RemoteUtils.updateModuleBluePassword(
                                bluFiMainInfo.getModuleinformation().getSerialnumber(),
                                snBuild.toString(),
                                psw
                        ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(response -> {
                                }, e -> {
                                });
                    }
                }
                success.run();
            }, fail);
        }
    }

    /**
     * The write goes out once with no resend. Any non-null reply counts as success.
     */
    public void resetAIO3BlePsw(Context context, String psw, Runnable success, Runnable runnable) {
        AtStringCmd atStringCmd = AtStringCmd.writeDefault(BlufiConstants.AT_BLE_PSW_RESET, psw);
        MessageUtils.message(context)
                .cmd(atStringCmd)
                .matchingRule((parseCmd, dataPacket) -> atStringCmd.matchRule(parseCmd.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .resendTimes(0)
                .overtimeTime(5 * 1000L)
                .receiver(new IAtMsgResponse<String>(atStringCmd) {

                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (runnable != null) {
                                runnable.run();
                            }
                        } else {
                            if (success != null) {
                                success.run();
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .enqueue();
    }

    /**
     * Only a reply of exactly "1" is treated as acceptance; any other non-null reply, a null reply
     * or a timeout runs runnable.
     */
    private void checkAIO3BlePsw(Context context, String psw, Runnable success, Runnable runnable) {
        AtStringCmd atStringCmd = AtStringCmd.writeDefault(BlufiConstants.AT_BLE_PSW_CONNECT, psw);
        MessageUtils.message(context)
                .cmd(atStringCmd)
                .matchingRule((parseCmd, dataPacket) -> atStringCmd.matchRule(parseCmd.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .resendTimes(0)
                .overtimeTime(5 * 1000L)
                .receiver(new IAtMsgResponse<String>(atStringCmd) {

                    @Override
                    public void onReceive(String data) {
                        if (data == null) {
                            if (runnable != null) {
                                runnable.run();
                            }
                        } else {
                            if ("1".equals(data)) {
                                if (success != null) {
                                    success.run();
                                }
                            } else {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket dataPacket) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .enqueue();
    }

    private void checkEmsBlePsw(Context context, String psw, Runnable success, Runnable runnable) {
        EmsCmdManager.pswConnect(context, psw, success, runnable);
    }

    private void resetEmsBlePsw(Context context, String psw, Runnable success, Runnable runnable) {
        EmsCmdManager.resetPsw(context, psw, success, runnable);
    }
}
