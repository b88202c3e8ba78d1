/*
 * Backs a diagnosis screen. It reports a single item result for the current plant, device and
 * module, fetches the device's diagnosis details, and maps signal and status codes for display.
 * Request outcomes reach the screen through addDiagnosisSuccess and diagnosisDetailBean, and
 * reportSuccess records whether the latest detail fetch succeeded.
 */
package com.norverio.plant.diagnosis;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceDiagnosisBaseBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class InstallationDiagnosticViewModel extends BaseViewModel {

    public String plantUid;
    public String deviceSn;
    public String deviceTypeCode;
    public String moduleSn;
    public int addr;
    public boolean isCh2Device;

    public MutableLiveData<Boolean> addDiagnosisSuccess = new MutableLiveData<>();
    public MutableLiveData<DeviceDiagnosisBaseBean> diagnosisDetailBean = new MutableLiveData<>();

    public DeviceDiagnosisBaseBean diagnosisBaseBean;

    /**
     * Sends one item result using plantUid, deviceSn and moduleSn from the fields, so those must
     * be set first. showLoading decides whether a dialog is shown in onStart and hidden in
     * onFinish. Success posts true and failure posts false.
     */
    public void addDeviceDiagnosis(String itemId,//设备诊断项编号
                                   String itemName,
                                   String termButtonKey, //系统术语key
                                   int diagnosisStatus, //检测结果
                                   boolean showLoading) {
        NetManager.getInstance().addDeviceDiagnosis(
                plantUid,//电站ID
                deviceSn,//设备sn
                moduleSn,//模块sn
                itemId,//设备诊断项编号
                itemName,//诊断项目名称
                termButtonKey,//系统术语key
                diagnosisStatus//检测结果
        ).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d2) {
                super.onStart(d2);
                if (showLoading) {
                    ldState.showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (showLoading) {
                    ldState.hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                addDiagnosisSuccess.setValue(false);
            }

            @Override
            public void onSuccess(Object data) {
                addDiagnosisSuccess.setValue(true);
            }
        });
    }

    public boolean reportSuccess;

    public void getDeviceDiagnosisInfo2() {
        // Reset before the request, so the flag reads false while the request is pending and after
        // a failure, and true only after a success.
        reportSuccess = false;
        NetManager.getInstance().getDeviceDiagnosisInfo2(deviceSn)
                .startSub(new XYObserver<DeviceDiagnosisBaseBean>() {
                    @Override
                    public void onStart(Disposable d2) {
                        super.onStart(d2);
                    }


                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        reportSuccess = false;
                    }

                    @Override
                    public void onSuccess(DeviceDiagnosisBaseBean data) {
                        reportSuccess = true;
                        diagnosisDetailBean.setValue(data);
                    }
                });
    }

    /**
     * Maps a signal code to a label prefixed with the network-quality string. For example, 2 gives
     * the prefix plus the good string, and 0 gives the no-network string with no prefix. Code 5 or
     * any other unlisted code gives an empty string.
     */
    public String getModuleSignal(Context context, int signalVal) {
        String result = "";
        String signalStr = context.getString(R.string.common_network_quality) + ": ";
        if (signalVal == 1) {
            result = signalStr + context.getString(R.string.common_excellent);
        } else if (signalVal == 2) {
            result = signalStr + context.getString(R.string.common_good);
        } else if (signalVal == 3) {
            result = signalStr + context.getString(R.string.common_fair);
        } else if (signalVal == 4) {
            result = signalStr + context.getString(R.string.common_poor);
        } else if (signalVal == 6) {
            result = signalStr + context.getString(R.string.common_battery_normal);
        } else if (signalVal == 0) {
            result = context.getString(R.string.common_no_network);
        }
        return result;
    }

    /**
     * Codes 2, 3 and 4 count as a problem; every other code, including 0 and 1, does not.
     */
    public boolean isItemProblem(int diagnosisStatus) {
        if (diagnosisStatus == 2 || diagnosisStatus == 3 || diagnosisStatus == 4) {
            return true;
        } else {
            return false;
        }
    }
}
