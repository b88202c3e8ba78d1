/*
 * Mutable holder for message filter choices: type, status, start and end date parts with query
 * strings, a filter flag and search text.
 */
package com.norverio.message.data;

public class MessageScreenModel {
    public int messageType = 1;
    public Integer changeStatus = null;
    public int startYear;
    public int startMonth;
    public int startDay;
    public String queryStartDate;
    public int endYear;
    public int endMonth;
    public int endDay;
    public String queryEndDate;
    public boolean hasFilter;
    public String searchKey;
}
