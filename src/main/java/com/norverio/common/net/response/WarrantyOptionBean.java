/*
 * Holds one titled group of filter options with a red tip message and the list of options in the
 * group.
 */
package com.norverio.common.net.response;

import java.util.List;

/**
 * A group of warranty query filter options.
 */
public class WarrantyOptionBean {
    private String title;
    private String redTipMsg;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public String getRedTipMsg() {
        return redTipMsg;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Each item pairs an optionId with an optionName. Neither has a setter, so items are used
     * exactly as received.
     */
    public static class ItemsBean {
        private String optionId;
        private String optionName;

        public String getOptionId() {
            return optionId;
        }

        public String getOptionName() {
            return optionName;
        }
    }
}
