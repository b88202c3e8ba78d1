/*
 * Loads the plants under a protocol for single-plant authorization and posts them to
 * plantAuthList, clearing isFirst on success. An empty name is treated the same as null: both use
 * the page's loading state, while a non-empty name only shows a loading dialog. A failure always
 * shows the page error state, whether or not it was a search.
 */
package com.norverio.main.my.setting.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norverio.common.base.BaseViewModel;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.PlantAuthListBean;
import com.norverio.common.net.rxjava.observer.XYObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class PlantSingleAuthModel extends BaseViewModel {

    public boolean isFirst = true;
    public String plantProtocol;
    public String plantProtocolName;
    public int protocolSort;
    public String searchKey = null;
    public MutableLiveData<List<PlantAuthListBean>> plantAuthList = new MutableLiveData<>();

    public void getPlantAuthList(String plantName, String plantProtocol) {
        NetManager.getInstance().getPlantAuthList(plantName, plantProtocol).startSub(new
                XYObserver<List<PlantAuthListBean>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // TextUtils.isEmpty is true for both null and "". A cleared search box
                        // therefore reloads the full list with the page loader rather than the
                        // dialog.
                        if (!TextUtils.isEmpty(plantName)) {
                            ldState.showLoadingDialog();
                        } else {
                            lceState.showLoading();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The same emptiness test as in onStart decides this, on the same captured
                        // name, so the dialog closes exactly when it was opened.
                        if (!TextUtils.isEmpty(plantName)) {
                            ldState.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(List<PlantAuthListBean> result) {
                        lceState.showContent();
                        isFirst = false;
                        plantAuthList.setValue(result);
                    }
                });
    }
}
