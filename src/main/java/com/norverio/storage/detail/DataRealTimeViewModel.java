/*
 * Collects live power, battery, input and output readings for one storage device and publishes
 * them through realTimeModelLiveData. Both loading paths write into one shared RealTimeModel
 * instance. getDataFromBluetooth sends a batch of read commands, decodes each reply by its command
 * key, and publishes after the batch finishes or times out. getDataFromNet requests the device's
 * data by deviceSn, copies the response fields in, and publishes only on success. Most fields are
 * stored as display strings with units already attached. Durations and output mode stay raw until
 * their getters format them.
 */
package com.norverio.storage.detail;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.common.net.NetManager;
import com.norverio.common.net.response.GetMobileStorageHotDataResponse;
import com.norverio.common.net.rxjava.observer.XYObserver;
import com.norverio.common.utils.UnitUtils;
import com.norverio.connection.send.sendfun.SendDataBean;
import com.norverio.connection.utils.Utils;
import com.norverio.device_control.CmdSendManager;
import com.norverio.storage.R;
import com.norverio.storage.base.BaseStorageViewModel;
import com.norverio.storage.manager.CmdFactory;
import com.norverio.storage.utils.CmdUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DataRealTimeViewModel extends BaseStorageViewModel {
    /**
     * Serial number passed to the network request; it has to be set before getDataFromNet runs.
     */
    public String deviceSn;

    /**
     * The unit fields start as the localized watt string, read from the current top activity when
     * the model is created.
     */
    static final class RealTimeModel {
        public String totalChargePower;//充电总功率
        public String totalChargePowerUnit = ActivityUtils.getTopActivity().getString(R.string.common_unit_w);
        public String totalDischargePower;//放电总功率
        public String totalDischargePowerUnit = ActivityUtils.getTopActivity().getString(R.string.common_unit_w);
        public String ratedPower;//额定容量
        public String remainPower;//剩余电量
        public String batteryVolt;//电池电压
        /**
         * Minutes; getBackupTime turns this into hour and minute text.
         */
        private int standbyTime;//续航时间/分钟
        private int chargeTime;//充满时间/分钟
        /**
         * Raw value from the system mode status reply; getOutputModeString checks it with
         * Utils.isBitOne only when country is 1.
         */
        private int outputMode;//输出模式
        /**
         * Only the network path sets this; when it is non-empty it overrides the country-based
         * output text.
         */
        private String outputModeNet;//输出模式
        private String outoutFreq; //频率

        public String acInputVolt;//交流输入电压
        public String acInputPower;//交流输入功率

        public String evInputVolt;//充电枪电压
        public String evInputPower;//充电枪功率

        public String pvInputVolt;//光照电压
        public String pvInputPower;//光照功率

        public String acOutputVolt;//交流输出电压
        public String acOutputPower;//交流输出功率
        public String acOutputFreq;//交流输出频率

        public String dcOutputPower;//直流输出功率
        /**
         * Country code decoded on the Bluetooth path. It keeps its default of 0 until a reply sets
         * it, and 0 selects the 230V/50Hz text.
         */
        private int country;//国家码

        /**
         * Splits the minutes into whole hours and a remainder and appends localized unit strings
         * after each number. For example, 125 gives "2" plus the hour unit plus "5" plus the
         * minute unit. 120 gives only the hour part, 45 gives only the minute part, and zero or a
         * negative value gives "0" plus the minute unit.
         */
        public String getChargeTime() {
            StringBuilder stringBuilder = new StringBuilder();
            if (this.chargeTime <= 0) {
                stringBuilder.append(0).append(ActivityUtils.getTopActivity().getString(R.string.common_unit_min));
                return stringBuilder.toString();
            }
            if (this.chargeTime / 60 > 0) {
                stringBuilder.append(this.chargeTime / 60);
                stringBuilder.append(ActivityUtils.getTopActivity().getString(R.string.common_unit_hour));
            }
            if (this.chargeTime % 60 > 0) {
                stringBuilder.append(this.chargeTime % 60);
                stringBuilder.append(ActivityUtils.getTopActivity().getString(R.string.common_unit_min));
            }
            return stringBuilder.toString();
        }

        /**
         * Uses the same formatting as getChargeTime, applied to standbyTime; for example, 90 gives
         * "1" plus the hour unit plus "30" plus the minute unit.
         */
        public String getBackupTime() {
            StringBuilder stringBuilder = new StringBuilder();
            if (this.standbyTime <= 0) {
                stringBuilder.append(0).append(ActivityUtils.getTopActivity().getString(R.string.common_unit_min));
                return stringBuilder.toString();
            }
            if (this.standbyTime / 60 > 0) {
                stringBuilder.append(this.standbyTime / 60);
                stringBuilder.append(ActivityUtils.getTopActivity().getString(R.string.common_unit_hour));
            }
            if (this.standbyTime % 60 > 0) {
                stringBuilder.append(this.standbyTime % 60);
                stringBuilder.append(ActivityUtils.getTopActivity().getString(R.string.common_unit_min));
            }
            return stringBuilder.toString();
        }

        /**
         * A non-empty network mode wins and is joined with outoutFreq, so "220" and "50" give
         * "220V/50Hz". Otherwise country codes 2, 0 and 1 map to fixed strings, with code 1 split
         * further on outputMode. Any other code gives "--".
         */
        public String getOutputModeString() {
            if (!TextUtils.isEmpty(outputModeNet)) {
                return outputModeNet + "V" + "/" + outoutFreq + "Hz";
            }
            if (2 == country) {
                return "220V/50Hz";
            } else if (0 == country) {
                return "230V/50Hz";
            } else if (1 == country) {
                if (Utils.isBitOne(outputMode, 1)) {
                    return "120V";
                } else {
                    return "240V/60Hz";
                }
            }
            return "--";
        }
    }

    /**
     * A single instance is reused across loads and by both paths. A field keeps its earlier value
     * until a later reply overwrites it, and each publish sends this same object.
     */
    private final RealTimeModel realTimeModel = new RealTimeModel();

    /**
     * The mutable LiveData is private, and callers observe only the read-only
     * realTimeModelLiveData. setValue is LiveData's main-thread setter.
     */
    private final MutableLiveData<RealTimeModel> _realTimeModel = new MutableLiveData<>();
    public LiveData<RealTimeModel> realTimeModelLiveData = _realTimeModel;

    @Override
    protected void getDataFromBluetooth() {
        // Each command is wrapped in a SendDataBean whose funKey is matched in onReceive to choose
        // the decoder for that reply.
        List<SendDataBean> sendDataBeans = new ArrayList<>();
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_COUNTRY));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_REAL_TOTAL_POWER));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_SYSTEM_MODE_STATUS));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_BAT_VOLT));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_BAT_CHARGE_TIME));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_BAT_TOTAL_USE_POWER));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_EV_INPUT_VOLT_POWER));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_AC_OUTPUT_VOLT_POWER));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_GRID_INPUT_VOLT_POWER));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_DC_OUTPUT_POWER));
        sendDataBeans.add(new SendDataBean(CmdFactory.GET_PV_INPUT_VOLT_POWER));
        // read returns replies one at a time through onReceive and ends the batch with onFinish or
        // onTimeOut.
        CmdSendManager.getInstance().read(sendDataBeans, new CmdSendManager.ICmdCallback() {
            @Override
            public void onReceive(SendDataBean sendDataBean, String value) {
                // Each reply is read as fixed four-character slices starting at offset 6, so the
                // offsets below must match the device's reply layout. A reply shorter than the end
                // of a slice makes substring throw StringIndexOutOfBoundsException.
                CmdUtils.catchException(() -> {
                    if (CmdFactory.GET_REAL_TOTAL_POWER.equals(sendDataBean.funKey)) {
                        // Discharge power sits at characters 6–9 and charge power at 30–33. This
                        // is the only call that passes the extra true argument.
                        realTimeModel.totalDischargePower = Utils.parseStringValueWithMp(value.substring(6, 10), 0, true);
                        realTimeModel.totalChargePower = Utils.parseStringValueWithMp(value.substring(30, 34), 0, true);
                    } else if (CmdFactory.GET_BAT_VOLT.equals(sendDataBean.funKey)) {
                        realTimeModel.batteryVolt = UnitUtils.concatUnitV(Utils.parseStringValueWithMp(value.substring(6, 10), -1f));
                    } else if (CmdFactory.GET_BAT_CHARGE_TIME.equals(sendDataBean.funKey)) {
                        // Integer.parseInt throws NumberFormatException unless the parsed text is
                        // a plain integer. Standby minutes come from 6–9 and charge minutes from
                        // 10–13.
                        realTimeModel.standbyTime = Integer.parseInt(Utils.parseStringValueWithMp(value.substring(6, 10), 0F));
                        realTimeModel.chargeTime = Integer.parseInt(Utils.parseStringValueWithMp(value.substring(10, 14), 0f));
                    } else if (CmdFactory.GET_BAT_TOTAL_USE_POWER.equals(sendDataBean.funKey)) {
                        // Rated and remaining energy sit in adjacent slices, 6–9 and 10–13, and
                        // both get a kWh suffix.
                        realTimeModel.ratedPower = UnitUtils.concatUnitKwh(Utils.parseStringValueWithMp(value.substring(6, 10), -1f));
                        realTimeModel.remainPower = UnitUtils.concatUnitKwh(Utils.parseStringValueWithMp(value.substring(10, 14), -1f));
                    } else if (CmdFactory.GET_PV_INPUT_VOLT_POWER.equals(sendDataBean.funKey)) {
                        // The PV, grid and EV replies share one layout: volts at 6–9 and power at
                        // 14–17, with 10–13 skipped.
                        realTimeModel.pvInputVolt = UnitUtils.concatUnitV(Utils.parseStringValueWithMp(value.substring(6, 10), -1f));
                        realTimeModel.pvInputPower = UnitUtils.concatUnitW(Utils.parseStringValueWithMp(value.substring(14, 18), 0f));
                    } else if (CmdFactory.GET_GRID_INPUT_VOLT_POWER.equals(sendDataBean.funKey)) {
                        realTimeModel.acInputVolt = UnitUtils.concatUnitV(Utils.parseStringValueWithMp(value.substring(6, 10), -1f));
                        realTimeModel.acInputPower = UnitUtils.concatUnitW(Utils.parseStringValueWithMp(value.substring(14, 18), 0f));
                    } else if (CmdFactory.GET_EV_INPUT_VOLT_POWER.equals(sendDataBean.funKey)) {
                        realTimeModel.evInputVolt = UnitUtils.concatUnitV(Utils.parseStringValueWithMp(value.substring(6, 10), -1f));
                        realTimeModel.evInputPower = UnitUtils.concatUnitW(Utils.parseStringValueWithMp(value.substring(14, 18), 0f));
                    } else if (CmdFactory.GET_AC_OUTPUT_VOLT_POWER.equals(sendDataBean.funKey)) {
                        // The AC output reply puts power first at 6–9, then volts at 10–13, then
                        // frequency at 18–21, which passes -2f where the other fields pass 0 or
                        // -1f.
                        realTimeModel.acOutputPower = UnitUtils.concatUnitW(Utils.parseStringValueWithMp(value.substring(6, 10), 0F));
                        realTimeModel.acOutputVolt = UnitUtils.concatUnitV(Utils.parseStringValueWithMp(value.substring(10, 14), -1f));
                        realTimeModel.acOutputFreq = UnitUtils.concatUnitHz(Utils.parseStringValueWithMp(value.substring(18, 22), -2f));
                    } else if (CmdFactory.GET_DC_OUTPUT_POWER.equals(sendDataBean.funKey)) {
                        realTimeModel.dcOutputPower = UnitUtils.concatUnitW(Utils.parseStringValueWithMp(value.substring(6, 10), 0F));
                    } else if (CmdFactory.GET_SYSTEM_MODE_STATUS.equals(sendDataBean.funKey)) {
                        // outputMode and country are kept as ints because getOutputModeString
                        // compares them and checks a bit.
                        realTimeModel.outputMode = Integer.parseInt(Utils.parseStringValueWithMp(value.substring(6, 10), 0F));
                    } else if (CmdFactory.GET_COUNTRY.equals(sendDataBean.funKey)) {
                        realTimeModel.country = Integer.parseInt(Utils.parseStringValueWithMp(value.substring(6, 10), 0F));
                    }
                });
            }

            @Override
            public void onTimeOut() {
                // Publishing on timeout as well lets the screen show whatever replies arrived
                // before the batch stopped.
                lceState.showContent();
                _realTimeModel.setValue(realTimeModel);
            }

            @Override
            public void onFinish() {
                lceState.showContent();
                _realTimeModel.setValue(realTimeModel);
            }
        });
    }

    @Override
    protected void getDataFromNet() {
        // A loading dialog is shown when the request starts and hidden in onFinish.
        NetManager.getInstance().getMobileStorageHotData(deviceSn)
                .startSub(new XYObserver<GetMobileStorageHotDataResponse>() {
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
                    public void onSuccess(GetMobileStorageHotDataResponse result) {
                        // Totals are taken as they come. The unit fields are overwritten with a
                        // literal "W" instead of the localized default.
                        realTimeModel.totalChargePower = result.getTotalBatteryPower();
                        realTimeModel.totalChargePowerUnit = "W";
                        realTimeModel.totalDischargePower = result.getSysTotalLoadWatt();
                        realTimeModel.totalDischargePowerUnit = "W";
                        // Setting outputModeNet here makes getOutputModeString prefer it over the
                        // country code on later reads.
                        realTimeModel.outputModeNet = result.getSysModeStatus();
                        realTimeModel.outoutFreq = result.getFreq();
                        realTimeModel.batteryVolt = UnitUtils.concatUnitV(result.getBatVolt());
                        realTimeModel.ratedPower = UnitUtils.concatUnitKwh(result.getTotalPower());
                        realTimeModel.remainPower = UnitUtils.concatUnitKwh(result.getUserPower());
                        // The backup and full-charge times come as raw minutes and are formatted
                        // by the model's getters.
                        realTimeModel.standbyTime = result.getBatbackupTime();
                        realTimeModel.chargeTime = result.getBatcharfullTime();

                        realTimeModel.evInputPower = UnitUtils.concatUnitW(result.getChargpilePower());
                        realTimeModel.evInputVolt = UnitUtils.concatUnitV(result.getChargpileVol());

                        realTimeModel.pvInputPower = UnitUtils.concatUnitW(result.getPv1Power());
                        realTimeModel.pvInputVolt = UnitUtils.concatUnitV(result.getPv1Volt());

                        realTimeModel.acInputPower = UnitUtils.concatUnitW(result.getAcinputPower());
                        realTimeModel.acInputVolt = UnitUtils.concatUnitV(result.getAcinputVol());

                        realTimeModel.acOutputVolt = UnitUtils.concatUnitV(result.getAcOutVolt());
                        realTimeModel.acOutputFreq = UnitUtils.concatUnitHz(result.getAcOutFreq());
                        realTimeModel.acOutputPower = UnitUtils.concatUnitW(result.getAcOutPowrt());

                        realTimeModel.dcOutputPower = UnitUtils.concatUnitW(result.getDcoutputPower());
                        // The model is published only from onSuccess; country and outputMode are
                        // not touched on this path.
                        _realTimeModel.setValue(realTimeModel);
                    }
                });
    }
}
