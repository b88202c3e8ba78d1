/*
 * Checks a device's firmware versions against the latest versions fetched from a server and
 * reports them as diagnosis items. httpRequest loads the latest module versions into versionList.
 * getReadCmdList starts three reads, and exReadCmdWhenReceive chains further battery, BMS and AFCI
 * reads depending on what earlier replies showed. parseReceiveReadData stores every reply in the
 * shared VersionCacheData, and setResultData compares the stored versions with the fetched ones.
 * The follow-up choices read batteryProtocol, deviceInfoBean and funFlag4, so each reply must be
 * parsed before its follow-ups are chosen.
 */
package com.norverio.connection.diagnosis_new.data.method.emanager.hs2;

import android.text.TextUtils;

import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoViewModel;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
import com.norverio.connection.diagnosis_new.data.method.VersionDMethod;
import com.norverio.connection.diagnosis_new.utils.DiagnosisNetUtils;
import com.norverio.connection.net.response.DeviceModuleLastVersion;
import com.norverio.connection.send.cmd.ModbusCmdFactory;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Hs2EmsVersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public Hs2EmsVersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable successRunnable, Runnable failRunnable) {
        DiagnosisNetUtils.getDeviceModuleLastVersion(param.deviceSn, param.getEmsModuleSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // This runs on the main thread. The list is cleared before the outcome is
                    // known, so a rejected response leaves it empty rather than stale. Success
                    // needs error_code "0" and a non-null data list; any other response, or a
                    // thrown error, runs failRunnable.
                    data.versionList.clear();
                    if ("0".equals(response.getError_code())
                            && response.getData()!=null){
                        data.versionList.addAll(response.getData());
                        successRunnable.run();
                    }else {
                        failRunnable.run();
                    }
                }, throwable -> {
                    failRunnable.run();
                });
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        List<SendDataBean> list = new ArrayList<>();
        //版本信息
        list.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        //电池协议版本
        list.add(new SendDataBean("diagnosis_version_info_bat_protocol", "0103363B0001"));

        //功能标志4
        list.add(new SendDataBean("diagnosis_flag_4", BleStoreParam.getFunFlag4(param.deviceTypeCode)));

        return list;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
        if ("diagnosis_version_info_bat_protocol".equals(receiveDataBean.getFunKey())){
            List<SendDataBean> exList = new ArrayList<>();
            // A high-voltage protocol with DV at least 1.035 queries which batteries are online,
            // and older firmware reads only BMS_INFO1. Any other protocol reads BMS_INFO1 and adds
            // BMS_INFO2 when DV is at least 1.035.
            if (ConstantsData.isHighVoltBattery(data.batteryProtocol.getValue(),param.deviceTypeCode)){
                // DV is compared as text after every "V" is removed. For "V1.036" the test is
                // "1.036".compareTo("1.035") >= 0, which is true, and the comparison goes
                // character by character, not numerically. "N/A" skips it.
                if (!"N/A".equals(data.deviceInfoBean.getDV())
                        && data.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0) {
                    exList.add(new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
                }else {
                    exList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                }
            }else {
                exList.add(new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050"));
                if (!"N/A".equals(data.deviceInfoBean.getDV())
                        && data.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0) {
                    exList.add(new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050"));
                }
            }
            return exList;
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(receiveDataBean.getFunKey())){
            // When no battery is online, nothing is returned here and the base class result is
            // used.
            if (data.hasBmsOnline()){
                List<SendDataBean> exList = new ArrayList<>();
                //只读取在线电池的详细信息
                for (int i=0;i<8;i++){
                    if (i < data.batOnlineList.size() && data.batOnlineList.get(i)){
                        exList.add(new SendDataBean(BleStoreDeviceInfoViewModel.b2detailKey[i],
                                ModbusCmdFactory.readCmd(BleStoreDeviceInfoViewModel.b2detailAddress[i], 120)));
                    }
                }
                return exList;
            }
        } else if ("diagnosis_flag_4".equals(receiveDataBean.getFunKey())){
            // funFlag4 was parsed from this same reply in parseReceiveReadData.
            if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn, param.deviceTypeCode, data.funFlag4)){
                List<SendDataBean> exList = new ArrayList<>();
                SendDataBean sendDataBean = new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO);
                // This read ignores errors and timeouts. The AFCI item is added in setResultData
                // only when afciVersion is non-empty.
                sendDataBean.setIgnoreError(true);
                sendDataBean.setIgnoreTimeOut(true);
                exList.add(sendDataBean);
                return exList;
            }
        }
        return super.exReadCmdWhenReceive(receiveDataBean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean bean, VersionCacheData data) {
        if ("diagnosis_version_info_1".equals(bean.getFunKey())){
            data.deviceInfoBean.setBasicInfo2(bean.getData(),false);
        } else if ("diagnosis_version_info_bat_protocol".equals(bean.getFunKey())) {
            // The battery protocol value is taken from the payload after the first six hex
            // characters.
            parasStringData(bean.getData().substring(6), data.batteryProtocol);
        } else if ("STORE_H2_BMS_INFO1".equals(bean.getFunKey())){
            // Keys STORE_H2_BMS_INFO1 to 8 map to box indices 0 to 7.
            data.parseBmsBoxInfo(bean.getData(),0);
        } else if ("STORE_H2_BMS_INFO2".equals(bean.getFunKey())){
            data.parseBmsBoxInfo(bean.getData(),1);
        } else if ("STORE_H2_BMS_INFO3".equals(bean.getFunKey())){
            data.parseBmsBoxInfo(bean.getData(),2);
        } else if ("STORE_H2_BMS_INFO4".equals(bean.getFunKey())){
            data.parseBmsBoxInfo(bean.getData(),3);
        } else if ("STORE_H2_BMS_INFO5".equals(bean.getFunKey())){
            data.parseBmsBoxInfo(bean.getData(),4);
        } else if ("STORE_H2_BMS_INFO6".equals(bean.getFunKey())){
            data.parseBmsBoxInfo(bean.getData(),5);
        } else if ("STORE_H2_BMS_INFO7".equals(bean.getFunKey())){
            data.parseBmsBoxInfo(bean.getData(),6);
        } else if ("STORE_H2_BMS_INFO8".equals(bean.getFunKey())){
            data.parseBmsBoxInfo(bean.getData(),7);
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(bean.getFunKey())){
            data.parseBatOnline(bean.getData());
        } else if ("STORE_STORE_BMS_INFO1".equals(bean.getFunKey())){
            data.parseBmsInfo1(bean.getData());
        } else if ("STORE_STORE_BMS_INFO2".equals(bean.getFunKey())){
            data.parseBmsInfo2(bean.getData());
        } else if ("diagnosis_flag_4".equals(bean.getFunKey())){
            // The four hex characters after the header are parsed as base 16; for example "0010"
            // gives 16.
            data.funFlag4 = Integer.parseInt(bean.getData().substring(6,10),16);
        }else if (bean.getFunKey().startsWith("AFCI_VERSION_")){
            // Both "0000" and "FFFF" mean no AFCI version. afciVersion is left empty, so
            // setResultData skips item 1014.
            if ("0000".equalsIgnoreCase(bean.getData().substring(6,10))||"FFFF".equalsIgnoreCase(bean.getData().substring(6,10))){
                data.afciVersion = "";
            }else {
                // Any other value is converted to a decimal string, formatted by set3PointData and
                // prefixed with "v".
                String version = LocalUtils.unit16TO10_int(bean.getData().substring(6,10));
                data.afciVersion = "v"+LocalUtils.set3PointData(version);
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        ResultBean resultBean = new ResultBean();
        String itemId = "1005";//逆变器从板程序
        ResultBean.ResultData retSlave = new ResultBean.ResultData(itemId);

        // Each version item follows the same pattern. If the device version is not the latest, a
        // solution id is added with the current and latest versions as parameters. The current
        // version, with "V" turned into "v", is always recorded as the value, and the status is
        // the comparison result.
        boolean retSlave1 = VersionDMethod.isLatestVersion(data.deviceInfoBean.getDV(), data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY),false);
        if (!retSlave1){
            retSlave.solutionId.add("22");
            retSlave.paramList.add(data.deviceInfoBean.getDV().replace("V","v"));
            retSlave.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY));
        }
        retSlave.addValue(data.deviceInfoBean.getDV().replace("V","v"));
        retSlave.setStatus(retSlave1);

        itemId = "1006";//逆变器主板程序
        ResultBean.ResultData retMaster = new ResultBean.ResultData(itemId);
        boolean retMaster1 = VersionDMethod.isLatestVersion(data.deviceInfoBean.getMCV(), data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL),false);
        if (!retMaster1){
            retMaster.solutionId.add("23");
            retMaster.paramList.add(data.deviceInfoBean.getMCV().replace("V","v"));
            retMaster.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL));
        }
        retMaster.addValue(data.deviceInfoBean.getMCV().replace("V","v"));
        retMaster.setStatus(retMaster1);

        // This item is added to results at once, so when present it comes before items 1005, 1006
        // and 1007.
        if (!TextUtils.isEmpty(data.afciVersion)){
            itemId = "1014";//AFCI版本
            ResultBean.ResultData afci = new ResultBean.ResultData(itemId);
            boolean afci1 = VersionDMethod.isLatestVersion(data.afciVersion, data.getVersion(DeviceModuleLastVersion.VERSION_AFCI),false);
            if (!afci1){
                afci.solutionId.add("30");
                afci.paramList.add(data.afciVersion.replace("V","v"));
                afci.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_AFCI));
            }
            afci.addValue(data.afciVersion.replace("V","v"));
            afci.setStatus(afci1);
            resultBean.results.add(afci);
        }

        itemId = "1007";//电池版本
        ResultBean.ResultData battery = new ResultBean.ResultData(itemId);
        boolean retBat =true;
        // Each box and each of its nested BMS entries is compared with the latest version for its
        // serial number. addValueUnique records each outdated "[sn]vversion" string only once.
        for (BmsBoxInfoItem item:data.bmsBoxInfoItemList){
            if (!VersionDMethod.isLatestVersion(item.softwareVer, data.getBmsVersion(item.sn1),false)){
                retBat = false;
                battery.addValueUnique("["+item.sn1+"]v"+item.softwareVer);
            }
            //bms版本
            if (item.bmsInfoItemList != null){
                for (BmsInfoItem item1:item.bmsInfoItemList){
                    if (!VersionDMethod.isLatestVersion(item1.softwareVersion, data.getBmsVersion(item1.bmsSN),false)){
                        retBat = false;
                        battery.addValueUnique("["+item1.bmsSN+"]v"+item1.softwareVersion);
                    }
                }
            }
        }
        // Standalone BMS entries are checked only when every box and nested BMS passed, so a
        // failing box keeps outdated standalone entries out of the value list.
        if (retBat){
            for (BmsInfoItem item:data.bmsInfoItemList){
                if (!VersionDMethod.isLatestVersion(item.softwareVersion, data.getBmsVersion(item.bmsSN),false)){
                    retBat = false;
                    battery.addValueUnique("["+item.bmsSN+"]v"+item.softwareVersion);
                }
            }
        }

        // Solution 24 is attached whenever at least one outdated battery was recorded.
        if (!TextUtils.isEmpty(battery.getValueString())){
            battery.solutionId.add("24");
        }
        battery.setStatus(retBat);

        resultBean.results.add(retSlave);
        resultBean.results.add(retMaster);
        resultBean.results.add(battery);

        resultBean.setDiagnosisSn(param.deviceSn);
        return resultBean;
    }

}
