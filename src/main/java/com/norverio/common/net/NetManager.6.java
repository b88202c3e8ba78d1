package com.norverio.common.net;

import android.text.TextUtils;
import com.norverio.common.net.api.AnalysisApi;
import com.norverio.common.net.api.LoadMonitoringApi;
import com.norverio.common.net.api.PilesApi;
import com.norverio.common.net.api.UserApi;
import com.norverio.common.net.request.SaveEvChargerRemoteParamRequest;
import com.norverio.common.net.response.AddEvChargerBean;
import com.norverio.common.net.response.AlarmListBean;
import com.norverio.common.net.response.ChargePilePageInfoBean;
import com.norverio.common.net.response.ChargeRecordListBean;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.FeedbackTypeBean;
import com.norverio.common.net.response.GenerateChargeBillBean;
import com.norverio.common.net.response.GetChargerDetailResponse;
import com.norverio.common.net.response.GetChargerInstructionUrlResponse;
import com.norverio.common.net.response.GetChargerPlanSettingsInfoResponse;
import com.norverio.common.net.response.GetChargerRunDataResponse;
import com.norverio.common.net.response.GetEvChargerRemoteParamInfoResponse;
import com.norverio.common.net.response.GetMyEVInfoResponse;
import com.norverio.common.net.response.SelfUseEnergyModel;
import com.norverio.common.net.response.UpLoadResponse;
import com.norverio.common.net.response.UserManualBean;
import com.norverio.common.net.rxjava.observable.XYObservable;
import com.norverio.common.net.util.SaltEnCodeHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Each method builds a map keyed by request field names, passes it through
 * SaltEnCodeHelper.filterNullValue and returns the service call. The two upload methods are the
 * exception and build a multipart part instead. The class holds no fields, so calls share no
 * state.
 */
public class NetManager {

    //获取电网侧发电量 电池侧放电量 电网侧消费电量
    public XYObservable<ChartMultiDataModel> getGridEnergyStatisticsData(String plantUid,
                                                                        String chartDateType,
                                                                        String deviceSn,
                                                                        String chartWeekStartDay,
                                                                        String chartWeekEndDay,
                                                                        String chartMonth,
                                                                        String chartYear) {
        // Unlike the storage chart requests, this one takes no chartDay and always uses the
        // deviceSn key, with no emsSn choice.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        map.put("deviceSn", deviceSn);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        // The helper's result replaces map, so the service receives the returned map rather than
        // the one built above.
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getGridEnergyStatisticsData(map);
    }

