/*
 * Builds and interprets the AT commands for the manual add screen, working on the shared
 * LoraScanDeviceModel. queryDevice makes one search command per SN, and parseReadData merges each
 * JSON search reply into deviceBindStatusList. getBindDeviceCmdList picks the unbound devices and
 * resets the bind counters. parseWriteReceiveData counts successful bind replies, and
 * parseWriteDataEnd turns that count into the success event or a failure toast. Every model change
 * ends in refreshData, which pushes the model back to the fragment.
 */
package com.norverio.connection.loar.add_device.input;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.R;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.base.SingleLiveEvent;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.loar.add_device.scan.LoraScanDeviceModel;
import com.norverio.connection.loar.data.LoraCmdManager;
import com.norverio.connection.loar.data.LoraDeviceBindStatusBean;
import com.norverio.connection.loar.data.LoraInverterListBean;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LoraInputDeviceViewModel extends BaseEmsViewModel<LoraScanDeviceModel> {
    //绑定设备成功
    public SingleLiveEvent<Void> bindDeviceSuccessEvent = new SingleLiveEvent<>();

    /**
     * 获取设备查询
     *
     * @param arrSn 设备SN数组
     */
    public List<SendDataBean> queryDevice(String[] arrSn) {
        List<SendDataBean> list = new ArrayList<>();
        for (String sn : arrSn) {
            // Each SN is trimmed, and the same string serves as both the function key and the
            // command. parseReadData recognises replies by that key.
            SendDataBean bean = SendDataBean.at("0AT+EQUIPMENT_SEARCH=" + sn.trim(),
                    "0AT+EQUIPMENT_SEARCH=" + sn.trim());
            // A failed or timed-out search is ignored without a toast, and the AT timeout is set
            // to 5 for each search.
            bean.setIgnoreError(true);
            bean.setIgnoreTimeOut(true);
            bean.setShowErrorToast(false);
            bean.setAtTimeOut(5);
            // Matches the reply carrying the JSON payload that parseReadData extracts.
            bean.setMatchKey("+EQUIPMENT_SEARCH=json");
            list.add(bean);
        }
        return list;
    }

    public void removeDevice(int pos) {
        // pos is the position the adapter reported, and refreshData re-renders the list.
        dataModel.deviceBindStatusList.remove(pos);
        refreshData();
    }


    /**
     * 解绑仪表
     *
     * @param context   context
     * @param deviceSn  设备SN
     * @param moduleSn  蓝牙Dongle信息 {@link LoraScanDeviceModel#moduleSn}
     */
    public void unbindDevice(Context context, String deviceSn, String moduleSn) {
        loadingDialogState.showLoadingDialog();
        List<String> lists = new ArrayList<>();
        lists.add(deviceSn);
        // The lambdas are the success and failure callbacks; both close the loading dialog shown
        // above.
        LoraCmdManager.unbindMinv(context, moduleSn, lists,
                () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_success);
                    //反选回去，可以重新绑定
                    dataModel.setDeviceUnbind(deviceSn);
                    refreshData();
                }, () -> {
                    loadingDialogState.hideLoadingDialog();
                    ToastUtils.showShort(R.string.local_set_failed);
                });
    }

    /**
     * 绑定设备指令集
     */
    public List<SendDataBean> getBindDeviceCmdList() {
        List<String> lists = new ArrayList<>();
        // Only unbound entries are collected. For example, three entries with one bound give two
        // SNs, which sets bindDeviceCount to 2 and bindSuccessCount to 0.
        for (LoraDeviceBindStatusBean item : dataModel.deviceBindStatusList) {
            if (item.isBind()) {
                continue;
            }
            lists.add(item.deviceSn);
        }
        // An empty result tells the fragment there is nothing to write, and the counters are left
        // as they were.
        if (lists.isEmpty()) {
            return new ArrayList<>();
        } else {
            //计算绑定的数量
            dataModel.bindDeviceCount = lists.size();
            dataModel.bindSuccessCount = 0;
            return LoraCmdManager.getBindMinvCmdList(dataModel.moduleSn,
                    lists);
        }
    }

    @Override
    protected void parseReadData(ReceiveDataBean receiveDataBean) {
        super.parseReadData(receiveDataBean);
        // A reply is used only if its key is a search command and its data holds the JSON marker.
        if (!receiveDataBean.getFunKey().contains("0AT+EQUIPMENT_SEARCH=")) {
            return;
        }
        if (!receiveDataBean.getData().contains("0+EQUIPMENT_SEARCH=json")) {
            return;
        }
        // Strips the marker to get the JSON text, which is parsed into a LoraInverterListBean.
        String jsonStr = BluFiUtils.parseNormalReceiveCustomData("0+EQUIPMENT_SEARCH=json", receiveDataBean.getData());
        LoraInverterListBean data = new Gson().fromJson(jsonStr, new TypeToken<LoraInverterListBean>() {
        }.getType());
        if (data != null && data.getInverter() != null) {
            for (LoraDeviceBindStatusBean bean : data.getInverter()) {
                //设备不存在，从列表移除
                if (bean.isDeviceNotExist()) {
                    // Removal and in-place replacement both rely on
                    // LoraDeviceBindStatusBean.equals to find the stored entry. Beans that match
                    // no entry are appended to the list.
                    dataModel.deviceBindStatusList.remove(bean);
                    continue;
                }
                boolean isFind = false;
                for (int i = 0; i < dataModel.deviceBindStatusList.size(); i++) {
                    if (dataModel.deviceBindStatusList.get(i).equals(bean)) {
                        dataModel.deviceBindStatusList.set(i, bean);
                        isFind = true;
                        break;
                    }
                }
                if (!isFind) {
                    dataModel.deviceBindStatusList.add(bean);
                }
            }
            // The view is refreshed only when the reply parsed to a non-null inverter list.
            refreshData();
        }
    }

    @Override
    protected void parseWriteReceiveData(ReceiveDataBean receiveDataBean) {
        super.parseWriteReceiveData(receiveDataBean);
        if (receiveDataBean.getFunKey().contains("0AT+MINVBINDING=")) {
            // Error and timeout replies never count as a successful bind.
            if (receiveDataBean.isActualError() || receiveDataBean.isActualTimeout()) {
                return;
            }
            String data = BluFiUtils.parseNormalReceiveCustomData("0+MINVBINDING=", receiveDataBean.getData());
            // Only the reply value "1" counts as a success.
            if ("1".equals(data)) {
                dataModel.bindSuccessCount++;
            }
        }
    }

    @Override
    protected boolean parseWriteDataEnd(ReceiveDataBean receiveDataBean) {
        // The batch counts as successful if any device was bound. For example, three bind commands
        // with one "1" reply fire the success event.
        if (dataModel.bindSuccessCount > 0) {
            //跳转到设备列表
            bindDeviceSuccessEvent.call();
        } else {
            ToastUtils.showShort(R.string.local_set_failed);
        }
        return true;
    }
}
