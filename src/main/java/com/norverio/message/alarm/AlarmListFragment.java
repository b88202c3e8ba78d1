/*
 * Shows a paged list of alarm messages inside a host screen. The activity-scoped
 * InstallerAlarmMessageListViewModel supplies the device, plant, entry type and current filter. A
 * filter change, pull-to-refresh or CloseAlarmEvent reloads the parent's counts and asks
 * userAlarmPage for fresh results; load-more asks for more. The list view model's lceState ends
 * the refresh animations, its list LiveData replaces the adapter contents, and tapping an item
 * opens the alarm detail screen.
 */
package com.norverio.message.alarm;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.CloseAlarmEvent;
import com.norverio.common.room.message.alarm.AlarmMessageBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.message.R;
import com.norverio.message.alarm.adapter.AlarmMessageAdapter;
import com.norverio.message.databinding.MessageFragmentAlarmListBinding;
import com.norverio.message.databinding.MessageLayoutNoDataBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class AlarmListFragment extends BaseFragment {


    private MessageFragmentAlarmListBinding mViewBinding;

    private AlarmListViewModel mViewModel;
    private AlarmMessageAdapter mAdapter;

    private InstallerAlarmMessageListViewModel parentViewModel;

    @Override
    protected View initViewBinding(LayoutInflater inflater) {
        mViewBinding = MessageFragmentAlarmListBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        // The parent view model comes from the activity, so it is shared with the host. Its
        // device, plant and entry fields are copied into this fragment's view model only once, so
        // a later reassignment in the parent is not picked up.
        parentViewModel = new ViewModelProvider(requireActivity()).get(InstallerAlarmMessageListViewModel.class);

        mViewModel = new ViewModelProvider(this).get(AlarmListViewModel.class);
        mViewModel.deviceSn = parentViewModel.deviceSn;
        mViewModel.plantUid = parentViewModel.plantUid;
        mViewModel.enterType = parentViewModel.enterType;

        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(requireContext()));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireContext()));
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Refresh calls userAlarmPage(filter, true, false), filter changes call (filter, false,
        // false) and load-more calls (filter, false, true). Refresh and filter changes also reload
        // the parent's counts first.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            parentViewModel.getAlarmCountInfo();
            parentViewModel.getAlarmDeviceTypeCount();
            mViewModel.userAlarmPage(parentViewModel.alarmScreenLiveData.getValue(), true, false);
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.userAlarmPage(parentViewModel.alarmScreenLiveData.getValue(), false, true));

        //一键关闭告警
        ClickUtils.applySingleDebouncing(mViewBinding.tvClose, v -> {

        });

        mAdapter = new AlarmMessageAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContent.setHasFixedSize(true);
        // Adds 10 dp of space below each row.
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //收集更多数据，传递到详情页面
            AlarmMessageBean alarmMessageBean = (AlarmMessageBean) adapter.getItem(position);
           // The detail screen receives the item's alarm ID and device type, the parent's
           // batteryType, and whether to show the ignore action.
           RouteUtil.forwardAlarmDetailActivity(alarmMessageBean.getAlarmID(),alarmMessageBean.getDeviceType(),parentViewModel.screenModel.batteryType, alarmMessageBean.isShowIgnoreWarning());
        });

        MessageLayoutNoDataBinding noDataLayoutBinding = MessageLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataLayoutBinding.ivIcon.setImageResource(R.mipmap.message_icon_no_alarm_new);
        noDataLayoutBinding.tvTip.setText(getString(R.string.common_message_no_alarm_message));
        mAdapter.setEmptyView(noDataLayoutBinding.getRoot());

        mViewModel.lceState.state.observe(this, lce -> {

            // State 4 ends both animations in no-more-data mode, which blocks load-more until
            // resetNoMoreData. State 0 leaves them running. Any other state ends them normally
            // and, during a refresh, scrolls to the top.
            if (lce == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (lce != 0) {
                if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                    mViewBinding.rvContent.scrollToPosition(0);
                }
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }

        });
        mViewModel.alarMessageListLiveData.observe(this, m -> {
            if (mAdapter == null) {
                return;
            }
            mAdapter.setList(m);
            // When mLoadMore is false the list jumps to the top; after a load-more it keeps its
            // position.
            if (!mViewModel.mLoadMore) {
                mViewBinding.rvContent.scrollToPosition(0);
            }
        });

        //筛选数据
        parentViewModel.alarmScreenLiveData.observe(this, m -> {
            // A new filter clears the no-more-data flag so load-more works again for the new
            // results.
            mViewBinding.smartRefreshLayout.resetNoMoreData();
            parentViewModel.getAlarmCountInfo();
            parentViewModel.getAlarmDeviceTypeCount();
            mViewModel.userAlarmPage(parentViewModel.alarmScreenLiveData.getValue(), false, false);
        });


    }

    /**
     * Runs on the main thread after the detail screen closes or ignores an alarm, reloading counts
     * and the list with the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseAlarmEvent(CloseAlarmEvent event) {
        refreshData();
    }



    /**
     * Does the same reload as a filter change but leaves the no-more-data flag as it is.
     */
    public void refreshData() {
        parentViewModel.getAlarmCountInfo();
        parentViewModel.getAlarmDeviceTypeCount();
        mViewModel.userAlarmPage(parentViewModel.alarmScreenLiveData.getValue(), false, false);
    }

}
