/*
 * One message category: index type, name, description, icon, time, title and an unread count.
 */
package com.norverio.common.net.response;

public class CategoryInfoBean {
    private int indexType;
    private String name;
    private String description;
    private String icon;
    private String time;
    private String title;
    private int unReadNum;

    public int getIndexType() {
        return indexType;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    /**
     * The only setter, so the unread count can be changed locally while the other fields stay as
     * received.
     */
    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
