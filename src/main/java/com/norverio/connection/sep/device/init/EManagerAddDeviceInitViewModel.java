/*
 * Loads, edits and saves the device setup of an energy management system, reading from a cloud
 * service when a cloud EMS serial is stored and from a local command channel otherwise. Devices
 * are sorted into per-port lists in dataModel (three RS485 ports, a meter choice list, a LAN list
 * and the full RS485 list). The screen edits those lists in memory, and each change is shown
 * through refreshData. saveData compares the edited port lists with allRsDeviceList, so a load
 * must fill that list first, or no device is marked removed. Separate network calls check inverter
 * serials for support and start, retry and poll auto-upgrade tasks.
 */
package com.norverio.connection.sep.device.init;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.response.SepAddDeviceErrorResponse;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.CheckIfDeviceApplyToEmsResponse;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.sep.device.edit.EManagerEditDeviceModel;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * View model whose model is the edit-device model; every remote call shows or hides
 * loadingDialogState and reports errors by toast.
 */
public class EManagerAddDeviceInitViewModel extends BaseEmsViewModel<EManagerEditDeviceModel> {

    /**
     * Fired by setSgReady once a save succeeds, or when there was nothing to save.
     */
    public SingleLiveEvent<Void> addDeviceSuccess = new SingleLiveEvent<>();
    /**
     * Fired after either restart path reports success.
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();
    /**
     * Carries the support-check result when checkDeviceSnValid had to ask the server.
     */
    public SingleLiveEvent<CheckIfDeviceApplyToEmsResponse> checkDeviceSnEvent = new SingleLiveEvent<>();
    /**
     * Carries upgrade progress entries, or null when the progress query failed.
     */
    public SingleLiveEvent<List<CheckIfDeviceApplyToEmsResponse.UpgradeStatusBeanListBean>> autoUpgradeProgressEvent = new SingleLiveEvent<>();

    /**
     * A non-empty cloud EMS serial selects the cloud path; every caller re-checks this on each
     * call instead of caching it.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    /**
     * Calls refreshData first so the current model is drawn at once, then loads. The cloud path
     * fills the port lists and the LAN list. The local path passes a non-null callback, so
     * getDeviceConfig leaves hiding the dialog to that callback.
     */
    public void getData(Context context) {
        refreshData();
        if (isFromNet()) {
            getDateFromNet(false, emsDeviceBeanList -> {
                setDeviceView(emsDeviceBeanList);
                setLanDeviceData(emsDeviceBeanList);
            });
        } else {
            getDeviceConfig(context, emsDeviceBeanList -> {
                loadingDialogState.hideLoadingDialog();
                setLanDeviceData(emsDeviceBeanList);
            });
        }
    }


