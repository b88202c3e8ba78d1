/*
 * Declares the blocking service calls the presenters make. Every method may throw IOException. The
 * presenters call these methods inside Observable.fromCallable on an io thread, so an
 * implementation may block and may report failure by throwing, which reaches each subscriber's
 * onError.
 */
package com.norverio.module.presenter;

import com.norverio.module.response.CardTypeEnumsBean;
import com.norverio.module.response.GetAddrListResponse;
import com.norverio.module.response.GetCheckCcidResponse;
import com.norverio.module.response.GetCheckDeviceModuleResponse;
import com.norverio.module.response.GetCheckSNResponse;
import com.norverio.module.response.GetExpiredCardResponse;
import com.norverio.module.response.GetPrepareWechatPayResponse;
import com.norverio.module.response.GetSaveDeviceModuleResponse;
import com.norverio.module.response.GetTitleListResponse;
import com.norverio.module.response.PriceInfo;
import com.norverio.module.response.SaveInvoiceTitleResponse;
import com.norverio.module.response.SubmitOrderResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface INetworkCardService {
    List<CardTypeEnumsBean> getSajIotCardTypeEnums() throws IOException;

    /**
     * AddNetworkCardPresenter passes the CCID it was given as this argument.
     */
    GetCheckCcidResponse getCheckCcid(String cardId) throws IOException;

    PriceInfo getPriceAndYear(int cardId) throws IOException;

    /**
     * Both invoice presenters call this with the fixed value 2.
     */
    GetAddrListResponse getaddrList(int invoiceMedium) throws IOException;

    boolean saveInvoiceAddress(String userName, String phone, String address, String id) throws IOException;

    SaveInvoiceTitleResponse saveInvoiceTitle(Map<String, String> map) throws IOException;

    GetTitleListResponse getTitleList() throws IOException;

    /**
     * DataRechargePresenter passes a map that has already been run through
     * SaltEnCodeHelper.filterNullValue.
     */
    SubmitOrderResponse submitOrder(Map<String, Object> map) throws IOException;

    GetSaveDeviceModuleResponse saveDeviceModuleCard(String ccid, String sn, String moduleSn) throws IOException;

    /**
     * checkIotRechargeCooperExpireDate returns the same type, so both results are read through one
     * response class.
     */
    GetCheckDeviceModuleResponse checkDeviceModuleCard(String ccid, String sn, String moduleSn) throws IOException;

    boolean updatePayType(String orderO, String payType) throws IOException;

    GetPrepareWechatPayResponse wechatPaySign(String orderNo) throws IOException;

    String alipaySign(String orderNo) throws IOException;

    GetExpiredCardResponse getExpiredCardList(int pageSize, String cardId, String keyWord, int status) throws IOException;

    GetCheckDeviceModuleResponse checkIotRechargeCooperExpireDate(String deviceSn) throws IOException;

    GetCheckSNResponse getCheckDeviceSn(String wifiSn) throws IOException;
}
