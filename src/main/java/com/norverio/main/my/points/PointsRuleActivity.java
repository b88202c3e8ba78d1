/*
 * Shows the points rules under a fixed title, reading them as HTML from the "pointsRule" intent
 * extra. With a missing or empty extra, the content view keeps whatever text its layout gives it.
 */
package com.norverio.main.my.points;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.main.R;
import com.norverio.main.databinding.MainActivityPointsRuleBinding;

/**
 * 积分规则
 */
public class PointsRuleActivity extends BaseActivity {

    private MainActivityPointsRuleBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = MainActivityPointsRuleBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_points_rules_explanation));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        String pointsRule = getIntent().getStringExtra("pointsRule");
        if (!TextUtils.isEmpty(pointsRule)) {
            // The single-argument Html.fromHtml renders the markup as styled text in legacy mode.
            mViewBinding.tvContent.setText(Html.fromHtml(pointsRule));
        }
    }
}
