package com.norverio.connection.ble.activity;

import androidx.lifecycle.ViewModel;

import com.norverio.connection.common.base.SingleLiveEvent;

/**
 * Shared by the self-test report screen and its list page: the report item chosen in the list.
 */
public class BleSelfTestReportViewModel extends ViewModel {
    public final SingleLiveEvent<Integer> reportValue = new SingleLiveEvent<>();
}
