/*
 * Loads and saves MQTT server settings for either a cloud device or a locally connected one,
 * chosen by whether a cloud serial is set. Loading always fetches the network node list first.
 * Only if that succeeds does it read the current settings, from the cloud API or from the device
 * through EmsCmdManager, into the model. Choosing a node rewrites the four address and port values
 * from the cached list. Saving sends the four values back by the same route, and every request
 * shows the shared loading dialog and hides it on success or failure.
 */
package com.norverio.connection.sep.module.communication;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetNetworkNodesResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommunicationSettingViewModel extends BaseEmsViewModel<CommunicationSettingModel> {

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * The value "4" clears the four fields unless "4" is already selected, in which case the early
     * return keeps what was typed. Any other value is matched by node name; if several beans share
     * the name the last one wins, and if none matches the fields keep their old values.
     */
    public void setSelectNodeInfo(String node){
        if ("4".equals(node)){
            if ("4".equals(dataModel.getSelectNode())) return;
            dataModel.mainServerAddress.setValue("");
            dataModel.mainServerPort.setValue("");
            dataModel.backUpServerAddress.setValue("");
            dataModel.backUpServerPort.setValue("");
        } else {
            for (GetNetworkNodesResponse.NetworkNodesListBean bean : dataModel.nodeInfoList){
                if (node.equals(bean.getNodeName())){
                    dataModel.mainServerAddress.setValue(bean.getServer());
                    dataModel.mainServerPort.setValue(bean.getServerPort());
                    dataModel.backUpServerAddress.setValue(bean.getBackServer());
                    dataModel.backUpServerPort.setValue(bean.getBackServerPort());
                }
            }
        }
    }

    @Override
    public void getInfo(Context context) {
        // In both branches the settings read runs only after the node-list request returns
        // error_code "0" with data, so a node-list error leaves the settings unread.
        if (isFromNet()){
            getNetWorkNode(EmsDataManager.getInstance().getCloudEmsSn(), () -> {
                EmsNetUtils.getCommunicationSettings(EmsDataManager.getInstance().getCloudEmsSn())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            loadingDialogState.hideLoadingDialog();
                            // Only error_code "0" with non-null data updates the model; otherwise
                            // the server's message is shown if it has one.
                            if ("0".equals(response.getError_code()) && response.getData() != null){
                                dataModel.mainServerAddress.setValue(response.getData().getServer());
                                dataModel.mainServerPort.setValue(String.valueOf(response.getData().getServerPort()));
                                // A null backup server becomes an empty string instead of the text
                                // "null" that String.valueOf would produce.
                                dataModel.backUpServerAddress.setValue(response.getData().getBackServer() == null ? "" : String.valueOf(response.getData().getBackServer()));
                                dataModel.backUpServerPort.setValue(String.valueOf(response.getData().getBackServerPort()));
                                dataModel.node.setValue(dataModel.getSelectNode());
                                refreshData();
                            } else if (!TextUtils.isEmpty(response.getError_msg())){
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }, throwable -> {
                            loadingDialogState.hideLoadingDialog();
                            ToastUtils.showShort(R.string.local_data_error);
                        });
            });
        } else {
            getNetWorkNode(EmsDataManager.getInstance().getLocalEmsSn(), () -> {
                // The device read has no subscribe hook, so the dialog is shown here directly and
                // hidden in both callbacks.
                loadingDialogState.showLoadingDialog();
                EmsCmdManager.getParamConfig(context, data -> {
                    loadingDialogState.hideLoadingDialog();
                    // setData reads the values from the config bean cached in EmsDataManager.
                    setData();
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
            });
        }
    }

    /**
     * Replaces nodeInfoList and nodeTip from the server, refreshes, then runs the optional
     * follow-up; a null runnable simply stops after the refresh.
     */
    private void getNetWorkNode(String nodeSn, Runnable runnable){
        EmsNetUtils.getNetworkNodes(nodeSn)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Hidden before the follow-up starts, because the follow-up shows the dialog
                    // again for its own request.
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code()) && response.getData() != null){
                        dataModel.nodeInfoList.clear();
                        dataModel.nodeInfoList.addAll(response.getData().getNetworkNodesList());
                        dataModel.nodeTip = response.getData().getTip();
                        refreshData();
                        if (runnable != null) runnable.run();
                    } else if (!TextUtils.isEmpty(response.getError_msg())){
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    private void setData(){
        EmsConfigBean configBean = EmsDataManager.getInstance().getEmsConfigBean();
        // If any level of the config is missing, the fields keep their current values but the
        // screen still refreshes.
        if (configBean != null && configBean.getParam() != null && configBean.getParam().getMqtt() != null) {
            dataModel.mainServerAddress.setValue(configBean.getParam().getMqtt().getServer());
            dataModel.mainServerPort.setValue(String.valueOf(configBean.getParam().getMqtt().getServerPort()));
            dataModel.backUpServerAddress.setValue(configBean.getParam().getMqtt().getBackServer() == null ? "" : String.valueOf(configBean.getParam().getMqtt().getBackServer()));
            dataModel.backUpServerPort.setValue(String.valueOf(configBean.getParam().getMqtt().getBackServerPort()));
            dataModel.node.setValue(dataModel.getSelectNode());
        }
        refreshData();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()){
            EmsNetUtils.saveCommunicationSettings(EmsDataManager.getInstance().getCloudEmsSn(),
                    dataModel.mainServerAddress.getValue(),
                    dataModel.mainServerPort.getValue(),
                    dataModel.backUpServerAddress.getValue(),
                    dataModel.backUpServerPort.getValue()
                    ).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())){
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(response.getError_msg())){
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });

        } else {
            // Only the mqtt section of a new EmsParamBean is filled before it is wrapped in an
            // EmsConfigBean for the device.
            EmsParamBean paramBean = new EmsParamBean();
            EmsParamBean.MqttBean mqttBean = new EmsParamBean.MqttBean();
            paramBean.setMqtt(mqttBean);
            mqttBean.setServer(dataModel.mainServerAddress.getValue());
            mqttBean.setServerPort(dataModel.mainServerPort.getValue());
            mqttBean.setBackServer(dataModel.backUpServerAddress.getValue());
            mqttBean.setBackServerPort(dataModel.backUpServerPort.getValue());
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setParamConfig(context, new EmsConfigBean(paramBean), () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_success);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }
}
