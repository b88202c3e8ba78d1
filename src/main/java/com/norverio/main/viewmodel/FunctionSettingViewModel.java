/*
 * Loads the function settings of the plant plantUid into functionSettingBeanLiveDate and sends
 * changes to one device function at a time. plantUid must be set before either call, because both
 * requests read it. Loading uses page states: loading, then error or content. A change uses the
 * loading dialog, shows a toast on "success" and posts any other result to optResult.
 */
package com.norverio.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.functionsetting.FunctionSetUpdate;
import com.norverio.common.net.response.functionsetting.FunctionSettingBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

public class FunctionSettingViewModel extends BaseViewModel {

    /**
     * Becomes false only after the first successful load; a failed load leaves it true.
     */
    public boolean isFirst = true;

    public String plantUid = "";

    private final MutableLiveData<FunctionSettingBean> _functionSettingBean = new MutableLiveData<>();
    public LiveData<FunctionSettingBean> functionSettingBeanLiveDate = _functionSettingBean;

    private final MutableLiveData<String> _optResult = new MutableLiveData<>();
    public LiveData<String> optResult = _optResult;

    public void getFunctionSetting() {
        NetManager.getInstance().getPlantFuncSet(plantUid)
                .startSub(new XYObserver<FunctionSettingBean>() {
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
                    public void onSuccess(FunctionSettingBean data) {
                        lceState.showContent();
                        isFirst = false;
                        _functionSettingBean.setValue(data);
                    }
                });
    }

    public void changeFunctionSetting(String sn, int states, int setFuncId) {
        NetManager.getInstance().changeFunctionSetting(plantUid, sn, states, setFuncId)
                .startSub(new XYObserver<FunctionSetUpdate>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    // With no onFinish override here, the dialog is hidden on this path and again
                    // in onSuccess. This override does not call the base observer's onFailure.
                    @Override
                    public void onFailure(Throwable e) {
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(FunctionSetUpdate data) {
                        ldState.hideLoadingDialog();
                        // Only the exact string "success" counts. Any other result, including
                        // null, is posted to optResult for the screen to handle.
                        if (StringUtils.equals(data.getOptResult(), "success")) {
                            // States 1 shows the enabled message; every other value shows the
                            // closed message. For example, states 0 gives the close-success toast.
                            if (states == 1) {
                                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_function_enable_success_tips));
                            } else {
                                ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_close_success));
                            }
                        } else {
                            _optResult.setValue(data.getOptResult());
                        }
                    }
                });
    }
}
