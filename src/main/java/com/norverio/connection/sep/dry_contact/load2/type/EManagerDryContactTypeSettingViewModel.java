/*
 * Loads the current dry contact type into the shared model. It uses the cloud API when a cloud EMS
 * serial is set, and EmsCmdManager otherwise. Both paths show a loading dialog, hide it on every
 * outcome and show a toast on failure.
 */
package com.norverio.connection.sep.dry_contact.load2.type;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerDryContactTypeSettingViewModel extends BaseEmsViewModel<EManagerDryContactTypeSettingModel> {
    public boolean isFromNet() {
        // An empty or null serial selects the local path.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getDryContactSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" with a non-null payload counts as success. The
                        // received bean then replaces the old one, and the model's type selection
                        // reads from it from then on.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.dryContactSettingBean = response.getData();
                            _dataModel.setValue(dataModel);
                        } else {
                            // Other codes show the server message, or nothing when the message is
                            // empty.
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            getLoadConfig(context);
        }
    }

    private void getLoadConfig(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getLoadConfig(context, bean -> {
            loadingDialogState.hideLoadingDialog();
            // The callback's bean is not used; setData reads the config that EmsDataManager holds.
            setData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

    private void setData() {
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        // Each level is null-checked. If any level is missing, the previous devType stays, and the
        // screen is still refreshed.
        if (null != emsConfigBean && null != emsConfigBean.getLoadManager()
                && null != emsConfigBean.getLoadManager().getLoad1()
                && null != emsConfigBean.getLoadManager().getLoad1().getContactCtrl()) {
            dataModel.dryContactSettingBean.setDevType(emsConfigBean.getLoadManager().getLoad1().getContactCtrl().getDevType());
        }
        refreshData();
    }
}
