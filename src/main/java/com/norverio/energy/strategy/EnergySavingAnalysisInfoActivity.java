/*
 * Static help page that shows a fixed title and a fixed text about AI saving in the shared
 * text-info layout, with a back button that closes it. It makes no request and keeps no state.
 */
package com.norverio.energy.strategy;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityTextInfoBinding;

/**
 * "About AI saving": what AI saving does and how its savings are counted.
 */
public class EnergySavingAnalysisInfoActivity extends BaseActivity {
    private EnergyActivityTextInfoBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityTextInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_energy_about_ai_saving);
        mViewBinding.tvContent.setText(R.string.common_energy_about_ai_saving_content);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
    }
}
