/*
 * Lists self-test results in a vertical list with dividers. On an item tap it tells the host
 * report activity to switch to page 1 and show the report at that position. The adapter is built
 * in initView and its click listener is set in setListener, so initView must run first.
 */
package com.norverio.connection.wifi.fragment.common;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norverio.connection.common.base.BaseFragment;
import com.norverio.connection.databinding.FragmentSelfTestResultLibBinding;
import com.norverio.connection.wifi.activity.WifiSelfTestReportActivity;
import com.norverio.connection.wifi.adapter.SelfTestResultListAdapter;

public class WifiSelfTestResultListFragment extends BaseFragment<FragmentSelfTestResultLibBinding> implements SelfTestResultListAdapter.OnSetItemClickListener {

    private SelfTestResultListAdapter selfTestResultAdapter;

        @Override
    public void initView(Bundle savedInstanceState) {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mViewBinding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL));
        selfTestResultAdapter = new SelfTestResultListAdapter(mViewBinding.recyclerView);
        mViewBinding.recyclerView.setAdapter(selfTestResultAdapter);

    }

    @Override
    public void setListener() {
            selfTestResultAdapter.setOnSetItemClickListener(this);
    }

    @Override
    public void ItemClick(int position) {
        ((WifiSelfTestReportActivity) mContext).changePage(1);
        ((WifiSelfTestReportActivity) mContext).changeResultReport(position);
    }
}
