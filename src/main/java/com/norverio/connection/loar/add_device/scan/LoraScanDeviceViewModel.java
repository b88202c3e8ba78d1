/*
 * Runs the LoRa device search, the selection and the unbind and bind commands for the scan screen.
 * searchDevice sends one AT search command whose replies keep arriving until 6 s pass without one,
 * and each reply merges devices into the model and refreshes the view. Binding is split in two:
 * getBindDeviceCmdList resets the counters and builds the commands, then parseWriteReceiveData
 * counts the successful binding replies and parseWriteDataEnd fires bindDeviceSuccessEvent when at
 * least one succeeded.
 */
package com.norverio.connection.loar.add_device.scan;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.IAtMsgResponse;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDeviceBindStatusBean;
import com.norverio.connection.loar.data.LoraInverterListBean;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LoraScanDeviceViewModel extends BaseEmsViewModel<LoraScanDeviceModel> {
    /**
     * Fires once per bind round with at least one success; the fragment reacts by leaving the
     * screen.
     */
    public SingleLiveEvent<Void> bindDeviceSuccessEvent = new SingleLiveEvent<>();

    /**
     * 扫描设备
     */
    public void searchDevice(Context context) {
        // Makes the first reply of this search replace the old list instead of merging into it.
        dataModel.isRefresh = true;
        AtStringCmd cmd = AtStringCmd.readDefault(BlufiConstants.AT_EQUIPMENT_SEARCH_DEVICE);
        // No resend; the 6000 ms timeout restarts on every reply, so the search ends 6 s after the
        // last reply. The loading dialog opened in onStart is closed only by onOvertime or
        // stopSearchDevice.
        MessageUtils.message(context)
                .cmd(cmd)
                .matchingRule((msg, packet) -> cmd.matchRule(msg.getData()))
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .resendTimes(0)
                .overtimeTime(6000L)
                .refreshOverTimeWhenReceive(true)
                .onStart(() -> loadingDialogState.showLoadingDialog())
                .receiver(new IAtMsgResponse<LoraInverterListBean>(cmd) {
                    @Override
                    public void onReceive(LoraInverterListBean bean) {
                        if (bean != null) {
                            // Later replies in the same search add to the list, so devices
                            // reported in several batches accumulate.
                            if (dataModel.isRefresh) {
                                dataModel.deviceBindStatusList.clear();
                                dataModel.isRefresh = false;
                            }
                            if (bean.getInverter() != null) {
                                for (LoraDeviceBindStatusBean bean1 : bean.getInverter()) {
                                    boolean isAdd = true;
                                    // An entry that equals an existing one replaces it in place,
                                    // which keeps the row order and refreshes its bind status; any
                                    // other entry is appended.
                                    for (int i = 0; i < dataModel.deviceBindStatusList.size(); i++) {
                                        if (dataModel.deviceBindStatusList.get(i).equals(bean1)) {
                                            dataModel.deviceBindStatusList.set(i, bean1);
                                            isAdd = false;
                                            break;
                                        }
                                    }
                                    if (isAdd) {
                                        dataModel.deviceBindStatusList.add(bean1);
                                    }
                                }
                            }
                            // Refreshes even when the reply lists no inverter, so the view still
                            // reflects the cleared list.
                            LoraScanDeviceViewModel.this.refreshData();
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket packet) {
                        loadingDialogState.hideLoadingDialog();
                    }
                }).enqueue();
    }

    public void stopSearchDevice() {
        loadingDialogState.hideLoadingDialog();
    }

    public void selectDevice(String deviceSn) {
        // Toggles the SN: tapping a selected device again removes it.
        if (isDeviceSelect(deviceSn)) {
            dataModel.selectDeviceList.remove(deviceSn);
        } else {
            dataModel.selectDeviceList.add(deviceSn);
        }
        refreshData();
    }

    public void selectAll() {
        // When every unbound device is already selected this clears the selection; otherwise it
        // selects exactly the unbound SNs and drops any other.
        if (isSelectAll()) {
            dataModel.selectDeviceList.clear();
        } else {
            dataModel.selectDeviceList.clear();
            List<LoraDeviceBindStatusBean> unbindList = dataModel.getUnbindList();
            for (LoraDeviceBindStatusBean bean : unbindList) {
                dataModel.selectDeviceList.add(bean.deviceSn);
            }
        }
        refreshData();
    }

    public boolean isSelectAll() {
        if (dataModel.selectDeviceList.isEmpty()) {
            return false;
        }
        List<LoraDeviceBindStatusBean> unbindList = dataModel.getUnbindList();
        // Counts the selected SNs that match an unbound device: selected [A, B] against unbound
        // [A, B, C] gives 2, not 3, so the result is false.
        int num = 0;
        for (String str : dataModel.selectDeviceList) {
            for (LoraDeviceBindStatusBean bean : unbindList) {
                if (str.equals(bean.deviceSn)) {
                    num++;
                    break;
                }
            }
        }
        return num == unbindList.size();
    }

    public boolean isDeviceSelect(String deviceSn) {
        return dataModel.selectDeviceList.contains(deviceSn);
    }

    /**
     * 解绑设备
     *
     * @param deviceSn 设备Sn
     */
    public void unbindDevice(Context context, String deviceSn, String moduleSn) {
        loadingDialogState.showLoadingDialog();
        List<String> deviceSnList = new ArrayList<>();
        deviceSnList.add(deviceSn);
        // Sends the unbind for a single SN; the first callback runs on success and the second on
        // failure, and each closes the dialog.
        LoraCmdManager.unbindMinv(context, moduleSn, deviceSnList, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_success);
            // Updating the model locally moves the device to the unbound list without running a
            // new search.
            dataModel.setDeviceUnbind(deviceSn);
            refreshData();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * 获取需要绑定的设备命令
     */
    public List<SendDataBean> getBindDeviceCmdList() {
        if (dataModel.selectDeviceList.isEmpty()) {
            return new ArrayList<>();
        }
        // Starts a new round: a bind count of 3 with 0 successes until the replies arrive.
        dataModel.bindDeviceCount = dataModel.selectDeviceList.size();
        dataModel.bindSuccessCount = 0;
        return LoraCmdManager.getBindMinvCmdList(dataModel.moduleSn, dataModel.selectDeviceList);
    }

    @Override
    protected void parseWriteReceiveData(ReceiveDataBean bean) {
        super.parseWriteReceiveData(bean);
        // Only replies to binding commands are counted; error or timeout replies are ignored.
        if (bean.getFunKey().contains("0AT+MINVBINDING=")) {//绑定
            if (!bean.isActualError() && !bean.isActualTimeout()) {
                String data = BluFiUtils.parseNormalReceiveCustomData("0+MINVBINDING=", bean.getData());
                // A parsed value of "1" counts as one successful bind; any other value counts as a
                // failure.
                if ("1".equals(data)) {
                    dataModel.bindSuccessCount++;
                }
            }
        }
    }

    @Override
    protected boolean parseWriteDataEnd(ReceiveDataBean bean) {
        // One success is enough: 3 commands with replies "1", "0", "1" give 2 successes and fire
        // the event.
        if (dataModel.bindSuccessCount > 0) {
            bindDeviceSuccessEvent.call();
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
        return true;
    }
}
