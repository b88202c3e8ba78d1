/*
 * Lists a device's active alarms and opens a detail screen for the alarm that is tapped. initView
 * copies the device serial and connect type from the launching intent into the view model, wires
 * up a pull-to-refresh list and starts the first load. The view model then publishes alarm
 * messages and load states through two LiveData streams that this screen observes. Each published
 * message becomes one row in the same order, so a tapped row's position also indexes the view
 * model's message list when the detail route is built.
 */
package com.norverio.storage.param_setting.alarm;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.databinding.CommonLayoutNoDataBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.storage.R;
import com.norverio.storage.data.AlarmMessage;
import com.norverio.storage.databinding.StorageActivityParamSettingBinding;
import com.norverio.storage.param_setting.adapter.ParamListItem;
import com.norverio.storage.param_setting.adapter.ParamSettingAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警信息
 */
public class AlarmMessageActivity extends BaseActivity {

    /**
     * Set by getViewBinding; initView reads its views, so inflation has to happen before initView
     * runs.
     */
    private StorageActivityParamSettingBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = StorageActivityParamSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    private AlarmMessageViewModel mViewModel;
    private ParamSettingAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AlarmMessageViewModel.class);
        // The connect type stored here is sent on unchanged as connect_type when a row opens the
        // detail screen.
        mViewModel.setConnectType(getIntent());
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_alarm_message);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        mAdapter = new ParamSettingAdapter();
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // The alarm's registerBit is sent under the alarm_id key, which the detail screen
            // reads back as its alarm id.
            ARouter.getInstance().build("/storage/AlarmMessageDetailActivity")
                    .withString("alarm_id", mViewModel.getAlarmMessage(i).registerBit)
                    .withInt("connect_type", mViewModel.connectType)
                    .withString("device_sn", mViewModel.deviceSn)
                    .navigation();
        });
        mViewBinding.rvContent.setAdapter(mAdapter);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        CommonLayoutNoDataBinding binding = CommonLayoutNoDataBinding.inflate(getLayoutInflater());
        binding.tvContent.setText(R.string.common_no_data);
        mAdapter.setEmptyView(binding.getRoot());
        mViewModel.lceState.state.observe(this, state -> {
            // State 4 closes both refresh and load-more with the no-more-data flag and skips the
            // rest. State 0 leaves any spinner running, and every other state finishes them
            // normally.
            if (state.intValue() == 4) {
                mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData();
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            if (state.intValue() != 0) {
                // After a pull-to-refresh, the list jumps back to its first row before the spinner
                // closes.
                if (mViewBinding.smartRefreshLayout.isRefreshing()) {
                    mViewBinding.rvContent.scrollToPosition(0);
                }
                mViewBinding.smartRefreshLayout.finishRefresh();
                mViewBinding.smartRefreshLayout.finishLoadMore();
            }
        });
        mViewModel.alarmMessageListLiveData.observe(this, list -> {
            if (mAdapter != null) {
                List<ParamListItem> list1 = new ArrayList<ParamListItem>();
                for (AlarmMessage alarmMessage : list) {
                    list1.add(ParamListItem.itemAlarm(alarmMessage.alarmName,
                            alarmMessage.alarmTime,
                            R.drawable.storage_icon_alarm_message));
                }
                mAdapter.setList(list1);
            }
        });
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Content ignores touches while refreshing, so rows cannot be tapped while the list is
        // being reloaded.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        // Pull-to-refresh and the first load both pass false as the load-more flag.
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getData(false));
        mViewModel.getData(false);
    }
}
