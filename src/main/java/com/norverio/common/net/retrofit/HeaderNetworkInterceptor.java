/*
 * Rewrites each outgoing request: it adds a signature unless one is already present, appends
 * common query parameters and headers, and tags the request with the hash code of the top
 * activity. After the response comes back, intercept checks whether any live activity still has
 * that hash code and cancels the call if none does. The tag header is both written and read here,
 * so the two steps must stay in step.
 */
package com.norverio.common.net.retrofit;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.util.SaltEnCodeHelper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class HeaderNetworkInterceptor implements Interceptor {

    private static final String HEADER_ACT_KEY="android_header_act_key";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request newRequest = getCommonHeaderRequest(chain.request());
        Response response = chain.proceed(newRequest);
        // Read from the rebuilt request, since the original one carries no tag yet.
        String headerActKey = newRequest.header(HEADER_ACT_KEY);
        boolean contain = false;
        for (Activity activity : ActivityUtils.getActivityList()) {
            String hashCode = String.valueOf(activity.hashCode());
            if(hashCode.equals(headerActKey)){
                contain = true;
                break;
            }
        }
        // 发起请求的页面已不存在时取消请求
        if(!contain){
            // Cancelling happens after proceed has returned, so the request was already sent and
            // this response is still returned.
            chain.call().cancel();
        }
        return response;
    }

    private Request getCommonHeaderRequest(Request request) throws IOException {
        if (request == null) {
            return request;
        }
        // Query edits collect in this builder and are applied once, when the final request is
        // built below.
        HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
        Request.Builder newBuilder = request.newBuilder();

        if(!SaltEnCodeHelper.containSignature(request.toString())){//部分请求已添加签名就不添加签名
            //添加请求签名
            if(request.method().equals("POST")){
                // Only POST and GET are signed; for POST a null result keeps the original body.
                RequestBody newBody = SaltEnCodeHelper.addRequestBodySignature(request);
                if(null != newBody){
                    newBuilder.post(newBody);
                }
            }else if(request.method().equals("GET")){
                // setQueryParameter replaces a parameter of the same name instead of adding a
                // second one, and a null value is sent as the text null; the common parameters
                // below use addQueryParameter and are appended.
                Map<String,Object> map = SaltEnCodeHelper.addRequestSignature(request);
                for(Map.Entry<String,Object> entry:map.entrySet()){
                    httpUrlBuilder.setQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }

        // 添加请求公共参数
        httpUrlBuilder.addQueryParameter("clientDate", getNowDateShort())
                .addQueryParameter("appVersion", AppUtils.getAppVersionName())
                .addQueryParameter("platform", "Android")
                .addQueryParameter("lang", EnvironmentUtils.getNetLan())
                .addQueryParameter("appProjectName", "elekeeper");

        // 添加请求公共请求头参数
        return newBuilder
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("os", "Android")
                .addHeader("Authorization",UserRepository.getAuthorization())
                .addHeader(HEADER_ACT_KEY,String.valueOf(ActivityUtils.getTopActivity().hashCode()))
                .url(httpUrlBuilder.build())
                .build();
    }

    /**
     * 返回请求体内容
     */
    private String bodyToString(final RequestBody request) {
        try {
            Buffer buffer = new Buffer();
            if (request != null) {
                request.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            return "did not work";
        }
    }

    /**
     * 返回short类型时间(yyyy-MM-dd)
     */
    private String getNowDateShort() {
        Date currentTime = new Date();
        // A fresh formatter is made on each call, since SimpleDateFormat is not thread-safe; it
        // uses the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

}
