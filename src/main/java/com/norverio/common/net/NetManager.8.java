package com.norverio.common.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.net.api.PlantApi;
import com.norverio.common.net.api.StorageApi;
import com.norverio.common.net.response.AddPlantHomeResponse;
import com.norverio.common.net.response.AiSavingPlantAuthBean;
import com.norverio.common.net.response.CheckIfShowElecTradeBean;
import com.norverio.common.net.response.GetBatteryLimitResponse;
import com.norverio.common.net.response.GetChargePlanResponse;
import com.norverio.common.net.response.GetChargePowerResponse;
import com.norverio.common.net.response.GetDeviceBaseInfoResponse;
import com.norverio.common.net.response.GetDeviceDetailInfoResponse;
import com.norverio.common.net.response.GetDeviceServiceTimeResponse;
import com.norverio.common.net.response.GetEnergyFlowerResponse;
import com.norverio.common.net.response.GetMobileStorageAlarmDetailResponse;
import com.norverio.common.net.response.GetMobileStorageDeviceTaskResponse;
import com.norverio.common.net.response.GetMobileStorageHotAlarmResponse;
import com.norverio.common.net.response.GetMobileStorageHotDataResponse;
import com.norverio.common.net.response.GetPortableUpgradeProgressResponse;
import com.norverio.common.net.response.GetUserHasDeviceResponse;
import com.norverio.common.net.response.GetWorkingModeResponse;
import com.norverio.common.net.response.PlantElecTradeSettingBean;
import com.norverio.common.net.response.PlantSavingCheckStatus;
import com.norverio.common.net.response.ThirdBrandDeviceBean;
import com.norverio.common.net.response.ThirdBrandInfoBean;
import com.norverio.common.net.response.ThirdBrandListBean;
import com.norverio.common.net.response.ThirdPartHoustListBean;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless wrapper over the PlantApi and StorageApi services. Each method builds a new HashMap of
 * request fields, passes it through SaltEnCodeHelper.filterNullValue, and hands the result to the
 * service method of the same purpose. The string keys are the field names the request carries, so
 * renaming one changes what the service receives.
 */
public class NetManager {

