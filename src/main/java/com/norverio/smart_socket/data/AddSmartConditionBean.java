package com.norverio.smart_socket.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the condition list: a condition or a tip.
 */
public class AddSmartConditionBean implements MultiItemEntity {
    public static final int TYPE_CONDITION = 1;
    public static final int TYPE_TIPS = 2;

    private final int itemType;

    public AddSmartConditionBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
