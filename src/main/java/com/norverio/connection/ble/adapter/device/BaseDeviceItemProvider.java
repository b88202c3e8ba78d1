package com.norverio.connection.ble.adapter.device;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * A row kind of DeviceAdapter: its view type (one DeviceItem TYPE_ value), layout and binding.
 */
public abstract class BaseDeviceItemProvider extends BaseItemProvider<DeviceItem> {
}
