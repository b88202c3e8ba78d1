/*
 * Drives a plant registration and editing form: it keeps one RegisterPlant record, fills it from
 * scanned serial numbers, user input, location and server data, and sends it to the server as a
 * flat request map. checkSn sorts a scanned serial into load module, EMS, USNA, LoRa meter or
 * plain device, then fills the device list or publishes module info for the screen. The setters
 * change the record in place and most of them republish the same instance through its LiveData, so
 * observers re-read every field. addPlant and editPlant run check first and only then send
 * toRequestMap. Two things must happen first: countryCityList must have loaded before check,
 * because a non-empty city list makes city required outside China; and getPlantInfo fills the
 * record when an existing plant is edited.
 */
package com.norverio.plant.plant;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.base.BaseActivity;
import com.norverio.common.base.BaseViewModel;
import com.norverio.common.base.SingleLiveEvent;
import com.norverio.common.capsulation.eventbus.EventBusUtil;
import com.norverio.common.data.environment.EnvironmentUtils;
import com.norverio.common.data.event.AddPlantEvent;
import com.norverio.common.data.event.EditPlantEvent;
import com.norverio.common.data.location.LocationBean;
import com.norverio.common.data.plant.PlantBasicInfo;
import com.norverio.common.data.repository.UserRepository;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.AuServerEnumBean;
import com.norverio.common.net.response.AusCityBean;
import com.norverio.common.net.response.CheckAntiPlantUpgradeInfo;
import com.norverio.common.net.response.CheckFirstScanSnInfoResponse;
import com.norverio.common.net.response.Currency;
import com.norverio.common.net.response.GetDefaultGridPriceResponse;
import com.norverio.common.net.response.UserInviteCodeBean;
import com.norverio.common.net.response.ValidateDeviceSnListResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.route.service.ICountryService;
import com.norverio.common.route.service.IScanCodeService;
import com.norverio.common.toast.ToastUtils;
import com.norverio.common.utils.AppLog;
import com.norverio.common.utils.UnitUtils;
import com.norverio.common.widget.dialog.CityPickerSearchDialog;
import com.norverio.common.widget.dialog.TipDialog;
import com.norverio.plant.R;
import com.norverio.plant.widget.AutoUpgradeTipDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ViewModel behind the register and edit screens, with one mutable RegisterPlant shared by every
 * method, some LiveData and one-shot events for the views, and a set of network calls that show or
 * hide the base class's loading state around each request.
 */
public class RegisterPlantViewModel extends BaseViewModel {

    /**
     * Set by validateDeviceSNList only after a non-null response, and just after
     * validateDeviceSNListSuccessEvent fires.
     */
    public MutableLiveData<ValidateDeviceSnListResponse> validateDevice = new MutableLiveData<>();
    public int enterType;
    /**
     * The ViewModel's own plant uid, used by the regional-server connect and upgrade calls;
     * getPlantInfo, uploadPic and the request map read registerPlant.plantUid instead, and nothing
     * here copies one into the other.
     */
    public String plantUid;
    public String registerDeviceSn;
    /**
     * Looked up through ARouter once, when the ViewModel is built; navigation returns whatever
     * provider is registered at that path, cast to the scan service interface.
     */
    public final IScanCodeService scanCodeService = (IScanCodeService) ARouter.getInstance().build("/plant/ScanCodeService").navigation();
    /**
     * The step is written only through setRegisterStep, and views see it through the read-only
     * registerStepLiveData alias.
     */
    private final MutableLiveData<Integer> _registerStep = new MutableLiveData<>();
    public LiveData<Integer> registerStepLiveData = _registerStep;
    /**
     * 以下注册时使用
     */
    public SingleLiveEvent<List<Currency>> currencyListEvent = new SingleLiveEvent<>();
    /**
     * Only record the form edits; every setter below writes into this instance, and _registerPlant
     * republishes the same reference instead of a copy.
     */
    private final RegisterPlant registerPlant = new RegisterPlant();
    private final MutableLiveData<RegisterPlant> _registerPlant = new MutableLiveData<>();
    public LiveData<RegisterPlant> registerPlantLiveData = _registerPlant;
    /**
     * Fired after checkSn adds devices or publishes module info, so the view can move on or
     * refresh.
     */
    public SingleLiveEvent<Void> addDeviceSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Object> saveSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> validateDeviceSNListSuccessEvent = new SingleLiveEvent<>();
    /**
     * Filled by callers outside this class; read by isContainsEMS, getEmsTotalPower and by
     * toRequestMap for CMP, C6, USNA and LoRa meter registrations, which take module and device
     * serials from here and not from invertList.
     */
    public List<CheckFirstScanSnInfoResponse.EmsModuleInfoBean> registerEmsList = new ArrayList<>();

    /**
     * Module info for the CMP, C6, USNA and LoRa meter branches of checkSn; the USNA and LoRa
     * branches wrap their data in an EmsModuleInfoBean so one observer can handle every case.
     */
    public MutableLiveData<CheckFirstScanSnInfoResponse.EmsModuleInfoBean> emsModuleInfo = new MutableLiveData<>();
    public MutableLiveData<List<AuServerEnumBean>> auServerList = new MutableLiveData<>();
    public MutableLiveData<Object> connectAuServer = new MutableLiveData<>();
    public MutableLiveData<UserInviteCodeBean> userInviteCodeBean = new MutableLiveData<>();
    public MutableLiveData<List<ICountryService.AreaBean>> cityList = new MutableLiveData<>();

    /**
     * Linear search of the list loaded by getAuServerEnums; the first entry with a matching code
     * gives the name, and "" comes back when the list is not loaded yet, is empty or has no match.
     */
    public String getAuAreaName(int auAreaCode) {
        List<AuServerEnumBean> value = auServerList.getValue();
        if (value != null && !value.isEmpty()) {
            for (AuServerEnumBean auServerEnumBean : value) {
                if (auServerEnumBean.getAuAreaCode() == auAreaCode) {
                    return auServerEnumBean.getName();
                }
            }
        }
        return "";
    }

    /**
     * 注册步骤
     */
    public void setRegisterStep(int step) {
        // LiveData.setValue, so this must be called on the main thread.
        _registerStep.setValue(step);
    }

