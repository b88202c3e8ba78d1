/*
 * Builds the read and write frames of the ride-through screen and parses the replies into
 * M2PressureCrossingModel. A read asks for the safety function word and the 39-word block, and
 * each reply fills its values and refreshes the view. A write always sends the control word and
 * the safety word, with syncData run between them. It adds the four curve frames only while bit 15
 * of the control word is set.
 */
package com.norverio.connection.m2.pressure_crossing;

import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the safety function word and the ride-through block; writes the control and safety words,
 * and, while the function is on, each curve as its head (3 words) and the rest of it from the
 * second head word (18 words).
 */
public class M2PressureCrossingViewModel extends BaseCertificationViewModel<M2PressureCrossingModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_SAFETY_FUN));
        list.add(new SendDataBean(M2Param.M2_GET_PRESSURE_CROSSING_PARAM_1));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2PressureCrossingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(write(M2Param.M2_SET_PRESSURE_CROSSING_PARAM_1, model.controlValue.getSendValue()));
        // Must run before safetyFunValue is encoded, so that bit 9 of the safety word carries the
        // switch as it stands now; the control word was already encoded above, and syncData does
        // not change it.
        model.syncData();
        list.add(write(M2Param.M2_SET_SAFETY_FUN, model.safetyFunValue.getSendValue()));
        if (model.hlvrtEnable.isEnable()) {
            list.add(write(M2Param.M2_SET_PRESSURE_CROSSING_PARAM_2, model.high.head[0].getSendValue()
                    + model.high.head[1].getSendValue() + model.high.head[2].getSendValue()));
            // getSendValue(1) starts at the second head word, so this frame holds 19 - 1 = 18
            // words and repeats head[1] and head[2] from the frame before.
            list.add(write(M2Param.M2_SET_PRESSURE_CROSSING_PARAM_3, model.high.getSendValue(1)));
            list.add(write(M2Param.M2_SET_PRESSURE_CROSSING_PARAM_4, model.low.head[0].getSendValue()
                    + model.low.head[1].getSendValue() + model.low.head[2].getSendValue()));
            list.add(write(M2Param.M2_SET_PRESSURE_CROSSING_PARAM_5, model.low.getSendValue(1)));
        }
        return list;
    }

    private static SendDataBean write(String key, String data) {
        // Every write frame is the command key followed by the encoded words.
        return new SendDataBean(key, key + data);
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_SAFETY_FUN.equals(bean.getFunKey())) {
            // The first six characters of the reply are skipped, and the rest is parsed into the
            // values given.
            parasStringData(bean.getData().substring(6), dataModel.safetyFunValue);
            refreshData();
        } else if (M2Param.M2_GET_PRESSURE_CROSSING_PARAM_1.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.getRegisters());
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        saveSuccessEvent.call();
        return true;
    }
}
