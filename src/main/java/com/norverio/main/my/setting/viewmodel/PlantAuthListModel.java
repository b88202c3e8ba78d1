/*
 * Loads the plants under one protocol for authorization and sends the chosen authorizations back.
 * A null plantName means a full load that drives the page's loading, error and content states. Any
 * non-null name, even an empty one, counts as a search that only shows and hides a loading dialog.
 * Successful loads in either mode post to plantAuthList and clear isFirst.
 */
package com.norverio.main.my.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.toast.ToastUtils;
import com.norverio.main.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlantAuthListModel extends BaseViewModel {

    public boolean isFirst = true;
    public String plantProtocol;
    public String plantProtocolName;
    public MutableLiveData<List<PlantAuthListBean>> plantAuthList = new MutableLiveData<>();

    public void getPlantAuthList(String plantName, String plantProtocol) {
        NetManager.getInstance().getPlantAuthList(plantName, plantProtocol).startSub(new
                XYObserver<List<PlantAuthListBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        if (plantName != null) {
                            ldState.showLoadingDialog();
                        } else {
                            // Without a search the page stays in its loading state until the
                            // answer: content on success, the error state on failure.
                            lceState.showLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A failed search leaves the page as it was.
                        if (plantName == null) {
                            lceState.showError();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The dialog is closed only for searches, using the same null test as
                        // onStart, so each dialog that was opened is also closed.
                        if (plantName != null) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onSuccess(List<PlantAuthListBean> result) {
                        // Success shows content in both modes. A search that succeeds after a
                        // failed full load therefore also replaces the error state.
                        lceState.showContent();
                        isFirst = false;
                        plantAuthList.setValue(result);
                    }
                });
    }

    /**
     * Only success is handled here: it shows a toast text taken from the topmost activity's
     * resources. The call does not reload plantAuthList, so the list keeps its local flags.
     */
    public void plantAuth(String plantList, String plantProtocol) {
        NetManager.getInstance().plantAuth(plantList, plantProtocol)
                .startSub(new XYObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        ToastUtils.show(ActivityUtils.getTopActivity().getString(R.string.common_main_authorization_success));
                    }
                });
    }
}
