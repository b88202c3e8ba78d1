/*
 * Shows a paged, pull-to-refresh list of battery nodes backed by BatteryListViewModel. Intent
 * extras are copied into the ViewModel before the adapter is built and before the first
 * getBatteryList(false) at the end of initView. Refresh asks for the first page, and load-more
 * asks for the next one. The ViewModel's lceState drives the full-screen status layout until
 * isFirst clears, and after that it drives the refresh controls.
 */
package com.norverio.battery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.battery.adapter.BatteryNodeAdapter;
import com.norverio.battery.databinding.BatteryActivityBatteryListBinding;
import com.norverio.battery.event.ChangeBatteryEvent;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives ChangeBatteryEvent on the main thread through onChangeBatteryEvent.
 */
@EventBusBinding
public class BatteryListActivity extends BaseActivity {

    private BatteryActivityBatteryListBinding mViewBinding;
    private BatteryListViewModel mViewModel;
    private BatteryNodeAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = BatteryActivityBatteryListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras fall back to null strings, false and 0.
        mViewModel = new ViewModelProvider(this).get(BatteryListViewModel.class);
        mViewModel.inverterSn = getIntent().getStringExtra("inverter_sn");
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.isBatteryCluster = getIntent().getBooleanExtra("is_battery_cluster", false);
        mViewModel.queryBatByPlant = getIntent().getIntExtra("queryBatByPlant", 0);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_info);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // The adapter is given the ViewModel itself, not only the list.
        mAdapter = new BatteryNodeAdapter(mViewModel);
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);

        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(R.string.common_no_data);
        // Shown by the adapter whenever the list it was given is empty.
        mAdapter.setEmptyView(noDataBinding.getRoot());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Blocks touches on the list while a refresh or load-more is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                mViewModel.getBatteryList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                mViewModel.getBatteryList(true));

        // The flag is updated only when the permission list is non-empty. A null user or empty
        // list leaves its previous value.
        Injection.loginInfoData().getLoginInfoData().observe(BatteryListActivity.this, loginUserInfo -> {
            if (loginUserInfo != null) {
                List<String> permissions = loginUserInfo.getPermissions();
                if (permissions != null && !permissions.isEmpty()) {
                    mViewModel.enableShowSinglePermission = permissions.contains("monitor:simpleData");
                }
            }
        });

        mViewModel.batteryNodeListLiveData.observe(BatteryListActivity.this, batteryNodeModels -> {
            if (mAdapter != null) {
                mAdapter.setList(batteryNodeModels);
            }
        });

        // Retry from the status layout reloads page 1. The null return satisfies the listener's
        // return type.
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            mViewModel.getBatteryList(false);
            return null;
        });

        // 0: loading, 1: content, 4: no more data
        mViewModel.lceState.state.observe(BatteryListActivity.this, state -> {
            // Before the first load finishes, 0 shows loading, 1 shows content, and any other
            // value, including 4, shows the error page.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // After the first load, 4 ends both refresh and load-more with the no-more flag. 0
                // is ignored, and other values end them normally.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    // Checked before finishRefresh, because isRefreshing turns false once the
                    // refresh is finished. Only a refresh jumps back to the top.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        mViewModel.getBatteryList(false);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void showDeviceSnDialog() {
        List<BottomListDialog.ItemList> itemList = new ArrayList<>();
        int pos = -1;
        // pos ends at the last index equal to the selected SN, or -1 when none matches. Picking a
        // different SN updates the shared selection, and picking the current one changes nothing.
        for (int i = 0; i < Injection.shareData().getSelectPlantDeviceSNList().size(); i++) {
            if (Injection.shareData().getSelectPlantDeviceSNList().get(i).equals(Injection.shareData().getSelectDeviceSn().getValue())) {
                pos = i;
            }
            itemList.add(new BottomListDialog.ItemList(Injection.shareData().getSelectPlantDeviceSNList().get(i), item -> {
                if (!item.getItemName().equals(Injection.shareData().getSelectDeviceSn().getValue())) {
                    Injection.shareData().setSelectDeviceSn(item.getItemName());
                }
                return true;
            }));
        }
        BottomListDialog dialog = new BottomListDialog(this);
        dialog.setCancelString(getString(R.string.common_cancel), () -> dialog.dismiss()).setNewData(itemList).setSelectPosition(pos).show();
    }

    /**
     * Only ends the refresh animation and does not reload data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBatteryEvent(ChangeBatteryEvent event) {
        mViewBinding.smartRefreshLayout.finishRefresh();
    }
}
