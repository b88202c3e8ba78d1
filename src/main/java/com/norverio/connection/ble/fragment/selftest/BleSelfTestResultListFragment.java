/*
 * Shows the list of self-test result items and handles a tap on one. A tap opens
 * NetDeviceSetDetailActivity when a cloud EMS serial is set; otherwise it publishes the position
 * through a BleSelfTestReportViewModel shared with the host activity.
 */
package com.norverio.connection.ble.fragment.selftest;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleSelfTestReportViewModel;
import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentSelfTestResultListLibBinding;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.wifi.adapter.SelfTestResultListAdapter;

public class BleSelfTestResultListFragment extends BaseFragment<FragmentSelfTestResultListLibBinding> implements SelfTestResultListAdapter.OnSetItemClickListener {
    private SelfTestResultListAdapter selfTestResultAdapter;
    private BleSelfTestReportViewModel mViewModel;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Scoped to requireActivity, so the host activity and its other fragments see the same
        // reportValue.
        mViewModel = new ViewModelProvider(requireActivity()).get(BleSelfTestReportViewModel.class);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mViewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        selfTestResultAdapter = new SelfTestResultListAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(selfTestResultAdapter);
    }

    @Override
    public void setListener() {
        selfTestResultAdapter.setOnSetItemClickListener(this);
    }

    @Override
    public void ItemClick(int position) {
        if (!TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn())) {
            // Passes a fixed identifier and the 1-based position; for example row 0 is sent as
            // "1".
            NetDeviceSetDetailActivity.launch(mContext, getString(R.string.local_self_test_report), "B0372E65-F39D-43AB-8E42-A9E125D59A4A", String.valueOf(position + 1), false);
            return;
        }
        mViewModel.reportValue.setValue(position);
    }
}
