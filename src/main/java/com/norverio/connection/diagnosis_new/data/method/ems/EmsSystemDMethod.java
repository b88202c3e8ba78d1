/*
 * Runs the EMS system check: reads the EMS clock over an AT command and fetches the plant data for
 * the EMS serial from the server, both into the shared OtherCacheData. setResultData combines the
 * cached values into three results, in this order: plant ownership (1110), clock agreement (1111)
 * and country or area (1112). The constructor fills the device country and safety codes before any
 * read or request runs. The area check compares the country code against the plant country code
 * from the HTTP response.
 */
package com.norverio.connection.diagnosis_new.data.method.ems;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.OtherCacheData;
import com.norverio.connection.diagnosis_new.utils.DiagnosisNetUtils;
import com.norverio.connection.ems.data.EmsParam;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsSystemDMethod extends BaseDiagnosisMethod<OtherCacheData> {
    public EmsSystemDMethod(DiagnosisParam param) {
        super(param);

        // Splits the safety type hex string into two bytes. The first two characters give the
        // country code and the next two give the safety code, so "1A03" gives country 26 and
        // safety 3. Both codes stay at their defaults when the config has no safety type or the
        // hex string is empty.
        if (param.emsConfigBean.getParam() != null && param.emsConfigBean.getParam().getSafetyType() != null) {
            String safetyTypeCode = param.emsConfigBean.getParam().getSafetyType().getHexType();
            if (!TextUtils.isEmpty(safetyTypeCode)) {
                data.deviceCountryCode = Integer.parseInt(safetyTypeCode.substring(0, 2), 16);
                data.deviceSafeCode = Integer.parseInt(safetyTypeCode.substring(2, 4), 16);
            }
        }
    }


    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable requestSuccessAction, Runnable requestFailedAction) {
        // Makes two requests in a row. The plant list for the EMS serial is stored whatever its
        // error code, then the device plant info request runs. The network work runs on the io
        // scheduler and the callbacks run on the main thread.
        EmsNetUtils.listPlantByEmsSn(param.getEmsModuleSn())
                .flatMap(response -> {
                    data.setGetPlantByEmsSnResponse(response.getData());
                    return DiagnosisNetUtils.getDevicePlantInfo(param.getEmsModuleSn());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success needs error code "0" and non-null data on the second response. Any
                    // other reply, or an error from either request, runs the failure action.
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        data.setDevicePlantInfo(response.getData());
                        requestSuccessAction.run();
                    } else {
                        requestFailedAction.run();
                    }
                }, throwable -> {
                    requestFailedAction.run();
                });
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        // 获取ems时间
        list.add(SendDataBean.atCmdBean("diagnosis_ems_time", AtStringCmd.readDefault(EmsParam.AT_EMS_TIME)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, OtherCacheData cacheData) {
        // The reply to the single EMS time read is stored as the raw string. setResultData parses
        // it later.
        if ("diagnosis_ems_time".equals(bean.getFunKey())) {
            cacheData.deviceTime.setValue(bean.getData());
        }
    }


    @Override
    protected ResultBean setResultData() {
        ResultBean.ResultData modeData = new ResultBean.ResultData("1110");
        modeData.setStatus(true);
        if (!data.isAlreadyCreatePlant()) {
            // 没有电站
            modeData.solutionId.add("1001");
            modeData.setStatus(false);
        } else if (data.isDeviceNotCreatePlant()) {
            // 电站创建者非设备创建者
            modeData.solutionId.add("1029");
            modeData.setStatus(false);
        }

        ResultBean.ResultData timeData = new ResultBean.ResultData("1111");

        // The plant time is parsed with seconds and the device time without them. An empty plant
        // time leaves emsTime at 0, so the difference becomes the whole device timestamp and the
        // clock check fails.
        String emsTimeStr = data.getPlantTime();
        long emsTime = 0;
        if (!TextUtils.isEmpty(emsTimeStr)) {
            // 得到电站时间
            Date date = TimeUtils.string2Date(emsTimeStr, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
            // 得到时间戳
            emsTime = TimeUtils.date2Millis(date);
        }
        // 设备系统时间时间
        Date deviceDate = TimeUtils.string2Date(data.deviceTime.getValue(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm"));
        // 得到设备系统时间时间戳
        long deviceTime = TimeUtils.date2Millis(deviceDate);
        // 取绝对值，只要相差30分钟以内都可相信是当地时区
        long diff = Math.abs(emsTime - deviceTime);
        // The millisecond difference is truncated to whole minutes. A gap of 1,799,999 ms becomes
        // 29 minutes and passes, while 1,800,000 ms becomes 30 and fails.
        boolean isLocalReal = diff / 1000 / 60 < 30;
        // A clock mismatch adds solution 1032 when no plant exists and 1002 when one does. Both
        // carry the device time string as their parameter.
        if (!data.isAlreadyCreatePlant() && !isLocalReal){
            timeData.solutionId.add("1032");
            timeData.paramList.add(data.deviceTime.getValue());
        }else if (!isLocalReal) {
            // 时间相差30分钟以上，不相信
            timeData.solutionId.add("1002");
            timeData.paramList.add(data.deviceTime.getValue());
        }
        timeData.setStatus(isLocalReal);

        ResultBean.ResultData areaData = new ResultBean.ResultData("1112");
        // The country check compares as decimal strings. A hex code "1A" becomes 26, so the plant
        // country code must be exactly "26". An empty plant country fails the check even when the
        // codes match.
        if (data.isAlreadyCreatePlant()) {
            areaData.setStatus(true);
            // 电站国家为空，或与设备面板code不一致，设置的不对
            if (TextUtils.isEmpty(data.getPlantCountry())
                    || !String.valueOf(data.deviceCountryCode).equals(data.getPlantCountryCode())) {
                areaData.setStatus(false);
                areaData.solutionId.add("1003");
            }
        } else {
            // 没有电站
            areaData.setStatus(false);
            areaData.solutionId.add("1004");
        }

        // Results are added in the fixed order ownership, time, area.
        ResultBean resultBean = new ResultBean();
        resultBean.results.add(modeData);
        resultBean.results.add(timeData);
        resultBean.results.add(areaData);
        return resultBean;
    }
}
