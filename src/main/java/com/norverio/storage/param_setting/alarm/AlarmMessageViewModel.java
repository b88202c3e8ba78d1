/*
 * Loads the active alarms of one device and publishes them as a list of AlarmMessage, either over
 * a Bluetooth command link or from a network service. getData picks the path by connect type. The
 * Bluetooth path reads two status registers and turns each set bit into an alarm through a lookup
 * table, while the network path copies the server records. Both paths fill one shared list,
 * publish that same instance through alarmMessageListLiveData and report progress through
 * lceState. getAlarmMessage indexes that list, so positions on the list screen map straight to
 * messages.
 */
package com.norverio.storage.param_setting.alarm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetMobileStorageHotAlarmResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.data.AlarmMessage;
import com.norverio.storage.manager.CmdFactory;
import com.norverio.storage.utils.CmdUtils;
import com.norverio.storage.utils.Constants;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AlarmMessageViewModel extends BaseStorageViewModel {

    /**
     * Shared by both load paths and by getAlarmMessage. It is cleared and refilled on each load
     * rather than replaced, so the LiveData only ever holds this one instance.
     */
    private final List<AlarmMessage> alarmMessageList = new ArrayList<>();
    private final MutableLiveData<List<AlarmMessage>> _alarmMessageList = new MutableLiveData<>();
    public LiveData<List<AlarmMessage>> alarmMessageListLiveData = _alarmMessageList;

    private int pageNo = 1;
    private int pageSize = 10;
    private boolean loadMore = false;

    public String deviceSn;

    @Override
    public void getData(boolean loadMore) {
        this.loadMore = loadMore;
        if (isConnectByBluetooth()) {
            getDataFromBluetooth();
        } else {
            getDataFromNet();
        }
    }

    /**
     * Stamped on every alarm built from a register reply. It holds whatever the time branch last
     * parsed, or null if that branch has not run.
     */
    private String alarmTime;

    @Override
    protected void getDataFromBluetooth() {
        List<SendDataBean> list = new ArrayList<>();
        list.add(new SendDataBean(CmdFactory.GET_FUN_ICON_ON_INFO));
        list.add(new SendDataBean(CmdFactory.GET_ERROR_PARAM));
        // Both commands go out in one read, and onReceive handles each reply by its funKey.
        // onFinish publishes the collected list. A timeout only sets the content state and leaves
        // the previously published list in place. This path never sets the loading state itself.
        CmdSendManager.getInstance().read(list, new CmdSendManager.ICmdCallback() {
            @Override
            public void onReceive(SendDataBean bean, String data) {
                CmdUtils.catchException(() -> {
                    if (CmdFactory.GET_TIME.equals(bean.funKey)) {
                        // The reply is a hex string. Characters 6 to 10 form a four-digit field
                        // and each following pair forms a two-digit field, each parsed as base 16.
                        // The six values are joined without zero padding.
                        alarmTime = String.format("%s-%s-%s %s:%s:%s",
                                Integer.parseInt(data.substring(6, 10), 16),
                                Integer.parseInt(data.substring(10, 12), 16),
                                Integer.parseInt(data.substring(12, 14), 16),
                                Integer.parseInt(data.substring(14, 16), 16),
                                Integer.parseInt(data.substring(16, 18), 16),
                                Integer.parseInt(data.substring(18, 20), 16));
                    } else if (CmdFactory.GET_FUN_ICON_ON_INFO.equals(bean.funKey)) {
                        // Only this branch clears the list, so alarms from the error-parameter
                        // reply are appended after these rather than replacing them.
                        alarmMessageList.clear();
                        // The register is the four hex characters from index 6. For example, 0005
                        // gives 5, whose bits 2 and 0 are set, so the loop below adds the table
                        // entry at position 2 first and then the one at position 0.
                        int second = Integer.parseInt(data.substring(6, 10), 16);
                        // The table is indexed by bit position, so it needs at least 16 entries. A
                        // null entry means that bit has no alarm and is skipped.
                        List<Constants.AlarmContent> mobileElectListAlarm = Constants.getMobileEnergyErrorList4D11(ActivityUtils.getTopActivity());
                        // each set bit of the register marks an active alarm, checked from the high bit down
                        for (int x = 0; x < 16; x++) {
                            int position = 15 - x;
                            if (Utils.isBitOne(second, position)) {
                                if (mobileElectListAlarm.get(position) != null) {
                                    AlarmMessage hotAlarmBean = new AlarmMessage();
                                    hotAlarmBean.alarmTime = alarmTime;
                                    hotAlarmBean.alarmName = mobileElectListAlarm.get(position).alarmName;
                                    hotAlarmBean.registerBit = mobileElectListAlarm.get(position).alarmId;
                                    alarmMessageList.add(hotAlarmBean);
                                }
                            }
                        }
                    } else if (CmdFactory.GET_ERROR_PARAM.equals(bean.funKey)) {
                        // Same bit scan as above, but against the second alarm table, and it adds
                        // to the list without clearing it.
                        int second = Integer.parseInt(data.substring(6, 10), 16);
                        List<Constants.AlarmContent> mobileElectListAlarm = Constants.getMobileEnergyErrorList4D21(ActivityUtils.getTopActivity());
                        for (int x = 0; x < 16; x++) {
                            int position = 15 - x;
                            if (Utils.isBitOne(second, position)) {
                                if (mobileElectListAlarm.get(position) != null) {
                                    AlarmMessage hotAlarmBean = new AlarmMessage();
                                    hotAlarmBean.alarmTime = alarmTime;
                                    hotAlarmBean.alarmName = mobileElectListAlarm.get(position).alarmName;
                                    hotAlarmBean.registerBit = mobileElectListAlarm.get(position).alarmId;
                                    alarmMessageList.add(hotAlarmBean);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                _alarmMessageList.setValue(alarmMessageList);
                lceState.showContent();
            }

            @Override
            public void onTimeOut() {
                lceState.showContent();
            }
        });
    }

    @Override
    protected void getDataFromNet() {
        NetManager.getInstance()
                .getHotAlarmBean(deviceSn)
                .startSub(new XYObserver<List<GetMobileStorageHotAlarmResponse>>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        lceState.showContent();
                    }

                    @Override
                    public void onSuccess(List<GetMobileStorageHotAlarmResponse> list) {
                        // A successful response replaces the whole list with one message per
                        // server record, in server order.
                        alarmMessageList.clear();
                        for (GetMobileStorageHotAlarmResponse getMobileStorageHotAlarmResponse : list) {
                            AlarmMessage hotAlarmBean = new AlarmMessage();
                            hotAlarmBean.alarmName = getMobileStorageHotAlarmResponse.getAlarmName();
                            hotAlarmBean.alarmTime = getMobileStorageHotAlarmResponse.getAlarmTime();
                            hotAlarmBean.registerBit = getMobileStorageHotAlarmResponse.getRegisterBit();
                            alarmMessageList.add(hotAlarmBean);
                        }
                        _alarmMessageList.setValue(alarmMessageList);
                        lceState.showContent();
                    }
                });
    }

    /**
     * The position must lie within the current list. This reads the shared list directly, so it
     * reflects whatever the latest load put there.
     */
    public AlarmMessage getAlarmMessage(int pos) {
        return alarmMessageList.get(pos);
    }
}
