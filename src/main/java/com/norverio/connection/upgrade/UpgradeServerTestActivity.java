/*
 * Screen for testing firmware upgrades against a server. It sets its title and back icon, and
 * sends clicks from the fetch button and the back icon through one debounced handler.
 */
package com.norverio.connection.upgrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseActivity;
import com.norverio.connection.databinding.ActivityUpgradeServerTestLibBinding;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class UpgradeServerTestActivity extends BaseActivity<ActivityUpgradeServerTestLibBinding> {

    private CompositeSubscription mCompositeSubscription;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, UpgradeServerTestActivity.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewBinding.include.tvTitle.setText("固件升级服务器测试");
        mViewBinding.include.ivBack.setImageResource(R.drawable.ic_back);
    }

    /**
     * The composite is created on first use, so subscriptions can be added without setup in
     * initViews.
     */
    private void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        ClickUtils.applySingleDebouncing(mViewBinding.btGetData,this::onClick);
        ClickUtils.applySingleDebouncing(mViewBinding.include.ivBack,this::onClick);
    }

    /**
     * Shared by both debounced listeners: it picks the action by view id, so the fetch button runs
     * checkData and the back icon closes the screen.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.bt_get_data) {
            checkData();
        } else if (v.getId() == R.id.iv_back) {
            this.finish();
        }
    }

    private void checkData() {

    }
}
