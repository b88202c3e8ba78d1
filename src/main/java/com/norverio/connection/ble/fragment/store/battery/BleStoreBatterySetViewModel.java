/*
 * Holds the battery settings of a storage device reached over BLE and turns them into read and
 * write commands. Responses from the device are parsed into a single BatteryParamModel, which is
 * changed in place and republished through LiveData after each parse. The battery type picks the
 * branch: type 2 uses the acid read, check and save paths, and any other type uses the lithium
 * ones. The parsed display version changes the lower limits and the cross-field rules used in
 * validation. A screen should set the type and parse the version before it asks for the wake-up
 * read list or validates input.
 */
package com.norverio.connection.ble.fragment.store.battery;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.StoreDataBean.BleStoreBatteryDataBean;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.common.param.BleStoreParam;
import com.norverio.connection.databinding.FragmentBleStoreBatterySetLibBinding;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.SafeTypeUtil;
import com.norverio.connection.utils.Utils;
import com.norverio.connection.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BleStoreBatterySetViewModel extends BaseConnectionViewModel {
    /**
     * The one model instance that every setter and parser writes to. Observers always get this
     * same object, so they see later changes even before the next publish.
     */
    private final BatteryParamModel batteryParamModel = new BatteryParamModel();
    private final MutableLiveData<BatteryParamModel> _batteryParamModel = new MutableLiveData<>();
    /**
     * Read-only view of the model for the screen; only this class posts to it.
     */
    public LiveData<BatteryParamModel> batteryParamModelLiveData = _batteryParamModel;

    /**
     * 版本兼容：旧版本下限为50，新版本下限为0
     */
    public int getBatChgUpperMin() {
        // With a newer display version the upper charge limit may go down to 0. With an empty or
        // older version it stays at 50 or above.
        if (checkDisplayVersion()) {
            return 0;
        }
        return 50;
    }

    public int getBatChgUpperMax() {
        return 100;
    }

    public int getDisChgOffGridMin() {
        return 10;
    }

    public int getDisChgOffGridMax() {
        return 80;
    }

    public int getDisChgOnGridMin() {
        return 10;
    }

    public int getDisChgOnGridMax() {
        return 80;
    }

    public int getSocMin() {
        // Same version gate as getBatChgUpperMin: 0 for newer display versions, 80 otherwise.
        if (checkDisplayVersion()) {
            return 0;
        }
        return 80;
    }

    public int getSocMax() {
        return 100;
    }

    public boolean isWithBatterySocRetention() {
        // False only for the EkdHome customer. In that case the SOC-retention field is skipped
        // both in checkLithiumData and in getSaveLithiumCmdList.
        return !Customer.isEkdHome();
    }

    /**
     * true 新版本  false 旧版本
     * 以2开头：大于2.126
     * 其余：大于3.018
     */
    public boolean checkDisplayVersion() {
        // An empty version, such as before parseDv has run, counts as old, so the stricter old
        // ranges apply.
        if (TextUtils.isEmpty(batteryParamModel.displayVer)) {
            return false;
        }

        // Versions are compared as text, character by character. For example,
        // "3.019".compareTo("3.018") is positive, so 3.019 counts as new, while 3.018 itself does
        // not.
        if (batteryParamModel.displayVer.startsWith("2")) {
            return batteryParamModel.displayVer.compareTo("2.126") > 0;
        }

        return batteryParamModel.displayVer.compareTo("3.018") > 0;
    }

    public boolean needChangeRangeSafeType() {
        // Reads the safe type from the shared device info singleton. The result is true only for
        // the England or Ireland safe types.
        String safeType = BleDataManager.getInstance().getBleDeviceInfo().getSafeType();

        return SafeTypeUtil.isEnglandSafeType(safeType) || SafeTypeUtil.isIrelandSafeType(safeType);
    }

    public void setBatType(int batType) {
        this.batteryParamModel.batType = batType;
        // Wake-up support is derived from the type each time the type is set. getReadWakeUpCmd
        // depends on this flag, so the type must be set before that list is built.
        this.batteryParamModel.isWithBatteryWakeup = ConstantsData.isWithWakeUpBattery(String.valueOf(batType));
        this._batteryParamModel.setValue(batteryParamModel);
    }

    public boolean canEditLithiumBatCapacity() {

        // In GH style the user needs at least one of the four network roles, and the battery type
        // must be 0, 4 or 8. In any other style, editing is allowed for any type that
        // ConstantsData does not treat as a SAJ battery.
        if (Customer.isGhStyle()) {
            // 此模式需要权限
            if (!LocalAuthManager.getInstance().getLocalUser().isAdministratorFromNet() &&
                    !LocalAuthManager.getInstance().getLocalUser().isTechnicalSupportFromNet() &&
                    !LocalAuthManager.getInstance().getLocalUser().isDirectDistributorFromNet() &&
                    !LocalAuthManager.getInstance().getLocalUser().isInstallerFromNet()) {
                return false;
            } else {
                return batteryParamModel.batType == 0 || 8 == batteryParamModel.batType || 4 == batteryParamModel.batType;
            }
        } else {
            return !ConstantsData.isSajBattery(String.valueOf(batteryParamModel.batType));
        }
    }

    public boolean isAcid() {
        return batteryParamModel.isAcid();
    }

    public void setBatChgCurrLimit(String value) {
        // Equal values are ignored, so the bean is untouched. The value must not be null, because
        // equals is called on it. The same rule holds for every setter below.
        if (value.equals(this.batteryParamModel.dataBean.getBatChgCurrLimit())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatChgCurrLimit(value);
    }

    public void setBatDisCurrLimit(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatDisCurrLimit())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatDisCurrLimit(value);
    }

    public void setBatDisDepth(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatDisDepth())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatDisDepth(value);
    }

    public void setACC_BatSetSOC_H(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getACC_BatSetSOC_H())) {
            return;
        }
        this.batteryParamModel.dataBean.setACC_BatSetSOC_H(value);
    }

    public void setACC_BatSetSOC_L(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getACC_BatSetSOC_L())) {
            return;
        }
        this.batteryParamModel.dataBean.setACC_BatSetSOC_L(value);
    }

    public void setBatterySocRetention(String value) {
        // The SOC-retention value is stored in the bean's PVChargePercent field, and that is what
        // the save and check paths read back.
        if (value.equals(this.batteryParamModel.dataBean.getPVChargePercent())) {
            return;
        }
        this.batteryParamModel.dataBean.setPVChargePercent(value);
    }

    public void setBatCapcity(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatCapcity())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatCapcity(value);
    }

    public void setBatChargevoltage(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatChargevoltage())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatChargevoltage(value);
    }

    public void setBatFloatVolt(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatFloatVolt())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatFloatVolt(value);
    }

    public void setBatOffGridDisCutOffVolt(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatOffGridDisCutOffVolt())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatOffGridDisCutOffVolt(value);
    }

    public void setBatOnGridDisCutOffVolt(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatOnGridDisCutOffVolt())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatOnGridDisCutOffVolt(value);
    }

    public void setBatProtHigh(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatProtHigh())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatProtHigh(value);
    }

    public void setBatProtLow(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatProtLow())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatProtLow(value);
    }


    public void setBatLowVolRecoery(String value) {
        if (value.equals(this.batteryParamModel.dataBean.getBatLowVolRecoery())) {
            return;
        }
        this.batteryParamModel.dataBean.setBatLowVolRecoery(value);
    }


    public void parseBatteryData1(String value) {
        // Each parse method fills part of the bean from a raw response and then republishes the
        // model. setValue means these must run on the main thread.
        batteryParamModel.dataBean.parseBatteryData1(value);
        _batteryParamModel.setValue(batteryParamModel);
    }

    public void parseBatteryData2(String value) {
        batteryParamModel.dataBean.parseBatteryData2(value);
        _batteryParamModel.setValue(batteryParamModel);
    }

    public void parseBatteryData3(String value) {
        // The third lithium response is parsed as SOC data.
        batteryParamModel.dataBean.parseBatterySOCData(value);
        _batteryParamModel.setValue(batteryParamModel);
    }

    public void parseH1AcidData1(String value) {
        batteryParamModel.dataBean.parseH1AcidData1(value);
        _batteryParamModel.setValue(batteryParamModel);
    }

    public void parseH1AcidData2(String value) {
        batteryParamModel.dataBean.parseH1AcidData2(value);
        _batteryParamModel.setValue(batteryParamModel);
    }

    public void parseH1AcidData3(String value) {
        batteryParamModel.dataBean.parseH1AcidData3(value);
        _batteryParamModel.setValue(batteryParamModel);
    }

    public void parseDv(String result) {
        // Takes the four hex characters at index 46 to 49 of the response and converts them to
        // decimal. After formatting, the text is stored as displayVer, which checkDisplayVersion
        // compares. A response shorter than 50 characters throws.
        String dv = LocalUtils.unit16TO10_int(result.substring(46, 50));
        batteryParamModel.displayVer = LocalUtils.set3PointData(dv);
        _batteryParamModel.setValue(batteryParamModel);
    }

    public void parseBatteryWakeUpData(String result) {
        // Takes the four hex characters at index 6 to 9. Only a value of exactly 1 means wake-up
        // is on. For example, "0001" gives true, while "0000" or "0002" give false. Characters
        // that are not hex throw NumberFormatException.
        String data = result.substring(6, 10);
        batteryParamModel.batteryWakeUp = Integer.parseInt(data, 16) == 1;
        _batteryParamModel.setValue(batteryParamModel);
    }


    public boolean checkData(Context context, FragmentBleStoreBatterySetLibBinding binding) {
        // Acid batteries (type 2) are checked with the acid fields and layout. All other types use
        // the lithium rules.
        if (isAcid()) {
            return checkAcidData(context, binding);
        }
        return checkLithiumData(context, binding);
    }

    public List<SendDataBean> getBatteryBrandCmdList() {
        List<SendDataBean> bleCmdList = new ArrayList<>();
        // Two reads are built. Here the first entry uses its command string as its key as well.
        bleCmdList.add(new SendDataBean("01038F0D0010", "01038F0D0010"));
        bleCmdList.add(new SendDataBean("STORE_GET_BatteryBrand_KEY", "0103363B0001"));
        return bleCmdList;
    }

    public List<SendDataBean> getLithiumCmdList() {
        List<SendDataBean> bleCmdList = new ArrayList<>();
        // Three lithium reads, whose replies go to parseBatteryData1, parseBatteryData2 and
        // parseBatteryData3.
        bleCmdList.add(new SendDataBean("STORE_BATTERY_TYPE1_EXPERT", "0103324A000B"));
        bleCmdList.add(new SendDataBean("STORE_BATTERY_TYPE2", "010332730002"));
        bleCmdList.add(new SendDataBean("010332710001", "010332710001"));
        return bleCmdList;
    }

    public List<SendDataBean> getAcidCmdList() {
        List<SendDataBean> bleCmdList = new ArrayList<>();
        bleCmdList.add(new SendDataBean(BleStoreParam.STORE_READ_ACID_INFO_1, BleStoreParam.STORE_READ_ACID_INFO_1));
        bleCmdList.add(new SendDataBean(BleStoreParam.STORE_READ_ACID_INFO_2, BleStoreParam.STORE_READ_ACID_INFO_2));
        bleCmdList.add(new SendDataBean(BleStoreParam.STORE_READ_ACID_INFO_3, BleStoreParam.STORE_READ_ACID_INFO_3));
        return bleCmdList;
    }

    public List<SendDataBean> getReadWakeUpCmd() {
        List<SendDataBean> bleCmdList = new ArrayList<>();
        // The list is empty when the current battery type has no wake-up support, so callers must
        // handle a list with nothing to send.
        if (batteryParamModel.isWithBatteryWakeup) {
            bleCmdList.add(new SendDataBean("STORE_READ_BATTERY_WAKE_UP", BleStoreParam.STORE_GET_H1_BATTERY_WAKE_UP));
        }
        return bleCmdList;
    }

    /**
     * isWakeUp == true => 0001
     * isWakeUp == false => 0000
     */
    public List<SendDataBean> getWriteWakeUpCmd(boolean isWakeUp) {
        List<SendDataBean> bleCmdList = new ArrayList<>();
        // Unlike the read list, this write command is built whether or not the type supports
        // wake-up.
        String cmd = BleStoreParam.STORE_SET_H1_BATTERY_WAKE_UP + (isWakeUp ? "0001" : "0000");
        bleCmdList.add(new SendDataBean("STORE_WRITE_BATTERY_WAKE_UP", cmd));
        return bleCmdList;
    }

    public List<SendDataBean> getSaveCmdList() {
        // Uses the same type branch as checkData, so the fields that were validated are the ones
        // that get written.
        if (isAcid()) {
            return getSaveAcidCmdList();
        }
        return getSaveLithiumCmdList();
    }

    private List<SendDataBean> getSaveLithiumCmdList() {
        List<SendDataBean> bleCmdList = new ArrayList<>();
        //电池容量
        if (canEditLithiumBatCapacity()) {
            bleCmdList.add(new SendDataBean(BleStoreParam.STORE_WRITE_LITHIUM_BAT_CAPACITY, BleStoreParam.STORE_WRITE_LITHIUM_BAT_CAPACITY + LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatCapcity(), 0)));
        }

        //专家设置 充/放电流
        String avePar = "01103253000204";
        String batChgCurrLimit = batteryParamModel.dataBean.getBatChgCurrLimit();
        String chargeString = LocalUtils.tenTo16Add0AddRatio(batChgCurrLimit, 1);
        String batDisCurrLimit = batteryParamModel.dataBean.getBatDisCurrLimit();
        String disChargeString = LocalUtils.tenTo16Add0AddRatio(batDisCurrLimit, 1);
        // Charge and discharge current limits go into one write command, charge first. Both use
        // ratio argument 1 in tenTo16Add0AddRatio, while the percentage fields below use 0.
        String expertvalue = avePar + chargeString + disChargeString;
        bleCmdList.add(new SendDataBean("STORE_SET_BAT_CHARGE_DIS_CUEELIMIT", expertvalue));

        //放电深度
        String batDisDepth = batteryParamModel.dataBean.getBatDisDepth();
        // The device stores the complement of the value shown. For example, a shown discharge
        // depth of 20 is sent as 100 - 20 = 80. A non-numeric depth throws here, so checkData
        // should pass before this runs.
        int depth = 100 - Integer.parseInt(batDisDepth);
        String disDepth = LocalUtils.tenTo16Add0AddRatio(String.valueOf(depth), 0);
        String disDepthValue = "01103250000102" + disDepth;
        bleCmdList.add(new SendDataBean("STORE_SET_BAT_DISDEPTH", disDepthValue));

        String acc_BatSetSOC_H = batteryParamModel.dataBean.getACC_BatSetSOC_H();

        String acc_BatSetSOC_L = batteryParamModel.dataBean.getACC_BatSetSOC_L();

        // The upper and lower SOC values are written together in one command, upper first.
        String ACC_Volt = "01103273000204" + LocalUtils.tenTo16Add0AddRatio(acc_BatSetSOC_H, 0) + LocalUtils.tenTo16Add0AddRatio(acc_BatSetSOC_L, 0);
        bleCmdList.add(new SendDataBean("STORE_SET_ACC_BatSetSOC_H_L", ACC_Volt));

        //电池维持SOC
        if (isWithBatterySocRetention()) {
            String batterySocRetention = batteryParamModel.dataBean.getPVChargePercent();
            // The SOC-retention value is written only when the customer supports it, matching the
            // check in checkLithiumData.
            bleCmdList.add(new SendDataBean("01103271000102", "01103271000102" + LocalUtils.tenTo16Add0AddRatio(batterySocRetention, 0)));
        }

        return bleCmdList;
    }

    public List<SendDataBean> getSaveAcidCmdList() {
        List<SendDataBean> bleCmdList = new ArrayList<>();

        // Each voltage and current field uses ratio argument 1, and only capacity uses 0. The
        // first command packs six values, and their order follows the concatenation below, which
        // differs from the order of these local variables.
        String batOffGridDisCutOffVolt = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatOffGridDisCutOffVolt(), 1);
        String batChargevoltage = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatChargevoltage(), 1);
        String batOnGridDisCutOffVolt = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatOnGridDisCutOffVolt(), 1);
        String batProtHigh = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatProtHigh(), 1);
        String batProtLow = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatProtLow(), 1);
        String batDisCurrLimit = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatDisCurrLimit(), 1);

        String acidCmd1 = BleStoreParam.STORE_WRITE_ACID_INFO_1 + batOffGridDisCutOffVolt
                + batChargevoltage + batOnGridDisCutOffVolt + batProtHigh
                + batProtLow + batDisCurrLimit;
        bleCmdList.add(new SendDataBean(BleStoreParam.STORE_WRITE_ACID_INFO_1, acidCmd1));

        // The second write packs the charge current limit and then the capacity.
        String batChgCurrLimit = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatChgCurrLimit(), 1);
        String batCapcity = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatCapcity(), 0);
        String acidCmd2 = BleStoreParam.STORE_WRITE_ACID_INFO_2 + batChgCurrLimit + batCapcity;
        bleCmdList.add(new SendDataBean(BleStoreParam.STORE_WRITE_ACID_INFO_2, acidCmd2));

        // Float voltage and low-voltage recovery each go out in their own single-value command.
        String batFloatVolt = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatFloatVolt(), 1);
        String acidCmd3 = BleStoreParam.STORE_WRITE_ACID_INFO_3 + batFloatVolt;
        bleCmdList.add(new SendDataBean(BleStoreParam.STORE_WRITE_ACID_INFO_3, acidCmd3));

        String batLowVolRecoery = LocalUtils.tenTo16Add0AddRatio(batteryParamModel.dataBean.getBatLowVolRecoery(), 1);
        String acidCmd4 = BleStoreParam.STORE_WRITE_ACID_INFO_4 + batLowVolRecoery;
        bleCmdList.add(new SendDataBean(BleStoreParam.STORE_WRITE_ACID_INFO_4, acidCmd4));

        return bleCmdList;
    }


    private boolean checkLithiumData(Context context, FragmentBleStoreBatterySetLibBinding binding) {
        String chargeCurrent = batteryParamModel.dataBean.getBatChgCurrLimit();
        String disChargeCurrent = batteryParamModel.dataBean.getBatDisCurrLimit();
        String disChargeDepth = batteryParamModel.dataBean.getBatDisDepth();
        String batchgCapacityH = batteryParamModel.dataBean.getACC_BatSetSOC_H();
        String batchgCapacityL = batteryParamModel.dataBean.getACC_BatSetSOC_L();
        String socRetention = batteryParamModel.dataBean.getPVChargePercent();

        // Range checks run in a fixed order, and the first value out of range stops validation
        // with false. The capacity check is skipped when editing is not allowed, and that value is
        // then not saved either.
        if (canEditLithiumBatCapacity() && Utils.isIllegalParam(context, batteryParamModel.dataBean.getBatCapcity(), binding.layoutSet.tvBatteryName, 0.0, 1000.0)) {
            return false;

        } else if (Utils.isIllegalParam(context, chargeCurrent, binding.layoutSet.tvExpertCharge, 5.0, 100.0)) {
            return false;

        } else if (Utils.isIllegalParam(context, disChargeCurrent, binding.layoutSet.tvExpertDischarge, 5.0, 100.0)) {
            return false;

        } else if (Utils.isIllegalParam(context, disChargeDepth, binding.layoutSet.tvDischargeDepth, getDisChgOffGridMin(), getDisChgOffGridMax())) {
            return false;

        } else if (Utils.isIllegalParam(context, batchgCapacityH, binding.layoutSet.tvBatchgCapacityH, getBatChgUpperMin(), getBatChgUpperMax())) {
            return false;

        } else if (Utils.isIllegalParam(context, batchgCapacityL, binding.layoutSet.tvBatchgCapacityL, getDisChgOnGridMin(), getDisChgOnGridMax())) {
            return false;

        } else if (isWithBatterySocRetention() && Utils.isIllegalParam(context, socRetention, binding.layoutSet.tvBatterySocRetention, getSocMin(), getSocMax())) {
            return false;


        } else {

            // Every value has passed its range check by this point, so parseDouble gets valid
            // numbers. On the newer version the upper SOC only has to be at least the lower SOC,
            // the depth and the retention value.
            if (checkDisplayVersion()) {
                if (Double.parseDouble(batchgCapacityH) < Double.parseDouble(batchgCapacityL)) {
                    ToastUtils.showShort(binding.layoutSet.tvBatchgCapacityH.getText().toString() + " >= " + binding.layoutSet.tvBatchgCapacityL.getText().toString());
                    return false;
                }

                if (Double.parseDouble(batchgCapacityH) < Double.parseDouble(disChargeDepth)) {
                    ToastUtils.showShort(binding.layoutSet.tvBatchgCapacityH.getText().toString() + " >= " + binding.layoutSet.tvDischargeDepth.getText().toString());
                    return false;
                }

                if (isWithBatterySocRetention() && Double.parseDouble(batchgCapacityH) < Double.parseDouble(socRetention)) {
                    ToastUtils.showShort(binding.layoutSet.tvBatchgCapacityH.getText().toString() + " >= " + binding.layoutSet.tvBatterySocRetention.getText().toString());
                    return false;
                }

            } else {
                // On older versions there must be a 5-point gap at each step. For example, upper
                // 95, lower 85 and depth 20 pass, because 95 - 85 = 10 and 85 - 20 = 65. Upper 88
                // with lower 85 fails, because the gap is only 3.
                if ((Double.parseDouble(batchgCapacityH) - Double.parseDouble(batchgCapacityL)) < 5.0) {
                    ToastUtils.showShort(binding.layoutSet.tvBatchgCapacityH.getText().toString() + " >= " + binding.layoutSet.tvBatchgCapacityL.getText().toString() + "+5");
                    return false;
                }
                if ((Double.parseDouble(batchgCapacityL) - Double.parseDouble(disChargeDepth)) < 5.0) {
                    ToastUtils.showShort(binding.layoutSet.tvBatchgCapacityL.getText().toString() + " >= " + binding.layoutSet.tvDischargeDepth.getText().toString() + "+5");
                    return false;
                }

                // The retention value must lie strictly between the lower and upper SOC. With
                // lower 85 and upper 95, a value of 90 passes, while 85 or 95 fail.
                if (isWithBatterySocRetention()) {
                    if (Double.parseDouble(batchgCapacityH) <= Double.parseDouble(socRetention)) {
                        ToastUtils.showShort(binding.layoutSet.tvBatchgCapacityH.getText().toString() + " > " + binding.layoutSet.tvBatterySocRetention.getText().toString());
                        return false;
                    }

                    if (Double.parseDouble(socRetention) <= Double.parseDouble(batchgCapacityL)) {
                        ToastUtils.showShort(binding.layoutSet.tvBatterySocRetention.getText().toString() + " > " + binding.layoutSet.tvBatchgCapacityL.getText().toString());
                        return false;
                    }
                }
            }
        }

        return true;
    }

    private boolean checkAcidData(Context context, FragmentBleStoreBatterySetLibBinding binding) {

        String batCapcity = batteryParamModel.dataBean.getBatCapcity();
        String batChargevoltage = batteryParamModel.dataBean.getBatChargevoltage();
        String batFloatVolt = batteryParamModel.dataBean.getBatFloatVolt();
        String batOffGridDisCutOffVolt = batteryParamModel.dataBean.getBatOffGridDisCutOffVolt();
        String batOnGridDisCutOffVolt = batteryParamModel.dataBean.getBatOnGridDisCutOffVolt();
        String batChgCurrLimit = batteryParamModel.dataBean.getBatChgCurrLimit();
        String batDisCurrLimit = batteryParamModel.dataBean.getBatDisCurrLimit();
        String batProtHigh = batteryParamModel.dataBean.getBatProtHigh();
        String batProtLow = batteryParamModel.dataBean.getBatProtLow();
        String batLowVolRecoery = batteryParamModel.dataBean.getBatLowVolRecoery();

        // Every acid field is checked against a fixed range that does not depend on the display
        // version, and the first failure returns false. Some lower bounds are float literals,
        // which are widened to double when passed.
        if (Utils.isIllegalParam(context, batCapcity, binding.layoutSetAcid.tvBatCapacityAcid, 0.0, 1000.0)) {
            return false;
        } else if (Utils.isIllegalParam(context, batChargevoltage, binding.layoutSetAcid.tvEqualizingImpulseVoltageAcid, 56.4f, 58.5)) {
            return false;
        } else if (Utils.isIllegalParam(context, batFloatVolt, binding.layoutSetAcid.tvFloatVoltageAcid, 50.0, 56.0)) {
            return false;
        } else if (Utils.isIllegalParam(context, batOffGridDisCutOffVolt, binding.layoutSetAcid.tvOffGridDischargeCutoffVoltageAcid, 31.2f, 45.0)) {
            return false;
        } else if (Utils.isIllegalParam(context, batOnGridDisCutOffVolt, binding.layoutSetAcid.tvGridConnectedDischargeCutoffVoltageAcid, 31.2f, 45.0)) {
            return false;
        } else if (Utils.isIllegalParam(context, batChgCurrLimit, binding.layoutSetAcid.tvChargingCurrentLimitAcid, 0.0, 120.0)) {
            return false;
        } else if (Utils.isIllegalParam(context, batDisCurrLimit, binding.layoutSetAcid.tvDischargeCurrentLimitAcid, 0.0, 120.0)) {
            return false;
        } else if (Utils.isIllegalParam(context, batProtHigh, binding.layoutSetAcid.tvOverVoltageProtectionPointAcid, 50.0, 60.0)) {
            return false;
        } else if (Utils.isIllegalParam(context, batProtLow, binding.layoutSetAcid.tvUnderVoltageProtectionPointAcid, 12.0, 42.0)) {
            return false;
        }

        // The recovery-point check is the last one, after all the other acid ranges have passed.
        if (Utils.isIllegalParam(context, batLowVolRecoery, binding.layoutSetAcid.tvBatteryUnderVoltageRecoveryPointAcid, 36.0, 45.0)) {
            return false;
        }

        return true;
    }


    /**
     * A plain holder that the view model shares with the screen. Its fields are public and are set
     * only by the enclosing view model's setters and parsers.
     */
    public static final class BatteryParamModel {
        public int batType;
        public final BleStoreBatteryDataBean dataBean = new BleStoreBatteryDataBean();
        /**
         * An empty string means the version has not been read yet, and checkDisplayVersion treats
         * that as the old version.
         */
        public String displayVer = "";
        public boolean isWithBatteryWakeup = false;
        public boolean batteryWakeUp = false;

        public boolean isAcid() {
            // Battery type 2 is the only acid type. It selects the acid check, read and save
            // paths.
            return 2 == batType;
        }
    }
}
