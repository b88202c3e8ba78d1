package com.norverio.common.customer;

/**
 * Feature switches of this build; every feature is on for the SAJ brand.
 */
public class FunConfig {

    public static boolean enableMobileStorage() {
        return HomeCustomer.isSaj();
    }

    public static boolean enableEvChargeFun() {
        return HomeCustomer.isSaj();
    }

    public static boolean enableVisitorManagement() {
        return HomeCustomer.isSaj();
    }

    public static boolean enableEmailPush() {
        return HomeCustomer.isSaj();
    }

    public static boolean enableOneKeyShare() {
        return HomeCustomer.isSaj();
    }

    public static boolean enablePlantReport() {
        return HomeCustomer.isSaj();
    }
}
