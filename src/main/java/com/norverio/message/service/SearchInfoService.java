/*
 * Opens search screens over the foremost activity and reports the chosen value through a callback.
 * The input and scan searches both launch SearchInfoActivity with a history key and share search,
 * which passes on search_info only when the result code is 200. The organisation search resolves
 * the routed activity class first and passes on office_id only on RESULT_OK. Results with another
 * code or with no data never reach the callback.
 */
package com.norverio.message.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.data.common.Callback;
import com.norverio.common.route.service.ISearchInfoService;
import com.norverio.scan.base.act.ActResultRequest;

/**
 * The list search screens at /message/SearchInfoService, started over the top activity: the
 * search input (SearchInfoActivity answers 200 with "search_info") and the organisation tree
 * (answers RESULT_OK with the chosen "office_id").
 */
public class SearchInfoService implements ISearchInfoService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void searchByInput(String content, String historyKey, Callback<String> callback) {
        Activity activity = ActivityUtils.getTopActivity();
        search(activity, new Intent(activity, SearchInfoActivity.class)
                .putExtra("last_search", content)
                .putExtra("history_key", historyKey), callback);
    }

    @Override
    public void searchByScan(String historyKey, Callback<String> callback) {
        Activity activity = ActivityUtils.getTopActivity();
        // Scan mode sends no last_search, so the screen opens without earlier text but with the
        // scan flag set.
        search(activity, new Intent(activity, SearchInfoActivity.class)
                .putExtra("history_key", historyKey)
                .putExtra("scan", true), callback);
    }

    @Override
    public void searchByOrganizationalStructure(String officeId, Callback<String> callback) {
        Activity activity = ActivityUtils.getTopActivity();
        // completion fills in the route's destination class. It is needed because the screen is
        // started by an explicit Intent for a result, not through navigation().
        Postcard postcard = ARouter.getInstance().build("/plant/OrganizationalStructureActivity");
        LogisticsCenter.completion(postcard);
        // The current office_id goes in, and the chosen one comes back under the same key.
        new ActResultRequest(activity).startForResult(new Intent(activity, postcard.getDestination())
                .putExtra("office_id", officeId), (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                callback.act(data.getStringExtra("office_id"));
            }
        });
    }

    private void search(Activity activity, Intent intent, Callback<String> callback) {
        new ActResultRequest(activity).startForResult(intent, (resultCode, data) -> {
            // 200 is the search screen's own result code, not RESULT_OK (-1), so RESULT_CANCELED
            // (0) and any other code are ignored.
            if (resultCode == 200 && data != null) {
                callback.act(data.getStringExtra("search_info"));
            }
        });
    }
}
