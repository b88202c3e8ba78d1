/*
 * Holds the labeled values shown for one battery cluster. Each public field is a StringValue whose
 * name is a localized string read through getTopActivity() when the model is built, plus an
 * optional unit and input options. BatteryClusterDataViewModel fills these fields from one Modbus
 * read response, either with setValue/setHexValue or by passing them in register order to
 * parasStringData. batState is the one derived field: its getter turns the raw bits in
 * batStatusValue into a comma-separated list of status names from getBatStatusList, so it follows
 * whatever batStatusValue holds.
 */
package com.norverio.connection.ble.fragment.store.battery.info.cluster;

import static com.blankj.utilcode.util.ActivityUtils.getTopActivity;
import static com.norverio.connection.ble.fragment.store.battery.info.group.BatteryGroupDataModel.getBatStatusList;

import android.text.TextUtils;

import com.norverio.connection.R;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.Utils;

import java.util.List;

/**
 * Every field initializer calls getTopActivity().getString, so an instance can only be built while
 * an activity is available, and the labels keep the language in effect at that moment.
 */
public class BatteryClusterDataModel {

    /**
     * Both serial-number halves hold text, not numbers: the view model decodes 40 hex characters
     * (ten registers) each into characters and trims them before setValue.
     */
    public StringValue bms1_sn1 = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bms1_sn1)).build();
    public StringValue bms1_sn2 = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bms1_sn2)).build();
    /**
     * Version values arrive already formatted by the view model, which picks set3PointData when
     * the register exceeds 255 and set2PointData otherwise.
     */
    public StringValue bms1HarVersion = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bms1_har_version)).mp(-2).build();
    public StringValue bms1SoftVersion = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bms1_soft_version)).mp(-2).build();
    /**
     * masterBatType is read through parasStringData from the register right after the two version
     * registers, and masterBatPower below is set with setHexValue from the next two registers.
     */
    public StringValue masterBatType = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_master_bat_type)).build();
    //电池主功率
    public StringValue masterBatPower = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_master_bat_power)).longInput().unit("W").build();
    /**
     * From systemState through dischgMaxCur the fields are passed to the view model's
     * parasStringData call in the order of their registers (34 values over 136 hex characters), so
     * inserting or reordering one there shifts every later value.
     */
    public StringValue systemState = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_system_state)).build();
    public StringValue switchState = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_switch_state)).build();
    /**
     * batStatusValue has no label or unit: it is the raw status register, third in the
     * parasStringData list, and batState's getter reads it on every call.
     */
    public IntValue batStatusValue = IntValue.Builder.anIntValue().build();
    /**
     * batState stores no text of its own; every getValue call rebuilds it from batStatusValue.
     */
    public StringValue batState = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bat_state)).iGsValue(new IGsValue() {
        @Override
        public String getValue() {
            StringBuilder stringBuilder = new StringBuilder();
            List<DataCommonBean> list = getBatStatusList();
            int size = list.size();
            for (int index = 0; index < size; index++) {
                // Each entry's value is parsed as a decimal number and handed to Utils.isBitOne
                // with the status, so a non-numeric entry throws NumberFormatException. Example:
                // with entries valued "0" and "3" and a status of 9 (binary 1001), if isBitOne
                // tests that bit position, both names are appended.
                if (Utils.isBitOne(batStatusValue.getValue(), Integer.parseInt(list.get(index).getValue()))) {
                    // The separator is written before every name except the first, giving "A,B"
                    // with no trailing comma.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(list.get(index).getName());
                }
            }
            // When no listed bit is set, or the list is empty, the success text is returned
            // instead of an empty string.
            if (TextUtils.isEmpty(stringBuilder)) {
                return getTopActivity().getString(R.string.local_diagnosis_success);
            } else {
                return stringBuilder.toString();
            }
        }

        // Writes are discarded, so batState changes only when batStatusValue is set.
        @Override
        public void setValue(String value) {

        }
    }).build();
    public StringValue systharStatic = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_systchar_static)).build();
    public StringValue broadid = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_broadid)).build();
    public StringValue batTotalSell = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bat_total_sell)).build();
    //当前串电池个数
    public StringValue batNum = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bat_num)).build();
    public StringValue batSell = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bat_sell)).build();
    public StringValue volLevel = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_vol_level)).mp(-1).unit("V").build();
    public StringValue batCapcity = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_bat_capcity)).mp(-1).unit("Ah").build();
    /**
     * Cell voltages use mV with no mp call, while pack-level voltages such as volLevel, interVol
     * and outerVol use V with mp(-1).
     */
    public StringValue aveaVol = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_avea_vol)).unit("mV").build();
    public StringValue maxVol = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_max_vol)).unit("mV").build();

    //电池电芯最高电压第几节
    public StringValue maxVolNum = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_max_vol_num)).build();

    public StringValue minVol = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_min_vol)).unit("mV").build();

    //电池电芯最低电压第几节
    public StringValue minVolNum = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_min_vol_num)).build();
    //电池电芯最高温度
    public StringValue maxTemp = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_max_temp_1)).mp(-1).negativeInput().unit("℃").build();

    /**
     * Each ...Num field directly follows the reading it belongs to in the parasStringData order,
     * for example maxTemp then maxTempNum.
     */
    public StringValue maxTempNum = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_max_temp_num_1)).build();
    public StringValue minTemp = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_min_temp_1)).mp(-1).negativeInput().unit("℃").build();

    public StringValue minTempNum = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_min_temp_num_1)).build();
    public StringValue maxBroad = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_max_broad)).mp(-1).negativeInput().unit("℃").build();

    public StringValue maxBroadNum = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_max_broad_num)).build();
    public StringValue environTemp = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_environ_temp)).mp(-1).negativeInput().unit("℃").build();
    public StringValue aveaTemp = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_avea_temp)).mp(-1).negativeInput().unit("℃").build();
    /**
     * The SOC values and soh share mp(-2) with a % unit, unlike dod, which has no mp call.
     */
    public StringValue socDisplay = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_soc_display)).mp(-2).unit("%").build();

    public StringValue socReal = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_soc_real)).mp(-2).unit("%").build();
    public StringValue socAvailable = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_soc_available)).mp(-2).unit("%").build();
    public StringValue soh = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_soh)).mp(-2).unit("%").build();
    public StringValue interVol = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_inter_vol)).mp(-1).unit("V").build();
    public StringValue outerVol = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_outer_vol)).mp(-1).unit("V").build();
    /**
     * totalCur is the only field marked negativeInput that is not a temperature.
     */
    public StringValue totalCur = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_total_current)).mp(-2).negativeInput().unit("A").build();

    public StringValue chgStopVol = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_char_cutoff_vol)).mp(-1).unit("V").build();

    public StringValue disChgStopVol = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_dischar_cutoff_vol)).mp(-1).unit("V").build();
    public StringValue chgMaxCur = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_char_current)).mp(-2).unit("A").build();

    public StringValue dischgMaxCur = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_dischar_current)).mp(-2).unit("A").build();

    /**
     * The eight accumulated totals from totalDischgKWH to highTempChgAH are each set with
     * setHexValue from two registers (eight hex characters), and all use mp(-3) with longInput.
     */
    public StringValue totalDischgKWH = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_total_dischg_kwh)).mp(-3).longInput().unit("kWh").build();

    public StringValue totalChgKWH = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_total_chg_kwh)).mp(-3).longInput().unit("kWh").build();


    public StringValue totalDischgAH = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_total_dischg_ah)).mp(-3).longInput().unit("Ah").build();


    public StringValue totalchgAH = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_totalchg_ah)).mp(-3).longInput().unit("Ah").build();

    public StringValue highTempDischgKWH = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_high_temp_dischg_kwh)).mp(-3).longInput().unit("kWh").build();


    public StringValue highTempChgKWH = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_high_temp_chg_kwh)).mp(-3).longInput().unit("kWh").build();


    public StringValue highTempDischgAH = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_high_temp_dischg_ah)).mp(-3).longInput().unit("Ah").build();


    public StringValue highTempChgAH = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_high_temp_chg_ah)).mp(-3).longInput().unit("Ah").build();
    /**
     * alarmInfo and faultInfo use longInput with no unit or mp, and each is set from two registers
     * with setHexValue.
     */
    public StringValue alarmInfo = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_alarm_info)).longInput().build();


    /**
     * faultInfo carries the protection-info label and is filled from the two registers that follow
     * alarmInfo.
     */
    public StringValue faultInfo = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_protect_info)).longInput().build();

    /**
     * dod is the only field set from a single register with setHexValue, and it is the last value
     * the view model parses.
     */
    public StringValue dod = StringValue.Builder.aStringValue().name(getTopActivity().getString(R.string.local_battery_dod)).unit("%").build();

}
