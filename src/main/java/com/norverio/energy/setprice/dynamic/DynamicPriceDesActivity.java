/*
 * Static text screen that sets the title and the explanation of the dynamic electricity price,
 * with a back button that closes it. It loads no data and keeps no state beyond its view binding.
 */
package com.norverio.energy.setprice.dynamic;

import android.os.Bundle;
import android.view.View;

import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityTextInfoBinding;

/**
 * Explains what a dynamic (market) electricity price is.
 */
public class DynamicPriceDesActivity extends BaseActivity {
    /**
     * Uses the shared text-info layout, which has a title bar and one content text.
     */
    private EnergyActivityTextInfoBinding mViewBinding;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityTextInfoBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back icon is replaced with the black variant before the title and the text are set.
        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        mViewBinding.layoutTitle.tvTitle.setText(R.string.common_dynamic_price);
        mViewBinding.tvContent.setText(R.string.common_dynamic_price_des);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
    }
}
