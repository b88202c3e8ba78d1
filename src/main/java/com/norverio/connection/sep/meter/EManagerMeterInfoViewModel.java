/*
 * Loads the live readings for one meter into the shared data model and then asks the view to
 * refresh. isFromNet picks the source: a non-empty cloud EMS serial selects an RxJava request on
 * an IO thread that is observed on the main thread, and anything else selects a local command with
 * success and failure callbacks. Both paths show the loading dialog first, hide it in every
 * callback, and copy the same fourteen readings field by field.
 */
package com.norverio.connection.sep.meter;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmanagerMeterInfoBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerMeterInfoViewModel extends BaseEmsViewModel<EManagerMeterInfoModel> {

    /**
     * True only when the cloud EMS serial is non-null and non-empty; this alone decides the data
     * source on each getData call.
     */
    public boolean isFromNet(){
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            // The request is keyed by the meter serial, so sn must be set on the data model before
            // getData is called.
            EmsNetUtils.getMeterData(dataModel.sn)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" with a non-null data body counts as success. Any
                        // other code, or a "0" without data, falls through to the message check
                        // below.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // The cloud fields use A/B/C phase names, which map to L1/L2/L3.
                            // Reverse total charge goes to totalSaleEnergy and positive total
                            // charge goes to totalBuyEnergy.
                            dataModel.totalActivePower.setValue(response.getData().getTotalGridPower());
                            dataModel.totalReactivePower.setValue(response.getData().getTotalQPower());
                            dataModel.totalSaleEnergy.setValue(response.getData().getReverseTotalCharge());
                            dataModel.totalBuyEnergy.setValue(response.getData().getTotalPositiveCharge());
                            dataModel.gridFreq.setValue(response.getData().getFreq());
                            dataModel.powerL1.setValue(response.getData().getAPhasePower());
                            dataModel.currL1.setValue(response.getData().getAPhaseCurr());
                            dataModel.voltL1.setValue(response.getData().getAPhaseVolt());
                            dataModel.powerL2.setValue(response.getData().getBPhasePower());
                            dataModel.currL2.setValue(response.getData().getBPhaseCurr());
                            dataModel.voltL2.setValue(response.getData().getBPhaseVolt());
                            dataModel.powerL3.setValue(response.getData().getCPhasePower());
                            dataModel.currL3.setValue(response.getData().getCPhaseCurr());
                            dataModel.voltL3.setValue(response.getData().getCPhaseVolt());
                            // Called once, after all fourteen values are written, so the view
                            // never sees a half-updated model.
                            refreshData();
                            // Returning here skips the error-message branch for a successful
                            // reply.
                            return;
                        }
                        // A failed reply with an empty message hides the dialog and shows nothing
                        // else.
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        // Any stream error, such as a network or parse failure, gives the same
                        // generic data-error toast.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            // Without this return, a cloud load would also start the local command.
            return;
        }
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getMeterInfo(context, dataModel.isInnerMeter, emanagerMeterInfoBean -> {
            loadingDialogState.hideLoadingDialog();
            // The callback result itself is used without a null check; only its meter data is
            // checked.
            EmanagerMeterInfoBean.MeterDataBean dataBean = emanagerMeterInfoBean.getMeterData();
            // When the reply has no meter data, the dialog is hidden and the model and view stay
            // unchanged, with no toast.
            if (dataBean != null) {
                dataModel.totalActivePower.setValue(dataBean.getTotal_grid_power());
                dataModel.totalReactivePower.setValue(dataBean.getTotal_qpower());
                dataModel.totalSaleEnergy.setValue(dataBean.getReverse_total_charge());
                dataModel.totalBuyEnergy.setValue(dataBean.getTotal_positive_charge());
                dataModel.gridFreq.setValue(dataBean.getFreq());
                dataModel.powerL1.setValue(dataBean.getA_phasePower());
                dataModel.currL1.setValue(dataBean.getA_phaseCurr());
                dataModel.voltL1.setValue(dataBean.getA_phaseVolt());
                dataModel.powerL2.setValue(dataBean.getB_phasePower());
                dataModel.currL2.setValue(dataBean.getB_phaseCurr());
                dataModel.voltL2.setValue(dataBean.getB_phaseVolt());
                dataModel.powerL3.setValue(dataBean.getC_phasePower());
                dataModel.currL3.setValue(dataBean.getC_phaseCurr());
                dataModel.voltL3.setValue(dataBean.getC_phaseVolt());
                refreshData();
            }
        }, () -> {
            // The local failure callback uses ToastUtils.show rather than showShort, unlike the
            // cloud error path.
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }

}
