/*
 * Shows a forecast as a list of time and value rows, with a status layout for loading, error and
 * retry. initView wires the view model, adapter and observers, and initData then starts the
 * request. Changes in lceState switch the status layout, and each new list replaces the adapter's
 * rows. Subclasses change only the prediction type and title through the two hooks.
 */
package com.norverio.energy.forecast;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.functionsetting.PvForecastBean;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityForecastBinding;

/**
 * The PV generation forecast of a plant, one row per forecast time. LoadForecastActivity shows the
 * load forecast the same way.
 */
public class PvForecastActivity extends BaseActivity {
    protected EnergyActivityForecastBinding mViewBinding;
    protected ForecastViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityForecastBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    /**
     * Hook read once in initView; a subclass returning another type changes what the view model
     * requests.
     */
    protected String getPredictionType() {
        return ForecastViewModel.TYPE_PV;
    }

    protected int getTitleRes() {
        return R.string.common_pv_forecast;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ForecastViewModel.class);
        // These three fields must be set before initData calls getForecastInfo, which reads them.
        // Missing extras leave them null.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.predictionType = getPredictionType();
        mViewBinding.layoutTitle.tvTitle.setText(getTitleRes());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        BaseQuickAdapter<PvForecastBean, BaseViewHolder> adapter = new BaseQuickAdapter<PvForecastBean, BaseViewHolder>(R.layout.energy_item_forecast) {
            @Override
            protected void convert(BaseViewHolder holder, PvForecastBean item) {
                // Each row shows the time and the value joined to its unit by a space; for
                // example, value 3.5 with unit kWh gives "3.5 kWh".
                holder.setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_value, item.getValue() + " " + item.getUnit());
            }
        };
        mViewBinding.rvContent.setAdapter(adapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Any click reported by the status layout repeats the request with the same parameters.
        mViewBinding.layoutStatus.setClickListener((type, view) -> {
            mViewModel.getForecastInfo();
            return null;
        });
        mViewModel.lceState.state.observe(this, state -> {
            // lceState codes: 0 means loading, 1 means content, and any other value means error.
            if (state == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (state == 1) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
        mViewModel.forecastList.observe(this, adapter::setList);
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getForecastInfo();
    }
}
