package com.norverio.piles.workmode.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the charger's remote settings list. Type 1 is the work-mode card.
 */
public class ModeItem implements MultiItemEntity {
    public static final int TYPE_WORK_MODE = 1;

    private final int itemType;
    public WorkModeModel workModeModel;

    private ModeItem(int itemType) {
        this.itemType = itemType;
    }

    public static ModeItem workMode(WorkModeModel workModeModel) {
        ModeItem item = new ModeItem(TYPE_WORK_MODE);
        item.workModeModel = workModeModel;
        return item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
