/*
 * Holds up to six TimeOfUseModel.ExportLimitTimeBean slots that carry only a maximum power. New
 * slots receive the isFromNet and powerMax held here and start as only-once.
 */
package com.norverio.connection.m2.data.union;

import com.norverio.connection.ble.fragment.store.export_limit.time_of_use.TimeOfUseModel;

import java.util.ArrayList;
import java.util.List;

public class TimeShavingExportLimitValue {

    /**
     * Only isCountLimit checks this cap; addTime appends regardless of it.
     */
    private static final int TIME_COUNT_MAX = 6;
    public String powerMax;
    public boolean isFromNet;
    public final List<TimeOfUseModel.ExportLimitTimeBean> exportLimitTimeBeanList = new ArrayList<>();

    public void removeTime(int index) {
        exportLimitTimeBeanList.remove(index);
    }

    public void addTime() {
        TimeOfUseModel.ExportLimitTimeBean exportLimitTimeBean = createExportLimitTimeBean();
        exportLimitTimeBean.setRepeatType("only_once");
        exportLimitTimeBeanList.add(exportLimitTimeBean);
    }

    public boolean isCountLimit() {
        return exportLimitTimeBeanList.size() >= TIME_COUNT_MAX;
    }

    public TimeOfUseModel.ExportLimitTimeBean createExportLimitTimeBean() {
        return new TimeOfUseModel.ExportLimitTimeBean(isFromNet, powerMax);
    }
}
