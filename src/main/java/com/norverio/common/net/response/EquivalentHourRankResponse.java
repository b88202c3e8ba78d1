/*
 * Holds one page of ranking entries and whether another page follows. hasNextPage defaults to
 * false.
 */
package com.norverio.common.net.response;

import java.util.List;

public class EquivalentHourRankResponse {
    private List<EquivalentHourRankBean> list;
    private boolean hasNextPage;

    public List<EquivalentHourRankBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
