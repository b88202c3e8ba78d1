/*
 * Runs a four-step wizard that configures a heat pump's AI strategy: plant location, then the buy
 * and sell electricity price plan, then device compensation parameters, then an evaluation result.
 * The plant uid, device code and brand id come from the launching intent and are kept on the view
 * model, which every later request and route reads. Click handlers only validate input and call
 * the view model. Its LiveData drive the screen: the step observer swaps panels and step icons,
 * the select-type observer toggles the sell-price row, and the price-model observer fills the
 * currency and price labels. Price edits made in other screens come back through EventBus and
 * reload the price info.
 */
package com.norverio.energy.heat_saving;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseFragment;
import com.norverio.common.capsulation.eventbus.EventBusBinding;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.energy.EnterType;
import com.norverio.common.data.event.GaodeLocationChangeEvent;
import com.norverio.common.data.event.GoogleLocationChangeEvent;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.net.response.EffectivenessEvaluateBean;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.route.service.ILocationService;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.ClickUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.energy.R;
import com.norverio.energy.databinding.EnergyActivityHeatPumpAiGuideBinding;
import com.norverio.energy.event.DeletePriceEvent;
import com.norverio.energy.event.SetPriceChangeEvent;
import com.norverio.energy.utils.EnergyUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusBinding
public class HeatPumpAiGuideActivity extends BaseActivity {
    private EnergyActivityHeatPumpAiGuideBinding mViewBinding;
    private HeatPumpAiGuideViewModel mViewModel;

    /**
     * Stays null until createMapFragment runs from the location permission callback, and
     * moveLocation posts no map event while it is null.
     */
    private BaseFragment mapFragment;

    @Override
    protected View getViewBinding() {
        // The inflated binding is kept in a field because initView, the observers and every helper
        // below reach their views through it.
        mViewBinding = EnergyActivityHeatPumpAiGuideBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The view model is scoped to this activity through ViewModelProvider, and its ldState
        // drives the base class loading dialog while requests run.
        mViewModel = new ViewModelProvider(this).get(HeatPumpAiGuideViewModel.class);
        setLoadingDialogState(mViewModel.ldState);

        mViewBinding.layoutTitle.tvTitle.setText(getString(R.string.common_ai_link_configuration));

        mViewBinding.layoutLocation.tvAddressTitle.setText(getString(R.string.common_main_location) + ": ");

        // Only hints are set here, so the six device fields start empty and step 3 rejects Next
        // until the user types every value.
        mViewBinding.layoutDevice.etLoadPct.setHint(getString(R.string.common_suggestion) + "30%");
        mViewBinding.layoutDevice.etCoolTemp.setHint(getString(R.string.common_suggestion) + "2-3℃");
        mViewBinding.layoutDevice.etHeatTemp.setHint(getString(R.string.common_suggestion) + "5℃");
        mViewBinding.layoutDevice.etHomeTemp.setHint(getString(R.string.common_suggestion) + "5℃");
        mViewBinding.layoutDevice.etRoomTemp.setHint(getString(R.string.common_suggestion) + "0.5-1℃");
        mViewBinding.layoutDevice.etMaxPower.setHint(getString(R.string.common_suggestion) + "200-3000W");

        initListening();
    }

    @Override
    protected void initData() {
        super.initData();
        // Missing extras arrive as null; these three values are reused for the price detail
        // routing, the heat pump detail route and the view model requests.
        mViewModel.plantUid = getIntent().getStringExtra("plant_uid");
        mViewModel.deviceCode = getIntent().getStringExtra("deviceCode");
        mViewModel.brandId = getIntent().getStringExtra("brandId");
        AppLog.d("morgan", "plantUid==" + mViewModel.plantUid + "==deviceCode==" + mViewModel.deviceCode + "==brandId==" + mViewModel.brandId);

        // Loads plant info asynchronously; the plantBasicInfo observer below fills the address
        // text and moves the map once it arrives.
        mViewModel.getPlantInfo(mViewModel.plantUid);

        // Starts at step 1 with select type 0, which shows neither sell option as chosen and hides
        // the price setting panel until the user picks one.
        mViewModel.setStep(1);
        mViewModel.setSelectType(0);

        // The map is set up after the plant request is sent, so the plant info may still be null
        // when the permission callback calls moveLocation.
        showMapView();
    }

