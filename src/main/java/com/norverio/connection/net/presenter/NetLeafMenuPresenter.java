/*
 * Asks the server for the leaf entries of a menu on behalf of the signed-in local user and reports
 * progress and outcome to an INetLeafMenuView. getLeafMenu combines the caller's menu code, parent
 * id, flag and cache choice with the user id, token, device serial and plant id read from
 * LocalAuthManager. It runs the request on the io scheduler and delivers every callback on the
 * Android main thread. One subscription field both blocks overlapping requests and is passed to
 * unSubscribe in onDestroy.
 */
package com.norverio.connection.net.presenter;

import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.LocalNetManager;
import com.norverio.connection.net.response.GetLeafMenuResponse;
import com.norverio.connection.net.view.INetLeafMenuView;
import com.norverio.connection.utils.AppLog;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetLeafMenuPresenter extends IPresenter<INetLeafMenuView> {
    public NetLeafMenuPresenter(INetLeafMenuView iView) {
        super(iView);
    }

    /**
     * Holds the request in flight; a non-null value that is still subscribed means a call is
     * pending.
     */
    private Subscription getNonLeafMenuSubscription;

    public void getLeafMenu(String menuCode, String parentUid, String menuFlag, boolean fromCache) {
        // A repeat call while one is pending returns without telling the view anything, not even
        // getLeafMenuStarted. After the stream ends with an error or completion, RxJava's
        // subscribe wrapper unsubscribes it, so the next call goes through.
        if (getNonLeafMenuSubscription != null && !getNonLeafMenuSubscription.isUnsubscribed())
            return;
        iView.getLeafMenuStarted();
        getNonLeafMenuSubscription = LocalNetManager
                .getLeafMenu(LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                        LocalAuthManager.getInstance().getLocalUser().getToken(),
                        LocalAuthManager.getInstance().getLocalUser().getDeviceSn(),
                        menuCode,parentUid ,menuFlag,
                        LocalAuthManager.getInstance().getLocalUser().getPlantUid(),
                        fromCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetLeafMenuResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        // An empty message marks a transport or parsing failure, as opposed to an
                        // error the server reported.
                        iView.getLeafMenuFailed("");
                    }

                    @Override
                    public void onNext(GetLeafMenuResponse getNonLeafMenuResponse) {
                        // Error code "0" is the only success; any other code forwards the server's
                        // error_msg, and a null response falls back to an empty message.
                        if (getNonLeafMenuResponse != null && getNonLeafMenuResponse.getError_code().equals("0")) {
                            iView.getLeafMenuSuccess(getNonLeafMenuResponse.getData());
                        } else if (getNonLeafMenuResponse != null) {
                            iView.getLeafMenuFailed(getNonLeafMenuResponse.getError_msg());
                        } else {
                            iView.getLeafMenuFailed("");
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
