/*
 * Loads and saves export-limit settings on one of two routes, chosen by whether a cloud LoRa
 * serial is set. The cloud route uses EmsNetUtils requests, and the local route reads the meter
 * and an AT export command and writes the setting back as a comma-separated string. Read replies
 * are parsed into dataModel and followed by refreshData. Save outcomes reach the fragment through
 * two SingleLiveEvents: saveSuccessEvent for the local route, which then writes device commands,
 * and saveSuccessToNetEvent for the cloud route.
 */
package com.norverio.connection.loar.anti;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.bsaj.BleFunManager;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.SaveEmsAntiControlResponse;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoraAntiSettingViewModel extends BaseEmsViewModel<LoraAntiSettingModel> {
    /**
     * Fired once when the local export command succeeds.
     */
    public SingleLiveEvent<Void> saveSuccessEvent = new SingleLiveEvent<>();
    /**
     * Carries one success or failure result per device from the cloud save.
     */
    public SingleLiveEvent<List<DeviceControlHelper.SendResult>> saveSuccessToNetEvent = new SingleLiveEvent<>();
    /**
     * Read command for the export setting. Its stringData also serves as the function key that
     * matches its reply in parseReadData.
     */
    private final AtStringCmd mExportCmd = AtStringCmd.readDefault(BlufiConstants.AT_M_EXPORT);

    /**
     * TextUtils.isEmpty treats null as empty, so a null serial selects the local route.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn());
    }

    @Override
    public void getInfo(Context context) {
        // Only the cloud route loads here. The request runs on the io thread, and the result is
        // handled on the main thread. The dialog is hidden on both success and error. Error code
        // "0" with non-null data counts as success; otherwise a server message is toasted only if
        // it is non-empty.
        if (isFromNet()) {
            EmsNetUtils.getEmsAntiControl(LoraDataManager.getInstance().getCloudLoraSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            dataModel.antiEnable.setEnable(response.getData().isEnable());
                            dataModel.antiMode.setValue(response.getData().getAntiMode());
                            dataModel.powerLimit.setValue(response.getData().getAnti());
                            // The server's maximum replaces the default 110 before the model is
                            // republished to observers.
                            dataModel.powerLimit.max = response.getData().getAntiMax();
                            _dataModel.setValue(dataModel);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        }
    }

    @Override
    public void saveInfo(Context context) {
        super.saveInfo(context);

        // Each entry in the returned device list becomes a success or failure result. The return
        // keeps the local route from running as well.
        if (isFromNet()) {
            EmsNetUtils.saveLoraAntiControl(LoraDataManager.getInstance().getCloudLoraSn(),
                            dataModel.antiEnable.isEnable(),
                            dataModel.antiMode.getValue(),
                            dataModel.powerLimit.getValue())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            List<DeviceControlHelper.SendResult> list = new ArrayList<>();
                            for (SaveEmsAntiControlResponse.DeviceListBean deviceListBean : response.getData().getDeviceList()) {
                                if (deviceListBean.isSuccess()) {
                                    list.add(DeviceControlHelper.SendResult.success(deviceListBean.getDeviceSn()));
                                } else {
                                    list.add(DeviceControlHelper.SendResult.fail(deviceListBean.getDeviceSn()));
                                }
                            }
                            saveSuccessToNetEvent.setValue(list);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }

        // Builds "mode,limit,enable". The limit's send value is parsed as hex and appended in
        // decimal; for example, mode "2", send value "64" and enabled give "2,100,1". If neither
        // mode check passes, the middle field stays empty, as in "0,,1".
        loadingDialogState.showLoadingDialog();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(dataModel.antiMode.getValue());
        stringBuilder.append(",");
        if (dataModel.isPowerMode()) {
            stringBuilder.append(Integer.parseInt(dataModel.powerLimit.getSendValue(), 16));
        } else if (dataModel.isCurrentMode()) {
            stringBuilder.append(Integer.parseInt(dataModel.currentLimit.getSendValue(), 16));
        }
        stringBuilder.append(",");
        stringBuilder.append(dataModel.enableValue.getValue());
        // On success the dialog is hidden and saveSuccessEvent fires; on failure a toast is shown.
        LoraCmdManager.setModuleExport(context,
                stringBuilder.toString(),
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    saveSuccessEvent.call();
                },
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * Returns one command, and only when DeviceControlHelper knows at least one address. The
     * payload is the M2_SET_EXPORT_LIMIT key followed by 1 or 0 converted by tenTo16. The fragment
     * treats an empty list as nothing to write.
     */
    public List<SendDataBean> getSetDeviceExportLimitCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        if (!BleFunManager.getInstance().getDeviceControlHelper().getAddressList().isEmpty()) {
            list.add(new SendDataBean(M2Param.M2_SET_EXPORT_LIMIT,
                    M2Param.M2_SET_EXPORT_LIMIT + LocalUtils.tenTo16(dataModel.antiEnable.isEnable() ? 1 : 0)));
        }
        return list;
    }

    /**
     * Always starts with the meter index read. The export read is added only outside the wizard.
     */
    public List<SendDataBean> getReadCmdList(boolean isInit) {
        List<SendDataBean> list = new ArrayList<>();
        list.addAll(dataModel.loraMeterHelper.getLoraMeterIndexCmd());
        if (!isInit) {
            list.add(SendDataBean.at(mExportCmd.stringData(), mExportCmd.stringData()));
        }
        return list;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        // A meter index reply triggers a follow-up meter A info read, and other keys fall through
        // to the base class.
        if (dataModel.loraMeterHelper.getLoraMeterIndexKey().equals(receiveDataBean.getFunKey())) {
            return dataModel.loraMeterHelper.getMeterAInfoCmd();
        }
        return super.getExReadCmd(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        super.parseReadData(receiveDataBean);

        if (dataModel.loraMeterHelper.getMeterAInfoKey().equals(receiveDataBean.getFunKey())) {
            dataModel.loraMeterHelper.parseMeterAInfo(receiveDataBean.getData());
            // The meter's sub-type value becomes the power limit's upper bound.
            dataModel.powerLimit.max = String.valueOf(dataModel.loraMeterHelper.getMeterAInfoBean().getSubType().getValue());
            refreshData();
        } else if (dataModel.loraMeterHelper.getLoraMeterIndexKey().equals(receiveDataBean.getFunKey())) {
            dataModel.loraMeterHelper.parseIndex(receiveDataBean.getData());
            refreshData();
        } else if (mExportCmd.stringData().equals(receiveDataBean.getFunKey())) {
            // Strips the response head and splits the reply. For example, "2,100,1" sets enable to
            // "1" and mode to "2", then stores 100 as hex "64". Mode is set before isPowerMode is
            // checked, so the limit is parsed under the new mode. An empty limit field leaves the
            // limit unchanged.
            String data = BluFiUtils.parseNormalJsonData(mExportCmd.getRespHead(), receiveDataBean.getData());

            // Response format: mode,limit,enable
            String[] array = data.split(",");
            dataModel.enableValue.setValue(array[2]);
            dataModel.antiMode.setValue(array[0]);
            if (!TextUtils.isEmpty(array[1])) {
                if (dataModel.isPowerMode()) {
                    dataModel.powerLimit.setHexValue(Integer.toHexString(Integer.parseInt(array[1])));
                } else if (dataModel.isCurrentMode()) {
                    dataModel.currentLimit.setHexValue(Integer.toHexString(Integer.parseInt(array[1])));
                }
            }
            refreshData();
        }
    }
}
