/*
 * Serves the self-test item picker and starts the chosen test on a list of devices through the
 * cloud. The item list is fetched once from EmsSelfTestViewModel when this view model is built.
 * refreshData re-posts the view model itself so the page redraws. startTestFromNet sends one
 * request per serial, one after another, shows the loading dialog while they run, and fires
 * startTestFinishEvent once every request has answered.
 */
package com.norverio.connection.ems.self_test.test_item;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.self_test.EmsSelfTestViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The self-test items to choose from, and starting the chosen test through the cloud.
 * startTestFinishEvent fires when the test has been started (locally or in the cloud).
 */
public class SelfTestItemListViewModel extends BaseConnectionViewModel {
    /**
     * The LiveData carries this object, so setValue on it serves only as a redraw signal.
     */
    public final MutableLiveData<SelfTestItemListViewModel> selfTestItemListViewModelLiveData = new MutableLiveData<>(this);
    public final SingleLiveEvent<Void> startTestFinishEvent = new SingleLiveEvent<>();
    /**
     * Taken at construction.
     */
    private final List<DataCommonBean> testItemList = EmsSelfTestViewModel.getTestItemList();

    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public List<DataCommonBean> getTestItemList() {
        return testItemList;
    }

    public void refreshData() {
        selfTestItemListViewModelLiveData.setValue(this);
    }

    /**
     * Starts the test on every device; the flow moves on once all requests have answered, a
     * failed one showing the server's message.
     */
    public void startTestFromNet(List<String> snList, String testValue) {
        // concatMap sends the requests in list order, one at a time, and toList holds back the
        // subscriber until all have answered. A single thrown error sends the chain to the error
        // branch, so no finish event fires. An empty serial list still yields an empty result
        // list, so the event fires without any request.
        Observable.from(snList)
                .concatMap(sn -> EmsNetUtils.saveDeviceSelfCheck(sn, testValue))
                .toList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(loadingDialogState::showLoadingDialog)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responses -> {
                    loadingDialogState.hideLoadingDialog();
                    for (com.norverio.connection.net.response.BaseResponse<Object> response : responses) {
                        // Only the first failing response that carries a message is shown.
                        // Failures without a message pass silently, and the finish event still
                        // fires.
                        if (!"0".equals(response.getError_code()) && !TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                            break;
                        }
                    }
                    startTestFinishEvent.call();
                }, throwable -> {
                    // On a thrown error the dialog is hidden and a generic message is shown, and
                    // startTestFinishEvent is not called.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }
}
