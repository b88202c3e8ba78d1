/*
 * Builds the reads for the work mode menu and parses their replies into WorkModeMenuModel. The
 * function flag and the user mode are requested first. When the flag reply arrives, getExReadCmd
 * adds a read of the energy efficiency mode, but only if the flag marked it as supported. Each
 * recognised reply updates one model field and calls refreshData.
 */
package com.norverio.connection.ble.fragment.store.workmode.menu;

import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.StoreFunFlagUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkModeMenuViewModel extends BaseSendViewModel<WorkModeMenuModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The flag read comes first in the list; its reply decides whether the energy efficiency
        // row is shown.
        list.add(new SendDataBean(BleStoreParam.getFunFlag5()));

        // H2 devices keep the user mode at a different register
        if (DeviceTypeUtil.isStoreH2()) {
            list.add(new SendDataBean("STORE_READ_USER_MODE", "010336470001"));
        } else {
            list.add(new SendDataBean("STORE_READ_USER_MODE", "010332470001"));
        }

        return list;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        // The follow-up read is only added for the flag reply, and depends on
        // isSupportEnergyEfficiencyMode, which parseReadData sets from that reply.
        if (BleStoreParam.getFunFlag5().equals(receiveDataBean.getFunKey())) {
            if (dataModel.isSupportEnergyEfficiencyMode) {
                List<SendDataBean> list = new ArrayList<>();
                list.add(new SendDataBean(BleStoreParam.STORE_GET_ENERGY_EFFICIENCY_MODE));
                return list;
            }
        }
        // For all other replies, and for devices without support, no extra read is added beyond
        // the base behaviour.
        return super.getExReadCmd(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.getFunFlag5().equals(receiveDataBean.getFunKey())) {
            // Characters 6 to 9 are parsed as four hex digits, giving a 16-bit value; for example,
            // "000A" becomes 10.
            int flag = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
            dataModel.isSupportEnergyEfficiencyMode = StoreFunFlagUtils.isSupportEnergyEfficiencyMode(flag);
            refreshData();
        } else if (BleStoreParam.STORE_GET_ENERGY_EFFICIENCY_MODE.equals(receiveDataBean.getFunKey())) {
            // This uses the same four-character slice, not the parasStringData path used by the
            // settings view model.
            dataModel.energyEfficiencyMode = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
            refreshData();
        } else if ("STORE_READ_USER_MODE".equals(receiveDataBean.getFunKey())) {
            // Setting this leaves workMode non-null, so getWorkModeString can return a label.
            dataModel.workMode = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
            refreshData();
        }
    }
}
