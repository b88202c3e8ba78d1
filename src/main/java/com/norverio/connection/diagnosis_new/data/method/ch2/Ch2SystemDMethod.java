/*
 * Checks a device's system setup against its plant. It first fetches plant info over HTTP into the
 * shared OtherCacheData. It then reads the device clock and the safety country and code bytes into
 * the same object. setResultData combines both sources into three results: whether a plant exists,
 * whether the device time is within 30 minutes of the plant time, and whether the country codes
 * match.
 */
package com.norverio.connection.diagnosis_new.data.method.ch2;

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
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Ch2SystemDMethod extends BaseDiagnosisMethod<OtherCacheData> {

    public Ch2SystemDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable successRunnable, Runnable failRunnable) {
        // The request runs on the IO scheduler and its callbacks on the Android main thread.
        // Success requires an error_code of "0" and non-null data. The data is stored before
        // successRunnable runs, so later steps can read it. Every other outcome, including an
        // error, runs failRunnable.
        DiagnosisNetUtils.getDevicePlantInfo(param.deviceSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    if ("0".equals(baseResponse.getError_code())) {
                        if (baseResponse.getData() != null) {
                            data.setDevicePlantInfo(baseResponse.getData());
                            successRunnable.run();
                        } else {
                            failRunnable.run();
                        }
                    } else {
                        failRunnable.run();
                    }
                }, throwable -> {
                    failRunnable.run();
                });
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // CH2 devices read the clock through a store command, while others get a raw Modbus read
        // string. Both use the same key, so one parse branch handles either reply.
        if (DeviceTypeUtil.isCh2Device(param.deviceTypeCode)) {
            list.add(new SendDataBean("diagnosis_system_inverter_time", BleStoreParam.STORE_GET_CH2_DEVICE_TIME));
        } else {
            list.add(new SendDataBean("diagnosis_system_inverter_time", "010340000004"));
        }


        list.add(InverterInfoUtils.getReadSafeTypeCheckCmd("diagnosis_system_safe_type",param.deviceTypeCode, DeviceTypeUtil.getDeviceType(param.deviceTypeCode)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean message, OtherCacheData data) {
        if ("diagnosis_system_inverter_time".equals(message.getFunKey())) {
            // The year takes four hex characters and each later field takes two. Every field goes
            // through unit16TO10Add0 and is formatted as "yyyy-MM-dd HH:mm", the same pattern
            // setResultData parses back.
            String year = message.getData().substring(6, 10);
            String month = message.getData().substring(10, 12);
            String day = message.getData().substring(12, 14);
            String hour = message.getData().substring(14, 16);
            String minute = message.getData().substring(16, 18);
            data.deviceTime.setValue(String.format("%s-%s-%s %s:%s", LocalUtils.unit16TO10Add0(year), LocalUtils.unit16TO10Add0(month), LocalUtils.unit16TO10Add0(day), LocalUtils.unit16TO10Add0(hour), LocalUtils.unit16TO10Add0(minute)));
        } else if ("diagnosis_system_safe_type".equals(message.getFunKey())) {
            // Each value is a single byte read as base-16, so "1A" becomes 26. Non-hex characters
            // throw NumberFormatException.
            data.deviceCountryCode = Integer.parseInt(message.getData().substring(6,8),16);
            data.deviceSafeCode = Integer.parseInt(message.getData().substring(8,10),16);
        }
    }

    @Override
    protected ResultBean setResultData() {
        // This result passes only when a plant already exists; otherwise solution "81" is added.
        ResultBean.ResultData systemResultData = new ResultBean.ResultData("71");
        if (!data.isAlreadyCreatePlant()) {
            systemResultData.solutionId.add("81");
        }
        systemResultData.setStatus(data.isAlreadyCreatePlant());

        // device time must be within 30 minutes of the plant time
        ResultBean.ResultData resultSystemTime = new ResultBean.ResultData("73");
        long m = 30;
        String plantTimeStr = data.getPlantTime();
        // If the plant time is empty, this stays 0. The difference then becomes the device time
        // measured from the epoch, so the time check fails for any current clock.
        long milliTime1 = 0;
        if (!TextUtils.isEmpty(plantTimeStr)) {
            Date date = TimeUtils.string2Date(plantTimeStr, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
            milliTime1 = TimeUtils.date2Millis(date);
        }
        String deviceTimeStr = data.deviceTime.getValue();
        Date date2 = TimeUtils.string2Date(deviceTimeStr, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"));
        long milliTime2 = TimeUtils.date2Millis(date2);
        long e = Math.abs(milliTime1 - milliTime2);
        // Whole minutes are counted by integer division, and the limit is strict. A gap of 29 min
        // 59 s counts as 29 and passes, while exactly 30 min fails.
        boolean b = e / 1000 / 60 < m;
        // A time mismatch gives solution "1033" when no plant exists and "85" when one does. Both
        // report the device time as their parameter.
        if (!data.isAlreadyCreatePlant() && !b) {
            resultSystemTime.solutionId.add("1033");
            resultSystemTime.paramList.add(data.deviceTime.getValue());
        } else if (!b) {
            resultSystemTime.solutionId.add("85");
            resultSystemTime.paramList.add(data.deviceTime.getValue());
        }
        resultSystemTime.setStatus(b);


        ResultBean.ResultData resultSystemCompare = new ResultBean.ResultData("74");
        // Without a plant the country check cannot run, so it fails with solution "87".
        if (!data.isAlreadyCreatePlant()) {
            resultSystemCompare.setStatus(false);
            resultSystemCompare.solutionId.add("87");
        } else {
            resultSystemCompare.setStatus(true);
            // The device country byte, in decimal, is compared as a string with the plant's
            // country code. For example, byte "1A" becomes "26", which must equal the plant code.
            // An empty plant country also fails, with solution "86".
            if (TextUtils.isEmpty(data.getPlantCountry()) || !String.valueOf(data.deviceCountryCode).equals(data.getPlantCountryCode())) {
                resultSystemCompare.setStatus(false);
                resultSystemCompare.solutionId.add("86");
            }
        }

        // Results are added in a fixed order: plant, then time, then country comparison.
        ResultBean bean = new ResultBean();
        bean.results.add(systemResultData);
        bean.results.add(resultSystemTime);
        bean.results.add(resultSystemCompare);

        return bean;
    }
}
