/*
 * Lists the selected plant's historical inverters with pull-to-refresh and paging. The activity
 * creates HistoryInverterListViewModel, shows its deviceListLiveData in an InverterListAdapter and
 * asks for the first page at the end of initView. Its lceState values drive the full-page status
 * layout until the first load succeeds (isFirst), and after that only the refresh and load-more
 * indicators. Because the class is bound to the EventBus, a RefreshDeviceEvent reloads the list
 * from page 1.
 */
package com.norverio.plant.inverter;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.RefreshDeviceEvent;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityHistoryInverterListBinding;
import com.norverio.plant.inverter.adapter.list.InverterListAdapter;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class HistoryInverterListActivity extends BaseActivity {
    private PlantActivityHistoryInverterListBinding mViewBinding;
    private HistoryInverterListViewModel mViewModel;
    private InverterListAdapter inverterListAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityHistoryInverterListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(HistoryInverterListViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_battery_history_device);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        inverterListAdapter = new InverterListAdapter(mContext);
        mViewBinding.rvContent.setAdapter(inverterListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 15dp of bottom spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(15));
            }
        });
        CommonLayoutNoDataBinding emptyView = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        emptyView.tvContent.setText(R.string.common_no_data);
        // The adapter shows this "no data" view in place of rows whenever the list it holds is
        // empty.
        inverterListAdapter.setEmptyView(emptyView.getRoot());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // The list cannot be touched while a refresh or a page load is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-down reloads page 1 (false); pull-up asks for the page after the last one loaded
        // (true).
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getHistoryInverter(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getHistoryInverter(true));
        mViewModel.deviceListLiveData.observe(this, deviceList -> {
            if (inverterListAdapter != null) {
                inverterListAdapter.setList(deviceList);
            }
        });
        // Retry on the status layout repeats the first-page load.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getHistoryInverter(false);
            return null;
        });
        // 0: loading, 1: content, 4: no more data
        mViewModel.lceState.state.observe(this, integer -> {
            // While isFirst is true the full-page layout reflects the state: 0 shows loading, 1
            // shows content, and any other value shows the error page. The view model emits
            // content before clearing isFirst, so a first success still lands in the content
            // branch.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // After the first success, 4 ends both indicators in the no-more-data state and 0
                // is ignored. Any other value ends them normally, and when a refresh was running
                // the list also scrolls back to the top.
                if (integer == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (integer != 0) {
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
        mViewModel.getHistoryInverter(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDeviceEvent(RefreshDeviceEvent event) {
        // Runs on the main thread and reloads from page 1, which replaces the whole list.
        mViewModel.getHistoryInverter(false);
    }
}
