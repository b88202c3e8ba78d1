/*
 * Builds the settings list of one device. The view model gets the intent's connect type and
 * serial; its paramListLiveData feeds a multi-type ParamSettingAdapter, and its lceState decides
 * when pull-to-refresh stops. Both observers are attached before init and the first getData run.
 */
package com.norverio.storage.param_setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityParamSettingBinding;
import com.norverio.storage.param_setting.adapter.ParamSettingAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;

/**
 * Settings menu of one storage device (route /storage/ParamSettingActivity, extras device_sn and
 * connect_type). Without a serial it is read from the device first.
 */
public class ParamSettingActivity extends BaseActivity {
    private StorageActivityParamSettingBinding mViewBinding;
    private ParamSettingViewModel mViewModel;
    private ParamSettingAdapter mAdapter;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityParamSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(ParamSettingViewModel.class);
        mViewModel.setConnectType(getIntent());
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_storage_setting);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        mAdapter = new ParamSettingAdapter();
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Each emission replaces the whole list in the adapter.
        mViewModel.paramListLiveData.observe(this, list -> mAdapter.setList(list));
        mViewModel.lceState.state.observe(this, state -> {
            // Any state other than 0 ends the refresh spinner. At state 0 the spinner keeps
            // turning, so it stops only when the request moves lceState to another value.
            if (state.intValue() != 0) {
                mViewBinding.smartRefreshLayout.finishRefresh();
            }
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // A pull runs getData again without init, so init runs once per screen.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData());

        // init must come before the first getData; refreshes skip it.
        mViewModel.init();
        mViewModel.getData();
    }
}
