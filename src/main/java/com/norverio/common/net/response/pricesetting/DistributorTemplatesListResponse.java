package com.norverio.common.net.response.pricesetting;

/**
 * One price template of a distributor. status 1 is open; count is how many plants use it.
 */
public class DistributorTemplatesListResponse {
    private String id;
    private String name;
    private int count;
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public int getStatus() {
        return status;
    }
}
