/*
 * Fetches every cluster of the plant's inverter and flattens the requested cluster into a node
 * list. The list has one cluster header node followed by one node per battery, numbered from 1.
 * plantUid, inverterSn and clusterSn are public fields that the activity must fill before getData
 * runs. Matching finds response entries whose device serial equals inverterSn, collects the
 * history clusters attached to their clusters, and takes the first one that replaces clusterSn or
 * has it as its own serial. Each success publishes a new list, so a refresh replaces rather than
 * appends, and a response with no match publishes an empty list.
 */
package com.norverio.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.battery.adapter.BatteryNode;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetBatteryClusterListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HistoryBatteryViewModel extends BaseViewModel {

    public String plantUid;
    public String inverterSn;
    public String clusterSn;

    private final MutableLiveData<List<BatteryNode>> _batteryNodeList = new MutableLiveData<>();
    public LiveData<List<BatteryNode>> batteryNodeListLiveData = _batteryNodeList;

    /**
     * True until the first successful response; the activity uses it to pick its status-layout or
     * refresh-layout handling.
     */
    public boolean isFirst = true;


    public void getData() {

        // The whole cluster list for the plant and inverter comes in one unpaged request.
        NetManager.getInstance().getBatteryClusterList(plantUid, inverterSn)
                .startSub(new XYObserver<List<GetBatteryClusterListBean>>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(List<GetBatteryClusterListBean> result) {
                        // Content is posted before the list is built; the node list itself is
                        // published at the end of this method.
                        lceState.showContent();
                        isFirst = false;
                        // A fresh list on every success means the published value is never changed
                        // after an observer has received it.
                        List<BatteryNode> batteryNodeList = new ArrayList<>();

                        for (GetBatteryClusterListBean bean : result) {
                            // The outer loop does not stop at the first match, so several entries
                            // with the same device serial could each add a cluster.
                            if (bean.getDeviceSn().equals(inverterSn)) {
                                List<GetBatteryClusterListBean.BatteryClustersBean> batteryClusterList = bean.getBatteryClusters();

                                //寻找历史簇列表
                                List<GetBatteryClusterListBean.BatteryClustersBean> historyClusterList = new ArrayList<>();
                                // Only the attached history clusters are searched; a top-level
                                // cluster is never matched by itself.
                                for (GetBatteryClusterListBean.BatteryClustersBean clustersBean : batteryClusterList) {
                                    if (clustersBean.getHistoryCluster() != null) {
                                        historyClusterList.add(clustersBean.getHistoryCluster());
                                    }
                                }
                                //找到自身数据
                                for (GetBatteryClusterListBean.BatteryClustersBean batteryClustersBean : historyClusterList) {
                                    // Example with clusterSn "A": a history cluster with isHistory
                                    // 1 and replacedSn "A" matches, and so does one whose own sn
                                    // is "A". Because && short-circuits, replacedSn is read only
                                    // when isHistory is 1.
                                    if ((batteryClustersBean.getIsHistory() == 1 && batteryClustersBean.getReplacedSn().equals(clusterSn)) || batteryClustersBean.getSn().equals(clusterSn)) {
                                        //添加第一个节点【电池簇节点】
                                        BatteryNode.BatteryClusterModel batteryClusterModel = new BatteryNode.BatteryClusterModel();
                                        batteryClusterModel.sn = batteryClustersBean.getSn();
                                        batteryClusterModel.isHistory = batteryClustersBean.getIsHistory() == 1;
                                        batteryClusterModel.replacedSn = batteryClustersBean.getReplacedSn();
                                        batteryClusterModel.batteryBoxModel = batteryClustersBean.getModel();
                                        batteryClusterModel.bmsHardwareVersion = batteryClustersBean.getHardwareVersion();
                                        batteryClusterModel.bmsSoftwareVersion = batteryClustersBean.getSoftwareVersion();
                                        // The battery count is stored as text for display in the
                                        // header node.
                                        batteryClusterModel.packNum = String.valueOf(batteryClustersBean.getBatteryCount());
                                        batteryNodeList.add(BatteryNode.batteryClusterHeadNode(batteryClusterModel));
                                        //循环添加电池节点
                                        for (int i = 0; i < batteryClustersBean.getBatteries().size(); i++) {
                                            GetBatteryClusterListBean.BatteryClustersBean.BatteriesBean batteriesBean = batteryClustersBean.getBatteries().get(i);
                                            BatteryNode.BatteryModel batteryModel = new BatteryNode.BatteryModel();
                                            // Positions are numbered from 1, so the first battery
                                            // in the list is shown as number 1.
                                            batteryModel.num = i + 1;
                                            batteryModel.model = batteriesBean.getModel();
                                            batteryModel.bmsSoftwareVersion = batteriesBean.getSoftwareVersion();
                                            batteryModel.sn = batteriesBean.getSn();
                                            batteryModel.status = batteriesBean.getStatus();
                                            batteryModel.installType = batteriesBean.getInstallType();
                                            batteryModel.isHistory = batteriesBean.getIsHistory() == 1;
                                            batteryModel.replacedSn = batteriesBean.getReplacedSn();

                                            batteryNodeList.add(BatteryNode.batteryInClusterNode(batteryModel));
                                        }

                                        // Stops after the first matching history cluster, so each
                                        // device entry adds at most one header with its batteries.
                                        break;
                                    }
                                }
                            }
                        }

                        //设置数据到页面
                        _batteryNodeList.setValue(batteryNodeList);
                    }
                });


    }
}
