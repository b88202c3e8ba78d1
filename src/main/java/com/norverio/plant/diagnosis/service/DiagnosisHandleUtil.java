/*
 * Maps a diagnosis button key to the action behind that button and to the label shown on it.
 * doHandle switches on the key. Depending on the key and on isFromNetDiagnosis, it calls a service
 * resolved through ARouter, posts an EventBus event, or sends a backend request through
 * NetManager. The request helpers show a loading dialog on the top activity, and most post
 * ItemIgnoreCheckEvent when they finish so listeners can refresh. getCalibrationPhaseResult and
 * startChildDeviceDiagnosis poll by calling themselves again with the progress key each response
 * returns. getBtnName turns the same keys into localized labels, and getRemoteBean with
 * goNetRemoteControl opens the remote-control entry whose button name matches a key.
 */
package com.norverio.plant.diagnosis.service;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.event.ItemBatteryCheckEvent;
import com.norverio.common.data.event.ItemGridCheckEvent;
import com.norverio.common.data.event.ItemIgnoreCheckEvent;
import com.norverio.common.data.event.ItemRestartCheckEvent;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.ApiConstants;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CalibrationPhaseResultBean;
import com.norverio.common.net.response.DiagnosisRemoteBean;
import com.norverio.common.net.response.RepairDeviceDiagnosisBean;
import com.norverio.common.net.response.StartDeviceDiagnosisBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.NetListBean;
import com.norverio.connection.diagnosis_new.router.EmsExceptionHandleService;
import com.norverio.connection.diagnosis_new.router.ExceptionHandleService;
import com.norverio.connection.diagnosis_new.router.IExceptionHandleService;
import com.norverio.plant.R;
import com.norverio.plant.utils.PlantUtils;
import com.norverio.plant.widget.CheckAdjustDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything used from outside is static, so callers never need an instance; each helper finds its
 * own UI context through ActivityUtils.getTopActivity().
 */
public class DiagnosisHandleUtil {
    /**
     * Each constant's value is exactly its own name, so a key coming from outside matches only
     * when it has the same spelling and case; doHandle, getBtnName and getRemoteBean all compare
     * against these strings.
     */
    public static final String METER_DIAGNOSIS = "METER_DIAGNOSIS";
    public static final String TIME_CHECK = "TIME_CHECK";
    public static final String BATTERY_IGNORE = "BATTERY_IGNORE";
    public static final String BATTERY_IGNORE_01 = "BATTERY_IGNORE_01";
    public static final String EMS_RE_DIAGNOSIS_02 = "EMS_RE_DIAGNOSIS_02";
    public static final String MODULE_PARALLEL_SETTING = "MODULE_PARALLEL_SETTING";
    public static final String BATTERY_DIANGOSIS = "BATTERY_DIANGOSIS";
    public static final String MODULE_BATTERY_IGNORE = "MODULE_BATTERY_IGNORE";
    public static final String RE_DIAGNOSIS = "RE_DIAGNOSIS";
    public static final String MODULE_RE_DIAGNOSIS = "MODULE_RE_DIAGNOSIS";
    public static final String EMS_RE_DIAGNOSIS_01 = "EMS_RE_DIAGNOSIS_01";
    public static final String CHANGE_WIFI = "CHANGE_WIFI";
    public static final String DEVICE_SAFETY = "DEVICE_SAFETY";
    public static final String CALIBRATION_KEY_01 = "CALIBRATION_KEY_01";
    public static final String CALIBRATION_KEY_02 = "CALIBRATION_KEY_02";
    public static final String CALIBRATION_KEY_03 = "CALIBRATION_KEY_03";
    public static final String PV_IGNORE = "PV_IGNORE";
    public static final String PLANT_TIME_ZONE = "PLANT_TIME_ZONE";
    public static final String CREATE_PLANT = "CREATE_PLANT";
    public static final String CONN_PLANT = "CONN_PLANT";
    public static final String SEC_RE_DIAGNOSIS_01 = "SEC_RE_DIAGNOSIS_01";
    public static final String SEC_RE_DIAGNOSIS_02 = "SEC_RE_DIAGNOSIS_02";
    public static final String SEC_METER_IGNORE = "SEC_METER_IGNORE";
    public static final String SEC_PV_IGNORE = "SEC_PV_IGNORE";
    public static final String MODULE_BATTERY_IGNORE_01 = "MODULE_BATTERY_IGNORE_01";
    public static final String SEC_CHANGE_WIFI = "SEC_CHANGE_WIFI";
    public static final String SEC_DEVICE_SAFETY = "SEC_DEVICE_SAFETY";
    public static final String MODULE_DEVICE_SAFETY = "MODULE_DEVICE_SAFETY";
    public static final String METER_IGNORE = "METER_IGNORE";
    public static final String MODULE_TIME_CHECK = "MODULE_TIME_CHECK";
    public static final String SEC_TIME_CHECK = "SEC_TIME_CHECK";
    public static final String SEC_PLANT_TIME_ZONE = "SEC_PLANT_TIME_ZONE";
    public static final String MODULE_PLANT_TIME_ZONE = "MODULE_PLANT_TIME_ZONE";
    public static final String EDIT_DEVICE = "EDIT_DEVICE";
    public static final String EDIT_PLANT = "EDIT_PLANT";
    public static final String MODULE_EDIT_PLANT = "MODULE_EDIT_PLANT";
    public static final String SEC_CREATE_PLANT = "SEC_CREATE_PLANT";
    public static final String SEC_CONN_PLANT = "SEC_CONN_PLANT";
    public static final String CREATE_PLANT_TIME = "CREATE_PLANT_TIME";
    public static final String SEC_CREATE_PLANT_TIME = "SEC_CREATE_PLANT_TIME";
    public static final String MODULE_CREATE_PLANT_TIME = "MODULE_CREATE_PLANT_TIME";
    public static final String MODULE_CREATE_PLANT = "MODULE_CREATE_PLANT";
    public static final String MODULE_PV_IGNORE = "MODULE_PV_IGNORE";
    public static final String MODULE_METER_IGNORE = "MODULE_METER_IGNORE";
    public static final String MODULE_CHANGE_WIFI = "MODULE_CHANGE_WIFI";

