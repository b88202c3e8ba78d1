/*
 * Runs a guided set-up that turns on AI saving for one plant, in two steps (location, then
 * electricity price) or three (a battery capacity step added when the plant's battery data allows
 * it). initData starts three ViewModel loads, and the observers registered in initListening draw
 * the step indicator, panels and limits from the LiveData results. The Next button checks the
 * current step's inputs, then either moves to the next step, calls openAiSaving, or saves battery
 * capacities. The outcome comes back through optResult as a string code that picks a follow-up
 * dialog or closes the screen. Step, selection and limit state live in public ViewModel fields
 * that the listeners read and the observers write.
 */
package com.norverio.energy.saving;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.energy.EnterType;
import com.norverio.common.data.event.GaodeLocationChangeEvent;
import com.norverio.common.data.event.GoogleLocationChangeEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.data.web.WebViewManager;
import com.norverio.common.net.response.AboutUsInfoBean;
import com.norverio.common.net.response.BatteryCapacitySnBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.BottomListDialog;
import com.norverio.common.widget.dialog.ClickListener;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.adapter.AiSavingBatteryCapacityAdapter;
import com.norverio.energy.databinding.EnergyActivityAiSavingGuideBinding;
import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.utils.EnergyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class AiSavingGuideActivity extends BaseActivity implements AiSavingBatteryCapacityAdapter.OnCapacityChangeListening {
    private EnergyActivityAiSavingGuideBinding mViewBinding;
    private AiSavingGuideViewModel mViewModel;
    /**
     * Created only after the location permission request answers; while it is null, moveLocation
     * posts no map event.
     */
    private BaseFragment mapFragment;
    private AiSavingBatteryCapacityAdapter mBatteryCapacityAdapter;
    /**
     * Rebuilt on every battery-type emission, but handed to the adapter only once, when the
     * adapter is first created on entering step 3.
     */
    private List<BatteryCapacitySnBean> mBatteryCapacityList;

    @Override
    protected View getViewBinding() {
        // Kept in a field because every listener, observer and dialog helper below reaches its
        // views through this binding.
        mViewBinding = EnergyActivityAiSavingGuideBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Scoped to this activity, so fields such as currentStep and mSetPowerModel outlive
        // configuration changes. Without the "plant_uid" extra the uid is null, and a missing
        // guide type defaults to 0.
        mViewModel = new ViewModelProvider(this).get(AiSavingGuideViewModel.class);
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.guideType = getIntent().getIntExtra("ai_saving_guide_type", 0);
        setLoadingDialogState(mViewModel.ldState);
        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_energy_ai_saving_guide));
        mViewBinding.layoutLocation.tvAddressTitle.setText(getString(R.string.common_main_location) + ": ");
        mViewBinding.layoutBatteryCapacity.tvTipsTitle.setText(getString(R.string.common_tips) + ":");
        initListening();
        // Starts with neither price option chosen (0), which hides every price panel, and with the
        // no-trade option (2), which keeps the trade data fields hidden.
        mViewModel.setSelectType(0);
        mViewModel.setDealType(2);
        // Keeps at most three digits after the decimal point in the price-difference field.
        mViewBinding.layoutPrice.etDealPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 最多保留三位小数
                if (s.toString().contains(".")) {
                    // Counts the characters after the first dot. For "1.2345" the length is 6 and
                    // the dot is at 1, so 6-1-1 = 4 > 3 and the last character is dropped, giving
                    // "1.234". Editing the Editable here fires the watcher again, so longer pasted
                    // input is trimmed one character per pass until it fits.
                    if (s.length() - 1 - s.toString().indexOf('.') > 3) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Battery type decides the step flow and starts the map, plant info fills the address, and
        // the trade check supplies the sell-hour, power and price-difference limits used in step
        // 2.
        mViewModel.checkPlantDeviceBatteryType();
        mViewModel.getPlantInfo(mViewModel.plantUid);
        mViewModel.getCheckIfShowJoinElecTrade();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, v -> finish());
        // Tapping the map area and tapping the change-location text both open the same location
        // picker.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutLocation.fragmentTopView, v -> selectLocation());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutLocation.tvChangeLocation, v -> selectLocation());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.ivDealTip, v -> {
            new TipDialog(this)
                    .setContent(getString(R.string.common_electricity_price_difference_tips))
                    .setConfirmString(getString(R.string.common_i_known), dialog -> true)
                    .show();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.tvDealTime, v -> {
            showTimeDialog();
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.llCanSelect, v -> {
            // Sets the type only when it differs, so a repeat tap does not re-render the panels or
            // re-run the Next-button check.
            if (mViewModel.currentSelectType != 1) {
                mViewModel.setSelectType(1);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.llNoCanSelect, v -> {
            if (mViewModel.currentSelectType != 2) {
                mViewModel.setSelectType(2);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.llCanDealSelect, v -> {
            if (mViewModel.currentDealType != 1) {
                mViewModel.setDealType(1);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.llNoCanDealSelect, v -> {
            if (mViewModel.currentDealType != 2) {
                mViewModel.setDealType(2);
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvCourse, v -> {
            // Uses the cached about-us data if it is already loaded. Otherwise this tap only
            // requests it, and a later tap opens the course page.
            AboutUsInfoBean aboutUsInfo = Injection.aboutUsData().getAboutUsData().getValue();
            if (aboutUsInfo != null) {
                WebViewManager.launch(this, aboutUsInfo.getAiSavingCourseUrl(), aboutUsInfo.getAiSavingCourse());
            } else {
                AboutUsUtil.getAboutUsInfo();
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, v -> {
            // currentStep is written by whichever step observer fired last, so this one handler
            // serves both the two-step and the three-step flow.
            if (mViewModel.currentStep == 1) {
                if (mViewModel.mPlantBasicInfo != null) {
                    // Rejects coordinates that isLocationValid refuses. When plant info has not
                    // loaded yet, this check is skipped and only the address text check below
                    // applies.
                    boolean isValid = mViewModel.isLocationValid(mViewModel.mPlantBasicInfo.getLongitude(), mViewModel.mPlantBasicInfo.getLatitude());
                    if (!isValid) {
                        ToastUtils.showShort(getString(R.string.common_energy_set_up_location_plant));
                        return;
                    }
                }
                if (TextUtils.isEmpty(mViewBinding.layoutLocation.tvAddress.getText())) {
                    ToastUtils.showShort(getString(R.string.common_energy_set_up_location_plant));
                    return;
                }
                // Saves the displayed address with the plant's stored coordinates and turns the
                // weather switch on. Nothing in this branch calls setStep directly.
                if (mViewModel.mPlantBasicInfo != null) {
                    mViewModel.updateWeatherSwitchAndAddress(true, mViewModel.mPlantBasicInfo.getLongitude(), mViewModel.mPlantBasicInfo.getLatitude(), mViewBinding.layoutLocation.tvAddress.getText().toString());
                }
            } else if (mViewModel.currentStep == 2) {
                // Step 2 checks, in order: a currency is chosen, a rate option is picked and an
                // import price id exists, and then the trade fields, but only when trading is
                // selected.
                if (mViewModel.mSetPowerModel.currency == null) {
                    ToastUtils.showShort(getString(R.string.common_please_select_currency));
                    return;
                }
                if (mViewModel.currentSelectType == 0 || TextUtils.isEmpty(mViewModel.mSetPowerModel.importId)) {
                    ToastUtils.showShort(getString(R.string.common_energy_set_up_your_utility_rate_plan));
                    return;
                }
                if (mViewModel.currentDealType == 1) {
                    // Both trade inputs are copied into the ViewModel before they are checked, so
                    // they are kept there even when a check below fails.
                    mViewModel.sellPriceDiff = mViewBinding.layoutPrice.etDealPrice.getText().toString().trim();
                    mViewModel.maxSellPower = mViewBinding.layoutPrice.etDealPower.getText().toString().trim();
                    if (TextUtils.isEmpty(mViewModel.sellPriceDiff)) {
                        ToastUtils.showShort(getString(R.string.common_fill_electricity_price_difference));
                        return;
                    }
                    double sellPriceDiffValue;
                    try {
                        sellPriceDiffValue = Double.parseDouble(mViewModel.sellPriceDiff);
                    } catch (NumberFormatException e) {
                        // Text that will not parse counts as 0, so the next check rejects it with
                        // the same price-difference message as a zero or negative entry.
                        sellPriceDiffValue = 0;
                    }
                    // The upper bound is exclusive. With maxSellPriceDiff "1.5", the value 1.499
                    // passes and 1.5 is rejected.
                    if (sellPriceDiffValue <= 0 || sellPriceDiffValue >= Double.parseDouble(mViewModel.maxSellPriceDiff)) {
                        ToastUtils.showShort(getString(R.string.common_abnormal_price_difference));
                        return;
                    }
                    // dealTime stays 0 until an hour is picked in showTimeDialog, so this forces a
                    // choice.
                    if (mViewModel.dealTime == 0) {
                        ToastUtils.showShort(getString(R.string.common_select_hours_selling_electricity));
                        return;
                    }
                    if (TextUtils.isEmpty(mViewModel.maxSellPower)) {
                        ToastUtils.showShort(getString(R.string.common_fill_max_selling_power));
                        return;
                    }
                    // The power range is checked only when a rated power above zero is known, and
                    // both bounds are inclusive. With min 100 and rated 5000, both 100 and 5000
                    // pass, while 99 and 5001 are rejected.
                    if (mViewModel.deviceRatedPower > 0) {
                        long maxSellPowerNumber = Long.parseLong(mViewModel.maxSellPower);
                        if (maxSellPowerNumber < mViewModel.minSellPower || maxSellPowerNumber > mViewModel.deviceRatedPower) {
                            ToastUtils.showShort(getString(R.string.common_abnormal_max_selling_power));
                            return;
                        }
                    }
                }
                //是否添加电池容量
                if (mViewModel.enableAddBatCapacity) {
                    // 去下一步
                    mViewModel.setStep(3);
                } else {
                    // 开启智能省电
                    mViewModel.openAiSaving();
                }
            } else if (mViewModel.currentStep == 3) {
                // Step 3 needs every device's capacity filled in and inside its limits before the
                // adapter's JSON is submitted.
                if (!mBatteryCapacityAdapter.isAllCapacityInput()) {
                    ToastUtils.showShort(getString(R.string.common_energy_enter_battery_capacity));
                    return;
                }
                if (!mBatteryCapacityAdapter.isAllCapacityCorrect()) {
                    ToastUtils.showShort(getString(R.string.common_energy_battery_capacity_exceeds_limit));
                    return;
                }
                // 提交电池容量
                mViewModel.saveDeviceBatCapacity(mBatteryCapacityAdapter.getBatteryCapacityJsonStr());
            }
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutLocation.tvLocationTitle, v -> showLocationTip());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.tvQuestion, v -> RouteUtil.forwardFeedback());
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatteryCapacity.tvQuestion, v -> RouteUtil.forwardFeedback());
        // Both back buttons go back one step using the shared currentStep, whichever flow is
        // active.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.llLastStep, v -> mViewModel.setStep(mViewModel.currentStep - 1));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutBatteryCapacity.llLastStep, v -> mViewModel.setStep(mViewModel.currentStep - 1));
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.cvCurrency, v -> selectCurrency());
        // Without a currency, this opens a prompt to pick one instead. Otherwise it stores the
        // direction and entry type in EnergyUtils before opening price detail. The price id passed
        // back loads the dynamic price detail, and that result opens the list screen through
        // getDynamicPriceDetailSuccessEvent.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.clBuyPrice, v -> {
            if (mViewModel.mSetPowerModel.currency == null) {
                showPriceTipDialog();
                return;
            }
            EnergyUtils.setCurPriceDirection("IMPORT");
            EnergyUtils.setEnterType(EnterType.FROM_AI_SAVING_GUIDE);
            EnergyUtils.goPriceDetail(mViewModel.plantUid, mViewModel.mSetPowerModel.importPriceMode, mViewModel.mSetPowerModel.importId, priceId -> mViewModel.getDynamicPriceSettingsDetail(priceId));
        });
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.clSellPrice, v -> {
            if (mViewModel.mSetPowerModel.currency == null) {
                showPriceTipDialog();
                return;
            }
            // Same as the buy-price handler but for the export side, using the export mode and id.
            EnergyUtils.setCurPriceDirection("EXPORT");
            EnergyUtils.setEnterType(EnterType.FROM_AI_SAVING_GUIDE);
            EnergyUtils.goPriceDetail(mViewModel.plantUid, mViewModel.mSetPowerModel.exportPriceMode, mViewModel.mSetPowerModel.exportId, priceId -> mViewModel.getDynamicPriceSettingsDetail(priceId));
        });
        mViewModel.plantDeviceBattery.observe(this, type -> {
            // A flag value of 1 selects the three-step flow. The two indicator layouts are
            // mutually exclusive, and each emission resets the flow to step 1 and restarts the map
            // set-up.
            mViewModel.enableAddBatCapacity = type.getEnableAddBatCapacity() == 1;
            // 显示两个步骤切换view
            mViewBinding.clStep.setVisibility(mViewModel.enableAddBatCapacity ? View.GONE : View.VISIBLE);
            mViewBinding.clStepNew.setVisibility(mViewModel.enableAddBatCapacity ? View.VISIBLE : View.GONE);

            mViewBinding.llBottom.setVisibility(View.VISIBLE);
            mViewModel.setStep(1);
            showMapView();
            List<String> deviceSnList = type.getDeviceSnList();
            mBatteryCapacityList = new ArrayList<>();
            if (deviceSnList != null && deviceSnList != null) {
                // isSingleSn is true only when exactly one serial number comes back. Every bean
                // shares the plant-wide min and max capacity. A null list leaves
                // mBatteryCapacityList empty.
                boolean isSingleSn = deviceSnList.size() == 1;
                for (String deviceSn : deviceSnList) {
                    BatteryCapacitySnBean capacitySnBean = new BatteryCapacitySnBean();
                    capacitySnBean.deviceSn = deviceSn;
                    capacitySnBean.isSingleSn = isSingleSn;
                    capacitySnBean.maxCapacity = type.getMaxCapacity();
                    capacitySnBean.miniCapacity = type.getMinCapacity();
                    mBatteryCapacityList.add(capacitySnBean);
                }
            }
        });
        mViewModel.plantBasicInfo.observe(this, mPlantBasicInfo -> {
            mViewModel.mPlantBasicInfo = mPlantBasicInfo;
            // Prefers the weather address and falls back to the full address when it is empty,
            // then pans the map if the map already exists.
            mViewBinding.layoutLocation.tvAddress.setText(TextUtils.isEmpty(mPlantBasicInfo.getWeatherAddress()) ? mPlantBasicInfo.getFullAddress() : mPlantBasicInfo.getWeatherAddress());
            moveLocation(mPlantBasicInfo);
        });
        mViewModel.checkIfShowElecTradeBean.observe(this, bean -> {
            // A null result leaves the previous limits in place, and maxSellHour stays at whatever
            // it held before.
            if (bean != null) {
                mViewModel.enableShowTrade = bean.getEnableShow();
                String currency = bean.getCurrency();
                mViewBinding.layoutPrice.tvDealCurrency.setText(currency);
                mViewModel.maxSellHour = Integer.parseInt(bean.getMaxSellHour());
                mViewModel.minSellPower = bean.getMinSellPower();
                mViewModel.deviceRatedPower = bean.getDeviceRatedPower();
                mViewModel.maxSellPriceDiff = bean.getMaxSellPriceDiff();
                // Shows each allowed range as a hint. For example, a max difference of "1.5" gives
                // "[0~1.5]", and min 100 with rated 5000 gives "[100~5000]".
                mViewBinding.layoutPrice.tvPriceHint.setText("[" + "0" + "~" + mViewModel.maxSellPriceDiff + "]");
                mViewBinding.layoutPrice.tvPowerHint.setText("[" + mViewModel.minSellPower + "~" + mViewModel.deviceRatedPower + "]");
            }
        });
        // Drives the two-step indicator. Entering step 2 dims Next until the config-change check
        // brightens it, and reloads price info each time.
        mViewModel.mStep.observe(this, step -> {
            mViewModel.currentStep = step;
            if (step == 1) {
                mViewBinding.ivStep1.setImageResource(R.mipmap.common_icon_step1);
                mViewBinding.viewGray.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewBlueMiddle.setVisibility(View.VISIBLE);
                mViewBinding.ivStep2.setImageResource(R.mipmap.common_icon_step2_no);
                mViewBinding.tvStep2.setTextColor(getResources().getColor(R.color.common_9099A8));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutBatteryCapacity.getRoot().setVisibility(View.GONE);

                mViewBinding.tvNext.setAlpha(1.0f);
                mViewBinding.tvNext.setText(getString(R.string.common_next_step));
            } else if (step == 2) {
                mViewBinding.ivStep1.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.viewGray.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewBlueMiddle.setVisibility(View.GONE);
                mViewBinding.ivStep2.setImageResource(R.mipmap.common_icon_step2_ing);
                mViewBinding.tvStep2.setTextColor(getResources().getColor(R.color.common_007AFF));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutBatteryCapacity.getRoot().setVisibility(View.GONE);

                mViewBinding.tvNext.setText(getString(R.string.common_plant_load_monitoring_module_on));
                mViewBinding.tvNext.setAlpha(0.3f);
                mViewModel.getSettingPriceInfo();
            }
        });
        // Drives the three-step indicator. Here step 2's Next stays bright because it only
        // advances, while step 3's Next starts dimmed until every capacity is valid.
        mViewModel.mStepNew.observe(this, step -> {
            mViewModel.currentStep = step;
            if (step == 1) {
                mViewBinding.ivStep1New.setImageResource(R.mipmap.common_icon_step1);
                mViewBinding.viewGray1New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle1New.setVisibility(View.VISIBLE);

                mViewBinding.ivStep2New.setImageResource(R.mipmap.common_icon_step2_no);
                mViewBinding.tvStep2New.setTextColor(getResources().getColor(R.color.common_9099A8));
                mViewBinding.viewGray2New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle2New.setVisibility(View.GONE);

                mViewBinding.ivStep3New.setImageResource(R.mipmap.common_icon_step3_no);
                mViewBinding.tvStep3New.setTextColor(getResources().getColor(R.color.common_9099A8));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutBatteryCapacity.getRoot().setVisibility(View.GONE);

                mViewBinding.tvNext.setAlpha(1.0f);
                mViewBinding.tvNext.setText(getString(R.string.common_next_step));
            } else if (step == 2) {
                mViewBinding.ivStep1New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.viewGray1New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle1New.setVisibility(View.GONE);

                mViewBinding.ivStep2New.setImageResource(R.mipmap.common_icon_step2_ing);
                mViewBinding.tvStep2New.setTextColor(getResources().getColor(R.color.common_007AFF));
                mViewBinding.viewGray2New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle2New.setVisibility(View.VISIBLE);

                mViewBinding.ivStep3New.setImageResource(R.mipmap.common_icon_step3_no);
                mViewBinding.tvStep3New.setTextColor(getResources().getColor(R.color.common_9099A8));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutBatteryCapacity.getRoot().setVisibility(View.GONE);

                mViewBinding.tvNext.setText(getString(R.string.common_next_step));
                mViewBinding.tvNext.setAlpha(1.0f);
                mViewModel.getSettingPriceInfo();
            } else if (step == 3) {
                mViewBinding.ivStep1New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.viewGray1New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle1New.setVisibility(View.GONE);

                mViewBinding.ivStep2New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.tvStep2New.setTextColor(getResources().getColor(R.color.common_007AFF));
                mViewBinding.viewGray2New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle2New.setVisibility(View.GONE);

                mViewBinding.ivStep3New.setImageResource(R.mipmap.common_icon_step3);
                mViewBinding.tvStep3New.setTextColor(getResources().getColor(R.color.common_007AFF));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutBatteryCapacity.getRoot().setVisibility(View.VISIBLE);

                mViewBinding.tvNext.setText(getString(R.string.common_plant_load_monitoring_module_on));
                mViewBinding.tvNext.setAlpha(0.3f);
                // The adapter is built on the first entry to step 3 only, so values typed there
                // survive going back and returning. Its list is the one built by the battery
                // emission before that first entry.
                if (mBatteryCapacityAdapter == null) {
                    mBatteryCapacityAdapter = new AiSavingBatteryCapacityAdapter(this);
                    mBatteryCapacityAdapter.setOnCapacityChangeListening(this);
                    mViewBinding.layoutBatteryCapacity.rvContent.setNestedScrollingEnabled(false);
                    mViewBinding.layoutBatteryCapacity.rvContent.setLayoutManager(new LinearLayoutManager(this));
                    mViewBinding.layoutBatteryCapacity.rvContent.setAdapter(mBatteryCapacityAdapter);
                    mBatteryCapacityAdapter.setList(mBatteryCapacityList);
                }
            }
        });
        mViewModel.mSelectType.observe(this, type -> {
            // Type 1 shows the sell-price row and, when trade is enabled, the trade choice. Type 2
            // hides selling and trading. clDealData under type 1 is left to the deal-type
            // observer.
            mViewModel.currentSelectType = type;
            if (type == 0) {
                mViewBinding.layoutPrice.ivCanSelect.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.ivNoCan.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.clSetPrice.setVisibility(View.GONE);
                mViewBinding.layoutPrice.clDeal.setVisibility(View.GONE);
                mViewBinding.layoutPrice.clDealData.setVisibility(View.GONE);
                mViewBinding.layoutPrice.tvQuestion.setVisibility(View.GONE);
            } else if (type == 1) {
                mViewBinding.layoutPrice.ivCanSelect.setImageResource(R.drawable.common_icon_can_select);
                mViewBinding.layoutPrice.ivNoCan.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.clSetPrice.setVisibility(View.VISIBLE);
                mViewBinding.layoutPrice.clSellPrice.setVisibility(View.VISIBLE);
                if (mViewModel.enableShowTrade == 1) {
                    mViewBinding.layoutPrice.clDeal.setVisibility(View.VISIBLE);
                }
                mViewBinding.layoutPrice.tvQuestion.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                mViewBinding.layoutPrice.ivCanSelect.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.ivNoCan.setImageResource(R.drawable.common_icon_can_select);
                mViewBinding.layoutPrice.clSetPrice.setVisibility(View.VISIBLE);
                mViewBinding.layoutPrice.clSellPrice.setVisibility(View.GONE);
                mViewBinding.layoutPrice.clDeal.setVisibility(View.GONE);
                mViewBinding.layoutPrice.clDealData.setVisibility(View.GONE);
                mViewBinding.layoutPrice.tvQuestion.setVisibility(View.VISIBLE);
            }
            // Re-runs the Next-button brightness check for the new selection.
            mViewModel.setConfigDataChange(true);
            // Runs after every branch, so a disabled trade feature hides the trade panels even
            // under type 1.
            if (mViewModel.enableShowTrade == 0) {
                // 隐藏交易功能
                mViewBinding.layoutPrice.clDeal.setVisibility(View.GONE);
                mViewBinding.layoutPrice.clDealData.setVisibility(View.GONE);
            }
        });
        mViewModel.mDealType.observe(this, dealType -> {
            // Only deal type 1 shows the price-difference, hours and power inputs. Types 0 and 2
            // differ just in which radio icon is lit.
            if (dealType == 0) {
                mViewBinding.layoutPrice.ivCanDealSelect.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.ivNoCanDeal.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.clDealData.setVisibility(View.GONE);
            } else if (dealType == 1) {
                mViewBinding.layoutPrice.ivCanDealSelect.setImageResource(R.drawable.common_icon_can_select);
                mViewBinding.layoutPrice.ivNoCanDeal.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.clDealData.setVisibility(View.VISIBLE);
            } else if (dealType == 2) {
                mViewBinding.layoutPrice.ivCanDealSelect.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.ivNoCanDeal.setImageResource(R.drawable.common_icon_can_select);
                mViewBinding.layoutPrice.clDealData.setVisibility(View.GONE);
            }
        });
        mViewModel.setPowerModelLiveData.observe(this, mSetPowerModel -> {
            if (mSetPowerModel != null) {
                // Each new price model re-requests the trade limits, so currency and limits are
                // refreshed together.
                mViewModel.getCheckIfShowJoinElecTrade();
                mViewModel.mSetPowerModel = mSetPowerModel;
                if (mSetPowerModel.currency == null) {
                    mViewBinding.layoutPrice.tvCurrency.setText("");
                    mViewBinding.layoutPrice.tvDealCurrency.setText("");
                } else {
                    // Shows "name(label)" when a label exists and the name alone otherwise. The
                    // trade currency text takes just the label, and the currency is also stored in
                    // EnergyUtils for the price screens.
                    if (TextUtils.isEmpty(mSetPowerModel.currency.getLabel())) {
                        mViewBinding.layoutPrice.tvCurrency.setText(String.format("%s", mSetPowerModel.currency.getCurrencyName()));
                    } else {
                        mViewBinding.layoutPrice.tvCurrency.setText(String.format("%s(%s)", mSetPowerModel.currency.getCurrencyName(), mSetPowerModel.currency.getLabel()));
                    }
                    mViewBinding.layoutPrice.tvDealCurrency.setText(mSetPowerModel.currency.getLabel());
                    EnergyUtils.setCurPriceCurrency(mSetPowerModel.currency);
                }
                // A mode of 0 means the price is not set and is shown in the grey "not set" style.
                // Any other mode shows its name in green.
                if (mSetPowerModel.importPriceMode == 0) {
                    mViewBinding.layoutPrice.tvBuySet.setText(getString(R.string.common_not_set));
                    mViewBinding.layoutPrice.tvBuySet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    mViewBinding.layoutPrice.tvBuySet.setText(mSetPowerModel.importPriceModeName);
                    mViewBinding.layoutPrice.tvBuySet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_green_6BCA07));
                }
                mViewModel.setConfigDataChange(true);
                if (mSetPowerModel.exportPriceMode == 0) {
                    mViewBinding.layoutPrice.tvSellSet.setText(getString(R.string.common_not_set));
                    mViewBinding.layoutPrice.tvSellSet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    mViewBinding.layoutPrice.tvSellSet.setText(mSetPowerModel.exportPriceModeName);
                    mViewBinding.layoutPrice.tvSellSet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_green_6BCA07));
                }
            }
        });
        mViewModel.getDynamicPriceDetailSuccessEvent.observe(this, model -> {
            // Opens the dynamic price list with the returned model's ids, area flag and province,
            // and always asks it to show the tax rate.
            ARouter.getInstance().build("/energy/DynamicPriceListActivity")
                    .withString("settingsDynamicPriceId", model.settingsDynamicPriceId)
                    .withString("plant_uid", mViewModel.plantUid)
                    .withBoolean("settingsDynamicAllArea", model.allArea)
                    .withString("price_setting_id", model.priceSettingId)
                    .withString("province_code", model.provinceCode)
                    .withBoolean("show_tax_rate", true)
                    .navigation();
        });
        mViewModel.optResult.observe(this, s -> {
            showTipDialog(s);
        });
        // Brightness is only a hint. It is evaluated only on the final step of the active flow,
        // and the Next handler repeats the same checks before acting.
        mViewModel.mConfigDataChange.observe(this, aBoolean -> {
            if (mViewModel.enableAddBatCapacity) {
                if (mViewModel.currentStep != 3) {
                    return;
                }
                if (!mBatteryCapacityAdapter.isAllCapacityInput() || !mBatteryCapacityAdapter.isAllCapacityCorrect()) {
                    mViewBinding.tvNext.setAlpha(0.3f);
                } else {
                    mViewBinding.tvNext.setAlpha(1.0f);
                }
            } else {
                if (mViewModel.currentStep != 2) {
                    return;
                }
                if (mViewModel.currentSelectType == 0 || TextUtils.isEmpty(mViewModel.mSetPowerModel.importId)) {
                    mViewBinding.tvNext.setAlpha(0.3f);
                } else {
                    mViewBinding.tvNext.setAlpha(1.0f);
                }
            }
        });
    }

    private void showTimeDialog() {
        // Offers hours 1 through maxSellHour, each item tagged with its integer hour. When
        // maxSellHour is 0, the list is empty.
        List<BottomListDialog.ItemList> list = new ArrayList<>();
        ClickListener<BottomListDialog.ItemList> listener = itemList -> {
            // The tag set in the loop below is an Integer, so this cast recovers the picked hour,
            // and the field shows the number alone.
            mViewModel.dealTime = (int) itemList.getTag();
            mViewBinding.layoutPrice.tvDealTime.setText(String.valueOf(mViewModel.dealTime));
            return true;
        };

        for (int i = 1; i <= mViewModel.maxSellHour; i++) {
            list.add(new BottomListDialog.ItemList(i + getString(R.string.common_hours), i, listener));
        }
        int index = -1;
        // Marks the stored hour as selected. For maxSellHour 4 and dealTime 3, the index is 2.
        // With no pick yet (dealTime 0), the index stays -1.
        for (int j = 0; j < list.size(); j++) {
            int time = (int) list.get(j).getTag();
            if (mViewModel.dealTime == time) {
                index = j;
            }
        }

        BottomListDialog dialog = new BottomListDialog(getContext());
        dialog.setTitle(getString(R.string.common_piles_choose_time));
        dialog.setCancelString(getContext().getString(R.string.common_cancel), () -> dialog.dismiss())
                .setNewData(list)
                .setSelectPosition(index)
                .show();
    }

    private void moveLocation(PlantBasicInfo plantBasicInfo) {
        // Needs non-empty coordinates and a created map fragment. Otherwise the map is left where
        // it is.
        if (plantBasicInfo != null && !TextUtils.isEmpty(plantBasicInfo.getLatitude()) && !TextUtils.isEmpty(plantBasicInfo.getLongitude()) && mapFragment != null) {
            // mapType 1 posts an event for the Gaode map and 2 for the Google map.
            // createMapFragment always sets 2.
            if (mViewModel.mapType == 1) {
                EventBusUtil.postEvent(new GaodeLocationChangeEvent(Double.parseDouble(plantBasicInfo.getLatitude()), Double.parseDouble(plantBasicInfo.getLongitude())));
            } else if (mViewModel.mapType == 2) {
                EventBusUtil.postEvent(new GoogleLocationChangeEvent(Double.parseDouble(plantBasicInfo.getLatitude()), Double.parseDouble(plantBasicInfo.getLongitude())));
            }
        }
    }

    private void showTipDialog(String str) {
        // Maps each ViewModel result code to an action. Codes not listed here are ignored.
        if (StringUtils.equals("success", str)) {
            //跳转设置成功首页
            RouteUtil.forwardAiSavingOpenResult(mViewModel.plantUid);
            finish();
        } else if (StringUtils.equals("needConfirmAgain", str)) {
            new TipDialog(this)
                    .setContent(getString(R.string.common_energy_confirm_to_enable_ai_saving))
                    .setConfirmString(getString(R.string.common_confirm), dialog -> {
                        mViewModel.openAiSaving();
                        return true;
                    }).setCancelString(getString(R.string.common_cancel), null)
                    .show();
        } else if (StringUtils.equals("needBuyPriceSetting", str) || StringUtils.equals("needBuySellPriceSetting", str)) {
            new TipDialog(this)
                    .setContent(getString(R.string.common_energy_set_rate_tip))
                    .setConfirmString(getString(R.string.common_main_go_to_settings), dialog -> {
                        RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                        return true;
                    }).setCancelString(getString(R.string.common_cancel), null)
                    .show();
        } else if (StringUtils.equals("isRegularBugEnergy", str) || StringUtils.equals("isRegularSellAndBugEnergy", str)) {
            showFixedRateDialog();
        } else if (StringUtils.equals("needShowWeather", str)) {
            new TipDialog(this)
                    .setContent(getString(R.string.common_energy_enable_weather_forecast_first))
                    .setConfirmString(getString(R.string.common_main_go_to_settings), dialog -> {
                        RouteUtil.forwardHomeWeather(mViewModel.plantUid);
                        return true;
                    }).setCancelString(getString(R.string.common_cancel), null)
                    .show();
        }
    }

    private void showFixedRateDialog() {
        String content = getString(R.string.common_rate_fixed_dialog_tip);
        SpannableString spannableEmail = new SpannableString(content);
        // Colours a fixed contact substring blue when the localized text contains it. Translations
        // without it are shown plain.
        if (content.contains("feedback@vendor.example")) {
            int index = content.indexOf("feedback@vendor.example");
            int endIndex = index + "feedback@vendor.example".length();
            // The span covers exactly the substring, from its first index to index plus its
            // length.
            spannableEmail.setSpan(new ForegroundColorSpan(Color.parseColor("#0076FE")),
                    index, endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        new TipDialog(this)
                .setTitleText(getString(R.string.common_energy_unable_to_use_ai_saving))
                .setContent(spannableEmail)
                .setCancelString(getString(R.string.common_energy_modify_utility_rate), dialog -> {
                    RouteUtil.forwardSetPowerPrice(mViewModel.plantUid);
                    return true;
                }).setConfirmString(getString(R.string.common_confirm), null)
                .show();
    }

    private void showLocationTip() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_energy_set_up_plant_tip))
                .setConfirmString(getString(R.string.common_ok), null)
                .show();
    }

    /**
     * Shown when a price row is tapped with no currency chosen. Its confirm button goes straight
     * to the currency picker.
     */
    private void showPriceTipDialog() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_set_price_currency_tip))
                .setConfirmString(getString(R.string.common_go_set), dialog -> {
                    selectCurrency();
                    return true;
                }).setCancelString(getString(R.string.common_cancel), dialog -> true)
                .show();
    }

    private void selectCurrency() {
        // Gets the currency service by its route path, and the picked currency is passed to the
        // ViewModel's setCurrency.
        ICountryService countryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();
        countryService.selectCurrency(currency -> mViewModel.setCurrency(currency));
    }

    private void showMapView() {
        ILocationService mapService = (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
        // Both permission outcomes create the map. Only the first callback also pans to the
        // plant's location, since the second only builds the fragment.
        mapService.requestLocationPermission(this, () -> {
            createMapFragment();
            moveLocation(mViewModel.mPlantBasicInfo);
        }, () -> createMapFragment());
    }

    private void createMapFragment() {
        // Sets the map type to Google before the fragment exists, so later moveLocation calls post
        // Google location events.
        mViewModel.mapType = 2;
        mapFragment = RouteUtil.getAiSavingGoogleMapFragment();
        FragmentUtils.replace(getSupportFragmentManager(), mapFragment, R.id.fragment_container_view);
    }

    private void selectLocation() {
        ILocationService mapService = (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
        // A null pick is ignored. Otherwise the ViewModel updates the weather address from the
        // chosen place.
        mapService.selectLocation(bean -> {
            if (bean != null) {
                mViewModel.updateWeatherAddress(bean);
            }
        });
    }

    /**
     * Reloads price info on the main thread when a price is saved on another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPriceChangeEvent(SetPriceChangeEvent event) {
        //设置电价后，返回刷新
        mViewModel.getSettingPriceInfo();
    }

    /**
     * Same reload when a price is deleted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePriceEvent(DeletePriceEvent event) {
        //删除电价后，返回刷新
        mViewModel.getSettingPriceInfo();
    }

    /**
     * Called by the capacity adapter on each edit, so step 3's Next brightness follows the inputs.
     */
    @Override
    public void onCapacityChange() {
        mViewModel.setConfigDataChange(true);
    }
}
