package com.norverio.connection.m2.data;

import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

import java.util.List;

/**
 * Supplies the option list of a selectable value.
 */
public interface IGsValueList {
    List<ValueBean> getValueList();
}
