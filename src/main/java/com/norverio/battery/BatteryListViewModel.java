/*
 * Loads battery data for a plant or an inverter and turns it into a two-level node tree for the
 * battery list screen. getBatteryList picks one of two requests by isBatteryCluster. Each observer
 * moves lceState through loading, error, content and no-more. On success it groups the response
 * rows by device serial in a LinkedHashMap, builds one inverter node per serial with battery, pack
 * or cluster children, and posts the rebuilt batteryNodeList to batteryNodeListLiveData. The
 * requests read inverterSn, plantUid, queryBatByPlant and isBatteryCluster when they are made, so
 * callers must set these first.
 */
package com.norverio.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.norverio.battery.adapter.BatteryNode;
import com.norverio.battery.adapter.BatteryNode.BatteryClusterModel;
import com.norverio.battery.adapter.BatteryNode.InverterModel;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetBatteryClusterListBean;
import com.norverio.common.net.response.GetBatteryListResponse;
import com.norverio.common.net.response.GetBatteryListResponse.ListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 电池列表
 */
public class BatteryListViewModel extends BaseViewModel {

    /**
     * 逆变器 sn
     */
    public String inverterSn;
    /**
     * 是否为新电池（电池簇）列表
     */
    public boolean isBatteryCluster;

    /**
     * Starts true and is set to false by the first successful response of either request; nothing
     * here sets it back to true.
     */
    public boolean isFirst = true;
    /**
     * 等于1时按电站 plantUid 查询电池，否则按逆变器 sn 查询
     */
    public int queryBatByPlant;
    //电站uid
    public String plantUid;
    //是否允许显示单体电压
    public boolean enableShowSinglePermission = false;
    /**
     * Holds the last page that was applied. A load-more asks for pageNo + 1 and a refresh asks for
     * page 1. It only changes in onSuccess, so a failed load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * A response with fewer rows than this is taken as the last page, which ends paging.
     */
    private int pageSize = 10000;

    /**
     * Backing list of inverter nodes that both requests rebuild. The same instance is posted to
     * the LiveData every time, so observers receive one list object whose contents change.
     */
    private final List<BatteryNode> batteryNodeList = new ArrayList<>();

    /**
     * Writable holder kept private; outside code observes it through the read-only
     * batteryNodeListLiveData.
     */
    private final MutableLiveData<List<BatteryNode>> _batteryNodeList = new MutableLiveData<>();

    public LiveData<List<BatteryNode>> batteryNodeListLiveData = _batteryNodeList;


    /**
     * Sends the cluster request when isBatteryCluster is set, otherwise the paged device battery
     * request; loadMore only affects paging in the device battery request.
     */
    public void getBatteryList(boolean loadMore) {
        if (isBatteryCluster) {
            getBatteryClusterList(loadMore);
        } else {
            getDeviceBatteryList(loadMore);
        }
    }

