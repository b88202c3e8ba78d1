/*
 * Wraps a list of lists of cell entries, the shape that getSingleVoltageDataList returns.
 */
package com.norverio.common.net.response;

import java.util.List;

public class BatteryCellVoltageBean {
    private List<List<BatteryCellListBean>> list;

    public List<List<BatteryCellListBean>> getList() {
        return list;
    }
}
