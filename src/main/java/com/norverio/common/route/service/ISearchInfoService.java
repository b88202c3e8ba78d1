package com.norverio.common.route.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.common.data.common.Callback;

/**
 * List search screens, provided by the message part at /message/SearchInfoService.
 */
public interface ISearchInfoService extends IProvider {

    /**
     * Opens the search input with the current text; historyKey names the saved search history.
     */
    void searchByInput(String content, String historyKey, Callback<String> callback);

    /**
     * Opens the organisation tree; the callback gets the chosen office ids.
     */
    void searchByOrganizationalStructure(String officeId, Callback<String> callback);

    /**
     * Scans a code and searches by it.
     */
    void searchByScan(String historyKey, Callback<String> callback);
}
