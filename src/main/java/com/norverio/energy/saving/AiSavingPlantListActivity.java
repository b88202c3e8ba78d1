/*
 * Shows a paged, pull-to-refresh list of plants loaded through AiSavingPlantListViewModel.
 * initView connects the view model, the refresh layout, the list and the status layout, and
 * initData then requests the first load with getUserSharePlantList(false). Each plantBeans
 * emission is handed to the adapter's setList. The lceState.state codes drive the full-screen
 * status layout while the view model's isFirst flag is true, and only the refresh and load-more
 * indicators after that.
 */
package com.norverio.energy.saving;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.adapter.AiSavingPlantListAdapter;
import com.norverio.energy.databinding.EnergyActivityAiSavingPlantListBinding;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

public class AiSavingPlantListActivity extends BaseActivity {

    private EnergyActivityAiSavingPlantListBinding mViewBinding;
    private AiSavingPlantListViewModel mViewModel;
    private AiSavingPlantListAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityAiSavingPlantListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AiSavingPlantListViewModel.class);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_energy_ai_saving_guide));
        // Needs mViewModel assigned first, because it observes the view model's plantBeans.
        initListening();

        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setRefreshFooter(new BallPulseFooter(this));
        // Content is disabled during refresh and load-more, so the list cannot be used while a
        // request is in flight.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setDisableContentWhenLoading(true);
        // Pull-to-refresh passes false and load-more passes true, and the view model uses this
        // flag to tell the two requests apart.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getUserSharePlantList(false));
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mViewModel.getUserSharePlantList(true));

        mAdapter = new AiSavingPlantListAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a bottom offset is set, so each item gets a 12dp gap below it and no other
                // spacing; dp2px converts the value for the screen density.
                outRect.set(0, 0, 0, SizeUtils.dp2px(12f));
            }
        });

        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getUserSharePlantList(false);
            return null;
        });
        // On the first load, 0 shows loading, 1 shows content and any other code shows the error
        // view. After that, 4 ends both indicators with the no-more-data flag and 0 is ignored.
        // Any other code just stops the spinners, so a value of 2 after the first load never shows
        // the error view.
        mViewModel.lceState.state.observe(this, integer -> {
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (4 == integer) {
                    //显示无更多内容
                    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    if (0 != integer) {
                        //刷新回到顶部
                        if (mViewBinding.smartRefreshLayout.isRefreshing()){
                            // Scrolls to the top only when a pull-to-refresh is finishing, so a
                            // completed load-more keeps the user's position.
                            mViewBinding.rvContent.scrollToPosition(0);
                        }
                        // Both indicators are finished because a single state stream reports on
                        // both kinds of request.
                        mViewBinding.smartRefreshLayout.finishRefresh();
                        mViewBinding.smartRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getUserSharePlantList(false);
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewModel.plantBeans.observe(this, sharePlantBeans -> mAdapter.setList(sharePlantBeans));
    }
}
