package com.norverio.common.customer;

import com.norverio.common.route.service.ICountryService;

/**
 * Brand settings of this build (see HomeCustomer).
 */
public class CustomConfig {

    /**
     * Whether the brand is deployed on several server nodes the user can choose from.
     */
    public static boolean isMultiNode() {
        return HomeCustomer.isSaj();
    }

    /**
     * Country preset on registration forms; null leaves the choice to the user.
     */
    public static ICountryService.CountryBean getDefaultCountry() {
        return null;
    }

    /**
     * Time zone preset on registration forms; null leaves the choice to the user.
     */
    public static ICountryService.TimeZoneBean getDefaultTimezone() {
        return null;
    }
}
