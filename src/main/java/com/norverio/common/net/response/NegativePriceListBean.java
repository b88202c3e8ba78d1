package com.norverio.common.net.response;

import java.util.List;

/**
 * One negative price push record of a device with its price times. sendStatus 1 is sent.
 */
public class NegativePriceListBean {
    private String deviceSn;
    private String sendDate;
    private int sendStatus;
    private String sendStatusName;
    private List<NegativePriceBean> negativePriceBeanList;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getSendDate() {
        return sendDate;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getSendStatusName() {
        return sendStatusName;
    }

    public List<NegativePriceBean> getNegativePriceBeanList() {
        return negativePriceBeanList;
    }
}