    /**
     * 普通电池列表
     */
    private void getDeviceBatteryList(boolean loadMore) {
        //queryBatByPlant等于1时只传电站uid，否则只传逆变器sn
        NetManager.getInstance().getDeviceBatteryList(queryBatByPlant == 1 ? plantUid : "",
                        queryBatByPlant != 1 ? inverterSn : "", loadMore ? pageNo+1:1, pageSize)
                .startSub(new XYObserver<GetBatteryListResponse>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        super.onFailure(ex);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(GetBatteryListResponse response) {
                        lceState.showContent();
                        isFirst = false;
                        // The page is committed only after success: a load-more from page 1 moves
                        // pageNo to 2, and a refresh resets it to 1. A refresh drops the old
                        // nodes, while a load-more appends the new inverter nodes after the
                        // existing ones.
                        pageNo = loadMore ? pageNo+1 : 1;
                        if (!loadMore) batteryNodeList.clear();

                        //临时分组list
                        Map<String, List<BaseNode>> map = new LinkedHashMap<>();
                        List<ListBean> dataList = response.getList();
                        // A null or empty list leaves the map empty, so no nodes are added, and
                        // the check below then ends in the no-more state.
                        if (dataList != null && !dataList.isEmpty()){
                            for (ListBean item : dataList) {
                                // Rows are bucketed by device serial, and within a bucket num is
                                // the 1-based order of arrival. For example, rows A and B for
                                // inverter X and row C for inverter Y give X the numbers 1 and 2,
                                // and Y the number 1.
                                if (map.containsKey(item.getDeviceSn())){
                                    //已经存在
                                    List<BaseNode> cacheList = map.get(item.getDeviceSn());
                                    if (cacheList != null){
                                        BatteryNode.BatteryModel batteryModel = getBatteryModelData(item); //转换
                                        batteryModel.num = cacheList.size()+1;
                                        cacheList.add(BatteryNode.batteryNode(batteryModel));
                                    }
                                }else {
                                    //不存在
                                    List<BaseNode> newCacheList = new ArrayList<>();
                                    BatteryNode.BatteryModel model = getBatteryModelData(item); //转换
                                    model.num =newCacheList.size()+1;
                                    newCacheList.add(BatteryNode.batteryNode(model));
                                    map.put(item.getDeviceSn(), newCacheList);
                                }
                            }
                        }
                        // LinkedHashMap iterates in insertion order, so inverters appear in the
                        // order in which their first battery row arrived.
                        for (String key : map.keySet()) {
                            List<BaseNode> cacheList = map.get(key); //获取节点的 电池列表
                            InverterModel inverterModel = new InverterModel(); //设置当前的逆变器
                            inverterModel.sn = key;
                            batteryNodeList.add(BatteryNode.inverterNode(inverterModel, cacheList));
                        }
                        // setValue is LiveData's main-thread setter, so this relies on onSuccess
                        // being delivered on the main thread.
                        _batteryNodeList.setValue(batteryNodeList);
                        // Fewer rows than pageSize means there is no further page; a full page
                        // keeps load-more available.
                        if (dataList == null || dataList.size() < pageSize) {
                            lceState.showNoMore();
                        } else {
                            lceState.showContent();
                        }

                    }
                });
    }

    //普通电池转换
    private BatteryNode.BatteryModel getBatteryModelData(ListBean listBean){
        // Copies one response row into a display model. isHistory becomes true only when the row's
        // flag equals 1. num is left for the caller, which sets it from the row's position in its
        // inverter group.
        BatteryNode.BatteryModel batteryModel = new BatteryNode.BatteryModel();
        batteryModel.model = listBean.getBatModel();
        batteryModel.bmsSoftwareVersion = listBean.getBmsSoftwareVersion();
        batteryModel.bmsHardwareVersion = listBean.getBmsHardwareVersion();
        batteryModel.sn = listBean.getBatSn();
        batteryModel.deviceSn = listBean.getDeviceSn();
        batteryModel.groupId = listBean.getGroupId();
        batteryModel.clusterId = listBean.getClusterId();
        batteryModel.status = listBean.getRunningState();
        batteryModel.installType = listBean.getBatInstallType();
        batteryModel.isHistory = listBean.getIsHistory() == 1;
        batteryModel.enableShowSingleVoltageBtn = listBean.getEnableShowSingleVoltageBtn();
        return batteryModel;
    }

    /**
     * 新电池列表
     */
    public void getBatteryClusterList(boolean loadMore) {
        // Fetches all cluster groups for plantUid and inverterSn in one unpaged call. Each success
        // clears and rebuilds the whole tree and always ends in the no-more state.
        NetManager.getInstance().getBatteryClusterList(plantUid, inverterSn)
                .startSub(new XYObserver<List<GetBatteryClusterListBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable ex) {
                        super.onFailure(ex);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(List<GetBatteryClusterListBean> response) {
                        lceState.showContent();
                        isFirst = false;
                        batteryNodeList.clear();
                        //临时分组list
                        Map<String, List<BaseNode>> map = new LinkedHashMap<>();
                        // Each response item is one group of clusters for a device, and items with
                        // the same device serial are merged under one inverter node.
                        for (GetBatteryClusterListBean item : response) {
                            // A cluster uses the new battery node type when this item's
                            // showNewBatteryUi is 1 or the cluster reports isShowDcdcVersion;
                            // otherwise it uses the older cluster node type.
                            int showNewBatteryUi = item.getShowNewBatteryUi(); //是否显示新电池界面
                            List<BaseNode> clusterNodeList; //存放电池簇列表
                            // With showGroup set, each item becomes a pack node under its
                            // inverter. num holds the server's groupId, pos holds the 1-based
                            // position among the inverter's entries, and the clusters inside each
                            // pack are numbered from 1.
                            if (item.showGroup) { //是否展示组
                                //按组展示
                                if (map.containsKey(item.getDeviceSn())){
                                    //已经存在
                                    List<BaseNode> cacheList = map.get(item.getDeviceSn());
                                    if (cacheList != null){
                                        BatteryNode.BatteryPackModel packModel = new BatteryNode.BatteryPackModel();
                                        packModel.num = item.getGroupId();
                                        // pos counts every entry already under this inverter, so
                                        // the second item for an inverter gets pos 2 whatever its
                                        // groupId.
                                        packModel.pos = cacheList.size()+1;

                                        List<BaseNode> batteryClusterNodeList = new ArrayList<>();
                                        for (int i = 0; i < item.getBatteryClusters().size(); i++) {
                                            BatteryClusterModel clusterModel = getBatteryClusterModel(item, i); //转换
                                            clusterModel.num = i+1;
                                            // Same node-type rule as in the first-item branch
                                            // below; the two branches differ only in whether the
                                            // inverter's list already exists.
                                            if (showNewBatteryUi == 1 || clusterModel.isShowDcdcVersion) {//新电池界面
                                                batteryClusterNodeList.add(BatteryNode.batteryClusterBatteryNode(clusterModel));
                                            } else {
                                                batteryClusterNodeList.add(BatteryNode.batteryClusterNode(clusterModel));
                                            }
                                        }
                                        cacheList.add(BatteryNode.batteryPackNode(packModel, batteryClusterNodeList));
                                    }
                                }else {
                                    //不存在
                                    List<BaseNode> newCacheList = new ArrayList<>();
                                    BatteryNode.BatteryPackModel packModel = new BatteryNode.BatteryPackModel();
                                    packModel.num = item.getGroupId();
                                    packModel.pos =newCacheList.size()+1; //位置
                                    clusterNodeList = new ArrayList<>();
                                    for (int i = 0; i < item.getBatteryClusters().size(); i++) {
                                        BatteryClusterModel clusterModel = getBatteryClusterModel(item, i); //转换
                                        clusterModel.num = i+1;
                                        if (showNewBatteryUi == 1 || clusterModel.isShowDcdcVersion) {//新电池界面
                                            clusterNodeList.add(BatteryNode.batteryClusterBatteryNode(clusterModel));
                                        } else {
                                            clusterNodeList.add(BatteryNode.batteryClusterNode(clusterModel));
                                        }
                                    }
                                    newCacheList.add(BatteryNode.batteryPackNode(packModel, clusterNodeList));
                                    map.put(item.getDeviceSn(), newCacheList);
                                }
                            }else {
                                //不按组展示
                                if (map.containsKey(item.getDeviceSn())){
                                    //已经存在
                                    List<BaseNode> cacheList = map.get(item.getDeviceSn());
                                    // Without grouping, clusters go directly under the inverter
                                    // and their numbers continue across items. If the first item
                                    // gave clusters 1 and 2, the next item's three clusters get 2
                                    // + 0 + 1 = 3 through 5.
                                    if (cacheList != null){
                                        clusterNodeList = new ArrayList<>();
                                        for (int i = 0; i < item.getBatteryClusters().size(); i++) {
                                            BatteryClusterModel batteryClusterModel = getBatteryClusterModel(item, i); //转换
                                            batteryClusterModel.num = cacheList.size()+i+1;
                                            if (showNewBatteryUi == 1 || batteryClusterModel.isShowDcdcVersion) {//新电池界面
                                                clusterNodeList.add(BatteryNode.batteryClusterBatteryNode(batteryClusterModel));
                                            } else {
                                                clusterNodeList.add(BatteryNode.batteryClusterNode(batteryClusterModel));
                                            }
                                        }
                                        // Appending to the cached list updates the map entry in
                                        // place, so nothing needs to be put back into the map.
                                        cacheList.addAll(clusterNodeList);
                                    }
                                }else {
                                    //不存在
                                    clusterNodeList = new ArrayList<>();
                                    for (int i = 0; i < item.getBatteryClusters().size(); i++) {
                                        BatteryClusterModel batteryClusterModel = getBatteryClusterModel(item, i); //转换
                                        // The first item for an inverter starts cluster numbering
                                        // at 1, and later items continue from the list size as
                                        // shown above.
                                        batteryClusterModel.num = i+1;
                                        if (showNewBatteryUi == 1 || batteryClusterModel.isShowDcdcVersion) {//新电池界面
                                            clusterNodeList.add(BatteryNode.batteryClusterBatteryNode(batteryClusterModel));
                                        } else {
                                            clusterNodeList.add(BatteryNode.batteryClusterNode(batteryClusterModel));
                                        }
                                    }
                                    // The flat cluster list itself becomes the inverter's child
                                    // list, and later items for the same serial append to it.
                                    map.put(item.getDeviceSn(), clusterNodeList);
                                }
                            }
                        }
                        //转换逆变器列表node
                        for (String key : map.keySet()) {
                            // Children are pack nodes or cluster nodes, depending on the showGroup
                            // flag of the items that built this list.
                            List<BaseNode> clusterNodeList = map.get(key); //获取节点的 电池簇列表
                            InverterModel inverterModel = new InverterModel(); //设置当前的逆变器
                            inverterModel.sn = key;
                            batteryNodeList.add(BatteryNode.inverterNode(inverterModel, clusterNodeList));
                        }
                        _batteryNodeList.setValue(batteryNodeList);
                        // The whole list arrives in one response, so there is never another page
                        // to load.
                        lceState.showNoMore();
                    }
                });
    }

    //新电池转换BatteryCluster
    private BatteryClusterModel getBatteryClusterModel(GetBatteryClusterListBean item, int index){
        // Builds the model for the cluster at index in item's cluster list. The inverter serial,
        // clickable-serial flag and group id come from the item, plantUid comes from this view
        // model, and the rest comes from the cluster entry. The caller sets num.
        GetBatteryClusterListBean.BatteryClustersBean bean = item.getBatteryClusters().get(index);
        BatteryClusterModel clusterModel = new BatteryClusterModel();
        clusterModel.inverterSn = item.getDeviceSn(); //逆变器sn
        clusterModel.enableClickClusterSn = item.getEnableClickClusterSn();
        clusterModel.batteryStatus = bean.getBatteryStatus();
        clusterModel.plantUid = plantUid;
        clusterModel.batteryBoxModel = bean.getModel(); //电池簇模型
        clusterModel.sn = bean.getSn(); //电池簇sn
        clusterModel.bmsSoftwareVersion = bean.getSoftwareVersion(); //软件版本
        clusterModel.bmsHardwareVersion = bean.getHardwareVersion(); //硬件版本
        // The battery count is stored as text for display.
        clusterModel.packNum = String.valueOf(bean.getBatteryCount()); //pack数量
        clusterModel.isShowModel = bean.isShowModel();
        clusterModel.installType = bean.getInstallType();
        clusterModel.enableShowSingleVoltageBtn = bean.getEnableShowSingleVoltageBtn();
        clusterModel.groupId = item.getGroupId();
        clusterModel.batIndex = bean.getBatIndex();
        // This flag also decides, in the caller, whether the cluster uses the new battery node
        // type.
        clusterModel.isShowDcdcVersion = bean.isShowDcdcVersion();
        clusterModel.dcdcHardwareVersion = bean.getDcdcHardwareVersion();
        clusterModel.dcdcSoftwareVersion = bean.getDcdcSoftwareVersion();
        return clusterModel;
    }

}
