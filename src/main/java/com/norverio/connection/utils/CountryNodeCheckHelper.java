/*
 * Checks, for the eSajHome customer, whether a module still needs its first network setup and, if
 * so, points the device at the broker chosen for the user's country. checkCountryNode drives a
 * fixed chain of async callbacks: a remote first-setting check, location permission and GPS, the
 * location country, readCmd to fill serverData with the device's current server, a remote country
 * node lookup, writeCmd to push the new server, then a remote update and checkSuccess. The two
 * static entry points differ only in transport, EMS parameter commands or BluFi AT commands. Each
 * call builds a new helper, because the callback, module serial and serverData are instance state
 * shared across the chain.
 */
package com.norverio.connection.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.net.response.GetCountryNodeListResponse;
import com.norverio.connection.send.MessageSendHelper;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.dialog.EmsConfirmTipDialog;

import java.util.ArrayList;
import java.util.List;

public class CountryNodeCheckHelper {

    /**
     * Filled by readCmd, then read by getCountryNodeList and writeCmd; all fields start null and
     * stay null if the read finds nothing.
     */
    private final ServerData serverData = new ServerData();
    private ICheckCallback iCallback;
    private String moduleSn;

    public static void checkEmsCountryNode(Context context, IDialog iDialog, Runnable runnable) {
        // Runs the chain against the local EMS module; runnable fires only through checkSuccess,
        // including the immediate success for other customers.
        new CountryNodeCheckHelper().checkCountryNode(context, EmsDataManager.getInstance().getLocalModuleSn(), new ICheckCallback() {

            @Override
            public void showLoading() {
                iDialog.showProgress();
            }

            @Override
            public void hideLoading() {
                iDialog.hideProgress();
            }

            @Override
            public void readCmd(ServerData serverData, Runnable emsRunnable) {
                // Both the success and the failure callback run emsRunnable, so a failed read
                // still continues the chain with whatever serverData holds, and a config without
                // an MQTT section leaves it unchanged.
                EmsCmdManager.getParamConfig(context, bean -> {
                    if (bean.getMqtt() != null) {
                        serverData.mainServer = bean.getMqtt().getServer();
                        serverData.mainPort = bean.getMqtt().getServerPort();
                        serverData.backupServer = bean.getMqtt().getBackServer();
                        serverData.backPort = bean.getMqtt().getBackServerPort();
                    }
                    if (emsRunnable != null) {
                        emsRunnable.run();
                    }
                }, () -> {
                    if (emsRunnable != null) {
                        emsRunnable.run();
                    }
                });
            }

            @Override
            public void writeCmd(GetCountryNodeListResponse countryNodeListResponse, ServerData serverData, Runnable emsRunnable) {
                String backServer = null;
                // The backup server is only considered when the response marks the server as
                // encrypted; each candidate is kept only if it is non-empty and differs from the
                // value just read.
                if (countryNodeListResponse.isEncryptServer()) {
                    if (!TextUtils.isEmpty(countryNodeListResponse.getBackServer()) && !countryNodeListResponse.getBackServer().equals(serverData.backupServer)) {
                        backServer = countryNodeListResponse.getBackServer();
                    }
                }
                String server = null;
                if (!TextUtils.isEmpty(countryNodeListResponse.getServer()) && !countryNodeListResponse.getServer().equals(serverData.mainServer)) {
                    server = countryNodeListResponse.getServer();
                }
                // Nothing changed, so no command is sent: for example, a response server equal to
                // serverData.mainServer without the encryption flag leaves both values null and
                // goes straight on.
                if (TextUtils.isEmpty(server) && TextUtils.isEmpty(backServer)) {
                    emsRunnable.run();
                    return;
                }
                // Only the changed host names are set on a fresh bean; ports from the response are
                // not written on this path.
                EmsParamBean bean = new EmsParamBean();
                EmsParamBean.MqttBean mqttBean = new EmsParamBean.MqttBean();
                bean.setMqtt(mqttBean);
                if (!TextUtils.isEmpty(server)) {
                    mqttBean.setServer(server);
                }
                if (!TextUtils.isEmpty(backServer)) {
                    mqttBean.setBackServer(backServer);
                }
                // Success and failure both continue, so the remote first-setting flag is updated
                // even when the device write failed.
                EmsCmdManager.setParamConfig(context, new EmsConfigBean(bean), () -> emsRunnable.run(), () -> emsRunnable.run());
            }

            @Override
            public void checkSuccess() {
                runnable.run();
            }
        });
    }

