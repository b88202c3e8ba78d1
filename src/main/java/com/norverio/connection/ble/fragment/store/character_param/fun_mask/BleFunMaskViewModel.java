/*
 * Builds the Bluetooth command lists for reading and writing a storage device's function-mask
 * registers, holds the values read back, and supplies the toggle list the screen shows.
 * Device-type flags are fixed in the constructor from BleDataManager's current device info, and
 * they choose which read commands, write commands and toggle entries apply. Read responses come
 * back through the setters, which update one shared FunMaskModel and republish it through
 * LiveData. funFlag3 and funFlag5 must be set from the read results before getFunMaskList or
 * getSaveCmdList is called, since both consult them; until then they are 0.
 */
package com.norverio.connection.ble.fragment.store.character_param.fun_mask;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.data.CharacterParamModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.StoreFunFlagUtils;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BleFunMaskViewModel extends BaseConnectionViewModel {

    /**
     * Bit position within the third extended mask, used for the N-to-ground detection entry in
     * getStoreFunMaskList.
     */
    public static final int EX_FUN_FLAG_3_N_GROUND_DETECTION_ENABLE_BIT = 12;
    /**
     * Bit position within funMask, shared by the list entries and by showOffPVGridToast, so
     * changing it moves both.
     */
    public static final int FUN_BIT_OFF_PV_GRID = 15;
    /**
     * A single mutable instance owned by this view model; every setter changes it in place and
     * republishes the same reference, so observers get one object, not snapshots.
     */
    private final FunMaskModel funMaskModel;
    private final MutableLiveData<FunMaskModel> _funMaskModel;
    public LiveData<FunMaskModel> funMaskModelLiveData;

    /**
     * These flags are computed once in the constructor, whereas isAs2, hasAfciFun and
     * showOffPVGridToast query BleDataManager again on each call.
     */
    public final boolean isStoreH2;
    public final boolean isStoreH2High;
    public final boolean isUsProtocol;
    public final boolean isR6Store;
    public final boolean isCm1;
    public final boolean isAsisAfricaDevice;

    /**
     * BleDataManager must already hold device info when this runs, because getBleDeviceInfo() is
     * dereferenced here with no null check.
     */
    public BleFunMaskViewModel() {
        funMaskModel = new FunMaskModel();
        _funMaskModel = new MutableLiveData<>(funMaskModel);
        funMaskModelLiveData = _funMaskModel;

        isStoreH2 = DeviceTypeUtil.isStoreH2();
        isStoreH2High = DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isUsProtocol = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isR6Store = DeviceTypeUtil.isR6Storage(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isCm1 = DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isAsisAfricaDevice = DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * Builds the read sequence in send order, and the funFlag3 read is always first. Worked cases:
     * a CM1 device yields three commands; an H2 device that is not CH2, US or high yields four
     * (flag3, flag5, feature, extended), or three if it is R6; a device that is neither CM1 nor H2
     * yields two.
     */
    public List<SendDataBean> getReadCmd() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        sendDataBeanList.add(new SendDataBean(BleStoreParam.getFunFlag3(), BleStoreParam.getFunFlag3()));
        // CM1 is tested before H2, so a device matching both reads the CM1 feature registers.
        if (isCm1) {
            sendDataBeanList.add(new SendDataBean("STORE_FEATUREPARAM", BleStoreParam.GET_CM1_FEATURE_PARAM));
            sendDataBeanList.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.GET_CM1_EXTEND_FEATURE_PARAM));
        } else if (isStoreH2) {
            // The funFlag5 read, which withNPE depends on, is skipped for CH2 devices.
            if (!(DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()))) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.getFunFlag5(), BleStoreParam.getFunFlag5()));
            }
            if (isUsProtocol) {
                sendDataBeanList.add(new SendDataBean("STORE_FEATUREPARAM", "0103370C0001"));
                sendDataBeanList.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_US_GET_EXTEND_FEATURE_PARAM));
            } else if (isStoreH2High) {
                sendDataBeanList.add(new SendDataBean("STORE_FEATUREPARAM", "0103366E0001"));
                sendDataBeanList.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
            } else {
                sendDataBeanList.add(new SendDataBean("STORE_FEATUREPARAM", "010334080001"));
                // R6 devices in this branch get no extended read, matching the skipped extended
                // write in getSaveCmdList.
                if (!isR6Store) {
                    sendDataBeanList.add(new SendDataBean("STORE_GET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_GET_EXTEND_FEATURE_PARAM));
                }
            }
        } else {
            sendDataBeanList.add(new SendDataBean("STORE_FEATUREPARAM", "010332090001"));
        }
        return sendDataBeanList;
    }

    /**
     * The write order follows getReadCmd's H2 branches: the feature write first, then the extended
     * write unless the device is R6 in the last branch, then the flag-3 write when supported. This
     * method has no CM1 branch, so the choice here rests on isStoreH2 alone.
     */
    public List<SendDataBean> getSaveCmdList() {
        List<SendDataBean> stringList = new ArrayList<>();
        // Both masks are converted with LocalUtils.tenTo16 up front and appended to fixed command
        // prefixes. The extended value is converted even on paths that never send it.
        String funMask16Str = LocalUtils.tenTo16(getFunMask());
        String exFunMask16Str = LocalUtils.tenTo16(getExFunMask());
        if (isStoreH2) {
            if (isUsProtocol) {
                stringList.add(new SendDataBean("STORE_WRITE_FEATURE1", "0110370C000102" + funMask16Str));
                stringList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_US_SET_EXTEND_FEATURE_PARAM + exFunMask16Str));
            } else if (isStoreH2High) {
                stringList.add(new SendDataBean("STORE_WRITE_FEATURE1", "0110366E000102" + funMask16Str));
                stringList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + exFunMask16Str));
            } else {
                stringList.add(new SendDataBean("STORE_WRITE_FEATURE1", "01103408000102" + funMask16Str));
                if (!isR6Store) {
                    stringList.add(new SendDataBean("STORE_SET_EX_FEATURE_PARAM", BleStoreParam.STORE_H2_SET_EXTEND_FEATURE_PARAM + exFunMask16Str));
                }
            }
        } else {
            stringList.add(new SendDataBean("STORE_WRITE_FEATURE1", "01103209000102" + funMask16Str));
        }


        // This consults funFlag3, so the N-to-ground write is added only after setFunFlag3 has
        // stored a value that StoreFunFlagUtils accepts. The same constant serves as the command
        // name and as the prefix before exFunMask3's converted value.
        if (isSupportNToGroundDetection()) {
            final String currentFlag3Str = BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3 + LocalUtils.tenTo16(funMaskModel.exFunMask3);
            stringList.add(new SendDataBean(BleStoreParam.STORE_H2_SET_FEATURE_PARAM_3, currentFlag3Str));
        }
        return stringList;
    }

    /**
     * Setters use LiveData.setValue, so they must run on the main thread. Each one republishes the
     * whole model even when only one field changed.
     */
    public void setFunMask(int funMask) {
        funMaskModel.funMask = funMask;
        this._funMaskModel.setValue(funMaskModel);
    }

    public void setExFunMask(int exFunMask) {
        funMaskModel.exFunMask = exFunMask;
        this._funMaskModel.setValue(funMaskModel);
    }

    public void setFunFlag5(int funFlag5) {
        funMaskModel.funFlag5 = funFlag5;
        this._funMaskModel.setValue(funMaskModel);
    }

    public void setFunFlag3(int funFlag3) {
        funMaskModel.funFlag3 = funFlag3;
        this._funMaskModel.setValue(funMaskModel);
    }

    public void setExFunMask3(int exFunMask3) {
        funMaskModel.exFunMask3 = exFunMask3;
        this._funMaskModel.setValue(funMaskModel);
    }

    public int getFunMask() {
        return funMaskModel.funMask;
    }

    public int getExFunMask() {
        return funMaskModel.exFunMask;
    }

    public int getExFunMask3() {
        return funMaskModel.exFunMask3;
    }

    /**
     * CM1 is checked before Asia-Africa, and every other device gets the store list.
     */
    public List<CharacterParamModel> getFunMaskList(Context context) {
        if (isCm1) {
            return getCm1FunMaskList(context);
        } else if (isAsisAfricaDevice) {
            return getAsisAfricaDeviceFunMaskList(context);
        }
        return getStoreFunMaskList(context);
    }

    /**
     * Position 5 is not offered for CM1; the entries cover 1 to 4 and 6 to 8.
     */
    public List<CharacterParamModel> getCm1FunMaskList(Context context) {
        List<CharacterParamModel> local = new ArrayList<CharacterParamModel>();
        local.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask1), 1));
        local.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask2), 2));
        local.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask3), 3));
        local.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask4), 4));
        local.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask6), 6));
        local.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask7), 7));
        local.add(new CharacterParamModel(context.getString(R.string.local_cm1_fun_mask8), 8));
        return local;
    }

    /**
     * Positions 0 to 14 are listed in order, and 8, 10 and 15 are dropped for AS2 devices. For
     * example, an AS2 device with no optional feature gets 13 plain entries and a non-AS2 one gets
     * 16. Up to five extended entries follow, depending on US protocol, AFCI, NPE and the flag-3
     * check.
     */
    public List<CharacterParamModel> getStoreFunMaskList(Context context) {
        List<CharacterParamModel> local = new ArrayList<CharacterParamModel>();
        local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask0), 0));
        local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask1), 1));
        local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask2), 2));
        local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask3), 3));
        local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask4), 4));
        local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask5), 5));
        local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask6), 6));
        local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask7), 7));
        // isAs2 re-reads the device info on each call, so it runs three times while this list is
        // built.
        if (!isAs2()) {
            local.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask8), 8));
        }
        local.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask9), 9));
        if (!isAs2()) {
            local.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask10), 10));
        }
        local.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask11), 11));
        local.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask12), 12));
        local.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask13), 13));
        local.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask14), 14));

        if (!isAs2()) {
            local.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask15), FUN_BIT_OFF_PV_GRID));
        }
        // US-protocol devices always get the ground check and the read-all-errors entries, and
        // through hasAfciFun they also get the arc detection entry.
        if (isUsProtocol) {
            local.add(new CharacterParamModel(context.getString(R.string.local_gnd_check), 1, CharacterParamModel.TYPE_EX_PARAM));
            local.add(new CharacterParamModel(context.getString(R.string.local_read_cur_all_error), 4, CharacterParamModel.TYPE_EX_PARAM));
        }

        if (hasAfciFun()) {
            local.add(new CharacterParamModel(context.getString(R.string.local_arc_detection), 5, CharacterParamModel.TYPE_EX_PARAM));
        }

        if (withNPE()) {
            local.add(new CharacterParamModel(context.getString(R.string.local_npe_enable), 14, CharacterParamModel.TYPE_EX_PARAM));
        }

        // Like withNPE, this depends on a flag set from a read response, so a call made before
        // that response arrives tests 0.
        if (isSupportNToGroundDetection()) {
            local.add(new CharacterParamModel(context.getString(R.string.local_n_ground_detection_enable), EX_FUN_FLAG_3_N_GROUND_DETECTION_ENABLE_BIT, CharacterParamModel.TYPE_EX_PARAM_3));
        }
        return local;
    }

    /**
     * Reads funFlag5, which is set only when getReadCmd requested it; otherwise StoreFunFlagUtils
     * gets 0.
     */
    public boolean withNPE() {
        return StoreFunFlagUtils.isSupportNPE(funMaskModel.funFlag5);
    }

    /**
     * 是否支持N接地检测使能
     */
    public boolean isSupportNToGroundDetection() {
        // Evaluates funFlag3, the register that getReadCmd always reads first.
        return StoreFunFlagUtils.isSupportNToGroundDetection(funMaskModel.funFlag3);
    }

    /**
     * True for either the AS2 single-phase or the AS2 three-phase type code.
     */
    public boolean isAs2() {
        return DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * A fixed list with no device checks: ten funMask positions (0 to 7, 12 and 15) and four
     * extended positions (1, 2, 4 and 5). Arc detection therefore appears here regardless of
     * hasAfciFun.
     */
    public List<CharacterParamModel> getAsisAfricaDeviceFunMaskList(Context context) {
        List<CharacterParamModel> list = new ArrayList<>();
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask0), 0));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask1), 1));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask2), 2));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask3), 3));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask4), 4));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask5), 5));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask6), 6));
        list.add(new CharacterParamModel(context.getString(R.string.local_grid_fun_mask7), 7));
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask12), 12));
        list.add(new CharacterParamModel(context.getString(R.string.local_store_fun_mask15), FUN_BIT_OFF_PV_GRID));

        list.add(new CharacterParamModel(context.getString(R.string.local_gnd_check), 1, CharacterParamModel.TYPE_EX_PARAM));
        list.add(new CharacterParamModel(context.getString(R.string.local_r6_grid_fun_mask15), 2, CharacterParamModel.TYPE_EX_PARAM));

        list.add(new CharacterParamModel(context.getString(R.string.local_remote_export_limit_enable), 4, CharacterParamModel.TYPE_EX_PARAM));
        list.add(new CharacterParamModel(context.getString(R.string.local_arc_detection), 5, CharacterParamModel.TYPE_EX_PARAM));
        return list;
    }

    /**
     * 是否支持 AFCI 电弧检测
     * 非R6的H2储能机，SN第三位为D、G、Y、Z时支持；美标协议设备均支持
     */
    private boolean hasAfciFun() {
        // The SN test applies only to non-R6 H2 devices with a stored SN. For example, an SN whose
        // third character is "g" passes, because the comparison ignores case.
        if (isStoreH2 && !isR6Store && BleDataManager.getInstance().getStoreDeviceBean() != null && BleDataManager.getInstance().getStoreDeviceBean().getSN() != null) {
            String sn = BleDataManager.getInstance().getStoreDeviceBean().getSN();
            // The length check ensures that index 2 exists. A two-character SN skips the test, and
            // the result falls back to isUsProtocol.
            if (sn != null && sn.length() > 2) {
                String subSn = sn.substring(2, 3);
                if ("D".equalsIgnoreCase(subSn) || "G".equalsIgnoreCase(subSn) || "Y".equalsIgnoreCase(subSn) || "Z".equalsIgnoreCase(subSn)) {
                    return true;
                }
            }
        }

        // This is reached when the SN test fails or does not apply, so any US-protocol device
        // still returns true.
        return isUsProtocol;
    }

    /**
     * HS2单相或H2单相设备开启离网光伏并网位(bit15)时需要提示
     */
    public boolean showOffPVGridToast(int value) {
        String code = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        // Both conditions must hold: a matching single-phase type and bit FUN_BIT_OFF_PV_GRID of
        // value as reported by Utils.isBitOne. The type code is fetched on each call rather than
        // taken from the constructor flags.
        return (DeviceTypeUtil.isHS2SinglePhaseDevice(code) || DeviceTypeUtil.isH2SinglePhaseLogic(code)) && Utils.isBitOne(value, FUN_BIT_OFF_PV_GRID);
    }

    /**
     * Holds the raw register values. Every field starts at 0 and stays there until its setter
     * runs. funMask and exFunMask feed the save commands, exFunMask3 feeds the optional flag-3
     * write, and funFlag3 and funFlag5 only decide which entries and writes apply.
     */
    public static final class FunMaskModel {
        public int funMask;
        public int exFunMask;
        public int funFlag5;
        public int funFlag3;
        public int exFunMask3;
    }

}