    /**
     * Exact, case-sensitive match on each registered module's serial; false when the list is
     * empty.
     */
    public boolean isContainsEMS(String emsSn) {
        if (registerEmsList != null && !registerEmsList.isEmpty()) {
            for (CheckFirstScanSnInfoResponse.EmsModuleInfoBean emsModuleInfo : registerEmsList) {
                if (emsModuleInfo.getEmsModuleSn().equals(emsSn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds the rated power of every bound device under every registered module and skips values
     * that UnitUtils.isNumeric rejects; for example "3.5", "5" and "" give 8.5.
     */
    public float getEmsTotalPower() {
        float totalPower = 0f;
        if (registerEmsList != null && !registerEmsList.isEmpty()) {
            for (CheckFirstScanSnInfoResponse.EmsModuleInfoBean emsModuleInfo : registerEmsList) {
                List<CheckFirstScanSnInfoResponse.InverterInfoBean> bindDeviceList = emsModuleInfo.getBindDeviceList();
                if (bindDeviceList != null && !bindDeviceList.isEmpty()) {
                    for (CheckFirstScanSnInfoResponse.InverterInfoBean inverterInfoBean : bindDeviceList) {
                        if(UnitUtils.isNumeric(inverterInfoBean.getRatedPower())){
                            totalPower += Float.parseFloat(inverterInfoBean.getRatedPower());
                        }
                    }
                }
            }
        }
        return totalPower;
    }

    /**
     * 是否是编辑电站
     */
    public boolean isEditPlant() {
        // The flag is private in RegisterPlant, so this getter and setEditPlant are the ways to
        // reach it from outside.
        return registerPlant.isEditPlant;
    }

    /**
     * 清空设备列表
     */
    public void clearInvertList() {
        // Clears the list without republishing, so observers keep showing the old devices until
        // the next publish.
        registerPlant.invertList.clear();
    }

    /**
     * 设置是否是编辑电站
     */
    public void setEditPlant(boolean isEditPlant) {
        registerPlant.isEditPlant = isEditPlant;
    }

    /**
     * 设置电站uid
     */
    public void setPlantUid(String plantUid) {
        registerPlant.plantUid = plantUid;
    }

    /**
     * These flag readers return what the last checkSn or getPlantInfo stored; the int flags count
     * as true only when equal to 1.
     */
    public boolean isRegisterByEms() {
        return registerPlant.registerByEms;
    }

    public boolean isRegisterLoraMeter() {
        return registerPlant.registerByLoraMeter;
    }

    public boolean isRegisterByUSNA() {
        return registerPlant.registerByUSNA;
    }

    public boolean isRegisterByCM1() {
        return registerPlant.ifCMPDevice == 1;
    }

    public boolean isRegisterByC6() {
        return registerPlant.isEmsAddC6 == 1;
    }

    /* 是否是商用ems*/
    public boolean isCommercialDevice() {
        return registerPlant.ifCommercialDevice == 1;
    }

    public boolean isEManagerDevice() {
        return registerPlant.isEManager == 1;
    }

    /**
     * 设置电站所属用户
     */
    public void setUser(String userId, String userName) {
        // Stored without a publish; toRequestMap sends userId as endUserId with ifAgent "1" when
        // it is not empty.
        registerPlant.userId = userId;
        registerPlant.userName = userName;
    }

    public Integer getUseType() {
        return registerPlant.useType;
    }

    public int getAuAreaCode() {
        return registerPlant.auAreaCode;
    }

    public String getLfdi() {
        return registerPlant.lfdi;
    }

    /**
     * Unlike most plain text setters below, this one republishes the record.
     */
    public void setLfdi(String lfdi) {
        registerPlant.lfdi = lfdi;
        _registerPlant.setValue(registerPlant);
    }

    public Integer getGridNetType() {
        return registerPlant.gridNetType;
    }

    public Integer getPayMode() {
        return registerPlant.payMode;
    }

    public int getPvInstall() {
        return registerPlant.ifInstallPv;
    }

    public String getUserId() {
        return registerPlant.userId;
    }

    public String getUserName() {
        return registerPlant.userName;
    }

    public String getPriceUnit() {
        return registerPlant.priceUnit;
    }

    public String getEmsModuleSn() {
        return registerPlant.emsModuleSn;
    }

    /**
     * Sends the scanned serial to the server and sorts the result into one of five paths by the
     * flags in the response, checked in order load module, EMS, USNA, LoRa meter, then plain
     * device; only the first flag that is set chooses the branch.
     */
    public void checkSn(String sn) {
        // An empty serial returns at once, with no request and no loading dialog.
        if (TextUtils.isEmpty(sn)) return;
        NetManager.getInstance().checkFirstScanSnInfo(sn)
                .startSub(new XYObserver<CheckFirstScanSnInfoResponse>() {
                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CheckFirstScanSnInfoResponse response) {
                        // All four flags are overwritten on each scan, so an earlier EMS scan no
                        // longer counts once a plain inverter is scanned.
                        registerPlant.registerByLoadModule = response.isModuleSn();
                        registerPlant.registerByEms = response.isEmsSn();
                        registerPlant.registerByUSNA = response.isUSNASn();
                        registerPlant.registerByLoraMeter = response.isLoraMeter();
                        if (registerPlant.registerByLoadModule) {
                            // The load-module path replaces the whole device list with the
                            // module's bound devices.
                            registerPlant.invertList.clear();
                            if (response.getModuleInfo() != null) {
                                List<CheckFirstScanSnInfoResponse.InverterInfoBean> bindDeviceList = response.getModuleInfo().getBindDeviceList();
                                if (bindDeviceList != null && !bindDeviceList.isEmpty()) {
                                    for (CheckFirstScanSnInfoResponse.InverterInfoBean inverterInfoBean : bindDeviceList) {
                                        DeviceBean deviceBean = new DeviceBean(inverterInfoBean.getDeviceType(), inverterInfoBean.getDeviceSn(), inverterInfoBean.getRatedPower());
                                        registerPlant.addInverter(deviceBean);
                                    }
                                    // The module serial, the publish and the event come only when
                                    // the bound list is not empty; an empty list leaves invertList
                                    // cleared but not republished.
                                    registerPlant.loadMonitorModuleSn = response.getModuleInfo().getModuleSn();
                                    _registerPlant.setValue(registerPlant);
                                    addDeviceSuccessEvent.call();
                                }
                            }
                        } else if (registerPlant.registerByEms) {//ems
                            if (response.getEmsModuleInfo() != null) {
                                // Stored before the CMP check, so isEManagerDevice and
                                // isRegisterByC6 are current whichever EMS sub-branch follows.
                                registerPlant.isEManager = response.getEmsModuleInfo().getIsEManager();
                                //SEMS里是否已添加C6，1=是，0=否
                                registerPlant.isEmsAddC6 = response.getEmsModuleInfo().getIsEmsAddC6();
                            }
                            // CMP modules are shown through emsModuleInfo and never touch
                            // invertList.
                            if (response.getIfCMPDevice() == 1) {
                                if (response.getEmsModuleInfo() != null) {
                                    emsModuleInfo.setValue(response.getEmsModuleInfo());
                                    addDeviceSuccessEvent.call();
                                }
                            } else {
                                // The same happens when the module already has C6 added: the
                                // module info is published instead of a device list.
                                if (response.getEmsModuleInfo() != null && (response.getEmsModuleInfo().getIsEmsAddC6() == 1)) {//不显示设备列表
                                    if (response.getEmsModuleInfo() != null) {
                                        emsModuleInfo.setValue(response.getEmsModuleInfo());
                                        addDeviceSuccessEvent.call();
                                    }
                                } else {//设备列表
                                    // Otherwise the EMS's bound devices replace the device list,
                                    // with their bind, show-power and exist flags copied over.
                                    registerPlant.invertList.clear();
                                    if (response.getEmsModuleInfo() != null) {
                                        List<CheckFirstScanSnInfoResponse.InverterInfoBean> bindDeviceList = response.getEmsModuleInfo().getBindDeviceList();
                                        if (bindDeviceList != null && !bindDeviceList.isEmpty()) {
                                            for (CheckFirstScanSnInfoResponse.InverterInfoBean inverterInfoBean : bindDeviceList) {
                                                DeviceBean deviceBean = new DeviceBean(inverterInfoBean.getDeviceType(), inverterInfoBean.getDeviceSn(), inverterInfoBean.getRatedPower(),
                                                        inverterInfoBean.getIsBindPlant(), inverterInfoBean.getIsShowRatedPower(), inverterInfoBean.getDeviceExist());
                                                registerPlant.addInverter(deviceBean);
                                            }
                                        }
                                        // Set even when the bound list is empty, so a module with
                                        // no devices still records its serial.
                                        registerPlant.emsModuleSn = response.getEmsModuleInfo().getEmsModuleSn();
                                        _registerPlant.setValue(registerPlant);
                                        addDeviceSuccessEvent.call();
                                    }
                                }
                            }
                        } else if (registerPlant.registerByUSNA) {
                            if (response.getUSNAModuleInfo() != null) {
                                // USNA info is repackaged as an EmsModuleInfoBean, with the NA
                                // module serial in the EMS serial slot, so the same LiveData
                                // serves it.
                                CheckFirstScanSnInfoResponse.EmsModuleInfoBean emsModuleInfoBean = new CheckFirstScanSnInfoResponse.EmsModuleInfoBean();
                                emsModuleInfoBean.setEmsModuleSn(response.getUSNAModuleInfo().getNAmoduleSn());
                                emsModuleInfoBean.setBindDeviceList(response.getUSNAModuleInfo().getBindDeviceList());
                                emsModuleInfo.setValue(emsModuleInfoBean);
                                addDeviceSuccessEvent.call();

                            }
                        } else if (registerPlant.registerByLoraMeter) {
                            // Besides the flag, the LoRa path needs ifLoraMeter to equal 1 and
                            // non-null meter info, or nothing is published.
                            if (response.getIfLoraMeter() == 1 && response.getLoraMeterInfo() != null) {
                                CheckFirstScanSnInfoResponse.EmsModuleInfoBean emsModuleInfoBean = new CheckFirstScanSnInfoResponse.EmsModuleInfoBean();
                                emsModuleInfoBean.setIfLoraMeter(response.getIfLoraMeter());
                                emsModuleInfoBean.setEmsModuleSn(response.getLoraMeterInfo().getLoraMeterSn());
                                emsModuleInfoBean.setBindDeviceList(response.getLoraMeterInfo().getBindDeviceList());
                                emsModuleInfo.setValue(emsModuleInfoBean);
                                addDeviceSuccessEvent.call();
                            }
                        } else {//设备列表
                            if (!registerPlant.invertList.isEmpty()) {//设备类型切换时清空前面添加的
                                if (registerPlant.ifCMPDevice != response.getIfCMPDevice()) {
                                    registerPlant.invertList.clear();
                                }
                            }

                            // The plain-device path reads getInverterInfo without a null check and
                            // builds the entry with only type, serial and rated power.
                            DeviceBean deviceBean = new DeviceBean(response.getInverterInfo().getDeviceType(), response.getInverterInfo().getDeviceSn(), response.getInverterInfo().getRatedPower());
                            // addInverter refuses an entry whose serial is already in the list,
                            // since DeviceBean equality is by serial alone.
                            boolean isSuccess = registerPlant.addInverter(deviceBean);
                            if (isSuccess) {
                                // A bundled charger is added only when the inverter itself was
                                // new, and a duplicate charger serial is dropped without any
                                // message.
                                if (response.getHasCharger() == 1) {
                                    CheckFirstScanSnInfoResponse.InverterInfoBean chargerInfoBean = response.getChargerInfo();
                                    DeviceBean charDevice = new DeviceBean(chargerInfoBean.getDeviceType(), chargerInfoBean.getDeviceSn(), chargerInfoBean.getRatedPower(),
                                            chargerInfoBean.getIsBindPlant(), chargerInfoBean.getIsShowRatedPower(), chargerInfoBean.getDeviceExist());
                                    registerPlant.addInverter(charDevice);
                                }
                                _registerPlant.setValue(registerPlant);
                                addDeviceSuccessEvent.call();
                            } else {
                                // A repeated serial leaves the list unchanged and only shows a
                                // toast.
                                ToastUtils.showShort(R.string.common_plant_repeat_sn);
                            }
                        }
                        // These run after whichever branch ran, so inside the branches
                        // registerPlant.ifCMPDevice and ifCommercialDevice still hold the previous
                        // scan's values.
                        mSnType = response.getSnType();
                        registerPlant.ifCMPDevice = response.getIfCMPDevice();
                        registerPlant.ifCommercialDevice = response.getIfCommercialDevice();
                    }
                });
    }

    /**
     * Serial type from the last successful checkSn; 0 until a scan succeeds.
     */
    public int mSnType;


    /**
     * Checks a batch of device serials on the server; a null result is ignored, otherwise the
     * plant type the server reports is stored before the event and the LiveData are fired.
     */
    public void validateDeviceSNList(List<Map<String, String>> devices) {
        NetManager.getInstance().validateDeviceSNList(devices)
                .startSub(new XYObserver<ValidateDeviceSnListResponse>() {
                    @Override
                    public void onSuccess(ValidateDeviceSnListResponse result) {
                        if (result != null) {
                            // This is what makes isGridPlant and the grid-only checks in check and
                            // toRequestMap work, since plantType starts at -1.
                            registerPlant.plantType = result.getPlantType();
                            validateDeviceSNListSuccessEvent.call();
                            validateDevice.setValue(result);
                        }
                    }

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }
                });
    }

    /**
     * 设置电池或者逆变器功率
     */
    public void setDevicePower(int pos, String power) {
        // pos must be a valid index into invertList, or List.get throws; the record is not
        // republished.
        registerPlant.invertList.get(pos).power = power;
    }

    /**
     * 是否有快充桩
     */
    public boolean isHasEvCharger() {
        // Looks for any listed device of type 5, the same entries that getEvChargerSns joins.
        if (registerPlant.invertList != null && !registerPlant.invertList.isEmpty()) {
            for (DeviceBean deviceBean : registerPlant.invertList) {
                if (deviceBean.deviceType == 5) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Like isHasEvCharger, but the type 5 device must also report isBindPlant equal to 1.
     */
    public boolean isHasEvChargerBind() {
        if (registerPlant.invertList != null && !registerPlant.invertList.isEmpty()) {
            for (DeviceBean deviceBean : registerPlant.invertList) {
                if (deviceBean.deviceType == 5 && deviceBean.isBindPlant == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取快充桩sn，多个逗号分割
     */
    public String getEvChargerSns() {
        // Joins the serials of type 5 devices with commas, in list order; for example entries SN1
        // and SN2 give "SN1,SN2", and an empty list or no such entries gives "".
        if (registerPlant.invertList != null && !registerPlant.invertList.isEmpty()) {
            StringBuilder sns = new StringBuilder();
            for (DeviceBean deviceBean : registerPlant.invertList) {
                if (deviceBean.deviceType == 5) {
                    if (sns.length() > 0) {
                        sns.append(",");
                    }
                    sns.append(deviceBean.sn);
                }
            }
            return sns.toString();
        }
        return "";
    }

    /**
     * 初始化装机容量，非海外节点默认为空
     */
    public void initPlantPower() {
        // Outside the overseas node the capacity is left empty for the user to type; otherwise it
        // is prefilled, e.g. bound powers "3" and "2.5" give "5.5" through float concatenation.
        if (!EnvironmentUtils.isOverSeasNode()) {
            registerPlant.power = "";
        } else if (isRegisterByEms() && isRegisterByCM1()) {
            registerPlant.power = getEmsTotalPower() + "";
        } else if (isRegisterByEms() && isRegisterByC6()) {
            registerPlant.power = getEmsTotalPower() + "";
        } else if (isRegisterLoraMeter() || isRegisterByUSNA()) {
            registerPlant.power = getEmsTotalPower() + "";
        } else {
            registerPlant.power = registerPlant.getDeviceTotalPower() + "";
        }
    }

    /**
     * 删除逆变器或电池
     */
    public void removeDevice(int pos) {
        // pos must be a valid index, or List.remove throws; the record is republished so the list
        // view refreshes.
        registerPlant.invertList.remove(pos);
        _registerPlant.setValue(registerPlant);
    }

    /**
     * 删除监测模块或ems
     */
    public void removeModule() {
        // Does nothing for USNA, LoRa meter or plain-device registrations, since only these two
        // flags are checked.
        if (registerPlant.registerByLoadModule) {
            removeLoadMonitorModule();
        } else if (registerPlant.registerByEms) {
            removeEmsModule();
        }
    }

    /**
     * 删除负载监测模块
     */
    public void removeLoadMonitorModule() {
        // Clearing the flag, the serial and the list together makes the next checkSn start from an
        // empty record.
        registerPlant.registerByLoadModule = false;
        registerPlant.loadMonitorModuleSn = "";
        registerPlant.invertList.clear();
        _registerPlant.setValue(registerPlant);
    }

    /**
     * 删除ems
     */
    public void removeEmsModule() {
        registerPlant.registerByEms = false;
        registerPlant.emsModuleSn = "";
        registerPlant.invertList.clear();
        _registerPlant.setValue(registerPlant);
    }

    /**
     * Overwrites price with the server default and republishes; no loading dialog is shown for
     * this call.
     */
    public void getDefaultGridPrice() {
        NetManager.getInstance().getDefaultGridPrice()
                .startSub(new XYObserver<GetDefaultGridPriceResponse>() {
                    @Override
                    public void onSuccess(GetDefaultGridPriceResponse result) {
                        registerPlant.price = result.getDefaultGridPrice();
                        _registerPlant.setValue(registerPlant);
                    }
                });
    }

    /**
     * One-shot event, so a view that observes again later does not get the same list a second
     * time.
     */
    public void getCurrencyList() {
        NetManager.getInstance().getCurrencyList()
                .startSub(new XYObserver<List<Currency>>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(List<Currency> result) {
                        currencyListEvent.setValue(result);
                    }
                });
    }

    /**
     * The result goes into cityList, which check and toRequestMap read: outside China a non-empty
     * list makes a city required and sends city and cityCode.
     */
    public void countryCityList(String countryCode, String parentCode) {
        NetManager.getInstance().countryCityList(countryCode, parentCode)
                .startSub(new XYObserver<List<ICountryService.AreaBean>>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(List<ICountryService.AreaBean> result) {
                        cityList.setValue(result);
                    }
                });
    }

    /**
     * The picker is scoped by the current country code; on confirm only city and cityCode change,
     * with no address reset, unlike setArea.
     */
    public void showCityPickerSearchDialog(Context context, List<ICountryService.AreaBean> cityData) {
        CityPickerSearchDialog cityPickerSearchDialog = new CityPickerSearchDialog(context);
        cityPickerSearchDialog.setParentCode(getCountryCode());
        cityPickerSearchDialog.setConfirmString(context.getString(R.string.common_confirm)).setCancelString(context.getString(R.string.common_cancel))
                .setiCityPickerCallback(new CityPickerSearchDialog.ICityPickerCallback() {
                    @Override
                    public void onConfirm(ICountryService.AreaBean cityBean) {
                        AppLog.d("morgan", "city==" + cityBean.getCode() + "==" + cityBean.getName());
                        setCity(cityBean);
                    }
                });
        cityPickerSearchDialog.setCityData(cityData);
        cityPickerSearchDialog.show();
    }


    /**
     * 获取国家code
     */
    public String getCountryCode() {
        // Returns "" until a country is chosen or loaded by getPlantInfo.
        if (registerPlant.countryBean != null) {
            return registerPlant.countryBean.code;
        }
        return "";
    }

    /**
     * 是否是中国
     */
    public boolean isChina() {
        // Without a country this is false, so check will stop at the country step anyway.
        if (registerPlant.countryBean != null) {
            return registerPlant.countryBean.isChina();
        }
        return false;
    }

    public int getPlantType() {
        return registerPlant.getPlantType();
    }

    public boolean isGridPlant() {
        return registerPlant.isGridPlant();
    }


    /**
     * 设置国家
     */
    public void setCountry(ICountryService.CountryBean countryBean) {
        // Province, city, county, zip code and time zone are cleared first, because a new country
        // makes the old region and zone invalid; address, street and NMI stay.
        registerPlant.resetAddress();
        registerPlant.countryBean = countryBean;
        _registerPlant.setValue(registerPlant);
    }

    /**
     * 设置时区
     */
    public void setTimezone(ICountryService.TimeZoneBean timeZoneBean) {
        // Time zone is required by check for every country but China.
        registerPlant.timeZoneBean = timeZoneBean;
        _registerPlant.setValue(registerPlant);
    }

    /**
     * 设置省市县
     *
     * @param province
     * @param city
     * @param county
     */
    public void setArea(ICountryService.AreaBean province, ICountryService.AreaBean city, ICountryService.AreaBean county) {
        // All three areas must be non-null, as their getters are called directly; the reset also
        // clears zip code and time zone, which the caller must set again.
        registerPlant.resetAddress();
        registerPlant.provinceCode = province.getCode();
        registerPlant.province = province.getName();
        registerPlant.cityCode = city.getCode();
        registerPlant.city = city.getName();
        registerPlant.countyCode = county.getCode();
        registerPlant.county = county.getName();
        _registerPlant.setValue(registerPlant);
    }

    public void setCity(ICountryService.AreaBean cityBean) {
        registerPlant.cityCode = cityBean.getCode();
        registerPlant.city = cityBean.getName();
        _registerPlant.setValue(registerPlant);
    }

    /**
     * Fills the Australian state, city and postcode from one lookup entry and builds the time zone
     * from it as well, so no separate time zone pick is needed; county values are left as they
     * are.
     */
    public void setAusAddress(AusCityBean cityBean) {
        registerPlant.province = cityBean.getState();
        registerPlant.provinceCode = cityBean.getStateCode();
        registerPlant.city = cityBean.getCityName();
        registerPlant.zipCode = cityBean.getPostCode();
        ICountryService.TimeZoneBean timeZoneBean = new ICountryService.TimeZoneBean();
        timeZoneBean.setTimeZoneId(cityBean.getTimeZone());
        timeZoneBean.setTimeZoneName(cityBean.getTimeZoneName());
        registerPlant.timeZoneBean = timeZoneBean;
        _registerPlant.setValue(registerPlant);
    }

    /**
     * The Integer field starts null, and toRequestMap sends it as it is, null included.
     */
    public void setGridNetType(int gridNetTypeValue) {
        registerPlant.gridNetType = gridNetTypeValue;
        _registerPlant.setValue(registerPlant);
    }

    /**
     * useType is the only one of these choices that check requires, and only when adding a plant.
     */
    public void setUseType(int useTypeValue) {
        registerPlant.useType = useTypeValue;
        _registerPlant.setValue(registerPlant);
    }

    /**
     * Sent only when not empty; no publish, and no server check of the code is made here.
     */
    public void setInviteCode(String inviteCode) {
        registerPlant.inviteCode = inviteCode;
    }

    /**
     * Stored without a publish, unlike setAuAreaCodeName; getPlantInfo stores -1 when the server
     * gives no code.
     */
    public void setAuAreaCode(int auAreaCode) {
        registerPlant.auAreaCode = auAreaCode;
    }

    public void setAuAreaCodeName(String auAreaCodeName) {
        registerPlant.auAreaCodeName = auAreaCodeName;
        _registerPlant.setValue(registerPlant);
    }

    /**
     * 1 means a PV system is installed, which is also the default.
     */
    public void setPvInstall(int pv) {
        registerPlant.ifInstallPv = pv;
        _registerPlant.setValue(registerPlant);
    }


    public void setPayMode(int payModeValue) {
        registerPlant.payMode = payModeValue;
        _registerPlant.setValue(registerPlant);
    }

    public void setPriceUnit(String priceUnitValue) {
        registerPlant.priceUnit = priceUnitValue;
        _registerPlant.setValue(registerPlant);
    }

    /**
     * 电站名称
     */
    public void setPlantName(String plantName) {
        // This and the text setters after it change the record without a publish, which fits
        // fields typed into edit boxes that already show the value; the values are read when the
        // request map is built.
        registerPlant.plantName = plantName;
    }

    /**
     * 电站功率
     */
    public void setPlantPower(String power) {
        registerPlant.power = power;
    }

    /**
     * 上网电价
     */
    public void setPrice(String price) {
        // Price is sent only for grid plants, and check requires it only then.
        registerPlant.price = price;

    }


    /**
     * 光伏安装数
     */
    public void setComponentsNum(String num) {
        registerPlant.componentsNum = num;
    }

    /**
     * 光伏方位角
     */
    public void setPvPanelAzimuth(String pvPanelAzimuth) {
        registerPlant.pvPanelAzimuth = pvPanelAzimuth;
    }


    /**
     * 光伏安装角
     */
    public void setPvPanelAngle(String pvPanelAngle) {
        registerPlant.pvPanelAngle = pvPanelAngle;
    }

    /**
     * 电站详细地址
     */
    public void setPlantAddress(String address) {
        registerPlant.address = address;
    }

    /**
     * 电站街道类型
     */
    public void setStreetType(String streetType) {
        registerPlant.streetType = streetType;
    }

    /**
     * 电站街道
     */
    public void setStreet(String street) {
        registerPlant.street = street;
    }

    /**
     * 电站NMI
     */
    public void setNmi(String nmi) {
        // Sent as meterId, and required by check for Australian plants.
        registerPlant.nmi = nmi;
    }



    /**
     * 设置监测模块sn
     */
    public void setLoadModuleSn(String loadModuleSn) {
        registerPlant.loadMonitorModuleSn = loadModuleSn;
    }


    /**
     * When true on a grid plant, check requires a load-monitor serial and toRequestMap sends
     * isInstallMeter.
     */
    public void setHaveLoadModule(boolean isHaveLoadModule) {
        registerPlant.isHaveLoadModule = isHaveLoadModule;
    }

    /**
     * 设置经纬度
     */
    public void setLngLat(double lng, double lat) {
        // Note the argument order, longitude first; both are stored as decimal strings.
        registerPlant.latitude = String.valueOf(lat);
        registerPlant.longitude = String.valueOf(lng);
    }

    /**
     * 设置定位信息
     */
    public void setLocation(LocationBean locationBean) {
        // Coordinates are always taken; region and address handling below depends on whether the
        // app runs on the overseas node.
        registerPlant.latitude = String.valueOf(locationBean.getLatitude());
        registerPlant.longitude = String.valueOf(locationBean.getLongitude());

        //定位信息
        if (!EnvironmentUtils.isOverSeasNode()) {
            // The domestic area code is cut by prefix: for example "123456" gives province "12",
            // city "1234" and county "123456"; the code must have at least four characters or
            // substring throws.
            registerPlant.provinceCode = locationBean.getAdCode().substring(0, 2);
            registerPlant.province = locationBean.getProvince();
            registerPlant.cityCode = locationBean.getAdCode().substring(0, 4);
            registerPlant.city = locationBean.getCity();
            registerPlant.countyCode = locationBean.getAdCode();
            registerPlant.county = locationBean.getDistrict();
        }
        // An empty detailed address leaves the current address alone.
        if (!TextUtils.isEmpty(locationBean.getDetailAddress())) {
            if (EnvironmentUtils.isOverSeasNode()) {
                registerPlant.address = locationBean.getDetailAddress();
            } else {
                // Domestic addresses append the location title right after the detail text, with
                // no separator.
                String detailAddressStr = locationBean.getDetailAddress() + (!TextUtils.isEmpty(locationBean.getLocationTitle()) ? locationBean.getLocationTitle() : "");
                registerPlant.address = detailAddressStr;
            }
        }
        _registerPlant.setValue(registerPlant);
    }

    /**
     * Fills auServerList, which getAuAreaName searches; no loading dialog is shown for this call.
     */
    public void getAuServerEnums() {
        NetManager.getInstance().getAuServerEnums()
                .startSub(new XYObserver<List<AuServerEnumBean>>(false) {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(List<AuServerEnumBean> result) {
                        auServerList.setValue(result);
                    }
                });
    }

    /**
     * 检查电站设备升级信息
     */
    public void checkAntiPlantUpgradeInfo(int auAreaCode) {

        // Asks the server whether the plant's devices need an upgrade before moving to the chosen
        // regional server, and acts on errorType: 0 connects at once, 1 shows the error message, 2
        // picks a dialog by the msg value.
        NetManager.getInstance().checkAntiPlantUpgradeInfo(plantUid, auAreaCode).startSub(new XYObserver<CheckAntiPlantUpgradeInfo>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(CheckAntiPlantUpgradeInfo result) {
                // A null result ends the call with no feedback.
                if (result == null) {
                    return;
                }
                // errorType：0 直接连接服务器，1 提示错误信息，2 按msg弹窗处理
                if (result.getErrorType() == 0) {
                    // No upgrade is needed, so this goes straight to connectAuServer with the same
                    // code.
                    connectAuServer(auAreaCode);
                    return;
                } else if (result.getErrorType() == 1) {
                    // With errorType 1 and an empty message nothing is shown and the call just
                    // ends.
                    if (!TextUtils.isEmpty(result.getErrorMsg())) {
                        ToastUtils.show(result.getErrorMsg());
                        return;
                    }
                } else if (result.getErrorType() == 2) {
                    String msg = result.getMsg();
                    List<String> needUpgradeSnList = result.getNeedUpgradeSnList();
                    List<String> needRetryUpgradeTaskIdList = result.getNeedRetryUpgradeTaskIdList();
                    // Only the four msg values checked here lead to a dialog; any other value does
                    // nothing.
                    if ("needUpgrade".equals(msg)) {//弹出升级提示
                        AutoUpgradeTipDialog autoUpgradeTipDialog = new AutoUpgradeTipDialog(ActivityUtils.getTopActivity());
                        autoUpgradeTipDialog.setOnConfirmClickListener(() -> {
                            // Joins the serials to upgrade with commas, e.g. SN1 and SN2 give
                            // "SN1,SN2"; a null or empty list sends "".
                            StringBuilder snListBuffer = new StringBuilder();
                            if (needUpgradeSnList != null && !needUpgradeSnList.isEmpty()) {
                                for (String s : needUpgradeSnList) {
                                    if (snListBuffer.length() > 0) {
                                        snListBuffer.append(",");
                                    }
                                    snListBuffer.append(s);
                                }
                            }
                            startUpgradeAntiPlant(auAreaCode, snListBuffer.toString());
                        }).show();
                        return;
                    } else if ("upgrading".equals(msg)) {//This device is being upgraded, please wait
                        // An upgrade already running only shows the please-wait dialog; no request
                        // is made.
                        showUpgradingDialog();
                        return;
                    } else if ("canRetryUpgrade".equals(msg)) {//Any support, please contact technical support.(Cancel for now/Retry scan)
                        // For a retryable failure the dialog offers cancel or a retry scan, and
                        // the retry joins the task ids the same way the serials are joined above.
                        new TipDialog(ActivityUtils.getTopActivity())
                                .setTitleText(ActivityUtils.getTopActivity().getString(R.string.common_tips))
                                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_contact_technical_support_1))
                                .setCancelString(ActivityUtils.getTopActivity().getString(R.string.common_cancel_for_now), null)
                                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_retry_scan), (v) -> {
                                    StringBuilder taskIds = new StringBuilder();
                                    if (needRetryUpgradeTaskIdList != null && !needRetryUpgradeTaskIdList.isEmpty()) {
                                        for (String s : needRetryUpgradeTaskIdList) {
                                            if (taskIds.length() > 0) {
                                                taskIds.append(",");
                                            }
                                            taskIds.append(s);
                                        }
                                    }
                                    retryUpgradeAntiPlant(auAreaCode, taskIds.toString());
                                    return true;
                                }).show();
                        return;
                    } else if ("upgradeError".equals(msg)) {//Upgrading failed. For any questions, please contact technical support.
                        // A failed upgrade only shows an acknowledge dialog, with no way forward
                        // from here.
                        new TipDialog(ActivityUtils.getTopActivity())
                                .setTitleText(ActivityUtils.getTopActivity().getString(R.string.common_tips))
                                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_common_contact_technical_support_2))
                                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), (v) -> {
                                    return true;
                                }).show();
                        return;
                    }
                }
            }
        });
    }

    /**
     * Static because it needs no ViewModel state; it builds the dialog on whatever activity is on
     * top at the time of the call.
     */
    private static void showUpgradingDialog() {
        new TipDialog(ActivityUtils.getTopActivity())
                .setTitleText(ActivityUtils.getTopActivity().getString(R.string.common_tips))
                .setContent(ActivityUtils.getTopActivity().getString(R.string.common_being_upgraded_please_wait))
                .setConfirmString(ActivityUtils.getTopActivity().getString(R.string.common_i_known), (v) -> {
                    return true;
                }).show();
    }

    /**
     * 设备升级
     */
    public void startUpgradeAntiPlant(int auAreaCode, String upgradeSnList) {

        // The serial list is the comma-joined string built in checkAntiPlantUpgradeInfo; on
        // success the user sees the please-wait dialog rather than a reload.
        NetManager.getInstance().startUpgradeAntiPlant(plantUid, auAreaCode, upgradeSnList).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object result) {
                showUpgradingDialog();
            }
        });
    }

    /**
     * Same pattern as startUpgradeAntiPlant, but sends the comma-joined ids of the failed tasks to
     * retry.
     */
    public void retryUpgradeAntiPlant(int auAreaCode, String taskIds) {
        NetManager.getInstance().retryUpgradeAntiPlant(plantUid, auAreaCode, taskIds).startSub(new XYObserver<Object>() {
            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Object result) {
                showUpgradingDialog();
            }
        });
    }

    /**
     * Publishes the user behind an invite code to userInviteCodeBean; no loading dialog is shown.
     */
    public void getUserByInviteCode(String inviteCode) {
        NetManager.getInstance().getUserByInviteCode(inviteCode)
                .startSub(new XYObserver<UserInviteCodeBean>(false) {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(UserInviteCodeBean result) {
                        userInviteCodeBean.setValue(result);
                    }
                });
    }

    /**
     * 绑定邀请码
     */
    public void editPlantPointSInviteCode(String plantUid, String inviteCode) {
        // The loading dialog is shown on the top activity, which must be a BaseActivity or the
        // cast throws; nothing is done on success.
        NetManager.getInstance().editPlantPointSInviteCode(plantUid, inviteCode)
                .startSub(new XYObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ((BaseActivity) ActivityUtils.getTopActivity()).hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                });
    }

    /**
     * On success the plant is reloaded with getPlantInfo so the form shows the new regional
     * server; on failure connectAuServer gets "" so the view can react.
     */
    public void connectAuServer(int auAreaCode) {
        NetManager.getInstance().connectAuServer(plantUid, auAreaCode).startSub(new XYObserver<Object>() {

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);
                ldState.showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ldState.hideLoadingDialog();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                connectAuServer.setValue("");
            }

            @Override
            public void onSuccess(Object result) {
                getPlantInfo();
            }
        });
    }

    /**
     * 添加电站
     */
    public void addPlant() {
        // check(true) also requires useType; a failed check has already shown its toast, so no
        // request is made.
        if (registerPlant.check(true)) {
            NetManager.getInstance().addPlant(registerPlant.toRequestMap())
                    .startSub(new XYObserver<Object>() {

                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // The view gets the server result, and the EventBus event lets other
                            // screens refresh their plant lists.
                            saveSuccessEvent.setValue(result);
                            EventBusUtil.postEvent(new AddPlantEvent());
                        }
                    });
        }
    }

    /**
     * 编辑电站
     */
    public void editPlant() {
        // check(false) skips only the useType rule; in edit mode toRequestMap sends plantUid and
        // leaves out the device lists.
        if (registerPlant.check(false)) {
            NetManager.getInstance().editPlant(registerPlant.toRequestMap())
                    .startSub(new XYObserver<Object>() {

                        @Override
                        public void onStart(Disposable d) {
                            super.onStart(d);
                            ldState.showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ldState.hideLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Object result) {
                            saveSuccessEvent.setValue(result);
                            // The event carries the uid and the name as saved, so other screens
                            // can update that plant.
                            EventBusUtil.postEvent(new EditPlantEvent(registerPlant.plantUid, registerPlant.plantName));
                        }
                    });
        }
    }

    /**
     * 上传图片
     *
     * @param filePath path of the picked image file, uploaded as the plant picture
     */
    public void uploadPic(String filePath) {
        // On success the server result is cast to String and stored as the picture, so the server
        // must return the picture reference as a string.
        NetManager.getInstance().modifyPlantPic(registerPlant.plantUid, filePath)
                .startSub(new XYObserver<Object>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ldState.showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ldState.hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object result) {
                        registerPlant.plantPic = (String) result;
                        _registerPlant.setValue(registerPlant);
                        ToastUtils.show(R.string.common_save_success);
                    }
                });
    }

    /**
     * 获取电站信息
     */
    public void getPlantInfo() {
        // Loads an existing plant into the record for editing, using the lce state for loading,
        // error and content, then publishes once and loads the city list for the country.
        NetManager.getInstance().getPlantInfo(registerPlant.plantUid)
                .startSub(new XYObserver<PlantBasicInfo>() {

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        lceState.showLoading();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        lceState.showError();
                    }

                    @Override
                    public void onSuccess(PlantBasicInfo result) {
                        lceState.showContent();
                        registerPlant.plantPic = result.getProjectPic();
                        registerPlant.plantName = result.getPlantName();
                        registerPlant.plantType = result.getType();
                        registerPlant.power = result.getSystemPower();
                        registerPlant.price = result.getGridPrice();
                        registerPlant.priceUnit = result.getCurrencyName();
                        registerPlant.latitude = result.getLatitude();
                        registerPlant.longitude = result.getLongitude();
                        registerPlant.componentsNum = result.getModuleNum();
                        registerPlant.pvPanelAngle = result.getPvPanelAngle();
                        registerPlant.pvPanelAzimuth = result.getPvPanelAzimuth();
                        // These three are sent as strings; empty means not set, and any other
                        // value must be an integer or parseInt throws.
                        registerPlant.gridNetType = TextUtils.isEmpty(result.getGridNetType()) ? null : Integer.parseInt(result.getGridNetType());
                        registerPlant.payMode = TextUtils.isEmpty(result.getPayMode()) ? null : Integer.parseInt(result.getPayMode());
                        registerPlant.useType = TextUtils.isEmpty(result.getUseType()) ? null : Integer.parseInt(result.getUseType());

                        // The time zone comes back as id and name and is rebuilt into a bean, so
                        // check's time zone rule passes.
                        ICountryService.TimeZoneBean timeZoneBean = new ICountryService.TimeZoneBean();
                        timeZoneBean.setTimeZoneId(result.getTimeZone());
                        timeZoneBean.setTimeZoneName(result.getTimeZoneName());
                        registerPlant.timeZoneBean = timeZoneBean;

                        //国家
                        ICountryService.CountryBean countryBean = new ICountryService.CountryBean();
                        countryBean.code = result.getCountryCode();
                        countryBean.name = result.getCountry();

                        registerPlant.countryBean = countryBean;
                        registerPlant.cityCode = result.getCityCode();
                        registerPlant.city = result.getCity();
                        // For China the server fills province, city and county codes; the city is
                        // read again here, the same as just above.
                        if (countryBean.isChina()) {//中国该字段返回位置信息
                            registerPlant.provinceCode = result.getProvinceCode();
                            registerPlant.province = result.getProvince();

                            registerPlant.cityCode = result.getCityCode();
                            registerPlant.city = result.getCity();

                            registerPlant.countyCode = result.getCountyCode();
                            registerPlant.county = result.getCounty();

                        } else if (countryBean.isAustralia()) {
                            registerPlant.provinceCode = result.getProvinceCode();
                            registerPlant.province = result.getProvince();
                            registerPlant.city = result.getCity();
                            registerPlant.zipCode = result.getZipCode();
                            registerPlant.streetType = result.getStreetType();
                            registerPlant.street = result.getStreet();
                            registerPlant.nmi = result.getMeterId();
                        }
                        registerPlant.address = result.getAddress();

                        // Values below only the server sets; registerByLoadModule and
                        // registerByEms follow the install flags, so removeModule works on loaded
                        // plants as well.
                        registerPlant.isParallelShow = result.getIsParallelShow();
                        registerPlant.enableNavigation = result.getEnableNavigation();
                        registerPlant.isParallel = result.getIsParallel();
                        registerPlant.registerByLoadModule = result.getIsInstallMeter() == 1;
                        registerPlant.registerByEms = result.getIsInstallEms() == 1;
                        registerPlant.ifInstallPv = result.getIfInstallPv();
                        registerPlant.ifCMPDevice = result.isCmpDevice() ? 1 : 0;
                        registerPlant.isEmsAddC6 = result.getIfC6Device();
                        // -1 marks a plant with no regional code, unlike the field's default of 0.
                        registerPlant.auAreaCode = TextUtils.isEmpty(result.getAreaCode()) ? -1 : Integer.valueOf(result.getAreaCode());
                        registerPlant.auServerTip = result.getAuServerTip();
                        registerPlant.auAreaCodeName = result.getAuAreaCodeName();
                        registerPlant.lfdi = result.getLfdi();
                        // Published before the city list request, so the form shows everything
                        // while cityList is still loading.
                        _registerPlant.setValue(registerPlant);
                        countryCityList(getCountryCode(), null);
                    }
                });
    }


    /**
     * Non-static inner class, so check and toRequestMap can read the ViewModel's cityList,
     * registerEmsList and getEvChargerSns.
     */
    public class RegisterPlant {
        /**
         * Serials are unique in this list because addInverter refuses duplicates by serial.
         */
        public List<DeviceBean> invertList = new ArrayList<>();//逆变器或电池sn集合
        public boolean registerByLoadModule = false;//是否是负载监测模块
        public boolean registerByEms = false;//是否是ems
        public boolean registerByUSNA = false;
        public boolean isHaveLoadModule = false;//是否安装负载监测
        public boolean registerByLoraMeter = false;
        public String loadMonitorModuleSn = "";//负载监测模块sn
        public String emsModuleSn = "";//ems sn
        public String plantName = "";//电站名称
        public String power = "";//电站功率
        /**
         * Defaults to "0" so a grid plant passes the price check until the user or
         * getDefaultGridPrice changes it.
         */
        public String price = "0";//上网电价
        public String priceUnit = "RMB";//币种名称
        /**
         * Coordinates default to "0" and are sent as they are if no location is ever set.
         */
        public String latitude = "0";//纬度
        public String longitude = "0";//经度
        public ICountryService.CountryBean countryBean;//国家
        public String provinceCode = "";//省code
        public String cityCode = "";//市code
        public String countyCode = "";//区县code
        public String province = "";//省
        public String city = "";//市
        public String county = "";//区县
        public String address = "";//详细地址
        public String streetType = "";//街道类型
        public String street = "";//街道
        public String nmi = "";//nmi
        public String zipCode = "";//邮编
        public String componentsNum = "";//光伏安装数
        public Integer gridNetType;//电网输送类型
        public Integer payMode;//结算类型
        public Integer useType;//电站建设目标
        public String pvPanelAzimuth = "";//方位角
        public String pvPanelAngle = "";//安装角
        public ICountryService.TimeZoneBean timeZoneBean;
        public String userId;
        public String userName;
        public int isParallel;//并联类型不必填
        public Integer isParallelShow;//是否展示并联，1展示，0 不展示
        public int enableNavigation;
        public int ifInstallPv = 1;//是否安装了光伏系统 	1安装了 	0未安装
        /**
         * Starts at -1, so isGridPlant is false and grid-only rules are skipped until
         * validateDeviceSNList or getPlantInfo sets a type.
         */
        public int plantType = -1;//-1初始状态，1零售电站，0上网电站
        public String plantPic;//电站图片
        public String plantUid;//电站uid
        public int ifCMPDevice;//是否 CMP设备1 是，0 不是
        public int isEmsAddC6;//SEMS里是否已添加C6，1=是，0=否
        public int ifCommercialDevice;//是否是商用电站，1是，0不是
        public int isEManager;
        public String inviteCode;
        /**
         * Stays 0 until setAuAreaCode or getPlantInfo sets it.
         */
        public int auAreaCode;
        public String auServerTip;
        public String auAreaCodeName;
        /**
         * Private, so only the ViewModel's getter and setter and toRequestMap reach it; it picks
         * the add or edit request layout.
         */
        private boolean isEditPlant;
        public String lfdi;

        /**
         * 设备的功率和
         */
        public float getDeviceTotalPower() {
            float totalPower = 0f;
            if (invertList != null && !invertList.isEmpty()) {
                for (DeviceBean deviceBean : invertList) {
                    if (UnitUtils.isNumeric(deviceBean.power)) {
                        totalPower += Float.parseFloat(deviceBean.power);
                    }
                }
            }
            return totalPower;
        }

        /**
         * 获取电站类型，0上网电站1零售电站
         */
        public int getPlantType() {
            return plantType;
        }

        /**
         * 0 means grid plant, per the type comment; -1 or 1 are not.
         */
        public boolean isGridPlant() {
            return getPlantType() == 0;
        }

        /**
         * 添加逆变器或电池
         */
        public boolean addInverter(DeviceBean deviceBean) {
            // contains uses DeviceBean.equals, so the same serial with another type or power is
            // still a duplicate.
            if (!invertList.contains(deviceBean)) {
                invertList.add(deviceBean);
                return true;
            }
            return false;
        }

        /**
         * 当前地址显示nmi
         */
        public boolean isWithNmi() {
            // True exactly for Australia; at its callers the country is already Australia, so NMI
            // is always required and sent there.
            if (countryBean != null && countryBean.isAustralia()) {
                return true;
            }
            return false;
        }

        /**
         * Clears the region and time zone only; address, street, street type and NMI stay as they
         * were.
         */
        public void resetAddress() {
            provinceCode = "";
            cityCode = "";
            countyCode = "";
            province = "";
            city = "";
            county = "";
            zipCode = "";
            timeZoneBean = null;
        }

        /**
         * Checks in a fixed order and stops at the first failure with a toast, so the user sees
         * one problem at a time.
         */
        public boolean check(boolean isAdd) {
            if (TextUtils.isEmpty(plantName)) {
                ToastUtils.show(R.string.common_plant_please_input_name);
                return false;
            }
            if (TextUtils.isEmpty(power)) {
                ToastUtils.showShort(R.string.common_plant_please_input_plant_power);
                return false;
            }
            // Price and module serial are checked only for grid plants, which need plantType 0.
            if (isGridPlant()) {
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.show(R.string.common_plant_input_grid_price);
                    return false;
                }
                if (isHaveLoadModule && TextUtils.isEmpty(loadMonitorModuleSn)) {
                    ToastUtils.show(R.string.common_plant_please_input_module_sn);
                    return false;
                }
            }
            if (countryBean == null) {
                ToastUtils.show(R.string.common_login_please_select_country);
                return false;
            } else {
                if (countryBean.isChina()) {
                    // China passes when any one of province, city or county is filled, since all
                    // three must be empty to fail.
                    if (TextUtils.isEmpty(province)
                            && TextUtils.isEmpty(city)
                            && TextUtils.isEmpty(county)) {
                        ToastUtils.show(R.string.common_select_plant_location);
                        return false;
                    }
                } else {
                    // Outside China a city is required only when countryCityList returned cities
                    // for the country; an empty or missing list skips the rule.
                    List<ICountryService.AreaBean> areaBeans = cityList.getValue();
                    if (areaBeans != null && !areaBeans.isEmpty()) {
                        if (TextUtils.isEmpty(city)) {
                            String s = ActivityUtils.getTopActivity().getString(R.string.common_please_input) + " " + ActivityUtils.getTopActivity().getString(R.string.common_plant_city);
                            ToastUtils.show(s);
                            return false;
                        }
                    }
                    if (timeZoneBean == null) {
                        ToastUtils.show(R.string.common_login_please_select_timezone);
                        return false;
                    }
                }

                // Australia needs street type, street, house number held in address, and NMI;
                // every other country needs only the detailed address.
                if (countryBean.isAustralia()) {
                    if (TextUtils.isEmpty(streetType)) {
                        ToastUtils.showShort(R.string.common_plant_please_input_street_type);
                        return false;
                    }
                    if (TextUtils.isEmpty(street)) {
                        ToastUtils.showShort(R.string.common_plant_please_input_street);
                        return false;
                    }
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showShort(R.string.common_plant_please_input_house_number);
                        return false;
                    }
                    if (isWithNmi() && TextUtils.isEmpty(nmi)) {
                        ToastUtils.showShort(R.string.common_plant_please_input_nmi);
                        return false;
                    }
                } else {
                    if (TextUtils.isEmpty(address)) {
                        ToastUtils.showShort(R.string.common_plant_please_input_detail);
                        return false;
                    }
                }
            }
            // Only adding needs the plant use type; editing accepts a null useType.
            if (isAdd) {
                if (useType == null) {
                    String s = ActivityUtils.getTopActivity().getResources().getString(R.string.common_login_please_select) + ActivityUtils.getTopActivity().getResources().getString(R.string.common_plant_plant_classification);
                    ToastUtils.showShort(s);
                    return false;
                }
            }
            return true;
        }

        /**
         * Flattens the record into the add or edit body; later puts replace earlier ones, so the
         * EMS, USNA and LoRa blocks near the end override deviceSnArr and powerArr from the device
         * list.
         */
        public HashMap<String, Object> toRequestMap() {
            HashMap<String, Object> requestMap = new HashMap<>();
            requestMap.put("plantName", plantName);
            requestMap.put("type", plantType);
            if (!TextUtils.isEmpty(userId)) {
                requestMap.put("endUserId", userId);
                requestMap.put("ifAgent", "1");
            }
            // Adding sends the device list; editing sends only plantUid, even if it is null.
            if (!isEditPlant) {
                if (!TextUtils.isEmpty(plantUid)) {
                    requestMap.put("plantUid", plantUid);
                }
                if (invertList != null && !invertList.isEmpty()) {
                    StringBuilder deviceSnBuffer = new StringBuilder();
                    StringBuilder powerBuffer = new StringBuilder();
                    for (DeviceBean deviceBean : invertList) {
                        // Type 5 devices go out as chargeSn, the full joined charger list put
                        // again on each match, while the others go into two parallel comma lists,
                        // e.g. serials "A,B" with powers "3,5".
                        if (deviceBean.deviceType == 5) {
                            requestMap.put("chargeSn", getEvChargerSns());
                        } else {
                            if (deviceSnBuffer.length() > 0) {
                                deviceSnBuffer.append(",");
                            }
                            if (powerBuffer.length() > 0) {
                                powerBuffer.append(",");
                            }
                            deviceSnBuffer.append(deviceBean.sn);
                            powerBuffer.append(deviceBean.power);
                        }
                    }
                    // Both keys are sent whenever the list is not empty, as "" when every device
                    // is a charger.
                    requestMap.put("deviceSnArr", deviceSnBuffer.toString());
                    requestMap.put("powerArr", powerBuffer.toString());
                }
            } else {
                requestMap.put("plantUid", plantUid);
            }

            requestMap.put("systemPower", power);
            requestMap.put("latitude", latitude);
            requestMap.put("longitude", longitude);
            // Price, currency and the load-monitor fields are sent only for grid plants.
            if (isGridPlant()) {
                requestMap.put("gridPrice", price);
                requestMap.put("currencyName", priceUnit);
                // Installing a meter counts when the plant was registered by a load module, or
                // when the user ticked one and gave its serial.
                if (registerByLoadModule || (isHaveLoadModule && !TextUtils.isEmpty(loadMonitorModuleSn))) {
                    requestMap.put("isInstallMeter", "1");
                    requestMap.put("moduleSn", loadMonitorModuleSn);
                }
            }
            if (countryBean != null) {
                requestMap.put("countryCode", countryBean.code);
                if (countryBean.isChina()) {
                    requestMap.put("provinceCode", provinceCode);
                    requestMap.put("cityCode", cityCode);
                    requestMap.put("countyCode", countyCode);
                    requestMap.put("address", address);
                    // China always sends the fixed zone id PRC; other countries send the chosen
                    // zone only if one is set.
                    requestMap.put("timeZone", "PRC");
                } else {
                    if (timeZoneBean != null) {
                        requestMap.put("timeZone", timeZoneBean.getTimeZoneId());
                    }
                    // The city goes out only when the country has a city list and a city was
                    // picked, the same rule check applies.
                    List<ICountryService.AreaBean> areaBeans = cityList.getValue();
                    if (areaBeans != null && !areaBeans.isEmpty()) {
                        if (!TextUtils.isEmpty(RegisterPlantViewModel.this.registerPlant.city)) {
                            requestMap.put("city", city);
                            requestMap.put("cityCode", cityCode);
                        }
                    }
                    requestMap.put("address", address);
                    // For Australia city is put again with no condition, replacing the value from
                    // the city-list block.
                    if (countryBean.isAustralia()) {
                        requestMap.put("provinceCode", provinceCode);
                        requestMap.put("province", province);
                        requestMap.put("city", city);
                        requestMap.put("zipCode", zipCode);
                        requestMap.put("streetType", streetType);
                        requestMap.put("street", street);
                        if (isWithNmi()) {
                            requestMap.put("meterId", nmi);
                        }
                    }
                }
            }
            // These Integer fields can be null and are put as null values, which HashMap allows.
            requestMap.put("useType", useType);
            requestMap.put("payMode", payMode);
            requestMap.put("gridNetType", gridNetType);
            requestMap.put("pvPanelAngle", pvPanelAngle);
            requestMap.put("pvPanelAzimuth", pvPanelAzimuth);
            requestMap.put("moduleNum", componentsNum);
            requestMap.put("isParallel", isParallel);
            requestMap.put("ifInstallPv", ifInstallPv);
            if (!TextUtils.isEmpty(inviteCode)) {
                requestMap.put("inviteCode", inviteCode);
            }
            // With CMP or C6, module and device serials come from registerEmsList, joined with
            // commas in module order; otherwise the single scanned EMS serial is sent.
            if (registerByEms) {
                requestMap.put("isInstallEms", 1);
                if (ifCMPDevice == 1 || isEmsAddC6 == 1) {
                    StringBuilder emsModuleSn = new StringBuilder();
                    StringBuilder deviceSn = new StringBuilder();
                    StringBuilder devicePower = new StringBuilder();
                    for (CheckFirstScanSnInfoResponse.EmsModuleInfoBean item : registerEmsList) {
                        if (emsModuleSn.length() > 0) {
                            emsModuleSn.append(",");
                        }
                        emsModuleSn.append(item.getEmsModuleSn());
                        List<CheckFirstScanSnInfoResponse.InverterInfoBean> bindDeviceList = item.getBindDeviceList();
                        if (bindDeviceList != null && !bindDeviceList.isEmpty()) {
                            for (CheckFirstScanSnInfoResponse.InverterInfoBean inverterInfoBean : bindDeviceList) {
                                if (deviceSn.length() > 0) {
                                    deviceSn.append(",");
                                }
                                if (devicePower.length() > 0) {
                                    devicePower.append(",");
                                }
                                devicePower.append(inverterInfoBean.getRatedPower());
                                deviceSn.append(inverterInfoBean.getDeviceSn());
                            }
                        }
                    }
                    requestMap.put("emsModuleSn", emsModuleSn.toString());
                    requestMap.put("deviceSnArr", deviceSn.toString());
                    requestMap.put("powerArr", devicePower.toString());
                } else {
                    // This emsModuleSn is the record's String field, not the StringBuilder of the
                    // other branch.
                    requestMap.put("emsModuleSn", emsModuleSn);
                    // chargeSn is sent again here for a non-CMP EMS when charger serials exist,
                    // with the same value the device loop wrote.
                    if (isHasEvCharger() && !TextUtils.isEmpty(getEvChargerSns())) {
                        requestMap.put("chargeSn", getEvChargerSns());
                    }
                }
            }

            // USNA and LoRa meter registrations join serials and powers from registerEmsList like
            // the EMS branch, and the joined module serials go under a different key for each.
            if (registerByUSNA || registerByLoraMeter) {
                StringBuilder emsModuleSn = new StringBuilder();
                StringBuilder deviceSn = new StringBuilder();
                StringBuilder devicePower = new StringBuilder();
                for (CheckFirstScanSnInfoResponse.EmsModuleInfoBean item : registerEmsList) {
                    if (emsModuleSn.length() > 0) {
                        emsModuleSn.append(",");
                    }
                    emsModuleSn.append(item.getEmsModuleSn());
                    List<CheckFirstScanSnInfoResponse.InverterInfoBean> bindDeviceList = item.getBindDeviceList();
                    if (bindDeviceList != null && !bindDeviceList.isEmpty()) {
                        for (CheckFirstScanSnInfoResponse.InverterInfoBean inverterInfoBean : bindDeviceList) {
                            if (deviceSn.length() > 0) {
                                deviceSn.append(",");
                            }
                            if (devicePower.length() > 0) {
                                devicePower.append(",");
                            }
                            devicePower.append(inverterInfoBean.getRatedPower());
                            deviceSn.append(inverterInfoBean.getDeviceSn());
                        }
                    }
                }
                if (registerByUSNA) {
                    requestMap.put("NAmoduleSn", emsModuleSn.toString());
                }
                if (registerByLoraMeter) {
                    requestMap.put("newModuleSn", emsModuleSn.toString());
                }
                requestMap.put("deviceSnArr", deviceSn.toString());
                requestMap.put("powerArr", devicePower.toString());
            }

            return requestMap;
        }

    }

    /**
     * Non-static inner class for one entry of the device list; equality and hash use the serial
     * alone, so the list behaves like a set keyed by serial.
     */
    public class DeviceBean {
        public int deviceType;
        public String sn;
        public String power;
        public int isBindPlant;//是否绑定了电站，1绑定，0没绑定
        public int isShowRatedPower;//前端是否需要显示额定功率
        public int deviceExist;//前端禁止选中不能点击

        /**
         * The short constructor leaves isBindPlant, isShowRatedPower and deviceExist at 0.
         */
        public DeviceBean(int deviceType, String sn, String power) {
            this.deviceType = deviceType;
            this.sn = sn;
            this.power = power;
        }

        public DeviceBean(int deviceType, String sn, String power, int isBindPlant, int isShowRatedPower, int deviceExist) {
            this.deviceType = deviceType;
            this.sn = sn;
            this.power = power;
            this.isBindPlant = isBindPlant;
            this.isShowRatedPower = isShowRatedPower;
            this.deviceExist = deviceExist;
        }

        /**
         * Type, power and flags are ignored on purpose, which is what lets addInverter reject the
         * same serial scanned twice.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DeviceBean deviceBean = (DeviceBean) o;
            return Objects.equals(sn, deviceBean.sn);
        }

        @Override
        public int hashCode() {
            // Matches equals: both depend only on sn, and a null serial hashes to 0.
            return sn != null ? sn.hashCode() : 0;
        }
    }


    /**
     * True only when the user repository's office check passes and the user is an end user or
     * staff.
     */
    public boolean isShowInstallerInfo() {
        return UserRepository.getInstance().isSajOfficeId() && (UserRepository.getInstance().isEndUser() || UserRepository.getInstance().isStaff());
    }

}
