/*
 * Backs a step-by-step guide that turns on an AI strategy for a heat pump device. It holds the
 * plant, device and brand identifiers and the setpoint strings the user enters, and checks those
 * strings against fixed ranges. Its requests go through NetManager, and most of them read the
 * plantUid, deviceCode and brandId fields, so these must be set first. Results reach the screen
 * through LiveData fields, and step changes go through mStepNew. Requests that block the screen
 * show ldState's loading dialog in onStart and hide it in onFinish. aiStrategyOnOpen is the final
 * call: it sends every setpoint, then opens the next screen and closes this one.
 */
package com.norverio.energy.heat_saving;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.location.LocationBean;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.event.OpenHeatPumpAiEvent;
import com.norverio.common.net.request.AddPowerPriceRequest;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.EffectivenessEvaluateBean;
import com.norverio.common.net.rxjava.observer.LambdaObserver;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.energy.R;
import com.norverio.energy.setprice.SetPowerPriceViewModel;

import io.reactivex.disposables.Disposable;

public class HeatPumpAiGuideViewModel extends BaseViewModel {

    public String plantUid;
    public String deviceCode;
    public String brandId;

    /**
     * Inclusive lower and upper bounds used by the matching isOver* checks. For example, load
     * percentage must lie between 0 and 100, and each compensation temperature between 0 and 20.
     */
    public double minLoadPct = 0;
    public double maxLoadPct = 100;
    public double minCoolTemp = 0;
    public double maxCoolTemp = 20;
    public double minHeatTemp = 0;
    public double maxHeatTemp = 20;
    public double minHomeTemp = 0;
    public double maxHomeTemp = 20;
    public double minRoomTemp = 0;
    public double maxRoomTemp = 20;

    /**
     * Bounds for the maximum selling power, checked by isOverMaxPower. A value of 150 or 3500 is
     * out of range, and 200 or 3000 is accepted.
     */
    public double minMaxPower = 200;
    public double maxMaxPower = 3000;

    /**
     * Raw text values as entered. The isOver* methods parse them, and aiStrategyOnOpen sends them
     * unchanged. Double.parseDouble throws NullPointerException on null and NumberFormatException
     * on non-numeric text, so a value must hold a number before it is checked.
     */
    public String setCompMaxLoadPct;//设置最大负荷
    public String setCoolTargetCompenTemp;
    public String setHeatTargetCompenTemp;
    public String setDHWTargetCompenTemp;
    public String setZoneRoomTargetCompenTemp;

    public String setMaxSellingPower;

    /**
     * Returns true only when the parsed value lies outside the inclusive range. For example, "100"
     * gives false and "100.5" or "-1" gives true.
     */
    public boolean isOverLoadPct(){
        double s = Double.parseDouble(setCompMaxLoadPct);
        if(s<minLoadPct||s>maxLoadPct){
         return true;
        }else{
            return false;
        }
    }

    public boolean isOverCoolTemp(){
        double s = Double.parseDouble(setCoolTargetCompenTemp);
        if(s<minCoolTemp||s>maxCoolTemp){
            return true;
        }else{
            return false;
        }
    }

