/*
 * Read-only check history entry with an id, a creation date string and an int score.
 */
package com.norverio.common.net.response;

public class GetPlantCheckListBean {
    private String id;
    private String createDate;
    private int score;

    public String getId() {
        return id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getScore() {
        return score;
    }
}
