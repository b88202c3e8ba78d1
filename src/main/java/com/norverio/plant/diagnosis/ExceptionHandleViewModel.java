/*
 * Fetches the diagnosis detail for one device serial and publishes it through diagnosisDetailBean.
 * Loading, content and error are reported through the inherited lceState.
 */
package com.norverio.plant.diagnosis;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceDiagnosisBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

/**
 * 处理异常ViewModel
 */
public class ExceptionHandleViewModel extends BaseViewModel {

    public String deviceSn;
    public int addr;
    public int enterType;
    /**
     * Cleared on the first successful fetch; the activity uses it to choose how loading states are
     * shown.
     */
    public boolean isFirst = true;

    public MutableLiveData<DeviceDiagnosisBean> diagnosisDetailBean = new MutableLiveData<>();

    /**
     * 请求设备诊断详情
     */
    public void getDeviceDiagnosisInfo() {
        NetManager.getInstance()
                .getDeviceDiagnosisInfo(deviceSn)
                .startSub(new XYObserver<DeviceDiagnosisBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(DeviceDiagnosisBean data) {
                        lceState.showContent();
                        // A failed fetch never clears isFirst, so errors keep showing the
                        // full-screen status layout until a fetch succeeds.
                        isFirst = false;
                        diagnosisDetailBean.setValue(data);
                    }
                });
    }

}
