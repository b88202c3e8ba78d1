/*
 * Keeps the address and coordinates nested in AddrInfoBean, read through getters only.
 */
package com.norverio.common.data.web;

/**
 * A show_map_toApp call of a page: the place to navigate to.
 */
public class ShowMapToAppBean {
    private AddrInfoBean addrInfo;

    public AddrInfoBean getAddrInfo() {
        return addrInfo;
    }

    public static class AddrInfoBean {
        private String ownerAddress;
        /**
         * latitude and longitude are primitives, so they read 0.0 rather than null when never
         * filled.
         */
        private double latitude;
        private double longitude;

        public String getOwnerAddress() {
            return ownerAddress;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
