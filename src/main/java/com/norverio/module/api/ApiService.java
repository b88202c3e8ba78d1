/*
 * Declares the device module's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation, and each method returns an unsent Call that the caller must execute or enqueue
 * to get the decoded response object. Paths are relative, so they resolve against the base URL of
 * whichever Retrofit instance creates the service. The calls cover several areas: checking and
 * saving card, device and module serials; listing cards, card types and price packages; creating,
 * listing, cancelling and paying orders; and invoice titles and addresses. Several calls,
 * including updatePayType, deleteOrder, getOrderDetail and the two payment endpoints, take an id
 * argument.
 */
package com.norverio.module.api;

import com.norverio.module.response.AlipaySignResponse;
import com.norverio.module.response.GetAddrListResponse;
import com.norverio.module.response.GetCartTypeListResponse;
import com.norverio.module.response.GetCheckCcidResponse;
import com.norverio.module.response.GetCheckDeviceModuleResponse;
import com.norverio.module.response.GetCheckSNResponse;
import com.norverio.module.response.GetExpiredCardResponse;
import com.norverio.module.response.GetOrderlistResponse;
import com.norverio.module.response.GetPrepareWechatPayResponse;
import com.norverio.module.response.GetPriceAndYearResponse;
import com.norverio.module.response.GetSaveDeviceModuleResponse;
import com.norverio.module.response.GetTitleListResponse;
import com.norverio.module.response.GetUpdatePayTypeResponse;
import com.norverio.module.response.OrderDetailResponse;
import com.norverio.module.response.OrderNoResponse;
import com.norverio.module.response.SaveInvoiceAddrResponse;
import com.norverio.module.response.SaveInvoiceTitleResponse;
import com.norverio.module.response.SubmitOrderResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 检查SN
     * @param deviceSn
     */
    @GET("app/devicemodule/moduleDevice/checkDeviceSn")
    Call<GetCheckSNResponse> checkDeviceSnCard(@Query("deviceSn") String deviceSn);

    /**
     * 检查CCID
     * @param ccid 卡号
     */
    @GET("app/devicemodule/moduleDevice/checkCcid")
    Call<GetCheckCcidResponse> checkCcidCard(@Query("ccid") String ccid);

    /**
     * 检查设备模块卡
     * @param ccid
     * @param deviceSn
     * @param moduleSn
     */
    @GET("app/devicemodule/moduleDevice/checkDeviceModule")
    Call<GetCheckDeviceModuleResponse> checkDeviceModuleCard(@Query("ccid")String ccid, @Query("deviceSn") String deviceSn, @Query("moduleSn") String moduleSn);

    /**
     * 查询卡列表
     * @param pageNumber 查询的页数
     * @param keyWords 查询关键字，CCID或者SN
     * @param leftDaysSelect 剩余天数筛选
     * @param cardType 卡类型
     */
    @GET("app/devicemodule/sajIot/querySajIotList")
    Call<GetExpiredCardResponse> getExpiredCardList(@Query("pageNo") int pageNumber, @Query("keyWords") String keyWords, @Query("leftDaysSelect") String leftDaysSelect, @Query("cardType") int cardType);

    /**
     * 查询卡类型
     */
    @GET("app/devicemodule/sajIot/querySajIotCardTypeEnums")
    Call<GetCartTypeListResponse> getSajIotCardTypeEnums();

    /**
     * 查询价格和年限
     * @param chargeNewEast
     */
    @GET("app/devicemodule/sajIot/getFlowPackageList")
    Call<GetPriceAndYearResponse> getPriceAndYear(@Query("chargeNewEast") int chargeNewEast);

    /**
     * 提交订单
     * @param map
     */
    @FormUrlEncoded
    @POST("app/devicemodule/sajIotOrder/flowCardCreateOrder")
    Call<SubmitOrderResponse> submitOrder(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("app/devicemodule/sajInvoiceTitle/saveOrUpdateInvoiceTitle")
    Call<SaveInvoiceTitleResponse> saveTitle(@FieldMap Map<String, String> map);

    /**
     * Builds four form fields, one from each argument. Any argument passed as null, id included,
     * is omitted from the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("app/devicemodule/sajAddress/saveOrUpdateAddress")
    Call<SaveInvoiceAddrResponse> saveAddr(@Field("userName") String userName, @Field("userPhone") String phone, @Field("detailedAddr") String detailedAddress, @Field("id") String id);

    /**
     * @param invoiceMedium 发票介质
     */
    @GET("app/devicemodule/sajAddress/sajAddressListPage")
    Call<GetAddrListResponse> getaddrList(@Query("invoiceMedium") int invoiceMedium);

    /**
     * Unlike getaddrList, this call takes no arguments and so sends no filter with the request.
     */
    @GET("app/devicemodule/sajInvoiceTitle/sajInvoiceTitleList")
    Call<GetTitleListResponse> getTitleList();

    /**
     * 更新支付类型
     * @param id 订单id
     * @param payType 支付类型
     */
    @FormUrlEncoded
    @POST("app/devicemodule/sajIotOrder/updatePayType")
    Call<GetUpdatePayTypeResponse> updatePayType(@Field("id") String id, @Field("payType") String payType);
    /**
     * 保存设备模块
     * @param ccid
     * @param deviceSn
     * @param moduleSn
     */
    @FormUrlEncoded
    @POST("app/devicemodule/moduleDevice/saveDeviceModule")
    Call<GetSaveDeviceModuleResponse> saveDeviceModuleCard(@Field("ccid")String ccid, @Field("deviceSn")String deviceSn, @Field("moduleSn")String moduleSn);

    /**
     * 获取订单列表
     * @param pageNo
     * @param pageSize
     */
    @GET("app/devicemodule/sajIotOrder/flowCardOrderList")
    Call<GetOrderlistResponse> getOrderlist(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);

    /**
     * 取消订单
     * @param id 订单id
     */
    @FormUrlEncoded
    @POST("app/devicemodule/sajIotOrder/cancelFlowCardOrder")
    Call<OrderNoResponse> deleteOrder(@Field("id") String id);

    /**
     * 流量卡订单信息
     * @param id 订单id
     */
    @GET("app/devicemodule/sajIotOrder/flowCardOrderInfo")
    Call<OrderDetailResponse> getOrderDetail(@Query("id") String id);

    /**
     * 支付宝支付
     * @param id
     */
    @FormUrlEncoded
    @POST("app/devicemodule/appPay/aliPay")
    Call<AlipaySignResponse> alipaySign(@Field("id")String id);

    /**
     * 预生成微信订单
     * @param id
     */
    @FormUrlEncoded
    @POST("app/devicemodule/appPay/wxPay")
    Call<GetPrepareWechatPayResponse> prepareWechatPay(@Field("id")String id);
    /**
     * 检查物联网卡充值合作商到期时间
     * @param iot
     */
    @FormUrlEncoded
    @POST("app/devicemodule/sajIotOrder/checkSajIotRechargeCooperExpireDate")
    Call<GetCheckDeviceModuleResponse> checkIotRechargeCooperExpireDate(@Field("iot")String iot);
}
