/*
 * Supplies the read commands for the basic info page and turns each reply into updates on
 * M2BasicInfoModel. getReadCmd queues two commands given by raw key strings and one AT command
 * keyed STORE_DEVICEINF03, plus a model-name read for LoRa devices. parseReadData matches each
 * reply by its fun key, writes into dataModel and calls refreshData so the rows are rebuilt.
 * Replies whose key matches no branch are ignored.
 */
package com.norverio.connection.m2.basic_info;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.loar.data.LoraDataManager;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class M2BasicInfoViewModel extends BaseSendViewModel<M2BasicInfoModel> {
    @Override
    protected void parseReadData(ReceiveDataBean data) {
        if (BleStoreParam.STORE_DEVICE_MODEL_NAME.equals(data.getFunKey())) {
            // Takes characters 6 to 45 of the reply (40 characters), strips all whitespace and
            // converts the result with LocalUtils.convertHexToString. The result is trimmed so the
            // model name carries no padding.
            dataModel.modelName = LocalUtils.convertHexToString(data.getData().substring(6, 46).replaceAll("\\s*", "").trim()).trim();
            refreshData();
        } else if ("01038F00000D".equals(data.getFunKey())) {
            // Both blocks go into the same bean through setBasicInfo2. The flag is true for the
            // first key and false for the second, so the bean can tell the two halves apart.
            dataModel.deviceInfoBean.setBasicInfo2(data.getData(), true);
            refreshData();
        } else if ("01038F0D0010".equals(data.getFunKey())) {
            dataModel.deviceInfoBean.setBasicInfo2(data.getData(), false);
            refreshData();
        } else if ("STORE_DEVICEINF03".equals(data.getFunKey())) {
            // The JSON body is cut out of the reply by BluFiUtils at the "0JSON=" marker and
            // parsed with Gson into BluFiMainInfo. The module serial number, firmware version and
            // hardware version are then copied into the bean. The model shows no row for the
            // hardware version.
            String result = BluFiUtils.parseNormalJsonData("0JSON=", data.getData());
            BluFiMainInfo mainInfo = new Gson().fromJson(result, new TypeToken<BluFiMainInfo>() {
            }.getType());
            dataModel.deviceInfoBean.setSN_MOD(mainInfo.getModuleinformation().getSerialnumber());
            dataModel.deviceInfoBean.setMOD_Version(mainInfo.getModuleinformation().getFirmwareversion());
            dataModel.deviceInfoBean.setMOD_HWVersion(mainInfo.getModuleinformation().getHardwareversion());
            refreshData();
        }
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(new SendDataBean("01038F00000D"));
        sendDataBeans.add(new SendDataBean("01038F0D0010"));
        // The reply to this AT command comes back under the key STORE_DEVICEINF03, which is the
        // key parseReadData matches.
        sendDataBeans.add(SendDataBean.at("STORE_DEVICEINF03", "0AT+SINFO?"));
        // This is the same LoRa check the fragment uses. For any other device the model name is
        // never requested, so deviceModel falls back to BleDataManager.
        if (BleDataManager.getInstance().getBleDeviceInfo().getBleDevice() != null &&
                LoraDataManager.getInstance().isLoraDevice(BleDataManager.getInstance().getBleDeviceInfo().getBleDevice().getName())) {
            sendDataBeans.add(new SendDataBean(BleStoreParam.STORE_DEVICE_MODEL_NAME));
        }
        return sendDataBeans;
    }
}
