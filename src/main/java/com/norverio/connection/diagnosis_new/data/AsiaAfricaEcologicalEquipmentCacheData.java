package com.norverio.connection.diagnosis_new.data;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Generator port of an Asia-Africa inverter: the port setting and the 32-bit generator fault
 * word.
 */
public class AsiaAfricaEcologicalEquipmentCacheData {
    public StringValue portValue = StringValue.Builder.aStringValue().mp(0).build();
    public long genErrorCode;

    /**
     * Same mapping as the EMS generator check: set bit i, from 31 down to 0, selects diesel
     * generator event i; empty and removed codes are left out.
     */
    public List<String> getGenFaultList() {
        List<DataBean> dataBeanList = LocalUtils.getDieselGeneratorEventDataList();
        List<String> genFaultList = new ArrayList<>();
        for (int i = 31; i >= 0; i--) {
            long code = 1L << i;
            if (code == (code & genErrorCode) && i < dataBeanList.size() && !TextUtils.isEmpty(dataBeanList.get(i).getValue())) {
                genFaultList.add(dataBeanList.get(i).getValue());
            }
        }
        genFaultList.removeAll(LocalUtils.getDieselGeneratorRemoveList());
        return genFaultList;
    }
}