    //获取家庭日/周/月/年电池电电量
    public XYObservable<SelfUseEnergyModel> getSelfUseEnergyData(String plantUid,
                                                                 boolean isEmsSnDevice,
                                                                 String chartDateType,
                                                                 String deviceSn,
                                                                 String chartDay,
                                                                 String chartWeekStartDay,
                                                                 String chartWeekEndDay,
                                                                 String chartMonth,
                                                                 String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        // Exactly one of emsSn or deviceSn is set, and both carry the same deviceSn argument. The
        // boolean only decides which key name goes out.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("deviceSn", deviceSn);
        }
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getSelfUseEnergyData(map);
    }

    //获取 square_analysis API
    public XYObservable<ChartMultiDataModel> getStoreEnergyBalanceData(String plantUid,
                                                                       boolean isEmsSnDevice,
                                                                       String chartDateType,
                                                                       String deviceSn,
                                                                       String chartDay,
                                                                       String chartWeekStartDay,
                                                                       String chartWeekEndDay,
                                                                       String chartMonth,
                                                                       String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDateType", chartDateType);
        // Exactly one of emsSn or deviceSn is set, chosen by isEmsSnDevice.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("deviceSn", deviceSn);
        }
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getStoreEnergyBalanceData(map);
    }

    //获取电量对比 API
    public XYObservable<ChartMultiDataModel> getStoreEnergyCompareData(
            String plantUid,
            boolean isEmsSnDevice,
            String chartCompareType,
            String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartCompareType", chartCompareType);
        // Exactly one of emsSn or deviceSn is set, chosen by isEmsSnDevice.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("deviceSn", deviceSn);
        }
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getStoreEnergyCompareData(map);
    }

    //获取功率分析 API
    public XYObservable<ChartMultiDataModel> getStorePowerAnalysisData(String plantUid,
                                                                       boolean isEmsSnDevice,
                                                                       String chartDay,
                                                                       String deviceSn) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("chartDay", chartDay);
        // Exactly one of emsSn or deviceSn is set, chosen by isEmsSnDevice.
        if (isEmsSnDevice) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("deviceSn", deviceSn);
        }
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(AnalysisApi.class)
                .getStorePowerAnalysisData(map);
    }

    //次级电池 - 自使用电量走势图
    public XYObservable<SelfUseEnergyModel> getSecSelfUseEnergyData(String plantUid, String chartDateType, int snType,
                                                                    String deviceSn, String chartDay, String chartWeekStartDay,
                                                                    String chartWeekEndDay, String chartMonth, String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        // snType picks the key for the serial. With 1, deviceSn is sent only when it is non-empty,
        // so a null or "" serial leaves just plantUid and the chart keys. With 2 it is sent as
        // emsSn. Any other value, such as 0 or 3, sends it as moduleSn. In these last two cases
        // the key is set even when deviceSn is empty.
        if (snType == 1) {
            if (!TextUtils.isEmpty(deviceSn)) {
                map.put("deviceSn", deviceSn);
            }
        } else if (snType == 2) {
            map.put("emsSn", deviceSn);
        } else {
            // This branch takes every snType other than 1 and 2, not just one code.
            map.put("moduleSn", deviceSn);
        }

        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getSecSelfUseEnergyData(map);
    }

    //次级电池 -  功率分析
    public XYObservable<ChartMultiDataModel> getSecPowerAnalysisData(String plantUid, int snType,
                                                                     String deviceSn, String chartDay
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        // Same snType rule as getSecSelfUseEnergyData: 1 sends deviceSn only when it is non-empty,
        // 2 sends emsSn, anything else sends moduleSn.
        if (snType == 1) {
            if (!TextUtils.isEmpty(deviceSn)) {
                map.put("deviceSn", deviceSn);
            }
        } else if (snType == 2) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("moduleSn", deviceSn);
        }

        map.put("chartDay", chartDay);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getSecPowerAnalysisData(map);
    }

    //获取柴发功率 api
    public XYObservable<ChartMultiDataModel> getDieselPowerChart(String plantUid,
                                                                 String deviceSn,
                                                                 String chartDay) {
        // This request always uses the deviceSn key, with no snType or emsSn choice.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDay", chartDay);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getDieselPowerChart(map);
    }

    //获取柴发电量 api
    public XYObservable<ChartMultiDataModel> getDieselEnergyChart(String plantUid,
                                                                  String deviceSn,
                                                                  String chartDateType,
                                                                  String chartDay,
                                                                  String chartMonth,
                                                                  String chartYear) {
        // This request takes no week range, unlike the battery energy requests.
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);
        map.put("deviceSn", deviceSn);
        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getDieselEnergyChart(map);
    }

    //次级电池 -   电量对比
    public XYObservable<ChartMultiDataModel> getSecEnergyBalanceData(String plantUid, String chartDateType, int snType,
                                                                     String deviceSn, String chartDay, String chartWeekStartDay,
                                                                     String chartWeekEndDay, String chartMonth, String chartYear) {
        Map<String, Object> map = new HashMap<>();
        map.put("plantUid", plantUid);

        // Same snType rule as getSecSelfUseEnergyData: 1 sends deviceSn only when it is non-empty,
        // 2 sends emsSn, anything else sends moduleSn.
        if (snType == 1) {
            if (!TextUtils.isEmpty(deviceSn)) {
                map.put("deviceSn", deviceSn);
            }
        } else if (snType == 2) {
            map.put("emsSn", deviceSn);
        } else {
            map.put("moduleSn", deviceSn);
        }

        map.put("chartDateType", chartDateType);
        map.put("chartDay", chartDay);
        map.put("chartWeekStartDay", chartWeekStartDay);
        map.put("chartWeekEndDay", chartWeekEndDay);
        map.put("chartMonth", chartMonth);
        map.put("chartYear", chartYear);
        map = SaltEnCodeHelper.filterNullValue(map);
        return Api.getService(LoadMonitoringApi.class)
                .getSecEnergyBalanceData(map);
    }

    //查询充电桩使用说明链接 api
    public XYObservable<GetChargerInstructionUrlResponse> getChargerInstructionUrl() {
        // The map is empty, yet it still goes through filterNullValue, like every other request
        // here.
        HashMap<String, Object> map = new HashMap<>();
        return Api.getService(PilesApi.class)
                .getChargerInstructionUrl(SaltEnCodeHelper.filterNullValue(map));
    }

    //添加充电桩 API
    public XYObservable<AddEvChargerBean> addEvCharger(String chargerDeviceSn, String plantUid) {
        // The charger calls that follow send the same chargerDeviceSn and plantUid pair. Only the
        // service method and any extra fields differ.
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .addEvCharger(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取充电桩桩详情 API
    public XYObservable<GetChargerDetailResponse> getChargerDetail(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .getChargerDetail(SaltEnCodeHelper.filterNullValue(params));
    }

    //根据充电桩记录生成账单 API
    public XYObservable<GenerateChargeBillBean> generateBillFromCharge(String chargerRecordIds, String company, String licensePlate, String unitPrice, String currencyLabel, String dataTime) {
        Map<String, Object> params = new HashMap<>();
        // The record ids arrive as one String and are sent as given. Nothing here splits, joins or
        // checks them.
        params.put("chargerRecordIds", chargerRecordIds);
        params.put("company", company);
        params.put("licensePlate", licensePlate);
        // unitPrice is a String and is not parsed or checked here.
        params.put("unitPrice", unitPrice);
        params.put("currencyLabel", currencyLabel);
        params.put("dataTime", dataTime);
        return Api.getService(PilesApi.class)
                .generateBillFromCharge(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取我的电车 API
    public XYObservable<GetMyEVInfoResponse> getMyEVInfo(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .getMyEVInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //保存我的电车 api
    public XYObservable<Object> saveMyEVInfo(String chargerDeviceSn, String plantUid, String carId, String carAlias, String carManufacturer, String carModel, String purchaseYear) {
        // All car fields are Strings, purchaseYear included, and are sent as given.
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("carId", carId);
        params.put("carAlias", carAlias);
        params.put("carManufacturer", carManufacturer);
        params.put("carModel", carModel);
        params.put("purchaseYear", purchaseYear);

        return Api.getService(PilesApi.class)
                .saveMyEVInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //查询充电计划设置信息 API
    public XYObservable<GetChargerPlanSettingsInfoResponse> getChargerPlanSettingsInfo(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .getChargerPlanSettingsInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //保存充电计划预约 API
    public XYObservable<Object> saveChargePlanAppointment(String chargerDeviceSn, String plantUid, String startTime, String endTime, String recordId) {
        // recordId goes out with the times. The null filter decides whether an absent id reaches
        // the server.
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("recordId", recordId);
        return Api.getService(PilesApi.class)
                .saveChargePlanAppointment(SaltEnCodeHelper.filterNullValue(params));
    }

    //保存充电计划开关状态 API
    public XYObservable<Object> saveChargePlanSwitchStatus(String chargerDeviceSn, String plantUid, String switchStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("switchStatus", switchStatus);
        return Api.getService(PilesApi.class)
                .saveChargePlanSwitchStatus(SaltEnCodeHelper.filterNullValue(params));
    }

    //删除充电计划预约 API
    public XYObservable<Object> deleteChargePlanAppointment(String chargerDeviceSn, String plantUid, String recordId) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("recordId", recordId);
        return Api.getService(PilesApi.class)
                .deleteChargePlanAppointment(SaltEnCodeHelper.filterNullValue(params));
    }

    //删除充电桩 API
    public XYObservable<Object> deleteEvCharger(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .deleteEvCharger(SaltEnCodeHelper.filterNullValue(params));
    }

    //开始充电 API
    public XYObservable<Object> startCharging(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .startCharging(SaltEnCodeHelper.filterNullValue(params));
    }

    //停止充电 API
    public XYObservable<Object> stopCharging(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .stopCharging(SaltEnCodeHelper.filterNullValue(params));
    }

    //一键快充 API
    public XYObservable<Object> fastCharging(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .fastCharging(SaltEnCodeHelper.filterNullValue(params));
    }


    //充电记录 API
    public XYObservable<List<ChargeRecordListBean>> chargeRecordList(String chargerDeviceSn, String plantUid, int chartDateType, int pageNo, String chartDay, String chartMonth, String chartWeekEndDay, String chartWeekStartDay, int isNewCharger) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        // The int arguments are boxed, so chartDateType, pageNo and isNewCharger are always
        // present. Only the String arguments can be null.
        params.put("chartDateType", chartDateType);
        params.put("pageNo", pageNo);
        // The page size is fixed at 10 and sent as the String "10", while pageNo goes out as an
        // int. Unlike alarmList, callers cannot change it.
        params.put("pageSize", "10");
        params.put("chartDay", chartDay);
        params.put("chartMonth", chartMonth);
        params.put("chartWeekEndDay", chartWeekEndDay);
        params.put("chartWeekStartDay", chartWeekStartDay);
        params.put("isNewCharger", isNewCharger);
        return Api.getService(PilesApi.class)
                .chargeRecordList(SaltEnCodeHelper.filterNullValue(params));
    }

    /**
     * 用电统计图表数据
     */
    public XYObservable<ChartMultiDataModel> getUsageStatisticsChartData(String chargerDeviceSn, String plantUid, int chartDateType, int chartType, String chartDay, String chartMonth, String chartWeekEndDay, String chartWeekStartDay, String chartYear) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        // chartDateType and chartType are ints, so they are always sent. Only the String chart
        // arguments can be null.
        params.put("chartDateType", chartDateType);
        params.put("chartType", chartType);
        params.put("chartDay", chartDay);
        params.put("chartMonth", chartMonth);
        params.put("chartWeekEndDay", chartWeekEndDay);
        params.put("chartWeekStartDay", chartWeekStartDay);
        params.put("chartYear", chartYear);
        return Api.getService(PilesApi.class)
                .getUsageStatisticsChartData(SaltEnCodeHelper.filterNullValue(params));
    }


    //上传文件 api
    public Call<UpLoadResponse> uploadFile(int fileType, File file) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        // The multipart field is named "file" and keeps the local file name. The file's bytes are
        // read when the request body is written, not here, so the file must still exist when the
        // call runs.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // A Retrofit Call sends nothing until the caller executes or enqueues it. This goes
        // through getServiceAllResponse, not getService.
        return Api.getServiceAllResponse(UserApi.class).uploadFile(fileType, part);
    }

    /**
     * Same multipart upload as uploadFile, but returned as an XYObservable instead of a Call.
     */
    public XYObservable<UpLoadResponse> uploadFile1(int fileType, File file) {
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        return Api.getServiceAllResponse(UserApi.class).uploadFile1(fileType, part);
    }


    //获取告警列表 API
    public XYObservable<List<AlarmListBean>> alarmList(String chargerDeviceSn, String plantUid, int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        params.put("pageNo", pageNo);
        // pageNo and pageSize are both chosen by the caller here, unlike chargeRecordList, which
        // fixes the size.
        params.put("pageSize", pageSize);
        return Api.getService(PilesApi.class)
                .alarmList(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取用户手册列表 api
    public XYObservable<List<UserManualBean>> getUserManualList(int pageNo, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // pageNo and pageSize are both chosen by the caller.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return Api.getService(UserApi.class)
                .getUserManualList(SaltEnCodeHelper.filterNullValue(params));
    }


    //获取反馈类型列表 api
    public XYObservable<List<FeedbackTypeBean>> getFeedbackType() {
        // The map is empty, yet it still goes through filterNullValue, like every other request
        // here.
        HashMap<String, Object> params = new HashMap<>();
        return Api.getService(UserApi.class)
                .getFeedbackType(SaltEnCodeHelper.filterNullValue(params));
    }

    //添加用户反馈 api
    public XYObservable<Object> addFeedback(List<String> typeIds, List<String> pictures, String advice, String email) {
        Map<String, Object> params = new HashMap<>();
        // Both lists are put in as List values, not joined into one string.
        params.put("typeIds", typeIds);
        params.put("pictures", pictures);
        params.put("advice", advice);
        params.put("email", email);
        return Api.getService(UserApi.class)
                .addFeedback(SaltEnCodeHelper.filterNullValue(params));
    }

    //设置邮箱推送接口 api
    public XYObservable<Object> setEmailPushSetting(String allowedToPushMail) {
        Map<String, Object> params = new HashMap<>();
        // allowedToPushMail is passed as a String, not a boolean.
        params.put("allowedToPushMail", allowedToPushMail);
        return Api.getService(UserApi.class)
                .setEmailPushSetting(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取充电桩运行数据 API
    public XYObservable<GetChargerRunDataResponse> getChargerRunData(String chargerDeviceSn, String plantUid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        return Api.getService(PilesApi.class)
                .getChargerRunData(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取远程控制设置参数 API
    public XYObservable<GetEvChargerRemoteParamInfoResponse> getEvChargerRemoteParamInfo(String chargerDeviceSn, String plantUid, boolean isCloudLink) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        // true is sent as 1 and false as 0, not as a boolean value.
        params.put("isCloudLink", isCloudLink ? 1 : 0);
        return Api.getService(PilesApi.class)
                .getEvChargerRemoteParamInfo(SaltEnCodeHelper.filterNullValue(params));
    }

    //保存远程控制设置参数 API
    public XYObservable<Object> saveEvChargerRemoteParam(String chargerDeviceSn, String plantUid, SaveEvChargerRemoteParamRequest request) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerDeviceSn", chargerDeviceSn);
        params.put("plantUid", plantUid);
        // The request's fields are merged after chargerDeviceSn and plantUid, so a request field
        // with the same key replaces the argument value. The filter is applied only after the
        // merge, so it covers the request's fields too.
        params.putAll(SaltEnCodeHelper.object2Map(request));
        return Api.getService(PilesApi.class)
                .saveEvChargerRemoteParam(SaltEnCodeHelper.filterNullValue(params));
    }

    //获取充电页最新信息接口
    public XYObservable<ChargePilePageInfoBean> getChargerChargePageInfo(String chargerSn, int refreshChargerStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerSn", chargerSn);
        // This request keys the charger as chargerSn, not chargerDeviceSn as the other charger
        // calls do. refreshChargerStatus is an int and is always sent.
        params.put("refreshChargerStatus", refreshChargerStatus);
        return Api.getService(PilesApi.class)
                .getChargerChargePageInfo(SaltEnCodeHelper.filterNullValue(params));
    }

}
