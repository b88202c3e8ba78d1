package com.norverio.common.route.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norverio.common.data.common.Callback;

import java.util.List;

/**
 * Code scanning, provided by the plant part at /plant/ScanCodeService.
 */
public interface IScanCodeService extends IProvider {

    /**
     * Opens the scanner; the callback gets the scanned texts, null or empty when nothing was read.
     */
    void scanCode(Context context, Callback<List<String>> callback);
}
