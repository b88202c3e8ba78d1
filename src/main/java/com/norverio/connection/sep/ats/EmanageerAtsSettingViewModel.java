/*
 * Loads and saves two ATS settings, phase-loss protection and remote off-grid switching. It goes
 * through the cloud when a cloud EMS serial is known and through local EMS commands otherwise.
 * getData and saveInfo both choose the route with isFromNet, and they read or write the same
 * IntValue fields on dataModel that the fragment's switches use. A save that succeeds on either
 * route is signalled through setDrmSuccess, and loadingDialogState is shown and hidden around each
 * request.
 */
package com.norverio.connection.sep.ats;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsBusinessConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmanageerAtsSettingViewModel extends BaseEmsViewModel<EmanagerAtsSettingModel> {

    /**
     * Fires once for each save that succeeds, on either route. The fragment observes it to either
     * finish the setup step or reload the page.
     */
    public SingleLiveEvent<Void> setDrmSuccess = new SingleLiveEvent<>();

    /**
     * Load and save both use this route selector. A null or empty cloud serial means the local
     * command path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * isLoading only decides whether the dialog is shown. Every callback hides it, so a silent
     * reload with false needs no extra cleanup.
     */
    public void getData(Context context, boolean isLoading) {
        if (isFromNet()) {
            if (isLoading) loadingDialogState.showLoadingDialog();
            EmsNetUtils.getAtsSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Cloud error code "0" means success. A "0" response with null data takes
                        // the failure branch, which shows a toast only if the server sent a
                        // non-empty message.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.phaseLossProtectValue.setValue(response.getData().getPhaseProtect());
                            dataModel.remoteSwitchOffGridValue.setValue(response.getData().getGridSwitch());
                            // Re-posts the same dataModel instance so its observers are notified.
                            // The local branch calls refreshData instead.
                            _dataModel.setValue(dataModel);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg()))
                                ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            if (isLoading) loadingDialogState.showLoadingDialog();
            EmsCmdManager.getBusinessConfig(context, bean -> {
                loadingDialogState.hideLoadingDialog();
                // A config with no ATS section leaves the previous values in place, but
                // refreshData still runs.
                if (bean.getATS() != null) {
                    dataModel.phaseLossProtectValue.setValue(bean.getATS().getPhaseProtect());
                    dataModel.remoteSwitchOffGridValue.setValue(bean.getATS().getGridSwitch());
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
            EmsNetUtils.saveAtsSettings(EmsDataManager.getInstance().getCloudEmsSn(),
                    dataModel.phaseLossProtectValue.getValue(),
                    dataModel.remoteSwitchOffGridValue.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // On the cloud route this success toast appears here, and setDrmSuccess
                        // fires right after it.
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                            setDrmSuccess.call();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg()))
                                ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // The local command sends a business config that carries only the ATS section, filled
            // from the current switch values. Both values come from the same IntValue fields the
            // switches write.
            EmsBusinessConfigBean configBean = new EmsBusinessConfigBean();
            EmsBusinessConfigBean.ATSBean atsBean = new EmsBusinessConfigBean.ATSBean();
            configBean.setATS(atsBean);
            atsBean.setPhaseProtect(dataModel.phaseLossProtectValue.getValue());
            atsBean.setGridSwitch(dataModel.remoteSwitchOffGridValue.getValue());
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setBusinessConfig(context, configBean, () -> {
                loadingDialogState.hideLoadingDialog();
                setDrmSuccess.call();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
