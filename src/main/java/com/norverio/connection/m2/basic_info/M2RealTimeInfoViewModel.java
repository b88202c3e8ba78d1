/*
 * Issues three reads (PV, energy, grid) and fills the model from each reply according to its
 * function key. Each reply has its first six characters dropped before parsing. A reply with an
 * unknown key returns without a refresh, while the three known keys each end in refreshData.
 */
package com.norverio.connection.m2.basic_info;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the M2's real-time values. PV block: per input voltage, current and power, then spare
 * registers; energy block: today's energy then total energy (two registers each); grid block:
 * voltage, current, frequency, power.
 */
public class M2RealTimeInfoViewModel extends BaseSendViewModel<M2RealTimeInfoModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_PV_INFO));
        list.add(new SendDataBean(M2Param.M2_GET_ENERGY_INFO));
        list.add(new SendDataBean(M2Param.M2_GET_GRID_INFO));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        // The six characters are dropped before the key is checked, for every reply.
        String data = bean.getData().substring(6);
        if (M2Param.M2_GET_PV_INFO.equals(bean.getFunKey())) {
            // Twelve slots hold voltage, current and power for each input in turn, so PV2 current
            // is slot 4, and they are handed to parasStringData in that order.
            IHexValue[] values = new IHexValue[12];
            for (int i = 0; i < 4; i++) {
                values[i * 3] = dataModel.pvVolt[i];
                values[i * 3 + 1] = dataModel.pvCurr[i];
                values[i * 3 + 2] = dataModel.pvPower[i];
            }
            parasStringData(data, values);
        } else if (M2Param.M2_GET_ENERGY_INFO.equals(bean.getFunKey())) {
            // Each energy is eight hex characters: today's energy at 0-7 and the total at 8-15.
            dataModel.todayEnergy.setHexValue(data.substring(0, 8));
            dataModel.totalEnergy.setHexValue(data.substring(8, 16));
        } else if (M2Param.M2_GET_GRID_INFO.equals(bean.getFunKey())) {
            parasStringData(data, dataModel.gridVolt, dataModel.gridCurr, dataModel.gridFreq, dataModel.gridPower);
        } else {
            // Leaves the page without a redraw.
            return;
        }
        refreshData();
    }
}
