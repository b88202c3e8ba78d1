/*
 * Holds the per-device export-limit states shown as switches. The local path builds entries with
 * an SN and bus address, and the network path builds them with an SN and an enable flag.
 */
package com.norverio.connection.loar.anti_result;

import java.util.ArrayList;
import java.util.List;

public class LoraAntiResultModel {
    public final List<AntiResult> resultList = new ArrayList<>();

    public static final class AntiResult {
        private String sn;
        private int address;
        private boolean enable;

        /**
         * The enable flag starts false until a read reply sets it.
         */
        public AntiResult(String sn, int address) {
            this.sn = sn;
            this.address = address;
        }

        /**
         * The address stays 0 here, because the network path never sends device commands.
         */
        public AntiResult(String sn, boolean enable) {
            this.sn = sn;
            this.enable = enable;
        }

        public String getSn() {
            return sn;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public int getAddress() {
            return address;
        }
    }
}
