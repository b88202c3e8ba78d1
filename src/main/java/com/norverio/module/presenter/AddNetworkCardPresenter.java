/*
 * Drives the add-network-card screens. Each public call runs one INetworkCardService request on an
 * RxJava io thread and reports start, success or failure back on the Android main thread. CCID
 * checks report to the ccid sub-view, while serial checks, module checks and saves report to the
 * serial/GPRS sub-view. Both sub-views are set after construction, and a callback skips a view
 * that is still null. A response counts as success only when its error code is the string "0";
 * otherwise its error message is passed on, and a thrown error passes an empty message. One
 * subscription field per request blocks a second identical call while the first runs, and
 * onDestroy cancels them all.
 */
package com.norverio.module.presenter;

import com.norverio.common.utils.AppLog;
import com.norverio.module.response.GetCheckCcidResponse;
import com.norverio.module.response.GetCheckDeviceModuleResponse;
import com.norverio.module.response.GetCheckSNResponse;
import com.norverio.module.response.GetSaveDeviceModuleResponse;
import com.norverio.module.view.IAddNetworkCardView;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddNetworkCardPresenter extends IPresenter<IAddNetworkCardView> {
    /**
     * Static, so the last CCID given to getCheckCcid can be read from other classes and outlives
     * this presenter instance.
     */
    public static String deviceCcid;
    /**
     * The constructor creates a NetworkCardServiceImpl, and every request in this class goes
     * through it.
     */
    private INetworkCardService networkCardService;
    /**
     * Each Subscription field holds the running request of one kind. If it is non-null and not yet
     * unsubscribed, that request is still in flight.
     */
    private Subscription checkCcid;
    private Subscription checkDeviceSn;
    private Subscription checkDeviceModule;
    private Subscription saveDeviceModule;
    /**
     * Optional sub-views set through the setters below; until they are set, their callbacks are
     * dropped.
     */
    private IAddNetworkCardView.IAddCardCcidView ccidView;
    private IAddNetworkCardView.IAddCardSnGprsView snGprsView;

    public AddNetworkCardPresenter(IAddNetworkCardView iView) {
        super(iView);
        networkCardService = new NetworkCardServiceImpl();
    }

    public void setCcidView(IAddNetworkCardView.IAddCardCcidView ccidView) {
        this.ccidView = ccidView;
    }

    public void setSnGprsView(IAddNetworkCardView.IAddCardSnGprsView snGprsView) {
        this.snGprsView = snGprsView;
    }

    /**
     * Checks a CCID through the service. Example: calling getCheckCcid("A") and then
     * getCheckCcid("B") before the first answer stores "B" in deviceCcid but sends no second
     * request, so the result reported is for "A".
     */
    public void getCheckCcid(final String ccid) {
        // Recorded before the in-flight guard, so deviceCcid changes even when this call is
        // dropped.
        deviceCcid = ccid;
        // In RxJava 1 the subscriber is unsubscribed after onError or onCompleted, so this guard
        // only blocks calls made while a request is still running.
        if (checkCcid != null && !checkCcid.isUnsubscribed()) {
            return;
        }
        if (ccidView != null) {
            ccidView.getCheckCcidStarted();
        }
        // fromCallable runs the blocking service call on the io scheduler, and observeOn moves
        // every callback to the main thread so the views can touch the UI.
        checkCcid = Observable.fromCallable(new Callable<GetCheckCcidResponse>() {
                    @Override
                    public GetCheckCcidResponse call() throws Exception {
                        return networkCardService.getCheckCcid(ccid);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCheckCcidResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ccidView != null) {
                            ccidView.getCheckCcidFailed("");
                        }
                    }

                    @Override
                    public void onNext(GetCheckCcidResponse getCheckCcidResponse) {
                        // "0".equals cannot throw on a null error code and treats a null code as a
                        // failure.
                        if ("0".equals(getCheckCcidResponse.getErrorCode())) {
                            if (ccidView != null) {
                                ccidView.getCheckCcidSuccess(getCheckCcidResponse);
                            }
                        } else if (ccidView != null) {
                            ccidView.getCheckCcidFailed(getCheckCcidResponse.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Checks a device serial number and reports the outcome to the serial/GPRS view, using the
     * same "0" rule.
     */
    public void getCheckDeviceSn(final String sn) {
        if (checkDeviceSn != null && !checkDeviceSn.isUnsubscribed()) {
            return;
        }
        if (snGprsView != null) {
            snGprsView.getCheckSnStarted();
        }
        checkDeviceSn = Observable.fromCallable(new Callable<GetCheckSNResponse>() {
                    @Override
                    public GetCheckSNResponse call() throws Exception {
                        return networkCardService.getCheckDeviceSn(sn);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCheckSNResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        if (snGprsView != null) {
                            snGprsView.getCheckSnFailed("");
                        }
                    }

                    @Override
                    public void onNext(GetCheckSNResponse response) {
                        // The null-view check wraps both branches, so with no view set the
                        // response is dropped entirely.
                        if (snGprsView != null) {
                            if ("0".equals(response.getErrorCode())) {
                                snGprsView.getCheckSnSuccess(response);
                            } else {
                                snGprsView.getCheckSnFailed(response.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Saves the CCID, serial and module serial together. The result goes to the serial/GPRS view
     * using the "0" rule, with an empty message for exceptions.
     */
    public void saveDeviceModuleCard(final String ccid, final String sn, final String moduleSn) {
        if (saveDeviceModule != null && !saveDeviceModule.isUnsubscribed()) {
            return;
        }
        if (snGprsView != null) {
            snGprsView.getSaveDeviceModuleStarted();
        }
        saveDeviceModule = Observable.fromCallable(new Callable<GetSaveDeviceModuleResponse>() {
                    @Override
                    public GetSaveDeviceModuleResponse call() throws Exception {
                        return networkCardService.saveDeviceModuleCard(ccid, sn, moduleSn);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetSaveDeviceModuleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.e(e.toString());
                        if (snGprsView != null) {
                            snGprsView.getSaveDeviceModuleFailed("");
                        }
                    }

                    @Override
                    public void onNext(GetSaveDeviceModuleResponse response) {
                        if (snGprsView != null) {
                            if ("0".equals(response.getErrorCode())) {
                                snGprsView.getSaveDeviceModuleSuccess(response);
                            } else {
                                snGprsView.getSaveDeviceModuleFailed(response.getErrorMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Passes the move to the next step straight to the main view, with no service call.
     */
    public void nextSaveDeviceModule() {
        iView.nextSaveDeviceModule();
    }

    /**
     * Checks the combination of CCID, serial and module serial. Success passes the whole response
     * to the view without reading its error code. Failure comes only from a thrown error and calls
     * a no-argument failure callback.
     */
    public void checkDeviceModuleCard(final String ccid, final String sn, final String moduleSn){
        if (saveDeviceModule != null && !saveDeviceModule.isUnsubscribed()) {
            return;
        }
        if (snGprsView != null) {
            snGprsView.getCheckDeviceModuleStarted();
        }
        // Stored so that onDestroy can cancel this request.
        checkDeviceModule = Observable.fromCallable(new Callable<GetCheckDeviceModuleResponse>() {
                    @Override
                    public GetCheckDeviceModuleResponse call() throws Exception {
                        return networkCardService.checkDeviceModuleCard(ccid, sn, moduleSn);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCheckDeviceModuleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (snGprsView != null) {
                            snGprsView.getCheckDeviceModuleFailed();
                        }
                    }

                    @Override
                    public void onNext(GetCheckDeviceModuleResponse response) {
                        if (snGprsView != null) {
                            snGprsView.getCheckDeviceModuleSuccess(response);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unSubscribe(saveDeviceModule);
        unSubscribe(checkCcid);
        unSubscribe(checkDeviceSn);
        unSubscribe(checkDeviceModule);
    }
}
