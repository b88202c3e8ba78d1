/*
 * Runs the firmware version diagnosis for a storage device: it fetches the latest published module
 * versions over HTTP, reads the installed versions from the device through a chain of Modbus and
 * AT commands, and compares the two. getReadCmdList supplies the first reads. exReadCmdWhenReceive
 * appends follow-up reads based on the battery protocol, display version, battery online flags and
 * function flag 4. parseReceiveReadData stores each reply in the shared VersionCacheData, chosen
 * by its function key. setResultData then turns those cached values and versionList into result
 * rows, using isLatestVersion for every comparison.
 */
package com.norverio.connection.diagnosis_new.data.method;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.ble.adapter.item.BmsBoxInfoItem;
import com.norverio.connection.ble.adapter.item.BmsInfoItem;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.basic_info.BleStoreDeviceInfoViewModel;
import com.norverio.connection.blufi.BluFiUtils;
import com.norverio.connection.blufi.model.BluFiMainInfo;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.diagnosis_new.base.BaseDiagnosisMethod;
import com.norverio.connection.diagnosis_new.base.ResultBean;
import com.norverio.connection.diagnosis_new.data.DiagnosisParam;
import com.norverio.connection.diagnosis_new.data.VersionCacheData;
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

public class VersionDMethod extends BaseDiagnosisMethod<VersionCacheData> {

    public VersionDMethod(DiagnosisParam param) {
        super(param);
    }

    @Override
    public boolean withHttpRequest() {
        return true;
    }

