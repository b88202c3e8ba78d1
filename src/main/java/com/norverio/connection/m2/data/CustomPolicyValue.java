/*
 * Keeps up to 24 date-range policies, each a start and end "MM-dd" string plus a Policy, edited by
 * list position. checkData first checks each entry for missing fields and reversed ranges, then
 * tests every pair for overlap. It shows a toast and returns false at the first problem, or
 * returns true when all pass, including for an empty list.
 */
package com.norverio.connection.m2.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.R;
import com.norverio.connection.ems.data.Policy;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomPolicyValue {

    public final List<CustomPolicy> customPolicyList = new ArrayList<>();

    public boolean canAddTime() {
        return customPolicyList.size() < 24;
    }

    public void addPolicy() {
        // When the list already holds 24 entries the call does nothing.
        if (canAddTime()) {
            customPolicyList.add(new CustomPolicy());
        }
    }

    public void removePolicy(int position) {
        // An out-of-range position makes List.remove throw IndexOutOfBoundsException.
        customPolicyList.remove(position);
    }

    public void editDate(boolean editStartTime, int position, int month, int day) {
        // Dates are kept as strings and checkData orders them with compareTo, which is right only
        // when month and day have fixed widths; for example "03-15" sorts before "11-02".
        String date = Utils.getNumString(month) + "-" + Utils.getNumString(day);
        if (editStartTime) {
            customPolicyList.get(position).startDate = date;
        } else {
            customPolicyList.get(position).endDate = date;
        }
    }

    public boolean checkData() {
        for (CustomPolicy customPolicy : customPolicyList) {
            // Checks run in this order for each entry and stop at the first failure, so a later
            // entry's problem is reported only once earlier entries pass.
            if (TextUtils.isEmpty(customPolicy.startDate)) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + ActivityUtils.getTopActivity().getString(R.string.local_start_date));
                return false;
            } else if (TextUtils.isEmpty(customPolicy.endDate)) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + ActivityUtils.getTopActivity().getString(R.string.local_end_date));
                return false;
            } else if (customPolicy.policy == null) {
                ToastUtils.showShort(R.string.local_please_select_policy);
                return false;
            } else if (customPolicy.startDate.compareTo(customPolicy.endDate) > 0) {
                ToastUtils.showShort(R.string.local_start_time_cant_bigger_end_time);
                return false;
            }
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.US);
        // Each ordered pair is visited, so 24 entries give 24 × 23 = 552 overlap tests. The i != j
        // check keeps an entry from matching itself.
        for (int i = 0; i < customPolicyList.size(); i++) {
            for (int j = 0; j < customPolicyList.size(); j++) {
                if (i != j) {
                    CustomPolicy customPolicyA = customPolicyList.get(i);
                    CustomPolicy customPolicyB = customPolicyList.get(j);
                    // A time span of 0 leaves the parsed date unshifted. The pattern has no year,
                    // so SimpleDateFormat places every date in 1970.
                    Date startDateA = TimeUtils.getDate(customPolicyA.startDate, dateFormat, 0, 24 * 60 * 60 * 1000);
                    Date endDateA = TimeUtils.getDate(customPolicyA.endDate, dateFormat, 0, 24 * 60 * 60 * 1000);
                    Date startDateB = TimeUtils.getDate(customPolicyB.startDate, dateFormat, 0, 24 * 60 * 60 * 1000);
                    Date endDateB = TimeUtils.getDate(customPolicyB.endDate, dateFormat, 0, 24 * 60 * 60 * 1000);
                    if (isOverlapping(startDateA, endDateA, startDateB, endDateB)) {
                        ToastUtils.showShort(R.string.local_same_time);
                        return false;
                    }
                }
            }
        }
        return true;

    }


    /**
     * Both ends are inclusive: "01-01"–"03-31" and "03-31"–"06-30" overlap on the shared day,
     * while an end of "03-31" and a start of "04-01" do not.
     */
    public boolean isOverlapping(Date start1, Date end1, Date start2, Date end2) {
        return !start1.after(end2) && !start2.after(end1);
    }

    /**
     * New entries start with empty dates and no policy, so checkData rejects them until all three
     * are set.
     */
    public static final class CustomPolicy {
        public String startDate = "";
        public String endDate = "";
        public Policy policy;
    }
}
