/*
 * Shows a titled screen with a back button and a notice line built from an HTML string. The string
 * contains one anchor, which LinkMovementMethod makes tappable.
 */
package com.norverio.login.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.login.R;
import com.norverio.login.databinding.LoginActivityBindPhoneBinding;

public class BindPhoneActivity extends BaseActivity {

    private LoginActivityBindPhoneBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = LoginActivityBindPhoneBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_login_bind_phone);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());
        // Html.fromHtml turns the anchor tag into a URL span over the bracketed title text and
        // keeps the surrounding text plain.
        mViewBinding.tvAgreement.setText(Html.fromHtml("根据<a href=\"https://baike.baidu.com/item/%E4%BA%92%E8%81%94%E7%BD%91%E7%94%A8%E6%88%B7%E8%B4%A6%E5%8F%B7%E5%90%8D%E7%A7%B0%E7%AE%A1%E7%90%86%E8%A7%84%E5%AE%9A?fromtitle=%E8%B4%A6%E5%8F%B7%E5%8D%81%E6%9D%A1&fromid=16740331\">《互联网用户帐号名称管理规定》</a>,您当前登录的示例应用帐号需要绑定手机号"));
        // Needed so a tap on that URL span actually opens the link instead of being ignored.
        mViewBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
