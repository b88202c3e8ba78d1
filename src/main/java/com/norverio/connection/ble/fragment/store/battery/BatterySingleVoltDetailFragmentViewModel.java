/*
 * Holds the state behind the single-unit voltage list. It builds the Modbus read commands, parses
 * hex replies into a cached list of cell values, and publishes the rows to show through
 * curVoltListLiveData along with the current max and min. With a multi-battery-group device or the
 * special origin tag, each pack is read on its own at an address taken from the battery model,
 * then parsed and published in one step. Otherwise a cluster is read in two parts of 96 and 64
 * registers, cached whole, and cut into 32-cell groups by showView and setBatteryGroupList. A
 * plain battery is read as 16 registers.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.battery.data.BatteryModel;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class BatterySingleVoltDetailFragmentViewModel extends BaseConnectionViewModel {

    private String fromType;
    private BatteryModel batteryModel;
    private final List<String> voltList = new ArrayList<>();
    private final MutableLiveData<List<String>> _curVoltList = new MutableLiveData<>();
    public LiveData<List<String>> curVoltListLiveData = _curVoltList;

    public int batteryGroupCount = 0;
    private int curBatteryGroupPos = 0;
    public String curMaxValue = "";
    public String curMinValue = "";

    /**
     * Set at construction from the connected device's type code, so device info must be available
     * by then. Together with the origin tag it picks the read mode throughout this class.
     */
    public final boolean withMultiBatteryGroup = DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public boolean isAsiaAfricaSpecialSingleVolt() {
        return "FUN_ASIA_AFRICA_SPECIAL_SINGLE_VOLT".equals(fromType);
    }

    public void setBatteryModel(BatteryModel batteryModel) {
        this.batteryModel = batteryModel;
        // Seeds the tab count from the model; cluster parsing later replaces it with the number of
        // populated groups.
        this.batteryGroupCount = batteryModel.groupPackCount;
    }

    public BatteryModel getBatteryModel() {
        return batteryModel;
    }

    /**
     * Indexed by batteryModel.num - 1, so num must be 1 to 8. For example, a cluster with num 3
     * reads 96 registers at E5C8 and 64 at E628.
     */
    public static String[] detailAddress = new String[]{"E1C8", "E3C8", "E5C8", "E7C8", "E9C8", "EBC8", "EDC8", "EFC8"};
    public static String[] detailAddress2 = new String[]{"E228", "E428", "E628", "E828", "EA28", "EC28", "EE28", "F028"};
    public static String[] temperatureAddress = new String[]{"E268", "E468", "E668", "E868", "EA68", "EC68", "EE68", "F068"};

    // 0x6C00
    public static int GROUP_VOLT_START_ADDRESS = 27648;

    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        if (withMultiBatteryGroup || isAsiaAfricaSpecialSingleVolt()) {
            sendDataBeanList.addAll(getGroupVoltCmdList(curPack));
        } else if (batteryModel.isCluster) {
            sendDataBeanList.add(
                    new SendDataBean(
                            "STORE_GET_BatUnit_Voltage1",
                            ModbusCmdFactory.readCmd(detailAddress[batteryModel.num - 1], 96)
                    )
            );
            sendDataBeanList.add(
                    new SendDataBean(
                            "STORE_GET_BatUnit_Voltage2",
                            ModbusCmdFactory.readCmd(detailAddress2[batteryModel.num - 1], 64)
                    )
            );
        } else {
            sendDataBeanList.add(
                    new SendDataBean(
                            "STORE_GET_BatUnit_Voltage1",
                            ModbusCmdFactory.readCmd(detailAddress[batteryModel.num - 1], 16)
                    )
            );
        }
        return sendDataBeanList;
    }

    /**
     * 电池簇 电压
     */
    public void parseVoltClusterData(String data, int pos) {
        // Part 1 starts a new cluster read, so the cache and group count are reset. Part 2
        // appends, giving 160 values in five groups of 32.
        if (pos == 1) {
            voltList.clear();
            batteryGroupCount = 0;
        }
        int size = pos == 1 ? 3 * 32 : 2 * 32;
        for (int i = 0; i < size; i++) {
            // Each value is 4 hex characters after a 6-character prefix, masked to its low 13 bits
            // (0 to 8191), so 8CE4 becomes 0CE4, that is 3300. A group counts as present when its
            // first cell is non-zero. Part 2 restarts i at 0, and its offsets 0 and 32 fall on
            // overall indices 96 and 128, which are still group starts.
            int value = Integer.parseInt(data.substring(6 + i * 4, 10 + i * 4), 16) & 0x1FFF;
            if (i % 32 == 0 && value > 0) {
                batteryGroupCount += 1;
            }
            voltList.add(String.valueOf(value));
        }
    }

    /**
     * 电池
     */
    public void parseVoltBatteryData(String data) {
        // Takes 16 cells and tracks max and min as strings compared by number; nothing is
        // published until showView.
        voltList.clear();
        curMaxValue = "";
        curMinValue = "";
        for (int i = 0; i < 16; i++) {
            String v = String.valueOf(Integer.parseInt(data.substring(6 + i * 4, 10 + i * 4), 16) & 0x1FFF);
            if (TextUtils.isEmpty(curMaxValue) || Integer.parseInt(v) > Integer.parseInt(curMaxValue)) {
                curMaxValue = v;
            }
            if (TextUtils.isEmpty(curMinValue) || Integer.parseInt(v) < Integer.parseInt(curMinValue)) {
                curMinValue = v;
            }
            voltList.add(v);
        }
    }

    public void showView() {
        // Does nothing in per-pack mode, because parseGroupVoltList has already published. For a
        // cluster, a group position past the count is reset to 0 and that group is sliced; with no
        // populated group, -1 publishes an empty list.
        if (!withMultiBatteryGroup && !isAsiaAfricaSpecialSingleVolt()) {
            if (batteryModel.isCluster) {
                if (curBatteryGroupPos > batteryGroupCount) {
                    curBatteryGroupPos = 0;
                }
                setBatteryGroupList(batteryGroupCount > 0 ? curBatteryGroupPos : -1);
            } else {
                _curVoltList.setValue(voltList);
            }
        }

    }

    public final static String GROUP_VOLT_KEY = "GROUP_VOLT_KEY";

    public List<SendDataBean> getGroupVoltCmdList(int packageNumber) {
        // A pack index at or beyond the group count gives no command, so readData sends nothing.
        // The start register is 0x6C00 plus unitOffset plus one groupUnitCount block per pack:
        // offset 0, 16 units and pack 2 give 27680, read for 16 registers.
        if (packageNumber >= batteryGroupCount) return new ArrayList<>();
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        sendDataBeanList.add(
                new SendDataBean(
                        GROUP_VOLT_KEY,
                        ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(GROUP_VOLT_START_ADDRESS + batteryModel.unitOffset + packageNumber * batteryModel.groupUnitCount), batteryModel.groupUnitCount)
                )
        );
        return sendDataBeanList;
    }

    public void parseGroupVoltList(String data) {
        // Uses the same cell layout as the other parsers and publishes the cached list itself
        // rather than a new one.
        int n = batteryModel.groupUnitCount;

        curMaxValue = "";
        curMinValue = "";
        voltList.clear();
        for (int i = 0; i < n; i++) {
            int v = Integer.parseInt(data.substring(6 + i * 4, 10 + i * 4), 16) & 0x1FFF;
            if (TextUtils.isEmpty(curMaxValue) || v > Integer.parseInt(curMaxValue)) {
                curMaxValue = String.valueOf(v);
            }
            if (TextUtils.isEmpty(curMinValue) || v < Integer.parseInt(curMinValue)) {
                curMinValue = String.valueOf(v);
            }
            voltList.add(String.valueOf(v));
        }

        _curVoltList.setValue(voltList);
    }

    /**
     * Pack index for per-pack reads; tab selection sets it and getReadCmdList reads it.
     */
    public int curPack = 0;

    public void setBatteryGroupList(int pos) {
        if (withMultiBatteryGroup || isAsiaAfricaSpecialSingleVolt()) {
            curPack = pos;
        } else {
            setBatteryGroupList(pos, 32);
        }
    }

    public void setBatteryGroupList(int pos, int size) {
        // A negative pos clears max and min and publishes an empty list. Otherwise entries
        // pos*size to pos*size+size-1 are copied, so pos 2 with size 32 takes indices 64 to 95,
        // and the cache must hold at least (pos+1)*size values.
        List<String> mList = new ArrayList<>();

        curMaxValue = "";
        curMinValue = "";
        if (pos >= 0) {
            curBatteryGroupPos = pos;
            for (int i = 0; i < size; i++) {
                String v = voltList.get(pos * size + i);
                if (TextUtils.isEmpty(curMaxValue) || Integer.parseInt(v) > Integer.parseInt(curMaxValue)) {
                    curMaxValue = v;
                }
                if (TextUtils.isEmpty(curMinValue) || Integer.parseInt(v) < Integer.parseInt(curMinValue)) {
                    curMinValue = v;
                }
                mList.add(v);
            }
        }
        _curVoltList.setValue(mList);
    }
}
