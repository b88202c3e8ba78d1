package com.norverio.common.net.response.pricesetting;

/**
 * Review state of a plant's price setting. status -1 means there is nothing to show.
 */
public class PlantPriceReviewBean {
    private int status;
    private String title;
    private String statusTip;
    private String url;

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getStatusTip() {
        return statusTip;
    }

    public String getUrl() {
        return url;
    }
}
