/*
 * Builds a list of daily energy values for the current month from a hex frame, with labels and the
 * newest day first.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.R;
import com.norverio.connection.common.base.LocalAppContext;
import com.norverio.connection.utils.LangUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BleGridCurrentMonthPowerBean {
    private List<BleGridPowerBean> EToday;
    private String[] dayEN={"1st","2nd","3rd","4th","5th","6th","7th","8th","9th","10th",
            "11th","12th","13th","14th","15th","16th","17th","18th","19th","20th",
            "21st","22nd","23rd","24th","25th","26th","27th","28th","29th","30th","31st"};

    /**
     * Reads one four-character value per day from offset 6, with day i at 6 + 4i, up to today's
     * day of month taken from the third dash-separated part of Utils.getDayTime. On the 3rd it
     * reads characters 6–10, 10–14 and 14–18, then reverses the list so day 3 comes first. Labels
     * use a localized day suffix in a Chinese environment and the English ordinals otherwise.
     */
    private void DataChange(String data) {
        try {
            EToday.clear();
            String[] split = Utils.getDayTime(System.currentTimeMillis()).split("-");
            int maxDay = Integer.parseInt(split[2]);
            for (int i = 0; i < maxDay; i++) {
                String EPV2 = LocalUtils.set2PointData(LocalUtils.unit16TO10_int(data.substring(6 + (i * 4), 10 + (i * 4))));
                BleGridPowerBean month = new BleGridPowerBean();
                if (LangUtil.isChineseEnv()){
                    month.setTime(String.valueOf((i + 1)) + LocalAppContext.getAppContext().getString(R.string.local_ble_day));
                }else {
                    month.setTime(dayEN[i]);
                }
                month.setPower(EPV2);
                EToday.add(month);
            }
            Collections.reverse(EToday);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * EToday must exist before DataChange runs, because DataChange clears it first.
     */
    public BleGridCurrentMonthPowerBean(String data) {
        EToday = new ArrayList<>();
        DataChange(data);
    }
    public void setData(String data){
        DataChange(data);
    }

    public List<BleGridPowerBean> getEToday() {
        return EToday;
    }

    /**
     * Clears the current list before replacing it, so any holder of the old list sees it emptied.
     */
    public void setEToday(List<BleGridPowerBean> eToday) {
        EToday.clear();
        EToday = eToday;
    }
}
