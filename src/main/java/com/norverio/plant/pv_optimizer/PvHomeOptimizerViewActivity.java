/*
 * Shows one collector's detail as a single-item list inside a pull-to-refresh RecyclerView.
 * initData copies the plant uid and device SN from the intent into the view model and asks for the
 * detail. The result comes back through the view model's LiveData to the observer that initView
 * registers. That observer stamps the SN on the bean, preselects the first transceiver and hands
 * the adapter a one-element list. A pull-to-refresh runs the same request again. initData uses
 * mViewModel, which initView creates, so initView has to run first.
 */
package com.norverio.plant.pv_optimizer;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.MonitorTransceiverListBean;
import com.norverio.common.net.response.SolarMonitorDetailBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.plant.R;
import com.norverio.plant.adapter.PlantPvHomeOptimizerAdapter;
import com.norverio.plant.databinding.PlantActivityPvHomeOptimizerViewBinding;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PvHomeOptimizerViewActivity extends BaseActivity {

    private PlantActivityPvHomeOptimizerViewBinding mViewBinding;
    private PvHomeOptimizerViewModel mViewModel;

    private PlantPvHomeOptimizerAdapter mPvOptimizerAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityPvHomeOptimizerViewBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // An activity-scoped provider returns the same view model after a configuration change, so
        // the fetched detail and the intent fields survive rotation.
        mViewModel = new ViewModelProvider(this).get(PvHomeOptimizerViewModel.class);
        // The view model's requests drive the loading dialog through this shared state object.
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_view);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mPvOptimizerAdapter = new PlantPvHomeOptimizerAdapter();

        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(mPvOptimizerAdapter);

        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Every item, the last included, gets a 15dp gap below it and no other offset.
                outRect.set(0, 0, 0, DpUtil.dp2px(15));
            }
        });

        //下拉刷新
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // Blocks touches on the list while the header is refreshing.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.getCollectorDetail();

                // The header closes after a fixed 500 ms, whether or not the request has finished;
                // the loading dialog covers any longer wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewBinding.smartRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });

        mViewModel.collectorDetailBean.observe(this, bean -> {

            // A null value is ignored, so the list keeps whatever it showed before.
            if (bean != null) {
                // Copies the SN this screen was opened with onto the bean the adapter renders.
                bean.setDeviceSn(mViewModel.collectorSn);

                List<SolarMonitorDetailBean> arr = new ArrayList<>();

                //默认选择第一个设备
                List<MonitorTransceiverListBean> transceiverList = bean.getTransceiverList();
                if (transceiverList != null && !transceiverList.isEmpty()) {
                    // Only the first entry is flagged; an empty or null transceiver list leaves
                    // nothing selected.
                    transceiverList.get(0).setSelected(true);
                }

                arr.add(bean);
                // Each response replaces the whole list with exactly one item.
                mPvOptimizerAdapter.setList(arr);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Missing extras arrive as null and are sent to the request unchanged.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.collectorSn = getIntent().getStringExtra("device_sn");

        mViewModel.getCollectorDetail();
    }
}
