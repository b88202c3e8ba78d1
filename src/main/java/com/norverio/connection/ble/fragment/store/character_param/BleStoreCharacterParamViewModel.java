/*
 * Holds the editable inverter characteristic and protection settings for a BLE-connected storage
 * device and turns them into hex command frames. The settings live in two beans that both the
 * setters and the response parsers change in place. Each change is pushed to observers through
 * LiveData. getSaveCmdList checks the values the user typed against the ranges stored in the bean,
 * then builds write frames. getReadCmdList builds the matching read frames. Both pick their frames
 * from device-type flags that are read once when the object is built. init() should run before
 * saving, because it sets those ranges through setRange.
 */
package com.norverio.connection.ble.fragment.store.character_param;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreCharacterParamBean;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreProtectionParamBean;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreCharacteParamLibBinding;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Every device flag below comes from BleDataManager's device info when this object is constructed,
 * so that info must already exist at that point; a later device change is not picked up.
 */
public class BleStoreCharacterParamViewModel extends BaseConnectionViewModel {
    /**
     * A single bean instance is changed in place and published again and again; LiveData.setValue
     * still notifies observers even though the reference never changes.
     */
    private final BleStoreCharacterParamBean characterBean = new BleStoreCharacterParamBean();
    private final MutableLiveData<BleStoreCharacterParamBean> _bleStoreCharacterParamBean = new MutableLiveData<>(characterBean);
    /**
     * Read-only view for observers; writes go through the setters so that the bean and the
     * LiveData stay together.
     */
    public LiveData<BleStoreCharacterParamBean> bleStoreCharacterParamBeanLiveData = _bleStoreCharacterParamBean;

    /**
     * Holds the insulation-impedance limit (shown text and numeric value) used by the ISO read and
     * write frames.
     */
    private final BleStoreProtectionParamBean protectionParamBean = new BleStoreProtectionParamBean();
    private final MutableLiveData<BleStoreProtectionParamBean> _protectionParamBean = new MutableLiveData<>(protectionParamBean);
    public LiveData<BleStoreProtectionParamBean> bleStoreProtectionParamBeanLiveData = _protectionParamBean;

    public final boolean isStoreH2 = DeviceTypeUtil.isStoreH2();
    //是否是H2新协议
    public final boolean isStoreH2High = DeviceTypeUtil.isH2SinglePhaseNewProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    //是否是美标协议
    public final boolean isStoreH2HighUs = DeviceTypeUtil.isUsProtocol(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /**
     * CM1 devices swap in their own DCI/GFCI constants in the H2-high read and write branches, and
     * they hide PV input mode.
     */
    public final boolean isCM1 = DeviceTypeUtil.isCM1Logic(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    /**
     * True for AS2 devices of either phase type.
     */
    public final boolean isAs2 = DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());


    /**
     * Asks DeviceTypeUtil only when the communication version is above 3000; older firmware always
     * returns false here.
     */
    public boolean withParamSetting() {
        if (BleDataManager.getInstance().getBleDeviceInfo().isCommVerOver3000())
            return DeviceTypeUtil.withParamSettings(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),
                    BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
        return false;
    }

    /**
     * US high-voltage devices never show reconnect time; every other device shows it only when
     * param settings are absent, so the two options exclude each other.
     */
    public boolean withReconnectTime() {
        if (DeviceTypeUtil.isUsHighVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return false;
        }
        return !withParamSetting();
    }

    /**
     * True only for H2 storage devices that are neither AS2 (either phase) nor CM1.
     */
    public boolean withPvInputMode() {
        return !DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                && !DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) && isStoreH2 && !isCM1;
    }

    /**
     * Ranges must be set before getSaveCmdList, which reads the min/max getters of the bean.
     */
    public void init() {
        characterBean.setRange(isStoreH2, isStoreH2High);
        // Only high-protocol devices that are not US get the changed reconnect-time range.
        if (!isStoreH2HighUs && isStoreH2High)
            characterBean.changeReConnTimeRange();
    }

