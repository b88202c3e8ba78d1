/*
 * Runs a step-by-step wizard for peak power rules, showing a season, a period or a price fragment
 * according to the step held in SelectPeakPowerSettingViewModel. The activity fills the view model
 * from intent extras (default compose settings and existing rules, both JSON, plus a view-mode
 * flag) before calling init. Back and forward events set a direction flag and then move the view
 * model's step. The step observer swaps fragments with animations that match that direction. A
 * save event returns the rules as JSON with RESULT_OK and closes the activity.
 */
package com.norverio.energy.setprice.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.base.IBaseFragmentKeyEvent;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.GetDefaultPriceComposeSettingsBean;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityPriceSettingBinding;

public class SelectPeakPowerSettingActivity extends BaseActivity {
    public static final String DEFAULT_PARAM = "DEFAULT_PARAM";
    public static final String PEAK_RULES = "PEAK_RULES";
    public static final String IS_VIEW_MODE = "IS_VIEW_MODE";

    private EnergyActivityPriceSettingBinding mViewBinding;
    private SelectPeakPowerSettingViewModel mViewModel;

    /**
     * Records whether the latest move was backwards. It is set before last() or next() is called,
     * so the step observer picks the matching slide animations.
     */
    private boolean curLast = false;
    /**
     * Holds the fragment now shown, so the back key can offer it the event first.
     */
    private BaseFragment next;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityPriceSettingBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(SelectPeakPowerSettingViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        {
            String defaultStr = getIntent().getStringExtra(DEFAULT_PARAM);
            // A missing or empty extra leaves the view model's own defaults in place.
            if (!TextUtils.isEmpty(defaultStr)) {
                GetDefaultPriceComposeSettingsBean defaultParam = GsonUtils.fromJson(defaultStr, GetDefaultPriceComposeSettingsBean.class);
                mViewModel.setDefaultParamBean(defaultParam);
            }

            String peakRulesStr = getIntent().getStringExtra(PEAK_RULES);
            if (!TextUtils.isEmpty(peakRulesStr)) {
                AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules peakRules = GsonUtils.fromJson(peakRulesStr, AddPowerPriceRequest.CustomPriceSettings.PeakPowerRules.class);
                mViewModel.setPeakPowerRulesParamBean(peakRules);
            }
        }
        // Without the extra the wizard opens in edit mode.
        mViewModel.setIsViewMode(getIntent().getBooleanExtra(IS_VIEW_MODE, false));

        mViewModel.init();

        // Season data is seeded only in view mode, and only after init has run.
        if (mViewModel.isViewMode()) {
            mViewModel.setInitSeasonData();
        }

        mViewModel.lastEvent.observe(this, v -> {
            curLast = true;
            mViewModel.last();
        });

        mViewModel.nextEvent.observe(this, v -> {
            curLast = false;
            mViewModel.next();
        });

        mViewModel.curStepLiveData.observe(this, step -> {
            next = getFragment(step);
            // Any step value other than the three known constants gives no fragment and closes the
            // activity.
            if (next == null) {
                finish();
                return;
            }
            // Going back slides the new fragment in from the left and the old one out to the
            // right; going forward does the reverse.
            if (curLast) {
                FragmentUtils.replace(getSupportFragmentManager(),
                        next,
                        R.id.fragment_container_view,
                        R.anim.common_left_enter_anim,
                        R.anim.common_right_exit_anim
                );
            } else {
                FragmentUtils.replace(getSupportFragmentManager(),
                        next,
                        R.id.fragment_container_view,
                        R.anim.common_right_enter_anim,
                        R.anim.common_left_exit_anim
                );
            }
        });

        mViewModel.saveEvent.observe(this, peakPowerRules -> {
            Intent intent = new Intent();
            // The result uses the same PEAK_RULES key as the input extra, so a caller can read it
            // back the same way.
            intent.putExtra(PEAK_RULES, GsonUtils.toJson(peakPowerRules));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    @Nullable
    private BaseFragment getFragment(int step) {
        switch (step) {
            case SelectPeakPowerSettingViewModel.SELECT_SEASON: {
                return new SelectSeasonFragment();
            }
            case SelectPeakPowerSettingViewModel.SELECT_PERIOD: {
                return new SelectPeriodFragment();
            }
            case SelectPeakPowerSettingViewModel.INPUT_PRICE: {
                return new InputPriceAndTradingRulesFragment();
            }
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the current fragment handles the key first if it implements
        // IBaseFragmentKeyEvent and returns true. Otherwise the wizard steps back through
        // lastEvent. The key is always consumed, so back never finishes the activity directly.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (next instanceof IBaseFragmentKeyEvent) {
                    boolean isHandle = ((IBaseFragmentKeyEvent) next).onKeyDownChild(event.getKeyCode(), event);
                    if (isHandle) {
                        return true;
                    }
                }
                mViewModel.lastEvent.call();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
