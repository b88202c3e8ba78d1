/*
 * Shows a plant's devices as a horizontal row of device-type tabs above a paged, pull-to-refresh
 * device list, driven by InverterListViewModel. A type list request (pull-to-refresh, onResume
 * with an entry type, or any device event below) fills plantDeviceTypeList, whose observer picks
 * one selected tab and then calls getInverterList(false); that result reaches deviceListLiveData
 * and the list adapter. A device type that another screen leaves in shared data is read once and
 * then reset to 0, so the matching tab is preselected and scrolled into view. The selected plant
 * uid drives the alarm count, login info and history-device check.
 */
package com.norverio.plant.inverter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.customer.HomeCustomer;
import com.norverio.common.data.event.AddInverterEvent;
import com.norverio.common.data.event.AddPilesSuccessEvent;
import com.norverio.common.data.event.BindShellyEvent;
import com.norverio.common.data.event.BindWaterHeaterEvent;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.data.event.GotoUnBindSmartSocketEvent;
import com.norverio.common.data.event.HeatPumpBoundDeviceEvent;
import com.norverio.common.data.event.HeatPumpUnBoundEvent;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.event.PilesInfoChangeEvent;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.event.UnBindShellyEvent;
import com.norverio.common.data.event.UnBindWaterHeaterEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.databinding.CommonLayoutNoDeviceBinding;
import com.norverio.common.net.response.PlantDeviceType;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantFragmentInverterListBinding;
import com.norverio.plant.inverter.adapter.list.InverterListAdapter;
import com.norverio.plant.inverter.adapter.list.PlantDeviceTypeAdapter;
import com.norverio.plant.inverter.data.EditInverterEvent;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every subscriber below runs on the main thread, so each can touch views and adapters directly.
 */
@EventBusBinding
public class InverterListFragment extends BaseFragment {
    private PlantFragmentInverterListBinding mViewBinding;
    private InverterListViewModel mViewModel;
    private PlantDeviceTypeAdapter plantDeviceTypeAdapter;
    private InverterListAdapter inverterListAdapter;
    /**
     * Kept as a field so the type observer can scroll the tab row to a preselected entry tab.
     */
    private LinearLayoutManager layoutManager;
    /**
     * 从哪个入口进来的设备类型
     */
    private Integer enterDeviceType = 0;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentInverterListBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(this).get(InverterListViewModel.class);
        mViewModel.setViewModelType(0);
        setLoadingDialogState(mViewModel.ldState);
        mViewModel.needGetAlarmNum = true;

        // A non-zero entry type becomes the list type, so the type observer selects the tab of
        // that type; for example, entry type 10 selects the tab whose getType() is 10 instead of
        // the first tab.
        enterDeviceType = Injection.shareData().getDeviceType().getValue();
        if (enterDeviceType != null && enterDeviceType != 0) {
            mViewModel.deviceListType = enterDeviceType;

            // 入口设备类型只使用一次, 使用后重置为0
            Injection.shareData().setDeviceType(0);
        }

