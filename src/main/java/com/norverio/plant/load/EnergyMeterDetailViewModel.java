/*
 * Loads and edits one meter's details on a detail screen, keyed by plantUid, deviceSn and
 * emsModuleSn, which must be set before either request is made. getMeterDetail reports progress
 * through lceState and publishes the result to meterDetail. editEmsMeter saves a new alias while a
 * loading dialog is shown, then broadcasts an EditEmsEvent and reloads the detail through
 * getMeterDetail.
 */
package com.norverio.plant.load;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.EditEmsEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.MeterDetailBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class EnergyMeterDetailViewModel extends BaseViewModel {
    public MutableLiveData<MeterDetailBean> meterDetail = new MutableLiveData<>();
    /**
     * Starts true and is cleared by the first successful getMeterDetail; nothing in this class
     * sets it back to true.
     */
    public boolean isFirst = true;
    public String plantUid;
    public String deviceSn;
    public String emsModuleSn;
    public MeterDetailBean mMeterDetail;

    public void getMeterDetail() {
        NetManager.getInstance().getMeterDetail(plantUid, deviceSn, emsModuleSn).startSub(new XYObserver<MeterDetailBean>() {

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
            public void onSuccess(MeterDetailBean data) {
                lceState.showContent();
                // The content state is reported while isFirst is still true, and isFirst is false
                // by the time observers of meterDetail run.
                isFirst = false;
                meterDetail.setValue(data);
            }
        });
    }

    public void editEmsMeter(String meterAlias) {
        NetManager.getInstance().editEmsMeter(plantUid, deviceSn, emsModuleSn, meterAlias).startSub(new XYObserver<Object>() {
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
            public void onSuccess(Object data) {
                EventBusUtil.postEvent(new EditEmsEvent(0));
                ToastUtils.showShort(R.string.common_save_success);
                // Reloads so that meterDetail shows the saved alias; this request reports through
                // lceState again, with isFirst already false.
                getMeterDetail();
            }
        });
    }
}
