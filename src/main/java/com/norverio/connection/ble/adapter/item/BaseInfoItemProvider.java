package com.norverio.connection.ble.adapter.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * A row kind of InfoAdapter: its view type (the InfoItem type it draws), layout and binding.
 */
public abstract class BaseInfoItemProvider extends BaseItemProvider<InfoItem> {
}