    @Override
    public void httpRequest(Runnable sRunnable, Runnable eRunnable) {
        // Queries the latest versions for this device SN and the module SN held in data; the
        // network call runs on an IO thread and both callbacks run on the main thread.
        DiagnosisNetUtils.getDeviceModuleLastVersion(param.deviceSn, data.getModuleSn())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The list is cleared before the error-code check, so a non-zero code or null
                    // data leaves versionList empty and every later latest-version lookup may come
                    // back empty; only the throwable path keeps the previous contents.
                    data.versionList.clear();
                    if ("0".equals(response.getError_code()) && response.getData() != null) {
                        data.versionList.addAll(response.getData());
                        sRunnable.run();
                    } else {
                        eRunnable.run();
                    }
                }, throwable -> {
                    eRunnable.run();
                });
    }

    @Override
    public List<SendDataBean> getReadCmdList() {
        // Initial reads: two version register blocks, the module's AT info query, the battery
        // protocol register and the function flag 4 register; each key selects its branch in
        // parseReceiveReadData and, for the last two, in exReadCmdWhenReceive.
        List<SendDataBean> deviceList = new ArrayList<>();
        deviceList.add(new SendDataBean("diagnosis_version_info_1", "01038F0D0010"));
        deviceList.add(new SendDataBean("diagnosis_version_info_2", "01038F280016"));
        deviceList.add(SendDataBean.at("diagnosis_version_info_3", "0AT+SINFO?"));
        deviceList.add(new SendDataBean("diagnosis_version_info_bat_protocol", "0103363B0001"));
        deviceList.add(new SendDataBean("diagnosis_flag_4", BleStoreParam.getFunFlag4(param.deviceTypeCode)));
        return deviceList;
    }

    @Override
    public List<SendDataBean> exReadCmdWhenReceive(ReceiveDataBean receiveDataBean) {
        // Depends on data.batteryProtocol and the display version from deviceInfoBean, which
        // parseReceiveReadData fills from the protocol reply and the first version block.
        if ("diagnosis_version_info_bat_protocol".equals(receiveDataBean.getFunKey())) {
            List<SendDataBean> sendList = new ArrayList<>();
            if (ConstantsData.isHighVoltBattery(data.batteryProtocol.getValue(), param.deviceTypeCode)) {
                // The version test is a plain string comparison after dropping "V", not a numeric
                // one; for example "V1.040" becomes "1.040", which compares above "1.035" at its
                // fourth character, so the online-flag read is chosen.
                if (!"N/A".equals(data.deviceInfoBean.getDV()) && data.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0) {
                    sendList.add(new SendDataBean("STORE_GET_BAT_ONLINE_KEY", BleStoreParam.STORE_GET_BAT_ONLINE));
                } else {
                    SendDataBean bean = new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050");
                    sendList.add(bean);
                }
                return sendList;
            } else {
                // For other battery protocols the first BMS info block is always read, and the
                // second block is added only when the display version passes the same "1.035"
                // string test.
                SendDataBean bean;
                bean = new SendDataBean("STORE_STORE_BMS_INFO1", "01038E000050");
                sendList.add(bean);
                if (!"N/A".equals(data.deviceInfoBean.getDV()) && data.deviceInfoBean.getDV().replaceAll("V", "").compareTo("1.035") >= 0) {
                    SendDataBean bean2 = new SendDataBean("STORE_STORE_BMS_INFO2", "01038D000050");
                    sendList.add(bean2);
                }
                return sendList;
            }
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(receiveDataBean.getFunKey())) {
            // With no battery online nothing is queued here and control falls through to the base
            // implementation.
            if (data.hasBmsOnline()) {
                List<SendDataBean> sendList = new ArrayList<>();
                // Eight slots are scanned; a slot past the end of batOnlineList counts as offline,
                // and each online slot reads 120 registers from its own detail address under its
                // own key.
                for (int i = 0; i < 8; i++) {
                    // Read details only for batteries reported online
                    if (i < data.batOnlineList.size() && data.batOnlineList.get(i)) {
                        SendDataBean bean = new SendDataBean(BleStoreDeviceInfoViewModel.b2detailKey[i], ModbusCmdFactory.readCmd(BleStoreDeviceInfoViewModel.b2detailAddress[i], 120));
                        sendList.add(bean);
                    }
                }
                return sendList;
            }
        } else if ("diagnosis_flag_4".equals(receiveDataBean.getFunKey())) {
            // Whether AFCI is present is decided from the serial number, device type and the
            // funFlag4 value parsed from this same reply.
            if (DeviceTypeUtil.isDeviceWithAfci(param.deviceSn, param.deviceTypeCode, data.funFlag4)) {
                List<SendDataBean> sendList = new ArrayList<>();
                SendDataBean bean = new SendDataBean("AFCI_VERSION_1", BleStoreParam.STORE_US_GET_AFCI_INFO);
                bean.setIgnoreError(true);
                bean.setIgnoreTimeOut(true);
                sendList.add(bean);
                return sendList;
            }
        }
        // Any other key, or a branch whose condition failed, gets the base class's follow-up list.
        return super.exReadCmdWhenReceive(receiveDataBean);
    }

    @Override
    protected void parseReceiveReadData(ReceiveDataBean receiveDataBean, VersionCacheData dataObj) {
        if ("diagnosis_version_info_3".equals(receiveDataBean.getFunKey())) {
            // The AT reply is reduced to its JSON part by the "0JSON=" prefix and mapped onto
            // BluFiMainInfo with Gson.
            String infoJson = BluFiUtils.parseNormalJsonData("0JSON=", receiveDataBean.getData());
            dataObj.mainInfo = new Gson().fromJson(infoJson, new TypeToken<BluFiMainInfo>() {
            }.getType());
        } else if ("diagnosis_version_info_1".equals(receiveDataBean.getFunKey())) {
            dataObj.deviceInfoBean.setBasicInfo2(receiveDataBean.getData(), false);
        } else if ("diagnosis_version_info_2".equals(receiveDataBean.getFunKey())) {
            dataObj.deviceInfoBean.setBasicInfo3(receiveDataBean.getData());
        } else if ("diagnosis_version_info_bat_protocol".equals(receiveDataBean.getFunKey())) {
            // The first six hex characters are the Modbus response header (slave address, function
            // code, byte count), so the register data starts at index 6.
            parasStringData(receiveDataBean.getData().substring(6), dataObj.batteryProtocol);
        } else if ("STORE_H2_BMS_INFO1".equals(receiveDataBean.getFunKey())) {
            // Each box reply is stored at a fixed slot index: INFO1 goes to 0 and so on up to
            // INFO8 at 7.
            dataObj.parseBmsBoxInfo(receiveDataBean.getData(), 0);
        } else if ("STORE_H2_BMS_INFO2".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsBoxInfo(receiveDataBean.getData(), 1);
        } else if ("STORE_H2_BMS_INFO3".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsBoxInfo(receiveDataBean.getData(), 2);
        } else if ("STORE_H2_BMS_INFO4".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsBoxInfo(receiveDataBean.getData(), 3);
        } else if ("STORE_H2_BMS_INFO5".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsBoxInfo(receiveDataBean.getData(), 4);
        } else if ("STORE_H2_BMS_INFO6".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsBoxInfo(receiveDataBean.getData(), 5);
        } else if ("STORE_H2_BMS_INFO7".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsBoxInfo(receiveDataBean.getData(), 6);
        } else if ("STORE_H2_BMS_INFO8".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsBoxInfo(receiveDataBean.getData(), 7);
        } else if ("STORE_GET_BAT_ONLINE_KEY".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBatOnline(receiveDataBean.getData());
        } else if ("STORE_STORE_BMS_INFO1".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsInfo1(receiveDataBean.getData());
        } else if ("STORE_STORE_BMS_INFO2".equals(receiveDataBean.getFunKey())) {
            dataObj.parseBmsInfo2(receiveDataBean.getData());
        } else if ("diagnosis_flag_4".equals(receiveDataBean.getFunKey())) {
            // Takes the first register after the header as a hex number; for example a reply
            // "010302001A..." gives "001A", so funFlag4 becomes 26.
            dataObj.funFlag4 = Integer.parseInt(receiveDataBean.getData().substring(6, 10), 16);
        } else if (receiveDataBean.getFunKey().startsWith("AFCI_VERSION_")) {
            // A first register of 0000 or FFFF leaves afciVersion empty, which makes setResultData
            // omit the AFCI row.
            if ("0000".equalsIgnoreCase(receiveDataBean.getData().substring(6, 10))
                    || "FFFF".equalsIgnoreCase(receiveDataBean.getData().substring(6, 10))) {
                dataObj.afciVersion = "";
            } else {
                dataObj.afciVersion = "v" + LocalUtils.set3PointData(LocalUtils.unit16TO10_int(receiveDataBean.getData().substring(6, 10)));
            }
        }
    }

    @Override
    protected ResultBean setResultData() {
        // Rows 21 (module), 22 (display), 23 (control) and 24 (BMS) are always produced; the AFCI
        // row 26 is added only when a version was read and, being added first, comes before them.
        ResultBean result = new ResultBean();
        ResultBean.ResultData result1 = new ResultBean.ResultData("21");
        // An outdated row gets a solution ID and two parameters, the current version with "V"
        // lowered to "v" and the latest one; an up-to-date row carries only the current version as
        // its value.
        boolean status1 = isLatestVersion(data.getModuleVersion(), data.getVersion(DeviceModuleLastVersion.VERSION_MODULE), true);
        if (!status1) {
            result1.solutionId.add("21");
            result1.paramList.add(data.getModuleVersion().replace("V", "v"));
            result1.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_MODULE));
        } else {
            result1.addValue(data.getModuleVersion().replace("V", "v"));
        }
        result1.setStatus(status1);
        ResultBean.ResultData result2 = new ResultBean.ResultData("22");
        boolean status2 = isLatestVersion(data.deviceInfoBean.getDV(), data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY), false);
        if (!status2) {
            result2.solutionId.add("22");
            result2.paramList.add(data.deviceInfoBean.getDV().replace("V", "v"));
            result2.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_DISPLAY));
        } else {
            result2.addValue(data.deviceInfoBean.getDV().replace("V", "v"));
        }
        result2.setStatus(status2);
        ResultBean.ResultData result3 = new ResultBean.ResultData("23");
        boolean status3 = isLatestVersion(data.deviceInfoBean.getMCV(), data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL), false);
        if (!status3) {
            result3.solutionId.add("23");
            result3.paramList.add(data.deviceInfoBean.getMCV().replace("V", "v"));
            result3.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_CONTROL));
        } else {
            result3.addValue(data.deviceInfoBean.getMCV().replace("V", "v"));
        }
        result3.setStatus(status3);
        if (!TextUtils.isEmpty(data.afciVersion)) {
            ResultBean.ResultData result3_f = new ResultBean.ResultData("26");
            boolean status3_f = isLatestVersion(data.afciVersion, data.getVersion(DeviceModuleLastVersion.VERSION_AFCI), false);
            if (!status3_f) {
                // The AFCI row uses its own ID 26 but points to solution 30.
                result3_f.solutionId.add("30");
                result3_f.paramList.add(data.afciVersion.replace("V", "v"));
                result3_f.paramList.add(data.getVersion(DeviceModuleLastVersion.VERSION_AFCI));
            } else {
                result3_f.addValue(data.afciVersion.replace("V", "v"));
            }
            result3_f.setStatus(status3_f);
            result.results.add(result3_f);
        }
        ResultBean.ResultData result4 = new ResultBean.ResultData("24");
        boolean status4_b = true;
        StringBuilder curVersionStr = new StringBuilder();
        // Box items are checked first; the plain BMS items are checked only if every box item is
        // already up to date.
        for (BmsBoxInfoItem item : data.bmsBoxInfoItemList) {
            boolean isLatest = isLatestVersion(item.softwareVer, data.getBmsVersion(item.sn1), false);
            if (!isLatest) {
                String snVersion = "[" + item.sn1 + "]" + "v" + item.softwareVer;
                // Identical serial and version pairs are listed once; for example two outdated
                // boxes both reported as "A1" at "1.2" yield the single entry "[A1]v1.2".
                if (!curVersionStr.toString().contains(snVersion)) {
                    if (curVersionStr.length() > 0) {
                        curVersionStr.append(",");
                    }
                    curVersionStr.append(snVersion);
                }
                status4_b = false;
            }
        }
        if (status4_b) {
            for (BmsInfoItem item : data.bmsInfoItemList) {
                boolean isLatest = isLatestVersion(item.softwareVersion, data.getBmsVersion(item.bmsSN), false);
                if (!isLatest) {
                    String snVersion = "[" + item.bmsSN + "]" + "v" + item.softwareVersion;
                    if (!curVersionStr.toString().contains(snVersion)) {
                        if (curVersionStr.length() > 0) {
                            curVersionStr.append(",");
                        }
                        curVersionStr.append(snVersion);
                    }
                    status4_b = false;
                }
            }
        }
        // When everything is current the first box version is shown, otherwise the first BMS item
        // version; with both lists empty the row passes and has no value.
        if (status4_b) {
            if (!data.bmsBoxInfoItemList.isEmpty()) {
                result4.addValue("v" + data.bmsBoxInfoItemList.get(0).softwareVer);
            } else if (!data.bmsInfoItemList.isEmpty()) {
                result4.addValue("v" + data.bmsInfoItemList.get(0).softwareVersion);
            }
        } else {
            result4.solutionId.add("24");
            result4.paramList.add(curVersionStr.toString());
            // The latest-version parameter is left empty because each battery may have its own
            // target version.
            result4.paramList.add("");
        }
        result4.setStatus(status4_b);
        result.results.add(result1);
        result.results.add(result2);
        result.results.add(result3);
        result.results.add(result4);
        return result;
    }

    /**
     * The precise flag does not affect the result.
     */
    public static boolean isLatestVersion(String currentVersionNo, String latestVersionNo, boolean precise) {
        // With no latest version to compare against, the current one counts as latest; with a
        // latest version but no current one, it does not.
        if (TextUtils.isEmpty(latestVersionNo)) {
            return true;
        }
        if (TextUtils.isEmpty(currentVersionNo)) {
            return false;
        }
        // Both sides lose every "V" and "v" before the numeric comparison; for example "V1.2.3"
        // against "v1.10" compares 2 with 10 in the second part, finds the current version lower,
        // and returns false.
        return !compareBoardVersionNo(currentVersionNo.replaceAll("V", "").replaceAll("v", ""),
                latestVersionNo.replaceAll("V", "").replaceAll("v", ""));
    }

    // Returns true when versionNo1 is lower than versionNo2
    public static boolean compareBoardVersionNo(String versionNo1, String versionNo2) {
        // Segments are compared from left to right, and a side with fewer segments is padded with
        // 0, so "1.2" and "1.2.0" are equal.
        String[] boardLevel1 = versionNo1.split("\\.");
        String[] boardLevel2 = versionNo2.split("\\.");
        int maxLen = Math.max(boardLevel1.length, boardLevel2.length);
        for (int i = 0; i < maxLen; i++) {
            int level1Value = 0;
            int level2Value = 0;
            if (i < boardLevel1.length) {
                // Every segment must be a decimal integer; a non-numeric or empty segment, such as
                // one in "1..2", makes Integer.parseInt throw NumberFormatException to the caller.
                level1Value = Integer.parseInt(boardLevel1[i]);
            }
            if (i < boardLevel2.length) {
                level2Value = Integer.parseInt(boardLevel2[i]);
            }
            if (level1Value > level2Value) {
                return false;
            } else if (level1Value < level2Value) {
                return true;
            }
        }
        // Equal versions are not lower, so isLatestVersion treats them as latest.
        return false;
    }
}
