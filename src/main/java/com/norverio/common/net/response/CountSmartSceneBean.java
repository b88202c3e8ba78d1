/*
 * Holds a count and an isShow int flag, both reading 0 until set, with plain getters and setters.
 */
package com.norverio.common.net.response;

public class CountSmartSceneBean {

    private int count;
    private int isShow;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
