/*
 * Carries the VPP power limits and the buy and sell schedule lists, and checks that no two plans
 * clash in time. checkTime merges both lists, so a buy plan and a sell plan on the same day are
 * held to the same rule as two plans of one kind. At the first clash it shows a toast and returns
 * false.
 */
package com.norverio.connection.ble.fragment.store.vpp_mode.data;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VppPowerSettingBean implements Serializable {
    public static final int SCHEDULE_MAX_COUNT = 7;

    private long vppPowerMax;
    private long vppPowerMin;
    private String vppPowerUnit;

    private List<VPPScheduleBean> scheduleBuyList;
    private List<VPPScheduleBean> scheduleSellList;

    public long getVppPowerMax() {
        return vppPowerMax;
    }

    public void setVppPowerMax(long vppPowerMax) {
        this.vppPowerMax = vppPowerMax;
    }

    public long getVppPowerMin() {
        return vppPowerMin;
    }

    public void setVppPowerMin(long vppPowerMin) {
        this.vppPowerMin = vppPowerMin;
    }

    public String getVppPowerUnit() {
        return vppPowerUnit;
    }

    public void setVppPowerUnit(String vppPowerUnit) {
        this.vppPowerUnit = vppPowerUnit;
    }

    public List<VPPScheduleBean> getScheduleBuyList() {
        return scheduleBuyList;
    }

    public void setScheduleBuyList(List<VPPScheduleBean> scheduleBuyList) {
        this.scheduleBuyList = scheduleBuyList;
    }

    public List<VPPScheduleBean> getScheduleSellList() {
        return scheduleSellList;
    }

    public void setScheduleSellList(List<VPPScheduleBean> scheduleSellList) {
        this.scheduleSellList = scheduleSellList;
    }

    public boolean checkTime() {
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);

        // A null list is skipped, so when both lists are null the loops never run and the check
        // passes.
        List<VPPScheduleBean> lists = new ArrayList<>();
        if (scheduleBuyList != null) {
            lists.addAll(scheduleBuyList);
        }

        if (scheduleSellList != null) {
            lists.addAll(scheduleSellList);
        }
        // Every ordered pair of distinct positions is tested, so each pair of plans is compared in
        // both orders.
        for (int i = 0; i < lists.size(); i++) {
            for (int j = 0; j < lists.size(); j++) {
                if (i != j) {
                    VPPScheduleBean item1 = lists.get(i);
                    VPPScheduleBean item2 = lists.get(j);
                    // Only bits 1 to 7 of the day masks are compared. Two plans are checked
                    // against each other only if they share at least one of these bits, and bit 0
                    // plays no part here.
                    for (int k = 1; k <= 7; k++) {
                        if (Utils.isBitOne(item1.getDate(), k) && Utils.isBitOne(item2.getDate(), k)) {
                            if (!checkTime(item1, item2, hhmm)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }


    private boolean checkTime(VPPScheduleBean item1, VPPScheduleBean item2, DateFormat hhmm) {

        // TimeUtils.getDate parses the HH:mm text and adds one minute. All four times get the same
        // shift, so their order and equality are unchanged.
        Date s1 = TimeUtils.getDate(item1.getStartTime(), hhmm, 1L, TimeConstants.MIN);
        Date e1 = TimeUtils.getDate(item1.getEndTime(), hhmm, 1L, TimeConstants.MIN);

        Date s2 = TimeUtils.getDate(item2.getStartTime(), hhmm, 1L, TimeConstants.MIN);
        Date e2 = TimeUtils.getDate(item2.getEndTime(), hhmm, 1L, TimeConstants.MIN);

        // Periods that overlap or touch at an endpoint are rejected
        if (Utils.isOverlapping(s1, e1, s2, e2) || s1.getTime() == e2.getTime() || s2.getTime() == e1.getTime()) {
            // For example, 08:00-10:00 and 10:00-12:00 are rejected because s2 equals e1, even
            // though the periods only touch.
            ToastUtils.showShort(R.string.local_time_periods_cannot_overlap);
            return false;
        }
        return true;
    }



}
