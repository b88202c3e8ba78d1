/*
 * Turns the genFault reading, a bitmask, into generator fault texts taken from LocalUtils' event
 * list, then drops any text that appears in the removal list.
 */
package com.norverio.connection.diagnosis_new.data;

import android.text.TextUtils;

import com.norverio.connection.common.bean.DataBean;
import com.norverio.connection.ems.data.setting.DataIdBean;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class EmsEcologicalEquipmentCacheData {
    public IntValue portValue = IntValue.Builder.anIntValue().build();
    public DataIdBean.IdBean genFault = DataIdBean.IdBean.Builder.aIdBean("50012").build();


    public List<String> getGenFaultList() {
        List<DataBean> dataBeanList = LocalUtils.getDieselGeneratorEventDataList();
        int value = Integer.parseInt(genFault.getValue());
        List<String> genFaultList = new ArrayList<>();
        // Bits are scanned from 31 down to 0, so texts come out highest bit first: a value of 5
        // yields index 2, then index 0. The event list is read only for set bits, so it must reach
        // the highest set bit.
        for (int i = 31; i >= 0; i--) {
            long code = 1L << i;
            if (code == (code & value) && !TextUtils.isEmpty(dataBeanList.get(i).getValue())) {
                genFaultList.add(dataBeanList.get(i).getValue());
            }
        }
        List<String> removeList = LocalUtils.getDieselGeneratorRemoveList();
        for (int i = 0; i < genFaultList.size(); i++) {
            String s = genFaultList.get(i);
            if (removeList.contains(s)) {
                // Decrementing i re-checks the element that shifts into this slot, so neighbouring
                // matches are not skipped.
                genFaultList.remove(i);
                i--;
            }
        }
        return genFaultList;
    }
}
