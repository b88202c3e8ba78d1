package com.norverio.energy.saving;

import com.norverio.common.base.BaseViewModel;

/**
 * Holds the plant and device whose historical usage chart is shown.
 */
public class UsageHistoryViewModel extends BaseViewModel {
    public String plantUid;
    public String deviceSn;
}
