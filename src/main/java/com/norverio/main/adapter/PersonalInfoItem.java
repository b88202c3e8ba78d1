/*
 * Row model for a multi-type personal-info list. The private constructor fixes the item type, and
 * each static factory sets only the fields its type uses, leaving the rest at null, 0 or false.
 * The value from getItemType selects the provider that draws the row. Fields stay public and
 * mutable after creation.
 */
package com.norverio.main.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PersonalInfoItem implements MultiItemEntity {

    /**
     * View-type ids. Providers return these from getItemViewType, so each value must stay
     * distinct.
     */
    static final int TYPE_USER_HEAD = 1;
    static final int TYPE_CONTENT_ACTION = 2;
    static final int TYPE_DIVIDER = 3;
    static final int TYPE_COPY = 4;

    public String headUrl;
    public String tip;
    public String content;
    public String extraInfo;
    /**
     * Run on click by the content-action provider; a null value there hides the trailing icon.
     */
    public Runnable action;
    public int defaultHead;
    public boolean canCopy;
    public float dp;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Final and set only in the constructor, so an item's type never changes.
     */
    private final int itemType;

    private PersonalInfoItem(int itemType) {
        this.itemType = itemType;
    }

    public static PersonalInfoItem userHead(String headUrl, int defaultHead, Runnable action) {
        PersonalInfoItem personalInfoItem = new PersonalInfoItem(TYPE_USER_HEAD);
        personalInfoItem.headUrl = headUrl;
        personalInfoItem.action = action;
        personalInfoItem.defaultHead = defaultHead;
        return personalInfoItem;
    }

    public static PersonalInfoItem contentAction(String tip, String content, Runnable action) {
        PersonalInfoItem personalInfoItem = new PersonalInfoItem(TYPE_CONTENT_ACTION);
        personalInfoItem.tip = tip;
        personalInfoItem.content = content;
        personalInfoItem.action = action;
        return personalInfoItem;
    }

    public static PersonalInfoItem contentCopy(String tip, String content, boolean canCopy) {
        PersonalInfoItem personalInfoItem = new PersonalInfoItem(TYPE_COPY);
        personalInfoItem.tip = tip;
        personalInfoItem.content = content;
        personalInfoItem.canCopy = canCopy;
        return personalInfoItem;
    }

    /**
     * Uses the same type as contentAction, so the same provider draws it; the only difference is
     * the extra-info text, which is shown when non-empty.
     */
    public static PersonalInfoItem emailAction(String tip, String content, String extraInfo, Runnable action) {
        PersonalInfoItem personalInfoItem = new PersonalInfoItem(TYPE_CONTENT_ACTION);
        personalInfoItem.tip = tip;
        personalInfoItem.content = content;
        personalInfoItem.action = action;
        personalInfoItem.extraInfo = extraInfo;
        return personalInfoItem;
    }

    /**
     * Divider rows carry only a size in dp.
     */
    public static PersonalInfoItem divider(float dp) {
        PersonalInfoItem item = new PersonalInfoItem(TYPE_DIVIDER);
        item.dp = dp;
        return item;
    }
}
