package com.norverio.connection.ble.bean.AcDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * One option of a pick list: the value sent to the device and the name shown for it.
 */
public class ValueBean implements Serializable {
    private final String value;
    private final String name;
    private String des;

    public ValueBean(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public ValueBean(String name, String value, String des) {
        this.value = value;
        this.name = name;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * The option whose value equals value; an option with an empty name when none does.
     */
    public static ValueBean getSelectValue(List<ValueBean> list, String value) {
        if (list != null) {
            for (ValueBean bean : list) {
                if (bean.getValue() != null && bean.getValue().equals(value)) {
                    return bean;
                }
            }
        }
        return new ValueBean(value, "");
    }

    /**
     * Pickers show an option by its text.
     */
    @Override
    public String toString() {
        return name;
    }
}