    /**
     * The value is always stored, but observers are notified only when isCompare is true, so a
     * false flag updates the bean silently.
     */
    public void setDCIMax(String DCIMax, boolean isCompare) {
        characterBean.setDCIMax(DCIMax);
        if (isCompare)
            _bleStoreCharacterParamBean.setValue(characterBean);
    }

    public void setGFCIMax(String GFCIMax, boolean isCompare) {
        characterBean.setGFCIMax(GFCIMax);
        if (isCompare)
            _bleStoreCharacterParamBean.setValue(characterBean);
    }

    public void setReConnTime(String reConnTime, boolean isCompare) {
        characterBean.setReConnTime(reConnTime);
        if (isCompare)
            _bleStoreCharacterParamBean.setValue(characterBean);
    }

    public void setErrClrTime(String errClrTime, boolean isCompare) {
        characterBean.setErrClrTime(errClrTime);
        if (isCompare)
            _bleStoreCharacterParamBean.setValue(characterBean);
    }

    /**
     * Unlike the isCompare setters, this one and the two after it always notify observers.
     */
    public void setpVInputMode(String pVInputMode) {
        characterBean.setpVInputMode(pVInputMode);
        _bleStoreCharacterParamBean.setValue(characterBean);
    }

    public void setH2CharacterParam(String characterParam) {
        characterBean.setH2CharacterParam(characterParam);
        _bleStoreCharacterParamBean.setValue(characterBean);
    }

    public void setCharacterParam(String characterParam) {
        characterBean.setCharacterParam(characterParam);
        _bleStoreCharacterParamBean.setValue(characterBean);
    }

    public void setSellPowerMax(String sellPowerMax, boolean isCompare) {
        characterBean.setSellPowerMax(sellPowerMax);
        if (isCompare)
            _bleStoreCharacterParamBean.setValue(characterBean);
    }

    /**
     * Always true, so the DCI checks and frames guarded by this method always run.
     */
    public boolean withMaxDciVla() {
        return true;
    }

    /**
     * Always true, so the GFCI checks and frames guarded by this method always run.
     */
    public boolean withMaxGfci() {
        return true;
    }

