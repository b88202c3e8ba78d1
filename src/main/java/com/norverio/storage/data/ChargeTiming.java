/*
 * Models one charging time slot: an on/off switch, a power value, start and end clock times, a
 * weekday bitmask and power bounds. It travels between Android components as a Parcelable. Display
 * helpers format the times, days and power for the UI, and the isCorrect checks validate input.
 * toSendValue packs the slot into one string built from LocalUtils.tenTo16change2 pieces.
 */
package com.norverio.storage.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.utils.LocalUtils;
import com.norverio.connection.utils.Utils;
import com.norverio.storage.utils.Constants;

import java.util.List;

public class ChargeTiming implements Parcelable {

    public static final int STEP_RATE = 100;

    public boolean switchOn;
    public int power;//充电功率，充电量
    public int startHour;
    public int startMin;
    public int endHour;
    public int endMin;
    public int week;//周期：每一位对应一天，0-禁能，1-使能

    public int powerMax;//最大功率，充电量
    public int powerMin; //最小功率，充电量

    public ChargeTiming() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Changing one order without
     * the other shifts every later value.
     */
    protected ChargeTiming(Parcel in) {
        switchOn = in.readByte() != 0;
        power = in.readInt();
        startHour = in.readInt();
        startMin = in.readInt();
        endHour = in.readInt();
        endMin = in.readInt();
        week = in.readInt();
        powerMax = in.readInt();
        powerMin = in.readInt();
    }

    public static final Creator<ChargeTiming> CREATOR = new Creator<ChargeTiming>() {
        @Override
        public ChargeTiming createFromParcel(Parcel in) {
            return new ChargeTiming(in);
        }

        @Override
        public ChargeTiming[] newArray(int size) {
            return new ChargeTiming[size];
        }
    };

    public String getTimeString() {
        return String.format("%s-%s", getStartTimeString(), getEndTimeString());
    }

    public String getStartTimeString() {
        return String.format("%s:%s", getNumString(startHour), getNumString(startMin));
    }

    public String getEndTimeString() {
        return String.format("%s:%s", getNumString(endHour), getNumString(endMin));
    }

    /**
     * Checks bits 0 to 6 of week and joins the matching entries of the localized week list with
     * commas. If Utils.isBitOne reports only bits 0 and 2 set, the result is list entries 0 and 2
     * separated by a comma. The list must hold at least seven entries.
     */
    public String getWeekString(){
        StringBuilder sb = new StringBuilder();
        List<String> list = Constants.getWeekString(ActivityUtils.getTopActivity());
        for (int i = 0; i < 7; i++) {
            if (Utils.isBitOne(week, i)){
                if (sb.length() > 0) sb.append(",");
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    public String getPowerString(){
        return ""+power+"W";
    }

    /**
     * Pads single digits, so 7 becomes "07" and 12 stays "12".
     */
    private String getNumString(int num) {
        return num < 10 ? "0" + num : num + "";
    }

    /**
     * Rejects spans that cross midnight or have zero length. 22:00-06:00 and 08:30-08:30 both
     * fail, while 08:30-08:31 passes.
     */
    public boolean isCorrectTime() {
        if (startHour > endHour) return false;
        if (startHour == endHour && startMin >= endMin) return false;
        return true;
    }

    public boolean isCorrectDay() {
        return week > 0;
    }

    public boolean isCorrectPower(){
        // Both bounds are inclusive, so power equal to powerMin or powerMax is accepted.
        return power >= powerMin && power <= powerMax;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (switchOn ? 1 : 0));
        dest.writeInt(power);
        dest.writeInt(startHour);
        dest.writeInt(startMin);
        dest.writeInt(endHour);
        dest.writeInt(endMin);
        dest.writeInt(week);
        dest.writeInt(powerMax);
        dest.writeInt(powerMin);
    }

    public String toSendValue() {
        StringBuilder sb = new StringBuilder();
        // The pieces are appended in a fixed order: start hour, start minute, end hour, end
        // minute, week mask, then scaled power.
        sb.append(LocalUtils.tenTo16change2(startHour))
                .append(LocalUtils.tenTo16change2(startMin))
                .append(LocalUtils.tenTo16change2(endHour))
                .append(LocalUtils.tenTo16change2(endMin))
                .append(LocalUtils.tenTo16change2(week));
        // Scales power to a share of powerMax out of STEP_RATE, and the cast below truncates it.
        // Power 333 with powerMax 1000 gives 33.3, which is sent as 33.
        float value = ((float)power  * STEP_RATE) / (float) powerMax;
        int sendValue;
        // A power of zero or less sends 1. Any positive power sends its percentage of powerMax.
        if(value<=0){
            sendValue = 1;
        }else {
            sendValue = (int) value;
        }
        sb.append(LocalUtils.tenTo16change2(sendValue));
        return sb.toString();
    }
}