    /**
     * The caller supplies the capacity data already encoded as a string. It is forwarded unchanged
     * under deviceBatCapacityJsonStr.
     */
    public XYObservable<Object> saveDeviceBatCapacity(String deviceBatCapacityJsonStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceBatCapacityJsonStr", deviceBatCapacityJsonStr);
        return Api.getService(PlantApi.class).saveDeviceBatCapacity(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<FunctionSetUpdate> plantSavingCheck(String plantUid, Integer type, Integer savingSwitch, Integer enableSellEnergy){
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("type", type);
        map.put("savingSwitch", savingSwitch);
        map.put("enableSellEnergy", enableSellEnergy);
        return Api.getService(PlantApi.class).plantSavingCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Adds entranceSource and the green electricity trade fields to plantSavingCheck's set. All
     * four saving variants post to the same endpoint.
     */
    public XYObservable<FunctionSetUpdate> plantSavingCheck2(String plantUid, Integer type, Integer entranceSource, Integer savingSwitch, Integer enableSellEnergy, int isJoinElecTrade, String sellPriceDiff, String sellHour, String maxSellPower){
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("type", type);
        map.put("entranceSource", entranceSource);
        map.put("savingSwitch", savingSwitch);
        map.put("enableSellEnergy", enableSellEnergy);
        // isJoinElecTrade is a primitive int, so it is boxed and always present in the map. Only
        // the Integer and String arguments can be null.
        map.put("isJoinElecTrade", isJoinElecTrade);
        map.put("sellPriceDiff", sellPriceDiff);
        map.put("sellHour", sellHour);
        map.put("maxSellPower", maxSellPower);
        return Api.getService(PlantApi.class).plantSavingCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * Posts to the same plantSavingCheck endpoint as the other variants, with a field set chosen
     * by the caller instead of fixed parameters.
     */
    public XYObservable<FunctionSetUpdate> plantSavingCheck3(String plantUid, Integer type, Integer entranceSource, Map<String, Object> param){
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("type", type);
        map.put("entranceSource", entranceSource);
        // The param entries are added after plantUid, type and entranceSource. A param key with
        // one of those names therefore replaces the argument value. A null param throws
        // NullPointerException from HashMap.putAll before any request is built.
        map.putAll(param);
        return Api.getService(PlantApi.class).plantSavingCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    //关闭省钱模式（ai）
    public XYObservable<FunctionSetUpdate> closeAiSaving(String plantUid, String cancelReason,String otherReason){
        // Closing always sends type 0 and savingSwitch 0 to the plantSavingCheck endpoint that the
        // plantSavingCheck variants also use.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("type", 0);
        // TextUtils.isEmpty is true for both null and "". An empty reason therefore leaves the key
        // out of the map rather than sending an empty value. The cancelReason argument travels
        // under the key closeReasonType.
        if(!TextUtils.isEmpty(cancelReason))
            map.put("closeReasonType", cancelReason);
        if(!TextUtils.isEmpty(otherReason))
            map.put("otherReason", otherReason);
        map.put("savingSwitch", 0);
        // Unlike the reason fields, enableSellEnergy is put as an explicit null rather than left
        // out. It then goes through filterNullValue like any null argument here.
        map.put("enableSellEnergy", null);
        return Api.getService(PlantApi.class).plantSavingCheck(SaltEnCodeHelper.filterNullValue(map));
    }

    // 获取ai省钱主开关及相关状态信息
    public XYObservable<PlantSavingCheckStatus> getPlantSavingCheckStatus(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantSavingCheckStatus(SaltEnCodeHelper.filterNullValue(map));
    }

    //查询项目是否显示参与城市绿电交易
    public XYObservable<CheckIfShowElecTradeBean> getCheckIfShowJoinElecTrade(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getCheckIfShowJoinElecTrade(SaltEnCodeHelper.filterNullValue(map));
    }

    //获取城市绿电交易设置信息
    public XYObservable<PlantElecTradeSettingBean> getPlantElecTradeSettings(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getPlantElecTradeSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    //保存城市绿电交易设置信息
    public XYObservable<Object> savePlantElecTradeSettings(String plantUid,int isJoinElecTrade,String sellPriceDiff,String sellHour,String maxSellPower) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // isJoinElecTrade is a primitive int and is always put. The three String fields may be
        // null.
        map.put("isJoinElecTrade", isJoinElecTrade);//是否设置城市绿电交易
        map.put("sellPriceDiff", sellPriceDiff);//购卖电差价(ct/kWh)
        map.put("sellHour", sellHour);//最低购电小时数
        map.put("maxSellPower", maxSellPower);//最大购电功率(W)
        return Api.getService(PlantApi.class).savePlantElecTradeSettings(SaltEnCodeHelper.filterNullValue(map));
    }

    //ai省钱模式（授权协议）
    public XYObservable<AiSavingPlantAuthBean> getAiSavingAuthAgreement(){
        // The only call in this class that sends no parameter map and does not go through
        // filterNullValue.
        return Api.getService(PlantApi.class).getAiSavingAuthAgreement();
    }

    //更新财务授权的用户勾选情况
    public XYObservable<Object> updateAiSavingPlantAuth(String plantUid,int authorizeCheck){
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // authorizeCheck is a primitive int and is always put. Per the note, 0 means unchecked and
        // 1 means checked.
        map.put("authorizeCheck", authorizeCheck);//0:未勾选 1：勾选
        return Api.getService(PlantApi.class).updateAiSavingPlantAuth(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> bindHome(String plantUid, String bluetoothUid,String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        // The device is identified by both bluetoothUid and deviceSn when it is bound to plantUid.
        map.put("bluetoothUid", bluetoothUid);
        map.put("deviceSn", deviceSn);
        map.put("plantUid", plantUid);
        return Api.getService(StorageApi.class).bindHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> unbindHome(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // Unbinding needs only deviceSn. No plantUid is sent.
        return Api.getService(StorageApi.class).unbindHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetWorkingModeResponse> getWorkingMode(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getWorkingMode(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setWorkingMode(String deviceSn, String workMode) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("workMode", workMode);
        return Api.getService(StorageApi.class).setWorkingMode(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetChargePlanResponse> getChargePlan(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getChargePlan(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setChargePlan(String deviceSn, List<GetChargePlanResponse.ChargeListBean> chargeList) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The plan list is serialized to one JSON string here. The request carries chargeList as
        // text, not as nested fields. Adding or renaming a field in ChargeListBean changes that
        // JSON.
        map.put("chargeList", GsonUtils.toJson(chargeList));
        return Api.getService(StorageApi.class).setChargePlan(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetChargePowerResponse> getChargePower(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getChargePower(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setChargePower(String deviceSn, String powerSetChargePower) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The power value is sent as a string under powerSetChargePower. Any unit or scaling is up
        // to the caller.
        map.put("powerSetChargePower", powerSetChargePower);
        return Api.getService(StorageApi.class).setChargePower(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetBatteryLimitResponse> getBatteryLimit(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getBatteryLimit(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setBatteryLimit(String deviceSn, String chargeLimit, String dischargeLimit) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // Both limits are passed as strings exactly as the caller formats them. A null limit goes
        // through filterNullValue like any other null field.
        map.put("chargeLimit", chargeLimit);
        map.put("dischargeLimit", dischargeLimit);
        return Api.getService(StorageApi.class).setBatteryLimit(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetDeviceDetailInfoResponse> getDeviceDetailInfo(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getDeviceDetailInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetEnergyFlowerResponse> getEnergyFlower(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getEnergyFlower(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetUserHasDeviceResponse> getUserHasDevice() {
        HashMap<String, Object> map = new HashMap<>();
        // No fields are added, so the request is built from an empty map.
        return Api.getService(StorageApi.class).getUserHasDevice(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<AddPlantHomeResponse> addPlantHome(String plantName) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantName", plantName);
        return Api.getService(StorageApi.class).addPlantHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> editPlantHome(String plantUid, String plantName) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("plantName", plantName);
        return Api.getService(StorageApi.class).editPlantHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Boolean> hasBindHome(String bluetoothUid) {
        // The bound-home check is keyed by bluetoothUid only, not by deviceSn.
        Map<String, Object> map = new HashMap<>();
        map.put("bluetoothUid", bluetoothUid);
        return Api.getService(StorageApi.class).hasBindHome(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> setParaValue(String deviceSn, String address, String value) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("address", address);
        map.put("value", value);
        // Writes a raw value to the given device address as strings. No range or format check
        // happens here.
        return Api.getService(StorageApi.class).setParaValue(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetMobileStorageHotDataResponse> getMobileStorageHotData(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getMobileStorageHotData(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetMobileStorageDeviceTaskResponse> getMobileStorageDeviceTask(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getMobileStorageDeviceTask(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetPortableUpgradeProgressResponse> getPortableUpgradeProgress(String taskId) {
        Map<String, Object> map = new HashMap<>();
        // The upgrade progress is looked up by taskId, not by device serial.
        map.put("taskId", taskId);
        return Api.getService(StorageApi.class).getPortableUpgradeProgress(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> startUpgradePortable(String taskId) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskId);
        // Starts the upgrade for an existing taskId, keyed the same way as
        // getPortableUpgradeProgress.
        return Api.getService(StorageApi.class).startUpgradePortable(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> calibrationTime(String deviceSn, String time) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        // The time argument is sent under the key timeStr. Its format is whatever the caller
        // passes.
        map.put("timeStr", time);
        return Api.getService(StorageApi.class).calibrationTime(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetDeviceServiceTimeResponse> getDeviceServiceTime(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getDeviceServiceTime(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<List<GetMobileStorageHotAlarmResponse>> getHotAlarmBean(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getHotAlarmBean(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetMobileStorageAlarmDetailResponse> getAlarmDetailInfoBean(String registerBit) {
        Map<String, Object> map = new HashMap<>();
        // Alarm detail is requested by registerBit alone. No device serial goes into this map.
        map.put("registerBit", registerBit);
        return Api.getService(StorageApi.class).getAlarmDetailInfoBean(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<GetDeviceBaseInfoResponse> getDeviceBaseInfo(String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        return Api.getService(StorageApi.class).getDeviceBaseInfo(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<Object> saveDeviceName(String deviceSn, String deviceName) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", deviceSn);
        map.put("deviceName", deviceName);
        return Api.getService(StorageApi.class).saveDeviceName(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 查询第三方品牌列表
     * @param brandFlag 0:品牌灯展示已绑定 1：品牌灯不展示已绑定 默认展示
     */
    public XYObservable<ThirdBrandListBean> getThirdBrandList(String plantUid,int brandFlag) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // brandFlag is a primitive int and is always put, so the caller always chooses 0 or 1. The
        // default in the note above cannot be reached by omitting it.
        map.put("brandFlag", brandFlag);
        return Api.getService(PlantApi.class).getThirdBrandList(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取能够绑定的第三方品牌列表
     */
    public XYObservable<List<ThirdBrandInfoBean>> getListThirdPartyBrand(String plantUid) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        return Api.getService(PlantApi.class).getListThirdPartyBrand(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 获取已绑定的第三方设备列表
     * @param bindBrandId 绑定的第三方品牌Id
     */
    public XYObservable<List<ThirdBrandDeviceBean>> getThirdPartDeviceList(String plantUid,String bindBrandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("bindBrandId", bindBrandId);
        return Api.getService(PlantApi.class).getThirdPartDeviceList(SaltEnCodeHelper.filterNullValue(map));
    }

    public XYObservable<ThirdPartHoustListBean> queryThirdPartHoustList(String plantUid, String brandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // This query uses the key brandId, as bindByOauth2 does. The other third-party calls use
        // bindBrandId.
        map.put("brandId", brandId);
        return Api.getService(PlantApi.class).queryThirdPartHoustList(SaltEnCodeHelper.filterNullValue(map));

    }

    /**
     * 判断根据ID是否已绑定第三方品牌
     * @param bindBrandId 绑定的第三方品牌Id
     */
    public  XYObservable<Object> getThirdPartHasBound(String plantUid, String bindBrandId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("bindBrandId", bindBrandId);
        return Api.getService(PlantApi.class).getThirdPartHasBound(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 绑定第三方品牌
     * @param bindBrandId 品牌Id
     * @param accessToken staticToken
     * @param xToken 登录后获取的token
     */
    public  XYObservable<Object> bindThirdBrand(String plantUid,String bindBrandId,String accessToken, String xToken) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("bindBrandId", bindBrandId);
        map.put("accessToken", accessToken);
        // accessToken and xToken go into the request map as plain fields, alongside plantUid and
        // bindBrandId.
        map.put("xToken", xToken);
        return Api.getService(PlantApi.class).bindThirdBrand(SaltEnCodeHelper.filterNullValue(map));
    }




    /**
     * 绑定第三方
     *
     * @param plantUid      电站uid
     * @param brandId       品牌id
     * @param oauth2Code    获取Code
     */
    public XYObservable<Object> bindByOauth2(String plantUid, String brandId, String oauth2Code) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("brandId", brandId);
        // The OAuth2 code is forwarded as given, next to plantUid and brandId.
        map.put("oauth2Code",oauth2Code);
        return Api.getService(PlantApi.class).bindByOauth2(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 解绑第三方品牌
     * @param bindBrandId  绑定的品牌Id
     * @param boundThirdPartUserId 查询已绑定的第三方品牌列表返回的ID
     */
    public XYObservable<Object> unBindThirdBrand(String plantUid,String bindBrandId,String boundThirdPartUserId) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("bindBrandId", bindBrandId);
        // boundThirdPartUserId is the ID from the bound third-party list, as noted above.
        // bindBrandId alone is not enough to unbind.
        map.put("boundThirdPartUserId", boundThirdPartUserId);
        return Api.getService(PlantApi.class).unBindThirdBrand(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 设备开机
     * @param deviceCode 设备code
     * @param mode hvac:空调（风扇模式）， heater：空调（制热模式）
     */
    public XYObservable<Object> devicePowerOn (String plantUid,String deviceCode,String mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode",deviceCode);
        // mode takes the values listed in this method's note. deviceHeatMode documents a different
        // value for heating, so the two sets are not interchangeable.
        map.put("mode",mode);
        return Api.getService(PlantApi.class).devicePowerOn(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设备关机
     * @param deviceCode 设备code
     * @param mode hvac:空调（风扇模式）， heater：空调（制热模式）
     */
    public XYObservable<Object> devicePowerShutdown (String plantUid,String deviceCode,String mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode",deviceCode);
        map.put("mode",mode);
        return Api.getService(PlantApi.class).devicePowerShutdown(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设备切换制冷、制热
     * @param deviceCode 设备code
     * @param mode hvac:切换到制冷模式，heat:切换到制热模式
     */
    public XYObservable<Object> deviceHeatMode (String plantUid,String deviceCode,String mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode",deviceCode);
        // The heating value documented for this method differs from the one documented for
        // devicePowerOn and devicePowerShutdown.
        map.put("mode",mode);
        return Api.getService(PlantApi.class).deviceHeatMode(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * 设置空调、热水温度
     * @param deviceCode 设备code
     * @param coolTargetTemp 制冷目标温度
     * @param heatTargetTemp 制热目标温度
     * @param hotWaterTargetTemp 热水目标温度
     */
    public XYObservable<Object> setTargetTemp (String plantUid, String deviceCode,
                                               String mode,
                                               String coolTargetTemp,
                                               String heatTargetTemp,
                                               String hotWaterTargetTemp
                                               ) {
        // All three temperatures are put whatever the mode. A temperature that does not apply can
        // be passed as null.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceCode",deviceCode);
        map.put("mode",mode);
        map.put("coolTargetTemp",coolTargetTemp);
        map.put("heatTargetTemp",heatTargetTemp);
        map.put("hotWaterTargetTemp",hotWaterTargetTemp);
        return Api.getService(PlantApi.class).setTargetTemp(SaltEnCodeHelper.filterNullValue(map));
    }


    /**
     * 批量绑定第三方品牌设备
     * @param plantUid 电站uid
     * @param bindDevicesStr 设备id字符拼接字符，以英文逗号分隔。字符串序列，如 10001,10002,10003,10004,10005
     */
    public XYObservable<Object> bindBrandDeviceList (String plantUid, String bindDevicesStr) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // The comma-separated id string is forwarded as it is. No splitting, trimming or duplicate
        // check happens here, so a value like 10001,10002 has to be joined by the caller.
        map.put("bindDevicesStr",bindDevicesStr);
        return Api.getService(PlantApi.class).bindBrandDeviceList(SaltEnCodeHelper.filterNullValue(map));
    }
}
