/*
 * Holds the lock state for one device and wraps the two server calls that read and write it.
 * getDeviceBindLock publishes the fetched bean through deviceBindLockBean. deviceBindLock sends a
 * new value and, on success, calls getDeviceBindLock again, so observers see the server's stored
 * value rather than the requested one. Both requests show the shared loading dialog when they
 * start and hide it when they finish.
 */
package com.norverio.smart_socket.more_setting;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.DeviceBindLockBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class SmartSocketDeviceLockViewModel extends BaseViewModel {

    /**
     * Last lock value applied by the screen's observer. The screen treats 1 as switched on, and
     * the field stays 0 until a fetch result arrives.
     */
    public int bindLock;
    /**
     * Must be assigned by the caller before either request, because both send it.
     */
    public String deviceSn;
    public MutableLiveData<DeviceBindLockBean> deviceBindLockBean = new MutableLiveData<>();


    public void getDeviceBindLock() {
        NetManager.getInstance().getDeviceBindLock(deviceSn)
                .startSub(new XYObserver<DeviceBindLockBean>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(DeviceBindLockBean bean) {
                        // setValue is used rather than postValue, so this callback has to run on
                        // the main thread, as LiveData.setValue requires.
                        deviceBindLockBean.setValue(bean);
                    }
                });
    }

    public void deviceBindLock(int bindLock) {
        NetManager.getInstance().deviceBindLock(deviceSn, bindLock)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // Re-fetching instead of publishing the requested value keeps the switch
                        // in line with what the server actually stored.
                        getDeviceBindLock();
                    }
                });

    }
}
