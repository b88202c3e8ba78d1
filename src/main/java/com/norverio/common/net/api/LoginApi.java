/*
 * Declares the Retrofit endpoints for sign-in: form-posted login, logout and token refresh, and
 * no-argument GETs for login info, the site list and ad info. The three GET paths start with '/',
 * so Retrofit resolves them from the host root, not under the base URL path.
 */
package com.norverio.common.net.api;

import com.norverio.common.net.response.AdInfoBean;
import com.norverio.common.net.response.GetTokenResponse;
import com.norverio.common.net.response.LoginInfoBean;
import com.norverio.common.net.response.NetworkNodeBean;
import com.norverio.common.net.rxjava.observable.XYObservable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @Description 登录模块
 */
public interface LoginApi {

    @FormUrlEncoded
    @POST("app/sys/login")
    XYObservable<GetTokenResponse> login(@FieldMap Map<String, Object> map);

    @GET("/api/v1/sys/user/getLoginInfo")
    XYObservable<LoginInfoBean> getLoginInfo();

    @GET("/api/v1/sys/site/list")
    XYObservable<NetworkNodeBean> getNetworkNodeList();

    @GET("/api/v1/sys/getAdInfoForApp")
    XYObservable<AdInfoBean> getAdInfo();//获取广告

    @FormUrlEncoded
    @POST("app/sys/logout")
    XYObservable<Object> logout(@FieldMap Map<String, Object> map);

    /**
     * This method returns a plain Retrofit Call instead of an XYObservable. The caller must run it
     * with execute or enqueue, and execute allows a blocking refresh.
     */
    @FormUrlEncoded
    @POST("app/sys/refreshToken")
    Call<GetTokenResponse> refreshToken(@FieldMap Map<String, Object> map);
}
