package com.norverio.storage.param_setting.network;

import com.norverio.storage.add_device.SelectWifiViewModel;

/**
 * The network setting keeps the same state as the Wi-Fi choice of adding a device.
 */
public class NetworkSettingViewModel extends SelectWifiViewModel {
}
