/*
 * Turns a data string into six yearly grid power entries, labelled from the current year
 * backwards, and keeps them in a list that callers can read or replace.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析近6年的电网电量数据，年份从当前年份开始依次往前递减
 */
public class BleGridTotalPowerBean {

    private List<BleGridPowerBean> eYearData = new ArrayList<>();

    public BleGridTotalPowerBean(String data){
        DataChange(data);
    }

    private void DataChange(String data){
        try{
            eYearData.clear();
            // Entry i reads the 8 characters from 6 + 8i to 14 + 8i, so i = 0 takes 6..14 and i =
            // 5 takes 46..54; the input needs at least 54 characters.
            for (int i = 0; i < 6; i++) {
                int position6 = 8 * i ;
                String totalPower = LocalUtils.set2PointData(LocalUtils.unit16TO10_long(data.substring(6 + position6, 14 + position6)));
                BleGridPowerBean bleGridPowerBean = new BleGridPowerBean();
                // Entry 0 gets the current year and each later entry one year earlier.
                bleGridPowerBean.setTime(String.valueOf(Integer.parseInt(Utils.getYearTime(System.currentTimeMillis())) - i));
                bleGridPowerBean.setPower(totalPower);
                eYearData.add(bleGridPowerBean);
            }
        }catch (Exception e){
            // A bad or short string stops the loop, and the entries added before the failure stay
            // in the list.
            e.printStackTrace();
        }
    }

    public void setData(String data) {
        DataChange(data);
    }

    public List<BleGridPowerBean> getEYealData() {
        return eYearData;
    }

    public void setEYealData(List<BleGridPowerBean> eYearData) {
        // The old list is emptied before the swap, so a list obtained earlier from the getter
        // becomes empty.
        this.eYearData.clear();
        this.eYearData = eYearData;
    }
}
