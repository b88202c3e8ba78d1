/*
 * Routes diagnosis actions from the connection module into plant screens: binding a new plant,
 * opening a chosen plant's home, opening installation or business diagnosis, and starting auto
 * upgrade. The longest path is doVersionCheck, which runs a local version-read task through
 * DiagnosisHelper and converts the returned versions into DiagnosisVersionBean objects. It then
 * sends them as JSON to checkDeviceIfNeedUpgrade, where the server's answer picks either the
 * auto-upgrade screen or installation home. Progress indicators are shown on whichever activity is
 * on top, and only when it implements IDialog. Every fallback to installation home also runs the
 * caller's onActionCancel when it is non-null.
 */
package com.norverio.plant.diagnosis.service;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.capsulation.mmkv.SPUtil;
import com.norverio.common.data.event.GoPlantHomeEvent;
import com.norverio.common.data.repository.Injection;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.CheckDeviceUpgradeBean;
import com.norverio.common.net.response.DiagnosisBmsVersion;
import com.norverio.common.net.response.DiagnosisChargerVersion;
import com.norverio.common.net.response.DiagnosisVersionBean;
import com.norverio.common.net.response.EmsUpgradeDataBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.RouteUtil;
import com.norverio.common.utils.AppLog;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.diagnosis_new.DiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.IDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.task.TaskKey;
import com.norverio.connection.diagnosis_new.router.IDiagnosisService;
import com.norverio.plant.utils.PlantUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IDiagnosisService and holds no fields, so each call works only from its arguments and
 * the activity currently on top.
 */
