/*
 * Builds the state of the EMS menu screen in one of two modes. Cloud mode is chosen when emsSn is
 * set, and local mode otherwise. Network chains fetch permission or safety data first, then menu
 * or device info, and write the results into one shared ListModel. setMenuData rebuilds the menu
 * keys from that model, filters them through EmsDataManager, and publishes the model via
 * _listModel. In local mode, getListModeLiveData merges updates to the EMS config with those
 * _listModel pushes, so observers see both kinds of change.
 */
package com.norverio.connection.ems.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.diagnosis_new.utils.DiagnosisUtils;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsMenuListViewModel extends BaseConnectionViewModel {

    /**
     * A non-empty value switches every method to the cloud path, because isFromNet reads it on
     * each call; set it before calling getData or getMenuPermission.
     */
    public String emsSn;

    /**
     * One instance is shared by all callbacks and is mutated in place, so each publish sends the
     * same object reference to observers.
     */
    private final ListModel listModel = new ListModel();

    public ListModel getListModel() {
        return listModel;
    }


    /**
     * A null or empty emsSn selects the local path.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(emsSn);
    }

    public void getData(Context context) {
        if (isFromNet()) {
            // A failed safety response does not stop the chain: safety is only set when error_code
            // is "0" and data is present, and the info request is issued either way.
            EmsNetUtils.getEmsSafety(emsSn).flatMap(response -> {

                if ("0".equals(response.getError_code())) {
                    if (response.getData() != null) {
                        // safety becomes the country part followed by the safety part, each
                        // converted by LocalUtils.tenTo16Two and then concatenated.
                        String contryNumCode = LocalUtils.tenTo16Two(response.getData().getCountryCode());
                        String safety = LocalUtils.tenTo16Two(response.getData().getSafetyCode());
                        listModel.safety = contryNumCode + safety;
                    }
                }
                return EmsNetUtils.getEmsInfo(emsSn);
            }).subscribeOn(Schedulers.io()).doOnSubscribe(() -> {
                // The loading dialog is shown at subscription; every later outcome (success, error
                // code or throwable) hides it.
                loadingDialogState.showLoadingDialog();
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                loadingDialogState.hideLoadingDialog();
                // Success needs error_code "0" and non-null data; otherwise a toast shows the
                // server message, if it has one.
                if ("0".equals(response.getError_code()) && response.getData() != null) {
                    listModel.deviceName = response.getData().getEmsType();
                    listModel.deviceSn = response.getData().getEmsSn();
                    listModel.addDeviceCount = response.getData().getDirectDeviceAdded();
                    listModel.notAddDeviceCount = response.getData().getDirectDeviceNotAdded();
                    listModel.totalDeviceCount = response.getData().getDirectDeviceTotal();
                    // This is stored in EmsDataManager before the menu is rebuilt, so setMenuData
                    // sees it.
                    EmsDataManager.getInstance().setFunctionOne(response.getData().getFunctionOne());
                    setMenuData();
                } else {
                    if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }
            }, throwable -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_data_error);
            });
        } else {
            // On the local path, the dialog stays open through the param-config step and
            // getDevice; getDevice hides it on either outcome.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, config -> {
                getDevice(context);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * Permissions are fetched from the network when gotoType is 1 or in cloud mode. With isNext
     * true, a successful fetch goes on to getData, which then owns hiding the dialog. On a failure
     * code or a throwable, an empty EmsPermission is stored so the menu filter still has a
     * permission object.
     */
    public void getMenuPermission(Context context, boolean isNext) {
        if (BleDataManager.getInstance().getGotoType() == 1 || isFromNet()) {
            String sn = "";
            if (isFromNet()) {
                sn = EmsDataManager.getInstance().getCloudEmsSn();
            } else {
                // When no config bean exists, sn stays "" and that empty value is sent in the
                // request.
                EmsConfigBean configBean = EmsDataManager.getInstance().getEmsConfigBean();
                if (configBean != null) {
                    sn = configBean.getEmsSn();
                }
            }

            // This copy is needed because the lambda below may only capture an effectively final
            // variable.
            String finalSn = sn;
            // 当前用户对该设备进行监测控制时所允许的模块
            EmsNetUtils.getDeviceUpgradePermission(sn).flatMap(response -> {
                if ("0".equals(response.getError_code())) {
                    if (response.getData() != null) {
                        // The flag changes only on a successful response; otherwise it keeps its
                        // prior value, which is false by default.
                        listModel.isSupportCheckForUpgrade = response.getData().getEnableShowCheckUpgradeBtn() == 1;
                    }
                }
                return EmsNetUtils.getEmsMenuList(finalSn);
            }).subscribeOn(Schedulers.io()).doOnSubscribe(() -> {
                loadingDialogState.showLoadingDialog();
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                if ("0".equals(response.getError_code()) && response.getData() != null) {
                    EmsPermission emsPermission = new EmsPermission(response.getData());
                    EmsDataManager.getInstance().setPermission(emsPermission);
                    if (isNext) {
                        getData(context);
                    } else {
                        loadingDialogState.hideLoadingDialog();
                    }
                    // getData runs asynchronously, so the menu is first rebuilt from the current
                    // model and rebuilt again when its results arrive.
                    setMenuData();
                } else {
                    EmsPermission emsPermission = new EmsPermission(new ArrayList<>());
                    EmsDataManager.getInstance().setPermission(emsPermission);
                    setMenuData();
                    loadingDialogState.hideLoadingDialog();
                    if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }
            }, throwable -> {
                EmsPermission emsPermission = new EmsPermission(new ArrayList<>());
                EmsDataManager.getInstance().setPermission(emsPermission);
                setMenuData();
                loadingDialogState.hideLoadingDialog();
                // The error toast is posted 100 ms later on the UI thread, after the dialog has
                // been hidden.
                ThreadUtils.runOnUiThreadDelayed(() -> ToastUtils.showShort(R.string.local_data_error), 100);
            });
        } else {
            // In local mode with any other gotoType, no fetch happens and the menu is filtered by
            // whatever permission EmsDataManager already holds.
            setMenuData();
            if (isNext) {
                getData(context);
            }
        }
    }

    /**
     * This has no sources of its own and is used only as a settable stream; setValue requires the
     * main thread.
     */
    private final MutableLiveData<ListModel> _listModel = new MediatorLiveData<>();

    /**
     * Candidate keys are added in display order. Unlike the local list, the cloud list omits
     * NETWORK_SETTINGS and always includes TEST. RCR, DRM and battery heating are gated by the
     * safety region and by temperature-control support.
     */
    private void setMenuData() {
        List<String> linkedList = new ArrayList<>();
        if (isFromNet()) {
            linkedList.add("REMOTE_NLM_DEVICE_INFO");
            linkedList.add("REMOTE_NLM_DEVICE_LIST");
            linkedList.add("REMOTE_NLM_WIRING_MODE");
            linkedList.add("REMOTE_NLM_SAFETY_SETTINGS");
            if (listModel.isWithRcrSetting()) {
                linkedList.add("REMOTE_NLM_RCR");
            }
            if (listModel.isWithDrmSetting()) {
                linkedList.add("REMOTE_NLM_DRM_SETTING");
            }
            linkedList.add("REMOTE_NLM_STRATEGY_SETTINGS");
            if (listModel.withBatteryHeat()) {
                linkedList.add("REMOTE_LM_BATTERY_HEATING_MODE");
            }
            linkedList.add("REMOTE_NLM_DIESEL_SETTINGS");
            linkedList.add("REMOTE_NLM_TEST");
            linkedList.add("REMOTE_LM_PARALLEL_SETTING");
            linkedList.add("REMOTE_NLM_MORE_SETTINGS");
        } else {
            linkedList.add("REMOTE_NLM_DEVICE_INFO");
            linkedList.add("REMOTE_NLM_NETWORK_SETTINGS");
            linkedList.add("REMOTE_NLM_DEVICE_LIST");
            linkedList.add("REMOTE_NLM_WIRING_MODE");
            linkedList.add("REMOTE_NLM_SAFETY_SETTINGS");
            if (listModel.isWithRcrSetting()) {
                linkedList.add("REMOTE_NLM_RCR");
            }
            if (listModel.isWithDrmSetting()) {
                linkedList.add("REMOTE_NLM_DRM_SETTING");
            }
            linkedList.add("REMOTE_NLM_STRATEGY_SETTINGS");
            if (listModel.withBatteryHeat()) {
                linkedList.add("REMOTE_LM_BATTERY_HEATING_MODE");
            }
            linkedList.add("REMOTE_NLM_DIESEL_SETTINGS");
            if (listModel.isWithSelfTest()) {
                linkedList.add("REMOTE_NLM_TEST");
            }
            linkedList.add("REMOTE_LM_PARALLEL_SETTING");
            linkedList.add("REMOTE_NLM_MORE_SETTINGS");
        }

        // The list is cleared and refilled in place, so anyone holding menuKeyList keeps a valid
        // reference.
        listModel.menuKeyList.clear();
        listModel.menuKeyList.addAll(EmsDataManager.getInstance().filterMenu(linkedList));

        // The upgrade key is appended after filterMenu, so the permission filter never removes it;
        // it appears only when gotoType is 1 and the upgrade flag is set.
        if (BleDataManager.getInstance().getGotoType() == 1 && listModel.isSupportCheckForUpgrade) {
            listModel.menuKeyList.add("E_MANAGER_CHECK_FOR_UPGRADE");
        }
        _listModel.setValue(listModel);
    }

    public LiveData<ListModel> getListModeLiveData() {
        // Cloud mode returns the stream directly; local mode builds a new mediator on each call.
        if (isFromNet()) {
            return _listModel;
        } else {
            MediatorLiveData<ListModel> liveData = new MediatorLiveData<>();
            liveData.addSource(EmsDataManager.getInstance().getEmsConfigLiveData(), bean -> {
                listModel.deviceName = bean.getEmsName();
                listModel.deviceSn = bean.getEmsSn();
                // safety is overwritten only when the param and safety type exist; otherwise it
                // keeps an earlier value, such as one from setSafety.
                if (bean.getParam() != null) {
                    if (bean.getParam().getSafetyType() != null) {
                        listModel.safety = bean.getParam().getSafetyType().getHexType();
                    }
                }
                // Counts are reset and recomputed on each config emission. For example, with
                // devices A (added CM inverter), B (added non-inverter) and C (not added):
                // total=3, added=2, notAdded=1, deviceSnList=[A], and isOnlyCm1 follows
                // isCMDevice(A).
                listModel.addDeviceCount = 0;
                listModel.notAddDeviceCount = 0;
                listModel.totalDeviceCount = 0;
                listModel.deviceSnList.clear();
                // When devices is null, the counts stay 0 and isOnlyCm1 keeps its previous value.
                if (bean.getDevices() != null) {
                    listModel.isOnlyCm1 = true;
                    listModel.totalDeviceCount = bean.getDevices().size();
                    for (EmsDeviceBean deviceBean : bean.getDevices()) {
                        if (deviceBean.isAdd()) {
                            listModel.addDeviceCount += 1;
                            if (deviceBean.isInverter()) {
                                listModel.deviceSnList.add(deviceBean.getSn());
                            }
                        } else {
                            listModel.notAddDeviceCount += 1;
                        }
                        if (deviceBean.isInverter() && deviceBean.isAdd()) {
                            listModel.isOnlyCm1 = listModel.isOnlyCm1 && EmsDeviceBean.isCMDevice(deviceBean.getSn());
                        }
                    }
                }

                setMenuData();
            });

            // This forwards pushes made by setMenuData and checkDiagnosisPermission into the
            // merged stream.
            liveData.addSource(_listModel, liveData::setValue);

            return liveData;
        }
    }


    /**
     * isSupportDiagnosis returns false in cloud mode, so this runs only in local mode with the
     * diagnosis config enabled.
     */
    public void checkDiagnosisPermission() {
        if (isSupportDiagnosis()) {
            String sn = isFromNet() ? EmsDataManager.getInstance().getCloudEmsSn() : EmsDataManager.getInstance().getLocalModuleSn();
            DiagnosisUtils.checkDiagnosisPermission(sn, bindState -> {
                // This publishes the model without rebuilding the menu keys.
                listModel.hasDiagnosisPermission = bindState;
                _listModel.setValue(listModel);
            });
        }
    }

    public boolean isSupportDiagnosis() {
        if (!LocalFunConfig.enableInstallDiagnosis()) {
            return false;
        }
        return !isFromNet();
    }

    /**
     * A mutable holder whose public fields are written directly by the view model.
     */
    static final class ListModel {

        public List<String> deviceSnList = new ArrayList<>();

        /**
         * 已添加设备数
         */
        public int addDeviceCount;

        /**
         * 未添加设备数
         */
        public int notAddDeviceCount;

        /**
         * 设备总数
         */
        public int totalDeviceCount;

        /**
         * 设备名称
         */
        public String deviceName;

        /**
         * 设备SN
         */
        public String deviceSn;

        public List<String> menuKeyList = new ArrayList<>();

        public boolean hasDiagnosisPermission;

        /**
         * This starts true and is ANDed over added inverters only, so with no added inverter it
         * stays true and the self-test entry is hidden.
         */
        public boolean isOnlyCm1;

        public boolean isSupportCheckForUpgrade;

        /**
         * 国家代码+safty类型
         */
        public String safety;

        /**
         * This is checked only in the local menu; it needs an Italy safety type and at least one
         * added inverter that is not a CM device.
         */
        public boolean isWithSelfTest() {
            return !isOnlyCm1 && SafeTypeUtil.isItalySafeType(safety);
        }

        public boolean isWithRcrSetting() {
            return SafeTypeUtil.isGermanySafeType(safety);
        }

        public boolean isWithDrmSetting() {
            return SafeTypeUtil.isAustraliaSafeType(safety);
        }

        /**
         * Nothing is cached: EmsDataManager is queried on each call.
         */
        public boolean withBatteryHeat() {
            return EmsDataManager.getInstance().isSupportTempControl();
        }
    }

    /**
     * This replaces the safety code and immediately rebuilds and publishes the menu, so it must be
     * called on the main thread.
     */
    public void setSafety(String safety) {
        listModel.safety = safety;
        setMenuData();
    }

    /**
     * Ends the local loading sequence that getData started by hiding the dialog on both success
     * and failure; failure also shows an error toast.
     */
    public void getDevice(Context context) {
        EmsCmdManager.getDeviceConfig(context, devices -> {
            loadingDialogState.hideLoadingDialog();
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }
}
