package com.norverio.connection.blufi.ui.evcharge.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * A row kind of EvChargeAdapter.
 */
public abstract class BaseEvChargeProvider extends BaseItemProvider<EvChargeItem> {
}
