/*
 * Couples a display name with an item type, both fixed at construction.
 */
package com.norverio.common.net.response;

public class CommunicationDeviceBean {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_OFF_LINE = 1;

    private int itemType;
    private String name;

    /**
     * itemType is not checked, so values other than TYPE_NORMAL (0) and TYPE_OFF_LINE (1) are
     * stored as given.
     */
    public CommunicationDeviceBean(int itemType, String name) {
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
