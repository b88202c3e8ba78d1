/*
 * Declares the chart endpoints of the analysis tab as a Retrofit interface, obtained through
 * Api.getService(AnalysisApi.class). Every path starts with app/monitor/plant/chart/ and has no
 * leading slash, so Retrofit resolves it under the base URL's path. Most chart reads return the
 * shared ChartMultiDataModel. The settings list, battery charge energy, self-use energy, month
 * peak points and the Sankey diagram each decode into their own type.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.BatteryChargeEnergyData;
import com.norverio.common.net.response.ChartMultiDataModel;
import com.norverio.common.net.response.ChartSettingsListResponse;
import com.norverio.common.net.response.PlantMonthPeakPointListBean;
import com.norverio.common.net.response.SankeyFlowBean;
import com.norverio.common.net.response.SelfUseEnergyModel;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @Description 分析模块: the chart settings and the chart data of the analysis tab. The chart calls are GETs
 * with the chart parameters in the query; saving the chart settings is a form POST.
 */
public interface AnalysisApi {

    /**
     * Returns a list with one entry per chart setting. The map's entries become query parameters,
     * and Retrofit throws IllegalArgumentException for a null key or value.
     */
    @GET("app/monitor/plant/chart/chartSettingsList")
    XYObservable<List<ChartSettingsListResponse>> chartSettingsList(@QueryMap Map<String, Object> map);

    /**
     * Form POST: FieldMap entries become the url-encoded body, which Retrofit allows only under
     * FormUrlEncoded. The Object result takes any data.
     */
    @FormUrlEncoded
    @POST("app/monitor/plant/chart/savePlantChartSettings")
    XYObservable<Object> savePlantChartSettings(@FieldMap Map<String, Object> map);

    /**
     * Decodes into its own BatteryChargeEnergyData type instead of the shared chart model.
     */
    @GET("app/monitor/plant/chart/getBatteryChargeEnergyData")
    XYObservable<BatteryChargeEnergyData> getBatteryChargeEnergyData(@QueryMap Map<String, Object> map);

    /**
     * Decodes into the shared multi-series model, so a change to ChartMultiDataModel affects all
     * fifteen methods that return it.
     */
    @GET("app/monitor/plant/chart/getBatterySOCData")
    XYObservable<ChartMultiDataModel> getBatterySOCData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getGridCurveAnalysisData")
    XYObservable<ChartMultiDataModel> getGridCurveAnalysisData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getGridEnergyCompareData")
    XYObservable<ChartMultiDataModel> getGridEnergyCompareData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getGridEnergyStatisticsData")
    XYObservable<ChartMultiDataModel> getGridEnergyStatisticsData(@QueryMap Map<String, Object> map);

    /**
     * A read with its own model, SelfUseEnergyModel, rather than ChartMultiDataModel.
     */
    @GET("app/monitor/plant/chart/getSelfUseEnergyData")
    XYObservable<SelfUseEnergyModel> getSelfUseEnergyData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getStoreEnergyBalanceData")
    XYObservable<ChartMultiDataModel> getStoreEnergyBalanceData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getStoreEnergyCompareData")
    XYObservable<ChartMultiDataModel> getStoreEnergyCompareData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getStorePowerAnalysisData")
    XYObservable<ChartMultiDataModel> getStorePowerAnalysisData(@QueryMap Map<String, Object> map);

    /**
     * Cost, expense curve and price list all share the chart model, so their responses must fit
     * its series shape.
     */
    @GET("app/monitor/plant/chart/getCostAnalysisData")
    XYObservable<ChartMultiDataModel> getCostAnalysisData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getPlantExpenseCurve")
    XYObservable<ChartMultiDataModel> getPlantExpenseCurve(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getPlantPriceList")
    XYObservable<ChartMultiDataModel> getPlantPriceList(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getEnergyStatisticsChartData")
    XYObservable<ChartMultiDataModel> getEnergyStatisticsChartData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getSmartDevicePowerChart")
    XYObservable<ChartMultiDataModel> getSmartDevicePowerChart(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getSmartDeviceEnergyChart")
    XYObservable<ChartMultiDataModel> getSmartDeviceEnergyChart(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getEddiEnergyChartData")
    XYObservable<ChartMultiDataModel> getEddiEnergyChartData(@QueryMap Map<String, Object> map);

    @GET("app/monitor/plant/chart/getPlantPeakAnalysisChart")
    XYObservable<ChartMultiDataModel> getPlantPeakAnalysisChart(@QueryMap Map<String, Object> map);

    /**
     * Returns its own bean instead of the chart model.
     */
    @GET("app/monitor/plant/chart/getPlantMonthPeakPointList")
    XYObservable<PlantMonthPeakPointListBean> getPlantMonthPeakPointList(@QueryMap Map<String, Object> map);

    /**
     * The Sankey diagram data decodes into SankeyFlowBean, not the chart model.
     */
    @GET("app/monitor/plant/chart/getPlantSankeyDiagram")
    XYObservable<SankeyFlowBean> getPlantSankeyDiagram(@QueryMap Map<String, Object> map);
}