    public boolean isOverHeatTemp(){
        double s = Double.parseDouble(setHeatTargetCompenTemp);
        if(s<minHeatTemp||s>maxHeatTemp){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The DHW compensation temperature is checked against the Home bounds.
     */
    public boolean isOverHomeTemp(){
        double s = Double.parseDouble(setDHWTargetCompenTemp);
        if(s<minHomeTemp||s>maxHomeTemp){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The zone room compensation temperature is checked against the Room bounds.
     */
    public boolean isOverRoomTemp(){
        double s = Double.parseDouble(setZoneRoomTargetCompenTemp);
        if(s<minRoomTemp||s>maxRoomTemp){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Same inclusive check for selling power: "200" gives false and "199.9" gives true.
     */
    public boolean isOverMaxPower(){
        double s = Double.parseDouble(setMaxSellingPower);
        if(s<minMaxPower||s>maxMaxPower){
            return true;
        }else{
            return false;
        }
    }


    public HeatPumpAiGuideViewModel(){

    }

    /**
     * Observers receive the value passed to setSelectType. currentSelectType and currentStep are
     * plain fields that this class never changes after they are set here.
     */
    public MutableLiveData<Integer> mSelectType = new MutableLiveData<>();

    public int currentSelectType = 0;
    public int currentStep = 1;
    public void setSelectType(int type){
        mSelectType.setValue(type);
    }

    public MutableLiveData<PlantBasicInfo> plantBasicInfo = new MutableLiveData<>();
    public PlantBasicInfo mPlantBasicInfo;

    public int mapType = 0;
    public MutableLiveData<Boolean> mConfigDataChange = new MutableLiveData<>();
    /**
     * updateWeatherSwitchAndAddress moves this to step 2 after a successful save.
     */
    public MutableLiveData<Integer> mStepNew = new MutableLiveData<>();
    public void setStep(int step){
        mStepNew.setValue(step);
    }
    public void setConfigDataChange(Boolean s){
        mConfigDataChange.setValue(s);
    }

    /**
     * Uses the plantUid argument rather than the field. Only a successful response is posted to
     * plantBasicInfo, and mPlantBasicInfo is not assigned here.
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
                    public void onSuccess(PlantBasicInfo data) {
                        plantBasicInfo.setValue(data);
                    }
                });
    }

    /**
     * Valid only when both strings are non-empty and neither parses to zero. For example, ("31.2",
     * "121.5") gives true, while ("0", "121.5") or an empty latitude gives false. Non-numeric text
     * throws NumberFormatException.
     */
    public boolean isLocationValid(String lat, String lng) {
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            if (Double.parseDouble(lng) == 0 || Double.parseDouble(lat) == 0) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Saves the weather switch together with the coordinates and address for the plantUid field.
     * Only success advances the guide to step 2, and a failure leaves the step unchanged.
     */
    public void updateWeatherSwitchAndAddress(boolean isWeatherSwitch, String latitude, String longitude, String address) {
        NetManager.getInstance().updateWeatherSwitchAndAddress(plantUid, isWeatherSwitch, latitude, longitude, address)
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
                    public void onSuccess(Object data) {
                        setStep(2);
                    }
                });
    }

    /**
     * Builds the address text before saving. On an overseas node only the detail address is used.
     * Otherwise country, province, city, district and detail are joined with no separators, for
     * example "CountryProvinceCityDistrictStreet 1".
     */
    public void updateWeatherAddress(LocationBean locationBean) {
        StringBuilder fullAddressInfo = new StringBuilder();
        String lat = String.valueOf(locationBean.getLatitude());
        String lng = String.valueOf(locationBean.getLongitude());
        if (EnvironmentUtils.isOverSeasNode()) {
            fullAddressInfo.append(locationBean.getDetailAddress());
        } else {
            fullAddressInfo.append(locationBean.getCountry());
            fullAddressInfo.append(locationBean.getProvince());
            fullAddressInfo.append(locationBean.getCity());
            fullAddressInfo.append(locationBean.getDistrict());
            fullAddressInfo.append(locationBean.getDetailAddress());
        }

        // Longitude is passed before latitude here. On success the plant info is reloaded, so
        // plantBasicInfo observers see the stored address.
        NetManager.getInstance().updateWeatherAddress(plantUid, lng, lat, fullAddressInfo.toString())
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
                        getPlantInfo(plantUid);
                    }
                });

    }


    /**
     * --------------------- 配电价---------------开始-----------------
     */

    private SetPowerPriceViewModel.SetPowerModel setPowerModel = new SetPowerPriceViewModel.SetPowerModel();
    /**
     * The same setPowerModel instance is reposted after every change, and only the read-only
     * setPowerModelLiveData is exposed. mSetPowerModel is a separate instance that this class
     * never touches.
     */
    private MutableLiveData<SetPowerPriceViewModel.SetPowerModel> _setPowerModel = new MutableLiveData<>();
    public LiveData<SetPowerPriceViewModel.SetPowerModel> setPowerModelLiveData = _setPowerModel;
    public SetPowerPriceViewModel.SetPowerModel mSetPowerModel = new SetPowerPriceViewModel.SetPowerModel();

    /**
     * Chains two requests. The price settings are parsed into setPowerModel and posted inside
     * flatMap, then the plant info is fetched to fill in the currency and the model is posted
     * again. Observers can therefore see two emissions, the first without the updated currency.
     */
    public void getSettingPriceInfo() {
        NetManager.getInstance().getPriceSettings(plantUid)
                .flatMap(powerPriceBeans -> {
                    setPowerModel.parseData(powerPriceBeans);
                    _setPowerModel.setValue(setPowerModel);
                    return NetManager.getInstance().getPlantInfo(plantUid);
                })
                .subscribe(new LambdaObserver<PlantBasicInfo>(new XYObserver<PlantBasicInfo>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                    }

                    @Override
                    public void onSuccess(PlantBasicInfo data) {
                        // An empty or null currency name clears the currency instead of keeping an
                        // older one. The plant's currency field becomes the label.
                        if (!TextUtils.isEmpty(data.getCurrencyName())) {
                            Currency currency = new Currency();
                            currency.setCurrencyName(data.getCurrencyName());
                            currency.setCurrencyLabel(data.getCurrency());
                            setPowerModel.currency = currency;
                        } else {
                            setPowerModel.currency = null;
                        }
                        _setPowerModel.setValue(setPowerModel);
                        // Also records the fetched plant info as the selected plant in
                        // Injection.shareData().
                        Injection.shareData().setSelectPlantInfo(data);
                    }
                }));
    }

