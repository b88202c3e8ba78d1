/*
 * Prepares read commands for the export-limit screen and decodes the replies into support flags,
 * the user mode and an observable ExportLimitModel. Which read commands are sent depends on
 * battery support, the device family and two caller flags. The parse methods must run before the
 * matching isSupport/isAiMode queries, because those read fields that stay 0 until parsed. Every
 * setter mutates a single shared ExportLimitModel instance and republishes it through LiveData.
 */
package com.norverio.connection.ble.fragment.store.export_limit;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.MenuMainFragmentViewModel;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleStoreExportLimitViewModel extends BaseConnectionViewModel {

    /**
     * Computed once in the constructor from the device type code current at that time. It is true
     * when the code matches any of the four AS3/HS3 family checks.
     */
    public boolean isHs3Logic;
    /**
     * Both flag fields and userMode stay 0 until the matching parse method runs.
     */
    private int funFlag1 = 0;
    private int funFlag4 = 0;
    private int userMode;

    /**
     * Each setter changes this object in place and reposts it, so observers receive the same
     * instance every time.
     */
    private final ExportLimitModel exportLimitModel = new ExportLimitModel();
    private final MutableLiveData<ExportLimitModel> _exportLimitModel = new MutableLiveData<>();
    public LiveData<ExportLimitModel> exportLimitModelLiveData = _exportLimitModel;

    public BleStoreExportLimitViewModel() {
        isHs3Logic =
                DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                        || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * With battery support, a user-mode read is added first, and H2 devices use a different
     * command for it. Non-H2 devices then get only the prevent-reverse-flow read. For H2 devices,
     * isHardSoftFlag selects a separate set of four commands and skips the function-flag reads;
     * otherwise the flag reads and the other four commands are used. Reusing the same keys means a
     * reply can be handled by key whichever command produced it.
     */
    public List<SendDataBean> getReadCmdList(boolean isHardSoftFlag, boolean hasAnBoard) {
        List<SendDataBean> commandList = new ArrayList<>();

        if (MenuMainFragmentViewModel.hasBatteryFun()) {
            if (DeviceTypeUtil.isStoreH2()) {
                commandList.add(new SendDataBean("STORE_READ_USER_MODE", "010336470001"));
            } else {
                commandList.add(new SendDataBean("STORE_READ_USER_MODE", "010332470001"));
            }
        }
        if (DeviceTypeUtil.isStoreH2()) {
            if (hasAnBoard) {
                commandList.add(new SendDataBean("STORE_GET_GRID_UNBALANCE_INFO_KEY", BleStoreParam.STORE_GET_GRID_UNBALANCE_INFO));
            }
            if (isHardSoftFlag) {
                commandList.add(new SendDataBean("STORE_GET_PreventReverseFlow_enable_KEY", "01033C0E0001"));
                commandList.add(new SendDataBean("STORE_GET_FeedCtrlPowerLimit_KEY", "01033C0C0001"));
                commandList.add(new SendDataBean("STORE_H2_GET_AntiRefluxCurrentLimit_KEY", "01033C0D0001"));
                commandList.add(new SendDataBean("STORE_GET_AntiRefluxCurrentmode_KEY", "01033C0B0001"));
                return commandList;
            }
            commandList.addAll(getReadFunFlagList());
            commandList.add(new SendDataBean("STORE_GET_PreventReverseFlow_enable_KEY", "010336350001"));
            commandList.add(new SendDataBean("STORE_GET_FeedCtrlPowerLimit_KEY", "0103365A0001"));
            commandList.add(new SendDataBean("STORE_H2_GET_AntiRefluxCurrentLimit_KEY", "0103365B0001"));
            commandList.add(new SendDataBean("STORE_GET_AntiRefluxCurrentmode_KEY", "0103365C0001"));
            return commandList;
        }
        commandList.add(new SendDataBean("STORE_GET_PreventReverseFlow_enable_KEY", "010336350001"));
        return commandList;
    }

    public List<SendDataBean> getReadFunFlagList() {
        List<SendDataBean> commandList = new ArrayList<>();
        commandList.add(new SendDataBean(BleStoreParam.getFunFlag1()));
        commandList.add(new SendDataBean(BleStoreParam.getFunFlag4()));
        return commandList;
    }

    public List<SendDataBean> getExReadList() {
        List<SendDataBean> commandList = new ArrayList<>();
        // The constant serves as both the key and the command, so the reply is matched under the
        // same name.
        commandList.add(new SendDataBean(BleStoreParam.STORE_GET_EXPORT_MODE_AUS, BleStoreParam.STORE_GET_EXPORT_MODE_AUS));
        return commandList;
    }

    public List<SendDataBean> get100PercentExportLimitReadCmd() {
        List<SendDataBean> commandList = new ArrayList<>();
        commandList.add(new SendDataBean(BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3, BleStoreParam.STORE_H2_GET_FEATURE_PARAM_3));
        commandList.add(new SendDataBean(BleStoreParam.STORE_GET_EXPORT_LIMIT_PARAM, BleStoreParam.STORE_GET_EXPORT_LIMIT_PARAM));
        return commandList;
    }

    /**
     * Only Australian safe types can report support, and the answer depends on funFlag1, so
     * parseFunFlag1 must run first.
     */
    public boolean isSupportGenerationLimitationMode() {
        if (SafeTypeUtil.isAustraliaSafeType(BleDataManager.getInstance().getBleDeviceInfo().getSafeType())) {
            return StoreFunFlagUtils.isSupportExportLimitAus(funFlag1);
        }
        return false;
    }

    public boolean isSupport100PercentExportLimit() {
        // Domestic accounts only; isOversea() true always gives false whatever the flag says.
        return !LocalAuthManager.getInstance().isOversea() &&
                StoreFunFlagUtils.isSupport100PercentExportLimit(funFlag1);
    }

    /**
     * setValue is LiveData's main-thread setter, so this and the other setters must be called on
     * the main thread.
     */
    public void setExportModeAus(String flag) {
        exportLimitModel.generationLimitMode = flag;
        _exportLimitModel.setValue(exportLimitModel);
    }

    public String getExportModeAus() {
        return exportLimitModel.generationLimitMode;
    }

    public void setMeterCalibrationEnable(String flag) {
        exportLimitModel.setMeterCalibrationEnable(flag);
        _exportLimitModel.setValue(exportLimitModel);
    }

    public void setLoadPowerEnable(String flag) {
        exportLimitModel.setLoadPowerEnable(flag);
        _exportLimitModel.setValue(exportLimitModel);
    }

    public void setFun3(int flag) {
        exportLimitModel.fun3 = flag;
        _exportLimitModel.setValue(exportLimitModel);
    }

    public void parseExportModeAus(String flag) {
        // Characters 6–9 are read as hex and stored in decimal, matching the values in
        // getGenerationLimitationModeList. For example, "0002" becomes "2", the hard-soft
        // generation limit entry. Non-hex text throws NumberFormatException.
        exportLimitModel.generationLimitMode = String.valueOf(Integer.parseInt(flag.substring(6, 10), 16));
        _exportLimitModel.setValue(exportLimitModel);
    }

    public void parseFunFlag1(String flag) {
        // These parsers use the same four-character field at offsets 6–9, and a reply shorter than
        // 10 characters throws StringIndexOutOfBoundsException.
        funFlag1 = Integer.parseInt(flag.substring(6, 10), 16);
    }

    public void parseFunFlag4(String flag) {
        funFlag4 = Integer.parseInt(flag.substring(6, 10), 16);
    }

    public void parseUerMode(String data) {
        userMode = Integer.parseInt(data.substring(6, 10), 16);
    }

    public boolean isAiMode() {
        // For example, a user-mode field of "000C" parses to 12 and counts as AI mode. Before
        // parseUerMode runs, userMode is 0, so this returns false.
        return userMode == 0x0c;
    }

    /**
     * With battery support, AI mode also hides time-of-use export limiting. Without a battery,
     * only funFlag4 decides.
     */
    public boolean isSupportTimeOfUseExportLimit() {
        if (MenuMainFragmentViewModel.hasBatteryFun()) {
            return StoreFunFlagUtils.isSupportTimeOfUseExportLimit(funFlag4) && !isAiMode();
        } else {
            return StoreFunFlagUtils.isSupportTimeOfUseExportLimit(funFlag4);
        }
    }

    /**
     * The string values "0" to "2" are the decimal forms produced by parseExportModeAus.
     */
    public List<DataCommonBean> getGenerationLimitationModeList(Context context) {
        List<DataCommonBean> data = new ArrayList<>();
        data.add(new DataCommonBean(context.getString(R.string.local_soft_export_limit), "0"));
        data.add(new DataCommonBean(context.getString(R.string.local_hard_export_limit), "1"));
        data.add(new DataCommonBean(context.getString(R.string.local_hard_soft_generation_limit), "2"));
        return data;

    }

    public List<DataCommonBean> getEnableList(Context context) {
        List<DataCommonBean> data = new ArrayList<>();
        data.add(new DataCommonBean(context.getString(R.string.local_energy_close), "0"));
        data.add(new DataCommonBean(context.getString(R.string.local_energy_open), "1"));
        return data;
    }

    /**
     * Keeps the generation-limit mode as a decimal string and a packed flags word. Two flags live
     * at positions 6 and 7 of fun3 and are exposed as "1"/"0" strings.
     */
    static final class ExportLimitModel {
        public String generationLimitMode;
        public int fun3;

        /**
         * Reports the position-6 flag of fun3 as "1" or "0", the same values getEnableList offers.
         */
        public String getLoadPowerEnable() {
            if (Utils.isBitOne(fun3, 6)) {
                return "1";
            } else {
                return "0";
            }
        }

        public String getMeterCalibrationEnable() {
            if (Utils.isBitOne(fun3, 7)) {
                return "1";
            } else {
                return "0";
            }
        }

        /**
         * Any value other than "1", including null, clears the flag, and every other position of
         * fun3 is left unchanged.
         */
        public void setLoadPowerEnable(String flag) {
            if ("1".equals(flag)) {
                fun3 = Utils.setBitOne(fun3, 6);
            } else {
                fun3 = Utils.setBitZero(fun3, 6);
            }
        }

        /**
         * Same rule as setLoadPowerEnable, but for position 7.
         */
        public void setMeterCalibrationEnable(String flag) {
            if ("1".equals(flag)) {
                fun3 = Utils.setBitOne(fun3, 7);
            } else {
                fun3 = Utils.setBitZero(fun3, 7);
            }
        }
    }
}
