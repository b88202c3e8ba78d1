/*
 * Loads the EMS's configured devices, adds a charge pile on an RS485 port, reboots the EMS, and
 * finds a charger whose detail screen should open. Each public action first checks isFromNet: when
 * a cloud EMS serial number is stored, it subscribes to an EmsNetUtils Rx call on the io scheduler
 * and handles the result on the main thread; otherwise it goes through EmsCmdManager with success
 * and failure callbacks. Loaded devices are sorted into the data model's chargePileList,
 * rs1List/rs2List/rs3List and per-port flags, and then refreshData is called. One-shot
 * SingleLiveEvents report add success, reboot success and the charger to open, while the loading
 * dialog is shown before each request and hidden in its callbacks.
 */
package com.norverio.connection.sep.charge_pile;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChargePileDeviceListViewModel extends BaseEmsViewModel<ChargePileDeviceListModel> {

    /**
     * Fired by addChargePile once the cloud returns error code "0" or the local setSepDevices call
     * reports success.
     */
    public SingleLiveEvent<Void> addDeviceSuccess = new SingleLiveEvent<>();
    /**
     * Fired by reboot once the cloud restart or the local rebootAfterAddDevice call succeeds.
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();

    /**
     * Carries the charger to open, or null when none was found; the goChargerDetail and
     * goHs3ChargerDetail paths may both post null.
     */
    public SingleLiveEvent<EmsDeviceBean> goChargerDetailEvent = new SingleLiveEvent<>();

    /**
     * The stored cloud EMS serial number picks the data source for every action below: non-empty
     * means the cloud API, empty or null means local commands.
     */
    public boolean isFromNet(){
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Rebuilds the model's device lists from either the cloud device list or the locally read
     * device config, then calls refreshData; failures only show a toast.
     */
    public void getData(Context context){
        if (isFromNet()){
            loadingDialogState.showLoadingDialog();
            // doOnSubscribe shows the dialog again when the subscription starts; the success and
            // error handlers each hide it.
            EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" with a non-null data list counts as success; any
                        // other response shows its message when one is present, and otherwise
                        // nothing beyond hiding the dialog.
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // Reset happens only on a successful response, so a failed or
                            // error-coded load leaves the model's earlier contents in place.
                            getDataModel().reset();
                            for (GetListDeviceResponse child : response.getData()) {
                                // Devices not marked as added are skipped entirely on this path,
                                // so they appear in neither the charge pile list nor any port
                                // list.
                                if (child.isAdd()) {
                                    EmsDeviceBean bean = new EmsDeviceBean("");
                                    bean.setSn(child.getDeviceSn());
                                    bean.setLabel(child.getLabel());
                                    bean.setSlave(child.getSlave());
                                    // The cloud device type is mapped to the local type string
                                    // first, because isChargePile and the port checks below read
                                    // the bean's local fields.
                                    bean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(child.getDeviceType()));
                                    bean.setInnerMeter(child.isInnerMeter());
                                    bean.setPort(child.getPort485());
                                    // On this cloud path, a port's flag is set only when the added
                                    // device on it is a charge pile, while the local path below
                                    // sets it for any added device.
                                    if (bean.isChargePile()){
                                        getDataModel().chargePileList.add(bean);
                                        if (bean.isPortRs485_1()){
                                            getDataModel().isAddDeviceInRs1 = true;
                                        }else if (bean.isPortRs485_2()){
                                            getDataModel().isAddDeviceInRs2 = true;
                                        }else if (bean.isPortRs485_3()){
                                            getDataModel().isAddDeviceInRs3 = true;
                                        }
                                    }

                                    // The else-if chain puts each bean into at most one port list;
                                    // a bean whose port matches none of the three is kept in no
                                    // port list.
                                    if (bean.isPortRs485_1()){
                                        getDataModel().rs1List.add(bean);
                                    }else if (bean.isPortRs485_2()){
                                        getDataModel().rs2List.add(bean);
                                    }else if (bean.isPortRs485_3()){
                                        getDataModel().rs3List.add(bean);
                                    }
                                }
                            }
                            // Called once after the loop, so the view sees the whole rebuilt set
                            // rather than one device at a time.
                            refreshData();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }

        loadingDialogState.showLoadingDialog();
        // The readRsList argument is not used; devices are read from the config bean held by
        // EmsDataManager after the command completes.
        EmsCmdManager.getDeviceConfig(context, readRsList -> {
                    loadingDialogState.hideLoadingDialog();
                    getDataModel().reset();
                    EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
                    // A missing config bean or device list leaves the model just reset, and
                    // refreshData still runs and shows an empty state.
                    if (emsConfigBean != null) {
                        if (emsConfigBean.getDevices() != null) {
                            for (EmsDeviceBean child : emsConfigBean.getDevices()) {
                                if (child.isAdd()) {
                                    if (child.isChargePile()) {
                                        getDataModel().chargePileList.add(child);
                                    }
                                    // Here every added device marks its port as occupied, whatever
                                    // its type.
                                    if (child.isPortRs485_1()){
                                        getDataModel().isAddDeviceInRs1 = true;
                                    }else if (child.isPortRs485_2()){
                                        getDataModel().isAddDeviceInRs2 = true;
                                    }else if (child.isPortRs485_3()){
                                        getDataModel().isAddDeviceInRs3 = true;
                                    }
                                }

                                // Unlike the cloud path, this runs for devices that are not marked
                                // as added as well, so port lists can include devices that are not
                                // added.
                                if (child.isPortRs485_1()) {
                                    getDataModel().rs1List.add(child);
                                } else if (child.isPortRs485_2()) {
                                    getDataModel().rs2List.add(child);
                                } else if (child.isPortRs485_3()) {
                                    getDataModel().rs3List.add(child);
                                }
                            }
                        }
                    }

                    refreshData();
                },
                () -> {
                    // On failure the model is neither reset nor refreshed.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    /**
     * Adds one charge pile (type "evc", empty serial number) on the given port, with its slave
     * address taken from the data model for that port.
     */
    public void addChargePile(Context context, String port){
        if (isFromNet()){
            // The request carries only the new device in a one-element list.
            List<EmsDeviceBean> list = new ArrayList<>();
            EmsDeviceBean deviceBean = new EmsDeviceBean(null);
            deviceBean.setSlave(getDataModel().getAddress(port));
            deviceBean.setAdd(true);
            deviceBean.setPort(port);
            deviceBean.setSn("");
            deviceBean.setDevicetype("evc");
            list.add(deviceBean);
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.saveDevicesConfig(EmsDataManager.getInstance().getCloudEmsSn(), list)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        // Success only fires addDeviceSuccess; the model lists are not reloaded
                        // here.
                        if ("0".equals(response.getError_code())) {
                            addDeviceSuccess.call();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }

        // The local path builds the same one-device list as the cloud path and wraps it in an
        // EmsConfigBean for setSepDevices.
        List<EmsDeviceBean> list = new ArrayList<>();
        EmsDeviceBean deviceBean = new EmsDeviceBean(null);
        deviceBean.setSlave(getDataModel().getAddress(port));
        deviceBean.setAdd(true);
        deviceBean.setPort(port);
        deviceBean.setSn("");
        deviceBean.setDevicetype("evc");
        list.add(deviceBean);

        loadingDialogState.showLoadingDialog(context.getString(R.string.local_is_setting));
        // setSepDevices takes three callbacks: success, an error response, and a further failure;
        // both failure callbacks hide the dialog and show the same set-failed toast.
        EmsCmdManager.setSepDevices(context,
                new EmsConfigBean(list), () -> {
                    loadingDialogState.hideLoadingDialog();
                    addDeviceSuccess.call();
                },
                errorResponse -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                },
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });

    }

    /**
     * Restarts the EMS through the cloud restart API or the local reboot command, and fires
     * rebootSuccess when it succeeds.
     */
    public void reboot(Context context){
        if (isFromNet()){
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.emsRestart(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            rebootSuccess.call();
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
            return;
        }

        loadingDialogState.showLoadingDialog();
        // The failure callback shows the toast before hiding the dialog, and rebootSuccess is not
        // fired.
        EmsCmdManager.rebootAfterAddDevice(context, () -> {
            loadingDialogState.hideLoadingDialog();
            rebootSuccess.call();
        }, () -> {
            ToastUtils.showShort(R.string.local_set_failed);
            loadingDialogState.hideLoadingDialog();
        });
    }

    /**
     * Performs the same load as getData, remembers a charge pile along the way, refreshes the
     * model and then posts that charger to goChargerDetailEvent.
     */
    public void goChargerDetail(Context context){
        if (isFromNet()){
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            getDataModel().reset();
                            // Stays null when no added device is a charge pile, and null is still
                            // posted below.
                            EmsDeviceBean chargePile = null;
                            for (GetListDeviceResponse child : response.getData()) {
                                if (child.isAdd()) {
                                    EmsDeviceBean bean = new EmsDeviceBean("");
                                    bean.setSn(child.getDeviceSn());
                                    bean.setLabel(child.getLabel());
                                    bean.setSlave(child.getSlave());
                                    bean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(child.getDeviceType()));
                                    bean.setInnerMeter(child.isInnerMeter());
                                    bean.setPort(child.getPort485());
                                    if (bean.isChargePile()){
                                        getDataModel().chargePileList.add(bean);
                                        // When several charge piles are present, each one
                                        // overwrites the last, so the last in response order is
                                        // posted.
                                        chargePile = bean;
                                    }
                                    // This cloud path marks a port for any added device, whereas
                                    // getData's cloud path marks only ports that hold charge
                                    // piles.
                                    if (bean.isPortRs485_1()){
                                        getDataModel().isAddDeviceInRs1 = true;
                                    }else if (bean.isPortRs485_2()){
                                        getDataModel().isAddDeviceInRs2 = true;
                                    }else if (bean.isPortRs485_3()){
                                        getDataModel().isAddDeviceInRs3 = true;
                                    }

                                    if (bean.isPortRs485_1()){
                                        getDataModel().rs1List.add(bean);
                                    }else if (bean.isPortRs485_2()){
                                        getDataModel().rs2List.add(bean);
                                    }else if (bean.isPortRs485_3()){
                                        getDataModel().rs3List.add(bean);
                                    }
                                }
                            }

                            refreshData();
                            // Posted after refreshData, so the model already holds the rebuilt
                            // lists when an observer reacts to the event.
                            goChargerDetailEvent.setValue(chargePile);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }

        loadingDialogState.showLoadingDialog();
        // As in getData, the callback ignores its argument and reads devices from EmsDataManager's
        // config bean.
        EmsCmdManager.getDeviceConfig(context, readRsList -> {
                    loadingDialogState.hideLoadingDialog();
                    getDataModel().reset();
                    EmsDeviceBean chargePile = null;
                    EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
                    if (emsConfigBean != null) {
                        if (emsConfigBean.getDevices() != null) {
                            for (EmsDeviceBean child : emsConfigBean.getDevices()) {
                                if (child.isAdd()) {
                                    if (child.isChargePile()) {
                                        getDataModel().chargePileList.add(child);
                                        // A later added charge pile in the config replaces an
                                        // earlier one.
                                        chargePile = child;
                                    }

                                    if (child.isPortRs485_1()){
                                        getDataModel().isAddDeviceInRs1 = true;
                                    }else if (child.isPortRs485_2()){
                                        getDataModel().isAddDeviceInRs2 = true;
                                    }else if (child.isPortRs485_3()){
                                        getDataModel().isAddDeviceInRs3 = true;
                                    }
                                }

                                if (child.isPortRs485_1()) {
                                    getDataModel().rs1List.add(child);
                                } else if (child.isPortRs485_2()) {
                                    getDataModel().rs2List.add(child);
                                } else if (child.isPortRs485_3()) {
                                    getDataModel().rs3List.add(child);
                                }
                            }
                        }
                    }

                    refreshData();
                    // Posted even on the empty-config path, where it carries null.
                    goChargerDetailEvent.setValue(chargePile);
                },
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    /**
     * Finds a single charger without rebuilding the model: the first added charge pile from the
     * cloud list, or an HS3 charger reported by the local charger-info command.
     */
    public void goHs3ChargerDetail(Context context){
        if (isFromNet()){
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            // The model is neither reset nor filled here, so its existing lists
                            // and flags stay as they were.
                            for (GetListDeviceResponse child : response.getData()) {
                                if (child.isAdd()) {
                                    // Only serial number, label, slave address and device type are
                                    // copied; port and inner meter stay at the bean's defaults.
                                    EmsDeviceBean bean = new EmsDeviceBean("");
                                    bean.setSn(child.getDeviceSn());
                                    bean.setLabel(child.getLabel());
                                    bean.setSlave(child.getSlave());
                                    bean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(child.getDeviceType()));
                                    if (bean.isChargePile()){
                                        goChargerDetailEvent.setValue(bean);
                                        // Returning from the lambda skips the not-found handling
                                        // below, so the first added charge pile in list order
                                        // wins.
                                        return;
                                    }
                                }
                            }

                            // Reached only when no added device is a charge pile; it posts null
                            // and tells the user no charger was found.
                            goChargerDetailEvent.setValue(null);
                            ToastUtils.showShort(R.string.local_check_no_charger);
                        } else if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }

        loadingDialogState.showLoadingDialog();
        // The local path accepts only a non-null bean whose isHs3Charger is true; anything else
        // posts null and shows the no-charger toast.
        EmsCmdManager.getChargerInfo(context,
                bean -> {
                    loadingDialogState.hideLoadingDialog();
                    if (bean != null && bean.isHs3Charger()) {
                        EmsDeviceBean deviceBean = new EmsDeviceBean("");
                        deviceBean.setSn(bean.getSn());
                        // The posted bean has only the charger's serial number and an empty port
                        // set.
                        deviceBean.setPort("");
                        goChargerDetailEvent.setValue(deviceBean);
                    } else {
                        goChargerDetailEvent.setValue(null);
                        ToastUtils.showShort(R.string.local_check_no_charger);
                    }
                },
                () -> {
                    // A failed query posts no event, so observers of goChargerDetailEvent get
                    // nothing on this path.
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }
}