    public static void checkBluFiCountryNode(Context context, String moduleSn, IDialog iDialog, Runnable runnable) {
        new CountryNodeCheckHelper().checkCountryNode(context, moduleSn, new ICheckCallback() {

            @Override
            public void showLoading() {
                iDialog.showProgress();
            }

            @Override
            public void hideLoading() {
                iDialog.hideProgress();
            }


            @Override
            public void readCmd(ServerData serverData, Runnable bluFiRunnable) {
                List<MessageSendHelper.SendMessageBean> messageSendDataList = new ArrayList<>();
                // One AT query matched on the JSON= reply; map hands the reply data to
                // parseNormalJsonData with the 0JSON= marker and parses the result into
                // BluFiMainInfo with Gson.
                messageSendDataList.add(new MessageSendHelper.SendMessageBean(
                        SendDataBean.atWithMatchKey("0AT+SINFO?", "0AT+SINFO?", "JSON="),
                        new IReceive.IResult<BluFiMainInfo>() {
                            @Override
                            public BluFiMainInfo map(ResponseMsg responseMsg) {
                                String json = BluFiUtils.parseNormalJsonData("0JSON=", responseMsg.getData());
                                return new Gson().fromJson(json, BluFiMainInfo.class);
                            }

                            @Override
                            public void onReceive(BluFiMainInfo bluFiMainInfo) {
                                // A missing reply or server section leaves serverData untouched,
                                // so mainServer may still be null when the country lookup runs;
                                // backup fields are never read over BluFi.
                                if (bluFiMainInfo == null || bluFiMainInfo.getServerinformation() == null) {
                                    return;
                                }
                                serverData.mainServer = bluFiMainInfo.getServerinformation().getHost();
                                serverData.mainPort = String.valueOf(bluFiMainInfo.getServerinformation().getPort());
                            }
                        }
                ));
                new MessageSendHelper().read(messageSendDataList, () -> bluFiRunnable.run());
            }

            @Override
            public void writeCmd(GetCountryNodeListResponse countryNodeListResponse, ServerData serverData, Runnable bluFiRunnable) {
                // getCountryNodeList never passes null here; returning would skip bluFiRunnable
                // and stop the chain before checkSuccess.
                if (countryNodeListResponse == null) {
                    return;
                }
                List<SendDataBean> messageSendDataList = new ArrayList<>();
                // Unlike the EMS path, only one pair is written: backup host and port when
                // encrypted, otherwise main host and port. Each pair needs both values non-empty,
                // and it is sent even when it equals the current server.
                if (countryNodeListResponse.isEncryptServer()) {
                    if (!TextUtils.isEmpty(countryNodeListResponse.getBackServer()) && !TextUtils.isEmpty(countryNodeListResponse.getBackServerPort())) {
                        messageSendDataList.add(SendDataBean.at("0AT+SBPHOST=", "0AT+SBPHOST=" + countryNodeListResponse.getBackServer()));
                        messageSendDataList.add(SendDataBean.at("0AT+SBPPORT=", "0AT+SBPPORT=" + countryNodeListResponse.getBackServerPort()));
                    }
                } else {
                    if (!TextUtils.isEmpty(countryNodeListResponse.getServer()) && !TextUtils.isEmpty(countryNodeListResponse.getServerPort())) {
                        messageSendDataList.add(SendDataBean.at("0AT+SHOST=", "0AT+SHOST=" + countryNodeListResponse.getServer()));
                        messageSendDataList.add(SendDataBean.at("0AT+SPORT=", "0AT+SPORT=" + countryNodeListResponse.getServerPort()));
                    }
                }
                new MessageSendHelper().writeSendDataBean(messageSendDataList, () -> bluFiRunnable.run());
            }

            @Override
            public void checkSuccess() {
                runnable.run();
            }
        });
    }