    public OnBtnClickListening onBtnListening;

    /**
     * Shortcut that passes null plant, device and module ids, index 0 and status 1, so it only
     * gives useful results for keys whose handling needs none of these, such as the keys that just
     * post an event.
     */
    public static void doHandle(String termButtonKey, boolean isFromNetDiagnosis) {
        doHandle(termButtonKey, null, null, null, null, 0,
                null, 1, null, null, null, isFromNetDiagnosis, null);
    }

    /**
     * isFromNetDiagnosis picks the branch for keys that have two behaviours: true uses the routed
     * services or doIgnore, false sends a backend request. remoteBeanList is read only by the
     * false branch of EDIT_DEVICE and DEVICE_SAFETY, and status and diagnosisValue are passed on
     * only to doIgnore and calibrateCt.
     */
    public static void doHandle(String termButtonKey, String plantUid, String deviceSn, String moduleSn, String diagnosisTemplateId, int index,
                                String diagnosisTermId, int status, String time, String netBeanStr, String diagnosisValue, boolean isFromNetDiagnosis,
                                List<DiagnosisRemoteBean> remoteBeanList) {
        AppLog.d("jason", "==doHandle==deviceSn==" + deviceSn + "==moduleSn==" + moduleSn);
        // Both services are looked up on every call, whatever the key, and the results are cast
        // straight to the concrete classes.
        ExceptionHandleService exceptionHandleService = (ExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService").navigation();
        EmsExceptionHandleService emsExceptionHandleService = (EmsExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/EmsExceptionHandleService").navigation();

        // Starts as an empty list, so invalid JSON in netBeanStr, which the catch below swallows,
        // leaves netBeans empty instead of null.
        List<String> netBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(netBeanStr)) {
            try {
                netBeans = GsonUtils.fromJson(netBeanStr, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
            }
        }

        // Switching on a String throws NullPointerException when termButtonKey is null. A key with
        // no case here, such as CALIBRATION_KEY_01, falls through and nothing happens.
        switch (termButtonKey) {
            case PLANT_TIME_ZONE:
            case SEC_PLANT_TIME_ZONE:
            case MODULE_PLANT_TIME_ZONE:
                RouteUtil.forwardEditPlant(plantUid);
                break;
            case SEC_CREATE_PLANT_TIME:
            case SEC_CREATE_PLANT:
            case CREATE_PLANT:
            case MODULE_CREATE_PLANT_TIME:
            case MODULE_CREATE_PLANT:
            case CREATE_PLANT_TIME:
                // Every plant-creation variant opens the same bind dialog on the current top
                // activity for deviceSn, with 0 as the last argument.
                PlantUtils.bindPlantDialog(ActivityUtils.getTopActivity(), deviceSn, 0);
                break;
            case SEC_CONN_PLANT:
            case CONN_PLANT:
                AppLog.d("jason", "deviceSn==" + deviceSn + "==moduleSn==" + moduleSn);
                // Only deviceSn is passed on; moduleSn is written to the log line above but is not
                // used.
                emsExceptionHandleService.goCreatePlantForDevice(deviceSn);
                break;
            case EDIT_DEVICE:
                // From network diagnosis the routed parallel-setting screen opens for this device
                // and index. Otherwise the remote-control entry whose button name equals this key
                // is opened, and if remoteBeanList has no such entry, nothing happens.
                if (isFromNetDiagnosis) {
                    exceptionHandleService.goParallelSetting(deviceSn, index);
                } else {
                    DiagnosisRemoteBean diagnosisRemoteBean = getRemoteBean(termButtonKey, remoteBeanList);
                    goNetRemoteControl(deviceSn, diagnosisRemoteBean);
                }
                break;
            case EDIT_PLANT:
            case MODULE_EDIT_PLANT:
                RouteUtil.forwardEditPlant(plantUid);
                break;
            case TIME_CHECK:
                if (isFromNetDiagnosis) {
                    ((BaseActivity) (ActivityUtils.getTopActivity())).showLoadingDialog();
                    // The callback hides the loading dialog whatever the result, and shows the
                    // success toast only when the result is true.
                    exceptionHandleService.goTimingDelivery(deviceSn, index, time, new ICallback<Boolean>() {
                        @Override
                        public void action(Boolean aBoolean) {
                            ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                            if (aBoolean) {
                                ToastUtils.showShort(R.string.local_set_success);
                            }
                        }
                    });
                } else {
                    // Outside network diagnosis the time goes to the backend; setDeviceTime
                    // ignores an empty time and appends seconds to an "HH:mm" value.
                    setDeviceTime(deviceSn, time);
                }
                break;
            case SEC_TIME_CHECK:
            case MODULE_TIME_CHECK:
                if (isFromNetDiagnosis) {
                    ((BaseActivity) (ActivityUtils.getTopActivity())).showLoadingDialog();
                    AppLog.d("jason", "time==" + time);
                    // Unlike TIME_CHECK, the EMS service is given moduleSn instead of deviceSn,
                    // and no index.
                    emsExceptionHandleService.goTimingDelivery(moduleSn, time, new ICallback<Boolean>() {
                        @Override
                        public void action(Boolean aBoolean) {
                            ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                            if (aBoolean) {
                                ToastUtils.showShort(R.string.local_set_success);
                            }
                        }
                    });
                } else {
                    // Outside network diagnosis no time is sent; the backend is only asked to run
                    // an automatic sync for deviceSn.
                    emsAutoTimeSync(deviceSn);
                }
                break;
            case METER_IGNORE:
                if (isFromNetDiagnosis) {
                    // Network diagnosis records the new status of the term directly, while the
                    // other path asks the backend to repair it with repair type 1.
                    doIgnore(plantUid, deviceSn, moduleSn, diagnosisTermId, status, diagnosisValue);
                } else {
                    repairDeviceDiagnosis(deviceSn, diagnosisTermId, 1);
                }
                break;

            case CALIBRATION_KEY_02:
                if (isFromNetDiagnosis) {
                    // The calibration dialog is shown before calibrateCt starts and is dismissed
                    // in the callback whether calibration succeeds or fails.
                    CheckAdjustDialog checkAdjustDialog = new CheckAdjustDialog(ActivityUtils.getTopActivity());
                    checkAdjustDialog.show();
                    // The false third argument is the only difference from CALIBRATION_KEY_03,
                    // which passes true.
                    exceptionHandleService.calibrateCt(deviceSn, index, false, diagnosisValue, new ICallback<Boolean>() {
                        @Override
                        public void action(Boolean aBoolean) {
                            if (aBoolean) {
                                ToastUtils.showShort(R.string.common_calibration_successful);
                                // Only after a successful calibration is the term's status also
                                // written through doIgnore, which then posts ItemIgnoreCheckEvent.
                                doIgnore(plantUid, deviceSn, moduleSn, diagnosisTermId, status, diagnosisValue);
                            }
                            if (checkAdjustDialog != null) {
                                checkAdjustDialog.dismiss();
                            }
                        }
                    });
                } else {
                    // Outside network diagnosis this key uses repair type 3, while METER_IGNORE
                    // uses 1.
                    repairDeviceDiagnosis(deviceSn, diagnosisTermId, 3);
                }
                break;
            case CALIBRATION_KEY_03:
                // This key has no else branch, so outside network diagnosis pressing it does
                // nothing.
                if (isFromNetDiagnosis) {
                    CheckAdjustDialog checkAdjustDialog = new CheckAdjustDialog(ActivityUtils.getTopActivity());
                    checkAdjustDialog.show();
                    exceptionHandleService.calibrateCt(deviceSn, index, true, diagnosisValue, new ICallback<Boolean>() {
                        @Override
                        public void action(Boolean aBoolean) {
                            if (aBoolean) {
                                ToastUtils.showShort(R.string.common_calibration_successful);
                                doIgnore(plantUid, deviceSn, moduleSn, diagnosisTermId, status, diagnosisValue);
                            }
                            if (checkAdjustDialog != null) {
                                checkAdjustDialog.dismiss();
                            }
                        }
                    });
                }
                break;
            case MODULE_DEVICE_SAFETY:
            case SEC_DEVICE_SAFETY:
                // The EMS service receives the top activity, an empty string, the current
                // authorization, the API base URL and a fixed string, and decides its own
                // behaviour from isFromNetDiagnosis.
                emsExceptionHandleService.goSafetySetting(ActivityUtils.getTopActivity(), deviceSn, "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper", isFromNetDiagnosis);
                break;
            case DEVICE_SAFETY:
                if (isFromNetDiagnosis) {
                    // Network diagnosis opens the routed safety screen by device and index; the
                    // other path opens the matching remote-control entry, exactly as EDIT_DEVICE
                    // does.
                    exceptionHandleService.goSafetySetting(deviceSn, index);
                } else {
                    DiagnosisRemoteBean diagnosisRemoteBean = getRemoteBean(termButtonKey, remoteBeanList);
                    goNetRemoteControl(deviceSn, diagnosisRemoteBean);
                }
                break;
            case METER_DIAGNOSIS:
                // Nothing runs here except the post; the work is done by whichever subscriber
                // handles ItemGridCheckEvent.
                EventBusUtil.postEvent(new ItemGridCheckEvent());
                break;
            case BATTERY_DIANGOSIS:
                EventBusUtil.postEvent(new ItemBatteryCheckEvent());
                break;
            case MODULE_PARALLEL_SETTING:
                // Takes the same argument list as the SEC and MODULE safety call above, but goes
                // to the parallel-setting screen.
                emsExceptionHandleService.goParallelSetting(ActivityUtils.getTopActivity(), deviceSn, "", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper", isFromNetDiagnosis);
                break;
            case PV_IGNORE:
            case SEC_PV_IGNORE:
            case BATTERY_IGNORE:
            case BATTERY_IGNORE_01:
            case MODULE_BATTERY_IGNORE:
            case MODULE_METER_IGNORE:
            case MODULE_PV_IGNORE:
            case MODULE_BATTERY_IGNORE_01:
            case SEC_METER_IGNORE:
                // Network diagnosis writes the status directly. The other path starts a type-3
                // child diagnosis with no progress key, which then keeps polling until progress
                // reaches 100.
                if (isFromNetDiagnosis) {
                    doIgnore(plantUid, deviceSn, moduleSn, diagnosisTermId, status, diagnosisValue);
                } else {
                    startChildDeviceDiagnosis(deviceSn, 3, diagnosisTermId, null, termButtonKey);
                }
                break;
            case RE_DIAGNOSIS:
            case MODULE_RE_DIAGNOSIS:
            case EMS_RE_DIAGNOSIS_01:
            case EMS_RE_DIAGNOSIS_02:
            case SEC_RE_DIAGNOSIS_01:
            case SEC_RE_DIAGNOSIS_02:
                // All re-diagnosis keys post the same event and ignore isFromNetDiagnosis.
                EventBusUtil.postEvent(new ItemRestartCheckEvent());
                break;
            case CHANGE_WIFI:
            case SEC_CHANGE_WIFI:
            case MODULE_CHANGE_WIFI:
                // Changing Wi-Fi is offered only from network diagnosis; the other path does
                // nothing.
                if (isFromNetDiagnosis) {
                    exceptionHandleService.changeWifi();
                }
                break;
        }

    }

    /**
     * Writes status and diagnosisValue for one diagnosis term, with null for the two arguments
     * before the value. No loading dialog is shown, and only success posts ItemIgnoreCheckEvent,
     * so a failed request leaves listeners unaware.
     */
    private static void doIgnore(String plantUid, String deviceSn, String moduleSn, String diagnosisTermId, int status, String diagnosisValue) {
        NetManager.getInstance().updateDeviceDiagnosis2(plantUid, deviceSn, moduleSn, diagnosisTermId, status, null, null, diagnosisValue)
                .startSub(new XYObserver<Object>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        // These overrides only call super, so start and finish behave exactly as
                        // in XYObserver.
                        super.onStart(disposable);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        EventBusUtil.postEvent(new ItemIgnoreCheckEvent());
                    }
                });
    }

    /**
     * Public entry also called from doHandle with repair types 1 and 3. The loading dialog wraps
     * the request, and success posts ItemIgnoreCheckEvent so the list can refresh.
     */
    public static void repairDeviceDiagnosis(String deviceSn, String diagnosisTermId, int repairType) {
        NetManager.getInstance().repairDeviceDiagnosis(deviceSn, diagnosisTermId, repairType).startSub(new XYObserver<RepairDeviceDiagnosisBean>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                // Any failure to show the dialog is swallowed, for example when the top activity
                // is not a BaseActivity, so the request still goes ahead.
                try {
                    ((BaseActivity) (ActivityUtils.getTopActivity())).showLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hiding also happens in onFinish, not in onSuccess, so the dialog is cleared on
                // this path whatever the response held.
                try {
                    ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(RepairDeviceDiagnosisBean s) {
                EventBusUtil.postEvent(new ItemIgnoreCheckEvent());
            }
        });
    }

    /**
     * Polls the result of a calibration. Each response either ends the loop or triggers another
     * request carrying the progress key it returned, and there is no delay between rounds.
     */
    public static void getCalibrationPhaseResult(String deviceSn, String id, int repairType, String lastProgressKey) {
        NetManager.getInstance().getCalibrationPhaseResult(deviceSn, id, repairType, lastProgressKey).startSub(new XYObserver<CalibrationPhaseResultBean>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                ((BaseActivity) (ActivityUtils.getTopActivity())).showLoadingDialog();
            }

            @Override
            public void onFinish() {
                // Nothing is hidden on finish, so the loading dialog stays up between rounds and
                // is only hidden on failure or when a final status arrives.
                super.onFinish();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
            }

            @Override
            public void onSuccess(CalibrationPhaseResultBean s) {
                // A null response ends the polling without hiding the loading dialog.
                if (s != null) {
                    int status = s.getStatus();
                    String progressKey = s.getProgressKey();
                    // Status 2 ends the loop: the dialog is hidden and ItemIgnoreCheckEvent is
                    // posted.
                    if (status == 2) {
                        ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                        EventBusUtil.postEvent(new ItemIgnoreCheckEvent());
                    } else if (status == 3 || status == 4) {
                        ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                        // Statuses 3 and 4 end the loop with a tip dialog showing the server's
                        // error text and a single confirm button.
                        new TipDialog(ActivityUtils.getTopActivity()).setContent(s.getErrorInfo())
                                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), null).show();
                    } else {
                        // Any other status repeats the request with the new progress key; for
                        // example status 1 with key "k1" sends the next request with "k1", and a
                        // later status of 2 stops.
                        getCalibrationPhaseResult(deviceSn, id, repairType, progressKey);
                    }
                }
            }
        });
    }

    /**
     * A null or empty time returns before any request, so no dialog or toast appears.
     */
    public static void setDeviceTime(String deviceSn, String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        // A value with exactly one colon gets seconds added: "08:30" splits into 2 parts and
        // becomes "08:30:00". "08:30:15" splits into 3 parts and is sent unchanged, and "0830"
        // splits into 1 part and is also unchanged.
        String[] timeArr = time.split(":");
        if (timeArr.length == 2) {
            time = time + ":00";
        }
        // Success only shows a toast; unlike the repair helpers, no refresh event is posted.
        NetManager.getInstance().setDeviceTime(deviceSn, time).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                try {
                    ((BaseActivity) (ActivityUtils.getTopActivity())).showLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(Object s) {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });
    }

    /**
     * Sends only the device serial, so the backend chooses the time; the dialog and toast handling
     * is the same as in setDeviceTime.
     */
    public static void emsAutoTimeSync(String deviceSn) {
        NetManager.getInstance().emsAutoTimeSync(deviceSn).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable disposable) {
                super.onStart(disposable);
                try {
                    ((BaseActivity) (ActivityUtils.getTopActivity())).showLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                } catch (Exception e) {
                }
            }

            @Override
            public void onSuccess(Object s) {
                ToastUtils.showShort(R.string.local_set_success);
            }
        });
    }

    /**
     * Starts or continues a child-device diagnosis and repeats until progress reaches 100.
     * progressKey is null on the first call and, from then on, is the key from the previous
     * response.
     */
    public static void startChildDeviceDiagnosis(String deviceSn, int type, String id, String progressKey, String termButtonKey) {

        // Read again on every round from local storage, with 1 used when nothing has been stored.
        int ifBreakLoad = SPUtil.getInt("ifBreakLoad", 1);
        NetManager.getInstance().startChildDeviceDiagnosis(deviceSn, type, id, progressKey, termButtonKey, ifBreakLoad)
                .startSub(new XYObserver<StartDeviceDiagnosisBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        try {
                            ((BaseActivity) (ActivityUtils.getTopActivity())).showLoadingDialog();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The dialog is not hidden here, so it stays visible across polling
                        // rounds.
                        super.onFinish();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        try {
                            ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                        } catch (Exception e1) {
                        }
                    }

                    @Override
                    public void onSuccess(StartDeviceDiagnosisBean s) {
                        // A response with progress 40 and key "p1" sends the next request with
                        // "p1", with no delay. A later response with progress 100 hides the dialog
                        // and posts ItemIgnoreCheckEvent.
                        if (s.getProgress() < 100) {
                            startChildDeviceDiagnosis(deviceSn, type, id, s.getProgressKey(), termButtonKey);
                        } else {
                            try {
                                ((BaseActivity) (ActivityUtils.getTopActivity())).hideLoadingDialog();
                            } catch (Exception e) {
                            }
                            EventBusUtil.postEvent(new ItemIgnoreCheckEvent());
                        }
                    }
                });
    }

    /**
     * Reads each label from the top activity's resources, so there must be a top activity. An
     * unknown key returns "", and a null key throws at the switch.
     */
    public static String getBtnName(String termButtonKey) {
        switch (termButtonKey) {
            case TIME_CHECK:
            case MODULE_TIME_CHECK:
            case SEC_TIME_CHECK:
                return ActivityUtils.getTopActivity().getString(R.string.common_synchronize_time);
            case RE_DIAGNOSIS:

            case MODULE_RE_DIAGNOSIS:
            case EMS_RE_DIAGNOSIS_01:
            case EMS_RE_DIAGNOSIS_02:
            case SEC_RE_DIAGNOSIS_01:
            case SEC_RE_DIAGNOSIS_02:
                return ActivityUtils.getTopActivity().getString(R.string.local_re_diagnosis);
            case PV_IGNORE:
            case MODULE_PV_IGNORE:
            case SEC_PV_IGNORE:
            case BATTERY_IGNORE:
            case BATTERY_IGNORE_01:
            case MODULE_BATTERY_IGNORE_01:
            case MODULE_BATTERY_IGNORE:
            case SEC_METER_IGNORE:
            case MODULE_METER_IGNORE:
            case METER_IGNORE:
                return ActivityUtils.getTopActivity().getString(R.string.common_Ignore);
            case METER_DIAGNOSIS:
                return ActivityUtils.getTopActivity().getString(R.string.common_power_grid_diagnosis);
            case BATTERY_DIANGOSIS:
                return ActivityUtils.getTopActivity().getString(R.string.common_go_battery_diagnosis);
            case MODULE_PARALLEL_SETTING:
                return ActivityUtils.getTopActivity().getString(R.string.common_parallel_operation_enable);

            case CHANGE_WIFI:
            case SEC_CHANGE_WIFI:
            case MODULE_CHANGE_WIFI:
                return ActivityUtils.getTopActivity().getString(R.string.common_Replace_WIFI);
            case DEVICE_SAFETY:
            case SEC_DEVICE_SAFETY:
            case MODULE_DEVICE_SAFETY:
                return ActivityUtils.getTopActivity().getString(R.string.common_Set_safety_regulations);
            // All three calibration keys share one label, although doHandle acts only on
            // CALIBRATION_KEY_02 and CALIBRATION_KEY_03.
            case CALIBRATION_KEY_01:
            case CALIBRATION_KEY_02:
            case CALIBRATION_KEY_03:
                return ActivityUtils.getTopActivity().getString(R.string.common_correct);
            case PLANT_TIME_ZONE:
            case SEC_PLANT_TIME_ZONE:
            case MODULE_PLANT_TIME_ZONE:
                return ActivityUtils.getTopActivity().getString(R.string.common_plant_timezone);
            case CREATE_PLANT:
            case MODULE_CREATE_PLANT:
            case SEC_CREATE_PLANT:
            case CREATE_PLANT_TIME:
            case SEC_CREATE_PLANT_TIME:
            case MODULE_CREATE_PLANT_TIME:
                return ActivityUtils.getTopActivity().getString(R.string.common_plant_register_plant);
            case SEC_CONN_PLANT:
            case CONN_PLANT:
                return ActivityUtils.getTopActivity().getString(R.string.common_associated_power_station);
            case EDIT_DEVICE:
                return ActivityUtils.getTopActivity().getString(R.string.common_edit_device);
            case MODULE_EDIT_PLANT:
            case EDIT_PLANT:
                return ActivityUtils.getTopActivity().getString(R.string.common_edit_site);
            // An empty string tells the caller there is no label for this key.
            default:
                return "";
        }
    }


    /**
     * Does nothing when diagnosisRemoteBean is null, for example when getRemoteBean found no
     * matching entry.
     */
    public static void goNetRemoteControl(String deviceSn, DiagnosisRemoteBean diagnosisRemoteBean) {
        if (diagnosisRemoteBean != null) {
            try {
                NetListBean bean = new NetListBean();
                // isLeaf and isUseNewApi arrive as strings and are parsed here. A value that is
                // not a number throws, and the catch below then skips the navigation without any
                // message.
                bean.setIsLeaf(Integer.parseInt(diagnosisRemoteBean.getIsLeaf()));
                bean.setName(diagnosisRemoteBean.getName());
                bean.setIsUseNewApi(Integer.parseInt(diagnosisRemoteBean.getIsUseNewApi()));
                bean.setMenuId(diagnosisRemoteBean.getMenuId());
                bean.setNameTranslationKey(diagnosisRemoteBean.getNameTranslationKey());
                // Resolved from the same route path that doHandle casts to ExceptionHandleService,
                // but used here through the interface type.
                IExceptionHandleService iExceptionHandleService = (IExceptionHandleService) ARouter.getInstance().build("/diagnosisHandle/ExceptionHandleService").navigation();

                // The last argument is true only when the parallel-slave flag is exactly the
                // string "1"; any other value, including null, gives false.
                iExceptionHandleService.goNetRemoteControl("", UserRepository.getAuthorization(), ApiConstants.getInstance().getBaseUrl(), "elekeeper",
                        deviceSn, diagnosisRemoteBean.getDeviceType(), bean, "1".equals(diagnosisRemoteBean.getIsParallelSlave()));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Linear search that returns the first entry whose button name equals the key. It returns null
     * for a null list, an empty list or no match.
     */
    public static DiagnosisRemoteBean getRemoteBean(String termButtonKey, List<DiagnosisRemoteBean> diagnosisRemoteBeans) {
        DiagnosisRemoteBean diagnosisRemoteBean = null;
        if (diagnosisRemoteBeans != null && !diagnosisRemoteBeans.isEmpty()) {
            for (DiagnosisRemoteBean d : diagnosisRemoteBeans) {
                // Calls equals on the entry's button name, so an entry whose button name is null
                // throws here.
                if (d.getButtonName().equals(termButtonKey)) {
                    diagnosisRemoteBean = d;
                    break;
                }
            }
        }
        return diagnosisRemoteBean;
    }


    /**
     * Type of the onBtnListening field; neither method takes arguments, so an implementer learns
     * only which of the two actions was chosen.
     */
    public interface OnBtnClickListening {
        void onBatteryPackageIgnore();

        void onBatteryIgnore();
    }

}
