/*
 * Backs the energy manager menu screen in two modes: cloud mode when a cloud EMS SN is set, local
 * mode otherwise. getMenuPermission fetches the upgrade flag and menu permissions, can chain into
 * getData, and calls setMenuData. setMenuData builds the menu keys into the one shared ListModel
 * and republishes it through _listModel. In local mode, EMS config updates are also merged in
 * through getListModeLiveData. Separate calls find the charger to open, sync the inverter type
 * config, and detect devices that can run in off-grid parallel, either from the cloud or from
 * multi-SN command replies, and report results through SingleLiveEvents.
 */
package com.norverio.connection.sep.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.Customer;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.config.LocalFunConfig;
import com.norverio.connection.diagnosis_new.utils.DiagnosisUtils;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsInvTypeBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.net.response.GetOffGridParallelSettingsResponse;
import com.norverio.connection.send.receivefun.EmsMultiSnRespDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.sep.off_grid_parallel_setting.EManagerOffGridParallelSettingModel;
import com.norverio.connection.upgrade.UpgradeInfoConstants;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EManagerMenuListViewModel extends BaseConnectionViewModel {
    /**
     * One instance is mutated in place and re-posted on every update, so observers always receive
     * this same object reference rather than a snapshot.
     */
    private final ListModel listModel = new ListModel();
    /**
     * Declared as MutableLiveData but built as a MediatorLiveData. Values are pushed with
     * setValue, which LiveData only allows on the main thread.
     */
    private final MutableLiveData<ListModel> _listModel = new MediatorLiveData<>();
    /**
     * A null value means no charger device was found, and observers must handle it.
     */
    public SingleLiveEvent<EmsDeviceBean> goChargerDetailEvent = new SingleLiveEvent<>();

    // 支持并机的设备列表
    public SingleLiveEvent<List<EManagerOffGridParallelSettingModel.ParallelDevice>> supportParallelEvent = new SingleLiveEvent<>();
    /**
     * Holds the "deviceTypeCode_power" key of the group chosen by parseDeviceType. It is reset to
     * "" at the start of every result pass.
     */
    public String supportParrelDeviceKey = "";
    /**
     * Groups parsed devices by "deviceTypeCode_power". It is cleared at the start of each
     * parseDeviceType call, so only the latest replies count.
     */
    private final Map<String, List<EManagerOffGridParallelSettingModel.ParallelDevice>> parallelDeviceMap = new HashMap<>(4);

    public ListModel getListModel() {
        return listModel;
    }

    /**
     * Cloud mode hands out _listModel directly. Local mode builds a new mediator on each call, so
     * each caller gets its own merged stream; its sources only run while that mediator is
     * observed.
     */
    public LiveData<ListModel> getListModeLiveData() {
        boolean fromNet = isFromNet();
        if (fromNet) {
            return _listModel;
        }

        MediatorLiveData<ListModel> liveData = new MediatorLiveData<>();
        LiveData<EmsConfigBean> emsConfigLiveData = EmsDataManager.getInstance().getEmsConfigLiveData();
        // Config changes reach observers only indirectly: this callback calls setMenuData, which
        // sets _listModel, and the second source forwards that value into liveData.
        liveData.addSource(emsConfigLiveData, emsConfigBean -> {
            listModel.deviceName = emsConfigBean.getEmsName();
            listModel.deviceSn = emsConfigBean.getEmsSn();
            // Cleared first so repeated config emissions rebuild the list instead of appending
            // duplicates. Only devices that are both added and inverters are kept.
            listModel.deviceSnList.clear();
            if (emsConfigBean.getDevices() != null) {
                for (EmsDeviceBean devices : emsConfigBean.getDevices()) {
                    if (devices.isAdd() && devices.isInverter()) {
                        listModel.deviceSnList.add(devices.getSn());
                    }
                }
            }
            setMenuData();
        });

        // Also forwards updates from the cloud-free paths, such as getMenuPermission or
        // checkDiagnosisPermission, that only touch _listModel.
        liveData.addSource(_listModel, liveData::setValue);

        return liveData;
    }

    /**
     * A null or empty cloud SN selects local mode. Every mode branch in this class goes through
     * this check.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * In cloud mode this loads the EMS info from the server. In local mode it reads the parameter
     * config from the device; that success callback ignores its result and does not rebuild the
     * menu here.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            EmsNetUtils.getEmsInfo(
                    EmsDataManager.getInstance().getCloudEmsSn()
            ).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // An error code of "0" with a non-null body is the only success case. Any
                        // other response shows a toast only when the server sent a non-empty
                        // message.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            listModel.deviceName = response.getData().getEmsType();
                            listModel.deviceSn = response.getData().getEmsSn();
                            EmsDataManager.getInstance().setPromateFlag(response.getData().getPromateFlag());
                            EmsDataManager.getInstance().setFunctionOne(response.getData().getFunctionOne());
                            EmsDataManager.getInstance().setSuppportDi(response.getData().isSupportDi());
                            EmsDataManager.getInstance().setAtsFlag(response.getData().getAtsFlag());
                            EmsDataManager.getInstance().setHadOneH1Device(response.getData().getHadOneH1Device());
                            EmsDataManager.getInstance().setDeviceSn(response.getData().getDeviceSn());
                            EmsDataManager.getInstance().setMenuId(response.getData().getMenuId());

                            // Runs after the EmsDataManager setters, so any of its lookups of that
                            // shared state see the new values.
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
            // 本地数据
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getParamConfig(context, unused -> {
                loadingDialogState.hideLoadingDialog();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * Goes to the server when gotoType is 1 or in cloud mode; otherwise it only rebuilds the menu.
     * The getData flag lets the caller chain the data load after permissions are stored.
     */
    public void getMenuPermission(Context context, boolean getData) {
        if (BleDataManager.getInstance().getGotoType() == 1 || isFromNet()) {
            String deviceSn;
            // 通过获取 pd 升级权限信息，获取升级包检测按钮是否开启
            if (isFromNet()) {
                deviceSn = EmsDataManager.getInstance().getCloudEmsSn();
            } else {
                EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
                // Without a loaded config, an empty SN is sent to the server.
                deviceSn = emsConfigBean != null ? emsConfigBean.getEmsSn() : "";
            }
            // Effectively-final copy so the flatMap lambda can use it.
            String finalDeviceSn = deviceSn;
            // The menu list request is made whatever the upgrade permission response was. The
            // upgrade flag changes only on a "0" response with data; otherwise it keeps its
            // previous value, which starts as false.
            EmsNetUtils.getDeviceUpgradePermission(deviceSn)
                    .flatMap(getDeviceUpgradePermissionResponseBaseResponse -> {
                        if ("0".equals(getDeviceUpgradePermissionResponseBaseResponse.getError_code())) {
                            if (getDeviceUpgradePermissionResponseBaseResponse.getData() != null) {
                                listModel.isSupportCheckForUpgrade = getDeviceUpgradePermissionResponseBaseResponse.getData().getEnableShowCheckUpgradeBtn() == 1;
                            }
                        }
                        return EmsNetUtils.getEmsMenuList(finalDeviceSn);
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listBaseResponse -> {
                        if ("0".equals(listBaseResponse.getError_code()) && listBaseResponse.getData() != null) {
                            EmsPermission emsPermission = new EmsPermission(listBaseResponse.getData());
                            EmsDataManager.getInstance().setPermission(emsPermission);
                            // The loading dialog stays up here; getData shows and hides its own
                            // dialog, so it is hidden when that load finishes.
                            if (getData) {
                                getData(context);
                            } else {
                                loadingDialogState.hideLoadingDialog();
                            }
                            // Builds the menu from the fresh permissions at once. In cloud mode,
                            // getData rebuilds it again when its response succeeds.
                            setMenuData();
                        } else {
                            // On a server error an empty permission list is stored, so setMenuData
                            // still runs and filters against a defined permission object instead
                            // of a stale one.
                            EmsPermission emsPermission = new EmsPermission(new ArrayList<>());
                            EmsDataManager.getInstance().setPermission(emsPermission);
                            setMenuData();

                            loadingDialogState.hideLoadingDialog();
                            if (!TextUtils.isEmpty(listBaseResponse.getError_msg())) {
                                ToastUtils.showShort(listBaseResponse.getError_msg());
                            }
                        }
                    }, throwable -> {
                        EmsPermission emsPermission = new EmsPermission(new ArrayList<>());
                        EmsDataManager.getInstance().setPermission(emsPermission);
                        setMenuData();

                        loadingDialogState.hideLoadingDialog();
                        // Here the toast is posted to the UI thread after a 100 ms delay, unlike
                        // the other error toasts in this class.
                        ThreadUtils.runOnUiThreadDelayed(() -> ToastUtils.showShort(R.string.local_data_error), 100);
                    });
        } else {
            // No server round-trip: the menu is built from whatever permission state
            // EmsDataManager already holds.
            setMenuData();
            if (getData) {
                getData(context);
            }
        }
    }

    /**
     * Builds the candidate keys in a fixed order. Local mode adds network settings and, when the
     * server firmware upgrade function exists, firmware upgrade; cloud mode has neither. Exactly
     * one of meter settings or wiring mode is added, depending on business meter support.
     */
    private void setMenuData() {
        List<String> menuKeyList = new ArrayList<>();
        if (isFromNet()) {
            // 远程配置
            if (true) {
                menuKeyList.add("REMOTE_NLM_DEVICE_INFO");
            }
            if (true) {
                menuKeyList.add("REMOTE_NLM_DEVICE_LIST");
            }
            if (listModel.withChargePile()) {
                menuKeyList.add("REMOTE_NLM_CHARGER");
            }
            if (EmsDataManager.getInstance().isSupportBusinessMeter()) {
                menuKeyList.add("REMOTE_NLM_METER_SETTINGS");
            } else {
                menuKeyList.add("REMOTE_NLM_WIRING_MODE");
            }
            menuKeyList.add("REMOTE_NLM_BATCH_SETTINGS");
            // Dry contact settings need no H1 device plus either DI settings or load support.
            if (!listModel.isWithH1() && listModel.withDryContactSetting()) {
                menuKeyList.add("REMOTE_NLM_DRY_CONTACT_SETTINGS");
            }
            if (listModel.isWithOffGridSetting()) {
                menuKeyList.add("REMOTE_LM_PARALLEL_SETTING");
            }
            if (true) {
                menuKeyList.add("REMOTE_NLM_MORE_SETTINGS");
            }

        } else {
            // 本地配置
            if (true) {
                menuKeyList.add("REMOTE_NLM_DEVICE_INFO");
            }
            if (true) {
                menuKeyList.add("REMOTE_NLM_NETWORK_SETTINGS");
            }
            if (true) {
                menuKeyList.add("REMOTE_NLM_DEVICE_LIST");
            }
            if (listModel.withChargePile()) {
                menuKeyList.add("REMOTE_NLM_CHARGER");
            }
            if (EmsDataManager.getInstance().isSupportBusinessMeter()) {
                menuKeyList.add("REMOTE_NLM_METER_SETTINGS");
            } else {
                menuKeyList.add("REMOTE_NLM_WIRING_MODE");
            }
            menuKeyList.add("REMOTE_NLM_BATCH_SETTINGS");
            if (!listModel.isWithH1() && listModel.withDryContactSetting()) {
                menuKeyList.add("REMOTE_NLM_DRY_CONTACT_SETTINGS");
            }
            if (listModel.isWithOffGridSetting()) {
                menuKeyList.add("REMOTE_LM_PARALLEL_SETTING");
            }
            if (UpgradeInfoConstants.hasServerEmsFirmwareUpgradeFun()) {
                menuKeyList.add("REMOTE_NLM_FIRMWARE_UPGRADE");
            }
            if (true) {
                menuKeyList.add("REMOTE_NLM_MORE_SETTINGS");
            }
        }

        // The filtered list replaces the old keys completely, so entries removed by permissions
        // disappear on rebuild.
        listModel.menuKeyList.clear();
        listModel.menuKeyList.addAll(EmsDataManager.getInstance().filterMenu(menuKeyList));

        // Appended after filtering, so this entry bypasses filterMenu. It needs gotoType 1 and the
        // flag set by getMenuPermission.
        if (BleDataManager.getInstance().getGotoType() == 1 && listModel.isSupportCheckForUpgrade) {
            listModel.menuKeyList.add("E_MANAGER_CHECK_FOR_UPGRADE");
        }
        // data source
        _listModel.setValue(listModel);
    }


    /**
     * Reads the local inverter type config by command first, then fetches the server config for
     * the cloud SN or the local module SN and hands both to setInvTypeConfig. Failures at either
     * step are ignored.
     */
    public void getInvTypeConfig(Context context) {
        EmsCmdManager.getInvTypeConfig(context, emsInvTypeBean -> {
            final String devicesn = isFromNet() ? EmsDataManager.getInstance().getCloudEmsSn() : EmsDataManager.getInstance().getLocalModuleSn();
            EmsNetUtils.getEmsInvTypeConfig(devicesn)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if ("0".equals(response.getError_code())) {
                            if (response.getData() != null) {
                                setInvTypeConfig(context, emsInvTypeBean, response.getData());
                            }
                        }
                    }, throwable -> {

                    });
        }, () -> {
        });
    }

    /**
     * Writes the server config to the device only when the server list is non-empty and not equal
     * to the local config. The write's success and failure callbacks do nothing.
     */
    public void setInvTypeConfig(Context context, EmsInvTypeBean local, EmsInvTypeBean remote) {
        // 服务端没有数据, 直接返回
        if (remote == null || remote.getInvTypeList() == null || remote.getInvTypeList().isEmpty()) {
            return;
        }
        // 当前机型配置和服务端机型配置是一至的，直接返回
        if (remote.equals(local)) {
            return;
        }
        // 服务器有数据， 本地有跟服务器不一样
        EmsCmdManager.setInvTypeConfig(context, remote, () -> {

        }, () -> {
        });
    }

    /**
     * Emits the first added charge pile, or null when none is found. In cloud mode a non-"0"
     * response emits nothing and only shows a toast. In local mode the charger info decides the
     * path: an EMS charger needs a device config read, while an HS3 charger is built straight from
     * its SN.
     */
    public void goChargerDetail(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            for (GetListDeviceResponse item : response.getData()) {
                                if (item.isAdd()) {
                                    EmsDeviceBean emsDeviceBean = new EmsDeviceBean("");
                                    emsDeviceBean.setSn(item.getDeviceSn());
                                    emsDeviceBean.setLabel(item.getLabel());
                                    emsDeviceBean.setSlave(item.getSlave());
                                    // The server device type is converted with getLocalDeviceType
                                    // before isChargePile checks it.
                                    emsDeviceBean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(item.getDeviceType()));
                                    if (emsDeviceBean.isChargePile()) {
                                        goChargerDetailEvent.setValue(emsDeviceBean);
                                        // Returning stops at the first match and skips the null
                                        // event below.
                                        return;
                                    }
                                }
                            }
                            goChargerDetailEvent.setValue(null);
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
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getChargerInfo(context, info -> {
                loadingDialogState.hideLoadingDialog();
                if (info == null) {
                    goChargerDetailEvent.setValue(null);
                    return;
                }
                // An EMS charger needs a second command to find which configured device is the
                // charge pile, with the loading dialog shown again around it.
                if (info.isEmsCharger()) {
                    loadingDialogState.showLoadingDialog();
                    EmsCmdManager.getDeviceConfig(context, list -> {
                        loadingDialogState.hideLoadingDialog();
                        for (EmsDeviceBean emsDeviceBean : list) {
                            if (emsDeviceBean.isAdd() && emsDeviceBean.isChargePile()) {
                                goChargerDetailEvent.setValue(emsDeviceBean);
                                return;
                            }
                        }
                        goChargerDetailEvent.setValue(null);
                    }, () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
                } else if (info.isHs3Charger()) {
                    // Only the SN and an empty port are set on this bean.
                    EmsDeviceBean emsDeviceBean = new EmsDeviceBean("");
                    emsDeviceBean.setSn(info.getSn());
                    emsDeviceBean.setPort("");
                    goChargerDetailEvent.setValue(emsDeviceBean);
                } else {
                    goChargerDetailEvent.setValue(null);
                }
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * Does nothing unless diagnosis is supported. The permission result is stored on the shared
     * model and republished so observers can refresh.
     */
    public void checkDiagnosisPermission() {
        if (!isSupportDiagnosis()) {
            return;
        }
        String deviceSn = isFromNet() ? EmsDataManager.getInstance().getCloudEmsSn() : EmsDataManager.getInstance().getLocalModuleSn();
        DiagnosisUtils.checkDiagnosisPermission(deviceSn, isSuccess -> {
            listModel.hasDiagnosisPermission = isSuccess;
            _listModel.setValue(listModel);
        });
    }

    /**
     * Mutable holder for the menu screen. Its predicates read EmsDataManager and Customer on each
     * call, so they track current global state rather than stored values.
     */
    static final class ListModel {
        public String deviceName;
        public String deviceSn;

        // 设备sn 集合
        public List<String> deviceSnList;
        public boolean hasDiagnosisPermission;

        // pd设备, 是否支持检查升级包
        public boolean isSupportCheckForUpgrade;

        /**
         * Filled only by setMenuData, in the order it builds the keys.
         */
        public List<String> menuKeyList;

        public ListModel() {
            menuKeyList = new ArrayList<>();
            deviceSnList = new ArrayList<>();
        }

        public boolean withDryContactSetting() {
            return EmsDataManager.getInstance().isWithDiSetting() ||
                    EmsDataManager.getInstance().isWithLoad();
        }

        /**
         * Depends only on the customer check, not on any device data.
         */
        public boolean withChargePile() {
            return Customer.isHomeOem();
        }

        public boolean isWithOffGridSetting() {
            return EmsDataManager.getInstance().isSupportOffGridSettingSetting();
        }

        public boolean isWithH1() {
            return EmsDataManager.getInstance().isWithH1();
        }
    }

    /**
     * Cloud-mode counterpart of parseDeviceType. It returns without any event in local mode. Every
     * device returned by the server is listed, with no grouping by type or power.
     */
    public void checkDeviceTypeFromNet() {
        if (!isFromNet()) {
            return;
        }
        loadingDialogState.showLoadingDialog();
        EmsNetUtils.getOffGridParallelSettings(EmsDataManager.getInstance().getCloudEmsSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        List<EManagerOffGridParallelSettingModel.ParallelDevice> data = new ArrayList<>();
                        for (GetOffGridParallelSettingsResponse.DeviceListBean deviceListBean : response.getData().getDeviceList()) {
                            EManagerOffGridParallelSettingModel.ParallelDevice item = new EManagerOffGridParallelSettingModel.ParallelDevice();
                            item.online = deviceListBean.isOnline();
                            item.parallelId = deviceListBean.getParallelMaster();
                            item.parallelMode = deviceListBean.getParallelMode();
                            item.parallelNum = deviceListBean.getParallelNumber();
                            item.sn = deviceListBean.getDeviceSn();
                            data.add(item);
                        }

                        // In cloud mode the list is raised for two or more devices; fewer send
                        // null.
                        if (data.size() >= 2) {
                            supportParallelEvent.setValue(data);
                        } else {
                            supportParallelEvent.setValue(null);
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Returns a one-element list: a single read command sent to all given SNs in multi-send mode.
     * Errors are ignored and their toasts suppressed, so one failing device does not raise a
     * toast; parseDeviceType skips replies marked as errors.
     */
    public List<SendDataBean> getReanDeviceTypeCmdList(List<String> sns) {

        List<SendDataBean> sendDataBeanList = new ArrayList<>();

        String cmd = "01038F00000D";
        SendDataBean sendDataBean = new SendDataBean(cmd, cmd);
        sendDataBean.setEmsControlSnList(sns);
        sendDataBean.setEmsMultiSendFun(true);
        sendDataBean.setShowErrorToast(false);
        sendDataBean.setIgnoreError(true);
        sendDataBeanList.add(sendDataBean);

        return sendDataBeanList;
    }

    /**
     * Groups supported devices by type code and power, and emits a group only when exactly one
     * group has two or more devices. For example, A and B with type X and power "1388" (5000) and
     * C with type X and "0FA0" (4000) give X_5000 [A, B] and X_4000 [C]; the count is 1, so [A, B]
     * is emitted and the key becomes X_5000.
     */
    public void parseDeviceType(List<EmsMultiSnRespDataBean> dataList) {
        parallelDeviceMap.clear();

        for (EmsMultiSnRespDataBean s : dataList) {
            if (s.error) {
                continue;
            }

            // The type code is characters 6 to 10 of the hex reply, and the power is characters 10
            // to 14. A reply shorter than 14 characters throws StringIndexOutOfBoundsException.
            Boolean supported = isSupportOffGridParallel(s.recData.substring(6, 10));
            if (supported) {
                EManagerOffGridParallelSettingModel.ParallelDevice item = new EManagerOffGridParallelSettingModel.ParallelDevice();
                item.deviceTypeCode = s.recData.substring(6, 10);
                item.sn = s.sn;
                // Parses hex into a decimal string; for example "1388" becomes "5000".
                item.power = String.valueOf(Integer.parseInt(s.recData.substring(10, 14), 16));
                List<EManagerOffGridParallelSettingModel.ParallelDevice> list = parallelDeviceMap.get(item.deviceTypeCode + "_" + item.power);
                if (list == null) {
                    list = new ArrayList<>();
                    parallelDeviceMap.put(item.deviceTypeCode + "_" + item.power, list);
                }
                list.add(item);
            }

        }

        int count = 0;
        List<EManagerOffGridParallelSettingModel.ParallelDevice> result = null;
        supportParrelDeviceKey = "";
        for (Map.Entry<String, List<EManagerOffGridParallelSettingModel.ParallelDevice>> entry : parallelDeviceMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().size() >= 2) {
                count++;
                result = entry.getValue();
                supportParrelDeviceKey = entry.getKey();
            }
        }

        // Zero qualifying groups or more than one both emit null, because a single group to set up
        // cannot be chosen.
        if (count != 1) {
            supportParallelEvent.setValue(null);
            return;
        }

        supportParallelEvent.setValue(result);
    }

    /**
     * Only the HS3 and AS3 single- and three-phase families count; any other type code is left out
     * of parallel grouping.
     */
    private boolean isSupportOffGridParallel(String deviceType) {
        return DeviceTypeUtil.isHS3SinglePhaseDevice(deviceType) ||
                DeviceTypeUtil.isHS3ThreePhaseDevice(deviceType) ||
                DeviceTypeUtil.isAS3SinglePhaseDevice(deviceType) ||
                DeviceTypeUtil.isAS3ThreePhaseDevice(deviceType);
    }

    /**
     * Diagnosis needs the install diagnosis config to be enabled and local mode; it is never
     * offered in cloud mode.
     */
    public boolean isSupportDiagnosis() {
        if (!LocalFunConfig.enableInstallDiagnosis()) {
            return false;
        }
        return !isFromNet();
    }
}
