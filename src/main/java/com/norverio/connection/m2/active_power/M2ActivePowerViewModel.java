/*
 * Reads and writes the M2 power limit and export limit with one command each. A write frame is the
 * set key followed by the value's send form, so the key doubles as the frame prefix. Replies are
 * matched by function key, their first six characters are skipped, the rest is parsed into the
 * matching field, and the page is refreshed.
 */
package com.norverio.connection.m2.active_power;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.List;

public class M2ActivePowerViewModel extends BaseSendViewModel<M2ActivePowerModel> {
    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(M2Param.M2_GET_POWER_LIMIT));
        list.add(new SendDataBean(M2Param.M2_GET_EXPORT_LIMIT));
        return list;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2ActivePowerModel model) {
        List<SendDataBean> list = new ArrayList<>();
        // The frame is the key string with getSendValue appended directly, and the same key tags
        // the command.
        list.add(new SendDataBean(M2Param.M2_SET_POWER_LIMIT, M2Param.M2_SET_POWER_LIMIT + model.powerLimit.getSendValue()));
        list.add(new SendDataBean(M2Param.M2_SET_EXPORT_LIMIT, M2Param.M2_SET_EXPORT_LIMIT + model.exportLimit.getSendValue()));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean bean) {
        if (M2Param.M2_GET_POWER_LIMIT.equals(bean.getFunKey())) {
            // The first six characters are skipped and the rest is parsed into the field; replies
            // with other keys fall through with no refresh.
            parasStringData(bean.getData().substring(6), dataModel.powerLimit);
            refreshData();
        } else if (M2Param.M2_GET_EXPORT_LIMIT.equals(bean.getFunKey())) {
            parasStringData(bean.getData().substring(6), dataModel.exportLimit);
            refreshData();
        }
    }
}
