/*
 * Backs the LoRa device main menu, using a cloud path when LoraDataManager holds a cloud SN and a
 * local path otherwise. Both paths write into one shared ListModel and publish it through
 * _listModel. In local mode getListModeLiveData also merges LoraDataManager's main-info LiveData,
 * which rewrites the device name, SN and inverter list. getMenuPermission fetches upgrade and menu
 * permissions when needed, stores them in LoraDataManager, rebuilds the menu keys through
 * setMenuData and can chain into getData. goNetControl resolves a linked cloud device for the
 * current user and opens the network menu screen.
 */
package com.norverio.connection.loar.main;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.model.InverterlistBean;
import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.LocalInfo;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.net.activity.NetMainMenuActivity;
import com.norverio.connection.net.api.LocalApiConstants;
import com.norverio.connection.net.presenter.IOperationServiceImpl;
import com.norverio.connection.net.us.NetFunDetailViewModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoraMenuListViewModel extends BaseConnectionViewModel {

    /**
     * One mutable instance shared by every path; each emission hands out this same object, so
     * observers holding it also see later in-place changes.
     */
    private final ListModel listModel = new ListModel();
    /**
     * Only ever used as a plain settable holder; setMenuData and the cloud branch of getData
     * publish listModel here.
     */
    private final MutableLiveData<ListModel> _listModel = new MediatorLiveData<>();

    public String loraSn;

    /**
     * A cloud SN that is null or empty means local mode. getData, getMenuPermission, setMenuData
     * and getListModeLiveData check this at call time, so changing that SN switches modes without
     * a new view model.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(LoraDataManager.getInstance().getCloudLoraSn());
    }

    public LiveData<ListModel> getListModeLiveData() {
        if (isFromNet()) {
            return _listModel;
        } else {
            // Each call builds a new mediator whose mode is fixed at that moment, so one obtained
            // in local mode keeps following the main-info source.
            MediatorLiveData<ListModel> data = new MediatorLiveData<>();
            data.addSource(LoraDataManager.getInstance().getBluFiMainInfoLiveData(), bluFiMainInfo -> {
                // Name and SN keep their earlier values when module information is absent, but
                // count and inverter list are reset on every update, so a missing inverter list
                // yields 0 and an empty list.
                if (bluFiMainInfo.getModuleinformation() != null) {
                    listModel.deviceName = bluFiMainInfo.getModuleinformation().getModel();
                    listModel.deviceSn = bluFiMainInfo.getModuleinformation().getSerialnumber();
                }
                listModel.totalDeviceCount = 0;
                listModel.inverterList.clear();
                if (bluFiMainInfo.getInverterlist() != null) {
                    listModel.totalDeviceCount = bluFiMainInfo.getInverterlist().size();
                    listModel.inverterList.addAll(bluFiMainInfo.getInverterlist());
                }
                data.setValue(listModel);
            });
            // Also forwards what setMenuData publishes, so menu changes reach local-mode
            // observers.
            data.addSource(_listModel, data::setValue);
            return data;
        }

    }

    /**
     * Only the cloud branch writes listModel here: name, SN and the direct-device total, never
     * inverterList. In local mode the success callback just hides the dialog, so listModel changes
     * only through the main-info source.
     */
    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getEmsInfo(LoraDataManager.getInstance().getCloudLoraSn()).subscribeOn(Schedulers.io()).doOnSubscribe(() -> loadingDialogState.showLoadingDialog()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                                loadingDialogState.hideLoadingDialog();
                                // Anything but error code "0" with non-null data counts as
                                // failure; the toast is skipped when the server sends no message.
                                if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                                    listModel.deviceName = baseResponse.getData().getEmsType();
                                    listModel.deviceSn = baseResponse.getData().getEmsSn();
                                    listModel.totalDeviceCount = baseResponse.getData().getDirectDeviceTotal();
                                    _listModel.setValue(listModel);
                                } else {
                                    if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                                        ToastUtils.showShort(baseResponse.getError_msg());
                                    }
                                }
                            },
                            throwable -> {
                                loadingDialogState.hideLoadingDialog();
                                ToastUtils.showShort(R.string.local_data_error);
                            });
        } else {
            loadingDialogState.showLoadingDialog();
            LoraCmdManager.getSInfo(context, bluFiMainInfo -> {
                        loadingDialogState.hideLoadingDialog();
                    }, () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    }
            );
        }
    }

    /**
     * Permissions are fetched only for gotoType 1 or cloud mode; otherwise menus are rebuilt from
     * whatever permission LoraDataManager already holds. With isGetData set, getData follows, but
     * on the fetched path only when the menu request succeeds.
     */
    public void getMenuPermission(Context context, boolean isGetData) {
        if (BleDataManager.getInstance().getGotoType() == 1 ||
                isFromNet()) {
            String sn;
            if (isFromNet()) {
                sn = LoraDataManager.getInstance().getCloudLoraSn();
            } else {
                sn = LoraDataManager.getInstance().getLocalLoraSn();
            }
            // isSupportCheckForUpgrade changes only on a successful upgrade-permission response
            // and otherwise keeps its old value. The menu request runs whatever that code was, but
            // an exception from the first request skips it and lands in the error handler.
            EmsNetUtils.getDeviceUpgradePermission(sn).flatMap(baseResponse1 -> {
                if ("0".equals(baseResponse1.getError_code()) && baseResponse1.getData() != null) {
                    listModel.isSupportCheckForUpgrade = (baseResponse1.getData().getEnableShowCheckUpgradeBtn() == 1);
                }
                return EmsNetUtils.getEmsMenuList(sn);
            }).subscribeOn(Schedulers.io()).doOnSubscribe(() -> loadingDialogState.showLoadingDialog()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseResponse -> {
                if ("0".equals(baseResponse.getError_code()) && baseResponse.getData() != null) {
                    EmsPermission permission = new EmsPermission(baseResponse.getData());
                    LoraDataManager.getInstance().setPermission(permission);
                    // getData manages the dialog itself, so it is hidden here only when no data
                    // load follows.
                    if (isGetData) {
                        getData(context);
                    } else
                        loadingDialogState.hideLoadingDialog();
                    setMenuData();
                } else {
                    // A permission built from an empty list replaces any earlier one before the
                    // menu is rebuilt.
                    EmsPermission permission = new EmsPermission(new ArrayList<>());
                    LoraDataManager.getInstance().setPermission(permission);
                    setMenuData();
                    loadingDialogState.hideLoadingDialog();
                    if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                        ToastUtils.showShort(baseResponse.getError_msg());
                    }
                }
            }, throwable -> {
                EmsPermission permission = new EmsPermission(new ArrayList<>());
                LoraDataManager.getInstance().setPermission(permission);
                setMenuData();
                loadingDialogState.hideLoadingDialog();
                ThreadUtils.runOnUiThreadDelayed(() -> ToastUtils.showShort(R.string.local_data_error), 100);

            });
        } else {
            setMenuData();
            if (isGetData) {
                getData(context);
            }
        }
    }

    /**
     * Both modes start from the same five keys, with firmware upgrade added only locally for
     * gotoType 1, and filterMenu's result replaces menuKeyList. The check-for-upgrade key is
     * appended after filtering, so it depends only on gotoType 1 plus the flag: gotoType 1 with
     * the flag true gives the filtered keys followed by E_MANAGER_CHECK_FOR_UPGRADE.
     */
    private void setMenuData() {
        List<String> menus = new ArrayList<>();
        if (isFromNet()) {
            menus.add("REMOTE_NLM_DEVICE_INFO");
            menus.add("REMOTE_NLM_DEVICE_LIST");
            menus.add("REMOTE_NLM_ANTI_SETTINGS");
            menus.add("REMOTE_NLM_BATCH_SETTINGS");
            menus.add("REMOTE_NLM_LORA_SETTINGS");
        } else {
            menus.add("REMOTE_NLM_DEVICE_INFO");
            menus.add("REMOTE_NLM_DEVICE_LIST");
            menus.add("REMOTE_NLM_ANTI_SETTINGS");
            menus.add("REMOTE_NLM_BATCH_SETTINGS");
            menus.add("REMOTE_NLM_LORA_SETTINGS");

            if (1 == BleDataManager.getInstance().getGotoType()) {
                menus.add("REMOTE_NLM_FIRMWARE_UPGRADE");
            }
        }
        listModel.menuKeyList.clear();
        listModel.menuKeyList.addAll(LoraDataManager.getInstance().filterMenu(menus));

        if (BleDataManager.getInstance().getGotoType() == 1 && listModel.isSupportCheckForUpgrade) {
            listModel.menuKeyList.add("E_MANAGER_CHECK_FOR_UPGRADE");
        }
        _listModel.setValue(listModel);
    }

    /**
     * fromCallable runs the synchronous getCloudLinkDevice call on the io scheduler and handles
     * the result on the main thread. It passes the current user's UID and token with the parallel
     * SN and plant UID held statically in NetFunDetailViewModel.
     */
    public void goNetControl(Context context) {
        loadingDialogState.showLoadingDialog();
        Observable.fromCallable(() -> new IOperationServiceImpl().getCloudLinkDevice(
                LocalAuthManager.getInstance().getLocalUser().getUserUid(),
                LocalAuthManager.getInstance().getLocalUser().getToken(),
                NetFunDetailViewModel.parallelSn, NetFunDetailViewModel.plantUid)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(cloudLinkDeviceResponse -> {
            loadingDialogState.hideLoadingDialog();
            if ("0".equals(cloudLinkDeviceResponse.getError_code()) && cloudLinkDeviceResponse.getLinkDevices() != null) {
                // The linked SN is stored on the shared local user before launching, so later
                // reads of that user see the new device.
                LocalAuthManager.getInstance().getLocalUser().setDeviceSn(cloudLinkDeviceResponse.getLinkDevices().getDeviceSn());
                LocalInfo info = LocalAuthManager.getInstance().getLocalUser();
                NetMainMenuActivity.launch(context, LocalApiConstants.getInstance().getUrl(), info.getAppProjectName(),
                        cloudLinkDeviceResponse.getLinkDevices().getDeviceSn(),
                        info.getUserUid(), info.getToken(), info.getPlantUid(), true);
            } else {
                ToastUtils.showShort(cloudLinkDeviceResponse.getError_msg());
            }
        }, throwable -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_data_error);
        });
    }

    static final class ListModel {
        public String deviceSn;
        public String deviceName;
        public boolean isSupportCheckForUpgrade;
        public int totalDeviceCount;
        public final List<InverterlistBean> inverterList = new ArrayList<>();
        public List<String> menuKeyList = new ArrayList<>();

        /**
         * Only online inverters are kept, in list order. For example, three inverters with one
         * offline give two SN and address pairs.
         */
        public List<DeviceControlHelper.BusAddressInfo> getMultiControlList() {
            List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();
            for (InverterlistBean info : inverterList) {
                if (info.isOnline()) {
                    list.add(new DeviceControlHelper.BusAddressInfo(info.getSn(), info.getAddr()));
                }
            }
            return list;
        }

        /**
         * Like getMultiControlList but keeps offline inverters too.
         */
        public List<DeviceControlHelper.BusAddressInfo> getAllDeviceAddressList() {
            List<DeviceControlHelper.BusAddressInfo> list = new ArrayList<>();
            for (InverterlistBean info : inverterList) {
                list.add(new DeviceControlHelper.BusAddressInfo(info.getSn(), info.getAddr()));
            }
            return list;
        }
    }

    /**
     * Returns the shared instance, not a snapshot, so callers see and can cause later mutations.
     */
    public ListModel getListModel() {
        return listModel;
    }
}
