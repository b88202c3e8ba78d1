package com.norverio.login.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * A row type of PersonalInfoAdapter; each provider runs its item's action on click.
 */
abstract class BasePersonalInfoProvider extends BaseItemProvider<PersonalInfoItem> {
}
