package com.norverio.common.data.event;

/**
 * Carries the search text typed for the plant and device lists.
 */
public class SearchDeviceEvent {
    private final String content;

    public SearchDeviceEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
