/*
 * Keeps inverter, AC and diesel error codes in three fixed lists and merges them into one on
 * request.
 */
package com.norverio.connection.diagnosis_new.data;

import java.util.ArrayList;
import java.util.List;

public class OtherErrorCacheData {
    public final List<String> inverterErrorCodeList = new ArrayList<>();
    public final List<String> acErrorCodeList = new ArrayList<>();
    public final List<String> dieselErrorCodeList = new ArrayList<>();

    /**
     * Builds a new list on each call in inverter, AC, diesel order and keeps duplicates, so
     * changing the result leaves the source lists alone.
     */
    public List<String> getErrorList() {
        List<String> list = new ArrayList<>();
        list.addAll(inverterErrorCodeList);
        list.addAll(acErrorCodeList);
        list.addAll(dieselErrorCodeList);
        return list;
    }
}
