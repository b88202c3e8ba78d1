/*
 * Shows a device's battery and energy-management settings, one screen in which each card's
 * visibility comes from the server. Lifecycle callbacks and click handlers ask
 * BatteryModeViewModel for data, and observers on its LiveData fields redraw the cards: working
 * mode or local policy, AI saving, outage guard, charger plan, PV priority sale, negative-price
 * and reduce-PV switches. The activity and the ViewModel share state through public ViewModel
 * fields (plantUid, deviceSn, chargerSn, mIsOutagePlanOn, mBatteryModeInfo, isFirst, isRefresh),
 * so handlers read whatever the last emission left there. Work-mode results that need the user's
 * action come back as string codes on optResult, and showTipDialog turns each code into a dialog
 * or a navigation.
 */
package com.norverio.battery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norverio.battery.databinding.BatteryActivityModeBinding;
import com.norverio.battery.widget.BatteryModeEditDialog;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.ChargerWorkPlanBean;
import com.norverio.common.net.response.OutagePlan;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TimePickerDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.net.RemoteUtils;
import com.norverio.energy.saving_2.CancelAiSavingActivity;
import com.norverio.scan.base.act.ActResultRequest;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Observers are registered in initListener, called from initView, so each emission of
 * batteryModeInfo rebuilds the visible cards from scratch and re-attaches the click handlers for
 * that emission.
 */
public class BatteryModeActivity extends BaseActivity {
    /**
     * Inflated in getViewBinding, which BaseActivity presumably calls before initView, since
     * initView reads it straight away.
     */
    private BatteryActivityModeBinding mViewBinding;
    private BatteryModeViewModel mViewModel;
    /**
     * Holds the title for the current screen state. gotoEditBatteryModel also passes it to the
     * remote-control route, so the edit screen gets whichever title the last batteryModeInfo
     * emission chose.
     */
    private String titleName;
    /**
     * Built in initTimerView, which runs after initListener. The batteryModeInfo observer
     * therefore checks it for null before filling the outage-plan list.
     */
    private BaseQuickAdapter<OutagePlan, BaseViewHolder> mPlanAdapter;

