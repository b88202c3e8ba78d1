/*
 * Reads the grid error event bits from an R6 storage device and turns them into error codes for
 * the diagnosis result. getReadCmdList asks for one read keyed "diagnosis_grid_error_event", built
 * from "4005" and 6. parseReceiveReadData takes the matching reply, cuts twelve hex bytes from it
 * and expands them into bits. Each set bit adds the code at its position from a lookup list chosen
 * by param.deviceTypeCode. setResultData reads the cached errors back and passes only when there
 * are none.
 */
package com.norverio.connection.diagnosis_new.data.method.r6_storeage;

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
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class R6StorageOtherErrorDMethod extends BaseDiagnosisMethod<OtherErrorCacheData> {
    public R6StorageOtherErrorDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readList = new ArrayList<>();
        // The key given here is what parseReceiveReadData matches on. Both must change together.
        readList.add(new SendDataBean("diagnosis_grid_error_event", ModbusCmdFactory.readCmd("4005", 6)));
        return readList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveData, OtherErrorCacheData data) {
        // Replies with any other key leave the cached list as it was.
        if ("diagnosis_grid_error_event".equals(receiveData.getFunKey())) {
            // The first six hex characters are skipped, and hex indexes 6 to 30 give twelve byte
            // pairs. A reply shorter than 30 characters throws an index error here.
            String binaryDisplay01 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(6, 8));
            String binaryDisplay02 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(8, 10));
            String binaryDisplay03 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(10, 12));
            String binaryDisplay04 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(12, 14));

            String binaryHost01 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(14, 16));
            String binaryHost02 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(16, 18));
            String binaryHost03 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(18, 20));
            String binaryHost04 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(20, 22));

            String binarySlave01 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(22, 24));
            String binarySlave02 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(24, 26));
            String binarySlave03 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(26, 28));
            String binarySlave04 = LocalUtils.two16ToBinary4String(receiveData.getData().substring(28, 30));

            String displayData = binaryDisplay01 + binaryDisplay02 + binaryDisplay03 + binaryDisplay04;
            String hostData = binaryHost01 + binaryHost02 + binaryHost03 + binaryHost04;
            String slaveData = binarySlave01 + binarySlave02 + binarySlave03 + binarySlave04;
            AppLog.d("==>>displayData:" + displayData + ";hostData:" + hostData + ";slaveData:" + slaveData);
            //总值 拆分
            String data_binary84 = displayData + hostData + slaveData;
            char[] data_binary84_chars = data_binary84.toCharArray();

            // The list comes from the device type code, so the same bit can mean a different code
            // on another model.
            List<DataBean> r6EventDataList = LocalUtils.getStoreH2EventDataList(param.deviceTypeCode);
            // Clearing first makes each parsed reply replace the earlier codes rather than add to
            // them.
            data.inverterErrorCodeList.clear();
            for (int i = 0; i < data_binary84_chars.length; i++) {
                // A set bit adds its entry's value only when that value is not empty. For example,
                // a '1' at index 10 adds entry 10's value.
                if ("1".equals(String.valueOf(data_binary84_chars[i])) && !TextUtils.isEmpty(r6EventDataList.get(i).getValue())) {
                    data.inverterErrorCodeList.add(r6EventDataList.get(i).getValue());
                }
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // This id is fixed, unlike the R6 version, which switches on the module type.
        String solutionId = "1011";

        ResultBean.ResultData errorResult = new ResultBean.ResultData(solutionId);
        List<String> errorList = data.getErrorList();
        errorResult.solutionId.addAll(data.getErrorList());
        // Each cached error becomes an extra solution id. The status passes only for an empty
        // list.
        errorResult.setStatus(errorList.isEmpty());
        ResultBean resultBean = new ResultBean();
        resultBean.results.add(errorResult);
        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }
}
