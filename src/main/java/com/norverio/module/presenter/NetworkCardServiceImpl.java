/*
 * Implements the network card service as thin synchronous wrappers over the JSON API. Each method
 * takes the API service from JsonHttpClient.getInstance(), builds one Retrofit call, runs it with
 * execute() on the current thread and returns the parsed body or part of it. Because execute()
 * blocks until the HTTP exchange ends, callers must run these methods off the Android main thread,
 * as the presenters do through Schedulers.io(). Network failures surface as IOException from
 * execute() and are left to the caller. Some methods return the whole response for the caller to
 * check, while others unwrap data or reduce the error code to a boolean.
 */
package com.norverio.module.presenter;

import com.norverio.module.api.JsonHttpClient;
import com.norverio.module.response.AlipaySignResponse;
import com.norverio.module.response.CardTypeEnumsBean;
import com.norverio.module.response.GetAddrListResponse;
import com.norverio.module.response.GetCartTypeListResponse;
import com.norverio.module.response.GetCheckCcidResponse;
import com.norverio.module.response.GetCheckDeviceModuleResponse;
import com.norverio.module.response.GetCheckSNResponse;
import com.norverio.module.response.GetExpiredCardResponse;
import com.norverio.module.response.GetPrepareWechatPayResponse;
import com.norverio.module.response.GetPriceAndYearResponse;
import com.norverio.module.response.GetSaveDeviceModuleResponse;
import com.norverio.module.response.GetTitleListResponse;
import com.norverio.module.response.GetUpdatePayTypeResponse;
import com.norverio.module.response.PriceInfo;
import com.norverio.module.response.SaveInvoiceAddrResponse;
import com.norverio.module.response.SaveInvoiceTitleResponse;
import com.norverio.module.response.SubmitOrderResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class NetworkCardServiceImpl implements INetworkCardService {

    @Override
    public GetExpiredCardResponse getExpiredCardList(int pageNo, String keywords, String leftDay, int cardType) throws IOException {
        // pageNo, keywords, leftDay and cardType go to the API as given.
        // MyNetworkCardListPresenter has already turned a leftDay of "-1" into an empty string.
        Call<GetExpiredCardResponse> call = JsonHttpClient.getInstance().getJsonApiService().getExpiredCardList(pageNo, keywords, leftDay, cardType);
        Response<GetExpiredCardResponse> response = call.execute();
        // The whole body is returned so the caller can read its error code and message.
        return response.body();
    }

    /**
     * 根据流量卡id获取价格信息
     */
    @Override
    public PriceInfo getPriceAndYear(int id) throws IOException {
        Call<GetPriceAndYearResponse> call = JsonHttpClient.getInstance().getJsonApiService().getPriceAndYear(id);
        Response<GetPriceAndYearResponse> response = call.execute();
        // Only the data payload is returned, so the caller never sees this response's error code
        // or message.
        return response.body().getData();
    }

    /**
     * 获取物联卡类型列表
     */
    @Override
    public List<CardTypeEnumsBean> getSajIotCardTypeEnums() throws IOException {
        Call<GetCartTypeListResponse> call = JsonHttpClient.getInstance().getJsonApiService().getSajIotCardTypeEnums();
        Response<GetCartTypeListResponse> response = call.execute();
        // Unwraps the card type list from the response envelope without inspecting its error code.
        return response.body().getData();
    }


    @Override
    public SubmitOrderResponse submitOrder(Map<String, Object> map) throws IOException {
        Call<SubmitOrderResponse> call = JsonHttpClient.getInstance().getJsonApiService().submitOrder(map);
        Response<SubmitOrderResponse> response = call.execute();
        // The whole response goes back, leaving the error-code check to the caller.
        return response.body();
    }

    @Override
    public String alipaySign(String orderNo) throws IOException {
        Call<AlipaySignResponse> call = JsonHttpClient.getInstance().getJsonApiService().alipaySign(orderNo);
        Response<AlipaySignResponse> response = call.execute();
        AlipaySignResponse alipaySignResponse = response.body();
        // Returns only the data string of the response, and the error code is not checked.
        // PayPresenter hands this string straight to the view as the sign.
        return alipaySignResponse.getData();
    }

    @Override
    public GetAddrListResponse getaddrList(int invoiceMedium) throws IOException{
        // invoiceMedium is forwarded unchanged as the only request input.
        Call<GetAddrListResponse> call = JsonHttpClient.getInstance().getJsonApiService().getaddrList(invoiceMedium);
        Response<GetAddrListResponse> response = call.execute();
        return response.body();
    }

    @Override
    public GetTitleListResponse getTitleList() throws IOException {
        Call<GetTitleListResponse> call = JsonHttpClient.getInstance().getJsonApiService().getTitleList();
        Response<GetTitleListResponse> response = call.execute();
        return response.body();
    }

    @Override
    public SaveInvoiceTitleResponse saveInvoiceTitle(Map<String, String> map) throws IOException {
        // The map entries are forwarded unchanged to the API's saveTitle call, and the full
        // response is returned for the caller to judge.
        Call<SaveInvoiceTitleResponse> call = JsonHttpClient.getInstance().getJsonApiService().saveTitle(map);
        Response<SaveInvoiceTitleResponse> response = call.execute();
        return response.body();
    }

    @Override
    public boolean saveInvoiceAddress(String userName, String phone, String address, String id) throws IOException {
        Call<SaveInvoiceAddrResponse> call = JsonHttpClient.getInstance().getJsonApiService().saveAddr(userName, phone, address, id);
        Response<SaveInvoiceAddrResponse> response = call.execute();
        SaveInvoiceAddrResponse response1 = response.body();
        // Success means an error code of exactly "0". Any other code, null included, yields false,
        // and the server's message is discarded.
        if("0".equals(response1.getErrorCode())){
            return true;
        }
        return false;
    }

    @Override
    public boolean updatePayType(String orderNo, String payType) throws IOException {
        Call<GetUpdatePayTypeResponse> respone = JsonHttpClient.getInstance().getJsonApiService().updatePayType(orderNo, payType);
        Response<GetUpdatePayTypeResponse> response = respone.execute();
        GetUpdatePayTypeResponse response1 = response.body();
        // As in saveInvoiceAddress, only an error code of "0" maps to true. PayPresenter reports
        // false as a failure with an empty message.
        if("0".equals(response1.getErrorCode())){
            return true;
        }
        return false;
    }

    @Override
    public GetPrepareWechatPayResponse wechatPaySign(String orderNo) throws IOException {
        Call<GetPrepareWechatPayResponse> call = JsonHttpClient.getInstance().getJsonApiService().prepareWechatPay(orderNo);
        Response<GetPrepareWechatPayResponse> response = call.execute();
        // The full response is returned because PayPresenter checks its error code and, on
        // success, passes the whole object to the view.
        return response.body();
    }

    @Override
    public GetCheckCcidResponse getCheckCcid(String ccid) throws IOException {
        Call<GetCheckCcidResponse> call = JsonHttpClient.getInstance().getJsonApiService().checkCcidCard(ccid);
        Response<GetCheckCcidResponse> response = call.execute();
        // Like getCheckDeviceSn below, this returns the whole response, leaving the caller to
        // interpret its error code.
        return response.body();
    }

    @Override
    public GetCheckSNResponse getCheckDeviceSn(String sn) throws IOException {
        Call<GetCheckSNResponse> call = JsonHttpClient.getInstance().getJsonApiService().checkDeviceSnCard(sn);
        Response<GetCheckSNResponse> response = call.execute();
        return response.body();
    }

    @Override
    public GetSaveDeviceModuleResponse saveDeviceModuleCard(String ccid, String sn, String moduleSn) throws IOException {
        // Takes ccid, sn and moduleSn in the same order as checkDeviceModuleCard below and
        // forwards them unchanged.
        Call<GetSaveDeviceModuleResponse> call = JsonHttpClient.getInstance().getJsonApiService().saveDeviceModuleCard(ccid, sn, moduleSn);
        Response<GetSaveDeviceModuleResponse> response = call.execute();
        return response.body();
    }

    @Override
    public GetCheckDeviceModuleResponse checkDeviceModuleCard(String ccid, String sn, String moduleSn) throws IOException {
        Call<GetCheckDeviceModuleResponse> call = JsonHttpClient.getInstance().getJsonApiService().checkDeviceModuleCard(ccid, sn, moduleSn);
        Response<GetCheckDeviceModuleResponse> response = call.execute();
        return response.body();
    }

    @Override
    public GetCheckDeviceModuleResponse checkIotRechargeCooperExpireDate(String iotNos) throws IOException {
        // iotNos is passed as one string. The result shares the GetCheckDeviceModuleResponse type
        // with checkDeviceModuleCard, and MyNetworkCardListPresenter reads only its error code and
        // message.
        Call<GetCheckDeviceModuleResponse> call = JsonHttpClient.getInstance().getJsonApiService().checkIotRechargeCooperExpireDate(iotNos);
        Response<GetCheckDeviceModuleResponse> response = call.execute();
        return response.body();
    }
}
