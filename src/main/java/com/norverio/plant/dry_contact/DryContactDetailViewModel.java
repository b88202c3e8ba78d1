/*
 * Loads and changes the settings of one dry contact, over Bluetooth when connectType is 1
 * (EmsCmdManager) and from the server otherwise (NetManager, keyed by emsSn). Both read paths fill
 * one shared DryContactDetailModel in place and post it through detailModelMutableLiveData. Each
 * write sends only the fields it changes, then re-reads on success. After the first successful
 * read, refreshTiming re-reads through getDryContactDetail(false), and isFirst keeps the timer
 * idle until then. getReadCmdList and parseReadData handle a separate register read that sets the
 * on/off state from bit 0 of the load run status.
 */
package com.norverio.plant.dry_contact;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetDryContactSettingsBean;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.TimingHelper;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.EmsCmdManager;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.ems.data.ems.EmsLoadBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.ems.data.setting.SettingDeviceBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;
import com.norverio.plant.R;
import com.norverio.plant.inverter.adapter.list.DeviceListItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DryContactDetailViewModel extends BaseViewModel {
    /**
     * Stays true until a read succeeds; while true the timer callback does nothing, and a failed
     * Bluetooth read shows the error page instead of keeping the old content.
     */
    public boolean isFirst = true;
    /**
     * Only connectType 1 takes the Bluetooth path; any other value, including the default 0, uses
     * the network.
     */
    public boolean isFromBluetooth() {
        return 1 == connectType;
    }
    public String emsSn;

    /**
     * The same instance is mutated and re-posted on every update, so the LiveData always holds
     * this one reference and observers read its current fields after each setValue.
     */
    private final DryContactDetailModel dryContactDetailModel = new DryContactDetailModel();
    public MutableLiveData<DryContactDetailModel> detailModelMutableLiveData = new MutableLiveData<>(dryContactDetailModel);
    public int connectType;
    /**
     * Called after every successful Bluetooth load-config read, even when the config has no load1
     * section.
     */
    public SingleLiveEvent<Void> getLoadConfigEvent = new SingleLiveEvent<>();

    public TimingHelper refreshTiming = new TimingHelper() {
        @Override
        public void act() {
            // Skips timed reads until a first read has succeeded; the false argument marks the
            // read as an automatic refresh.
            if (!isFirst){
                getDryContactDetail(false);
            }
        }
    };

    /**
     * Both successful read paths call this, and the Bluetooth failure path does once isFirst is
     * false, so each finished read starts the timer again with a 10 * 1000 ms interval.
     */
    public void startTiming() {
        refreshTiming.setRefreshing(false);
        refreshTiming.startTiming(10 * 1000);
    }

    public void stopTiming() {
        refreshTiming.setRefreshing(false);
        refreshTiming.stopTiming();
    }

    /**
     * Used after a successful write so the follow-up read is not treated as an automatic refresh.
     */
    private void getDryContactDetail() {
        getDryContactDetail(false);
    }

    /**
     * isAutoRefresh is passed to the network observer's constructor; on Bluetooth it only decides
     * whether a failed read shows a toast.
     */
    public void getDryContactDetail(boolean isAutoRefresh) {
        if (isFromBluetooth()){
            getLoadConfig(ActivityUtils.getTopActivity(),isAutoRefresh);
        }else {
            // Every network read shows the loading state and switches to the error page on
            // failure, even when earlier content exists.
            NetManager.getInstance().getDryContactSettings(emsSn).startSub(new XYObserver<GetDryContactSettingsBean>(isAutoRefresh) {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    lceState.showLoading();
                }

                @Override
                public void onFailure(Throwable t) {
                    super.onFailure(t);
                    lceState.showError();
                }

                @Override
                public void onSuccess(GetDryContactSettingsBean data) {
                    lceState.showContent();
                    isFirst = false;
                    startTiming();

                    dryContactDetailModel.deviceName = data.getDevName();
                    dryContactDetailModel.devType = data.getDevType();
                    dryContactDetailModel.port = data.getPort();
                    dryContactDetailModel.mode = data.getMode();
                    dryContactDetailModel.controlMode = data.getControlMode();
                    // Only a flag value of exactly 1 counts as having a schedule; 0 or any other
                    // value gives false.
                    dryContactDetailModel.hadScheduleFlag = data.getHadScheduleFlag() == 1;
                    detailModelMutableLiveData.setValue(dryContactDetailModel);
                }
            });
        }
    }

    /**
     * Unlike the network path, this callback path does not check isFirst before showing loading,
     * and the failure branch decides the page state from isFirst.
     */
    private void getLoadConfig(Context context,boolean isAutoRefresh) {
        lceState.showLoading();
        EmsCmdManager.getLoadConfig(context, loadConfig -> {
            lceState.showContent();
            isFirst = false;

            if (loadConfig.getLoad1()!=null){
                if (loadConfig.getLoad1().getContactCtrl()!=null){
                    // The name shown is a label built from both the device name and type, not the
                    // raw name the network path stores.
                    dryContactDetailModel.deviceName = EmsLoadBean.Load1Bean.ContactCtrlBean.getLabel(loadConfig.getLoad1().getContactCtrl().getDevName(),loadConfig.getLoad1().getContactCtrl().getDevType());
                    dryContactDetailModel.devType = loadConfig.getLoad1().getContactCtrl().getDevType();
                    dryContactDetailModel.port = loadConfig.getLoad1().getContactCtrl().getPort();
                    dryContactDetailModel.mode = loadConfig.getLoad1().getContactCtrl().getMode();
                }

                // Reset before scanning so a schedule removed on the device does not leave a stale
                // true from an earlier read.
                dryContactDetailModel.hadScheduleFlag = false;
                if (loadConfig.getLoad1().getSchedule().getTime()!=null&&!loadConfig.getLoad1().getSchedule().getTime().isEmpty()) {
                    for (EmsLoadBean.Load1Bean.ScheduleBean.TimeBean timeBean : loadConfig.getLoad1().getSchedule().getTime()) {
                        // Only a date value above 1 marks a schedule; for dates 0, 1, 3 the loop
                        // stops at 3 with true, while dates 0 and 1 alone leave false.
                        if (timeBean.getDate()>1){
                            dryContactDetailModel.hadScheduleFlag = true;
                            break;
                        }
                    }
                }

                detailModelMutableLiveData.setValue(dryContactDetailModel);
            }
            // Fired and the timer restarted whether or not load1 was present, so a config without
            // load1 still finishes the read.
            getLoadConfigEvent.call();
            startTiming();
        }, () -> {
            // Before any success the error page is shown; afterwards the old content stays, a
            // toast appears only for timed refreshes, and the timer is restarted so polling
            // continues.
            if (isFirst){
                lceState.showError();
            }else {
                lceState.showContent();
                if (isAutoRefresh){
                    ToastUtils.show(R.string.local_data_error);
                }
                startTiming();
            }
        });
    }

    /**
     * Bluetooth sends a config whose load1 holds only contactCtrl with the new mode; the network
     * sends a map with just "mode". Both re-read on success so the screen shows the device's
     * state.
     */
    public void changeMode(String mode) {
        if (isFromBluetooth()){
            EmsLoadBean emsLoadBean = new EmsLoadBean();
            EmsLoadBean.Load1Bean load1Bean = new EmsLoadBean.Load1Bean();
            emsLoadBean.setLoad1(load1Bean);
            EmsLoadBean.Load1Bean.ContactCtrlBean contactCtrlBean = new EmsLoadBean.Load1Bean.ContactCtrlBean();
            contactCtrlBean.setMode(mode);
            load1Bean.setContactCtrl(contactCtrlBean);
            ldState.showLoadingDialog();
            EmsCmdManager.setLoadConfig(ActivityUtils.getTopActivity(), new EmsConfigBean(emsLoadBean), () -> {
                ldState.hideLoadingDialog();
                ToastUtils.show(R.string.local_set_success);
                getDryContactDetail();
            }, () -> {
                ldState.hideLoadingDialog();
                // No re-read on failure, so the model keeps its previous mode.
                ToastUtils.showShort(R.string.local_set_failed);
            });

        }else {
            Map<String, Object> objectMap = new HashMap<>(4);
            objectMap.put("mode", mode);
            NetManager.getInstance().saveDryContactSettings(emsSn, objectMap).startSub(new XYObserver<Object>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    ldState.showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ldState.hideLoadingDialog();
                }

                @Override
                public void onSuccess(Object data) {
                    ToastUtils.show(R.string.local_set_success);
                    getDryContactDetail();
                }
            });
        }
    }

    /**
     * Switching the contact on or off also forces the mode to "hand"; over Bluetooth the on/off
     * value goes in schedule.hand, over the network in "controlMode".
     */
    public void openHandMode(boolean isOpen) {
        if (isFromBluetooth()){
            EmsLoadBean emsLoadBean = new EmsLoadBean();
            EmsLoadBean.Load1Bean load1Bean = new EmsLoadBean.Load1Bean();
            emsLoadBean.setLoad1(load1Bean);
            EmsLoadBean.Load1Bean.ContactCtrlBean contactCtrlBean = new EmsLoadBean.Load1Bean.ContactCtrlBean();
            contactCtrlBean.setMode("hand");
            load1Bean.setContactCtrl(contactCtrlBean);
            EmsLoadBean.Load1Bean.ScheduleBean.HandBean handBean = new EmsLoadBean.Load1Bean.ScheduleBean.HandBean();
            handBean.setMode(isOpen?"on":"off");
            load1Bean.setSchedule(new EmsLoadBean.Load1Bean.ScheduleBean(handBean));
            ldState.showLoadingDialog();
            EmsCmdManager.setLoadConfig(ActivityUtils.getTopActivity(), new EmsConfigBean(emsLoadBean), () -> {
                ldState.hideLoadingDialog();
                ToastUtils.show(R.string.local_set_success);
                getDryContactDetail();
            }, () -> {
                ldState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }else {
            Map<String, Object> objectMap = new HashMap<>(4);
            objectMap.put("mode", "hand");
            objectMap.put("controlMode", isOpen?"on":"off");
            NetManager.getInstance().saveDryContactSettings(emsSn, objectMap).startSub(new XYObserver<Object>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    ldState.showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ldState.hideLoadingDialog();
                }

                @Override
                public void onSuccess(Object data) {
                    ToastUtils.show(R.string.local_set_success);
                    getDryContactDetail();
                }
            });
        }
    }

    /**
     * Sends the fixed mode "time", with no schedule, on whichever channel is active.
     */
    public void openAutoMode() {
        if (isFromBluetooth()){
            EmsLoadBean emsLoadBean = new EmsLoadBean();
            EmsLoadBean.Load1Bean load1Bean = new EmsLoadBean.Load1Bean();
            emsLoadBean.setLoad1(load1Bean);
            EmsLoadBean.Load1Bean.ContactCtrlBean contactCtrlBean = new EmsLoadBean.Load1Bean.ContactCtrlBean();
            contactCtrlBean.setMode("time");
            load1Bean.setContactCtrl(contactCtrlBean);
            ldState.showLoadingDialog();
            EmsCmdManager.setLoadConfig(ActivityUtils.getTopActivity(), new EmsConfigBean(emsLoadBean), () -> {
                ldState.hideLoadingDialog();
                ToastUtils.show(R.string.local_set_success);
                getDryContactDetail();
            }, () -> {
                ldState.hideLoadingDialog();
                ToastUtils.showShort(R.string.local_set_failed);
            });
        }else {
            Map<String, Object> objectMap = new HashMap<>(4);
            objectMap.put("mode", "time");
            NetManager.getInstance().saveDryContactSettings(emsSn, objectMap).startSub(new XYObserver<Object>() {
                @Override
                public void onStart(Disposable d) {
                    super.onStart(d);
                    ldState.showLoadingDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    ldState.hideLoadingDialog();
                }

                @Override
                public void onSuccess(Object data) {
                    ToastUtils.show(R.string.local_set_success);
                    getDryContactDetail();
                }
            });
        }
    }

    /**
     * Returns the live shared instance, so callers see later updates and their changes affect what
     * is posted next.
     */
    public DryContactDetailModel getDryContactDetailModel(){
        return dryContactDetailModel;
    }

    /**
     * Builds one read command tagged "emanager_load_run_status", addressed with the local EMS
     * serial number and the loadRunStatus id; parseReadData handles the reply under the same tag.
     */
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> readCmdList = new ArrayList<>();
        readCmdList.add(SendDataBean.emsReadDataId("emanager_load_run_status", DataIdBean.as(EmsDataManager.getInstance().getLocalEmsSn(),dryContactDetailModel.loadRunStatus)));
        return readCmdList;
    }
    /**
     * Replies with any other type are ignored. The stored value is parsed as a decimal integer, so
     * a non-numeric value makes Integer.parseInt throw before the model changes.
     */
    public void parseReadData(String type, SettingDeviceBean.ContextBean.ReadingDeviceBean readingDeviceBean) {
        if ("emanager_load_run_status".equals(type)) {
            dryContactDetailModel.loadRunStatus.setValue(
                    readingDeviceBean.getValueById(
                            dryContactDetailModel.loadRunStatus.idAddress
                    )
            );
            // bit 0 of the load run status holds the on/off state
            if (Utils.isBitOne(Integer.parseInt(dryContactDetailModel.loadRunStatus.getValue()), 0) ){
                // For example a value of 5 (binary 101) has bit 0 set and gives "on", while 4
                // (binary 100) gives "off".
                dryContactDetailModel.controlMode = "on";
            }else {
                dryContactDetailModel.controlMode = "off";
            }
            detailModelMutableLiveData.setValue(dryContactDetailModel);
        }
    }
    /**
     * Plain mutable holder shared by the read paths; fields are written directly and never copied.
     */
    public static final class DryContactDetailModel {
        public String controlMode;

        public String deviceName;

        public String devType;

        public int port;

        public String mode;

        public boolean hadScheduleFlag;

        /**
         * Joins the port's display name and the device type's display name with a colon, for
         * example "portName:typeName".
         */
        public String getModelString(){
            return DeviceListItem.DryContactInfo.getPortName(port)+ ":" +DeviceListItem.DryContactInfo.getDevTypeName(devType);
        }

        public String getModeName(){
            // Looks mode up in the contact-control mode list and returns the matching entry's
            // name.
            return ValueBean.getSelectValue(EmsLoadBean.Load1Bean.ContactCtrlBean.getModeList(),mode).getName();
        }

        public boolean isHandModeOn(){
            // An empty mode name means the mode is not recognised, and then the switch is reported
            // as neither on nor off; otherwise the answer comes from controlMode.
            if (TextUtils.isEmpty(getModeName())){
                return false;
            }
            return EmsLoadBean.Load1Bean.ContactCtrlBean.isHandModeOn(controlMode);
        }

        public boolean isHandModeOff(){
            if (TextUtils.isEmpty(getModeName())){
                return false;
            }
            return EmsLoadBean.Load1Bean.ContactCtrlBean.isHandModeOff(controlMode);
        }

        public boolean isAutoMode(){
            return EmsLoadBean.Load1Bean.ContactCtrlBean.isAutoMode(mode);
        }

        public boolean isManualMode(){
            return EmsLoadBean.Load1Bean.ContactCtrlBean.isManualMode(mode);
        }

        /**
         * The same id object is used by getReadCmdList to request the register and by
         * parseReadData to find its value in the reply.
         */
        public DataIdBean.IdBean loadRunStatus = DataIdBean.IdBean.Builder.aIdBean("16").build();
    }
}
