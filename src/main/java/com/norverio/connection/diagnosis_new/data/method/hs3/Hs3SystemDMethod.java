/*
 * Runs the system step of a diagnosis. It checks whether a plant exists for the device, whether
 * the inverter clock is within 30 minutes of the plant's time, and whether the inverter's country
 * code matches the plant's. httpRequest fetches plant info off the main thread and stores it in
 * the shared OtherCacheData, then signals success or failure through the given runnables.
 * getReadCmdList reads the inverter time and safety type, and parseReceiveReadData stores both in
 * the same cache. setResultData compares the two sources and builds three result items.
 */
package com.norverio.connection.diagnosis_new.data.method.hs3;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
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

public class Hs3SystemDMethod extends BaseDiagnosisMethod<OtherCacheData> {

    public Hs3SystemDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable successRunnable, Runnable failRunnable) {
        DiagnosisNetUtils.getDevicePlantInfo(param.deviceSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    // Success requires error code "0" and non-null data. Any other code, null
                    // data, or a thrown error calls failRunnable, and the cache keeps its previous
                    // plant info.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        data.setDevicePlantInfo(response.getData());
                        successRunnable.run();
                    } else {
                        failRunnable.run();
                    }
                }, throwable -> {
                    failRunnable.run();
                });
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> cmdList = new ArrayList<>();
        cmdList.add(new SendDataBean("diagnosis_system_inverter_time", "010340000004"));
        cmdList.add(InverterInfoUtils.getReadSafeTypeCheckCmd("diagnosis_system_safe_type", param.deviceTypeCode,
                DeviceTypeUtil.getDeviceType(param.deviceTypeCode)));
        return cmdList;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean dataBean, OtherCacheData data) {
        //逆变器时间
        if ("diagnosis_system_inverter_time".equals(dataBean.getFunKey())) {
            // After the 6-character header, the year takes one register (4 hex chars), and month,
            // day, hour and minute take one byte each. Seconds are not read.
            String year = dataBean.getData().substring(6, 10);
            String month = dataBean.getData().substring(10, 12);
            String day = dataBean.getData().substring(12, 14);
            String hour = dataBean.getData().substring(14, 16);
            String minute = dataBean.getData().substring(16, 18);
            // The text is built as "yyyy-MM-dd HH:mm" to match the pattern that setResultData
            // parses it with.
            data.deviceTime.setValue(String.format("%s-%s-%s %s:%s",
                    LocalUtils.unit16TO10Add0(year),
                    LocalUtils.unit16TO10Add0(month),
                    LocalUtils.unit16TO10Add0(day),
                    LocalUtils.unit16TO10Add0(hour),
                    LocalUtils.unit16TO10Add0(minute)));
            return;
        }
        //安规返回
        if ("diagnosis_system_safe_type".equals(dataBean.getFunKey())) {
            // The first data byte is the country (safety) code. It is compared as a decimal string
            // with the plant's country code in setResultData.
            int safeTypeCode = Integer.parseInt(dataBean.getData().substring(6, 8), 16);
            int safetyVersionHigh = Integer.parseInt(dataBean.getData().substring(8, 10), 16);
            //安规
            data.deviceCountryCode = safeTypeCode;
            //安规版本
            data.deviceSafeCode = safetyVersionHigh;
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean.ResultData dataCreatePlant = new ResultBean.ResultData("71");
        //是否已创建电站
        if (!data.isAlreadyCreatePlant()) {
            dataCreatePlant.solutionId.add("81");
        }
        dataCreatePlant.setStatus(data.isAlreadyCreatePlant());

        ResultBean.ResultData dataTime = new ResultBean.ResultData("73");
        String plantTimeStr = data.getPlantTime();
        // With no plant time, timeCreateMillis stays 0, so the difference is the whole device time
        // in milliseconds and falls far outside 30 minutes.
        long timeCreateMillis = 0;
        if (!TextUtils.isEmpty(plantTimeStr)) {
            Date dateCreate = TimeUtils.string2Date(plantTimeStr, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
            timeCreateMillis = TimeUtils.date2Millis(dateCreate);
        }
        //设备时间与电站时间是否相差半小时内
        Date dateInverter = TimeUtils.string2Date(data.deviceTime.getValue(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"));
        long timeInverterMillis = TimeUtils.date2Millis(dateInverter);
        long millisDiff = (timeCreateMillis - timeInverterMillis);
        long timeDiff = Math.abs(millisDiff);
        // Integer division truncates the result. For example, a gap of 29 minutes 59 seconds gives
        // 29 and passes, while a gap of exactly 30 minutes fails.
        long minuteDiff = (timeDiff / 1000) / 60;
        boolean isIn30Minutes = minuteDiff < 30;
        // An out-of-window time gets "1033" if there is no plant, otherwise "85". Both cases pass
        // the device time as a parameter.
        if (!data.isAlreadyCreatePlant() && !isIn30Minutes) {
            dataTime.solutionId.add("1033");
            dataTime.paramList.add(data.deviceTime.getValue());
        } else if (!isIn30Minutes) {
            //设备时间与电站时间相差超过半小时
            dataTime.solutionId.add("85");
            dataTime.paramList.add(data.deviceTime.getValue());
        }
        dataTime.setStatus(isIn30Minutes);

        ResultBean.ResultData dataSafeType = new ResultBean.ResultData("74");
        //电站的安规是否与逆变器安规一致
        if (data.isAlreadyCreatePlant()) {
            dataSafeType.setStatus(true);
            if (TextUtils.isEmpty(data.getPlantCountry()) ||
                    !String.valueOf(data.deviceCountryCode).equals(data.getPlantCountryCode())) {
                dataSafeType.setStatus(false);
                dataSafeType.solutionId.add("86");
            }
        } else {
            dataSafeType.solutionId.add("87");
        }

        ResultBean resultBean = new ResultBean();
        resultBean.results.add(dataCreatePlant);
        resultBean.results.add(dataTime);
        resultBean.results.add(dataSafeType);
        return resultBean;
    }
}
