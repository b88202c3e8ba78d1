/*
 * Fetches the non-leaf entries of a menu for the signed-in local user and hands the result to an
 * IMenuListView. getNonLeafMenu adds the user id, token, device serial and plant id from
 * LocalAuthManager to the caller's menu code, parent id and cache choice. It runs the call on the
 * io scheduler and reports started, success or failure on the Android main thread. The single
 * subscription field serves as an in-flight guard and is released through unSubscribe when
 * onDestroy runs.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.GetNonLeafMenuResponse;
import com.norverio.connection.net.view.IMenuListView;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetMenuListPresenter extends IPresenter<IMenuListView> {
    /**
     * Null before the first call; stays non-null afterwards, so the guard relies on isUnsubscribed
     * rather than on null.
     */
    private Subscription getNonLeafMenuSubscription;

    public NetMenuListPresenter(IMenuListView iView) {
        super(iView);
    }

    public void getNonLeafMenu(String menuCode, String parentUid, boolean fromCache) {
        // Overlapping calls are dropped silently, so a view that calls twice quickly gets one
        // started callback and one result.
        if (getNonLeafMenuSubscription != null && !getNonLeafMenuSubscription.isUnsubscribed())
            return;
        iView.getNonLeafMenuStarted();
        getNonLeafMenuSubscription = LocalNetManager
                .getNonLeafMenu(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        menuCode,parentUid ,
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid(),
                        fromCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetNonLeafMenuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e("onError:" + e.toString());
                        // Network or decoding errors reach the view as an empty message so it can
                        // show its own text.
                        iView.getNonLeafMenuFailed("");
                    }

                    @Override
                    public void onNext(GetNonLeafMenuResponse getNonLeafMenuResponse) {
                        // The null case is checked first; then "0" means success and any other
                        // code passes error_msg through unchanged.
                        if (getNonLeafMenuResponse == null){
                            iView.getNonLeafMenuFailed("");
                        } else if (getNonLeafMenuResponse.getError_code().equals("0")) {
                            iView.getNonLeafMenuSuccess(getNonLeafMenuResponse.getData());
                        } else {
                            iView.getNonLeafMenuFailed(getNonLeafMenuResponse.getError_msg());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(getNonLeafMenuSubscription);
    }
}
