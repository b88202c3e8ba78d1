/*
 * Wraps the report endpoints of the remote API service, reached through the JsonHttpClient
 * singleton, as RxJava Observables. Each method turns its arguments into request parameters and
 * returns the Observable, so the caller chooses the threads and subscribes.
 */
package com.norverio.connection.diagnosis.net;

import com.norverio.connection.diagnosis.data.DiagnosisResult;
import com.norverio.connection.diagnosis.response.GetSecReportResponse;
import com.norverio.connection.diagnosis.response.ReportStatistics;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.upgrade.SaltEnCodeHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Cloud calls of the SEC diagnosis reports.
 */
public class DiagnosisNetUtils {

    /**
     * Sends the four report fields in one map. The map goes through filterNullValue before the
     * call; result is an int, so its entry is never null.
     */
    public static Observable<BaseResponse> insertSecReport(DiagnosisResult result) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceSn", result.getDeviceSn());
        map.put("alias", result.getAlias());
        map.put("result", result.getResult());
        map.put("content", result.getContent());
        return JsonHttpClient.getInstance().getRemoteApiService().insertSecReport(SaltEnCodeHelper.filterNullValue(map));
    }

    /**
     * @param pageNo 1-based page
     */
    public static Observable<BaseResponse<GetSecReportResponse>> getSecReport(String searchKey, int pageNo, int pageSize) {
        // Builds the paging parameters; the list screen passes an empty key, page 1 and a size of
        // 50.
        Map<String, Object> map = new HashMap<>();
        map.put("searchKey", searchKey);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        return JsonHttpClient.getInstance().getRemoteApiService().getSecReport(SaltEnCodeHelper.filterNullValue(map));
    }

    public static Observable<BaseResponse<ReportStatistics>> getSecReportCnt(String searchKey) {
        // Unlike the other two calls, the key goes straight to the service without a map, and a
        // null key is sent as an empty string.
        return JsonHttpClient.getInstance().getRemoteApiService().getSecReportCnt(searchKey == null ? "" : searchKey);
    }
}
