package com.norverio.connection.net.us;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.norverio.connection.net.response.GetH2USParallelSettingsResponse;

/**
 * What NetFunDetailActivity was opened for, shared with the setting fragment it hosts. The same
 * fragments also run inside the local (Bluetooth) screens, where nothing sets deviceSn: then
 * isFromNet() is false and they talk to the device instead of the cloud.
 */
public class NetFunDetailViewModel extends ViewModel {

    /**
     * Device and plant of the last cloud link lookup, for the screens opened after it.
     */
    public static String parallelSn;
    public static String plantUid;
    /**
     * Parallel settings read by the US parallel screen, handed on to its ID screen.
     */
    public static GetH2USParallelSettingsResponse getH2USParallelSettingsResponse;

    public String deviceSn;
    public String menuId;
    public String menuName;
    public String translateKey;
    public String tag;
    public boolean isParallelBatchSetting;
    public String deviceTypeCode;

    public boolean isFromNet() {
        return !TextUtils.isEmpty(deviceSn);
    }
}
