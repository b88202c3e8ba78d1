/*
 * Shows a paged, searchable list of device diagnosis reports, filtered by three status tabs whose
 * counts come from a separate statistics request. Each tab change, search, pull-to-refresh and
 * status-view retry goes through loadData, which asks the view model for the statistics and for
 * page one. Load-more asks for the next page instead. Results come back through three LiveData
 * fields: the loading state, the accumulated report list and the counts. The view model's isFirst
 * flag decides whether loading state drives the full-screen status layout or only ends the refresh
 * and load-more animations.
 */
package com.norverio.plant.diagnosis;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.PlantReportType;
import com.norverio.common.route.RouteUtil;
import com.norverio.plant.R;
import com.norverio.plant.adapter.CheckReportListAdapter;
import com.norverio.plant.adapter.CheckReportTypeAdapter;
import com.norverio.plant.databinding.PlantActivityDiagnosticReportListBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断报告列表
 */
public class DiagnosticReportListActivity extends BaseActivity {

    private PlantActivityDiagnosticReportListBinding mViewBinding;
    private DiagnosticReportListViewModel mViewModel;

    /**
     * Holds the three filter tabs built in initData; its items carry the selection flag and count
     * that the click and statistics handlers change in place.
     */
    private CheckReportTypeAdapter mReportTypeAdapter;
    private CheckReportListAdapter mReportListAdapter;


    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityDiagnosticReportListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the view model to this activity, so paging state, search
        // text and status survive a configuration change.
        mViewModel = new ViewModelProvider(this).get(DiagnosticReportListViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getContext().getString(R.string.common_diagnostic_report_list));
        mViewBinding.etSearch.setHint(getString(R.string.common_add_network_card_device_sn_edit_hint) + "/" + getString(R.string.common_plant_plant_name));
        // The dialog follows ldState, which getDeviceDiagnosis drives only when it is called with
        // isShowLoading true; here that means a search or a tab change.
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Touches on the list are blocked while a refresh or load-more runs, so the list cannot be
        // scrolled or tapped while its data is being replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh reloads the counts and page one without the dialog, since the refresh
        // header already shows progress.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for pageNo + 1 with the current tab and search. pageNo only advances on
            // success, so after a failed load-more the next attempt asks for the same page.
            mViewModel.getDeviceDiagnosis(mViewModel.status, mViewModel.searchWord, true, false);
        });

        mViewBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text is kept on the view model so that later refreshes,
                    // load-mores and tab changes reuse it; an empty box searches with "".
                    mViewModel.searchWord = mViewBinding.etSearch.getText().toString().trim();
                    loadData(true);
                    // A previous query may have ended with no more data; resetting after a new
                    // search turns load-more back on.
                    mViewBinding.smartRefreshLayout.resetNoMoreData();
                    return true;
                }
                return false;
            }
        });

        mReportTypeAdapter = new CheckReportTypeAdapter();
        mViewBinding.rvReportType.setAdapter(mReportTypeAdapter);
        mViewBinding.rvReportType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mViewBinding.rvReportType.setHasFixedSize(true);
        mViewBinding.rvReportType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each tab gets a 10dp gap on its right.
                outRect.set(0, 0, SizeUtils.dp2px(10), 0);
            }
        });
        mReportTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Exactly one tab ends up selected. Its status (0 all, 1 normal, 2 abnormal in
                // initData) becomes the candidate filter.
                List<PlantReportType> list = mReportTypeAdapter.getData();
                int status = 0;
                for (int i = 0; i < list.size(); i++) {
                    PlantReportType item = list.get(i);
                    if (position == i) {
                        status = item.getStatus();
                        item.setSelected(true);
                    } else {
                        item.setSelected(false);
                    }
                }
                // Tapping the tab that is already active does nothing, so no request is sent for
                // an unchanged filter.
                if (mViewModel.status != status) {
                    mViewModel.status = status;
                    loadData(true);
                    // Scrolling to the top and resetting no-more make the new filter start from
                    // page one with load-more enabled.
                    mViewBinding.rvContent.scrollToPosition(0);
                    mViewBinding.smartRefreshLayout.resetNoMoreData();

                    // Redraws every tab because the selection flags changed on all of them.
                    mReportTypeAdapter.notifyDataSetChanged();
                }
            }
        });


        mReportListAdapter = new CheckReportListAdapter();
        mViewBinding.rvContent.setAdapter(mReportListAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 12dp gap below each report card.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12));
            }
        });

        mReportListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the detail screen for the tapped report's device serial number.
                RouteUtil.forwardDiagnosticReportDetail(mReportListAdapter.getData().get(position).getDeviceSn());
            }
        });

        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(R.string.common_no_data);
        // Shown by the adapter when a successful load returns no reports.
        mReportListAdapter.setEmptyView(noDataBinding.getRoot());

        // Retry from the error view uses the same path as pull-to-refresh.
        mViewBinding.layoutStatus.setClickListener((clickId, loadStatusView) -> {
            loadData(false);
            return null;
        });

        // 0 = loading, 1 = content, 4 = no more data
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst stays true until a page loads successfully. Until then, loading and failure
            // use the full-screen status layout, whose click retries.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                // State 4 ends both refresh and load-more with the no-more flag set. Load-more
                // stays off until resetNoMoreData, which runs on a tab change or a new search.
                if (state == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (state != 0) {
                    // After a pull-to-refresh the list jumps back to its first row; after a
                    // load-more the position is kept.
                    if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                        mViewBinding.rvContent.scrollToPosition(0);
                    }
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });

        // data is the view model's accumulated list, so after a load-more it holds every page
        // loaded so far, not just the new one.
        mViewModel.diagnosisList.observe(this, data -> {
            if (null != data) {
                mReportListAdapter.setList(data);
            }
        });
        mViewModel.diagnosisStatistics.observe(this, data -> {
            if (null != data) {
                List<PlantReportType> list = mReportTypeAdapter.getData();
                // Fills in each tab's count by matching its status: 0 takes the total, 1 the
                // normal count and 2 the error count.
                for (PlantReportType item : list) {
                    if (item.getStatus() == 0) {
                        item.setCount(data.getTotalCount());
                    } else if (item.getStatus() == 1) {
                        item.setCount(data.getNormalCount());
                    } else if (item.getStatus() == 2) {
                        item.setCount(data.getErrorCount());
                    }
                }
                mReportTypeAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * The counts are fetched on every reload, so the tab badges follow the current search text.
     */
    private void loadData(boolean showLoading) {
        mViewModel.getDiagnosisStatistics(mViewModel.searchWord);
        mViewModel.getDeviceDiagnosis(mViewModel.status, mViewModel.searchWord, false, showLoading);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra this is null. It is passed to both the list and statistics requests.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        List<PlantReportType> list = new ArrayList<>();
        // The "all" tab starts selected, which matches the view model's default status of 0.
        list.add(new PlantReportType(getContext().getString(R.string.common_all), 0, true));
        list.add(new PlantReportType(getContext().getString(R.string.common_battery_normal), 1, false));
        list.add(new PlantReportType(getContext().getString(R.string.local_diagnosis_fail), 2, false));
        mReportTypeAdapter.setList(list);
        // The first load runs without the dialog; the status layout shows the loading view
        // instead.
        loadData(false);
    }
}
