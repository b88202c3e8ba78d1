/*
 * Holds one message of the user's message list: its type and style codes, title, content and
 * description texts, read status and times, and the plant, device, report, image and solution
 * references it points to. It also carries a nested MsgIotCardListBean. All members are private
 * fields with getters only, so callers cannot change a message.
 */
package com.norverio.common.net.response;

public class MessageInfoBean {
    private String id;
    private int messageType;
    private int styleType;
    private String messageTitle;
    private String messageContent;
    private String messageDepiction;
    /**
     * outside, hideNavbar and readStatus are int flags whose meaning is set by the reading code;
     * an absent value reads as 0.
     */
    private int outside;
    private int hideNavbar;
    private int readStatus;
    private String sendTime;
    private String createDate;
    private String occurTimeStr;
    /**
     * count is kept as a String, not a number, so callers must parse it before any arithmetic.
     */
    private String count;
    private String plantUid;
    private String plantName;
    private String deviceSn;
    private String devicePromotionId;
    private String reportId;
    private String imgUrl;
    private String solution;
    /**
     * No constructor creates this object, so it stays null unless it is filled from outside.
     */
    private MsgIotCardListBean msgIotCardListVO;

    public String getId() {
        return id;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageDepiction() {
        return messageDepiction;
    }

    public int getOutside() {
        return outside;
    }

    public int getHideNavbar() {
        return hideNavbar;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOccurTimeStr() {
        return occurTimeStr;
    }

    public String getCount() {
        return count;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public String getPlantName() {
        return plantName;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDevicePromotionId() {
        return devicePromotionId;
    }

    public String getReportId() {
        return reportId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSolution() {
        return solution;
    }

    public MsgIotCardListBean getMsgIotCardListVO() {
        return msgIotCardListVO;
    }
}
