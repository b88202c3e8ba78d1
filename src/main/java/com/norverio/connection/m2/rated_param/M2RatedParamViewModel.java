/*
 * Reads and writes the two rated registers with one command each. The write frame is the command
 * key, then rated power, then rated voltage, and the read reply is split over the same two values
 * in that order.
 */
package com.norverio.connection.m2.rated_param;

import com.norverio.connection.m2.base.BaseCertificationViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class M2RatedParamViewModel extends BaseCertificationViewModel<M2RatedParamModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_RATED_PARAM_1));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2RatedParamModel model) {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_SET_RATED_PARAM_1, M2Param.M2_SET_RATED_PARAM_1
                + model.ratedPower.getSendValue() + model.ratedVolt.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_RATED_PARAM_1.equals(bean.getFunKey())) {
            // The first six characters of the reply are skipped before the data is split over
            // power and then voltage.
            parasStringData(bean.getData().substring(6), dataModel.ratedPower, dataModel.ratedVolt);
            refreshData();
        }
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        // Any reply to the write counts as success.
        saveSuccessEvent.call();
        return true;
    }
}
