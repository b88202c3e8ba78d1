package com.norverio.main.my.setting.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a settings list: a title, its current value and what a tap runs.
 */
public class SettingInfoItem implements MultiItemEntity {

    static final int TYPE_CONTENT_ACTION = 1;

    public String tip1;
    public String content1;
    public Runnable runnable;

    private final int itemType;

    private SettingInfoItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public static SettingInfoItem contentAction(String tip, String content, Runnable runnable) {
        SettingInfoItem item = new SettingInfoItem(TYPE_CONTENT_ACTION);
        item.tip1 = tip;
        item.content1 = content;
        item.runnable = runnable;
        return item;
    }
}
