/*
 * Drives a multi-step setup guide for AI energy saving on one plant, keeping the current step, the
 * shared form state and the server calls in one view model. initStepList fills the ordered step
 * keys and resets to step 1. next and last move through the steps, and next past the final step
 * calls openAiSaving, which sends the collected preferences through plantSavingCheck and publishes
 * the server's result string in optResult. The server loads write into the single
 * aiSavingGuideModel2 instance and republish that same instance through LiveData, so screens
 * re-read its fields.
 */
package com.norverio.energy.saving_2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.location.LocationBean;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.AiSavingGuideInfoBean;
import com.norverio.common.net.response.AiSuggestTradeSettingBean;
import com.norverio.common.net.response.AiTradeModeBean;
import com.norverio.common.net.response.BatteryCapacitySnBean;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.TradePreferenceSettingsBean;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.response.pricesetting.PlantPriceReviewBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.energy.R;
import com.norverio.energy.setprice.SetPowerPriceViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiSavingGuideViewModel2 extends BaseViewModel {
    /**
     * Selects the saving check: 1 makes openAiSaving send saving type 3 and any other value sends
     * 1. A value of 2 also makes plantSavingCheck pass an extra argument of 1 instead of null.
     */
    public int guideType;
    /**
     * In edit mode isShowExportLimit and isShowPvLimit read only the server flags and ignore the
     * price modes. This changes which switches savePreference and plantSavingCheck upload as set.
     */
    public boolean isEdit;

    /**
     * Keys stored in stepList; getStepName maps each one to a localized title, and getCurStepKey
     * tells the UI which page a step number shows.
     */
    public static final String FUN_LOCATION = "FUN_LOCATION";
    public static final String FUN_PRICE = "FUN_PRICE";
    public static final String FUN_BAT_CAPACITY = "FUN_BAT_CAPACITY";
    public static final String FUN_PREFERENCE = "FUN_PREFERENCE";
    /**
     * Filled by getPlantPriceReviewStatus on success.
     */
    public MutableLiveData<PlantPriceReviewBean> plantPriceReviewBean = new MutableLiveData<>();
    /**
     * Plant id used by most requests here, so it must be set before they are called.
     * getTradePreference, getSavingGuideInfo, getAiSuggestTradeSettings and getPlantInfo take the
     * id as an argument instead.
     */
    public String plantUid;
    /**
     * Set to true by last() and to false by a forward move in next(), so observers of
     * curStepLiveData can tell which way the step changed.
     */
    public boolean curLast;
    /**
     * Ordered step keys; index i holds step i+1, because steps are counted from 1.
     */
    public final List<String> stepList = new ArrayList<>();


    /**
     * Titles are resolved against the current top activity, so one must exist. Any key other than
     * the four constants yields an empty string.
     */
    public static String getStepName(String stepKey) {
        switch (stepKey) {
            case FUN_LOCATION: return ActivityUtils.getTopActivity().getString(R.string.common_main_location);

            case FUN_PRICE: return ActivityUtils.getTopActivity().getString(R.string.common_price);

            case FUN_PREFERENCE: return ActivityUtils.getTopActivity().getString(R.string.common_preference);

            case FUN_BAT_CAPACITY: return ActivityUtils.getTopActivity().getString(R.string.common_plant_battery_capacity);

        }
        return "";
    }

    /**
     * Steps are 1-based. With stepList [LOCATION, PRICE, PREFERENCE], step 2 returns PRICE, while
     * step 0 or step 4 falls outside the list and returns an empty string.
     */
    public String getCurStepKey(int currentStep) {
        if (stepList.isEmpty()
                || currentStep - 1 < 0
                || currentStep - 1 >= stepList.size()) {
            return "";
        }
        return stepList.get(currentStep - 1);
    }
    /**
     * Steps before the last one get the next-step label, and the last step and beyond get the
     * other label. With four steps, step 3 gives next-step and step 4 gives the other one.
     */
    public String getNextButtonString(int currentStep) {
        if (currentStep < stepList.size()) {
            return ActivityUtils.getTopActivity().getString(R.string.common_next_step);
        }
        return ActivityUtils.getTopActivity().getString(R.string.common_plant_load_monitoring_module_on);
    }
    /**
     * The order here fixes the page order. The battery capacity step is added only for three-phase
     * AC, giving three or four steps. Resetting to step 1 also pushes that step to
     * curStepLiveData.
     */
    public void initStepList(boolean isAc3Phase) {
        stepList.clear();
        stepList.add(FUN_LOCATION);
        stepList.add(FUN_PRICE);
        stepList.add(FUN_PREFERENCE);

        if (isAc3Phase) {
            stepList.add(FUN_BAT_CAPACITY);
        }
        setStep(1);
    }

    /**
     * Advances only while currentStep is between 1 and size-1. Otherwise it submits through
     * openAiSaving, so with three steps, next on step 3 sends the request instead of moving to a
     * step 4.
     */
    public void next() {
        if (currentStep > 0
                && currentStep < stepList.size()) {
            curLast = false;
            setStep(currentStep + 1);
        } else {
            openAiSaving();
        }

    }

    /**
     * No lower bound is applied: from step 1 this sets step 0, for which getCurStepKey returns an
     * empty string.
     */
    public void last() {
        curLast = true;
        setStep(currentStep - 1);
    }

    /**
     * Last plant info stored by getPlantInfo; null until that request succeeds.
     */
    private PlantBasicInfo mPlantBasicInfo;

    /**
     * Result of getDynamicPriceSettingsDetail, delivered through
     * getDynamicPriceDetailSuccessEvent.
     */
    public static class DynamicPriceSetModel {
        public String settingsDynamicPriceId;
        public boolean allArea;
        public String provinceCode;
        public String priceSettingId;
    }
    public PlantBasicInfo getmPlantBasicInfo() {
        return mPlantBasicInfo;
    }

    /**
     * Editable preference form, filled by getTradePreference and partly by getSavingGuideInfo.
     * toUploadMap serializes it for both savePreference and plantSavingCheck. String fields start
     * as empty strings rather than null.
     */
    public static class UserPreference {
        public boolean sellPowerToGrid;
        public String tradeMode = "";
        public boolean isJoinElecTrade;
        public String sellHour = "";
        public String sellPriceDiff = "";
        public boolean peakShavingSwitch;
        public String maxPeakShavingPower = "";
        public String peakShavingReserveSoc = "";
        public boolean allowAiUpdatePeakPower;
        public String maxGridPower = "";
        public boolean batHeatSwitch;
        public String batHeatMode = "";
        public boolean negativePriceEmail;
        public boolean negativePriceMsg;
        public boolean negativePriceAppPush;
        public boolean peakPowerEmail;
        public boolean peakPowerMsg;
        public boolean peakPowerAppPush;
        public boolean isThirdPartyScheduling;
        public boolean negativePriceSwitch;
        public boolean reducePvSwitch;

        /**
         * True when at least one delivery channel for peak power alerts is chosen.
         */
        public boolean isHasPeakPushSelect() {
            return peakPowerEmail || peakPowerMsg || peakPowerAppPush;
        }

        /**
         * Booleans are sent as 1 or 0. Dependent values go out only when their switch is on: price
         * difference and sell hour with electricity trading, peak shaving power and the AI update
         * permission with peak shaving, heat mode with battery heating, and outage times with
         * outage protection. The two arguments force negativePriceSwitch and reducePvSwitch to 0
         * when the matching option is hidden, whatever value is stored.
         */
        public Map<String, Object> toUploadMap(boolean isShowExportLimit, boolean isShowExportPv) {
            Map<String, Object> param = new HashMap<>();
            param.put("enableSellEnergy", sellPowerToGrid ? 1 : 0);
            param.put("tradeMode", tradeMode);
            param.put("isJoinElecTrade", isJoinElecTrade ? 1 : 0);
            if (isJoinElecTrade) {
                param.put("sellPriceDiff", sellPriceDiff);
                param.put("sellHour", sellHour);
            }

            param.put("peakShavingSwitch", peakShavingSwitch ? 1 : 0);
            param.put("negativePriceEmail", negativePriceEmail ? 1 : 0);
            param.put("negativePriceMsg", negativePriceMsg ? 1 : 0);
            param.put("negativePriceAppPush", negativePriceAppPush ? 1 : 0);

            param.put("peakPowerEmail", peakPowerEmail ? 1 : 0);
            param.put("peakPowerMsg", peakPowerMsg ? 1 : 0);
            param.put("peakPowerAppPush", peakPowerAppPush ? 1 : 0);
            if (peakShavingSwitch) {
                param.put("maxPeakShavingPower", maxPeakShavingPower);
                param.put("allowAiUpdatePeakPower", allowAiUpdatePeakPower ? 1 : 0);
            }
            param.put("maxGridPower", maxGridPower);

            param.put("batHeatSwitch", batHeatSwitch ? 1 : 0);
            if (batHeatSwitch) {
                param.put("batHeatMode", batHeatMode);
            }

            if (isShowExportLimit) {
                param.put("negativePriceSwitch", negativePriceSwitch ? 1 : 0);
            } else {
                param.put("negativePriceSwitch", 0);
            }
            if (isShowExportPv) {
                param.put("reducePvSwitch", reducePvSwitch ? 1 : 0);
            } else {
                param.put("reducePvSwitch", 0);
            }
            param.put("powerOutageProtectSwitch", powerOutageProtectSwitch ? 1 : 0);
            if (powerOutageProtectSwitch) {
                // Joins the outage times with commas and no trailing separator, so entries A and B
                // become "A,B"; an empty list yields an empty string.
                StringBuilder powerOutageTimesString = new StringBuilder();
                for (String powerOutageTime : powerOutageTimes) {
                    if (powerOutageTimesString.length() > 0) {
                        powerOutageTimesString.append(",");
                    }
                    powerOutageTimesString.append(powerOutageTime);
                }
                param.put("powerOutageTimes", powerOutageTimesString.toString());
            }
            param.put("isThirdPartySchedule", isThirdPartyScheduling ? 1 : 0);
            param.put("powerSavingModeSwitch", powerSavingModeSwitch ? 1 : 0);
            return param;
        }

        /**
         * Final, so the list instance never changes; the loaders replace its contents with clear
         * and addAll.
         */
        public final List<String> powerOutageTimes = new ArrayList<>();
        public boolean powerSavingModeSwitch;

        /**
         * 停电保护开关
         */
        public boolean powerOutageProtectSwitch;

    }

    /**
     * Shared guide state: server-side options in aiSavingGuideInfoBean, price settings in
     * setPowerModel and the user's choices in userPreference. Only aiSavingGuideInfoBean can be
     * swapped for a new object; the other two are final and are edited in place.
     */
    public static class AiSavingGuideModel2 {
        public AiSavingGuideInfoBean aiSavingGuideInfoBean = new AiSavingGuideInfoBean();
        public final SetPowerPriceViewModel.SetPowerModel setPowerModel = new SetPowerPriceViewModel.SetPowerModel();
        public final UserPreference userPreference = new UserPreference();
        public List<BatteryCapacitySnBean> batteryCapacityList;
        /**
         * AI-suggested trade mode from getAiSuggestTradeSettings, stored as the string form of the
         * server value.
         */
        public String recommendMode;


        /**
         * In edit mode the server flag alone decides. Otherwise the negative price switch is
         * offered only when the export price mode is 3 and the server flag is 1; mode 0 or any
         * other mode hides it.
         */
        public boolean isShowExportLimit(boolean isEdit) {
            if (isEdit) {
                return aiSavingGuideInfoBean.getShowNegativePriceSwitch() == 1;
            }
            if (setPowerModel.exportPriceMode == 0) {
                return false;
            }
            if (3 == setPowerModel.exportPriceMode) {
                return aiSavingGuideInfoBean.getShowNegativePriceSwitch() == 1;
            }
            return false;
        }

        /**
         * In edit mode the server flag decides. Otherwise an import price mode of 0 hides the
         * option, and any other mode defers to the server flag.
         */
        public boolean isShowPvLimit(boolean isEdit) {
            if (isEdit) {
                return aiSavingGuideInfoBean.getShowReducePv() == 1;
            }
            if (setPowerModel.importPriceMode == 0) {
                return false;
            }
            return aiSavingGuideInfoBean.getShowReducePv() == 1;
        }

        /**
         * Picks the trade modes that match the sell setting: the selling list when sellPowerToGrid
         * is on, otherwise the no-selling list. Returns a new list, which is empty when the bean
         * or the chosen list is null.
         */
        public List<AiTradeModeBean> getRadeModeList() {
            List<AiTradeModeBean> tradeModeBeans = new ArrayList<>();
            if (aiSavingGuideInfoBean != null) {
                if (userPreference.sellPowerToGrid) {
                    if (aiSavingGuideInfoBean.getEnableSellTradeModeList() != null) {
                        tradeModeBeans.addAll(aiSavingGuideInfoBean.getEnableSellTradeModeList());
                    }
                } else {
                    if (aiSavingGuideInfoBean.getNoSellTradeModeList() != null) {
                        tradeModeBeans.addAll(aiSavingGuideInfoBean.getNoSellTradeModeList());
                    }
                }
            }
            return tradeModeBeans;
        }

        /**
         * Keeps the current trade mode when it is in the list for the current sell setting.
         * Otherwise it takes the first mode the server marks with ifSelected 1. If no mode is
         * marked, tradeMode stays as it was, even when it is not in the list.
         */
        public void setDefaultTradeModeValue() {
            List<AiTradeModeBean> tradeModeBeans = getRadeModeList();
            boolean hasTradeModeValue = false;
            if (!TextUtils.isEmpty(userPreference.tradeMode)) {
                for (AiTradeModeBean tradeModeBean : tradeModeBeans) {
                    if (userPreference.tradeMode.equals(tradeModeBean.getTradeMode())) {
                        hasTradeModeValue = true;
                        break;
                    }
                }
            }
            if (!hasTradeModeValue) {
                for (AiTradeModeBean tradeModeBean : tradeModeBeans) {
                    if (tradeModeBean.getIfSelected() == 1) {
                        userPreference.tradeMode = tradeModeBean.getTradeMode();
                        break;
                    }
                }
            }
        }

        /**
         * Gives two fixed battery heat choices, value "1" for standard and "2" for performance,
         * each with a tip text from the top activity.
         */
        public List<ValueBean> getBatteryModeList() {
            List<ValueBean> valueBeans = new ArrayList<>();
            valueBeans.add(new ValueBean(ActivityUtils.getTopActivity().getString(R.string.local_standard_mode), "1", ActivityUtils.getTopActivity().getString(R.string.common_improve_battery_heat_standard_mode_tip)));
            valueBeans.add(new ValueBean(ActivityUtils.getTopActivity().getString(R.string.common_performance_mode), "2", ActivityUtils.getTopActivity().getString(R.string.common_improve_battery_heat_performance_mode_tip)));
            return valueBeans;
        }

        /**
         * Both checks return false while the compared field is empty, so no mode matches before a
         * recommendation or a selection exists.
         */
        public boolean isAiRecommendMode(String mode) {
            return !TextUtils.isEmpty(recommendMode) && recommendMode.equals(mode);
        }
        public boolean isSelectTradeMode(String mode) {
            return !TextUtils.isEmpty(userPreference.tradeMode) && userPreference.tradeMode.equals(mode);
        }

    }

    private boolean showMorePreference = false;
    private final AiSavingGuideModel2 aiSavingGuideModel2 = new AiSavingGuideModel2();
    /**
     * This private holder is exposed read-only as aiSavingGuideModel2LiveData. Every update sets
     * the same model instance again, so observers must re-read its fields instead of comparing
     * objects.
     */
    private final MutableLiveData<AiSavingGuideModel2> _aiSavingGuideModel2 = new MutableLiveData<>();
    public LiveData<AiSavingGuideModel2> aiSavingGuideModel2LiveData = _aiSavingGuideModel2;

    public AiSavingGuideModel2 getAiSavingGuideModel2() {
        return aiSavingGuideModel2;
    }

    /**
     * Updates the plain field and the LiveData together; LiveData setValue must be called on the
     * main thread.
     */
    public void setShowMorePreference(boolean showMorePreference) {
        this.showMorePreference = showMorePreference;
        showMorePreferenceLiveData.setValue(showMorePreference);
    }
    public boolean isShowMorePreference() {
        return showMorePreference;
    }
    /**
     * Field initializers run in textual order, so this starts with the false value already held by
     * showMorePreference above.
     */
    public MutableLiveData<Boolean> showMorePreferenceLiveData = new MutableLiveData<>(showMorePreference);


    public SingleLiveEvent<DynamicPriceSetModel> getDynamicPriceDetailSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<AiSavingGuideInfoBean> getGuideInfoSuccessEvent = new SingleLiveEvent<>();
    /**
     * Set to true when the AI suggestion request starts and to false when it finishes.
     */
    public SingleLiveEvent<Boolean> showAiRecommendDialogEvent = new SingleLiveEvent<>();
    /**
     * Current 1-based step; setStep keeps this field and curStepLiveData in step.
     */
    public int currentStep = 1;
    public MutableLiveData<Integer> curStepLiveData = new MutableLiveData<>();

    public void setStep(int currentStep) {
        this.currentStep = currentStep;
        curStepLiveData.setValue(currentStep);
    }

    /**
     * The sell setting decides which list getRadeModeList returns, so setDefaultTradeModeValue can
     * be called afterwards to pick a mode that fits the new list.
     */
    public void setSellPowerToGrid(boolean isOpen) {
        aiSavingGuideModel2.userPreference.sellPowerToGrid = isOpen;
        _aiSavingGuideModel2.setValue(aiSavingGuideModel2);
    }

    public void setDefaultTradeModeValue() {
        aiSavingGuideModel2.setDefaultTradeModeValue();
        _aiSavingGuideModel2.setValue(aiSavingGuideModel2);
    }

    /**
     * Republishes the model after its fields were edited in place, so observers redraw.
     */
    public void refreshData() {
        _aiSavingGuideModel2.setValue(aiSavingGuideModel2);
    }

    /**
     * 地图show_type 区分
     */
    public int mapType = 0;

    /**
     * Result string from plantSavingCheck, set only when the response is not null; observers
     * decide what to show.
     */
    public MutableLiveData<String> optResult = new MutableLiveData<>();

    /**
     * The review result is published to plantPriceReviewBean, and no loading state is shown around
     * this request.
     */
    public void getPlantPriceReviewStatus() {
        NetManager.getInstance().getPlantPriceReviewStatus(plantUid)
                .startSub(new XYObserver<PlantPriceReviewBean>(false) {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(PlantPriceReviewBean response) {
                        plantPriceReviewBean.setValue(response);
                    }
                });
    }


    /**
     * The callback runs only after the server accepts the capacity, so callers move on only after
     * a successful save. A loading dialog covers the request.
     */
    public void saveDeviceBatCapacity(String batteryCapacity, Runnable runnable) {
        NetManager.getInstance().saveDeviceBatCapacity(batteryCapacity)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        runnable.run();
                    }
                });
    }

    /**
     * 是否为首次输入
     */
    public boolean isFirst = true;

    /**
     * Maps guideType 1 to saving type 3 and every other type to 1, then sends the check with the
     * current preferences.
     */
    public void openAiSaving() {
        int savingType = guideType == 1 ? 3 : 1;
        plantSavingCheck(savingType);
    }

    /**
     * Uploads the same preference map that plantSavingCheck builds, but without savingSwitch.
     * success shows a toast, networkError and notSupport show a tip dialog, and needPrice shows a
     * dialog whose button opens price settings for this plant. Any other result shows nothing.
     */
    public void savePreference() {
        Map<String, Object> param = new HashMap<>();
        param.putAll(aiSavingGuideModel2.userPreference.toUploadMap(
                aiSavingGuideModel2.isShowExportLimit(isEdit),
                aiSavingGuideModel2.isShowPvLimit(isEdit)));
        NetManager.getInstance().saveTradePreferenceSettings(plantUid, param)
                .startSub(new XYObserver<FunctionSetUpdate>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(FunctionSetUpdate response) {
                        if ("success".equals(response.getOptResult())) {
                            ToastUtils.show(R.string.common_save_success);
                        } else if ("networkError".equals(response.getOptResult()) ) {
                            TipDialog tipDialog = new TipDialog(ActivityUtils.getTopActivity());
                            tipDialog.setContent(ActivityUtils.getTopActivity().getString(R.string.common_Device_network_error_please_retry))
                                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_ok), tipDialogView -> true).show();
                        } else if ("notSupport".equals(response.getOptResult())) {
                            TipDialog tipDialog = new TipDialog(ActivityUtils.getTopActivity());
                            tipDialog.setContent(ActivityUtils.getTopActivity().getString(R.string.common_Please_upgrade_firmware_try_again))
                                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_ok), tipDialogView -> true).show();
                        } else if ("needPrice".equals(response.getOptResult())) {
                            TipDialog tipDialog = new TipDialog(ActivityUtils.getTopActivity());
                            tipDialog.setContent(ActivityUtils.getTopActivity().getString(R.string.common_please_configure_dynamic_electricity_purchase))
                                    .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_set_power_price), tipDialogView -> {
                                RouteUtil.forwardSetPowerPrice(plantUid);
                                return true;
                            }).show();
                        }

                    }
                });
    }

    /**
     * Loads saved preferences for editing: each flag of 1 becomes true and strings are copied as
     * they are. Display flags and trade mode lists go into the existing aiSavingGuideInfoBean
     * instance. Outage times are replaced only when the server sends a list, so a null list keeps
     * the previous entries.
     */
    public void getTradePreference(String plantUid) {
        NetManager.getInstance().getTradePreferenceSettings(plantUid)
                .startSub(new XYObserver<TradePreferenceSettingsBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }



                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(TradePreferenceSettingsBean response) {
                        lceState.showContent();
                        aiSavingGuideModel2.userPreference.sellPowerToGrid = response.getEnableSellEnergy() == 1;
                        aiSavingGuideModel2.userPreference.tradeMode = response.getTradeMode();
                        aiSavingGuideModel2.userPreference.isJoinElecTrade = response.getIsJoinElecTrade() == 1;
                        aiSavingGuideModel2.userPreference.sellHour = response.getSellHour();
                        aiSavingGuideModel2.userPreference.sellPriceDiff = response.getSellPriceDiff();
                        aiSavingGuideModel2.userPreference.maxPeakShavingPower = response.getMaxPeakShavingPower();

                        aiSavingGuideModel2.userPreference.peakShavingReserveSoc = response.getPeakShavingReserveSoc();
                        aiSavingGuideModel2.userPreference.peakShavingSwitch = response.getPeakShavingSwitch() == 1;
                        aiSavingGuideModel2.userPreference.negativePriceEmail = response.getNegativePriceEmail() == 1;
                        aiSavingGuideModel2.userPreference.negativePriceMsg = response.getNegativePriceMsg() == 1;
                        aiSavingGuideModel2.userPreference.negativePriceAppPush = response.getNegativePriceAppPush() == 1;

                        aiSavingGuideModel2.userPreference.peakPowerEmail = response.getPeakPowerEmail() == 1;
                        aiSavingGuideModel2.userPreference.peakPowerMsg = response.getPeakPowerMsg() == 1;
                        aiSavingGuideModel2.userPreference.peakPowerAppPush = response.getPeakPowerAppPush() == 1;
                        aiSavingGuideModel2.userPreference.allowAiUpdatePeakPower = response.getAllowAiUpdatePeakPower() == 1;
                        aiSavingGuideModel2.userPreference.maxGridPower = response.getMaxGridPower();
                        aiSavingGuideModel2.userPreference.batHeatSwitch = response.getBatHeatSwitch() == 1;
                        aiSavingGuideModel2.userPreference.powerSavingModeSwitch = response.getPowerSavingModeSwitch() == 1;
                        aiSavingGuideModel2.userPreference.batHeatMode = response.getBatHeatMode();
                        aiSavingGuideModel2.userPreference.reducePvSwitch = response.getReducePvSwitch() == 1;
                        aiSavingGuideModel2.userPreference.negativePriceSwitch = response.getNegativePriceSwitch() == 1;
                        aiSavingGuideModel2.userPreference.powerOutageProtectSwitch = response.getPowerOutageProtectSwitch() == 1;

                        if (response.getPowerOutageTimes() != null) {
                            aiSavingGuideModel2.userPreference.powerOutageTimes.clear();
                            aiSavingGuideModel2.userPreference.powerOutageTimes.addAll(response.getPowerOutageTimes());
                        }

                        aiSavingGuideModel2.aiSavingGuideInfoBean.setGridPowerLimit(response.getGridPowerLimit());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setCurrency(response.getCurrency());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setMaxSellHour(response.getMaxSellHour());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setMaxSellPriceDiff(response.getMaxSellPriceDiff());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowPowerOutageProtect(response.getPowerOutageProtectSwitch());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowBatHeat(response.getShowBatHeat());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowJoinElecTrade(response.getShowJoinElecTrade());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowReducePv(response.getShowReducePv());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowPeakShaving(response.getShowPeakShaving());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowPowerOutageProtect(response.getShowPowerOutageProtect());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowNegativePriceSwitch(response.getShowNegativePriceSwitch());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setEnableShowPowerSavingMode(response.getEnableShowPowerSavingMode());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowTradeMode(response.getShowTradeMode());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setEnableSellTradeModeList(response.getEnableSellTradeModeList());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setNoSellTradeModeList(response.getNoSellTradeModeList());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setPeakPowerWarnRatio(response.getPeakPowerWarnRatio());
                        aiSavingGuideModel2.aiSavingGuideInfoBean.setShowThirdPartySchedule(response.getShowThirdPartySchedule());
                        aiSavingGuideModel2.userPreference.isThirdPartyScheduling = response.getIsThirdPartySchedule() == 1;

                        // A single republish after every field is set, so observers see the
                        // complete state at once.
                        refreshData();
                    }
                });
    }

    /**
     * Replaces aiSavingGuideInfoBean with the response object, so values getTradePreference wrote
     * into the previous bean are lost if this succeeds afterwards. It also seeds the default grid
     * power and the peak shaving switch. getGuideInfoSuccessEvent fires only when requestOpen is
     * true.
     */
    public void getSavingGuideInfo(String plantUid, boolean requestOpen) {
        NetManager.getInstance().getAiSavingGuideInfo(plantUid)
                .startSub(new XYObserver<AiSavingGuideInfoBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(AiSavingGuideInfoBean response) {
                        lceState.showContent();
                        if (response != null) {
                            aiSavingGuideModel2.aiSavingGuideInfoBean = response;


                            aiSavingGuideModel2.userPreference.maxGridPower = response.getDefaultGridPower();
                            aiSavingGuideModel2.userPreference.peakShavingSwitch = response.getPeakShavingSwitch() == 1;

                            // Outage protection is taken only together with a non-null time list;
                            // otherwise both the switch and the times keep their current values.
                            if (response.getPowerOutageTimes() != null) {
                                aiSavingGuideModel2.userPreference.powerOutageTimes.clear();
                                aiSavingGuideModel2.userPreference.powerOutageTimes.addAll(response.getPowerOutageTimes());
                                aiSavingGuideModel2.userPreference.powerOutageProtectSwitch = response.getPowerOutageProtectSwitch() == 1;
                            }

                            _aiSavingGuideModel2.setValue(aiSavingGuideModel2);

                            if (requestOpen) {
                                getGuideInfoSuccessEvent.setValue(response);
                            }
                        }
                    }
                });
    }

    /**
     * The suggestion overwrites the user's trade mode as well as recommendMode, so right after
     * success isAiRecommendMode and isSelectTradeMode both match the suggested mode.
     */
    public void getAiSuggestTradeSettings(String plantUid, boolean isInit) {
        NetManager.getInstance().getAiSuggestTradeSettings(plantUid, isInit)
                .startSub(new XYObserver<AiSuggestTradeSettingBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        showAiRecommendDialogEvent.setValue(true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        showAiRecommendDialogEvent.setValue(false);
                    }

                    @Override
                    public void onSuccess(AiSuggestTradeSettingBean response) {
                        aiSavingGuideModel2.recommendMode = String.valueOf(response.getSuggestTradeMode());
                        aiSavingGuideModel2.userPreference.tradeMode = String.valueOf(response.getSuggestTradeMode());
                        refreshData();
                    }
                });
    }

    /**
     * Stores the plant info for getmPlantBasicInfo and publishes it to plantBasicInfo.
     */
    public void getPlantInfo(String plantUid) {
        NetManager.getInstance().getPlantInfo(plantUid)
                .startSub(new XYObserver<PlantBasicInfo>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(PlantBasicInfo response) {
                        AiSavingGuideViewModel2.this.mPlantBasicInfo = response;
                        plantBasicInfo.setValue(AiSavingGuideViewModel2.this.mPlantBasicInfo);
                    }
                });
    }


    /**
     * Receives results from getPlantInfo, which updateWeatherAddress also calls after a successful
     * address update.
     */
    public MutableLiveData<PlantBasicInfo> plantBasicInfo = new MutableLiveData<>();


    /**
     * Runs two requests in sequence. The price settings are parsed into setPowerModel and
     * published first, and then plant info is fetched. If the first request fails, flatMap never
     * calls the second.
     */
    public void getSettingPriceInfo() {
        NetManager.getInstance()
                .getPriceSettings(plantUid)
                .flatMap(priceList -> {
                    aiSavingGuideModel2.setPowerModel.parseData(priceList);
                    _aiSavingGuideModel2.setValue(aiSavingGuideModel2);
                    return NetManager.getInstance().getPlantInfo(plantUid);
                })
                .subscribe(new LambdaObserver(new XYObserver<PlantBasicInfo>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                    }

                    @Override
                    public void onSuccess(PlantBasicInfo response) {
                        // A currency is built only when the plant has a currency name. Otherwise
                        // the currency is cleared to null, so a plant without a name shows no
                        // currency.
                        if (!TextUtils.isEmpty(response.getCurrencyName())) {
                            Currency currency = new Currency();
                            currency.setCurrencyName(response.getCurrencyName());
                            currency.setCurrencyLabel(response.getCurrency());
                            aiSavingGuideModel2.setPowerModel.currency = currency;
                        } else {
                            aiSavingGuideModel2.setPowerModel.currency = null;
                        }

                        _aiSavingGuideModel2.setValue(aiSavingGuideModel2);

                        // Also stores the fetched plant info as the selected plant in the shared
                        // data from Injection.
                        Injection.shareData().setSelectPlantInfo(response);
                    }
                }));
    }

    /**
     * Reduces the price settings response to the ids and area fields the caller needs; allArea is
     * true only for a server value of 1.
     */
    public void getDynamicPriceSettingsDetail(String priceSettingId) {
        NetManager.getInstance().getPriceSettingsDetail(plantUid, priceSettingId)
                .subscribe(new LambdaObserver(new XYObserver<AddPowerPriceRequest>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(AddPowerPriceRequest response) {
                        DynamicPriceSetModel dynamicPriceSetModel = new DynamicPriceSetModel();
                        dynamicPriceSetModel.settingsDynamicPriceId = response.getDynamicPrice().getId();
                        dynamicPriceSetModel.allArea = response.getDynamicPrice().getAllArea() == 1;
                        dynamicPriceSetModel.provinceCode = response.getDynamicPrice().getProvinceCode();
                        dynamicPriceSetModel.priceSettingId = response.getId();
                        getDynamicPriceDetailSuccessEvent.setValue(dynamicPriceSetModel);
                    }
                }));
    }

    /**
     * Overseas nodes send only the detailed address. Otherwise country, province, city, district
     * and detail are joined with no separators. Coordinates are sent as the string form of the
     * numbers, and on success plant info is reloaded so plantBasicInfo shows the new location.
     */
    public void updateWeatherAddress(LocationBean locationBean) {
        StringBuilder address = new StringBuilder();
        String latitude = String.valueOf(locationBean.getLatitude());
        String longitude = String.valueOf(locationBean.getLongitude());

        if (EnvironmentUtils.isOverSeasNode()) {
            address.append(locationBean.getDetailAddress());
        } else {
            address.append(locationBean.getCountry());
            address.append(locationBean.getProvince());
            address.append(locationBean.getCity());
            address.append(locationBean.getDistrict());
            address.append(locationBean.getDetailAddress());
        }

        NetManager.getInstance()
                .updateWeatherAddress(plantUid, longitude, latitude, address.toString())
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        getPlantInfo(plantUid);
                    }
                });
    }

    /**
     * Valid only when both strings are non-empty and neither parses to exactly zero, so "0" or
     * "0.0" counts as no location. Non-empty values must be numeric text, because
     * Double.parseDouble throws NumberFormatException otherwise.
     */
    public boolean isLocationValid(String latitude, String longitude) {
        return
                !TextUtils.isEmpty(longitude)
                        && !TextUtils.isEmpty(latitude)
                        && Double.parseDouble(longitude) != 0d
                        && Double.parseDouble(latitude) != 0d;
    }

    /**
     * The callback runs only on success; the failure override adds nothing beyond the base
     * handling.
     */
    public void updateWeatherSwitchAndAddress(boolean isWeatherSwitch, String address, String longitude, String latitude, Runnable runnable) {
        NetManager.getInstance()
                .updateWeatherSwitchAndAddress(plantUid, isWeatherSwitch, address, longitude, latitude)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        runnable.run();
                    }
                });
    }

    /**
     * The local currency changes only after the server accepts the edit, so a failed request
     * leaves the shown currency as it was.
     */
    public void setCurrency(Currency currency) {
        NetManager.getInstance().editCurrency(plantUid, currency.getLabel(), currency.getCurrencyName())
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        aiSavingGuideModel2.setPowerModel.currency = currency;
                        _aiSavingGuideModel2.setValue(aiSavingGuideModel2);
                    }
                });
    }

    /**
     * Sends the preference map plus savingSwitch 1. The extra argument is 1 when guideType is 2
     * and null otherwise. The result string goes to optResult and is not handled here.
     */
    public void plantSavingCheck(Integer savingType) {
        Map<String, Object> param = new HashMap<>();
        param.putAll(aiSavingGuideModel2.userPreference.toUploadMap(
                aiSavingGuideModel2.isShowExportLimit(isEdit),
                aiSavingGuideModel2.isShowPvLimit(isEdit)));
        param.put("savingSwitch", 1);
        NetManager.getInstance().plantSavingCheck3(plantUid, savingType, guideType == 2 ? 1 : null, param)
                .startSub(new XYObserver<FunctionSetUpdate>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(FunctionSetUpdate response) {
                        if (response != null) {
                            optResult.setValue(response.getOptResult());
                        }
                    }
                });
    }
}
