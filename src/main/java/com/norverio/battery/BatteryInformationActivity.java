/*
 * Shows a device's battery list in a pull-to-refresh RecyclerView and lets the user filter it by
 * inverter serial, online or offline status, battery group and cluster. Each filter choice is
 * written into fields on BatteryInformationViewModel and then getBatteryInfoList is called again;
 * results come back through LiveData observers that fill the adapter and drive the status layout
 * and refresh header and footer. deviceBatteryList supplies the group IDs and per-group clusters
 * that the group and cluster dialogs read, and the checkHasOfflineBattery answer resets group and
 * cluster before deciding whether the online/offline buttons appear. Login permissions feed the
 * adapter's replace flag and the offline delete button, and a ReplaceBatteryEvent reloads the
 * list.
 */
package com.norverio.battery;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.battery.adapter.BatteryInfoListAdapter;
import com.norverio.battery.databinding.BatteryActivityBatteryInformationBinding;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.ReplaceBatteryEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.BatteryClusterInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class BatteryInformationActivity extends BaseActivity {
    private BatteryInformationViewModel mViewModel;
    private BatteryActivityBatteryInformationBinding mViewBinding;

    private BatteryInfoListAdapter mAdapter;

    /**
     * Set from the "battery:replace" and "battery:delete" permissions; both stay false until the
     * login LiveData delivers a non-empty permission list, and a later empty or null list leaves
     * the earlier values unchanged.
     */
    private boolean enableReplaceBattery;
    private boolean enableReplaceDelete;

    /**
     * Group IDs in the order deviceBatteryList delivered them; showBatteryGroup lists them after a
     * leading "all" row, so an ID at index i sits at dialog row i + 1. Null until the first
     * deviceBatteryList emission.
     */
    private List<Integer> groupIdList;

    /**
     * Clusters keyed by group ID, rebuilt together with groupIdList on each deviceBatteryList
     * emission; if a group ID repeats, the later group's clusters replace the earlier ones.
     */
    private HashMap<Integer, List<BatteryClusterInfoBean.BatteryGroupBean.BatteryClustersBean>> clustersMap;

    /**
     * Clusters of the currently chosen group, taken from clustersMap when a group is picked;
     * showBatteryCluster builds its dialog from this list and returns without a dialog while it is
     * empty.
     */
    private List<BatteryClusterInfoBean.BatteryGroupBean.BatteryClustersBean> batteryClustersBeans = new ArrayList<>();

    @Override
    protected View getViewBinding() {
        // Kept in a field because initView, the listeners and the dialogs all reach views through
        // it, so this must run before initView.
        mViewBinding = BatteryActivityBatteryInformationBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_battery_info));

        // Scoped to this activity, so the filter fields and LiveData on the view model outlive
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(BatteryInformationViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Touches on the list are blocked while a refresh or load-more is running, so rows cannot
        // be tapped while their data is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh passes false as the first argument, unlike load-more which passes true,
        // and repeats the history check so the title's history link stays current.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.checkHasHistoryInverter(2);
            mViewModel.getBatteryInfoList(false, false);
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getBatteryInfoList(true, false);
        });
        // Tapping the status layout retries the same two requests as pull-to-refresh.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getBatteryInfoList(false, false);
            mViewModel.checkHasHistoryInverter(2);
            return null;
        });

        // 0: loading, 1: success, 4: no more data
        mViewModel.lceState.state.observe(this, state -> {
            // While isFirst is set, the full-screen status layout shows loading, content or error;
            // afterwards states only finish the header and footer, so a failed reload leaves the
            // old list on screen.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // State 4 finishes both header and footer with the no-more-data flag; any other
                // state except loading just ends them.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    // isRefreshing is read before finishRefresh clears it; jumping to the top only
                    // after a pull-to-refresh leaves the scroll position alone after a load-more.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        mAdapter = new BatteryInfoListAdapter();
        // Registering iv_more is what routes its taps to onItemChildClick; taps elsewhere on a row
        // go to the item click listener, which opens the battery detail by serial.
        mAdapter.addChildClickViewIds(R.id.iv_more);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BatteryInformationViewModel.BatteryModel batteryModel = mAdapter.getItem(position);
            RouteUtil.forwardBatteryDetail(batteryModel.sn);
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BatteryInformationViewModel.BatteryModel batteryModel = mAdapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.iv_more) {
                    showMoreDialog(batteryModel);
                }
            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 15 dp, converted to pixels, below every row and nothing on the other sides.
                outRect.set(0, 0, 0, DpUtil.dp2px(15.0F));
            }
        });
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        // The adapter shows this no-data layout when its list is empty.
        mAdapter.setEmptyView(noDataBinding.getRoot());
        Injection.shareData().getSelectDeviceSn().observe(this, selectDeviceSn -> {

        });
        // enableReplaceBattery reaches the adapter only inside the batteryListLiveData observer,
        // so permissions arriving after the list take effect on the next list emission.
        Injection.loginInfoData().getLoginInfoData().observe(this, loginInfoBean -> {
            if (loginInfoBean != null) {
                List<String> permissions = loginInfoBean.getPermissions();
                if (permissions != null && !permissions.isEmpty()) {
                    enableReplaceBattery = permissions.contains("battery:replace");
                    enableReplaceDelete = permissions.contains("battery:delete");
                }
            }
        });
        mViewModel.checkHasHistory.observe(this, hasHistory -> {
            // Only the value 1 shows the history link; any other value, including a later change
            // back, hides it.
            if (hasHistory == 1) {
                mViewBinding.layoutTitle.tvEnd.setText(getString(R.string.common_historical_battery));
                mViewBinding.layoutTitle.tvEnd.setVisibility(View.VISIBLE);
                mViewBinding.layoutTitle.tvEnd.setTextColor(ContextCompat.getColor(getContext(), R.color.common_0076FE));
            } else {
                mViewBinding.layoutTitle.tvEnd.setVisibility(View.GONE);
            }
        });
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        // First load; the same two calls run again on refresh and on retry from the status layout.
        mViewModel.getBatteryInfoList(false, false);
        mViewModel.checkHasHistoryInverter(2);
    }

    /**
     * Switches between the online (1) and offline (0) list: stores the status on the view model,
     * gives the chosen tab white text on the main-color background and the other grey text on
     * white, then reloads with the second argument true as every filter change does. Any other
     * type does nothing.
     */
    public void selectedType(int type) {
        switch (type) {
            case 1://onLine
                mViewModel.onlineStatus = 1;
                mViewBinding.tvDelete.setVisibility(View.GONE);
                mViewBinding.tvOnline.setTextColor(ContextCompat.getColor(BatteryInformationActivity.this, R.color.common_white));
                mViewBinding.tvOnline.setBackgroundResource(R.drawable.common_bg_btn_main_color_8);
                mViewBinding.tvOffline.setTextColor(ContextCompat.getColor(BatteryInformationActivity.this, R.color.common_616774));
                mViewBinding.tvOffline.setBackgroundResource(R.drawable.common_bg_white_8);
                // The online tab shows the group and cluster filter row; the offline tab hides it.
                mViewBinding.llBatterySn.setVisibility(View.VISIBLE);
                mViewModel.getBatteryInfoList(false, true);
                break;
            case 0://offLine
                mViewModel.onlineStatus = 0;
                List<BatteryInformationViewModel.BatteryModel> value = mViewModel.batteryListLiveData.getValue();
                // Delete shows only on the offline tab, with the "battery:delete" permission, and
                // only if the list the view model already holds is non-empty; that is the list
                // from before the offline reload started.
                if (enableReplaceDelete && value != null && !value.isEmpty()) {
                    mViewBinding.tvDelete.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.tvDelete.setVisibility(View.GONE);
                }
                mViewBinding.tvOnline.setTextColor(ContextCompat.getColor(BatteryInformationActivity.this, R.color.common_616774));
                mViewBinding.tvOnline.setBackgroundResource(R.drawable.common_bg_white_8);
                mViewBinding.tvOffline.setTextColor(ContextCompat.getColor(BatteryInformationActivity.this, R.color.common_white));
                mViewBinding.tvOffline.setBackgroundResource(R.drawable.common_bg_btn_main_color_8);
                mViewBinding.llBatterySn.setVisibility(View.GONE);
                mViewModel.getBatteryInfoList(false, true);
                break;
        }
    }

    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.tvEnd, v -> {
            RouteUtil.forwardHistoricalBattery();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvOnline, v -> {
            selectedType(1);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvOffline, v -> {
            selectedType(0);
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvDelete, v -> {
            mViewModel.cleanBattery();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clDeviceSn, v -> {
            showDeviceSnDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clBatteryGroup, v -> {
            showBatteryGroup();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.clBatteryCluster, v -> {
            // A cluster can be picked only after a group; -1 is the "all" value for both group and
            // cluster throughout this class.
            if (mViewModel.batGroupNum == -1) {
                ToastUtils.show(R.string.common_Please_select_battery_group);
                return;
            }
            showBatteryCluster();
        });
        // Runs each time the offline check answers, first resetting group and cluster to -1 and
        // clearing their labels. With offline batteries the online/offline buttons appear and
        // selectedType(1) opens the online tab, which reloads; without them the buttons and delete
        // are hidden and the list reloads with whatever onlineStatus is already set.
        mViewModel.checkHasOfflineBattery.observe(this, hasOfflineBattery -> {
            mViewModel.batGroupNum = -1;
            mViewModel.batClusterNum = -1;
            mViewBinding.tvBatteryGroup.setText("");
            mViewBinding.tvBatteryCluster.setText("");
            if (hasOfflineBattery) {
                mViewBinding.llBtn.setVisibility(View.VISIBLE);
                mViewModel.onlineStatus = 1;
                selectedType(1);
            } else {
                mViewBinding.llBtn.setVisibility(View.GONE);
                mViewBinding.tvDelete.setVisibility(View.GONE);
                mViewModel.getBatteryInfoList(false, true);
            }
        });
        mViewModel.batteryListLiveData.observe(this, batteryModels -> {
            if (null != mAdapter) {
                // The replace flag is set before setList so rows bound by this update use the
                // current permission.
                mAdapter.setEnableReplaceBattery(enableReplaceBattery);
                mAdapter.setList(batteryModels);
            }
        });
        mViewModel.deviceBatteryList.observe(this, batteryList -> {
            // Both collections are replaced on every emission; a null or empty list leaves them
            // empty and hides the filter row. selectedType also toggles llBatterySn, so its
            // visibility follows whichever of the two ran last.
            groupIdList = new ArrayList<>();
            clustersMap = new HashMap<>();
            if (batteryList != null && !batteryList.isEmpty()) {
                for (BatteryClusterInfoBean.BatteryGroupBean groupBean : batteryList) {
                    int groupId = groupBean.getGroupId();
                    groupIdList.add(groupId);
                    List<BatteryClusterInfoBean.BatteryGroupBean.BatteryClustersBean> clusters = groupBean.getBatteryClusters();
                    clustersMap.put(groupId, clusters);
                }
            }
            if (!groupIdList.isEmpty()) {
                mViewBinding.llBatterySn.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llBatterySn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds an inverter picker: an "all" row tagged 1, then device serials tagged 2. On
     * selection, tag 1 clears the device serial, group, cluster and online status and hides both
     * filter rows, while tag 2 stores the chosen serial; either way checkHasOfflineBattery is
     * requested, and its observer resets group and cluster and reloads. Nothing is shown while no
     * plant info is selected.
     */
    private void showDeviceSnDialog() {
        String stationSn = Injection.shareData().getSelectDeviceSn().getValue();
        PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
        if (plantBasicInfo != null) {
            List<BottomListDialog.ItemList> list = new ArrayList<>();
            ClickListener<BottomListDialog.ItemList> itemListClickListener = t -> {
                mViewModel.deviceSnType = (Integer) t.getTag();
                if (mViewModel.deviceSnType == 1) {
                    mViewModel.deviceSn = null;
                    mViewBinding.tvSn.setText(getString(R.string.common_all));
                    mViewModel.batGroupNum = -1;
                    mViewModel.batClusterNum = -1;
                    mViewModel.onlineStatus = null;
                    mViewBinding.tvBatteryGroup.setText("");
                    mViewBinding.tvBatteryCluster.setText("");
                    mViewBinding.llBatterySn.setVisibility(View.GONE);
                    mViewBinding.llBtn.setVisibility(View.GONE);
                } else {
                    mViewModel.deviceSn = t.getItemName();
                    mViewBinding.tvSn.setText(mViewModel.deviceSn);
                }
                mViewModel.checkHasOfflineBattery();
                return true;
            };
            list.add(new BottomListDialog.ItemList(getString(R.string.common_all), 1, itemListClickListener));
            // pos is the preselected row; "all" is row 0, and a device whose serial matches
            // deviceSn at devices index i sets pos to i + 1.
            int pos = -1;
            // For an EMS-based plant, only devices under the selected EMS serial that are flagged
            // for the plant home page are listed; otherwise the selected device serial is the
            // single device row.
            if (plantBasicInfo.isEmsSnDevice()) {
                for (int index = 0; index < plantBasicInfo.getDevices().size(); index++) {
                    if (plantBasicInfo.getDevices().get(index).getEmsSn().equals(stationSn) && plantBasicInfo.getDevices().get(index).getShowInPlantHomePage()) {
                        list.add(new BottomListDialog.ItemList(plantBasicInfo.getDevices().get(index).getDeviceSn(), 2, itemListClickListener));
                    }
                    if (plantBasicInfo.getDevices().get(index).getDeviceSn().equals(mViewModel.deviceSn)) {
                        pos = index + 1;
                    }
                }
            } else {
                list.add(new BottomListDialog.ItemList(Injection.shareData().getSelectDeviceSn().getValue(), 2, itemListClickListener));
                if (Injection.shareData().getSelectDeviceSn().getValue().equals(mViewModel.deviceSn)) {
                    pos = 1;
                }
            }
            // deviceSnType 1 means "all" is the current choice, which overrides any serial match
            // and preselects row 0.
            if (mViewModel.deviceSnType == 1) {
                pos = 0;
            }
            if (list.size() > 0) {
                BottomListDialog dialog = new BottomListDialog(this);
                dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                        .setNewData(list)
                        .setTitle(getString(R.string.common_Select_inverter))
                        .setSelectPosition(pos)
                        .show();
            }
        }
    }

    /**
     * Lists "all" (tag -1), then one "group N" row per ID in groupIdList, tagged with that ID.
     * Example: groupIdList [3, 5] with batGroupNum 5 gives rows all, group 3, group 5 and
     * preselects row 2 (index 1 + 1). Choosing a group loads its clusters and shows the cluster
     * picker only if there are any; choosing "all" hides it and resets the cluster to -1. Every
     * choice reloads the list.
     */
    private void showBatteryGroup() {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> itemListClickListener = t -> {
            mViewModel.batGroupNum = (Integer) t.getTag();
            mViewBinding.tvBatteryGroup.setText(t.getItemName());
            if (mViewModel.batGroupNum != -1) {
                batteryClustersBeans = clustersMap.get(mViewModel.batGroupNum);
                if (batteryClustersBeans != null && !batteryClustersBeans.isEmpty()) {
                    mViewBinding.clBatteryCluster.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the cluster row's space, so the surrounding
                    // layout does not shift.
                    mViewBinding.clBatteryCluster.setVisibility(View.INVISIBLE);
                }
            } else {
                mViewBinding.clBatteryCluster.setVisibility(View.INVISIBLE);
                mViewModel.batClusterNum = -1;
                mViewBinding.tvBatteryCluster.setText("");
            }
            mViewModel.getBatteryInfoList(false, true);
            return true;
        };
        list.add(new BottomListDialog.ItemList(getString(R.string.common_all), -1, itemListClickListener));
        int defaultPosition = -1;
        for (int index = 0; index < groupIdList.size(); index++) {
            Integer id = groupIdList.get(index);
            list.add(new BottomListDialog.ItemList(getString(R.string.common_battery_Group) + id, id, itemListClickListener));
            if (id.intValue() == mViewModel.batGroupNum) {
                defaultPosition = index + 1;
            }
        }
        if (mViewModel.batGroupNum == -1) {
            defaultPosition = 0;
        }
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .setTitle(getString(R.string.common_Select_battery_group))
                .setSelectPosition(defaultPosition)
                .show();
    }

    /**
     * Same pattern for the chosen group's clusters: "all" tagged -1, then each cluster labelled
     * with its serial and its batIndex in parentheses and tagged with batIndex, which becomes
     * batClusterNum. Example: clusters with batIndex 1 and 2 and batClusterNum 2 preselect row 2;
     * batClusterNum -1 preselects row 0.
     */
    private void showBatteryCluster() {
        if (batteryClustersBeans.isEmpty()) {
            return;
        }
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> itemListClickListener = t -> {
            mViewModel.batClusterNum = (Integer) t.getTag();
            mViewBinding.tvBatteryCluster.setText(t.getItemName());
            mViewModel.getBatteryInfoList(false, true);
            return true;
        };
        list.add(new BottomListDialog.ItemList(getString(R.string.common_all), -1, itemListClickListener));
        int defaultPosition = -1;
        for (int i = 0; i < batteryClustersBeans.size(); i++) {
            BatteryClusterInfoBean.BatteryGroupBean.BatteryClustersBean item = batteryClustersBeans.get(i);
            list.add(new BottomListDialog.ItemList(item.getSn() + "(" + getString(R.string.common_battery_Cluster) + item.getBatIndex() + ")", item.getBatIndex(), itemListClickListener));
            if (item.getBatIndex() == mViewModel.batClusterNum) {
                defaultPosition = i + 1;
            }
        }
        if (mViewModel.batClusterNum == -1) {
            defaultPosition = 0;
        }
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .setTitle(getString(R.string.common_Select_battery_cluster))
                .setSelectPosition(defaultPosition)
                .show();
    }

    /**
     * Offers a single action, opening the replace-device screen for this row's battery serial,
     * plus cancel.
     */
    private void showMoreDialog(BatteryInformationViewModel.BatteryModel batteryModel) {
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        list.add(new BottomListDialog.ItemList(getString(R.string.common_battery_change_device), t -> {
            RouteUtil.forwardReplaceBatteryDevice(batteryModel.sn);
            return true;
        }));
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setNewData(list)
                .show();
    }

    /**
     * Delivered on the main thread, so it can drive the view model like the UI listeners; after a
     * replacement the list reloads with both arguments false, as on pull-to-refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplaceBatteryEvent(ReplaceBatteryEvent event) {
        mViewModel.getBatteryInfoList(false, false);
    }
}
