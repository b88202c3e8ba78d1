/*
 * Carries four values for a pop-up advertisement, each exposed by a plain getter and setter pair
 * with no checks. appEnable and popFreq are ints that default to 0, and the image and id default
 * to null.
 */
package com.norverio.common.net.response;

public class AdInfoBean {

    private int appEnable;//是否有弹窗广告
    private int popFreq;//弹窗广告的弹窗频率
    private String currentAdImage;//弹窗广告的图片
    private String id;//弹窗广告id

    public int getAppEnable() {
        return appEnable;
    }

    public void setAppEnable(int appEnable) {
        this.appEnable = appEnable;
    }

    public String getCurrentAdImage() {
        return currentAdImage;
    }

    public void setCurrentAdImage(String currentAdImage) {
        this.currentAdImage = currentAdImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPopFreq() {
        return popFreq;
    }

    public void setPopFreq(int popFreq) {
        this.popFreq = popFreq;
    }
}
