/*
 * Loads and saves the meter wiring settings for the EMS device: net type, grid meter and PV meter,
 * each with a CT ratio. When a cloud SN is stored it uses cloud requests, otherwise local device
 * commands. getData first builds the list of outer meter choices, then reads the wiring config,
 * maps it into dataModel and calls refreshData. exCheckData rejects invalid combinations, and
 * saveInfo turns the model back into a request bean for the same path. The loading dialog and
 * toasts report progress, and the two SingleLiveEvent fields notify the view after a local save or
 * a reboot.
 */
package com.norverio.connection.sep.wiring.new_protocol;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsBusinessConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.ems.net.response.GetListDeviceResponse;
import com.norverio.connection.ems.net.response.GetSepWiringModeNewResponse;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewEManagerWiringViewModel extends BaseEmsViewModel<NewEManagerWiringInfoModel> {

    /**
     * Fired only by the local branch of saveInfo, once setBusinessConfig succeeds; the cloud
     * branch shows a toast instead.
     */
    public SingleLiveEvent<Void> setMeterSuccess = new SingleLiveEvent<>();
    /**
     * Fired when rebootAfterAddDevice reports success; on failure only a toast is shown.
     */
    public SingleLiveEvent<Void> rebootSuccess = new SingleLiveEvent<>();

    /**
     * True when a cloud EMS SN is stored; a null or empty SN selects the local command path in
     * both getData and saveInfo. The SN is read on each call, so a change between load and save
     * switches the path.
     */
    public boolean isFromNet(){
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context) {
        if (isFromNet()){
            // Two cloud requests run in sequence. The device list is read first so the outer meter
            // choices exist before the wiring mode response tries to match the grid meter label
            // against them. An error in either request reaches the single throwable handler.
            EmsNetUtils.getListDeviceByEmsSn(EmsDataManager.getInstance().getCloudEmsSn())
                    .flatMap(getListDeviceResponse -> {
                        // A failed device list response does not stop the chain; the choice list
                        // is left as it was and the wiring mode is still fetched.
                        if ("0".equals(getListDeviceResponse.getError_code()) && getListDeviceResponse.getData() != null) {
                            dataModel.outerMerterSelectList.clear();
                            for (GetListDeviceResponse itemBean : getListDeviceResponse.getData()) {
                                // Only devices marked as added are considered, and of those only
                                // outer meters become choices. Each choice has value METER_OUT_
                                // plus the SN and the label as its name, e.g. SN 123 labelled Main
                                // gives value METER_OUT_123.
                                if (itemBean.isAdd()) {
                                    EmsDeviceBean bean = new EmsDeviceBean("");
                                    bean.setSn(itemBean.getDeviceSn());
                                    bean.setLabel(itemBean.getLabel());
                                    bean.setSlave(itemBean.getSlave());
                                    bean.setDevicetype(GetListDeviceResponse.getLocalDeviceType(itemBean.getDeviceType()));
                                    bean.setInnerMeter(itemBean.isInnerMeter());

                                    if (bean.isOuterMeter()) {
                                        dataModel.outerMerterSelectList.add(new ValueBean("METER_OUT_" + bean.getSn(),
                                                bean.getLabel()));
                                    }
                                }
                            }
                        }
                        // Returned whatever the device list outcome was, so this response is what
                        // subscribe receives.
                        return EmsNetUtils.getSepWiringModeNew(EmsDataManager.getInstance().getCloudEmsSn());
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(getSepWiringModeNewResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(getSepWiringModeNewResponse.getError_code()) && getSepWiringModeNewResponse.getData() != null) {

                            dataModel.netType.setValue(String.valueOf(getSepWiringModeNewResponse.getData().getNetType()));

                            GetSepWiringModeNewResponse.GridMeterBean gridMeterBean = getSepWiringModeNewResponse.getData().getGridMeter();
                            if (gridMeterBean != null) {
                                dataModel.gridMeterType.setValue(String.valueOf(gridMeterBean.getType()));
                                dataModel.gridMeterLabel = gridMeterBean.getLabel();
                                // The raw ratio is stored first. If the model then has no display
                                // text for it, the selector switches to the custom entry and the
                                // custom field holds ten times the ratio, e.g. IRatio 35 becomes
                                // custom 350; saveInfo divides by ten again.
                                dataModel.gridCtRatio.setValue(String.valueOf(gridMeterBean.getIRatio()));
                                if (TextUtils.isEmpty(dataModel.gridCtRatio.getDisplayValue())) {
                                    dataModel.gridCtRatio.setValue("CT_RATIO_CUSTOM");
                                    dataModel.gridCtRatioCustom.setValue(String.valueOf(gridMeterBean.getIRatio() * 10));
                                }
                                // Type 2 is an external meter: select the matching entry by its label
                                if ("2".equals(dataModel.gridMeterType.getValue())) {
                                    // If several choices share the label, the last match wins;
                                    // with no match the type stays 2.
                                    for (ValueBean item : dataModel.outerMerterSelectList) {
                                        if (item.getName().equals(dataModel.gridMeterLabel)) {
                                            dataModel.gridMeterType.setValue(item.getValue());
                                        }
                                    }
                                }
                            }

                            GetSepWiringModeNewResponse.PvMeterBean pvMeterBean = getSepWiringModeNewResponse.getData().getPvMeter();
                            if (pvMeterBean != null) {
                                dataModel.pvMeterType.setValue(String.valueOf(pvMeterBean.getType()));
                                dataModel.pvCtRatio.setValue(String.valueOf(pvMeterBean.getIRatio()));
                                if (TextUtils.isEmpty(dataModel.pvCtRatio.getDisplayValue())) {
                                    dataModel.pvCtRatio.setValue("CT_RATIO_CUSTOM");
                                    dataModel.pvCtRatioCustom.setValue(String.valueOf(pvMeterBean.getIRatio() * 10));
                                }
                            }

                            // Runs only after a successful response has been mapped; an error code
                            // leaves the model untouched and only shows the server message if
                            // there is one.
                            refreshData();
                        } else if (!TextUtils.isEmpty(getSepWiringModeNewResponse.getError_msg())) {
                            ToastUtils.showShort(getSepWiringModeNewResponse.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
        }else {
            // Unlike the cloud branch, the dialog is shown here directly. It is hidden by
            // getBusinessConfig's callbacks or by the failure callback below, so it stays up
            // across both commands.
            loadingDialogState.showLoadingDialog();

            EmsCmdManager.getDeviceConfig(context,
                    itemBeans -> {
                        dataModel.outerMerterSelectList.clear();
                        for (EmsDeviceBean deviceBean : itemBeans) {
                            // Only meters that are both added and outer become choices, in the
                            // same METER_OUT_ plus SN form as the cloud branch.
                            if (deviceBean.isMeter() && deviceBean.isAdd()) {
                                if (deviceBean.isOuterMeter()) {
                                    dataModel.outerMerterSelectList.add(new ValueBean("METER_OUT_" + deviceBean.getSn(), deviceBean.getLabel()));
                                }
                            }
                        }

                        // Business config is requested only after the choice list is built, so a
                        // grid meter of type 2 can be mapped to a choice.
                        getBusinessConfig(context);
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.show(R.string.local_data_error);
                    });
        }
    }


    /**
     * Second local step of getData. It hides the loading dialog shown there and maps the meter
     * section of the config into dataModel with the same rules the cloud branch applies to its
     * response.
     */
    private void getBusinessConfig(Context context) {
        EmsCmdManager.getBusinessConfig(context,
                businessConfigBean -> {
                    loadingDialogState.hideLoadingDialog();

                    // Without a meter section nothing is set, but refreshData still runs.
                    if (businessConfigBean.getMeter() != null) {
                        dataModel.netType.setValue(String.valueOf(businessConfigBean.getMeter().getNetType()));

                        if (businessConfigBean.getMeter().getGridMeter() != null) {
                            dataModel.gridMeterType.setValue(String.valueOf(businessConfigBean.getMeter().getGridMeter().getType()));
                            dataModel.gridMeterLabel = businessConfigBean.getMeter().getGridMeter().getLabel();
                            // Same label match as in getData: type 2 becomes the value of the
                            // outer meter choice whose name equals the label.
                            if ("2".equals(dataModel.gridMeterType.getValue())) {
                                for (ValueBean item : dataModel.outerMerterSelectList) {
                                    if (item.getName().equals(dataModel.gridMeterLabel)) {
                                        dataModel.gridMeterType.setValue(item.getValue());
                                    }
                                }
                            }

                            dataModel.gridCtRatio.setValue(String.valueOf(businessConfigBean.getMeter().getGridMeter().getIRatio()));
                            if (TextUtils.isEmpty(dataModel.gridCtRatio.getDisplayValue())) {
                                dataModel.gridCtRatio.setValue("CT_RATIO_CUSTOM");
                                dataModel.gridCtRatioCustom.setValue(String.valueOf(businessConfigBean.getMeter().getGridMeter().getIRatio() * 10));
                            }
                        }

                        if (businessConfigBean.getMeter().getPvMeter() != null) {
                            dataModel.pvMeterType.setValue(String.valueOf(businessConfigBean.getMeter().getPvMeter().getType()));
                            dataModel.pvCtRatio.setValue(String.valueOf(businessConfigBean.getMeter().getPvMeter().getIRatio()));
                            if (TextUtils.isEmpty(dataModel.pvCtRatio.getDisplayValue())) {
                                dataModel.pvCtRatio.setValue("CT_RATIO_CUSTOM");
                                dataModel.pvCtRatioCustom.setValue(String.valueOf(businessConfigBean.getMeter().getPvMeter().getIRatio() * 10));
                            }
                        }
                    }

                    refreshData();
                },
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.show(R.string.local_data_error);
                });
    }

    /**
     * Grid and PV meters may not both use an outer CT. A custom ratio must be a multiple of ten
     * because saveInfo divides it by ten, e.g. 350 passes and 355 fails with remainder 5. The base
     * class check runs only after these checks pass.
     */
    @Override
    public boolean exCheckData() {
        if (dataModel.isGridMeterOuterCt() && dataModel.isPvMeterOuterCt()) {
            ToastUtils.showShort(R.string.local_wiring_not_set_outer_ct_tip);
            return false;
        }

        float ctRatio;
        if (dataModel.isGridMeterOuterCt() && dataModel.isGridCtRatioCustom()) {
            ctRatio = Float.parseFloat(dataModel.gridCtRatioCustom.getValue());
            if (ctRatio % 10 > 0) {
                ToastUtils.showShort(R.string.local_error_ct_ratio_tip);
                return false;
            }
        }
        if (dataModel.isPvMeterOuterCt() && dataModel.isPvCtRatioCustom()) {
            ctRatio = Float.parseFloat(dataModel.pvCtRatioCustom.getValue());
            if (ctRatio % 10 > 0) {
                ToastUtils.showShort(R.string.local_error_ct_ratio_tip);
                return false;
            }
        }

        return super.exCheckData();
    }

    @Override
    public void saveInfo(Context context) {
        // Both branches build the grid and PV beans the same way. The label defaults to inside, an
        // outer meter is sent as type 2 with its loaded label, an outer CT sends its ratio, and a
        // no-meter type clears the label.
        if (isFromNet()){
            GetSepWiringModeNewResponse apiRequest = new GetSepWiringModeNewResponse();
            apiRequest.setNetType(Integer.parseInt(dataModel.netType.getValue()));

            GetSepWiringModeNewResponse.GridMeterBean gridMeterBean = new GetSepWiringModeNewResponse.GridMeterBean();
            gridMeterBean.setLabel("inside");
            if (dataModel.isGridMeterOuterMeter()) {
                // An outer meter choice holds METER_OUT_ plus SN (set in getData), which is not
                // numeric, so the type is sent as 2 instead of being parsed.
                gridMeterBean.setType(Integer.parseInt("2"));
            } else {
                gridMeterBean.setType(Integer.parseInt(dataModel.gridMeterType.getValue()));
            }
            if (dataModel.isGridMeterOuterCt()) {
                if (dataModel.isGridCtRatioCustom()) {
                    // Custom ratios are stored at ten times the sent value, e.g. custom 350 is
                    // sent as 35; exCheckData has already required a multiple of ten.
                    gridMeterBean.setIRatio(Integer.parseInt(dataModel.gridCtRatioCustom.getValue()) / 10);
                } else {
                    gridMeterBean.setIRatio(Integer.parseInt(dataModel.gridCtRatio.getValue()));
                }
            } else if (dataModel.isGridMeterOuterMeter()) {
                gridMeterBean.setLabel(dataModel.gridMeterLabel);
            }

            // Checked last so that it overrides both the inside label and the outer meter label.
            if (dataModel.isNoMeter(dataModel.gridMeterType.getValue())) {
                gridMeterBean.setLabel("");
            }

            apiRequest.setGridMeter(gridMeterBean);


            GetSepWiringModeNewResponse.PvMeterBean pvMeterBean = new GetSepWiringModeNewResponse.PvMeterBean();
            pvMeterBean.setLabel("inside");
            // The PV type is parsed directly; no outer meter mapping applies to it.
            pvMeterBean.setType(Integer.parseInt(dataModel.pvMeterType.getValue()));
            if (dataModel.isPvMeterOuterCt()) {
                if (dataModel.isPvCtRatioCustom()) {
                    pvMeterBean.setIRatio(Integer.parseInt(dataModel.pvCtRatioCustom.getValue()) / 10);
                } else {
                    pvMeterBean.setIRatio(Integer.parseInt(dataModel.pvCtRatio.getValue()));
                }
            }
            if (dataModel.isNoMeter(dataModel.pvMeterType.getValue())) {
                pvMeterBean.setLabel("");
            }
            apiRequest.setPvMeter(pvMeterBean);

            // Success only shows a toast; setMeterSuccess is not fired on this path.
            EmsNetUtils.saveSepWiringModeNew(EmsDataManager.getInstance().getCloudEmsSn(), apiRequest)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(baseResponse.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else if (!TextUtils.isEmpty(baseResponse.getError_msg())) {
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    }, throwable -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        }else {
            // The local branch fills an EmsBusinessConfigBean with the same rules and sends it as
            // a device command.
            EmsBusinessConfigBean businessConfigBean = new EmsBusinessConfigBean();

            EmsBusinessConfigBean.MeterBean meterBean = new EmsBusinessConfigBean.MeterBean();
            businessConfigBean.setMeter(meterBean);

            meterBean.setNetType(Integer.parseInt(dataModel.netType.getValue()));

            EmsBusinessConfigBean.MeterBean.MeterDataBean gridMeterBean = new EmsBusinessConfigBean.MeterBean.MeterDataBean();
            gridMeterBean.setLabel("inside");
            if (dataModel.isGridMeterOuterMeter()) {
                gridMeterBean.setType(Integer.parseInt("2"));
            } else {
                gridMeterBean.setType(Integer.parseInt(dataModel.gridMeterType.getValue()));
            }
            if (dataModel.isGridMeterOuterCt()) {
                if (dataModel.isGridCtRatioCustom()) {
                    gridMeterBean.setIRatio(Integer.parseInt(dataModel.gridCtRatioCustom.getValue()) / 10);
                } else {
                    gridMeterBean.setIRatio(Integer.parseInt(dataModel.gridCtRatio.getValue()));
                }
            } else if (dataModel.isGridMeterOuterMeter()) {
                gridMeterBean.setLabel(dataModel.gridMeterLabel);
            }

            if (dataModel.isNoMeter(dataModel.gridMeterType.getValue())) {
                gridMeterBean.setLabel("");
            }

            meterBean.setGridMeter(gridMeterBean);

            EmsBusinessConfigBean.MeterBean.MeterDataBean pvMeterBean = new EmsBusinessConfigBean.MeterBean.MeterDataBean();
            pvMeterBean.setLabel("inside");
            pvMeterBean.setType(Integer.parseInt(dataModel.pvMeterType.getValue()));
            if (dataModel.isPvMeterOuterCt()) {
                if (dataModel.isPvCtRatioCustom()) {
                    pvMeterBean.setIRatio(Integer.parseInt(dataModel.pvCtRatioCustom.getValue()) / 10);
                } else {
                    pvMeterBean.setIRatio(Integer.parseInt(dataModel.pvCtRatio.getValue()));
                }
            }
            if (dataModel.isNoMeter(dataModel.pvMeterType.getValue())) {
                pvMeterBean.setLabel("");
            }
            meterBean.setPvMeter(pvMeterBean);

            // Runs after both meter beans are built, so when this condition holds, its assignments
            // replace the ratios set above for both the grid and the PV bean.
            if (dataModel.isMeterIAorMeterIC()){
                if (dataModel.isGridCtRatioCustom()) {
                    gridMeterBean.setIRatio(Integer.parseInt(dataModel.pvCtRatioCustom.getValue()) / 10);
                } else {
                    gridMeterBean.setIRatio(Integer.parseInt(dataModel.pvCtRatio.getValue()));
                }
                if (dataModel.isPvCtRatioCustom()) {
                    pvMeterBean.setIRatio(Integer.parseInt(dataModel.pvCtRatioCustom.getValue()) / 10);
                } else {
                    pvMeterBean.setIRatio(Integer.parseInt(dataModel.pvCtRatio.getValue()));
                }
            }

            // Shown before the command is sent; both callbacks hide it.
            loadingDialogState.showLoadingDialog();
            EmsCmdManager.setBusinessConfig(context,
                    businessConfigBean,
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        setMeterSuccess.call();
                    },
                    () -> {
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_set_failed);
                    });
        }
    }

    /**
     * Sends the reboot command with the loading dialog shown. Success fires rebootSuccess for the
     * view, and failure shows a toast.
     */
    public void reboot(Context context) {
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.rebootAfterAddDevice(context,
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    rebootSuccess.call();
                },
                () -> {
                    ToastUtils.showShort(R.string.local_set_failed);
                    loadingDialogState.hideLoadingDialog();
                });
    }
}
