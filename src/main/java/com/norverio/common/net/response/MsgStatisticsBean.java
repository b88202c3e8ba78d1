/*
 * Holds the total and read counts for one message type; the unread count follows as totalNum minus
 * readNum, e.g. 10 - 4 = 6.
 */
package com.norverio.common.net.response;

public class MsgStatisticsBean {
    private int messageType;
    private int totalNum;
    private int readNum;

    public int getMessageType() {
        return messageType;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getReadNum() {
        return readNum;
    }
}