    /**
     * An empty result means a check failed and nothing should be sent; every successful path adds
     * at least one frame, so a valid save is never empty.
     */
    public List<SendDataBean> getSaveCmdList(Context context, FragmentBleStoreCharacteParamLibBinding mBind) {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        // Each check compares the bean value with the text of the matching view and with the
        // bean's min and max. A true result ends the save at once, and the checks after it do not
        // run.
        if (withMaxDciVla()) {
            //最大DCI阀值
            if (LocalUtils.isIllegalParamWithRange(context
                    , characterBean.getDCIMax(), mBind.layoutFeatureSet.tvMaximumDcComponent.getText().toString(), characterBean.getDCIMaxMin()
                    , characterBean.getDCIMaxMax())) {
                return new ArrayList<>();
            }
        }

        if (withMaxGfci()) {
            //当地最大漏电流
            if (LocalUtils.isIllegalParamWithRange(context
                    , characterBean.getGFCIMax(), mBind.layoutFeatureSet.tvLocalMaximumLeakageCurrent.getText().toString(), characterBean.getGFCIMaxMin()
                    , characterBean.getGFCIMaxMax())) {
                return new ArrayList<>();
            }
        }

        if (withReconnectTime()) {
            //故障重连时延
            if (LocalUtils.isIllegalParamWithRange(context
                    , characterBean.getReConnTime(), mBind.layoutFeatureSet.tvReconnectionTime.getText().toString(), characterBean.getReConnTimeMin()
                    , characterBean.getReConnTimeMax())) {
                return new ArrayList<>();
            }
        }

        // The error-clear time is checked only for devices that are not high-protocol.
        if (!isStoreH2High) {
            //清除错误时间
            if (LocalUtils.isIllegalParamWithRange(context
                    , characterBean.getErrClrTime(), mBind.layoutFeatureSet.tvClearTheWrongTime.getText().toString(), characterBean.getErrClrTimeMin()
                    , characterBean.getErrClrTimeMax())) {
                return new ArrayList<>();
            }
        }

        // The maximum sell power is checked only for US-protocol devices.
        if (isStoreH2HighUs) {
            if (LocalUtils.isIllegalParamWithRange(context
                    , characterBean.getSellPowerMax(), mBind.layoutFeatureSet.tvSellPowerMax.getText().toString(), characterBean.getSellPowerValueMin()
                    , characterBean.getSellPowerValueMax())) {
                return new ArrayList<>();
            }
        }

        //默认值0
        String reConnTime = LocalUtils.tenTo16(0);

        if (withReconnectTime()) {
            reConnTime = LocalUtils.tenTo16Add0AddRatio(characterBean.getReConnTime(), 0);
            if (isStoreH2High) {
                // High-protocol devices take seconds in units of 20 ms. For example, "60" gives
                // 60*1000/20 = 3000, which is then converted to hex. The int cast drops fractions,
                // so "0.03" gives 1. parseFloat throws on text that is not a number.
                reConnTime = LocalUtils.tenTo16((int) (Float.parseFloat(characterBean.getReConnTime()) * 1000 / 20));
            }
        }

        // These three are converted for every branch, but only some branches send them; clrErrTime
        // is used only in the plain H2 and non-H2 frames.
        String maxDciHex = LocalUtils.tenTo16Add0AddRatio(characterBean.getDCIMax(), 0);
        String maxGfciHex = LocalUtils.tenTo16Add0AddRatio(characterBean.getGFCIMax(), 0);
        String clrErrTime = LocalUtils.tenTo16Add0AddRatio(characterBean.getErrClrTime(), 0);
        //设置绝缘阻抗
        if (isWithIsoRestrictions()) {
            // At this point the list is still empty, so an ISO failure throws nothing away, and on
            // success the ISO frame becomes the first entry.
            if (LocalUtils.isIllegalParamWithRange(context
                    , protectionParamBean.getIsoLimitValue(), mBind.layoutFeatureSet.tvIosRestrictions.getText().toString(), protectionParamBean.getIsoLimitMin()
                    , protectionParamBean.getIsoLimitMax())) {
                return new ArrayList<>();
            }
            String isoLimit = LocalUtils.tenTo16(protectionParamBean.getIsoLimitValue());
            // The key and the payload prefix are the same constant, chosen by protocol.
            if (isStoreH2High) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_SET_ISO_LIMIT_H2_HIGH, BleStoreParam.STORE_SET_ISO_LIMIT_H2_HIGH + isoLimit));
            } else {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_SET_ISO_LIMIT, BleStoreParam.STORE_SET_ISO_LIMIT + isoLimit));
            }
        }
        if (isStoreH2) {
            // A missing PV input mode stops the save with a toast, but only when that field is
            // shown.
            if (withPvInputMode() && TextUtils.isEmpty(characterBean.getpVInputMode())) {
                ToastUtils.showShort(R.string.local_setting_param_isNull);
                return new ArrayList<>();
            }
            String pvInputMode = LocalUtils.tenTo16Add0AddRatio(characterBean.getpVInputMode(), 0);
            // The US branch is tested before the high-protocol branch, so it wins when both flags
            // are set.
            if (isStoreH2HighUs) {
                //最大卖电功率
                String sellPowerMax = LocalUtils.tenTo16Add0AddRatio(characterBean.getSellPowerMax(), 1);
                // The same sell-power hex is appended twice in one payload.
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_SET_GRID_SELL_POWER_MAX, BleStoreParam.STORE_US_SET_GRID_SELL_POWER_MAX + sellPowerMax + sellPowerMax));
                if (withReconnectTime()) {
                    sendDataBeanList.add(new SendDataBean("STORE_H2_SET_ReConnTime_KEY", "0110" + "48E3" + "000102" + reConnTime));
                }
                sendDataBeanList.add(new SendDataBean("STORE_H2_SET_PVInputMode_KEY", "0110" + "374A" + "000102" + pvInputMode));
                // The key is the same as in the H2-high branch, but the payload targets 3750
                // instead of 3670; the GFCI frame below does the same with 3753 and 3673.
                sendDataBeanList.add(new SendDataBean("0110" + "3670" + "000102", "0110" + "3750" + "000102" + maxDciHex));
                sendDataBeanList.add(new SendDataBean("0110" + "3673" + "000102", "0110" + "3753" + "000102" + maxGfciHex));
            } else if (isStoreH2High) {
                // High-protocol branch; it returns early, so the list is ordered ISO, reconnect,
                // PV mode, DCI, GFCI, then any GFCI mutation frames.
                if (withReconnectTime()) {
                    sendDataBeanList.add(new SendDataBean("STORE_H2_SET_ReConnTime_KEY", BleStoreParam.STORE_H2_HIGH_SET_GRID_RECONNECT_SEC + reConnTime));
                }
                if (withPvInputMode()) {
                    sendDataBeanList.add(new SendDataBean("STORE_H2_SET_PVInputMode_KEY", "0110" + "3667" + "000102" + pvInputMode));
                }
                if (withMaxDciVla()) {
                    // CM1 keeps the shared key but takes its payload prefix from its own constant.
                    if (isCM1) {
                        sendDataBeanList.add(new SendDataBean("0110" + "3670" + "000102", BleStoreParam.SET_CM1_DCI_MAX + maxDciHex));
                    } else {
                        sendDataBeanList.add(new SendDataBean("0110" + "3670" + "000102", "0110" + "3670" + "000102" + maxDciHex));
                    }
                }
                if (withMaxGfci()) {
                    //当地最大漏电流
                    if (isCM1) {
                        sendDataBeanList.add(new SendDataBean("0110" + "3673" + "000102", BleStoreParam.SET_CM1_GFCI_MAX + maxGfciHex));
                    } else {
                        sendDataBeanList.add(new SendDataBean("0110" + "3673" + "000102", "0110" + "3673" + "000102" + maxGfciHex));
                    }
                }
                // This adds nothing unless the device is CH2 and the GFCI bit of the function mask
                // is set.
                sendDataBeanList.addAll(getMutationWriteCmdList());
                return sendDataBeanList;
            } else {
                if (withReconnectTime()) {
                    sendDataBeanList.add(new SendDataBean("STORE_H2_SET_ReConnTime_KEY", "0110" + "3433" + "000102" + reConnTime));
                }
                sendDataBeanList.add(new SendDataBean("STORE_H2_SET_PVInputMode_KEY", "0110" + "343A" + "000102" + pvInputMode));
                // Two values go in one frame here: error-clear time, then DCI. Two-value frames
                // use the 000204 suffix, and one-value frames use 000102.
                sendDataBeanList.add(new SendDataBean("STORE_WRITE_FEATURE2", "0110" + "340D" + "000204" + clrErrTime + maxDciHex));
                sendDataBeanList.add(new SendDataBean("STORE_WRITE_FEATURE3", "0110" + "3411" + "000102" + maxGfciHex));
            }
        } else {
            // Non-H2 devices write two two-value frames: DCI with GFCI, then reconnect time with
            // error-clear time.
            sendDataBeanList.add(new SendDataBean("STORE_WRITE_FEATURE2", "01103211000204" + maxDciHex + maxGfciHex));
            sendDataBeanList.add(new SendDataBean("STORE_WRITE_FEATURE3", "0110321A000204" + reConnTime + clrErrTime));
        }
        return sendDataBeanList;
    }

    /**
     * Builds the read frames whose responses fill the beans. The keys follow the same device
     * branches as getSaveCmdList, and the ISO read comes last rather than first.
     */
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        if (isStoreH2) {
            // As in saving, the US branch takes precedence over the high-protocol branch.
            if (isStoreH2HighUs) {
                //最大DCI阀值
                sendDataBeanList.add(new SendDataBean("STORE_H2_HIGH_GET_MaxDciVla_KEY", "010337500001"));
                //当地最大漏电流
                sendDataBeanList.add(new SendDataBean("STORE_H2_HIGH_GET_MaxGfci_KEY", "010337530001"));
                if (withReconnectTime()) {
                    sendDataBeanList.add(new SendDataBean("STORE_H2_HIGH_GET_FaultReConnectDownSecond_KEY", "010348E30001"));
                }
                sendDataBeanList.add(new SendDataBean("STORE_H2_GET_PVInputMode_KEY", "0103" + "374A" + "0001"));
                // The constant serves as both key and payload.
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_US_GET_GRID_SELL_POWER_MAX, BleStoreParam.STORE_US_GET_GRID_SELL_POWER_MAX));
            } else if (isStoreH2High) {
                // In this branch GFCI is read before DCI, the reverse of the write order.
                if (withReconnectTime()) {
                    sendDataBeanList.add(new SendDataBean("STORE_H2_HIGH_GET_FaultReConnectDownSecond_KEY", BleStoreParam.STORE_H2_HIGH_GET_GRID_RECONNECT_SEC));
                }
                if (withPvInputMode()) {
                    sendDataBeanList.add(new SendDataBean("STORE_H2_GET_PVInputMode_KEY", "0103" + "3667" + "0001"));
                }
                if (withMaxGfci()) {
                    //当地最大漏电流
                    if (isCM1) {
                        sendDataBeanList.add(new SendDataBean("STORE_H2_HIGH_GET_MaxGfci_KEY", BleStoreParam.GET_CM1_GFCI_MAX));
                    } else {
                        sendDataBeanList.add(new SendDataBean("STORE_H2_HIGH_GET_MaxGfci_KEY", "0103" + "3673" + "0001"));
                    }
                }
                if (withMaxDciVla()) {
                    if (isCM1) {
                        sendDataBeanList.add(new SendDataBean("STORE_H2_HIGH_GET_MaxDciVla_KEY", BleStoreParam.GET_CM1_DCI_MAX));
                    } else {
                        sendDataBeanList.add(new SendDataBean("STORE_H2_HIGH_GET_MaxDciVla_KEY", "0103" + "3670" + "0001"));
                    }
                }
                // This adds the function-mask read only for CH2 devices, which isGfciEnable later
                // depends on.
                sendDataBeanList.addAll(getFeatureParamCmdList());
            } else {
                // One block read starting at 340D covers the fields the plain H2 write frames
                // target at 340D and 3411.
                sendDataBeanList.add(new SendDataBean("STORE_FEATURE_POWER", "0103" + "340D" + "0005"));
                if (withReconnectTime()) {
                    sendDataBeanList.add(new SendDataBean("STORE_H2_GET_ReConnTime_KEY", "0103" + "3433" + "0001"));
                }
                sendDataBeanList.add(new SendDataBean("STORE_H2_GET_PVInputMode_KEY", "0103" + "343A" + "0001"));
            }
        } else {
            // Non-H2 devices read everything in one block starting at 3211, the same start as
            // their DCI/GFCI write frame.
            sendDataBeanList.add(new SendDataBean("STORE_FEATURE_POWER", "0103" + "3211" + "000E"));
        }

        //获取绝缘阻抗
        if (isWithIsoRestrictions()) {
            // Both protocols share the STORE_GET_ISO_LIMIT key and differ only in payload, so
            // responses are matched the same way.
            if (isStoreH2High) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_GET_ISO_LIMIT, BleStoreParam.STORE_GET_ISO_LIMIT_H2_HIGH));
            } else {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.STORE_GET_ISO_LIMIT, BleStoreParam.STORE_GET_ISO_LIMIT));
            }
        }

        return sendDataBeanList;
    }

    /**
     * Requires an administrator or technical-support user from the network, or gotoType 2.
     * Asia-Africa devices are then excluded. Otherwise it is true only for the H2, HS2, HS3, AS3
     * and AS2 families, single- or three-phase.
     */
    public boolean isWithIsoRestrictions() {
        if (LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() || LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet()
                || BleDataManager.getInstance().getGotoType() == 2) {
            if (DeviceTypeUtil.isAsiaAfricaDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                return false;
            }
            return DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isH2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isHS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS3ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())
                    || DeviceTypeUtil.isAS2ThreePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        }
        return false;
    }


    /**
     * Updates the displayed limit and notifies observers.
     */
    public void setIsoLimit(String isoLimit) {
        protectionParamBean.setIsoLimit(isoLimit);
        _protectionParamBean.setValue(protectionParamBean);
    }

    /**
     * Stores the numeric value without notifying observers; this is the value getSaveCmdList
     * validates and converts.
     */
    public void setIsoLimitValue(String isoLimitValue) {
        protectionParamBean.setIsoLimitValue(isoLimitValue);
    }

    /**
     * The mask stored here is what isGfciEnable parses.
     */
    public void setFunMask(String funMask) {
        this.characterBean.setFunMask(funMask);
        this._bleStoreCharacterParamBean.setValue(this.characterBean);

    }

    /**
     * Republishes the current bean after fields were changed directly, as parseMutation does.
     */
    public void refreshData() {
        this._bleStoreCharacterParamBean.setValue(this.characterBean);
    }

    /**
     * The mask is parsed as base-16 text, so "1A" becomes 26 before the bit test. A null or
     * non-hex mask throws inside the try and yields false.
     */
    public boolean isGfciEnable() {
        if (withMutation()) {
            try {
                return Utils.isBitOne(Integer.parseInt(characterBean.getFunMask(), 16), 3);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Only CH2 devices support the GFCI mutation settings.
     */
    public boolean withMutation() {
        return DeviceTypeUtil.isCh2Device(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * Returns an empty list for devices that are not CH2.
     */
    public List<SendDataBean> getFeatureParamCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        if (withMutation())
            sendDataBeanList.add(new SendDataBean("STORE_FEATUREPARAM", "0103" + "366E" + "0001"));
        return sendDataBeanList;
    }

    /**
     * Unlike the other builders, this has no device check and always returns exactly one frame.
     */
    public List<SendDataBean> getMutationReadCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();

        sendDataBeanList.add(new SendDataBean(BleStoreParam.GET_GFCI_MUTATION_INFO));


        return sendDataBeanList;
    }

    /**
     * The enable frame always comes first. Then, for each enabled slot from 1 to 3, a time frame
     * followed by a value frame is added; disabled slots are skipped entirely.
     */
    public List<SendDataBean> getMutationWriteCmdList() {
        List<SendDataBean> sendDataBeanList = new ArrayList<>();
        if (withMutation() && isGfciEnable()) {
            sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_GFCI_MUTATION_INFO_ENABLE, BleStoreParam.SET_GFCI_MUTATION_INFO_ENABLE + characterBean.mutationValue.getSendValue()));

            if (characterBean.mutationEnable1.isEnable()) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_GFCI_MUTATION_TIME_1, BleStoreParam.SET_GFCI_MUTATION_TIME_1 + characterBean.protectTime1.getSendValue()));
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_GFCI_MUTATION_VALUE_1, BleStoreParam.SET_GFCI_MUTATION_VALUE_1 + characterBean.protectValue1.getSendValue()));
            }
            if (characterBean.mutationEnable2.isEnable()) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_GFCI_MUTATION_TIME_2, BleStoreParam.SET_GFCI_MUTATION_TIME_2 + characterBean.protectTime2.getSendValue()));
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_GFCI_MUTATION_VALUE_2, BleStoreParam.SET_GFCI_MUTATION_VALUE_2 + characterBean.protectValue2.getSendValue()));
            }
            if (characterBean.mutationEnable3.isEnable()) {
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_GFCI_MUTATION_TIME_3, BleStoreParam.SET_GFCI_MUTATION_TIME_3 + characterBean.protectTime3.getSendValue()));
                sendDataBeanList.add(new SendDataBean(BleStoreParam.SET_GFCI_MUTATION_VALUE_3, BleStoreParam.SET_GFCI_MUTATION_VALUE_3 + characterBean.protectValue3.getSendValue()));
            }
        }

        return sendDataBeanList;
    }

    /**
     * The response is spread over the fields in the order they are passed: the enable value, the
     * three protection times, then the three protection values. Observers are then notified.
     */
    public void parseMutation(String data) {
        IHexValue.parasStringData(data, characterBean.mutationValue, characterBean.protectTime1, characterBean.protectTime2, characterBean.protectTime3,
                characterBean.protectValue1, characterBean.protectValue2, characterBean.protectValue3);
        refreshData();
    }
}
