/*
 * Reads the device time with one M2_GET_TIME command, turns the hex reply into a "yyyy-MM-dd
 * HH:mm:ss" string in the model's time value, then refreshes. It builds no write commands;
 * M2BasicSettingFragment sends the time from its own row callback.
 */
package com.norverio.connection.m2.basic_setting;

import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.m2.data.M2Param;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class M2BasicSettingViewModel extends BaseSendViewModel<M2BasicSettingModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(new SendDataBean(M2Param.M2_GET_TIME));
        return sendDataBeans;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(M2BasicSettingModel dataModel) {
        return null;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        // Replies carrying any other function key are ignored.
        if (M2Param.M2_GET_TIME.equals(receiveDataBean.getFunKey())) {
            // The reply data has a fixed layout. The first six characters are skipped, the year
            // takes characters 6–9, and month through second take two characters each, up to index
            // 20. Shorter data makes substring throw.
            String year = receiveDataBean.getData().substring(6, 10);
            String month = receiveDataBean.getData().substring(10, 12);
            String day = receiveDataBean.getData().substring(12, 14);
            String hour = receiveDataBean.getData().substring(14, 16);
            String minute = receiveDataBean.getData().substring(16, 18);
            String second = receiveDataBean.getData().substring(18, 20);
            dataModel.time.setValue(String.format("%s-%s-%s %s:%s:%s",
                    LocalUtils.unit16TO10Add0(year),
                    LocalUtils.unit16TO10Add0(month),
                    LocalUtils.unit16TO10Add0(day),
                    LocalUtils.unit16TO10Add0(hour),
                    LocalUtils.unit16TO10Add0(minute),
                    LocalUtils.unit16TO10Add0(second)));
            refreshData();
        }
    }
}
