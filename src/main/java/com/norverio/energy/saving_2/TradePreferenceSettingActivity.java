/*
 * Opens the guide's trade preference page on its own so a plant's setting can be edited. It reads
 * plant_uid, sets isEdit on an activity-scoped AiSavingGuideViewModel2, and hosts
 * AiSavingGuidePreferenceFragment2 in edit mode. lceState drives the status layout, whose retry
 * reloads the trade preference for the plant.
 */
package com.norverio.energy.saving_2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.utils.ClickUtils;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityTradePreferenceSettingBinding;

public class TradePreferenceSettingActivity extends BaseActivity {
    private EnergyActivityTradePreferenceSettingBinding mViewBinding;
    private AiSavingGuideViewModel2 mViewModel;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityTradePreferenceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AiSavingGuideViewModel2.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_trade_preference_settings));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> {
            finish();
        });

        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // Set before getInstance so the fragment is built in edit mode.
        mViewModel.isEdit = true;
        FragmentUtils.replace(getSupportFragmentManager(), AiSavingGuidePreferenceFragment2.getInstance(mViewModel.isEdit), R.id.fragment_container_view);
        mViewBinding.layoutStatus.setClickListener((t, v) -> {
            // Retry reloads the trade preference for the same plant uid.
            mViewModel.getTradePreference(mViewModel.plantUid);
            return null;
        });
        mViewModel.lceState.state.observe(this, state -> {
            // State 0 shows loading, 1 shows content, and anything else shows the error view.
            if (state == 0) {
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == state) {
                mViewBinding.layoutStatus.showContent();
            } else {
                mViewBinding.layoutStatus.showError();
            }
        });

    }
}
