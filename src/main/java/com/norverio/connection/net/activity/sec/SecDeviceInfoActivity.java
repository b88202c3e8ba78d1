/*
 * Shows the communication module of one SEC device as a list of name and content rows. launch
 * passes the SEC serial in the intent; initViews copies it onto the view model, then wires the
 * list, the refresh spinner and pull-to-refresh before the first getData. The view model's item
 * list LiveData feeds the adapter, and its lceState drives the spinner.
 */
package com.norverio.connection.net.activity.sec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityNetSecondListLibBinding;

/**
 * The communication module of a SEC device, as the cloud reports it: model, serial, firmware,
 * hardware and work mode.
 */
public class SecDeviceInfoActivity extends BaseActivity<ActivityNetSecondListLibBinding> {

    /**
     * Intent extra key carrying the SEC serial from launch to initViews.
     */
    private static final String SEC_SN = "sec_sn";

    private SecDeviceInfoViewModel mViewModel;

    public static void launch(Activity activity, String secSn) {
        Intent intent = new Intent(activity, SecDeviceInfoActivity.class);
        intent.putExtra(SEC_SN, secSn);
        activity.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // ViewModelProvider returns the same view model across rotation, and secSn is assigned
        // again from the intent each time.
        mViewModel = new ViewModelProvider(this).get(SecDeviceInfoViewModel.class);
        // secSn is set here, before any getData call below or from pull-to-refresh.
        mViewModel.secSn = getIntent().getStringExtra(SEC_SN);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_communication_module);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        // Each row binds the item's tip to tv_name and its content to tv_content.
        BaseQuickAdapter<SecDeviceInfoViewModel.InfoItem, BaseViewHolder> adapter =
                new BaseQuickAdapter<SecDeviceInfoViewModel.InfoItem, BaseViewHolder>(R.layout.local_item_micro_basic_info) {
                    @Override
                    protected void convert(BaseViewHolder helper, SecDeviceInfoViewModel.InfoItem item) {
                        helper.setText(R.id.tv_name, item.tip).setText(R.id.tv_content, item.content);
                    }
                };
        mViewBinding.recyclerViewList.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerViewList.setAdapter(adapter);
        // Each emitted list replaces the adapter's whole content.
        mViewModel.infoItemListLivaData.observe(this, adapter::setList);
        // The spinner shows only while the state equals 0; any other state hides it.
        mViewModel.lceState.state.observe(this, state -> mViewBinding.swipeRefreshLayout.setRefreshing(state == 0));
        // Pulling down calls getData again with the same secSn.
        mViewBinding.swipeRefreshLayout.setOnRefreshListener(mViewModel::getData);
        mViewModel.getData();
    }
}
