/*
 * Loads and saves the off-grid parallel enable flag through cloud requests when a cloud EMS serial
 * number is set, and through local device commands otherwise. On the local path, getData first
 * reads the device list to collect added inverter type codes, then reads the parameter config and
 * copies the flag from the config held by EmsDataManager. exCheckData blocks enabling on an
 * E-Manager when the inverter mix is unsupported, and saveInfo sends the flag. On a rejected or
 * failed save the switch is flipped back and the list refreshed. Dialog texts go out through
 * failMessageEvent, which the fragment observes.
 */
package com.norverio.connection.ems.parallel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsDeviceBean;
import com.norverio.connection.ems.data.ems.EmsParamBean;
import com.norverio.connection.ems.net.EmsNetUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EmsParallelSettingViewModel extends BaseEmsViewModel<EmsParallelSettingModel> {

    /**
     * Message text that the fragment shows in a confirm dialog.
     */
    public SingleLiveEvent<String> failMessageEvent = new SingleLiveEvent<>();

    public boolean isFromNet() {
        // A non-empty cloud serial number selects the network path in getData, exCheckData and
        // saveInfo.
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void getData(Context context){
        if (isFromNet()){
            EmsNetUtils.getEmsParallelSettings(EmsDataManager.getInstance().getCloudEmsSn())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        // Only error code "0" with a non-null body updates the switch. Otherwise
                        // the current state is kept and the server message, if present, is
                        // toasted.
                        if ("0".equals(baseResponse.getError_code())&&baseResponse.getData()!=null){
                            dataModel.parallelEnable.setEnable(baseResponse.getData().isParallelEnable());
                            refreshData();
                        }else if(!TextUtils.isEmpty(baseResponse.getError_msg())){
                            ToastUtils.showShort(baseResponse.getError_msg());
                        }
                    },e->{
                        loadingDialogState.hideLoadingDialog();
                        ToastUtils.showShort(R.string.local_data_error);
                    });
            return;
        }
        // The device list is read first because exCheckData later needs its inverter type codes.
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getDeviceConfig(context, list -> {
            loadingDialogState.hideLoadingDialog();
            dataModel.deviceTypeCodeList.clear();
            for (EmsDeviceBean item : list) {
                // An added device that is not an inverter is skipped, and so is an inverter that
                // is not added.
                if (item.isInverter()&&item.isAdd()){
                    dataModel.deviceTypeCodeList.add(item.getDeviceTypeCode());
                }
            }
            // The parameter read starts only after the device list succeeds. A failure at either
            // step shows a data error and leaves the switch unchanged.
            getParallelSetting(context);
        }, () -> {
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }


    private void getParallelSetting(Context context){
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.getParamConfig(context,emsConfigBean -> {
            loadingDialogState.hideLoadingDialog();
            // The bean passed to the callback is ignored, and setData reads the config held by
            // EmsDataManager instead.
            setData();
        },()->{
            loadingDialogState.hideLoadingDialog();
            ToastUtils.show(R.string.local_data_error);
        });
    }


    private void setData() {
        EmsConfigBean configBean = EmsDataManager.getInstance().getEmsConfigBean();
        // Any level of the config chain may be null. The switch changes only when the whole chain
        // is present, but the list is refreshed either way.
        if (configBean!=null && configBean.getParam()!=null && configBean.getParam().getSafetyType() != null){
            dataModel.parallelEnable.setEnable(configBean.getParam().getSafetyType().isParalEnable());
        }
        refreshData();
    }

    @Override
    public boolean exCheckData() {
        // The cloud path skips the inverter-mix check. An E-Manager rejection there arrives as
        // text in the save response instead.
        if (isFromNet()){
            return super.exCheckData();
        }
        // Only enabling is checked, so turning the flag off never fails this step.
        if (EmsDataManager.getInstance().isEManager()
                && dataModel.parallelEnable.isEnable()
                && !dataModel.isSupportOffGridParallelSetting()) {
            failMessageEvent.setValue(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_parallel_setting_tip));
            // The flag is true here, so this sets it back to off and the list shows the state that
            // was not saved.
            dataModel.parallelEnable.setEnable(!dataModel.parallelEnable.isEnable());
            refreshData();
            return false;
        }
        return super.exCheckData();
    }

    @Override
    public void saveInfo(Context context) {
        if (isFromNet()){
            // Sends the switch state as it currently stands in the model.
            EmsNetUtils.saveEmsParallelSettings(EmsDataManager.getInstance().getCloudEmsSn(),dataModel.parallelEnable.isEnable())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> loadingDialogState.showLoadingDialog())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        loadingDialogState.hideLoadingDialog();
                        if ("0".equals(baseResponse.getError_code())){
                            // With code "0", non-empty data on an E-Manager counts as a rejection:
                            // the switch is reverted and the text shown in the dialog. Any other
                            // success shows a success toast.
                            if (!TextUtils.isEmpty(baseResponse.getData())&&EmsDataManager.getInstance().isEManager()){
                                dataModel.parallelEnable.setEnable(!dataModel.parallelEnable.isEnable());
                                refreshData();
                                failMessageEvent.setValue(baseResponse.getData());
                            }else {
                                ToastUtils.showShort(R.string.local_set_success);
                            }
                        }else {
                            if(!TextUtils.isEmpty(baseResponse.getError_msg())){
                                ToastUtils.showShort(baseResponse.getError_msg());
                            }
                            // Error codes also revert the switch so the screen keeps the previous
                            // value.
                            dataModel.parallelEnable.setEnable(!dataModel.parallelEnable.isEnable());
                            refreshData();
                        }
                    },e->{
                        // Network errors revert the switch as well. E-Manager users get the dialog
                        // and others get a toast.
                        dataModel.parallelEnable.setEnable(!dataModel.parallelEnable.isEnable());
                        refreshData();
                        loadingDialogState.hideLoadingDialog();
                        if (EmsDataManager.getInstance().isEManager()){
                            failMessageEvent.setValue(ActivityUtils.getTopActivity().getString(R.string.local_set_off_grid_setting_fail_tip));
                        }else {
                            ToastUtils.showShort(R.string.local_set_failed);
                        }
                    });
            return;
        }
        // Builds a parameter bean that carries only a safety-type part holding the parallel flag,
        // then sends it with setSafetyType.
        EmsParamBean emsParamBean = new EmsParamBean();
        EmsParamBean.SafetyTypeBean safetyTypeBean = new EmsParamBean.SafetyTypeBean();
        emsParamBean.setSafetyType(safetyTypeBean);
        safetyTypeBean.setParalEnable(dataModel.parallelEnable.isEnable());
        loadingDialogState.showLoadingDialog();
        EmsCmdManager.setSafetyType(context,new EmsConfigBean(emsParamBean),()->{
            loadingDialogState.hideLoadingDialog();
            ToastUtils.showShort(R.string.local_set_success);
        },()->{
            // On a failed command the switch is reverted, the same as on the cloud error path.
            dataModel.parallelEnable.setEnable(!dataModel.parallelEnable.isEnable());
            refreshData();
            loadingDialogState.hideLoadingDialog();
            if (EmsDataManager.getInstance().isEManager()){
                failMessageEvent.setValue(ActivityUtils.getTopActivity().getString(R.string.local_set_off_grid_setting_fail_tip));
            }else {
                ToastUtils.showShort(R.string.local_set_failed);
            }
        });
    }



}
