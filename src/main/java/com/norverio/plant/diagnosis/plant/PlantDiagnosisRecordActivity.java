/*
 * Shows the plant's past check records as a paged list with pull-to-refresh and load-more; tapping
 * a record opens the check screen for that record's id. The ViewModel publishes the growing list
 * through plantCheckListLiveData and load states through lceState. Until the first page loads,
 * those states drive the full-screen status layout (loading, content, or an error that can be
 * tapped to retry); after that they only finish the refresh and load-more animations.
 */
package com.norverio.plant.diagnosis.plant;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.GetPlantCheckListBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.SizeUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityPlantDiagnosisRecordBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.jetbrains.annotations.NotNull;

/**
 * 体检记录
 */
public class PlantDiagnosisRecordActivity extends BaseActivity {
    private PlantActivityPlantDiagnosisRecordBinding mViewBinding;
    private PlantDiagnosisRecordViewModel mViewModel;
    private BaseQuickAdapter<GetPlantCheckListBean, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityPlantDiagnosisRecordBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PlantDiagnosisRecordViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // Must be set before initData's first getRecord, because every page request sends
        // plantUid.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_history_record);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Each row shows the record's creation date and score.
        mAdapter = new BaseQuickAdapter<GetPlantCheckListBean, BaseViewHolder>(R.layout.layout_item_plant_diagnosis_record) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, GetPlantCheckListBean item) {
                holder.setText(R.id.tv_date, item.getCreateDate())
                        .setText(R.id.tv_score, String.valueOf(item.getScore()));
            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Sends the plant uid and the tapped record's id, so the check screen loads that
            // record's report.
            GetPlantCheckListBean bean = mAdapter.getData().get(position);
            RouteUtil.forwardPlantDiagnosis(mViewModel.plantUid, bean.getId());
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, SizeUtils.dp2px(8f));
            }
        });


        // The adapter shows this view whenever the list is empty, e.g. for a plant with no records
        // yet.
        CommonLayoutNoDataBinding noDataViewBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataViewBinding.tvContent.setText(R.string.common_no_data);
        mAdapter.setEmptyView(noDataViewBinding.getRoot());

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Blocks touches on the list while a refresh or a load-more is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pulling down reloads page 1; pulling up asks for the page after the last one that
        // loaded.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mViewModel.getRecord(false);
        });
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mViewModel.getRecord(true);
        });


        mViewModel.plantCheckListLiveData.observe(this, t -> {
            if (mAdapter != null) {
                mAdapter.setList(t);
            }
        });

        // Tapping the status layout, which shows after a failed first load, retries page 1.
        mViewBinding.layoutStatus.setClickListener((integer, closableValue) -> {
            mViewModel.getRecord(false);
            return null;
        });

        mViewModel.lceState.state.observe(this, t -> {
            // isFirst stays true until a page loads, so a failed first load keeps the full-screen
            // status. After that, state 4 ends both animations with no more data, state 0 is
            // skipped because the request is still running, and any other state just ends them.
            if (mViewModel.isFirst) {
                if (t == 0) {
                    //正在加载
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == t) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (t == 4) {
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else if (t != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                    mViewBinding.smartRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getRecord(false);
    }
}