public class DiagnosisService implements IDiagnosisService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void createPlant(String unContactSn) {
        // Shows the bind-plant dialog over whichever activity is on top at call time, so it
        // appears on the screen that triggered the call rather than on a stored context.
        PlantUtils.bindPlantDialog(ActivityUtils.getTopActivity(), unContactSn, 1);
    }

    @Override
    public void viewPlant(String plantUID) {
        // The uid is stored in shared data before navigating and posting GoPlantHomeEvent, so
        // anything reacting to either step can already read the newly chosen plant.
        Injection.shareData().setSelectPlantUid(plantUID);
        RouteUtil.forwardMainC();
        EventBusUtil.postEvent(new GoPlantHomeEvent());
    }

    @Override
    public void goDiagnosis(boolean isBluetooth, String moduleSn, String innerVersion, String deviceType, int communicationAddress, Runnable onActionCancel, Runnable onActionConfirm) {
        // Opens installation home with the final flag true, then runs onActionCancel if one was
        // given; this is the same fallback the version-check path uses.
        RouteUtil.forwardInstallationHome(moduleSn, innerVersion, deviceType, communicationAddress, true);
        if (onActionCancel != null) onActionCancel.run();
    }

    /**
     * Entry point of the version-check flow. DiagnosisHelper must be initialised with init()
     * before startDiagnosis, and the task list holds the single key "upgrade_version", so only
     * that task is requested.
     */
    public void doVersionCheck(String moduleSn, String innerVersion, String deviceType, int communicationAddress, Runnable onActionCancel) {
        DiagnosisHelper diagnosisHelper = new DiagnosisHelper(deviceType, innerVersion, communicationAddress);
        diagnosisHelper.init();
        List<String> tasks = new ArrayList<>();
        tasks.add("upgrade_version");
        // Progress is shown only when the top activity implements IDialog; onCompleted hides it by
        // the same test, so both checks must find that kind of activity on top.
        if (ActivityUtils.getTopActivity() instanceof IDialog) {
            ((IDialog) ActivityUtils.getTopActivity()).showProgress();
        }
        diagnosisHelper.startDiagnosis(tasks, new IDiagnosisResult() {
            @Override
            public void onResult(String s, int errCode, ResultBean resultBean) {
                AppLog.d("jason", "onResult==");
                // A zero errCode with a non-null result continues to the server check, while any
                // other code or a null result falls back to installation home. A zero code with a
                // null or empty versionBeanList still continues, sending an empty JSON array.
                if (errCode == 0 && resultBean != null) {
                    List<DiagnosisVersionBean> diagnosisVersionBeanList = new ArrayList<>();
                    List<ResultBean.VersionBean> versionBeans = resultBean.versionBeanList;
                    if (versionBeans != null && !versionBeans.isEmpty()) {
                        for (ResultBean.VersionBean versionBean : versionBeans) {
                            // Copies each device's version fields one to one into the network
                            // bean. The nested battery and charger lists are always replaced by
                            // new lists, which are empty when the source list is null or empty, so
                            // they are never null in what gets serialized.
                            DiagnosisVersionBean versionBeanNew = new DiagnosisVersionBean();
                            versionBeanNew.setSn(versionBean.sn);
                            versionBeanNew.setAfciVersion(versionBean.afciVersion);
                            versionBeanNew.setControlVersion(versionBean.controlVersion);
                            versionBeanNew.setDcdcVersion(versionBean.dcdcVersion);
                            versionBeanNew.setDisplayVersion(versionBean.displayVersion);
                            versionBeanNew.setLcdVersion(versionBean.lcdVersion);
                            versionBeanNew.setLoraVersion(versionBean.loraVersion);
                            versionBeanNew.setMeterVersion(versionBean.meterVersion);
                            versionBeanNew.setModuleFw(versionBean.moduleFw);
                            versionBeanNew.setSbuVersion(versionBean.sbuVersion);
                            List<ResultBean.BmsVersionItem> versionBeanBmsVersionItemList = versionBean.batteryVersionList;
                            List<DiagnosisBmsVersion> diagnosisBmsVersionList = new ArrayList<>();
                            if (versionBeanBmsVersionItemList != null && !versionBeanBmsVersionItemList.isEmpty()) {
                                for (ResultBean.BmsVersionItem bmsVersionItem : versionBeanBmsVersionItemList) {
                                    DiagnosisBmsVersion diagnosisBmsVersion = new DiagnosisBmsVersion();
                                    diagnosisBmsVersion.setBatteryVersion(bmsVersionItem.batteryVersion);
                                    diagnosisBmsVersion.setBatteryInvType(bmsVersionItem.batteryInvType);
                                    diagnosisBmsVersion.setBatSn(bmsVersionItem.batSn);
                                    diagnosisBmsVersionList.add(diagnosisBmsVersion);
                                }
                            }
                            versionBeanNew.setBatteryVersionList(diagnosisBmsVersionList);

                            List<ResultBean.ChargeVersionItem> versionBeanChargeVersionItemList = versionBean.chargerVersionList;
                            List<DiagnosisChargerVersion> diagnosisChargerVersionList = new ArrayList<>();
                            if (versionBeanChargeVersionItemList != null && !versionBeanChargeVersionItemList.isEmpty()) {
                                for (ResultBean.ChargeVersionItem chargeVersionItem : versionBeanChargeVersionItemList) {
                                    DiagnosisChargerVersion diagnosisChargerVersion = new DiagnosisChargerVersion();
                                    diagnosisChargerVersion.setChargerSn(chargeVersionItem.chargerSn);
                                    diagnosisChargerVersion.setVersionNo(chargeVersionItem.versionNo);
                                    diagnosisChargerVersionList.add(diagnosisChargerVersion);
                                }
                            }
                            versionBeanNew.setChargerVersionList(diagnosisChargerVersionList);
                            diagnosisVersionBeanList.add(versionBeanNew);
                        }
                    }
                    // The converted list is serialized here, and the same string is later handed
                    // to the auto-upgrade screen, so both the server check and that screen share
                    // this JSON format.
                    checkDeviceIfNeedUpgrade(moduleSn, innerVersion, deviceType, communicationAddress, GsonUtils.toJson(diagnosisVersionBeanList), onActionCancel);
                } else {
                    RouteUtil.forwardInstallationHome(moduleSn, innerVersion, deviceType, communicationAddress, true);
                    if (onActionCancel != null) onActionCancel.run();
                }
            }

            @Override
            public void onCompleted() {
                // Hides the progress shown before startDiagnosis; checkDeviceIfNeedUpgrade shows
                // its own progress again for the network call.
                if (ActivityUtils.getTopActivity() instanceof IDialog) {
                    ((IDialog) ActivityUtils.getTopActivity()).hideProgress();
                }
            }
        });
    }

    /**
     * Asks the server whether the device needs an upgrade, using moduleDeviceVersionInfo, the JSON
     * built in doVersionCheck, and routes from the answer. Progress is shown on start and hidden
     * on finish, again only when the top activity is an IDialog.
     */
    public void checkDeviceIfNeedUpgrade(String moduleSn, String innerVersion, String deviceType, int communicationAddress, String moduleDeviceVersionInfo,Runnable onActionCancel) {
        NetManager.getInstance().
                checkDeviceIfNeedUpgrade(moduleDeviceVersionInfo).
                startSub(new XYObserver<CheckDeviceUpgradeBean>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        super.onStart(disposable);
                        if (ActivityUtils.getTopActivity() instanceof IDialog) {
                            ((IDialog) ActivityUtils.getTopActivity()).showProgress();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (ActivityUtils.getTopActivity() instanceof IDialog) {
                            ((IDialog) ActivityUtils.getTopActivity()).hideProgress();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A network failure is handled like "no upgrade needed": the user goes to
                        // installation home, then onActionCancel runs.
                        RouteUtil.forwardInstallationHome(moduleSn, innerVersion, deviceType, communicationAddress, true);
                        if (onActionCancel != null) onActionCancel.run();
                    }

                    @Override
                    public void onSuccess(CheckDeviceUpgradeBean data) {
                        // When data is null neither route is taken and onActionCancel does not
                        // run.
                        if (data != null) {
                            int status = data.getIfNeedUpgrade();
                            // An ifNeedUpgrade value of 1 opens the auto-upgrade screen with the
                            // version JSON and leaves onActionCancel unrun. Any other value, for
                            // example 0, goes to installation home and runs it.
                            if (status == 1) {
                                RouteUtil.forwardDiagnosisAutoUpgrade(0, moduleSn, innerVersion, deviceType, communicationAddress, true, moduleDeviceVersionInfo, null);
                            } else {
                                RouteUtil.forwardInstallationHome(moduleSn, innerVersion, deviceType, communicationAddress, true);
                                if (onActionCancel != null) onActionCancel.run();
                            }
                        }
                    }
                });
    }

    @Override
    public void goEmsDiagnosis(String moduleSn, List<String> tasks, Runnable onActionCancel, Runnable onActionConfirm) {
        // The tasks are copied into a new ArrayList before routing, so the route gets its own list
        // and tasks must not be null.
        RouteUtil.forwardBusinessDiagnosisHome(moduleSn, new ArrayList<>(tasks), true);
    }

    @Override
    public void goEmsAutoUpgrade(String moduleSn, boolean isSecMode, String moduleDeviceVersionInfo, List<TaskKey> taskKeys, List<String> needUpgradeItems) {
        // Stores the inverse of isSecMode under is_use_sep: 1 when isSecMode is false, 0 when it
        // is true. The unchanged flag is also passed as the sec_mode extra below.
        SPUtil.putInt("is_use_sep", !isSecMode ? 1 : 0);
        // Task keys and the items to upgrade are wrapped in one EmsUpgradeDataBean so they travel
        // as a single serializable extra.
        EmsUpgradeDataBean emsUpgradeDataBean = new EmsUpgradeDataBean(taskKeys, needUpgradeItems);
        // Navigates by route path instead of through RouteUtil, with enterType 1 and isBluetooth
        // fixed to true; these extra keys must match the ones the target activity reads.
        ARouter.getInstance().build("/plant/DiagnosisAutoUpgradeActivity")
                .withInt("enterType",1)
                .withString("module_sn",moduleSn)
                .withBoolean("isBluetooth",true)
                .withString("moduleDeviceVersionInfo",moduleDeviceVersionInfo)
                .withSerializable("emsUpgradeDataBean", emsUpgradeDataBean)
                .withBoolean("sec_mode",isSecMode)
                .navigation();
    }
}
