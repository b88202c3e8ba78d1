/*
 * Sends document and page URLs to a viewer and builds query strings for web pages. The launch
 * methods reject an empty URL with a toast. Two of them send PDFs to PdfViewerActivity and
 * everything else to WebViewActivity. getParamUrl and getAiUrl append the access token, the
 * language and client fields. gotoAiWeb waits for about-us info and login info, then picks either
 * a native AI screen or the AI web page.
 */
package com.norverio.common.data.web;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.norverio.common.R;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.data.user.UserInfo;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AboutUsUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.common.widget.PdfViewerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WebViewManager {

    public static void launch(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context.getString(R.string.common_main_no_protocol_documentation));
            return;
        }
        // The match ignores case and can be anywhere in the URL, so a path ending in Report.PDF
        // followed by a query still opens the PDF viewer.
        if (url.toLowerCase().contains(".pdf")) {
            PdfViewerActivity.launch(context, title, url);
        } else {
            WebViewActivity.launch(context, url, title);
        }
    }

    public static void launch(Context context, String url, String title,boolean clearCache){
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context.getString(R.string.common_main_no_protocol_documentation));
            return;
        }
        if (url.toLowerCase().contains(".pdf")) {
            PdfViewerActivity.launch(context, title, url);
        } else {
            WebViewActivity.launch(context, url, title,clearCache);
        }
    }

    /**
     * There is no PDF check here; every non-empty URL opens in WebViewActivity.
     */
    public static void launch(Context context, String url, boolean hideTitleBar,  boolean clearCache){
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context.getString(R.string.common_main_no_protocol_documentation));
            return;
        }
        WebViewActivity.launch(context, url,  hideTitleBar,clearCache);
    }


    public static String getParamUrl(String rawUrl) {
        String param;
        // Picks the separator: "page?id=3" gets "&accessToken=…" appended, while "page" gets
        // "?accessToken=…".
        if (!TextUtils.isEmpty(rawUrl) && rawUrl.contains("?")) {
            param = "&";
        } else {
            param = "?";
        }
        String h5url = rawUrl + param + "accessToken=" + UserRepository.getAccessToken()
                + "&clientId=esolar-app&appName=elekeeper"
                + "&lang=" + EnvironmentUtils.getNetLan();
        // Logs rawUrl, not the built h5url.
        AppLog.d("WebViewManager","===h5url==" + rawUrl);
        return h5url;
    }



    public static void gotoAiWeb(Context context, String plantUid, String deviceSn) {
        // Both lookups deliver their results through callbacks, so the choice runs only after
        // about-us info and then login info arrive. When the new AI keeper flag is set, the native
        // route gets the login name, or an empty string if there is none.
        AboutUsUtil.getAboutUsInfo(aboutUsInfoBean -> AboutUsUtil.getLoginInfo(loginInfoBean -> {
            if(aboutUsInfoBean.isShowUserNewAIKeeper()){
                UserInfo info = UserRepository.getInstance().getUserInfo();

                    RouteUtil.forwardAiKeeper(context, plantUid, deviceSn, info != null && !TextUtils.isEmpty(info.getLoginName())? info.getLoginName(): "", EnvironmentUtils.isOverSeasNode());
                return;
            }
            WebViewActivity.launchFromAI(context, getAiUrl(aboutUsInfoBean.getAiChatH5Url()),
                    aboutUsInfoBean.getAiChatTitle(), false, loginInfoBean != null ? loginInfoBean.getUserInfo() : null);
        }));
    }

    /**
     * Always starts the query with "?", so url should not already carry a query of its own.
     */
    public static String getAiUrl(String url){
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append("?")
                .append("lang="+ EnvironmentUtils.getNetLan())
                .append("&appProjectName=elekeeper")
                .append("&clientDate="+getNowDateShort())
                .append("&clientId=esolar-app")
                .append("&appVersion="+ AppUtils.getAppVersionName())
                .append("&platform=Android")
                .append("&esolarDomain="+ ApiConstants.getInstance().getBaseUrl())
                .append("&esolarToken="+ UserRepository.getAccessToken());
        AppLog.d("WebViewManager", "getAiUrl==" + url);
        return sb.toString();
    }

    /**
     * Returns today's date as yyyy-MM-dd in the device's default time zone. A new formatter is
     * built on each call.
     */
    public static String getNowDateShort() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
