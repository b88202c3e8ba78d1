/*
 * Sends device maintenance commands to a JSON HTTP service: timed shutdown, on/off, reset, power
 * clearing, history clearing and data clearing. It also runs two queries, for inverter asset info
 * and for time intervals, and passes each outcome to one ImpDeviceOperationView. Each request
 * carries the local user's plant uid as its last argument, runs on the IO scheduler and delivers
 * results on the Android main thread. It is handed to the base class through addSubscription. A
 * reply succeeds only when its error code string is "0". Any other code calls the matching failure
 * callback with null and shows the server message as a toast. Transport errors call the same
 * failure callback with the Throwable, so a non-null argument means the request itself failed and
 * null means the server rejected it.
 */
package com.norverio.connection.net.presenter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.InverterConfigBean;
import com.norverio.connection.net.view.ImpDeviceOperationView;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.connection.wifi.udpApi.Imp.BasePresenterImpl;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetDeviceMaintainPresenter extends BasePresenterImpl implements NetDeviceOpeartionPresenter {
    /**
     * Receives every start, success and failure callback from this presenter. It is set once in
     * the constructor and never replaced.
     */
    private ImpDeviceOperationView impDeviceOperation;

    public NetDeviceMaintainPresenter(ImpDeviceOperationView impDeviceOperation) {
        this.impDeviceOperation = impDeviceOperation;
    }

    /**
     * The caller's data string is forwarded unchanged. On success the view gets the whole reply
     * object, not a parsed field, and must read what it needs itself.
     */
    @Override
    public void deviceTimingShutdown(String userUid, String token, String sn, String data) {
        impDeviceOperation.startOperation();
        // No field keeps this subscription, and nothing checks for a running request, so each call
        // starts a new request even if an earlier one has not finished.
        addSubscription(JsonHttpClient.getInstance().getJsonApiService()
                .deviceTimingShutdown(userUid, token, sn, data, LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The server may name its status keys either error_code/error_msg or
                        // errCode/errMsg. Only the absence of error_code triggers the switch, and
                        // then both code and message are taken from the camelCase pair.
                        JsonElement error_code = jsonObject.get("error_code");
                        JsonElement error_msg = jsonObject.get("error_msg");
                        if (error_code == null) {
                            // Example: {"errCode":"0","errMsg":"ok"} has no error_code, so both
                            // values are re-read from errCode and errMsg, code becomes "0" and the
                            // success branch runs.
                            error_code = jsonObject.get("errCode");
                            error_msg = jsonObject.get("errMsg");
                        }

                        String code = error_code.getAsString();
                        String msg = error_msg.getAsString();
                        // getAsString turns a JSON number 0 into "0", so numeric and string zero
                        // codes both count as success. A code such as "00" does not.
                        if (code.equals("0")) {
                            impDeviceOperation.deviceTimingShutdown(jsonObject);
                        } else {
                            // Null, rather than an exception, tells the view that the server
                            // answered but refused. The toast then shows the server's own message.
                            impDeviceOperation.DeviceOperaField(null);
                            ToastUtils.showShort(msg);
                        }
                    }
                }));
    }

    /**
     * Follows the same flow as the timed shutdown and shares its DeviceOperaField failure
     * callback. A view running both cannot tell from that callback which command failed.
     */
    @Override
    public void deviceOnOff(String userUid, String token, String sn, String data) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstance().getJsonApiService()
                .deviceOnOff(userUid, token, sn, data, LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.DeviceOperaField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JsonElement error_code = jsonObject.get("error_code");
                        JsonElement error_msg = jsonObject.get("error_msg");
                        if (error_code == null) {
                            error_code = jsonObject.get("errCode");
                            error_msg = jsonObject.get("errMsg");
                        }

                        String code = error_code.getAsString();
                        String msg = error_msg.getAsString();
                        if (code.equals("0")) {
                            impDeviceOperation.deviceOnOff(jsonObject);
                        } else {
                            impDeviceOperation.DeviceOperaField(null);
                            ToastUtils.showShort(msg);
                        }
                    }
                }));
    }

    /**
     * The service call gets a fixed "N" after the serial number. On success the view receives the
     * code string, which is always "0" here, not the reply body.
     */
    @Override
    public void deviceReset(String userUid, String token, String sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstance().getJsonApiService()
                .deviceReset(userUid, token, sn, "N", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reset failures have their own callback, separate from the on/off and
                        // timed shutdown commands.
                        impDeviceOperation.deviceResetField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JsonElement error_code = jsonObject.get("error_code");
                        JsonElement error_msg = jsonObject.get("error_msg");
                        if (error_code == null) {
                            error_code = jsonObject.get("errCode");
                            error_msg = jsonObject.get("errMsg");
                        }
                        String code = error_code.getAsString();
                        String msg = error_msg.getAsString();
                        if (code.equals("0")) {
                            impDeviceOperation.deviceReset(code);
                        } else {
                            impDeviceOperation.deviceResetField(null);
                            ToastUtils.showShort(msg);
                        }
                    }
                }));
    }

    /**
     * Same shape as deviceReset: fixed "N" argument, code string on success, and its own
     * cleanPowerField callback for both transport and server failures.
     */
    @Override
    public void cleanPower(String userUid, String token, String sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstance().getJsonApiService()
                .cleanPower(userUid, token, sn, "N", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.cleanPowerField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JsonElement error_code = jsonObject.get("error_code");
                        JsonElement error_msg = jsonObject.get("error_msg");
                        if (error_code == null) {
                            error_code = jsonObject.get("errCode");
                            error_msg = jsonObject.get("errMsg");
                        }
                        String code = error_code.getAsString();
                        String msg = error_msg.getAsString();
                        if (code.equals("0")) {
                            impDeviceOperation.cleanPower(code);
                        } else {
                            impDeviceOperation.cleanPowerField(null);
                            ToastUtils.showShort(msg);
                        }
                    }
                }));
    }

    /**
     * Same shape as deviceReset. History-record failures go to clearHistoryRecordField, with a
     * Throwable for transport errors and null for server rejections.
     */
    @Override
    public void clearHistoryRecord(String userUid, String token, String sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstance().getJsonApiService()
                .clearHistoryRecord(userUid, token, sn, "N", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.clearHistoryRecordField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JsonElement error_code = jsonObject.get("error_code");
                        JsonElement error_msg = jsonObject.get("error_msg");
                        if (error_code == null) {
                            error_code = jsonObject.get("errCode");
                            error_msg = jsonObject.get("errMsg");
                        }
                        String code = error_code.getAsString();
                        String msg = error_msg.getAsString();
                        if (code.equals("0")) {
                            impDeviceOperation.clearHistoryRecord(code);
                        } else {
                            impDeviceOperation.clearHistoryRecordField(null);
                            ToastUtils.showShort(msg);
                        }
                    }
                }));
    }

    /**
     * Same shape as deviceReset. Success passes "0" to cleanData, and both failure kinds go to
     * cleanDataField.
     */
    @Override
    public void cleanData(String userUid, String token, String sn) {
        impDeviceOperation.startOperation();
        addSubscription(JsonHttpClient.getInstance().getJsonApiService()
                .cleanData(userUid, token, sn, "N", LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.cleanDataField(e);
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        JsonElement error_code = jsonObject.get("error_code");
                        JsonElement error_msg = jsonObject.get("error_msg");
                        if (error_code == null) {
                            error_code = jsonObject.get("errCode");
                            error_msg = jsonObject.get("errMsg");
                        }
                        String code = error_code.getAsString();
                        String msg = error_msg.getAsString();
                        if (code.equals("0")) {
                            impDeviceOperation.cleanData(code);
                        } else {
                            impDeviceOperation.cleanDataField(null);
                            ToastUtils.showShort(msg);
                        }

                    }
                }));
    }

    /**
     * Starts with getDevicePoserStart instead of startOperation. The reply is parsed into a typed
     * BaseResponse, so there is no fallback between the two key spellings; the code and message
     * come from its getters.
     */
    @Override
    public void findAssertInfo(String userUid, String token, String sn) {
        impDeviceOperation.getDevicePoserStart();
        addSubscription(JsonHttpClient.getInstance().getJsonApiService()
                .findAssertInfo(userUid, token, sn, LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InverterConfigBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.findAssertInfoFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<InverterConfigBean> response) {
                        String code = response.getError_code();
                        String msg = response.getError_msg();
                        if (code.equals("0")) {
                            // Only the parsed InverterConfigBean payload reaches the view, not the
                            // surrounding status fields.
                            impDeviceOperation.findAssertInfo(response.getData());
                        } else {
                            impDeviceOperation.findAssertInfoFaild(null);
                            ToastUtils.showShort(msg);
                        }
                    }
                }));
    }

    /**
     * Sends only the plant uid, with no user uid, token or serial number. It calls no start method
     * on the view, so nothing marks the request as in progress before it returns.
     */
    @Override
    public void getTimeInterval() {
        addSubscription(JsonHttpClient.getInstance().getJsonApiService()
                .getTimeInterval(LocalAuthManager.getInstance().getLocalUser().getPlantUid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        impDeviceOperation.getTimeIntervalFaild(e);
                    }

                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        String code = response.getError_code();
                        String msg = response.getError_msg();
                        if (code.equals("0")) {
                            // Success hands over the list of strings from the reply as parsed.
                            impDeviceOperation.getTimeInterval(response.getData());
                        } else {
                            impDeviceOperation.getTimeIntervalFaild(null);
                            ToastUtils.showShort(msg);
                        }
                    }
                }));
    }
}
