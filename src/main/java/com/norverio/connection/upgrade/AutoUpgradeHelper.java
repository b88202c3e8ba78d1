/*
 * Collects firmware versions from the module and from each listed inverter with an
 * EmsDiagnosisHelper run, then asks the server whether an upgrade is needed. checkUpgrade resets
 * per-run state, builds the tasks and starts diagnosis. onResult gathers version beans, and
 * onCompleted turns them into DiagnosisVersionBean JSON and posts the first server check on the
 * main handler. Each check sends that JSON and the last progressKey. It schedules itself again
 * after 3 s while the server reports status 1; otherwise it passes the data to the callback.
 */
package com.norverio.connection.upgrade;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.IDialog;
import com.norverio.connection.diagnosis_new.EmsDiagnosisHelper;
import com.norverio.connection.diagnosis_new.base.EmsResultBean;
import com.norverio.connection.diagnosis_new.base.IEmsDiagnosisResult;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.task.TaskKey;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.upgrade.response.CheckDeviceUpgradeBean;
import com.norverio.connection.upgrade.response.DiagnosisBmsVersion;
import com.norverio.connection.upgrade.response.DiagnosisVersionBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AutoUpgradeHelper {

    /**
     * Replaced on each checkUpgrade call; the previous one is destroyed first.
     */
    private EmsDiagnosisHelper helper;
    /**
     * Filled across onResult calls within one run and cleared when the next run starts.
     */
    private final List<ResultBean.VersionBean> versionBeanList = new ArrayList<>();
    /**
     * Bound to the main looper, so every poll and its rescheduling happen on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds a copy of the caller's serials; the getter returns this live list.
     */
    private List<String> inverterSnList;
    private List<TaskKey> upgradeTaskList;

    private String versionInfo;

    /**
     * Empty on the first request of a run, then replaced by each response's key so the next poll
     * sends it back.
     */
    private String progressKey;

    private IDialog iDialog;
    private ICallback<CheckDeviceUpgradeBean> callback;

    public void checkUpgrade(String localBleName,
                             boolean isEnableSec_cMode,
                             List<String> inverterSnList,
                             IDialog iDialog,
                             ICallback<CheckDeviceUpgradeBean> callback) {
        // A repeated call starts over with a fresh helper rather than reusing the old one.
        if (helper != null) {
            helper.destroy();
        }
        this.iDialog = iDialog;
        this.callback = callback;
        helper = new EmsDiagnosisHelper(localBleName);
        helper.init();
        helper.reset();
        helper.setEnableSec_cMode(isEnableSec_cMode);
        versionBeanList.clear();
        // Both lists were created in the constructor, so clearing them here is what drops results
        // from a previous run.
        upgradeTaskList.clear();
        this.inverterSnList.clear();
        this.inverterSnList.addAll(inverterSnList);

        // The module task comes first, then one device task per serial; e.g. two serials give
        // three tasks.
        upgradeTaskList.add(TaskKey.emsModuleTaskKey("upgrade_version", new ArrayList<>()));
        for (String sn : this.inverterSnList) {
            upgradeTaskList.add(TaskKey.emsDeviceTaskKey("upgrade_version", sn, "upgrade_version", new ArrayList<>()));
        }

        if (this.iDialog != null) {
            this.iDialog.showLoadingProgress(ActivityUtils.getTopActivity().getString(R.string.local_testing));
        }
        helper.startDiagnosis(upgradeTaskList, this.inverterSnList, new IEmsDiagnosisResult() {
            @Override
            public void onInitError(int i) {
                // On init failure the callback gets null, so callers must treat null as no result.
                if (AutoUpgradeHelper.this.iDialog != null) {
                    AutoUpgradeHelper.this.iDialog.hideProgress();
                }

                if (AutoUpgradeHelper.this.callback != null) {
                    AutoUpgradeHelper.this.callback.action(null);
                }
            }

            @Override
            public void onResult(String taskKey, List<EmsResultBean> resultBeanList) {
                for (EmsResultBean emsResultBean : resultBeanList) {
                    // Entries with a non-zero errorCode or no resultBean are skipped, so a failed
                    // device adds no versions and the run still completes.
                    if (emsResultBean.errorCode != 0 || emsResultBean.resultBean == null) {
                        continue;
                    }

                    versionBeanList.addAll(emsResultBean.resultBean.versionBeanList);
                }
            }

            @Override
            public void onCompleted() {
                List<DiagnosisVersionBean> diagnosisVersionBeanList = new ArrayList<>();
                for (ResultBean.VersionBean versionItemBean : versionBeanList) {
                    DiagnosisVersionBean diagnosisVersionBean = new DiagnosisVersionBean();
                    diagnosisVersionBean.setSn(versionItemBean.sn);
                    diagnosisVersionBean.setAfciVersion(versionItemBean.afciVersion);
                    diagnosisVersionBean.setControlVersion(versionItemBean.controlVersion);
                    diagnosisVersionBean.setDcdcVersion(versionItemBean.dcdcVersion);
                    diagnosisVersionBean.setDisplayVersion(versionItemBean.displayVersion);
                    diagnosisVersionBean.setLcdVersion(versionItemBean.lcdVersion);
                    diagnosisVersionBean.setLoraVersion(versionItemBean.loraVersion);
                    diagnosisVersionBean.setMeterVersion(versionItemBean.meterVersion);
                    diagnosisVersionBean.setModuleFw(versionItemBean.moduleFw);
                    diagnosisVersionBean.setSbuVersion(versionItemBean.sbuVersion);

                    List<ResultBean.BmsVersionItem> bmsVersionList = versionItemBean.batteryVersionList;
                    List<DiagnosisBmsVersion> diagnosisBmsVersionList = new ArrayList<>();
                    // A null or empty battery list becomes an empty list, never null, in the JSON.
                    if (bmsVersionList != null && !bmsVersionList.isEmpty()) {
                        for (ResultBean.BmsVersionItem bmsVersionItem : bmsVersionList) {
                            DiagnosisBmsVersion diagnosisBmsVersion = new DiagnosisBmsVersion();
                            diagnosisBmsVersion.setBatteryVersion(bmsVersionItem.batteryVersion);
                            diagnosisBmsVersion.setBatteryInvType(bmsVersionItem.batteryInvType);
                            diagnosisBmsVersion.setBatSn(bmsVersionItem.batSn);
                            diagnosisBmsVersionList.add(diagnosisBmsVersion);
                        }
                    }
                    diagnosisVersionBean.setBatteryVersionList(diagnosisBmsVersionList);
                    diagnosisVersionBeanList.add(diagnosisVersionBean);
                }

                // Also exposed through getVersionInfo after the run.
                versionInfo = GsonUtils.toJson(diagnosisVersionBeanList);
                progressKey = "";
                // Removing first keeps a poll still pending from an earlier run from running next
                // to the new one. This works because the runnable is the same instance each time.
                handler.removeCallbacks(checkForUpgradeRunnable);
                handler.post(checkForUpgradeRunnable);
            }
        });
    }

    private void checkForUpgrade() {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleDeviceVersionInfo", versionInfo);
        params.put("isNewVersionCheck", 1);
        params.put("progressKey", progressKey);

        JsonHttpClient.getInstance().getRemoteApiService().checkDeviceIfNeedUpgrade(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (iDialog != null) {
                        iDialog.showLoadingProgress(ActivityUtils.getTopActivity().getString(R.string.local_testing));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse -> {
                    // Success is the string "0"; any other code, including null, takes the error
                    // branch.
                    if ("0".equals(baseResponse.getError_code())) {
                        if (baseResponse.getData() == null) {
                            if (iDialog != null) {
                                iDialog.hideProgress();
                            }
                            ToastUtils.showShort(R.string.local_data_error);
                            return;
                        }
                        int status = baseResponse.getData().getStatus();
                        progressKey = baseResponse.getData().getProgressKey();
                        // Status 1 keeps polling after 3000 ms with the updated progressKey; any
                        // other status ends polling and hands the data to the callback.
                        if (status == 1) {
                            handler.postDelayed(checkForUpgradeRunnable, 3000);
                        } else {
                            if (iDialog != null) {
                                iDialog.hideProgress();
                            }
                            if (callback != null) {
                                callback.action(baseResponse.getData());
                            }
                        }
                    } else {
                        // Server errors only hide progress and show the message if there is one;
                        // the callback is not invoked and polling stops.
                        if (iDialog != null) {
                            iDialog.hideProgress();
                        }
                        if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }
                }, throwable -> {
                    // A network or parsing failure also stops polling without calling the
                    // callback.
                    if (iDialog != null) {
                        iDialog.hideProgress();
                    }
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * A single field instance, so removeCallbacks in onCompleted matches what was posted earlier.
     */
    private final Runnable checkForUpgradeRunnable = this::checkForUpgrade;

    public String getVersionInfo() {
        return versionInfo;
    }

    /**
     * The lists are created here because checkUpgrade clears them and expects them to be non-null.
     */
    public AutoUpgradeHelper() {
        inverterSnList = new ArrayList<>();
        upgradeTaskList = new ArrayList<>();
    }

    public List<String> getInverterSnList() {
        return inverterSnList;
    }

    public List<TaskKey> getUpgradeTaskList() {
        return upgradeTaskList;
    }

    /**
     * Releases only the diagnosis helper.
     */
    public void destroy() {
        if (helper != null) {
            helper.destroy();
        }
    }
}
