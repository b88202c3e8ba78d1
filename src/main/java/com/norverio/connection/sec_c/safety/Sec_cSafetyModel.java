/*
 * Holds the safety screen's state: country code, standard code, time text, server address and port
 * fields, and the list of known safety types. countryCode and standardCode together identify one
 * entry, which getSelectSafeType looks up. Labels and the list come from the top activity at
 * construction, so an activity must be showing then.
 */
package com.norverio.connection.sec_c.safety;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.common.bean.SafeTypeBean;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.SafeTypeUtil;

import java.util.ArrayList;
import java.util.List;

public class Sec_cSafetyModel {

    public final List<String> snList = new ArrayList<>();
    public StringValue mainServerAddress = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_address)).build();
    public StringValue mainServerPort = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_main_server_port)).build();
    public StringValue backUpServerAddress = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_address)).build();
    public StringValue backUpServerPort = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_backup_server_port)).build();

    public String countryCode;
    public String standardCode;
    public String time;

    /**
     * Built once per model. getSafeTypeBeanList returns this same list, so the fragment's pickers
     * and the selection lookup all search one set.
     */
    private final List<SafeTypeBean> safeTypeBeanList = SafeTypeUtil.getSafeTypeListByCountry(ActivityUtils.getTopActivity(), new ArrayList<>());

    public List<SafeTypeBean> getSafeTypeBeanList() {
        return safeTypeBeanList;
    }

    /**
     * Returns the first bean whose standard and country codes both match, ignoring case, so "abc"
     * matches "ABC". If either field is null, equalsIgnoreCase is false for every bean and the
     * result is null.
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
