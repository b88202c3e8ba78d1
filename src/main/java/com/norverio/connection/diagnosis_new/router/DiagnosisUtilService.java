/*
 * Implements IDiagnosisUtilService, turning numeric device codes into display names and asking the
 * device over Modbus whether a meter self-test is supported. init must run before
 * isSupportMeterSelfTest or getBatteryBrandName, because both use the stored context. Decimal code
 * strings are turned to hex with LocalUtils.tenTo16 before they are passed to the lookup helpers.
 * Name lookups return the first matching entry, or "" when nothing matches.
 */
package com.norverio.connection.diagnosis_new.router;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.check_device.BleStoreH2CheckDeviceViewModel;
import com.norverio.connection.ble.fragment.store.diesel_generator.DieselGeneratorSettingModel;
import com.norverio.connection.ble.fragment.store.diesel_generator.yafeila.GENPortSettingModel;
import com.norverio.connection.common.base.ICallback;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.message.MessageUtils;
import com.norverio.connection.message.cmd.ModBusCmd;
import com.norverio.connection.message.core.DataPacket;
import com.norverio.connection.message.core.EmitterEnum;
import com.norverio.connection.message.core.IReceive;
import com.norverio.connection.message.core.ResponseMsg;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisUtilService implements IDiagnosisUtilService {

    /**
     * Set only by init and null until then. It is passed to MessageUtils.message and
     * ConstantsData.getStoreBatteryBrandList.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void isSupportMeterSelfTest(String deviceId, int modbusAddress, ICallback<Boolean> callback) {
        // Builds a Modbus read for the given address and the register from
        // BleStoreParam.getFunFlag5(deviceId), and matches a reply by comparing its data with the
        // sent command string. It waits up to 5000 ms on the BLU_FI emitter. enqueue sends it
        // asynchronously, so the callback runs later and not before this method returns.
        MessageUtils.message(mContext).cmd(ModBusCmd.create(modbusAddress, BleStoreParam.getFunFlag5(deviceId)))
                .matchingRule((msg, packet) -> ModBusCmd.matchReadRule(msg.getData(), packet.getCmd().stringData()))
                .overtimeTime(5000L)
                .emitter(EmitterEnum.BLU_FI_EMITTER)
                .receiver(new IReceive.ResponseMsgResult() {
                    @Override
                    public void onReceive(ResponseMsg msg) {
                        if (callback != null) {
                            // Reads the four hex characters at positions 6 to 9 of the reply data;
                            // for example "00FF" parses to 255. The reply must therefore be at
                            // least 10 characters long, and four hex digits always fit in an int.
                            int val = Integer.parseInt(msg.getData().substring(6, 10), 16);
                            callback.action(StoreFunFlagUtils.isSupportMeterSelfTest(val));
                        }
                    }

                    @Override
                    public void onOvertime(DataPacket packet) {
                        if (callback != null) {
                            // A timeout reports true, so a device that does not answer is treated
                            // as supporting the meter self-test.
                            callback.action(true);
                        }
                    }
                }).enqueue();
    }

    @Override
    public String getBatteryBrandName(String powerTakeDeviceCode, String batteryTypeCode, String brandCode) {
        // A null or empty brand code returns "" without building the list.
        if (TextUtils.isEmpty(brandCode)) return "";
        // The brand list depends on the battery type code in hex and on the power device code. The
        // first bean whose value equals brandCode exactly supplies the name.
        for (DataCommonBean bean : ConstantsData.getStoreBatteryBrandList(mContext,
                LocalUtils.tenTo16(batteryTypeCode), powerTakeDeviceCode)) {
            if (brandCode.equals(bean.getValue())) {
                return bean.getName();
            }
        }
        return "";
    }

    @Override
    public boolean isNoBattery(String powerTakeDeviceCode, String batteryTypeCode) {
        return ConstantsData.isNoBattery(batteryTypeCode);
    }

    @Override
    public String getWiringModeName(String powerTakeDeviceCode, String wiringModeCode) {
        if (TextUtils.isEmpty(wiringModeCode)) return "";
        // The wiring mode list is chosen by the device code in hex.
        List<DataCommonBean> modeList = BleStoreH2CheckDeviceViewModel.getWiringModeList(LocalUtils.tenTo16(powerTakeDeviceCode));
        // The code that is matched is the one returned by needChangeWireMode for the device and
        // wiring codes, not the raw wiring code.
        String code = BleStoreH2CheckDeviceViewModel.needChangeWireMode(LocalUtils.tenTo16(powerTakeDeviceCode), LocalUtils.tenTo16(wiringModeCode));
        for (DataCommonBean bean : modeList) {
            // Matching ignores case, so a hex code in either case such as "0a" or "0A" finds the
            // same entry.
            if (code.equalsIgnoreCase(bean.getValue())) {
                return bean.getName();
            }
        }
        return "";
    }

    @Override
    public boolean isNoMeterWiringMode(String powerTakeDeviceCode, String wiringModeCode) {
        // The wiring code is converted to hex and upper-cased before isNoMeter checks it.
        return BleStoreH2CheckDeviceViewModel.isNoMeter(LocalUtils.tenTo16(wiringModeCode).toUpperCase());
    }

    @Override
    public boolean isSinglePhaseMeterWiringMode(String powerTakeDeviceCode, String wiringModeCode) {
        // Same conversion as above, with the device code in hex also passed in, so the answer can
        // differ between device types.
        return BleStoreH2CheckDeviceViewModel.isSinglePhaseMeter(LocalUtils.tenTo16(powerTakeDeviceCode),
                LocalUtils.tenTo16(wiringModeCode).toUpperCase());
    }

    @Override
    public String getGenPortValueString(String powerTakeDeviceCode, String val) {
        // Merges the GEN port list and the exit-method list into one list, leaving out any bean
        // that ValueBean.equals already finds in it.
        List<ValueBean> list = new ArrayList<>();
        List<ValueBean> list1 = GENPortSettingModel.getPortList();
        for (ValueBean bean : list1) {
            if (!list.contains(bean)) {
                list.add(bean);
            }
        }
        List<ValueBean> list2 = DieselGeneratorSettingModel.getExitMethodList();
        for (ValueBean bean : list2) {
            if (!list.contains(bean)) {
                list.add(bean);
            }
        }
        // Port entries come before exit-method entries, so when both hold the same value the port
        // name is returned. A null val never matches and gives "".
        for (ValueBean bean : list) {
            if (bean.getValue().equals(val)) {
                return bean.getName();
            }
        }
        return "";
    }
}
