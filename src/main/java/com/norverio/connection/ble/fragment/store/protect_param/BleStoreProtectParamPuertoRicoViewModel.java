/*
 * Reads all protection registers with one command and parses the reply into the model's register
 * array. Before a write it checks that no stage steps back from the one before, then splits the
 * same array over five write commands.
 */
package com.norverio.connection.ble.fragment.store.protect_param;

import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the 25-register block at once and writes it back in its 6/6/6/6/1 frames.
 */
public class BleStoreProtectParamPuertoRicoViewModel extends BaseSendViewModel<BleStoreProtectParamPuertoRicoModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_US_GET_PROTECT));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_US_GET_PROTECT.equals(receiveDataBean.getFunKey())) {
            // Drops the first six characters of the reply and hands the rest to parasStringData,
            // which fills the fields in getRegisters order.
            parasStringData(receiveDataBean.getData().substring(6), dataModel.getRegisters());
            refreshData();
        }
    }

    /** Each stage's limit must lie beyond the stage before it. */
    @Override
    protected boolean exCheckData() {
        BleStoreProtectParamPuertoRicoModel m = dataModel;
        // Starts at index 1 so each stage is compared with the one before, and equal values pass.
        // For example, over-voltage 250 at stage 1 and 245 at stage 2 fails, shows the data-error
        // toast and returns false.
        for (int i = 1; i < 3; i++) {
            if (value(m.voltHigh[i]) < value(m.voltHigh[i - 1]) || value(m.voltLow[i]) > value(m.voltLow[i - 1])
                    || value(m.freqHigh[i]) < value(m.freqHigh[i - 1]) || value(m.freqLow[i]) > value(m.freqLow[i - 1])) {
                ToastUtils.showShort(R.string.local_data_error);
                return false;
            }
        }
        return true;
    }

    private static double value(StringValue value) {
        return Double.parseDouble(value.getValue());
    }

    @Override
    protected List<SendDataBean> getWriteCmd(BleStoreProtectParamPuertoRicoModel model) {
        StringValue[] registers = model.getRegisters();
        String[] cmds = {BleStoreParam.STORE_US_SET_PROTECTPARAM1, BleStoreParam.STORE_US_SET_PROTECTPARAM2,
                BleStoreParam.STORE_US_SET_PROTECTPARAM3, BleStoreParam.STORE_US_SET_PROTECTPARAM4, BleStoreParam.STORE_US_SET_PROTECTPARAM5};
        List<SendDataBean> list = new ArrayList<>();
        for (int frame = 0; frame < cmds.length; frame++) {
            StringBuilder data = new StringBuilder(cmds[frame]);
            // Frame f takes registers 6f to 6f+5. Math.min clips the last frame, so frame 4 runs i
            // from 24 to 25 and carries only freqLowTrip[2].
            for (int i = frame * 6; i < Math.min(registers.length, frame * 6 + 6); i++) {
                data.append(registers[i].getSendValue());
            }
            // Each frame's data is its command key followed by the concatenated send values.
            list.add(new SendDataBean(cmds[frame], data.toString()));
        }
        return list;
    }
}
