/*
 * Fetches the plant's inverter and cluster list and flattens one requested cluster into nodes for
 * the cluster screen. getData finds the entry whose device serial equals inverterSn, then the
 * cluster whose serial equals clusterSn. It emits one head node with the cluster details, followed
 * by one node per battery in server order, and updates isHistory along the way. lceState reports
 * loading, content or error, and isFirst turns false on the first success.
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

public class BatteryClusterViewModel extends BaseViewModel {
    /**
     * Written only inside getData; the activity observes the read-only batteryNodeListLiveData
     * view of it.
     */
    private final MutableLiveData<List<BatteryNode>> _batteryNodeList = new MutableLiveData<>();
    public LiveData<List<BatteryNode>> batteryNodeListLiveData = _batteryNodeList;
    public String plantUid;
    public String inverterSn;
    public String clusterSn;
    public boolean isFirst = true;
    /**
     * Holds the value from the last matching cluster and stays unchanged when a result has no
     * match.
     */
    public boolean isHistory;//是否具备历史电池


    public void getData() {
        // Only plantUid and inverterSn are sent; the cluster is picked out locally from the
        // response.
        NetManager.getInstance().getBatteryClusterList(plantUid, inverterSn).startSub(new XYObserver<List<GetBatteryClusterListBean>>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                lceState.showError();
            }

            @Override
            public void onSuccess(List<GetBatteryClusterListBean> data) {
                lceState.showContent();
                isFirst = false;

                List<BatteryNode> nodeList = new ArrayList<>(data.size());
                for (GetBatteryClusterListBean bean : data) {
                    // Entries for other inverters are skipped.
                    if (bean.getDeviceSn().equals(inverterSn)) {
                        List<GetBatteryClusterListBean.BatteryClustersBean> batteryClusters = bean.getBatteryClusters();
                        for (GetBatteryClusterListBean.BatteryClustersBean cluster : batteryClusters) {
                            // Only the first cluster with a matching serial is used; break leaves
                            // the cluster loop, but the outer loop still checks any later inverter
                            // entries.
                            if (cluster.getSn().equals(clusterSn)) {
                                //簇数据头部
                                BatteryNode.BatteryClusterModel batteryClusterModel = new BatteryNode.BatteryClusterModel();
                                // A hasHistory value of 1 means true, and any other value means
                                // false.
                                isHistory = cluster.getHasHistory() == 1;
                                batteryClusterModel.sn = cluster.getSn();
                                batteryClusterModel.isHistory = cluster.getHasHistory() == 1;
                                batteryClusterModel.replacedSn = cluster.getReplacedSn();
                                batteryClusterModel.batteryBoxModel = cluster.getModel();
                                batteryClusterModel.bmsHardwareVersion = cluster.getHardwareVersion();
                                batteryClusterModel.bmsSoftwareVersion = cluster.getSoftwareVersion();
                                // packNum comes from the reported battery count, not from the size
                                // of the batteries list below.
                                batteryClusterModel.packNum = String.valueOf(cluster.getBatteryCount());

                                BatteryNode batteryClusterHeadNode = BatteryNode.batteryClusterHeadNode(batteryClusterModel);
                                nodeList.add(batteryClusterHeadNode);

                                List<GetBatteryClusterListBean.BatteryClustersBean.BatteriesBean> batteries = cluster.getBatteries();
                                for (int i = 0; i < batteries.size(); i++) {
                                    GetBatteryClusterListBean.BatteryClustersBean.BatteriesBean batteryBean = batteries.get(i);
                                    BatteryNode.BatteryModel batteryModel = new BatteryNode.BatteryModel();
                                    // num is the 1-based position in the list; the third battery
                                    // gets num 3.
                                    batteryModel.num = i + 1;
                                    batteryModel.model = batteryBean.getModel();
                                    batteryModel.bmsSoftwareVersion = batteryBean.getSoftwareVersion();
                                    batteryModel.sn = batteryBean.getSn();
                                    batteryModel.status = batteryBean.getStatus();
                                    batteryModel.installType = batteryBean.getInstallType();
                                    batteryModel.isHistory = batteryBean.getIsHistory() == 1;
                                    BatteryNode batteryNode = BatteryNode.batteryInClusterNode(batteryModel);
                                    nodeList.add(batteryNode);
                                }
                                break;
                            }
                        }
                    }
                }
                // When nothing matches, an empty list is posted, so the adapter is cleared.
                _batteryNodeList.setValue(nodeList);
            }
        });
    }
}
