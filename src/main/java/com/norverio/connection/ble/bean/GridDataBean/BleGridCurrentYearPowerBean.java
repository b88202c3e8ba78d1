/*
 * Builds a list of monthly energy values for the current year from a hex frame, with labels and
 * the newest month first.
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

public class BleGridCurrentYearPowerBean {
    private List<BleGridPowerBean> eYearData;
    private String[] monthEN={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sept","Oct","Nov","Dec"};

    /**
     * Reads one eight-character value per month from offset 6, with month i at 6 + 8i, through the
     * current month, and parses each with unit16TO10_long. In March it reads 6–14, 14–22 and
     * 22–30, then reverses the list so March comes first. Any exception stops the loop and keeps
     * the months read so far.
     */
    private void DataChange(String data) {
        try {
            eYearData.clear();
            String[] split = Utils.getDayTime(System.currentTimeMillis()).split("-");
            int month = Integer.parseInt(split[1]);
            for (int i = 0; i < month; i++) {
                String EPV2Current = LocalUtils.set2PointData(LocalUtils.unit16TO10_long(data.substring(6 + (i * 8), 14 + (i * 8))));
                BleGridPowerBean gridPowerBean = new BleGridPowerBean();
                if (LangUtil.isChineseEnv()){
                    gridPowerBean.setTime(String.valueOf((i + 1)) + LocalAppContext.getAppContext().getString(R.string.local_chart_tv_month));
                }else {
                    gridPowerBean.setTime(monthEN[i]);
                }
                gridPowerBean.setPower(EPV2Current);
                eYearData.add(gridPowerBean);
            }
            Collections.reverse(eYearData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public BleGridCurrentYearPowerBean(String data) {
        this.eYearData = new ArrayList<>();
        DataChange(data);
    }
    public void setData(String data){
        DataChange(data);
    }

    public List<BleGridPowerBean> getEYealData() {
        return eYearData;
    }

    /**
     * Clears the current list before replacing it, so any holder of the old list sees it emptied.
     */
    public void setEYealData(List<BleGridPowerBean> eYealData) {
        this.eYearData.clear();
        this.eYearData = eYealData;
    }
}
