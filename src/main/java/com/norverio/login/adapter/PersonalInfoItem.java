/*
 * Holds one row of the personal info list. The row type is fixed by the private constructor and
 * chosen through static factories. Each factory fills only the fields its provider reads and
 * leaves the rest null, false or zero. The remaining fields stay public and mutable.
 */
package com.norverio.login.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PersonalInfoItem implements MultiItemEntity {
    /**
     * These codes are matched against the providers' getItemViewType values by
     * PersonalInfoAdapter.
     */
    static final int TYPE_USER_HEAD = 1;
    static final int TYPE_CONTENT_ACTION = 2;
    static final int TYPE_DIVIDER = 3;
    static final int TYPE_COPY = 4;

    private final int itemType;

    public String tip;
    public String content;
    public String headUrl;
    public Runnable action;

    public boolean canCopy;

    /**
     * Read only for divider rows, set by divider.
     */
    public float dp;

    public int defaultHead;
    public String extraInfo;

    private PersonalInfoItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The action is stored here too; what it does on tap depends on the head row's provider.
     */
    public static PersonalInfoItem userHead(String url, int defaultHead, Runnable action) {
        PersonalInfoItem entity = new PersonalInfoItem(TYPE_USER_HEAD);
        entity.headUrl = url;
        entity.action = action;
        entity.defaultHead = defaultHead;
        return entity;
    }

    /**
     * With a null action, ContentActionProvider hides the icon and tapping the row does nothing.
     */
    public static PersonalInfoItem contentAction(String tip, String content, Runnable action) {
        PersonalInfoItem entity = new PersonalInfoItem(TYPE_CONTENT_ACTION);
        entity.tip = tip;
        entity.content = content;
        entity.action = action;
        return entity;
    }

    /**
     * Content doubles as the copied text, so it should hold exactly what the user is meant to
     * paste.
     */
    public static PersonalInfoItem contentCopy(String tip, String content, boolean canCopy) {
        PersonalInfoItem entity = new PersonalInfoItem(TYPE_COPY);
        entity.tip = tip;
        entity.content = content;
        entity.canCopy = canCopy;
        return entity;
    }

    /**
     * Uses the same row type as contentAction. The only difference is extraInfo, which turns on
     * the extra line in ContentActionProvider.
     */
    public static PersonalInfoItem emailAction(String tip, String content, String extraInfo, Runnable action) {
        PersonalInfoItem entity = new PersonalInfoItem(TYPE_CONTENT_ACTION);
        entity.tip = tip;
        entity.content = content;
        entity.action = action;
        entity.extraInfo = extraInfo;
        return entity;
    }

    public static PersonalInfoItem divider(float dp) {
        PersonalInfoItem entity = new PersonalInfoItem(TYPE_DIVIDER);
        entity.dp = dp;
        return entity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
