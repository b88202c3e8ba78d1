/*
 * Loads the energy manager's devices into the model, either from the cloud when a cloud EMS serial
 * is set or through local commands otherwise. Both paths sort devices that are marked added into
 * inverters, meters and others, and put an inner meter at the head of the meter list. Both skip
 * charge piles, and the cloud path also skips SG Ready devices. When load flag 2 is set, an
 * enabled dry-contact setting with a non-empty device type is appended to the others as an extra
 * entry with a random UUID. Both paths call refreshData once the model is filled. The loading
 * dialog is shown when loading starts and hidden when each path ends.
 */
package com.norverio.connection.sep.device.list;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.net.response.DryContactSettingBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EManagerDeviceListViewModel extends BaseEmsViewModel<EManagerDeviceListModel> {

    /**
     * Cloud mode is chosen whenever the stored cloud EMS serial is non-empty.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()) {
            loadingDialogState.showLoadingDialog();
            // With load flag 2 set, the dry-contact settings are fetched first and cached, and
            // then the device list is fetched. Without the flag only the device list is fetched,
            // and the cache keeps whatever an earlier load stored.
            Observable<?> dryContactApi = EmsDataManager.getInstance().isLoadFlag2() ?
                    EmsNetUtils.getDryContactSettings(EmsDataManager.getInstance().getCloudEmsSn())
                            .flatMap((Func1<BaseResponse<DryContactSettingBean>, Observable<BaseResponse<List<GetListDeviceResponse>>>>) response1 -> {
                                dataModel.dryContactSettingBeanCache = response1.getData();//干接点
                                return EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn());
                            })
                    : EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn());
            // The network calls run on the IO scheduler and the results are handled on the main
            // thread, where the model and UI are updated.
            dryContactApi.subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        loadingDialogState.hideLoadingDialog();
                        BaseResponse data = (BaseResponse) o;
                        // The reply counts as success only when error_code is "0" and the data is
                        // non-null; on any other reply the model is left unchanged.
                        if ("0".equals(data.getError_code()) && data.getData() != null) {
                            List<GetListDeviceResponse> deviceList = (List<GetListDeviceResponse>) data.getData();
                            // The lists are cleared before refilling, so repeated loads do not
                            // duplicate rows.
                            dataModel.reset();
                            EmsDeviceBean emsDeviceBean;
                            for (GetListDeviceResponse item : deviceList) {
                                if (item.isAdd()) {
                                    emsDeviceBean = new EmsDeviceBean("");
                                    emsDeviceBean.setSn(item.getDeviceSn());
                                    emsDeviceBean.setLabel(item.getLabel());
                                    emsDeviceBean.setSlave(item.getSlave());
                                    // The cloud device type is first converted with
                                    // getLocalDeviceType and then stored, and the isInverter,
                                    // isMeter and other checks that follow read that converted
                                    // type.
                                    emsDeviceBean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(item.getDeviceType()));
                                    emsDeviceBean.setInnerMeter(item.isInnerMeter());
                                    if (emsDeviceBean.isInverter()) {
                                        dataModel.inverterList.add(emsDeviceBean);
                                    } else if (emsDeviceBean.isMeter()) {
                                        if (emsDeviceBean.isInnerMeter()) {
                                            // Inserting at index 0 moves the inner meter to the
                                            // top. A cloud order of meterA, inner, meterB becomes
                                            // inner, meterA, meterB.
                                            dataModel.meterList.add(0, emsDeviceBean);
                                        } else {
                                            dataModel.meterList.add(emsDeviceBean);
                                        }
                                    } else if (emsDeviceBean.isSgReady() || emsDeviceBean.isChargePile()) {
                                        //SG Ready和充电桩不在列表显示
                                    } else {
                                        dataModel.otherDeviceList.add(emsDeviceBean);
                                    }
                                }
                            }

                            // The extra dry-contact entry is built only from the cached settings,
                            // because the device list does not include it. Its serial is the cloud
                            // EMS serial.
                            if (dataModel.dryContactSettingBeanCache != null && dataModel.dryContactSettingBeanCache.isEnable() && !TextUtils.isEmpty(dataModel.dryContactSettingBeanCache.getDevType())) {
                                emsDeviceBean = new EmsDeviceBean(UUID.randomUUID().toString());
                                emsDeviceBean.setLabel(EmsLoadBean.Load1Bean.ContactCtrlBean.getLabel(dataModel.dryContactSettingBeanCache.getDevName(), dataModel.dryContactSettingBeanCache.getDevType()));
                                if (dataModel.dryContactSettingBeanCache.isSgReady()) {
                                    emsDeviceBean.setDevicetype("dry_contact_sg_ready");
                                } else {
                                    emsDeviceBean.setDevicetype("dry_contact");
                                }
                                emsDeviceBean.setSn(EmsDataManager.getInstance().getCloudEmsSn());
                                emsDeviceBean.setPort(EmsLoadBean.Load1Bean.ContactCtrlBean.getPortName(dataModel.dryContactSettingBeanCache.getPort()));
                                dataModel.otherDeviceList.add(emsDeviceBean);
                            }
                            refreshData();
                        } else {
                            // A failed reply shows a toast only when it carries a non-empty
                            // message.
                            if (!TextUtils.isEmpty(data.getError_msg())) {
                                ToastUtils.showShort(data.getError_msg());
                            }
                        }
                    }, throwable -> {
                        // A network or parsing failure hides the dialog and shows the generic
                        // data-error toast.
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        } else {
            loadingDialogState.showLoadingDialog();
            // The dialog stays up through the config read and the follow-up load-config read.
            // getSgReadyInfo is the step that hides it on success.
            EmsCmdManager.getDeviceConfig(context, list -> {
                setListView();
                refreshData();

                //获取dryContact配置
                getSgReadyInfo(context);
            }, () -> {
                // A failed config read hides the dialog and shows the data-error toast, and no
                // list rebuild happens.
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        }
    }

    /**
     * 获取sgReady信息
     */
    public void getSgReadyInfo(Context context) {
        // Without load flag 2 no load config is read, and the dialog is simply hidden. With the
        // flag, the list is rebuilt again after the load config arrives, so the dry-contact entry
        // can be added.
        if (EmsDataManager.getInstance().isLoadFlag2()) {
            EmsCmdManager.getLoadConfig(context, bean -> {
                loadingDialogState.hideLoadingDialog();
                setListView();
                refreshData();
            }, () -> {
                loadingDialogState.hideLoadingDialog();
                ToastUtils.show(R.string.local_data_error);
            });
        } else {
            loadingDialogState.hideLoadingDialog();
        }
    }

    /**
     * Rebuilds the lists from the locally stored EMS config. Unlike the cloud path, it keeps SG
     * Ready devices in the other list and skips only charge piles.
     */
    private void setListView() {
        dataModel.reset();
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.getDevices() != null) {
            for (EmsDeviceBean item : emsConfigBean.getDevices()) {
                if (item.isAdd()) {
                    if (item.isInverter()) {
                        dataModel.inverterList.add(item);
                    } else if (item.isMeter()) {
                        if (item.isInnerMeter()) {
                            dataModel.meterList.add(0, item);
                        } else {
                            dataModel.meterList.add(item);
                        }
                    } else if (item.isChargePile()) {
                        //充电桩电表功能不显示
                    } else {
                        dataModel.otherDeviceList.add(item);
                    }
                }
            }
        }
        // The extra dry-contact entry comes from the load manager's first load. It is added only
        // when load flag 2 is set, every object on the path is present, and the contact control is
        // enabled with a non-empty device type.
        if (EmsDataManager.getInstance().isLoadFlag2() && emsConfigBean != null && emsConfigBean.getLoadManager() != null && emsConfigBean.getLoadManager().getLoad1() != null && emsConfigBean.getLoadManager().getLoad1().getContactCtrl() != null) {
            EmsLoadBean.Load1Bean.ContactCtrlBean contactCtrlBean = emsConfigBean.getLoadManager().getLoad1().getContactCtrl();
            if (contactCtrlBean != null && contactCtrlBean.isEnable() && !TextUtils.isEmpty(contactCtrlBean.getDevType())) {
                EmsDeviceBean emsDeviceBean = new EmsDeviceBean(UUID.randomUUID().toString());
                emsDeviceBean.setLabel(EmsLoadBean.Load1Bean.ContactCtrlBean.getLabel(contactCtrlBean.getDevName(), contactCtrlBean.getDevType()));
                if (EmsLoadBean.Load1Bean.ContactCtrlBean.isSgReady(contactCtrlBean.getDevType())) {
                    emsDeviceBean.setDevicetype("dry_contact_sg_ready");
                } else {
                    emsDeviceBean.setDevicetype("dry_contact");
                }
                // The local entry uses the module serial, where the cloud path uses the cloud EMS
                // serial.
                emsDeviceBean.setSn(EmsDataManager.getInstance().getModuleSn());
                emsDeviceBean.setPort(EmsLoadBean.Load1Bean.ContactCtrlBean.getPortName(contactCtrlBean.getPort()));
                dataModel.otherDeviceList.add(emsDeviceBean);
            }
        }
    }

}
