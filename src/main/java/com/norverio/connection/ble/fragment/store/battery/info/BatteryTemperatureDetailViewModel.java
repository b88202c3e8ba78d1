/*
 * Builds the Modbus read for one pack's temperature registers and turns the reply into a list of
 * whole-degree strings. While parsing it tracks the highest and lowest value for the fragment's
 * highlighting. The fragment chooses the pack with `showView` before asking for commands, and
 * reads the result through `curTemperatureListLiveData`.
 */
package com.norverio.connection.ble.fragment.store.battery.info;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.fragment.store.battery.data.BatteryModel;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryTemperatureDetailViewModel extends BaseConnectionViewModel {


    public static int GROUP_TEMPERATURE_START_ADDRESS = 0xCC00;
    public static final String GROUP_TEMPERATURE_KEY = "GROUP_TEMPERATURE_KEY";
    private final List<String> temperatureList = new ArrayList<>();
    private BatteryModel batteryModel;
    //实时电池温度
    private final MutableLiveData<List<String>> _curTemperatureList = new MutableLiveData<>();
    public LiveData<List<String>> curTemperatureListLiveData = _curTemperatureList;
    public int batteryPackCount = 0;
    public String curMaxValue = "";
    public String curMinValue = "";
    public int curPack = 0;

    public void setBatteryModel(BatteryModel batteryModel) {
        this.batteryModel = batteryModel;
        // The pack count bounds `curPack`, and `getTemperatureCmdList` returns nothing once the
        // index reaches it.
        this.batteryPackCount = batteryModel.groupPackCount;
    }


    public List<SendDataBean> getReadCmdList() {
        return getTemperatureCmdList(curPack);
    }

    public void showView(final int index) {
        this.curPack = index;
    }

    /**
     * The register address is 0xCC00 + offset + pack * count. With offset 0, count 4 and pack 2,
     * the read starts at 0xCC08 and covers 4 registers.
     */
    public List<SendDataBean> getTemperatureCmdList(int curPack) {
        if (curPack >= batteryPackCount) {
            return new ArrayList<>();
        }
        List<SendDataBean> readCmdList = new ArrayList<>();
        readCmdList.add(
                new SendDataBean(
                        GROUP_TEMPERATURE_KEY,
                        ModbusCmdFactory.read33Cmd(
                                LocalUtils.tenTo16(GROUP_TEMPERATURE_START_ADDRESS + batteryModel.temperatureOffset + curPack * batteryModel.temperatureCount),
                                batteryModel.temperatureCount
                        )
                )
        );
        return readCmdList;
    }

    public void parseGroupVoltList(String data) {
        try {
            temperatureList.clear();
            // One value per register, each four hex characters, with the i-th starting at
            // character 6 + 4*i.
            int voltCount = batteryModel.temperatureCount;
            curMaxValue = "";
            curMinValue = "";
            for (int i = 0; i < voltCount; i++) {
                int start = 4 * i;
                // The decoded number is divided by 10 with integer truncation, so a raw 255
                // becomes 25.
                int voltValue = Integer.parseInt(
                                LocalUtils.int16To10(data.substring(
                                        6 + start,
                                        4 + (6 + start)
                                ))
                        ) / 10;
                // An empty string means no value has been seen yet, so the first cell seeds both
                // the maximum and the minimum.
                if (TextUtils.isEmpty(curMaxValue)) {
                    curMaxValue = String.valueOf(voltValue);
                } else {
                    if (voltValue > Integer.parseInt(curMaxValue)) {
                        curMaxValue = String.valueOf(voltValue);
                    }
                }
                if (TextUtils.isEmpty(curMinValue)) {
                    curMinValue = String.valueOf(voltValue);
                } else {
                    if (voltValue < Integer.parseInt(curMinValue)) {
                        curMinValue = String.valueOf(voltValue);
                    }
                }
                temperatureList.add(String.valueOf(voltValue));
            }
            // `setValue` must run on the main thread. Any parse failure lands in the catch block,
            // which returns without publishing.
            _curTemperatureList.setValue(temperatureList);
        } catch (Exception ignored) {
        }
    }

}
