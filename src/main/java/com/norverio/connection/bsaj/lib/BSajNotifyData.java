/*
 * Collects one notification's payload in a growing byte buffer, along with its type value, current
 * multi-package number and error code; each addData call appends more bytes, and getDataArray
 * returns everything gathered so far.
 */
package com.norverio.connection.bsaj.lib;

import java.io.ByteArrayOutputStream;

class BSajNotifyData {
    private int mTypeValue;
    private int curMultiPackageNum = 0;
    private int errorCode;

    private final ByteArrayOutputStream mDataOS;

    BSajNotifyData() {
        this.mDataOS = new ByteArrayOutputStream();
    }

    int getType() {
        return this.mTypeValue;
    }

    void setType(int typevValue) {
        this.mTypeValue = typevValue;
    }

    /**
     * Appends data from index lenValue to the end, skipping the first lenValue bytes. For example,
     * 6 bytes with lenValue 2 adds 4 bytes. lenValue above data.length makes ByteArrayOutputStream
     * throw IndexOutOfBoundsException.
     */
    void addData(byte[] data, int lenValue) {
        this.mDataOS.write(data, lenValue, data.length - lenValue);
    }

    byte[] getDataArray() {
        return this.mDataOS.toByteArray();
    }

    long getDataLength() {
        return this.mDataOS.size();
    }

    public int getCurMultiPackageNum() {
        return curMultiPackageNum;
    }

    public void setCurMultiPackageNum(int curMultiPackageNum) {
        this.curMultiPackageNum = curMultiPackageNum;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
