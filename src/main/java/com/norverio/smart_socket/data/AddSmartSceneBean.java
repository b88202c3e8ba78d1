package com.norverio.smart_socket.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a scene being made: one of its conditions or the add row.
 */
public class AddSmartSceneBean implements MultiItemEntity {
    public static final int TYPE_CONDITION = 1;
    public static final int TYPE_ADD = 2;

    private final int itemType;

    public AddSmartSceneBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
