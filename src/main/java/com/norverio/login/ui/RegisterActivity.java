/*
 * Hosts the registration screen. It creates the RegisterViewModel, stores the requested
 * registration type on it, and places either the overseas or the China registration fragment in
 * the container, depending on EnvironmentUtils.isOverSeasNode(). A status layout mirrors the view
 * model's lceState and retries getAboutUsInfo when clicked. The screen finishes when a
 * RegisterSuccessEvent arrives, which both registration fragments post after a successful
 * registration.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityRegisterBinding;
import com.norverio.login.event.RegisterSuccessEvent;
import com.norverio.login.viewmodel.RegisterViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class RegisterActivity extends BaseActivity {

    private LoginActivityRegisterBinding mViewBinding;
    private RegisterViewModel mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityRegisterBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(RegisterViewModel.class);
        // When the extra is missing the type defaults to 1. The fragments compare registerType
        // with 1 to choose the end-user flow, which fixes the role to EndUser and hides the
        // installer fields.
        mViewModel.registerType = getIntent().getIntExtra("register_type", 1);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.ivBack.setImageResource(com.norverio.login.R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(com.norverio.login.R.string.common_login_register);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        if (EnvironmentUtils.isOverSeasNode()) {
            fragment = new RegisterOverseasFragment();
        } else {
            fragment = new RegisterChinaFragment();
        }
        // This uses replace rather than add, so a fragment already in the container, such as one
        // restored after recreation, is swapped out instead of stacked on top.
        fragmentTransaction.replace(R.id.fragment_container_view, fragment);
        fragmentTransaction.commit();

        // A click re-issues getAboutUsInfo. The listener must return a value, so it returns null.
        mViewBinding.layoutStatus.setClickListener((error, v) -> {
            mViewModel.getAboutUsInfo();
            return null;
        });
        // state codes: 1 = content, 0 = loading, 3 = error
        mViewModel.lceState.state.observe(this, lceState -> {
            // Any code other than 1, 0 or 3 leaves the status layout unchanged.
            if (lceState == 1) {
                mViewBinding.layoutStatus.showContent();
            } else if (lceState == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (lceState == 3) {
                mViewBinding.layoutStatus.showError();
            }
        });

        // The request is issued after the observer is attached, so its loading and result states
        // reach the status layout.
        mViewModel.getAboutUsInfo();
    }

    /**
     * EventBus delivers this on the main thread, so finish() is called there whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccess(RegisterSuccessEvent event) {
        finish();
    }
}
