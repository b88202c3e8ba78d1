/*
 * Reads and writes the G100 load-limit settings in one of two wire formats. When useGridSec_C
 * holds, it uses an AT-style text command whose mode field is coded differently from the model's
 * codes. Otherwise it uses binary parameter commands with hex-encoded fields. Replies are decoded
 * in parseReadData into G100SettingModel, followed by refreshData. Writes are built from the model
 * in getWriteCmd, where the binary path sends the control word plus only the enabled power limits.
 */
package com.norverio.connection.ble.fragment.store.cls;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.common.param.InverterInfoUtils;
import com.norverio.connection.m2.base.BaseSendViewModel;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class G100SettingViewModel extends BaseSendViewModel<G100SettingModel> {

    /**
     * True for a Sec_C module on a grid-type device, or on a store-type device whose type code
     * counts as R6 storage. Any other combination uses the binary commands.
     */
    public boolean useGridSec_C() {
        int defineDeviceType = InverterInfoUtils.getDefineDeviceType(DeviceTypeUtil.getDeviceType());
        if (BleDataManager.getInstance().isSec_CModule() && defineDeviceType == InverterInfoUtils.DEFINE_GRID) {
            return true;
        }
        return BleDataManager.getInstance().isSec_CModule() && defineDeviceType == InverterInfoUtils.DEFINE_STORE
                && DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    @Override
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> list = new ArrayList<>();
        // The text query alone is sent and the binary read is skipped.
        if (useGridSec_C()) {
            list.add(SendDataBean.at("0AT+G100_LMCFG?", "0AT+G100_LMCFG?"));
            return list;
        }
        list.add(new SendDataBean(BleStoreParam.GET_CLS_PARAM));
        return list;
    }

    @Override
    protected void parseReadData(ReceiveDataBean item) {
        if (BleStoreParam.GET_CLS_PARAM.equals(item.getFunKey())) {
            // The reply is read by fixed hex positions: characters 6 to 10 are the 16-bit control
            // word, 10 to 18 the 32-bit input limit and 18 to 26 the 32-bit output limit. The
            // input limit comes before the output limit.
            dataModel.controlValue.setHexValue(item.getData().substring(6, 10));
            dataModel.maxInputPower.setHexValue(item.getData().substring(10, 18));
            dataModel.maxOutputPower.setHexValue(item.getData().substring(18, 26));
            refreshData();
        } else if ("0AT+G100_LMCFG?".equals(item.getFunKey())) {
            if (item.getData().toUpperCase().contains("ERROR")) {
                ToastUtils.showShort(R.string.local_data_error);
                return;
            }
            // After the prefix is stripped, the fields are mode, output limit, input limit, output
            // enable, input enable. For example, "2,5000,3000,1,0" gives total mode, 5000 W out,
            // 3000 W in, output enabled and input disabled. A reply with fewer than five fields
            // throws ArrayIndexOutOfBoundsException.
            String data = BluFiUtils.parseNormalReceiveCustomData("0+G100_LMCFG=", item.getData());
            String[] split = data.split(",");
            // The device codes "0" for phase and "2" for total, unlike the model's "1" and "2".
            // Any other code leaves the mode bits unchanged.
            if ("0".equals(split[0])) {
                dataModel.setMode(G100SettingModel.PHASE_POWER_MODE);
            } else if ("2".equals(split[0])) {
                dataModel.setMode(G100SettingModel.TOTAL_POWER_MODE);
            }
            dataModel.maxOutputPower.setValue(split[1]);
            dataModel.maxInputPower.setValue(split[2]);
            dataModel.setMaxOutputPowerEnable("1".equals(split[3]));
            dataModel.setMaxInputPowerEnable("1".equals(split[4]));
            refreshData();
        }
    }

    @Override
    protected List<SendDataBean> getWriteCmd(G100SettingModel model) {
        List<SendDataBean> list = new ArrayList<>();
        if (useGridSec_C()) {
            // Maps the model's mode back to the device code. An unrecognised selector value leaves
            // the field empty.
            String mode = "";
            if (G100SettingModel.TOTAL_POWER_MODE.equals(model.selectMode.getValue())) {
                mode = "2";
            } else if (G100SettingModel.PHASE_POWER_MODE.equals(model.selectMode.getValue())) {
                mode = "0";
            }
            // Empty limits are sent as "0". For example, total mode, 5000 W out, an empty input
            // limit, output on and input off gives "0AT+G100_LMCFG=2,5000,0,1,0".
            String sendCmd = "0AT+G100_LMCFG="+ mode
                    + "," + (TextUtils.isEmpty(model.maxOutputPower.getValue())?"0":model.maxOutputPower.getValue())
                    + "," + (TextUtils.isEmpty(model.maxInputPower.getValue()) ?"0": model.maxInputPower.getValue())
                    + "," + (model.outputPowerEnable.isEnable() ? "1" : "0")
                    + "," + (model.inputPowerEnable.isEnable() ? "1" : "0");
            list.add(SendDataBean.at("0AT+G100_LMCFG=", sendCmd));
            return list;
        }
        // The control word is always written first, so the mode and both enable bits go out even
        // when no limit is sent.
        list.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_1, BleStoreParam.SET_CLS_PARAM_1 + dataModel.controlValue.getSendValue()));
        //输入功率
        if (dataModel.inputPowerEnable.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_2, BleStoreParam.SET_CLS_PARAM_2 + dataModel.maxInputPower.getSendValue()));
        }
        //输出功率
        if (dataModel.outputPowerEnable.isEnable()) {
            list.add(new SendDataBean(BleStoreParam.SET_CLS_PARAM_3, BleStoreParam.SET_CLS_PARAM_3 + dataModel.maxOutputPower.getSendValue()));
        }
        return list;
    }
}
