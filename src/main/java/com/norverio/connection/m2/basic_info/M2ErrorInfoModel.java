package com.norverio.connection.m2.basic_info;

import com.norverio.connection.ble.bean.GridDataBean.BleErrorDataList;

import java.util.ArrayList;
import java.util.List;

/**
 * The M2's event records read so far, newest first.
 */
public class M2ErrorInfoModel {
    public final List<BleErrorDataList> errorDataLists = new ArrayList<>();
    /**
     * Pages read so far; the next read asks for this page.
     */
    public int page;
}
