/*
 * Fetches a diesel generator's home-page record, reads registers and writes a manual switch value,
 * publishing each result through its own LiveData. plantUid and deviceSn must be set by the caller
 * before any request. The home-page request drives the full-screen lceState, while the read and
 * the write drive the blocking ldState dialog.
 */
package com.norverio.plant.load;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.data.module.DieselGeneratorBean;
import com.norverio.common.data.module.ReadDieselGeneratorBean;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

public class DieselGeneratorPageViewModel extends BaseViewModel {
    public String plantUid;
    public String deviceSn;
    /**
     * Becomes false on the first successful home-page load and is never set back to true in this
     * class.
     */
    public boolean isFirst = true;
    public MutableLiveData<DieselGeneratorBean> dieselGeneratorBean = new MutableLiveData<>();
    public MutableLiveData<ReadDieselGeneratorBean> readDieselGenerator = new MutableLiveData<>();
    public MutableLiveData<Boolean> writeDieselSwitch = new MutableLiveData<>();

    public void getDieselHomePage() {
        NetManager.getInstance().getDieselHomePage(plantUid,deviceSn).startSub(new XYObserver<DieselGeneratorBean>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                lceState.showLoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                lceState.showError();
            }

            @Override
            public void onSuccess(DieselGeneratorBean bean) {
                lceState.showContent();
                isFirst = false;
                // A successful response with a null body still shows content but leaves the last
                // record in place.
                if (bean != null) {
                    dieselGeneratorBean.setValue(bean);
                }
            }
        });
    }

    /**
     * The dialog is hidden in onFinish. There is no failure override, so a failed read leaves
     * readDieselGenerator at its previous value.
     */
    public void readDieselGenerator(int registerNum) {
        NetManager.getInstance().readDieselGenerator(plantUid, registerNum, deviceSn).startSub(new XYObserver<ReadDieselGeneratorBean>() {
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
            public void onSuccess(ReadDieselGeneratorBean bean) {
                readDieselGenerator.setValue(bean);
            }
        });
    }

    /**
     * The request carries deviceSn but not plantUid. The dialog is hidden separately in the
     * success branch and the failure branch, and each branch posts its outcome so observers can
     * react.
     */
    public void writeDieselHandSwitch(int index, String content) {
        NetManager.getInstance().writeDieselHandSwitch(index, deviceSn, content).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFailure(Throwable throwable) {
                super.onFailure(throwable);
                ldState.hideLoadingDialog();
                writeDieselSwitch.setValue(false);
            }

            @Override
            public void onSuccess(Object result) {
                ldState.hideLoadingDialog();
                writeDieselSwitch.setValue(true);
            }
        });
    }
}
