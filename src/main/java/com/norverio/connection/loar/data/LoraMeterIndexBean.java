/*
 * Turns the hex reply to the meter index read into fifteen IntValue fields, five for each of
 * meters A, B and C. Each meter has a status, an info base address and length, and a data base
 * address and length. parseData drops the first six characters of the reply and hands the fields
 * to IHexValue.parasStringData. The fields are filled in place, so a getter returns the same
 * object that a later parse will overwrite. The fields are only as current as the last parseData
 * that did not throw.
 */
package com.norverio.connection.loar.data;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.IntValue;

public class LoraMeterIndexBean {
    /**
     * Each field starts as a default-built IntValue, so getters never return null unless a setter
     * passes one in.
     */
    private IntValue meterStatusA = IntValue.Builder.anIntValue().build();

    private IntValue meterAInfoBaseAddr = IntValue.Builder.anIntValue().build();
    private IntValue meterAInfoLength = IntValue.Builder.anIntValue().build();

    private IntValue meterADataBaseAddr = IntValue.Builder.anIntValue().build();
    private IntValue meterADataLength = IntValue.Builder.anIntValue().build();

    private IntValue meterStatusB = IntValue.Builder.anIntValue().build();

    private IntValue meterBInfoBaseAddr = IntValue.Builder.anIntValue().build();
    private IntValue meterBInfoLength = IntValue.Builder.anIntValue().build();

    private IntValue meterBDataBaseAddr = IntValue.Builder.anIntValue().build();
    private IntValue meterBDataLength = IntValue.Builder.anIntValue().build();

    private IntValue meterStatusC = IntValue.Builder.anIntValue().build();

    private IntValue meterCInfoBaseAddr = IntValue.Builder.anIntValue().build();
    private IntValue meterCInfoLength = IntValue.Builder.anIntValue().build();

    private IntValue meterCDataBaseAddr = IntValue.Builder.anIntValue().build();
    private IntValue meterCDataLength = IntValue.Builder.anIntValue().build();

    /**
     * Any exception is swallowed, for example a reply shorter than six characters or a null reply.
     * The fields then keep their earlier values, and the log below still runs.
     */
    public void parseData(String realData){
        try {
            // The first six characters are skipped before parsing, so the parser never sees them.
            String realDataInfo = realData.substring(6);
            // No offsets are passed, so the argument order is all that ties each field to its
            // place in the data. The two nulls come before meter A, and each meter is passed as
            // status, info base, info length, data base, data length. Reordering the arguments
            // changes which field gets which value.
            IHexValue.parasStringData(
                    realDataInfo
                    ,null,null
                    ,meterStatusA,meterAInfoBaseAddr,meterAInfoLength,meterADataBaseAddr,meterADataLength
                    ,meterStatusB,meterBInfoBaseAddr,meterBInfoLength,meterBDataBaseAddr,meterBDataLength
                    ,meterStatusC,meterCInfoBaseAddr,meterCInfoLength,meterCDataBaseAddr,meterCDataLength
            );
        }catch (Exception e){

        }
        // Runs after both successful and failed parses and logs the whole bean as JSON, whatever
        // its state.
        Log.i("woaini",GsonUtils.toJson(this)+"======1111=======");
    }

    public IntValue getMeterStatusA() {
        return meterStatusA;
    }

    /**
     * A setter swaps in a new object. parseData fills whichever instance is held when it runs, and
     * any earlier reference obtained from a getter is no longer updated.
     */
    public void setMeterStatusA(IntValue meterStatusA) {
        this.meterStatusA = meterStatusA;
    }

    public IntValue getMeterAInfoBaseAddr() {
        return meterAInfoBaseAddr;
    }

    public void setMeterAInfoBaseAddr(IntValue meterAInfoBaseAddr) {
        this.meterAInfoBaseAddr = meterAInfoBaseAddr;
    }

    public IntValue getMeterAInfoLength() {
        return meterAInfoLength;
    }

    public void setMeterAInfoLength(IntValue meterAInfoLength) {
        this.meterAInfoLength = meterAInfoLength;
    }

    public IntValue getMeterADataBaseAddr() {
        return meterADataBaseAddr;
    }

    public void setMeterADataBaseAddr(IntValue meterADataBaseAddr) {
        this.meterADataBaseAddr = meterADataBaseAddr;
    }

    public IntValue getMeterADataLength() {
        return meterADataLength;
    }

    public void setMeterADataLength(IntValue meterADataLength) {
        this.meterADataLength = meterADataLength;
    }

    public IntValue getMeterStatusB() {
        return meterStatusB;
    }

    public void setMeterStatusB(IntValue meterStatusB) {
        this.meterStatusB = meterStatusB;
    }

    public IntValue getMeterBInfoBaseAddr() {
        return meterBInfoBaseAddr;
    }

    public void setMeterBInfoBaseAddr(IntValue meterBInfoBaseAddr) {
        this.meterBInfoBaseAddr = meterBInfoBaseAddr;
    }

    public IntValue getMeterBInfoLength() {
        return meterBInfoLength;
    }

    public void setMeterBInfoLength(IntValue meterBInfoLength) {
        this.meterBInfoLength = meterBInfoLength;
    }

    public IntValue getMeterBDataBaseAddr() {
        return meterBDataBaseAddr;
    }

    public void setMeterBDataBaseAddr(IntValue meterBDataBaseAddr) {
        this.meterBDataBaseAddr = meterBDataBaseAddr;
    }

    public IntValue getMeterBDataLength() {
        return meterBDataLength;
    }

    public void setMeterBDataLength(IntValue meterBDataLength) {
        this.meterBDataLength = meterBDataLength;
    }

    public IntValue getMeterStatusC() {
        return meterStatusC;
    }

    public void setMeterStatusC(IntValue meterStatusC) {
        this.meterStatusC = meterStatusC;
    }

    public IntValue getMeterCInfoBaseAddr() {
        return meterCInfoBaseAddr;
    }

    public void setMeterCInfoBaseAddr(IntValue meterCInfoBaseAddr) {
        this.meterCInfoBaseAddr = meterCInfoBaseAddr;
    }

    public IntValue getMeterCInfoLength() {
        return meterCInfoLength;
    }

    public void setMeterCInfoLength(IntValue meterCInfoLength) {
        this.meterCInfoLength = meterCInfoLength;
    }

    public IntValue getMeterCDataBaseAddr() {
        return meterCDataBaseAddr;
    }

    public void setMeterCDataBaseAddr(IntValue meterCDataBaseAddr) {
        this.meterCDataBaseAddr = meterCDataBaseAddr;
    }

    public IntValue getMeterCDataLength() {
        return meterCDataLength;
    }

    public void setMeterCDataLength(IntValue meterCDataLength) {
        this.meterCDataLength = meterCDataLength;
    }
}
