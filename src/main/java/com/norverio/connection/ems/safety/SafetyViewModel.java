/*
 * Loads and saves the EMS safety from the cloud or over the local link; isFromNet chooses the path
 * on each call. Loading copies the country and standard codes into the model and refreshes the
 * view. A successful save posts the two codes converted to hex and joined. The local save asks
 * RemoteUtils for the server set of the new country. It then writes a parameter bean with the
 * safety, plus the MQTT servers when a main server came back, in one setParamConfig call, and
 * updates the cached safety in EmsDataManager only after that call succeeds.
 */
package com.norverio.connection.ems.safety;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads and saves the EMS safety, through the cloud when a cloud EMS is open, else over the
 * local link (EMS parameters, "safetyType"). A local save also points the EMS at the servers of
 * the new country when the cloud names any. saveSuccessEvent carries the new safety as hex.
 */
public class SafetyViewModel extends BaseEmsViewModel<SafetyModel> {
    /**
     * Single-shot event carrying the joined hex country and standard string; it fires only after a
     * successful save on either path.
     */
    public final SingleLiveEvent<String> saveSuccessEvent = new SingleLiveEvent<>();

    /**
     * The servers a device of a country reports to.
     */
    public static final class ServerPortBean {
        public boolean isEncryptServer;
        /**
         * A null bean or an empty main server leaves the EMS's MQTT settings out of the save
         * entirely.
         */
        public String mainServer;
        public String mainPort;
        public String backupServer;
        public String backupPort;
    }

    public boolean isFromNet() {
        // A non-empty cloud SN means a cloud EMS is open, so reads and writes go to the cloud
        // instead of the local link.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void setSafety(SafeTypeBean safeTypeBean) {
        dataModel.countryCode = safeTypeBean.getCountryCode();
        dataModel.standardCode = safeTypeBean.getSafeCode();
        // Refreshing here is what makes the fragment repaint the country and standard labels.
        refreshData();
    }

    @Override
    public void getInfo(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getEmsSafety(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(loadingDialogState::showLoadingDialog)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // The codes change only when the error code is "0" and data is present;
                        // any other reply shows the server's message, if there is one, and keeps
                        // the old codes.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.countryCode = response.getData().getCountryCode();
                            dataModel.standardCode = response.getData().getSafetyCode();
                            refreshData();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, paramBean -> {
                loadingDialogState.hideLoadingDialog();
                // Without a safety block the codes stay as they were, but the view is still
                // refreshed.
                if (paramBean.getSafetyType() != null) {
                    // The EMS holds the codes as numbers; String.valueOf turns them into the
                    // decimal text that the safety list is matched against.
                    dataModel.countryCode = String.valueOf(paramBean.getSafetyType().getCountryCode());
                    dataModel.standardCode = String.valueOf(paramBean.getSafetyType().getSafetyCode());
                }
                refreshData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    @Override
    public boolean exCheckData() {
        // The country is checked first, so an unset country gets the country hint rather than the
        // invalid-safety one.
        if (TextUtils.isEmpty(dataModel.countryCode)) {
            ToastUtils.showShort(R.string.local_grid_param_tips);
            return false;
        }
        if (dataModel.getSelectSafeType() == null) {
            ToastUtils.showShort(R.string.local_grid_param_safety);
            return false;
        }
        return true;
    }

    @Override
    public void saveInfo(Context context) {
        // Built before the branch so both paths post the same value: for country "12" and standard
        // "3", each is converted by tenTo16Two and the country part comes first.
        String hexType = LocalUtils.tenTo16Two(dataModel.countryCode) + LocalUtils.tenTo16Two(dataModel.standardCode);
        if (isFromNet()) {
            EmsNetUtils.saveEmsSafety(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.countryCode, dataModel.standardCode)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(loadingDialogState::showLoadingDialog)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            saveSuccessEvent.setValue(hexType);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            // Returning here keeps the cloud path from touching the local parameters.
            return;
        }
        // The dialog is shown here and hidden only in the setParamConfig callbacks, so it stays up
        // through the server lookup.
        loadingDialogState.showLoadingDialog();
        EmsParamBean.MqttBean mqtt = getCurrentMqtt();
        // The current MQTT server and port, or empty strings when no configuration is cached, go
        // with the country code to the server lookup.
        RemoteUtils.getServerPort(EmsDataManager.getInstance().getLocalModuleSn(),
                mqtt == null ? "" : mqtt.getServer(), mqtt == null ? "" : mqtt.getServerPort(),
                dataModel.countryCode, serverPortBean -> {
                    EmsParamBean paramBean = new EmsParamBean();
                    EmsParamBean.SafetyTypeBean safetyTypeBean = new EmsParamBean.SafetyTypeBean();
                    safetyTypeBean.setCountryCode(Integer.parseInt(dataModel.countryCode));
                    safetyTypeBean.setSafetyCode(Integer.parseInt(dataModel.standardCode));
                    if (EmsDataManager.getInstance().getEmsConfigBean().getParam() != null
                            && EmsDataManager.getInstance().getEmsConfigBean().getParam().getSafetyType() != null) {
                        // Copied from the cached configuration so the save keeps the EMS's current
                        // parallel flag instead of setting it anew.
                        safetyTypeBean.setParalEnable(EmsDataManager.getInstance().getEmsConfigBean().getParam().getSafetyType().isParalEnable());
                    }
                    // Only the safety, and possibly MQTT, are set on this new bean; other
                    // parameter groups are left unset.
                    paramBean.setSafetyType(safetyTypeBean);
                    if (serverPortBean != null && !TextUtils.isEmpty(serverPortBean.mainServer)) {
                        EmsParamBean.MqttBean mqttBean = new EmsParamBean.MqttBean();
                        mqttBean.setServer(serverPortBean.mainServer);
                        mqttBean.setServerPort(serverPortBean.mainPort);
                        mqttBean.setBackServer(serverPortBean.backupServer);
                        mqttBean.setBackServerPort(serverPortBean.backupPort);
                        paramBean.setMqtt(mqttBean);
                    }
                    EmsCmdManager.setParamConfig(context, new EmsConfigBean(paramBean), () -> {
                        loadingDialogState.hideLoadingDialog();
                        // The cache is updated only after the EMS accepts the write, so a failed
                        // save leaves the old safety cached.
                        EmsDataManager.getInstance().setSafeType(safetyTypeBean);
                        saveSuccessEvent.setValue(hexType);
                    }, () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
                });
    }

    private EmsParamBean.MqttBean getCurrentMqtt() {
        // The null checks cover an EMS whose configuration has not been read yet.
        EmsConfigBean configBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (configBean != null && configBean.getParam() != null) {
            return configBean.getParam().getMqtt();
        }
        return null;
    }
}
