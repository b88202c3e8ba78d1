/*
 * Drives the LoRa communication screen. getInfo fetches the node list from the server, stores it
 * in the model, refreshes the rows and then fires requestServerNodeSuccess so the fragment can
 * send the read commands. Each device reply comes back through parseReadData, which stores the
 * value and, for host and port replies, matches the node again through refreshSelectNode. A save
 * goes through exCheckData and then either saveToNet in remote mode or the AT commands from
 * getWriteCmdList in local mode. After a local write finishes, parseWriteDataEnd also reports the
 * upload interval through RemoteUtils.
 */
package com.norverio.connection.loar.communication;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoraCommunicationSettingViewModel extends BaseEmsViewModel<LoraCommunicationSettingModel> {
    /**
     * Fires once per successful node-list load. The fragment uses it to start reading the device.
     */
    public SingleLiveEvent<Void> requestServerNodeSuccess = new SingleLiveEvent<>();

    @Override
    public boolean exCheckData() {
        // In local mode, a selected node whose toggle flag is not 1 blocks the save with a toast.
        // Manual entry has no selected node and skips this check.
        if (!dataModel.isRemoteControl && dataModel.selectNode != null && dataModel.selectNode.getSupportToggleFlag() != 1) {
            ToastUtils.showShort(R.string.local_not_support_change_node_tip);
            return false;
        } else {
            return super.exCheckData();
        }
    }

    @Override
    public void getInfo(Context mContext) {
        // The callback runs only when the node list loaded successfully. Failures show a toast and
        // never signal the fragment.
        getNetWorkNode(dataModel.moduleSn, dataModel.broker, () -> requestServerNodeSuccess.call());
    }

    public List<SendDataBean> getWriteCmdList() {
        List<SendDataBean> sendCmdList = new ArrayList<>();
        GetNetworkNodesResponse.NetworkNodesListBean selectNode = dataModel.selectNode;
        String ip;
        String port;
        // Manual entry sends the typed server and port. Otherwise the selected node supplies its
        // backup pair for encrypted modules or its main pair for others.
        if (LoraCommunicationSettingModel.INPUT_NODE.equals(dataModel.node.getValue())) {
            ip = dataModel.server.getValue();
            port = dataModel.port.getValue();
        } else {
            if (getDataModel().isEncryptModule) {
                ip = selectNode.getBackServer();
                port = selectNode.getBackServerPort();
            } else {
                ip = selectNode.getServer();
                port = selectNode.getServerPort();
            }
        }
        // Each SendDataBean gets the command prefix and the full command. For example, host H on a
        // plain module becomes "0AT+SHOST=H", and an encrypted module uses SBPHOST and SBPPORT
        // instead.
        if (getDataModel().isEncryptModule) {
            sendCmdList.add(SendDataBean.at("0AT+SBPHOST=", "0AT+SBPHOST=" + ip));
            sendCmdList.add(SendDataBean.at("0AT+SBPPORT=", "0AT+SBPPORT=" + port));
        } else {
            sendCmdList.add(SendDataBean.at("0AT+SHOST=", "0AT+SHOST=" + ip));
            sendCmdList.add(SendDataBean.at("0AT+SPORT=", "0AT+SPORT=" + port));
        }
        if (getDataModel().withUploadInterval()) {
            // Appended only when the interval row is shown, for example "0AT+SINTERVAL=300".
            sendCmdList.add(SendDataBean.at("0AT+SINTERVAL=", "0AT+SINTERVAL=" + dataModel.uploadInterval.getValue()));
        }
        return sendCmdList;
    }

    public void saveToNet() {
        GetNetworkNodesResponse.NetworkNodesListBean selectNode = dataModel.selectNode;
        // Only the node number is posted. The host and port are not sent in remote mode.
        EmsNetUtils.saveLoraReportNode(dataModel.moduleSn, selectNode.getNodeValue())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // An error code of "0" means success. On any other code the server's message
                    // is shown, and nothing is shown if that message is empty.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    // The loading dialog is hidden on failure as well, so it never stays on screen
                    // after an error.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    private void getNetWorkNode(String sn, String broker, Runnable runnable) {
        EmsNetUtils.getLoraReportNode(sn, broker, dataModel.isRemoteControl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    // Success needs both code "0" and a data body. The list is cleared before it
                    // is filled, so reloading does not duplicate nodes.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        dataModel.nodeInfoList.clear();
                        dataModel.nodeInfoList.addAll(response.getData().getNetworkNodesList());
                        dataModel.nodeTip = response.getData().getTip();
                        // The rows are refreshed before the callback, so the new options exist
                        // before device replies try to match them.
                        refreshData();
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendCmdList = new ArrayList<>();
        // Host and port are always queried. The backup pair is queried only for encrypted modules,
        // and the interval only when its row applies.
        sendCmdList.add(SendDataBean.at("0AT+SHOST?", "0AT+SHOST?"));
        sendCmdList.add(SendDataBean.at("0AT+SPORT?", "0AT+SPORT?"));
        if (dataModel.isEncryptModule) {
            sendCmdList.add(SendDataBean.at("0AT+SBPPORT?", "0AT+SBPPORT?"));
            sendCmdList.add(SendDataBean.at("0AT+SBPHOST?", "0AT+SBPHOST?"));
        }
        if (getDataModel().withUploadInterval()) {
            sendCmdList.add(SendDataBean.at("0AT+SINTERVAL?", "0AT+SINTERVAL?"));
        }
        for (SendDataBean bean : sendCmdList) {
            // Each query is flagged to show no error toast and to ignore errors and timeouts.
            bean.setShowErrorToast(false);
            bean.setIgnoreError(true);
            bean.setIgnoreTimeOut(true);
        }
        return sendCmdList;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        super.parseReadData(bean);
        // Replies are matched by prefix, and the value after the prefix is stored. Host and port
        // replies match the node again each time, because every partial reply can change the
        // result. The interval reply only refreshes the rows.
        if (bean.getData().startsWith("0+SHOST=")) {
            String originalValue = BluFiUtils.parseNormalReceiveCustomData("0+SHOST=", bean.getData());
            AppLog.d("IP域名:" + originalValue);
            dataModel.mainServerAddress.setValue(originalValue);
            refreshSelectNode();
        } else if (bean.getData().startsWith("0+SPORT=")) {
            String originalValue = BluFiUtils.parseNormalReceiveCustomData("0+SPORT=", bean.getData());
            AppLog.d("port端口:" + originalValue);
            dataModel.mainServerPort.setValue(originalValue);
            refreshSelectNode();
        } else if (bean.getData().startsWith("0+SBPHOST=")) {
            String originalValue = BluFiUtils.parseNormalReceiveCustomData("0+SBPHOST=", bean.getData());
            AppLog.d("backupIp域名:" + originalValue);
            dataModel.backUpServerAddress.setValue(originalValue);
            refreshSelectNode();
        } else if (bean.getData().startsWith("0+SBPPORT=")) {
            String originalValue = BluFiUtils.parseNormalReceiveCustomData("0+SBPPORT=", bean.getData());
            AppLog.d("backupPort端口:" + originalValue);
            dataModel.backUpServerPort.setValue(originalValue);
            refreshSelectNode();
        } else if (bean.getData().startsWith("0+SINTERVAL=")) {
            String originalValue = BluFiUtils.parseNormalReceiveCustomData("0+SINTERVAL=", bean.getData());
            dataModel.uploadInterval.setValue(originalValue);
            refreshData();
        }
    }

    private void refreshSelectNode() {
        // Runs after each host or port reply. If no node matches, the device's own pair prefills
        // the manual fields: the backup pair for encrypted modules, otherwise the main pair. If a
        // node matches, the manual fields are cleared. For example, an encrypted module whose
        // backup host and port match no node ends up on "999" with those values shown.
        dataModel.node.setValue(getDataModel().getSelectNodeValue());
        if (LoraCommunicationSettingModel.INPUT_NODE.equals(dataModel.node.getValue())) {
            if (dataModel.isEncryptModule) {
                dataModel.server.setValue(dataModel.backUpServerAddress.getValue());
                dataModel.port.setValue(dataModel.backUpServerPort.getValue());
            } else {
                dataModel.server.setValue(dataModel.mainServerAddress.getValue());
                dataModel.port.setValue(dataModel.mainServerPort.getValue());
            }
        } else {
            dataModel.server.setValue("");
            dataModel.port.setValue("");
        }
        refreshData();
    }

    @Override
    protected boolean parseWriteDataEnd(ReceiveDataBean bean) {
        // When the interval row applies, the chosen interval is also reported through RemoteUtils
        // before the base class handles the end of the write.
        if (getDataModel().withUploadInterval()) {
            RemoteUtils.uploadInterval(dataModel.moduleSn, dataModel.uploadInterval.getValue());
        }
        return super.parseWriteDataEnd(bean);
    }
}
