/*
 * Holds the state of a multi-step AI saving guide and runs its network requests: plant info, price
 * settings, weather address, currency, battery type, electricity-trade eligibility and the final
 * saving check. Screens observe the LiveData fields, and most requests publish their result into
 * one of them. Most requests read plantUid, so it must be set first. The saving check reads the
 * shared fields guideType, currentSelectType, isJoinElecTrade, sellPriceDiff, dealTime and
 * maxSellPower, so these must hold the user's choices before openAiSaving or saveDeviceBatCapacity
 * is called. Several requests show the loading dialog through ldState on start and hide it on
 * finish.
 */
package com.norverio.energy.saving;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.location.LocationBean;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.CheckIfShowElecTradeBean;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.PlantDeviceBatteryType;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.energy.setprice.SetPowerPriceViewModel;

import io.reactivex.disposables.Disposable;

public class AiSavingGuideViewModel extends BaseViewModel {

    /**
     * Receives the DynamicPriceSetModel built in getDynamicPriceSettingsDetail.
     */
    public SingleLiveEvent<DynamicPriceSetModel> getDynamicPriceDetailSuccessEvent = new SingleLiveEvent<>();

    /**
     * Read by most requests below, so it must be assigned before any of them is called;
     * getPlantInfo takes its uid as a parameter instead.
     */
    public String plantUid;
    /**
     * Used in two ways: openAiSaving sends prodType 3 when this is 1 and 1 otherwise, and
     * plantSavingCheck sends 1 as its third argument when this is 2 and null otherwise.
     */
    public int guideType;

    /**
     * The same instance is changed and set again on _setPowerModel each time, so observers always
     * receive this one object.
     */
    private SetPowerPriceViewModel.SetPowerModel setPowerModel = new SetPowerPriceViewModel.SetPowerModel();
    private MutableLiveData<SetPowerPriceViewModel.SetPowerModel> _setPowerModel = new MutableLiveData<>();
    public LiveData<SetPowerPriceViewModel.SetPowerModel> setPowerModelLiveData = _setPowerModel;

    public SetPowerPriceViewModel.SetPowerModel mSetPowerModel = new SetPowerPriceViewModel.SetPowerModel();

    public MutableLiveData<PlantBasicInfo> plantBasicInfo = new MutableLiveData<>();

    /**
     * setStep writes to mStep or mStepNew, chosen by enableAddBatCapacity, so a screen must
     * observe the one that matches that flag.
     */
    public MutableLiveData<Integer> mStep = new MutableLiveData<>();
    public MutableLiveData<Integer> mStepNew = new MutableLiveData<>();
    public MutableLiveData<Integer> mSelectType = new MutableLiveData<>();
    public MutableLiveData<Integer> mDealType = new MutableLiveData<>();
    public int currentStep = 1;
    /**
     * openAiSaving turns this into selectFlag: 1 stays 1, and any other value is sent as 0.
     */
    public int currentSelectType = 0;
    public int currentDealType = 0;

    public int minSellPower;
    public int deviceRatedPower;

    public int enableShowTrade; // 是否能展示参与电力交易
    public int isJoinElecTrade; //是否参与电力交易

    /**
     * sellPriceDiff, dealTime and maxSellPower are sent only when isJoinElecTrade is 1; dealTime
     * is sent as a string.
     */
    public String sellPriceDiff;
    public String maxSellPriceDiff;
    public int dealTime;
    public int maxSellHour = 12;
    public String maxSellPower;
    public int mapType = 0;

    public MutableLiveData<Boolean> mConfigDataChange = new MutableLiveData<>();

    public MutableLiveData<String> optResult = new MutableLiveData<>();

    public MutableLiveData<PlantDeviceBatteryType> plantDeviceBattery = new MutableLiveData<>();
    public boolean enableAddBatCapacity = false; // 是否开启电池容量输入框

    public PlantBasicInfo mPlantBasicInfo;

    public MutableLiveData<CheckIfShowElecTradeBean> checkIfShowElecTradeBean = new MutableLiveData<>();

    public AiSavingGuideViewModel() {
    }

