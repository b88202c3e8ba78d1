/*
 * Reads, saves and sends commands for the G100 settings over one of two paths. The cloud API is
 * used when EmsDataManager holds a cloud EMS serial, and EmsCmdManager's business config calls
 * otherwise. getData fills the shared model and saveInfo reads it back, while clearData and reset
 * send only a command number. Every request shows the loading dialog, hides it on success or
 * failure, and reports the result with a toast. The cloud paths treat error code "0" as success
 * and otherwise show the server message when one is given.
 */
package com.norverio.connection.sep.g100;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsBusinessConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerG100SettingViewModel extends BaseEmsViewModel<EManagerG100SettingModel> {
    public boolean isFromNet() {
        // This is checked on each call, so the path can change between calls if the stored serial
        // changes.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getG100Settings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success needs error code "0" and a non-null payload; the filled model is
                        // then posted through _dataModel.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.inputPowerEnable.setEnable(response.getData().isImportEn());
                            dataModel.maxInputPower.setValue(response.getData().getImportVal());
                            dataModel.outputPowerEnable.setEnable(response.getData().isExportEn());
                            dataModel.maxOutputPower.setValue(response.getData().getExportVal());
                            // Mode is turned into text so it matches the option keys "0" and "1".
                            dataModel.selectMode.setValue(String.valueOf(response.getData().getMode()));
                            _dataModel.setValue(dataModel);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getBusinessConfig(context, bean -> {
                loadingDialogState.hideLoadingDialog();
                // Without a G100 section the model keeps its earlier values, but refreshData still
                // runs.
                if (null != bean.getG100()) {
                    dataModel.selectMode.setValue(String.valueOf(bean.getG100().getMode()));
                    dataModel.outputPowerEnable.setEnable(bean.getG100().isExportEn());
                    // Numeric values are stored as their decimal text; for example, 5000 becomes
                    // "5000".
                    dataModel.maxOutputPower.setValue(String.valueOf(bean.getG100().getExportVal()));
                    dataModel.inputPowerEnable.setEnable(bean.getG100().isImportEn());
                    dataModel.maxInputPower.setValue(String.valueOf(bean.getG100().getImportVal()));
                }
                refreshData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }


    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            Map<String, Object> map = new HashMap<>();
            map.put("emsSn", EmsDataManager.getInstance().getCloudEmsSn());
            map.put("exportEn", dataModel.outputPowerEnable.isEnable() ? 1 : 0);
            map.put("importEn", dataModel.inputPowerEnable.isEnable() ? 1 : 0);
            // enable becomes 1 when at least one limit is on. Example: output on with "5000" and
            // input off gives exportEn 1, importEn 0, exportVal "5000", enable 1 and no importVal
            // key. With both switches off, only emsSn, the two zero flags and enable 0 are sent.
            int enable = 0;
            if (dataModel.outputPowerEnable.isEnable()) {
                map.put("exportVal", dataModel.maxOutputPower.getValue());
                enable = 1;
            }
            if (dataModel.inputPowerEnable.isEnable()) {
                map.put("importVal", dataModel.maxInputPower.getValue());
                enable = 1;
            }
            map.put("enable", enable);
            // The save, clear and reset requests all go to this saveG100Settings endpoint; only
            // the map contents differ.
            JsonHttpClient.getInstance().getRemoteApiService().saveG100Settings(map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // A new config object is sent that carries only the G100 section, built from the
            // current model.
            EmsBusinessConfigBean emsBusinessConfigBean = new EmsBusinessConfigBean();
            EmsBusinessConfigBean.G100Bean g100Bean = new EmsBusinessConfigBean.G100Bean();
            emsBusinessConfigBean.setG100(g100Bean);
            // The mode text must parse as an int, and each enabled limit text as a long.
            // Integer.parseInt and Long.parseLong throw NumberFormatException otherwise, before
            // any request is sent.
            g100Bean.setMode(Integer.parseInt(dataModel.selectMode.getValue()));
            g100Bean.setExportEn(dataModel.outputPowerEnable.isEnable());
            // The rule matches the cloud path: enable starts false and turns true when either
            // limit is on. A disabled limit leaves its value unset on the bean.
            g100Bean.setEnable(false);
            if (dataModel.outputPowerEnable.isEnable()) {
                g100Bean.setEnable(true);
                g100Bean.setExportVal(Long.parseLong(dataModel.maxOutputPower.getValue()));
            }
            g100Bean.setImportEn(dataModel.inputPowerEnable.isEnable());
            if (dataModel.inputPowerEnable.isEnable()) {
                g100Bean.setEnable(true);
                g100Bean.setImportVal(Long.parseLong(dataModel.maxInputPower.getValue()));
            }
            // The dialog is shown only after parsing succeeds, so a parse failure leaves no dialog
            // open.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setBusinessConfig(context, emsBusinessConfigBean, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    /**
     * Sends command 1, the one the clear button triggers; the success and failure toasts are the
     * same as for saving.
     */
    public void clearData(Context context) {
        if (isFromNet()) {
            Map<String, Object> map = new HashMap<>();
            map.put("emsSn", EmsDataManager.getInstance().getCloudEmsSn());
            // Only emsSn and cmd are sent, so the mode and limits are not part of this request.
            map.put("cmd", 1);
            JsonHttpClient.getInstance().getRemoteApiService().saveG100Settings(map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            EmsBusinessConfigBean businessConfigBean = new EmsBusinessConfigBean();
            EmsBusinessConfigBean.G100Bean g100Bean = new EmsBusinessConfigBean.G100Bean();
            businessConfigBean.setG100(g100Bean);
            // The local request likewise carries a G100 section with only cmd set.
            g100Bean.setCmd(1);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setBusinessConfig(context, businessConfigBean, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    /**
     * Sends command 2, triggered by the reset button, over the same cloud or local path as
     * clearData; only the command number differs.
     */
    public void reset(Context context) {
        if (isFromNet()) {
            Map<String, Object> map = new HashMap<>();
            map.put("emsSn", EmsDataManager.getInstance().getCloudEmsSn());
            map.put("cmd", 2);
            JsonHttpClient.getInstance().getRemoteApiService().saveG100Settings(map)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            EmsBusinessConfigBean businessConfigBean = new EmsBusinessConfigBean();
            EmsBusinessConfigBean.G100Bean g100Bean = new EmsBusinessConfigBean.G100Bean();
            businessConfigBean.setG100(g100Bean);
            g100Bean.setCmd(2);
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setBusinessConfig(context, businessConfigBean, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
