/*
 * Compares the device with its plant on the server and reports items 2014 to 2016: whether the
 * plant exists, whether the times agree and whether the country codes match. httpRequest must
 * succeed first. It chains a plant lookup by EMS serial with a device-plant query and stores both
 * in the shared cache `data`. The two AT reads then store the device time and the safety code in
 * the same cache, and setResultData compares the two sources.
 */
package com.norverio.connection.diagnosis_new.data.method.sec_c;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.OtherCacheData;
import com.norverio.connection.diagnosis_new.utils.DiagnosisNetUtils;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Sec_cSystemDMethod extends BaseDiagnosisMethod<OtherCacheData> {
    public Sec_cSystemDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public void httpRequest(Runnable successRun, Runnable errorRun) {
        // The second request starts only after the first response has been stored. Network work
        // runs on the IO scheduler and the callbacks run on the Android main thread.
        EmsNetUtils.listPlantByEmsSn(param.getEmsModuleSn())
                .flatMap(listPlantBySnBeanBaseResponse -> {
                    data.setGetPlantByEmsSnResponse(listPlantBySnBeanBaseResponse.getData());
                    return DiagnosisNetUtils.getDevicePlantInfo(param.getEmsModuleSn());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(devicePlantInfoBaseResponse -> {
                    // Success requires error code "0" and non-null data. Any other response, or an
                    // error from either request, runs errorRun.
                    if ("0".equals(devicePlantInfoBaseResponse.getError_code()) && devicePlantInfoBaseResponse.getData() != null) {
                        data.setDevicePlantInfo(devicePlantInfoBaseResponse.getData());
                        successRun.run();
                    } else {
                        errorRun.run();
                    }
                }, throwable -> errorRun.run());
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(SendDataBean.atCmdBean("diagnosis_system_current_time", AtStringCmd.readDefault(BlufiConstants.AT_CURRENT_TIME)));
        list.add(SendDataBean.atCmdBean("diagnosis_system_safe_type", AtStringCmd.readDefault(BlufiConstants.AT_SAFETY_TYPE)));
        return list;
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, OtherCacheData otherCacheData) {
        if ("diagnosis_system_safe_type".equals(receiveDataBean.getFunKey())) {
            if (!receiveDataBean.getData().toUpperCase().contains("ERROR")) {
                // The string from LocalUtils.tenTo16 is read as hex. Its first two characters give
                // the country code and the next two the safety code, so "0A03" gives 10 and 3.
                // Replies containing ERROR are ignored.
                otherCacheData.deviceCountryCode = Integer.parseInt(LocalUtils.tenTo16(receiveDataBean.getData()).substring(0, 2), 16);
                otherCacheData.deviceSafeCode = Integer.parseInt(LocalUtils.tenTo16(receiveDataBean.getData()).substring(2, 4), 16);
            }

        } else if ("diagnosis_system_current_time".equals(receiveDataBean.getFunKey())) {
            if (!receiveDataBean.getData().toUpperCase().contains("ERROR")) {
                try {
                    // Expects a date and a time separated by a space. The date parts are split on
                    // '-' and the time parts on ':'.
                    String[] strings = receiveDataBean.getData().split(" ");
                    String[] strings1 = strings[0].split("-");
                    String[] strings2 = strings[1].split(":");
                    // Month, day, hour, minute and second are each parsed as ints and passed
                    // through Utils.getNumString. The year is kept as text, and everything is
                    // rebuilt in the yyyy-MM-dd HH:mm:ss layout that setResultData parses. On any
                    // parse error, deviceTime is left unchanged.
                    otherCacheData.deviceTime.setValue(String.format("%s-%s-%s %s:%s:%s",
                            strings1[0], Utils.getNumString(Integer.parseInt(strings1[1])), Utils.getNumString(Integer.parseInt(strings1[2])),
                            Utils.getNumString(Integer.parseInt(strings2[0])), Utils.getNumString(Integer.parseInt(strings2[1])), Utils.getNumString(Integer.parseInt(strings2[2]))));
                } catch (Exception ignored) {
                }

            }
        }
    }

    //解析得到的数据，生成结论
    @Override
    protected ResultBean setResultData() {
        //2014 电站是否已创建
        ResultBean.ResultData resultDataIot1001 = new ResultBean.ResultData("2014");
        resultDataIot1001.setStatus(true);
        // A missing plant gives solution 2023. An existing plant that the device does not belong
        // to gives 2027.
        if (!data.isAlreadyCreatePlant()) {
            resultDataIot1001.solutionId.add("2023");
            resultDataIot1001.setStatus(false);
        } else {
            if (data.isDeviceNotCreatePlant()) {
                resultDataIot1001.solutionId.add("2027");
                resultDataIot1001.setStatus(false);
            }
        }
        //2015 设备时间与电站时间相差是否小于30分钟
        ResultBean.ResultData resultDataIot1002 = new ResultBean.ResultData("2015");
        String plantTime = data.getPlantTime();

        boolean isDifferent30 = false;
        // With no plant time, plantLong is 0, so the device time is compared against zero and
        // normally fails the check.
        long plantLong = !TextUtils.isEmpty(plantTime) ? TimeUtils.date2Millis(TimeUtils.string2Date(plantTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))) : 0;
        long deviceTime = TimeUtils.date2Millis(TimeUtils.string2Date(data.deviceTime.getValue(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")));
        // The difference is cut down to whole minutes. For example, 29 minutes 59 seconds counts
        // as 29 and passes, while exactly 30 minutes fails.
        if (((Math.abs(plantLong - deviceTime) / 1000 / 60) < 30)) {
            isDifferent30 = true;
        }
        // A time mismatch with no plant uses solution 2028. With a plant, it uses 2024. Both
        // report the device time.
        if (!data.isAlreadyCreatePlant() && !isDifferent30) {
            resultDataIot1002.solutionId.add("2028");
            resultDataIot1002.paramList.add(data.deviceTime.getValue());
        } else {
            if (!isDifferent30) {
                //设备时间与电站不一致
                resultDataIot1002.solutionId.add("2024");
                resultDataIot1002.paramList.add(data.deviceTime.getValue());
            }
        }
        // Status depends only on the time check, whatever the plant state.
        resultDataIot1002.setStatus(isDifferent30);

        //2016 安全国家代码匹配
        ResultBean.ResultData resultDataIot1005 = new ResultBean.ResultData("2016");
        if (data.isAlreadyCreatePlant()) {
            resultDataIot1005.setStatus(true);
            // 设备国家代码与电站国家代码不一致
            if (TextUtils.isEmpty(data.getPlantCountry())
                    || !String.valueOf(data.deviceCountryCode).equals(data.getPlantCountryCode())) {
                resultDataIot1005.setStatus(false);
                resultDataIot1005.solutionId.add("2025");
            }
        } else {
            // Without a plant there is nothing to compare, so the item fails with solution 2026.
            resultDataIot1005.setStatus(false);
            // 未创建电站，无法比较
            resultDataIot1005.solutionId.add("2026");
        }

        ResultBean resultBean = new ResultBean();
        // Results are added in the order 2014, 2015, 2016.
        resultBean.results.add(resultDataIot1001);
        resultBean.results.add(resultDataIot1002);
        resultBean.results.add(resultDataIot1005);
        return resultBean;
    }
}
