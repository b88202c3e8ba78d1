/*
 * Shows one meteorological instrument: its run status, its name and SN, and a two-column grid of
 * factor readings, loaded by the SN passed in the intent. The first load, pull-to-refresh and the
 * retry on the error layout all go through loadData to the view model. The view model reports
 * loading, content or error through lceState and the data through LiveData. The full-page status
 * layout follows those states only until the first success; after that, failed refreshes only stop
 * the refresh header and leave the old content on screen.
 */
package com.norverio.plant.pv_meteorological_instrument;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.PvMeteorologicalInstrumentDetailBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.SizeUtils;
import com.norverio.plant.R;
import com.norverio.plant.databinding.PlantActivityPvMeteorologicalInstrumentDetailBinding;
import com.norverio.plant.utils.LoadModuleUtils;
import com.scwang.smart.refresh.header.MaterialHeader;

public class PvMeteorologicalInstrumentDetailActivity extends BaseActivity {

    private PlantActivityPvMeteorologicalInstrumentDetailBinding mViewBinding;
    private PvMeteorologicalInstrumentDetailViewModel mViewModel;

    /**
     * Each cell shows one factor's name, value and unit.
     */
    private BaseQuickAdapter<PvMeteorologicalInstrumentDetailBean.FactorListBean, BaseViewHolder> mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = PlantActivityPvMeteorologicalInstrumentDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(PvMeteorologicalInstrumentDetailViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_device_details);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        mAdapter = new BaseQuickAdapter<PvMeteorologicalInstrumentDetailBean.FactorListBean, BaseViewHolder>(R.layout.plant_layout_item_meteorological_instrument_detail) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PvMeteorologicalInstrumentDetailBean.FactorListBean item) {
                holder.setText(R.id.tv_name, item.getFactorName())
                        .setText(R.id.tv_value, item.getFactorValue())
                        .setText(R.id.tv_unit, item.getFactorUnit());
            }
        };
        mViewBinding.rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 5dp on its left and right and 10dp below it, so two neighbouring
                // columns are 10dp apart and the outer edges have 5dp.
                outRect.set(SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f), SizeUtils.dp2px(10f));
            }
        });


        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        // Content cannot be touched while a refresh is running.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());

        mViewModel.pvMeteorologicalInstrumentDetailBean.observe(this, pvMeteorologicalInstrumentDetailBean -> {
            if (pvMeteorologicalInstrumentDetailBean != null) {
                // Both the icon and the text come from the same runStatus value.
                mViewBinding.ivStatus.setImageDrawable(LoadModuleUtils.getMeteorologicalInstrumentStatusIcon(this, pvMeteorologicalInstrumentDetailBean.getRunStatus()));
                mViewBinding.tvStatus.setText(LoadModuleUtils.getMeteorologicalInstrumentStatusString(this, pvMeteorologicalInstrumentDetailBean.getRunStatus()));
                // The name and SN come from the intent extras held in the view model, not from the
                // server reply.
                mViewBinding.tvName.setText(String.format("%s: %s", getString(R.string.common_name), mViewModel.deviceName));
                mViewBinding.tvAddress.setText(String.format("%s: %s", getString(R.string.common_device_sn), mViewModel.deviceSn));
                if (mAdapter != null) {
                    // setList replaces the whole list, so factors missing from the new reply
                    // disappear.
                    mAdapter.setList(pvMeteorologicalInstrumentDetailBean.getFactorList());
                }
            }
        });
        mViewBinding.layoutStatus.setClickListener((status, v) -> {
            loadData();
            return null;
        });
        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, status -> {
            // Both content and error end a pull-to-refresh; only the loading state leaves it
            // running.
            if (status != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }

            // Example: the first load fails, so the error page shows and isFirst stays true; a
            // retry then shows loading again. After one success, later states no longer change
            // this layout.
            if (mViewModel.isFirst) {
                if (status == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == status) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Callers must use these exact keys; "device_sn" and "deviceName" are written in different
        // styles.
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.deviceName = getIntent().getStringExtra("deviceName");
        loadData();
    }

    /**
     * The only entry point for the first load, pull-to-refresh and retry.
     */
    private void loadData() {
        mViewModel.getDetail();
    }
}
