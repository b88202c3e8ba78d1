/*
 * Couples a name with an item type that the constants number from 1 through 5.
 */
package com.norverio.common.net.response;

public class CommunicationListItemBean {
    public static final int TYPE_OFF_LINE = 1;
    public static final int TYPE_UNRELATED = 2;
    public static final int TYPE_ALREADY_EXIST = 3;
    public static final int TYPE_UN_DIAGNOSED = 4;
    public static final int TYPE_DIAGNOSTIC_ERROR = 5;

    private int itemType;
    private String name;

    /**
     * Leaves itemType at its default 0, which matches none of the TYPE constants.
     */
    public CommunicationListItemBean(String name) {
        this.name = name;
    }

    /**
     * No check is made that itemType is one of the constants.
     */
    public CommunicationListItemBean(int itemType, String name) {
        this.itemType = itemType;
        this.name = name;
    }

    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }
}
