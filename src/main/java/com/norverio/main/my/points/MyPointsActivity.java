/*
 * Shows the user's point balance and offers a status tip and a link to the rules page, all fed by
 * one PointInfoBean in the view model's pointInfoBean LiveData. initView creates the view model
 * and wires the observer and the click handlers. initData then asks the view model to load the
 * point info, which fills the LiveData and so the balance text. Both click handlers read the
 * LiveData's current value at tap time, so they do nothing until a non-null bean has arrived.
 */
package com.norverio.main.my.points;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.net.response.PointInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityMyPointsBinding;
import com.norverio.main.viewmodel.MyPointsViewModel;

/**
 * 我的积分页
 */
public class MyPointsActivity extends BaseActivity {

    private MainActivityMyPointsBinding mViewBinding;
    private MyPointsViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityMyPointsBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(MyPointsViewModel.class);
        // Lets the base activity show and hide a loading dialog from the view model's ldState, so
        // the fetch started in initData shows progress.
        setLoadingDialogState(mViewModel.ldState);
        ClickUtils.applySingleDebouncing(mViewBinding.ivBack, v -> finish());
        mViewModel.pointInfoBean.observe(this, pointInfoBean -> {
            if (pointInfoBean != null) {
                mViewBinding.tvPoints.setText(String.valueOf(pointInfoBean.getBalance()));
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.ivTips, v -> showPointDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.tvPointRule, v -> {
            // Before the first load arrives the value is null and the tap is ignored; afterwards
            // the bean's rules text is handed to the rules screen.
            PointInfoBean pointInfoBean = mViewModel.pointInfoBean.getValue();
            if (pointInfoBean != null) {
                RouteUtil.forwardPointsRule(pointInfoBean.getPointRules());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mViewModel.getPointInfo();
    }

    private void showPointDialog() {
        PointInfoBean pointInfoBean = mViewModel.pointInfoBean.getValue();
        // The dialog appears only for a non-null bean with a non-empty status string; otherwise
        // tapping the tip icon does nothing.
        if (pointInfoBean != null && !TextUtils.isEmpty(pointInfoBean.getStatusStr())) {
            new TipDialog(getContext())
                    .setContent(pointInfoBean.getStatusStr())
                    .setConfirmString(getContext().getString(R.string.common_i_known), null)
                    .show();
        }
    }
}
