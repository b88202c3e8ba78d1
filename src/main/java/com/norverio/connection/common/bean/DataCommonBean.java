package com.norverio.connection.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One option of a pick list: the name shown, the value sent, an optional note, and whether it is
 * ticked.
 */
public class DataCommonBean implements Serializable {
    private String name;
    private String value;
    private boolean select;
    private String tip;

    public DataCommonBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * A note shown under the name; null for none.
     */
    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * The option whose value equals value; an option with an empty name when none does.
     */
    public static DataCommonBean getSelectValue(List<DataCommonBean> list, String value) {
        if (list != null) {
            for (DataCommonBean bean : list) {
                if (bean.getValue() != null && bean.getValue().equals(value)) {
                    return bean;
                }
            }
        }
        return new DataCommonBean("", value);
    }

    public static boolean checkDataExist(List<DataCommonBean> list, String value) {
        if (list != null) {
            for (DataCommonBean bean : list) {
                if (bean.getValue() != null && bean.getValue().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
