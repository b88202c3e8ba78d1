/*
 * Represents one name and content row of a system message detail, optionally marked as a plant
 * name along with that plant's uid.
 */
package com.norverio.common.net.response;

public class SystemMessageDetailItem {
    private String name;
    private String content;
    private boolean isPlantName;//是否是电站名称
    private String plantUid;
    /**
     * The two-argument form leaves isPlantName false and plantUid null, so rows built this way
     * read as not a plant name until set.
     */
    public SystemMessageDetailItem(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public SystemMessageDetailItem(String name, String content, boolean isPlantName, String plantUid) {
        this.name = name;
        this.content = content;
        this.isPlantName = isPlantName;
        this.plantUid = plantUid;
    }

    public boolean isPlantName() {
        return isPlantName;
    }

    /**
     * Despite the different name, this is the setter for the same field that isPlantName()
     * returns.
     */
    public void setIsPlantName(boolean isPlantName) {
        this.isPlantName = isPlantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
