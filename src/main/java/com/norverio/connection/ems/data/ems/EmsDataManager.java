/*
 * Holds one process-wide store of EMS state shared by the screens. It keeps a single EmsConfigBean
 * that is filled in section by section from local configuration and republished through LiveData.
 * It also keeps values set from the cloud, such as the cloud SN, the permission object and several
 * feature flags. Most capability checks first ask isFromNet, which is true once a non-empty cloud
 * SN is set. They then read the cloud-supplied field, or else the matching field of the local
 * config's param/base section, and many of them test a position of a functionOne mask chosen this
 * way. reset clears the cloud-side values so later checks fall back to local data, but it leaves
 * the config bean and the control-device identity untouched.
 */
package com.norverio.connection.ems.data.ems;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.Customer;
import com.norverio.connection.blufi.model.UpdateRes;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.ems.data.EmsConstants;
import com.norverio.connection.ems.data.TemplateModel;
import com.norverio.connection.ems.net.EmsPermission;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : EmsData 数据管理管理器
 */
public class EmsDataManager {
    /**
     * Volatile, so the double-checked locking in getInstance cannot hand another thread a
     * reference to a partly constructed manager.
     */
    private static volatile EmsDataManager instance;

    //Common data
    private final MutableLiveData<EmsConfigBean> _emsConfigBean = new MutableLiveData<>();
    //配置
    private final EmsConfigBean emsConfigBean;

    //特别的Mate模板数据
    public TemplateModel templateModelCache;

    //当前控制的设备sn
    private String controlDeviceSn;

    //蓝牙是否加密
    private boolean supportBlePwd;

    //平台下发的升级信息
    private UpdateRes updateRes;
    //是否包含充电桩功率调节权限
    private boolean withRechargePowerPermission = false;
    //是否有得一体化混合，0-没有，1-有
    private int hadOneH1Device;
    //控制设备集合
    private final List<EmsDeviceBean> controlDeviceList = new ArrayList<>();

    //权限
    private EmsPermission emsPermission;
    //默认勾选的menuId
    private String menuId;
    //deviceSn
    private String deviceSn;
    //function one
    private int functionOne;
    //模块sn
    private String localModuleSn;
    //moduleSn
    private String cloudEmsSn;

    //模块版本名称
    private String moduleName;

    //是否支持di，获得的是功能权限，非配置接口是否有数据
    private boolean suppportDi;

    /**
     * Cloud-supplied ATS flag; isSupportAts treats only "1" as supported, and reset sets it to "".
     */
    private String atsFlag;

    //是否支持p秘
    private String promateFlag;

    /**
     * Private, so getInstance is the only way to get a manager; the config bean made here is never
     * replaced, so anyone holding it sees later changes.
     */
    private EmsDataManager() {
        emsConfigBean = new EmsConfigBean();
    }

    /**
     * The first check skips locking once the instance exists. The second check, made under the
     * class lock, stops two threads that both saw null from creating two managers.
     */
    public static EmsDataManager getInstance() {
        if (instance == null) {
            synchronized (EmsDataManager.class) {
                if (instance == null) {
                    instance = new EmsDataManager();
                }
            }
        }
        return instance;
    }

    public void setParamBean(EmsParamBean emsParamBean) {
        emsConfigBean.setParam(emsParamBean);
        // Republishes the same mutated instance; LiveData still notifies observers although the
        // reference is unchanged. setValue must be called on the main thread.
        _emsConfigBean.setValue(emsConfigBean);
    }

    public void setBusinessBean(EmsBusinessConfigBean businessBean) {
        emsConfigBean.setBusiness(businessBean);
        _emsConfigBean.setValue(emsConfigBean);
    }

    public void setAntiConfigBean(EmsAntiRefluxConfigBean.AntiConfigBean antiConfigBean) {
        emsConfigBean.setAntiConfig(antiConfigBean);
        _emsConfigBean.setValue(emsConfigBean);
    }

    public void setNetworkBean(EmsParamBean.NetworkBean networkBean) {
        // The network section lives inside param, so if no param section has been set yet the
        // value is dropped, yet observers are still notified; setSafeType, setMeterType and setSim
        // follow the same rule.
        if (emsConfigBean.getParam() != null) {
            emsConfigBean.getParam().setNetwork(networkBean);
        }
        _emsConfigBean.setValue(emsConfigBean);
    }

    public void setSafeType(EmsParamBean.SafetyTypeBean safetyTypeBean) {
        if (emsConfigBean.getParam() != null) {
            emsConfigBean.getParam().setSafetyType(safetyTypeBean);
        }
        _emsConfigBean.setValue(emsConfigBean);
    }

