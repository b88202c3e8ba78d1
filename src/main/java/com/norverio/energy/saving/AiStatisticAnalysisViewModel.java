package com.norverio.energy.saving;

import com.norverio.common.base.BaseViewModel;

/**
 * Holds the plant and device whose AI strategy charts the statistics tab shows.
 */
public class AiStatisticAnalysisViewModel extends BaseViewModel {
    public String plantUid;
    public String deviceSn;
}
