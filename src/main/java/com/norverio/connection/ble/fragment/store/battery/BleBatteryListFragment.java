/*
 * Shows the batteries or battery clusters of a storage device as a tappable list, and fetches the
 * data that list needs over the send/receive channel. readData sends the command batch chosen by
 * the view model, and each reply comes back through receive(), which hands it by function key to a
 * parser in BleBatteryListFragmentViewModel. Some replies trigger a follow-up batch through
 * exReadData. Each parse republishes the shared BatteryListModel, and the LiveData observer
 * rebuilds the adapter list from it. funType, batteryGroupNum and clusterNum come from the
 * activity-scoped BleBatterySingleVoltViewModel that the parent fragment fills before this
 * fragment is shown.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.ble.adapter.item.BmsGroupInfoItem;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel.GroupCountInfo;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryModel;
import com.norverio.connection.common.base.BaseViewBindingFragment;
import com.norverio.connection.databinding.FragmentListBinding;
import com.norverio.connection.send.ReceiveBinding;
import com.norverio.connection.send.SendHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@ReceiveBinding
public class BleBatteryListFragment
        extends BaseViewBindingFragment<FragmentListBinding>
        implements IReceiveCallback {

    /**
     * Each row is one BatteryModel, labelled as either a cluster or a battery with its number.
     */
    private BaseQuickAdapter<BatteryModel, BaseViewHolder> mAdapter;
    private BleBatteryListFragmentViewModel mViewModel;
    private BleBatterySingleVoltViewModel singleVoltViewModel;
    private SendHelper sendHelper;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Activity scope gives the same instance the parent BleBatterySingleVoltFragment fills
        // from its arguments, while the fragment-scoped view model on the next line holds only
        // this list's parse state.
        singleVoltViewModel = new ViewModelProvider(requireActivity()).get(BleBatterySingleVoltViewModel.class);
        mViewModel = new ViewModelProvider(this).get(BleBatteryListFragmentViewModel.class);
        // Replies to reads sent through this helper arrive in receive() below.
        sendHelper = new SendHelper(this);

        mAdapter = new BaseQuickAdapter<BatteryModel, BaseViewHolder>(R.layout.local_layout_item_action) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BatteryModel item) {
                // Label example: a cluster model with num 2 and sn "X1" becomes the cluster text,
                // then "2", then "(" sn text ":X1)"; without an sn the bracket part is omitted.
                StringBuilder builder = new StringBuilder();
                if (item.isCluster) {
                    builder.append(getString(R.string.local_cluster)).append(item.num);
                } else {
                    builder.append(getString(R.string.local_battery)).append(item.num);
                }
                if (!TextUtils.isEmpty(item.sn)) {
                    builder.append(String.format("(%s:%s)", getString(R.string.local_sn), item.sn));
                }
                holder.setText(R.id.tv_content, builder.toString());
            }
        };
        // Tapping a row passes that row's model to the activity-scoped view model, which the
        // parent fragment uses to open the detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                singleVoltViewModel.goBatteryModelDetail(mAdapter.getItem(position)));

        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a 5dp bottom gap is added below every row; the other sides stay at zero.
                outRect.set(0, 0, 0, SizeUtils.dp2px(5f));
            }
        });

        // In direct-to-cluster mode no empty view is set, so the list stays blank instead of
        // showing the no-data layout before the jump happens.
        if (!singleVoltViewModel.isGoSpecificCluster()) {
            mAdapter.setEmptyView(R.layout.layout_no_data);
        }

        // Rebuilds the list from one of three sources, in this priority: multi-group cluster data,
        // the online-battery bit list, then the plain battery count. If none applies, the current
        // list is left unchanged.
        mViewModel.batteryListModelLiveData.observe(getViewLifecycleOwner(), batteryListModel -> {
            if (batteryListModel == null) {
                return;
            }
            //多电池组
            if (mViewModel.withMultiBatteryGroup || "FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT".equals(singleVoltViewModel.funType)) {
                List<BatteryModel> list = new ArrayList<>();
                List<GroupCountInfo> groupList = batteryListModel.multiGroupHelper.batteryCountModel.getGroupList();
                List<BmsGroupInfoItem> groupClusterInfo = batteryListModel.multiGroupHelper.bmsGroupInfoItemList;

                for (GroupCountInfo groupCountInfo : groupList) {
                    // Only the group whose number equals the selected batteryGroupNum is expanded,
                    // and the break below stops the search after it. If no group matches, an empty
                    // list is set.
                    if (singleVoltViewModel.batteryGroupNum == groupCountInfo.num) {
                        for (int j = 0; j < groupCountInfo.groupCusterTotal; j++) {
                            // Cluster numbers are 1-based: j = 0 becomes cluster 1, and the offset
                            // lookups are asked for j + 1 as well.
                            BatteryModel batteryModel = new BatteryModel(j + 1, true);

                            batteryModel.groupPackCount = groupCountInfo.groupPackTotal;
                            batteryModel.groupUnitCount = groupCountInfo.groupUnitTotal;
                            batteryModel.unitOffset = batteryListModel.multiGroupHelper.batteryCountModel.getUnitOffset(singleVoltViewModel.batteryGroupNum, j + 1);
                            batteryModel.temperatureCount = groupCountInfo.groupTempTotal;
                            batteryModel.temperatureOffset = batteryListModel.multiGroupHelper.batteryCountModel.getTemperatureOffset(singleVoltViewModel.batteryGroupNum, j + 1);

                            // The serial number comes from the cluster-info entry whose num string
                            // equals this group's number, taking the j-th box's sn1. If the box
                            // list is null or too short, sn stays unset and the label shows no
                            // serial.
                            for (BmsGroupInfoItem groupInfoItem : groupClusterInfo) {
                                if (String.valueOf(groupCountInfo.num).equals(groupInfoItem.num)) {
                                    if (groupInfoItem.bmsBoxInfoItemList != null && j < groupInfoItem.bmsBoxInfoItemList.size()) {
                                        batteryModel.sn = groupInfoItem.bmsBoxInfoItemList.get(j).sn1;
                                        break;
                                    }
                                }
                            }
                            list.add(batteryModel);
                        }
                        break;
                    }
                }
                mAdapter.setList(list);

            } else if (!batteryListModel.batOnlineList.isEmpty()) {
                //有在线电池
                List<BatteryModel> list = new ArrayList<>();
                // Online entries are 0-based bit positions, so bit 0 shows as battery 1.
                // isHighVoltage goes into the constructor's second argument, the slot the
                // multi-group path fills with true.
                for (Integer num : batteryListModel.batOnlineList) {
                    list.add(new BatteryModel(num + 1, batteryListModel.isHighVoltage));
                }
                mAdapter.setList(list);

            } else if (batteryListModel.batNum > 0) {
                //无在线电池，按电池数量判断
                List<BatteryModel> list = new ArrayList<>();
                // Used only when the online list is empty; for example, batNum 3 gives batteries
                // 1, 2 and 3.
                for (int i = 0; i < batteryListModel.batNum; i++) {
                    list.add(new BatteryModel(i + 1, batteryListModel.isHighVoltage));
                }
                mAdapter.setList(list);
            }
        });

        mViewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The pull-to-refresh spinner is dismissed at once, because readData shows its own
            // progress indicator.
            mViewBinding.swipeRefreshLayout.setRefreshing(false);
            readData();
        });

        // Sent after the observer is registered, so every parsed reply reaches the list.
        readData();
    }

    private void readData() {
        // An empty command list means nothing is sent and no progress indicator is shown.
        List<SendDataBean> readCmdList = mViewModel.getReadCmdList(singleVoltViewModel.funType, singleVoltViewModel.batteryGroupNum);
        if (!readCmdList.isEmpty()) {
            showProgress();
            sendHelper.readData(readCmdList);
        }
    }

    @Override
    public void receive(ReceiveDataBean data) {
        try {
            // Both error and timeout replies end the progress indicator and stop handling; only a
            // timeout also shows a toast.
            if (data.isErrorCode()) {
                hideProgress();
                return;
            } else if (data.isTimeOut()) {
                ToastUtils.showShort(R.string.local_timeout);
                hideProgress();
                return;
            }
            if (data.isRead()) {
                // A null result from receiveRead ends the progress indicator without parsing
                // anything.
                sendHelper.receiveRead(data, result -> {
                    if (result == null) {
                        hideProgress();
                        return;
                    }
                    if ("STORE_BATTERY_NUM".equals(data.getFunKey())) {//电池数量
                        mViewModel.parseBatteryNum(data.getData());

                    } else if ("STORE_GET_BatteryBrand_KEY".equals(data.getFunKey())) {//电池协议
                        mViewModel.parseBatteryProtocol(data.getData());

                    } else if ("STORE_DEVICEINF02_BASE".equals(data.getFunKey())) {
                        // Basic info 2 has to be parsed before the online-battery commands are
                        // built, because getBatteryOnlineCmd reads the DV version stored here.
                        mViewModel.parseBasicInfo2(data.getData());

                        List<SendDataBean> batteryOnlineCmd = mViewModel.getBatteryOnlineCmd();
                        sendHelper.exReadData(batteryOnlineCmd);

                    } else if ("STORE_GET_BAT_ONLINE_KEY".equals(data.getFunKey())) {
                        mViewModel.parseBatteryOnline(data.getData());

                    } else if (mViewModel.getMultiGroupHelper().getGroupCountKey().equals(data.getFunKey())) {
                        // The group count is parsed into the helper's batteryCountModel, which
                        // both the direct jump below and the observer's multi-group branch read.
                        mViewModel.getMultiGroupHelper().parseGroupCount(data.getData());
                        //判断是否需要直接跳转指定簇
                        if (singleVoltViewModel.isGoSpecificCluster()) {
                            BatteryCountModel batteryCountModel = mViewModel.getMultiGroupHelper().batteryCountModel;
                            for (GroupCountInfo groupCountInfo : batteryCountModel.getGroupList()) {
                                if (singleVoltViewModel.batteryGroupNum == groupCountInfo.num) {
                                    for (int i = 0; i < groupCountInfo.groupCusterTotal; i++) {
                                        int clusterNum = i + 1;
                                        if (singleVoltViewModel.clusterNum == clusterNum) {
                                            BatteryModel model = new BatteryModel(clusterNum, true);
                                            model.groupPackCount = groupCountInfo.groupPackTotal;
                                            model.groupUnitCount = groupCountInfo.groupUnitTotal;
                                            model.unitOffset = batteryCountModel.getUnitOffset(singleVoltViewModel.batteryGroupNum, clusterNum);
                                            model.temperatureCount = groupCountInfo.groupTempTotal;
                                            model.temperatureOffset = batteryCountModel.getTemperatureOffset(singleVoltViewModel.batteryGroupNum, clusterNum);
                                            singleVoltViewModel.goBatteryModelDetail(model);
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                        // Publishes the parsed counts so the observer lists the clusters before
                        // their serial numbers are known.
                        mViewModel.refreshData();

                        // The reply to this batch comes back under the group-cluster key handled
                        // in the next branch.
                        List<SendDataBean> groupBmsCmdList = mViewModel.getMultiGroupHelper().getGroupBmsCmdList();

                        sendHelper.exReadData(groupBmsCmdList);

                    } else if (mViewModel.getMultiGroupHelper().getGroupClusterKey().equals(data.getFunKey())) {
                        mViewModel.getMultiGroupHelper().parseGroupClusterInfo(data.getData());

                        // Publishing again lets the observer fill in the serial numbers from the
                        // newly parsed cluster info.
                        mViewModel.refreshData();

                        List<SendDataBean> groupBmsCmdList = mViewModel.getMultiGroupHelper().getGroupBmsCmdList();
                        if (groupBmsCmdList != null) {
                            sendHelper.exReadData(groupBmsCmdList);
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Any failure while handling a reply ends the progress indicator and is only logged,
            // so the list keeps its previous contents.
            hideProgress();
            AppLog.d(e.toString());
        }
    }

}
