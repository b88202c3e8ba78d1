/*
 * Shows the details of one alarm chosen on the alarm list screen. initView copies the alarm id,
 * connect type and device serial from the intent into the view model, sets up the detail list and
 * calls initListener to register the observers. initData then asks the view model for the data. A
 * load-state observer switches the status layout between loading, content and error, and its retry
 * click reloads through the same getData call.
 */
package com.norverio.storage.param_setting.alarm;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.common.adapter.detail.DetailInfoAdapter;
import com.norverio.common.adapter.detail.DetailItem;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.databinding.StorageActivityAlarmMessageDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class AlarmMessageDetailActivity extends BaseActivity {

    private StorageActivityAlarmMessageDetailBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityAlarmMessageDetailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    private AlarmMessageDetailViewModel mViewModel;
    private DetailInfoAdapter detailInfoAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AlarmMessageDetailViewModel.class);
        // Filled from the alarm_id extra, which the list screen sets to the alarm's registerBit.
        mViewModel.alarmId = getIntent().getStringExtra("alarm_id");
        mViewModel.setConnectType(getIntent());
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_message_alarm_detail);
        detailInfoAdapter = new DetailInfoAdapter(true);
        mViewBinding.rvContent.setAdapter(detailInfoAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvContent.setHasFixedSize(true);

        initListener();
    }

    private void initListener() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        // Each detail arrival rebuilds four label and value rows: event, grade, device serial and
        // cause. Each label ends in a colon and a space. It then shows the solutions text and
        // makes the list and the solution area visible.
        mViewModel.alarmDetailModelLiveData.observe(this, bean -> {
            if (detailInfoAdapter != null) {
                List<DetailItem> list = new ArrayList<>();
                list.add(DetailItem.textDisplay(
                        getString(R.string.common_message_alarm_detail_event) + ": ",
                        bean.alarmName));
                list.add(DetailItem.textDisplay(
                        getString(R.string.common_message_alarm_detail_grade) + ": ",
                        bean.alarmLevelName));
                list.add(DetailItem.textDisplay(
                        getString(R.string.common_message_alarm_detail_device_sn) + ": ",
                        bean.deviceSn));
                list.add(DetailItem.textDisplay(
                        getString(R.string.common_message_alarm_detail_alarm_reason) + ": ",
                        bean.alarmCauses));
                detailInfoAdapter.setList(list);
            }
            mViewBinding.tvSolution.setText(bean.solutions);
            mViewBinding.rvContent.setVisibility(View.VISIBLE);
            mViewBinding.layoutSolution.setVisibility(View.VISIBLE);
        });
        // Retry from the status layout repeats the load. The lambda must return a value, so it
        // returns null.
        mViewBinding.layoutStatus.setClickListener((integer, view) -> {
            mViewModel.getData();
            return null;
        });
        mViewModel.lceState.state.observe(this, state -> {
            // Only state 0 shows loading and only state 1 shows content; any other value shows the
            // error view.
            if (state.intValue() == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == state.intValue()) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });
    }

    @Override
    protected void initData() {
        mViewModel.getData();
    }
}
