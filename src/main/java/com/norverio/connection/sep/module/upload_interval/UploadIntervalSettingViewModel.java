/*
 * Loads and saves the report cycle through the cloud API when EmsDataManager holds a non-empty
 * cloud serial, and through local EMS parameter commands otherwise. getInfo and saveInfo both
 * branch on that check, write to or read from the shared model's interval value, and drive the
 * loading dialog and toasts. Cloud calls run on the IO scheduler and deliver results on the main
 * thread, so model updates and refreshData happen on the UI thread.
 */
package com.norverio.connection.sep.module.upload_interval;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadIntervalSettingViewModel extends BaseEmsViewModel<UploadIntervalSettingModel> {


    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    @Override
    public void getInfo(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getReportCycle(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" with a non-null data body counts as success. Any
                        // other reply keeps the old value and shows the server message when one is
                        // given.
                        if ("0".equals(response.getError_code()) && null != response.getData()) {
                            dataModel.interval.setValue(response.getData().getReportCycle());
                            refreshData();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {

                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        }else {
            loadingDialogState.showLoadingDialog();
            // On success, the value is taken through setData from the config that EmsDataManager
            // holds.
            EmsCmdManager.getParamConfig(context, bean ->{
                loadingDialogState.hideLoadingDialog();
                setData();
            },()->{
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * Each link of param, then mqtt, is null-checked. If any link is missing, the interval keeps
     * its current value, but refreshData still runs so the screen redraws.
     */
    private void setData(){
        EmsConfigBean bean = EmsDataManager.getInstance().getEmsConfigBean();
        if (null != bean && null != bean.getParam() && null != bean.getParam().getMqtt()) {
            dataModel.interval.setValue(bean.getParam().getMqtt().getReportCycle());
        }
        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()) {
            // Sends whatever value is currently selected in the model, and only error code "0" is
            // treated as saved.
            EmsNetUtils.saveReportCycle(EmsDataManager.getInstance().getCloudEmsSn(), dataModel.interval.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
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
            // The request carries only an mqtt section holding the report cycle; no other
            // parameter is set on it.
            EmsParamBean mEmsParamBean = new EmsParamBean();
            EmsParamBean.MqttBean bean = new EmsParamBean.MqttBean();
            mEmsParamBean.setMqtt(bean);
            bean.setReportCycle(dataModel.interval.getValue());

            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(mEmsParamBean), ()->{
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
                // Once the device accepts the value, the same interval is also reported through
                // RemoteUtils under the local module serial. A failed device write skips this
                // step.
                RemoteUtils.uploadInterval(EmsDataManager.getInstance().getLocalModuleSn(), dataModel.interval.getValue());
            },()->{
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
