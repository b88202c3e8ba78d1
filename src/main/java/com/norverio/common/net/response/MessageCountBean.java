/*
 * Holds unread, read and total message counts; nothing here checks that unread plus read equals
 * total.
 */
package com.norverio.common.net.response;

public class MessageCountBean {
    private int unreadCount;
    private int readCount;
    private int totalCount;

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
