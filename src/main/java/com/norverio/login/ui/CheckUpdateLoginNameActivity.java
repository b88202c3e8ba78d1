/*
 * Shows the current login name and avatar and whether the name may be changed now. User data comes
 * from UserRepository, and change eligibility comes from CheckUpdateLoginNameViewModel. The status
 * layout mirrors the view model's load state and retries the check when tapped. A
 * ChangeLoginNameEvent, received on the main thread, runs the check again so the screen refreshes
 * after an edit made on ChangeLoginNameActivity.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.GlideUtil;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityCheckUpdateLoginNameBinding;
import com.norverio.login.event.ChangeLoginNameEvent;
import com.norverio.login.viewmodel.CheckUpdateLoginNameViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class CheckUpdateLoginNameActivity extends BaseActivity {
    private LoginActivityCheckUpdateLoginNameBinding mViewBinding;
    private CheckUpdateLoginNameViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityCheckUpdateLoginNameBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected Integer getDecorViewRes() {
        return R.color.white;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(CheckUpdateLoginNameViewModel.class);

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_modify);

        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, view -> ARouter.getInstance().build("/login/ChangeLoginNameActivity").navigation());

        // Observes shared user info, so a name or avatar change made elsewhere updates this
        // screen; a null value is ignored and the previous contents stay.
        UserRepository.getInstance().getUserInfoLiveData().observe(this, userInfo -> {
            if (userInfo != null) {
                mViewBinding.tvUserName.setText(userInfo.getLoginName());
                GlideUtil.loadRoundImage(this, userInfo.getUserHead(), R.mipmap.login_icon_user, mViewBinding.ivHead);
            }
        });

        // canUpdate decides which of two views shows: when true only the edit button is visible,
        // when false only the date line is, so exactly one of them appears.
        mViewModel.updateModelLiveData.observe(this, bean -> {
            if (bean != null) {
                mViewBinding.tvUpdateTip.setText(bean.tip);
                mViewBinding.tvEditTime.setText(String.format("%s %s", bean.updateDate, getString(R.string.common_modify)));
                mViewBinding.tvEdit.setVisibility(bean.canUpdate ? View.VISIBLE : View.GONE);
                mViewBinding.tvEditTime.setVisibility(bean.canUpdate ? View.GONE : View.VISIBLE);
            }
        });

        // Tapping the status layout repeats the eligibility check; the lambda returns null because
        // the listener type expects a return value.
        mViewBinding.layoutStatus.setClickListener((viewId, view) -> {
            mViewModel.checkUpdateLoginName();
            return null;
        });
        // 1: 完成, 0: 加载中, 3: 失败
        mViewModel.lceState.state.observe(this, lceState -> {
            // Values other than 0, 1 and 3 leave the status layout as it is.
            if (lceState == 1) {
                mViewBinding.layoutStatus.showContent();
            } else if (lceState == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (lceState == 3) {
                mViewBinding.layoutStatus.showError();
            }
        });

        // Starts the first check once all observers are in place.
        mViewModel.checkUpdateLoginName();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLoginNameEvent(ChangeLoginNameEvent event) {
        // Re-runs the check rather than changing local state, so the tip, date and edit button
        // reflect a fresh result after the rename.
        mViewModel.checkUpdateLoginName();
    }
}
