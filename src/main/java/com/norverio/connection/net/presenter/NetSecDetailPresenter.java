/*
 * Loads and saves remote reverse settings through LocalNetManager and reports to an
 * INetSecDetailView. getRemoteReverseBean requests a page of entries for a menu code, and
 * saveRemoteReverse stores a control code with start, end and run times. Both run on the io
 * scheduler with callbacks on the Android main thread. They share the view's start and field
 * callbacks, so the view cannot tell from those calls which request started or failed. Each
 * request has its own subscription guard, and both are released in onDestroy.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.GetRemoteReverseBeanResponse;
import com.norverio.connection.net.response.SaveRemoteReverseResponse;
import com.norverio.connection.net.view.INetSecDetailView;
import com.norverio.connection.utils.AppLog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetSecDetailPresenter extends IPresenter<INetSecDetailView> {
    /**
     * Pending page request; blocks further getRemoteReverseBean calls until it ends.
     */
    private Subscription getRemoteReverseBeanSubscription;
    /**
     * Pending save; independent of the fetch, so a fetch and a save may overlap.
     */
    private Subscription saveRemoteReverseSubscription;
    public NetSecDetailPresenter(INetSecDetailView iNetSecDetailView) {
        super(iNetSecDetailView);
    }

    public void getRemoteReverseBean(String menuCode, String page, String pageSize){
        if (getRemoteReverseBeanSubscription != null && !getRemoteReverseBeanSubscription.isUnsubscribed())
            return;
        // Both methods signal start through the same view call.
        iView.start();
        // Only the menu code and paging values are sent; no user credentials are attached to this
        // request.
        getRemoteReverseBeanSubscription = LocalNetManager.
                getRemoteReverseBean(menuCode,page,pageSize).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<GetRemoteReverseBeanResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e("Throwable:" + e.toString());
                        // field is the shared failure callback; an empty string marks a transport
                        // or parsing error.
                        iView.field("");
                    }

                    @Override
                    public void onNext(GetRemoteReverseBeanResponse getRemoteReverseBeanResponse) {
                        // Comparing from the "0" literal means a null error code counts as failure
                        // instead of throwing.
                        if ("0".equals(getRemoteReverseBeanResponse.getError_code())){
                            iView.getRemoteReverseBeanSuccess(getRemoteReverseBeanResponse.getData());
                        }else {
                            iView.field(getRemoteReverseBeanResponse.getError_msg());
                        }
                    }
                });
    }

    public void saveRemoteReverse(String controlCode, String endTime, String runTime, String startTime){
        if (saveRemoteReverseSubscription != null && !saveRemoteReverseSubscription.isUnsubscribed())
            return;
        iView.start();
        // The local user is read once and reused for both credential fields.
        LocalInfo localUser = LocalAuthManager.getInstance().getLocalUser();
        // Only the user id and token are sent here; device serial and plant id are not part of
        // this request.
        saveRemoteReverseSubscription = LocalNetManager.
                saveRemoteReverse(localUser.getUserUid(), localUser.getToken(),controlCode,endTime, runTime, startTime).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SaveRemoteReverseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e("Throwable:" + e.toString());
                        iView.field("");
                    }

                    @Override
                    public void onNext(SaveRemoteReverseResponse saveRemoteReverseResponse) {
                        if ("0".equals(saveRemoteReverseResponse.getError_code())){
                            // The save returns its own data to the view through a separate success
                            // callback, not through the fetch callback.
                            iView.saveRemoteReverseSuccess(saveRemoteReverseResponse.getData());
                        }else {
                            iView.field(saveRemoteReverseResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getRemoteReverseBeanSubscription);
        unSubscribe(saveRemoteReverseSubscription);
    }
}
