/*
 * Common parent that ties the price row providers below to CustomPriceInfoItem data.
 */
package com.norverio.energy.setprice.custom.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class BaseCustomPriceProvider extends BaseItemProvider<CustomPriceInfoItem> {
}