    public void setMeterType(EmsParamBean.MeterBean meterBean) {
        if (emsConfigBean.getParam() != null) {
            emsConfigBean.getParam().setMeter(meterBean);
        }
        _emsConfigBean.setValue(emsConfigBean);
    }

    public void setSim(EmsParamBean.SIMBean simBean) {
        if (emsConfigBean.getParam() != null) {
            emsConfigBean.getParam().setSIM(simBean);
        }
        _emsConfigBean.setValue(emsConfigBean);
    }

    /**
     * Cloud-side feature mask, read only while isFromNet is true; locally the mask comes from
     * param.base instead. reset sets it to 0.
     */
    public void setFunctionOne(int functionOne) {
        this.functionOne = functionOne;
    }

    /**
     * Picks the mask as follows: the cloud functionOne when isFromNet holds, else param.base's
     * functionOne, else 0 when param or base is missing. It then passes position 0 of that mask to
     * Utils.isBitOne. With no cloud SN and no param loaded, the mask is 0.
     */
    public boolean isSupportBusinessG100() {
        return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 0);
    }

    /**
     * Position 1 of the same mask, chosen the same way.
     */
    public boolean isSupportBusinessMeter() {
        return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 1);
    }

    /**
     * Position 2 of the same mask.
     */
    public boolean isSupportTimeOfUserExportLimit() {
        return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 2);
    }

    /**
     * Position 4 of the same mask.
     */
    public boolean isSupportPhasePowerExportLimit() {
        return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 4);
    }

    /**
     * Position 6 of the same mask.
     */
    public boolean isSupportDemandSoc() {
        return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 6);
    }

    /**
     * Position 9 of the same mask.
     */
    public boolean isSupportChargingPilePhaseDemandCurrent() {
        return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 9);
    }

    /**
     * Position 9 of the same mask.
     */
    public boolean isSupportTempControl() {
        return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 9);
    }

    /**
     * Replaces the config's device list; isWithH1 scans this list when there is no cloud SN.
     */
    public void setDeviceBean(List<EmsDeviceBean> devices) {
        emsConfigBean.setDevices(devices);
        _emsConfigBean.setValue(emsConfigBean);
    }

    /**
     * Any exception, such as from a missing energy manager, is swallowed, and in that case
     * observers are not notified.
     */
    public void removeTemplate(String templateId) {
        try {
            emsConfigBean.getEnergyManager().getTemplates().remove(templateId);
            _emsConfigBean.setValue(emsConfigBean);
        }catch (Exception ignored){}
    }

    public TemplateModel getTemplateModelCache() {
        return templateModelCache;
    }

    public void setTemplateModelCache(TemplateModel mate) {
        this.templateModelCache = mate;
    }

    /**
     * Returns the shared mutable bean; observers learn of changes made through it only after
     * refreshEmsConfigData.
     */
    public EmsConfigBean getEmsConfigBean() {
        return emsConfigBean;
    }

    public void refreshEmsConfigData() {
        _emsConfigBean.setValue(emsConfigBean);
    }

    /**
     * Exposed as read-only LiveData so that only this manager's setters can publish.
     */
    public LiveData<EmsConfigBean> getEmsConfigLiveData() {
        return _emsConfigBean;
    }

    /**
     * Read from the config bean, separate from the cloud SN that drives isFromNet.
     */
    public String getLocalEmsSn() {
        return emsConfigBean.getEmsSn();
    }

    public String getCloudEmsSn() {
        return cloudEmsSn;
    }

    /**
     * A non-empty value switches isFromNet, isEManager, isEms and getModuleSn over to cloud data.
     */
    public void setCloudEmsSn(String cloudEmsSn) {
        this.cloudEmsSn = cloudEmsSn;
    }

    public String getControlDeviceSn() {
        return controlDeviceSn;
    }

    public void setControlDeviceSn(String controlDeviceSn) {
        this.controlDeviceSn = controlDeviceSn;
    }

    public void setWithRechargePowerPermission(boolean withRechargePowerPermission) {
        this.withRechargePowerPermission = withRechargePowerPermission;
    }





    private String controlDeviceUUID;

    public String getControlDeviceUUID() {
        return controlDeviceUUID;
    }

    public void setControlDeviceUUID(String controlDeviceUUID) {
        this.controlDeviceUUID = controlDeviceUUID;
    }

    private String controlDeviceModel;

    public String getControlDeviceModel() {
        return controlDeviceModel;
    }

    public void setControlDeviceModel(String controlDeviceModel) {
        this.controlDeviceModel = controlDeviceModel;
    }

    /**
     * Without a permission object the input list is returned unchanged; otherwise the permission
     * object decides.
     */
    public List<String> filterMenu(List<String> menuList) {
        if (emsPermission != null) {
            return emsPermission.filterMenu(menuList);
        }
        return menuList;
    }


    public void setPermission(EmsPermission emsPermission) {
        this.emsPermission = emsPermission;
    }

    /**
     * 是否有负载
     *
     * @return true = 有负载
     */
    public boolean isWithLoad() {
        // Load flag 2 also counts as having a load, so it is checked first.
        if (isLoadFlag2()) {
            return true;
        }
        // The cloud flag is an int on the permission object, while the local flag is a string in
        // param.base; a missing permission object or missing section gives false.
        if (isFromNet()) {
            return emsPermission != null && 1 == emsPermission.getLoadFlag();
        } else {
            return (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) && "1".equals(emsConfigBean.getParam().getBase().getLoadFlag());
        }
    }

    public boolean isWithDiSetting() {
        // On the cloud path the answer is the flag set through setSuppportDi. Locally, the mere
        // presence of a DI section decides, whatever it contains.
        if (isFromNet()) {
            return suppportDi;
        } else {
            return emsConfigBean.getParam() != null && emsConfigBean.getParam().getDI() != null;
        }
    }


    public boolean isLoadFlag2() {
        if (isFromNet()) {
            return emsPermission != null && 2 == emsPermission.getLoadFlag();
        } else {
            return (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) && "2".equals(emsConfigBean.getParam().getBase().getLoadFlag());
        }
    }


    /**
     * Goes through the singleton, which is this same instance; a null or empty cloud SN means
     * local mode.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void setAtsFlag(String atsFlag) {
        this.atsFlag = atsFlag;
    }

    public void setSuppportDi(boolean suppportDi) {
        this.suppportDi = suppportDi;
    }

    public void setPromateFlag(String promateFlag) {
        this.promateFlag = promateFlag;
    }

    /**
     * On the cloud path any non-empty promateFlag counts as support, while isWithProMate needs
     * exactly "1". So a flag of "0" is supported but not present.
     */
    public boolean isSupportPromate() {
        if (isFromNet()) {
            return !TextUtils.isEmpty(promateFlag);
        } else {
            return emsConfigBean.isSupportPromate();
        }
    }

    public boolean isSupportAts() {
        // In local mode a missing param or base section yields "", and a null flag also gives
        // false.
        return "1".equals(isFromNet() ? atsFlag : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getAtsFlag() : "");
    }


    public boolean isSupportPeakShavingSetting() {
        return false;
    }


    public boolean isEmsOverseaPolicySetting(){
        return true;
    }



    public boolean isWithProMate() {
        if (isFromNet()) {
            return "1".equals(promateFlag);
        } else {
            return emsConfigBean.isWithPromate();
        }
    }

    public void setHadOneH1Device(int hadOneH1Device) {
        this.hadOneH1Device = hadOneH1Device;
    }

    /**
     * Only an EManager can answer true. In cloud mode the answer is whether hadOneH1Device equals
     * 1. Locally it is true once any added ("1" or "2" state) "pcs" device has a type code that
     * DeviceTypeUtil.isH1Device accepts, and the loop stops at the next added inverter after that.
     * A null device list gives false.
     */
    public boolean isWithH1() {
        boolean isFind = false;
        if (isEManager()) {
            if (isFromNet()) {
                isFind = hadOneH1Device == 1;
            } else if (emsConfigBean.getDevices() != null) {
                for (EmsDeviceBean deviceBean : emsConfigBean.getDevices()) {
                    if (deviceBean.isAdd() && deviceBean.isInverter()) {
                        if (isFind) {
                            break;
                        } else if (DeviceTypeUtil.isH1Device(deviceBean.getDeviceTypeCode())) {
                            isFind = true;
                        }
                    }
                }
            }
        }
        return isFind;
    }


    /**
     * Copies into the list this manager owns, so later changes to the argument do not show here. A
     * null argument throws from addAll after the list has already been cleared.
     */
    public void setControlDeviceList(List<EmsDeviceBean> devices) {
        this.controlDeviceList.clear();
        this.controlDeviceList.addAll(devices);
    }

    public void clearControlDeviceList() {
        this.controlDeviceList.clear();
    }

    /**
     * Returns the live internal list, so changes made by callers alter the manager's state.
     */
    public List<EmsDeviceBean> getControlDeviceList() {
        return this.controlDeviceList;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    /**
     * Strings are set to "" rather than null, and TextUtils.isEmpty treats both as absent, so
     * afterwards isFromNet is false and every check falls back to local data. emsConfigBean,
     * templateModelCache and the control device SN, UUID and model are kept.
     */
    public void reset() {
        this.localModuleSn = "";
        this.moduleName = "";
        this.cloudEmsSn = "";
        emsPermission = null;
        updateRes = null;
        promateFlag = "";
        supportBlePwd = false;
        functionOne = 0;
        suppportDi = false;
        atsFlag = "";
        this.withRechargePowerPermission = false;
        this.hadOneH1Device = 0;
        this.controlDeviceList.clear();
        this.menuId = "";
        this.deviceSn = "";
    }

    public String getLocalModuleSn() {
        return localModuleSn;
    }

    public void setLocalModuleSn(String moduleSn) {
        this.localModuleSn = moduleSn;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Decided from the module name, not from any SN.
     */
    public boolean isEmsModuleLogic() {
        return EmsConstants.isEmsModule(getModuleName());
    }

    public boolean isEManager() {
        // The cloud SN wins whenever it is non-empty, otherwise the local module SN is used;
        // getModuleSn and isEms make the same choice.
        if (!TextUtils.isEmpty(cloudEmsSn)) {
            return EmsConstants.isEManagerR(cloudEmsSn);
        } else {
            return EmsConstants.isEManagerR(getLocalModuleSn());
        }
    }

    public boolean isEms() {
        if (!TextUtils.isEmpty(cloudEmsSn)) {
            return EmsConstants.isEms(cloudEmsSn);
        } else {
            return EmsConstants.isEms(getLocalModuleSn());
        }
    }

    public boolean isEmanagerWithRcrSetting(String safeType) {
        // Only Austrian or German safety types can return true. When ProMate is supported, the
        // answer is whether one is present; otherwise EmsConstants decides from the module SN
        // chosen as in getModuleSn.
        if (SafeTypeUtil.isAustriaSafeType(safeType) || SafeTypeUtil.isGermanySafeType(safeType)) {
            if (isSupportPromate()) {
                return isWithProMate();
            } else {
                return EmsConstants.isEmannagerWithRcrSetting(!TextUtils.isEmpty(cloudEmsSn) ? cloudEmsSn : getLocalModuleSn());
            }
        }
        return false;
    }

    public boolean isEmanagerWithDrmSetting(String safeType) {
        // Same structure as the RCR check, but gated on the Australian safety type.
        if (SafeTypeUtil.isAustraliaSafeType(safeType)) {
            if (isSupportPromate()) {
                return isWithProMate();
            } else {
                return EmsConstants.isEmannagerWithDrmSetting(!TextUtils.isEmpty(cloudEmsSn) ? cloudEmsSn : getLocalModuleSn());
            }
        }
        return false;
    }

    public UpdateRes getUpdateRes() {
        return updateRes;
    }

    public void setUpdateRes(UpdateRes updateRes) {
        this.updateRes = updateRes;
    }

    public boolean isSupportNewPolicySetting() {
        // The EManager test runs first and reads position 11... no, position 3 of the mask; an EMS
        // that is not an EManager always qualifies, and any other module never does.
        if (getInstance().isEManager()) {
            return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 3);
        } else if (getInstance().isEms()) {
            return true;
        }
        return false;
    }

    public boolean isSupportOffGridSettingSetting() {
        if (getInstance().isEManager()) {
            // Only an EManager can qualify, based on position 11 of the mask.
            return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 11);
        }
        return false;
    }

    public boolean isSupportAi() {
        // Gated on Customer.isESajHome before position 8 of the mask is read.
        if (!Customer.isESajHome()) {
            return false;
        }
        return Utils.isBitOne(isFromNet() ? functionOne : (emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null) ? emsConfigBean.getParam().getBase().getFunctionOne() : 0, 8);
    }


    public boolean isSupportRechargeMode() {
        if (getInstance().isEManager()) {
            // In cloud mode the answer is the flag from setWithRechargePowerPermission. Locally it
            // needs param.base, position 13 of its mask, and a local user who is not
            // isEndUserFromNet. Short-circuiting means LocalAuthManager is not consulted when
            // param or base is missing.
            if (isFromNet()) {
                return withRechargePowerPermission;
            } else {
                return emsConfigBean.getParam() != null && emsConfigBean.getParam().getBase() != null && Utils.isBitOne(emsConfigBean.getParam().getBase().getFunctionOne(), 13) && !LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet();
            }
        }
        return false;
    }

    public boolean isSupportBlePwd() {
        return supportBlePwd;
    }

    public void setSupportBlePwd(boolean supportBlePwd) {
        this.supportBlePwd = supportBlePwd;
    }

    public String getModuleSn() {
        // Same choice as isEManager: the cloud SN when it is non-empty, otherwise the local module
        // SN.
        if (!TextUtils.isEmpty(getCloudEmsSn())) {
            return getCloudEmsSn();
        } else {
            return getLocalModuleSn();
        }
    }

}
