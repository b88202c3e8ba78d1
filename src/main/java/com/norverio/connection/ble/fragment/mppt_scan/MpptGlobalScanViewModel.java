/*
 * Reads all scan windows in one reply and writes them in one command. Parsing walks the windows in
 * list order, each taking 12 characters of the reply data for three values: start, end and enable.
 * The write builds its payload in the same order, so the read and write layouts match. Before a
 * save, exCheckData rejects any enabled window whose end is not after its start.
 */
package com.norverio.connection.ble.fragment.mppt_scan;

import com.norverio.connection.R;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MpptGlobalScanViewModel extends BaseSendViewModel<MpptGlobalScanModel> {

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_GET_MPPT_SCAN_TIME_SETTING));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if (BleStoreParam.STORE_GET_MPPT_SCAN_TIME_SETTING.equals(receiveDataBean.getFunKey())) {
            String data = receiveDataBean.getData().substring(6);
            for (int i = 0; i < dataModel.periods.size(); i++) {
                MpptGlobalScanModel.ScanPeriod period = dataModel.periods.get(i);
                // Window i starts at character i * 12 of the data. For example, the third window
                // (i = 2) starts at 24 and the last (i = 23) at 276. A reply shorter than that
                // makes substring throw.
                parasStringData(data.substring(i * 12), period.start, period.end, period.enable);
            }
            refreshData();
        }
    }

    /** An enabled window must end after it starts. */
    @Override
    protected boolean exCheckData() {
        for (MpptGlobalScanModel.ScanPeriod period : dataModel.periods) {
            // Disabled windows are skipped. An end equal to the start fails just as an earlier end
            // does, because compareTo returning 0 is rejected too.
            if (period.isEnable() && period.end.getValue().compareTo(period.start.getValue()) <= 0) {
                ToastUtils.showShort(R.string.local_start_time_must_earlier_end_time);
                return false;
            }
        }
        return true;
    }

    @Override
    protected List<SendDataBean> getWriteCmd(MpptGlobalScanModel model) {
        StringBuilder data = new StringBuilder();
        for (MpptGlobalScanModel.ScanPeriod period : model.periods) {
            // Every window is appended, enabled or not, so the payload covers the whole list in
            // the order it was parsed.
            data.append(period.start.getSendValue()).append(period.end.getSendValue()).append(period.enable.getSendValue());
        }
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(BleStoreParam.STORE_SET_MPPT_SCAN_TIME_SETTING, BleStoreParam.STORE_SET_MPPT_SCAN_TIME_SETTING + data));
        return list;
    }
}
