/*
 * Shows a title bar with a back arrow that finishes the screen. The layout is inflated, but no
 * other view is bound or filled here.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivitySocialAccountBinding;

/**
 * The social accounts bound to the user; this build offers no social log-in, so none are listed.
 */
public class SocialAccountActivity extends BaseActivity {

    private LoginActivitySocialAccountBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        // The binding is kept in a field because initView needs it to reach the title views.
        mViewBinding = LoginActivitySocialAccountBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_social_account);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
    }
}
