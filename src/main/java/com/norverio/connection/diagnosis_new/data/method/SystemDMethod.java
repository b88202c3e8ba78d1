/*
 * Checks a device against its plant record. httpRequest loads the plant info, and getReadCmdList
 * asks the device for its clock, safety type and parallel settings. parseReceiveReadData matches
 * each reply by its key and decodes it into the cache. setResultData then builds four results:
 * plant created, parallel setup, device time and safety code. Each result gets its solution ids
 * and status from comparing the cached device values with the plant info.
 */
package com.norverio.connection.diagnosis_new.data.method;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.OtherCacheData;
import com.norverio.connection.diagnosis_new.utils.DiagnosisNetUtils;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 系统检测：建站、并联、设备时间、安规
 */
public class SystemDMethod extends BaseDiagnosisMethod<OtherCacheData> {

    public SystemDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable success, Runnable failure) {
        // The request runs on the IO scheduler and both callbacks run on the main thread. It
        // succeeds only when the error code is "0" and data is present; any other response or a
        // thrown error runs failure instead.
        DiagnosisNetUtils.getDevicePlantInfo(param.deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        data.setDevicePlantInfo(response.getData());
                        success.run();
                    } else {
                        failure.run();
                    }
                }, throwable -> {
                    failure.run();
                });
    }


    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readAllCmdList = new ArrayList<>();

        // The key strings given here must match the ones checked in parseReceiveReadData. CH2
        // devices use the stored time command; every other type uses the fixed read.
        readAllCmdList.add(DeviceTypeUtil.isCh2Device(param.deviceTypeCode) ? new SendDataBean("diagnosis_system_inverter_time", BleStoreParam.STORE_GET_CH2_DEVICE_TIME) : new SendDataBean("diagnosis_system_inverter_time", "010340000004"));
        readAllCmdList.add(InverterInfoUtils.getReadSafeTypeCheckCmd("diagnosis_system_safe_type", param.deviceTypeCode, DeviceTypeUtil.getDeviceType(param.deviceTypeCode)));
        readAllCmdList.add(new SendDataBean("diagnosis_system_parallel", "010336610003"));

        return readAllCmdList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean data, OtherCacheData cacheData) {
        if ("diagnosis_system_inverter_time".equals(data.getFunKey())) {
            // The first six characters of the reply are skipped. Year takes four hex characters
            // and each later field takes two, so the reply must hold at least 18 characters or
            // substring throws.
            String yearS = data.getData().substring(6, 10);
            String monthS = data.getData().substring(10, 12);
            String dayS = data.getData().substring(12, 14);
            String hourS = data.getData().substring(14, 16);
            String minuteS = data.getData().substring(16, 18);
            // The joined text must keep the "yyyy-MM-dd HH:mm" shape, because setResultData parses
            // deviceTime with exactly that pattern.
            cacheData.deviceTime.setValue(String.format("%s-%s-%s %s:%s", LocalUtils.unit16TO10Add0(yearS), LocalUtils.unit16TO10Add0(monthS), LocalUtils.unit16TO10Add0(dayS), LocalUtils.unit16TO10Add0(hourS), LocalUtils.unit16TO10Add0(minuteS)));
        } else if ("diagnosis_system_safe_type".equals(data.getFunKey())) {
            // Each code is one byte read as base 16: for example "0A" gives 10. This country code
            // is compared later as a decimal string with the plant's code.
            cacheData.deviceCountryCode = Integer.parseInt(data.getData().substring(6, 8), 16);
            cacheData.deviceSafeCode = Integer.parseInt(data.getData().substring(8, 10), 16);
        } else if ("diagnosis_system_parallel".equals(data.getFunKey())) {
            // Everything after the six-character header is handed to parasStringData, which fills
            // the three parallel values.
            parasStringData(data.getData().substring(6), cacheData.parallelId, cacheData.parallelNumber, cacheData.parallelMode);
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();

        //检查是否已建站
        ResultBean.ResultData createPlantResult = new ResultBean.ResultData("71");
        resultBean.results.add(createPlantResult);
        // Solution 81 is added only when no plant exists; the status mirrors the same check.
        if (!data.isAlreadyCreatePlant()) {
            //未建站
            createPlantResult.solutionId.add("81");
        }
        createPlantResult.setStatus(data.isAlreadyCreatePlant());

        //检查并联
        ResultBean.ResultData connectionResult = new ResultBean.ResultData("72");
        resultBean.results.add(connectionResult);

        // With a plant, the check starts as passing and fails in two cases. The first is when the
        // device and plant parallel flags differ. The second is when both flags are off but the
        // plant holds more than one device. The two cases cannot both hold, so at most one of 82
        // and 83 is added.
        if (data.isAlreadyCreatePlant()) {
            connectionResult.setStatus(true);
            //设备与电站的并联设置不一致
            if ((data.isDeviceOpenParallel() && !data.isPlantOpenParallel()) || (!data.isDeviceOpenParallel() && data.isPlantOpenParallel())) {
                connectionResult.setStatus(false);
                connectionResult.solutionId.add("82");
            }

            if ((!data.isDeviceOpenParallel() && !data.isPlantOpenParallel()) && data.getPlantDeviceNum() > 1) {
                connectionResult.setStatus(false);
                connectionResult.solutionId.add("83");
            }
        } else {
            // Without a plant only solution 84 is added, and this branch does not set the status.
            connectionResult.solutionId.add("84");
        }


        //检查设备时间
        ResultBean.ResultData deviceTimeResult = new ResultBean.ResultData("73");
        resultBean.results.add(deviceTimeResult);
        String plantLocalTime = data.getPlantTime();
        // An empty plant time counts as 0 millis, so the difference becomes the device time itself
        // and the check fails. Plant time is parsed with seconds and device time without them.
        long timeDiffirent = Math.abs((!TextUtils.isEmpty(plantLocalTime) ? TimeUtils.date2Millis(TimeUtils.string2Date(plantLocalTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))) : 0) - TimeUtils.date2Millis(TimeUtils.string2Date(data.deviceTime.getValue(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"))));
        // Integer division truncates to whole minutes. For example, a 29 min 59 s gap is 1799999
        // ms, which becomes 29 minutes and passes, while exactly 30 minutes fails.
        boolean deviceTimeIsPass = timeDiffirent / 1000 / 60 < 30;
        // A failed time check gets solution 1033 when there is no plant and 85 when there is one.
        // Either way the device time is passed as the display parameter.
        if (!data.isAlreadyCreatePlant() && !deviceTimeIsPass) {
            deviceTimeResult.solutionId.add("1033");
            deviceTimeResult.paramList.add(data.deviceTime.getValue());
        } else if (!deviceTimeIsPass) {
            deviceTimeResult.solutionId.add("85");
            deviceTimeResult.paramList.add(data.deviceTime.getValue());
        }
        deviceTimeResult.setStatus(deviceTimeIsPass);

        //检查安规
        ResultBean.ResultData safeCodeResult = new ResultBean.ResultData("74");
        resultBean.results.add(safeCodeResult);
        if (data.isAlreadyCreatePlant()) {
            safeCodeResult.setStatus(true);
            // This fails when the plant country is empty or when the device code written in
            // decimal differs from the plant code. For example, device code 10 must equal "10".
            if (TextUtils.isEmpty(data.getPlantCountry()) || !String.valueOf(this.data.deviceCountryCode).equals(data.getPlantCountryCode())) {
                safeCodeResult.setStatus(false);
                safeCodeResult.solutionId.add("86");
            }
        } else {
            // Without a plant the safety check always fails, with solution 87.
            safeCodeResult.setStatus(false);
            safeCodeResult.solutionId.add("87");
        }

        return resultBean;
    }
}
