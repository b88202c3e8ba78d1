/*
 * Reads one battery group's 50-register block and parses it for the group data screen. getReadCmd
 * computes where the block starts from groupNum. parseReadData handles only the reply tagged with
 * GROUP_DATA_KEY, replaces the group model and refreshes.
 */
package com.norverio.connection.ble.fragment.store.battery.info.group;

import com.norverio.connection.ble.fragment.store.battery.data.BatteryGroupInfoModel;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class BatteryGroupDataViewModel extends BaseSendViewModel<BatteryGroupDataModel> {
    /**
     * This key tags the read command so that parseReadData can recognise its reply.
     */
    public static final String GROUP_DATA_KEY = "GROUP_DATA_KEY";
    private static final int GROUP_DATA_COUNT = 50;
    /** 1-based. */
    public int groupNum = 1;

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // Groups sit back to back, 50 registers apart: group 1 starts at the base address, and
        // group 2 at base plus 50.
        int start = MultiGroupHelper.GROUP_GROUP_BAT_INFO_START_ADDRESS + (groupNum - 1) * GROUP_DATA_COUNT;
        // The start address is converted to hexadecimal text before the 33-function read command
        // is built.
        list.add(new SendDataBean(GROUP_DATA_KEY, ModbusCmdFactory.read33Cmd(LocalUtils.tenTo16(start), GROUP_DATA_COUNT)));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (GROUP_DATA_KEY.equals(receiveDataBean.getFunKey())) {
            BatteryGroupInfoModel model = new BatteryGroupInfoModel();
            // Drops the six-character reply header before the register words are parsed.
            model.parseData(receiveDataBean.getData().substring(6));
            // A new instance is made for each reply, so no values from an earlier reply linger in
            // the model.
            dataModel.groupInfoModel = model;
            refreshData();
        }
    }
}
