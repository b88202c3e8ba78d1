package com.norverio.smart_socket.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the scene list: a scene or the add row.
 */
public class SmartSceneListBean implements MultiItemEntity {
    public static final int TYPE_SCENE = 1;
    public static final int TYPE_ADD = 2;

    private final int itemType;

    public SmartSceneListBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
