package com.norverio.connection.ems.safety;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The safety (grid code) being edited: country code and standard code, decimal as in the safety
 * list.
 */
public class SafetyModel {
    public String countryCode;
    public String standardCode;

    private final List<SafeTypeBean> safeTypeBeanList = SafeTypeUtil.getSafeTypeListByCountry(Utils.getApp(), new ArrayList<>());

    public List<SafeTypeBean> getSafeTypeBeanList() {
        return safeTypeBeanList;
    }

    /**
     * The listed safety with both codes, or null.
     */
    public SafeTypeBean getSelectSafeType() {
        for (SafeTypeBean item : safeTypeBeanList) {
            if (item.getSafeCode().equalsIgnoreCase(standardCode)
                    && item.getCountryCode().equalsIgnoreCase(countryCode)) {
                return item;
            }
        }
        return null;
    }
}
