/*
 * Shows the e-mail binding screen with only its title bar wired: a back arrow that finishes the
 * activity, and the bind-email title.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityBindEmailBinding;

/**
 * The e-mail counterpart of BindPhoneActivity.
 */
public class BindEmailActivity extends BaseActivity {

    private LoginActivityBindEmailBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityBindEmailBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    /**
     * Reads mViewBinding, so it relies on getViewBinding having run first.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_bind_email);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
    }
}
