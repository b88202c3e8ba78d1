/*
 * Runs a multi-step setup wizard for enabling AI saving on a plant. getSavingGuideInfo loads the
 * guide info; its success event passes initStepList whether the battery-capacity flag equals 1,
 * then starts at step 1. Each change of curStepLiveData redraws the three- or four-step header,
 * relabels the next button and swaps in the fragment for that step's key. The next button lets the
 * current fragment validate and run its own action with the view model's next as a callback, and
 * result strings from optResult lead to a result page or a prompt dialog.
 */
package com.norverio.energy.saving_2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityAiSavingGuide2Binding;

/**
 * AI智能节能引导
 * 可根据设备把需要填写的引导项显示出来
 */
@EventBusBinding
public class AiSavingGuideActivity2 extends BaseActivity {
    private EnergyActivityAiSavingGuide2Binding mViewBinding;
    private AiSavingGuideViewModel2 mViewModel;

    /**
     * Cached so the location step shows the same fragment instance each time it is reached; the
     * other steps get a new fragment on each visit.
     */
    private BaseFragment locationFragment;
    /**
     * Fragment for the active step, set in the step observer; the next button delegates validation
     * and saving to it.
     */
    private BaseFragment next;

    @Override
    protected View getViewBinding() {
        mViewBinding = EnergyActivityAiSavingGuide2Binding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AiSavingGuideViewModel2.class);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        // Defaults to 0 when the extra is absent.
        mViewModel.guideType = getIntent().getIntExtra("ai_saving_guide_type", 0);

        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(com.norverio.energy.R.string.common_energy_ai_saving_guide));

        initListening();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.tvCourse, v -> {
            // Uses cached about-us data when present; otherwise it only starts a fetch and opens
            // nothing, so the user has to tap again after it loads.
            AboutUsInfoBean data = Injection.aboutUsData().getAboutUsData().getValue();
            if (data != null) {
                WebViewManager.launch(this, data.getAiSavingCourseUrl(), data.getAiSavingCourse());
            } else {
                AboutUsUtil.getAboutUsInfo();
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            // Next does nothing unless the current fragment implements IAiGuideCheckFun and its
            // checkData passes; nextAction receives mViewModel.next as a callback, so advancing
            // the step is left to the fragment.
            if (next != null
                    && next instanceof IAiGuideCheckFun
                    && ((IAiGuideCheckFun) next).checkData()) {
                ((IAiGuideCheckFun) next).nextAction(() -> mViewModel.next());
            }
        });

        //获取AI储能引导信息成功，初始化步骤流程
        mViewModel.getGuideInfoSuccessEvent.observe(this, aiSavingGuideInfoBean -> {
            // A null bean leaves the wizard without steps; the step list is built before the step
            // is set to 1 because the step observer reads stepList and its keys.
            if (aiSavingGuideInfoBean != null) {
                mViewModel.initStepList(aiSavingGuideInfoBean.getAddBatCapacity() == 1);
                mViewModel.curStepLiveData.setValue(1);
            }
        });
        //步骤流程改变，显示对应步骤界面
        mViewModel.curStepLiveData.observe(this, curStep -> {
            // Both headers are hidden first so only one ends up visible: four or more steps use
            // the four-step header, fewer use the three-step one.
            mViewBinding.layoutStep3.getRoot().setVisibility(View.GONE);
            mViewBinding.layoutStep4.getRoot().setVisibility(View.GONE);
            if (mViewModel.stepList.size() >= 4) {
                mViewBinding.layoutStep4.getRoot().setVisibility(View.VISIBLE);
                setHeaderView4(curStep);
            } else {
                mViewBinding.layoutStep3.getRoot().setVisibility(View.VISIBLE);
                setHeaderView3(curStep);
            }

            //设置界面显示
            mViewBinding.tvNext.setText(mViewModel.getNextButtonString(curStep));

            // The assignment runs even on null, so an unknown key sets next to null while the
            // previous fragment stays on screen, and the next button then does nothing.
            if ((next = getFragment(mViewModel.getCurStepKey(curStep))) != null) {
                // curLast picks the slide direction of the transition; otherwise the right-enter
                // and left-exit pair is used.
                if (mViewModel.curLast) {
                    FragmentUtils.replace(getSupportFragmentManager(), next, R.id.fragment_container_view, R.anim.common_left_enter_anim, R.anim.common_right_exit_anim);
                } else {
                    FragmentUtils.replace(getSupportFragmentManager(), next, R.id.fragment_container_view, R.anim.common_right_enter_anim, R.anim.common_left_exit_anim);
                }
            }
        });
        //开启AI储能结果
        mViewModel.optResult.observe(this, result -> showTipDialog(result));

        //加载状态点击
        mViewBinding.layoutStatus.setClickListener((status, view) -> {
            // Retry repeats the guide-info request; on success the guide-info observer rebuilds
            // the steps and returns to step 1.
            mViewModel.getSavingGuideInfo(mViewModel.plantUid, true);
            return null;
        });
        //监听加载状态
        mViewModel.lceState.state.observe(this, state -> {
            // Any state other than 0 or 1 is shown as an error.
            if (state == 0) {
                //加载中
                mViewBinding.layoutStatus.showLoading();
            } else if (1 == state) {
                //加载完成
                mViewBinding.layoutStatus.showContent();
            } else {
                //加载失败
                mViewBinding.layoutStatus.showError();
            }
        });

        //开始引导
        mViewModel.getSavingGuideInfo(mViewModel.plantUid, true);
    }

    /**
     * Maps each optResult string to an action: success opens the result page and closes the
     * wizard; needConfirmAgain asks once more and then calls openAiSaving; missing buy or buy/sell
     * prices and the weather case each offer a shortcut to the matching settings page; both
     * fixed-rate results show the fixed-rate dialog. Any other string is ignored.
     */
    private void showTipDialog(String result) {
        if (StringUtils.equals("success", result)) {
            RouteUtil.forwardAiSavingOpenResult(mViewModel.plantUid);
            finish();
        } else if (StringUtils.equals("needConfirmAgain", result)) {
            //第一次提交时，需再次确认
            new TipDialog(AiSavingGuideActivity2.this)
                    .setContent(getString(R.string.common_energy_confirm_to_enable_ai_saving))
                    .setConfirmString(getString(R.string.common_confirm), v -> {
                        mViewModel.openAiSaving();
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), null)
                    .show();
        } else if (StringUtils.equals("needBuyPriceSetting", result)
                || StringUtils.equals("needBuySellPriceSetting", result)) {
            //未设置买电或买/卖电电价
            new TipDialog(AiSavingGuideActivity2.this)
                    .setContent(getString(R.string.common_energy_set_rate_tip))
                    .setConfirmString(getString(R.string.common_main_go_to_settings), v -> {
                        RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), null)
                    .show();
        } else if (StringUtils.equals("isRegularBugEnergy", result)
                || StringUtils.equals("isRegularSellAndBugEnergy", result)) {
            //固定价格无法开启AI智能节能
            showFixedRateDialog();
        } else if (StringUtils.equals("needShowWeather", result)) {
            //打开天气预报
            new TipDialog(AiSavingGuideActivity2.this)
                    .setContent(getString(R.string.common_energy_enable_weather_forecast_first))
                    .setConfirmString(getString(R.string.common_main_go_to_settings), v -> {
                        RouteUtil.forwardHomeWeather(mViewModel.plantUid);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), null)
                    .show();
        }
    }

    /**
     * Colours the fixed contact string inside the tip when the tip contains it; if it does not,
     * the tip is shown without a span. Here the cancel button leads to the price settings, and the
     * confirm button has no action attached.
     */
    private void showFixedRateDialog() {
        String tip = getString(R.string.common_rate_fixed_dialog_tip);
        SpannableString ss = new SpannableString(tip);
        if (tip.contains("feedback@vendor.example")) {
            int start = tip.indexOf("feedback@vendor.example");
            // setSpan treats end as exclusive, so the span covers exactly the matched characters;
            // only the first occurrence is coloured.
            int end = start + "feedback@vendor.example".length();
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#0076FE")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        new TipDialog(AiSavingGuideActivity2.this)
                .setTitleText(getString(R.string.common_energy_unable_to_use_ai_saving))
                .setContent(ss)
                .setCancelString(getString(R.string.common_energy_modify_utility_rate), v -> {
                    RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                    return true;
                })
                .setConfirmString(getString(R.string.common_confirm), null)
                .show();
    }

    /**
     * 设置步骤流程显示(3步骤)
     *
     * @param curStep 当前步骤
     */
    private void setHeaderView3(int curStep) {
        // Labels are read from the step keys at positions 1 to 3, so they follow the order
        // initStepList produced.
        mViewBinding.layoutStep3.tvStep1.setText(AiSavingGuideViewModel2.getStepName(mViewModel.getCurStepKey(1)));
        mViewBinding.layoutStep3.tvStep2.setText(AiSavingGuideViewModel2.getStepName(mViewModel.getCurStepKey(2)));
        mViewBinding.layoutStep3.tvStep3.setText(AiSavingGuideViewModel2.getStepName(mViewModel.getCurStepKey(3)));
        // Steps before curStep get the finished icon and a coloured connector, the current step
        // gets its active icon and visible middle marker, and later steps get the grey no icons;
        // for example curStep 2 shows step 1 finished, step 2 in progress and step 3 pending.
        if (curStep <= 1) {
            mViewBinding.layoutStep3.ivStep1.setImageResource(R.mipmap.common_icon_step1);
            mViewBinding.layoutStep3.viewGray1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
            mViewBinding.layoutStep3.viewMiddle1.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutStep3.ivStep1.setImageResource(R.mipmap.common_icon_step_finish);
            mViewBinding.layoutStep3.viewGray1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
            mViewBinding.layoutStep3.viewMiddle1.setVisibility(View.GONE);
        }
        if (curStep < 2) {
            mViewBinding.layoutStep3.ivStep2.setImageResource(R.mipmap.common_icon_step2_no);
            mViewBinding.layoutStep3.tvStep2.setTextColor(getResources().getColor(R.color.common_9099A8));
            mViewBinding.layoutStep3.viewMiddle2.setVisibility(View.GONE);
        } else if (curStep == 2) {
            mViewBinding.layoutStep3.ivStep2.setImageResource(R.mipmap.common_icon_step2_ing);
            mViewBinding.layoutStep3.tvStep2.setTextColor(getResources().getColor(R.color.common_007AFF));
            mViewBinding.layoutStep3.viewGray2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
            mViewBinding.layoutStep3.viewMiddle2.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutStep3.ivStep2.setImageResource(R.mipmap.common_icon_step_finish);
            mViewBinding.layoutStep3.tvStep2.setTextColor(getResources().getColor(R.color.common_007AFF));
            mViewBinding.layoutStep3.viewGray2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
            mViewBinding.layoutStep3.viewMiddle2.setVisibility(View.GONE);
        }
        // The last step has no finished state; it only switches from its no icon to its active
        // icon once curStep reaches 3.
        if (curStep < 3) {
            mViewBinding.layoutStep3.ivStep3.setImageResource(R.mipmap.common_icon_step3_no);
            mViewBinding.layoutStep3.tvStep3.setTextColor(getResources().getColor(R.color.common_9099A8));
        } else {
            mViewBinding.layoutStep3.ivStep3.setImageResource(R.mipmap.common_icon_step3);
            mViewBinding.layoutStep3.tvStep3.setTextColor(getResources().getColor(R.color.common_007AFF));
        }
    }

    /**
     * 设置步骤流程显示(4步骤)
     *
     * @param curStep 当前步骤
     */
    private void setHeaderView4(int curStep) {
        // Same scheme as the three-step header with one more stage, labelled from keys 1 to 4.
        mViewBinding.layoutStep4.tvStep1.setText(AiSavingGuideViewModel2.getStepName(mViewModel.getCurStepKey(1)));
        mViewBinding.layoutStep4.tvStep2.setText(AiSavingGuideViewModel2.getStepName(mViewModel.getCurStepKey(2)));
        mViewBinding.layoutStep4.tvStep3.setText(AiSavingGuideViewModel2.getStepName(mViewModel.getCurStepKey(3)));
        mViewBinding.layoutStep4.tvStep4.setText(AiSavingGuideViewModel2.getStepName(mViewModel.getCurStepKey(4)));
        if (curStep <= 1) {
            mViewBinding.layoutStep4.ivStep1.setImageResource(R.mipmap.common_icon_step1);
            mViewBinding.layoutStep4.viewGray1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
            mViewBinding.layoutStep4.viewMiddle1.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutStep4.ivStep1.setImageResource(R.mipmap.common_icon_step_finish);
            mViewBinding.layoutStep4.viewGray1.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
            mViewBinding.layoutStep4.viewMiddle1.setVisibility(View.GONE);
        }
        if (curStep < 2) {
            mViewBinding.layoutStep4.ivStep2.setImageResource(R.mipmap.common_icon_step2_no);
            mViewBinding.layoutStep4.tvStep2.setTextColor(getResources().getColor(R.color.common_9099A8));
            mViewBinding.layoutStep4.viewMiddle2.setVisibility(View.GONE);
        } else if (curStep == 2) {
            mViewBinding.layoutStep4.ivStep2.setImageResource(R.mipmap.common_icon_step2_ing);
            mViewBinding.layoutStep4.tvStep2.setTextColor(getResources().getColor(R.color.common_007AFF));
            mViewBinding.layoutStep4.viewGray2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
            mViewBinding.layoutStep4.viewMiddle2.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutStep4.ivStep2.setImageResource(R.mipmap.common_icon_step_finish);
            mViewBinding.layoutStep4.tvStep2.setTextColor(getResources().getColor(R.color.common_007AFF));
            mViewBinding.layoutStep4.viewGray2.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
            mViewBinding.layoutStep4.viewMiddle2.setVisibility(View.GONE);
        }
        if (curStep < 3) {
            mViewBinding.layoutStep4.ivStep3.setImageResource(R.mipmap.common_icon_step3_no);
            mViewBinding.layoutStep4.tvStep3.setTextColor(getResources().getColor(R.color.common_9099A8));
            mViewBinding.layoutStep4.viewMiddle3.setVisibility(View.GONE);
        } else if (curStep == 3) {
            mViewBinding.layoutStep4.ivStep3.setImageResource(R.mipmap.common_icon_step3);
            mViewBinding.layoutStep4.tvStep3.setTextColor(getResources().getColor(R.color.common_007AFF));
            mViewBinding.layoutStep4.viewGray3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
            mViewBinding.layoutStep4.viewMiddle3.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.layoutStep4.ivStep3.setImageResource(R.mipmap.common_icon_step_finish);
            mViewBinding.layoutStep4.tvStep3.setTextColor(getResources().getColor(R.color.common_007AFF));
            mViewBinding.layoutStep4.viewGray3.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
            mViewBinding.layoutStep4.viewMiddle3.setVisibility(View.GONE);
        }
        // As in the three-step header, the final step only switches to its active icon once
        // curStep reaches 4.
        if (curStep < 4) {
            mViewBinding.layoutStep4.ivStep4.setImageResource(R.mipmap.common_icon_step4_no);
            mViewBinding.layoutStep4.tvStep4.setTextColor(getResources().getColor(R.color.common_9099A8));
        } else {
            mViewBinding.layoutStep4.ivStep4.setImageResource(R.mipmap.common_icon_step4);
            mViewBinding.layoutStep4.tvStep4.setTextColor(getResources().getColor(R.color.common_007AFF));
        }
    }

    /**
     * 获取地址选择Fragment
     */
    public BaseFragment getLocationFragment() {
        // Created on first use and then returned unchanged, so each caller gets the one shared
        // location fragment.
        if (locationFragment == null) {
            locationFragment = new AiSavingGuideLocationFragment2();
        }
        return locationFragment;
    }

    /**
     * Maps a step key to its fragment: location comes from the cache, price and battery capacity
     * are new instances, and preference comes from getInstance(false). Any other key returns null,
     * and a null key makes the string switch throw NullPointerException.
     */
    private BaseFragment getFragment(String key) {
        BaseFragment fragment = null;
        switch (key) {
            case "FUN_LOCATION":
                fragment = getLocationFragment();
                break;
            case "FUN_PRICE":
                fragment = new AiSavingGuidePriceFragment2();
                break;
            case "FUN_PREFERENCE":
                fragment = AiSavingGuidePreferenceFragment2.getInstance(false);
                break;
            case "FUN_BAT_CAPACITY":
                fragment = new AiSavingGuideBatteryCapacityFragment2();
                break;
        }
        return fragment;
    }

}
