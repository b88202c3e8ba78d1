/*
 * Describes one selectable social platform, built in code with its type, label, icon and chosen
 * flag. Only the chosen flag can change afterwards, through setChoose, so a list of these can
 * track the user's picks.
 */
package com.norverio.common.net.response;

/**
 * A social platform the extended warranty post was published on (type 1, 2, 4 or 6).
 */
public class PublishPlatformBean {
    private int type;
    private String name;
    /**
     * imageRes is an int, so the icon is referenced by id rather than by url.
     */
    private int imageRes;
    private boolean choose;

    public PublishPlatformBean(int type, String name, int imageRes, boolean choose) {
        this.type = type;
        this.name = name;
        this.imageRes = imageRes;
        this.choose = choose;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
