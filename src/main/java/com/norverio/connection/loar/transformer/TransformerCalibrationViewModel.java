/*
 * Loads and saves transformer calibration through one of two channels: a cloud API when a cloud
 * LoRa serial number is set, and local LoRa commands otherwise. Both paths show a loading dialog,
 * hide it on every outcome and toast failures. The cloud path works field by field through the
 * model's switches and selectors and publishes the model itself. The LoRa path copies the raw
 * enable and direction integers into the model and calls refreshData.
 */
package com.norverio.connection.loar.transformer;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TransformerCalibrationViewModel extends BaseEmsViewModel<TransformerCalibrationModel> {

    /**
     * The channel is chosen again on every call, so a serial number set or cleared between loading
     * and saving changes which channel the save uses.
     */
    private boolean isFromNet() {
        return !TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getTransformerCalibration(LoraDataManager.getInstance().getCloudLoraSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" with a non-null body counts as success; otherwise
                        // the server message is toasted if present and the model is left
                        // unchanged.
                        if ("0".equals(response.getError_code())
                                && response.getData() != null) {

                            // Going through the switch and selector writes into the shared bit
                            // fields, which keeps the raw integers in step with the cloud values;
                            // a direction number other than 0 or 1 is ignored by the selector and
                            // keeps the previous bit.
                            dataModel.gridEnable.setEnable(response.getData().isGridTransformerEnable());
                            dataModel.gridTransformer.setValue(String.valueOf(response.getData().getGridTransformerDirection()));

                            dataModel.inverterEnable.setEnable(response.getData().isInverterTransformerEnable());
                            dataModel.inverterTransformer.setValue(String.valueOf(response.getData().getInverterTransformerDirection()));

                            // Publishing the model lets observers rebuild the lists from the
                            // updated values.
                            _dataModel.setValue(dataModel);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, (throwable) -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            LoraCmdManager.getMeterSensor(
                    context,
                    sensor -> {
                        loadingDialogState.hideLoadingDialog();
                        // The sensor's raw values are stored as they are, so both bits of each
                        // integer arrive together.
                        dataModel.enableValue.setValue(sensor.getEn());
                        dataModel.directionValue.setValue(sensor.getDir());

                        refreshData();
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        }
    }

    public void saveData(Context context) {
        if (isFromNet()) {
            // Each selector value is a "1" or "0" code, so the cloud receives each direction as a
            // string and each enable as a boolean.
            EmsNetUtils.saveTransformerCalibration(
                    LoraDataManager.getInstance().getCloudLoraSn(),
                    dataModel.gridEnable.isEnable(),
                    dataModel.gridTransformer.getValue(),
                    dataModel.inverterEnable.isEnable(),
                    dataModel.inverterTransformer.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, (throwable) -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            // For example, with the grid on and forward and the inverter off and reverse,
            // enableValue is 1 and directionValue is 1, so the command payload is "1,1".
            loadingDialogState.showLoadingDialog();
            // Payload format: "<enable bits>,<direction bits>"
            LoraCmdManager.setMeterSensor(
                    context,
                    dataModel.enableValue.getValue() + "," + dataModel.directionValue.getValue(),
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_success);
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    }
            );
        }
    }
}
