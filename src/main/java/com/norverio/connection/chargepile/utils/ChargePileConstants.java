/*
 * Builds a fresh list of the four charger work modes on each call, with labels from string
 * resources and values "0" to "3" as text.
 */
package com.norverio.connection.chargepile.utils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.common.bean.DataCommonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Values of the charger settings; work mode values as ChargePileWorkModeModel.WORK_MODE_*.
 */
public class ChargePileConstants {

    public static List<DataCommonBean> getWorkMode() {
        List<DataCommonBean> list = new ArrayList<>();
        // Labels are looked up through the application context on every call.
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_disabled), "0"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_normal_mode), "1"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_time_based), "2"));
        list.add(new DataCommonBean(LocalAppContext.getAppContext().getString(R.string.local_pv), "3"));
        return list;
    }
}
