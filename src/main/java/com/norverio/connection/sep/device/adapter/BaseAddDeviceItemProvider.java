package com.norverio.connection.sep.device.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Base provider for the add-device list items.
 */
abstract class BaseAddDeviceItemProvider extends BaseItemProvider<EmanagerAddDeviceItem> {

}
