package com.norverio.main.my.setting.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Base of the providers that draw SettingInfoItem rows.
 */
abstract class BaseSettingInfoProvider extends BaseItemProvider<SettingInfoItem> {
}