    /**
     * Fetches the device list for the cloud EMS serial and maps each record to an EmsDeviceBean.
     * onNext runs only when error_code is "0" and data is non-null. Otherwise the server message
     * is toasted if present, and a transport error toasts a generic data error. reacquire is
     * passed through to EmsNetUtils (refreshLan sends true).
     */
    private void getDateFromNet(boolean reacquire, ICallback<List<EmsDeviceBean>> onNext) {
        loadingDialogState.showLoadingDialog();
        EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn(), reacquire)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    loadingDialogState.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        List<EmsDeviceBean> resultList = new ArrayList<>();
                        for (GetListDeviceResponse bean : response.getData()) {
                            EmsDeviceBean emsDeviceBean = new EmsDeviceBean("");
                            emsDeviceBean.setSn(bean.getDeviceSn());
                            emsDeviceBean.setLabel(bean.getLabel());
                            emsDeviceBean.setSlave(bean.getSlave());
                            // The server's device type is converted to the local type code that
                            // the isMeter, isInverter and port checks read.
                            emsDeviceBean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(bean.getDeviceType()));
                            emsDeviceBean.setInnerMeter(bean.isInnerMeter());
                            emsDeviceBean.setPort(bean.getPort485());
                            emsDeviceBean.setAdd(bean.isAdd());
                            resultList.add(emsDeviceBean);
                        }
                        if (onNext != null) {
                            onNext.action(resultList);
                        }
                    } else if (!TextUtils.isEmpty(response.getError_msg())) {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Sends the given add/remove flags to the cloud. onNext gets the response data, which saveData
     * reads as the serials that failed. onNext is called without a null check, so callers must
     * pass one. A non-zero error_code hides the dialog and toasts only a non-empty message.
     */
    private void saveDeviceDataToNet(List<EmsDeviceBean> list, ICallback<List<String>> onNext) {
        loadingDialogState.showLoadingDialog();
        EmsNetUtils.saveDevicesConfig(EmsDataManager.getInstance().getCloudEmsSn(), list)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    loadingDialogState.showLoadingDialog();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code())) {
                        onNext.action(response.getData());
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * Reloads devices, with reacquire set on the cloud path. It replaces only allRsDeviceList and
     * rs3MeterList, leaving rs1, rs2 and rs3 as the user edited them. It then auto-adds any LAN
     * devices not yet added.
     */
    public void refreshLan(Context context) {
        if (isFromNet()) {
            getDateFromNet(true, list -> {
                EManagerEditDeviceModel.ParseRsDeviceBean parseRsDeviceBean = parseRsDeviceList(list);
                dataModel.allRsDeviceList.clear();
                dataModel.allRsDeviceList.addAll(parseRsDeviceBean.getAllRsDeviceList());
                dataModel.rs3MeterList.clear();
                dataModel.rs3MeterList.addAll(parseRsDeviceBean.rs3MeterList);
                addLanDevice(context, list);
            });
        } else {
            // Shown here because addLanDevice or the failure callback is what hides it on this
            // path.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.getDeviceConfig(context, list -> {
                EManagerEditDeviceModel.ParseRsDeviceBean parseRsDeviceBean = parseRsDeviceList(list);
                dataModel.allRsDeviceList.clear();
                dataModel.allRsDeviceList.addAll(parseRsDeviceBean.getAllRsDeviceList());
                dataModel.rs3MeterList.clear();
                dataModel.rs3MeterList.addAll(parseRsDeviceBean.rs3MeterList);
                addLanDevice(context, list);
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }


    /**
     * Finds LAN-port devices whose add flag is false and builds minimal beans for them (same uuid,
     * port and serial, add true). It writes those through the active channel, marks the matches in
     * the original list by serial, and rebuilds lanList. Example: LAN A added and LAN B not added
     * gives beanList [B]; after success B is flagged added and lanList becomes [A, B].
     */
    private void addLanDevice(Context context, List<EmsDeviceBean> oldDeviceBeanList) {
        List<EmsDeviceBean> beanList = new ArrayList<>();
        for (EmsDeviceBean bean : oldDeviceBeanList) {
            if (bean.isPortLan() && !bean.isAdd()) {
                EmsDeviceBean emsDeviceBean = new EmsDeviceBean(bean.getUuid());
                emsDeviceBean.setAdd(true);
                emsDeviceBean.setPort(bean.getPort());
                emsDeviceBean.setSn(bean.getSn());
                beanList.add(emsDeviceBean);
            }
        }

        // With nothing to add, no write happens, but the dialog left open by refreshLan's local
        // path still has to be hidden.
        if (beanList.isEmpty()) {
            loadingDialogState.hideLoadingDialog();
            setLanDeviceData(oldDeviceBeanList);
            return;
        }

        if (isFromNet()) {
            saveDeviceDataToNet(beanList, strings -> {
                for (EmsDeviceBean oldDevice : oldDeviceBeanList) {
                    for (EmsDeviceBean newDevice : beanList) {
                        if (oldDevice.getSn().equals(newDevice.getSn())) {
                            oldDevice.setAdd(true);
                            break;
                        }
                    }
                }
                setLanDeviceData(oldDeviceBeanList);
            });
            return;
        }

        // Local path: only the new LAN entries are sent, wrapped in an EmsConfigBean.
        EmsCmdManager.setDevices(context, new EmsConfigBean(beanList), () -> {
            loadingDialogState.hideLoadingDialog();
            for (EmsDeviceBean oldDevice : oldDeviceBeanList) {
                for (EmsDeviceBean newDevice : beanList) {
                    if (oldDevice.getSn().equals(newDevice.getSn())) {
                        oldDevice.setAdd(true);
                        break;
                    }
                }
            }
            setLanDeviceData(oldDeviceBeanList);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }

    /**
     * lanList keeps only LAN-port devices flagged added, in input order.
     */
    private void setLanDeviceData(List<EmsDeviceBean> list) {
        dataModel.lanList.clear();
        for (EmsDeviceBean emsDeviceBean : list) {
            if (emsDeviceBean.isPortLan() && emsDeviceBean.isAdd()) {
                dataModel.lanList.add(emsDeviceBean);
            }
        }
        refreshData();
    }

    /**
     * Builds one bean with add false for the device and writes it. On cloud success, the first
     * lanList entry with that serial is removed. On local success, the device is unflagged in the
     * shared EmsDataManager config and lanList is rebuilt from that config.
     */
    public void removeLanDevice(Context context, EmsDeviceBean removeDevice) {
        loadingDialogState.showLoadingDialog();
        List<EmsDeviceBean> beanList = new ArrayList<>();
        EmsDeviceBean emsDeviceBean = new EmsDeviceBean(removeDevice.getUuid());
        emsDeviceBean.setAdd(false);
        emsDeviceBean.setPort(removeDevice.getPort());
        emsDeviceBean.setSn(removeDevice.getSn());
        beanList.add(emsDeviceBean);

        if (isFromNet()) {
            saveDeviceDataToNet(beanList, strings -> {
                for (int i = 0; i < dataModel.lanList.size(); i++) {
                    if (removeDevice.getSn().equals(dataModel.lanList.get(i).getSn())) {
                        dataModel.lanList.remove(i);
                        break;
                    }
                }
                refreshData();
            });
            return;
        }

        EmsCmdManager.setDevices(context, new EmsConfigBean(beanList), () -> {
            loadingDialogState.hideLoadingDialog();
            // Marks devices in the config held by EmsDataManager, not in a list kept by this
            // class, so lanList follows that shared config.
            List<EmsDeviceBean> list = EmsDataManager.getInstance().getEmsConfigBean().getDevices();
            for (EmsDeviceBean oldDevice : list) {
                for (EmsDeviceBean newDevice : beanList) {
                    if (oldDevice.getSn().equals(newDevice.getSn())) {
                        oldDevice.setAdd(false);
                        break;
                    }
                }
            }
            setLanDeviceData(EmsDataManager.getInstance().getEmsConfigBean().getDevices());
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_failed);
        });
    }


    /**
     * Reads the device config over the local channel and fills the port lists. With a null
     * callback the dialog is hidden here; with a callback, hiding it is the callback's job. On
     * failure the dialog is hidden and a data error is toasted.
     */
    public void getDeviceConfig(Context context, ICallback<List<EmsDeviceBean>> callback) {
        EmsCmdManager.getDeviceConfig(context, list -> {
            setDeviceView(list);
            if (callback != null) {
                callback.action(list);
            } else {
                loadingDialogState.hideLoadingDialog();
            }
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });

    }

    /**
     * Replaces all five port-related lists from one parse, so they always come from the same
     * device list.
     */
    private void setDeviceView(List<EmsDeviceBean> list) {
        EManagerEditDeviceModel.ParseRsDeviceBean parseRsDeviceBean = parseRsDeviceList(list);
        dataModel.rs1List.clear();
        dataModel.rs1List.addAll(parseRsDeviceBean.rs1List);
        dataModel.rs2List.clear();
        dataModel.rs2List.addAll(parseRsDeviceBean.rs2List);
        dataModel.rs3List.clear();
        dataModel.rs3List.addAll(parseRsDeviceBean.rs3List);

        dataModel.rs3MeterList.clear();
        dataModel.rs3MeterList.addAll(parseRsDeviceBean.rs3MeterList);

        dataModel.allRsDeviceList.clear();
        dataModel.allRsDeviceList.addAll(parseRsDeviceBean.getAllRsDeviceList());
        refreshData();
    }

    public EManagerEditDeviceModel.ParseRsDeviceBean parseRsDeviceList(List<EmsDeviceBean> list) {
        EManagerEditDeviceModel.ParseRsDeviceBean parseRsDeviceBean = new EManagerEditDeviceModel.ParseRsDeviceBean();
        for (EmsDeviceBean bean : list) {
            if (bean.isPortRs485_1()) {
                parseRsDeviceBean.rs1List.add(bean);
            } else if (bean.isPortRs485_2()) {
                parseRsDeviceBean.rs2List.add(bean);
            } else if (bean.isPortRs485_3()) {
                if (bean.isMeter()) {
                    if (bean.isOuterMeter()) {
                        parseRsDeviceBean.rs3MeterList.add(bean);
                        if (bean.isAdd()) {
                            parseRsDeviceBean.rs3List.add(bean);
                        }
                    }
                } else {
                    parseRsDeviceBean.rs3List.add(bean);
                }
            }
        }
        return parseRsDeviceBean;
    }

    /**
     * 添加设备
     */
    public void addDeviceList(List<EmsDeviceBean> list, String port) {
        // A null or empty list changes nothing and skips the refresh. An unknown port string adds
        // nothing but still refreshes.
        if (list != null && !list.isEmpty()) {
            if ("485_1".equals(port)) {
                dataModel.rs1List.addAll(list);
            } else if ("485_2".equals(port)) {
                dataModel.rs2List.addAll(list);
            } else if ("485_3".equals(port)) {
                // If rs3List holds a meter, the whole list is cleared before the new devices go
                // in, so the meter is dropped.
                if (isContainsMeter(dataModel.rs3List)) {
                    dataModel.rs3List.clear();
                }
                dataModel.rs3List.addAll(list);
            }
            refreshData();
        }
    }

    /**
     * Acts only on port "485_3" and only when rs3List holds no meter. It then clears the list and
     * puts the first meter choice in, or leaves the list empty if there are no choices.
     * refreshData runs in every case.
     */
    public void addMeter(String port) {
        if ("485_3".equals(port) && !isContainsMeter(dataModel.rs3List)) {
            dataModel.rs3List.clear();
            if (!dataModel.rs3MeterList.isEmpty()) {
                dataModel.rs3List.add(dataModel.rs3MeterList.get(0));
            }
        }
        refreshData();
    }

    /**
     * Builds picker entries of serial and label, in meter-choice order. The serial is the value
     * selectMeter later matches.
     */
    public List<ValueBean> getMeterTypeList() {
        List<ValueBean> valueBeans = new ArrayList<>();

        for (EmsDeviceBean emsDeviceBean : dataModel.rs3MeterList) {
            valueBeans.add(new ValueBean(emsDeviceBean.getSn(), emsDeviceBean.getLabel()));
        }

        return valueBeans;
    }

    /**
     * Replaces rs3List with the first meter choice whose serial equals selectSn. If none matches,
     * rs3List is unchanged but still refreshed. selectSn must be non-null, since equals is called
     * on it.
     */
    public void selectMeter(String selectSn) {
        for (EmsDeviceBean emsDeviceBean : dataModel.rs3MeterList) {
            if (selectSn.equals(emsDeviceBean.getSn())) {
                dataModel.rs3List.clear();
                dataModel.rs3List.add(emsDeviceBean);
                break;
            }
        }
        refreshData();
    }

    /**
     * The emptiness test reads the argument while the loop scans dataModel.rs3List; every caller
     * passes rs3List, so both refer to the same list.
     */
    private boolean isContainsMeter(List<EmsDeviceBean> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (EmsDeviceBean bean : dataModel.rs3List) {
            if (bean.isMeter()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理删除指令的逻辑
     *
     * @param position 删除设备的Position
     */
    public void deleteRs1Device(int position) {
        // position must be a valid index, or remove throws IndexOutOfBoundsException. Deletions
        // stay in memory until saveData.
        dataModel.rs1List.remove(position);
        refreshData();
    }

    public void deleteRs2Device(int position) {
        dataModel.rs2List.remove(position);
        refreshData();
    }

    public void deleteRs3Device(int position) {
        dataModel.rs3List.remove(position);
        refreshData();
    }

    /**
     * Performs no check and returns true for any model state.
     */
    public boolean checkData() {
        return true;
    }

    /**
     * If the port lists and allRsDeviceList are both empty there is nothing to write, so success
     * fires at once. Otherwise, each loaded device whose serial is missing from the edited lists
     * is queued for removal. Edited devices are flagged added and removed ones unflagged, in place
     * on the model's own beans. Example: loaded [A, B, C] and edited [A, C, D] give the batch [A,
     * C, D added; B removed].
     */
    public void saveData(Context context) {
        List<EmsDeviceBean> sepDeviceList = new ArrayList<>();
        sepDeviceList.addAll(dataModel.rs1List);
        sepDeviceList.addAll(dataModel.rs2List);
        sepDeviceList.addAll(dataModel.rs3List);
        if (sepDeviceList.isEmpty() && dataModel.allRsDeviceList.isEmpty()) {
            setSgReady(context);
            return;
        }
        List<EmsDeviceBean> removeDeviceList = new ArrayList<>();
        for (EmsDeviceBean oldDevice : dataModel.allRsDeviceList) {
            boolean contains = false;
            for (EmsDeviceBean newDevice : sepDeviceList) {
                if (newDevice.getSn().equals(oldDevice.getSn())) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                // The contains check compares by EmsDeviceBean.equals, so the same loaded bean is
                // queued once even if it appears twice.
                if (!removeDeviceList.contains(oldDevice)) {
                    removeDeviceList.add(oldDevice);
                }
            }
        }

        List<EmsDeviceBean> modifyDeviceList = new ArrayList<>();
        for (EmsDeviceBean emsDeviceBean : sepDeviceList) {
            emsDeviceBean.setAdd(true);
            modifyDeviceList.add(emsDeviceBean);
        }
        for (EmsDeviceBean emsDeviceBean : removeDeviceList) {
            emsDeviceBean.setAdd(false);
            modifyDeviceList.add(emsDeviceBean);
        }

        // Shows the dialog with a setting message before the write starts.
        loadingDialogState.showLoadingDialog(context.getString(R.string.local_is_setting));

        // Clears error markers from the previous save, so only failures from this attempt are
        // flagged.
        resetErrorTip(dataModel.rs1List);
        resetErrorTip(dataModel.rs2List);
        resetErrorTip(dataModel.rs3List);

        refreshData();
        if (isFromNet()) {
            // A non-empty returned list is taken as the failed serials: each is flagged in
            // whichever port list holds it, and the screen stays open. A null or empty list counts
            // as full success.
            saveDeviceDataToNet(modifyDeviceList, failDeviceSnList -> {
                if (failDeviceSnList != null && !failDeviceSnList.isEmpty()) {
                    for (String failSn : failDeviceSnList) {
                        setErrorTip(dataModel.rs1List, failSn);
                        setErrorTip(dataModel.rs2List, failSn);
                        setErrorTip(dataModel.rs3List, failSn);
                    }
                    refreshData();
                } else {
                    setSgReady(context);
                }
            });
            return;
        } else {
            // Local write takes three callbacks: success, an error response listing devices, and a
            // general failure.
            EmsCmdManager.setSepDevices(context, new EmsConfigBean(modifyDeviceList), () -> {
                setSgReady(context);
            }, response -> {
                loadingDialogState.hideLoadingDialog();
                // Entries with an empty serial are skipped. A response with no device list only
                // toasts a generic failure.
                if (response.getDevices() != null) {
                    for (SepAddDeviceErrorResponse.DevicesBean bean : response.getDevices()) {
                        if (TextUtils.isEmpty(bean.getSn())) {
                            continue;
                        }
                        setErrorTip(dataModel.rs1List, bean.getSn());
                        setErrorTip(dataModel.rs2List, bean.getSn());
                        setErrorTip(dataModel.rs3List, bean.getSn());
                    }
                    refreshData();
                } else {
                    ToastUtils.showShort(R.string.local_set_failed);
                }

            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }
    }

    /**
     * Clears the error flag on every bean in the list.
     */
    private void resetErrorTip(List<EmsDeviceBean> list) {
        for (EmsDeviceBean bean : list) {
            bean.setShowError(false);
        }
    }

    /**
     * Flags every bean with that serial, with no early break, so duplicates in a list are all
     * marked.
     */
    private void setErrorTip(List<EmsDeviceBean> list, String sn) {
        for (EmsDeviceBean bean : list) {
            if (sn.equals(bean.getSn())) {
                bean.setShowError(true);
            }
        }
    }

    /**
     * Hides the dialog and fires addDeviceSuccess; every success path of saveData ends here.
     */
    private void setSgReady(Context context) {
        loadingDialogState.hideLoadingDialog();
        addDeviceSuccess.call();
    }

    /**
     * Restarts through the cloud when a cloud serial is set, otherwise through the local channel.
     * Success fires rebootSuccess. A cloud error toasts its message only if that message is
     * non-empty.
     */
    public void reboot(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            EmsNetUtils.emsRestart(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> {
                        loadingDialogState.showLoadingDialog();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code())) {
                            rebootSuccess.call();
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.rebootAfterAddDevice(context, () -> {
                loadingDialogState.hideLoadingDialog();
                rebootSuccess.call();
            }, () -> {
                ToastUtils.showShort(R.string.local_set_failed);
                loadingDialogState.hideLoadingDialog();
            });
        }
    }


    /**
     * Returns true at once when the port lists hold no inverter, so the caller may go on.
     * Otherwise it starts an asynchronous support check for the inverter serials and returns
     * false, and the answer comes through checkDeviceSnEvent.
     */
    public boolean checkDeviceSnValid() {
        List<EmsDeviceBean> beanList = new ArrayList<>();
        beanList.addAll(dataModel.rs1List);
        beanList.addAll(dataModel.rs2List);
        beanList.addAll(dataModel.rs3List);
        // After removing index i, i is stepped back, so the element that shifted into i is checked
        // next. Example: [meter, inverter] removes the meter at 0, then checks the inverter at 0
        // again.
        for (int i = 0; i < beanList.size(); i++) {
            if (!beanList.get(i).isInverter()) {
                beanList.remove(i);
                i--;
            }
        }

        if (beanList.isEmpty()) {
            return true;
        } else {
            loadingDialogState.showLoadingDialog();
            // Serials are joined with commas and no trailing comma, for example S1 and S2 give
            // "S1,S2".
            StringBuilder builder = new StringBuilder();
            for (EmsDeviceBean bean : beanList) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(bean.getSn());
            }
            Map<String, Object> stringMap = new HashMap<>();
            stringMap.put("deviceSn", builder.toString());
            // The module serial stored in EmsDataManager is sent with the device serials.
            stringMap.put("moduleSn", EmsDataManager.getInstance().getModuleSn());
            JsonHttpClient.getInstance().getRemoteApiService()
                    .checkIfDeviceApplyToEms(stringMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(response.getError_code()) && response.getData() != null) {
                            checkDeviceSnEvent.setValue(response.getData());
                        } else {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });

            return false;
        }
    }

    /**
     * Starts upgrades using the local EMS serial, not the cloud one. On success it polls progress
     * for the same serials. It hides the loading dialog but does not show it.
     */
    public void autoUpgrade(List<String> snList) {
        EmsNetUtils.startAutoUpgrade(EmsDataManager.getInstance().getLocalEmsSn(), snList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code())) {
                        getRemoteAutoUpgradeTaskProgress(snList);
                    } else {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

    /**
     * Publishes the progress list when error_code is "0". A transport error posts null, so
     * observers can tell a failed query apart from an empty list.
     */
    public void getRemoteAutoUpgradeTaskProgress(List<String> snList) {
        EmsNetUtils.getRemoteAutoUpgradeTaskProgress(snList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code())) {
                        autoUpgradeProgressEvent.setValue(response.getData());
                    } else {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    autoUpgradeProgressEvent.setValue(null);
                });
    }

    /**
     * Retries snList, then polls progress for sendTaskSnList, which can be a different set of
     * serials from the ones retried.
     */
    public void retryUpgrade(List<String> snList, List<String> sendTaskSnList) {
        EmsNetUtils.retryAutoUpgrade(EmsDataManager.getInstance().getLocalEmsSn(), snList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loadingDialogState.hideLoadingDialog();
                    if ("0".equals(response.getError_code())) {
                        getRemoteAutoUpgradeTaskProgress(sendTaskSnList);
                    } else {
                        ToastUtils.showShort(response.getError_msg());
                    }
                }, throwable -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_data_error);
                });
    }

}
