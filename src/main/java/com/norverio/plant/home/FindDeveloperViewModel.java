/*
 * Looks up an enterprise by ID and authorizes it on a plant, showing the loading dialog through
 * ldState during each request. A successful authorization shows a toast, finishes the top activity
 * and posts AddDeveloperEvent, which makes DeveloperListActivity reload. plantUid must be set
 * before plantAuthToVppHub runs.
 */
package com.norverio.plant.home;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.event.AddDeveloperEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.EnterpriseInfoBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.plant.R;

import io.reactivex.disposables.Disposable;

public class FindDeveloperViewModel extends BaseViewModel {

    public String plantUid;
    public MutableLiveData<EnterpriseInfoBean> enterpriseInfoBean = new MutableLiveData<>();

    public void getEnterpriseInfo(String enterpriseId) {
        NetManager.getInstance().getEnterpriseInfo(enterpriseId).startSub(new XYObserver<EnterpriseInfoBean>() {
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
            public void onSuccess(EnterpriseInfoBean data) {
                // The value is published as received; a null value is ignored by the screen's
                // observer.
                enterpriseInfoBean.setValue(data);
            }
        });
    }

    public void plantAuthToVppHub(String applyId, int authFlag) {
        // Same request as in DeveloperListViewModel: the second argument is null and 0 and 3 are
        // fixed, so only applyId and authFlag vary.
        NetManager.getInstance().plantAuthToVppHub(plantUid, null, applyId, 0, 3, authFlag).startSub(new XYObserver<Object>() {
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
                ToastUtils.show(R.string.common_main_authorization_success);
                // Closes whatever activity is on top when the response arrives, which is the find
                // screen if the user is still on it. The event is posted afterwards and is handled
                // on the main thread.
                Activity activity = ActivityUtils.getTopActivity();
                activity.finish();
                EventBusUtil.postEvent(new AddDeveloperEvent());
            }
        });
    }

}
