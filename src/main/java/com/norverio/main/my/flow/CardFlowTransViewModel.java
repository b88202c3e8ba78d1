/*
 * Holds the two network calls behind the module traffic transfer screen. getModuleCCIDInfo
 * publishes its result list through moduleCCIDInfoList for the activity to observe.
 * transferModuleGprs reports success with a toast and closes the screen. Both calls show the
 * loading dialog through ldState when they start and hide it when they finish.
 */
package com.norverio.main.my.flow;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.ModuleCCIDInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CardFlowTransViewModel extends BaseViewModel {

    /**
     * Receives the server's list exactly as returned, including null, and the activity treats null
     * and empty alike.
     */
    public MutableLiveData<List<ModuleCCIDInfoBean>> moduleCCIDInfoList = new MutableLiveData<>();

    public void getModuleCCIDInfo(String oldSn, String newSn) {


        NetManager.getInstance().getModuleCCIDInfo(oldSn, newSn)
                .startSub(new XYObserver<List<ModuleCCIDInfoBean>>() {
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
                    public void onSuccess(List<ModuleCCIDInfoBean> list) {
                        // setValue replaces the previous list, so each successful search reaches
                        // the activity's observer with fresh data.
                        moduleCCIDInfoList.setValue(list);
                    }
                });
    }

    /**
     * Either argument may be null if the last lookup lacked that module; both are passed straight
     * through to the request.
     */
    public void transferModuleGprs(String mSourceModuleSn, String mTargetModuleSn) {
        NetManager.getInstance().transferModuleGprs(mSourceModuleSn, mTargetModuleSn)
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
                    public void onSuccess(Object o) {
                        ToastUtils.show(R.string.common_save_success);
                        // The ViewModel holds no activity reference, so it closes whichever
                        // activity is on top when the response arrives.
                        ActivityUtils.getTopActivity().finish();
                    }
                });

    }
}
