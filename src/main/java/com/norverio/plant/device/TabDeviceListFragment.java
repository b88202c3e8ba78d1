/*
 * A device tab that shows the device list from InverterListViewModel in a pull-to-refresh list,
 * with a title, a message icon and an add-device entry. initView creates both view models and sets
 * up the header actions according to user type. It then builds the list, wires refresh and
 * load-more to the view model, and observes the view model's list data and load state to update
 * the adapter and stop the refresh animations. Many device-change events, received on the main
 * thread, all funnel into refreshData, which calls getInverterList(false); load-more alone passes
 * true. Message statistics come from DeviceListViewModel and drive a red dot on the message icon.
 */
package com.norverio.plant.device;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddHomeEvent;
import com.norverio.common.data.event.AddInverterEvent;
import com.norverio.common.data.event.AddPilesSuccessEvent;
import com.norverio.common.data.event.ChangeInverterEvent;
import com.norverio.common.data.event.DeleteInverterEvent;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.data.event.HeatPumpBoundDeviceEvent;
import com.norverio.common.data.event.HeatPumpUnBoundEvent;
import com.norverio.common.data.event.MessageReadEvent;
import com.norverio.common.data.event.MobileStorageChangeEvent;
import com.norverio.common.data.event.PilesInfoChangeEvent;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.data.event.ShowPlantListDialogEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.databinding.CommonLayoutNoDeviceBinding;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.PlantAddUtils;
import com.norverio.common.utils.SelectBottomPlantListHelper;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantFragmentTabDeviceListBinding;
import com.norverio.plant.inverter.InverterListViewModel;
import com.norverio.plant.inverter.adapter.list.InverterListAdapter;
import com.norverio.plant.inverter.data.EditInverterEvent;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class TabDeviceListFragment extends BaseFragment {
    private PlantFragmentTabDeviceListBinding mViewBinding;
    private DeviceListViewModel mViewModel;
    /**
     * Created with the fragment. initView starts its observation on the view lifecycle, and the
     * plant-list event opens its dialog.
     */
    private final SelectBottomPlantListHelper selectBottomPlantListHelper = new SelectBottomPlantListHelper();
    private InverterListAdapter inverterListAdapter;
    /**
     * The source of both the list data and the load state that drives the refresh layout.
     */
    private InverterListViewModel inverterListViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = PlantFragmentTabDeviceListBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        mViewModel = new ViewModelProvider(this).get(DeviceListViewModel.class);

        inverterListViewModel = new ViewModelProvider(this).get(InverterListViewModel.class);
        inverterListViewModel.setViewModelType(1);

        // End users get a tappable title and a more icon that both post ShowPlantListDialogEvent,
        // which this same fragment receives to open the plant list dialog; they also get a visible
        // message icon and no back button. Other users get a back button that finishes the host
        // activity, and neither the message icon nor the more icon.
        if (UserRepository.getInstance().isEndUser()) {
            ClickUtils.applySingleDebouncing(mViewBinding.tvTitle, view -> {
                EventBusUtil.postEvent(new ShowPlantListDialogEvent());
            });
            ClickUtils.applySingleDebouncing(mViewBinding.ivMore, view -> {
                EventBusUtil.postEvent(new ShowPlantListDialogEvent());
            });
            ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, view -> {
                PlantAddUtils.addDeviceDialog(getContext());
            });
            ClickUtils.applySingleDebouncing(mViewBinding.ivMessage, view -> {
                RouteUtil.forwardMessageList();
            });
            mViewBinding.ivMessage.setVisibility(View.VISIBLE);
            mViewBinding.ivMore.setVisibility(View.VISIBLE);
            mViewBinding.ivBack.setVisibility(View.GONE);

        } else {

            ClickUtils.applySingleDebouncing(mViewBinding.ivEdit, view -> {
                PlantAddUtils.addDeviceDialog(getContext());
            });
            ClickUtils.applySingleDebouncing(mViewBinding.ivBack, view -> {
                requireActivity().finish();
            });
            // Hiding ivMessage here also keeps the unread red dot hidden, because setMessageIcon
            // shows the dot only while ivMessage is visible.
            mViewBinding.ivMessage.setVisibility(View.GONE);
            mViewBinding.ivMore.setVisibility(View.GONE);
        }

        // Must run before the observers below, which hand data to inverterListAdapter.
        initListView();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        // While a refresh or load-more is running, the list content does not react to touches.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // 刷新监听
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshData();
        });
        // Load-more passes true to getInverterList. Pull-to-refresh and every event handler go
        // through refreshData, which passes false.
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            inverterListViewModel.getInverterList(true);
        });
        inverterListViewModel.deviceListLiveData.observe(getViewLifecycleOwner(), deviceInfoDataList -> {
            if (null != inverterListAdapter) {
                inverterListAdapter.setList(deviceInfoDataList);
            }
        });
        // State 4 ends both refresh and load-more in no-more-data mode, and state 0 is ignored.
        // Any other state ends both normally, and state 3 also posts AddHomeEvent.
        inverterListViewModel.lceState.state.observe(this, (state) -> {
            if (state == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (state != 0) {
                // Checked before finishRefresh ends the refreshing status. As a result, only a
                // finished pull-to-refresh jumps the list back to the top, and a load-more does
                // not.
                if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                    mViewBinding.rvContent.scrollToPosition(0);
                }
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
                if (3 == state) {
                    EventBusUtil.postEvent(new AddHomeEvent());
                }
            }
        });

        // The initial load. The selected-plant observer below may start another one as soon as it
        // receives a value.
        refreshData();
        mViewModel.getMsgStatistics();

        // Only a selection that is non-null and not a plant updates the title, sets the home view
        // type to 0 and reloads the list. Other values are ignored.
        Injection.shareData().getSelectPlantInfo().observe(this, info -> {
            if (null != info && !info.isPlant()) {
                mViewBinding.tvTitle.setText(info.getPlantName());
                Injection.shareData().setHomeViewType(0);
                refreshData();
            }
        });
        selectBottomPlantListHelper.observe(getViewLifecycleOwner());
        // Passes isWhite as false, the only value used anywhere, so the icon is always tinted with
        // common_message_black.
        mViewModel.hasUnreadMessage.observe(getViewLifecycleOwner(), (hasUnread) -> {
            setMessageIcon(hasUnread, false);
        });
    }

    private void refreshData() {
        inverterListViewModel.getInverterList(false);
    }

    private void initListView() {
        inverterListAdapter = new InverterListAdapter(mContext);
        mViewBinding.rvContent.setAdapter(inverterListAdapter);

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Tells RecyclerView that adapter changes do not alter the list's own size, which lets it
        // skip some layout passes.
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 15 dp gap under every row, for example 45 px at density 3.
                outRect.set(0, 0, 0, SizeUtils.dp2px(15));
            }
        });

        // Builds the view handed to the adapter as its empty view. Tapping its content area opens
        // the same add-device dialog as the edit icon.
        CommonLayoutNoDeviceBinding binding = CommonLayoutNoDeviceBinding.inflate(getLayoutInflater());
        ClickUtils.applySingleDebouncing(binding.layoutContent, view -> {
            PlantAddUtils.addDeviceDialog(getContext());
        });
        inverterListAdapter.setEmptyView(binding.getRoot());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEvent(MessageReadEvent event) {
        // Re-fetches message statistics after a message is read, so the unread indicator can
        // update through hasUnreadMessage.
        mViewModel.getMsgStatistics();
    }

    private void setMessageIcon(boolean hasUnread, boolean isWhite) {
        // The red dot appears only when the message icon itself is visible and there are unread
        // messages. For users who are not end users ivMessage is GONE, so the dot stays hidden.
        mViewBinding.ivMessageRedPoint.setVisibility(mViewBinding.ivMessage.getVisibility() == View.VISIBLE && hasUnread ? View.VISIBLE : View.GONE);
        // Tints the current drawable of ivMessage through DrawableCompat, choosing common_white or
        // common_message_black according to isWhite.
        DrawableCompat.setTint(mViewBinding.ivMessage.getDrawable(), ContextCompat.getColor(requireContext(), isWhite ? R.color.common_white : R.color.common_message_black));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowPlantListDialogEvent(ShowPlantListDialogEvent event) {
        // The end-user title and more-icon clicks in initView post this event, so those taps
        // arrive here on the main thread and open the plant list dialog.
        selectBottomPlantListHelper.showDialog(mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddInverterEvent(AddInverterEvent event) {
        // This handler and each one below respond to a device change by reloading the list through
        // refreshData. They differ only in the event type they receive.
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
        refreshData();
    }
}