    private void initListening() {
        ClickUtils.applySingleDebouncing(mViewBinding.layoutTitle.ivBack, view -> finish());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutLocation.fragmentTopView, view -> selectLocation());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutLocation.tvChangeLocation, view -> selectLocation());

        // The guard skips re-posting the current choice, because every post also marks the config
        // as changed through setConfigDataChange(true).
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.llCanSelect, view -> {
            if (mViewModel.currentSelectType != 1) {
                mViewModel.setSelectType(1);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.llNoCanSelect, view -> {
            if (mViewModel.currentSelectType != 2) {
                mViewModel.setSelectType(2);
            }
        });

        // Previous is only visible in steps 2 and 3 and in step 4 when the evaluation allows
        // setting, so the step never drops below 1; from step 4 it goes back to step 3.
        ClickUtils.applySingleDebouncing(mViewBinding.tvLastStep, view -> mViewModel.setStep(mViewModel.currentStep - 1));

        // Next checks the input of the current step and either advances directly (step 2) or
        // starts a view model request whose result moves the wizard on (step 3).
        ClickUtils.applySingleDebouncing(mViewBinding.tvNext, view -> {
            if (mViewModel.currentStep == 1) {
                if (mViewModel.mPlantBasicInfo != null) {
                    // The plant coordinates are only checked when plant info has loaded; without
                    // it, step 1 depends on the address text check alone.
                    if (!mViewModel.isLocationValid(mViewModel.mPlantBasicInfo.getLongitude(), mViewModel.mPlantBasicInfo.getLatitude())) {
                        ToastUtils.showShort(getString(R.string.common_energy_set_up_location_plant));
                        return;
                    }
                }
                if (TextUtils.isEmpty(mViewBinding.layoutLocation.tvAddress.getText())) {
                    ToastUtils.showShort(getString(R.string.common_energy_set_up_location_plant));
                    return;
                }
                // With plant info loaded, the weather switch is turned on and the displayed
                // address is submitted with the plant coordinates; this branch does not call
                // setStep itself, and without plant info step 1 sends nothing after the checks
                // pass.
                if (mViewModel.mPlantBasicInfo != null) {
                    mViewModel.updateWeatherSwitchAndAddress(true, mViewModel.mPlantBasicInfo.getLongitude(), mViewModel.mPlantBasicInfo.getLatitude(), mViewBinding.layoutLocation.tvAddress.getText().toString());
                }
            } else if (mViewModel.currentStep == 2) {
                // Step 2 needs a currency, a sell choice other than 0 and an import price id; the
                // export id is not checked here.
                if (mViewModel.mSetPowerModel.currency == null) {
                    ToastUtils.showShort(getString(R.string.common_please_select_currency));
                    return;
                }
                if (mViewModel.currentSelectType == 0 || TextUtils.isEmpty(mViewModel.mSetPowerModel.importId)) {
                    ToastUtils.showShort(getString(R.string.common_energy_set_up_your_utility_rate_plan));
                    return;
                }
                mViewModel.setStep(3);
            } else if (mViewModel.currentStep == 3) {
                // The raw texts are copied into the view model first, because both the empty check
                // and the isOver range checks read these fields.
                mViewModel.setCompMaxLoadPct = mViewBinding.layoutDevice.etLoadPct.getText().toString();
                mViewModel.setCoolTargetCompenTemp = mViewBinding.layoutDevice.etCoolTemp.getText().toString();
                mViewModel.setHeatTargetCompenTemp = mViewBinding.layoutDevice.etHeatTemp.getText().toString();
                mViewModel.setDHWTargetCompenTemp = mViewBinding.layoutDevice.etHomeTemp.getText().toString();
                mViewModel.setZoneRoomTargetCompenTemp = mViewBinding.layoutDevice.etRoomTemp.getText().toString();
                mViewModel.setMaxSellingPower = mViewBinding.layoutDevice.etMaxPower.getText().toString();
                if (TextUtils.isEmpty(mViewModel.setCompMaxLoadPct)
                        || TextUtils.isEmpty(mViewModel.setCoolTargetCompenTemp)
                        || TextUtils.isEmpty(mViewModel.setHeatTargetCompenTemp)
                        || TextUtils.isEmpty(mViewModel.setDHWTargetCompenTemp)
                        || TextUtils.isEmpty(mViewModel.setZoneRoomTargetCompenTemp)
                        || TextUtils.isEmpty(mViewModel.setMaxSellingPower)
                ) {
                    ToastUtils.showShort(getString(R.string.local_setting_param_isNull));
                    return;
                }
                // The allowed range for each field is decided by the isOver methods in the view
                // model; any single failure blocks the request with one generic toast.
                if (mViewModel.isOverLoadPct()
                        || mViewModel.isOverCoolTemp()
                        || mViewModel.isOverHeatTemp()
                        || mViewModel.isOverHomeTemp()
                        || mViewModel.isOverRoomTemp()
                        || mViewModel.isOverMaxPower()
                ) {
                    ToastUtils.showShort(getString(R.string.local_setting_param_isover));
                    return;
                }

                // On a non-null result, the effectivenessEvaluateBean observer moves to step 4 and
                // fills the evaluation panel.
                mViewModel.effectivenessEvaluate();

            } else if (mViewModel.currentStep == 4) {
                // In step 4 this button is only shown when the evaluation says the strategy can be
                // set, and then it is labelled as switching the module on.
                mViewModel.aiStrategyOnOpen(true);
            }
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvReset, view -> {
            // Reset returns to step 1; the EditText contents are not cleared, so the device values
            // are still there when step 3 is reached again.
            mViewModel.setStep(1);
        });

        ClickUtils.applySingleDebouncing(mViewBinding.tvDetail, view -> {
            // Finishing after routing keeps Back on the detail screen from returning to this
            // wizard.
            RouteUtil.forwardHeatPumpDetail(mViewModel.plantUid, mViewModel.deviceCode, mViewModel.brandId);
            finish();
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutLocation.tvLocationTitle, view -> showLocationTip());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.tvQuestion, view -> RouteUtil.forwardFeedback());

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.cvCurrency, view -> selectCurrency());
        // The buy price row needs a currency first; without one, a tip dialog offers to open
        // currency selection instead.
        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.clBuyPrice, view -> {
            if (mViewModel.mSetPowerModel.currency == null) {
                showPriceTipDialog();
                return;
            }
            // The EnergyUtils values are set before goPriceDetail so the price screens it opens
            // know the direction, the entry point and which device they serve; the callback id
            // leads to getDynamicPriceSettingsDetail, whose result opens the dynamic price list.
            EnergyUtils.setCurPriceDirection("IMPORT");// 电网电价方向 IMPORT=买电 EXPORT=卖电
            EnergyUtils.setEnterType(EnterType.FROM_HEAT_PUMP_AI_GUIDE);
            EnergyUtils.setDeviceCode(mViewModel.deviceCode);
            EnergyUtils.setBrandId(mViewModel.brandId);
            EnergyUtils.goPriceDetail(mViewModel.plantUid, mViewModel.mSetPowerModel.importPriceMode, mViewModel.mSetPowerModel.importId, id -> mViewModel.getDynamicPriceSettingsDetail(id));
        });

        ClickUtils.applySingleDebouncing(mViewBinding.layoutPrice.clSellPrice, view -> {
            if (mViewModel.mSetPowerModel.currency == null) {
                showPriceTipDialog();
                return;
            }
            // Same flow as the buy row, but with direction EXPORT and the export price mode and
            // id.
            EnergyUtils.setCurPriceDirection("EXPORT");// 电网电价方向 IMPORT=买电 EXPORT=卖电
            EnergyUtils.setEnterType(EnterType.FROM_HEAT_PUMP_AI_GUIDE);
            EnergyUtils.setDeviceCode(mViewModel.deviceCode);
            EnergyUtils.setBrandId(mViewModel.brandId);
            EnergyUtils.goPriceDetail(mViewModel.plantUid, mViewModel.mSetPowerModel.exportPriceMode, mViewModel.mSetPowerModel.exportId, id -> mViewModel.getDynamicPriceSettingsDetail(id));
        });

        mViewModel.getDynamicPriceDetailSuccessEvent.observe(this, settingInfo -> {
            // Opens the dynamic price list with the fetched setting values plus this plant uid,
            // and always asks it to show the tax rate.
            ARouter.getInstance().build("/energy/DynamicPriceListActivity")
                    .withString("settingsDynamicPriceId", settingInfo.settingsDynamicPriceId)
                    .withString("plant_uid", mViewModel.plantUid)
                    .withBoolean("settingsDynamicAllArea", settingInfo.allArea)
                    .withString("price_setting_id", settingInfo.priceSettingId)
                    .withString("province_code", settingInfo.provinceCode)
                    .withBoolean("show_tax_rate", true)
                    .navigation();
        });

        mViewModel.plantBasicInfo.observe(this, it -> {
            // Caches the plant info so the step 1 checks and moveLocation can read its
            // coordinates.
            mViewModel.mPlantBasicInfo = it;
            // Prefers the weather address and falls back to the full address; this text is what
            // step 1 checks and submits.
            mViewBinding.layoutLocation.tvAddress.setText(TextUtils.isEmpty(it.getWeatherAddress()) ? it.getFullAddress() : it.getWeatherAddress());
            moveLocation(it);
        });

        /* 买电卖电的底部可操作 Start*/
        mViewModel.mSelectType.observe(this, integer -> {
            // Mirrors the value into currentSelectType, which the click handlers read; 1 shows the
            // sell price row, 2 hides it, and 0 hides the whole price setting panel.
            mViewModel.currentSelectType = integer;//0未选择 1可以卖电 2不能卖电
            if (integer == 0) {
                mViewBinding.layoutPrice.ivCanSelect.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.ivNoCan.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.clSetPrice.setVisibility(View.GONE);
            } else if (integer == 1) {
                mViewBinding.layoutPrice.ivCanSelect.setImageResource(R.drawable.common_icon_can_select);
                mViewBinding.layoutPrice.ivNoCan.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.clSetPrice.setVisibility(View.VISIBLE);
                mViewBinding.layoutPrice.clSellPrice.setVisibility(View.VISIBLE);
            } else if (integer == 2) {
                mViewBinding.layoutPrice.ivCanSelect.setImageResource(R.drawable.common_icon_no_can_select);
                mViewBinding.layoutPrice.ivNoCan.setImageResource(R.drawable.common_icon_can_select);
                mViewBinding.layoutPrice.clSetPrice.setVisibility(View.VISIBLE);
                mViewBinding.layoutPrice.clSellPrice.setVisibility(View.GONE);
            }
            // Every select type change, including the initial 0, marks the configuration as
            // changed.
            mViewModel.setConfigDataChange(true);
        });
        /* 买电卖电的底部可操作 End*/

        mViewModel.setPowerModelLiveData.observe(this, setPowerModel -> {
            if (setPowerModel != null) {
                // Cached so click handlers can read the currency, price modes and price ids
                // without reading the LiveData again.
                mViewModel.mSetPowerModel = setPowerModel;

                if (setPowerModel.currency == null) {
                    mViewBinding.layoutPrice.tvCurrency.setText("");
                } else {
                    if (TextUtils.isEmpty(setPowerModel.currency.getLabel())) {
                        // With an empty label only the currency name is shown; otherwise it is
                        // shown as name(label), so a name "Euro" with label "€" reads "Euro(€)".
                        mViewBinding.layoutPrice.tvCurrency.setText(String.format("%s", setPowerModel.currency.getCurrencyName()));
                    } else {
                        mViewBinding.layoutPrice.tvCurrency.setText(String.format("%s(%s)", setPowerModel.currency.getCurrencyName(), setPowerModel.currency.getLabel()));
                    }
                    // The chosen currency is also stored in EnergyUtils for the price screens
                    // opened from this panel.
                    EnergyUtils.setCurPriceCurrency(setPowerModel.currency);
                }

                // Price mode 0 counts as not set and shows a grey placeholder; any other mode
                // shows its name in green, and the sell row below follows the same rule.
                if (setPowerModel.importPriceMode == 0) {
                    mViewBinding.layoutPrice.tvBuySet.setText(getString(R.string.common_not_set));
                    mViewBinding.layoutPrice.tvBuySet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    mViewBinding.layoutPrice.tvBuySet.setText(setPowerModel.importPriceModeName);
                    mViewBinding.layoutPrice.tvBuySet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_green_6BCA07));
                }
                mViewModel.setConfigDataChange(true);

                if (setPowerModel.exportPriceMode == 0) {
                    mViewBinding.layoutPrice.tvSellSet.setText(getString(R.string.common_not_set));
                    mViewBinding.layoutPrice.tvSellSet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_616774));
                } else {
                    mViewBinding.layoutPrice.tvSellSet.setText(setPowerModel.exportPriceModeName);
                    mViewBinding.layoutPrice.tvSellSet.setTextColor(ContextCompat.getColor(getContext(), R.color.common_green_6BCA07));
                }
            }
        });

        mViewModel.effectivenessEvaluateBean.observe(this, effectivenessEvaluateBean -> {
            if (effectivenessEvaluateBean != null) {
                // The step is switched before the evaluation panel is filled, since the step 4
                // branch hides all four buttons and setEffectivenessView then picks which of them
                // to show.
                mViewModel.setStep(4);
                setEffectivenessView(effectivenessEvaluateBean);
            }
        });

        mViewModel.mStepNew.observe(this, integer -> {
            // currentStep is only written here, so the Next and Previous handlers always read the
            // last step this observer received.
            mViewModel.currentStep = integer;
            // Each branch sets the icon, text colour and connector line of all four step
            // indicators, then shows that step's panel and buttons.
            if (integer == 1) {
                mViewBinding.ivStep1New.setImageResource(R.mipmap.common_icon_step1);
                mViewBinding.viewGray1New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle1New.setVisibility(View.VISIBLE);

                mViewBinding.ivStep2New.setImageResource(R.mipmap.common_icon_step2_no);
                mViewBinding.tvStep2New.setTextColor(getResources().getColor(R.color.common_9099A8));
                mViewBinding.viewGray2New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle2New.setVisibility(View.GONE);

                mViewBinding.ivStep3New.setImageResource(R.mipmap.common_icon_step3_no);
                mViewBinding.tvStep3New.setTextColor(getResources().getColor(R.color.common_9099A8));
                mViewBinding.viewGray3New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle3New.setVisibility(View.GONE);

                mViewBinding.ivStep4New.setImageResource(R.mipmap.common_icon_step4_no);
                mViewBinding.tvStep4New.setTextColor(getResources().getColor(R.color.common_9099A8));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutDevice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutAiSetting.getRoot().setVisibility(View.GONE);
                mViewBinding.tvLastStep.setVisibility(View.GONE);
                mViewBinding.tvNext.setVisibility(View.VISIBLE);
                mViewBinding.tvNext.setText(getString(R.string.common_next_step));
                mViewBinding.tvReset.setVisibility(View.GONE);
                mViewBinding.tvDetail.setVisibility(View.GONE);

            } else if (integer == 2) {
                mViewBinding.ivStep1New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.viewGray1New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle1New.setVisibility(View.GONE);

                mViewBinding.ivStep2New.setImageResource(R.mipmap.common_icon_step2_ing);
                mViewBinding.tvStep2New.setTextColor(getResources().getColor(R.color.common_007AFF));
                mViewBinding.viewGray2New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle2New.setVisibility(View.VISIBLE);

                mViewBinding.ivStep3New.setImageResource(R.mipmap.common_icon_step3_no);
                mViewBinding.tvStep3New.setTextColor(getResources().getColor(R.color.common_9099A8));
                mViewBinding.viewGray3New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle3New.setVisibility(View.GONE);

                mViewBinding.ivStep4New.setImageResource(R.mipmap.common_icon_step4_no);
                mViewBinding.tvStep4New.setTextColor(getResources().getColor(R.color.common_9099A8));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutDevice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutAiSetting.getRoot().setVisibility(View.GONE);
                mViewBinding.tvLastStep.setVisibility(View.VISIBLE);
                mViewBinding.tvNext.setVisibility(View.VISIBLE);
                mViewBinding.tvNext.setText(getString(R.string.common_next_step));
                mViewBinding.tvReset.setVisibility(View.GONE);
                mViewBinding.tvDetail.setVisibility(View.GONE);

                // Price info is requested each time step 2 is entered, so returning from step 3 or
                // from step 1 reloads the currency and price modes.
                mViewModel.getSettingPriceInfo();
            } else if (integer == 3) {
                mViewBinding.ivStep1New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.viewGray1New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle1New.setVisibility(View.GONE);

                mViewBinding.ivStep2New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.tvStep2New.setTextColor(getResources().getColor(R.color.common_007AFF));
                mViewBinding.viewGray2New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle2New.setVisibility(View.GONE);

                mViewBinding.ivStep3New.setImageResource(R.mipmap.common_icon_step3);
                mViewBinding.tvStep3New.setTextColor(getResources().getColor(R.color.common_007AFF));
                mViewBinding.viewGray3New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_CDD2DA));
                mViewBinding.viewMiddle3New.setVisibility(View.VISIBLE);

                mViewBinding.ivStep4New.setImageResource(R.mipmap.common_icon_step4_no);
                mViewBinding.tvStep4New.setTextColor(getResources().getColor(R.color.common_9099A8));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutDevice.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.layoutAiSetting.getRoot().setVisibility(View.GONE);
                mViewBinding.tvLastStep.setVisibility(View.VISIBLE);
                mViewBinding.tvNext.setVisibility(View.VISIBLE);
                mViewBinding.tvNext.setText(getString(R.string.common_next_step));
                mViewBinding.tvReset.setVisibility(View.GONE);
                mViewBinding.tvDetail.setVisibility(View.GONE);
            } else if (integer == 4) {
                mViewBinding.ivStep1New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.viewGray1New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle1New.setVisibility(View.GONE);

                mViewBinding.ivStep2New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.tvStep2New.setTextColor(getResources().getColor(R.color.common_007AFF));
                mViewBinding.viewGray2New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle2New.setVisibility(View.GONE);

                mViewBinding.ivStep3New.setImageResource(R.mipmap.common_icon_step_finish);
                mViewBinding.tvStep3New.setTextColor(getResources().getColor(R.color.common_007AFF));
                mViewBinding.viewGray3New.setBackgroundColor(ContextCompat.getColor(this, R.color.common_0076FE));
                mViewBinding.viewMiddle3New.setVisibility(View.GONE);

                mViewBinding.ivStep4New.setImageResource(R.mipmap.common_icon_step4);
                mViewBinding.tvStep4New.setTextColor(getResources().getColor(R.color.common_007AFF));

                mViewBinding.layoutLocation.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutPrice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutDevice.getRoot().setVisibility(View.GONE);
                mViewBinding.layoutAiSetting.getRoot().setVisibility(View.VISIBLE);
                // All buttons are hidden here; in the evaluation flow setEffectivenessView decides
                // which ones to show for this step.
                mViewBinding.tvLastStep.setVisibility(View.GONE);
                mViewBinding.tvNext.setVisibility(View.GONE);
                mViewBinding.tvReset.setVisibility(View.GONE);
                mViewBinding.tvDetail.setVisibility(View.GONE);
            }
        });
    }

    private void setEffectivenessView(EffectivenessEvaluateBean effectivenessEvaluateBean) {
        // When the strategy can be set, Previous and the switch-on button are offered; otherwise
        // only Reset and Detail are shown.
        if (effectivenessEvaluateBean.isCanSet()) {
            mViewBinding.tvLastStep.setVisibility(View.VISIBLE);
            mViewBinding.tvNext.setVisibility(View.VISIBLE);
            mViewBinding.tvNext.setText(getString(R.string.common_plant_load_monitoring_module_on));
            mViewBinding.tvReset.setVisibility(View.GONE);
            mViewBinding.tvDetail.setVisibility(View.GONE);
        } else {
            mViewBinding.tvLastStep.setVisibility(View.GONE);
            mViewBinding.tvNext.setVisibility(View.GONE);
            mViewBinding.tvReset.setVisibility(View.VISIBLE);
            mViewBinding.tvDetail.setVisibility(View.VISIBLE);
        }

        // All five stars are hidden first, then the first n are shown for a value from 1 to 5;
        // star 3 shows ivStart1 to ivStart3, and any other value leaves them all hidden.
        int star = effectivenessEvaluateBean.getStar();
        mViewBinding.layoutAiSetting.ivStart1.setVisibility(View.GONE);
        mViewBinding.layoutAiSetting.ivStart2.setVisibility(View.GONE);
        mViewBinding.layoutAiSetting.ivStart3.setVisibility(View.GONE);
        mViewBinding.layoutAiSetting.ivStart4.setVisibility(View.GONE);
        mViewBinding.layoutAiSetting.ivStart5.setVisibility(View.GONE);
        if (star == 5) {
            mViewBinding.layoutAiSetting.ivStart1.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart2.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart3.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart4.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart5.setVisibility(View.VISIBLE);
        } else if (star == 4) {
            mViewBinding.layoutAiSetting.ivStart1.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart2.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart3.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart4.setVisibility(View.VISIBLE);
        } else if (star == 3) {
            mViewBinding.layoutAiSetting.ivStart1.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart2.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart3.setVisibility(View.VISIBLE);
        } else if (star == 2) {
            mViewBinding.layoutAiSetting.ivStart1.setVisibility(View.VISIBLE);
            mViewBinding.layoutAiSetting.ivStart2.setVisibility(View.VISIBLE);
        } else if (star == 1) {
            mViewBinding.layoutAiSetting.ivStart1.setVisibility(View.VISIBLE);
        }

        mViewBinding.layoutAiSetting.tvContent.setText(effectivenessEvaluateBean.getEvaluateResult());
        mViewBinding.layoutAiSetting.tvTips.setText(effectivenessEvaluateBean.getEvaluateResultTips());
    }

    private void showPriceTipDialog() {
        // Tells the user to set a currency before editing prices; the confirm button opens
        // currency selection directly.
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_set_price_currency_tip))
                .setConfirmString(getString(R.string.common_go_set), view1 -> {
                    selectCurrency();
                    return true;
                })
                .setCancelString(getString(R.string.common_cancel), view1 -> true)
                .show();
    }

    /**
     * 显示地图
     */
    private void showMapView() {
        // Both the granted and the denied callbacks create the map, but only the granted path also
        // centres it on the plant location.
        ILocationService locationService = (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
        locationService.requestLocationPermission(this,
                () -> {
                    createMapFragment();
                    moveLocation(mViewModel.mPlantBasicInfo);
                },
                () -> {
                    createMapFragment();
                }
        );
    }

    private void moveLocation(PlantBasicInfo plantBasicInfo) {
        // The move needs loaded plant info with non-empty coordinates; text that is not a number
        // would make Double.parseDouble throw NumberFormatException.
        if (plantBasicInfo != null && !TextUtils.isEmpty(plantBasicInfo.getLatitude()) && !TextUtils.isEmpty(plantBasicInfo.getLongitude())) {
            if (mapFragment != null) {
                // mapType 1 posts a Gaode event and 2 a Google event; createMapFragment always
                // sets 2 before this method can post anything.
                if (mViewModel.mapType == 1) {
                    EventBusUtil.postEvent(new GaodeLocationChangeEvent(Double.parseDouble(plantBasicInfo.getLatitude()), Double.parseDouble(plantBasicInfo.getLongitude())));
                } else if (mViewModel.mapType == 2) {
                    EventBusUtil.postEvent(new GoogleLocationChangeEvent(Double.parseDouble(plantBasicInfo.getLatitude()), Double.parseDouble(plantBasicInfo.getLongitude())));
                }
            }
        }
    }

    private void createMapFragment() {
        // Sets the map type before the fragment is placed, so moveLocation already picks the
        // Google event for this fragment.
        mViewModel.mapType = 2;
        mapFragment = RouteUtil.getAiSavingGoogleMapFragment();
        FragmentUtils.replace(getSupportFragmentManager(), mapFragment, R.id.fragment_container_view);
    }

    private void selectLocation() {
        ILocationService locationService = (ILocationService) ARouter.getInstance().build("/plant/LocationService").navigation();
        // A null result, such as a cancelled selection, is ignored; otherwise the view model
        // updates the weather address.
        locationService.selectLocation(result -> {
            if (result != null) {
                mViewModel.updateWeatherAddress(result);
            }
        });
    }

    private void showLocationTip() {
        new TipDialog(this)
                .setTitleText(getString(R.string.common_tips))
                .setContent(getString(R.string.common_energy_set_up_plant_tip))
                .setConfirmString(getString(R.string.common_ok), null)
                .show();
    }

    private void selectCurrency() {
        // The selected currency is handed to the view model, whose price model then drives the
        // currency label through its observer.
        ICountryService iCountryService = (ICountryService) ARouter.getInstance().build("/login/SelectCountryService").navigation();
        iCountryService.selectCurrency(currency -> mViewModel.setCurrency(currency));
    }

    /**
     * Reloads the price info when a price is saved elsewhere, so the buy and sell labels in step 2
     * stay current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetPriceChangeEvent(SetPriceChangeEvent event) {
        mViewModel.getSettingPriceInfo();
    }

    /**
     * A deleted price plan also reloads the price info, which can set a mode back to the grey
     * not-set label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePriceEvent(DeletePriceEvent event) {
        mViewModel.getSettingPriceInfo();
    }
}
