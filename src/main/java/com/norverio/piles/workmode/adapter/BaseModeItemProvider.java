package com.norverio.piles.workmode.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Base of the rows of the charger's remote settings list.
 */
public abstract class BaseModeItemProvider extends BaseItemProvider<ModeItem> {
}