    public void setConfigDataChange(Boolean data) {
        mConfigDataChange.setValue(data);
    }
    /**
     * Example: with enableAddBatCapacity true, setStep(2) sets mStepNew to 2 and leaves mStep
     * unchanged.
     */
    public void setStep(int step) {
        if (enableAddBatCapacity) {
            mStepNew.setValue(step);
        } else {
            mStep.setValue(step);
        }
    }

    public void setSelectType(int type) {
        mSelectType.setValue(type);
    }

    /**
     * Only type 1 turns trading on; for example setDealType(2) stores 2 but sets isJoinElecTrade
     * to 0.
     */
    public void setDealType(int type) {
        currentDealType = type;
        mDealType.setValue(type);
        if (currentDealType == 1) {
            isJoinElecTrade = 1;
        } else {
            isJoinElecTrade = 0;
        }
    }

    public void checkPlantDeviceBatteryType() {
        NetManager.getInstance().checkPlantDeviceBatteryType(plantUid).startSub(new XYObserver<PlantDeviceBatteryType>() {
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
            public void onSuccess(PlantDeviceBatteryType data) {
                plantDeviceBattery.setValue(data);
            }
        });
    }

    /**
     * The saving check starts only after the capacity is saved; on failure openAiSaving is not
     * called.
     */
    public void saveDeviceBatCapacity(String capacity) {
        NetManager.getInstance().saveDeviceBatCapacity(capacity).startSub(new XYObserver<Object>() {
            @Override
            public void onSuccess(Object data) {
                openAiSaving();
            }
        });
    }

    /**
     * Example: guideType 1, currentSelectType 1, isJoinElecTrade 1 and dealTime 4 give
     * plantSavingCheck(3, 1, 1, 1, sellPriceDiff, "4", maxSellPower). With trading off, the three
     * sell values are sent as null. agentId is 1 in both branches.
     */
    public void openAiSaving() {
        if (isJoinElecTrade == 1) {
            plantSavingCheck(guideType == 1 ? 3 : 1, 1, currentSelectType == 1 ? 1 : 0, isJoinElecTrade, sellPriceDiff, String.valueOf(dealTime), maxSellPower);
        } else {
            plantSavingCheck(guideType == 1 ? 3 : 1, 1, currentSelectType == 1 ? 1 : 0, isJoinElecTrade, null, null, null);
        }
    }

