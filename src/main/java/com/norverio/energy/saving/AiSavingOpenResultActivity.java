/*
 * Shows the progress of a three-stage AI saving check (plant, model, start) and lets the user act
 * on a failed plant check. initView reads the plant id and guide type from the intent, wires the
 * buttons and subscribes to the view model's LiveData, and initData asks for the first status.
 * Each status that arrives is stored in the view model, sets the authorize flag and redraws all
 * three stages. onResume and onPause start and stop the view model's interval refresh, and
 * onDestroy cancels the spinner, the delayed jump and the view model's handlers. When the start
 * stage passes and the guide type is not 2, the page moves to the saving analysis page after three
 * seconds.
 */
package com.norverio.energy.saving;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.PlantSavingCheckStatus;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.widget.ItemViewPopupWindow;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityAiSavingOpenResultBinding;
import com.norverio.energy.listener.SepBindChooseListener;
import com.norverio.energy.saving_2.CancelAiSavingActivity;
import com.norverio.energy.widget.AiSavingCancelAuthDialog;
import com.norverio.energy.widget.AiSavingPlantAuthorizeDialog;
import com.norverio.scan.base.act.ActResultRequest;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class AiSavingOpenResultActivity extends BaseActivity {
    private AiSavingResultViewModel mViewModel;
    private EnergyActivityAiSavingOpenResultBinding mViewBinding;
    /**
     * One animator is shared by all three stages. Every stage setter cancels it on entry, so at
     * most one spinner turns at a time.
     */
    private ObjectAnimator mRotateAnimator;
    /**
     * Built with the no-argument Handler constructor while the activity is being created, so it
     * posts to that thread's looper. It holds only the delayed automatic jump, which is cleared in
     * setStartStatusView and in onDestroy.
     */
    private final Handler mJumpHandler = new Handler();

    @Override
    protected View getViewBinding() {
        // initView dereferences mViewBinding, so the binding has to be inflated here before
        // initView runs.
        mViewBinding = EnergyActivityAiSavingOpenResultBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mViewModel = new ViewModelProvider(this).get(AiSavingResultViewModel.class);
        mViewBinding.layoutTitle.ivEdit.setImageResource(R.mipmap.common_icon_setting);
        // Both extras are optional. A missing plant_uid leaves plantUid null, and a missing guide
        // type reads as 0. Only the value 2 changes the layout: it shows the bottom buttons and
        // replaces the automatic jump with the Home button.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.guideType = getIntent().getIntExtra("ai_saving_guide_type", 0);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_energy_enabled));
        setLoadingDialogState(mViewModel.ldState);
        initListening();
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Disabling content while refreshing keeps taps on the check panels from acting on data
        // that is about to be replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData());
        mViewBinding.layoutStatus.setClickListener((code, bundle) -> {
            loadData();
            return null;
        });
        // Goes to the same saving analysis route as the automatic jump, using the plant id and the
        // currently selected device serial, and then closes this page.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAiHome, view -> {
            RouteUtil.forwardSavingAnalysis(mViewModel.plantUid, Injection.shareData()
                    .getSelectDeviceSn().getValue(), "", 1, true);
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvChargeHome, view -> finish());
        // 0 = loading, 1 = content, anything else = error
        mViewModel.lceState.state.observe(this, state -> {
            // isFirst picks between the full-page status layout and the pull-to-refresh header.
            // Once it is false, any state other than 0 stops the refresh spinner, so both content
            // and error end a pull refresh.
            if (mViewModel.isFirst) {
                if (state == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == state) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (state != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * This is the single entry for the first load, pull-to-refresh and the error-layout retry.
     * Each one only asks the view model for the check status, and the result arrives through the
     * plantSavingCheckStatus observer.
     */
    private void loadData() {
        mViewModel.getPlantSavingCheckStatus();
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against this callback running before initView has created the view model.
        if (mViewModel != null) {
            mViewModel.startIntervalRefresh();
            mViewModel.isUIVisible = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
            mViewModel.isUIVisible = false;
        }
    }

    /**
     * The menu holds one item. It opens the cancel screen for a result and closes this page only
     * when that screen returns RESULT_OK, so backing out of the cancel screen leaves this page as
     * it was.
     */
    private void showMoreDialog(View view) {
        List<ItemViewPopupWindow.WindowItem> dataList = new ArrayList<>();
        ItemViewPopupWindow.WindowItem item2 = new ItemViewPopupWindow.WindowItem(getString(R.string.common_energy_disable_ai_saving), () -> {
            Intent intent = new Intent(this, CancelAiSavingActivity.class);
            intent.putExtra("plant_uid", mViewModel.plantUid);
            new ActResultRequest(this).startForResult(intent, (resultCode, data) -> {
                if (Activity.RESULT_OK == resultCode) {
                    finish();
                }
            });
            return true;
        });
        dataList.add(item2);
        ItemViewPopupWindow itemViewPopupWindow = new ItemViewPopupWindow.Builder(mContext)
                .itemList(dataList)
                .create();
        // The popup drops below the anchor and is shifted 115 dp to its left.
        itemViewPopupWindow.showAsDropDown(view, DpUtil.dp2px(-115), 0);
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivEdit, view -> showMoreDialog(mViewBinding.layoutTitle.ivEdit));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> {
            finish();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvProblem, view -> RouteUtil.forwardFeedback());
        ClickUtils.applySingleDebouncing(mViewBinding.tvPriceSet, view -> RouteUtil.forwardSetPowerPrice(mViewModel.plantUid));
        ClickUtils.applySingleDebouncing(mViewBinding.tvSkip, view -> showSkipDialog());
        // When the plant is already authorized, a tap asks to revoke. Otherwise the first tap
        // fetches the agreement text, and the aiSavingPlantAuthBean observer caches it and opens
        // the dialog. Later taps reuse the cached bean without fetching again.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAuthorize, view -> {
            if (mViewModel.isAuthorize.getValue()) {
                showCancelAuthDialog();
            } else {
                if (mViewModel.mPlantAuthBean == null) {
                    mViewModel.getAiSavingAuthAgreement();
                } else {
                    showAuthorizeDialog();
                }
            }
        });

        // When the upgrade device serial is empty, the target counts as a battery unit and the
        // module serial is used for the permission lookup. Both listener branches make the same
        // remote upgrade check with both serials, so the permission outcome does not change what
        // happens next.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAllUpgrade, view -> {
            if (mViewModel.mCheckBean != null) {
                // Clears progressKeyUpgrade before a new upgrade check starts.
                mViewModel.progressKeyUpgrade = null;
                boolean isBatteryUnit = TextUtils.isEmpty(mViewModel.mCheckBean.getUpgradeDeviceSn());
                AiSavingResultViewModel.getDiagnosisPermission(isBatteryUnit ? mViewModel.mCheckBean.getUpgradeModuleSn() : mViewModel.mCheckBean.getUpgradeDeviceSn(),
                        new SepBindChooseListener() {
                            @Override
                            public void onNoUse() {
                                mViewModel.checkDeviceIfNeedUpgradeRemote2(mViewModel.mCheckBean.getUpgradeDeviceSn(), mViewModel.mCheckBean.getUpgradeModuleSn());
                            }

                            @Override
                            public void onUse() {
                                mViewModel.checkDeviceIfNeedUpgradeRemote2(mViewModel.mCheckBean.getUpgradeDeviceSn(), mViewModel.mCheckBean.getUpgradeModuleSn());
                            }
                        });
            }

        });

        mViewModel.isAuthorize.observe(this, isAuthorize -> {
            if (isAuthorize) {
                mViewBinding.tvAuthorize.setText(getString(R.string.common_energy_authorized));
                mViewBinding.tvAuthorize.setBackgroundResource(R.drawable.common_bg_btn_30blue_4);
            } else {
                mViewBinding.tvAuthorize.setText(getString(R.string.common_authorize));
                mViewBinding.tvAuthorize.setBackgroundResource(R.drawable.common_bg_btn_blue_4);
            }
        });
        // This is the one place mCheckBean is set. It must be stored before setCheckStatusView
        // runs, because the failure branches read it rather than the bean passed in. The plant
        // counts as authorized only when authorizeCheck is 1.
        mViewModel.plantSavingCheckStatus.observe(this, bean -> {
            mViewModel.mCheckBean = bean;
            mViewModel.setIsAuthorize(bean.getAuthorizeCheck() == 1);
            setCheckStatusView(bean);
        });
        // Caching the agreement here lets later authorize taps open the dialog straight away.
        mViewModel.aiSavingPlantAuthBean.observe(this, bean -> {
            mViewModel.mPlantAuthBean = bean;
            showAuthorizeDialog();
        });
    }

    private void showSkipDialog() {
        // Cancelling only closes the dialog. Confirming asks the view model to skip the price
        // review, and the next status refresh shows the result.
        new TipDialog(this)
                .setTitleText(getString(R.string.common_confirm_skip))
                .setContent(getString(R.string.common_confirm_skip_tips))
                .setCancelString(getString(R.string.common_cancel), null)
                .setConfirmString(getString(R.string.common_confirm), androidView -> {
                    mViewModel.skipPriceReview();
                    return true;
                })
                .show();
    }

    /**
     * All three stages are reset to idle (-1), and then checkNode says which stage is current.
     * Stages before it are drawn as passed, and stages after it stay idle. For example, node 3
     * with status 0 shows the plant tick, a model spinner and an idle start stage. A node other
     * than 2, 3 or 4 leaves everything idle.
     */
    private void setCheckStatusView(PlantSavingCheckStatus bean) {
        int checkNode = bean.getCheckNode();
        int checkStatus = bean.getCheckStatus();
        setPlantStatusView(-1);
        setModelStatusView(-1);
        setStartStatusView(-1);
        // This must come after the reset, because setStartStatusView(-1) hides the bottom bar. For
        // guide type 2 it is shown again here, with Home hidden until the start stage passes.
        if (mViewModel.guideType == 2) {
            mViewBinding.llBtnBottom.setVisibility(View.VISIBLE);
            mViewBinding.tvAiHome.setVisibility(View.GONE);
        }
        switch (checkNode) {
            case 2:
                setPlantStatusView(checkStatus);
                break;
            case 3:
                setPlantStatusView(2);
                setModelStatusView(checkStatus);
                break;
            case 4:
                setPlantStatusView(2);
                setModelStatusView(2);
                setStartStatusView(checkStatus);
                break;
        }
    }

    /**
     * The status codes are -1 idle, 0 running (spinner), 1 failed (detail panel) and 2 passed
     * (tick with a highlighted line). Any other value only cancels the spinner and leaves the
     * views as they were.
     */
    private void setPlantStatusView(int checkStatus) {
        closeRotateAnimator();
        int enableCompareBill;
        switch (checkStatus) {
            case -1:
                mViewBinding.ivPlant.setVisibility(View.VISIBLE);
                mViewBinding.ivPlant.setImageResource(R.mipmap.energy_icon_ai_saving_check_plant);
                mViewBinding.ivPlantAnim.setVisibility(View.INVISIBLE);
                mViewBinding.llPlantCheck.setVisibility(View.VISIBLE);
                mViewBinding.tvPlantTips.setVisibility(View.GONE);
                mViewBinding.clPlantFail.setVisibility(View.GONE);
                mViewBinding.viewPlant.setBackgroundResource(R.drawable.common_bg_ai_saving_check_line_gray);
                // The connector line keeps its compact 35 dp height unless the stage has failed.
                setViewLineHeight(mViewBinding.viewPlant, 35);
                break;
            case 0:
                mViewBinding.ivPlant.setVisibility(View.INVISIBLE);
                mViewBinding.llPlantCheck.setVisibility(View.VISIBLE);
                mViewBinding.tvPlantTips.setVisibility(View.VISIBLE);
                mViewBinding.clPlantFail.setVisibility(View.GONE);
                mViewBinding.viewPlant.setBackgroundResource(R.drawable.common_bg_ai_saving_check_line_gray);
                setViewLineHeight(mViewBinding.viewPlant, 35);

                startRotateAnimator(mViewBinding.ivPlantAnim);

                break;
            case 1:

                mViewBinding.ivPlant.setVisibility(View.VISIBLE);
                mViewBinding.ivPlant.setImageResource(R.mipmap.energy_icon_ai_saving_check_fail);
                mViewBinding.ivPlantAnim.setVisibility(View.INVISIBLE);
                mViewBinding.llPlantCheck.setVisibility(View.GONE);
                mViewBinding.clPlantFail.setVisibility(View.VISIBLE);

                // Each flag is 0 or 1 as the checks below use them: 0 means bill upload is off,
                // and a price check status of 0 means the price check failed.
                enableCompareBill = mViewModel.mCheckBean.getEnableUploadPriceBill();
                int priceCheckStatus = mViewModel.mCheckBean.getPriceCheckStatus();

                // The price review block appears when either condition holds. For example,
                // enableCompareBill 1 with priceCheckStatus 0 shows only the error text and the
                // price-setting link, and hides the upload tip and button.
                if (enableCompareBill == 0 || priceCheckStatus == 0) {
                    mViewBinding.clPriceReview.setVisibility(View.VISIBLE);
                    if (enableCompareBill == 0) {
                        mViewBinding.tvPriceReviewTips.setVisibility(View.VISIBLE);
                        mViewBinding.tvUploadPrice.setVisibility(View.VISIBLE);
                        mViewBinding.tvPriceReviewTips.setText(mViewModel.mCheckBean.getDefaultCheckTips());
                        mViewBinding.tvUploadPrice.setText(mViewModel.mCheckBean.getBillStatusTip());
                        // The listener is attached again on every render. The lambda reads
                        // mCheckBean when clicked, so it opens the URL from the newest status.
                        ClickUtils.applySingleDebouncing(mViewBinding.tvUploadPrice, v -> {
                            WebViewManager.launch(getContext(), WebViewManager.getParamUrl(mViewModel.mCheckBean.getUrl()),
                                    true, true);
                        });
                    } else {
                        mViewBinding.tvPriceReviewTips.setVisibility(View.GONE);
                        mViewBinding.tvUploadPrice.setVisibility(View.GONE);
                    }
                    if (priceCheckStatus == 0) {
                        mViewBinding.tvPriceReviewError.setVisibility(View.VISIBLE);
                        mViewBinding.tvPriceReviewError.setText(mViewModel.mCheckBean.getPriceCheckErrorMessage());
                    } else {
                        mViewBinding.tvPriceReviewError.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.clPriceReview.setVisibility(View.GONE);
                }
                int enableShowSkip = mViewModel.mCheckBean.getEnableShowSkipPriceReview();
                // The skip link depends only on the server flag being 1, separately from the price
                // review block above it.
                mViewBinding.tvSkip.setVisibility(enableShowSkip == 1 ? View.VISIBLE : View.GONE);
                if (enableCompareBill == 0 || priceCheckStatus == 0) {
                    mViewBinding.tvPriceSet.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.tvPriceSet.setVisibility(View.GONE);
                }
                // The authorization panel appears only while the plant check status is 0, and its
                // rich text is set either way.
                if (mViewModel.mCheckBean.getPlantCheckStatus() == 0) {
                    mViewBinding.clAuthorize.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.clAuthorize.setVisibility(View.GONE);
                }
                mViewBinding.tvAuthorizeTips.setText(mViewModel.mCheckBean.getRichTextMessage());
                // The upgrade panel appears when its flag is 1, and the upgrade-all button inside
                // it appears only when the user also has upgrade permission.
                if (mViewModel.mCheckBean.getEnableShowUpgradeBtn() == 1) {
                    mViewBinding.clUpgrade.setVisibility(View.VISIBLE);
                    mViewBinding.tvUpgradeTips.setText(mViewModel.mCheckBean.getUpgradeTips());
                    int hasUpgradePermission = mViewModel.mCheckBean.getHasUpgradePermission();
                    mViewBinding.tvAllUpgrade.setVisibility(hasUpgradePermission == 1 ? View.VISIBLE : View.GONE);
                } else {
                    mViewBinding.clUpgrade.setVisibility(View.GONE);
                }
                mViewBinding.viewPlant.setBackgroundResource(R.drawable.common_bg_ai_saving_check_line_gray);

                // Stretch the progress line to the laid-out height of the failure panel
                mViewBinding.clPlantFail.post(new Runnable() {
                    @Override
                    public void run() {
                        // This runs in a posted Runnable because the panel has only just been made
                        // visible and has no measured height until the next layout pass. Read
                        // earlier, the height would be 0 and the line would collapse.
                        int height = mViewBinding.clPlantFail.getHeight();
                        ViewGroup.LayoutParams layoutParams = mViewBinding.viewPlant.getLayoutParams();
                        layoutParams.height = height;
                        mViewBinding.viewPlant.setLayoutParams(layoutParams);
                    }
                });
                break;
            case 2:
                mViewBinding.ivPlant.setVisibility(View.VISIBLE);
                mViewBinding.ivPlant.setImageResource(R.mipmap.energy_icon_ai_saving_check_ok);
                mViewBinding.ivPlantAnim.setVisibility(View.INVISIBLE);
                mViewBinding.llPlantCheck.setVisibility(View.VISIBLE);
                mViewBinding.tvPlantTips.setVisibility(View.GONE);
                mViewBinding.clPlantFail.setVisibility(View.GONE);
                mViewBinding.viewPlant.setBackgroundResource(R.drawable.common_bg_ai_saving_check_line_ok);
                setViewLineHeight(mViewBinding.viewPlant, 35);
                break;
        }
    }

    /**
     * Uses the same status codes as the plant stage. On failure the line is set to a fixed 90 dp
     * instead of being measured, since the model failure panel holds only one message.
     */
    private void setModelStatusView(int checkStatus) {
        closeRotateAnimator();
        switch (checkStatus) {
            case -1:
                mViewBinding.ivModel.setVisibility(View.VISIBLE);
                mViewBinding.ivModel.setImageResource(R.mipmap.energy_icon_ai_saving_check_model);
                mViewBinding.ivModelAnim.setVisibility(View.INVISIBLE);
                mViewBinding.llModelCheck.setVisibility(View.VISIBLE);
                mViewBinding.tvModelTips.setVisibility(View.GONE);
                mViewBinding.clModelFail.setVisibility(View.GONE);
                mViewBinding.viewModel.setBackgroundResource(R.drawable.common_bg_ai_saving_check_line_gray);
                setViewLineHeight(mViewBinding.viewModel, 35);
                break;
            case 0:
                mViewBinding.ivModel.setVisibility(View.INVISIBLE);
                mViewBinding.llModelCheck.setVisibility(View.VISIBLE);
                mViewBinding.tvModelTips.setVisibility(View.VISIBLE);
                mViewBinding.clModelFail.setVisibility(View.GONE);
                mViewBinding.viewModel.setBackgroundResource(R.drawable.common_bg_ai_saving_check_line_gray);
                setViewLineHeight(mViewBinding.viewModel, 35);

                startRotateAnimator(mViewBinding.ivModelAnim);

                break;
            case 1:
                mViewBinding.ivModel.setVisibility(View.VISIBLE);
                mViewBinding.ivModel.setImageResource(R.mipmap.energy_icon_ai_saving_check_fail);
                mViewBinding.ivModelAnim.setVisibility(View.INVISIBLE);
                mViewBinding.llModelCheck.setVisibility(View.GONE);
                mViewBinding.clModelFail.setVisibility(View.VISIBLE);
                // The model failure text reuses the same rich text message that the plant stage's
                // authorization panel shows.
                mViewBinding.tvModelFailTips.setText(mViewModel.mCheckBean.getRichTextMessage());
                mViewBinding.viewModel.setBackgroundResource(R.drawable.common_bg_ai_saving_check_line_gray);
                setViewLineHeight(mViewBinding.viewModel, 90);
                break;
            case 2:
                mViewBinding.ivModel.setVisibility(View.VISIBLE);
                mViewBinding.ivModel.setImageResource(R.mipmap.energy_icon_ai_saving_check_ok);
                mViewBinding.ivModelAnim.setVisibility(View.INVISIBLE);
                mViewBinding.llModelCheck.setVisibility(View.VISIBLE);
                mViewBinding.tvModelTips.setVisibility(View.GONE);
                mViewBinding.clModelFail.setVisibility(View.GONE);
                mViewBinding.viewModel.setBackgroundResource(R.drawable.common_bg_ai_saving_check_line_ok);
                setViewLineHeight(mViewBinding.viewModel, 35);
                break;
        }
    }

    /**
     * The start stage has no failure layout. A status of 1 or any unknown value only cancels the
     * spinner and leaves the idle views from the reset, and this stage has no connector line to
     * resize.
     */
    private void setStartStatusView(int checkStatus) {
        closeRotateAnimator();
        switch (checkStatus) {
            case -1:
                mViewBinding.ivStart.setVisibility(View.VISIBLE);
                mViewBinding.ivStart.setImageResource(R.mipmap.energy_icon_ai_saving_check_start);
                mViewBinding.ivStartAnim.setVisibility(View.INVISIBLE);
                mViewBinding.tvStartTips.setVisibility(View.GONE);
                // The reset hides the bottom buttons here. setCheckStatusView shows them again
                // afterwards when the guide type is 2.
                mViewBinding.llBtnBottom.setVisibility(View.GONE);
                break;
            case 0:
                mViewBinding.ivStart.setVisibility(View.INVISIBLE);
                mViewBinding.tvStartTips.setVisibility(View.GONE);
                startRotateAnimator(mViewBinding.ivStartAnim);
                break;
            case 2:
                mViewBinding.ivStart.setVisibility(View.VISIBLE);
                mViewBinding.ivStart.setImageResource(R.mipmap.energy_icon_ai_saving_check_ok);
                mViewBinding.ivStartAnim.setVisibility(View.INVISIBLE);

                // With guide type 2 the user leaves through the Home button. Otherwise a tip is
                // shown and the page moves on by itself.
                if (mViewModel.guideType == 2) {
                    mViewBinding.tvAiHome.setVisibility(View.VISIBLE);
                }
                if (mViewModel.guideType != 2) {
                    mViewBinding.tvStartTips.setVisibility(View.VISIBLE);

                    // Jump to the saving analysis page automatically after a short delay; a
                    // repeated passed status replaces the pending jump, and onDestroy drops it
                    mJumpHandler.removeCallbacksAndMessages(null);
                    mJumpHandler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Takes the same route as the Home button, three seconds after
                                    // the passed status was drawn.
                                    RouteUtil.forwardSavingAnalysis(mViewModel.plantUid, Injection.shareData()
                                            .getSelectDeviceSn().getValue(), "", 1, true);
                                    finish();
                                }
                            },
                            3000);
                }

                break;
        }
    }

    /**
     * The height is given in dp and converted to pixels before the new layout params are applied.
     */
    public void setViewLineHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(height);
        view.setLayoutParams(layoutParams);
    }

    /**
     * One full turn takes 1000 ms and restarts from 0 forever. The new animator overwrites the
     * shared field, so callers cancel the previous one first, as every stage setter does on entry.
     */
    public void startRotateAnimator(View imageView) {
        imageView.setVisibility(View.VISIBLE);
        mRotateAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        mRotateAnimator.setDuration(1000);
        mRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mRotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        mRotateAnimator.start();
    }

    /**
     * Cancelling leaves the spinner view visible at its current angle. The next stage setter call
     * hides or replaces it.
     */
    public void closeRotateAnimator() {
        if (mRotateAnimator != null) {
            mRotateAnimator.cancel();
            mRotateAnimator = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The spinner and the pending jump are cancelled and the view model's handlers are
        // cleared. This stops queued refresh callbacks from touching this activity after it is
        // destroyed.
        super.onDestroy();
        closeRotateAnimator();
        mJumpHandler.removeCallbacksAndMessages(null);
        if (mViewModel != null) {
            mViewModel.stopIntervalRefresh();
            mViewModel.mainHandler = null;
            if (mViewModel.mainHandler2 != null) {
                mViewModel.mainHandler2.removeCallbacksAndMessages(null);
                mViewModel.mainHandler2 = null;
            }
        }
    }

    /**
     * Confirming sends 0 to revoke authorization. The button's look changes only when isAuthorize
     * is updated.
     */
    private void showCancelAuthDialog() {
        new AiSavingCancelAuthDialog(this)
                .setOnConfirmClickListener(new AiSavingCancelAuthDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        mViewModel.updateAiSavingPlantAuth(0);
                    }
                })
                .show();
    }

    /**
     * Expects mPlantAuthBean to be set. Both callers open this dialog only after the bean is
     * cached, and confirming sends 1 to grant authorization.
     */
    private void showAuthorizeDialog() {
        new AiSavingPlantAuthorizeDialog(this)
                .setTitleText(mViewModel.mPlantAuthBean.getTitle())
                .setContent(mViewModel.mPlantAuthBean.getContent())
                .setOnConfirmClickListener(new AiSavingPlantAuthorizeDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        mViewModel.updateAiSavingPlantAuth(1);
                    }
                })
                .show();
    }
}