    /**
     * The local currency is replaced and reposted only after the server accepts the edit. On
     * failure setPowerModel keeps its old currency.
     */
    public void setCurrency(Currency currency){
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
                    public void onSuccess(Object data) {
                        setPowerModel.currency = currency;
                        _setPowerModel.setValue(setPowerModel);
                    }
                });
    }

    /**
     * ---------------------配电价---------------结束-----------------
     */
    //------------动态电价 start---------------------
    public SingleLiveEvent<DynamicPriceSetModel> getDynamicPriceDetailSuccessEvent = new SingleLiveEvent<>();
    /**
     * Identifiers for the dynamic price setting, copied from a price settings detail response.
     */
    public static class DynamicPriceSetModel{
        public String provinceCode;
        public String priceSettingId;
        public String settingsDynamicPriceId;
        public boolean allArea;
    }

    /**
     * Fetches the detail for the given tariff number and emits a new DynamicPriceSetModel through
     * getDynamicPriceDetailSuccessEvent on success.
     */
    public void getDynamicPriceSettingsDetail(String tariffNo) {
        NetManager.getInstance().getPriceSettingsDetail(plantUid, tariffNo)
                .subscribe(new LambdaObserver<AddPowerPriceRequest>(new XYObserver<AddPowerPriceRequest>() {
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

                        DynamicPriceSetModel dynamicPriceSetModel = new DynamicPriceSetModel();
                        // priceSettingId comes from the outer record, and the other three fields
                        // come from its dynamic price part. allArea is true only when getAllArea()
                        // equals 1, so 0 or 2 give false.
                        dynamicPriceSetModel.settingsDynamicPriceId = data.getDynamicPrice().getId();
                        dynamicPriceSetModel.allArea = data.getDynamicPrice().getAllArea()==1;
                        dynamicPriceSetModel.provinceCode = data.getDynamicPrice().getProvinceCode();
                        dynamicPriceSetModel.priceSettingId = data.getId();
                        getDynamicPriceDetailSuccessEvent.setValue(dynamicPriceSetModel);
                    }
                }));
    }

    //------------动态电价 end---------------------


    public MutableLiveData<EffectivenessEvaluateBean> effectivenessEvaluateBean = new MutableLiveData<>();

    //查询能效评估指标
    public void effectivenessEvaluate( ) {
        // Reads the plantUid, deviceCode and brandId fields. The result is posted to
        // effectivenessEvaluateBean.
        NetManager.getInstance().effectivenessEvaluate(plantUid, deviceCode, brandId)
                .startSub(new XYObserver<EffectivenessEvaluateBean>() {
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
                    public void onSuccess(EffectivenessEvaluateBean data) {
                        effectivenessEvaluateBean.setValue(data);
                    }
                });
    }


    /**
     * Sends the six setpoint strings as they stand. This method does not call the isOver* checks,
     * so callers run them before it.
     */
    public void aiStrategyOnOpen( boolean isAutoRefreshWeather) {
        NetManager.getInstance().aiStrategyOnOpen(plantUid, deviceCode, brandId,isAutoRefreshWeather,
                        setCompMaxLoadPct,setCoolTargetCompenTemp,setHeatTargetCompenTemp,setDHWTargetCompenTemp,setZoneRoomTargetCompenTemp,
                        setMaxSellingPower)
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
                        // On success the steps run in order: show a toast, open the AI open screen
                        // for the same plant, device and brand, finish the current top activity,
                        // then post OpenHeatPumpAiEvent.
                        ToastUtils.showShort(R.string.common_open_success);

                        RouteUtil.forwardHeatPumpAiOpen(plantUid,deviceCode,brandId);

                        // Finishes whichever activity is on top when the response arrives.
                        ActivityUtils.getTopActivity().finish();

                        EventBusUtil.postEvent(new OpenHeatPumpAiEvent());
                    }
                });
    }
}
