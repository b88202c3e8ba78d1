/*
 * Holds a scan timeout in milliseconds, set through the nested Builder; a config built without a
 * value keeps DEFAULT_SCAN_TIME, 10000 ms or 10 s.
 */
package com.norverio.connection.ble.scan;

/**
 * How a scan runs: for how long (ms) before it ends by itself.
 */
public class BleScanRuleConfig {
    public static final long DEFAULT_SCAN_TIME = 10000;

    private long scanTimeOut = DEFAULT_SCAN_TIME;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private long scanTimeOut = DEFAULT_SCAN_TIME;

        /**
         * Takes the value as given; zero or negative timeouts are not rejected here.
         */
        public Builder setScanTimeOut(long timeOut) {
            this.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            // The builder writes the private field directly, and the config has no setter, so its
            // timeout is fixed once built.
            config.scanTimeOut = scanTimeOut;
            return config;
        }
    }
}