    /**
     * Shows no loading dialog and only publishes the result to plantBasicInfo.
     */
    public void getPlantInfo(String plantUid) {
        NetManager.getInstance().getPlantInfo(plantUid).startSub(new XYObserver<PlantBasicInfo>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            public void onSuccess(PlantBasicInfo data) {
                plantBasicInfo.setValue(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Runs two requests in a chain. The price settings are parsed into setPowerModel and
     * published, and then plant info is fetched. That data sets the currency and publishes the
     * model again, so observers get two updates. The plant info is also stored as the selected
     * plant in the shared data.
     */
    public void getSettingPriceInfo() {
        NetManager.getInstance().getPriceSettings(plantUid)
                .flatMap(baseResourceResponse -> {
                    setPowerModel.parseData(baseResourceResponse);
                    _setPowerModel.setValue(setPowerModel);
                    return NetManager.getInstance().getPlantInfo(plantUid);
                }).subscribe(new LambdaObserver(new XYObserver<PlantBasicInfo>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onSuccess(PlantBasicInfo data) {
                        // An empty currency name clears the currency to null instead of keeping an
                        // older value.
                        if (!TextUtils.isEmpty(data.getCurrencyName())) {
                            Currency currency = new Currency();
                            currency.setCurrencyName(data.getCurrencyName());
                            currency.setCurrencyLabel(data.getCurrency());
                            setPowerModel.currency = currency;
                        } else {
                            setPowerModel.currency = null;
                        }
                        _setPowerModel.setValue(setPowerModel);
                        Injection.shareData().setSelectPlantInfo(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                    }
                }));
    }

    /**
     * Copies the ids and province code from the detail; allArea is true only when the server value
     * is 1.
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
                    public void onSuccess(AddPowerPriceRequest data) {
                        DynamicPriceSetModel dynamicPrice = new DynamicPriceSetModel();
                        dynamicPrice.settingsDynamicPriceId = data.getDynamicPrice().getId();
                        dynamicPrice.allArea = data.getDynamicPrice().getAllArea() == 1;
                        dynamicPrice.provinceCode = data.getDynamicPrice().getProvinceCode();
                        dynamicPrice.priceSettingId = data.getId();
                        getDynamicPriceDetailSuccessEvent.setValue(dynamicPrice);
                    }
                }));
    }

    /**
     * Overseas nodes send only the detail address. Other nodes join country, province, city,
     * district and detail with no separators. On success the plant info is fetched again, so
     * plantBasicInfo shows the new address.
     */
    public void updateWeatherAddress(LocationBean data) {
        StringBuffer address = new StringBuffer();
        String lat = String.valueOf(data.getLatitude());
        String lon = String.valueOf(data.getLongitude());
        if (EnvironmentUtils.isOverSeasNode()) {
            address.append(data.getDetailAddress());
        } else {
            address.append(data.getCountry());
            address.append(data.getProvince());
            address.append(data.getCity());
            address.append(data.getDistrict());
            address.append(data.getDetailAddress());
        }
        NetManager.getInstance().updateWeatherAddress(plantUid, lon, lat, address.toString()).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object data) {
                getPlantInfo(plantUid);
            }
        });
    }

    /**
     * Either value empty gives false, and a parsed value of 0 gives false; for example ("12.5",
     * "0") returns false. A non-numeric string throws NumberFormatException from
     * Double.parseDouble.
     */
    public boolean isLocationValid(String latitude, String longitude) {
        return !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)
                && Double.parseDouble(longitude) != 0 && Double.parseDouble(latitude) != 0;
    }

    public void updateWeatherSwitchAndAddress(boolean weatherSwitch, String latitude, String longitude, String weatherAddress) {
        NetManager.getInstance().updateWeatherSwitchAndAddress(plantUid, weatherSwitch, latitude,
                longitude, weatherAddress)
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
                    public void onSuccess(Object data) {
                        // Moves the guide to step 2, on mStep or mStepNew as setStep decides.
                        setStep(2);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        super.onFailure(t);
                    }
                });
    }

    public void setCurrency(Currency currency) {
        NetManager.getInstance().editCurrency(plantUid, currency.getLabel(), currency.getCurrencyName()).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object data) {
                // The local currency changes only after the server accepts the edit.
                setPowerModel.currency = currency;
                _setPowerModel.setValue(setPowerModel);
            }
        });
    }

    public void getCheckIfShowJoinElecTrade() {
        NetManager.getInstance().getCheckIfShowJoinElecTrade(plantUid).startSub(new XYObserver<CheckIfShowElecTradeBean>() {
            @Override
            public void onSuccess(CheckIfShowElecTradeBean data) {
                checkIfShowElecTradeBean.setValue(data);
            }
        });
    }
    
    /**
     * The server result's optResult is published to optResult.
     */
    public void plantSavingCheck(Integer prodType, Integer agentId, Integer selectFlag, int isJoinElecTrade, String sellPriceDiff, String soldTime, String maxSellPower) {
        NetManager.getInstance().plantSavingCheck2(plantUid, prodType, guideType == 2 ? 1 : null, agentId,
                        selectFlag, isJoinElecTrade, sellPriceDiff, soldTime, maxSellPower)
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
                    public void onSuccess(FunctionSetUpdate data) {
                       // A null body is skipped, so optResult keeps its previous value.
                       if (data != null) {
                           optResult.setValue(data.getOptResult());
                       }
                    }
                });
    }

    /**
     * Carries the ids read from a price setting detail to observers of
     * getDynamicPriceDetailSuccessEvent.
     */
    public static class DynamicPriceSetModel {
        public String settingsDynamicPriceId;

        public boolean allArea;
        public String provinceCode;

        public String priceSettingId;
    }
}