    private void checkCountryNode(Context context, String moduleSn, ICheckCallback iCallback) {
        // Other customers skip the whole check and get success at once, with no loading shown.
        if (!Customer.isESajHome()) {
            iCallback.checkSuccess();
            return;
        }
        this.moduleSn = moduleSn;
        this.iCallback = iCallback;
        iCallback.showLoading();
        // The remote flag picks the path: true runs permission, location, read, lookup and write;
        // false finishes at once.
        needSetCountryNode(moduleSn, b -> {
            if (b) {
                checkPermission(context, () -> {
                    // Re-shown because checkPermission may have hidden it while a dialog was open.
                    iCallback.showLoading();
                    LocationUtils.getLocationCountry(context, country ->
                                    iCallback.readCmd(serverData, () -> getCountryNodeList(serverData.mainServer, country))
                    );
                });
            } else {
                checkSuccess();
            }
        });
    }


    /**
     * The caller's success callback runs before the loading indicator is hidden.
     */
    private void checkSuccess() {
        iCallback.checkSuccess();
        iCallback.hideLoading();
    }


    /**
     * runnable only runs once permission is granted and GPS is on. If GPS is off, the dialog
     * offers the GPS settings but never resumes the chain. After a permanent denial, the chain
     * resumes only if permission is granted from settings, and GPS is not checked again on that
     * path. A plain denial just hides the loading and ends the chain without checkSuccess.
     */
    private void checkPermission(Context context, Runnable runnable) {
        LocationUtils.requestLocationPermission(context, () -> {
            if (LocationUtils.isGpsEnabled(context)) {
                runnable.run();
            } else {
                iCallback.hideLoading();
                new EmsConfirmTipDialog(context)
                        .setContent(context.getString(R.string.local_location_request_tip))
                        .setCancelString(context.getString(R.string.local_cancel), v -> {
                        })
                        .setConfirmString(context.getString(R.string.local_setting), v -> LocationUtils.turnGPSOn(context))
                        .show();
            }
        }, permanentDenied -> {
            if (permanentDenied) {
                iCallback.hideLoading();
                new EmsConfirmTipDialog(context)
                        .setContent(context.getString(R.string.local_location_request_tip))
                        .setCancelString(context.getString(R.string.local_cancel), v -> {
                        })
                        .setConfirmString(context.getString(R.string.local_setting),
                                v -> LocationUtils.getLocationPermissionBySetting(b -> {
                                    if (b) {
                                        runnable.run();
                                    }
                                })).show();

            } else {
                iCallback.hideLoading();
            }
        });
    }


    /**
     * A true result means the module still needs its country node set; the callback goes straight
     * to the remote call.
     */
    private void needSetCountryNode(String moduleSn, ICallback<Boolean> callback) {
        RemoteUtils.getModuleFirstSettingNetwork(moduleSn, callback);
    }

    private void getCountryNodeList(String mainServer, String country) {
        RemoteUtils.getCountryNodeList(mainServer, country, countryNodeListResponse -> {
            // A failed lookup, or one that needs no broker change, counts as success without
            // touching the device.
            if (countryNodeListResponse == null || !countryNodeListResponse.isNeedUpdateBroker()) {
                checkSuccess();
                return;
            }
            iCallback.writeCmd(countryNodeListResponse, serverData, () -> {
                // The remote first-setting flag is updated after the device write, and
                // checkSuccess runs whatever nb holds.
                RemoteUtils.updateModuleFirstSettingNetwork(moduleSn, nb -> checkSuccess());
            });
        });
    }


    /**
     * Transport hooks: readCmd must fill serverData and writeCmd must apply the response, and each
     * must run its runnable, or the chain stops with loading still shown.
     */
    public interface ICheckCallback {
        void showLoading();

        void hideLoading();

        void readCmd(ServerData serverData, Runnable runnable);

        void writeCmd(GetCountryNodeListResponse item, ServerData serverData, Runnable runnable);

        void checkSuccess();
    }

    /**
     * Ports are kept as strings, as read from the device or config.
     */
    public static class ServerData {
        public String mainServer;
        public String mainPort;
        public String backupServer;
        public String backPort;
    }
}
