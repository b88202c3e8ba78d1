/*
 * Holds the state of the off-grid parallel settings screen. This is one selectable mode whose
 * values are "0" (close parallel) and "2" (open parallel), plus a list of devices, each with a
 * parallel id, a count, a mode and an online flag. Readers fill the list. The reset methods clear
 * fields before a fresh read, and getParallelDeviceMode derives the screen-wide mode from the
 * devices. isSettingConfigCorrect then checks that the online devices agree with each other.
 */
package com.norverio.connection.sep.off_grid_parallel_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;

import java.util.ArrayList;
import java.util.List;

public class EManagerOffGridParallelSettingModel {
    public String deviceTypeCode;
    public String power;
    /**
     * The label and option texts are fetched from the top activity when the model is built, so an
     * activity must be showing then. The option values "0" and "2" are the same codes stored in
     * each device's parallelMode.
     */
    public SingleSelectValue parallelMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_parallel_mode))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_close_parallel)));
                list.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_open_parallel)));
                return list;
            }).build();

    public final List<ParallelDevice> parallelDeviceList = new ArrayList<>();

    public List<String> getParallelDeviceSnList() {
        List<String> list = new ArrayList<>();
        for (ParallelDevice parallelDevice : parallelDeviceList) {
            list.add(parallelDevice.sn);
        }
        return list;
    }

    /**
     * Clears every parallel field to an empty string and marks each device offline. A device
     * missing from the next reply therefore stays offline with no stale values.
     */
    public void resetParallelMode() {
        for (ParallelDevice parallelDevice : parallelDeviceList) {
            parallelDevice.parallelId = "";
            parallelDevice.parallelMode = "";
            parallelDevice.parallelNum = "";
            parallelDevice.online = false;
        }
    }

    public void resetOnlineStatus() {
        for (ParallelDevice parallelDevice : parallelDeviceList) {
            parallelDevice.online = false;
        }
    }

    /**
     * One device in mode "2", online or not, makes the whole set read as open. Otherwise the
     * result is "0", which includes an empty list.
     */
    public String getParallelDeviceMode() {
        for (ParallelDevice parallelDevice : parallelDeviceList) {
            if (parallelDevice.isOffGridParallel()) {
                return "2";
            }
        }
        return "0";
    }

    public boolean isOpenParallelMode(String parallelMode) {
        return "2".equals(parallelMode);
    }

    public List<ParallelDevice> getOnlineDeviceList() {
        List<ParallelDevice> onlineList = new ArrayList<>();
        for (ParallelDevice parallelDevice : parallelDeviceList) {
            if (parallelDevice.online) {
                onlineList.add(parallelDevice);
            }
        }
        return onlineList;
    }

    /**
     * Compares every ordered pair of online devices, each device with itself included. All of them
     * must share the same mode and count. In mode "2" the count must also equal the number of
     * online devices, and ids must differ. Example: three online devices in mode "2" with count
     * "3" and ids "0","1","2" pass; ids "0","0","1" or a count of "2" fail. An empty online list
     * returns true.
     */
    public boolean isSettingConfigCorrect() {
        List<ParallelDevice> onlineList = getOnlineDeviceList();
        for (ParallelDevice parallelDevice : onlineList) {
            for (ParallelDevice other : onlineList) {
                if (!parallelDevice.parallelMode.equals(other.parallelMode)) {
                    return false;
                }
                if (!parallelDevice.parallelNum.equals(other.parallelNum)) {
                    return false;
                }
                if (parallelDevice.isOffGridParallel() && other.isOffGridParallel()) {
                    if (onlineList.size() != Integer.parseInt(parallelDevice.parallelNum)) {
                        return false;
                    }
                    // parallel ids must differ between distinct devices
                    if (parallelDevice != other && parallelDevice.parallelId.equals(other.parallelId)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static class ParallelDevice {
        public String deviceTypeCode;
        public String sn;
        public String power;

        public boolean online;
        public String parallelId;
        public String parallelMode;
        public String parallelNum;

        /**
         * Set by the view model after a save or write. It is true when this device's result was
         * missing or unsuccessful.
         */
        public boolean showErrorTip;

        public int errorTipRes = R.string.local_parallel_error_tip;

        public boolean isOffGridParallel() {
            return "2".equals(parallelMode);
        }
    }
}
