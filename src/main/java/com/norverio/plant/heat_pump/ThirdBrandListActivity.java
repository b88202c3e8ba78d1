/*
 * Lists third-party brands for a plant and sends a tapped brand into its own setup flow. initData
 * reads the plant id and brand flag and starts the first load. The result arrives through
 * thirdBrandList and is handed to the adapter. Until the first success, lceState drives a
 * full-page status layout with retry; after that, it only ends pull-to-refresh. Bound and unbound
 * events reload the list so each brand's bound flag stays current. Finishing a water heater,
 * Shelly or PV optimizer setup closes this screen.
 */
package com.norverio.plant.heat_pump;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.event.AddPvOptimizationEvent;
import com.norverio.common.data.event.BindShellyEvent;
import com.norverio.common.data.event.BindWaterHeaterEvent;
import com.norverio.common.data.event.HeatPumpBoundEvent;
import com.norverio.common.data.event.HeatPumpUnBoundEvent;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.net.response.ThirdBrandBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.plant.R;
import com.norverio.plant.adapter.ThirdBrandListAdapter;
import com.norverio.plant.databinding.PlantActivityThirdBrandListBinding;
import com.scwang.smart.refresh.header.MaterialHeader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class ThirdBrandListActivity extends BaseActivity {

    private PlantActivityThirdBrandListBinding mViewBinding;
    private ThirdBrandListViewModel mViewModel;
    private ThirdBrandListAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityThirdBrandListBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ThirdBrandListViewModel.class);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_brand_selection));
        mAdapter = new ThirdBrandListAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets a 10dp gap below it and no other spacing.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The brand is looked up by the clicked position in the adapter's current data.
                ThirdBrandBean thirdBrandBean = mAdapter.getData().get(position);
                String brand = thirdBrandBean.getBrand();

                // Brand matching is exact and case-sensitive. A brand that matches none of these
                // strings does nothing when tapped.
                if ("myenergi".equals(brand)) {
                    RouteUtil.forwardWaterHeaterDevice(thirdBrandBean);
                    return;
                }
                if ("phnix".equals(brand)) {
                    // An already bound phnix brand goes straight to its device list; otherwise the
                    // user goes to the brand detail screen to authorize first.
                    if (thirdBrandBean.isBound()) {
                        RouteUtil.forwardBindingDevice(mViewModel.plantUid, thirdBrandBean);
                    } else {
                        RouteUtil.forwardThirdBrandDetail(mViewModel.plantUid, thirdBrandBean);
                    }
                    return;
                }
                if ("Shelly".equals(brand)) {
                    RouteUtil.forwardShellyDevice(thirdBrandBean);
                    return;
                }
                if ("Fonrich".equals(brand)) {
                    // Fonrich and Gnetek both open the PV optimizer add screen, passing 2 and 4
                    // respectively as the second argument.
                    RouteUtil.forwardPvOptimizerAdd(mViewModel.plantUid, 2);
                    return;
                }
                if ("Gnetek".equals(brand)) {
                    RouteUtil.forwardPvOptimizerAdd(mViewModel.plantUid, 4);
                }
            }
        });
        CommonLayoutNoDataBinding noDataBinding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        noDataBinding.tvContent.setText(R.string.common_no_data);
        // The adapter shows this view whenever it holds an empty list.
        mAdapter.setEmptyView(noDataBinding.getRoot());
        // 添加下拉刷新
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshlayout ->
                // 刷新数据
                mViewModel.getListThirdPartyBrand()
        );

        // The listener must return a value, so the retry callback reloads the list and returns
        // null.
        mViewBinding.layoutStatus.setClickListener((s, view) -> {
            mViewModel.getListThirdPartyBrand();
            return null;
        });

        // 0: 加载中, 1: 加载完成, 4: 没有更多数据
        mViewModel.lceState.state.observe(this, s -> {
            // While no load has succeeded yet, the page status layout shows the state: 0 shows
            // loading, 1 shows content, and any other value shows error with retry.
            if (mViewModel.isFirst) {
                if (s == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == s) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
                return;
            }
            // After the first success, the status layout is left alone. A value of 4 ends refresh
            // and load-more with the no-more-data flag. A value of 0 is ignored, so the pull
            // spinner keeps running. Any other value ends both normally.
            if (s == 4) {
                // 没有更多数据了
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else if (s != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });

        initListening();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mViewModel.thirdBrandList.observe(this, thirdBrandBeans -> {
            // The view model never posts null, so a failed reload leaves the current list on
            // screen.
            mAdapter.setList(thirdBrandBeans);
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // brandFlag defaults to 0 when the extra is missing, and it is sent with every list
        // request.
        mViewModel.brandFlag = getIntent().getIntExtra("brandFlag", 0);
        // The first load starts here, after initView has attached the state observer, so its
        // loading state reaches the status layout.
        mViewModel.getListThirdPartyBrand();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeatPumpBoundEvent(HeatPumpBoundEvent event) {
        // Reloading refreshes each brand's bound flag, which decides where a phnix tap leads.
        mViewModel.getListThirdPartyBrand();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeatPumpUnBoundEvent(HeatPumpUnBoundEvent event) {
        mViewModel.getListThirdPartyBrand();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWaterHeaterEvent(BindWaterHeaterEvent event) {
        // Completing the water heater, Shelly or PV optimizer flow closes the brand list instead
        // of reloading it.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindShellyEvent(BindShellyEvent event) {
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPvOptimizationEvent(AddPvOptimizationEvent event) {
        finish();
    }
}
