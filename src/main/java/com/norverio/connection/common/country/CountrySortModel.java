/*
 * Adds a sort key, first letter and spell token to a ValueBean for country ordering.
 */
package com.norverio.connection.common.country;

import com.norverio.connection.ble.bean.AcDataBean.ValueBean;

public class CountrySortModel extends ValueBean {
    public String sortKey;
    public String sortLetters;    // the first letter
    public CountrySortToken sortToken = new CountrySortToken();

    public CountrySortModel(String name, String value, String sortKey) {
        // Argument order flips here: the parent takes value before name.
        super(value, name);
        this.sortKey = sortKey;
    }
}