        mViewBinding.tvTitle.setText(R.string.common_main_device);
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, view -> PlantAddUtils.addDeviceDialog(getContext()));
        // Opens the alarm list for the currently selected plant uid.
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit2, view -> RouteUtil.forwardInstallerAlarmMessageList(
                2,
                Injection.shareData().getSelectedPlantUid().getValue(),
                null
        ));
        // This history button stays hidden unless checkHasHistory reports 1 (see its observer
        // below).
        ClickUtils.applySingleDebouncing(mViewBinding.ivEdit3, view -> ARouter.getInstance()
                .build("/plant/inverter/HistoryInverterListActivity")
                .withString("plant_uid", Injection.shareData().getSelectedPlantUid().getValue())
                .navigation());

        // Only non-end users get a back arrow that finishes the activity; for end users the icon
        // keeps its layout default and gets no click handler.
        if (!UserRepository.getInstance().isEndUser()) {
            mViewBinding.ivBack.setImageResource(R.drawable.common_icon_back_black);
            ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> requireActivity().finish());
        }

        // Creates both adapters and the tab layout manager before any observer below can use them;
        // the type observer uses plantDeviceTypeAdapter without a null check.
        initListView();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        // Content is disabled while refreshing or loading more, so taps cannot reach rows that are
        // about to be replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh does not call getInverterList itself: reloading the type list makes the
        // type observer reselect a tab and load page 1.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.checkHasHistoryInverter(1);
            mViewModel.getPlantDeviceTypeList();
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getInverterList(true));
        // Each delivered list also rebuilds the empty view for the current type and makes
        // rvContent visible again after a tab switch hid it.
        mViewModel.deviceListLiveData.observe(getViewLifecycleOwner(), inverterList -> {
            if (inverterListAdapter != null) {
                mViewBinding.rvContent.setVisibility(View.VISIBLE);
                CommonLayoutNoDeviceBinding noDeviceBinding = CommonLayoutNoDeviceBinding.inflate(getLayoutInflater());
                // 设备列表类型为10时, 显示未接入提示
                if (mViewModel.deviceListType == 10) {
                    noDeviceBinding.tvNoDataTip.setVisibility(View.VISIBLE);
                    noDeviceBinding.tvNoDataTip.setText(getString(R.string.common_not_connected_gen));
                    noDeviceBinding.layoutContent.setVisibility(View.GONE);
                } else {
                    noDeviceBinding.tvNoDataTip.setVisibility(View.GONE);
                    noDeviceBinding.layoutContent.setVisibility(View.VISIBLE);
                    ClickUtils.applySingleDebouncing(noDeviceBinding.layoutContent, view -> PlantAddUtils.addDeviceDialog(getContext()));
                }
                inverterListAdapter.setEmptyView(noDeviceBinding.getRoot());
                inverterListAdapter.setList(inverterList);
            }
        });
        // Non-empty list: keep the current type's tab if it exists, else select the first tab,
        // then load page 1. Example: types [1, 3, 10] with deviceListType 10 selects index 2, and
        // scrolls to it only if 10 came from an entry point; with deviceListType 5 nothing matches
        // and type 1 is selected.
        mViewModel.plantDeviceTypeList.observe(getViewLifecycleOwner(), mPlantDeviceTypeList -> {
            if (mPlantDeviceTypeList != null && !mPlantDeviceTypeList.isEmpty()) {
                // Caches the list in the view model so later steps can read it.
                mViewModel.mPlantDeviceTypeList = mPlantDeviceTypeList;
                if (mViewModel.deviceListType != 0) {
                    for (int i = 0; i < mPlantDeviceTypeList.size(); i++) {
                        PlantDeviceType item = mPlantDeviceTypeList.get(i);
                        if (item.getType() == mViewModel.deviceListType) {
                            // 选中与当前设备列表类型一致的类型
                            item.setSelected(true);
                            mViewModel.deviceListType = item.getType();
                            plantDeviceTypeAdapter.setList(mPlantDeviceTypeList);
                            if (enterDeviceType != null && enterDeviceType != 0) {
                                layoutManager.scrollToPosition(i);
                            }
                            mViewModel.getInverterList(false);
                            // Returning here skips the default first-tab selection below.
                            return;
                        }
                    }
                }
                // 没有匹配的类型时, 默认选择第一个
                mPlantDeviceTypeList.get(0).setSelected(true);
                mViewModel.deviceListType = mPlantDeviceTypeList.get(0).getType();
                plantDeviceTypeAdapter.setList(mPlantDeviceTypeList);
                mViewModel.getInverterList(false);

            } else {
                // No types: the list type goes back to 0, and any loading or error screen is
                // replaced by content.
                mViewModel.deviceListType = 0;
                mViewBinding.layoutStatus.showContent();
                plantDeviceTypeAdapter.getData().clear();
                plantDeviceTypeAdapter.notifyDataSetChanged();
                if (inverterListAdapter != null) {
                    // An empty list makes the adapter show the add-device empty view.
                    ArrayList list = new ArrayList<>();
                    mViewBinding.rvContent.setVisibility(View.VISIBLE);
                    CommonLayoutNoDeviceBinding noDeviceBinding = CommonLayoutNoDeviceBinding.inflate(getLayoutInflater());
                    noDeviceBinding.tvNoDataTip.setVisibility(View.GONE);
                    noDeviceBinding.layoutContent.setVisibility(View.VISIBLE);
                    ClickUtils.applySingleDebouncing(noDeviceBinding.layoutContent, view -> PlantAddUtils.addDeviceDialog(getContext()));
                    inverterListAdapter.setEmptyView(noDeviceBinding.getRoot());
                    inverterListAdapter.setList(list);
                }
            }
        });
        // Any status other than 1 hides the history button.
        mViewModel.checkHasHistory.observe(getViewLifecycleOwner(), status -> {
            if (status == 1) {
                mViewBinding.ivEdit3.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.ivEdit3.setVisibility(View.GONE);
            }
        });
        // When the alarm entry is hidden, as for the end users handled at the end of initView, the
        // badge is left untouched.
        mViewModel.untreatedAlarmNumLiveData.observe(getViewLifecycleOwner(), num -> {
            // 告警入口可见时才显示数量
            if (mViewBinding.ivEdit2.getVisibility() == View.VISIBLE) {
                if (num != null && num > 0) {
                    mViewBinding.tvNum.setVisibility(View.VISIBLE);
                    mViewBinding.tvNum.setText(String.valueOf(num));
                } else {
                    mViewBinding.tvNum.setVisibility(View.GONE);
                }
            }
        });
        // Observed with the fragment itself rather than the view lifecycle owner; an empty uid
        // triggers no requests.
        Injection.shareData().getSelectedPlantUid().observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                mViewModel.getAlarmNum();
                mViewModel.getLoginInfo();
                mViewModel.checkHasHistoryInverter(1);
            }
        });

        // Retry from the status layout reruns the same three requests as a plant change; returning
        // null satisfies the listener's return type.
        mViewBinding.layoutStatus.setClickListener((status, v) -> {
            mViewModel.getAlarmNum();
            mViewModel.getLoginInfo();
            mViewModel.checkHasHistoryInverter(1);
            return null;
        });
        // 状态: 0 加载中, 1 内容, 4 没有更多
        mViewModel.lceState.state.observe(this, state -> {
            // While isFirst is true the status layout shows full-screen loading, content or error.
            // After that, states only end the refresh and load-more indicators. For example, state
            // 4 ends both with no more data, so further load-more is stopped. State 0 is ignored,
            // and any other state ends both normally.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else {
                    if (1 == state) {
                        mViewBinding.layoutStatus.showContent();
                    } else {
                        mViewBinding.layoutStatus.showError();
                    }
                }
            } else {
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    // Checked before finishRefresh, since only a finished pull-to-refresh should
                    // jump back to the first row.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });

        // Runs after the observers are registered; once ivEdit2 is hidden, the alarm badge
        // observer stops updating tvNum.
        if (HomeCustomer.isEkd() && UserRepository.getInstance().isEndUser()) {
            mViewBinding.ivEdit.setVisibility(View.GONE);
            mViewBinding.ivEdit2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up an entry type that was set while this fragment already existed. This happens
        // only when no entry type is active, because initView leaves enterDeviceType non-zero
        // until onPause clears it.
        if (enterDeviceType != null && enterDeviceType == 0) {
            enterDeviceType = Injection.shareData().getDeviceType().getValue();
            if (enterDeviceType != null && enterDeviceType != 0) {
                mViewModel.deviceListType = enterDeviceType;

                // 入口设备类型只使用一次, 使用后重置为0
                Injection.shareData().setDeviceType(0);
                // Reloads the types so the observer selects and scrolls to the entry tab.
                mViewModel.getPlantDeviceTypeList();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing both here lets the next onResume read a fresh entry type instead of reusing a
        // stale one.
        enterDeviceType = 0;
        Injection.shareData().setDeviceType(0); // 重置入口设备类型
    }

    /**
     * Reloads the type list rather than only the device list, so a tab that appears or disappears
     * is picked up; the type observer then reloads page 1 for the selected type.
     */
    private void refreshData() {
        mViewModel.getPlantDeviceTypeList();
    }

    private void initListView() {
        // 设备类型列表
        plantDeviceTypeAdapter = new PlantDeviceTypeAdapter();
        mViewBinding.rvDeviceType.setAdapter(plantDeviceTypeAdapter);
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        mViewBinding.rvDeviceType.setLayoutManager(layoutManager);
        mViewBinding.rvDeviceType.setHasFixedSize(true);
        mViewBinding.rvDeviceType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds an 8dp gap to the right of each tab.
                outRect.set(0, 0, SizeUtils.dp2px(8), 0);
            }
        });
        // Tapping the already selected tab does nothing. Otherwise only the tapped tab is marked
        // selected and its type becomes the list type. The old devices are cleared and rvContent
        // is hidden until deviceListLiveData delivers the new type's first page, whose observer
        // shows the list again.
        plantDeviceTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PlantDeviceType> data = (List<PlantDeviceType>) adapter.getData();
            if (data.get(position).isSelected()) return;
            for (int i = 0; i < data.size(); i++) {
                if (position == i) {
                    mViewModel.deviceListType = data.get(i).getType();
                    data.get(i).setSelected(true);
                } else {
                    data.get(i).setSelected(false);
                }
            }
            // Empties the adapter's list, so the previous type's devices are not shown during the
            // request.
            inverterListAdapter.getData().clear();
            inverterListAdapter.setList(inverterListAdapter.getData());
            // 切换时, 列表先隐藏
            mViewBinding.rvContent.setVisibility(View.GONE);
            plantDeviceTypeAdapter.notifyDataSetChanged();
            mViewModel.getInverterList(false);
        });

        // 设备列表
        inverterListAdapter = new InverterListAdapter(mContext);
        mViewBinding.rvContent.setAdapter(inverterListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below each device row.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        // 列表先隐藏, 数据返回后再显示
        mViewBinding.rvContent.setVisibility(View.GONE);
    }

    /**
     * Each device add, delete or edit event below reloads the type list through refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddInverterEvent(AddInverterEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteInverterEvent(DeleteInverterEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeInverterEvent(ChangeInverterEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditInverterEvent(EditInverterEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPilesInfoChangeEvent(PilesInfoChangeEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPilesSuccessEvent(AddPilesSuccessEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMobileStorageChangeEvent(MobileStorageChangeEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeatPumpBoundDeviceEvent(HeatPumpBoundDeviceEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeatPumpUnBoundEvent(HeatPumpUnBoundEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditEmsEvent(EditEmsEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDeviceEvent(RefreshDeviceEvent event) {
        // Also rechecks whether history devices exist, which decides whether ivEdit3 is visible.
        mViewModel.checkHasHistoryInverter(1);
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWaterHeaterEvent(BindWaterHeaterEvent event){
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindWaterHeaterEvent(UnBindWaterHeaterEvent event){
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindShellyEvent(BindShellyEvent event){
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindShellyEvent(UnBindShellyEvent event){
        refreshData();
    }

    /**
     * Switches to the tab of type 12 with the same steps as a tab tap. Nothing happens if there
     * are no types, no type 12 tab, or that tab is already selected. If several tabs are type 12,
     * the loop keeps the last one. Example: types [1, 12, 3] with type 1 selected: index becomes
     * 1, that tab is selected, and its list is cleared and reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGotoUnBindSmartSocketEvent(GotoUnBindSmartSocketEvent event){
        List<PlantDeviceType> data = mViewModel.plantDeviceTypeList.getValue();
        if(data==null||data.isEmpty()) return;
        boolean find=false;
        int index=0;
        for (int i = 0; i < data.size(); i++) {
            if(data.get(i).getType()==12){
                find=true;
                index=i;
            }
        }
        if(!find) return;
        if(data.get(index).isSelected()) return;

        for (int i = 0; i < data.size(); i++) {
            if (index == i) {
                mViewModel.deviceListType = data.get(i).getType();
                data.get(i).setSelected(true);
            } else {
                data.get(i).setSelected(false);
            }
        }
        inverterListAdapter.getData().clear();
        inverterListAdapter.setList(inverterListAdapter.getData());
        // 切换时, 列表先隐藏
        mViewBinding.rvContent.setVisibility(View.GONE);
        plantDeviceTypeAdapter.notifyDataSetChanged();
        mViewModel.getInverterList(false);
    }
}
