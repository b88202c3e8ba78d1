/*
 * Holds the selected battery number, builds a sixteen-register read through
 * ModbusCmdFactory.readCmd at that battery's address, and turns the hex reply into sixteen
 * cell-voltage strings. It also records the highest and lowest cell and publishes the list through
 * LiveData for the fragment.
 */
package com.norverio.connection.ble.fragment.ac.battery;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class BleAcBatterySingleVoltDetailFragmentViewModel extends BaseConnectionViewModel {
    /**
     * This is a 1-based index into detailAddress: 1 reads at "A08E", 5 reads at "A0CE", and 6 or
     * more gives an empty command list.
     */
    public int batteryNum;
    /**
     * Max and min are kept as strings so the adapter can compare each cell's text with them
     * directly; both are reset to "" at the start of every parse.
     */
    public String curMaxValue = "";
    public String curMinValue = "";
    //不同电池叠机，电池电压读取的寄存器地址不同
    public static String[] detailAddress = new String[]{"A08E", "A09E", "A0AE", "A0BE", "A0CE"};

    public BleAcBatterySingleVoltDetailFragmentViewModel() {
    }

    public List<SendDataBean> getReadCmdList(){
        List<SendDataBean> cmdList = new ArrayList<>();
        if (batteryNum - 1 < detailAddress.length){
            cmdList.add(new SendDataBean("STORE_GET_BatUnit_Voltage1", ModbusCmdFactory.readCmd(detailAddress[batteryNum - 1], 16)));
        }
        return cmdList;
    }

    /**
     * A single list instance is reused: it is cleared and refilled on each parse, and the same
     * reference is set on the LiveData.
     */
    private final List<String> voltList = new ArrayList<>();

    private final MutableLiveData<List<String>> _curVoltList = new MutableLiveData<>();
    public LiveData<List<String>> curVoltListLiveData = _curVoltList;

    //16个单体电压，每个占两个字节，取低12位
    public void parseVoltBatteryData(String data){
        voltList.clear();
        curMaxValue = "";
        curMinValue = "";
        for (int i = 0; i < 16; i++) {
            // Cell i is read from hex characters 6+4i to 10+4i after skipping the first six, so
            // the reply needs at least 70 hex characters. For example, "1CE4" is 0x1CE4, and &
            // 0xfff drops the top four bits to give 0xCE4 = 3300.
            String curCellVal = String.valueOf(Integer.parseInt(data.substring(i * 4 + 6, i * 4 + 10),16) & 0xfff);
            // An empty string marks the first cell, which always sets both extremes; after that
            // only a strictly larger or smaller value replaces them.
            if (TextUtils.isEmpty(curMaxValue) || Integer.parseInt(curCellVal) > Integer.parseInt(curMaxValue)) {
                curMaxValue = curCellVal;
            }

            if (TextUtils.isEmpty(curMinValue) || Integer.parseInt(curCellVal) < Integer.parseInt(curMinValue)) {
                curMinValue = curCellVal;
            }
            voltList.add(curCellVal);
        }
        // LiveData's setValue must run on the main thread.
        _curVoltList.setValue(voltList);
    }

}
