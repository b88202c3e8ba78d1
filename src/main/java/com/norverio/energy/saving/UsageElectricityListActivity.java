/*
 * Lists one device's electricity usage habits within a plant and lets the user refresh, delete or
 * add entries. initData reads the plant uid and device sn from the intent and requests the list.
 * The view model's lceState drives the full-screen status layout during the first load; after that
 * it only ends the pull-to-refresh. Each list response updates the permission flags and habit
 * count, rebuilds the adapter rows and enables or dims the add button. The class is marked for
 * event-bus binding, and its subscriber reloads the list whenever a SaveUsageElectricityEvent is
 * posted.
 */
package com.norverio.energy.saving;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.norverio.analysis.adapter.ChartListAdapter;
import com.norverio.analysis.viewmodel.TabAnalysisViewModel;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.analysis.ChartListItem;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.ElectricUsageListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityUsageElectricityListBinding;
import com.norverio.energy.event.SaveUsageElectricityEvent;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class UsageElectricityListActivity extends BaseActivity {
    private EnergyActivityUsageElectricityListBinding mViewBinding;
    private UsageElectricityListViewModel mViewModel;
    /**
     * Used only to construct the list adapter, which receives it.
     */
    private TabAnalysisViewModel mAnalysisViewModel;
    private ChartListAdapter analysisListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityUsageElectricityListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(UsageElectricityListViewModel.class);
        mAnalysisViewModel = new ViewModelProvider(this).get(TabAnalysisViewModel.class);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_electricity_habits_list);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.common_icon_query);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> showTipDialog());
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                mViewModel.getDeviceElectricUsageHabitList());
        analysisListAdapter = new ChartListAdapter(mAnalysisViewModel);
        // The remove icon has to be registered here before the child click listener gets taps on
        // it.
        analysisListAdapter.addChildClickViewIds(R.id.iv_remove);
        analysisListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.iv_remove) {
                    // Without operate permission (enableOper 0) a toast is shown and no
                    // confirmation dialog opens.
                    if (mViewModel.enableOper == 0) {
                        ToastUtils.showShort(getContext().getString(R.string.common_no_operation_permisson));
                        return;
                    }
                    new TipDialog(UsageElectricityListActivity.this).setContent(getString(R.string.common_sure_delete_electricity))
                            .setConfirmString(getString(R.string.common_confirm), dialog -> {
                                // On confirm, the row at the tapped position is read and its habit
                                // id is passed to the delete request. Returning true closes the
                                // dialog.
                                ChartListItem chartListItem = analysisListAdapter.getData().get(position);
                                ElectricUsageListBean bean = chartListItem.electricUsageListBean;
                                mViewModel.deleteDeviceElectricUsage(bean.getId());
                                return true;
                            }).setCancelString(getString(R.string.common_cancel), null).show();
                }
            }
        });
        mViewBinding.rvContent.setAdapter(analysisListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Turning off change animations lets updated rows rebind without the default cross-fade.
        DefaultItemAnimator animator = (DefaultItemAnimator) mViewBinding.rvContent.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 15dp gap below every row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(15));
            }
        });
        // The adapter shows this "no data" view whenever it is given an empty list.
        CommonLayoutNoDataBinding binding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        binding.tvContent.setText(com.norverio.analysis.R.string.common_no_data);
        analysisListAdapter.setEmptyView(binding.getRoot());
        // The retry action on the status layout reloads the list. The null return only satisfies
        // the listener's signature.
        mViewBinding.layoutStatus.setClickListener((integer, o) -> {
            mViewModel.getDeviceElectricUsageHabitList();
            return null;
        });
        // 0: loading, 1: success, other: error
        mViewModel.lceState.state.observe(this, integer -> {
            // While isFirst is true, every state switches the full-screen status layout. After
            // that, loading states are ignored and any other state ends the pull-to-refresh
            // animation.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (integer != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
        mViewModel.deviceElectricUsageListModel.observe(this, deviceElectricUsageListModel -> {
            if (deviceElectricUsageListModel != null) {
                List<ElectricUsageListBean> list = deviceElectricUsageListModel.getElectricUsageHabitListBeanList();
                // The flags are stored before the rows are built, because every row copies
                // enableOper and the device sn into its bean.
                mViewModel.enableAdd = deviceElectricUsageListModel.getEnableAdd();
                mViewModel.enableOper = deviceElectricUsageListModel.getEnableOper();
                mViewModel.habitsNum = deviceElectricUsageListModel.getHabitsNum();
                List<ChartListItem> deviceList = new ArrayList<>();
                if (list != null && !list.isEmpty()) {
                    for (ElectricUsageListBean bean : list) {
                        bean.setDeviceSn(mViewModel.deviceSn);
                        bean.setEnableOper(mViewModel.enableOper);
                        ChartListItem chartListItem = ChartListItem.typeUsageElectricity(bean);
                        deviceList.add(chartListItem);
                    }
                }
                // An empty or missing list still replaces the rows, which brings up the empty
                // view.
                analysisListAdapter.setList(deviceList);
                // At 10 or more habits the add button is dimmed to 0.3 alpha and loses its click
                // listener. Below 10 it is restored, so 9 habits still allows adding.
                if (mViewModel.habitsNum >= 10) {
                    mViewBinding.llAdd.setAlpha(0.3f);
                    mViewBinding.llAdd.setOnClickListener(null);
                } else {
                    mViewBinding.llAdd.setAlpha(1f);
                    mViewBinding.llAdd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without add permission (enableAdd 0) only a toast is shown.
                            if (mViewModel.enableAdd == 0) {
                                ToastUtils.showShort(getString(R.string.common_no_operation_permisson));
                                return;
                            }
                            // Opens the settings screen for a new habit, passing 0, an empty
                            // string and the current habit count along with the plant and device.
                            RouteUtil.forwardUsageElectricitySetting(mViewModel.plantUid, mViewModel.deviceSn, 0, "", mViewModel.habitsNum);
                        }
                    });
                }
            }
        });
    }

    private void showTipDialog() {
        new TipDialog(this).setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_priority_of_executing_tips))
                .setConfirmString(getString(R.string.common_i_known), null)
                .show();
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.getDeviceElectricUsageHabitList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveUsageElectricityEvent(SaveUsageElectricityEvent saveUsageElectricityEvent) {
        mViewModel.getDeviceElectricUsageHabitList();
    }
}
