/*
 * Lets the user pick a wifi network for the device, either from a scanned list or by typing an
 * SSID, and returns it to the caller. SelectWifiListViewModel performs the scan. Its list LiveData
 * drives the RecyclerView, and its loading show and hide events start and stop a scan animation. A
 * list tap and a confirmed manual entry both finish with RESULT_OK and an
 * EmsWifiListBean.WifiListBean under the extra key "result". The back button finishes without a
 * result.
 */
package com.norverio.connection.ems.net_setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseViewBindingActivity;
import com.norverio.connection.databinding.LocalActivitySelectWifiListLibBinding;
import com.norverio.connection.ems.data.ems.EmsWifiListBean;
import com.norverio.connection.widget.InputEditDialog;
import com.norverio.connection.widget.toast.ToastUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class SelectWifiListActivity extends BaseViewBindingActivity<LocalActivitySelectWifiListLibBinding> {

    private BaseQuickAdapter<EmsWifiListBean.WifiListBean, BaseViewHolder> mAdapter;
    private SelectWifiListViewModel mViewModel;
    private AnimationDrawable mAnidraw;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(SelectWifiListViewModel.class);
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.ic_back);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.local_choose_router);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.drawable.ic_editor);
        //entry manually SSID
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, v -> {
            InputEditDialog inputEditDialog = new InputEditDialog(mContext).builder();
            inputEditDialog.setTitle(R.string.local_wifi_name).setEdit(true).setAutoDissmiss(false).setMaxLength(30).inputPassword(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(R.string.local_confirm, v1 -> {
                        String ssid = inputEditDialog.getEditMsg();
                        if (TextUtils.isEmpty(ssid)) {
                            ToastUtils.showShort(getString(R.string.local_please_input) + " " + getString(R.string.local_wifi_name));
                            return;
                        }

                        // The returned bean carries only the SSID; its level and other fields keep
                        // their defaults.
                        EmsWifiListBean.WifiListBean wifiListBean = new EmsWifiListBean.WifiListBean();
                        wifiListBean.setSsid(ssid);
                        Intent intent = new Intent();
                        intent.putExtra("result", wifiListBean);
                        mContext.setResult(Activity.RESULT_OK, intent);
                        finish();

                    })
                    .setNegativeButton(R.string.local_cancel, v1 -> {
                        inputEditDialog.dismiss();
                    }).show();
        });
        (mAdapter = new BaseQuickAdapter<EmsWifiListBean.WifiListBean, BaseViewHolder>(R.layout.view_item_wifi_list_lib) {
            @Override
            protected void convert(BaseViewHolder helper, EmsWifiListBean.WifiListBean item) {
                helper.setText(R.id.tv_wifi_ssid, item.getSsid());
                // The signal level picks one of four icons, checked from strongest to weakest. For
                // example, -65 fails >= -55 but passes >= -70, so it shows wifi_icon_2; anything
                // below -80 shows wifi_icon_0.
                if (item.getLevel() >= -55)
                    helper.setImageResource(R.id.iv_wifi, R.drawable.wifi_icon_3);
                else if (item.getLevel() >= -70)
                    helper.setImageResource(R.id.iv_wifi, R.drawable.wifi_icon_2);
                else if (item.getLevel() >= -80)
                    helper.setImageResource(R.id.iv_wifi, R.drawable.wifi_icon_1);
                else
                    helper.setImageResource(R.id.iv_wifi, R.drawable.wifi_icon_0);


            }
        }).setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // The scanned item itself is returned, so the caller receives the SSID as decoded by
            // the view model.
            intent.putExtra("result", mAdapter.getItem(position));
            mContext.setResult(Activity.RESULT_OK, intent);
            finish();
        });
        mViewBinding.recyclerView.setAdapter(mAdapter);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The scan image's background must be an AnimationDrawable or this cast throws. The
        // loading observers below start and stop it.
        mAnidraw = (AnimationDrawable) mViewBinding.imgWifiSacn.getBackground();

        mViewBinding.sfRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mViewBinding.sfRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The pull-to-refresh header closes at once, and the scan animation shows the progress
            // of the new request instead.
            mViewBinding.sfRefreshLayout.finishRefresh();
            mViewModel.getWifiList(SelectWifiListActivity.this);
        });

        // Requesting before observing still works, because LiveData delivers its latest value to
        // an observer added later.
        mViewModel.getWifiList(SelectWifiListActivity.this);
        mViewModel.wifiListLiveData.observe(this,wifis -> {
            // A null list is ignored and leaves the view as it was. An empty list hides the
            // RecyclerView and shows the no-wifi message.
            if (wifis != null) {
                if (!wifis.isEmpty()) {
                    mViewBinding.tvWifiStatus.setVisibility(View.GONE);
                    mViewBinding.recyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setList(wifis);
                } else {
                    mViewBinding.tvWifiStatus.setVisibility(View.VISIBLE);
                    mViewBinding.recyclerView.setVisibility(View.GONE);
                    mViewBinding.tvWifiStatus.setText(R.string.local_no_wifi_finded);
                }
            }
        });
        mViewModel.loadingDialogState.getShowLoadingDialog().observe(this, showLoadingHub -> {
            mAnidraw.start();
            mViewBinding.imgWifiSacn.setVisibility(View.VISIBLE);
        });

        mViewModel.loadingDialogState.getHideLoadingDialog().observe(this, hideLoadingHub -> {
            mAnidraw.stop();
            mViewBinding.imgWifiSacn.setVisibility(View.GONE);
        });


    }
}