    @Override
    protected View getViewBinding() {
        // The binding is kept in a field because initView and every observer reach views through
        // it.
        mViewBinding = BatteryActivityModeBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ViewModelProvider returns the same ViewModel across configuration changes, so the intent
        // extras below are simply written again on each initView.
        mViewModel = new ViewModelProvider(this).get(BatteryModeViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        // These extras are the ViewModel's keys for every request and route on this screen. A
        // missing extra leaves the field null, and the requests then go out without that value.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceSn = getIntent().getStringExtra("device_sn");
        mViewModel.moduleSn = getIntent().getStringExtra("module_sn");

        mViewBinding.layoutTitle.ivBack.setImageResource(R.drawable.common_icon_back_black);
        titleName = getString(R.string.common_battery_work_mode);
        mViewBinding.layoutTitle.tvTitle.setText(titleName);

        // The true argument marks a user refresh, unlike onResume, which passes false. The
        // lceState observer uses the isFirst flag to decide whether to drive the full-screen
        // status layout or only end the pull-to-refresh animation.
        mViewBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        // Content is disabled while a refresh is running, so switches cannot be toggled against
        // data that is about to be replaced.
        mViewBinding.smartRefreshLayout.setDisableContentWhenRefresh(true);
        mViewBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mViewModel.getPlantDeviceWorkMode(true));
        initListener();
        initTimerView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so settings changed on pushed screens (AI saving,
        // charger mode, outage times) show up without a manual pull-to-refresh.
        mViewModel.getPlantDeviceWorkMode(false);
    }

    private void initListener() {
        // On Android, setOnClickListener marks the view clickable even with a null listener. While
        // the offline overlay is visible it therefore swallows taps meant for the mode and policy
        // cards beneath it.
        mViewBinding.viewOfflineMode.setOnClickListener(null);
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // chargerSn is only set once a charger list has been loaded or picked, so this route
        // receives null before the charger card has been filled.
        ClickUtils.applySingleDebouncing(mViewBinding.tvChargeEdit, v -> RouteUtil.forwardChargerWorkMode(this, mViewModel.plantUid, mViewModel.deviceSn, mViewModel.chargerSn));
        // When AI saving is on, turning it off goes through CancelAiSavingActivity. Only a
        // RESULT_OK reply flips the switch locally and refetches. When it is off, the ViewModel
        // runs its pre-checks, and the outcome arrives as a code on optResult.
        ClickUtils.applySingleDebouncing(mViewBinding.switchSave, v -> {
            if (mViewModel.isSavingPlanOn.getValue()) {
                Intent intent = new Intent(this, CancelAiSavingActivity.class);
                intent.putExtra("plant_uid", mViewModel.plantUid);
                new ActResultRequest(this).startForResult(intent, (resultCode, data) -> {
                    if (Activity.RESULT_OK == resultCode) {
                        mViewModel.isSavingPlanOn.setValue(false);
                        mViewModel.getPlantDeviceWorkMode(true);
                    }
                });
            } else {
                mViewModel.checkPlantAiSavingSetting();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivAdd, v -> showTimePickerDialog(false, ""));
        ClickUtils.applySingleDebouncing(mViewBinding.cvPvPrioritySale, v -> RouteUtil.forwardPvPrioritySale(mViewModel.deviceSn));
        // Sends the inverse of mIsOutagePlanOn, the plain mirror kept up by the isOutagePlanOn
        // observer and by the batteryModeInfo observer. If the mirror is stale, the request sends
        // the wrong target state.
        ClickUtils.applySingleDebouncing(mViewBinding.switchOutage, v -> mViewModel.switchOutagePlan(!mViewModel.mIsOutagePlanOn));

        // All three edit entries share toModeEdit, so the EMS, notice-dialog and remote-control
        // choice is made in one place.
        ClickUtils.applySingleDebouncing(mViewBinding.tvAiEdit, v -> toModeEdit());
        ClickUtils.applySingleDebouncing(mViewBinding.tvEdit, v -> toModeEdit());
        ClickUtils.applySingleDebouncing(mViewBinding.tvPolicyEdit, v -> toModeEdit());

        ClickUtils.applySingleDebouncing(mViewBinding.ivAiTip, v -> showModelTipDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.ivModelTip, v -> showModelTipDialog());

        ClickUtils.applySingleDebouncing(mViewBinding.ivSaveTip, v -> showSavingTipDialog());
        ClickUtils.applySingleDebouncing(mViewBinding.ivOutageTip, v -> showOutageTipDialog());

        ClickUtils.applySingleDebouncing(mViewBinding.llAddScene, v -> RouteUtil.forwardSmartSceneList(Injection.shareData().getSelectPlantInfo().getValue().getPlantUid()));
        // The status layout's retry click refetches as a refresh. The null return satisfies the
        // listener's return type.
        mViewBinding.layoutStatus.setClickListener((state, view) -> {
            mViewModel.getPlantDeviceWorkMode(true);
            return null;
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivPriceSave, v -> {
            boolean switchNegativePrice = mViewModel.isNegativePriceOn.getValue();
            // The request carries the target state, the inverse of the current one: currently on
            // (true) sends 0, currently off sends 1. The plant UID comes from the globally
            // selected plant, not from the intent extra, and nothing is sent if no plant is
            // selected.
            int negativePrice = switchNegativePrice ? 0 : 1;
            PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            if (plantBasicInfo != null) {
                mViewModel.editPlantNegativePriceStrategy(plantBasicInfo.getPlantUid(), negativePrice);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.ivShutDownPv, v -> {
            // Same inversion for reduce-PV: true sends 0, false sends 1. The local names are taken
            // from the negative-price handler above.
            boolean switchNegativePrice = mViewModel.isSeducePvOn.getValue();
            int negativePrice = switchNegativePrice ? 0 : 1;
            PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
            if (plantBasicInfo != null) {
                mViewModel.editPlantReducePv(plantBasicInfo.getPlantUid(), negativePrice);
            }
        });
        // The argument picks the record list: 1 for negative-price records, 2 for the PV records
        // opened from the reduce-PV row.
        ClickUtils.applySingleDebouncing(mViewBinding.tvRecord, v -> RouteUtil.forwardNegativePriceRecords(1));
        ClickUtils.applySingleDebouncing(mViewBinding.tvPvRecord, v -> RouteUtil.forwardNegativePriceRecords(2));
        mViewModel.isNegativePriceOn.observe(this, aBoolean -> {
            if (aBoolean) {
                mViewBinding.ivPriceSave.setImageResource(R.mipmap.common_switch_open_blue);
            } else {
                mViewBinding.ivPriceSave.setImageResource(R.mipmap.common_switch_off_blue);
            }
        });
        mViewModel.isSeducePvOn.observe(this, aBoolean -> {
            if (aBoolean) {
                mViewBinding.ivShutDownPv.setImageResource(R.mipmap.common_switch_open_blue);
            } else {
                mViewBinding.ivShutDownPv.setImageResource(R.mipmap.common_switch_off_blue);
            }
        });
        mViewModel.isSavingPlanOn.observe(this, this::setSavingSwitch);
        // Besides drawing the switch and showing or hiding the timer group, this copies the value
        // into mIsOutagePlanOn, which the outage switch's click handler reads.
        mViewModel.isOutagePlanOn.observe(this, isOnBoolean -> {
            if (isOnBoolean) {
                mViewBinding.switchOutage.setImageResource(R.mipmap.common_switch_open_blue);
            } else {
                mViewBinding.switchOutage.setImageResource(R.mipmap.common_switch_off_blue);
            }
            mViewBinding.groupTimer.setVisibility(isOnBoolean ? View.VISIBLE : View.GONE);
            mViewModel.mIsOutagePlanOn = isOnBoolean;
        });
        // Each code emitted after a work-mode operation maps to one dialog or navigation in
        // showTipDialog. A null emission or an unknown code matches none of its branches and is
        // ignored.
        mViewModel.optResult.observe(this, result -> showTipDialog(result));
        mViewModel.batteryModeInfo.observe(this, batteryModeInfo -> {
            if (batteryModeInfo != null) {
                // The negative-price, turn-off-inverter and reduce-PV rows are driven by the
                // shared selected plant, not by batteryModeInfo. They are redrawn here only
                // because this emission is the refresh trigger.
                PlantBasicInfo plantBasicInfo = Injection.shareData().getSelectPlantInfo().getValue();
                if (plantBasicInfo.getEnableShowNegativePriceStrategy() == 1) {
                    mViewBinding.cvNegativePrice.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.cvNegativePrice.setVisibility(View.GONE);
                }
                if (plantBasicInfo.getEnableShowNegativePriceStrategySmartAutoScene() == 1) {
                    mViewBinding.clTurnOffInverter.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.clTurnOffInverter.setVisibility(View.GONE);
                }
                int negativePriceStrategy = plantBasicInfo.getNegativePriceStrategy();
                // Pushing the plant's current strategy into the ViewModel drives the
                // isNegativePriceOn observer, which redraws the switch image. The click handler
                // above then inverts that value.
                mViewModel.setNegativePriceOn(negativePriceStrategy == 1);

                if (plantBasicInfo.getShowReducePv() == 1) {
                    mViewBinding.clShutDownPv.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.clShutDownPv.setVisibility(View.GONE);
                }
                int reducePv = plantBasicInfo.getReducePv();
                mViewModel.setSeducePvOn(reducePv == 1);

                // Stored so toModeEdit and gotoEditBatteryModel can read the latest info outside
                // this observer.
                mViewModel.mBatteryModeInfo = batteryModeInfo;
                // Every mode-related card and action row is hidden first, and the branches below
                // switch on only what applies. Without this, a card from an earlier emission, for
                // example the AI card after the device stops supporting AI mode, would stay on
                // screen.
                mViewBinding.cvBatteryPolicy.setVisibility(View.GONE);
                mViewBinding.cvBatteryMode.setVisibility(View.GONE);
                mViewBinding.cvAiMode.setVisibility(View.GONE);
                mViewBinding.cvSaveMode.setVisibility(View.GONE);
                mViewBinding.tvChangeAiMode.setVisibility(View.GONE);
                mViewBinding.layoutAction1.setVisibility(View.GONE);
                mViewBinding.layoutAction2.setVisibility(View.GONE);
                mViewBinding.layoutMoreAction1.setVisibility(View.GONE);
                mViewBinding.layoutMoreAction2.setVisibility(View.GONE);

                // There are two layouts. AI-capable devices get the single AI card. Others get the
                // save-mode card plus either the mode card or the local-policy card. The outage,
                // charger and PV-sale sections after this if/else are applied in both cases.
                if (batteryModeInfo.isSupportAiMode()) {
                    titleName = getString(R.string.common_battery_work_mode);
                    mViewBinding.layoutTitle.tvTitle.setText(titleName);
                    mViewBinding.cvAiMode.setVisibility(View.VISIBLE);
                    mViewBinding.tvAiMode.setText(batteryModeInfo.getUserModeName());
                    mViewBinding.tvAiModeContent.setText(batteryModeInfo.getUserModeIntroduce());

                    if (batteryModeInfo.isAiMode()) {
                        // jumpPage 1 or 2 means AI saving already has a page to open, and both
                        // values show the "see" action. Only value 1 also gets the
                        // preference-settings action. Any other value falls to the activate
                        // action.
                        if (batteryModeInfo.getJumpPage() == 1 || batteryModeInfo.getJumpPage() == 2) {
                            mViewBinding.layoutAction1.setVisibility(View.VISIBLE);
                            mViewBinding.tvAction1.setText(R.string.common_battery_see);
                            if (batteryModeInfo.getJumpPage() == 1) {
                                mViewBinding.layoutAction2.setVisibility(View.VISIBLE);
                                mViewBinding.tvAction2.setText(R.string.common_preference_settings);
                            }
                            ClickUtils.applySingleDebouncing(mViewBinding.layoutAction1, v -> {
                                // The page is read from this emission's captured info at click
                                // time. 1 opens saving analysis and 2 opens the AI-saving result
                                // page.
                                int page = batteryModeInfo.getJumpPage();
                                if (page == 1) {
                                    RouteUtil.forwardSavingAnalysis(mViewModel.plantUid, mViewModel.deviceSn, "", 2, false);
                                } else if (page == 2) {
                                    RouteUtil.forwardAiSavingOpenResult(mViewModel.plantUid);
                                }
                            });

                            ClickUtils.applySingleDebouncing(mViewBinding.layoutAction2, v -> RouteUtil.forwardAiSavingSetting(mViewModel.plantUid, mViewModel.deviceSn));
                        } else {
                            mViewBinding.layoutAction1.setVisibility(View.VISIBLE);
                            mViewBinding.tvAction1.setText(R.string.common_active);
                            ClickUtils.applySingleDebouncing(mViewBinding.layoutAction1, v -> {
                                // If the about-us data has not been loaded yet, the tap only
                                // starts loading it through AboutUsUtil and does not navigate, so
                                // the user has to tap again once it has arrived.
                                AboutUsInfoBean data = Injection.aboutUsData().getAboutUsData().getValue();
                                if (null != data) {
                                    RouteUtil.forwardAiSavingIntroduce(mViewModel.plantUid, data.getAiSavingGuidePageUrl(), data.getAiSavingGuidePageName(), false);
                                } else {
                                    AboutUsUtil.getAboutUsInfo();
                                }
                            });
                        }
                    } else {
                        mViewBinding.tvChangeAiMode.setVisibility(View.VISIBLE);
                        ClickUtils.applySingleDebouncing(mViewBinding.tvChangeAiMode, v -> {
                            AboutUsInfoBean data = Injection.aboutUsData().getAboutUsData().getValue();
                            if (null != data) {
                                RouteUtil.forwardAiSavingIntroduce(mViewModel.plantUid, data.getAiSavingGuidePageUrl(), data.getAiSavingGuidePageName(), false);
                            } else {
                                AboutUsUtil.getAboutUsInfo();
                            }
                        });
                    }
                } else {
                    // This card may be hidden again further down by enableShowAiSaving. Showing it
                    // here first lets the action rows below be set up whatever that flag says.
                    mViewBinding.cvSaveMode.setVisibility(View.VISIBLE);
                    if (batteryModeInfo.getJumpPage() == 1 || batteryModeInfo.getJumpPage() == 2) {
                        mViewBinding.layoutMoreAction1.setVisibility(View.VISIBLE);
                        mViewBinding.tvMoreAction1.setText(R.string.common_battery_see);
                        if (batteryModeInfo.getJumpPage() == 1) {
                            mViewBinding.layoutMoreAction2.setVisibility(View.VISIBLE);
                            mViewBinding.tvMoreAction2.setText(R.string.common_preference_settings);
                        }
                        ClickUtils.applySingleDebouncing(mViewBinding.layoutMoreAction1, v -> {
                            int page = batteryModeInfo.getJumpPage();
                            if (page == 1) {
                                RouteUtil.forwardSavingAnalysis(mViewModel.plantUid, mViewModel.deviceSn, "", 2, false);
                            } else if (page == 2) {
                                RouteUtil.forwardAiSavingOpenResult(mViewModel.plantUid);
                            }
                        });
                        ClickUtils.applySingleDebouncing(mViewBinding.layoutMoreAction2, v -> RouteUtil.forwardAiSavingSetting(mViewModel.plantUid, mViewModel.deviceSn));
                    } else {
                        mViewBinding.layoutMoreAction1.setVisibility(View.VISIBLE);
                        mViewBinding.tvMoreAction1.setText(getString(R.string.common_energy_learn_more));
                        ClickUtils.applySingleDebouncing(mViewBinding.layoutMoreAction1, v -> {
                            AboutUsInfoBean data = Injection.aboutUsData().getAboutUsData().getValue();
                            if (null != data) {
                                RouteUtil.forwardAiSavingIntroduce(mViewModel.plantUid, data.getAiSavingGuidePageUrl(), data.getAiSavingGuidePageName(), false);
                            } else {
                                AboutUsUtil.getAboutUsInfo();
                            }
                        });
                    }
                    // show local policy setting
                    if (batteryModeInfo.getUseDeviceStrategy() == 1 || batteryModeInfo.getEnableEmsStrategy() == 1) {
                        titleName = getString(R.string.local_policy_setting);
                        mViewBinding.cvBatteryPolicy.setVisibility(View.VISIBLE);
                        mViewBinding.cvBatteryMode.setVisibility(View.GONE);
                    } else {
                        titleName = getString(R.string.common_battery_work_mode);
                        mViewBinding.cvBatteryPolicy.setVisibility(View.GONE);
                        mViewBinding.cvBatteryMode.setVisibility(View.VISIBLE);
                    }
                    mViewBinding.layoutTitle.tvTitle.setText(titleName);
                    // The offline tip, overlays and half-transparent alpha are reset here so a
                    // device that came back online does not keep the look from a previous offline
                    // emission.
                    mViewBinding.tvTip.setVisibility(View.GONE);
                    mViewBinding.viewOfflineMode.setVisibility(View.GONE);
                    mViewBinding.cvBatteryMode.setAlpha(1f);
                    mViewBinding.viewOfflinePolicy.setVisibility(View.GONE);
                    mViewBinding.cvBatteryPolicy.setAlpha(1f);

                    // Inverter offline (deviceStatus 3) wins over battery offline (batteryStatus
                    // 4). Both get the same overlay and 0.5 alpha, and only the tip text differs.
                    if (batteryModeInfo.getDeviceStatus() == 3) {
                        mViewBinding.tvTip.setVisibility(View.VISIBLE);
                        mViewBinding.tvTip.setText(getString(R.string.common_energy_inverter_offline));
                        mViewBinding.viewOfflineMode.setVisibility(View.VISIBLE);
                        mViewBinding.viewOfflinePolicy.setVisibility(View.VISIBLE);
                        mViewBinding.cvBatteryMode.setAlpha(0.5f);
                        mViewBinding.cvBatteryPolicy.setAlpha(0.5f);
                    } else if (batteryModeInfo.getBatteryStatus() == 4) {
                        mViewBinding.tvTip.setVisibility(View.VISIBLE);
                        mViewBinding.tvTip.setText(getString(R.string.common_energy_battery_offline));
                        mViewBinding.viewOfflineMode.setVisibility(View.VISIBLE);
                        mViewBinding.viewOfflinePolicy.setVisibility(View.VISIBLE);
                        mViewBinding.cvBatteryMode.setAlpha(0.5f);
                        mViewBinding.cvBatteryPolicy.setAlpha(0.5f);
                    }
                    mViewBinding.tvMode.setText(batteryModeInfo.getUserModeName());
                    mViewBinding.tvModeContent.setText(batteryModeInfo.getUserModeIntroduce());
                    mViewBinding.tvEdit.setVisibility(batteryModeInfo.getEnableEditWorkMode() == 1 ?
                            View.VISIBLE : View.GONE);
                    mViewBinding.cvSaveMode.setVisibility(batteryModeInfo.getEnableShowAiSaving() == 1 ?
                            View.VISIBLE : View.GONE);
                    // Updating isSavingPlanOn also drives setSavingSwitch. The edit tip is then
                    // settled right below from both enableShowAiSaving and the switch, so a hidden
                    // AI-saving card never leaves the tip showing.
                    mViewModel.setSavingPlanOn(batteryModeInfo.getAiSavingSwitch() == 1);
                    if (batteryModeInfo.getEnableShowAiSaving() == 1 && batteryModeInfo.getAiSavingSwitch() == 1) {
                        mViewBinding.tvEditTip.setVisibility(View.VISIBLE);
                        mViewBinding.tvEditTip.setText("*" + getString(R.string.common_mode_control_by_ai_saving));
                    } else {
                        mViewBinding.tvEditTip.setVisibility(View.GONE);
                    }
                }
                // The switch image and mIsOutagePlanOn are set directly here, not through
                // isOutagePlanOn, so the mirror field follows the server value on each emission.
                if (batteryModeInfo.getEnablePowerOffGuard() == 1) {
                    mViewBinding.layoutOutageGuard.setVisibility(View.VISIBLE);
                    mViewModel.mIsOutagePlanOn = batteryModeInfo.getPowerOffGuardSwitch() == 1;
                    if (mViewModel.mIsOutagePlanOn) {
                        mViewBinding.switchOutage.setImageResource(R.mipmap.common_switch_open_blue);
                    } else {
                        mViewBinding.switchOutage.setImageResource(R.mipmap.common_switch_off_blue);
                    }
                    mViewBinding.groupTimer.setVisibility(batteryModeInfo.getPowerOffGuardSwitch() == 1 ? View.VISIBLE : View.GONE);
                    // setList replaces the whole outage-plan list with this emission's list.
                    if (null != mPlanAdapter) {
                        mPlanAdapter.setList(batteryModeInfo.getOutagePlanBeanList());
                    }
                } else {
                    mViewBinding.layoutOutageGuard.setVisibility(View.GONE);
                }
                if (batteryModeInfo.getEnableCharger() == 1 && batteryModeInfo.getChargerPlanData() != null) {
                    ChargerWorkPlanBean chargerWorkPlanBean = batteryModeInfo.getChargerPlanData();
                    mViewBinding.cvChargeMode.setVisibility(View.VISIBLE);
                    List<String> chargerSnList = batteryModeInfo.getChargerSnList();
                    if (chargerSnList != null && !chargerSnList.isEmpty()) {
                        // The first charger in the list is selected only on the first load or a
                        // refresh. On other emissions, such as a plain onResume, the charger the
                        // user picked is kept and its plan is fetched again, if one is selected.
                        // An empty or null list leaves the card visible but unchanged.
                        if (mViewModel.isFirst || mViewModel.isRefresh) {
                            mViewBinding.tvChargeSn.setText(chargerSnList.get(0));
                            mViewModel.chargerSn = chargerSnList.get(0);
                            // The charger number only becomes tappable, with its dropdown icon,
                            // when there is more than one charger to choose from. With a single
                            // charger the previous click listener is cleared.
                            if (chargerSnList.size() > 1) {
                                mViewBinding.ivChargeSn.setVisibility(View.VISIBLE);
                                mViewBinding.tvChargeSn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showChargingSNDialog(chargerSnList);
                                    }
                                });
                            } else {
                                mViewBinding.ivChargeSn.setVisibility(View.GONE);
                                mViewBinding.tvChargeSn.setOnClickListener(null);
                            }
                            setChargerPlantView(chargerWorkPlanBean);
                        } else {
                            if (!TextUtils.isEmpty(mViewModel.chargerSn)) {
                                mViewModel.getChargerSnChargePlanData(false);
                            }
                        }
                    }
                } else {
                    mViewBinding.cvChargeMode.setVisibility(View.GONE);
                }
                if (batteryModeInfo.getShowPvPrioritySell() == 1) {
                    mViewBinding.cvPvPrioritySale.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.cvPvPrioritySale.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.chargerWorkPlan.observe(this, this::setChargerPlantView);
        mViewModel.refreshDataEvent.observe(this, unused -> mViewModel.getPlantDeviceWorkMode(true));
        mViewModel.lceState.state.observe(this, integer -> {
            // isFirst picks the behavior. During the first load, state 0 shows loading, 1 shows
            // content and any other value shows the error view with retry. On later loads any
            // non-zero state only ends the pull-to-refresh animation.
            if (mViewModel.isFirst) {
                if (integer == 0) {
                    mViewBinding.layoutStatus.showLoading();
                } else if (1 == integer) {
                    mViewBinding.layoutStatus.showContent();
                } else {
                    mViewBinding.layoutStatus.showError();
                }
            } else {
                if (integer != 0) {
                    mViewBinding.smartRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Fills the charger card from a plan bean. It is used for the plan delivered with
     * batteryModeInfo and for plans fetched later for a chosen charger through chargerWorkPlan.
     */
    private void setChargerPlantView(ChargerWorkPlanBean chargerWorkPlanBean) {
        mViewBinding.tvChargeEdit.setVisibility(chargerWorkPlanBean.getEnableEditChargerWorkMode() == 1 ?
                View.VISIBLE : View.GONE);
        mViewBinding.tvChargeMode.setText(chargerWorkPlanBean.getChargerWorkModeName());
        mViewBinding.tvChargeModeTips.setText(chargerWorkPlanBean.getChargerWorkModeTips());
        // Mode 1 shows the maximum power with a "W" suffix, for example 7000 becomes "7000W", and
        // the card is not clickable. Mode 2 shows the plan count and makes the card open the
        // charging plans. Any other mode hides both rows.
        if (chargerWorkPlanBean.getChargerWorkMode() == 1) {
            mViewBinding.tvModePower.setVisibility(View.VISIBLE);
            mViewBinding.tvModePlanNum.setVisibility(View.GONE);
            mViewBinding.ivChargePlanNum.setVisibility(View.GONE);
            mViewBinding.tvModePower.setText(chargerWorkPlanBean.getMaxChargePower() + "W");
            mViewBinding.clLayoutChargeMode.setOnClickListener(null);
        } else if (chargerWorkPlanBean.getChargerWorkMode() == 2) {
            // The label, the count and the unit string are joined as ": " + count + unit, for
            // example a count of 3 gives the label, then ": 3", then the unit.
            mViewBinding.tvModePlanNum.setText(getString(R.string.common_piles_charge_plan) + ": " + chargerWorkPlanBean.getChargerPlanCount() + getString(R.string.common_item_num));
            mViewBinding.tvModePlanNum.setVisibility(View.VISIBLE);
            mViewBinding.ivChargePlanNum.setVisibility(View.VISIBLE);
            mViewBinding.tvModePower.setVisibility(View.GONE);
            // The click handler reads deviceSn and chargerSn from the ViewModel when tapped, so
            // picking another charger later needs no new listener.
            mViewBinding.clLayoutChargeMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteUtil.forwardChargingPlanActivity(mViewModel.deviceSn, mViewModel.chargerSn);
                }
            });
        } else {
            mViewBinding.tvModePower.setVisibility(View.GONE);
            mViewBinding.tvModePlanNum.setVisibility(View.GONE);
            mViewBinding.ivChargePlanNum.setVisibility(View.GONE);
            mViewBinding.clLayoutChargeMode.setOnClickListener(null);
        }
    }

    /**
     * Observer for isSavingPlanOn. It draws the switch image and shows the "controlled by AI
     * saving" tip only while saving is on.
     */
    private void setSavingSwitch(Boolean isOn) {
        if (isOn) {
            mViewBinding.switchSave.setImageResource(R.mipmap.common_switch_open_blue);
        } else {
            mViewBinding.switchSave.setImageResource(R.mipmap.common_switch_off_blue);
        }
        if (isOn) {
            mViewBinding.tvEditTip.setVisibility(View.VISIBLE);
            mViewBinding.tvEditTip.setText("*" + getString(R.string.common_mode_control_by_ai_saving));
        } else {
            mViewBinding.tvEditTip.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming asks the ViewModel to run its saving check with false, the off direction.
     */
    private void showCancelSavingDialog() {
        new TipDialog(this).setContent(getString(R.string.common_energy_confirm_to_disable_ai_saving))
                .setConfirmString(getString(R.string.common_confirm), v -> {
                    mViewModel.plantSavingCheck(false);
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), null)
                .show();
    }

    /**
     * Each code leads to one next step. "success" opens the result page and refetches.
     * "needConfirmAgain" asks again and then rechecks with true. The two price codes lead to price
     * setup. The two regular-energy codes open the fixed-rate dialog. The weather codes lead to
     * weather setup or a weather toggle. "goGuidePage" opens the AI-saving guide.
     */
    private void showTipDialog(String result) {
        if (StringUtils.equals("success", result)) {
            RouteUtil.forwardAiSavingOpenResult(mViewModel.plantUid);
            mViewModel.getPlantDeviceWorkMode(true);
        } else if (StringUtils.equals("needConfirmAgain", result)) {
            new TipDialog(this).setContent(getString(R.string.common_energy_confirm_to_enable_ai_saving))
                    .setConfirmString(getString(R.string.common_confirm), v -> {
                        mViewModel.plantSavingCheck(true);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), null)
                    .show();
        } else if (StringUtils.equals("needBuyPriceSetting", result) ||
                StringUtils.equals("needBuySellPriceSetting", result)) {
            new TipDialog(this).setContent(getString(R.string.common_energy_set_rate_tip))
                    .setConfirmString(getString(R.string.common_main_go_to_settings), v -> {
                        RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), null)
                    .show();
        } else if (StringUtils.equals("isRegularBugEnergy", result) ||
                StringUtils.equals("isRegularSellAndBugEnergy", result)) {
            showFixedRateDialog();
        } else if (StringUtils.equals("needShowWeather", result)) {
            new TipDialog(this).setContent(getString(R.string.common_energy_enable_weather_forecast_first))
                    .setConfirmString(getString(R.string.common_main_go_to_settings), v -> {
                        RouteUtil.forwardHomeWeather(mViewModel.plantUid);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), null)
                    .show();
        } else if (StringUtils.equals("needWeatherAgain", result)) {
            new TipDialog(this).setContent(getString(R.string.common_energy_modify_weather_forecast))
                    .setConfirmString(getString(R.string.common_confirm), v -> {
                        // Confirming turns the weather function on through the ViewModel. No
                        // recheck is started from this dialog.
                        mViewModel.switchWeatherFun(true);
                        return true;
                    })
                    .setCancelString(getString(R.string.common_cancel), null)
                    .show();
        } else if (StringUtils.equals("goGuidePage", result)) {
            //need guide page
            RouteUtil.forwardAiSavingGuide(mViewModel.plantUid);
        }
    }

    /**
     * Colors a fixed contact string inside the localized tip, if it occurs there. If a translation
     * lacks it, the tip is shown uncolored.
     */
    private void showFixedRateDialog() {
        String tip = getString(R.string.common_rate_fixed_dialog_tip);
        SpannableString spannableString = new SpannableString(tip);
        ForegroundColorSpan foregroundColorSpan = null;
        String email = "feedback@vendor.example";
        if (tip.contains(email)) {
            int start = tip.indexOf(email);
            // The span runs from the first match to start plus its length, for example a match at
            // index 40 with length 23 gives the range 40 to 63.
            int end = start + email.length();
            foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0076FE"));
            spannableString.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // The buttons are swapped on purpose. Cancel carries the "modify utility rate" action that
        // opens price setup, and the confirm button only closes the dialog.
        new TipDialog(this).setTitleText(getString(R.string.common_energy_unable_to_use_ai_saving))
                .setContent(spannableString)
                .setCancelString(getString(R.string.common_energy_modify_utility_rate), view -> {
                    RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                    return true;
                })
                .setConfirmString(getString(R.string.common_confirm), null)
                .show();
    }

    private void showModelTipDialog() {
        new TipDialog(this).setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_energy_working_mode_dialog_tip))
                .setConfirmString(getString(R.string.common_ok), null)
                .show();
    }

    private void showSavingTipDialog() {
        new TipDialog(this).setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_saving_analysis_info))
                .setConfirmString(getString(R.string.common_ok), null)
                .show();
    }

    private void showOutageTipDialog() {
        new TipDialog(this).setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_energy_multiple_scheduled_tasks))
                .setConfirmString(getString(R.string.common_ok), null)
                .show();
    }

    /**
     * There are three ways to edit. An EMS-strategy device opens the remote EMS policy page using
     * moduleSn, the user's authorization and the API base URL. If the stored notice preference is
     * set, it goes straight to remote control. Otherwise a notice dialog is shown first.
     */
    private void toModeEdit() {
        if (mViewModel.mBatteryModeInfo != null && mViewModel.mBatteryModeInfo.getEnableEmsStrategy() == 1) {
            RemoteUtils.goEmsPolicySetting(this, mViewModel.moduleSn, "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper");
            return;
        }
        // The dialog is skipped only when this stored key is already true. Nothing in this class
        // sets it.
        if (SPUtil.getBoolean("battery_mode_edit_notice_select", false)) {
            gotoEditBatteryModel();
            return;
        }
        BatteryModeEditDialog dialog = new BatteryModeEditDialog(this);
        dialog.setOnConfirmClickListener(new BatteryModeEditDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                gotoEditBatteryModel();
            }
        });
        dialog.show();
    }

    private void gotoEditBatteryModel() {
        // Nothing happens before the first batteryModeInfo has arrived, because the plant, device
        // and menu identifiers all come from it.
        if (mViewModel.mBatteryModeInfo != null) {
            RouteUtil.forwardRemoteControl(this, mViewModel.mBatteryModeInfo.getPlantUid(), mViewModel.mBatteryModeInfo.getDeviceSn(), mViewModel.mBatteryModeInfo.getMenuId(), titleName);
        }
    }

    private void initTimerView() {
        // Each row shows one outage plan's time. Tapping the delete icon asks before deleting, and
        // tapping the row opens the time picker to edit that plan by its id.
        mPlanAdapter = new BaseQuickAdapter<OutagePlan, BaseViewHolder>(R.layout.battery_item_outage_plan) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, OutagePlan plan) {
                holder.setText(R.id.tv_time, plan.getOutageTime());
            }
        };
        mPlanAdapter.addChildClickViewIds(R.id.iv_delete);
        mPlanAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                showDeleteDialog(mPlanAdapter.getItem(position).getId());
            }
        });
        mPlanAdapter.setOnItemClickListener((adapter, view, position) -> {
            showTimePickerDialog(true, mPlanAdapter.getItem(position).getId());
        });
        mViewBinding.rvTimer.setAdapter(mPlanAdapter);
        mViewBinding.rvTimer.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvTimer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp below every row, the last one included.
                outRect.set(0, 0, 0, DpUtil.dp2px(10));
            }
        });
    }

    /**
     * Shared by the add button, with isEdit false and an empty id, and by row taps, with isEdit
     * true and the plan id. The id is only used when editing.
     */
    private void showTimePickerDialog(boolean isEdit, String id) {
        TimePickerDialog dialog = new TimePickerDialog(this);
        dialog.setTitleString(getString(R.string.common_battery_outage_time))
                .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                .setConfirmString(getString(R.string.common_confirm), (year, month, day, hour, minute) -> {
                    // The picker values are joined with %s and no padding is added here, so the
                    // string keeps the exact form the picker passes in.
                    String dateTime = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
                    if (isEdit) {
                        mViewModel.editOutagePlan(id, dateTime);
                    } else {
                        mViewModel.addOutagePlan(dateTime);
                    }
                    dialog.dismiss();
                })
                .show();
    }

    private void showDeleteDialog(String id) {
        new TipDialog(this).setTitleText(getString(R.string.common_confirm_delete))
                .setContent(getString(R.string.common_battery_delete_time_tip))
                .setConfirmString(getString(R.string.common_confirm), view -> {
                    mViewModel.deleteOutagePlan(id);
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), view -> true)
                .show();
    }

    /**
     * Lists the chargers, each item sharing one listener. Choosing one updates the shown number
     * and the ViewModel's chargerSn, then fetches that charger's plan with true.
     */
    public void showChargingSNDialog(List<String> list) {
        if (list != null) {
            List<BottomListDialog.ItemList> listItems = new ArrayList<>();
            ClickListener<BottomListDialog.ItemList> listener = data -> {
                mViewBinding.tvChargeSn.setText(data.getItemName());
                mViewModel.chargerSn = data.getItemName();
                mViewModel.getChargerSnChargePlanData(true);
                return true;
            };
            // Marks the current charger as selected. It stays -1 when chargerSn is not in the
            // list. The loop does not stop at a match, so with duplicate entries the last one is
            // marked.
            int select = -1;
            for (int i = 0, length = list.size(); i < length; i++) {
                listItems.add(new BottomListDialog.ItemList(list.get(i), listener));
                if (list.get(i).equals(mViewModel.chargerSn)) {
                    select = i;
                }
            }
            if (listItems.size() > 0) {
                BottomListDialog dialog = new BottomListDialog(this);
                dialog.setTitle(getString(R.string.common_select_charger_sn))
                        .setCancelString(getString(R.string.common_cancel), dialog::dismiss)
                        .setNewData(listItems)
                        .setSelectPosition(select)
                        .show();
            }
        }
    }
}
