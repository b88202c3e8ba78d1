/*
 * Reads six registers starting at 0101, turns the reply bytes into one bit string and maps each
 * set bit to an entry of a grid event table to collect inverter error codes. parseReceiveReadData
 * fills OtherErrorCacheData.inverterErrorCodeList. setResultData later takes the cache's error
 * list to decide pass or fail and to attach solution ids. The event table used depends on whether
 * the device type is single phase.
 */
package com.norverio.connection.diagnosis_new.data.method.r5;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.OtherErrorCacheData;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalConstants;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class R5OtherErrorDMethod extends BaseDiagnosisMethod<OtherErrorCacheData> {

    public R5OtherErrorDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // Six registers of two bytes each make twelve data bytes, which the parser reads as the 24
        // hex characters at positions 6 to 30.
        list.add(new SendDataBean("diagnosis_pv_error_event", ModbusCmdFactory.readCmd("0101", 6)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, OtherErrorCacheData data) {
        if ("diagnosis_pv_error_event".equals(receiveDataBean.getFunKey())) {
            String addr_0A32HEX2_3_1_1;
            String addr_0A33HEX3_5_6_7;
            String addr_0A33HEX3_9_10_11;
            String addr_0A34HEX4_13_14_15;
            String addr_0A34HEX4_1_1_1;
            String addr_0A35HEX5_5_6_7;
            String addr_0A35HEX5_9_10_11;
            String addr_0A36HEX6_13_14_15;

            //每个字节转为8位二进制字符串
            addr_0A32HEX2_3_1_1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(6, 8));
            addr_0A33HEX3_5_6_7 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(8, 10));
            addr_0A33HEX3_9_10_11 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(10, 12));
            addr_0A34HEX4_13_14_15 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(12, 14));
            addr_0A34HEX4_1_1_1 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(14, 16));
            addr_0A35HEX5_5_6_7 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(16, 18));
            addr_0A35HEX5_9_10_11 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(18, 20));
            addr_0A36HEX6_13_14_15 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(20, 22));

            String addr_0207 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(22, 24));
            String addr_0208 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(24, 26));
            String addr_0209 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(26, 28));
            String addr_0210 = LocalUtils.two16ToBinary4String(receiveDataBean.getData().substring(28, 30));

            //显示字段
            String statusString = addr_0A32HEX2_3_1_1 + addr_0A33HEX3_5_6_7 + addr_0A33HEX3_9_10_11 + addr_0A34HEX4_13_14_15;
            String hostString = addr_0A34HEX4_1_1_1 + addr_0A35HEX5_5_6_7 + addr_0A35HEX5_9_10_11 + addr_0A36HEX6_13_14_15;
            String slaveString = addr_0207 + addr_0208 + addr_0209 + addr_0210;
            AppLog.d("==>>displayData:" + statusString + ";hostData:" + hostString + ";slaveData:" + slaveString);

            // Position i of this array is matched to entry i of the event table, so the table
            // order must follow this bit order.
            char[] totalArray = (statusString + hostString + slaveString).toCharArray();

            //单相设备使用单相的电网事件表
            int devicePhase = DeviceTypeUtil.checkDevicePhase(param.deviceTypeCode);
            // The check selects the single-phase table only when the phase equals
            // LocalConstants.SINGLE_PHASE_DEVICE. Any other phase value gets the other table.
            List<DataBean> gridEventDataList = LocalUtils.getGridEventDataList(devicePhase == LocalConstants.SINGLE_PHASE_DEVICE);

            // The list is cleared before it is refilled, so a repeated reply does not add codes a
            // second time.
            data.inverterErrorCodeList.clear();
            for (int i = 0; i < totalArray.length; i++) {
                // A bit counts only when it is '1' and the table entry at that index has a
                // non-empty value, so blank table slots are ignored. The table is indexed by bit
                // position, so it needs at least as many entries as there are bits.
                if ("1".equals(String.valueOf(totalArray[i])) && !TextUtils.isEmpty(gridEventDataList.get(i).getValue())) {
                    data.inverterErrorCodeList.add(gridEventDataList.get(i).getValue());
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // The result id depends on the sec_c module flag. The cache's error list becomes the
        // solution ids, and the status passes only when that list is empty.
        ResultBean.ResultData data = new ResultBean.ResultData(param.isSec_cModule() ? "2009" : "1011");
        List<String> errorList = this.data.getErrorList();
        data.solutionId.addAll(this.data.getErrorList());
        data.setStatus(errorList.isEmpty());
        ResultBean bean = new ResultBean();
        bean.results.add(data);
        bean.setDiagnosisSn(param.deviceSn);

        return bean;
    }
}
