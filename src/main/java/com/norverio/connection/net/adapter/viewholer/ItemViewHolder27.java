/*
 * Shows a named menu row with an info icon. Tapping the icon asks NetDeviceSetDetailAdapter to
 * show a tip dialog with the bean's text and image, and tapping the row opens
 * NetDeviceSetDetailActivity for the bean's menu id.
 */
package com.norverio.connection.net.adapter.viewholer;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.databinding.ViewDeviceSetItem27LibBinding;
import com.norverio.connection.net.activity.NetDeviceSetDetailActivity;
import com.norverio.connection.net.adapter.NetDeviceSetDetailAdapter;
import com.norverio.connection.net.bean.NetDeviceDataBean;
import com.norverio.connection.utils.AppLog;

public class ItemViewHolder27 extends RecyclerView.ViewHolder {

    private final ViewDeviceSetItem27LibBinding mViewBinding;
    private NetDeviceSetDetailAdapter mAdapter;

    public ItemViewHolder27(Context context, NetDeviceSetDetailAdapter adapter, ViewDeviceSetItem27LibBinding viewBinding) {
        super(viewBinding.getRoot());
        this.mViewBinding = viewBinding;
        this.mAdapter = adapter;
    }

    public void bind(NetDeviceDataBean data) {
        try {
            mViewBinding.tvName.setText(data.getName());

            mViewBinding.ivDes.setOnClickListener(v -> {//说明
                mAdapter.showTipDialog(data.getExclamationContent(), data.getImg());
            });

            mViewBinding.parentLinearLayout.setOnClickListener(v -> {
                // The adapter's parallel batch flag is read when the row is tapped, not when it is
                // bound, so the new screen gets its current value; the empty string is passed as
                // given.
                NetDeviceSetDetailActivity.launch(ActivityUtils.getTopActivity(), data.getName(), data.getMenuId(), "", mAdapter.isParallelBatchSetting());
            });
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
