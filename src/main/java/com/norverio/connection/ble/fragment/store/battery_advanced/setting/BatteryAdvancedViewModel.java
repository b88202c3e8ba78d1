/*
 * Holds the state and actions for a battery advanced-settings screen that reads battery group data
 * and applies settings to one chosen group and cluster (and sometimes pack). Each setting can go
 * out two ways: a get…Cmd method turns the model's current values into CAN command frames for the
 * base class to send to the connected device, or a same-purpose method posts those values to a
 * remote API keyed by the inverter serial. Device reads start in getReadCmd. Supported device
 * types go through a chained multi-group sequence driven by getExReadCmd, and the rest get eight
 * fixed Modbus reads parsed in parseReadData. Grouping data can also be loaded from the server in
 * getDataFromNet. The needRefreshDataBeforeGoDetail flag is shared across these paths: it keeps
 * current selections from being overwritten, and it makes the end of whichever refresh runs fire
 * refreshDataSuccessEvent once.
 */
package com.norverio.connection.ble.fragment.store.battery_advanced.setting;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoViewModel;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.net.api.JsonHttpClient;
import com.norverio.connection.net.response.BaseResponse;
import com.norverio.connection.send.cmd.CanCmdFactory;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BatteryAdvancedViewModel
        extends BaseSendViewModel<BatteryAdvancedSettingModel> {

    public int curGroupNum;

    public int curClusterNum;

    /**
     * When true, every refresh path skips dataModel.setDefaultValue so the user's current
     * selections survive. The flag is cleared and refreshDataSuccessEvent fired once the refresh
     * completes, in getDataFromNet on a server success or in endReadAction after a device read.
     */
    public boolean needRefreshDataBeforeGoDetail;

    /**
     * actionType holds one of these codes through setActionType/getActionType and is returned to
     * ACTION_NONE by resetActionType; nothing in this class branches on it.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_UNLOCK = 1;
    public static final int ACTION_RESET = 2;
    public static final int ACTION_CHANGE_SN = 3;

    /**
     * Default value of showType; setShowType switches between this and TYPE_DIY_SEND.
     */
    public static final int TYPE_ADVANCE_SETTING = 1;

    public static final int TYPE_DIY_SEND = 2;

    /**
     * showType is kept in step with _showType, and observers only see the read-only
     * showTypeLiveDate view.
     */
    private int showType = TYPE_ADVANCE_SETTING;
    private final MutableLiveData<Integer> _showType = new MutableLiveData<>(showType);
    public LiveData<Integer> showTypeLiveDate = _showType;
    private int actionType = ACTION_NONE;

    /**
     * Fired by parseWriteData for any device write reply and by unlockBattery on a server success;
     * the other server setters show a toast instead.
     */
    public SingleLiveEvent<Void> writeCmdSuccessEvent = new SingleLiveEvent<>();
    /**
     * Fired only where needRefreshDataBeforeGoDetail is cleared, so one request for fresh data
     * yields one event.
     */
    public SingleLiveEvent<Void> refreshDataSuccessEvent = new SingleLiveEvent<>();

    public void resetActionType() {
        this.actionType = ACTION_NONE;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    /**
     * Uses setValue rather than postValue, so LiveData requires this to be called on the main
     * thread.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        _showType.setValue(showType);
    }

    /**
     * Marks every custom-send row selected or unselected, then calls refreshData to publish the
     * changed rows through the base class.
     */
    public void setSelectAll(boolean isSelect) {
        for (BatteryAdvancedSettingModel.DiySendInfo diySendInfo : this.dataModel.diySendModel.diySendInfoList) {
            diySendInfo.isSelect = isSelect;
        }
        refreshData();
    }

    public void getDataFromNet(String inverterSn) {
        // Loads grouping info for the given device serial from the server into
        // dataModel.batteryGroupingInfoList. Loading, content and error states are reported
        // through lceState.
        Map<String, Object> param = new HashMap<>();
        param.put("deviceSn", inverterSn);
        JsonHttpClient.getInstance().getRemoteApiService().listBatteryGroupingInfo(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // The server signals success with the string error code "0". Any other code
                    // leaves the model untouched and only toasts the message when one is present.
                    if ("0".equals(response.getError_code())) {
                        // The list is cleared before addAll so entries from an earlier load or
                        // device read cannot remain mixed with the new ones.
                        this.dataModel.batteryGroupingInfoList.clear();
                        this.dataModel.batteryGroupingInfoList.addAll(response.getData());
                        if(!needRefreshDataBeforeGoDetail) {
                            this.dataModel.setDefaultValue();
                        }
                        refreshData();
                        // Checked after refreshData so an observer of refreshDataSuccessEvent
                        // already sees the updated model.
                        if (needRefreshDataBeforeGoDetail) {
                            needRefreshDataBeforeGoDetail = false;
                            refreshDataSuccessEvent.call();
                        }
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, e -> {
                    lceState.showError();
                });
    }


    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> beanList = new ArrayList<>();
        // Devices whose type code supports multi-group commands start with the helper's
        // group-count request; its reply drives the rest of the chain in getExReadCmd. Other
        // devices get eight Modbus reads of 120 registers each, taken pairwise from the
        // b2detailKey and b2detailAddress arrays.
        if (DeviceTypeUtil.isSupportMultiBatteryGroupCmd(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            beanList.addAll(this.dataModel.getMultiGroupHelper().getGroupCountCmd());
        } else {
            for (int i = 0; i < 8; i++) {
                beanList.add(new SendDataBean(BleStoreDeviceInfoViewModel.b2detailKey[i], ModbusCmdFactory.readCmd(BleStoreDeviceInfoViewModel.b2detailAddress[i], 120)));
            }
            if (!beanList.isEmpty()) {
                // The loop above always adds eight entries, so this online-status read is always
                // inserted at index 0 and queued ahead of the detail reads.
                beanList.add(0, new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
            }
        }
        return beanList;
    }

    /**
     * 组装电池充放电参数设置指令
     */
    public List<SendDataBean> getBatteryChargeDisChargeInfoCmd() {
        // Group and cluster numbers are parsed with Integer.parseInt, so an empty or non-numeric
        // selection throws NumberFormatException. Each of the four totals is optional, and blank
        // fields add no frame, so the list is empty when all are blank. The last argument picks
        // the quantity: 1 discharge energy, 3 charge energy, 4 charge capacity, 2 discharge
        // capacity.
        List<SendDataBean> beanList = new ArrayList<>();
        int groupNum = Integer.parseInt(this.dataModel.batteryGroup1.getValue());
        int clusterNum = Integer.parseInt(this.dataModel.batteryClusterSn1.getValue());
        //  总放电电量
        if (!TextUtils.isEmpty(this.dataModel.batteryDischargeEnergy1.getValue())) {
            beanList.add(new SendDataBean(CanCmdFactory.writeBatteryInfo(groupNum, clusterNum, this.dataModel.batteryDischargeEnergy1.getValue(), 1)));

        }
        if (!TextUtils.isEmpty(this.dataModel.batteryChargeEnergy1.getValue())) {
            beanList.add(new SendDataBean(CanCmdFactory.writeBatteryInfo(groupNum, clusterNum, this.dataModel.batteryChargeEnergy1.getValue(), 3)));

        }
        if (!TextUtils.isEmpty(this.dataModel.batteryChargeCapacity1.getValue())) {
            beanList.add(new SendDataBean(CanCmdFactory.writeBatteryInfo(groupNum, clusterNum, this.dataModel.batteryChargeCapacity1.getValue(), 4)));

        }
        if (!TextUtils.isEmpty(this.dataModel.batteryDischargeCapacity1.getValue())) {
            beanList.add(new SendDataBean(CanCmdFactory.writeBatteryInfo(groupNum, clusterNum, this.dataModel.batteryDischargeCapacity1.getValue(), 2)));
        }
        return beanList;

    }


    /**
     * 解锁电池组
     */
    public List<SendDataBean> getBatteryUnlockInfoCmd() {
        // Builds one unlock frame for the selected group and cluster; both selections must parse
        // as integers.
        List<SendDataBean> beanList = new ArrayList<>();
        int groupNum = Integer.parseInt(this.dataModel.batteryGroupUnlock.getValue());
        int clusterNum = Integer.parseInt(this.dataModel.batteryClusterSnUnlock.getValue());
        beanList.add(new SendDataBean(CanCmdFactory.unLockBattery(groupNum, clusterNum)));
        return beanList;
    }

    /**
     * 重置
     */
    public List<SendDataBean> getBatteryResetInfoCmd() {
        // Builds one reset frame for the selected group and cluster; both selections must parse as
        // integers.
        List<SendDataBean> beanList = new ArrayList<>();
        int groupNum = Integer.parseInt(this.dataModel.batteryGroupReset.getValue());
        int clusterNum = Integer.parseInt(this.dataModel.batteryClusterSnReset.getValue());
        beanList.add(new SendDataBean(CanCmdFactory.resetBattery(groupNum, clusterNum)));
        return beanList;
    }

    /**
     * 更换SN
     */
    public List<SendDataBean> getBatteryChangeSnInfoCmd() {
        // Cluster SN and pack SN are independent optional fields, and each must be 18 or 20
        // characters after trimming. If either fails, the method returns an empty list and drops
        // any frame already built. For example, a valid 18-character cluster SN with a
        // 19-character pack SN sends nothing.
        List<SendDataBean> beanList = new ArrayList<>();
        if (!TextUtils.isEmpty(this.dataModel.replaceBatteryClusterSn.getValue())) {
            if (this.dataModel.replaceBatteryClusterSn.getValue().trim().length() != 18 && this.dataModel.replaceBatteryClusterSn.getValue().trim().length() != 20) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_sn_non_compliance));
                return new ArrayList<>();
            }
            // Selections are parsed only after the length check passes, so an invalid SN returns
            // before a bad group or cluster value can throw.
            int groupNum = Integer.parseInt(this.dataModel.batteryGroupChangeSn.getValue());
            int clusterNum = Integer.parseInt(this.dataModel.batteryClusterSnChangeSn.getValue());
            // Pack index 0 addresses the cluster-level SN, while the pack SN below uses the chosen
            // pack number.
            beanList.add(new SendDataBean(CanCmdFactory.writePacketSn(groupNum, clusterNum, 0, this.dataModel.replaceBatteryClusterSn.getValue().trim())));
        }
        if (!TextUtils.isEmpty(this.dataModel.replaceBatteryPackSn.getValue())) {
            if (this.dataModel.replaceBatteryPackSn.getValue().trim().length() != 18 && this.dataModel.replaceBatteryPackSn.getValue().trim().length() != 20) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_sn_non_compliance));
                return new ArrayList<>();
            }
            int groupNum = Integer.parseInt(this.dataModel.batteryGroupChangeSn.getValue());
            int clusterNum = Integer.parseInt(this.dataModel.batteryClusterSnChangeSn.getValue());
            int batteryPackNum = Integer.parseInt(this.dataModel.batteryPackSnChangeSn.getValue());
            beanList.add(new SendDataBean(CanCmdFactory.writePacketSn(groupNum, clusterNum, batteryPackNum, this.dataModel.replaceBatteryPackSn.getValue().trim())));
        }
        return beanList;
    }

    /**
     * 设置soc
     */
    public List<SendDataBean> getBatterySocInfoCmd() {
        // The SOC text is passed on unparsed; only group and cluster are converted to integers.
        List<SendDataBean> beanList = new ArrayList<>();
        int groupNum = Integer.parseInt(this.dataModel.batteryGroupSoc.getValue());
        int clusterNum = Integer.parseInt(this.dataModel.batteryClusterSnSoc.getValue());
        beanList.add(new SendDataBean(CanCmdFactory.writeSoc(groupNum, clusterNum, this.dataModel.batterySoc.getValue())));
        return beanList;
    }

    /**
     * 设置设备类型和功率
     */
    public List<SendDataBean> getBatteryDeviceTypePowerInfoCmd() {
        List<SendDataBean> beanList = new ArrayList<>();
        int groupNum = Integer.parseInt(this.dataModel.batteryGroupTypePower.getValue());
        int clusterNum = Integer.parseInt(this.dataModel.batteryClusterSnTypePower.getValue());
        int packNum = Integer.parseInt(this.dataModel.batteryPackSnTypePower.getValue());
        // The device type code is read as hexadecimal, so "1A" becomes 26, and power as a decimal
        // long. Either one failing to parse throws.
        beanList.add(new SendDataBean(CanCmdFactory.writeBatteryDeviceTypeAndPower(groupNum, clusterNum, packNum, Integer.parseInt(this.dataModel.deviceTypeCode.getValue(), 16), Long.parseLong(this.dataModel.devicePower.getValue()))));
        return beanList;
    }

    /**
     * 设置匹配参数
     */
    public List<SendDataBean> getBatteryParamInfoCmd() {
        // The customer code must be exactly two characters after trimming; blank or any other
        // length shows a tip and returns an empty list.
        if (TextUtils.isEmpty(this.dataModel.customerCode.getValue()) || this.dataModel.customerCode.getValue().trim().length() != 2) {
            ToastUtils.showShort(R.string.local_custome_code_tip);
            return new ArrayList<>();
        }
        List<SendDataBean> beanList = new ArrayList<>();
        int groupNum = Integer.parseInt(this.dataModel.batteryGroupParam.getValue());
        int clusterNum = Integer.parseInt(this.dataModel.batteryClusterSnParam.getValue());
        int packNum = Integer.parseInt(this.dataModel.batteryPackSnParam.getValue());
        beanList.add(new SendDataBean(CanCmdFactory.writeBatteryMatchParam(groupNum, clusterNum, packNum, this.dataModel.voltLevel.getValue(), this.dataModel.bmsFactory.getValue(), this.dataModel.batteryCellFactory.getValue(), this.dataModel.gearInfo.getValue(), this.dataModel.customerCode.getValue())));
        return beanList;
    }

    /**
     * 自定义发送参数
     */
    public List<SendDataBean> getDiySendInfoCmd() {
        List<SendDataBean> beanList = new ArrayList<>();
        // Only the group comes from a selector here; cluster and pack are not part of custom
        // frames.
        int groupNum = Integer.parseInt(this.dataModel.batteryGroupDiySend.getValue());

        // The sequence number is the row's 1-based position in the whole list, not among selected
        // rows, so selecting rows 1 and 3 sends sequences 1 and 3. customSetting numbers frameSeq
        // the same way.
        for (int i = 0; i < this.dataModel.diySendModel.diySendInfoList.size(); i++) {
            if (this.dataModel.diySendModel.diySendInfoList.get(i).isSelect) {
                beanList.add(new SendDataBean(CanCmdFactory.writeDiyParam(groupNum, i + 1, this.dataModel.diySendModel.diySendInfoList.get(i))));
            }
        }
        return beanList;
    }

    /**
     * 校验自定义参数设置是否健全
     */
    public boolean checkDiyData() {
        // The group is checked through getDisplayValue, while the send methods parse getValue. For
        // each selected row, the fields are checked in a fixed order and the first empty one stops
        // the check with a toast naming it. Returns true when no row is selected.
        // getDiySendInfoCmd and customSetting parse these fields without checks of their own.
        if (TextUtils.isEmpty(this.dataModel.batteryGroupDiySend.getDisplayValue())) {
            ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + this.dataModel.batteryGroupDiySend.name);
            return false;
        }
        for (BatteryAdvancedSettingModel.DiySendInfo diySendInfo : this.dataModel.diySendModel.diySendInfoList) {
            if (diySendInfo.isSelect) {
                if (TextUtils.isEmpty(diySendInfo.frame.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.data0.getValue())) {
                    // Messages after the frame check put the row's frame name before the field
                    // name so the user can tell which row is incomplete.
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.data0.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.data1.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.data1.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.data2.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.data2.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.data3.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.data3.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.data4.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.data4.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.data5.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.data5.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.data6.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.data6.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.data7.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.data7.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.frameTime.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.frameTime.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.canTimes.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.canTimes.name);
                    return false;
                }
                if (TextUtils.isEmpty(diySendInfo.canSendTime.getValue())) {
                    ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_expert_param_tips) + " " + diySendInfo.frame.name + " " + diySendInfo.canSendTime.name);
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * 电池充放电参数设置
     */
    public void setEnergyParam(String inverterSn) {
        // Server counterpart of getBatteryChargeDisChargeInfoCmd with the same fields. Blank
        // totals are left out of the map rather than sent empty. Group and cluster go as integers
        // and the totals as the entered strings.
        Map<String, Object> param = new HashMap<>();
        param.put("inverterSn", inverterSn);
        param.put("groupNum", Integer.parseInt(this.dataModel.batteryGroup1.getValue()));
        param.put("clusterNum", Integer.parseInt(this.dataModel.batteryClusterSn1.getValue()));
        //  总放电电量
        if (!TextUtils.isEmpty(this.dataModel.batteryDischargeEnergy1.getValue())) {
            param.put("totalDischgKWH", this.dataModel.batteryDischargeEnergy1.getValue());
        }
        if (!TextUtils.isEmpty(this.dataModel.batteryChargeEnergy1.getValue())) {
            param.put("totalChgKWH", this.dataModel.batteryChargeEnergy1.getValue());
        }
        if (!TextUtils.isEmpty(this.dataModel.batteryChargeCapacity1.getValue())) {
            param.put("totalchgAH", this.dataModel.batteryChargeCapacity1.getValue());
        }
        if (!TextUtils.isEmpty(this.dataModel.batteryDischargeCapacity1.getValue())) {
            param.put("totalDischgAH", this.dataModel.batteryDischargeCapacity1.getValue());
        }

        JsonHttpClient.getInstance().getRemoteApiService().setEnergyParam(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    // Success only shows a toast; no event is fired, unlike unlockBattery.
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, e -> {
                    lceState.showError();
                });
    }

    /**
     * 解锁
     */
    public void unlockBattery(String inverterSn) {
        // Sends the unlock for the selected group and cluster to the server.
        Map<String, Object> param = new HashMap<>();
        param.put("inverterSn", inverterSn);
        param.put("groupNum", Integer.parseInt(this.dataModel.batteryGroupUnlock.getValue()));
        param.put("clusterNum", Integer.parseInt(this.dataModel.batteryClusterSnUnlock.getValue()));

        JsonHttpClient.getInstance().getRemoteApiService().unlockBattery(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        // Fires the same event that parseWriteData fires for a device write, so
                        // the server unlock and the device unlock are reported through one event.
                        writeCmdSuccessEvent.call();
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, e -> {
                    lceState.showError();
                });
    }

    /**
     * 重置
     */
    public void resetBattery(String inverterSn) {
        // Server counterpart of getBatteryResetInfoCmd; success only shows a toast.
        Map<String, Object> param = new HashMap<>();
        param.put("inverterSn", inverterSn);
        param.put("groupNum", Integer.parseInt(this.dataModel.batteryGroupReset.getValue()));
        param.put("clusterNum", Integer.parseInt(this.dataModel.batteryClusterSnReset.getValue()));

        JsonHttpClient.getInstance().getRemoteApiService().resetBattery(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, e -> {
                    lceState.showError();
                });
    }

    /**
     * 更换SN
     */
    public void changeBatterySn(String inverterSn) {
        // Builds up to two setBatSn requests with the same 18-or-20 character rule as
        // getBatteryChangeSnInfoCmd. An invalid value of either kind returns before anything is
        // subscribed, so no request is made.
        Observable<BaseResponse<Object>> observableSn = null;
        Observable<BaseResponse<Object>> observablePackSn = null;
        if (!TextUtils.isEmpty(this.dataModel.replaceBatteryClusterSn.getValue())) {
            if (this.dataModel.replaceBatteryClusterSn.getValue().trim().length() != 18 && this.dataModel.replaceBatteryClusterSn.getValue().trim().length() != 20) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_sn_non_compliance));
                return;
            }
            Map<String, Object> param1 = new HashMap<>();
            param1.put("inverterSn", inverterSn);
            param1.put("groupNum", Integer.parseInt(this.dataModel.batteryGroupChangeSn.getValue()));
            param1.put("clusterNum", Integer.parseInt(this.dataModel.batteryClusterSnChangeSn.getValue()));
            // batNo 0 marks the cluster-level SN, matching pack index 0 in
            // getBatteryChangeSnInfoCmd.
            param1.put("batNo", 0);
            param1.put("batSn", this.dataModel.replaceBatteryClusterSn.getValue().trim());
            observableSn = JsonHttpClient.getInstance().getRemoteApiService().setBatSn(param1);
        }

        if (!TextUtils.isEmpty(this.dataModel.replaceBatteryPackSn.getValue())) {
            if (this.dataModel.replaceBatteryPackSn.getValue().trim().length() != 18 && this.dataModel.replaceBatteryPackSn.getValue().trim().length() != 20) {
                ToastUtils.showShort(ActivityUtils.getTopActivity().getString(R.string.local_sn_non_compliance));
                return;
            }
            Map<String, Object> param2 = new HashMap<>();
            param2.put("inverterSn", inverterSn);
            param2.put("groupNum", Integer.parseInt(this.dataModel.batteryGroupChangeSn.getValue()));
            param2.put("clusterNum", Integer.parseInt(this.dataModel.batteryClusterSnChangeSn.getValue()));
            // The pack number is parsed only when a pack SN is entered, so an empty pack selection
            // matters only then.
            param2.put("batNo", Integer.parseInt(this.dataModel.batteryPackSnChangeSn.getValue()));
            param2.put("batSn", this.dataModel.replaceBatteryPackSn.getValue().trim());
            observablePackSn = JsonHttpClient.getInstance().getRemoteApiService().setBatSn(param2);
        }

        //  neither SN entered: nothing to send
        if (observableSn == null && observablePackSn == null) {
            return;
        }

        if (observableSn != null && observablePackSn != null) {
            // observablePackSn is reassigned earlier in the method, so the anonymous Func1 needs
            // this final copy to capture it.
            Observable<BaseResponse<Object>> fin = observablePackSn;
            // The pack request is subscribed only after the cluster request emits. The cluster
            // response's error code is not inspected, so the single toast reflects the pack
            // request's response.
            observableSn.flatMap(new Func1<BaseResponse<Object>, Observable<BaseResponse<Object>>>() {
                        @Override
                        public Observable<BaseResponse<Object>> call(BaseResponse<Object> baseResponse) {
                            return fin;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> lceState.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        lceState.showContent();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, e -> {
                        lceState.showError();
                    });
        } else {
            (observableSn == null ? observablePackSn : observableSn).subscribeOn(Schedulers.io())
                    .doOnSubscribe(() -> lceState.showLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        lceState.showContent();
                        if ("0".equals(response.getError_code())) {
                            ToastUtils.showShort(R.string.local_set_success);
                        } else {
                            if (!TextUtils.isEmpty(response.getError_msg())) {
                                ToastUtils.showShort(response.getError_msg());
                            }
                        }
                    }, e -> {
                        lceState.showError();
                    });
        }


    }

    /**
     * 设置soc
     */
    public void setSoc(String inverterSn) {
        // Server counterpart of getBatterySocInfoCmd; the SOC text is sent as entered.
        Map<String, Object> param = new HashMap<>();
        param.put("inverterSn", inverterSn);
        param.put("groupNum", Integer.parseInt(this.dataModel.batteryGroupSoc.getValue()));
        param.put("clusterNum", Integer.parseInt(this.dataModel.batteryClusterSnSoc.getValue()));
        param.put("soc", this.dataModel.batterySoc.getValue());

        JsonHttpClient.getInstance().getRemoteApiService().setSoc(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, e -> {
                    lceState.showError();
                });
    }

    /**
     * 设置设备类型和功率
     */
    public void setBatModelInfo(String inverterSn) {
        // Server counterpart of getBatteryDeviceTypePowerInfoCmd, sent with the group, cluster and
        // pack numbers.
        Map<String, Object> param = new HashMap<>();
        param.put("inverterSn", inverterSn);
        param.put("groupNum", Integer.parseInt(this.dataModel.batteryGroupTypePower.getValue()));
        param.put("clusterNum", Integer.parseInt(this.dataModel.batteryClusterSnTypePower.getValue()));
        param.put("batNo", Integer.parseInt(this.dataModel.batteryPackSnTypePower.getValue()));
        // The type code is parsed as hexadecimal and rendered again through LocalUtils.tenTo16
        // with a "0x" prefix. Input that is not hex throws NumberFormatException before any
        // request.
        param.put("modelCode", "0x" + LocalUtils.tenTo16(Integer.parseInt(this.dataModel.deviceTypeCode.getValue(), 16)));
        // Power is sent as the raw string here, while the command path parses it to a long.
        param.put("power", this.dataModel.devicePower.getValue());

        JsonHttpClient.getInstance().getRemoteApiService().setBatModelInfo(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, e -> {
                    lceState.showError();
                });
    }

    /**
     * 设置匹配参数
     */
    public void setBatMatchParam(String inverterSn) {
        // Server counterpart of getBatteryParamInfoCmd, but without its two-character check on the
        // customer code.
        Map<String, Object> param = new HashMap<>();
        param.put("inverterSn", inverterSn);
        param.put("groupNum", Integer.parseInt(this.dataModel.batteryGroupParam.getValue()));
        param.put("clusterNum", Integer.parseInt(this.dataModel.batteryClusterSnParam.getValue()));
        param.put("batNo", Integer.parseInt(this.dataModel.batteryPackSnParam.getValue()));
        param.put("voltLevel", this.dataModel.voltLevel.getValue());
        param.put("bmsManufacturer", this.dataModel.bmsFactory.getValue());
        param.put("cellManufacturer", this.dataModel.batteryCellFactory.getValue());
        param.put("gear", this.dataModel.gearInfo.getValue());
        // A code shorter than two characters is left-padded with one zero, so "7" becomes "07".
        // Longer values pass unchanged, and a null value throws on length().
        param.put("customerCode", this.dataModel.customerCode.getValue().length() < 2 ? "0" + this.dataModel.customerCode.getValue() : this.dataModel.customerCode.getValue());

        JsonHttpClient.getInstance().getRemoteApiService().setBatMatchParam(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, e -> {
                    lceState.showError();
                });
    }

    /**
     * 设置自定义发送参数
     */
    public void customSetting(String inverterSn) {
        // Collects every selected custom-send row into a frame bean, with sequence numbers counted
        // over all rows as in getDiySendInfoCmd. The list is sent as one JSON string under
        // canDataFrameBeanListJson.
        Map<String, Object> param = new HashMap<>();
        param.put("inverterSn", inverterSn);
        param.put("groupNum", Integer.parseInt(this.dataModel.batteryGroupDiySend.getValue()));

        List<BatteryAdvancedSettingModel.CanDataFrameBeanList> sendData = new ArrayList<>();
        for (int i = 0; i < this.dataModel.diySendModel.diySendInfoList.size(); i++) {
            BatteryAdvancedSettingModel.DiySendInfo diySendInfo = this.dataModel.diySendModel.diySendInfoList.get(i);
            if (diySendInfo.isSelect) {
                BatteryAdvancedSettingModel.CanDataFrameBeanList canDataFrameBeanList = new BatteryAdvancedSettingModel.CanDataFrameBeanList();
                canDataFrameBeanList.canId = diySendInfo.frame.getValue();
                canDataFrameBeanList.data0 = diySendInfo.data0.getValue();
                canDataFrameBeanList.data1 = diySendInfo.data1.getValue();
                canDataFrameBeanList.data2 = diySendInfo.data2.getValue();
                canDataFrameBeanList.data3 = diySendInfo.data3.getValue();
                canDataFrameBeanList.data4 = diySendInfo.data4.getValue();
                canDataFrameBeanList.data5 = diySendInfo.data5.getValue();
                canDataFrameBeanList.data6 = diySendInfo.data6.getValue();
                canDataFrameBeanList.data7 = diySendInfo.data7.getValue();
                // Interval and count fields are parsed with Integer.parseInt, so an empty one
                // throws; checkDiyData rejects empty values.
                canDataFrameBeanList.frameSendInterval = Integer.parseInt(diySendInfo.frameTime.getValue());
                canDataFrameBeanList.frameSeq = i + 1;
                canDataFrameBeanList.sendInterval = Integer.parseInt(diySendInfo.canSendTime.getValue());
                canDataFrameBeanList.sendTimes = Integer.parseInt(diySendInfo.canTimes.getValue());
                sendData.add(canDataFrameBeanList);
            }
        }
        // GsonUtils.toJson turns the list into text, so the server receives JSON nested as a
        // single string parameter. With no row selected, this is an empty JSON array.
        param.put("canDataFrameBeanListJson", GsonUtils.toJson(sendData));

        JsonHttpClient.getInstance().getRemoteApiService().customSetting(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> lceState.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    lceState.showContent();
                    if ("0".equals(response.getError_code())) {
                        ToastUtils.showShort(R.string.local_set_success);
                    } else {
                        if (!TextUtils.isEmpty(response.getError_msg())) {
                            ToastUtils.showShort(response.getError_msg());
                        }
                    }
                }, e -> {
                    lceState.showError();
                });
    }

    @Override
    protected boolean parseWriteData(ReceiveDataBean receiveDataBean) {
        writeCmdSuccessEvent.call();
        return true;
    }

    @Override
    public List<SendDataBean> getExReadCmd(ReceiveDataBean receiveDataBean) {
        if (this.dataModel.getMultiGroupHelper().getGroupCountKey().equals(receiveDataBean.getFunKey())) {
            //  并机数量
            this.dataModel.getMultiGroupHelper().parseGroupCount(receiveDataBean.getData());
            //  去获取电池组规格信息
            return this.dataModel.getMultiGroupHelper().getGroupBmsCmdList();
        } else if (this.dataModel.getMultiGroupHelper().getGroupClusterKey().equals(receiveDataBean.getFunKey())) {
            //  并机的分组电池数量
            this.dataModel.getMultiGroupHelper().parseGroupClusterInfo(receiveDataBean.getData());
            List<SendDataBean> list = this.dataModel.getMultiGroupHelper().getGroupBmsCmdList();
            if (list != null) {
                return list;
            } else {
                // A null from getGroupBmsCmdList means no BMS requests remain, so the chain moves
                // on to the per-battery stage.
                return this.dataModel.getMultiGroupHelper().getGroupBatteryCmdList();
            }
        } else if (this.dataModel.getMultiGroupHelper().getGroupPackKey().equals(receiveDataBean.getFunKey())) {
            //  电池组规格信息
            this.dataModel.getMultiGroupHelper().parseGroupPackInfo(receiveDataBean.getData());
            //  去获取并机电池信息
            List<SendDataBean> list = this.dataModel.getMultiGroupHelper().getGroupBatteryCmdList();
            // A null battery list ends the chain. The model is rebuilt with true, unlike the
            // single-group path, which passes false.
            if (list != null) {
                return list;
            } else {
                //  电池组信息
                this.dataModel.refreshBatteryGroupInfo(true);
                // Same rule as elsewhere: defaults are applied only when the current selections do
                // not need to be kept.
                if(!needRefreshDataBeforeGoDetail) {
                    this.dataModel.setDefaultValue();
                }
                refreshData();
            }
        }
        // Reached for keys this chain does not handle and after the final stage, which lets the
        // base class decide what follows.
        return super.getExReadCmd(receiveDataBean);
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        if ("STORE_GET_BAT_ONLINE_KEY".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBatOnline(receiveDataBean.getData());
        } else if ("STORE_H2_BMS_INFO1".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBmsBoxInfo(receiveDataBean.getData(), 0);
        } else if ("STORE_H2_BMS_INFO2".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBmsBoxInfo(receiveDataBean.getData(), 1);
        } else if ("STORE_H2_BMS_INFO3".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBmsBoxInfo(receiveDataBean.getData(), 2);
        } else if ("STORE_H2_BMS_INFO4".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBmsBoxInfo(receiveDataBean.getData(), 3);
        } else if ("STORE_H2_BMS_INFO5".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBmsBoxInfo(receiveDataBean.getData(), 4);
        } else if ("STORE_H2_BMS_INFO6".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBmsBoxInfo(receiveDataBean.getData(), 5);
        } else if ("STORE_H2_BMS_INFO7".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBmsBoxInfo(receiveDataBean.getData(), 6);
        } else if ("STORE_H2_BMS_INFO8".equals(receiveDataBean.getFunKey())) {
            this.dataModel.parseBmsBoxInfo(receiveDataBean.getData(), 7);
            // false selects the single-group rebuild, as opposed to the true passed at the end of
            // the multi-group chain.
            this.dataModel.refreshBatteryGroupInfo(false);
            if(!needRefreshDataBeforeGoDetail) {
                this.dataModel.setDefaultValue();
            }
            refreshData();
        }
    }

    @Override
    protected void endReadAction() {
        // The base class finishes the read sequence first; only then is the pending refresh
        // reported. This mirrors the server path in getDataFromNet, and each request clears the
        // flag once.
        super.endReadAction();
        if (needRefreshDataBeforeGoDetail) {
            needRefreshDataBeforeGoDetail = false;
            refreshDataSuccessEvent.call();
        }
    }
}
