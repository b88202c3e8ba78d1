/*
 * Lets the user pick a registration type and opens RegisterActivity with that type as the int
 * extra register_type: 1 for the end-user button and 2 for the installer button. The screen stays
 * in the back stack while registration runs. It finishes itself when a RegisterSuccessEvent
 * arrives on the main thread.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityRegisterTypeSelectBinding;
import com.norverio.login.event.RegisterSuccessEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Who registers: an end user (register_type 1) or an installer / distributor (2), who then
 * picks the role.
 */
@EventBusBinding
public class RegisterTypeSelectActivity extends BaseActivity {

    private LoginActivityRegisterTypeSelectBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityRegisterTypeSelectBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_register);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Both buttons go through register, so the route and the extra name are kept in one place.
        ClickUtils.applySingleDebouncing(mViewBinding.tvEndUser, v -> register(1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvInstaller, v -> register(2));
    }

    private void register(int registerType) {
        // The type is passed on unchanged. This screen does no check of its own on the value.
        ARouter.getInstance().build("/login/RegisterActivity").withInt("register_type", registerType).navigation();
    }

    /**
     * Back to the log-in screen once the account exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccessEvent(RegisterSuccessEvent event) {
        finish();
    }
}
